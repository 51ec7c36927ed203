/*
 * Holds a trust score and a description. Equality and hashing use both fields.
 */
package app.util2;

public final class DetectionResult {
    private final String description;
    private final int trustScope;

    public DetectionResult(int trustScope, String description) {
        this.trustScope = trustScope;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getTrustScope() {
        return this.trustScope;
    }

    /** The trust score under the name the detector sums. */
    public final int getScore() {
        return this.trustScope;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetectionResult)) {
            return false;
        }
        DetectionResult detectionResult = (DetectionResult) other;
        if (this.trustScope != detectionResult.trustScope) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.description, detectionResult.description);
    }

    public int hashCode() {
        // Combines the two fields in the usual 31-multiplier way. For example, a score of 2 gives
        // 62 plus the description's hash.
        return (this.trustScope * 31) + this.description.hashCode();
    }

    public String toString() {
        return "DetectionResult(trustScope=" + this.trustScope + ", description=" + this.description + ')';
    }
}
