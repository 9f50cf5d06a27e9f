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

    public CameraPopWindow(@NonNull Activity context) {
        super(context);
        this.context=context;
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
                // request code 102, so a result handler cannot tell the two apart by code alone.
                dismiss();
                PictureSelectorUtil.startCamera1(context,102);
            }
        });

        findViewById(R.id.toPhoto).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PictureSelectorUtil.selectImg(context,102,1);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.camera_pop;
    }
}
