/*
 * Lists past orders with time, addresses and estimated price. A marker image is chosen from the
 * order status: one picture for status 1, another for status 2, and none for any other status.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.OrderRecordBean;

import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordBean.ListBean, BaseViewHolder> {
    private Context context;

    public OrderRecordAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordBean.ListBean item) {
        helper.setText(R.id.time,item.getShow_time())
                .setText(R.id.start_address,item.getStart_address())
                .setText(R.id.end_address,item.getEnd_address())
                .setText(R.id.money,"￥"+item.getEstimated_price());

        ImageView imageView=(ImageView)helper.getView(R.id.orderImg);
        // Visibility is set in every branch because a reused row may still have the image hidden
        // or showing from an earlier item.
        if (item.getStatus()==1){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.order1);
        }else if (item.getStatus()==2){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.order2);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }
}
