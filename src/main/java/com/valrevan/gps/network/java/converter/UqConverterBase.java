/*
 * Registers one Gson-backed factory under "gson", also the default key, so every ConverterFactory
 * lookup, whatever key a method names, ends at this Gson instance.
 */
package com.valrevan.gps.network.java.converter;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class UqConverterBase extends ConverterBase {

    private Gson gson;

    public UqConverterBase(Gson gson){
        this.gson = gson;
    }

    @Override
    public String getDefaultFactoryKey() {
        return "gson";
    }



    @Override
    public LinkedHashMap<String, Converter.Factory> createFactoryMap() {

        // Double-brace initialization builds a new map on every call.
        return new LinkedHashMap<String, Converter.Factory>(){
            {
                put("gson",GsonConverterFactory.create(gson));
            }
        };
    }

}
