/*
 * Quick-adapter over a list of strings where the base class inflates each row from the layout id
 * passed to the constructor and convert sets no view values.
 */
package com.evtefen.HomeUi.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public TestAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
