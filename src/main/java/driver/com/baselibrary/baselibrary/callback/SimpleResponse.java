/*
 * Holds just errorCode and message so JsonConvert can parse YsdResponse<Void> replies and copy
 * them into a YsdResponse for either path.
 */
package driver.com.baselibrary.baselibrary.callback;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int errorCode;
    public String message;

    public YsdResponse toYsdResponse() {
        YsdResponse response = new YsdResponse();
        response.errorCode = this.errorCode;
        response.message = this.message;
        return response;
    }
}
