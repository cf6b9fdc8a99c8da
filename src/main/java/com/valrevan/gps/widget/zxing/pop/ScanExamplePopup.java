/*
 * Bottom sheet that offers two ways to bind a device: a bold link in its text that opens
 * BindDeviceActivity, and a row that opens BluetoothBindActivity. The row click walks a fixed
 * ladder. With permissions granted and Bluetooth on, it opens the scan screen; with permissions
 * granted and Bluetooth off, it asks to enable Bluetooth. If a permission was already refused, it
 * shows a dialog leading to app settings; otherwise it makes the runtime request. All handlers are
 * attached in onCreate, after the layout named by getImplLayoutId is in place.
 */
package com.valrevan.gps.widget.zxing.pop;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;
import com.valrevan.gps.listener.DialogClickListener;
import com.valrevan.gps.module.device.BindDeviceActivity;
import com.valrevan.gps.util.BluetoothUtils;
import com.valrevan.gps.widget.zxing.BluetoothBindActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanExamplePopup extends BottomPopupView {
    public ScanExamplePopup(@NonNull Context context) {
        super(context);
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private void initView() {
        findViewById(R.id.h5).setOnClickListener(v -> dismiss());
        Context context = getContext();
        TextView txtProtocol = findViewById(R.id.uh);
        // The text joins two string resources. Only the second is bold and tappable, drawn in
        // color l0 without underline. When tapped, it uses the context captured above.
        SpanUtils.with(txtProtocol).append(StringUtils.getString(R.string.Jd))
                .append(StringUtils.getString(R.string.S4))
                .setBold().setClickSpan(ColorUtils.getColor(R.color.l0), false, view -> {
                    if (context != null) {
                        Intent intent = new Intent(context, BindDeviceActivity.class);
                        context.startActivity(intent);
                    }
                }).create();

        ((LinearLayout) findViewById(R.id.F)).setOnClickListener(view -> { // 绑定蓝牙设备
            // On API 31 and above, both permissions must be granted before the scan screen may open.
            String[] perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}
                    : new String[0];
            // Below API 31 perms is empty, so this check passes and only the Bluetooth on/off
            // state decides what happens.
            if (EasyPermissions.hasPermissions(context, perms)) {
                // After requestEnable the user must tap the row again; this click does not go on
                // to the scan screen.
                if (!BluetoothUtils.INSTANCE.isEnabled()) {
                    BluetoothUtils.INSTANCE.requestEnable();
                } else {
                    // 跳转蓝牙扫描界面
                    Intent intent = new Intent(context, BluetoothBindActivity.class);
                    context.startActivity(intent);
                }
            } else if (EasyPermissions.somePermissionDenied(getActivity(), perms)) {
                // Reached when the library reports a permission as already refused, so the
                // settings dialog replaces the system prompt. In the remaining case the runtime
                // request is made with request code 0 and rationale string yb.
                askPermission();
            } else
                EasyPermissions.requestPermissions(getActivity(), StringUtils.getString(R.string.yb), 0, perms);
        });
    }

    private void askPermission() {
        new MessageDialog(getActivity())
                .setDialogTitle(StringUtils.getString(R.string.g, StringUtils.getString(R.string.z0)))
                .setMessage(StringUtils.getString(R.string.z1))
                .setCancelButton(StringUtils.getString(R.string.S1), null)
                .setConfirmButton(StringUtils.getString(R.string.G5), new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        //跳转到设置界面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's own details
                        // page. The cancel button is given no listener.
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        ActivityUtils.startActivity(intent);
                    }
                }).show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.M0;
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    @Override
    public void onCreate() {
        super.onCreate();
        // Handlers are attached on every API level; BLUETOOTH_CONNECT and BLUETOOTH_SCAN
        // are only checked on API 31 and above, where they exist as runtime permissions.
        initView();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled instead of leaving it to the popup.
        return true;
    }
}
