/*
 * Lists vehicle types, each row showing the type's name, a check mark from the item's check flag,
 * and an icon loaded through GlideUtil into the carTypeImg view.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.CarTypebean;
import com.evtefen.util.GlideUtil;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<CarTypebean, BaseViewHolder> {
    private Context context;

    public CarTypeAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypebean item) {
        // setText returns the holder, so setChecked can be chained on the same row.
        helper.setText(R.id.carName, item.getName()).setChecked(R.id.check, item.isCheck());
        ImageView imgView = (ImageView) helper.getView(R.id.carTypeImg);
        // The icon is loaded again on every bind, so a reused row never keeps the previous item's
        // picture.
        GlideUtil.LoadImg(context, item.getIcon(), imgView);
    }
}
