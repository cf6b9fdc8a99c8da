// Stands in for XPopup (com.lxj.xpopup), which no registry serves. Its Builder keeps the shrunk names the app calls:
// c(b) = dismiss on a tap outside the popup, b(b) = dismiss on the back key, a(popup) = take the popup (as custom).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a tap outside the popup dismisses it. */
        public Builder c(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Whether the back key dismisses the popup. */
        public Builder b(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Takes the popup to show, with this builder's options. */
        public BasePopupView a(BasePopupView popupView) {
            popupView.setDismissOptions(dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
