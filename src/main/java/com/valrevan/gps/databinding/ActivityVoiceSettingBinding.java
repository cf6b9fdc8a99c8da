/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout fragment container and a
 * NavigationView. inflate builds the view tree and hands its root to bind. bind looks each child
 * up by ID in a fixed order and stops at the first one missing. Only when both are found does it
 * build the binding around them.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * 语音设置界面 ViewBinding
 * 布局文件：activity_voice_setting.xml
 */
public final class ActivityVoiceSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityVoiceSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed to the inflater only for layout parameters, and attaching is a
        // separate step. Calling with attachToParent true and a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the failure path reports exactly the absent
        // view. For example, if the container is present but the navigation view is missing, the
        // message names the second ID.
        int id;
        id = R.id.X3;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            return missingId(rootView, id);
        }

        id = R.id.ht;
        NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
        if (viewNavigation == null) {
            return missingId(rootView, id);
        }

        return new ActivityVoiceSettingBinding((ConstraintLayout) rootView, fragmentContainer, viewNavigation);
    }

    /**
     * Declared to return the binding type so bind can write return missingId(...), but it always
     * throws. getResourceName yields the package-qualified name, and throws
     * Resources.NotFoundException for an ID the resources do not know.
     */
    private static ActivityVoiceSettingBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
