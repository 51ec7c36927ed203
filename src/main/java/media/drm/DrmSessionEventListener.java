/*
 * Callbacks for DRM session acquisition, key loading, restoring and removal, and errors.
 */
package media.drm;

public interface DrmSessionEventListener {

  void onSessionAcquired();

  void onKeysLoaded();

  void onError(Exception e);

  void onKeysRestored();

  void onKeysRemoved();
}
