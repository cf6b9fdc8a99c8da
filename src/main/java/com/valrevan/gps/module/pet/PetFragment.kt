/*
 * Shows one pet's profile and sends single-field edits of it. Startup reads the car and pet ids,
 * asks BaseApiViewModel for the pet, and fills the views when the LiveData result arrives. Each
 * edit comes back from a dialog or from an activity result, builds a PetInfo holding only the
 * changed field, and goes to updatePet. A successful update fetches the pet again, so the screen
 * redraws from the server copy. The pageType field must be set before launchUnitEditor runs,
 * because the result handler reads it again to decide whether height, limbs or thorax was edited.
 */
package com.valrevan.gps.module.pet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.FragmentPetBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.home.DialogInputFragment
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ImageUrlCache
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PetFragment : BaseFragment<FragmentPetBinding>(FragmentPetBinding::inflate), View.OnClickListener {
    /**
     * Last pet loaded from the server. It stays null until the first fetch succeeds, so the
     * portrait and type handlers fall back to null or empty values before then.
     */
    var petInfo: PetInfo? = null
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Chooses the measurement that launchUnitEditor and applyValueWithUnit work on: 1 is height, 2
     * is limbs and 3 is thorax. The click handlers set it just before launching the editor.
     */
    var pageType = 1
    /**
     * Starts from the session values, and initView replaces them with any ids passed in the
     * fragment arguments.
     */
    var carId: String = AppSession.currentCarId
    var petId: String = AppSession.currentPetId
    /** 当前头像审核状态：PENDING / REJECT 等，null 表示无自定义头像 */
    private var auditStatus: String? = null
    /**
     * Holds the running portrait lookup so a later loadPortrait call can cancel it before it
     * finishes.
     */
    private var portraitJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so results that arrive after the view is
        // destroyed are not delivered here.
        viewModel.petInfoLiveData.observe(viewLifecycleOwner) { result ->
            onPetInfoLoaded(result)
        }
        viewModel.petUpdateLiveData.observe(viewLifecycleOwner) { result ->
            onUpdateResult(result)
        }
    }

    /**
     * The loading indicator is hidden on every outcome. A failure only shows its message as a
     * toast and leaves the views unchanged.
     */
    private fun onPetInfoLoaded(result: Result<PetInfo>) {
        hideLoading()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                petInfo = it
                // Share mode is applied before the fields are drawn, because it decides whether
                // the rows get click listeners.
                setShareMode(it.isShare)
                showPetInfo(it)
            }
            return
        }
        result.exceptionOrNull()?.message?.let { AppUtils.showErrorToast(it) }
    }

    /**
     * After a successful edit, the pet is fetched again by the same key initView used (petId
     * first, otherwise carId), so onPetInfoLoaded redraws every field.
     */
    private fun onUpdateResult(result: Result<Any?>) {
        hideLoading()
        if (result.isSuccess) {
            if (petId.isNotEmpty()) {
                viewModel.fetchPetById(petId)
            } else {
                viewModel.fetchPetByCarId(carId)
            }
            AppEvents.emitLogout()
            AppEvents.emitRefresh()
            AppUtils.showToast(context, getString(R.string.pet_update_success), R.drawable.ic_toast_success)
            return
        }
        result.exceptionOrNull()?.message?.let {
            AppUtils.showToast(context, it, R.drawable.ic_toast_failure)
        }
    }

    /**
     * The info argument carries only the edited field. The loaded pet's id is copied into it so
     * the server knows which pet to change. If nothing has loaded yet, petId is left unset.
     */
    private fun updatePet(info: PetInfo) {
        showLoading()
        petInfo?.let { info.petId = it.id }
        recordModifyEvent()
        viewModel.updatePet(info)
    }

    private fun initView() {
        // Argument ids take precedence over the session defaults. An argument that is absent
        // leaves the field unchanged.
        arguments?.getString("carId")?.let { carId = it }
        arguments?.getString("petId")?.let { petId = it }
        // Until the pet itself loads, the device's carType picks the layout, and a value of 32
        // selects the dog rows. showPetInfo applies the layout again from the pet's own type.
        val isDogDevice = AppSession.currentDevice?.carType == 32
        setDogLayout(isDogDevice)
        viewBinding.ivPortrait.setImageResource(AppUtils.getDeviceIcon(AppSession.currentDevice))
        showLoading()
        // A non-empty petId is preferred over carId and is also stored as the selected pet in the
        // session.
        if (petId.isNotEmpty()) {
            AppSession.selectedPetId = petId
            viewModel.fetchPetById(petId)
        } else {
            viewModel.fetchPetByCarId(carId)
        }
    }

    private fun applySelfIntroduction(selfIntroduction: String) {
        val info = PetInfo().apply { this.selfIntroduction = selfIntroduction }
        recordModifyEvent()
        updatePet(info)
    }

    /**
     * The gender argument is the picker index. The label is read at that index, but the stored
     * value is one higher; for example, index 1 shows label 1 and sends gender 2.
     */
    private fun applyGender(gender: Int) {
        viewBinding.tvSex.text = AppUtils.getPermissionTexts()[gender]
        val info = PetInfo().apply { this.gender = gender + 1 }
        recordModifyEvent()
        updatePet(info)
    }

    private fun applyBreed(breed: String) {
        val info = PetInfo().apply { this.breed = breed }
        recordModifyEvent()
        updatePet(info)
    }

    private fun applyWeight(weight: String, unitType: Int, info: PetInfo) {
        info.weight = weight
        info.weightUnit = unitType
    }

    private fun applyName(name: String) {
        val info = PetInfo().apply { this.name = name }
        recordModifyEvent()
        updatePet(info)
    }

    /**
     * A picked type of 0 is sent as 32 and any other value, null included, as 31. 32 is the value
     * showPetInfo treats as a dog.
     */
    private fun applyPetType(type: Int?) {
        val info = PetInfo().apply {
            this.type = if (type != null && type == 0) 32 else 31
        }
        recordModifyEvent()
        updatePet(info)
    }

    /**
     * The picker returns the date in month-day-year text, which is shown as is and converted to an
     * ISO date before it is sent.
     */
    private fun applyBirthday(birth: String) {
        viewBinding.tvBirthday.text = birth
        val info = PetInfo().apply {
            this.birth = DateUtils.convertMdyToIsoDate(birth)
        }
        recordModifyEvent()
        updatePet(info)
    }

    private fun applyPortraitResult(fileId: String) {
        // A pick that matches the current fileId or imageUrl is dropped, so no update request is
        // made.
        if (fileId == petInfo?.fileId || fileId == petInfo?.imageUrl) return
        val info = PetInfo().apply {
            this.fileId = fileId
            // The file id is always sent; imageUrl is sent as "" when StringUtils.isEmpty(fileId) holds and left
            // null otherwise.
            this.imageUrl = if (StringUtils.isEmpty(fileId)) "" else null
        }
        showLoading()
        updatePet(info)
    }

    private fun applyAltitude(altitude: String, unitType: Int, info: PetInfo) {
        info.altitude = altitude
        info.altitudeUnit = unitType
    }

    private fun applyThorax(thorax: String, unitType: Int, info: PetInfo) {
        info.thorax = thorax
        info.thoraxUnit = unitType
    }

    private fun applyLimbs(limbs: String, unitType: Int, info: PetInfo) {
        info.limbs = limbs
        info.limbsUnit = unitType
    }

    private fun recordModifyEvent() {
        AnalyticsTracker.trackClick("Modify_pet_information")
    }

    /**
     * 展示头像（异步解析头像地址与审核状态）：
     * - 审核状态为 PENDING → 显示审核提示图
     * - fileId 与 imageUrl 均为空（未设置头像）→ 显示默认设备图标
     * - 解析出有效 URL 且非 REJECT 状态 → 使用 Picasso 加载
     * - 其余情况 → 显示默认设备图标
     */
    fun loadPortrait(petInfo: PetInfo) {
        // Cancelling first means only the most recent pet's lookup can write to auditStatus and
        // the image view.
        portraitJob?.cancel()
        val fileId = petInfo.fileId
        val rawUrl = petInfo.imageUrl
        // With neither a fileId nor a URL there is nothing to look up, so the audit state is
        // cleared and the device icon is shown at once, without a coroutine.
        if (fileId.isNullOrEmpty() && rawUrl.isNullOrEmpty()) {
            auditStatus = null
            viewBinding.ivPortrait.setImageResource(AppUtils.getDeviceIcon(AppSession.currentDevice))
            return
        }
        // The launch runs in the view's lifecycle scope, so the lookup is cancelled together with
        // the view and does not touch a destroyed binding.
        portraitJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = ImageUrlCache.resolveAvatarUrl(fileId, rawUrl)
            auditStatus = result.auditStatus
            val resolvedUrl = result.url
            when {
                // 审核中：显示审核提示图
                auditStatus == "PENDING" -> {
                    viewBinding.ivPortrait.setImageResource(R.drawable.portrait_audit_illustration)
                }
                // 有有效 URL 且非 REJECT 状态：正常加载
                !resolvedUrl.isNullOrBlank() && auditStatus != "REJECT" -> {
                    // Picasso shows the device icon if the download fails. With no placeholder,
                    // the old image stays visible while the new one loads.
                    Picasso.with(context).load(resolvedUrl).noPlaceholder()
                        .error(AppUtils.getDeviceIcon(AppSession.currentDevice))
                        .into(viewBinding.ivPortrait)
                }
                // 无头像 / URL 解析失败 / REJECT 状态：显示默认设备图标
                else -> {
                    viewBinding.ivPortrait.setImageResource(AppUtils.getDeviceIcon(AppSession.currentDevice))
                }
            }
        }
    }

    fun showPetInfo(petInfo: PetInfo) {
        // Any type other than 32, null included, is treated as a cat for the layout, the icon and
        // the type label.
        setDogLayout(petInfo.type == 32)
        ResourceUtils.getDrawable(
            if (petInfo.type == null || 32 != petInfo.type) R.drawable.cat_icon
            else R.drawable.dog_icon
        ).apply { setBounds(0, 0, minimumWidth, minimumHeight) }
            .run {
                viewBinding.tvTypeInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this,
                    null,
                    null,
                    null
                )
            }
        viewBinding.tvType.text =
            if (petInfo.type == null || 32 != petInfo.type) getString(R.string.pet_type_cat) else getString(
                R.string.pet_type_dog
            )
        loadPortrait(petInfo)
        petInfo.name?.let {
            viewBinding.tvName.text = it
        }
        petInfo.breed?.let {
            viewBinding.tvCategory.text = it
        }
        petInfo.birth?.let {
            viewBinding.tvBirthday.text = DateUtils.convertIsoDateToMdy(it)
        }
        petInfo.selfIntroduction?.let {
            viewBinding.tvIntroduce.text = it
        }
        // A stored gender of 0 is read at index 0 and any other value at gender minus 1, which
        // reverses the +1 added in applyGender; for example, stored 2 shows label 1.
        petInfo.gender?.let {
            viewBinding.tvSex.text = if (it == 0) AppUtils.getPermissionTexts()[it]
            else AppUtils.getPermissionTexts()[it - 1]
        }
        petInfo.weight?.let {
            // Here only a unit of exactly 0 uses the default weight label. Null and every other
            // value use the secondary label.
            val unitName = if (petInfo.weightUnit == null || petInfo.weightUnit != 0)
                getString(R.string.weight_unit_secondary)
            else getString(R.string.weight_unit_default)
            viewBinding.tvWeight.text = String.format("%s%s", it.stripTrailingZero(), unitName)
        }
        // Cat profiles draw limbs and thorax and return early, so altitude is drawn only for dogs.
        if (petInfo.type == null || 32 != petInfo.type) {
            petInfo.limbs?.let {
                val unit = getUnitLabel(petInfo.limbsUnit ?: 0)
                viewBinding.tvLength1.text = String.format("%s%s", it, unit)
            }
            petInfo.thorax?.let {
                val unit = getUnitLabel(petInfo.thoraxUnit ?: 0)
                viewBinding.tvLength2.text = String.format("%s%s", it, unit)
            }
            return
        }
        petInfo.altitude?.let {
            val unit = getUnitLabel(petInfo.altitudeUnit ?: 0)
            viewBinding.tvHeight.text = String.format("%s%s", it, unit)
        }
    }

    /**
     * Only unit 1 maps to the secondary length label; 0 and any other value use the default label.
     */
    private fun getUnitLabel(unitType: Int): String {
        return if (unitType == 1) getString(R.string.length_unit_secondary) else getString(R.string.length_unit_default)
    }

    /**
     * Strips a literal ".0" ending, so "12.0" becomes "12", while "12.50" and "12" stay as they
     * are.
     */
    private fun String.stripTrailingZero(): String =
        removeSuffix(".0")

    /**
     * The label is updated at once, before the server confirms the change. The refetch after
     * success then redraws it from the server copy. A pageType outside 1 to 3 does nothing.
     */
    fun applyValueWithUnit(value: String, unitType: Int) {
        val unit = getUnitLabel(unitType)
        when (pageType) {
            1 -> {
                viewBinding.tvHeight.text = String.format("%s%s", value, unit)
                updateInfo { applyAltitude(value, unitType, it) }
            }

            2 -> {
                viewBinding.tvLength1.text = String.format("%s%s", value, unit)
                updateInfo { applyLimbs(value, unitType, it) }
            }

            3 -> {
                viewBinding.tvLength2.text = String.format("%s%s", value, unit)
                updateInfo { applyThorax(value, unitType, it) }
            }
        }
    }

    /**
     * In share mode the edit icon is hidden, the trailing icons are cleared and no click listeners
     * are set. The rows are made clickable only in the else branch.
     */
    fun setShareMode(isShare: Boolean) {
        if (isShare) {
            viewBinding.tvShare.visibility = View.VISIBLE
            viewBinding.ivEdit.visibility = View.GONE
            viewBinding.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvIntroduce.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            viewBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvBirthday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvSex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvLength1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvLength2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvLength2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            viewBinding.ivEdit.visibility = View.VISIBLE
            viewBinding.tvShare.visibility = View.GONE
            viewBinding.viewName.setOnClickListener(this)
            viewBinding.viewType.setOnClickListener(this)
            viewBinding.viewCategory.setOnClickListener(this)
            viewBinding.viewBirthday.setOnClickListener(this)
            viewBinding.viewWeight.setOnClickListener(this)
            viewBinding.viewSex.setOnClickListener(this)
            viewBinding.viewHeight.setOnClickListener(this)
            viewBinding.viewLength1.setOnClickListener(this)
            viewBinding.viewLength2.setOnClickListener(this)
            viewBinding.ivPortrait.setOnClickListener(this)
            viewBinding.tvIntroduce.setOnClickListener(this)
        }
    }

    /**
     * Unit 1 selects the secondary weight label and anything else the default one. The value is
     * shown without a trailing ".0" but sent exactly as received.
     */
    fun applyWeightValue(weight: String, unitType: Int) {
        val unitName = if (unitType == 1) getString(R.string.weight_unit_secondary) else getString(R.string.weight_unit_default)
        viewBinding.tvWeight.text = String.format("%s%s", weight.stripTrailingZero(), unitName)
        updateInfo { applyWeight(weight, unitType, it) }
    }

    /**
     * The current value and unit of the selected measurement are sent as extras, with unit 0 when
     * none is stored. The 1002 result is read back in onActivityResult.
     */
    fun launchUnitEditor() {
        val intent = Intent(context, PetHeightActivity::class.java)
        intent.putExtra("pageType", pageType)
        val petInfo = petInfo
        when (pageType) {
            1 -> putUnitExtras(intent, petInfo?.altitude, petInfo?.altitudeUnit ?: 0)
            2 -> putUnitExtras(intent, petInfo?.limbs, petInfo?.limbsUnit ?: 0)
            3 -> putUnitExtras(intent, petInfo?.thorax, petInfo?.thoraxUnit ?: 0)
        }
        startActivityForResult(intent, 1002)
    }

    fun putUnitExtras(intent: Intent, value: String?, unitType: Int) {
        intent.putExtra("unitType", unitType)
        // The value extra is omitted when the measurement is unset, so the editor receives only a
        // unit.
        value?.let { intent.putExtra("value", it) }
    }

    /**
     * Dogs show the single height row, and cats show the two length rows with their divider lines.
     */
    fun setDogLayout(isDog: Boolean) {
        if (isDog) {
            viewBinding.viewHeight.visibility = View.VISIBLE
            viewBinding.viewHeightLine.visibility = View.VISIBLE
            viewBinding.viewLength1.visibility = View.GONE
            viewBinding.viewLength1Line.visibility = View.GONE
            viewBinding.viewLength2.visibility = View.GONE
        } else {
            viewBinding.viewHeight.visibility = View.GONE
            viewBinding.viewHeightLine.visibility = View.GONE
            viewBinding.viewLength1.visibility = View.VISIBLE
            viewBinding.viewLength1Line.visibility = View.VISIBLE
            viewBinding.viewLength2.visibility = View.VISIBLE
        }
    }

    /**
     * Builds an empty PetInfo, lets the caller set only its measurement and unit fields, and then
     * sends it through updatePet.
     */
    private fun updateInfo(updateAction: (PetInfo) -> Unit) {
        val info = PetInfo()
        updateAction(info)
        updatePet(info)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The returned text has the form "json|unit". With no text, nothing happens.
            val text = data?.getStringExtra("text") ?: return
            val values = text.split("|")
            val value = values[0]
            // A missing unit part defaults to 0, which is the default unit label.
            val unitType = if (values.size > 1) values[1].toInt() else 0
            val wheelValue = GsonUtils.fromJson(value, WheelValue::class.java)
            // The two wheel parts are joined with a dot; for example, first 12 and second 5 become
            // "12.5".
            val result = "${wheelValue.first}.${wheelValue.second}"
            // 1001 is the weight editor's request and 1002 the height, limbs or thorax editor's
            // request. Any other code is ignored.
            when (requestCode) {
                1001 -> applyWeightValue(result, unitType)
                1002 -> applyValueWithUnit(result, unitType)
            }
        }
    }

    override fun onClick(v: View?) {
        var d: BaseDialogFragment<*>
        when (v?.id) {
            viewBinding.ivPortrait.id -> {
                // While a portrait is pending review, the picker does not open and a tip is shown
                // instead.
                if (auditStatus == "PENDING") {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.portrait_pending_tip))
                    return
                }
                val url = petInfo?.imageUrl
                val type = petInfo?.type
                val fileId = petInfo?.fileId
                // The loaded pet's id is passed when present. When it is null or empty, petId from
                // the session or arguments is used instead.
                val requestId = petInfo?.id ?: ""
                d = PetPortraitDialog.newInstance(
                    url,
                    type,
                    fileId,
                    requestId.ifEmpty { petId }
                ) { fileId ->
                    applyPortraitResult(fileId)
                }
                d.showNow(childFragmentManager, "PetTypeDialog")
            }

            viewBinding.viewName.id -> {
                d = DialogInputFragment.newInstance(
                    null,
                    viewBinding.tvName.text.toString()
                ) { name ->
                    applyName(name)
                }
                d.showNow(childFragmentManager, "DialogInputFragment")
            }

            viewBinding.viewType.id -> {
                val info = petInfo
                // The type dialog opens only after the pet has loaded, since it is seeded with the
                // current type.
                if (info != null) {
                    d = PetTypeDialog.newInstance(info.type, listener = { type ->
                        applyPetType(type)
                    })
                    d.showNow(childFragmentManager, "PetTypeDialog")
                }
            }

            viewBinding.viewCategory.id -> {
                d = DialogInputFragment.newInstance(
                    getString(R.string.pet_breed),
                    viewBinding.tvCategory.text.toString()
                ) { breed ->
                    applyBreed(breed)
                }
                d.showNow(childFragmentManager, "DialogInputFragment")
            }

            viewBinding.viewBirthday.id -> {
                d = PickerDateDialog.newInstance(
                    getString(R.string.pet_birthday),
                ) { birth -> applyBirthday(birth) }
                d.showNow(childFragmentManager, "PickerDateDialog")
            }

            viewBinding.viewSex.id -> {
                d = PetCategoryDialog.create(petInfo?.gender) { newType ->
                    applyGender(newType)
                }
                d.showNow(childFragmentManager, "PetCategoryDialog")
            }

            viewBinding.viewWeight.id -> {
                val intent = Intent(context, PetWeightActivity::class.java)
                petInfo?.weight?.let { intent.putExtra("value", it) }
                intent.putExtra("unitType", petInfo?.weightUnit ?: 0)
                startActivityForResult(intent, 1001)
            }

            viewBinding.viewHeight.id -> {
                // pageType is set before launching the editor because both launchUnitEditor and
                // the later result handling read it.
                pageType = 1
                launchUnitEditor()
            }

            viewBinding.viewLength1.id -> {
                pageType = 2
                launchUnitEditor()
            }

            viewBinding.viewLength2.id -> {
                pageType = 3
                launchUnitEditor()
            }

            viewBinding.tvIntroduce.id -> {
                d = DialogInputFragment.newInstance(
                    getString(R.string.pet_self_introduction),
                    viewBinding.tvIntroduce.text.toString()
                ) { self -> applySelfIntroduction(self) }
                d.showNow(childFragmentManager, "DialogInputFragment")
            }
        }
    }
}
