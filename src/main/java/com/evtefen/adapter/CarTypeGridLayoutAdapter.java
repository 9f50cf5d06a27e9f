/*
 * Binds vehicle types for a grid, the same way as the list version: name, check mark from the item
 * and an icon loaded through GlideUtil.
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

//车辆类型GridLayout Adapter
public class CarTypeGridLayoutAdapter extends BaseQuickAdapter<CarTypebean, BaseViewHolder> {
    private Context context;

    public CarTypeGridLayoutAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypebean item) {
        helper.setText(R.id.carName, item.getName()).setChecked(R.id.check, item.isCheck());
        // The image is looked up as carimage rather than carTypeImg, so the grid cell layout must
        // contain a view with that id.
        ImageView imgView = (ImageView) helper.getView(R.id.carimage);
        GlideUtil.LoadImg(context, item.getIcon(), imgView);
    }
}
