/*
 * Decoder input buffer for metadata samples, with an extra microsecond timestamp field, timeUs.
 */
package metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
   public long timeUs;

   public MetadataInputBuffer() {
      super(1);
   }
}
