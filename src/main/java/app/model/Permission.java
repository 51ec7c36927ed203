/*
 * Holds one permission entry (its code, name and description), filled only by Gson, since no
 * constructor or setter is declared. Only name and description have getters; equality, hashing and
 * toString cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Permission {
    @SerializedName("permission")
    private String permission;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Permission)) {
            return false;
        }
        Permission other = (Permission) o;
        // Objects.equals treats two null fields as equal, so instances whose fields are all null
        // compare equal.
        return Objects.equals(permission, other.permission)
                && Objects.equals(name, other.name)
                && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        // No constructor or setter here assigns the fields, so they hold what Gson writes. All
        // three may be null.
        return (Objects.hashCode(permission) * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(description);
    }

    @Override
    public String toString() {
        return "Permission(permission=" + permission + ", name=" + name + ", description=" + description + ")";
    }
}
