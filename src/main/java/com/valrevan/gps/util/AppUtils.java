/*
 * Static helpers used across the app: device status checks on the current device held in
 * AppSession, unit conversion and distance formatting, clipboard invite parsing, the home popup
 * queue, image loading, toasts, pickers and permission lists. Most methods keep no state of their
 * own; they read the current device, pop queue and preferences from AppSession and
 * PreferenceStore. The only state this class holds is cachedAddress and lastLatLng, which
 * reverseGeocode uses as a one-entry address cache. The domestic flag in preferences steers
 * several paths: the currency symbol, kilometre units, service validity and whether popup types 3
 * to 6 are shown. Many helpers catch exceptions and return a neutral default such as "0", "",
 * false, true or null instead of throwing.
 */
package com.valrevan.gps.util;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.paypal.android.corepayments.CoreConfig;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.ExtrasBean;
import com.valrevan.gps.bean.FeatureItem;
import com.valrevan.gps.bean.HomePopData;
import com.valrevan.gps.bean.PetListItem;
import com.valrevan.gps.bean.WifiData;
import com.valrevan.gps.constant.PayConstants;
import com.valrevan.gps.databinding.ViewToastBinding;
import com.valrevan.gps.listener.AddressListener;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.home.DialogDeviceAdjust;
import com.valrevan.gps.module.home.DialogDeviceExpired;
import com.valrevan.gps.module.home.DialogDeviceOutStock;
import com.valrevan.gps.module.home.DialogDeviceTradeFailed;
import com.valrevan.gps.module.home.DialogForceUpdate;
import com.valrevan.gps.module.home.DialogSystemNotice;
import com.valrevan.gps.module.home.DialogVersion;
import com.valrevan.gps.module.mine.AcceptInviteActivity;
import com.valrevan.gps.module.mine.TrackerPlanActivity;
import com.valrevan.gps.module.splash.SplashActivity;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppSession;
import com.valrevan.gps.persistence.PreferenceStore;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shared utility class — device helpers, network checks, signals.
 */
public final class AppUtils {

    /**
     * Shared by formatFeet; the "#.0" pattern always prints one fractional digit, so 1.5 prints as
     * "1.5" and 2 as "2.0".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.0");

    /**
     * One-entry address cache paired with lastLatLng: reverseGeocode returns it without a request
     * when handed the same LatLng object again, and writes it on every geocode reply, success or
     * failure.
     */
    public static String cachedAddress = "";
    /**
     * Compared by reference in reverseGeocode and set before the request is sent, so a repeat call
     * made while a request is still in flight gets whatever address was cached before.
     */
    public static LatLng lastLatLng;

    /**
     * Coordinate class for location data.
     */
    public static class Coordinate {
        /**
         * Immutable latitude/longitude pair in degrees; getLastKnownLocation builds it from an
         * android Location.
         */
        public final double latitude;
        public final double longitude;

        public Coordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Location callback interface.
     */
    public interface LocationCallback2 {
        /**
         * Receives the result of getLastKnownLocation on the caller's thread, with onLocation for
         * a fix and onError carrying a readable reason otherwise.
         */
        void onLocation(Coordinate coordinate);

        void onError(String error);
    }

    /**
     * Date picker callback interface.
     */
    public interface OnDateSelectedListener {
        /**
         * Gets the picked date already formatted by showDatePicker as MM/DD/YYYY with zero
         * padding.
         */
        void onDateSelected(String date);
    }

    /**
     * Time picker callback interface.
     */
    public interface OnTimeSelectedListener {
        /**
         * Gets the picked time as 24-hour HH:mm, whatever mode the dialog displayed.
         */
        void onTimeSelected(String time);
    }

    /**
     * Input filter for limiting text length.
     */
    public static class LengthInputFilter implements InputFilter {
        /**
         * Upper bound on the field's total length after an edit, counted in UTF-16 chars, so a
         * character outside the basic plane uses two.
         */
        public final int maxLength;

        public LengthInputFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   android.text.Spanned dest, int dstart, int dend) {
            // Room left for new text: the limit minus what stays of dest once the replaced range
            // dstart..dend is removed. Example: limit 10, dest of 8 chars, typing 3 chars at the
            // end (dstart = dend = 8) gives keep = 2.
            int keep = maxLength - (dest.length() - (dend - dstart));

            // No room at all: the whole insertion is rejected and the user is told the limit
            // through the u7 toast.
            if (keep <= 0) {
                showCustomToast(StringUtils.getString(R.string.u7, maxLength));
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source unchanged.
                return null;
            } else {
                // Partial fit: only the first keep chars go in; in the example above "xyz" is cut
                // to "xy" and no toast is shown.
                int endIndex = start + keep;
                // If the cut would end on a high surrogate it is dropped too, so a surrogate pair
                // is never split; when that leaves nothing, the insertion is rejected.
                if (Character.isHighSurrogate(source.charAt(endIndex - 1))) {
                    --endIndex;
                    if (endIndex == start) {
                        return "";
                    }
                }
                return source.subSequence(start, endIndex);
            }
        }
    }

    /**
     * 取得本地IP地址
     */
    public static String getLocalIpAddress() {
        // Walks interfaces that are up, not loopback and not virtual, and returns the first IPv4
        // address found as dotted text; IPv6 addresses are skipped. Returns "" when none exists or
        // enumeration throws SocketException.
        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (interfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = interfaceEnumeration.nextElement();
                if (!networkInterface.isLoopback() && !networkInterface.isVirtual() && networkInterface.isUp()) {
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 检测邀请
     */
    public static void scheduleInviteDetection(View anchor) {
        // The check runs 210 ms later on the view's handler; a null view means nothing is
        // scheduled.
        if (anchor == null) return;
        anchor.postDelayed(() -> {
            // Only a logged-in user (non-empty token) is checked, and only while the top activity
            // is live, focused and not the splash screen; focus matters because Android 10 and
            // later only lets a focused app read the clipboard.
            String token = PreferenceStore.INSTANCE.getString("account_token");
            if (!StringUtils.isEmpty(token)) {
                final Activity activity = ActivityUtils.getTopActivity();
                if (activity != null
                        && !activity.isFinishing()
                        && activity.hasWindowFocus()) {
                    if (!(activity instanceof SplashActivity)) {
                        // 检查邀请信息
                        ExtrasBean dto = getInviteExtras();
                        Log.e("inviteMessage", "detectionInvite:" + dto);
                        if (dto != null) {
                            Intent it = new Intent(activity, AcceptInviteActivity.class);
                            it.putExtra("code", dto.code);
                            activity.startActivity(it);
                        }
                        ExtrasBean dto1 = getTrackerPlanExtras();
                        if (dto1 != null) {
                            Intent it = new Intent(activity, TrackerPlanActivity.class);
                            activity.startActivity(it);
                        }
                    }
                }
            }
        }, 210);
    }

    /**
     * Returns the clipboard payload only when the text has the form invitecode^{json}$ with type 3
     * and a non-empty code; every other case, including an empty clipboard or a clipboard read
     * that throws, gives null.
     */
    public static ExtrasBean getInviteExtras() {
        String clipText;
        try {
            clipText = com.blankj.utilcode.util.ClipboardUtils.getText().toString();
        } catch (Exception e) {
            return null;
        }
        Log.e("inviteMessage", "clipText length: " + clipText.length());
        // lastIndexOf("$") > 0 only needs a "$" somewhere after the first char, not necessarily at
        // the end.
        if (!TextUtils.isEmpty(clipText) && clipText.startsWith("invitecode^") && clipText.lastIndexOf("$") > 0) {
            // Every "invitecode^" and every "$" in the text is removed before parsing. Example:
            // invitecode^{"type":3,"code":"AB12"}$ becomes {"type":3,"code":"AB12"}, which is
            // returned.
            String json = clipText.replace("invitecode^", "").replace("$", "");
            try {
                ExtrasBean bean = GsonUtils.fromJson(json, ExtrasBean.class);
                if (bean == null) {
                    return null;
                }
                if (3 == bean.type && !StringUtils.isEmpty(bean.code)) {
                    return bean;
                }
            } catch (Exception e) {
                // Malformed JSON lands here and the method falls through to null.
                LogUtils.e(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Same clipboard format and parsing as getInviteExtras, but accepts type 4 and does not
     * require a code.
     */
    public static ExtrasBean getTrackerPlanExtras() {
        String clipText;
        try {
            clipText = com.blankj.utilcode.util.ClipboardUtils.getText().toString();
        } catch (Exception e) {
            return null;
        }
        if (!TextUtils.isEmpty(clipText) && clipText.startsWith("invitecode^") && clipText.lastIndexOf("$") > 0) {
            String json = clipText.replace("invitecode^", "").replace("$", "");
            try {
                ExtrasBean bean = GsonUtils.fromJson(json, ExtrasBean.class);
                if (bean == null) {
                    return null;
                }
                if (4 == bean.type) {
                    return bean;
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Builds a fresh list of five fixed entries (icon, title and description resources) on each
     * call, so callers may change it freely.
     */
    public static ArrayList<FeatureItem> getFeatureItems() {
        ArrayList<FeatureItem> featureItems = new ArrayList<>();
        featureItems.add(new FeatureItem(R.drawable.v9, R.string.i3, R.string.ge));
        featureItems.add(new FeatureItem(R.drawable.t9, R.string.ce, R.string.P4));
        featureItems.add(new FeatureItem(R.drawable.z9, R.string.W5, R.string.Oi));
        featureItems.add(new FeatureItem(R.drawable.w9, R.string.j3, R.string.K8));
        featureItems.add(new FeatureItem(R.drawable.r9, R.string.be, R.string.Jg));
        return featureItems;
    }

    /**
     * True only when the current device reports online (1), has service status 1, has a non-empty
     * activation time and is not expired (0); no current device or no status gives false.
     */
    public static boolean isDeviceActiveOnline() {
        Device device = AppSession.Companion.getCurrentDevice();
        if (device == null) return false;
        DeviceStatus ds = device.getCarStatusVo();
        if (ds == null) return false;
        return ds.getOnline() == 1
                && device.getServiceStatus() == 1
                && !TextUtils.isEmpty(device.getActiveTime())
                && device.getExpired() == 0;
    }

    /**
     * Unlike isDeviceActiveOnline this looks only at the reported online flag, not at service or
     * expiry.
     */
    public static boolean isDeviceOnline(Device device) {
        if (device == null) return false;
        DeviceStatus ds = device.getCarStatusVo();
        if (ds == null) return false;
        return ds.getOnline() == 1;
    }

    /**
     * Not simply the negation of isDeviceOnline: a missing device or status counts as offline, and
     * an online value other than 0 or 1 is neither online nor offline.
     */
    public static boolean isDeviceOffline(Device device) {
        if (device == null) return true;
        DeviceStatus ds = device.getCarStatusVo();
        if (ds == null) return true;
        return ds.getOnline() == 0;
    }

    /**
     * The service part of isDeviceActiveOnline without the online check.
     */
    public static boolean hasActiveService() {
        Device device = AppSession.Companion.getCurrentDevice();
        if (device == null) return false;
        return device.getServiceStatus() == 1 &&
                device.getExpired() == 0
                && !TextUtils.isEmpty(device.getActiveTime());
    }

    /**
     * Matches the cached version against five listed values; isSpecialModelExt accepts all of
     * these plus 194 and 340.
     */
    public static boolean isSpecialModel() {
        int version = AppSession.Companion.getCacheVersion();
        return version == 378 || version == 402 || version == 408 || version == 341 || version == 425;
    }

    public static boolean isSpecialModelExt() {
        int cacheVersion = AppSession.Companion.getCacheVersion();
        return cacheVersion == 194 || cacheVersion == 340 || cacheVersion == 341 || cacheVersion == 378 || cacheVersion == 402 || cacheVersion == 408 || cacheVersion == 425;
    }

    public static int getDomesticFlag() {
        // -1 when the flag was never stored; isDomestic treats anything but 1, including -1, as
        // not domestic.
        return PreferenceStore.INSTANCE.getInt("is_domestic", -1);
    }

    public static boolean isDomestic() {
        return 1 == getDomesticFlag();
    }

    /**
     * 是否展示功能
     */
    public static boolean isFeatureEnabled() {
        // Hard-wired off, so any path gated by it stays hidden whatever the data.
        return false;
    }

    /**
     * The ¥ sign (U+00A5) for domestic users, the dollar sign for everyone else.
     */
    public static String getCurrencySymbol() {
        if (isDomestic()) {
            return "\u00a5";
        }
        return "$";
    }

    /**
     * Maps window types "3" to "6" to their dialogs and shows one; the whole HomePopData goes to
     * the dialog as JSON. A null or any other type returns false so the caller can drop the entry.
     */
    public static boolean showPopupDialog(FragmentManager fm, HomePopData data) {
        if (data.windowType == null) return false;
        String windowType = data.windowType;
        String json = GsonUtils.toJson(data);
        switch (windowType) {
            case "3":
                DialogDeviceExpired.newInstance(json).show(fm, "DialogDeviceExpired");
                return true;
            case "4":
                // 价格调整弹窗
                DialogDeviceAdjust.newInstance(json).show(fm, "DialogDeviceAdjust");
                return true;
            case "5":
                // 缺货弹窗
                DialogDeviceOutStock.createInstance(json).show(fm, "DialogDeviceOutStock");
                return true;
            case "6":
                // 交易异常弹窗
                DialogDeviceTradeFailed.newInstance(json).show(fm, "DialogDeviceTradeFailed");
                return true;
        }
        return false;
    }

    /**
     * Shows the next pending home popup from the queue.
     */
    public static void showHomePopups(FragmentActivity activity) {
        // Shows at most one popup per call and then returns; a later call moves on to the next
        // entry.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Showing a DialogFragment after the state is saved throws IllegalStateException, so the
        // method leaves the queue for a later call instead.
        if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
            return;
        }
        try {
            Queue<HomePopData> queue = AppSession.Companion.getPopQueue();
            // Entries that cannot be shown are polled and the loop goes on, so one call can
            // discard several entries before showing one.
            while (!com.blankj.utilcode.util.CollectionUtils.isEmpty(queue)) {
                HomePopData data = queue.peek();
                if (data == null) {
                    queue.poll();
                    continue;
                }
                String windowType = data.windowType;
                LogUtils.e("windowType--->" + windowType);
                // Type 9 is polled before its dialog shows; one without an image URL is simply
                // dropped.
                if ("9".equals(windowType)) {
                    if (TextUtils.isEmpty(data.imgUrl)) {
                        queue.poll();
                        continue;
                    }
                    queue.poll();
                    DialogSystemNotice.newInstance(data.imgUrl).show(fragmentManager, "HomePopSystemNotice");
                    return;
                }
                // Type 8 clears the whole queue, so no other popup follows a version dialog;
                // without update data it is just dropped.
                if ("8".equals(windowType)) {
                    if (data.updateAppVersionVO == null) {
                        queue.poll();
                        continue;
                    }
                    queue.clear();
                    DialogVersion.newInstance(data.updateAppVersionVO).show(fragmentManager, "DialogVersion");
                    return;
                }
                // Type 7 is never polled: it blocks every later entry and each later call stops
                // here. The tag lookup keeps a second force-update dialog from stacking on the
                // first.
                if ("7".equals(windowType)) {
                    // 强制更新弹窗保留在队列中
                    if (fragmentManager.findFragmentByTag("DialogForceUpdate") == null) {
                        new DialogForceUpdate().show(fragmentManager, "DialogForceUpdate");
                    }
                    return;
                }
                // Types 3 to 6 show only for non-domestic users; for domestic users, or an unknown
                // type, the entry is dropped by the poll below.
                if (!isDomestic() && showPopupDialog(fragmentManager, data)) {
                    queue.poll();
                    return;
                }
                queue.poll();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * new BigDecimal(num) takes the exact binary value, so a double stored just below a half
     * rounds down: 2.675 with 2 places gives 2.67, while 2.5 with 0 places gives 3.0.
     */
    public static double roundDouble(double num, int decimalPlaces) {
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Also written by reverseGeocode's callbacks, with no locking; the last writer wins.
     */
    public static void setCachedAddress(String cachedAddress) {
        AppUtils.cachedAddress = cachedAddress;
    }

    public static String getCachedAddress() {
        return cachedAddress;
    }

    /**
     * The user's membership, as the device list last reported it: true when one of the account's
     * own devices has an active membership (AppSession, set by loadDevices).
     */
    public static boolean isPremiumUser() {
        // Returns AppSession's isSoundEnabled flag as it stands, with no further check.
        return AppSession.Companion.isSoundEnabled();
    }

    /**
     * True for service status 1 alone; expiry and activation time are ignored here, unlike
     * hasActiveService.
     */
    public static boolean isServiceActive() {
        try {
            Device currentDevice = AppSession.Companion.getCurrentDevice();
            if (currentDevice == null) return false;
            return 1 == currentDevice.getServiceStatus();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return false;
    }

    /**
     * Builds a LatLng from the device status with the corrected pair (latc, lonc) first and the
     * raw pair (lat, lon) second, used when either pair is non-zero. Every path returns a value,
     * never null.
     */
    public static LatLng getDeviceLatLng(Device device) {
        LatLng latLng = null;
        if (device != null
                && device.getCarStatusVo() != null) {
            // A pair counts as missing only when both coordinates are exactly 0.
            boolean hasWgLocation = device.getCarStatusVo().getLat() != 0 || device.getCarStatusVo().getLon() != 0;
            // 是否修正坐标
            boolean isFix = device.getCarStatusVo().getLatc() != 0 || device.getCarStatusVo().getLonc() != 0;

            if (hasWgLocation || isFix) {
                latLng = new LatLng(device.getCarStatusVo().getLatc(), device.getCarStatusVo().getLonc(),
                        device.getCarStatusVo().getLat(), device.getCarStatusVo().getLon());
            } else {
                // No usable position: a fixed point picked by the current locale is returned, with
                // the same pair as corrected and raw. Locale.equals needs an exact match, e.g.
                // zh_CN for CHINA and a bare "de" for GERMAN; anything unmatched gets the last
                // fallback.
                if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.CHINA)) {
                    return new LatLng(39.9032, 116.3975, 39.9032, 116.3975);
                }
                if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.GERMAN)) {
                    return new LatLng(52.3731, 4.8913, 52.3731, 4.8913);
                }
                if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.FRENCH)) {
                    return new LatLng(48.8584, 2.2945, 48.8584, 2.2945);
                }
                if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.ITALY)) {
                    return new LatLng(41.8955, 12.4823, 41.8955, 12.4823);
                }
                return new LatLng(40.6892, -74.0445, 40.6892, -74.0445);
            }
        } else {
            // Same locale fallback as above, for a null device or a device without status.
            if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.CHINA)) {
                return new LatLng(39.9032, 116.3975, 39.9032, 116.3975);
            }
            if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.GERMAN)) {
                return new LatLng(52.3731, 4.8913, 52.3731, 4.8913);
            }
            if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.FRENCH)) {
                return new LatLng(48.8584, 2.2945, 48.8584, 2.2945);
            }
            if (LocaleUtils.INSTANCE.getCurrentLocale().equals(Locale.ITALY)) {
                return new LatLng(41.8955, 12.4823, 41.8955, 12.4823);
            }
            return new LatLng(40.6892, -74.0445, 40.6892, -74.0445);
        }
        return latLng;
    }

    public static double distanceBetween(LatLng from, LatLng to) {
        // A missing endpoint yields Double.MAX_VALUE, so it compares as farther than any real
        // distance.
        return from != null && to != null ? calculateDistance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude()) : Double.MAX_VALUE;
    }

    /**
     * Haversine 公式，返回米
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine on a sphere of radius 6371.393 km, converted to metres and rounded to a whole
        // metre by Math.round. Example: two points on one meridian 0.001° apart give 0.0000174533
        // rad × 6371393 m ≈ 111.2, returned as 111.0.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double lngDiff = Math.toRadians(lng1) - Math.toRadians(lng2);
        return Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2.0), 2.0)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2.0), 2.0))) * 2.0 * 6371.393
                * 1000.0);
    }

    /**
     * Returns true when there is nothing to check (no current device) or the check throws, so
     * callers are not blocked by missing data.
     */
    public static boolean checkServiceValid(boolean showDialog) {
        try {
            Device currentDevice = AppSession.Companion.getCurrentDevice();
            if (currentDevice == null) return true;
            // && binds tighter than ||, so this reads (status 1 and not expired) or domestic:
            // domestic users always pass.
            boolean isServiceActive = 1 == currentDevice.getServiceStatus() &&
                    currentDevice.getExpired() == 0 || isDomestic();
            if (!isServiceActive && showDialog) {
                // Non-dismissible dialog on the top activity; its positive button opens the
                // extra-service flow with a null argument, the negative button only closes it.
                new MessageDialog(ActivityUtils.getTopActivity())
                        .setDismissible(false)
                        .setDialogTitle(StringUtils.getString(R.string.ea))
                        .setMessage(StringUtils.getString(R.string.p4))
                        .setPositiveButton(StringUtils.getString(R.string.A5), (dialog, which) -> {
                            DeviceFunctionDispatcher.INSTANCE.openExtraService(null);
                        })
                        .setNegativeButton(StringUtils.getString(R.string.S1), null)
                        .show();
            }
            return isServiceActive;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return true;
    }

    /**
     * Reads the internal Window styleable array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating on the activity's styled attributes, both through
     * reflection. Any reflection failure is logged and gives false.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into the activity's private mActivityInfo through
     * reflection, so the requested fixed orientation no longer applies; a missing field is logged
     * and ignored.
     */
    public static void resetScreenOrientation(Activity activity) {
        try {
            Field mActivityInfo = Activity.class.getDeclaredField("mActivityInfo");
            mActivityInfo.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) mActivityInfo.get(activity);
            if (activityInfo != null) {
                activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void fixOrientation(Activity activity) {
        // Android 8.0 (API 26) throws when a translucent or floating activity requests a fixed
        // orientation, so only that exact version with such an activity gets its orientation
        // cleared.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                isTranslucentOrFloating(activity)) {
            resetScreenOrientation(activity);
        }
    }

    /**
     * Reports the GPS provider's cached fix through the callback; no new fix is requested, so a
     * device without a cached GPS location gets onError even if another provider has one.
     */
    public static void getLastKnownLocation(Context context, LocationCallback2 callback) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                callback.onError("LocationManager is null");
                return;
            }

            // 检查权限
            if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                callback.onError("Location permission not granted");
                return;
            }

            // 尝试获取gps位置
            String provider = LocationManager.GPS_PROVIDER;

            if (!locationManager.isProviderEnabled(provider)) {
                callback.onError("GPS provider is not enabled");
                return;
            }

            // May be stale: it is whatever the provider last stored, with no age check.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                Coordinate value = new Coordinate(location.getLatitude(), location.getLongitude());
                callback.onLocation(value);
            } else {
                callback.onError("No last known location available");
            }

        } catch (SecurityException e) {
            // If the callback itself throws from onLocation, the catch below calls onError as
            // well.
            callback.onError("Security exception: " + e.getMessage());
        } catch (Exception e) {
            callback.onError("Exception: " + e.getMessage());
        }
    }

    /**
     * Builds a new PayPal web checkout client for the activity from the client id and environment
     * in PayConstants; each call creates a separate client.
     */
    public static com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient createPayPalClient(FragmentActivity activity) {
        CoreConfig config = new CoreConfig(PayConstants.getPaypalClientId(), PayConstants.getPaypalEnvironment());
        return new com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient(activity, config, "com.example.coolpet");
    }

    /** Same as isKmUnit: distances in metres / kilometres. */
    public static boolean isMetricUnit() {
        return isKmUnit();
    }

    /** "500m" below a kilometre, "1.2km" from there. */
    public static String formatMeterDistance(int meters) {
        // Whole metres below 1000, otherwise kilometres with one decimal in US format. Example:
        // 999 gives "999m", 1250 gives "1.3km" (half-up), 1000 gives "1.0km".
        return meters < 1000 ? meters + "m" : String.format(java.util.Locale.US, "%.1fkm", meters / 1000.0);
    }

    /** "800ft" below a mile, "1.2mi" from there. */
    public static String formatFeetDistance(int feet) {
        // 5280 feet to the mile: 800 gives "800ft", 7920 gives "1.5mi".
        return feet < 5280 ? feet + "ft" : String.format(java.util.Locale.US, "%.1fmi", feet / 5280.0);
    }

    /** A distance given in metres, in the user's unit. */
    public static String formatDistance(int meters) {
        // The imperial path converts to feet first: 100 m × 3.28084 = 328.084, rounded to 328 and
        // shown as "328ft"; 2000 m becomes 6562 ft, shown as "1.2mi".
        return isKmUnit() ? formatMeterDistance(meters) : formatFeetDistance((int) Math.round(meters * 3.28084));
    }

    public static boolean isKmUnit() {
        // Domestic users always get kilometres; everyone else follows the "is_km" preference,
        // which defaults to false, i.e. miles and feet.
        if (isDomestic()) {
            return true;
        }
        return PreferenceStore.INSTANCE.getBoolean("is_km", false);
    }

    /**
     * Divides kilometres by 1.609344 to two places, half-up, and DecimalFormat drops trailing
     * zeros. Example: 10 gives "6.21", 1.609344 gives "1". The decimal separator follows the
     * default locale.
     */
    public static String kmToMileString(double distance) {
        if (distance == 0) {
            return "0";
        }
        try {
            BigDecimal km = new BigDecimal(distance);
            BigDecimal miles = km.divide(new BigDecimal("1.609344"), 2, RoundingMode.HALF_UP);
            DecimalFormat df = new DecimalFormat("##.##");
            return df.format(miles);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /**
     * String form of kmToMileString: empty text or 0 gives "0", and text that does not parse as a
     * double is caught and also gives "0".
     */
    public static String kmStringToMileString(String distance) {
        try {
            if (StringUtils.isEmpty(distance)) {
                return "0";
            }
            double km = Double.parseDouble(distance);
            if (km == 0) {
                return "0";
            }
            BigDecimal miles = new BigDecimal(km).divide(new BigDecimal("1.609344"), 2, RoundingMode.HALF_UP);
            DecimalFormat df = new DecimalFormat("##.##");
            return df.format(miles);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /**
     * Kilometres with one decimal from 1000 m up ("1500" gives "1.5km"), whole metres below that.
     */
    public static String formatMeters(int meters) {
        if (meters >= 1000) {
            return StringUtils.format("%.1fkm", meters / 1000.0);
        }
        return Math.round(meters) + "m";
    }

    /**
     * Divides by 5280 to one place, half-up, before formatting with decimalFormat: 7920 gives
     * "1.5mi", 5280 gives "1.0mi", 5279 stays "5279ft".
     */
    public static String formatFeet(int feet) {
        if (feet >= 5280.0) {
            BigDecimal miles = BigDecimal.valueOf(feet).divide(BigDecimal.valueOf(5280.0), 1, RoundingMode.HALF_UP);
            return decimalFormat.format(miles) + "mi";
        }
        return feet + "ft";
    }

    /**
     * 把分钟数拆分为小时、分钟以及是否有小时
     */
    public static Triple<String, String, Boolean> splitMinutes(int totalMinutes) {
        // Integer division: 135 gives ("2", "15", true), 45 gives ("0", "45", false). Negative
        // input keeps the sign in both parts, e.g. -75 gives ("-1", "-15", true).
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String hourText = String.valueOf(hours);
        String minuteText = String.valueOf(minutes);
        Boolean hasHours = hours != 0;
        return new Triple<>(hourText, minuteText, hasHours);
    }

    /**
     * 用 format 包裹文本中出现的每个关键字
     */
    public static String wrapKeywords(String text, List<String> keywords, String format) {
        // Keywords are matched literally via Pattern.quote, and the replacement is quoted so a "$"
        // or "\" in it is not read as a group reference. With format "<b>%s</b>" every "GPS"
        // becomes "<b>GPS</b>". Each keyword runs over the result of the earlier ones, so a
        // keyword found inside an earlier replacement is wrapped there too.
        if (!keywords.isEmpty() && !TextUtils.isEmpty(format)) {
            for (String keyword : keywords) {
                text = text.replaceAll(Pattern.quote(keyword),
                        Matcher.quoteReplacement(String.format(format, keyword)));
            }
        }
        return text;
    }

    /**
     * Multiplies by 3.28084 and rounds half-up to two places: 10 m gives 32.81 ft. NaN or infinite
     * input makes BigDecimal throw, which is caught and gives 0.
     */
    public static double convertMetersToFeet(double meters) {
        try {
            BigDecimal meterValue = new BigDecimal(meters);
            BigDecimal feetValue = meterValue.multiply(new BigDecimal("3.28084"));
            return feetValue.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return 0;
    }

    /**
     * Multiplies by 0.3048 and rounds half-up to two places: 10 ft gives 3.05 m.
     */
    public static double convertFeetToMetersInt(int feet) {
        try {
            BigDecimal feetBig = new BigDecimal(feet);
            // 转换公式：米 = 英尺 × 0.3048
            BigDecimal meterValue = feetBig.multiply(new BigDecimal("0.3048"));
            return meterValue.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return 0;
    }

    /**
     * Double version of convertFeetToMetersInt; NaN or infinite input is caught and gives 0.
     */
    public static double convertFeetToMeters(double feet) {
        try {
            BigDecimal feetBig = new BigDecimal(feet);
            // 转换公式：米 = 英尺 × 0.3048
            BigDecimal meterValue = feetBig.multiply(new BigDecimal("0.3048"));
            return meterValue.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return 0;
    }

    public static void setPushType(int pushType) {
        // Read back by getPushType, which decides the code getPushPlatformCode reports.
        PreferenceStore.INSTANCE.putInt("key_push_type", pushType);
    }

    public static void setPushToken(String pushToken) {
        PreferenceStore.INSTANCE.putString("key_push_token", pushToken);
    }

    public static String getPushToken() {
        return PreferenceStore.INSTANCE.getString("key_push_token");
    }

    public static int getPushType() {
        // A stored -1 is reported as 0.
        int type = PreferenceStore.INSTANCE.getInt("key_push_type");
        if (type == -1) return 0;
        return type;
    }

    public static int getPushPlatformCode() {
        // Push type 2 gives 57; any other type, including the 0 default, gives 67.
        if (2 == getPushType()) {
            return 57;
        }
        return 67;
    }

    /**
     * 震动
     */
    public static void vibrate(long seconds) {
        // Takes whole seconds and converts to milliseconds: 2 gives a 2000 ms pulse. API 26 and up
        // use a one-shot effect at the default amplitude, older versions the plain duration call.
        // A duration of 0 or less makes createOneShot throw, which is caught and logged.
        try {
            Vibrator vibrator = (Vibrator) MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                long millis = seconds * 1000;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(millis);
                }
            }
        } catch (Exception e) {
            LogUtils.e("Vibrate error: " + e.getMessage());
        }
    }

    public static boolean isKingKongDevice() {
        // True only when a current device exists and its car type is 32.
        return AppSession.Companion.getCurrentDevice() != null && 32 == AppSession.Companion.getCurrentDevice().getCarType();
    }

    public static String buildUrl(String url, Map<String, String> alarmType) {
        // A null or empty map returns url unchanged.
        if (alarmType == null || alarmType.isEmpty()) {
            return url;
        }
        // Appends "?" and then key=value pairs joined by "&", skipping null values; keys and
        // values go in as given, without encoding. Example: {a=1, b=null, c=2} gives url?a=1&c=2
        // in the map's iteration order, and a map whose values are all null gives url followed by
        // a bare "?".
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?");
        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : alarmType.entrySet()) {
            if (entry.getValue() != null) {
                list.add(entry);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<String, String> entry = list.get(i);
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            if (i < list.size() - 1) {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    public static String generateRandomString() {
        // 16 characters drawn uniformly from the 62 letters and digits with SecureRandom, about 95
        // bits of randomness.
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        int length = 16; // 生成16位的随机字符串
        Random random = new SecureRandom(); // 使用更安全的随机数生成器
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getChineseString(int resId) {
        // Reads one string resource as if the device were set to simplified Chinese, using a copy
        // of the configuration, so the app's own locale is left untouched.
        Context context = MyApplication.instance;
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(Locale.SIMPLIFIED_CHINESE));
        Context localizedContext = context.createConfigurationContext(configuration);
        return localizedContext.getResources().getString(resId);
    }

    /**
     * Reports the active NetworkInfo's isAvailable flag rather than its connection state; false
     * when there is no application context, no service or no active network.
     */
    public static boolean isNetworkAvailable() {
        Context context = MyApplication.instance;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (manager != null) {
            networkInfo = manager.getActiveNetworkInfo();
        }
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    public static void checkNetwork() {
        // Shows the ab error toast when the utility library reports no connection and returns
        // nothing, so callers still need their own check to stop work.
        if (!NetworkUtils.isConnected()) {
            showErrorToast(StringUtils.getString(R.string.ab));
        }
    }

    /**
     * The same no-network toast as checkNetwork, shown without checking the connection.
     */
    public static void showNoNetworkToast() {
        showErrorToast(StringUtils.getString(R.string.ab));
    }

    /**
     * Hashes the string's bytes in the platform default charset (UTF-8 on Android) and writes each
     * byte as two hex digits, padding single digits with '0', so the result is always 32 uppercase
     * hex chars. Example: byte 0x0A gives "a", then "0a", then "0A". Returns "" if MD5 is
     * unavailable.
     */
    public static String md5(String string) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(string.getBytes());

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                String currHexString = Integer.toHexString(b & 0xFF);
                if (currHexString.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(currHexString);
            }
            return hexString.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param rawName eg.test.jpeg
     * @return md5(test + timestamp).jpeg
     */
    public static String generateFileName(String rawName) {
        // An empty name gives a UUID with no extension.
        if (TextUtils.isEmpty(rawName)) return AppUtils.generateUuid();
        String suffix = "";
        // Any directory part is dropped first, so "/sdcard/a/test.jpeg" becomes "test.jpeg".
        rawName = new File(rawName).getName();
        int index = rawName.lastIndexOf(".");
        // index > 0 leaves a leading-dot name such as ".jpeg" without a suffix, and it is hashed
        // whole.
        if (index > 0) {
            suffix = rawName.substring(index);
            rawName = rawName.substring(0, index);
        }
        // The millisecond timestamp makes names differ between calls, but the same name hashed
        // twice within one millisecond gives the same result.
        rawName = rawName + System.currentTimeMillis();
        rawName = AppUtils.md5(rawName);
        return rawName + suffix;
    }

    public static String buildPostFilePath(String fileName) {
        String userId = AppSession.getUserId();
        // The date pattern contains slashes, so the current day in the default time zone becomes
        // three path segments: file/prod/coolpet/post/<year>/<month>/<day>/<userId>/<fileName>.
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        return String.format("file/%s/coolpet/post/%s/%s/%s", "prod", date, userId, fileName);
    }

    /** The object key of a behaviour-analysis video, laid out like buildPostFilePath's. */
    public static String buildUploadPath(String fileName) {
        // Differs from buildPostFilePath only in the "behavior" segment.
        String userId = AppSession.getUserId();
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        return String.format("file/%s/coolpet/behavior/%s/%s/%s", "prod", date, userId, fileName);
    }

    public static String[] getStoragePermissions() {
        // Empty from API 33 on, so there is nothing to request there; below that, write and read
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static String[] getPermissionTexts() {
        // Four permission explanation texts in a fixed order, so callers can pick them by
        // position.
        return new String[]{
                StringUtils.getString(R.string.gc),
                StringUtils.getString(R.string.hc),
                StringUtils.getString(R.string.ic),
                StringUtils.getString(R.string.jc)
        };
    }

    public static String[] getCameraPermissions() {
        // From API 33 only the camera; below that, both storage permissions followed by camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    public static String generateUuid() {
        // Random UUID as 32 uppercase hex digits with the dashes removed.
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    public static void loadDeviceImage(Device currentDevice, ImageView imageView) {
        // Loads the device's image URL with Picasso and shows the state icon from getDeviceIcon if
        // the load fails; with no URL the icon is set directly. currentDevice must not be null
        // here.
        if (!StringUtils.isEmpty(currentDevice.getImageURL())) {
            Picasso.with(imageView.getContext()).load(currentDevice.getImageURL()).error(getDeviceIcon(currentDevice)).into(imageView);
        } else {
            imageView.setImageResource(getDeviceIcon(currentDevice));
        }
    }

    public static int getDeviceIconRes(int carType) {
        // Car type 31 gets B0, every other type E0.
        return 31 == carType ? R.drawable.B0 : R.drawable.E0;
    }

    public static int getDeviceIcon(Device currentDevice) {
        // With no device, the selected pet's type, or failing that the stored device count, is the
        // value compared against 31 in getDeviceIconRes.
        if (null == currentDevice) {
            PetListItem selectedPet = AppSession.Companion.getSelectedPet();
            Integer petType = null;
            if (selectedPet != null) {
                petType = selectedPet.getType();
            }
            return getDeviceIconRes(petType == null ? AppSession.Companion.getDeviceCount() : petType);
        }
        // Offline devices get the C0 or F0 variant, online ones the same B0 or E0 as
        // getDeviceIconRes.
        if (!currentDevice.isOnline()) {
            return 31 == currentDevice.getCarType() ? R.drawable.C0 : R.drawable.F0;
        }
        return 31 == currentDevice.getCarType() ? R.drawable.B0 : R.drawable.E0;
    }

    public static void loadImageWithFallback(int carType, String imageUrl, ImageView imageView) {
        // Glide load with the type icon as error image and no animation; an empty URL sets the
        // icon directly. Exceptions, such as Glide refusing a destroyed activity's context, are
        // logged.
        try {
            if (!StringUtils.isEmpty(imageUrl)) {
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .error(getDeviceIconRes(carType))
                        .dontAnimate()
                        .into(imageView);
            } else {
                imageView.setImageResource(getDeviceIconRes(carType));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void loadDeviceImageGlide(Device device, ImageView imageView) {
        // Like loadImageWithFallback but keyed to the device's online state, with the same icon
        // also shown as placeholder while loading.
        try {
            if (!StringUtils.isEmpty(device.getImageURL())) {
                Glide.with(imageView.getContext())
                        .load(device.getImageURL())
                        .error(getDeviceIcon(device))
                        .dontAnimate()
                        .placeholder(getDeviceIcon(device))
                        .into(imageView);
            } else {
                imageView.setImageResource(getDeviceIcon(device));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static int parseSignalStrength(String signal) {
        // Maps the reported number to a level where lower is stronger: empty or unparsable text
        // gives 3, below 20 gives 3, 20 to 50 gives 2, 51 and above gives 1. Example: "35" gives
        // 2.
        int signalStrength = 0;
        try {
            if (TextUtils.isEmpty(signal)) return 3;
            signalStrength = Integer.parseInt(signal);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return 3;
        }
        if (signalStrength < 20) {
            return 3;
        } else if (signalStrength < 51) {
            return 2;
        }
        return 1;
    }

    public static String getBatteryPercent(Device device) {
        // Reads the "power" key from the status extra data and appends "%": "85" gives "85%". "-"
        // when the device, status, data or key is missing, or the lookup throws.
        try {
            if (device != null && device.getCarStatusVo() != null) {
                String exData = device.getCarStatusVo().getExData();
                if (!TextUtils.isEmpty(exData)) {
                    String power = ExDataUtils.getValue(exData, "power");
                    if (!TextUtils.isEmpty(power)) {
                        return power + "%";
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "-";
    }

    public static String[] getDefaultOptions() {
        // Two option labels, t4 then Z1, in that order.
        return new String[]{
                StringUtils.getString(R.string.t4),
                StringUtils.getString(R.string.Z1)
        };
    }

    public static boolean is24HourFormat() {
        // Defaults to false, i.e. a 12-hour dial in showTimePicker.
        return PreferenceStore.INSTANCE.getBoolean("is_24_hour_format", false);
    }


    /**
     * 显示日期选择器
     * 调用方式：
     * AppUtils.showDatePicker(this, date -> {
     * // 处理选中日期
     * });
     */
    public static void showDatePicker(Context context, OnDateSelectedListener listener) {
        // The dialog opens on today's date with the a style.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // DatePickerDialog months are 0-based, hence the + 1: month index 0 is reported as "01". A
        // null listener still lets the dialog show and the pick is discarded.
        DatePickerDialog dialog = new DatePickerDialog(
                context,
                R.style.a,
                (view, selectedYear, selectedMonth, selectedDay) -> {
                    // 格式化日期 (MM/DD/YYYY)
                    String date = String.format("%02d/%02d/%04d",
                            selectedMonth + 1, selectedDay, selectedYear);
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                },
                year, month, day);

        dialog.show();
    }

    /**
     * 显示24/12 小时时间选择器
     */
    public static void showTimePicker(Context context, OnTimeSelectedListener listener) {
        // Only the dial follows the preference; the reported text is always 24-hour, so 2:05 PM
        // gives "14:05". The listener must not be null.
        boolean is24HourFormat = is24HourFormat();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                R.style.c,
                (view, selectedHour, selectedMinute) -> {
                    String time = String.format("%02d:%02d", selectedHour, selectedMinute);
                    listener.onTimeSelected(time);
                },
                hour,
                minute,
                is24HourFormat);
        timePickerDialog.show();
    }

    // 字符串到LatLng列表的转换方法
    public static List<LatLng> parseLatLngList(String stringData) {
        // 按分号分割多个坐标对
        String[] pairs = stringData.split(";");
        // Fewer than two pairs, including a single point, gives null rather than a list; split
        // drops a trailing ";", so "1,2;" counts as one pair.
        if (pairs.length < 2) return null;

        List<LatLng> latLngList = new ArrayList<>();
        for (String pair : pairs) {
            // 按逗号分割经纬度
            String[] coords = pair.split(",");
            // Each pair is "longitude,latitude", longitude first: "1.5,2.5;3.5,4.5" gives (lat
            // 2.5, lng 1.5) and (lat 4.5, lng 3.5). Pairs without exactly two parts are skipped; a
            // non-numeric part throws to the caller.
            if (coords.length == 2) {
                double lng = Double.parseDouble(coords[0]);
                double lat = Double.parseDouble(coords[1]);
                LatLng latLng = new LatLng(lat, lng);
                latLngList.add(latLng);
            }
        }
        return latLngList;
    }

    public static List<WifiData> parseWifiList(String stringData) {
        // Each entry has the form "<text>:<number>,<mac>", and the number is the text after the
        // first ":". Every entry gets the current device status's corrected coordinates, not a
        // position of its own. An exception stops parsing but keeps the entries already added, so
        // a null input gives an empty list.
        List<WifiData> wifiList = new ArrayList<>();
        try {
            String[] pairs = stringData.split(";");

            for (String pair : pairs) {
                String[] parts = pair.split(",");

                if (parts.length == 2) {
                    String number = parts[0].split(":")[1];
                    String mac = parts[1];
                    WifiData wifiData = new WifiData(number, mac);
                    DeviceStatus deviceStatus = AppSession.Companion.getDeviceStatus();
                    if (deviceStatus != null) {
                        wifiData.latc = deviceStatus.getLatc();
                        wifiData.lonc = deviceStatus.getLonc();
                    }
                    wifiList.add(wifiData);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return wifiList;
    }

    public static void setBlurText(TextView textView, String text) {
        // Blurs the whole text with radius 10; empty text or a null view leaves the view
        // untouched.
        if (StringUtils.isEmpty(text) || textView == null) return;
        SpannableString spannableString = new SpannableString(text);
        // 创建模糊效果的MaskFilterSpan
        MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        // 应用到整个文本范围
        spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置给TextView
        textView.setText(spannableString);
    }

    public static void reverseGeocode(LatLng latLng, AddressListener listener) {
        // No location, or raw coordinates both 0, gives the J9 text without a request.
        if (latLng == null || (latLng.getLatSource() == 0 && latLng.getLonSource() == 0)) {
            if (listener != null) listener.onAddress(StringUtils.getString(R.string.J9));
            return;
        }

        // Reference equality: only the very same LatLng object hits the cache; an equal copy
        // always triggers a new lookup.
        if (lastLatLng == latLng) {
            if (listener != null) listener.onAddress(cachedAddress);
            return;
        }

        lastLatLng = latLng;
        // Sends both coordinate pairs and the map type as a string; results arrive through the
        // OnGEOListener below.
        PosClient.geo(latLng.getLatSource(), latLng.getLonSource(),
                latLng.getLatitude(), latLng.getLongitude(),
                AppSession.Companion.getMapType() + "",
                109, true, new PosClient.OnGEOListener() {
                    @Override
                    public void onFail() {
                        // The failure text is cached too, so a repeat call with the same object
                        // returns it instead of retrying.
                        setCachedAddress(StringUtils.getString(R.string.ha));
                        if (listener != null) {
                            listener.onAddress(getCachedAddress());
                        }
                    }

                    @Override
                    public void onSuccess(String address) {
                        setCachedAddress(address);
                        if (listener != null) {
                            listener.onAddress(address);
                        }
                    }
                });
    }

    /**
     * 把 view 约束到 parent
     */
    public static void constrainViewToParent(View view) {
        // 创建 ConstraintSet
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning first keeps the parent's other constraints; in the calls below 1 to 4 are
        // ConstraintSet.LEFT, RIGHT, TOP and BOTTOM and 0 is PARENT_ID. A parent that is not a
        // ConstraintLayout is left as is.
        if (view.getParent() instanceof ConstraintLayout) {
            constraintSet.clone((ConstraintLayout) view.getParent());
            // 设置约束：四边都和 parent 对齐
            constraintSet.connect(view.getId(), 1, 0, 1); // 左对齐
            constraintSet.connect(view.getId(), 2, 0, 2); // 右对齐
            constraintSet.connect(view.getId(), 3, 0, 3); // 顶部对齐
            constraintSet.connect(view.getId(), 4, 0, 4); // 底部对齐
            constraintSet.applyTo((ConstraintLayout) view.getParent()); // 应用到 ConstraintLayout
        }
    }

    public static String getPowerValue(Device currentDevice) {
        // The raw "power" value without "%", or "" when missing; unlike getBatteryPercent there is
        // no try/catch around the lookup.
        if (currentDevice != null && currentDevice.getCarStatusVo() != null) {
            String exData = currentDevice.getCarStatusVo().getExData();
            String power = ExDataUtils.getValue(exData, "power");
            if (!TextUtils.isEmpty(power)) {
                return power;
            }
        }
        return "";
    }

    public static void showWarningToast(String content) {
        // q7-icon toast on the top activity, or inflated from the application when there is none.
        showToast(ActivityUtils.getTopActivity(), content, R.drawable.q7);
    }

    public static void showErrorToastRes(int res) {
        // Resource-id version of showErrorToast with the same s7 icon.
        showToast(ActivityUtils.getTopActivity(),
                StringUtils.getString(res), R.drawable.s7);
    }

    public static void showErrorToast(String content) {
        showToast(ActivityUtils.getTopActivity(), content, R.drawable.s7);
    }

    public static void showNoticeToastRes(int res) {
        // Notice toast with the r7 icon.
        showToast(ActivityUtils.getTopActivity(),
                StringUtils.getString(res), R.drawable.r7);
    }

    public static void showCustomToast(String message) {
        // Plain text toast, short, centred, with the m background and o0 text colours;
        // LengthInputFilter uses it for its limit message.
        ToastUtils.make().setDurationIsLong(false)
                .setBgColor(ColorUtils.getColor(R.color.m))
                .setTextColor(ColorUtils.getColor(R.color.o0))
                .setGravity(Gravity.CENTER, 0, 0)
                .show(message);
    }

    /**
     * 显示一个通用的、带样式的 Toast。
     *
     * @param context  Context, 用于 LayoutInflater，可以是 Application 或 Activity context。
     * @param text     显示的消息内容。
     * @param iconResId 显示的图标资源ID。
     */
    public static void showToast(Context context, String text, int iconResId) {
        // Falls back to ActivityUtils.getTopActivity(), and to MyApplication.instance for inflation when that is null too.
        if (context == null) context = ActivityUtils.getTopActivity();
        // Inflated without a parent, so the view takes its size from its own layout params.
        ViewToastBinding binding = ViewToastBinding.inflate(LayoutInflater.from(context == null ? MyApplication.instance : context), null, false);
        binding.ivIcon.setImageResource(iconResId);
        binding.tvContent.setText(text);
        // The icon and text are set before show, and the inflated root is shown centred as the
        // toast's view.
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(binding.getRoot()); // 设置自定义视图
    }

    public static void setDrawableLeft(TextView textView, int rid) {
        // 获取 Drawable 资源
        Drawable drawable = ResourceUtils.getDrawable(rid);

        // 设置 Drawable 的大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // 将 Drawable 设置到 TextView 的左侧
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static boolean isValidPhone(String phone) {
        // Exactly 11 digits starting with 1 and a second digit from 3 to 9: "13812345678" passes,
        // while "12812345678" or anything with a space or "+" fails.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return false;
        }

        // 手机号码正则表达式
        // 第一位必须是1，第二位是3-9，后面跟9位数字
        String regex = "^1[3-9]\\d{9}$";

        return phone.matches(regex);
    }

    /**
     * Puts each of the words into the template (one %s) where it stands in the text, e.g. to
     * mark them bold in HTML.
     */
    public static String replaceEach(String text, List<String> words, String template) {
        // Literal replacement with String.replace; like wrapKeywords, later words are also wrapped
        // inside earlier replacements. Example: template "<b>%s</b>" with ["GPS"] turns "GPS on"
        // into "<b>GPS</b> on". There is no guard for an empty list or template.
        String result = text;
        for (String word : words) {
            result = result.replace(word, String.format(template, word));
        }
        return result;
    }
}
