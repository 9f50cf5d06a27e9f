/*
 * Turns an OkHttp response body into T for OkGo, picking the parser from a Class or Type given at
 * construction or, with neither, from the subclass's generic argument. String, JSONObject and
 * JSONArray targets are built straight from the body text; other classes and types go through
 * fastjson. A YsdResponse wrapper is checked after parsing: errorCode equal to SUCCESS returns it,
 * any other code is thrown as MyException through parseCode, which JsonCallback.onError reports.
 * The body is read once as a string and the response is closed after parsing.
 */
package driver.com.baselibrary.baselibrary.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // 从子类的泛型参数中获取类型
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz);
        }
        // YsdResponse<String> or List<X> is a ParameterizedType, a bare class such as String is a
        // Class, and any other Type kind is handed to fastjson as it is.
        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response, (Class<?>) type);
        else return parseType(response, type);
    }

    /** 解析普通类 */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        T data = null;
        String json = response.body().string();

        // The match is by exact class, so a subclass of these types is parsed by fastjson instead.
        if (rawType == String.class)
            data = (T) json;
        else if (rawType == JSONObject.class) {
            data = (T) new JSONObject(json);
        } else if (rawType == JSONArray.class) {
            data = (T) new JSONArray(json);
        } else data = (T) JSON.parseObject(json, rawType);
        response.close();
        return data;

    }

    /** 解析普通类型 */
    private T parseType(Response response, Type rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        T data = JSON.parseObject(body.string(), rawType);
        response.close();
        return data;
    }

    /**
     * 解析泛型
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        String json = response.body().string();
        Log.d("Response", json);
        //获取泛型类型
        Type rawType = type.getRawType();
        //泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];
        //判断是否是YsdResponse
        if (rawType != YsdResponse.class) {
            // Generic types other than YsdResponse, such as List<X>, are parsed whole with no
            // errorCode check.
            T data = JSON.parseObject(json, type);
            response.close();
            return data;
        } else {
            // YsdResponse<Void> carries no data, so only errorCode and message are read through
            // SimpleResponse and copied into a new YsdResponse.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = JSON.parseObject(json, SimpleResponse.class);
                response.close();
                if (simpleResponse.errorCode == YsdResponse.SUCCESS) {
                    return (T) simpleResponse.toYsdResponse();
                } else {
                    parseCode(simpleResponse.toYsdResponse());
                    return null;
                }
            } else {
                YsdResponse ysdResponse = JSON.parseObject(json, type);
                response.close();
                int code = ysdResponse.errorCode.intValue();
                // code is an int, so SUCCESS is unboxed and compared by value: errorCode 0 passes,
                // e.g. 401 goes to parseCode.
                if (code == YsdResponse.SUCCESS) {
                    return (T) ysdResponse;
                } else {
                    parseCode(ysdResponse);
                    return null;
                }
            }

        }
    }

    /** 统一解析code */
    public void parseCode(YsdResponse response) throws MyException {
        // This method always throws, carrying the server's errorCode and message, so a non-success
        // reply ends the conversion with that exception.
        MyException myException = new MyException();
        myException.setCode(response.errorCode);
        myException.setMessage(response.message);
        throw myException;
    }
}
