/*
 * Adapts a ConverterBase into one Retrofit converter factory. For a response type it rebuilds the
 * base's named factory map and takes its key from the method's ResponseConverter annotation. When
 * the annotation is absent or "default", it uses the base's default key instead, then delegates to
 * the factory under that key. Keys not in the map fall back to a scan in map order. On the
 * response path a null map or default key throws, and an empty map declines with null.
 */
package com.valrevan.gps.network.java.converter;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterFactory extends Converter.Factory {

    /**
     * Queried on every converter lookup; nothing it returns is cached here.
     */
    private final ConverterBase mConverterBase;

    /**
     * Private, so instances come from create; a null base is rejected here, so later lookups need
     * no null check on it.
     */
    private ConverterFactory(ConverterBase converterAdapter) {

        if (converterAdapter == null)
        {
            throw new NullPointerException("converterAdapter == null");
        }

        this.mConverterBase = converterAdapter;

    }

    public static ConverterFactory create(ConverterBase converterAdapter) {

        return new ConverterFactory(converterAdapter);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        final LinkedHashMap<String,Converter.Factory> factoryHashMap = mConverterBase.createFactoryMap();

        if (factoryHashMap == null)
        {
            throw new NullPointerException("createFactoryMap() return null");
        }

        final String factoryKey = mConverterBase.getDefaultFactoryKey();

        if (factoryKey == null)
        {
            throw new NullPointerException("getDefaultFactoryKey() return null");
        }

        // An empty map returns null, which makes Retrofit try the next converter factory
        // registered after this one.
        if (factoryHashMap.size() == 0){

            return null;
        }

        ResponseConverter responseConverterInAnnotation = null;

        // Only the first ResponseConverter annotation on the method counts.
        for (Annotation annotation : annotations){

            if (annotation instanceof ResponseConverter){

                responseConverterInAnnotation = (ResponseConverter) annotation;

                break;
            }
        }

        // 当定义了 ResponseConverter 注解，且不为 "default" 时，采用注解中指定的工厂

        final String matchKey = (null != responseConverterInAnnotation
                && !TextUtils.equals("default",responseConverterInAnnotation.value()))
                ? responseConverterInAnnotation.value() : factoryKey;

        // Example: savaGps carries ResponseConverter("JSON") while UqConverterBase registers only
        // "gson". matchKey is then "JSON", the lookup misses, and the fallback returns the Gson
        // converter. With no annotation, matchKey is "gson" and the direct branch runs.
        if (!factoryHashMap.containsKey(matchKey)){

            return anyResponseBodyConverter(factoryHashMap,type,annotations,retrofit);
        }else {

            // A null from the chosen factory is passed through, so Retrofit moves on to later
            // factories instead of trying others in this map.
            return factoryHashMap.get(matchKey).responseBodyConverter(type,annotations,retrofit);
        }
    }

    /**
     * Request bodies (the @Body maps of PosUrl) go to the first registered factory that takes the
     * type, as responses without a matching key do.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final LinkedHashMap<String, Converter.Factory> factoryHashMap = mConverterBase.createFactoryMap();
        // Unlike the response path, a null map yields null here instead of throwing, and neither
        // the default key nor annotations play any part.
        if (factoryHashMap == null) {
            return null;
        }
        for (Converter.Factory factory : factoryHashMap.values()) {
            final Converter<?, RequestBody> requestBodyConverter =
                    factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            if (null != requestBodyConverter) {
                return requestBodyConverter;
            }
        }
        return null;
    }

    /**
     * Declared for HashMap but given the LinkedHashMap from createFactoryMap, so values() follows
     * insertion order and the earliest registered factory that accepts the type wins.
     */
    private final Converter<ResponseBody, ?> anyResponseBodyConverter(HashMap<String, Converter.Factory> factoryHashMap,
                                                                      Type type,
                                                                      Annotation[] annotations,
                                                                      Retrofit retrofit)
    {
        final List<Converter.Factory> factoryList = new ArrayList<>(factoryHashMap.values());

        for (int i = 0; i < factoryList.size(); ++i) {

            final Converter<ResponseBody, ?> responseBodyConverter = factoryList.get(i).responseBodyConverter(type,annotations,retrofit);

            if (null != responseBodyConverter)
            {
                return responseBodyConverter;
            }
        }

        return null;
    }

}
