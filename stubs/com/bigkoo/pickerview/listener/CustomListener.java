// Stands in for Android-PickerView's CustomListener (com.bigkoo.pickerview), which no registry serves: told the view
// inflated from a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
