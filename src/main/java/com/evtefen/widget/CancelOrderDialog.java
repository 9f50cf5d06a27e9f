/*
 * Shows a dialog 80% of the screen width with three actions. The close control only dismisses. The
 * first option dismisses and then hands the phone number given at construction to Utils.call. The
 * second option runs the caller's listener and then dismisses. The layout is inflated and wired in
 * the constructor, so the dialog is ready once built; the caller chains setSubmitListener and then
 * shows it.
 */
package com.evtefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtefen.R;

import driver.com.baselibrary.baselibrary.util.Utils;

public class CancelOrderDialog extends Dialog {
    private OnButtonClickListener submitListener;

    private Context context;

    public CancelOrderDialog(Context context,String tel) {

        super(context, R.style.alert_dialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_cancel, null);
        setContentView(view);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.cancel1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Utils.call(tel,context);
            }
        });
        view.findViewById(R.id.cancel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSubmitListener must have run before this option is tapped, because the
                // listener is called without a null check and before the dialog closes.
                submitListener.onClick();
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        //窗口宽度为屏幕宽度的80%
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);

    }

    public CancelOrderDialog setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
