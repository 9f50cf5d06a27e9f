package driver.com.baselibrary.baselibrary.weight;

import android.view.View;

import java.util.List;

/**
 * Adapter for VerticalBannerView: makes the item views and fills one with an entry.
 */
public abstract class BaseBannerAdapter<T> {

    /**
     * The entries; nothing shows a VerticalBannerView, so none is read.
     */
    public BaseBannerAdapter(List<T> datas) {
    }

    /**
     * A new item view.
     */
    public abstract View getView(VerticalBannerView parent);

    /**
     * Shows entry data in itemView.
     */
    public abstract void setItem(View itemView, T data);
}
