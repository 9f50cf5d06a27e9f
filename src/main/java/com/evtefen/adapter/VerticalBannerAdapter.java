/*
 * Supplies rows for a vertically scrolling banner: each row is inflated from the home-page order
 * layout, and tapping it shows its string in a short toast.
 */
package com.evtefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evtefen.R;

import driver.com.baselibrary.baselibrary.weight.BaseBannerAdapter;
import driver.com.baselibrary.baselibrary.weight.VerticalBannerView;

import java.util.List;

public class VerticalBannerAdapter extends BaseBannerAdapter<String> {

    public VerticalBannerAdapter(List<String> data) {
        super(data);
    }


    @Override
    public View getView(VerticalBannerView parent) {
        // The row is inflated with no parent, so layout parameters from the root of the layout are
        // not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_order_item,null);
    }

    @Override
    public void setItem(final View itemView, final String data) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(itemView.getContext(), data, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
