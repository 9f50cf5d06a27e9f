/*
 * Generic reply wrapper that fastjson fills from errorCode, message and data; JsonConvert returns
 * it only when errorCode equals SUCCESS (0) and otherwise throws a MyException with its code and
 * message.
 */
package driver.com.baselibrary.baselibrary.callback;

import java.io.Serializable;

/**
 * 定义数据结构
 */

public class YsdResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    /** success */
    public static final Integer SUCCESS = 0;
    /** error */
    public static final String ERROR = "ERROR";
    /** 参数异常 */
    public static final String PARAM_ERROR = "PARAM_ERROR";
    /** 没有登录 */
    public static final String NOLOGIN = "NOLOGIN";
    /** 没有权限 */
    public static final String NOAUTH = "NOAUTH";



    /**
     * Boxed, so a reply without errorCode leaves this null rather than 0.
     */
    public Integer errorCode;
    public String message;
    public T data;


    @Override
    public String toString() {
        return "YsdResponse{" +
                "\n\tcode=" + errorCode +
                "\n\tmsg='" + message + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
