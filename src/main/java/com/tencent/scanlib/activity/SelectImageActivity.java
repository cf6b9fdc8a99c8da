/*
 * Lets the user choose one of several codes found in a picked image. initViews reads the bitmap
 * and results that QBarCodeScanActivity stored in ScanResultStore and hands them to
 * DetectCodeView. Tapping a code reports it through the SDK callback and closes the screen. The
 * close button and back both report cancel code 1004. The store is cleared on destroy.
 */
package com.tencent.scanlib.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.tencent.scanlib.R;
import com.tencent.scanlib.util.Logger;
import com.tencent.scanlib.util.ScanResultStore;
import com.tencent.scanlib.kit.QBarCodeKit;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.ui.DetectCodeView;
import com.tencent.scanlib.ui.DetectTouchListener;

import java.util.List;

public class SelectImageActivity extends Activity {
    private DetectCodeView detectView;

    private void initViews() {

        detectView = (DetectCodeView) findViewById(R.id.txy_select_detect_code_view);

        // The close listener is attached before the data check, so the screen can still be closed
        // after an early return.
        findViewById(R.id.txy_select_close_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCloseClicked(SelectImageActivity.this);

                        finish();
                    }
                });

        Bitmap bitmap = ScanResultStore.getInstance().getBitmap();
        List<ScanResultWithDetect> resultsList = ScanResultStore.getInstance().getResults();

        // Fewer than two results or a missing bitmap logs an error and returns. The view stays
        // empty, has no touch listener, and keeps its action bar.
        if (bitmap == null || resultsList == null || resultsList.size() < 2) {
            Logger.getInstance().error("SelectImageActivity", "ScanBitMap is null!");
            return;
        }

        detectView.setImageBitmap(bitmap);
        detectView.setResultWithDetects(resultsList);

        detectView.setDetectTouchListener(new DetectTouchListener() {
            @Override
            public void onCodeSelected(ScanResult result) {
                // The screen finishes whether or not an SDK callback is registered, so a selection
                // with no callback is simply dropped.
                QBarSdkCallback callback = QBarCodeKit.getCallback();
                if (callback != null) {
                    callback.onIdentityResult(result);
                }

                finish();
            }
        });
        // The action bar is hidden only on the path where the results were loaded.
        getActionBar().hide();
    }

    @Override
    public void onBackPressed() {
        reportCancel();
        super.onBackPressed();
    }

    private void reportCancel() {
        QBarSdkCallback callback = QBarCodeKit.getCallback();
        if (callback != null) {
            callback.onFail(1004,
                    getString(R.string.txy_qbar_error_user_cancel_image));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcc_activity_select_image);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared store once the selection screen is gone, so stored results do not
        // carry over to a later scan.
        ScanResultStore.getInstance().clear();
    }

    /**
     * Lets the anonymous close listener report the same cancel as the back key before finishing.
     */
    public static void onCloseClicked(SelectImageActivity activity) {
        activity.reportCancel();
    }


}
