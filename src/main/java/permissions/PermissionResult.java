/*
 * An immutable answer with public final fields. PermissionRequester builds one per permission, and
 * requestEachCombined folds several into one whose name joins theirs with ", ".
 */
package permissions;

/**
 * The answer to one runtime permission: its name, whether it is granted, and whether the system
 * would still show its prompt (false once the user chose "don't ask again").
 */
public final class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
