/*
 * Shows a city list with two row kinds, letter headings and city names, choosing the layout from
 * each item's type field. The constructor maps type 1 to the heading layout and type 2 to the city
 * layout, and convert fills the matching text view.
 */
package com.evtefen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evtefen.R;
import com.evtefen.bean.TAddressBean;

import java.util.List;

public class MultiDelegateAdapter extends BaseQuickAdapter<TAddressBean, BaseViewHolder> {

    public MultiDelegateAdapter(@Nullable List<TAddressBean> data) {
        super(data);
        //关联type与layout
        setMultiTypeDelegate(new MultiTypeDelegate<TAddressBean>() {
            @Override
            protected int getItemType(TAddressBean entity) {
                //根据实体类来判断布局类型
                return entity.type;
            }
        });

        //绑定 layout 与 type
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.first_type_layout)
                .registerItemType(2, R.layout.context_type_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TAddressBean item) {
        // Type 1 rows show the item's first letter and type 2 rows its name; any other type leaves
        // the row unchanged.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.text, item.getFirstChar());
                break;
            case 2:
                helper.setText(R.id.cityname, item.getName());
                break;
        }
    }
}
