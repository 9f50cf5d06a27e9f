// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a centred spinner with a title on a
// dark rounded panel, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private String title;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /**
     * Setting the title after the first show changes nothing in this stub, since the text is built
     * only in onCreate; XPopup's LoadingPopupView updates the shown title.
     */
    public LoadingPopupView setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * density);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(title)) {
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            panel.addView(text);
        }
        contentContainer.addView(panel);
    }
}
