/*
 * Uploads a local image file as a multipart request and reports progress, errors and the resulting
 * URL to an UploadListener. upload wraps the path in a Single. uploadPart builds the file part
 * from getUploadFileName and a progress-reporting body and calls the avatar upload endpoint.
 * UploadCallback turns the response into listener calls on the main thread, and the returned
 * Disposable cancels the work.
 */
package app.util2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.network2.ApiClient;
import app.network2.ProgressCallback;
import app.network2.ProgressFileBody;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import app.model.NetworkError;

public final class ImageUploader {
    public static final ImageUploader instance;

    /**
     * Decodes only the image bounds, which reads the MIME type without loading pixels. A GIF whose
     * lowercased name lacks .gif is renamed to the current time in milliseconds plus .gif. Every
     * other file keeps its name, URL-encoded as UTF-8, so "my pic.png" becomes "my+pic.png".
     */
    private final String getUploadFileName(File file) throws UnsupportedEncodingException {
        BitmapFactory.Options options = new BitmapFactory.Options();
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
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "options.outMimeType");
            isGif = kotlin.text.StringsKt.contains(value, "gif", false);
        } else {
            isGif = false;
        }

        if (isGif) {
            value = file.getName();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "file.name");
            value = value.toLowerCase();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).toLowerCase()");
            suffix = ".gif".toLowerCase();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).toLowerCase()");
            // This uses contains rather than endsWith, so a GIF named a.gif.tmp keeps its name.
            hasGifSuffix = kotlin.text.StringsKt.contains(value, suffix, false);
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
            builder.append(System.currentTimeMillis());
            builder.append(".gif");
            result = builder.toString();
        } else {
            result = URLEncoder.encode(file.getName(), "utf-8");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "encode(file.name, \"utf-8\")");
        }

        return result;
    }

    /**
     * title: 上传图片第二部分
     */
    private static final io.reactivex.SingleSource uploadPart(String imgPath, UploadType type, UploadListener listener, String it) throws UnsupportedEncodingException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imgPath, "$imgPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        File file = new File(imgPath);
        // The form field is named file, and the body's progress reports go straight to the
        // listener. The upload type is sent by its enum name, avatar.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", instance.getUploadFileName(file), new ProgressFileBody<ResponseBody>(file, new ProgressCallback<ResponseBody>() {
            @Override
            public void onProgress(long done, long total) {
                listener.onProgress(done, total);
            }
        }));
        return ApiClient.instance.getAppService().uploadAvatar(part, type.name());
    }

    /**
     * title: 上传图片
     */
    public final io.reactivex.disposables.Disposable upload(final UploadType type, final String imgPath, final UploadListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

        //  data -> 1.上传数据 -> 2.后面处理
        io.reactivex.Single data = io.reactivex.Single.just(imgPath).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).flatMap(it -> uploadPart(imgPath, type, listener, it)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) data.subscribeWith(new UploadCallback(listener));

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
         * Its name is passed to the upload call as the type.
         */
        avatar;
    }

    //  上传监听接口
    public static interface UploadListener {
        void onProgress(long done, long total);

        /**
         * onError and onSuccess arrive on the main thread through UploadCallback.
         */
        void onError(NetworkError error);

        void onSuccess(String url);
    }
}
