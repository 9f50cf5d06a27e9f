/*
 * Presents a new order from a NewOrderBean for a limited time and lets the user take it or close
 * it. The constructor fills the texts and builds a 60-second countdown tied to the ok button;
 * onStart starts it and onStop cancels it, so it runs only while the dialog is shown. Taking the
 * order passes the dialog and bean to onClick. Closing it or running out of time calls onClose. On
 * every path the timer is cancelled and the dialog dismissed.
 */
package com.evtefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtefen.R;
import com.evtefen.bean.NewOrderBean;

public class NewOrderDialog extends Dialog {
    private OnButtonClickListener submitListener;


    CountDownTimerUtils countDownTimerUtils;


    public NewOrderDialog(Context context, NewOrderBean bean) {

        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.new_order_detail, null);
        setContentView(view);

        TextView remark = (TextView) view.findViewById(R.id.mark);
        TextView startaddress = (TextView) view.findViewById(R.id.startaddress);
        TextView endaddress = (TextView) view.findViewById(R.id.endaddress);
        TextView startadsDetail = (TextView) view.findViewById(R.id.startadsDetail);
        TextView endadsDetail = (TextView) view.findViewById(R.id.endadsDetail);
        TextView money = (TextView) view.findViewById(R.id.money);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView ok = (TextView) view.findViewById(R.id.ok);

        // 60000 ms total with 1000 ms ticks, and each tick rewrites the ok label. It runs while
        // the dialog shows (onStart to onStop), however the dialog is closed.
        countDownTimerUtils = new CountDownTimerUtils(ok, 60000, 1000);

        startaddress.setText(bean.getStart_address());
        endaddress.setText(bean.getEnd_address());
        time.setText(bean.getShow_time());
        title.setText(bean.getType_name());
        money.setText("￥" + bean.getEstimated_price());
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        String mark;
        // A null or empty remark shows a plain placeholder; otherwise a red label is prefixed as
        // HTML, so fromHtml below also parses the remark itself as HTML.
        if (TextUtils.isEmpty(bean.getGoods_remarks())) {
            mark = "无备注信息";

        } else {
            mark = "<font color = '#E60012'>备注：</font>" + bean.getGoods_remarks();
        }

        startadsDetail.setText(bean.getStart_navigation_address());
        endadsDetail.setText(bean.getEnd_navigation_address());
        remark.setText(Html.fromHtml(mark));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs onStop, which cancels the countdown as well; once it is stopped,
                // onFinish cannot also report onClose after the order is taken.
                dismiss();
                countDownTimerUtils.cancel();
                submitListener.onClick(NewOrderDialog.this, bean);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports onClose before the timer stops and the dialog closes; this is
                // the same callback used when time runs out.
                submitListener.onClose();
                countDownTimerUtils.cancel();
                dismiss();
            }
        });

        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        //窗口宽度为屏幕宽度的80%
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);

    }

    @Override
    protected void onStart() {
        super.onStart();
        countDownTimerUtils.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        countDownTimerUtils.cancel();
    }

    public NewOrderDialog setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        void onClick(NewOrderDialog dialog, NewOrderBean bean);

        void onClose();
    }

    /**
     * Inner, non-static timer: it writes the remaining seconds into the ok button and, when it
     * finishes, closes the outer dialog and reports onClose to that dialog's listener.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        /**
         * @param textView          The TextView
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates, e.g. 59400 ms left shows "59s  抢单".
            mTextView.setText(millisUntilFinished / 1000 + "s  抢单");
        }

        @Override
        public void onFinish() {
            // dismiss also runs onStop, which cancels again; onClose follows, so setSubmitListener
            // must have been called before the countdown can end.
            cancel();
            dismiss();
            submitListener.onClose();

        }
    }

}
