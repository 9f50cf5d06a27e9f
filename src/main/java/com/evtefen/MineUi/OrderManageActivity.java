/*
 * Shows the driver's orders as a paged, pull-to-refresh list with two tabs: unfinished (type 1)
 * and finished (type 2). Tapping an order's detail button opens a screen that depends on the
 * order's status. The presenter fetches pages. getOrderList replaces the list on page 1 and
 * appends on later pages, while requestFinish and requestFailed stop the refresh or load-more
 * indicator. The fields type and page are shared by the tab clicks, the refresh listeners and
 * these callbacks, so each callback reads whatever page is current when it arrives. The screen
 * closes when an "endJob" or "startJob" EventBus message is posted.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.HomeUi.ArriveAddressActivity;
import com.evtefen.HomeUi.CostConfirmeActivity;
import com.evtefen.HomeUi.StartOrderActivity;
import com.evtefen.HomeUi.WaitingForPaymentActivity;
import com.evtefen.R;
import com.evtefen.adapter.OrderManegeAdapter;
import com.evtefen.bean.Orderbean;
import com.evtefen.contract.OrderManegeContract;
import com.evtefen.presenter.OrderManegePresenter;
import com.evtefen.util.MessageWrap;
import com.evtefen.util.RxPesUtil;
import com.evtefen.widget.OrderDetailDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManageActivity extends BaseMVPActivity<OrderManegePresenter>implements OrderManegeContract.View{

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDoneTV)
    TextView noDoneTV;
    @BindView(R.id.noDoneView)
    View noDoneView;
    @BindView(R.id.doneTV)
    TextView doneTV;
    @BindView(R.id.doneView)
    View doneView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    OrderManegeAdapter orderManegeAdapter;
    /**
     * Passed as the second argument of every getOrderList request; only the intent extra and the
     * two tab clicks change it.
     */
    int type=1;//1未完成的   2.完成的
    /**
     * The adapter holds this same instance, so it is changed in place and followed by
     * notifyDataSetChanged, and is never reassigned.
     */
    List<Orderbean.ListBean> list=new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void initView() {
        // Pairs with unregister in onDestroy; onGetMessage only receives events between the two.
        EventBus.getDefault().register(this);
        // The presenter must be attached before any getOrderList call from the refresh listeners,
        // the tab clicks or autoRefresh in onResume.
        mPresenter=new OrderManegePresenter();
        mPresenter.attachView(this);
        titleTV.setText("订单管理");
         recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderManegeAdapter=new OrderManegeAdapter(this,R.layout.record_item_2,list);
        recyclerView.setAdapter(orderManegeAdapter);
        // The adapter shows this view whenever the list is empty, for example when a tab has no
        // orders.
        orderManegeAdapter.setEmptyView(getEmptyView());
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        Utils.isNotificationEnabled(context);//检查应用通知是否打开
        RxPesUtil.rxPermission(this);//检查必要的权限
        // Without the extra the unfinished tab is used. Only the value 2 changes the styling and
        // the adapter's order status below.
        type=getIntent().getIntExtra("position",1);
        if(type==2){
            doneTV.setTextColor(getResources().getColor(R.color.red));
            doneView.setVisibility(View.VISIBLE);
            noDoneTV.setTextColor(getResources().getColor(R.color.c333));
            noDoneView.setVisibility(View.INVISIBLE);
            orderManegeAdapter.setOrderstatus(2);
        }
    }
    /**
     * One-based number of the last requested page. Refresh and tab switches reset it to 1, and
     * load more increments it.
     */
    int page=1;
    @Override
    protected void initData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes getOrderList clear the list before adding the response, and makes
                // requestFinish stop the refresh header rather than the footer.
                page=1;
                mPresenter.getOrderList(page,type);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. After pages 1 and 2 have loaded, load more asks
                // for page 3, and requestFailed steps it back to 2 if that fails.
                page++;
                mPresenter.getOrderList(page,type);
            }
        });
    }

    @Override
    protected void initListener() {
        orderManegeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The status is read from the list at click time, using the adapter position as
                // the list index.
                int status=list.get(position).getStatus();
                switch (view.getId()){
                    // Status 2 opens ArriveAddressActivity; 3, 4, 41 and 5 open
                    // StartOrderActivity; 6 opens CostConfirmeActivity; 7 opens
                    // WaitingForPaymentActivity; 1, 8, 9 and 11 show an OrderDetailDialog. Any
                    // other status does nothing. Each activity gets the order id as a string extra
                    // "orderId".
                    case R.id.showDetail:
                        //显示详情
                        if(status==2){
                            Intent intent = new Intent(context,ArriveAddressActivity.class);
                            intent.putExtra("orderId",""+list.get(position).getId());
                            startActivity(intent);
                        }else if(status==3||status==4||status==41||status==5){
                            Intent intent = new Intent(context,StartOrderActivity.class);
                            intent.putExtra("orderId",""+list.get(position).getId());
                            startActivity(intent);
                        }else if(status==6){
                            Intent intent = new Intent(context,CostConfirmeActivity.class);
                            intent.putExtra("orderId",""+list.get(position).getId());
                            startActivity(intent);
                        }else if(status==7){
                             //待支付
                            Intent intent = new Intent(context,WaitingForPaymentActivity.class);
                            intent.putExtra("orderId",""+list.get(position).getId());
                            startActivity(intent);
                        }else if(status==8||status==9||status==11||status==1){
                            new OrderDetailDialog(context,list.get(position),0).show();
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.noDoneRL, R.id.doneRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noDoneRL:
                //未完成
                noDoneTV.setTextColor(getResources().getColor(R.color.red));
                noDoneView.setVisibility(View.VISIBLE);
                doneTV.setTextColor(getResources().getColor(R.color.c333));
                doneView.setVisibility(View.INVISIBLE);
                // type and page are set before the request so the response replaces the list. The
                // request is sent directly, without the refresh header, but requestFinish still
                // calls finishRefresh because page is 1.
                type=1;
                page=1;
                orderManegeAdapter.setOrderstatus(1);
                mPresenter.getOrderList(page,type);
                break;
            case R.id.doneRL:
                //完成
                doneTV.setTextColor(getResources().getColor(R.color.red));
                doneView.setVisibility(View.VISIBLE);
                noDoneTV.setTextColor(getResources().getColor(R.color.c333));
                noDoneView.setVisibility(View.INVISIBLE);
                type=2;
                page=1;
                orderManegeAdapter.setOrderstatus(2);
                mPresenter.getOrderList(page,type);
                break;
        }
    }

    @Override
    public void getOrderList(List<Orderbean.ListBean> orderList) {
        // Page 1 replaces the contents and later pages append. For example, a second page of 10
        // orders after a first page of 10 gives 20 rows. An empty page adds nothing.
        if(page==1){
            list.clear();
        }
        list.addAll(orderList);
        orderManegeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener, so every return to this screen reloads page 1
        // of the current tab, including the first showing.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void requestFailed() {
        // A page that failed is asked for again on the next load more. requestFinish then sees
        // the page before it, so the load-more indicator is stopped here.
        if (page > 1) {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void requestFinish() {
        // A page of 1 means the request came from a refresh or a tab switch, so the header is the
        // indicator to stop.
        if(page==1){
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        // Closes the list when another screen posts "endJob" or "startJob".
        if (wrap.message.equals("endJob")||wrap.message.equals("startJob")) {
           //关闭页面
            finish();

        }
    }
}
