/*
 * Sends the user to an app's store listing, choosing the store by device make. openMarketDetail
 * reads the brand and asks getMarketPackage for the vendor store package. It tries that store
 * first, then Google Play, then a browser page. Each attempt goes through startMarket, which lets
 * failures propagate so the next option can run. launchMarket and launchMarketSafe instead target
 * one given store and swallow errors, showing a toast when that store is missing. The shared
 * instance is created lazily and holds no other state.
 */
package com.valrevan.gps.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

/**
 * 应用市场工具类
 * 提供各大应用市场的跳转功能，支持华为、OPPO、vivo、小米、荣耀、iQOO、一加、Realme等
 * 
 * 功能特点：
 * 1. 支持主流应用市场
 * 2. 自动适配不同设备品牌
 * 3. 错误处理和降级方案
 * 4. 支持浏览器跳转作为备用方案
 */
public class MarketTools {

    public static MarketTools instance;

    /**
     * 获取工具类实例
     * 
     * @return MarketTools实例
     */
    public static MarketTools getInstance() {
        // The instance is created on the first call and reused after that. The field is public, so
        // it can also be assigned directly.
        if (instance == null) {
            instance = new MarketTools();
        }
        return instance;
    }

    /**
     * 使用浏览器打开指定URL
     * 
     * @param context 上下文
     * @param url 要打开的URL地址
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // 使用Intent.createChooser来让用户选择浏览器应用
        Intent chooser = Intent.createChooser(intent, StringUtils.getString(R.string.select_browser));
        // The check runs on the plain view intent, not on the chooser. If no app can open the URL,
        // nothing starts and no error reaches the caller.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * 获取当前机型对应的应用市场包名
     * 
     * @return 应用市场包名，如果无法识别则返回空字符串
     */
    public final String getMarketPackage() {
        // The RomUtils vendor checks run before the raw-brand checks, and the first match wins.
        // OnePlus and Realme share one store package, as do vivo and iQOO. An unmatched device
        // returns an empty string, which openMarketDetail treats as having no vendor store.
        String marketPackage = "";
        boolean isHuaWei = RomUtils.isHuawei();   // 华为
        boolean isOPPO = RomUtils.isOppo();       // OPPO
        boolean isXiaoMi = RomUtils.isXiaomi();   // 小米
        boolean isVIVO = RomUtils.isVivo();       // vivo

        if (isHuaWei) {
            marketPackage = "com.huawei.appmarket";  // 华为应用市场
        } else if (isOPPO) {
            marketPackage = "com.oppo.market";       // OPPO应用市场
        } else if (isXiaoMi) {
            marketPackage = "com.xiaomi.market";     // 小米应用市场
        } else if (isVIVO) {
            marketPackage = "com.bbk.appstore";      // vivo应用市场
        } else if (isOnePlus()) {
            marketPackage = "com.heytap.market";     // 一加应用市场
        } else if (isRealme()) {
            marketPackage = "com.heytap.market";     // Realme应用市场
        } else if (isHonor()) {
            marketPackage = "com.hihonor.appmarket"; // 荣耀应用市场
        } else if (isIqoo()) {
            marketPackage = "com.bbk.appstore";      // iQOO应用市场
        }

        return marketPackage;
    }

    /**
     * 获取当前手机品牌
     * 
     * @return 手机品牌名称
     */
    public final String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 判断是否为荣耀手机
     * 
     * @return true表示是荣耀手机，false表示不是
     */
    public final boolean isHonor() {
        return "HONOR".equalsIgnoreCase(getPhoneBrand());
    }

    /**
     * 判断是否为iQOO手机
     * 
     * @return true表示是iQOO手机，false表示不是
     */
    public final boolean isIqoo() {
        String phoneBrand = getPhoneBrand();
        // Matches the brand with or without a space, ignoring case.
        return "IQOO".equalsIgnoreCase(phoneBrand) || "I QOO".equalsIgnoreCase(phoneBrand);
    }

    /**
     * 判断是否为一加手机
     * 
     * @return true表示是一加手机，false表示不是
     */
    public final boolean isOnePlus() {
        String phoneBrand = getPhoneBrand();
        return "ONEPLUS".equalsIgnoreCase(phoneBrand) ||
                "1PLUS".equalsIgnoreCase(phoneBrand) ||
                "ONE PLUS".equalsIgnoreCase(phoneBrand);
    }

    /**
     * 判断是否为Realme手机
     * 
     * @return true表示是Realme手机，false表示不是
     */
    public final boolean isRealme() {
        return "REALME".equalsIgnoreCase(getPhoneBrand());
    }

    /**
     * 跳转到本应用的应用市场详情页
     * 
     * @param context 上下文
     */
    public void openAppMarket(Context context) {
        String packageName = context.getPackageName();
        openMarketDetail(context, packageName);
    }

    /**
     * 跳转到指定应用的应用市场详情页
     * 包含错误处理和降级方案
     * 
     * @param context 上下文
     * @param appId 应用包名
     */
    public void openMarketDetail(Context context, String appId) {
        Log.e("MarketTools", appId);
        try {
            // The brand is uppercased first. An empty brand ends the method without trying any
            // store or fallback.
            String phoneBrand = getPhoneBrand().toUpperCase(); // 获取当前手机品牌的全大写
            Log.e("MarketTools", phoneBrand);
            if (TextUtils.isEmpty(phoneBrand)) {
                Log.e("MarketTools", "没有读取到手机厂商~~");
                return;
            }

            // An empty package skips straight to Google Play. After a successful start, the return
            // skips the remaining fallbacks. If startMarket throws, the exception is caught and
            // the next option is tried.
            String brandPackage = getMarketPackage();
            // 指定包名的方式跳转到相应品牌商店，有风险，后面还有保险方案。
            if (!"".equals(brandPackage)) {
                try {
                    startMarket(context, appId, brandPackage);
                    return;
                } catch (Exception e) {
                    // 调起相应品牌商店失败
                }
            }

            // 保险方案1：调起GooglePlay市场，注意国内市场不一定有此包名（对应的googlePlay服务）^ω^
            // com.android.vending 是googlePlay服务的包名
            try {
                startMarket(context, appId, "com.android.vending");
                return;
            } catch (Exception ex) {
                // 调起googlePlay市场失败
            }

            // 保险方案2：调用浏览器打开下载页
            try {
                // As a last resort, a fixed download page opens through openBrowser, which itself
                // does nothing when no browser resolves. Errors anywhere inside the outer try
                // block are swallowed by its final catch.
                openBrowser(context, "https://link.example/index.html?id=com.valrevan.coolpet");
            } catch (Exception ex) {
                // 调用浏览器界面失败
            }
        } catch (Exception ex) {
            // 读取手机品牌或市场包名失败
        }
    }

    /**
     * 安全地启动应用市场，忽略启动过程中的异常
     * 
     * @param context 上下文
     * @param appId 应用包名
     * @param market 应用市场包名
     */
    public void launchMarketSafe(Context context, String appId, String market) {
        try {
            // Wraps launchMarket in a second catch; launchMarket already turns a missing store
            // into a toast.
            launchMarket(context, appId, market);
        } catch (Exception e) {
        }
    }

    /**
     * 启动应用市场，失败时异常交由调用方处理
     */
    private void startMarket(Context context, String appId, String market) {
        // Unlike launchMarket, this method catches nothing, so an ActivityNotFoundException
        // reaches openMarketDetail and triggers the next fallback. FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context start the store.
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        launchIntent.setPackage(market);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

    /**
     * 启动应用市场，市场未安装时提示用户
     * 
     * @param context 上下文
     * @param appId 应用包名
     * @param market 应用市场包名
     */
    public final void launchMarket(Context context, String appId, String market) {
        try {
            // Builds the same market details intent as startMarket, pinned with setPackage so only
            // the given store can handle it. Exceptions other than a missing store are dropped
            // silently.
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
            launchIntent.setPackage(market);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException anf) {
            // 一般为市场不存在(没有安装对应应用市场)
            AppUtils.showCustomToast(StringUtils.getString(R.string.market_not_installed));
        } catch (Exception e) {
        }
    }

}
