package com.evtefen.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the camera or the album through PictureSelector; the picked image comes back to the
 * activity's onActivityResult with the given request code.
 */
public class PictureSelectorUtil {

    /**
     * Camera, photo kept as taken (goods photos).
     */
    public static void startCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .compress(false)
                .forResult(requestCode);
    }

    /**
     * Camera, photo cropped (ID card and licence photos).
     */
    public static void startCameraCrop(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(false)
                .forResult(requestCode);
    }

    /**
     * Album, up to max images, cropped (ID card and licence photos).
     */
    public static void selectImg(Activity activity, int requestCode, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(false)
                .forResult(requestCode);
    }

    /**
     * Album, up to max images, not cropped but compressed: receipts are uploaded from their
     * compressed copies.
     */
    public static void selectImgNoCrop(Activity activity, int requestCode, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .enableCrop(false)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Album, one image, cropped square and compressed (head portrait).
     */
    public static void selectHeadImg(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(requestCode);
    }
}
