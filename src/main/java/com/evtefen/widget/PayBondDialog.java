package com.evtefen.widget;

import android.content.Context;
import android.content.Intent;

import com.evtefen.MineUi.PayBondActivity;

/**
 * Shown when taking orders is refused because the deposit is unpaid. Submit opens the deposit
 * screen; cancel only dismisses.
 */
public class PayBondDialog extends UnBindDialog {

    public PayBondDialog(final Context context) {
        super(context, "缴纳保证金", "您还未缴纳保证金，缴纳后才能开始接单");
        btnSubmit.setText("去缴纳");
        setSubmitListener(new OnButtonClickListener() {
            @Override
            public void onClick(UnBindDialog dialog) {
                dismiss();
                context.startActivity(new Intent(context, PayBondActivity.class));
            }
        });
    }
}
