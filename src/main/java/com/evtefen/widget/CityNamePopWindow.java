/*
 * Lets the user pick a three-level area (province, city, county) from a nested AreaBean tree in a
 * bottom popup. One RecyclerView and one adapter serve all levels: each loader refills the shared
 * name list selectlist and notifies the adapter, while the level field decides how a tap is read.
 * A tap stores that level's index, code and name, reveals a breadcrumb TextView and loads the next
 * level. The third tap dismisses and reports all six values through CityResult. Breadcrumb taps
 * move back up and reload that level.
 */
package com.evtefen.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.HomeUi.adapter.AddressAdapter1;
import com.evtefen.R;
import com.evtefen.bean.AreaBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class CityNamePopWindow extends BottomPopupView {
    List<String> selectlist = new ArrayList<>();
    RecyclerView recyclerView;
    AddressAdapter1 addressAdapter1;
    CityResult cityResult;
    TextView cityname1TV, cityname2TV, cityname3TV;
    long cityCode1, cityCode2, cityCode3;
    String cityName1, cityName2, cityName3;
    /**
     * Index of the chosen item at each level, -1 until picked; the level 2 and 3 loaders read
     * through level1Pos and level2Pos, so these must be set before those loaders run.
     */
    int level1Pos = -1, level2Pos = -1, level3Pos = -1;

    private List<AreaBean> list;

    public CityNamePopWindow(@NonNull Context context, List<AreaBean> list) {
        super(context);
        this.list = list;
    }

    /**
     * Level currently listed, 1 to 3; it starts at 1 because onCreate loads the top level first.
     */
    int level = 1;

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cityname1TV = findViewById(R.id.cityname1);
        cityname2TV = findViewById(R.id.cityname2);
        cityname3TV = findViewById(R.id.cityname3);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter1 = new AddressAdapter1(getContext(), R.layout.cityname_layout,
                selectlist);
        recyclerView.setAdapter(addressAdapter1);

        // Loads the top level before any tap, so selectlist mirrors list and a position at level 1
        // indexes list directly.
        getlevel1Data();
        addressAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map straight onto the current level because selectlist was filled in
                // the same order; e.g. tapping row 2 at level 1 reads list.get(2) and then lists
                // list.get(2).getSub().
                if (level == 1) {
                    level = 2;
                    level1Pos = position;
                    cityCode1 = list.get(position).getCode();
                    cityName1 = list.get(position).getName();
                    cityname1TV.setText(cityName1);
                    cityname1TV.setVisibility(View.VISIBLE);
                    getLeve2Data();

                } else if (level == 2) {
                    level = 3;

                    level2Pos = position;
                    cityCode2 = list.get(level1Pos).getSub().get(position).getCode();

                    cityName2 = list.get(level1Pos).getSub().get(position).getName();

                    cityname2TV.setText(cityName2);
                    cityname2TV.setVisibility(View.VISIBLE);
                    getLeve3Data();

                } else if (level == 3) {
                    level3Pos = position;

                    cityCode3 = list.get(level1Pos).getSub().get(level2Pos).getSub().get(position).getCode();
                    cityName3 = list.get(level1Pos).getSub().get(level2Pos).getSub().get(position).getName();

                    cityname3TV.setText(cityName3);

                    cityname3TV.setVisibility(View.VISIBLE);
                    // The popup closes before the callback; setCityResult must have run, since
                    // cityResult is called without a null check.
                    dismiss();
                    cityResult.cityResult(cityCode1, cityName1, cityCode2, cityName2, cityCode3, cityName3);
                }
            }
        });

        cityname1TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to level 1 hides every breadcrumb; earlier picks stay in the fields
                // until the next taps overwrite them.
                if (level == 1) {
                    return;
                }
                level = 1;
                getlevel1Data();
                cityname1TV.setVisibility(View.GONE);
                cityname2TV.setVisibility(View.GONE);
                cityname3TV.setVisibility(View.GONE);
            }

        });
        cityname2TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to level 2 reuses level1Pos, so the same province's cities are listed
                // again and only the city and county breadcrumbs are hidden.
                if (level == 2) {
                    return;
                }
                level = 2;
                getLeve2Data();
                cityname2TV.setVisibility(View.GONE);
                cityname3TV.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 65% of the window height, e.g. 2000 px gives 1300.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    public void getlevel1Data() {//获取省
        selectlist.clear();
        for (int i = 0; i < list.size(); i++) {
            selectlist.add(list.get(i).getName());
        }

        addressAdapter1.notifyDataSetChanged();
    }

    public void getLeve2Data() {//获取地级市
        selectlist.clear();
        // Reads the subtree of the item picked at level 1; level1Pos must be a valid index here.
        List<AreaBean.SubBeanX> levelT=list.get(level1Pos).getSub();
        for (int i = 0; i < levelT.size(); i++) {
            selectlist.add(levelT.get(i).getName());
        }
        addressAdapter1.notifyDataSetChanged();
    }

    public void getLeve3Data() {//获取县级市
        selectlist.clear();
        List<AreaBean.SubBeanX.SubBean> levelT=list.get(level1Pos).getSub().get(level2Pos).getSub();
        for (int i = 0; i < levelT.size(); i++) {
            selectlist.add(levelT.get(i).getName());
        }
        addressAdapter1.notifyDataSetChanged();

    }

    public void setCityResult(CityResult cityResult) {
        this.cityResult = cityResult;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cityname;
    }

    public interface CityResult {
        public void cityResult(long cityCode1, String cityName1, long cityCode2, String cityName2, long cityCode3, String cityName3);
    }

}
