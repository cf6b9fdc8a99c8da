/*
 * Shows a reverse-geocoded address for a pair of coordinates. Each setter may put a placeholder
 * string in place, then calls PosClient.geo with the session's device id and writes the returned
 * address, or a failure string, into the text. The constructors chain into autoBindLifecycle,
 * which registers the view as a lifecycle observer on the fragment whose view holds it, or else on
 * the context when that is a LifecycleOwner. setAddressPointNew keeps the last resolved
 * coordinates in the view tag, so a repeat call with the same points sends no request.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppSession;

import java.util.List;

public class AddressTextView extends AppCompatTextView implements LifecycleObserver {
    public AddressTextView(Context context) {
        this(context, null);
    }

    public AddressTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        autoBindLifecycle(context);
    }

    /**
     * Searches the host activity's fragments for one whose view resolves this view's id back to
     * this exact instance, so that fragment's lifecycle drives the observer instead of the
     * activity's. The identity check matters when the same id appears in several fragments. An
     * AppCompatActivity with no fragments returns at once without registering anywhere. One that
     * has fragments but no match falls through to the LifecycleOwner branch.
     */
    private void autoBindLifecycle(Context context) {
        if (context instanceof AppCompatActivity) {
            List<Fragment> fragments = ((AppCompatActivity) context).getSupportFragmentManager().getFragments();
            if (fragments == null || fragments.size() <= 0) {
                return;
            }
            for (Fragment fragment : fragments) {
                View view = fragment.getView();
                if (view != null && view.findViewById(getId()) == this) {
                    fragment.getLifecycle().addObserver(this);
                    return;
                }
            }
        }
        // Reached for a context that is not an AppCompatActivity, or when no fragment matched; a
        // context that is not a LifecycleOwner leaves the view unregistered.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    /**
     * The placeholder is shown only when the view is empty, so an address already on screen stays
     * visible while a new one is fetched. If any coordinate is null, the method stops after that
     * step and keeps the current text. The request uses the fixed type 106 and passes false for
     * the flag argument.
     */
    public void setAddressPoint(Double currentPointLat, Double currentPointLng, Double historyPointLat, Double historyPointLng) {
        if (StringUtils.isEmpty(getText().toString())) {
            setText(R.string.A7);
        }

        if (currentPointLat == null ||
                currentPointLng == null ||
                historyPointLat == null ||
                historyPointLng == null)
            return;

        PosClient.geo(currentPointLat, currentPointLng, historyPointLat, historyPointLng, AppSession.Companion.getPreferenceDeviceId(), 106, false, new PosClient.OnGEOListener() {
            @Override
            public void onFail() {
                setText(R.string.B9);
            }

            @Override
            public void onSuccess(String address) {
                setText(address);
            }
        });
    }


    /**
     * Unlike the four-argument form, the coordinates are not null-checked here, the caller chooses
     * the type, and the flag passed to geo is true.
     */
    public void setAddressPoint(Double lat1, Double lng1, Double lat2, Double lng2, int type) {
        if (StringUtils.isEmpty(getText().toString()))
            setText(R.string.A7);
        PosClient.geo(lat1, lng1, lat2, lng2, AppSession.Companion.getPreferenceDeviceId(), type, true, new PosClient.OnGEOListener() {
            @Override
            public void onFail() {
                setText(R.string.B9);
            }

            @Override
            public void onSuccess(String address) {
                setText(address);
            }
        });
    }


    /**
     * The request is skipped when the tag equals the four values concatenated. For example, 1.5,
     * 2.0, 3.0 and 4.0 give "1.52.03.04.0", and a null value is appended as "null". The tag is set
     * only on success, so the same points are requested again after a failure. No placeholder is
     * written first. item must be non-null, because the success callback stores the address in its
     * areaName.
     */
    public void setAddressPointNew(Double currentPointLat, Double currentPointLng, Double historyPointLat, Double historyPointLng, int type, FenceManager item) {
        // The tag holds the points of the address already shown, so the same lookup is not repeated
        StringBuilder mark = new StringBuilder().append(currentPointLat).append(currentPointLng).append(historyPointLat).append(historyPointLng);
        Object o = getTag();
        if (o != null && o instanceof String && ((String) o).equals(mark.toString())) {
            return;
        }
        PosClient.geo(currentPointLat, currentPointLng, historyPointLat, historyPointLng, AppSession.Companion.getPreferenceDeviceId(), type, false, new PosClient.OnGEOListener() {
            @Override
            public void onFail() {
                setText(R.string.B9);
            }

            @Override
            public void onSuccess(String address) {
                setText(address);
                item.areaName = address;
                setTag(mark.toString());
            }
        });

    }


    /**
     * Always resets the text to the placeholder first. Once the view's text is updated, the
     * outcome is forwarded to onGEOListener when one is given, so the caller can also react to the
     * address.
     */
    public void setAddressPoint(Double currentPointLat, Double currentPointLng, Double historyPointLat, Double historyPointLng, int type, PosClient.OnGEOListener onGEOListener) {
        setText(R.string.A7);

        PosClient.geo(currentPointLat, currentPointLng, historyPointLat, historyPointLng, AppSession.Companion.getPreferenceDeviceId(), type, false, new PosClient.OnGEOListener() {
            @Override
            public void onFail() {
                setText(R.string.B9);
                if (onGEOListener != null) {
                    onGEOListener.onFail();
                }
            }

            @Override
            public void onSuccess(String address) {
                setText(address);
                if (onGEOListener != null) {
                    onGEOListener.onSuccess(address);
                }
            }
        });
    }
}
