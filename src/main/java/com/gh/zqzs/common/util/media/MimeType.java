/*
 * Small value type for a MIME string built as primary/sub; for example, "image" and "png" give
 * "image/png". It also holds shared constants for the wildcard and a few image types.
 */
package com.gh.zqzs.common.util.media;

public final class MimeType {

    public static final Companion Companion = new Companion();

    private static final MimeType wildcard = new MimeType("*", "*");

    private final String primaryType;

    private final String subType;

    public MimeType(String primaryType, String subType) {
        this.primaryType = primaryType;
        this.subType = subType;
    }

    @Override
    public String toString() {
        return primaryType + "/" + subType;
    }

    public static final class Companion {

        private Companion() {
        }

        public final MimeType getWildcard() {
            return wildcard;
        }
    }

    /**
     * Fixed image MIME types; MediaSaver writes their toString into the MIME_TYPE column.
     */
    public static final class ImageMimeTypes {

        public static final ImageMimeTypes INSTANCE = new ImageMimeTypes();

        private static final MimeType any = new MimeType("image", "*");

        private static final MimeType gif = new MimeType("image", "gif");

        private static final MimeType jpeg = new MimeType("image", "jpeg");

        private static final MimeType png = new MimeType("image", "png");

        private ImageMimeTypes() {
        }

        public final MimeType getGif() {
            return gif;
        }

        public final MimeType getJpeg() {
            return jpeg;
        }

        public final MimeType getPng() {
            return png;
        }
    }
}
