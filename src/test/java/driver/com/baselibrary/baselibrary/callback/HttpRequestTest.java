/*
 * Checks the three ways HttpRequest's helpers end in a JsonCallback, against a fresh in-process
 * server for each test. A good reply reaches onSuccess with its data parsed, a nonzero errorCode
 * reaches onError as MyException, and a port with nothing listening reaches onError as
 * ConnectException. The callbacks store into the fields, which the test polls with waitFor while
 * the main looper idles.
 */
package driver.com.baselibrary.baselibrary.callback;

import com.evtefen.Api;
import com.evtefen.TestSupport;
import com.evtefen.bean.BannerBean;
import com.lzy.okgo.model.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private Response<?> success;
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void successHandsOnTheParsedData() {
        Map<String, String> params = new HashMap<>();
        params.put("position", "1");
        HttpRequest.getRequets(Api.banner, params, new JsonCallback<YsdResponse<List<BannerBean>>>() {
            @Override
            public void onSuccess(Response<YsdResponse<List<BannerBean>>> response) {
                success = response;
            }
        });
        TestSupport.waitFor(() -> success != null);
        @SuppressWarnings("unchecked")
        List<BannerBean> banners = ((YsdResponse<List<BannerBean>>) success.body()).data;
        assertFalse(banners.isEmpty());
        assertTrue(banners.get(0).getIcon().startsWith("http"));
    }

    @Test
    public void errorCodeReachesOnErrorAsMyException() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "123");
        params.put("captcha", "0000");
        // The server turns down this login, so the reply carries an error code instead of data.
        HttpRequest.postRequest(Api.login, params, new JsonCallback<YsdResponse<Void>>() {
            @Override
            public void onError(Response<YsdResponse<Void>> response) {
                error = response.getException();
                // super.onError runs the default error handling, so the log check below also
                // covers anything it writes.
                super.onError(response);
            }
        });
        TestSupport.waitFor(() -> error != null);
        assertTrue(error instanceof MyException);
        assertTrue(((MyException) error).getCode() != 0);
        assertFalse(error.getMessage().isEmpty());
        // The form values, here the captcha, must not appear in any log line.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains("captcha="));
    }

    @Test
    public void refusedConnectionReachesOnErrorAsConnectException() throws Exception {
        int port;
        // Binding port 0 picks a free port and closing the socket frees it, so the request meets a
        // refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpRequest.getRequets("http://127.0.0.1:" + port + "/api/banner", Collections.<String, String>emptyMap(),
                new JsonCallback<YsdResponse<Void>>() {
                    @Override
                    public void onError(Response<YsdResponse<Void>> response) {
                        error = response.getException();
                    }
                });
        TestSupport.waitFor(() -> error != null);
        // The exact class is checked: the network error arrives as it is, not wrapped in
        // MyException.
        assertEquals(ConnectException.class, error.getClass());
    }
}
