/*
 * Shows the about screen: the title, the installed version name read from the package manager, and
 * a customer telephone number fetched once from the config endpoint in initData. The number is
 * kept in mobile so that a tap on the phone row can open the dialer with it. Until the request
 * succeeds, mobile stays null and that tap only shows a warning. Clicks on the back, feedback,
 * phone and update rows all go through onViewClicked, which the binding class attaches to each
 * row.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.bean.ConfigBean;
import com.lzy.okgo.model.Response;
import com.tencent.bugly.beta.Beta;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

/**
 * 关于我们
 */
public class AboutUSActivity extends BaseMVPActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Customer telephone from the config response. It is null until that request succeeds, and the
     * phone-row click checks for that.
     */
    String mobile;

    @Override
    protected void initView() {
        titleTV.setText("关于我们");
        // Prefixes the manifest version name with "v", so a versionName of 1.2.0 shows as v1.2.0.
        tvVersion.setText("v" + getPackageInfo().versionName);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        HttpRequest.getRequets(Api.config, null, new JsonCallback<YsdResponse<ConfigBean>>() {
            @Override
            public void onSuccess(Response<YsdResponse<ConfigBean>> response) {
                super.onSuccess(response);
                Log.e("ok", "response =" + response.body().data.getCustomer_telephone());
                // Stored as well as displayed, because the dial action later reads this field
                // rather than the text view.
                mobile = response.body().data.getCustomer_telephone();
                tvMobile.setText(mobile);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }


    @OnClick({R.id.backImg, R.id.feedbackRL, R.id.update, R.id.mobileRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.feedbackRL:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.mobileRL:
                if (TextUtils.isEmpty(mobile)) {
                    showWarning("客服电话为空");
                    return;
                }

                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, so the
                // user still confirms the call.
                Uri uri = Uri.parse("tel:" + mobile);
                Intent it = new Intent(Intent.ACTION_DIAL, uri);

                context.startActivity(it);
                break;
            case R.id.update:
                Beta.checkUpgrade();
                // Reads the upgrade info the library currently holds after the check is triggered.
                // The "no upgrade info" message is shown only when that is null.
                if (Beta.getUpgradeInfo() == null) {
                    showSuccess("暂无升级信息");
                }
                break;
        }
    }

    /**
     * Looks up this app's own package with no extra flags. If the lookup throws
     * NameNotFoundException, the stack trace is printed and null is returned.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        PackageManager pm = getPackageManager();
        try {
            pi = pm.getPackageInfo(getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }


}
