package driver.com.baselibrary.baselibrary.weight.topmessage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import driver.com.baselibrary.R;

/**
 * 顶部提示条: a coloured bar (success, error or warning) that slides in over the top of an
 * activity, below the status bar, stays for its duration and slides out again. Touches pass
 * through it to the screen.
 */
public class TopMessage extends LinearLayout {

    /** How long a message stays. */
    public enum DURATION {
        LONG(3500);

        final int millis;

        DURATION(int millis) {
            this.millis = millis;
        }
    }

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int WARNING = 2;

    private static final int ANIM_DURATION = 300;
    private boolean slidIn;

    public TopMessage(Context context, int type, String message) {
        super(context);
        setBackgroundColor(getResources().getColor(type == SUCCESS ? R.color.top_message_success
                : type == WARNING ? R.color.top_message_warning : R.color.top_message_error));
        int padding = dp(12);
        setPadding(dp(16), padding + BarUtil.getStatusBarHeight(context), dp(16), padding);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(view);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Puts the bar on top of the activity's window, in place of any bar still showing there.
     */
    public void show(Activity activity, DURATION duration) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof TopMessage) {
                decor.removeViewAt(i);
            }
        }
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, duration.millis);
    }

    /**
     * Slides the bar up and takes it off the window.
     */
    public void dismiss() {
        animate().translationY(-getHeight()).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(TopMessage.this);
                }
            }
        }).start();
    }

    // The first layout gives the height, so the slide-in starts from just above the window.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!slidIn && h > 0) {
            slidIn = true;
            setTranslationY(-h);
            animate().translationY(0).setDuration(ANIM_DURATION).start();
        }
    }
}
