/*
 * Contract for turning one filled metadata input buffer into a Metadata object.
 */
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {
   Metadata decode(MetadataInputBuffer inputBuffer);
}
