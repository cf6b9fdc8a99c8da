/*
 * Generic spinner adapter that only forwards the context; everything else comes from
 * AbstractSpinerAdapter.
 */
package com.valrevan.gps.adapter;

import android.content.Context;

/**
 * Spinner 适配器：每项显示其 toString()，行布局取自 AbstractSpinerAdapter.
 */
public class NormalSpinerAdapter<T> extends AbstractSpinerAdapter<T> {

    public NormalSpinerAdapter(Context context) {
        super(context);
    }
}
