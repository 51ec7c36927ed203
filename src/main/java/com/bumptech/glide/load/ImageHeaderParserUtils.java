/*
 * Finds an image's orientation or type by asking each parser in list order and taking the first
 * definite answer: -1 or UNKNOWN means "not mine". Each public entry wraps its source (an
 * InputStream, a ByteBuffer or a FileDescriptorSource) in a small callback. The shared loops c and
 * g run that callback against each parser. Streams are marked and reset so every parser reads from
 * the same start. Descriptor sources are rewound and get a fresh stream per parser.
 */
package com.bumptech.glide.load;

import streams.MarkBufferedStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import descriptors.FileDescriptorSource;

import pools.ByteArrayPool;

/** Utility classes for dealing with {@link ImageHeaderParser}s. */
public final class ImageHeaderParserUtils {

  /**
   * Returns -1 for a null stream or when no parser reports an orientation.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      InputStream is,
      final ByteArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // Parsers are tried one after another, so the stream must be rewindable; a wrapper supplies
    // mark/reset, with its buffers taken from byteArrayPool.
    if (!is.markSupported()) {
      is = new MarkBufferedStream(is, byteArrayPool);
    }

    // wrapping `is` in a MarkBufferedStream makes is.markSupported() return `true`
    is.mark(5242880);
    // The mark limit of 5242880 bytes (5 MiB) is how far a parser may read while a reset can still
    // be expected to succeed.
    final InputStream markedStream = is;
    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(markedStream, byteArrayPool);
            } finally {
              // Resetting in finally returns the stream to the mark even when the parser throws,
              // so the next parser and the caller start at the beginning.
              markedStream.reset();
            }
          }
        });
  }

  /**
   * Each parser gets its own buffered stream opened over the descriptor after rewinding the
   * source.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final FileDescriptorSource source,
      final ByteArrayPool byteArrayPool) throws IOException  {
    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            MarkBufferedStream is = null;
            try {
              is =
                  new MarkBufferedStream(
                      new FileInputStream(source.rewind().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException ignored) {
                  // Ignored.
                }
              }
              // Rewinding after the stream is closed leaves the source at its start for the next
              // parser and for later users.
              source.rewind();
            }
          }
        });
  }

  /**
   * Stops at the first result other than -1; an IOException from any parser ends the loop and
   * propagates. Example: for parsers [A, B] where A returns -1 and B returns 6, the result is 6
   * and later parsers are not asked.
   */
  private static int c(
      List<ImageHeaderParser> parsers, f_2 parser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser imageHeaderParser = parsers.get(i);
      final int orientation = parser.a(imageHeaderParser);
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  /**
   * Binds one data source so that c can run it against each parser in turn.
   */
  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Type counterpart of the stream getOrientation; a null stream gives UNKNOWN, and the same 5 MiB
   * mark and reset apply.
   */
  public static ImageHeaderParser.ImageType d(
      List<ImageHeaderParser> parsers,
      InputStream is,
      final ByteArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new MarkBufferedStream(is, byteArrayPool);
    }

    is.mark(5242880);
    final InputStream finalIs = is;
    return g(
        parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(finalIs);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  /**
   * A null buffer gives UNKNOWN; every parser receives the same buffer object, with no mark or
   * reset around it.
   */
  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return g(
        parsers,
        new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
  }

  /**
   * Type counterpart of the descriptor getOrientation, with the same per-parser stream and
   * rewinds.
   */
  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> parsers,
      final FileDescriptorSource source,
      final ByteArrayPool byteArrayPool) throws IOException {
    return g(
        parsers,
        new g_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            MarkBufferedStream is = null;
            try {
              is =
                  new MarkBufferedStream(
                      new FileInputStream(source.rewind().getFileDescriptor()), byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException ignored) {
                  // Ignored.
                }
              }
              source.rewind();
            }
          }
        });
  }

  /**
   * Same loop as c, with UNKNOWN as the "keep looking" value.
   */
  private static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> parsers,
      g_2 parser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser imageHeaderParser = parsers.get(i);
      final ImageHeaderParser.ImageType type = parser.a(imageHeaderParser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  private interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
