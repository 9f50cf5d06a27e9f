/*
 * Lists orders for order management, showing type, time, addresses, price and status name, plus a
 * status icon only for orders with status 9. The colour of the status text depends on a mode
 * number set with setOrderstatus. Taps on the showDetail view go to the adapter's child click
 * listener.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.Orderbean;

import java.util.List;

//订单管理适配器
public class OrderManegeAdapter extends BaseQuickAdapter<Orderbean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Mode number that picks the status text colour for every row; it starts at 1.
     */
    int orderstatus=1;
    public OrderManegeAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Only stores the value; rows already shown keep their colour until the adapter is notified.
     */
    public void setOrderstatus(int s){
        orderstatus=s;
    }

    @Override
    protected void convert(BaseViewHolder helper, Orderbean.ListBean item) {
        helper.setText(R.id.type,item.getType_name())
                .setText(R.id.time,item.getShow_time2())
                .setText(R.id.start_address,item.getStart_address())
                .setText(R.id.end_address,item.getEnd_address())
                .setText(R.id.money,item.getShowPrice())
                .setText(R.id.statusTV,item.getStatus_name());
        helper.addOnClickListener(R.id.showDetail);
        // The statusIV view is visible only when the order status is 9.
        helper.setGone(R.id.statusIV,item.getStatus()==9);
        // Mode 1 uses colour E60012 and any other mode uses c333, for every row at once.
        helper.setTextColor(R.id.statusTV,orderstatus==1?context.getResources().getColor(R.color.E60012):context.getResources().getColor(R.color.c333));
    }
}
