// Stand-in for XPopup (com.lxj.xpopup, 1.8.x API): the Builder that the app uses to show its popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside == null || dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed == null || dismissOnBackPressed;
            return this;
        }

        /** A centred spinner with the title; it is shown by the caller's show(). */
        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            return (LoadingPopupView) asCustom(popup);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(hasShadowBg, dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
