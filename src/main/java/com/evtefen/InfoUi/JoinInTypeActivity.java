/*
 * Lets the user choose between joining with or without a car. Before opening either application,
 * it checks the cached user info; when that shows an application is already in hand, it opens the
 * success screen with a message instead. It also sizes a top spacer to the status bar height so
 * content clears the translucent status bar.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.jaeger.library.StatusBarUtil;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.weight.topmessage.BarUtil;

public class JoinInTypeActivity extends BaseMVPActivity {


    @BindView(R.id.topView)
    View topView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_join_in_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The status bar is made translucent, then topView is set to its exact height so the rest
        // of the layout starts below it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
        lp.height = BarUtil.getStatusBarHeight(this);
        topView.setLayoutParams(lp);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.backImg, R.id.nocar, R.id.havecar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.nocar:

                // A rent-apply status of 0 opens the confirmation screen instead of the form, and
                // return skips the form; any other value opens NoCarJoinActivity.
                if (MyUserInfo.getInstace().getUserInfobean().getRent_appliy_status() == 0) {
                    Intent intent = new Intent(context, JoinSuccessActivity.class);
                    intent.putExtra("str", "工作人员将在三个工作日内联系您");
                    startActivity(intent);
                    return;
                }

                startActivity(NoCarJoinActivity.class);
                break;
            case R.id.havecar:
               // An auth status of 1 likewise shows the confirmation screen; any other value opens
               // HaveCarJoin1Activity.
               if(MyUserInfo.getInstace().getUserInfobean().getAuth_status()==1){
                   Intent intent = new Intent(context, JoinSuccessActivity.class);
                   intent.putExtra("str", "稍后工作人员将会审批您的申请信息");
                   startActivity(intent);
                   return;
               }
               startActivity(HaveCarJoin1Activity.class);
                break;
        }
    }
}
