// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a small menu; with no anchor given,
// it sits at the top end of the activity, on the background of getPopupBackground().
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        contentContainer.setBackground(getPopupBackground());
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
    }
}
