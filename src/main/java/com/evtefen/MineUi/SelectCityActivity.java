/*
 * Asks GetAllCityPresenter for the area tree and receives it back through the getAllCity callback
 * of the View contract. That callback flattens provinces and their cities into two parallel lists,
 * list for the adapter's rows and codes for the matching codes, and refreshes the adapter once. A
 * tap on a city row reads both lists at the same index to build the result; county data in the
 * tree is never read.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.R;
import com.evtefen.adapter.MultiDelegateAdapter;
import com.evtefen.bean.AreaBean;
import com.evtefen.bean.TAddressBean;
import com.evtefen.contract.GetAllCityContract;
import com.evtefen.presenter.GetAllCityPresenter;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city from the Api.treeList tree: each province is a heading row (type 1) followed by its
 * cities (type 2). Returns "cityCode" and "cityName" as Strings.
 */
public class SelectCityActivity extends BaseMVPActivity<GetAllCityPresenter> implements GetAllCityContract.View {
    TextView titleTV;
    RecyclerView recyclerView;
    MultiDelegateAdapter adapter;
    /**
     * Kept index-for-index with codes: getAllCity clears both and appends to both together, so row
     * i and codes.get(i) always describe the same entry.
     */
    List<TAddressBean> list = new ArrayList<>();
    /**
     * The code of each row of list, null for headings.
     */
    List<String> codes = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        recyclerView = findViewById(R.id.recyclerView);
        titleTV.setText("选择城市");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiDelegateAdapter(list);
        recyclerView.setAdapter(adapter);
        // Created and attached here so that initData, which calls it next, finds it ready.
        mPresenter = new GetAllCityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The answer comes back asynchronously through getAllCity below.
        mPresenter.getallCity();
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
                // Heading rows carry a null code, so a tap on a province does nothing.
                if (codes.get(position) == null) return;
                Intent intent = new Intent();
                intent.putExtra("cityCode", codes.get(position));
                // Only city rows have a name set; headings carry their text in firstChar instead.
                intent.putExtra("cityName", list.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void getAllCity(List<AreaBean> areaList) {
        // A null tree leaves whatever rows were shown before.
        if (areaList == null) return;
        list.clear();
        codes.clear();
        // E.g. province A with cities X and Y, then province B with a null sub, gives list [A
        // heading, X, Y, B heading] and codes [null, X's code, Y's code, null].
        for (AreaBean province : areaList) {
            TAddressBean heading = new TAddressBean();
            heading.type = 1;
            heading.setFirstChar(province.getName());
            list.add(heading);
            codes.add(null);
            // A province without cities still keeps its heading row.
            if (province.getSub() == null) continue;
            for (AreaBean.SubBeanX city : province.getSub()) {
                TAddressBean row = new TAddressBean();
                row.type = 2;
                row.setName(city.getName());
                list.add(row);
                // The long code is turned into text here, which is why the result extras are
                // Strings.
                codes.add(String.valueOf(city.getCode()));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
