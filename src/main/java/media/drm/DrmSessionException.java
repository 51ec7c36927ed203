/*
 * Checked exception that adds no members beyond those of Exception.
 */
package media.drm;

public final class DrmSessionException extends Exception {

}
