/*
 * Shows the driver's statistics: completion and snatch percentages, score, and order counts and
 * online figures for today and this week. These are fetched from Api.statistics with no parameters
 * when the data loads. initView makes the status bar translucent and sizes a top spacer view to
 * the status bar height so the layout starts below it. The back image closes the page.
 */
package com.evtefen.HomeUi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.bean.DataBoardBean;
import com.jaeger.library.StatusBarUtil;
import com.loper7.pricetextviewlibrary.PriceTextView;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;
import driver.com.baselibrary.baselibrary.weight.topmessage.BarUtil;

public class DataBoardActivity extends BaseMVPActivity {

    @BindView(R.id.completion_percent)
    PriceTextView completionPercent;
    @BindView(R.id.snatch_percent)
    PriceTextView snatchPercent;
    @BindView(R.id.score)
    PriceTextView score;
    @BindView(R.id.today_count)
    TextView todayCount;
    @BindView(R.id.today_online)
    PriceTextView todayOnline;
    @BindView(R.id.week_count)
    TextView weekCount;
    @BindView(R.id.week_online)
    PriceTextView weekOnline;
    /**
     * Spacer at the top whose height is set to the status bar height in initView.
     */
    @BindView(R.id.topView)
    View view;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // The cast assumes the spacer's parent hands out margin-capable layout params. Only the
        // height is changed.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Sizing the spacer to the status bar compensates for the translucent bar drawn over the
        // content.
        layoutParams.height = BarUtil.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Passing null means no query parameters are sent.
        HttpRequest.getRequets(Api.statistics, null, new JsonCallback<YsdResponse<DataBoardBean>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<DataBoardBean>> response) {
                super.onSuccess(response);
                DataBoardBean bean = response.body().data;
                completionPercent.setText(bean.getCompletion_percent());
                snatchPercent.setText(bean.getSnatch_percent());
                // Appending "" turns the score into a String before it is set on the view.
                score.setText(bean.getScore() + "");
                todayCount.setText(bean.getToday_count());
                todayOnline.setText(bean.getToday_online());
                weekCount.setText(bean.getWeek_count());
                weekOnline.setText(bean.getWeek_online());

            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_data_board;
    }

    /**
     * Only backImg is wired to this handler, so the switch has a single case.
     */
    @OnClick(R.id.backImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }
}
