/*
 * Base for screens built on the framework Activity rather than AppCompatActivity. Its lifecycle is
 * the same as BaseActivity's except that the orientation is not locked. onCreate optionally keeps
 * the screen on and sets the layout, binds with ButterKnife, registers with AppManager, and sets
 * density and status bar colour. It then calls initView, initData and initListener. onDestroy
 * reverses the binding and registration. Permission and top-message helpers behave as in
 * BaseActivity.
 */
package driver.com.baselibrary.baselibrary.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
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

/**
 * 此事不采用mvp模式
 */

public abstract class BaseActivity1 extends Activity {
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
        if (SPUtils.SPGetBoolean(this, "screenStatus", false)) {
            // Added only when the saved screenStatus preference is true; the default is false.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Subclasses returning 0 get no setContentView call.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        // Must come after setContentView so ButterKnife can find the views; unbound again in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        context = this;
        AppManager.getInstance().addActivity(this);
        DensityUtil.setDefault(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Runs after binding and after context is assigned, in the order view, data, listeners.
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
        // Launches an activity with no extras, this activity serving as the Intent context.
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds first, then reports this activity to AppManager.finishActivity, pairing
        // addActivity in onCreate.
        unbinder.unbind();
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * 请求定位和存储权限
     */
    public void requestPermission() {
        // On API 23 and above permissions must be granted at runtime. Older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int storageResult = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Nothing is requested when location and storage are both already granted. Otherwise
            // one request with code 2 covers both.
            if (locationResult == PackageManager.PERMISSION_GRANTED && storageResult == PackageManager.PERMISSION_GRANTED)
                return;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_ACCESS_LOCATION);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_ACCESS_LOCATION) {
            // Looks only at grantResults[0], the location permission in the order requested. An
            // empty result array is also treated as refusal, and the activity finishes.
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
     * Each call returns a fresh empty HashMap.
     */
    public Map<String, String> getMap() {
        return new HashMap<>();
    }
}
