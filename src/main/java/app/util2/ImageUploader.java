package app.util2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.network2.ApiClient;
import app.network2.ProgressCallback;
import app.network2.ProgressFileBody;

import okhttp3.d0_2;
import okhttp3.w_2;

import app.model.NetworkError;

public final class ImageUploader {
    public static final ImageUploader instance;

    /**
     * Picks the multipart file name. When the decoded MIME type is flagged as GIF and the name
     * check fails, the name becomes current millis plus ".gif"; otherwise it is the original name
     * URL-encoded in UTF-8.
     */
    private final String getUploadFileName(File file) throws UnsupportedEncodingException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only bounds and MIME type are decoded, with no pixel memory. outMimeType stays null for
        // an undecodable file, which counts as not GIF.
        options.inJustDecodeBounds = true;

        String result;
        boolean isGif;
        String value;
        boolean hasGifSuffix;
        String suffix;
        boolean needsNewName;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        value = options.outMimeType;
        if (value != null) {
            cf.k_2.d(value, "options.outMimeType");
            isGif = lf.m_2.s(value, "gif", false, 2, null);
        } else {
            isGif = false;
        }

        if (isGif) {
            value = file.getName();
            cf.k_2.d(value, "file.name");
            value = value.toLowerCase();
            cf.k_2.d(value, "this as java.lang.String).toLowerCase()");
            suffix = ".gif".toLowerCase();
            cf.k_2.d(suffix, "this as java.lang.String).toLowerCase()");
            hasGifSuffix = lf.m_2.s(value, suffix, false, 2, null);
        } else {
            hasGifSuffix = false;
        }

        if (hasGifSuffix) {
            needsNewName = false;
        } else {
            needsNewName = true;
        }

        StringBuilder builder;
        if (isGif && needsNewName) {
            //  gif 图片: 用时间戳加 .gif 作为文件名
            builder = new StringBuilder();
            // e.g. 1234567890123.gif
            builder.append(System.currentTimeMillis());
            builder.append(".gif");
            result = builder.toString();
        } else {
            // e.g. "my photo.png" becomes "my+photo.png", since URLEncoder turns spaces into "+".
            result = URLEncoder.encode(file.getName(), "utf-8");
            cf.k_2.d(result, "encode(file.name, \"utf-8\")");
        }

        return result;
    }

    /**
     * title: 上传图片第二部分
     */
    private static final td.t_2 uploadPart(String imgPath, UploadType type, UploadListener listener, String it) throws UnsupportedEncodingException {
        // Builds the "file" part with progress forwarded to listener, then sends the enum
        // constant's name as the upload type.
        cf.k_2.e(imgPath, "$imgPath");
        cf.k_2.e(type, "$type");
        cf.k_2.e(listener, "$listener");
        cf.k_2.e(it, "it");
        File file = new File(imgPath);
        w_2.b_2 part = w_2.b_2.b("file", instance.getUploadFileName(file), new ProgressFileBody<d0_2>(file, new ProgressCallback<d0_2>() {
            @Override
            public void onProgress(long done, long total) {
                listener.onProgress(done, total);
            }
        }));
        return ApiClient.instance.getAppService().uploadUserImage(part, type.name());
    }

    /**
     * title: 上传图片
     */
    public final xd.b_2 upload(final UploadType type, final String imgPath, final UploadListener listener) {
        // Chain: path, upload part, then UploadCallback, which hands the URL or error to listener.
        // The caller keeps the returned handle.
        cf.k_2.e(type, "type");
        cf.k_2.e(imgPath, "imgPath");
        cf.k_2.e(listener, "listener");

        //  data -> 1.上传数据 -> 2.后面处理
        td.p_2 data = td.p_2.o(imgPath).z(pe.a_2.a()).n(it -> uploadPart(imgPath, type, listener, it)).z(pe.a_2.b()).s(wd.a_2.a());
        xd.b_2 disposable = data.v(new UploadCallback(listener));

        return disposable;
    }

    private ImageUploader() {
    }

    static {
        ImageUploader uploader = new ImageUploader();
        instance = uploader;
    }

    //  上传类型  上传用户图片
    public static enum UploadType {
        /**
         * name() is sent in the request, so renaming this constant changes the value sent.
         */
        avatar;
    }

    //  上传监听接口
    public static interface UploadListener {
        void onProgress(long done, long total);

        void onError(NetworkError error);

        void onSuccess(String url);
    }
}
