package driver.com.baselibrary.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 常用工具
 */
public class Utils {

    /**
     * 拨打电话: opens the dialer with the number filled in (ACTION_DIAL needs no call permission).
     */
    public static void call(String tel, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 最近 n 个月: the current month and the n-1 before it, newest first, as "yyyy-MM". The text
     * is shown and also sent as the "date" parameter.
     */
    public static String[] getTime(int n) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String[] times = new String[n];
        for (int i = 0; i < n; i++) {
            times[i] = format.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
        }
        return times;
    }

    /**
     * 通知是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
