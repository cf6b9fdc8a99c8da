/*
 * Shows one pet's profile for a car id and lets the user edit it field by field. On create,
 * initView picks the car id, sets a provisional cat or dog layout and starts the query, and then
 * initObserve registers the observers. The query observer stores the record in petInfo, fills
 * every row and calls setShareFlag, which decides whether rows accept clicks. Each click opens a
 * dialog or an editor activity. Its callback or onActivityResult updates the row at once and sends
 * a PetInfo holding only that field, plus the loaded id, through savePetInfo. A successful update
 * triggers a fresh query.
 */
package com.valrevan.gps.module.pet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ActivityPetInformationEditBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.home.DialogInputFragment
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.TimeUtils
import com.squareup.picasso.Picasso

class PetInformationEditActivity :
    BaseActivity<ActivityPetInformationEditBinding>(ActivityPetInformationEditBinding::inflate),
    View.OnClickListener {
    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * The last record loaded by the query, null until the first success. Its id goes into every
     * update, and it supplies the defaults for dialogs and editors.
     */
    private var petInfo: PetInfo? = null
    /**
     * Selects which measurement the shared editor handles: 1 height, 2 limbs, 3 thorax. onClick
     * sets it before openPetHeightEditor, and onActivityResult reads it again to route the result,
     * so it has to hold its value across the editor round trip.
     */
    private var pageType: Int = 1
    /**
     * Defaults to the stored current car, but initView replaces it with the "carId" intent extra
     * when one is present.
     */
    private var carId: String = AppStore.currentCarId()

    // Drops the ".0" of a whole-number value before it is shown
    private fun String.cutZero() =
        if (endsWith(".0")) this.replace(".0", "") else this

    /**
     * Gives the cat drawable when nothing is loaded or the type is 31, and the dog drawable for
     * any other type, including a null type on a loaded record.
     */
    private val defaultPortrait: Int
        get() {
            val info = petInfo ?: return R.drawable.ic_pet_cat_default
            return if (info.type == 31) R.drawable.ic_pet_cat_default else R.drawable.ic_pet_dog_default
        }

    private fun initObserve() {
        // Hides the progress shown by initView. A success with a null body leaves every row as it
        // was.
        viewModel.queryPetInfoResult().observe(this) { result ->
            hideProgress()
            result.onSuccess {
                it?.let {
                    petInfo = it
                    // Pet type 32 marks a dog
                    setDogLayout(it.type != null && 32 == it.type)
                    // A null type or any value other than 32 shows the cat label, matching the
                    // layout choice above.
                    viewBinding.tvType.text = if (it.type == null || 32 != it.type) {
                        getString(R.string.pet_type_cat)
                    } else {
                        getString(R.string.pet_type_dog)
                    }
                    if (StringUtils.isEmpty(it.imageUrl)) {
                        if (it.type == null || 32 != it.type) {
                            viewBinding.ivPortrait.setImageResource(R.drawable.ic_pet_cat_default)
                        } else {
                            viewBinding.ivPortrait.setImageResource(R.drawable.ic_pet_dog_default)
                        }
                    } else {
                        // Uses no placeholder and falls back to defaultPortrait on error.
                        // defaultPortrait reads petInfo, which was just set to this record.
                        Picasso.with(this)
                            .load(it.imageUrl)
                            .noPlaceholder()
                            .error(defaultPortrait)
                            .into(viewBinding.ivPortrait)
                    }
                    it.name?.let { name -> viewBinding.tvName.text = name }
                    it.breed?.let { breed -> viewBinding.tvCategory.text = breed }
                    it.birth?.let { birth -> viewBinding.tvBirthday.text = TimeUtils.toDisplayDate(birth) }
                    // A stored 0 shows name index 0, and any other value n shows index n-1.
                    // onGenderSelected saves index+1, so picking index 1 stores 2, which displays
                    // index 1 again.
                    it.gender?.let { gender ->
                        viewBinding.tvSex.text =
                            if (gender == 0) ActionGuard.genderNames()[gender] else ActionGuard.genderNames()[gender - 1]
                    }
                    // A weight of "4.0" shows as "4" in the weight format, and "4.5" is kept as
                    // is.
                    it.weight?.let { weight -> viewBinding.tvWeight.text = getString(R.string.pet_weight_format, weight.cutZero()) }
                    it.altitude?.let { height -> viewBinding.tvHeight.text = getString(R.string.pet_length_format, height.cutZero()) }
                    it.limbs?.let { length -> viewBinding.tvLength1.text = getString(R.string.pet_length_format, length.cutZero()) }
                    it.thorax?.let { l2 -> viewBinding.tvLength2.text = getString(R.string.pet_length_format, l2.cutZero()) }
                    // Runs after every successful load, so edit rights follow the latest record.
                    setShareFlag(it.isShare())
                }
            }.onFailure {
                // A failure without a message shows no toast.
                ToastUtils.showShort(it.message ?: return@onFailure)
            }
        }
        viewModel.updatePetInfoResult().observe(this) { result ->
            hideProgress()
            result.onSuccess {
                // Re-queries so that petInfo and all rows reflect the saved record. savePetInfo
                // itself never updates petInfo.
                viewModel.queryPetInfo(carId)
                ActionGuard.showTip(this, getString(R.string.modify_success), R.drawable.ic_tip_success)
            }.onFailure {
                // The fail tip appears only when the error carries a message.
                ActionGuard.showTip(this, it.message ?: return@onFailure, R.drawable.ic_tip_fail)
            }
        }
    }

    /**
     * For a shared pet, hides the edit icon, strips the compound drawables from every row and
     * attaches no click listeners, so nothing opens an editor. Otherwise it wires every row and
     * the portrait to onClick.
     */
    private fun setShareFlag(isShare: Boolean) {
        if (isShare) {
            viewBinding.ivEdit.visibility = View.GONE
            viewBinding.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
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
        }
    }

    /**
     * The layout is first guessed from the current device's carType (32 means dog), before any pet
     * record exists. The query observer later corrects it from the pet's own type.
     */
    private fun initView() {
        carId = intent.getStringExtra("carId") ?: carId
        val device = AppStore.currentDevice()
        setDogLayout(device?.carType == 32)
        // Paired with the hideProgress call in the query observer.
        showProgress()
        viewModel.queryPetInfo(carId)
    }

    /**
     * Passes the current pageType and that measurement's stored value, if any, to the editor.
     * Request code 1002 sends the answer back to onActivityResult.
     */
    private fun openPetHeightEditor() {
        val intent = Intent(this, PetHeightActivity::class.java)
        intent.putExtra("pageType", pageType)
        when (pageType) {
            1 -> petInfo?.altitude?.let { height -> intent.putExtra("value", height) }
            2 -> petInfo?.limbs?.let { height -> intent.putExtra("value", height) }
            3 -> petInfo?.thorax?.let { height -> intent.putExtra("value", height) }
        }
        startActivityForResult(intent, 1002)
    }

    /**
     * Only delegates to the base class.
     */
    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
    }

    /**
     * A dog has a single height row, while a cat has two length rows (limbs and thorax), and each
     * branch hides the other set.
     */
    private fun setDogLayout(isDog: Boolean) {
        if (isDog) {
            viewBinding.viewHeight.visibility = View.VISIBLE
            viewBinding.viewLength1.visibility = View.GONE
            viewBinding.viewLength2.visibility = View.GONE
        } else {
            viewBinding.viewHeight.visibility = View.GONE
            viewBinding.viewLength1.visibility = View.VISIBLE
            viewBinding.viewLength2.visibility = View.VISIBLE
        }
    }

    /**
     * Only RESULT_OK answers are handled. The "text" extra carries JSON for a WheelValue whose two
     * parts are joined with a dot. For example, first 4 and second 0 give "4.0", which is saved as
     * "4.0" and shown as "4".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            1001 -> {
                data?.getStringExtra("text")?.let {
                    val pair = GsonUtils.fromJson(it, WheelValue::class.java)
                    val value = "${pair.first}.${pair.second}"
                    viewBinding.tvWeight.text = getString(R.string.pet_weight_format, value.cutZero())
                    val info = PetInfo()
                    info.weight = value
                    savePetInfo(info)
                }
            }
            // The target field comes from pageType as it was when the editor opened. Any value
            // other than 1 or 2 lands on thorax.
            1002 -> {
                data?.getStringExtra("text")?.let {
                    val pair = GsonUtils.fromJson(it, WheelValue::class.java)
                    val value = "${pair.first}.${pair.second}"
                    val info = PetInfo()
                    when (pageType) {
                        1 -> {
                            info.altitude = value
                            viewBinding.tvHeight.text = getString(R.string.pet_length_format, value.cutZero())
                        }
                        2 -> {
                            info.limbs = value
                            viewBinding.tvLength1.text = getString(R.string.pet_length_format, value.cutZero())
                        }
                        else -> {
                            info.thorax = value
                            viewBinding.tvLength2.text = getString(R.string.pet_length_format, value.cutZero())
                        }
                    }
                    savePetInfo(info)
                }
            }
        }
    }

    /**
     * An unchanged URL, including null on both sides, returns without a save.
     */
    private fun onPortraitSelected(imageUrl: String?) {
        if (imageUrl == petInfo?.imageUrl) {
            return
        }
        // When StringUtils.isEmpty holds for the URL, the type's built-in portrait is shown instead of loading
        // one.
        if (StringUtils.isEmpty(imageUrl)) {
            viewBinding.ivPortrait.setImageResource(defaultPortrait)
        } else {
            Picasso.with(this)
                .load(imageUrl)
                .noPlaceholder()
                .error(defaultPortrait)
                .into(viewBinding.ivPortrait)
        }
        // Only imageUrl is set, so the update touches the portrait alone.
        val info = PetInfo()
        info.imageUrl = imageUrl
        savePetInfo(info)
    }

    private fun onNameSelected(name: String) {
        viewBinding.tvName.text = name
        val info = PetInfo()
        info.name = name
        savePetInfo(info)
    }

    /**
     * The dialog index maps to the stored type: 0 becomes 32 (dog) and any other index becomes 31
     * (cat). The label comes from typeNames at the same index.
     */
    private fun onTypeSelected(result: Int) {
        viewBinding.tvType.text = ActionGuard.typeNames()[result]
        val info = PetInfo()
        // Switches the measurement rows immediately, without waiting for the re-query.
        setDogLayout(result == 0)
        if (result == 0) {
            info.type = 32
        } else {
            info.type = 31
        }
        savePetInfo(info)
    }

    private fun onBreedSelected(breed: String) {
        viewBinding.tvCategory.text = breed
        val info = PetInfo()
        info.breed = breed
        savePetInfo(info)
    }

    /**
     * The picked string is shown as is and converted by TimeUtils.toStorageDate for saving.
     * Loading converts it back with toDisplayDate.
     */
    private fun onBirthSelected(date: String) {
        viewBinding.tvBirthday.text = date
        val info = PetInfo()
        info.birth = TimeUtils.toStorageDate(date)
        savePetInfo(info)
    }

    private fun onGenderSelected(result: Int) {
        viewBinding.tvSex.text = ActionGuard.genderNames()[result]
        val info = PetInfo()
        info.gender = result + 1
        savePetInfo(info)
    }

    override fun onClick(v: View?) {
        // Routes by view id. Listeners exist only when setShareFlag was called with false.
        when (v?.id) {
            viewBinding.ivPortrait.id -> {
                // The dialog receives the current URL and type so it can preselect them. Its
                // answer goes through onPortraitSelected.
                PetPortraitDialog.newInstance(petInfo?.imageUrl, petInfo?.type) { onPortraitSelected(it) }
                    .showNow(supportFragmentManager, "PetTypeDialog")
            }
            viewBinding.viewName.id -> {
                DialogInputFragment.newInstance(
                    vale = viewBinding.tvName.text.toString(),
                    listener = ResultListener { onNameSelected(it) }
                ).showNow(supportFragmentManager, "DialogInputFragment")
            }
            viewBinding.viewType.id -> {
                // Type editing does nothing until a record has loaded.
                val info = petInfo ?: return
                PetTypeDialog.newInstance(info.type) { onTypeSelected(it) }
                    .showNow(supportFragmentManager, "PetTypeDialog")
            }
            viewBinding.viewCategory.id -> {
                DialogInputFragment.newInstance(
                    getString(R.string.pet_breed),
                    viewBinding.tvCategory.text.toString(),
                    listener = ResultListener { onBreedSelected(it) }
                ).showNow(supportFragmentManager, "DialogInputFragment")
            }
            viewBinding.viewBirthday.id -> {
                PickerDateDialog.newInstance(getString(R.string.pet_birthday)) { onBirthSelected(it) }
                    .showNow(supportFragmentManager, "PickerDateDialog")
            }
            viewBinding.viewSex.id -> {
                // The stored gender is handed to the dialog as its starting value.
                PetCategoryDialog.create(petInfo?.gender) { onGenderSelected(it) }
                    .showNow(supportFragmentManager, "PetCategoryDialog")
            }
            viewBinding.viewWeight.id -> {
                val intent = Intent(this, PetWeightActivity::class.java)
                // The editor starts from the stored weight when there is one. Its answer returns
                // under request code 1001.
                petInfo?.weight?.let { intent.putExtra("value", it) }
                startActivityForResult(intent, 1001)
            }
            viewBinding.viewHeight.id -> {
                // pageType must be set before openPetHeightEditor reads it.
                pageType = 1
                openPetHeightEditor()
            }
            viewBinding.viewLength1.id -> {
                pageType = 2
                openPetHeightEditor()
            }
            viewBinding.viewLength2.id -> {
                pageType = 3
                openPetHeightEditor()
            }
        }
    }

    /**
     * initView starts the query before initObserve registers the observers that consume it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    /**
     * Only delegates to the base class.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
    }

    /**
     * The parameter shadows the property: this.petInfo is the loaded record, and its id tells the
     * update which pet to change. Before the first load, no id is set. The loaded record stays
     * stale until the re-query succeeds, so editors opened in between start from the old values.
     */
    private fun savePetInfo(petInfo: PetInfo) {
        this.petInfo?.let { petInfo.id = it.id }
        viewModel.updatePetInfo(petInfo)
    }

}
