/*
 * Lets the user pick a bank branch by name. Each non-empty edit of the search box starts an
 * asynchronous map point-of-interest search in the city code held by HomeFragment. The callback
 * refills the shared data list with only those hits whose title contains the words for bank or
 * sub-branch, then refreshes the list. Tapping a row returns that title to the caller under the
 * "name" extra with RESULT_OK and closes the screen. A "banName" extra, if present, is written
 * into the search box at the end of initListener, so a search runs as soon as the screen opens.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.HomeUi.HomeFragment;
import com.evtefen.R;
import com.evtefen.adapter.BankNameAdapter;
import com.evtefen.bean.LocationAddressInfo;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectDetailBankActivity extends BaseMVPActivity implements PoiSearch.OnPoiSearchListener{
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit)
    EditText editText;
    /**
     * The adapter and the data list below share one list object, so the list is changed in place
     * and notifyDataSetChanged is called instead of handing the adapter a new list.
     */
    BankNameAdapter adapter;
    private String keyWord = "";
    private int currentPage = 0;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Holds the most recent query; onPoiSearched compares each result's query against it, so
     * results from an earlier, slower search for an older keyword are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    ArrayList<LocationAddressInfo> data = new ArrayList<>();

    @Override
    protected void initView() {
        titleTV.setText("提交银行卡信息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankNameAdapter(this,R.layout.bankdetail_item,data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // Position i indexes the same data list the adapter displays, so the returned name
                // is the title of the tapped row.
                intent.putExtra("name",data.get(i).getTitle());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, including deletions, replaces the keyword and starts a new search;
                // typing "abc" fires three searches, and only the last one's result is shown.
                keyWord = String.valueOf(charSequence);
                // An empty box, for example after the clear button, starts no search and shows a
                // prompt; the list keeps its previous rows.
                if ("".equals(keyWord)) {
                    Toast.makeText(context,"请输入搜索关键字",Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    doSearchQuery(keyWord);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher is already registered, so setting the text here triggers onTextChanged and
        // an immediate search for the passed bank name.
        if (getIntent().getStringExtra("banName")!=null) {
            editText.setText(getIntent().getStringExtra("banName"));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_detail_bank;
    }

    @OnClick({R.id.backImg, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.clear:
                // Clearing goes through the text watcher, which sees an empty string and skips the
                // search.
                editText.setText("");
                break;
        }
    }



    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        // Always asks for page 0, so each keyword fetches at most the first 20 results.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", HomeFragment.CityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查第一页
        // A new PoiSearch and a new query are made per call; the listener is this activity, so
        // results arrive in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // Only code 1000 counts as success; any other code is shown to the user in a toast with
        // its number.
        if (rcode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    // The list is cleared only when a current result arrives, so a stale result
                    // never wipes it.
                    data.clear();
                    this.poiResult = poiResult;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    for (PoiItem poiItem:poiItems) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String title = poiItem.getTitle();
                        String address = poiItem.getAdName();
                        // Keeps only titles containing the bank or branch words, with the area
                        // name as the address; a page with no such title leaves the list empty.
                        if (title.contains("银行")||title.contains("支行")){
                            data.add(new LocationAddressInfo(longitude,latitude,title,address));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(context,"无搜索结果",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context,"错误码"+rcode,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
