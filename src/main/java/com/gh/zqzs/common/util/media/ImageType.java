/*
 * Maps an image's leading bytes to a format by comparing their hex form with known header
 * prefixes, and gives each format the MIME type MediaSaver writes to the media store. Only GIF,
 * JPEG and PNG carry a concrete image type; every other constant, including Unknown, uses the
 * wildcard.
 */
package com.gh.zqzs.common.util.media;

import codec.HexConverter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public enum ImageType {

    BMP(MimeType.Companion.getWildcard(), new String[]{"424D"}, new String[0]),

    DWG(MimeType.Companion.getWildcard(), new String[]{"41433130"}, new String[0]),

    EMF(MimeType.Companion.getWildcard(), new String[]{"0100000058000000"}, new String[0]),

    GIF(MimeType.ImageMimeTypes.INSTANCE.getGif(), new String[]{"47494638"}, new String[0]),

    ICO(MimeType.Companion.getWildcard(), new String[]{"00000100", "00000200"}, new String[0]),

    /**
     * JPEG lists the short three-byte prefix first, so that prefix alone decides the match and the
     * longer one is never what selects JPEG.
     */
    JPEG(MimeType.ImageMimeTypes.INSTANCE.getJpeg(), new String[]{"FFD8FF", "FFD8FFE000104A464946"}, new String[]{"JPG", "JPEG"}),

    PNG(MimeType.ImageMimeTypes.INSTANCE.getPng(), new String[]{"89504E47"}, new String[0]),

    PSD(MimeType.Companion.getWildcard(), new String[]{"38425053"}, new String[0]),

    TIF(MimeType.Companion.getWildcard(), new String[]{"49492A00", "4D4D002A"}, new String[]{"TIF", "TIFF"}),

    WEBP(MimeType.Companion.getWildcard(), new String[]{"52494646"}, new String[0]),

    WMF(MimeType.Companion.getWildcard(), new String[]{"D7CDC69A", "01000900", "02000900"}, new String[0]),

    Unknown(MimeType.Companion.getWildcard(), new String[0], new String[0]);

    public static final Companion Companion = new Companion();

    private final MimeType mimeType;

    private final String[] headers;

    private final String[] extensions;

    ImageType(MimeType mimeType, String[] headers, String[] extensions) {
        this.mimeType = mimeType;
        this.headers = headers;
        this.extensions = extensions;
    }

    public final MimeType getMimeType() {
        return mimeType;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * 用前 15 个字节的十六进制串匹配各类型的文件头
         */
        public final ImageType fromBytes(byte[] bytes) {
            String hexHeader = "";
            try {
                // Fifteen bytes give 30 hex characters, which covers the longest header, at 20
                // characters. With fewer bytes the header stays empty, no prefix matches, and the
                // result is Unknown; a conversion error leaves it empty in the same way.
                if (bytes.length >= 15) {
                    hexHeader = HexConverter.INSTANCE.toHexString(
                            CollectionsKt.toByteArray(ArraysKt.asList(bytes).subList(0, 15)));
                }
            } catch (Throwable ignore) {
            }
            if (bytes.length == 0) {
                return Unknown;
            }
            // Types are tried in declaration order and the first matching prefix wins. For
            // example, bytes beginning FF D8 FF E0 give a hex string starting "FFD8FFE0", which
            // matches JPEG's "FFD8FF". The comparison ignores case, so the converter's letter case
            // does not matter.
            for (ImageType type : values()) {
                for (String header : type.headers) {
                    if (StringsKt.startsWith(hexHeader, header, true)) {
                        return type;
                    }
                }
            }
            return Unknown;
        }
    }

}
