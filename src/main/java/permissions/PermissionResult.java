package permissions;

/**
 * The answer to a runtime permission request: whether all were granted, and whether the system
 * would still explain a refused one (false once the user chose "don't ask again").
 */
public final class PermissionResult {
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
