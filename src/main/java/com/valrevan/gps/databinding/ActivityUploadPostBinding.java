/*
 * Binds the post upload screen: two EditText fields, a publish button, a RecyclerView for selected
 * images, two text views and a navigation view. Inflation yields a root, and bind finds each child
 * by id and constructs the binding only if all of them are present. The field main is the root
 * itself, cast rather than looked up.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityUploadPostBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPublish;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    /**
     * This is the same object as rootView, assigned in bind from the cast root.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final NavigationView nvTitle;

    @NonNull
    public final RecyclerView rvSelectedImages;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTitleNum;

    /**
     * The constructor is private, so instances come only from bind, which guarantees that every
     * argument was found. main and rootView receive the same reference.
     */
    private ActivityUploadPostBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPublish,
            @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ConstraintLayout main,
            @NonNull NavigationView nvTitle, @NonNull RecyclerView rvSelectedImages,
            @NonNull TextView tvLocation, @NonNull TextView tvTitleNum) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.main = main;
        this.nvTitle = nvTitle;
        this.rvSelectedImages = rvSelectedImages;
        this.tvLocation = tvLocation;
        this.tvTitleNum = tvTitleNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_upload_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadPostBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out to the exception code after this block, and success returns
        // from within it.
        missingId: {
            id = R.id.btn_publish;
            Button btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.et_content;
            // Because this is declared as EditText, the view under et_content must be an EditText
            // or a subclass, or the implicit cast throws ClassCastException.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            // main is taken from the root without a lookup, so id is not changed and this step
            // cannot end in the missing-view error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.nv_title;
            NavigationView nvTitle = ViewBindings.findChildViewById(rootView, id);
            if (nvTitle == null) {
                break missingId;
            }

            id = R.id.rv_selected_images;
            RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedImages == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_title_num;
            TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNum == null) {
                break missingId;
            }

            return new ActivityUploadPostBinding((ConstraintLayout) rootView, btnPublish, etContent,
                    etTitle, main, nvTitle, rvSelectedImages, tvLocation, tvTitleNum);
        }
        // If et_title is missing, btn_publish and et_content were found first and id still equals
        // R.id.et_title, so its resource name is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
