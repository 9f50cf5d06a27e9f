/*
 * Confirm dialog inflated from dialog_alert_choice, whose title and message come from the
 * constructor, sized to 80% of the screen width. Cancel dismisses it. Submit only calls the
 * listener set by setSubmitListener and leaves the dialog showing, so the listener decides when to
 * call dismiss on the dialog it receives.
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
 * Description: 解绑Dialog
 */
public class UnBindDialog extends Dialog {

    TextView btnSubmit;//提交

    TextView btnCancel;

    TextView tvTitle, tvContent;

    /**
     * Read at click time, so it may be set after construction.
     */
    private OnButtonClickListener submitListener;// 定义接口

    public UnBindDialog(Context context, String title, String confirm) {
        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
        tvContent = (TextView) view.findViewById(R.id.dialog_tv_content);
        btnCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        btnSubmit = (TextView) view.findViewById(R.id.dialog_btn_submit);
        tvTitle.setText(title);
        tvContent.setText(confirm);
        // Unlike cancel, this handler never dismisses; with no listener set, a submit click does
        // nothing.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onClick(UnBindDialog.this);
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
        // For example, 1080 * .8 = 864 px; the int cast drops any fraction.
        double width = context.getResources().getDisplayMetrics().widthPixels * .8;
        lp.width=(int)(width);
        dialogWindow.setAttributes(lp);
    }

    public UnBindDialog setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        public void onClick(UnBindDialog dialog);
    }
}
