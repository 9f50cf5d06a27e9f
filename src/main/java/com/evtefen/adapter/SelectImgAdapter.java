/*
 * Shows a grid of chosen images in which one special item, "toImg", stands for the add-image tile.
 * Real images are loaded through GlideUtil and get a visible delete button, while the add tile
 * shows a placeholder and no delete button. Taps on both the image and the delete button go to the
 * adapter's child click listener.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.util.GlideUtil;

import java.util.List;

/*图片选择*/
public class SelectImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int size = 0;

    public SelectImgAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
        // data.size() is read here, so the list passed in must not be null.
        size = data.size()-1;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        ImageView delete = (ImageView) helper.getView(R.id.delete);
        // The add tile is matched by its exact text, so any other string is treated as an image
        // path.
        if (item.equals("toImg")) {
            img.setImageResource(R.mipmap.toimg);
            delete.setVisibility(View.GONE);
        } else {
            GlideUtil.LoadImg(context, item, img);
            delete.setVisibility(View.VISIBLE);
        }
        // Both listeners are added on every row, including the add tile, whose delete button is
        // hidden.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.img);
    }

}
