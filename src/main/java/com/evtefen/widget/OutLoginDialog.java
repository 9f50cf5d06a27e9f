/*
 * Shows a two-button confirm dialog inflated from the outlogin layout, sized to 70% of the screen
 * width. Both buttons dismiss the dialog first. The submit button then passes the dialog to the
 * listener set through setSubmitListener, while cancel only closes it. The click handler reads the
 * listener field at click time, so the listener may be set after construction.
 */
package com.evtefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtefen.R;

/**
 * Description: 退出登录Dialog
 */
public class OutLoginDialog extends Dialog {

    TextView btnSubmit;//提交

    TextView btnCancel;

    TextView tvTitle, tvContent;

    /**
     * Null until setSubmitListener is called; a submit click with no listener still dismisses the
     * dialog.
     */
    private OnButtonClickListener submitListener;// 定义接口

    public OutLoginDialog(Context context) {
        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.outlogin, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
        tvContent = (TextView) view.findViewById(R.id.dialog_tv_content);
        btnCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        btnSubmit = (TextView) view.findViewById(R.id.dialog_btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (submitListener != null) {
                    submitListener.onClick(OutLoginDialog.this);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        // 获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is a fraction of the display width, not of the parent: on a 1080 px wide
        // screen, 1080 * .7 = 756 px.
        double width = context.getResources().getDisplayMetrics().widthPixels * .7;
        lp.width=(int)(width);
        dialogWindow.setAttributes(lp);
    }

    public OutLoginDialog setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        public void onClick(OutLoginDialog dialog);
    }
}
