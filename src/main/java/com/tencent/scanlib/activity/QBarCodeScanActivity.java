/*
 * Camera scan screen. onCreate loads the layout, finds the scan view, turns a nonzero auth code
 * from the intent into a tip message, and asks PermissionsHandler for the required permissions.
 * Once they are granted, startScan wires the scan view's callback and sets scannerReady. The album
 * path runs pickImage, then onActivityResult, FileDecodeQueue, DecodeCallback and
 * DecodeResultTask. It ends in returnResult, which reports to the SDK and finishes, or in
 * showMultipleResults, which opens SelectImageActivity. The static accessors give those package
 * helpers access to private members.
 */
package com.tencent.scanlib.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.tencent.scanlib.R;
import com.tencent.scanlib.util.PermissionConfig;
import com.tencent.scanlib.util.DialogUtil;
import com.tencent.scanlib.util.Logger;
import com.tencent.scanlib.util.PermissionsHandler;
import com.tencent.scanlib.util.ScanResultStore;
import com.tencent.scanlib.decoder.FileDecodeQueue;
import com.tencent.scanlib.kit.QBarCodeKit;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.model.DialogInfo;
import com.tencent.scanlib.ui.ScanCodeDetectView;

import java.util.List;

public class QBarCodeScanActivity extends BaseActivity {

    private ScanCodeDetectView scanView;

    /**
     * Stays false until permission is granted and startScan has run. flash and the lifecycle
     * methods check it so they never reach a scan view that was not started.
     */
    private boolean scannerReady = false;
    /**
     * Created on album click, or lazily in onActivityResult, and shown while the file decode runs.
     * DecodeResultTask dismisses it when the decode finishes.
     */
    private Dialog loadingDialog;

    private String authMessage;
    /**
     * Read from the intent, and -1 when the extra is absent. Any nonzero value, -1 included, makes
     * onActivityResult ignore album results.
     */
    private int authResultCode;

    /**
     * The list is stored in ScanResultStore because SelectImageActivity reads it from there. This
     * screen finishes once the selection screen starts.
     */
    private void showMultipleResults(List<ScanResultWithDetect> results) {
        ScanResultStore.getInstance().setResults(results);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(QBarCodeScanActivity.this, SelectImageActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 122 is the request code that onActivityResult checks, so the two must change together.
        startActivityForResult(intent, 122);
    }

    private void checkAuthAndPermission() {
        String authResult = getIntent().getStringExtra("auth_result");
        authResultCode = getIntent().getIntExtra("auth_result_code", -1);

        // Codes 3 and 13 share one message. Any unlisted code, including the default -1, only logs
        // an error and leaves authMessage null. The permission check below runs whatever the auth
        // code is.
        if (authResultCode != 0) {
            Logger.getInstance().debug("QBarCodeScanActivity", "AUTH Result" + authResult);
            switch (authResultCode) {
                case 6:
                    authMessage = "CODE_DECODE_LICENSE_ERROR";
                    break;
                case 7:
                    authMessage = "CODE_READ_LICENSE_ERROR";
                    break;
                case 2:
                    authMessage = "CODE_GET_SERVER_TIME_FAIL";
                    break;
                case 3:
                case 13:
                    authMessage = "授权已过期";
                    break;
                case 4:
                    authMessage = "CODE_LOCAL_LICENSE_FILE_NOT_EXISTS";
                    break;
                case 5:
                    authMessage = "CODE_WRITE_LICENSE_FILE_ERROR";
                    break;
                default:
                    Logger.getInstance().error("QBarCodeScanActivity", "unKnow authResultCode!");
                    break;

            }
        }
        String[] permissions = PermissionConfig.REQUIRED_PERMISSIONS;
        // The callback also fires later, through onRequestPermissionsResult. Denial reports 1001
        // to the SDK callback, if one is set, and closes the screen.
        PermissionsHandler.getInstance().checkPermissions(this, permissions, new PermissionsHandler.PermissionCallback() {
            @Override
            public void onGranted() {
                QBarCodeScanActivity.startScanning(QBarCodeScanActivity.this);
            }

            @Override
            public void onDenied() {
                QBarSdkCallback callback = QBarCodeKit.getCallback();
                if (callback != null) {
                    callback.onFail(1001, "check camera permission error!");
                }
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcc_activity_q_bar_code_scan);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);



        initViews();
        checkAuthAndPermission();
    }

    private void initViews() {
        scanView = (ScanCodeDetectView) findViewById(R.id.scan_view);
        ImageButton flashImgBtn = (ImageButton) findViewById(R.id.is_Flash_img_btn);
    }

    private void startScan() {

        // Null scan results are ignored. On failure, the screen finishes only when an SDK callback
        // is registered; without one it stays open.
        scanView.setScanCallBack(new QBarSdkCallback() {
            @Override
            public void onIdentityResult(ScanResult result) {
                if (result != null) {
                    deliverResult(QBarCodeScanActivity.this, result);
                }
            }


            @Override
            public void onFail(int code, String info) {
                QBarSdkCallback callback = QBarCodeKit.getCallback();
                if (callback != null) {
                    callback.onFail(code, info);
                    finish();
                }
            }
        });

        scanView.onCreate();
        scannerReady = true;
        overridePendingTransition(-1, -1);
    }

    @Override
    public void onAlbumClick() {
        pickImage();

        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.message = getString(R.string.txy_qbar_default_dialog_txt);
        loadingDialog = DialogUtil.createDialog(this, dialogInfo, true);

    }

    public void flash(View v) {
        if (scannerReady) {
            scanView.openOrCloseFlash();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While auth failed, every activity result is only logged. The loading dialog is never
        // shown, so there is nothing to dismiss.
        if (authResultCode != 0) {
            Logger.getInstance().debug("QBarCodeScanActivity", "AUTH Result" + authMessage);
            return;
        }
        switch (requestCode) {
            case 122:
                if (loadingDialog == null) {
                    DialogInfo dialogInfo = new DialogInfo();
                    dialogInfo.message = getString(R.string.txy_qbar_default_dialog_txt);
                    loadingDialog = DialogUtil.createDialog(this, dialogInfo, true);
                }
                // The dialog is shown before the result is checked. The cancel branch below
                // dismisses it again.
                loadingDialog.show();

                if (resultCode == RESULT_OK && data != null) {
                    Uri chosenImageUri = data.getData();
                    if (chosenImageUri != null) {

                        // The same millisecond value goes to the queue and to DecodeCallback.
                        // DecodeResultTask acts only when the time reported back equals it.
                        long requestTime = System.currentTimeMillis();
                        FileDecodeQueue.getInstance().addDecodeTask(this, requestTime, chosenImageUri,
                                new DecodeCallback(this, requestTime));
                    }
                } else {
                    loadingDialog.dismiss();
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Reports code 1003 as a user cancel before closing. The action bar's left button also
        // routes here, so it reports the cancel too.
        QBarSdkCallback callback = QBarCodeKit.getCallback();
        if (callback != null) {
            callback.onFail(1003, getString(R.string.txy_qbar_error_user_cancel));
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to PermissionsHandler, which calls the callback registered in
        // checkAuthAndPermission.
        PermissionsHandler.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the permission callback, so the handler no longer holds this finished activity
        // through it.
        PermissionsHandler.getInstance().clearCallback();

        // A dialog still showing when its activity is destroyed would leak its window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (!scannerReady) {
            return;
        }

        scanView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!scannerReady) {
            return;
        }

        scanView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!scannerReady) {
            return;
        }

        scanView.onResume();
        // The tip text is set on every resume. authMessage is null when auth succeeded or the code
        // was not recognised.
        scanView.setScanTipsTVText(authMessage);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (!scannerReady) {
            return;
        }

        scanView.onStop();
    }

    @Override
    public void onInitialize() {

    }


    /**
     * finish is called only when an SDK callback exists. Without one, the result is dropped and
     * the screen stays open.
     */
    private void returnResult(ScanResult scanResult) {
        QBarSdkCallback callback = QBarCodeKit.getCallback();
        if (callback != null) {
            callback.onIdentityResult(scanResult);
            finish();
        }
    }

    /**
     * These static helpers let DecodeResultTask and DecodeCallback in the same package reach
     * private members and methods.
     */
    public static void deliverResult(QBarCodeScanActivity activity, ScanResult result) {
        activity.returnResult(result);
    }

    public static void deliverResults(QBarCodeScanActivity activity, List<ScanResultWithDetect> results) {
        activity.showMultipleResults(results);
    }

    public static void startScanning(QBarCodeScanActivity activity) {
        activity.startScan();
    }

    public static Dialog getLoadingDialog(QBarCodeScanActivity activity) {
        return activity.loadingDialog;
    }

    public static ScanCodeDetectView getScanView(QBarCodeScanActivity activity) {
        return activity.scanView;
    }


}
