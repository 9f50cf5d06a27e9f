/*
 * Lists the waypoints of an order with each point's address and navigation detail. It draws a
 * connecting line below every point except the last, using the size passed to setDatasize.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.OrderDetail;

import java.util.List;

/*途经点*/
public class PathWayAdapter extends BaseQuickAdapter<OrderDetail.PointsBean, BaseViewHolder> {
    private Context context;

    public PathWayAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Index of the last point; it stays 0 until setDatasize is called.
     */
    int size = 0;

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.PointsBean item) {
        // With one point, or before setDatasize, size is 0 and every row hides the line.
        if (size == 0) {
            helper.setGone(R.id.line, false);
        } else {
            // With three points size is 2, so rows 0 and 1 show the line and row 2 hides it.
            helper.setGone(R.id.line, helper.getLayoutPosition() != size);
        }
        helper.setText(R.id.address, item.getAddress())
                .setText(R.id.detail, item.getNavigation_address());
    }

    /**
     * Must be called with the number of points before the rows are bound; it stores the last
     * index.
     */
    public void setDatasize(int di) {
        size =di- 1;
    }
}
