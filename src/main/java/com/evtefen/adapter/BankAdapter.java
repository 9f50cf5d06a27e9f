/*
 * Shows a list of banks, each row with the bank's name, its logo loaded through GlideUtil, and a
 * check icon that marks the bank whose name equals the one passed to setCheckName.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.BankBena;
import com.evtefen.util.GlideUtil;

import java.util.List;

//银行adapter

public class BankAdapter extends BaseQuickAdapter<BankBena, BaseViewHolder> {
    private Context context;
    /**
     * Name of the checked bank; while it is null no row shows as checked.
     */
    private String name;

    public BankAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBena item) {
        helper.setText(R.id.bankName, item.getName());
        // equals is called on the item's name, so every bank must have a non-null name.
        helper.setImageResource(R.id.check, item.getName().equals(name) ? R.mipmap.bank_check : R.mipmap.bank_uncheck);
        ImageView imageView = (ImageView) helper.getView(R.id.bankImg);
        GlideUtil.LoadImg(context, item.getIcon(), imageView);
    }

    /**
     * Only stores the name; rows already shown keep their old icon until the adapter is notified.
     */
    public void setCheckName(String s) {
        this.name = s;
    }
}
