/*
 * Lists vehicle lengths, showing each length's name next to a check mark taken from the item's own
 * check flag.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.CarLengthBean;

import java.util.List;

/*车长页面*/
public class CarLengthAdapter extends BaseQuickAdapter<CarLengthBean, BaseViewHolder> {
    private Context context;

    public CarLengthAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLengthBean item) {
        helper.setText(R.id.carLength, item.getName());
        // The check state comes only from the bean, so changing the selection means updating the
        // isCheck flags and then notifying the adapter.
        helper.setChecked(R.id.check, item.isCheck());
    }
}
