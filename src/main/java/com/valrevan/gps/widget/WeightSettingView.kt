/*
 * Builds a form for a pet's name, type, weight, birthday and activity target, and shows it in one
 * of two layouts picked from the pet fields already present. The host calls
 * setChildFragmentManager and one of the setData overloads before the user taps anything. Dialog
 * callbacks, setResultData and seek bar moves write into private fields and labels, and each one
 * then rechecks whether btnAdd is enabled. In the TARGET layout the weight rows are hidden and a
 * seek bar sets the target in steps of 5. update() then assembles a fresh PetInfo from that state.
 */
package com.valrevan.gps.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import com.valrevan.gps.databinding.ViewWeightSettingBinding
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.home.DataFragment
import com.valrevan.gps.module.home.DialogInputFragment
import com.valrevan.gps.module.pet.PetTypeDialog
import com.valrevan.gps.module.pet.PetWeightActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import kotlin.math.ceil
import kotlin.math.floor

class WeightSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private val viewBinding: com.valrevan.gps.databinding.ViewWeightSettingBinding
    private var petInfo: PetInfo? = null
    private var styleType: StyleType = StyleType.BOTH
    /**
     * Pet type code: 32 is treated as dog (see isPetDog) and 31 is set when the picker returns any
     * index other than 0.
     */
    private var type = 0
    /**
     * Decimal weight text from setResultData; setData fills only the label, so this stays empty
     * until a weight comes back.
     */
    private var weight = ""
    /**
     * 1 selects the R.string.Si suffix and any other value selects R.string.Ui.
     */
    private var unitType = 0
    /**
     * Birth date converted by DateUtils.convertMdyToIsoDate; tvBirthday keeps the picker's own
     * text.
     */
    private var birth = ""
    private var activeTarget = 0
    /**
     * Exactly one of dataFragment and activity is set, depending on which setData overload ran,
     * and it launches PetWeightActivity.
     */
    private var dataFragment: DataFragment? = null
    private var activity: Activity? = null
    private var canJump = false
    fun getCanJump(): Boolean {
        return canJump
    }

    fun setCanJump(canJump: Boolean) {
        this.canJump = canJump
    }

    /**
     * Without this the name, type and birthday dialogs silently do not open.
     */
    private var childFragmentManager: FragmentManager? = null
    fun setChildFragmentManager(childFragmentManager: FragmentManager) {
        this.childFragmentManager = childFragmentManager
    }
    init {
        viewBinding = ViewWeightSettingBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        viewBinding.viewName.setOnClickListener(this)
        viewBinding.viewType.setOnClickListener(this)
        viewBinding.viewWeight.setOnClickListener(this)
        viewBinding.viewBirthday.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens an input dialog prefilled with the current name and writes the result back to
            // tvName.
            R.id.pp -> {//name
                if (childFragmentManager != null)
                    DialogInputFragment.newInstance(
                        vale = viewBinding.tvName.text.toString()
                    ) {
                        viewBinding.tvName.text = it
                        checkBtnIsEnable()
                    }.showNow(childFragmentManager!!, "DialogInputFragment")
            }
            R.id.yq -> {//type
                // Ignored until setData has supplied a pet, because the dialog is seeded with
                // petInfo.type.
                if (petInfo == null) return
                if (childFragmentManager != null)
                    PetTypeDialog.newInstance(
                        petInfo!!.type
                    ) {
                        // Picker index 0 maps to code 32 with the dog icon, and any other index
                        // maps to 31 with the cat icon. isPetDog still reads petInfo.type, so the
                        // seek bar ranges follow the original type.
                        viewBinding.tvType.text = AppUtils.getDefaultOptions()[it]
                        if (it == 0) {
                            type = 32
                            viewBinding.iv1.setImageResource(R.drawable.svg_type_dog)
                        } else {
                            type = 31
                            viewBinding.iv1.setImageResource(R.drawable.svg_type_cat)
                        }
                        checkBtnIsEnable()
                    }.showNow(childFragmentManager!!, "PetTypeDialog")

            }
            R.id.Lq -> {//weight
                // Passes the stored weight and unit (unit 0 when absent) to PetWeightActivity
                // under request code 1001. A chosen weight comes back into this view through
                // setResultData.
                val intent = Intent(context, PetWeightActivity::class.java)
                petInfo?.weight?.let {
                    intent.putExtra("value", it)
                }
                val unitType = petInfo?.weightUnit ?: 0
                intent.putExtra("unitType", unitType)
                if (activity != null)
                    activity!!.startActivityForResult(intent, 1001)
                if (dataFragment != null)
                    dataFragment!!.startActivityForResult(intent, 1001)
            }
            R.id.Xn -> {//birthday
                if (childFragmentManager != null)
                    PickerDateDialog.newInstance(StringUtils.getString(R.string.x1)) {
                        viewBinding.tvBirthday.text = it
                        birth = DateUtils.convertMdyToIsoDate(it)
                        checkBtnIsEnable()
                    }.showNow(childFragmentManager!!, "PickerDateDialog")
            }
        }
    }

    /**
     * Requires petInfo.type to be non-null. styleType must be computed and activeTarget settled
     * before initStyle, because the seek bar reads both; checkBtnIsEnable runs last so it sees the
     * final style.
     */
    fun setData(petInfo: PetInfo, dataFragment: DataFragment) {
        this.dataFragment = dataFragment
        this.petInfo = petInfo
        styleType = getStyleType()
        type = petInfo.type!!
        petInfo.name?.let {
            viewBinding.tvName.text = it
        }
        if (petInfo.type == 32) {
            viewBinding.tvType.text = StringUtils.getString(R.string.t4)
            viewBinding.iv1.setImageResource(R.drawable.svg_type_dog)
        } else {
            viewBinding.tvType.text = StringUtils.getString(R.string.Z1)
            viewBinding.iv1.setImageResource(R.drawable.svg_type_cat)
        }
        petInfo.weight?.let {
            val unit = StringUtils.getString(
                if (petInfo.weightUnit == 1) {
                    R.string.Si
                } else {
                    R.string.Ui
                }
            )
            viewBinding.tvWeight.text = String.format("%s%s", enWith0(it), unit)
        }
        petInfo.birth?.let {
            if (!StringUtils.isEmpty(it)) {
                viewBinding.tvBirthday.text = DateUtils.convertIsoDateToMdy(it)
            }
        }
        // A stored target wins. Otherwise an existing view value is kept, and only a zero falls
        // back to the default, e.g. 210 for a dog and 160 for a cat.
        if (petInfo.activeTarget != 0) {
            activeTarget = petInfo.activeTarget!!
        } else if (activeTarget == 0) {
            activeTarget = if (isPetDog()) PET_DEFAULT_DOG else PET_DEFAULT_CAT
        }
        viewBinding.tvTarget.text = "$activeTarget"
        initStyle()
        checkBtnIsEnable()
    }

    /**
     * Same steps as the fragment overload, except that the weight activity is launched from this
     * Activity.
     */
    fun setData(petInfo: PetInfo, activity: Activity) {
        this.activity = activity
        this.petInfo = petInfo
        styleType = getStyleType()
        type = petInfo.type!!
        petInfo.name?.let {
            viewBinding.tvName.text = it
        }
        if (petInfo.type == 32) {
            viewBinding.tvType.text = StringUtils.getString(R.string.t4)
            viewBinding.iv1.setImageResource(R.drawable.svg_type_dog)
        } else {
            viewBinding.tvType.text = StringUtils.getString(R.string.Z1)
            viewBinding.iv1.setImageResource(R.drawable.svg_type_cat)
        }
        petInfo.weight?.let {
            val unit = StringUtils.getString(
                if (petInfo.weightUnit == 1) {
                    R.string.Si
                } else {
                    R.string.Ui
                }
            )
            viewBinding.tvWeight.text = String.format("%s%s", enWith0(it), unit)
        }
        petInfo.birth?.let {
            if (!StringUtils.isEmpty(it)) {
                viewBinding.tvBirthday.text = DateUtils.convertIsoDateToMdy(it)
            }
        }
        if (petInfo.activeTarget != 0) {
            activeTarget = petInfo.activeTarget!!
        } else if (activeTarget == 0) {
            activeTarget = if (isPetDog()) PET_DEFAULT_DOG else PET_DEFAULT_CAT
        }
        viewBinding.tvTarget.text = "$activeTarget"
        initStyle()
        checkBtnIsEnable()
    }

    /**
     * Joins the wheel's two parts with a dot, e.g. first 12 and second 0 give "12.0", which
     * displays as "12" plus the unit suffix.
     */
    fun setResultData(value: WheelValue?, unitType: Int) {
        val one = value?.first
        val two = value?.second
        val s = "$one.$two"
        val tail = if (unitType == 1) {
            R.string.Si
        } else {
            R.string.Ui
        }
        this.weight = s
        this.unitType = unitType
        viewBinding.tvWeight.text = String.format("%s%s", enWith0(s), StringUtils.getString(tail))
        checkBtnIsEnable()
    }

    /**
     * The first branch fires whenever the weight is missing. So TARGET is returned only when
     * weight and birth exist but no target, and every other case, including a null petInfo, yields
     * BOTH.
     */
    private fun getStyleType(): StyleType {
        petInfo?.let {
            if (!it.hasWeight() && (!it.hasWeight() || !it.hasBirth())) {
                return StyleType.BOTH
            } else if (!it.hasTarget() && it.hasWeight() && it.hasBirth()) {
                return StyleType.TARGET
            } else if (!it.hasWeight() && !it.hasBirth() && it.hasTarget()) {
                return StyleType.WEIGHT
            }
        }
        return StyleType.BOTH
    }

    /**
     * BOTH and WEIGHT show the weight rows and hide the target panel. Only BOTH leaves canJump
     * false, and the two differ in their button label.
     */
    private fun initStyle() {
        if (StyleType.BOTH == styleType || StyleType.WEIGHT == styleType) {
            viewBinding.btnAdd.text =
                StringUtils.getString(if (StyleType.BOTH == styleType) R.string.t9 else R.string.qf)
            canJump = StyleType.BOTH != styleType
            viewBinding.ivStep1.setImageResource(R.drawable.drawable2131231202)
            viewBinding.ivStep2.setImageResource(R.drawable.drawable2131231211)
            viewBinding.ivStep3.setImageResource(R.drawable.drawable2131231204)
            viewBinding.clTarget.visibility = View.GONE
            viewBinding.llWeight.visibility = View.VISIBLE
        } else {
            viewBinding.btnAdd.text = StringUtils.getString(R.string.qf)
            canJump = true
            viewBinding.ivStep1.setImageResource(R.drawable.drawable2131231209)
            viewBinding.ivStep2.setImageResource(R.drawable.drawable2131231212)
            viewBinding.ivStep3.setImageResource(R.drawable.drawable2131231203)
            viewBinding.llWeight.visibility = View.GONE
            viewBinding.clTarget.visibility = View.VISIBLE
        }

        if (StyleType.TARGET == styleType) {
            if (isPetDog()) {
                SpanUtils.with(viewBinding.tvSpText1)
                    .append(StringUtils.getString(R.string.nc))
                    .append(StringUtils.getString(R.string.pc))
                    .setForegroundColor(ColorUtils.getColor(R.color.colorId58))
                    .setBold()
                    .append(StringUtils.getString(R.string.rc))
                    .create()
            } else {
                SpanUtils.with(viewBinding.tvSpText1)
                    .append(StringUtils.getString(R.string.yc))
                    .append(StringUtils.getString(R.string.Bc))
                    .setForegroundColor(ColorUtils.getColor(R.color.colorId41))
                    .setBold()
                    .append(StringUtils.getString(R.string.rc))
                    .create()
            }
            // SeekBar.setMin exists only from API 26, so older devices keep a minimum of 0.
            if (Build.VERSION.SDK_INT >= 26)
                viewBinding.seekBar.min = if (isPetDog()) PET_MIN_DOG else PET_MIN_CAT
            val max = if (isPetDog()) {
                viewBinding.llValueCat.visibility = View.GONE
                viewBinding.llValueDog.visibility = View.VISIBLE
                PET_MAX_DOG
            } else {
                viewBinding.llValueDog.visibility = View.GONE
                viewBinding.llValueCat.visibility = View.VISIBLE
                PET_MAX_CAT
            }
            // Dog range is 30 to 380 and cat range is 50 to 320. The listener is attached after
            // the progress is set, so on the first call the initial value does not run
            // onProgressChanged.
            viewBinding.seekBar.max = max
            viewBinding.seekBar.progress = activeTarget
            setProgressText(activeTarget)
            changeHint(activeTarget)
            viewBinding.seekBar.setOnSeekBarChangeListener(this)
        }
    }

    /**
     * BOTH and WEIGHT need a name, a positive weight and a birthday label. TARGET needs only a
     * name and a target above 0.
     */
    private fun checkBtnIsEnable() {
        val name = viewBinding.tvName.text.toString()
        val birthday = viewBinding.tvBirthday.text.toString()
        viewBinding.btnAdd.isEnabled = if (StyleType.BOTH == styleType || StyleType.WEIGHT == styleType) {
            !StringUtils.isEmpty(name) && !StringUtils.isEmpty(weight) && weight.toDouble() > 0 && !StringUtils.isEmpty(birthday)
        } else {
            !StringUtils.isEmpty(name) && activeTarget > 0
        }
    }

    /**
     * Draws the number at 32sp in one colour, followed by the R.string.u8 text at 14sp in another.
     */
    private fun setProgressText(progress: Int) {
        SpanUtils.with(viewBinding.tvValue)
            .append("$progress")
            .setForegroundColor(ColorUtils.getColor(R.color.colorId31))
            .setFontSize(32, true)
            .append(" ${StringUtils.getString(R.string.u8)}")
            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
            .setFontSize(14, true)
            .create()
    }

    private fun isPetDog(): Boolean {
        if (petInfo == null) return false
        return petInfo!!.type == 32
    }

    private fun setDrawableStart(@DrawableRes resId: Int) {
        val drawable = ResourceUtils.getDrawable(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        viewBinding.tvSpText2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Picks the hint text and icon from the band the progress falls in. For a dog, 30 to 179 gives
     * the first, 180 to 299 the second and anything else the third. For a cat the bands are 50 to
     * 119 and 120 to 229. For example, a dog at 210 lands in the second band.
     */
    private fun changeHint(progress: Int) {
        setDrawableStart(when {
            progress in (if (isPetDog()) {
                30..179
            } else {
                50..119
            }) -> {
                viewBinding.tvSpText2.setText(StringUtils.getString(R.string.sc))
                R.drawable.drawable2131231880
            }
            progress in (if (isPetDog()) {
                180..299
            } else {
                120..229
            }) -> {
                viewBinding.tvSpText2.setText(StringUtils.getString(R.string.oc))
                R.drawable.drawable2131231881
            }
            else -> {
                viewBinding.tvSpText2.setText(StringUtils.getString(R.string.tc))
                R.drawable.drawable2131231882
            }
        })
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The seek bar already holds the new progress here, so the direction test compares it with
        // the last snapped value. For example, from 160, moving to 163 gives ceil(32.6)=33, which
        // is 165, and moving to 158 gives floor(31.6)=31, which is 155.
        setProgressText(progress)
        // Snap the target to a multiple of 5, rounding in the direction of the change
        val offset = if (viewBinding.seekBar.progress > activeTarget) ceil(progress.toDouble() / 5.0) else floor(
            progress.toDouble() / 5.0
        )
        val p = (offset * 5).toInt()
        // Writing the snapped value back changes the seek bar again, so onProgressChanged can run
        // once more with the multiple of 5.
        viewBinding.seekBar.progress = p
        activeTarget = p
        // The hint uses the raw progress rather than the snapped value p.
        changeHint(progress)
        checkBtnIsEnable()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    fun getButton(): Button {
        return viewBinding.btnAdd
    }

    /**
     * Copies the original id into petId and fills the rest from this view's fields, not from
     * petInfo. So weightUnit is 0 unless setResultData ran, and weight and birth are left unset
     * when empty.
     */
    fun update(): PetInfo {
        val petNew = PetInfo()
        petInfo?.let {
            petNew.petId = it.id
        }
        petNew.name = viewBinding.tvName.text.toString()
        petNew.type = type
        if (!StringUtils.isEmpty(weight)) {
            petNew.weight = weight
        }
        petNew.weightUnit = unitType
        if (!StringUtils.isEmpty(birth)) {
            petNew.birth = birth
        }
        // A positive target is kept only when the pet's fields still select TARGET; otherwise it
        // is cleared to 0.
        if (activeTarget > 0) {
            if (getStyleType() == StyleType.TARGET) {
                petNew.activeTarget = activeTarget
                return petNew
            } else {
                petNew.activeTarget = 0
            }
        }
        return petNew
    }

    /**
     * Strips every ".0" occurrence, e.g. "12.0" becomes "12".
     */
    private fun enWith0(content: String): String {
        return if (content.contains(".0")) {
            content.replace(".0", "")
        } else {
            content
        }
    }

    /**
     * Selects the form layout; getStyleType computes it and initStyle applies it.
     */
    enum class StyleType {
        WEIGHT,
        TARGET,
        BOTH
    }

    companion object {
        /**
         * Seek bar limits and default activity targets for cats and dogs, in the units shown by
         * R.string.u8.
         */
        private const val PET_MAX_CAT = 320
        private const val PET_MIN_CAT = 50
        private const val PET_DEFAULT_CAT = 160
        private const val PET_MAX_DOG = 380
        private const val PET_MIN_DOG = 30
        private const val PET_DEFAULT_DOG = 210
    }
}
