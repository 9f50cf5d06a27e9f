/*
 * Asks, in a bottom popup, whether the user at a named stop wants the loading or the unloading
 * action. The name from the constructor is placed into the prompt in onCreate. Each of the two
 * choices dismisses the popup and then calls the matching method of the interface set through the
 * chained setter.
 */
package com.evtefen.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtefen.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingOrUnLoadingPop extends BottomPopupView {
    private String name;
    LoadingOrUnLoadingInterFace loadingOrUnLoadingInterFace;

    public LoadingOrUnLoadingPop(@NonNull Context context, String name) {
        super(context);
        this.name = name;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout loadingLayout = findViewById(R.id.loadingLL);
        LinearLayout unloadingLayout = findViewById(R.id.unloadingLL);
        TextView tv = (TextView) findViewById(R.id.text);
        tv.setText("您已到达" + name + "，请选择");
        loadingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the callback runs while the popup is already closing;
                // the interface must be set before a choice is tapped, since it is called without
                // a null check.
                dismiss();
                loadingOrUnLoadingInterFace.loading_pop();

            }
        });
        unloadingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                loadingOrUnLoadingInterFace.unLoading_pop();
            }
        });

    }
    //设置PopwopWindow最大高度
    @Override
    protected int getMaxHeight() {
        // Half the window height, e.g. 1800 px gives 900.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .5f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.loading_popwindow;
    }

    public LoadingOrUnLoadingPop setLoadingOrUnLoadingInterFace(LoadingOrUnLoadingInterFace loadingOrUnLoadingInterFace) {
        this.loadingOrUnLoadingInterFace = loadingOrUnLoadingInterFace;
        return this;
    }

    public interface LoadingOrUnLoadingInterFace {
        void loading_pop();

        void unLoading_pop();
    }
}
