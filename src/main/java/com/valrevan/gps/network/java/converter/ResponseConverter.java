package com.valrevan.gps.network.java.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the converter factory (a key of ConverterBase.createFactoryMap()) that decodes a method's
 * response; "default" means the ConverterBase's default key.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseConverter {
    String value() default "default";
}
