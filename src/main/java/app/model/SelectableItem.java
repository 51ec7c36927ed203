/*
 * Mutable Gson model of an id, a name and an isSelected flag that starts false and changes only
 * through setSelected. It does not override equals or hashCode, so two instances with the same
 * values still compare by identity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SelectableItem {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("isSelected")
    private boolean isSelected = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
