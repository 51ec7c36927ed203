/*
 * Reads the remaining license and playback durations from a DRM session's key status map. A null
 * map gives a null pair. Each missing or non-numeric entry becomes C.TIME_UNSET, so a map holding
 * only a license value of "3600" yields (3600, TIME_UNSET).
 */
package media.drm;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class DrmLicenseDurations {

  private static final String LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
  private static final String PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";

  private static long parseDurationOrDefault(Map<String, String> keyValuePairs, String key) {
    try {
      String value = keyValuePairs != null ? keyValuePairs.get(key) : null;
      return value != null ? Long.parseLong(value) : C.TIME_UNSET;
    } catch (NumberFormatException e) {
      return C.TIME_UNSET;
    }
  }

  public static Pair<Long, Long> getLicenseDurations(DrmSession<?> session) {
    Map<String, String> keyValuePairs = session.queryKeyStatus();
    return keyValuePairs == null
        ? null
        : new Pair<>(parseDurationOrDefault(keyValuePairs, LICENSE_DURATION_REMAINING),
            parseDurationOrDefault(keyValuePairs, PLAYBACK_DURATION_REMAINING));
  }

}
