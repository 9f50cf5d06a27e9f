/*
 * Installs a process-wide uncaught-exception handler that writes the crash to a text file and then
 * passes the exception to the previous default handler. The file holds any paramsMap key=value
 * lines followed by the stack traces of the exception and its cause chain; it goes under ysd/log/
 * on mounted external storage, and its full path is saved in SharedPreferences under crashName
 * through SPUtils. init creates the single instance once, and readFileContentStr reads such a file
 * back as UTF-8 text.
 */
package driver.com.baselibrary.baselibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃捕获保存,捕获到崩溃时以文件形式将异常信息保存起来
 */

public class CrashSaver {

    public static CrashSaver crashSaver;
    private Context mContext;
    /** 系统默认的 UncaughtException 处理类 */
    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;
    /** 用于格式化日期,作为日志文件名的一部分 */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /** 写入日志开头的键值信息 */
    private Map<String, String> paramsMap = new HashMap<>();

    public CrashSaver(Context context) {
        // 设置默认的异常处理器,保存崩溃信息后交给原处理器
        mContext = context;
        // Captured before the replacement is set, so the saving handler can still forward the
        // crash to whichever handler was installed earlier.
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                saveCrashInfo2File(ex);
                mUncaughtExceptionHandler.uncaughtException(thread, ex);
            }
        });
    }

    /**
     * @param ex
     *
     * @return 返回文件名称
     */
    private String saveCrashInfo2File(Throwable ex) {
        // 写入键值信息
        StringBuffer appInfoSB = new StringBuffer();
        for (Map.Entry<String, String> stringStringEntry : paramsMap.entrySet()) {
            appInfoSB.append(stringStringEntry.getKey() + "=" + stringStringEntry.getValue() + "\n");
        }
        // 使用PrintWriter十分方便将异常信息写入StringWriter中,最后取出StringWriter的字符串形式
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        // Each cause in the chain is also printed as a full trace of its own, after the top-level
        // trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = info.toString();
        appInfoSB.append(result);

        try {
            long timestamp = System.currentTimeMillis();
            // The name joins local time and the millisecond timestamp, as
            // crash-yyyy-MM-dd-HH-mm-ss-millis.txt, so two crashes within one second still get
            // distinct names.
            String fileName = "crash-" + format.format(new Date()) + "-" + timestamp + ".txt";
            // Without mounted external storage nothing is written and no path is saved, yet the
            // file name is still returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path =
                        Environment.getExternalStorageDirectory() + "/ysd/log/";
                File dir = new File(path);
                if (!dir.exists()) dir.mkdirs();
                try (FileOutputStream stream = new FileOutputStream(path + fileName)) {
                    stream.write(appInfoSB.toString().getBytes());
                }
                SPUtils.SPutString(mContext,"crashName",path+fileName);
            }
            return fileName;
        } catch (Exception e) {
            return null;
        }
    }

    public static void init(Context context) {
        // Only the first call installs the handler; later calls, even with another context, change
        // nothing.
        if (crashSaver == null) crashSaver = new CrashSaver(context);
    }



    /**
     * @param path 地址
     *
     * @return string转换
     */
    public static String readFileContentStr(String path) {
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(path));
            try {
                long fileSize = new File(path).length();
                // The check protects the int cast of the array size; a file over Integer.MAX_VALUE
                // bytes throws an IOException that is caught below, as is a missing file, and both
                // return null.
                if (fileSize > Integer.MAX_VALUE) {
                    throw new IOException("File " + path + " too large, was " + fileSize + " bytes.");
                }
                byte[] bytes = new byte[(int)fileSize];
                in.readFully(bytes);
                // 兼容多语言
                return new String(bytes, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException ignored) {
            return null;
        }
    }
}
