/*
 * Turns an OkHttp response into the value OkGo expects, choosing a decoding path from the target
 * type given at construction. A Class target goes to parseClassBody, a ParameterizedType to
 * parseParameterizedBody, and any other Type to parseTypeBody, each decoding with the shared Gson
 * from GsonHelper. For BaseResponse generics the parsed ret is checked, and a value other than 1
 * becomes an ApiException. JsonCallback creates a fresh instance for each conversion.
 */
package com.valrevan.gps.core.callback;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.stream.JsonReader;
import com.valrevan.gps.R;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.base.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseConverter<T> implements com.lzy.okgo.convert.Converter<T> {

    /**
     * Each constructor sets just one of these; convertResponse checks responseType first.
     */
    public Type responseType;
    public Class<T> responseClass;

    public ResponseConverter(Type type) {
        responseType = type;
    }

    public ResponseConverter(Class<T> type) {
        responseClass = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (responseType == null) {
            if (responseClass != null) return parseClassBody(response, responseClass);
            // Reached only when both fields are null; it reads T from a subclass's generic
            // superclass, so a plain instance, whose superclass is not parameterized, fails the
            // cast with ClassCastException.
            responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        //解析结果
        if (responseType instanceof ParameterizedType) {
            return parseParameterizedBody(response, (ParameterizedType) responseType);
        } else if (responseType instanceof Class) {
            // A raw BaseResponse class arrives here and so skips the ret check.
            return parseClassBody(response, (Class) responseType);
        } else {
            return parseTypeBody(response, responseType);
        }
    }

    public final T parseClassBody(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray targets read the whole body as text with body.string();
        // the JsonReader created above goes unused on these paths.
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            //noinspection unchecked
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            return (T) new JSONArray(body.string());
        } else {
            T t = GsonHelper.parseJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    public final T parseParameterizedBody(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();
        // Only the first type argument is examined, so for BaseResponse<List<X>> it is List<X>.
        Type typeArgument = type.getActualTypeArguments()[0];
        if (rawType != BaseResponse.class) {
            //以下代码是通过泛型解析实际参数,泛型必须传
            T t = GsonHelper.parseJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // BaseResponse<Void> is decoded as SimpleResponse, and its toLzyResponse result is
            // returned in place of T.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = GsonHelper.parseJson(jsonReader, SimpleResponse.class);
                response.close();
                //noinspection unchecked
                return (T) simpleResponse.toLzyResponse();
            } else {
                T t = GsonHelper.parseJson(jsonReader, type);
                // Closed before the check so that a thrown ApiException leaves no open response.
                response.close();
                BaseResponse baseResponse = (BaseResponse) t;
                int ret = ((BaseResponse) t).getRet();
                int code = ((BaseResponse) t).getCode();
                // Any ret other than 1 throws. Example: ret 0, code 5, msg "x" gives text built
                // from resource V4, "5", a comma, V4 again and "x". Code -102 instead ends with
                // resource Ki and leaves the server msg out of the text, though getMsg is still
                // stored in the exception.
                if (ret != 1) {
                    if (code == -102) {
                        throw new ApiException(StringUtils.getString(R.string.V4) + code +
                                "，"+ StringUtils.getString(R.string.V4) + "：" +
                                StringUtils.getString(R.string.Ki),
                                ret, code, baseResponse.getMsg()
                        );
                    } else {
                        throw new ApiException(StringUtils.getString(R.string.V4) + code +
                                "，" + StringUtils.getString(R.string.V4) + baseResponse.getMsg(),
                                ret, code, baseResponse.getMsg()
                        );
                    }
                }
                return t;
            }
        }
    }

    /**
     * Covers Types that are neither Class nor ParameterizedType, such as generic array types,
     * decoding straight through Gson with no ret check.
     */
    public final T parseTypeBody(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = GsonHelper.parseJson(jsonReader, type);
        response.close();
        return t;
    }

}
