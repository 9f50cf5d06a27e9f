/*
 * Lists monthly income records a page at a time for a chosen month and shows that month's total.
 * The date label also serves as query state: getData sends the current page number and the label's
 * text. A successful reply replaces the list on page 1 or appends to it on later pages.
 * Pull-to-refresh, choosing a month through seltime and the first initData call all work from page
 * 1, while load more advances the page.
 */
package com.evtefen.MineUi;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.adapter.Day30Adapter;
import com.evtefen.bean.MonthlyIncomeBean;
import com.evtefen.widget.SelectTimePop;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthlyIncomeActivity extends BaseMVPActivity implements SelectTimePop.LoadingOrUnLoadingInterFace {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.timeLL)
    LinearLayout timeLL;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Given to the adapter, while getData clears and fills this same instance and then notifies
     * the adapter.
     */
    List<MonthlyIncomeBean.ListBean> list = new ArrayList<>();
    Day30Adapter adapter;
    /**
     * Page of the latest request; 1 means the list starts fresh.
     */
    int page = 1;
    String []times;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_monthly_income;
    }


    @Override
    protected void initView() {
        titleTV.setText("月收入");
// The array from Utils.getTime(5) supplies the initial label (its first entry) and the picker's
// options. getData reads the label, so it must hold a value before any request.
times = Utils.getTime(5);
time.setText(times[0]);
        srl.setRefreshHeader(new MaterialHeader(MonthlyIncomeActivity.this));
        srl.setRefreshFooter(new ClassicsFooter(MonthlyIncomeActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(MonthlyIncomeActivity.this));
        adapter = new Day30Adapter(MonthlyIncomeActivity.this, R.layout.record_item1, list);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; if that page fails, onError steps it back.
                page = page + 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("date", time.getText().toString());
        HttpRequest.getRequets(Api.monthlyIncome, map, new JsonCallback<YsdResponse<MonthlyIncomeBean>>(MonthlyIncomeActivity.this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<MonthlyIncomeBean>> response) {
                super.onSuccess(response);
                MonthlyIncomeBean data = response.body().data;
                // The total is overwritten on every page with the latest reply's amount plus the
                // currency suffix.
                money.setText(data.getAmount() + "元");
                // On page 1 the old rows are dropped first, so a refresh or a new month replaces
                // the list. Later pages append; for example, page 2's rows follow page 1's.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response<YsdResponse<MonthlyIncomeBean>> response) {
                super.onError(response);
                // A page that failed is asked for again on the next load more. onFinish then sees
                // the page before it, so the load-more indicator is stopped here.
                if (page > 1) {
                    page--;
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Page 1 ends the refresh animation; any other page ends load more.
                if (page == 1) {
                    srl.finishRefresh();
                } else {
                    srl.finishLoadMore();
                }

            }
        });
    }

    @OnClick({R.id.backImg, R.id.timeLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.timeLL:

                // This local list shadows the field, so building the picker options leaves the
                // adapter's data untouched.
                List<String> list = new ArrayList<>();

                for (int i = 0; i < times.length; i++) {
                    list.add(times[i]);
                }
                // The activity registers itself as the popup's callback, so the chosen entry
                // arrives in seltime.
                new XPopup.Builder(this)
                        .asCustom(new SelectTimePop(this,list).setLoadingOrUnLoadingInterFace(this))
                        .show();
                break;
        }
    }

    @Override
    public void seltime(String item) {
        time.setText(item);
        // Going back to page 1 makes the reply replace the previous month's rows instead of
        // appending to them.
        page = 1;
        getData();
    }
}
