/*
 * Wraps a layout whose root is a single FrameLayout. That one view serves both as the root and as
 * the fragment container, so callers can place fragments straight into it. Both inflate overloads
 * hand the inflated view to bind, which checks it for null and casts it, with no child lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

/**
 * 语音服务界面 ViewBinding
 * 布局文件：activity_voice_service.xml
 */
public final class ActivityVoiceServiceBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityVoiceServiceBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceServiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build layout parameters. Attaching is done by addView
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_voice_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceServiceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the fragment container
        FrameLayout rootView_ = (FrameLayout) rootView;
        return new ActivityVoiceServiceBinding(rootView_, rootView_);
    }
}
