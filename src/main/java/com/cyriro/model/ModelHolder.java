/*
 * Keeps the static model provider that AppConfig sets, plus a per-instance list of names that is
 * created lazily.
 */
package com.cyriro.model;

import java.util.ArrayList;
import java.util.List;

public class ModelHolder {

    public volatile List<String> names;
    public static Model provider;

    public static void setProvider(Model provider){
        ModelHolder.provider = provider;
    }

    /**
     * Uses double-checked creation: names is volatile so a fully built list is published. The lock
     * is on the class, so it is shared by every instance.
     */
    public List<String> getNames() {
        if (names == null) {
            synchronized (ModelHolder.class) {
                if (names == null) {
                    names = new ArrayList<>();
                }
            }
        }
        return names;
    }
}
