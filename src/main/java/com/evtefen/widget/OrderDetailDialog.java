/*
 * Shows read-only details of one order in a dialog 80% of the screen width, filled entirely in the
 * constructor from an Orderbean.ListBean. Status 9 reveals the orderImg view and any other status
 * hides it. priceType 1 shows the estimated price and any other value shows the display price. An
 * empty remark is replaced by a placeholder. Only the close control reacts, and it just dismisses.
 */
package com.evtefen.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtefen.R;
import com.evtefen.bean.Orderbean;

public class OrderDetailDialog extends Dialog {

    public OrderDetailDialog(Context context, Orderbean.ListBean bean, int priceType) {

        super(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_detail, null);
        setContentView(view);
        // Visibility is set in both branches, so the layout's default for orderImg never decides
        // the result.
        if (bean.getStatus() == 9) {
            findViewById(R.id.orderImg).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.orderImg).setVisibility(View.GONE);
        }

        TextView typename = (TextView) findViewById(R.id.typename);
        TextView time = (TextView) findViewById(R.id.time);
        TextView startaddress = (TextView) findViewById(R.id.start_address);
        TextView startadsDetail = (TextView) findViewById(R.id.startadsDetail);
        TextView endaddress = (TextView) findViewById(R.id.end_address);
        TextView endadsDetail = (TextView) findViewById(R.id.endadsDetail);
        TextView remake = (TextView) findViewById(R.id.remake);
        TextView money = (TextView) findViewById(R.id.money);
        typename.setText(bean.getType_name());
        time.setText(bean.getShow_time2());
        startaddress.setText(bean.getStart_address());
        startadsDetail.setText(bean.getStart_navigation_address());
        endaddress.setText(bean.getEnd_address());
        endadsDetail.setText(bean.getEnd_navigation_address());
        // Both branches prefix the yuan sign and append the getter's value unchanged, e.g. an
        // estimated price of 35.5 shows "￥35.5".
        if (priceType == 1) {//预估价格
            money.setText("￥" + bean.getEstimated_price());

        } else {
            money.setText("￥" + bean.getShowPrice());

        }
        String mark;
        if (TextUtils.isEmpty(bean.getGoods_remarks())) {
            mark = "无备注信息";
        } else {
            // The remark goes through Html.fromHtml after the red label, so any markup inside it
            // is rendered too.
            mark = "<font color = '#E60012'>备注：</font>" + bean.getGoods_remarks();
        }

        remake.setText(Html.fromHtml(mark));
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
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
