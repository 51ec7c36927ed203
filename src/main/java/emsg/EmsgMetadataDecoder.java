package emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import metadata.c_2;

import java.nio.ByteBuffer;
import java.util.Arrays;

import zb.g0_2;
import zb.r_2;

/**
 * Reads the emsg fields in a fixed order. Changing the order of the reads shifts every field after
 * it.
 */
public final class EmsgMetadataDecoder implements db.a_2 {
    @Override
    public Metadata a(c_2 metadataInputBuffer) {
        r_2 parser;
        ByteBuffer byteBuffer = metadataInputBuffer.c;
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        parser = new r_2(array, limit);
        String schemeId = zb.a_2.e(parser.s());
        String value = zb.a_2.e(parser.s());
        long timescale = parser.A();
        // Time goes to microseconds and duration to milliseconds by dividing by the timescale.
        // With timescale 1000, a value of 5000 gives 5,000,000 µs.
        long timeUs = g0_2.V(parser.A(), 1000000L, timescale);
        long durationMs = g0_2.V(parser.A(), 1000L, timescale);
        long id = parser.A();
        // The message data is the rest of the buffer, from the parser's position up to the limit.
        byte[] messageData = Arrays.copyOfRange(array, parser.c(), limit);
        return new Metadata(new EventMessage(schemeId, value, durationMs, id, messageData, timeUs));
    }
}
