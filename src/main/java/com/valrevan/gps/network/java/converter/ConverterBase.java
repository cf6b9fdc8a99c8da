/*
 * Abstract source of named Retrofit converter factories, plus the fallback key ConverterFactory
 * uses.
 */
package com.valrevan.gps.network.java.converter;

import java.util.LinkedHashMap;

import retrofit2.Converter;

public abstract class ConverterBase {

    public String getDefaultFactoryKey(){

        return "default";
    }


    public abstract LinkedHashMap<String,Converter.Factory> createFactoryMap();

}
