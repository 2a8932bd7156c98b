// Stand-in for TakePhoto of the com.jph.takephoto library (not served by any registry). The camera
// and the gallery are devices that are not here, so each pick or capture makes the picture itself:
// a solid-colour image (blue from the gallery, green from the camera), 160 pixels wide and 120 high
// or in the crop's proportions, written with Bitmap.compress to the requested Uri's file, or to the
// app's cache folder when no Uri is given (JPEG for a .jpg or .jpeg name, else PNG). When
// compression is enabled, a JPEG copy shrunk to the configured largest side, its quality lowered
// towards the configured size, goes to the cache folder's "compress" subfolder; the original is
// deleted unless the config keeps it. The result reaches the activity's takeSuccess (or takeFail
// when a file cannot be written) from the main looper, as an activity result would.
package com.jph.takephoto.app;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhoto {

    private static final int GALLERY_COLOR = 0xFF3F7FBF;
    private static final int CAMERA_COLOR = 0xFF3FA34D;
    private static final int WIDTH = 160;
    private static final int HEIGHT = 120;

    private final TakePhotoActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    /** Compresses every later pick with config; no progress dialog is shown either way. */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    public void onPickFromGallery() {
        take(null, null, GALLERY_COLOR);
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options, GALLERY_COLOR);
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options, CAMERA_COLOR);
    }

    private void take(Uri outPutUri, CropOptions crop, int color) {
        int height = HEIGHT;
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            height = WIDTH * crop.getAspectY() / crop.getAspectX();
        }
        File original = outPutUri != null ? new File(outPutUri.getPath())
                : new File(activity.getCacheDir(), "takephoto/" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try {
            write(bitmap, original, 100);
            String compressPath = null;
            if (compressConfig != null) {
                String name = original.getName().replaceFirst("\\.[^.]*$", "") + ".jpg";
                File compressed = new File(activity.getCacheDir(), "takephoto/compress/" + name);
                compress(bitmap, compressed);
                compressPath = compressed.getPath();
                if (!compressConfig.isEnableReserveRaw()) {
                    original.delete();
                }
            }
            final TResult result = new TResult(new TImage(original.getPath(), compressPath));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity.takeSuccess(result);
                }
            });
        } catch (final IOException e) {
            final TResult result = new TResult(new TImage(original.getPath(), null));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity.takeFail(result, e.toString());
                }
            });
        }
    }

    /** Scales to the largest side, then lowers the quality until the file fits or quality is 10. */
    private void compress(Bitmap bitmap, File file) throws IOException {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int maxPixel = compressConfig.getMaxPixel();
        if (maxPixel > 0 && longest > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxPixel / longest,
                    bitmap.getHeight() * maxPixel / longest, true);
        }
        int quality = 90;
        while (write(bitmap, file, quality) > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
        }
    }

    /** Writes the bitmap in the format the file's name asks for and returns its length. */
    private static long write(Bitmap bitmap, File file, int quality) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = file.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            out.close();
        }
        return file.length();
    }
}
