/*
 * Lists orders from the last thirty days, filling each row with the order's add time, start and
 * end addresses and amount from the monthly income data.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.MonthlyIncomeBean;

import java.util.List;

/*近30天订单*/
public class Day30Adapter extends BaseQuickAdapter<MonthlyIncomeBean.ListBean, BaseViewHolder> {
    private Context context;

    public Day30Adapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthlyIncomeBean.ListBean item) {
        // The amount is shown after a yuan sign with no formatting, so an amount of "120.5"
        // appears as "￥120.5".
        helper.setText(R.id.time, item.getAddtime())
                .setText(R.id.start_address, item.getStart_address())
                .setText(R.id.end_address, item.getEnd_address())
                .setText(R.id.money, "￥" + item.getAmount());
    }
}
