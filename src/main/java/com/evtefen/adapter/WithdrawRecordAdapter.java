/*
 * Lists withdrawal or income records with type, amount and time, putting a sign before the amount
 * according to a type set with setType.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.WithdrawRecordBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Type 1 marks amounts as money going out; it is the default and applies to every row.
     */
    private int type = 1;

    public WithdrawRecordAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setType(int i) {
        this.type = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean.ListBean item) {
        // Type 1 puts "-" before the amount and any other type puts "+", so with an amount of 50,
        // type 1 shows "-50" and type 2 shows "+50".
        helper.setText(R.id.typename, item.getType())
                .setText(R.id.money, (type == 1 ? "-" : "+") + item.getAmount())
                .setText(R.id.time, item.getAddtime());
    }
}
