// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelectionModel: the picker's
// options. forResult picks, without a screen, the newest images of the device's pictures folder
// (Environment.DIRECTORY_PICTURES, subfolders included): up to maxSelectNum from the gallery, one
// from the camera. enableCrop adds a centre crop to withAspectRatio, compress a re-encoded JPEG
// (files up to 100 KB are kept as they are); the copies go to the picker's cache folder
// (PictureFileUtils).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {

    /** Longest side of a compressed copy. */
    private static final int COMPRESS_MAX_SIDE = 1920;
    private static final int COMPRESS_QUALITY = 60;
    /** Files up to this size (bytes) are not compressed. */
    private static final long COMPRESS_MIN_SIZE = 100 * 1024;
    private static final int CROP_QUALITY = 90;

    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean enableCrop;
    private boolean compress;
    private int aspectRatioX;
    private int aspectRatioY;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Crop ratio; 0:0 keeps the whole image. */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    /**
     * Picks on the main thread, then calls the activity's onActivityResult(requestCode, RESULT_OK,
     * data) with the picks in data, or RESULT_CANCELED with no data when the folder holds no image.
     */
    public void forResult(final int requestCode) {
        final Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                List<LocalMedia> picked = pick(activity);
                if (picked.isEmpty()) {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    deliver(activity, requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
                }
            }
        });
    }

    private List<LocalMedia> pick(Activity activity) {
        List<File> images = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        int count = camera || selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
        File cacheDir = PictureFileUtils.getCacheDir(activity);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < Math.min(count, images.size()); i++) {
            String path = images.get(i).getAbsolutePath();
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            String source = path;
            if (enableCrop) {
                String cut = crop(path, new File(cacheDir, "IMG_CROP_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                if (cut != null) {
                    media.setCut(true);
                    media.setCutPath(cut);
                    source = cut;
                }
            }
            if (compress) {
                media.setCompressed(true);
                media.setCompressPath(compress(source, new File(cacheDir, "IMG_CMP_" + System.currentTimeMillis() + "_" + i + ".jpg")));
            }
            picked.add(media);
        }
        return picked;
    }

    private void collectImages(File dir, List<File> into) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file, into);
            } else if (imageType(file.getName()) != null) {
                into.add(file);
            }
        }
    }

    /** "jpeg", "png", "webp" or "bmp" for an image file name, else null. */
    private String imageType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "jpeg";
        } else if (n.endsWith(".png")) {
            return "png";
        } else if (n.endsWith(".webp")) {
            return "webp";
        } else if (n.endsWith(".bmp")) {
            return "bmp";
        }
        return null;
    }

    /** Centre crop to the aspect ratio; null when the image can't be read. */
    private String crop(String path, File out) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if ((long) w * aspectRatioY > (long) h * aspectRatioX) {
                w = Math.max(1, h * aspectRatioX / aspectRatioY);
            } else {
                h = Math.max(1, w * aspectRatioY / aspectRatioX);
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return write(cut, CROP_QUALITY, out) ? out.getAbsolutePath() : null;
    }

    /** A smaller JPEG copy, or the file itself when it is small already or can't be read. */
    private String compress(String path, File out) {
        if (new File(path).length() <= COMPRESS_MIN_SIZE) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !write(bitmap, COMPRESS_QUALITY, out)) {
            return path;
        }
        return out.getAbsolutePath();
    }

    private static boolean write(Bitmap bitmap, int quality, File out) {
        try (OutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (Exception e) {
            return false;
        }
    }

    /** Calls the activity's (protected) onActivityResult, as the system does after a picker screen. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
