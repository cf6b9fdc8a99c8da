/*
 * Drives a four-stage pet setup flow inside one layout: device activation, completing weight and
 * birthday, choosing an activity target on a seek bar, and a read-only confirmation. setData loads
 * a PetInfo and works out from its missing fields which stages apply. initStyle and changeStepTo
 * then switch panels, step icons and colors. Field edits open child-fragment dialogs that write
 * back into labels and private fields, and each edit is followed by a check on whether btnAdd is
 * enabled. The host must supply the FragmentManager and set the activation and skip flags before
 * setData. It then reads the result with update() and opens the confirmation through
 * showConfirmStep.
 */
package com.valrevan.gps.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ViewActiveSettingBinding
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.home.DialogInputFragment
import com.valrevan.gps.module.main.dialog.WeightPickerDialog
import com.valrevan.gps.module.pet.PetTypeDialog
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ThrottleGate
import com.valrevan.gps.widget.WeightSettingView.StyleType
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Default, maximum and minimum activity target for cats; 160, 320 and 50 also appear as literals
 * in setData and initStyle.
 */
private const val PET_DEFAULT_CAT = 160
private const val PET_MAX_CAT = 320
private const val PET_MIN_CAT = 50

/**
 * The same bounds for dogs, matching the literals 210, 380 and 30 used in setData and initStyle.
 */
private const val PET_DEFAULT_DOG = 210
private const val PET_MAX_DOG = 380
private const val PET_MIN_DOG = 30

class ActiveSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The panel changeStepTo last showed, with steps 1 to 4 mapping to these values in order;
     * isTargetStep and shouldShowConfirmAfterSave read it.
     */
    enum class FlowStage {
        ACTIVE,
        COMPLETE_INFO,
        TARGET,
        CONFIRM,
    }
    /**
     * Set by the activated and skip taps or by the host setters; initStyle stays on step 1 until
     * one of them is true.
     */
    private var alreadyActive = false
    private var alreadySkip = false
    /**
     * The chosen target, snapped to multiples of 5 once the seek bar moves; update() sends it only
     * when it is above zero.
     */
    private var activeTarget = 0
    /**
     * Weight text from the picker or setResultData, with its unit code; the weight label is built
     * from these, and update() copies them.
     */
    private var weight: String = ""
    private var unitType: Int? = null
    /**
     * ISO-form birthday, filled from the date picker and copied by update() when non-empty;
     * checkBtnIsEnable checks the birthday label instead.
     */
    private var birth: String = ""
    /**
     * Pet type code: 32 is a dog and any other value is treated as a cat, as isPetDog and setData
     * show; the type dialog writes 32 or 31.
     */
    private var type = 0
    private var petInfo: PetInfo? = null
    private val bindView = ViewActiveSettingBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Needed to show every field dialog; while it is null, taps on name, type, weight and birthday
     * return without effect.
     */
    private var childFragmentManager: FragmentManager? = null
    private var activity: Activity? = null
    private var currentStage = FlowStage.ACTIVE

    private val colorNoActive = ColorUtils.getColor(R.color.color_inactive)
    private val colorAlreadyActive = ColorUtils.getColor(R.color.color_active)
    private val drawableOK = R.drawable.ic_step_ok
    private val drawableSkip = R.drawable.ic_step_skip
    private val drawableStep1 = R.drawable.ic_step1
    private val drawableStep2 = R.drawable.ic_step2
    private val drawableStep2Grey = R.drawable.ic_step2_grey
    private val drawableStep3 = R.drawable.ic_step3
    private val drawableStep3Grey = R.drawable.ic_step3_grey
    private val drawableStep4 = R.drawable.ic_step4
    private val drawableStep4Grey = R.drawable.ic_step4_grey
    private val drawableTo1 = R.drawable.ic_step_to1
    private val drawableTo = R.drawable.ic_step_to

    /**
     * 两个都没有 分单独 两步
     */
    private var styleType = WeightSettingView.StyleType.BOTH

    private var canJump = false

    /**
     * Runs before any setData call, so petInfo is still null here; a device that is already
     * activated goes straight to step 2.
     */
    init {
        initView()
        initListener()
    }

    /**
     * For BOTH and WEIGHT the button needs a name, a weight above zero and a birthday label. For
     * any other style it needs a name and a target above zero. The type label plays no part.
     */
    private fun checkBtnIsEnable() {
        val name = bindView.tvName1.text.toString()
        val birth = bindView.tvBirthday.text.toString()
        if (StyleType.BOTH == styleType || StyleType.WEIGHT == styleType) {
            bindView.btnAdd.isEnabled =
                !StringUtils.isEmpty(name) && !StringUtils.isEmpty(weight) && weight.toDouble() > 0 && !StringUtils.isEmpty(birth)
        } else {
            bindView.btnAdd.isEnabled =
                !(StringUtils.isEmpty(name) || activeTarget <= 0)
        }
    }

    /**
     * Ranges are searched in order, and the last entry covers the whole Int range, so it takes
     * every value the first two miss. A dog at 200 finds 180..299 and shows the medium text and
     * icon; a cat at 250 falls to the high level.
     */
    private fun changeHint(progress: Int) {
        data class Range(val range: IntRange, val stringRes: Int, val drawableRes: Int)
        val ranges = if (isPetDog) {
            listOf(
                Range(30..179, R.string.active_level_low, R.drawable.ic_active_level_low),
                Range(180..299, R.string.active_level_medium, R.drawable.ic_active_level_medium),
                Range(Int.MIN_VALUE..Int.MAX_VALUE, R.string.active_level_high, R.drawable.ic_active_level_high)
            )
        } else {
            listOf(
                Range(50..119, R.string.active_level_low, R.drawable.ic_active_level_low),
                Range(120..229, R.string.active_level_medium, R.drawable.ic_active_level_medium),
                Range(Int.MIN_VALUE..Int.MAX_VALUE, R.string.active_level_high, R.drawable.ic_active_level_high)
            )
        }
        val get = ranges.find { progress in it.range }
            ?: Range(50..119, R.string.active_level_low, R.drawable.ic_active_level_low)
        bindView.tvSpText2.text = StringUtils.getString(get.stringRes)
        setDrawableStart(get.drawableRes)
    }

    /**
     * step 1/2/3/4
     * @step 要切换到那一步
     * @isSkip 点击了跳过， 这里只有 step 2/3/4 才用的到
     */
    private fun changeStepTo(
        step: Int,
        isSkip: Boolean = false,
    ) {
        // Each branch sets every step label color, step icon, divider and panel, so the result
        // does not depend on the previous step. isSkip only swaps step 1's icon for the skip mark.
        when (step) {
            1 -> {
                currentStage = FlowStage.ACTIVE
                bindView.tvStep1.setTextColor(ColorUtils.getColor(R.color.color_active))
                bindView.tvStep2.setTextColor(ColorUtils.getColor(R.color.color_inactive))
                bindView.tvStep3.setTextColor(ColorUtils.getColor(R.color.color_inactive))
                bindView.tvStep4.setTextColor(ColorUtils.getColor(R.color.color_inactive))
                bindView.ivStep1.setImageResource(drawableStep1)
                bindView.ivStep2.setImageResource(drawableStep2Grey)
                bindView.ivStep3.setImageResource(drawableStep3Grey)
                bindView.ivStep4.setImageResource(drawableStep4Grey)
                bindView.ivStepDivider.setImageResource(drawableTo)
                bindView.ivStep2Divider.setImageResource(drawableTo)
                bindView.ivStep3Divider.setImageResource(drawableTo)
                bindView.clActive.visibility = View.VISIBLE
                bindView.clSetting.visibility = View.GONE
                bindView.clConfirm.visibility = View.GONE
                setEditingEnabled(true)
            }

            2 -> {
                currentStage = FlowStage.COMPLETE_INFO
                bindView.tvStep1.setTextColor(colorNoActive)
                bindView.tvStep2.setTextColor(colorAlreadyActive)
                bindView.tvStep3.setTextColor(colorNoActive)
                bindView.tvStep4.setTextColor(colorNoActive)
                bindView.ivStep1.setImageResource(if (isSkip) drawableSkip else drawableOK)
                bindView.ivStep2.setImageResource(drawableStep2)
                bindView.ivStep3.setImageResource(drawableStep3Grey)
                bindView.ivStep4.setImageResource(drawableStep4Grey)
                bindView.ivStepDivider.setImageResource(drawableTo1)
                bindView.ivStep2Divider.setImageResource(drawableTo)
                bindView.ivStep3Divider.setImageResource(drawableTo)
                bindView.clActive.visibility = View.GONE
                bindView.clSetting.visibility = View.VISIBLE
                bindView.clConfirm.visibility = View.GONE
                // Within the settings panel, step 2 shows the weight and birthday scroll area, and
                // step 3 shows the target area.
                bindView.nsvWeight.visibility = View.VISIBLE
                bindView.nsvTarget.visibility = View.GONE
                setEditingEnabled(true)
            }

            3 -> {
                currentStage = FlowStage.TARGET
                bindView.tvStep1.setTextColor(ColorUtils.getColor(R.color.color_inactive))
                bindView.tvStep2.setTextColor(ColorUtils.getColor(R.color.color_inactive))
                bindView.tvStep3.setTextColor(ColorUtils.getColor(R.color.color_active))
                bindView.tvStep4.setTextColor(ColorUtils.getColor(R.color.color_inactive))
                bindView.ivStep1.setImageResource(if (isSkip) drawableSkip else drawableOK)
                bindView.ivStep2.setImageResource(drawableOK)
                bindView.ivStep3.setImageResource(drawableStep3)
                bindView.ivStep4.setImageResource(drawableStep4Grey)
                bindView.ivStepDivider.setImageResource(drawableTo1)
                bindView.ivStep2Divider.setImageResource(drawableTo1)
                bindView.ivStep3Divider.setImageResource(drawableTo)
                bindView.clActive.visibility = View.GONE
                bindView.clSetting.visibility = View.VISIBLE
                bindView.clConfirm.visibility = View.GONE
                bindView.nsvWeight.visibility = View.GONE
                bindView.nsvTarget.visibility = View.VISIBLE
                setEditingEnabled(true)
            }

            4 -> {
                currentStage = FlowStage.CONFIRM
                bindView.tvStep1.setTextColor(colorNoActive)
                bindView.tvStep2.setTextColor(colorNoActive)
                bindView.tvStep3.setTextColor(colorNoActive)
                bindView.tvStep4.setTextColor(colorAlreadyActive)
                bindView.ivStep1.setImageResource(if (isSkip) drawableSkip else drawableOK)
                bindView.ivStep2.setImageResource(drawableOK)
                bindView.ivStep3.setImageResource(drawableOK)
                bindView.ivStep4.setImageResource(drawableStep4)
                bindView.ivStepDivider.setImageResource(drawableTo1)
                bindView.ivStep2Divider.setImageResource(drawableTo1)
                bindView.ivStep3Divider.setImageResource(drawableTo1)
                bindView.clActive.visibility = View.GONE
                bindView.clSetting.visibility = View.GONE
                bindView.clConfirm.visibility = View.VISIBLE
                // The confirmation stage is read-only: all field taps and the seek bar are
                // disabled before its text is filled.
                setEditingEnabled(false)
                updateConfirmContent()
            }
        }
    }

    /**
     * Writes the View's isActivated state as a side effect. The device counts as activated when
     * AppSession's current device has a non-empty activeTime.
     */
    fun checkIsActive(): Boolean {
        isActivated = AppSession.currentDevice?.activeTime.isNullOrEmpty().not()
        return isActivated
    }

    /**
     * Handed to the host, which handles clicks on both buttons; isConfirmButton tells them apart
     * by id.
     */
    fun getButtons(): List<Button> {
        return listOf(
            bindView.btnAdd,
            bindView.btnEnterHome
        )
    }

    fun isConfirmButton(viewId: Int): Boolean {
        return viewId == bindView.btnEnterHome.id
    }

    fun isTargetStep(): Boolean {
        return currentStage == FlowStage.TARGET
    }

    override fun onClick(v: View?) {
        // Every tap first passes ThrottleGate; while it reports throttled, the tap is dropped.
        if (ThrottleGate.isThrottled()) return
        val id = v?.id
        if (id == bindView.tvAlreadyActive.id) {
            // A tap on the activated option is refused with a toast until AppSession shows an
            // activation time.
            if (!checkIsActive()) {
                AppUtils.showCustomToast(StringUtils.getString(R.string.device_not_activated))
                return
            }
            alreadyActive = true
            initStyle(id == bindView.tvSkip.id)
            AnalyticsTracker.trackClick("activationFlow_activateDevice_activated_click")
        } else if (id == bindView.tvSkip.id) {
            // The skip flag is persisted per device, under a key ending with the device id;
            // nothing is saved when there is no current device.
            alreadySkip = true
            //保存跳过 status
            AppSession.currentDevice?.deviceId?.let { deviceId ->
                PreferenceStore.putBoolean("device_skip_status$deviceId", true)
            }
            initStyle(id == bindView.tvSkip.id)
            AnalyticsTracker.trackClick("activationFlow_activateDevice_skip_click")
        } else if (id == bindView.viewName.id) {
            // 宠物名字
            val fm = childFragmentManager ?: return
            // The dialog starts from the current label text and writes the new name back before
            // the button is checked again.
            val dialog = DialogInputFragment.newInstance(
                vale = bindView.tvName1.text.toString(),
                listener = { name ->
                    bindView.tvName1.text = name
                    checkBtnIsEnable()
                }
            )
            dialog.showNow(fm, "DialogInputFragment")
        } else if (id == bindView.viewType.id) {
            // 宠物类型
            val curPet = petInfo ?: return
            val fm = childFragmentManager ?: return
            // Without setData there is no pet, and the type dialog is not shown. In the callback,
            // index 0 means dog (type 32) and any other index means cat (31).
            val dialog = PetTypeDialog.newInstance(
                petType = curPet.type,
                listener = { select ->
                    bindView.tvType.text = AppUtils.getDefaultOptions()[select!!]
                    if (select == 0) {
                        // 狗
                        type = 32
                        bindView.iv1.setImageResource(R.drawable.ic_pet_dog)
                    } else {
                        type = 31
                        bindView.iv1.setImageResource(R.drawable.ic_pet_cat)
                    }
                    checkBtnIsEnable()
                }
            )
            dialog.showNow(fm, "PetTypeDialog")
        } else if (id == bindView.viewWeight.id) {
            // 体重
            val fm = childFragmentManager ?: return
            // The picker starts from the pet's stored weight and unit, not from an earlier pick in
            // this view. Its callback stores the weight text and unit code, and unit 1 selects the
            // type1 suffix.
            val dialog = WeightPickerDialog.newInstance(
                weightText = petInfo?.weight,
                weightUnit = petInfo?.weightUnit ?: 0,
                callBack = { weight, unit ->
                    val u = unit.toInt()
                    this@ActiveSettingView.weight = weight
                    unitType = u
                    val suffix = if (u == 1) {
                        StringUtils.getString(R.string.weight_unit_type1)
                    } else {
                        StringUtils.getString(R.string.weight_unit_default)
                    }
                    bindView.tvWeight.text = String.format("%s%s", enWith0(weight), suffix)
                    checkBtnIsEnable()

                }
            )
            dialog.showNow(fm, "WeightPickerDialog")
        } else if (id == bindView.viewBirthday.id) {
            // 生日
            val fm = childFragmentManager ?: return
            // The label keeps the picker's text, while birth receives its
            // DateUtils.convertMdyToIsoDate conversion for update().
            val dialog = PickerDateDialog.newInstance(StringUtils.getString(R.string.birthday_title)) { date ->
                bindView.tvBirthday.text = date
                birth = DateUtils.convertMdyToIsoDate(date)
                checkBtnIsEnable()
            }
            dialog.showNow(fm, "PickerDateDialog")
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The raw progress is shown first. The value then snaps to a multiple of 5, rounding up
        // when the bar is above activeTarget and down otherwise. From 160, a drag to 163 becomes
        // 165 and a drag to 158 becomes 155.
        setProgressText(progress)
        val value =
            (if (bindView.seekBar.progress > activeTarget) ceil(progress / 5.0) else floor(progress / 5.0)) * 5
        // Setting progress re-enters this listener with the snapped value, which maps to itself,
        // so the number shown ends on the snapped value.
        bindView.seekBar.progress = value.toInt()
        activeTarget = value.toInt()
        changeHint(progress)
        checkBtnIsEnable()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Host setters for the activation and skip flags; initStyle reads them, so they take effect on
     * the next setData call or tap.
     */
    fun setAlreadyActive(isAlready: Boolean) {
        alreadyActive = isAlready
    }

    fun setAlreadySkip(isSkip: Boolean) {
        alreadySkip = isSkip
    }

    fun setChildFragmentManager(cfm: FragmentManager) {
        childFragmentManager = cfm
    }

    /**
     * Loads the pet and rebuilds the view. styleType must be derived after petInfo is assigned,
     * because getStyleType reads it. initStyle at the end picks the step.
     */
    fun setData(petInfo: PetInfo, mActivity: Activity) {
        activity = mActivity
        this.petInfo = petInfo
        styleType = getStyleType()
        type = petInfo.type!!
        if (petInfo.name != null) {
            bindView.tvName1.text = petInfo.name
        }
        if (petInfo.type != 32) {
            // 猫
            bindView.tvType.text = StringUtils.getString(R.string.pet_type_cat)
            bindView.iv1.setImageResource(R.drawable.ic_pet_cat)
        } else {
            // 狗
            bindView.tvType.text = StringUtils.getString(R.string.pet_type_dog)
            bindView.iv1.setImageResource(R.drawable.ic_pet_dog)
        }
        if (petInfo.weight != null) {
            // Unit code 1 selects the type1 suffix, and a null or any other code gets the default
            // suffix; enWith0 trims the weight text first.
            val unit = if (petInfo.weightUnit != null && petInfo.weightUnit == 1) {
                StringUtils.getString(R.string.weight_unit_type1)
            } else {
                StringUtils.getString(R.string.weight_unit_default)
            }
            bindView.tvWeight.text =
                String.format("%s%s", enWith0(petInfo.weight!!), unit)
        }
        if (petInfo.birth != null && !StringUtils.isEmpty(petInfo.birth)) {
            bindView.tvBirthday.text =
                DateUtils.convertIsoDateToMdy(petInfo.birth!!)
        }
        // A stored target of 0 falls back to 210 for dogs or 160 for cats, but only when no target
        // is held yet. tvTarget is updated only in this branch, and a missing target sets the same
        // defaults without touching the label.
        if (petInfo.activeTarget != null) {
            val activeTarget = petInfo.activeTarget!!.toInt()
            if (activeTarget == 0) {
                if (this.activeTarget == 0) {
                    this.activeTarget = if (isPetDog) {
                        210
                    } else {
                        160
                    }
                }
            } else {
                this.activeTarget = activeTarget
            }
            bindView.tvTarget.text = this.activeTarget.toString()
        } else {
            this.activeTarget = if (isPetDog) {
                210
            } else {
                160
            }
        }
        initStyle(alreadySkip)
        checkBtnIsEnable()
    }

    /**
     * Takes a weight chosen on a wheel: the two wheel parts are joined with a dot, so 5 and 0 give
     * 5.0, which shows as 5 after enWith0.
     */
    fun setResultData(value: WheelValue?, unitType: Int) {
        val text = "${value?.first}.${value?.second}"
        var sDrawable = if (unitType == 1) R.string.weight_unit_type1 else R.string.weight_unit_default
        weight = text
        this.unitType = unitType
        bindView.tvWeight.text =
            String.format("%s%s", enWith0(weight), StringUtils.getString(sDrawable))
        checkBtnIsEnable()
    }

    /**
     * && binds tighter than ||, so this is true at the target stage, or at the info stage for a
     * WEIGHT-style pet. A BOTH pet at step 2 gets false.
     */
    fun shouldShowConfirmAfterSave(): Boolean {
        return currentStage == FlowStage.TARGET ||
            currentStage == FlowStage.COMPLETE_INFO && styleType == StyleType.WEIGHT
    }

    fun showConfirmStep() {
        changeStepTo(4, alreadySkip)
    }

    /**
     * Builds a new PetInfo rather than editing the loaded one, carrying over only its id as petId
     * plus this view's fields. weight and birth are left unset when empty.
     */
    fun update(): PetInfo {
        val petInfo = PetInfo()
        this.petInfo?.let {
            petInfo.petId = it.id
        }
        petInfo.name = bindView.tvName1.text.toString()
        petInfo.type = type

        if (!StringUtils.isEmpty(weight)) {
            petInfo.weight = weight
        }
        petInfo.weightUnit = unitType
        if (!StringUtils.isEmpty(birth)) {
            petInfo.birth = birth
        }
        // A positive target is sent as it is only for a TARGET-style pet; other styles send 0, and
        // a zero target leaves the field unset.
        if (activeTarget > 0) {
            if (StyleType.TARGET == getStyleType()) {
                petInfo.activeTarget = activeTarget
            } else {
                petInfo.activeTarget = 0
            }
        }
        return petInfo
    }

    fun updateIsActive(active: Boolean) {
        if (active) {
            // 激活成功
            changeStepTo(2)
        }
    }

    /**
     * Removes each ".0" in the text, so "5.0" shows as "5".
     */
    private fun enWith0(content: String): String {
        if (content.contains(".0")) {
            return content.replace(".0", "")
        }
        return content
    }

    /**
     * Depth-first walk that adds the start view and every descendant whose tag equals tagName to
     * the given list.
     */
    private fun findViewsWithTag(
        view: View,
        tagName: String,
        verticalLayout: MutableList<View>,
    ) {
        if (view.tag == tagName) {
            verticalLayout.add(view)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                findViewsWithTag(child, tagName, verticalLayout)
            }
        }
    }

    /**
     * Worked cases: no target and no birthday gives BOTH; no target with weight and birthday gives
     * TARGET; a target with neither gives WEIGHT. Any other mix, such as all three present or a
     * target with only one of weight and birthday, falls through to BOTH, as does a null pet.
     */
    private fun getStyleType(): StyleType {
        petInfo?.let { curPet ->
            if (!curPet.hasTarget() && (!curPet.hasWeight() || !curPet.hasBirth())) {
                return StyleType.BOTH
            } else if (!curPet.hasTarget() && curPet.hasWeight() && curPet.hasBirth()) {
                return StyleType.TARGET
            } else if (!curPet.hasWeight() && !curPet.hasBirth() && curPet.hasTarget()) {
                return StyleType.WEIGHT
            }
        }
        return StyleType.BOTH
    }

    private fun initListener() {
        bindView.tvAlreadyActive.setOnClickListener(this)
        bindView.tvSkip.setOnClickListener(this)
        bindView.viewName.setOnClickListener(this)
        bindView.viewType.setOnClickListener(this)
        bindView.viewWeight.setOnClickListener(this)
        bindView.viewBirthday.setOnClickListener(this)
    }

    /**
     * @isSkip 是否选择了跳过
     */
    private fun initStyle(isSkip: Boolean = false) {
        // With neither flag set, the user stays on step 1. Otherwise BOTH and WEIGHT start at step
        // 2 and the remaining style at step 3.
        if (!alreadySkip && !alreadyActive) {
            changeStepTo(1, false)
            return
        }
        when (styleType) {
            StyleType.BOTH, StyleType.WEIGHT -> {
                val isBoth = StyleType.BOTH == styleType
                bindView.btnAdd.text = StringUtils.getString(R.string.btn_add_text)

                canJump = !isBoth
                changeStepTo(2, isSkip)
            }
            else -> {
                // 目标运动量 step
                bindView.btnAdd.text = StringUtils.getString(R.string.btn_add_text)
                canJump = true
                changeStepTo(3, isSkip)
                if (StyleType.TARGET == styleType) {
                    val isDog = isPetDog
                    // Dog and cat each get their own description and highlight color; the footer
                    // is appended after setBold, and create() writes the text into tvSpText1.
                    val spannableStringBuilder = SpanUtils.with(bindView.tvSpText1)
                    if (isDog) {
                        spannableStringBuilder.append(StringUtils.getString(R.string.target_desc_dog))
                            .append(StringUtils.getString(R.string.target_desc_dog_highlight))
                            .setForegroundColor(ColorUtils.getColor(R.color.color_highlight))
                    } else {
                        spannableStringBuilder.append(StringUtils.getString(R.string.target_desc_cat))
                            .append(StringUtils.getString(R.string.target_desc_cat_highlight))
                            .setForegroundColor(ColorUtils.getColor(R.color.color_active))
                    }

                    spannableStringBuilder.setBold().append(StringUtils.getString(R.string.target_desc_footer)).create()

                    // SeekBar.min exists only from API 26; below that the bar starts at 0, while
                    // max is still set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        bindView.seekBar.min = if (isDog) 30 else 50
                    }
                    setScaleMode(isDog)
                    bindView.seekBar.max = if (isDog) 380 else 320
                    // Progress, text and hint are set before the listener is attached, so this
                    // initial value is not snapped to a multiple of 5.
                    bindView.seekBar.progress = activeTarget
                    setProgressText(activeTarget)
                    changeHint(activeTarget)
                    bindView.seekBar.setOnSeekBarChangeListener(this)
                }
            }
        }
    }

    private fun initView() {
        updateIsActive(checkIsActive())
    }

    /**
     * True only for a loaded pet of type 32; with no pet, every species choice falls to the cat
     * values.
     */
    private val isPetDog get() = petInfo?.let { it.type == 32 } ?: false

    private fun setDrawableStart(@DrawableRes id: Int) {
        val drawable = ResourceUtils.getDrawable(id)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        bindView.tvSpText2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Disabling the four field rows and the seek bar stops their taps and drags; step 4 is the
     * only caller that passes false.
     */
    private fun setEditingEnabled(enabled: Boolean) {
        bindView.viewName.isEnabled = enabled
        bindView.viewType.isEnabled = enabled
        bindView.viewWeight.isEnabled = enabled
        bindView.viewBirthday.isEnabled = enabled
        bindView.seekBar.isEnabled = enabled
    }

    /**
     * The number is drawn at 32 sp in the highlight color and the unit at 14 sp in the inactive
     * color; the true flag makes setFontSize use sp.
     */
    private fun setProgressText(progress: Int) {
        SpanUtils.with(bindView.tvValue).append("$progress").setForegroundColor(ColorUtils.getColor(R.color.color_highlight))
            .setFontSize(32, true)
            .append(" ${StringUtils.getString(R.string.target_unit)}").setForegroundColor(ColorUtils.getColor(R.color.color_inactive))
            .setFontSize(14, true)
            .create()
    }

    /**
     * isVisible is a View visibility constant such as VISIBLE or GONE, and it is applied to every
     * match.
     */
    private fun setViewsVisibilityByTag(container: ConstraintLayout, tagName: String, isVisible: Int) {
        val verticalLayout = ArrayList<View>()
        findViewsWithTag(container, tagName, verticalLayout)
        for (child in verticalLayout) {
            child.visibility = isVisible
        }
    }

    /**
     * Appends prefix, device text, middle, pet text and suffix, coloring the device and pet texts
     * with the highlight color and the suffix with the inactive color.
     */
    private fun updateConfirmContent() {
        val device = StringUtils.getString(R.string.confirm_desc_device)
        val petName = StringUtils.getString(R.string.confirm_desc_pet)
        SpanUtils.with(bindView.tvConfirmDesc)
            .append(StringUtils.getString(R.string.confirm_desc_prefix))
            .append(device).setForegroundColor(ColorUtils.getColor(R.color.color_highlight))
            .append(StringUtils.getString(R.string.confirm_desc_middle))
            .append(petName).setForegroundColor(ColorUtils.getColor(R.color.color_highlight))
            .append(StringUtils.getString(R.string.confirm_desc_suffix)).setForegroundColor(ColorUtils.getColor(R.color.color_inactive))
            .create()
    }

    /**
     * true 显示狗的刻度，false 显示猫的刻度
     */
    fun setScaleMode(isDogMode: Boolean) {
        // Scale marks are found by tag under clScaleContainer. The chosen species' tag is shown
        // and the other is hidden, so only that set's marks stay visible.
        val scaleContainer = bindView.clScaleContainer
        val showTag = if (isDogMode) "dog_scale" else "cat_scale"
        val hideTag = if (isDogMode) "cat_scale" else "dog_scale"
        setViewsVisibilityByTag(scaleContainer, showTag, View.VISIBLE)
        setViewsVisibilityByTag(scaleContainer, hideTag, View.GONE)
    }
}
