package server;

import java.util.HashMap;
import java.util.Map;

/**
 * One request to the backend stand-in (see Server): its parameters (query string or body), its
 * uploaded file parts and the driver its token belongs to (null when none).
 */
public class Req {

    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public Driver driver;

    /** An uploaded file part. */
    public static class Upload {
        public String name;
        public byte[] bytes;
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? null : v.trim();
    }

    /** The parameter, or a business error with the given message when it is absent or empty. */
    public String need(String key, String message) {
        String v = str(key);
        if (v == null || v.isEmpty()) throw new State.Fail(1, message);
        return v;
    }

    public long id(String key) {
        try {
            return Long.parseLong(need(key, "缺少参数" + key));
        } catch (NumberFormatException e) {
            throw new State.Fail(1, "参数错误" + key);
        }
    }

    public int num(String key, int def) {
        String v = str(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new State.Fail(1, "参数错误" + key);
        }
    }

    public Upload file(String key) {
        return files.get(key);
    }
}
