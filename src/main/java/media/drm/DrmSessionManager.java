/*
 * Contract for DRM sessions typed by DrmCrypto: canAcquireSession reports whether the given init
 * data can be served, createSession builds a session for a playback looper, and releaseSession
 * returns it.
 */
package media.drm;

import android.annotation.TargetApi;
import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;

@TargetApi(16)
public interface DrmSessionManager<T extends DrmCrypto> {

  DrmSession<T> createSession(Looper playbackLooper, DrmInitData drmInitData);

  boolean canAcquireSession(DrmInitData drmInitData);

  void releaseSession(DrmSession<T> session);
}
