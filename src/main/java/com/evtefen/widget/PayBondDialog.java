package com.evtefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtefen.MineUi.PayBondActivity;
import com.evtefen.R;

/**
 * Shown when taking orders is refused because the deposit is unpaid. Submit opens the deposit
 * screen; cancel only dismisses.
 */
public class PayBondDialog extends Dialog {

    public PayBondDialog(final Context context) {
        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_bond, null);
        setContentView(view);
        view.findViewById(R.id.dialog_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                context.startActivity(new Intent(context, PayBondActivity.class));
            }
        });
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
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
}
