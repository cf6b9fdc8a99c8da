/*
 * Routes the library's debug and error messages either to AiLog or straight to android.util.Log.
 * The flag starts true, so AiLog is used unless setUseAndroidLog(false) is called. init sets up
 * AiLog with file and logcat output, and release shuts it down.
 */
package com.tencent.scanlib.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.log.AiLogConfig;
import com.tencent.could.component.common.ai.log.AiLogger;

import java.io.File;

public class Logger {

    private boolean useAndroidLog = true;

    public static final class LoggerHolder {
        private static final Logger instance = new Logger();

        public static Logger getInstance() {
            return instance;
        }
    }

    public static Logger getInstance(){
        return LoggerHolder.getInstance();
    }

    private Logger() {
        // ignore init
    }

    public void init(Context context) {
        String logDir = "";
        // getExternalFilesDir returns null when external storage is unavailable; logDir then stays
        // empty and falls back to the internal files directory.
        File dir = context.getExternalFilesDir(null);
        if (dir != null) {
            logDir = dir + File.separator + "cloud-qbar" + File.separator + "log";
        }
        if (TextUtils.isEmpty(logDir)) {
            logDir = "" + context.getFilesDir() + File.separator + "cloud-qbar" + File.separator + "log";
        }

        // The file time given is 3 days in milliseconds: 3*24*60*60*1000 = 259,200,000. DEBUG is
        // the lowest level kept, and logcat output is on.
        AiLogConfig config = new AiLogConfig.AiLogConfigBuilder().setDirLog(logDir).setLogCat(true).setLogName("qbar-log").setMinLevel(Log.DEBUG).setDefaultTag("[qbar-sdk-log]").setOpen(true).setFileOutTime(3 * 24 * 60 * 60 * 1000L).create();

        AiLog.init(new AiLogger(context, config));
    }

    public void release() {
        AiLog.release();
    }

    public void setUseAndroidLog(boolean val){
        useAndroidLog = val;
    }

    public void debug(String tag, String msg){
        // A true flag sends the message to AiLog; false sends it directly to android.util.Log.
        if(!useAndroidLog){
            android.util.Log.d(tag, msg);
        }else{
            AiLog.debug(tag, msg);
        }
    }

    public void error(String tag, String msg) {
        if(!useAndroidLog){
            android.util.Log.e(tag, msg);
        }else{
            AiLog.error(tag, msg);
        }
    }

}
