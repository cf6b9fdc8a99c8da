package com.valrevan.gps.core.callback;

import com.lzy.okgo.callback.a;
import com.valrevan.gps.persistence.AppSession;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

// JsonCallback 类，继承自 [a<T>] 类，用于处理 JSON 格式的响应
public abstract class JsonCallback<T> extends a<T> {
    // Type 类型变量，表示响应的类型
    public Type responseType;
    // Class<T> 类型变量，表示响应的 Java 类
    public Class<T> responseClass;

    // 覆盖 [a] 方法，直接交给父类处理
    @Override
    public void a(com.lzy.okgo.model.d<T> response) {
        super.a(response);
    }

    // 覆盖 [d] 方法，在请求之前执行，添加了存储在 [AppSession] 中的访问令牌
    @Override
    public void d(com.lzy.okgo.request.base.d<T, ? extends com.lzy.okgo.request.base.d> request) {
        // The base setup runs first, then the account token is attached under the name "token" on
        // every request.
        super.d(request);
        //token 传递
        request.q("token", AppSession.getAccountToken());
    }

    // 覆盖 [e] 方法，将 [Response] 对象转换为指定类型的对象
    @Override
    public T e(Response response) throws Throwable {
        // 如果 responseType 为 null
        if (responseType == null) {
            // 如果 responseClass 不为 null
            if (null != responseClass) {
                // 使用 responseClass 创建 ResponseConverter2 实例，并转换响应
                com.lzy.okgo.convert.a<T> convert = new ResponseConverter2<>(responseClass);
                // A set responseClass takes precedence and responseType stays null.
                return convert.e(response);
            } else {
                // 获取响应的类型
                responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        // 使用 responseType 创建 ResponseConverter2 实例，并转换响应
        com.lzy.okgo.convert.a<T> convert = new ResponseConverter2<>(responseType);
        // Without a class, the type comes from the subclass's type argument and is cached in
        // responseType. The subclass must be declared with a concrete argument, such as new
        // JsonCallback<BaseResponse<Foo>>(){}, or the ParameterizedType cast fails.
        return convert.e(response);
    }
}
