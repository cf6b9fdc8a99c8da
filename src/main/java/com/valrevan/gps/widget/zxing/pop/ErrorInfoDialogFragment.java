/*
 * Shows a borderless dialog fragment whose icon and text view both report taps through one
 * callback interface. The host must call setOnWindowClickedListener to react, because the fragment
 * never dismisses itself on these taps and ignores them while no listener is set.
 */
package com.valrevan.gps.widget.zxing.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrevan.gps.R;

public class ErrorInfoDialogFragment extends DialogFragment implements View.OnClickListener {
    private OnWindowClickedListener onWindowClickedListener;

    public ErrorInfoDialogFragment() {
    }

    private void initView(View view) {
        ImageView findIt1 = (ImageView) view.findViewById(R.id.h5);
        TextView findIt2 = (TextView) view.findViewById(R.id.oa);
        findIt1.setOnClickListener(this);
        findIt2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both views share this handler, so a tap on either produces the same single onClicked
        // call.
        if (id == R.id.h5 || id == R.id.oa ) {
            if (this.onWindowClickedListener != null) {
                this.onWindowClickedListener.onClicked();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before any content is added.
        // getDialog() returns a dialog only when the fragment is shown as a dialog.
        this.getDialog().requestWindowFeature(1);
        Window window = this.getDialog().getWindow();
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.p4, group, false);
        this.initView(view);
        return view;
    }

    public void setOnWindowClickedListener(OnWindowClickedListener onWindowClickedListener) {
        this.onWindowClickedListener = onWindowClickedListener;
    }

    public interface OnWindowClickedListener {
        void onClicked();
    }
}
