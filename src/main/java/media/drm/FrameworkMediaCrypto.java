/*
 * Pairs a platform MediaCrypto with a flag that can override its secure-decoder requirement.
 */
package media.drm;

import android.annotation.TargetApi;
import android.media.MediaCrypto;

@TargetApi(16)
public final class FrameworkMediaCrypto implements DrmCrypto{

  private MediaCrypto mediaCrypto;
  private boolean forceAllowInsecureDecoder;

  public FrameworkMediaCrypto(MediaCrypto mediaCrypto, boolean forceAllowInsecureDecoder) {
    this.mediaCrypto = mediaCrypto;
    this.forceAllowInsecureDecoder = forceAllowInsecureDecoder;
  }

  public MediaCrypto getMediaCrypto() {
    return mediaCrypto;
  }

  /**
   * When forceAllowInsecureDecoder is set this returns false without asking mediaCrypto; otherwise
   * the platform decides for the MIME type.
   */
  public boolean requiresSecureDecoder(String mimeType) {
    return !forceAllowInsecureDecoder && mediaCrypto.requiresSecureDecoderComponent(mimeType);
  }

}
