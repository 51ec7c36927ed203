/*
 * Immutable value: the constructor sets id, type and amount once, and only getters follow. Gson
 * maps the fields to the JSON keys of the same names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * An ad-conversion event the server asks the app to report: a register, or an order and its amount.
 */
public final class BaiduSdkEvent {
    @SerializedName("id")
    private final String id;
    @SerializedName("type")
    private final String type;
    @SerializedName("amount")
    private final float amount;

    public BaiduSdkEvent(String id, String type, float amount) {
        this.id = id;
        this.type = type;
        this.amount = amount;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final float getAmount() {
        return amount;
    }
}
