/*
 * Shows a paged, pull-to-refresh list of notifications of one kind, chosen by the "type" extra,
 * and lets the user open an item, delete one, or select several and delete them together. The
 * presenter does the network work and answers through getInfoList, requestFailed, deleteInfo and
 * setread. The shared page counter tells those callbacks whether to replace the list and stop the
 * refresh header, or append and stop the load-more footer. Opening an item first marks it read;
 * only when setread comes back does it open a web page or look up the linked order. Selection mode
 * lives in the adapter's delete flag and in the rightTv label.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.Api;
import com.evtefen.HomeUi.ArriveAddressActivity;
import com.evtefen.HomeUi.CostConfirmeActivity;
import com.evtefen.HomeUi.StartOrderActivity;
import com.evtefen.HomeUi.WaitingForPaymentActivity;
import com.evtefen.R;
import com.evtefen.adapter.InfoListAdapter;
import com.evtefen.bean.InfoListBean;
import com.evtefen.bean.Orderbean;
import com.evtefen.contract.InfoListContract;
import com.evtefen.presenter.InfoListPresenter;
import com.evtefen.widget.OrderDetailDialog;
import com.evtefen.widget.UnBindDialog;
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

public class InfoListActivity  extends BaseMVPActivity<InfoListPresenter> implements InfoListContract.View {

    @BindView(R.id.titleTV)
    TextView  titleTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.backImg)
    ImageView backImg;
    InfoListAdapter infoListAdapter;
    /**
     * The list given to the adapter; each edit here is followed by a notify call so the rows
     * redraw.
     */
    List<InfoListBean.ListBean> list = new ArrayList<>();
    /**
     * 1 means system notices and is the default; any other value shows order notices, and setread
     * treats 2 as order notices needing an order lookup.
     */
    int type = 1;
    /**
     * One-based number of the page last requested; 1 marks a full refresh, larger values mark a
     * load-more.
     */
    int page = 1;
    /**
     * Index of the row whose detail was tapped, kept so setread can find it once the mark-read
     * call returns; -1 until the first tap.
     */
    int pos = -1;
    @Override
    protected void initView() {

        type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            titleTV.setText("系统通知");
        } else {
            titleTV.setText("订单通知");
        }
        rightTv.setText("选择");
        // The presenter is created and attached before the listeners below can call it.
        mPresenter = new InfoListPresenter();
        mPresenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        infoListAdapter = new InfoListAdapter(this, R.layout.info_item, list);
        infoListAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(infoListAdapter);

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));


        // A pull-down resets the page to 1, so getInfoList clears the old rows before adding the
        // new ones.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getInfoList(page, type);
            }
        });
        // Each load-more asks for the next page; if it fails, requestFailed steps the counter
        // back, e.g. a failed page 3 leaves page at 2 so the next attempt asks for 3 again.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                mPresenter.getInfoList(page, type);
            }
        });

    }
    @Override
    protected void initData() {
        // Starts the refresh animation, which fires the refresh listener and loads page 1.
        smartRefreshLayout.autoRefresh();
    }
    @Override
    protected void initListener() {

        infoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.detail) {
                    // Stored rather than passed along because the row is read later, in setread.
                    pos = position;
                     mPresenter.setread(String.valueOf(list.get(pos).getId()));

                } else if (view.getId() == R.id.ll_delete) {

                    new UnBindDialog(context, "温馨提示", "确认删除?").setSubmitListener(new UnBindDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(UnBindDialog dialog) {
                            dialog.dismiss();
                            // Wraps the single id in brackets, e.g. id 42 is sent as [42].
                            mPresenter.delete("[" + list.get(position).getId() + "]");

                        }
                    }).show();

                } else {
                    // Outside selection mode, taps on other parts of a row do nothing.
                    if (infoListAdapter.isIsdelete()) {
                        if (list.get(position).isCheck()) {
                            list.get(position).setCheck(false);

                        } else {
                            list.get(position).setCheck(true);
                        }
                        infoListAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    @OnClick({R.id.rightTv, R.id.cancel, R.id.backImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightTv:
                // With no rows there is nothing to select, so the button is ignored.
                if (list.size() == 0) return;
                // The label doubles as the mode flag: the first tap enters selection mode and
                // clears leftover checks, the second collects the checked ids and asks for
                // confirmation.
                if (rightTv.getText().toString().equals("选择")) {
                    rightTv.setText("删除");
                    cancel.setVisibility(View.VISIBLE);
                    backImg.setVisibility(View.GONE);

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    infoListAdapter.setIsdelete(true);
                    infoListAdapter.notifyDataSetChanged();

                } else {

                    final List<String> datas = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck())
                            datas.add(list.get(i).getId() + "");
                    }
                    // With nothing checked, an error is shown and selection mode stays on.
                    if (datas.size() == 0) {
                        showError("选择您要删除的消息");
                        return;
                    }
                    new UnBindDialog(context, "温馨提示", "确认删除?").setSubmitListener(new UnBindDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(UnBindDialog dialog) {
                            dialog.dismiss();
                            // The label and buttons leave selection mode here; the adapter's flag
                            // is cleared in deleteInfo after the server confirms.
                            rightTv.setText("选择");
                            cancel.setVisibility(View.GONE);
                            backImg.setVisibility(View.VISIBLE);
                            // The ids are collected again from the check flags as they stand when
                            // the user confirms.
                            final List<String> datas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isCheck())
                                datas.add(list.get(i).getId()+"");
                            }
                            if(datas.size()==0)return;
                            // Serialises the ids as a JSON array of strings, e.g. checked ids 5
                            // and 9 become ["5","9"].
                            mPresenter.delete(JSON.toJSONString(datas));
                        }
                    }).show();
                }
                break;
            // Leaves selection mode without deleting; check flags stay as they are but are cleared
            // the next time selection mode opens.
            case R.id.cancel:
                backImg.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                rightTv.setText("选择");
                infoListAdapter.setIsdelete(false);
                infoListAdapter.notifyDataSetChanged();
                break;
            case R.id.backImg:
                finish();

                break;
        }
    }

    @Override
    public void getInfoList(InfoListBean bean) {
        // Page 1 replaces the rows and later pages append; a null list adds nothing but still
        // stops the indicator.
        if (page == 1) list.clear();
        if (bean.getList() != null)
            list.addAll(bean.getList());
        infoListAdapter.notifyDataSetChanged();
        // Stops whichever indicator matches the request that just finished.
        if (page == 1) smartRefreshLayout.finishRefresh();
        else smartRefreshLayout.finishLoadMore();
    }
    @Override
    public void requestFailed() {
        // A page that failed is asked for again on the next load more; the indicator stops.
        if (page > 1) {
            page--;
            smartRefreshLayout.finishLoadMore();
        } else smartRefreshLayout.finishRefresh();
    }

    @Override
    public void deleteInfo() {
        showSuccess("删除成功");
        // Selection mode is turned off if it was on, then the list reloads from page 1 so deleted
        // rows disappear.
        if (infoListAdapter.isIsdelete()) {
            infoListAdapter.setIsdelete(false);
            infoListAdapter.notifyDataSetChanged();
        }
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setread() {
        // Sets the row's status to 2 locally so it redraws without refetching the list.
        list.get(pos).setStatus(2);
        infoListAdapter.notifyItemChanged(pos);
        // Order notices look up the order by relation_id; every other type opens a web page for
        // the message.
        if (type == 2) {
            getOrderStatus(list.get(pos).getRelation_id());
        } else {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "消息详情");
            // For message id 17 the page is the messageinfo address followed by ?id=17.
            intent.putExtra("url", Api.messageinfo+"?id="+ list.get(pos).getId());
            startActivity(intent);
        }
    }

    // Loads the order and opens the screen matching its current status
    private void getOrderStatus(String id){

        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        // Fetches the single order whose id is passed as the "id" parameter.
        HttpRequest.getRequets(Api.orderinfo,map, new JsonCallback<YsdResponse<Orderbean.ListBean>>(this,true) {
            @Override
            public void onSuccess(Response<YsdResponse<Orderbean.ListBean>> response) {
                super.onSuccess(response);
                Orderbean.ListBean listBean=response.body().data;
                int  status=listBean.getStatus();
                int orderId=listBean.getId();
                Intent intent;
               // Status 2 opens ArriveAddressActivity; 3, 4, 41 and 5 open StartOrderActivity; 6
               // opens CostConfirmeActivity; 7 opens WaitingForPaymentActivity; 8, 9, 11 and 1
               // show the order in a dialog. Any other status does nothing. Each screen gets the
               // order id as a string, e.g. order 305 is passed as "305".
               if(status== 2 ){
                   intent=new Intent(context,ArriveAddressActivity.class);
                   intent.putExtra("orderId",orderId+"");
                   startActivity(intent);
               }else if(status== 3 ||status==4||status==41||status==5){
                   intent=new Intent(context,StartOrderActivity.class);
                   intent.putExtra("orderId",orderId+"");
                   startActivity(intent);
               }else if(status==6){
                   intent=new Intent(context,CostConfirmeActivity.class);
                   intent.putExtra("orderId",orderId+"");
                   startActivity(intent);
               }else if(status==7){
                   intent=new Intent(context,WaitingForPaymentActivity.class);
                   intent.putExtra("orderId",orderId+"");

                   startActivity(intent);
               }else if(status==8 || status ==9 ||status==11||status==1){
                   OrderDetailDialog detailDialog=new OrderDetailDialog(context,listBean,1);
                   detailDialog.show();

               }
            }
        });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_info_list;
    }

}
