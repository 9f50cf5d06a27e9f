package driver.com.baselibrary.baselibrary.weight;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 垂直滚动的广告条: the view that BaseBannerAdapter makes its item views for. No screen of the app
 * shows one, so it holds no more than its context.
 */
public class VerticalBannerView extends FrameLayout {

    public VerticalBannerView(Context context) {
        super(context);
    }
}
