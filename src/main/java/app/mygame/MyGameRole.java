/*
 * An immutable game role parsed from JSON: level, name and server zone, each mapped from a
 * snake_case key through Gson's SerializedName. The level is held as text, and SubAccountAdapter
 * parses it into a number only when it shows the role. equals, hashCode and toString all use the
 * three fields, so two roles with the same texts are equal.
 */
package app.mygame;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MyGameRole {
    /**
     * Kept as a String, not a number: an empty or non-numeric value is still valid here, and
     * SubAccountAdapter then shows the name without a level.
     */
    @SerializedName("role_level")
    private final String roleLevel;
    @SerializedName("role_name")
    private final String roleName;
    @SerializedName("zone_service")
    private final String zoneService;

    public MyGameRole() {
        // A mask of 7 is binary 111, so all three bits are set and every field becomes "" in place
        // of the passed nulls.
        this(null, null, null, 7, null);
    }

    public MyGameRole(String roleLevel, String roleName, String zoneService, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps one argument for "": 1 is roleLevel, 2 is roleName and 4 is
        // zoneService. For example, mask 5 keeps only the given roleName.
        this((mask & 1) != 0 ? "" : roleLevel, (mask & 2) != 0 ? "" : roleName, (mask & 4) != 0 ? "" : zoneService);
    }

    public MyGameRole(String roleLevel, String roleName, String zoneService) {
        super();
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.zoneService = zoneService;
    }

    public final String getRoleLevel() {
        return this.roleLevel;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final String getZoneService() {
        return this.zoneService;
    }

    @Override
    public boolean equals(Object other) {
        // The fields are compared with null-aware equality, so two roles whose fields are null in
        // the same places are still equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof MyGameRole)) {
            return false;
        } else {
            MyGameRole role = (MyGameRole) other;
            if (!Intrinsics.areEqual(this.roleLevel, role.roleLevel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.roleName, role.roleName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.zoneService, role.zoneService);
            }
        }
    }

    @Override
    public int hashCode() {
        String level = this.roleLevel;
        int result = 0;
        // The result is (h(level) * 31 + h(name)) * 31 + h(zone), and a null field adds 0, which
        // keeps this consistent with equals.
        result = (level != null ? level.hashCode() : 0) * 31;
        String name = this.roleName;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String zone = this.zoneService;
        return result + (zone != null ? zone.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MyGameRole(roleLevel=");
        builder.append(this.roleLevel);
        builder.append(", roleName=");
        builder.append(this.roleName);
        builder.append(", zoneService=");
        builder.append(this.zoneService);
        builder.append(')');
        return builder.toString();
    }
}
