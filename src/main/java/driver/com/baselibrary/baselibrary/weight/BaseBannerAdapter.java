package driver.com.baselibrary.baselibrary.weight;

import android.view.View;

import java.util.List;

/**
 * Adapter for VerticalBannerView: makes the item views and fills one with an entry.
 */
public abstract class BaseBannerAdapter<T> {
    private final List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * A new item view; the banner asks for two and swaps them.
     */
    public abstract View getView(VerticalBannerView parent);

    /**
     * Shows entry data in itemView.
     */
    public abstract void setItem(View itemView, T data);
}
