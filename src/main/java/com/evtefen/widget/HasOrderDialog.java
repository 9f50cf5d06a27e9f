/*
 * Shows a confirm dialog 80% of the screen width, built entirely in the constructor from the
 * dialog_has_order layout. The cancel button just dismisses. The submit button hands the dialog to
 * the listener set by setSubmitListener and leaves closing it to that listener.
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

public class HasOrderDialog extends Dialog {
    private OnButtonClickListener submitListener;

    TextView tvTitle;

    TextView tvContent;

    TextView btnCancel;

    TextView btnSubmit;

    public HasOrderDialog(Context context) {
        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_has_order, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.dialog_tv_title);
        tvContent = (TextView) view.findViewById(R.id.dialog_tv_content);
        btnCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        btnSubmit = (TextView) view.findViewById(R.id.dialog_btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, submit does nothing and the dialog stays open; a set
                // listener gets this dialog so it can dismiss it after its own work.
                if (submitListener != null) {
                    submitListener.onClick(HasOrderDialog.this);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        //窗口宽度为屏幕宽度的80%
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);

    }

    public HasOrderDialog setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        void onClick(HasOrderDialog dialog);
    }
}
