// Stands in for the R8-renamed com.bumptech.glide.Glide (its static with(..)); hands on to Glide.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public class c {
    public static RequestManager z(Context context) {
        return Glide.with(context);
    }

    public static RequestManager A(View view) {
        return Glide.with(view);
    }
}
