/*
 * Builds a sample table for audio stored as fixed-size samples by merging consecutive samples
 * within each chunk into larger output samples. The merged samples never cross a chunk boundary. A
 * first pass counts the output samples so that the arrays can be sized exactly, and a second pass
 * fills them.
 */
package media.mp4;

import zb.Util;

final class SampleTableBuilder {
   // Regroups fixed-size samples so that each output sample holds at most 8192 bytes
   public static SampleTableBuilder.SampleTable buildSampleTable(int sampleSize, long[] chunkOffsets, int[] chunkSampleCounts, long sampleDurationUs) {
      // Example: a sample size of 4 gives 2048 samples per output buffer.
      int samplesPerBuffer = 8192 / sampleSize;
      int sampleCount = 0;
      int chunkCount = chunkSampleCounts.length;

      for (int i = 0; i < chunkCount; ++i) {
         // Example: a chunk of 5000 samples with 2048 per buffer adds ceil(5000 / 2048) = 3 output
         // samples.
         sampleCount += Util.ceilDivide(chunkSampleCounts[i], samplesPerBuffer);
      }

      long[] offsets = new long[sampleCount];
      int[] sizes = new int[sampleCount];
      int maximumSize = 0;
      long[] timestamps = new long[sampleCount];
      int[] flags = new int[sampleCount];
      int index = 0;
      int outputIndex = 0;

      for (int i = 0; i < chunkCount; ++i) {
         int chunkSampleCount = chunkSampleCounts[i];
         long offset = chunkOffsets[i];

         while (chunkSampleCount > 0) {
            int bufferSampleCount = Math.min(samplesPerBuffer, chunkSampleCount);
            offsets[outputIndex] = offset;
            sizes[outputIndex] = bufferSampleCount * sampleSize;
            maximumSize = Math.max(maximumSize, sizes[outputIndex]);
            // The timestamp comes from the running count of input samples. Example: a 5000-sample
            // chunk of 4-byte samples at offset 1000 gives outputs (1000, 8192 bytes, time 0),
            // (9192, 8192, 2048 durations) and (17384, 3616, 4096 durations).
            timestamps[outputIndex] = (long)index * sampleDurationUs;
            // Every output sample gets flag 1.
            flags[outputIndex] = 1;
            offset += sizes[outputIndex];
            index += bufferSampleCount;
            chunkSampleCount -= bufferSampleCount;
            ++outputIndex;
         }
      }

      long durationUs = (long)index * sampleDurationUs;
      return new SampleTableBuilder.SampleTable(offsets, sizes, maximumSize, timestamps, flags, durationUs);
   }

   /**
    * Parallel arrays indexed by output sample, plus the largest output size and the total duration
    * in microseconds.
    */
   public static final class SampleTable {
      public final long[] offsets;
      public final int[] sizes;
      public final int maximumSize;
      public final long[] timestamps;
      public final int[] flags;
      public final long durationUs;

      private SampleTable(long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
         this.offsets = offsets;
         this.sizes = sizes;
         this.maximumSize = maximumSize;
         this.timestamps = timestamps;
         this.flags = flags;
         this.durationUs = durationUs;
      }
   }
}
