/*
 * Quick-adapter over a list of strings that uses the row layout given to the constructor and
 * writes each item into that row's cityname text view.
 */
package com.evtefen.HomeUi.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;

import java.util.List;

public class AddressAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public AddressAdapter1(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.cityname, item);
    }
}
