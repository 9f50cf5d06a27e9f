/*
 * Fetches the vehicle types from Api.carType into the list that CarTypeAdapter shows and returns
 * the tapped CarTypebean as the activity result. Unlike the bank picker, no row is pre-checked
 * from an extra. initView must run before initListener, since the click listener is attached to
 * the adapter created there.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.adapter.CarTypeAdapter;
import com.evtefen.bean.CarTypebean;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the vehicle types with icon and name and returns the tapped one as "carType".
 */
public class SelectCarTypeActivity extends BaseMVPActivity {
    TextView titleTV;
    RecyclerView recyclerView;
    CarTypeAdapter adapter;
    /**
     * The same list object the adapter holds; onSuccess clears and refills it rather than
     * replacing it, so the adapter sees the new rows.
     */
    List<CarTypebean> list = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        recyclerView = findViewById(R.id.recyclerView);
        titleTV.setText("选择车型");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarTypeAdapter(this, R.layout.car_type_item, list);
        // Stays visible while list is empty, both before the reply and when the reply has no
        // types.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // One GET with no parameters, made once per screen.
        HttpRequest.getRequets(Api.carType, null, new JsonCallback<YsdResponse<List<CarTypebean>>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<List<CarTypebean>>> response) {
                super.onSuccess(response);
                list.clear();
                list.addAll(response.body().data);
                // One full refresh after the whole list is replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Works only once initView has built the adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // Position maps straight into list because no header is added; the bean travels as
                // a Serializable copy.
                intent.putExtra("carType", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
