package com.evtefen.widget;

import android.app.Activity;
import android.support.annotation.NonNull;

//拍照或从相册选择图片的弹窗, with the caller's request code
public class SelectImgPopWindow extends CameraPopWindow {

    public SelectImgPopWindow(@NonNull Activity context, int requestCode) {
        super(context, requestCode);
    }
}
