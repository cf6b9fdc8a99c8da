/*
 * Edits a stored pet profile for the current device. onResume requests the pet, and the result
 * observer fills the on-screen fields and the mirrored fields type, weight, birth and
 * activeTarget. Each click opens a dialog or the weight screen, whose callbacks write back into
 * those fields and re-check the submit button. Submitting builds a new PetInfo from the fields,
 * and a successful update result closes the screen.
 */
package com.valrevan.gps.module.data

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ActivityUpdateInfoBinding
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.home.DialogInputFragment
import com.valrevan.gps.module.pet.ActiveTargetCat
import com.valrevan.gps.module.pet.ActiveTargetDog
import com.valrevan.gps.module.pet.PetTypeDialog
import com.valrevan.gps.module.pet.PetWeightActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.TimeUtils

class UpdateInfoActivity :
    BaseActivity<ActivityUpdateInfoBinding>(ActivityUpdateInfoBinding::inflate), View.OnClickListener {

    /**
     * Pet type code sent on submit; it comes from the loaded pet or from the type picker.
     */
    private var type = 0
    /**
     * Stays 0 until a pet loads or a target is picked, and 0 keeps the submit button disabled.
     */
    private var activeTarget = 0
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Raw weight text such as "12.0"; the screen shows the stripped form.
     */
    private var weight = ""
    /**
     * Holds the stored birth format, not the text shown in tvBirthday.
     */
    private var birth = ""

    /**
     * Pet from the last successful query; null means none has loaded yet.
     */
    private var petInfo: PetInfo? = null

    @RequiresApi(26)
    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                ivBack.id -> {
                    finish()
                }
                viewName.id -> {
                    DialogInputFragment.newInstance(null, tvName.text.toString()) {
                        tvName.text = it
                        updateSubmitButton()
                    }.showNow(supportFragmentManager, "DialogInputFragment")
                }
                viewType.id -> {
                    // The type picker needs the current type, so it does nothing until a pet has
                    // loaded.
                    val pet = petInfo ?: return
                    PetTypeDialog.newInstance(pet.type) {
                        tvType.text = ActionGuard.petTypeNames()[it]
                        // Picker index 0 maps to code 32 and any other index to 31, the same codes
                        // the observer reads when choosing the type label.
                        type = if (it == 0) 32 else 31
                        updateSubmitButton()
                    }.showNow(supportFragmentManager, "PetTypeDialog")
                }
                viewWeight.id -> {
                    // Request code 1001 is what onActivityResult matches on to read the weight
                    // back.
                    startActivityForResult(Intent(this@UpdateInfoActivity, PetWeightActivity::class.java).apply {
                        // Seeds the weight screen with the loaded pet's weight, not with a weight
                        // edited on this screen.
                        petInfo?.weight?.let {
                            putExtra("value", it)
                        }
                    }, 1001)
                }
                viewBirthday.id -> {
                    PickerDateDialog.newInstance(StringUtils.getString(R.string.v0)) {
                        tvBirthday.text = it
                        // The dialog returns display text, which is converted to the stored form
                        // before it is kept in birth.
                        birth = TimeUtils.MMddTransform1(it)
                        updateSubmitButton()
                    }.showNow(supportFragmentManager, "PickerDateDialog")
                }
                viewTarget.id -> {
                    // The dog or cat target dialog is chosen by device kind, and both write back
                    // the same way.
                    if (ActionGuard.isDogDevice()) {
                        ActiveTargetDog.newInstance(petInfo?.activeTarget) {
                            activeTarget = it
                            tvTarget.text = it.toString()
                            updateSubmitButton()
                        }.showNow(supportFragmentManager, "ActiveTargetDog")
                    } else {
                        ActiveTargetCat.newInstance(petInfo?.activeTarget) {
                            activeTarget = it
                            tvTarget.text = it.toString()
                            updateSubmitButton()
                        }.showNow(supportFragmentManager, "ActiveTargetCat")
                    }
                }
                btnAdd.id -> {
                    // Progress is hidden by the update result observer.
                    showProgress()
                    submit()
                }
            }
        }

    }

    private fun submit() {
        PetInfo().apply {
            // Copies the loaded id so the update applies to the existing pet; with no pet loaded,
            // the id is left unset.
            petInfo?.let { this.id = it.id }
            this.name = viewBinding.tvName.text.toString()
            this.type = this@UpdateInfoActivity.type
            this.weight = this@UpdateInfoActivity.weight
            this.birth = this@UpdateInfoActivity.birth
            this.activeTarget = this@UpdateInfoActivity.activeTarget
            viewModel.updatePetInfo(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Queries only until a pet is loaded, so later resumes keep the fields the user edited.
        if (petInfo == null) viewModel.queryPetInfo(AppStore.instance.getDeviceId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the current weight unchanged.
        if (resultCode != RESULT_OK) return

        if (requestCode == 1001 && data != null) {
            data.getStringExtra("text")?.let {
                val wheelData = GsonUtils.fromJson(it, WheelValue::class.java)
                wheelData.run {
                    // Joins the two wheel parts, so first=12 and second=0 give "12.0", which is
                    // shown as "12" and kept as "12.0".
                    val weight = "$first.$second"
                    viewBinding.tvWeight.text = getString(R.string.zg, stripDecimalZero(weight))
                    this@UpdateInfoActivity.weight = weight
                    updateSubmitButton()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initObserve() {
        viewModel.getPetInfoResult().observe(this) {
            hideProgress()
            if (it.isSuccess) {
                it.getOrNull()?.let { pet ->
                    petInfo = pet
                    // Loaded values are copied into the fields because submit reads the fields,
                    // not the views.
                    this.type = pet.type

                    // A null name leaves tvName as it is.
                    pet.name?.let {
                        viewBinding.tvName.text = it
                    }

                    viewBinding.tvType.text = if (pet.type == 32) getString(R.string.f3) else getString(R.string.W0)

                    pet.weight?.let {
                        this.weight = it
                        viewBinding.tvWeight.text = getString(R.string.zg, stripDecimalZero(weight))
                    }

                    viewBinding.tvTarget.text = pet.activeTarget.toString()
                    this.activeTarget = pet.activeTarget

                    // An empty or null birth leaves birth empty, so submit stays disabled until a
                    // date is picked.
                    pet.birth?.let { if (!StringUtils.isEmpty(it)) { this.birth = it; viewBinding.tvBirthday.text = TimeUtils.birthToDisplay(it) } }

                    // Re-checks the button after loading, since a loaded pet may already satisfy
                    // every requirement.
                    updateSubmitButton()
                }

            }

        }

        viewModel.getUpdatePetResult().observe(this) {
            hideProgress()
            if (it.isSuccess) {
                ToastUtils.showShort(R.string.Uc)

                this.finish()
            } else {
                // On failure the screen stays open with the user's edits and shows the error
                // message, if one exists.
                it.exceptionOrNull()?.message?.let { it1 -> ToastUtils.showShort(it1) }
            }
        }
    }

    fun updateSubmitButton(){
        val name = viewBinding.tvName.text.toString()
        // Enabled only when name, weight and birth are non-empty and activeTarget is above 0;
        // every edit callback and the loader call this.
        viewBinding.btnAdd.isEnabled = !StringUtils.isEmpty(name) && !StringUtils.isEmpty(weight) && activeTarget > 0 && !StringUtils.isEmpty(birth)
    }

    /**
     * @description 去掉 weight 末尾为 .0 的
     */
    fun stripDecimalZero(content: String): String {
        // Only runs for text ending in ".0"; it then removes every ".0", so "20.0" becomes "20".
        return if (content.endsWith(".0")) content.replace(".0","") else content
    }

    /**
     * Every clickable view shares this activity as its listener, and onClick dispatches on the
     * view id.
     */
    private fun initView() {
        viewBinding.apply {
            viewName.setOnClickListener(this@UpdateInfoActivity)
            ivBack.setOnClickListener(this@UpdateInfoActivity)
            viewType.setOnClickListener(this@UpdateInfoActivity)
            viewWeight.setOnClickListener(this@UpdateInfoActivity)
            viewTarget.setOnClickListener(this@UpdateInfoActivity)
            btnAdd.setOnClickListener(this@UpdateInfoActivity)
            viewBirthday.setOnClickListener(this@UpdateInfoActivity)
        }
    }


}
