/*
 * Renderer that decodes timed metadata samples and hands each one to a MetadataOutput when
 * playback reaches its timestamp. Each o call reads at most one sample into a five-slot queue,
 * decoding it with the decoder made in G. It then releases at most one queued entry whose time is
 * at or before the playback position. Delivery goes through a Handler on the given looper when
 * there is one, otherwise straight to the output on the calling thread. D and B empty the queue,
 * and B also drops the decoder.
 */
package metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
   private final MetadataDecoderFactory decoderFactory;
   private final MetadataOutput output;
   private final Handler outputHandler;
   private final FormatHolder formatHolder;
   private final MetadataInputBuffer inputBuffer;
   // pending metadata is kept in a ring buffer of 5 entries
   private final Metadata[] pendingMetadata;
   /**
    * Parallel to pendingMetadata: slot i holds the presentation time of pendingMetadata[i].
    */
   private final long[] presentationTimesUs;
   /**
    * head is the slot of the oldest queued entry, and pendingCount is how many entries follow from
    * it, wrapping at 5.
    */
   private int head;
   private int pendingCount;
   private MetadataDecoder decoder;
   private boolean inputStreamEnded;

   public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
      this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
   }

   public MetadataRenderer(MetadataOutput output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
      super(4);
      this.output = Assertions.e(output);
      Handler handler;
      if (outputLooper == null) {
         handler = null;
      } else {
         handler = Util.q(outputLooper, this);
      }

      this.outputHandler = handler;
      this.decoderFactory = Assertions.e(decoderFactory);
      this.formatHolder = new FormatHolder();
      this.inputBuffer = new MetadataInputBuffer();
      this.pendingMetadata = new Metadata[5];
      this.presentationTimesUs = new long[5];
   }

   @Override
   public boolean b() {
      return this.inputStreamEnded;
   }

   @Override
   public boolean c() {
      return true;
   }

   @Override
   public int a(Format format) {
      if (this.decoderFactory.supportsFormat(format)) {
         int support;
         // Returns 4 when J accepts the format's j field and 2 otherwise. Returns 0 whenever the
         // factory rejects the format.
         if (BaseRenderer.J(null, format.j)) {
            support = 4;
         } else {
            support = 2;
         }

         return support;
      } else {
         return 0;
      }
   }

   @Override
   protected void D(long positionUs, boolean joining) {
      this.clearPendingMetadata();
      this.inputStreamEnded = false;
   }

   @Override
   protected void G(Format[] formats, long offsetUs) throws ExoPlaybackException {
      // Only the first format is used, so formats must be non-empty; the new decoder replaces any
      // previous one.
      this.decoder = this.decoderFactory.createDecoder(formats[0]);
   }

   @Override
   public void o(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
      // Reading stops once the queue is full, so no slot is overwritten before it has been
      // dispatched.
      if (!this.inputStreamEnded && this.pendingCount < 5) {
         this.inputBuffer.f();
         int result = this.H(this.formatHolder, this.inputBuffer, false);
         if (result == -4) {
            if (this.inputBuffer.j()) {
               this.inputStreamEnded = true;
            } else if (!this.inputBuffer.i()) {
               MetadataInputBuffer buffer = this.inputBuffer;
               buffer.timeUs = this.formatHolder.a.k;
               buffer.o();
               // New entries go after the last queued one. For example, head 3 with 4 pending
               // gives slot (3 + 4) % 5 = 2.
               int index = (this.head + this.pendingCount) % 5;
               this.pendingMetadata[index] = this.decoder.decode(this.inputBuffer);
               this.presentationTimesUs[index] = this.inputBuffer.d;
               this.pendingCount += 1;
            }
         }
      }

      if (this.pendingCount > 0) {
         long[] times = this.presentationTimesUs;
         int head = this.head;
         // Only the head entry is checked, so entries leave in queue order, one per call.
         if (times[head] <= positionUs) {
            this.dispatchMetadata(this.pendingMetadata[head]);
            Metadata[] pending = this.pendingMetadata;
            int current = this.head;
            // Clearing the slot drops the reference to the delivered metadata. Head 4 then wraps
            // to (4 + 1) % 5 = 0.
            pending[current] = null;
            this.head = (current + 1) % 5;
            this.pendingCount += -1;
         }
      }

   }

   @Override
   protected void B() {
      this.clearPendingMetadata();
      this.decoder = null;
   }

   @Override
   public boolean handleMessage(Message msg) {
      // Only message 0, sent by dispatchMetadata, is expected; it runs the output on the handler's
      // looper.
      if (msg.what == 0) {
         this.invokeOutput((Metadata)msg.obj);
         return true;
      } else {
         throw new IllegalStateException();
      }
   }

   private void clearPendingMetadata() {
      Arrays.fill(this.pendingMetadata, null);
      this.head = 0;
      this.pendingCount = 0;
   }

   private void dispatchMetadata(Metadata metadata) {
      Handler handler = this.outputHandler;
      if (handler != null) {
         handler.obtainMessage(0, metadata).sendToTarget();
      } else {
         this.invokeOutput(metadata);
      }

   }

   private void invokeOutput(Metadata metadata) {
      this.output.onMetadata(metadata);
   }
}
