package driver.com.baselibrary.baselibrary.weight;

import android.app.Dialog;
import android.content.Context;

import driver.com.baselibrary.R;

/**
 * 加载中对话框: a modal spinner with a short text. A touch outside does not close it; the screen
 * dismisses it in hideLoading.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.base_loading_dialog);
        setContentView(R.layout.base_dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
