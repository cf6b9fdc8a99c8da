/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * the camera scan view. It shows the back camera's preview and, while scanning, hands one preview
 * frame at a time to the app's FrameDecodeTask (from DecodeRunnablePool) on a background thread;
 * the decoder (zxing) answers through DecodeManager's callback. The first code found goes to the
 * scan callback and scanning stops until onResume is called again; with no code, the next frame
 * is taken after the interval the decode reports. A line of tips text sits at the bottom.
 * onCreate makes the view ready (the host calls it once the camera permission is granted),
 * onResume opens the camera and starts scanning, onPause/onStop stop and release the camera.
 */
package com.tencent.scanlib.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.scanlib.decoder.DecodeManager;
import com.tencent.scanlib.frame.FrameDecodeTask;
import com.tencent.scanlib.frame.ZoomEvent;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.util.DecodeRunnablePool;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ScanCodeDetectView extends FrameLayout {
    private static final String TAG = "ScanCodeDetectView";
    private static final int CODE_CAMERA_ERROR = 1002;

    private final SurfaceView surfaceView;
    private final TextView tipsView;
    /** One decode thread for every scan view of the process. */
    private static final ExecutorService DECODE_EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "qbar-frame-decode");
            t.setDaemon(true);
            return t;
        }
    });

    private final Handler main = new Handler(Looper.getMainLooper());

    private QBarSdkCallback scanCallBack;
    private Camera camera;
    private Point previewSize;
    private int frameOrientation;
    private boolean created;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean scanning;
    private boolean flashOpen;
    private long sessionId = -1;

    public ScanCodeDetectView(Context context) {
        this(context, null);
    }

    public ScanCodeDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                stopPreview();
            }
        });

        tipsView = new TextView(context);
        tipsView.setTextColor(Color.WHITE);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setVisibility(GONE);
        LayoutParams tipsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipsParams.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
        addView(tipsView, tipsParams);
    }

    public void setScanCallBack(QBarSdkCallback callBack) {
        scanCallBack = callBack;
    }

    public void onCreate() {
        created = true;
        DecodeManager.getInstance().setCallback(decodeCallback);
    }

    public void onResume() {
        if (!created) {
            return;
        }
        DecodeManager.getInstance().setCallback(decodeCallback);
        openCamera();
        startScanning();
    }

    public void onPause() {
        stopScanning();
        closeCamera();
    }

    public void onStop() {
        onPause();
    }

    public void onDestroy() {
        onPause();
        created = false;
        if (DecodeManager.getInstance().getCallback() == decodeCallback) {
            DecodeManager.getInstance().setCallback(null);
        }
    }

    public void openOrCloseFlash() {
        setFlashIsOpen(!flashOpen);
    }

    public void setFlashIsOpen(boolean open) {
        flashOpen = open;
        applyFlash();
    }

    /** Shows the text under the preview; null or empty hides it. */
    public void setScanTipsTVText(String text) {
        tipsView.setText(text);
        tipsView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Says that the picked image holds no code. */
    public void showNoContentResult() {
        setScanTipsTVText("No QR code or barcode found");
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = cameraId < 0 ? null : Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            camera = null;
        }
        if (camera == null) {
            if (scanCallBack != null) {
                scanCallBack.onFail(CODE_CAMERA_ERROR, "open camera failed");
            }
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        previewSize = new Point(size.width, size.height);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        frameOrientation = (info.orientation - rotation * 90 + 360) % 360;
        camera.setDisplayOrientation(frameOrientation);
        applyFlash();
        startPreview();
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        stopPreview();
        camera.release();
        camera = null;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            Log.e(TAG, "camera preview failed", e);
            return;
        }
        camera.startPreview();
        previewing = true;
        requestFrame();
    }

    private void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
        previewing = false;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = flashOpen ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private void startScanning() {
        main.removeCallbacks(frameRequest);
        sessionId = DecodeManager.getInstance().newSession();
        scanning = true;
        requestFrame();
    }

    private void stopScanning() {
        scanning = false;
        main.removeCallbacks(frameRequest);
        sessionId = DecodeManager.getInstance().newSession();
    }

    private final Runnable frameRequest = new Runnable() {
        @Override
        public void run() {
            requestFrame();
        }
    };

    private void requestFrame() {
        if (scanning && previewing && camera != null) {
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            if (!scanning || data == null) {
                return;
            }
            final long frameSession = sessionId;
            final Point size = previewSize;
            final int orientation = frameOrientation;
            DECODE_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    FrameDecodeTask task = DecodeRunnablePool.getInstance().acquire();
                    if (task == null) {
                        task = new FrameDecodeTask();
                    }
                    task.setFrame(frameSession, data, size, new Rect(0, 0, size.x, size.y), orientation);
                    task.decodeNextFrame();
                    task.reset();
                    DecodeRunnablePool.getInstance().release(task);
                }
            });
        }
    };

    private final DecodeManager.DecodeCallback decodeCallback = new DecodeManager.DecodeCallback() {
        @Override
        public void onZoom(long session, ZoomEvent event) {
            // the zxing decoder never asks for zoom (its zoom info is always null)
        }

        @Override
        public void onResults(final long session, final List<ScanResult> results) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!scanning || session != sessionId) {
                        return;
                    }
                    scanning = false;
                    if (scanCallBack != null) {
                        scanCallBack.onIdentityResult(results.get(0));
                    }
                }
            });
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onProgress(final long session, final long interval) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (scanning && session == sessionId) {
                        main.postDelayed(frameRequest, interval);
                    }
                }
            });
        }
    };
}
