/*
 * Shows a small menu attached to an anchor view, with a transparent background and one of two
 * entries chosen by the type given at construction. Both entries call the same no-argument
 * listener and then dismiss, so the caller can tell them apart only by the type it passed.
 */
package com.evtefen.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.evtefen.R;
import com.lxj.xpopup.core.AttachPopupView;

public class MorePopWindow extends AttachPopupView {
    private OnButtonClickListener submitListener;
    private Activity context;
    private int type;

    public MorePopWindow(@NonNull Activity context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout nopay = findViewById(R.id.nopay);

        LinearLayout editcost = findViewById(R.id.editcost);
        // type 1 shows editcost. Any other value, including 0, shows the nopay entry.
        if (type == 1) {
            editcost.setVisibility(View.VISIBLE);
        } else {
            nopay.setVisibility(View.VISIBLE);
        }

        editcost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and has no null check, so setSubmitListener
                // must be chained before the popup is shown.
                submitListener.onClick();
                dismiss();
            }
        });
        nopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onClick();
                dismiss();
            }
        });


    }

    @Override
    protected Drawable getPopupBackground() {
        // A transparent color drawable replaces the default popup background, so only the layout's
        // own backgrounds show.
        return getResources().getDrawable(R.color.transparent);
    }


    public MorePopWindow setSubmitListener(OnButtonClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.more_pop;
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
