/*
 * Callback that receives each Metadata object once its presentation time is reached.
 */
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataOutput {
   void onMetadata(Metadata metadata);
}
