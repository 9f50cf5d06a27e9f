package driver.com.baselibrary.baselibrary.base;

/**
 * Presenter contract: attach a view, return it, and release it on destroy.
 */
public interface IPresenter<T extends IView> {

    /**
     * 销毁view
     */
    void onDestroy();

    /**
     * view绑定presenter
     */
    void attachView(T view);

    /**
     * 获取view
     */
    T getView();

}
