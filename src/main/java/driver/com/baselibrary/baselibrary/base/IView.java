/*
 * View side of MVP: loading state, success and error messages, and the host Activity.
 */
package driver.com.baselibrary.baselibrary.base;

import android.app.Activity;

/**
 * MVP中的View层接口
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showSuccessInfo(String msg);

    void showErrorInfo(String msg);

    Activity getMyContext();

}
