/*
 * Runs the device-binding scan screen. A 15-character scan is bound as an IMEI to the pet in petId
 * or, when that is blank, to the user account. Other intents flip UI flags or send navigation and
 * permission effects. Binding is launched in viewModelScope, so onScanResult returns before the
 * request ends. On success the session and stored device id are updated before the toast and
 * navigation effects go out.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import kotlinx.coroutines.launch

class CaptureViewModel : BaseViewModel<ScannerState, CaptureIntent, CaptureEffect>(
    ScannerState()
) {
    var petId: String = ""

    fun onScanResult(data: String) {
        // Length is the only check, so any 15-character text starts a bind, while a 14- or
        // 16-character code stops scanning and shows the error dialog.
        if (data.length == 15) {
            updateState { it.copy(isScanning = false, isBinding = true) }
            bindDevice(imei = data)
        } else {
            updateState { it.copy(isScanning = false, showErrorDialog = true) }
        }
    }

    fun bindDevice(imei: String) {
        viewModelScope.launch {
            // Without a pet id the device is bound to the user account instead
            val boundPetId = petId.takeIf { it.isNotBlank() }
            val bindResult = if (boundPetId != null) {
                NetworkApi.bindPetDevice(petId = boundPetId, imei = imei)
            } else {
                val params = hashMapOf<String, Any>(
                    "imei" to imei,
                    "userId" to AppSession.accountUserId
                )
                // The account bind picks one of two endpoints from the domestic flag, and only the
                // value 1 selects the domestic call.
                if (AppUtils.getDomesticFlag() == 1) {
                    NetworkApi.boundCarDomestic(params)
                } else {
                    NetworkApi.boundCar(params)
                }
            }

            bindResult.onSuccess { result ->
                updateState {
                    it.copy(
                        isBinding = false,
                        bindSuccess = true,
                        bindResult = result
                    )
                }

                // Any successful bind sets this, and Cancel reads it to choose between Finish and
                // NavigateToLogin.
                AppSession.notifyEnabled = true

                val carId = result?.carId
                // A null or empty carId skips saving the device id and updating the session pet,
                // but the success effects below still fire.
                if (!carId.isNullOrEmpty()) {
                    PreferenceStore.putString("preference_device_id1", carId)
                    // For a pet bind, the session copy is refreshed only when the bound pet is the
                    // one currently selected, so binding a different pet leaves it unchanged.
                    if (boundPetId == AppSession.selectedPet?.petId) {
                        AppSession.updateSelectedPet(
                            AppSession.selectedPet?.copy(
                                deviceBound = true,
                                carId = carId,
                                imei = imei
                            )
                        )
                    }
                }

                // Analytics are recorded for pet binds only, not account binds.
                if (boundPetId != null) {
                    AnalyticsTracker.trackClickWithParams(
                        "pet_bind_device_success",
                        "petId" to boundPetId,
                        "carId" to result?.carId
                    )
                }

                sendEffect(
                    CaptureEffect.ShowToast(StringUtils.getString(R.string.w1))
                )
                // Navigation carries the scanned IMEI, not the carId from the response.
                sendEffect(
                    CaptureEffect.NavigateToMain(result = imei)
                )
            }.onFailure { error ->
                updateState { it.copy(isBinding = false, errorMessage = error.message) }
                // Shows the server message when there is one, otherwise a fallback string, then
                // resumes the scanner so the user can try again.
                sendEffect(
                    CaptureEffect.ShowToast(
                        message = error.message ?: StringUtils.getString(R.string.v5),
                        iconRes = R.drawable.q7
                    )
                )
                sendEffect(CaptureEffect.ResumeScanner)
            }
        }
    }

    override suspend fun onIntent(intent: CaptureIntent) {
        when (intent) {
            is CaptureIntent.OnScanResult -> {
                onScanResult(intent.data)
            }
            is CaptureIntent.ToggleFlash -> {
                updateState { it.copy(isFlashOn = !it.isFlashOn) }
            }
            is CaptureIntent.PickFromAlbum -> {
                sendEffect(CaptureEffect.RequestStoragePermission)
            }
            is CaptureIntent.BindDevice -> {
                sendEffect(CaptureEffect.NavigateToBindDevice)
            }
            is CaptureIntent.BindBluetooth -> {
                sendEffect(CaptureEffect.RequestBluetoothPermission)
            }
            is CaptureIntent.DismissErrorDialog -> {
                updateState { it.copy(showErrorDialog = false) }
                // Scanning was stopped by onScanResult, so dismissing the error dialog has to
                // restart it.
                sendEffect(CaptureEffect.ResumeScanner)
            }
            is CaptureIntent.DismissBottomDialog -> {
                updateState { it.copy(showBottomDialog = false) }
            }
            is CaptureIntent.ShowBottomDialog -> {
                updateState { it.copy(showBottomDialog = true) }
            }
            is CaptureIntent.Cancel -> {
                // While notifyEnabled is false (a successful bind above sets it true), cancelling
                // goes to login instead of just finishing.
                if (!AppSession.notifyEnabled) {
                    sendEffect(CaptureEffect.NavigateToLogin)
                } else {
                    sendEffect(CaptureEffect.Finish)
                }
            }
            is CaptureIntent.Skip -> {
                sendEffect(CaptureEffect.NavigateToPetWelcome)
            }
        }
    }
}
