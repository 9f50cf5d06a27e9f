/*
 * Lists records from Api.walletgetByPage, either spending (type 1) or income (type 2), for one
 * chosen date, a page at a time. Tab clicks, the date picker callback and pull-to-refresh all set
 * page to 1 and call getData, while load more raises page instead. getData sends page, type and
 * the date text shown on screen. The response fills the count and amount summary and either
 * replaces or extends listBeans, the list the adapter was built on. onFinish stops the refresh or
 * load-more indicator, depending on page.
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
import com.evtefen.adapter.WithdrawRecordAdapter;
import com.evtefen.bean.WithdrawRecordBean;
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

public class WithdrawRecordActivity extends BaseMVPActivity implements SelectTimePop.LoadingOrUnLoadingInterFace {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.getMoney)
    TextView getMoney;
    @BindView(R.id.getMoneyView)
    View getMoneyView;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.withdraw_view)
    View withdrawView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timeLL)
    LinearLayout timell;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.typeStr)
    TextView typeStr;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds listBeans by reference, so changing that list and calling notifyDataSetChanged updates
     * the rows.
     */
    WithdrawRecordAdapter adapter;
    List<WithdrawRecordBean.ListBean> listBeans = new ArrayList<>();
    /**
     * The page the next request asks for, starting at 1; the request and all three of its
     * callbacks read it.
     */
    int page =1;
    int type =1;// type 1支出2收入

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_record ;
    }

    @Override
    protected void initView() {
        titleTV.setText("提现记录");
        srl.setRefreshHeader(new MaterialHeader(this));
        srl.setRefreshFooter(new ClassicsFooter(this));
        // times holds the date choices offered by the picker; the first one is shown and becomes
        // the date of the first request.
        times = Utils.getTime(5);
        time.setText(times[0]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter(this,R.layout.withdrawal_item,listBeans);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes onSuccess clear the list and onFinish stop the refresh
                // header.
                page =1;
                getData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so onSuccess and onFinish both see the new
                // page; onError puts it back.
                page =page+1;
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
        map.put("type", type + "");
        // The date comes from the visible text, so the server filters on whatever initView or
        // seltime last put there.
        map.put("date", time.getText().toString());
        HttpRequest.getRequets(Api.walletgetByPage,map, new JsonCallback<YsdResponse<WithdrawRecordBean>>(this,true){
            @Override
            public void onSuccess(Response<YsdResponse<WithdrawRecordBean>> response) {
                super.onSuccess(response);
                WithdrawRecordBean bean = response.body().data;
                if (type==1){
                    total.setText("共支出"+bean.getTotal()+"笔，合计");
                }else {
                    total.setText("共收入"+bean.getTotal()+"笔，合计");
                }
                // An amount of exactly "0" is shown as "0.00"; any other string, such as "12.5",
                // is shown unchanged.
                if (bean.getAmount().equals("0")){
                    money.setText("0.00");
                }else {
                    money.setText(bean.getAmount());
                }
                // Page 1 replaces the list and later pages append to it; for example, 10 rows and
                // then 10 more make 20.
                if (page==1){
                    listBeans.clear();
                }
                listBeans.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<YsdResponse<WithdrawRecordBean>> response) {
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
                // Page 1 covers the first load, refresh, tab switches and date picks, since each
                // of them sets page to 1 before calling getData.
                if (page==1){
                    srl.finishRefresh();
                }else {
                    srl.finishLoadMore();
                }
            }
        });
    }
    String[] times ;
    /**
     * Tab clicks restyle the two tabs, set type, tell the adapter the type and reload from page 1.
     */
    @OnClick({R.id.backImg, R.id.withdrawRL, R.id.getMoneyRL, R.id.timeLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.withdrawRL://提现
                getMoney.setTextColor(getResources().getColor(R.color.c333));
                getMoneyView.setVisibility(View.INVISIBLE);
                withdraw.setTextColor(getResources().getColor(R.color.red));
                withdrawView.setVisibility(View.VISIBLE);
                // type also chooses the summary wording in onSuccess.
                type =1;
                typeStr.setText("支出明细");
                page =1;
                adapter.setType(1);
                getData();
                break;
            case R.id.getMoneyRL://收入
                getMoney.setTextColor(getResources().getColor(R.color.red));
                getMoneyView.setVisibility(View.VISIBLE);
                withdraw.setTextColor(getResources().getColor(R.color.c333));
                withdrawView.setVisibility(View.INVISIBLE);
                type =2;
                typeStr.setText("收入明细");
                page =1;
                adapter.setType(2);
                getData();
                break;
            case R.id.timeLL:
                List<String> list = new ArrayList<>();
                // Copies the array into a list for SelectTimePop.
                for (int i=0;i<times.length;i++){
                    list.add(times[i]);
                }
                // The activity passes itself as the pop's listener, so its seltime receives the
                // chosen item.
                new XPopup.Builder(this).asCustom(new SelectTimePop(this,list)
                        .setLoadingOrUnLoadingInterFace(this)).show();
                break;
        }
    }

    @Override
    public void seltime(String item) {
        time.setText(item);
        page = 1;
        getData();
    }
}
