package com.valrevan.gps.core.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.valrevan.gps.persistence.AppSession;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

// JsonCallback 类，继承自 [AbsCallback<T>] 类，用于处理 JSON 格式的响应
public abstract class JsonCallback<T> extends AbsCallback<T> {
    // Type 类型变量，表示响应的类型
    public Type responseType;
    // Class<T> 类型变量，表示响应的 Java 类
    public Class<T> responseClass;

    // 覆盖 [onError] 方法，直接交给父类处理
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }

    // 覆盖 [onStart] 方法，在请求之前执行，添加了存储在 [AppSession] 中的访问令牌
    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        // The base setup runs first, then the account token is attached under the name "token" on
        // every request.
        super.onStart(request);
        //token 传递
        request.headers("token", AppSession.getAccountToken());
    }

    // 覆盖 [convertResponse] 方法，将 [Response] 对象转换为指定类型的对象
    @Override
    public T convertResponse(Response response) throws Throwable {
        // 如果 responseType 为 null
        if (responseType == null) {
            // 如果 responseClass 不为 null
            if (null != responseClass) {
                // 使用 responseClass 创建 ResponseConverter 实例，并转换响应
                com.lzy.okgo.convert.Converter<T> convert = new ResponseConverter<>(responseClass);
                // A set responseClass takes precedence and responseType stays null.
                return convert.convertResponse(response);
            } else {
                // 获取响应的类型
                responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        // 使用 responseType 创建 ResponseConverter 实例，并转换响应
        com.lzy.okgo.convert.Converter<T> convert = new ResponseConverter<>(responseType);
        // Without a class, the type comes from the subclass's type argument and is cached in
        // responseType. The subclass must be declared with a concrete argument, such as new
        // JsonCallback<BaseResponse<Foo>>(){}, or the ParameterizedType cast fails.
        return convert.convertResponse(response);
    }
}
