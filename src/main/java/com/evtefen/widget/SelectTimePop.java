/*
 * Bottom popup that shows a non-cyclic wheel of strings and reports the chosen one. The
 * constructor copies the given strings into its own list, and onCreate binds that list to the
 * wheel and wires the two buttons. The wheel's selection callback keeps selectedIndex current, so
 * the confirm button can look up that string and pass it to seltime after dismissing.
 * setLoadingOrUnLoadingInterFace returns the popup so the call can be chained.
 */
package com.evtefen.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.evtefen.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTimePop extends BottomPopupView {
WheelView wheelView;
/**
 * Holds this popup's own copy of the constructor's data, so later changes to the caller's list do
 * not reach the wheel.
 */
List<String> list =new ArrayList<>();
    LoadingOrUnLoadingInterFace loadingOrUnLoadingInterFace;
    /**
     * Starts at 0 to match setCurrentItem(0), so confirming without scrolling returns the first
     * string.
     */
    int selectedIndex=0;
    public SelectTimePop(@NonNull Context context, List<String> datas) {
        super(context);
        list.addAll(datas);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView confirm=(TextView)findViewById(R.id.loadingLL);
        TextView cancel=(TextView)findViewById(R.id.unloadingLL);
        wheelView=(WheelView)findViewById(R.id.options);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));//设置数据源
        wheelView.setCyclic(false);//是否循环滚动
        wheelView.setCurrentItem(0);//初始化时显示的数据
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex=index;
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                loadingOrUnLoadingInterFace.seltime(list.get(selectedIndex));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the window height, for example 960 px on a 1920 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .5f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_time_popwindow;
    }
    public SelectTimePop setLoadingOrUnLoadingInterFace(LoadingOrUnLoadingInterFace loadingOrUnLoadingInterFace) {
        this.loadingOrUnLoadingInterFace = loadingOrUnLoadingInterFace;
        return this;
    }

    public interface LoadingOrUnLoadingInterFace {
        void seltime(String time);
    }

}
