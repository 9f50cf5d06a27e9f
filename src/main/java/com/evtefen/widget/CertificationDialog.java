package com.evtefen.widget;

import android.content.Context;
import android.content.Intent;

import com.evtefen.InfoUi.JoinInTypeActivity;

/**
 * Tells an uncertified driver to get certified before taking orders. Submit opens the join
 * screen; cancel only dismisses.
 */
public class CertificationDialog extends UnBindDialog {

    public CertificationDialog(final Context context) {
        super(context, "认证提示", "您还未进行司机认证，认证通过后才能接单");
        btnSubmit.setText("去认证");
        setSubmitListener(new OnButtonClickListener() {
            @Override
            public void onClick(UnBindDialog dialog) {
                dismiss();
                context.startActivity(new Intent(context, JoinInTypeActivity.class));
            }
        });
    }
}
