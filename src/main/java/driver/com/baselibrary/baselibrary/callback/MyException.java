package driver.com.baselibrary.baselibrary.callback;

/**
 * 服务器业务错误: the errorCode and message of a reply whose errorCode is not 0. JsonConvert throws
 * it, and JsonCallback.onError shows the message or, for code 401, opens the login screen.
 */
public class MyException extends Exception {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * The server's message, not the (empty) Throwable detail message.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
