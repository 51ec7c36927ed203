/*
 * Lets an activity pick a gallery image, optionally crop it to a square with UCrop, and receive
 * the result as a file. pickImage starts the gallery with request code 10002, and the activity
 * must pass its results to onActivityResult. That method either copies the image into a new
 * timestamped JPEG under the photo directory or starts the crop, and it reports the file through
 * OnImageReadyListener once it is ready. outputFile carries the target file from the pick step to
 * the crop step. Static helpers also stamp a watermark onto a photo and recompress a file in
 * place.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.jzvd.R;

import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

import app.storage.StorageHelper;

public class PhotoSelector {

    private FragmentActivity activity;
    OnImageReadyListener listener;
    /**
     * When true, a picked image goes through the crop screen before the listener is told about it.
     */
    private boolean cropEnabled = false;
    /**
     * Set when a pick arrives and read again when the crop result returns, so both steps use the
     * same file.
     */
    private File outputFile = null;

    public interface OnImageReadyListener {

        void onImageReady(File filePath, Uri photoUri);

    }

    /**
     * Decodes only the bounds, so no pixel memory is used; a file that cannot be decoded leaves
     * outWidth and outHeight at -1.
     */
    private static boolean isImageInvalid(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
            return true;
        }
        return false;
    }
    /**
     * Returns the path of a new JPEG with the watermark at the bottom-right, inset by the given dp
     * margins, or "" when the photo cannot be decoded. For example, a 1080-wide photo, a 200-wide
     * mark and a right margin that dpToPx turns into 48 px give x = 832 for the mark's left edge.
     */
    public static String addWatermark(Context context, String path, int watermarkImgId, int watermarkRightMarginDp, int watermarkBottomMarginDp) {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        Bitmap watermarkBmp = BitmapFactory.decodeResource(context.getResources(), watermarkImgId);

        if (isImageInvalid(path)) {
            return "";
        }

        // right and bottom hold the top-left corner where the watermark is drawn, not distances
        // from the edges.
        int right = bmp.getWidth() - watermarkBmp.getWidth() - DensityUtils.dpToPx(context, watermarkRightMarginDp);
        int bottom = bmp.getHeight() - watermarkBmp.getHeight() - DensityUtils.dpToPx(context, watermarkBottomMarginDp);

        return PhotoSelector.drawWatermarkAndSave(bmp, watermarkBmp, right, bottom);
    }

    /**
     * Draws the photo and then the mark onto a fresh ARGB_8888 bitmap and saves it as JPEG at
     * quality 80. The new path is returned even when writing fails, because the exception is only
     * printed. All three bitmaps are recycled, so callers must not use bmp or watermarkBmp
     * afterwards.
     */
    private static String drawWatermarkAndSave(Bitmap bmp, Bitmap watermarkBmp, int marginRignt, int marginBottom) {

        if (bmp == null) {
            return null;
        }

        Bitmap tempBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(tempBmp);
        cv.drawBitmap(bmp, 0, 0, null);
        cv.drawBitmap(watermarkBmp, marginRignt, marginBottom, null);
        cv.save();
        cv.restore();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        tempBmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        final File file = createOutputFile();
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            bmp.recycle();

            tempBmp.recycle();

            watermarkBmp.recycle();

        }

        return file.getAbsolutePath();

    }

    /**
     * File names come from the current millisecond, so they differ only between calls made in
     * different milliseconds.
     */
    private static File createOutputFile() {
        return new File(StorageHelper.getPhotoDir(), System.currentTimeMillis() + ".jpg");
    }

    /**
     * Crops to a 1:1 square of at most 1024 by 1024 with a circular dimmed overlay. UCrop returns
     * its result to the activity under UCrop.REQUEST_CROP, which must be forwarded to
     * onActivityResult.
     */
    private void startCrop(Uri sourceUri, Uri outputUri) {
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(activity.getResources().getColor(R.color.colorBlueTheme));
        options.setStatusBarColor(activity.getResources().getColor(R.color.colorBlueTheme));

        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setActiveWidgetColor(activity.getResources().getColor(R.color.colorBlueTheme));

        UCrop.of(sourceUri, outputUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1024, 1024)
                .withOptions(options)
                .start(activity, UCrop.REQUEST_CROP);
    }

    /**
     * Leaves activity and listener null; pickImage and startCrop need the activity that the other
     * constructors set.
     */
    public PhotoSelector() {
    }

    public PhotoSelector(FragmentActivity activity, OnImageReadyListener listener) {
        this(activity, listener, false);
    }

    public PhotoSelector(FragmentActivity activity, OnImageReadyListener listener, boolean cropEnabled) {
        this.activity = activity;
        this.listener = listener;
        this.cropEnabled = cropEnabled;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case UCrop.REQUEST_CROP: {
                if (data == null || this.listener == null) {
                    return;
                }
                // outputFile is normally set by the pick step; when it is null, the crop output
                // URI from the result is used. The listener gets no URI for cropped images.
                if (outputFile == null) {
                    final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                    outputFile = new File(resultUri.getPath());
                }
                listener.onImageReady(outputFile, null);
                break;
            }
            // result of the gallery pick started in pickImage()
            case 10002: {
                try {
                    if (data == null) {
                        break;
                    }

                    final Uri sourceUri = data.getData();
                    if (sourceUri == null) {
                        return;
                    }
                    // A new target file is made for each pick. With cropping on, UCrop writes into
                    // it; otherwise the picked image is copied straight in and reported at once.
                    outputFile = createOutputFile();
                    if (cropEnabled) {
                        this.startCrop(sourceUri, Uri.fromFile(outputFile));
                    } else {
                        StorageHelper.copyUriToFile(sourceUri, outputFile);
                        if (listener != null) {
                            listener.onImageReady(outputFile, Uri.fromFile(outputFile));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException gets a retry toast; any other failure is only
                    // logged.
                    ToastUtils.showToast("选择图片失败,请重试");
                    e.printStackTrace();
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                break;
            }
        }

    }

    /**
     * Replaces the file at filePath with a downscaled JPEG at quality 80. The sample size is the
     * sum of the width and height ratios to the limits, divided by 1.5 and rounded. For example,
     * 4000 by 3000 with limits of 1000 by 1000 gives (4 + 3) / 1.5 ≈ 4.67, which formats as "5". A
     * zero dimension or zero limit keeps the size at 1, and an undecodable file returns before
     * anything is written.
     */
    public void compressImage(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 读取图片尺寸
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // 缩放尺寸
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 1;

        if (width != 0 && height != 0 && maxWidth != 0 && maxHeight != 0) {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String s = df.format(((double) width * 1.0 / (double) maxWidth + (double) height * 1.0 / (double) maxHeight) / 1.5);//返回的是String类型
            int i = Integer.parseInt(s); //返回的是int类型
            Log.d("PhotoSelectUtils", "sampleSize = " + i);
            options.inSampleSize = i;
        }
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        if (bmp == null) {
            return;
        }
        // 压缩好比例大小后再进行质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bmp.recycle();
            app.fileio.StreamUtils.closeQuietly(baos);
        }
    }

    public void pickImage() {
        try {
            // The result reaches the activity with code 10002, which onActivityResult handles; a
            // device with no gallery app gets an error toast.
            Intent intent = new Intent(Intent.ACTION_PICK, (Uri) null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.activity.startActivityForResult(intent, 10002);
        } catch (Exception e) {
            ToastUtils.showError("找不到图库");
        }

    }
}
