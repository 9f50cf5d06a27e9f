package com.evtefen.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.evtefen.R;
import com.evtefen.util.PictureSelectorUtil;
import com.lxj.xpopup.core.CenterPopupView;

//拍照或从相册选择图片的弹窗
public class CameraPopWindow extends CenterPopupView {
    /**
     * Held as an Activity rather than a plain Context because both picker calls below take it.
     */
    private Activity context;
    /**
     * Handed to the picker, so the caller's onActivityResult knows which image was picked.
     */
    private int requestCode = 102;

    public CameraPopWindow(@NonNull Activity context) {
        super(context);
        this.context=context;
    }

    public CameraPopWindow(@NonNull Activity context, int requestCode) {
        this(context);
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
                // Each action dismisses the popup first and then opens camera or album. Both use
                // the same request code, so a result handler cannot tell the two apart by code alone.
                dismiss();
                PictureSelectorUtil.startCameraCrop(context,requestCode);
            }
        });

        findViewById(R.id.toPhoto).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PictureSelectorUtil.selectImg(context,requestCode,1);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.camera_pop;
    }
}
