/*
 * Fills each banner page with an image loaded through GlideUtil, and shows a short toast with the
 * image address when the page is tapped.
 */
package com.evtefen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evtefen.R;
import com.evtefen.bean.BannerBean;
import com.evtefen.util.GlideUtil;
import com.example.bannerview.adapter.ViewHolder;
import com.example.bannerview.banner_view.BannerAdapter;

import java.util.List;

public class TopBannerAdapter extends BannerAdapter<BannerBean> {
    private Context context;

    public TopBannerAdapter(Context context, int layoutId, List<BannerBean> data) {
        super(context, layoutId, data);
        this.context = context;
    }

    /**
     * 绑定数据和View
     */
    @SuppressLint("ResourceType")
    @Override
    public void convert(ViewHolder holder, final BannerBean item) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        // The image is loaded again each time a page is bound, so a reused page shows the current
        // item.
        GlideUtil.LoadImg(context, item.getIcon(), img);
        // A new listener replaces the old one on each bind, so the toast always shows the current
        // item's image address.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, item.getIcon(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
