/*
 * Hosts a QR scanner and forwards each decoded string, whether from the live camera view or from a
 * picked gallery image, to CaptureViewModel as an OnScanResult intent. The view model answers
 * through effectFlow, which this activity turns into navigation, toasts, permission prompts or
 * finishing. Separately, stateFlow drives the flash and a Compose overlay renders CaptureScreen
 * with the same view model. The camera pipeline starts only once camera permission is held:
 * onStart checks it on every visit, then initialises the QBar kit and the scan view. Callers build
 * the launch through createIntent or startActivity, which carry the back-to-login flag, the skip
 * flag and an optional pet id as extras.
 */
package com.valrevan.gps.widget.zxing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.zxing.client.android.BeepManager
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.databinding.ActivityCustomScannerBinding
import com.valrevan.gps.module.device.BindDeviceActivity
import com.valrevan.gps.module.login.CaptchaLoginActivity
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.PetWelcomeActivity
import com.valrevan.gps.module.main.screen.CaptureScreen
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.valrevan.gps.module.main.viewModel.CaptureEffect
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.mine.AcceptInviteActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.BluetoothUtils
import com.tencent.scanlib.kit.QBarCodeKit
import com.tencent.scanlib.kit.QBarSdkCallback
import com.tencent.scanlib.model.ScanResult
import java.io.FileNotFoundException
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so that results routed through
 * onRequestPermissionsResult reach onPermissionsDenied, and so the AfterPermissionGranted hook can
 * rerun requireCameraPermission after a camera grant.
 */
class CaptureActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate, which the lifecycle runs before onStart, onResume and onPause, all of
     * which use it.
     */
    lateinit var binding: ActivityCustomScannerBinding
    /**
     * Assigned after the scan callback is registered, but the scanner only starts from onStart, so
     * the beep manager exists before any result arrives.
     */
    private lateinit var beepManager: BeepManager
    /**
     * Stays null until camera permission is held; decodeQRCodeT then falls back to an empty list.
     */
    private var qBarCodeKit: QBarCodeKit? = null

    private val viewModel: CaptureViewModel by viewModels()
    /**
     * Read from the "parameter_key0" extra; when true, onCreate asks the view model to show its
     * bottom dialog.
     */
    private var backToLogin: Boolean = false
    /**
     * Passed once to CaptureScreen when the Compose content is set.
     */
    private var showSkipButton: Boolean = false

    @RequiresApi(31)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("当前页面所在Activity", "CaptureActivity")
        ImmersionBar.with(this).init()
        binding = ActivityCustomScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.scanAnimationView.visibility = View.VISIBLE

        // Each identified code beeps first and is then handed to the view model. The view model
        // can later emit ResumeScanner to restart the view.
        binding.scanView.setScanCallBack(object : QBarSdkCallback {
            override fun onIdentityResult(result: ScanResult) {
                val data = result.data
                beepManager.playBeepSoundAndVibrate()
                LogUtils.e("data:$data----------")
                viewModel.sendIntent(CaptureIntent.OnScanResult(data!!))
            }

            // Failures are only logged; nothing is shown to the user and no retry happens here.
            override fun onFail(errCode: Int, errMsg: String) {
                LogUtils.e(errMsg)
            }
        })
        binding.scanView.setScanTipsTVText(null)
        beepManager = BeepManager(this)
        // The key must match the one written by createIntent.
        backToLogin = intent.getBooleanExtra("parameter_key0", false)
        showSkipButton = intent.getBooleanExtra(EXTRA_SHOW_SKIP, false)
        val petId = intent.getStringExtra(EXTRA_BIND_PET_ID)
        // orEmpty keeps petId non-null, with blank meaning no pet. NavigateToBindDevice forwards
        // it only when it is not blank.
        viewModel.petId = petId.orEmpty()

        // The collector lives in lifecycleScope. It is cancelled only on destroy, so effects are
        // still handled while the activity is stopped.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is CaptureEffect.ResumeScanner -> {
                        binding.scanView.onResume()
                    }

                    is CaptureEffect.NavigateToLogin -> {
                        // Any existing login activity of the chosen class is finished first, so
                        // the one started next does not stack on an older copy. This scanner
                        // itself stays open.
                        if (AppUtils.isDomestic()) {
                            ActivityUtils.finishActivity(CaptchaLoginActivity::class.java)
                            val intent =
                                Intent(this@CaptureActivity, CaptchaLoginActivity::class.java)
                            intent.putExtra("is_captcha", false)
                            startActivity(intent)
                        } else {
                            ActivityUtils.finishActivity(LoginActivity::class.java)
                            val intent = Intent(this@CaptureActivity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                    }

                    is CaptureEffect.NavigateToPetWelcome -> {
                        val intent = Intent(this@CaptureActivity, PetWelcomeActivity::class.java)
                        startActivity(intent)
                    }

                    is CaptureEffect.NavigateToBindDevice -> {
                        val intent = Intent(this@CaptureActivity, BindDeviceActivity::class.java)
                        val petIdValue = viewModel.petId
                        if (petIdValue.isNotBlank()) {
                            intent.putExtra(EXTRA_BIND_PET_ID, petIdValue)
                        }
                        startActivity(intent)
                    }

                    is CaptureEffect.NavigateToMain -> {
                        // Finishing before starting MainActivity removes the scanner from the back
                        // stack, so Back from main does not return here.
                        finish()
                        MainActivity.start(this@CaptureActivity, effect.result)
                    }

                    is CaptureEffect.ShowToast -> {
                        AppUtils.showToast(this@CaptureActivity, effect.message, effect.iconRes)
                    }

                    is CaptureEffect.RequestStoragePermission -> requireStoragePermission()
                    is CaptureEffect.RequestBluetoothPermission -> requestBluetoothPermission()
                    is CaptureEffect.Finish -> finish()
                }
            }
        }

        // The screen shares this view model, so intents it sends come back through the effect
        // collector above.
        binding.composeView.setContent {
            CaptureScreen(viewModel, showSkipButton)
        }

        // Every state emission, including the first, reapplies the flash setting to the scan view.
        lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                binding.scanView.setFlashIsOpen(state.isFlashOn)
            }
        }

        if (backToLogin) {
            viewModel.sendIntent(CaptureIntent.ShowBottomDialog)
        }
    }
    companion object {
        /**
         * The same key name is reused when forwarding the pet id to BindDeviceActivity.
         */
        private const val EXTRA_BIND_PET_ID = "extra_bind_pet_id"
        private const val EXTRA_SHOW_SKIP = "extra_show_skip"

        /**
         * A null or blank petId adds no extra. For example, "  " is dropped, the receiver reads
         * null, and orEmpty stores "".
         */
        fun createIntent(
            context: Context,
            backToLogin: Boolean = false,
            showSkip: Boolean = false,
            petId: String? = null
        ): Intent {
            return Intent(context, CaptureActivity::class.java).apply {
                putExtra("parameter_key0", backToLogin)
                putExtra(EXTRA_SHOW_SKIP, showSkip)
                petId?.takeIf { it.isNotBlank() }?.let { putExtra(EXTRA_BIND_PET_ID, it) }
            }
        }

        /**
         * JvmOverloads gives Java callers overloads for the defaulted parameters.
         */
        @JvmOverloads
        fun startActivity(
            backToLogin: Boolean,
            showSkip: Boolean = false,
            petId: String? = null
        ) {
            // Launches from whatever activity is on top rather than a passed context, and silently
            // does nothing when there is none or when AcceptInviteActivity is on top.
            val activity = ActivityUtils.getTopActivity()
            if (activity == null || activity is AcceptInviteActivity) {
                return
            }
            activity.startActivity(
                createIntent(activity, backToLogin, showSkip, petId)
            )
        }

        /**
         * Which id and key pair is used is chosen in initQBarCodeKit by AppUtils.isFeatureEnabled.
         */
        private const val GOOGLE_ID = "YOUR_QBAR_GOOGLE_APP_ID"
        private const val GOOGLE_KEY = "YOUR_QBAR_GOOGLE_APP_KEY"
        private const val DOMESTIC_ID = "YOUR_QBAR_DOMESTIC_APP_ID"
        private const val DOMESTIC_KEY = "YOUR_QBAR_DOMESTIC_APP_KEY"
        /**
         * RC_CAMERA ties the AfterPermissionGranted hook to onPermissionsDenied. The gallery pick
         * uses the separate literal 1001.
         */
        private const val RC_BLUETOOTH = 3
        private const val RC_CAMERA = 1
    }

    /**
     * Runs on each onStart that finds camera permission granted. The init result is only logged,
     * so a failed init still leaves qBarCodeKit set.
     */
    private fun initQBarCodeKit() {
        qBarCodeKit = QBarCodeKit.getInstance()
        qBarCodeKit?.initQBarCodeKit(
            if (AppUtils.isFeatureEnabled()) GOOGLE_ID else DOMESTIC_ID,
            if (AppUtils.isFeatureEnabled()) GOOGLE_KEY else DOMESTIC_KEY,
            this
        ) { errCode, errMsg -> Log.d("onInitResult：", "errCode:$errCode errMsg:$errMsg") }
    }

    /**
     * Checking on every start means that returning from the settings page after granting camera
     * access starts the scanner without recreating the activity.
     */
    override fun onStart() {
        super.onStart()
        requireCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        binding.scanView.onResume()
        AppUtils.scheduleInviteDetection(window.decorView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration-change recreation, so Cancel is sent then as well,
        // while the view model itself survives.
        viewModel.sendIntent(CaptureIntent.Cancel)
    }

    /**
     * With permission held and Bluetooth off, it only asks to enable Bluetooth; with Bluetooth on,
     * it opens BluetoothBindActivity. There is no AfterPermissionGranted hook for RC_BLUETOOTH and
     * onPermissionsGranted is empty, so a fresh grant does not open the bind screen by itself.
     */
    fun requestBluetoothPermission() {
        val perms = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            if (BluetoothUtils.isEnabled().not()) {
                BluetoothUtils.requestEnable()
            } else {
                val intent = Intent(this, BluetoothBindActivity::class.java)
                startActivity(intent)
            }
        } else {
            // After an earlier denial, the dialog sends the user to this app's system settings
            // page instead of prompting again.
            if (EasyPermissions.somePermissionDenied(this, *perms)) {
                val dialog = MessageDialog(this)
                dialog.setDialogTitle(StringUtils.getString(R.string.g, StringUtils.getString(R.string.z0)))
                    .setMessage(StringUtils.getString(R.string.z1))
                    .setCancelButton(StringUtils.getString(R.string.S1), null)
                    .setConfirmButton(StringUtils.getString(R.string.G5)) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    .show()
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.yb), RC_BLUETOOTH, *perms)
            }
        }
    }

    /**
     * EasyPermissions calls this method again after an RC_CAMERA grant, which then takes the
     * granted branch and starts the scanner.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private fun requireCameraPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            initQBarCodeKit()
            binding.scanView.onCreate()
            binding.scanView.setScanTipsTVText(null)
            // Clears the sticky denial flag that onPermissionsDenied sets, so a later revocation
            // starts again from the in-app prompt.
            PreferenceStore.putBoolean("preference_permission_setting", false)
        } else {
            // Once the camera permission was denied, point the user to the app settings instead
            if (EasyPermissions.somePermissionDenied(this, Manifest.permission.CAMERA) || PreferenceStore.getBoolean(
                    "preference_permission_setting",
                    false
                )
            ) {
                // Both dialogs share a title and message. This one opens the settings page because
                // the system prompt may no longer appear.
                val dialog = MessageDialog(this)
                dialog.setDialogTitle(StringUtils.getString(R.string.h, StringUtils.getString(R.string.z0)))
                    .setMessage(StringUtils.getString(R.string.K1))
                    .setCancelButton(StringUtils.getString(R.string.S1), null)
                    .setConfirmButton(StringUtils.getString(R.string.G5)) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    .show()
            } else {
                // First-time path: the explanatory dialog comes first, and the system request with
                // RC_CAMERA is made only if the user confirms.
                val dialog = MessageDialog(this)
                dialog.setDialogTitle(StringUtils.getString(R.string.h, StringUtils.getString(R.string.z0)))
                    .setMessage(StringUtils.getString(R.string.K1))
                    .setCancelButton(StringUtils.getString(R.string.ca), null)
                    .setConfirmButton(StringUtils.getString(R.string.Bk)) { _, _ ->
                        EasyPermissions.requestPermissions(this, getString(R.string.L1), RC_CAMERA, *perms)
                    }
                    .show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with scanView.onResume in onResume, so the camera view follows the activity's
        // foreground state.
        binding.scanView.onPause()
    }

    /**
     * No runtime permission is requested here. It launches the image picker, whose result comes
     * back to onActivityResult under code 1001.
     */
    fun requireStoragePermission() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, null data or a null URI are all ignored without feedback.
        if (1001 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val imagePath = data.data
                    if (imagePath != null) {
                        // Any exception is logged and nothing is sent. This covers an unreadable
                        // stream, a null stream, and an image with no code, where indexing the
                        // empty result list throws.
                        try {
                            val bitmap = getBitmapFromUri(imagePath)
                            // decodeStream returns null for data it cannot decode as an image, and
                            // in that case nothing is sent.
                            if (bitmap != null) {
                                val results = decodeQRCodeT(bitmap)
                                viewModel.sendIntent(CaptureIntent.OnScanResult(results))
                            }
                        } catch (e: Exception) {
                            LogUtils.e(e.message)
                        }
                    }
                }
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        // The non-null assertion turns a null stream into an exception that the caller's catch
        // logs.
        val stream = contentResolver.openInputStream(uri)!!
        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888 // 默认ARGB_8888
        bitmap = BitmapFactory.decodeStream(stream, null, options)
        return bitmap
    }

    private fun decodeQRCodeT(bitmap: Bitmap?): String {
        // Only the first decoded code is used. A null kit yields an empty list, so indexing it
        // throws.
        val result = qBarCodeKit?.decodeImageWithQBar(bitmap, this) ?: emptyList()
        return result[0].data
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handing the result to EasyPermissions lets it dispatch to onPermissionsDenied and to the
        // AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Left empty; the camera case is rerun through the AfterPermissionGranted annotation instead.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == RC_CAMERA) {
            // Persists the denial, so the next onStart shows the settings dialog instead of the
            // in-app prompt.
            PreferenceStore.putBoolean("preference_permission_setting", true)
        }
    }

}
