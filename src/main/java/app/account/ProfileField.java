/*
 * Editable profile fields, each carrying the lowercase type key returned by getType.
 */
package app.account;

public enum ProfileField {
    NICK_NAME("nickname"),
    QQ("qq"),
    GENDER("gender"),
    BIRTHDAY("birthday"),
    ICON("icon");

    private final String type;

    ProfileField(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
