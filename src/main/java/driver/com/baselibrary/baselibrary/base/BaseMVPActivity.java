/*
 * Base for AppCompat activities that work with a presenter and serve as its IView. onCreate
 * follows the same sequence as BaseActivity: portrait, optional keep-screen-on, layout,
 * ButterKnife, AppManager, density, white status bar, then initView, initData and initListener.
 * Loading uses one lazily created dialog, and messages go through TopMessageManager. Subclasses
 * assign mPresenter. onDestroy releases it before unbinding views and notifying AppManager.
 */
package driver.com.baselibrary.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;

import driver.com.baselibrary.R;
import driver.com.baselibrary.baselibrary.util.AppManager;
import driver.com.baselibrary.baselibrary.util.DensityUtil;
import driver.com.baselibrary.baselibrary.util.SPUtils;
import driver.com.baselibrary.baselibrary.weight.LoadingDialog;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessageManager;

/**
 * 此事为mvp模式封装
 */

public abstract class BaseMVPActivity<P extends IPresenter> extends AppCompatActivity
        implements IView {
    protected P mPresenter;
    public Context context;
    Unbinder unbinder;
    private LoadingDialog dialog;

    /**
     * 获取布局文件
     *
     * @return layoutId
     */
    @LayoutRes
    protected abstract int getContentViewId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 事件操作
     */
    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //屏常亮
        if (SPUtils.SPGetBoolean(this, "screenStatus", false)) {
            // Set only when screenStatus was saved as true; the preference defaults to false.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (getContentViewId() != 0) {
            // A layout id of 0 skips setting the content view.
            setContentView(getContentViewId());
        }
        unbinder = ButterKnife.bind(this);
        context = this;
        AppManager.getInstance().addActivity(this);
        DensityUtil.setDefault(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Hooks run only after binding, so subclasses may use annotated views and context in all
        // three.
        initView();
        initData();
        initListener();
    }

    /**
     * 打开不带参数的activity
     *
     * @param activityClass Activity的.class
     */
    public void startActivity(Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, so it no longer refers to this view while the activity
        // tears down.
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
        unbinder.unbind();
        AppManager.getInstance().finishActivity(this);
    }

    View empView;

    /**
     * Inflated once without a parent and cached, so every caller receives the same view instance.
     */
    public View getEmptyView() {
        if (empView == null) {
            empView = getLayoutInflater().inflate(R.layout.common_empty_view, null, false);
        }
        return empView;
    }

    @Override
    public void showLoading() {
        // Built on first use and reused. show is skipped when the dialog is already visible, so
        // nested calls do not stack dialogs.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 全局提示
     */
    public void showSuccess(String message) {
        TopMessageManager.showSuccess(message, null, TopMessage.DURATION.LONG);
    }

    public void showError(String message) {
        TopMessageManager.showError(message, null, TopMessage.DURATION.LONG);
    }

    public void showWarning(String message) {
        TopMessageManager.showWarning(message, null, TopMessage.DURATION.LONG);
    }

    @Override
    public void showSuccessInfo(String message) {
        TopMessageManager.showSuccess(message, null, TopMessage.DURATION.LONG);
    }

    @Override
    public void showErrorInfo(String message) {
        TopMessageManager.showError(message, null, TopMessage.DURATION.LONG);
    }

    @Override
    public Activity getMyContext() {
        // The activity itself serves as the context handed to presenters.
        return this;
    }
}
