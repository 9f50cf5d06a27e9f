/*
 * Shows the lengths allowed for one car type and returns the one the driver taps. initView reads
 * the CarTypebean, titles the page with its length-type name and binds the shared list to
 * CarLengthAdapter. initData loads that type's lengths from Api.carLength by the type's id and
 * marks the preselected one. A tap returns that bean to the caller.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.adapter.CarLengthAdapter;
import com.evtefen.bean.CarLengthBean;
import com.evtefen.bean.CarTypebean;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the lengths allowed for the car type in the "carType" extra, checks the one whose id is the
 * int extra "ids", and returns the tapped one as "carLength".
 */
public class SelectCarLengthActivity extends BaseMVPActivity {
    TextView titleTV;
    RecyclerView recyclerView;
    CarLengthAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged; it
     * is never replaced.
     */
    List<CarLengthBean> list = new ArrayList<>();
    CarTypebean carTypebean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        recyclerView = findViewById(R.id.recyclerView);
        // The "carType" extra is required, because the title and the request in initData both read
        // it.
        carTypebean = (CarTypebean) getIntent().getSerializableExtra("carType");
        titleTV.setText("选择" + carTypebean.getLength_type_name());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarLengthAdapter(this, R.layout.car_length_item, list);
        // The empty view shows whenever the list has no rows, both before the reply arrives and
        // when the type has no lengths.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The lengths are requested by the type's id, sent as "model_id".
        map.put("model_id", String.valueOf(carTypebean.getId()));
        HttpRequest.getRequets(Api.carLength, map, new JsonCallback<YsdResponse<List<CarLengthBean>>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<List<CarLengthBean>>> response) {
                super.onSuccess(response);
                // -1 (no "ids") matches no length.
                int checkedId = getIntent().getIntExtra("ids", -1);
                // Clearing first means a repeated load replaces the rows instead of adding to
                // them.
                list.clear();
                for (CarLengthBean bean : response.body().data) {
                    // Every row's flag is set, so only rows with the matching id are checked; with
                    // "ids" 5, only the bean with id 5 is checked.
                    bean.setCheck(bean.getId() == checkedId);
                    list.add(bean);
                }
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the whole bean under "carLength", not only its id; position indexes the
                // same list the adapter shows.
                intent.putExtra("carLength", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
