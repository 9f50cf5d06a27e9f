/*
 * Lists bank names by writing each item's title into the bankName text view of the row layout
 * passed in; no other part of the item is shown.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.LocationAddressInfo;

import java.util.List;

//银行名称adapter
public class BankNameAdapter extends BaseQuickAdapter<LocationAddressInfo, BaseViewHolder> {
    private Context context;

    public BankNameAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationAddressInfo item) {
        // Rows are reused as the list scrolls, so the title is set again on every bind.
        helper.setText(R.id.bankName, item.getTitle());
    }
}
