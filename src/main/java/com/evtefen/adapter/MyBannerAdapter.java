/*
 * Fills each page of a banner with a nearby order: start and end addresses with their navigation
 * details, estimated price, order type and display time.
 */
package com.evtefen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evtefen.R;
import com.evtefen.bean.NearbyBean;
import com.example.bannerview.adapter.ViewHolder;
import com.example.bannerview.banner_view.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<NearbyBean> {
    private Context context;
    public MyBannerAdapter(Context context, int layoutId, List<NearbyBean> data) {
        super(context, layoutId, data);
        this.context = context;
    }

    /**
     * 绑定数据和View
     */
    @SuppressLint("ResourceType")
    @Override
    public void convert(ViewHolder helper, NearbyBean item) {
        // The price is shown after a yuan sign, so an estimated price of "80" appears as "￥80".
        helper.setText( R.id.start_address,item.getStart_address())
                .setText(R.id.startadsDetail,item.getStart_navigation_address())
                .setText(R.id.end_address,item.getEnd_address())
                .setText(R.id.endaddress,item.getEnd_navigation_address())
                .setText(R.id.money,"￥"+item.getEstimated_price())
                .setText(R.id.type,item.getType())
                .setText(R.id.time,item.getShow_time());
    }
}
