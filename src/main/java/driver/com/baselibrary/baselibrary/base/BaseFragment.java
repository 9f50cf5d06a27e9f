/*
 * Base for fragments in the MVP setup, implementing IView with a loading dialog and top-of-screen
 * messages. The root view is inflated once and cached in view across onCreateView calls, then
 * bound with ButterKnife on every call. It is discarded only in onDestroy. initView and
 * initListener run in onActivityCreated, once the view exists. Subclasses assign mPresenter, which
 * is destroyed in onDestroyView.
 */
package driver.com.baselibrary.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import driver.com.baselibrary.baselibrary.weight.LoadingDialog;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessage;
import driver.com.baselibrary.baselibrary.weight.topmessage.TopMessageManager;

public abstract class BaseFragment<P extends IPresenter> extends Fragment
        implements IView {
    protected P mPresenter;
    protected Activity context;
    Unbinder unbinder;
    protected View view = null;
    private LoadingDialog dialog;

    /**
     * 获取布局文件
     *
     * @return layoutId
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 事件操作
     */
    protected abstract void initListener();

    /**
     * 打开不带参数的activity
     *
     * @param activityClass Activity的.class
     */
    public void startActivity(Class activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the bindings are dropped. mPresenter then stays null
        // until a subclass assigns it again.
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroyView();
        unbinder.unbind();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getLayout(), container, false);
            // The minimum height and width are set to the full display size, so the root is at
            // least screen-sized even when its content is smaller.
            view.setMinimumHeight(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight());
            view.setMinimumWidth(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        } else {
            // A reused view still attached elsewhere is taken out of that parent, so it can be
            // returned and bound again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Assigned on every call, cached view or not, to the activity currently hosting the
        // fragment.
        context = getActivity();
        // Binding runs on each call, reuse included, because onDestroyView unbinds every time the
        // view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after onCreateView, so bound views and context are ready for the subclass hooks.
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cached view here makes the next onCreateView inflate the layout again.
        view = null;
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
    public void showLoading() {
        // The dialog is created once and reused. It is shown only when not already showing, so
        // repeated calls leave a single dialog on screen.
        if (dialog == null) {
            dialog = new LoadingDialog(getActivity());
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
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }
}
