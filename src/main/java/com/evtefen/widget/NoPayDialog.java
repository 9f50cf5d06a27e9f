package com.evtefen.widget;

import android.content.Context;

/**
 * Asks whether to finish the order without collecting payment. Submit calls the listener, then
 * dismisses; cancel only dismisses.
 */
public class NoPayDialog extends UnBindDialog {

    public NoPayDialog(Context context) {
        super(context, "提示", "确定不收取费用，直接完成订单吗？");
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public NoPayDialog setSubmitListener(final OnButtonClickListener listener) {
        setSubmitListener(new UnBindDialog.OnButtonClickListener() {
            @Override
            public void onClick(UnBindDialog dialog) {
                listener.onClick();
                dismiss();
            }
        });
        return this;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
