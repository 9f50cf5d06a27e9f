/*
 * Fetches the bank list once in initData and fills the list that BankAdapter already shows, so the
 * rows appear when the reply lands. A tap puts that row's BankBena into the result intent and
 * closes the screen. initListener depends on initView having created the adapter, and the tap
 * handler relies on list positions matching adapter positions.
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
import com.evtefen.adapter.BankAdapter;
import com.evtefen.bean.BankBena;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the banks, checks the one named in the "banName" extra and returns the tapped one as
 * "bank".
 */
public class SelectBankActivity extends BaseMVPActivity {
    TextView titleTV;
    RecyclerView recyclerView;
    BankAdapter adapter;
    /**
     * Shared by reference with the adapter: it is cleared and refilled in place, because assigning
     * a new list to this field would leave the adapter showing the old one.
     */
    List<BankBena> list = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        recyclerView = findViewById(R.id.recyclerView);
        titleTV.setText("选择开户银行");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(this, R.layout.bank_item, list);
        adapter.setCheckName(getIntent().getStringExtra("banName"));
        // The empty view is shown while list is empty, which includes the time before the reply
        // arrives.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A GET with no parameters; the reply's data list replaces the rows.
        HttpRequest.getRequets(Api.bankList, null, new JsonCallback<YsdResponse<List<BankBena>>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<List<BankBena>>> response) {
                super.onSuccess(response);
                list.clear();
                list.addAll(response.body().data);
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
        // The position indexes list directly, which holds because the adapter is given no header
        // rows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // BankBena is Serializable, so the caller receives a copy through
                // getSerializableExtra, not this object.
                intent.putExtra("bank", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
