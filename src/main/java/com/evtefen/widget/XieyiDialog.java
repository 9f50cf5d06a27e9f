/*
 * Agreement dialog inflated from pop_xieyi at 90% of the screen width, which cannot be closed by
 * touching outside it. The two read links call onRead and onRead2 and leave the dialog open. The
 * sure button dismisses and then calls onSure. The cancel button ends the whole process through
 * System.exit(0) rather than dismissing. All listener calls go through the one object given to
 * setSubmitListener and are skipped while it is null.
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
 * Description: 协议弹窗
 */
public class XieyiDialog extends Dialog {

    TextView tv_read1,tv_sure;
    TextView tv_read2;
    TextView tv_cancel;

    private OnButtonClickListener submitListener;// 定义接口

    public XieyiDialog(Context context) {
        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_xieyi, null);
        setContentView(view);
        tv_read1=(TextView)view.findViewById(R.id.tv_read1);
        tv_read2=(TextView)view.findViewById(R.id.tv_read2);
        tv_cancel=(TextView)view.findViewById(R.id.tv_cancel);
        tv_sure=(TextView)view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (submitListener != null) {
                    submitListener.onSure();
                }
            }
        });
        // Neither read handler dismisses, so the dialog stays up after onRead or onRead2 returns.
        tv_read1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onRead();
                }
            }
        });
        tv_read2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onRead2();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Terminates the process with status 0 instead of dismissing, so no listener
                // callback runs on cancel.
                System.exit(0);
            }
        });

        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        // 获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        double width = context.getResources().getDisplayMetrics().widthPixels * .9;
        lp.width=(int)(width);
        dialogWindow.setAttributes(lp);
        // This only blocks outside taps; back-key cancelling follows setCancelable, which this
        // constructor leaves at its default.
        setCanceledOnTouchOutside(false);
    }

    public XieyiDialog setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        void onRead();
        void onRead2();
        void onSure();
    }
}
