/*
 * Bottom dialog for choosing a pet avatar, either the image for the device type or a photo, and
 * reporting the choice to a ResultListener. newInstance packs the inputs into arguments and
 * initView reads them back. When neither fileId nor imageUrl is given, it starts in type mode;
 * otherwise it loads the stored avatar asynchronously. A photo comes from PhotoChoiceDialog
 * through choiceSuccess, which stores it in pickedUrl. Save reports an empty string in type mode,
 * or uploads pickedUrl and reports the returned URL, with the uploading flag blocking a second
 * upload while one is running.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetPortraitBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ImageUrlCache
import com.valrevan.gps.widget.PhotoChoiceDialog
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.coroutines.launch

class PetPortraitDialog :
    BaseDialogFragment<DialogPetPortraitBinding>(DialogPetPortraitBinding::inflate),
    PhotoChoiceDialog.ChoiceListener {

    private var listener: ResultListener<String>? = null

    //获取传递的参数
    private var imageUrl: String? = null
    /**
     * Filled by initView; because getInt yields 0 for a missing key, this is non-null whenever
     * arguments exist.
     */
    private var carType: Int? = null
    private var fileId: String? = null
    private var bizId: String? = null

    // 0：type  1：picture
    private var selectionMode = 0
    /**
     * Local path from the photo chooser; it is previewed, opened in the enlarge view ahead of
     * imageUrl, and is what save uploads.
     */
    private var pickedUrl: String? = null
    private var choiceDialog: PhotoChoiceDialog? = null
    /**
     * True from the start of uploadPortrait until its finally block, checked by both the save
     * click and uploadPortrait.
     */
    private var uploading = false

    companion object {

        /**
         * @param imageUrl 头像图片
         * @param carType 设备类型
         * @param fileId 头像 fileId
         * @param bizId 上传头像时使用的 bizId
         */
        @JvmStatic
        fun newInstance(
            imageUrl: String?,
            carType: Int?,
            fileId: String? = null,
            bizId: String? = null,
            listener: ResultListener<String>?
        ): PetPortraitDialog {
            return PetPortraitDialog().apply {
                this.listener = listener
                val args = Bundle()
                // Null inputs are left out of the bundle, so the string keys read back as null in
                // initView.
                imageUrl?.let { args.putString("parameter_key0", it) }
                carType?.let { args.putInt("parameter_key1", it) }
                fileId?.let { args.putString("parameter_key2", it) }
                bizId?.let { args.putString("bizId", it) }
                setArguments(args)
            }
        }
    }

    /**
     * Pins the dialog window to the bottom edge and gives it the e animation style; it does
     * nothing if the dialog has no window yet.
     */
    override fun onDialogShown() {
        dialog?.let {
            val window = it.window ?: return
            val layoutParams = window.attributes.apply {
                gravity = Gravity.BOTTOM
            }
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.e)
        }
    }

    //回调：选择完成回调
    override fun choiceSuccess(url: String?) {
        // The chooser is closed first; pickedUrl is then set even when url is null or the file is
        // missing, which only skips the preview.
        choiceDialog?.dismissAllowingStateLoss()
        pickedUrl = url
        url?.let {
            if (File(it).exists()) {
                val bitmap = BitmapFactory.decodeFile(it)
                viewBinding.ivPortrait.setImageBitmap(bitmap)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
    }

    private fun initView() {
        arguments?.let {
            imageUrl = it.getString("parameter_key0")
            carType = it.getInt("parameter_key1")
            fileId = it.getString("parameter_key2")
            bizId = it.getString("bizId")
        }
        viewBinding.ivType1.setImageResource(resolveCarImageRes(carType ?: AppSession.currentDevice?.carType))
        // StringUtils.isEmpty treats null and "" alike, so type mode starts only when both ids are
        // absent or blank.
        if (StringUtils.isEmpty(fileId) && StringUtils.isEmpty(imageUrl)) {
            //空代表当前是通过宠物类型进来的
            selectionMode = 0
            val carTypeRes = carType ?: AppSession.currentDevice?.carType
            viewBinding.ivPortrait.setImageResource(resolveCarImageRes(carTypeRes))
        } else {
            // 1代表通过宠物头像进来的
            selectionMode = 1
            // The coroutine runs on the view's lifecycle, so it is cancelled if the view is
            // destroyed before the URL resolves.
            viewLifecycleOwner.lifecycleScope.launch {
                val resolvedImage = ImageUrlCache.resolveAvatarUrl(fileId = fileId, imageUrl = imageUrl)
                val url = resolvedImage.url
                // A rejected audit status or a blank URL shows the device-type image instead of
                // the stored avatar.
                if (resolvedImage.auditStatus == "REJECT" || url.isNullOrBlank()) {
                    val carTypeRes = carType ?: AppSession.currentDevice?.carType
                    viewBinding.ivPortrait.setImageResource(resolveCarImageRes(carTypeRes))
                } else {
                    val device = AppUtils.getDeviceIcon(AppSession.currentDevice)
                    // noPlaceholder keeps the current image while loading; a failed load shows the
                    // current device's icon.
                    Picasso.with(context).load(url).noPlaceholder().error(device)
                        .into(viewBinding.ivPortrait)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        viewBinding.apply {
            ivClose.setOnClickListener { this@PetPortraitDialog.dismissAllowingStateLoss() }
            ivType1.setOnClickListener {
                selectionMode = 0
                viewBinding.ivPortrait.setImageResource(
                    AppUtils.getDeviceIcon(AppSession.currentDevice)
                )
            }
            ivPicture.setOnClickListener {
                selectionMode = 1
                showChoiceDialog()
            }

            ivPortrait.setOnClickListener {
                // In type mode a tap on the portrait does nothing.
                if (selectionMode == 0)
                    return@setOnClickListener
                if (!StringUtils.isEmpty(pickedUrl) || !StringUtils.isEmpty(imageUrl)) {
                    val enlarge = Intent(context, ImageViewActivity::class.java)
                    // A newly picked photo is shown in preference to the avatar the dialog opened
                    // with.
                    if (!StringUtils.isEmpty(pickedUrl))
                        enlarge.putExtra("url", pickedUrl)
                    else if (!StringUtils.isEmpty(imageUrl))
                        enlarge.putExtra("url", imageUrl)
                    startActivity(enlarge)
                }
            }

            btnSave.setOnClickListener {
                if (uploading) return@setOnClickListener

                if (selectionMode == 0) {
                    // Type mode uploads nothing and reports an empty string as the result.
                    listener?.onResult("")
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }

                // In picture mode with no photo picked, for example when opened with an existing
                // avatar, save does nothing.
                pickedUrl?.let { filePath ->
                    uploadPortrait(filePath)
                }
            }
        }
    }

    private fun showChoiceDialog() {
        // The chooser is built once and reused, with this dialog as its listener; showNow shows it
        // at once in the child fragment manager.
        if (choiceDialog == null) {
            choiceDialog = PhotoChoiceDialog.newInstance()
            choiceDialog?.setListener(this)
        }
        choiceDialog?.showNow(childFragmentManager, "PetTypeDialog")
    }

    private fun resolveCarImageRes(carType: Int?): Int {
        // Types 32 and 31 map to fixed drawables; any other value, null included, uses the current
        // device's icon.
        return when (carType) {
            32 -> R.drawable.E0
            31 -> R.drawable.B0
            else -> AppUtils.getDeviceIcon(AppSession.currentDevice)
        }
    }

    private fun uploadPortrait(filePath: String) {
        // Guards callers other than the save button too, so only one upload runs at a time.
        if (uploading) return
        uploading = true
        viewBinding.btnSave.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading2()
            try {
                val url = ImageUrlCache.uploadImage(
                    context = requireContext(),
                    localPath = filePath,
                    bizType = "pet-avatar",
                    bizId = bizId
                ).getOrNull()
                if (url.isNullOrBlank()) {
                    AppUtils.showNoNetworkToast()
                    // Returning here still runs the finally block, which clears the loading state
                    // and the flag.
                    return@launch
                }
                listener?.onResult(url)
                dismissAllowingStateLoss()
            } finally {
                hideLoading()
                uploading = false
                // The button is re-enabled only while the fragment is attached, which covers the
                // failure path where the dialog stays open.
                if (isAdded) {
                    viewBinding.btnSave.isEnabled = true
                }
            }
        }
    }
}
