/*
 * Keeps the attached view in mRootView from attachView until onDestroy clears it.
 */
package driver.com.baselibrary.baselibrary.base;

public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mRootView;

    @Override
    public void onDestroy() {
        // After this, getView returns null, as before attachView.
        mRootView = null;
    }

    @Override
    public void attachView(V mRootView) {
        this.mRootView = mRootView;
    }

    @Override
    public V getView() {
        return mRootView;
    }
}
