package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;

import static fi.iki.elonen.NanoHTTPD.Method.DELETE;
import static fi.iki.elonen.NanoHTTPD.Method.GET;
import static fi.iki.elonen.NanoHTTPD.Method.POST;

/**
 * Stand-in for the freight service's backend, which can't be had here: a small HTTP server on
 * NanoHTTPD that answers every path of com.evtefen.Api (HOST + "api/" + name) from its state in
 * memory (State, seeded from seed.json). JSON replies are the app's envelope
 * {errorCode, message, data} with HTTP 200: errorCode 0 success, 401 when an endpoint that needs
 * login gets no known "Authorization: Bearer token", other codes for business errors. The
 * agreement pages and messageinfo?id= are plain HTML; uploaded files are served back under files/.
 * Start it with start(port) (0 = a free port) or main (default port 8080).
 */
public class Server {

    private static final boolean PUB = false, LOGIN = true;
    private static final List<String> PAGES = Arrays.asList("registrationAgreement", "privacyAgreement", "serviceAgreement");

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final Method method;
        final boolean login;
        final String ok;
        final Handler handler;

        Route(Method method, boolean login, String ok, Handler handler) {
            this.method = method;
            this.login = login;
            this.ok = ok;
            this.handler = handler;
        }
    }

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Http http;

    private Server(int port, State state) {
        this.state = state;
        this.http = new Http(port);
        // account
        route(POST, PUB, "captcha", "验证码已发送", state::captcha);
        route(POST, PUB, "login", "登录成功", state::login);
        route(POST, PUB, "otherLogin", "登录成功", state::otherLogin);
        route(POST, PUB, "bindPhone", "绑定成功", state::bindPhone);
        route(GET, LOGIN, "userinfo", "ok", r -> state.userinfo(r.driver));
        route(POST, LOGIN, "otherLoginBind", "绑定成功", r -> state.otherLoginBind(r.driver, r));
        route(GET, LOGIN, "wechatUnbind", "解绑成功", r -> state.wechatUnbind(r.driver));
        route(POST, LOGIN, "changeName", "修改成功", r -> state.changeName(r.driver, r));
        route(POST, LOGIN, "changeMobile", "修改成功", r -> state.changeMobile(r.driver, r));
        route(POST, LOGIN, "changePortrait", "头像修改成功", r -> state.changePortrait(r.driver, r));
        route(POST, LOGIN, "feedback", "提交成功", r -> state.feedback(r.driver, r));
        // home
        route(GET, PUB, "banner", "ok", state::banner);
        route(GET, PUB, "nearbyListPage", "ok", state::nearbyListPage);
        route(GET, LOGIN, "configinfo", "ok", r -> state.configinfo(r.driver));
        route(GET, LOGIN, "getCloudToken", "ok", r -> state.getCloudToken(r.driver));
        route(GET, LOGIN, "statistics", "ok", r -> state.statistics(r.driver));
        route(POST, LOGIN, "orderTaking", "ok", r -> state.orderTaking(r.driver, r));
        route(GET, LOGIN, "newOrder", "ok", r -> state.newOrder(r.driver));
        route(POST, LOGIN, "appointment", "设置成功", r -> state.appointment(r.driver, r));
        route(POST, LOGIN, "snatch", "抢单成功", r -> state.snatch(r.driver, r));
        route(POST, LOGIN, "updateLocation", "ok", r -> state.updateLocation(r.driver, r));
        route(GET, LOGIN, "snatchLogs", "ok", r -> state.snatchLogs(r.driver, r));
        // orders
        route(GET, LOGIN, "getByPage", "ok", r -> state.getByPage(r.driver, r));
        route(GET, LOGIN, "orderinfo", "ok", r -> state.orderinfo(r.driver, r));
        route(POST, LOGIN, "arriveStart", "ok", r -> state.arriveStart(r.driver, r));
        route(POST, LOGIN, "cancel", "取消成功", r -> state.cancel(r.driver, r));
        route(POST, LOGIN, "completeLoading", "ok", r -> state.completeLoading(r.driver, r));
        route(POST, LOGIN, "changePointStatus", "ok", r -> state.changePointStatus(r.driver, r));
        route(POST, LOGIN, "changePointLoadStatus", "ok", r -> state.changePointLoadStatus(r.driver, r));
        route(POST, LOGIN, "goToEnd", "ok", r -> state.goToEnd(r.driver, r));
        route(POST, LOGIN, "arriveEnd", "ok", r -> state.arriveEnd(r.driver, r));
        route(POST, LOGIN, "completeUnloading", "ok", r -> state.completeUnloading(r.driver, r));
        route(GET, LOGIN, "costConfirmation", "ok", r -> state.costConfirmation(r.driver, r));
        route(POST, LOGIN, "modifyFee", "修改成功", r -> state.modifyFee(r.driver, r));
        route(GET, LOGIN, "toCharge", "ok", r -> state.toCharge(r.driver, r));
        route(POST, LOGIN, "forFree", "ok", r -> state.forFree(r.driver, r));
        route(POST, LOGIN, "upload", "上传成功", r -> state.upload(r.driver, r));
        // messages
        route(GET, LOGIN, "message_getByPage", "ok", r -> state.messageGetByPage(r.driver, r));
        route(GET, LOGIN, "setRead", "ok", r -> state.setRead(r.driver, r));
        route(DELETE, LOGIN, "deleteinfo", "删除成功", r -> state.deleteinfo(r.driver, r));
        // wallet
        route(GET, LOGIN, "walletinfo", "ok", r -> state.walletinfo(r.driver));
        route(GET, LOGIN, "walletgetByPage", "ok", r -> state.walletgetByPage(r.driver, r));
        route(GET, LOGIN, "monthlyIncome", "ok", r -> state.monthlyIncome(r.driver, r));
        route(POST, LOGIN, "cashWithdrawal", "申请提现成功", r -> state.cashWithdrawal(r.driver, r));
        route(POST, LOGIN, "bank", "绑定成功", r -> state.bank(r.driver, r));
        route(GET, LOGIN, "bankInfo", "ok", r -> state.bankInfo(r.driver));
        route(GET, LOGIN, "bankList", "ok", r -> state.bankList());
        route(GET, LOGIN, "deposit", "ok", r -> state.deposit(r.driver));
        route(POST, LOGIN, "payOrder", "ok", r -> state.prepay(r.driver, r));
        // joining and car
        route(GET, LOGIN, "treeList", "ok", r -> state.treeList());
        route(GET, LOGIN, "carType", "ok", r -> state.carType());
        route(GET, LOGIN, "carLength", "ok", state::carLength);
        route(POST, LOGIN, "carAlliance", "提交成功", r -> state.carAlliance(r.driver, r));
        route(POST, LOGIN, "noCarJoin", "提交成功", r -> state.noCarJoin(r.driver, r));
        route(POST, LOGIN, "changeCar", "提交成功", r -> state.changeCar(r.driver, r));
        route(GET, LOGIN, "usercar", "ok", r -> state.usercar(r.driver));
        // settings
        route(GET, PUB, "config", "ok", r -> state.config());
        route(GET, LOGIN, "share", "ok", r -> state.share(r.driver));
    }

    private void route(Method method, boolean login, String name, String ok, Handler handler) {
        routes.put(name, new Route(method, login, ok, handler));
    }

    /** Starts a server with a fresh seeded state on the port (0 = a free one). */
    public static Server start(int port) throws IOException {
        Server server = new Server(port, State.seeded());
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        server.state.base = server.url();
        return server;
    }

    public int port() {
        return http.getListeningPort();
    }

    /** The HOST setting for the app: "http://127.0.0.1:port/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** What shippers, customers and the operator do goes through here. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.url());
        Thread.currentThread().join();
    }

    private class Http extends NanoHTTPD {

        Http(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String uri = session.getUri();
            try {
                if (uri.startsWith("/files/")) return file(uri.substring("/files/".length()));
                String name = uri.startsWith("/api/") ? uri.substring("/api/".length()) : "";
                if (PAGES.contains(name)) {
                    synchronized (state) {
                        return html(state.page(name));
                    }
                }
                if (name.equals("messageinfo")) {
                    synchronized (state) {
                        List<String> id = session.getParameters().get("id");
                        String page = state.messagePage(id == null ? null : id.get(0));
                        return page == null ? notFound() : html(page);
                    }
                }
                Route route = routes.get(name);
                if (route == null) return notFound();
                if (route.method != session.getMethod()) {
                    return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, route.method + " only");
                }
                Req r = read(session);
                synchronized (state) {
                    r.driver = state.driverFor(token(session));
                    if (route.login && r.driver == null) return json(401, "身份验证失败，请重新登录", null);
                    return json(0, route.ok, route.handler.handle(r));
                }
            } catch (State.Fail f) {
                return json(f.code, f.getMessage(), null);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
            }
        }

        /** Parameters from the query string or the form body, and the file parts of a multipart body. */
        private Req read(IHTTPSession session) throws IOException, ResponseException {
            Req r = new Req();
            Map<String, String> temp = new HashMap<>();
            Map<String, String> headers = session.getHeaders();
            if (session.getMethod() == POST) {
                // OkHttp names no charset; the text parts of a multipart body are UTF-8
                String type = headers.get("content-type");
                if (type != null && !type.toLowerCase().contains("charset")) headers.put("content-type", type + "; charset=UTF-8");
                session.parseBody(temp);
            } else if (session.getMethod() == DELETE && headers.containsKey("content-length")) {
                // NanoHTTPD parses form bodies of POST only; deleteinfo sends its form in a DELETE body
                byte[] body = new byte[Integer.parseInt(headers.get("content-length").trim())];
                new DataInputStream(session.getInputStream()).readFully(body);
                for (Map.Entry<String, List<String>> e : decodeParameters(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                    if (!e.getValue().isEmpty()) r.params.put(e.getKey(), e.getValue().get(0));
                }
            }
            for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
                if (!e.getValue().isEmpty()) r.params.put(e.getKey(), e.getValue().get(0));
            }
            for (Map.Entry<String, String> e : temp.entrySet()) {
                if (e.getKey().equals("postData")) continue;
                Req.Upload u = new Req.Upload();
                u.name = r.params.remove(e.getKey());
                u.bytes = Files.readAllBytes(Paths.get(e.getValue()));
                // NanoHTTPD 2.3.1 numbers the second and later file parts (image1, portrait2...);
                // no part name the app uses ends in a digit
                r.files.put(e.getKey().replaceFirst("\\d+$", ""), u);
            }
            return r;
        }

        private String token(IHTTPSession session) {
            String auth = session.getHeaders().get("authorization");
            if (auth == null || !auth.trim().startsWith("Bearer")) return null;
            return auth.trim().substring("Bearer".length()).trim();
        }

        private Response json(int code, String message, Object data) {
            Map<String, Object> envelope = State.obj("errorCode", code, "message", message, "data", data);
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8",
                    JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue));
        }

        private Response html(String page) {
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", page);
        }

        private Response file(String name) {
            Req.Upload u;
            synchronized (state) {
                u = state.file(name);
            }
            if (u == null) return notFound();
            return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(name), new ByteArrayInputStream(u.bytes), u.bytes.length);
        }

        private Response notFound() {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
    }
}
