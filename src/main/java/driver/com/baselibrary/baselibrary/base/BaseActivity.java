/*
 * Base for screens built on AppCompatActivity that use no presenter. onCreate locks the screen to
 * portrait, optionally keeps the screen on, and sets the subclass layout. It then binds views with
 * ButterKnife, registers with AppManager, applies density and a white status bar, and calls
 * initView, initData and initListener in that order. onDestroy releases the bindings and calls
 * AppManager.finishActivity, pairing the registration. Helpers request location and storage
 * permission and show top-of-screen messages.
 */
package driver.com.baselibrary.baselibrary.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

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

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int FINISH_CODE = 1024;
    private static final int REQUEST_PERMISSION_ACCESS_LOCATION = 2;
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
            // The screenStatus preference defaults to false, so the flag is added only after true
            // has been saved under that key.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A layout id of 0 skips setContentView entirely.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        // Binding has to follow setContentView so the annotated views exist. The returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        context = this;
        AppManager.getInstance().addActivity(this);
        DensityUtil.setDefault(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // The three hooks run last, after views are bound and context is set, so subclasses can
        // rely on both.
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
        // Starts an activity with no extras, using this activity as the Intent's context.
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate, then hands this activity to
        // AppManager.finishActivity to match the earlier addActivity.
        unbinder.unbind();
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * 请求定位和存储权限
     */
    public void requestPermission() {
        // Below API 23 permissions are granted at install time, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int storageResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Returns early when both permissions are already granted. Otherwise both are asked
            // for together under request code 2.
            if (locationResult == PackageManager.PERMISSION_GRANTED && storageResult == PackageManager.PERMISSION_GRANTED)
                return;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_ACCESS_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_ACCESS_LOCATION) {
            // Only the first result is checked, which is location, given the order used in
            // requestPermission. An empty array, as delivered when the request is cancelled, also
            // counts as refused and closes the activity.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //拒绝权限情况下的处理
                Toast.makeText(this, "拒绝授权，蓝牙功能无法使用", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    /**
     * Builds a new empty map on every call, so callers never share one.
     */
    public Map<String, String> getMap() {
        return new HashMap<>();
    }
}
