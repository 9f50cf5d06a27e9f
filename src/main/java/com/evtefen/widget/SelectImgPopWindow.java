package com.evtefen.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.evtefen.R;
import com.evtefen.util.PictureSelectorUtil;
import com.lxj.xpopup.core.CenterPopupView;

//拍照或从相册选择图片的弹窗, with the caller's request code
public class SelectImgPopWindow extends CenterPopupView {
    private Activity context;
    /**
     * Handed to the picker, so the caller's onActivityResult knows which image was picked.
     */
    private int requestCode;

    public SelectImgPopWindow(@NonNull Activity context, int requestCode) {
        super(context);
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PictureSelectorUtil.startCamera1(context, requestCode);
            }
        });

        findViewById(R.id.toPhoto).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PictureSelectorUtil.selectImg(context, requestCode, 1);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.camera_pop;
    }
}
