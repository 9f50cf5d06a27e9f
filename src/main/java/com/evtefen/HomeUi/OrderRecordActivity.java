/*
 * Lists the driver's grab records page by page in a pull-to-refresh list. initView sets up the
 * SmartRefreshLayout and a RecyclerView whose OrderRecordAdapter shares the list field.
 * initListener makes refresh reload page 1 and load more ask for the next page, then starts an
 * automatic refresh. getList fetches the current page, replaces the rows on page 1 or appends them
 * otherwise, and then stops whichever indicator matches the page.
 */
package com.evtefen.HomeUi;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.adapter.OrderRecordAdapter;
import com.evtefen.bean.OrderRecordBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢单记录
 */
public class OrderRecordActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The same instance the adapter reads, so rows change by editing it and calling
     * notifyDataSetChanged; reassigning it would leave the adapter on the old list.
     */
    List<OrderRecordBean.ListBean> list = new ArrayList<>();
    OrderRecordAdapter adapter;
    /**
     * Page of the request in flight or last loaded; 1 means a refresh.
     */
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_record;
    }

    @Override
    protected void initView() {
        titleTV.setText("抢单记录");
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderRecordAdapter(this, R.layout.record_item, list);
        // Shown by the adapter while list holds no rows, for example after a page-1 response with
        // no records.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so from page 2 a load more asks for page 3.
                page++;
                getList();
            }
        });
        // Fires onRefresh, so page 1 loads as soon as the listeners are in place.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // GET to Api.snatchLogs with the page number as the "page" parameter.
        HttpRequest.getRequets(Api.snatchLogs, map, new JsonCallback<YsdResponse<OrderRecordBean>>(this, false) {
            @Override
            public void onSuccess(Response<YsdResponse<OrderRecordBean>> response) {
                super.onSuccess(response);
                // A refresh replaces old rows, while later pages append, so page 3 adds after the
                // rows of pages 1 and 2.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(response.body().data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<YsdResponse<OrderRecordBean>> response) {
                super.onError(response);
                // A page that failed is asked for again on the next load more. onFinish then sees
                // the page before it, so the load-more indicator is stopped here.
                if (page > 1) {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Page 1 comes from a pull or autoRefresh and higher pages from load more, so the
                // page number decides which indicator to stop.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick(R.id.backImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }
}
