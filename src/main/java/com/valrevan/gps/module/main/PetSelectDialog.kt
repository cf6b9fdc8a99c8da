/*
 * Shows a bottom dialog that lists the user's pets and lets the user pick one, add one, bind or
 * unbind a tracker, or delete an unbound pet in edit mode. Every resume asks BaseApiViewModel for
 * the pet list. Its observer replaces pets, rebinds PetListAdapter and resizes the window, then
 * acts on whichever follow-up is waiting. That follow-up is either a pet id returned by
 * AddPetActivity in resultPetId or a deletion recorded in pendingPetId. The loading flag ties the
 * loading indicator to list requests, and the nested adapter reads editMode from the dialog
 * through setEditMode before each rebind.
 */
package com.valrevan.gps.module.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.databinding.DialogDeviceListBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.zxing.CaptureActivity
import com.squareup.picasso.Picasso

/**
 * 宠物选择弹窗：切换、删除宠物及解绑设备。
 */
class PetSelectDialog(
    private val onPetSelected: (PetListItem) -> Unit
) : BaseDialogFragment<DialogDeviceListBinding>(DialogDeviceListBinding::inflate),
    View.OnClickListener, OnItemChildClickListener {

    /**
     * One view model serves three flows: the list query, the deletion request through switchPet,
     * and device unbinding. Each has its own LiveData observed below.
     */
    private val viewModel by viewModels<BaseApiViewModel>()
    private var petAdapter: PetListAdapter? = null
    private var editMode = false
    /**
     * Set when a deletion is confirmed and read once by handlePendingSelection after the next list
     * load. It is cleared if the request fails.
     */
    private var pendingPetId: String? = null
    /**
     * True only while a list load started by loadPets(true) is showing its indicator, so
     * dismissLoadingIfNeeded hides it once per load.
     */
    private var loading = false
    /**
     * Filled from the add-pet activity result. Android delivers activity results before onResume,
     * so the reload started in onResume can select the new pet.
     */
    private var resultPetId: String? = null
    /** 弹窗基础高度，按屏幕高度比例计算。 */
    private var headerHeight = (ScreenUtils.getAppScreenHeight() * 333 / BASE_SCREEN_HEIGHT).toInt()
    /**
     * Holds the header-only height until refreshPetList adds the rows or picks the empty-list
     * height.
     */
    private var dialogHeight = headerHeight
    private var pets: MutableList<PetListItem> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, including the return from AddPetActivity or from
        // the bind-device scanner.
        loadPets(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_PET && resultCode == Activity.RESULT_OK) {
            // The id is only stored here. It is acted on when the reload from onResume delivers a
            // list that may contain it.
            resultPetId = data?.getStringExtra("petId")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivCancel.id -> dismissAllowingStateLoss()
            binding.ivAdd.id -> {
                startActivityForResult(Intent(requireActivity(), AddPetActivity::class.java), REQUEST_ADD_PET)
            }
            binding.ivSetting.id -> toggleEditMode()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Item clicks that do not resolve to a PetListItem are ignored.
        val item = adapter.getItem(position) as? PetListItem ?: return
        when (view.id) {
            R.id.layout_pet_item -> {
                // In edit mode a tap on the row does nothing, so the user can use the delete
                // buttons without switching pets.
                if (!editMode) {
                    onPetSelected(item)
                    dismissAllowingStateLoss()
                }
            }
            // Binding is offered only for unbound pets with a non-blank id. The pet is stored as
            // AppSession.selectedPet before the dialog closes and the scanner starts for that pet
            // id.
            R.id.tv_bind_device -> if (!item.deviceBound) {
                val petId = item.petId
                if (!petId.isNullOrBlank()) {
                    AppSession.selectedPet = item
                    dismissAllowingStateLoss()
                    CaptureActivity.startActivity(false, petId = item.petId)
                }
            }
            R.id.iv_unbind_device -> showUnbindConfirm(item)
            // Only unbound pets can be deleted, and the last remaining pet cannot be deleted at
            // all. With one pet in the list, the user gets a notice instead of the confirm dialog.
            R.id.iv_delete_pet -> if (!item.deviceBound) {
                if (pets.size <= 1) {
                    DialogTips()
                        .setTitle("提示")
                        .setMessage("需保留一只宠物才能使用APP!")
                        .setConfirmText("知道了")
                        .setCancelVisible(false)
                        .show(childFragmentManager, "KeepOnePetDialog")
                } else {
                    showDeletePetConfirm(item)
                }
            }
        }
    }

    private fun initView() {
        val b = binding
        petAdapter = PetListAdapter()
        b.viewRecycler.layoutManager = LinearLayoutManager(context)
        b.viewRecycler.adapter = petAdapter
        // With no item animator, the notifyDataSetChanged used for edit-mode toggles redraws rows
        // without change animations.
        b.viewRecycler.itemAnimator = null
        // Child clicks only reach onItemChildClick for the view ids the adapter registers in its
        // init block.
        petAdapter?.setOnItemChildClickListener(this)
        b.ivCancel.setOnClickListener(this)
        b.ivAdd.setOnClickListener(this)
        b.ivSetting.setOnClickListener(this)
        b.ivAdd.text = getString(R.string.add_pet)
        updateSettingIconColor()
        // Runs once with the still-empty list, so the window starts at the empty-list height until
        // the first load arrives.
        refreshPetList()
    }

    private fun observeViewModel() {
        viewModel.petListResult.observe(viewLifecycleOwner) { result ->
            dismissLoadingIfNeeded()
            result.getOrNull()?.let { list ->
                pets = list.toMutableList()
                refreshPetList()
                // A just-added pet takes priority. If resultPetId was present,
                // handlePendingSelection is skipped for this load, and pendingPetId stays set for
                // the next one.
                if (!selectPetFromResultSafe()) handlePendingSelection()
            } ?: result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
        viewModel.petSwitchLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // This LiveData answers the delete confirmation, so success shows the delete
                // message. The reload through loadPets(true) keeps the indicator up, and the list
                // observer hides it when the new list arrives.
                AppUtils.showCustomToast(StringUtils.getString(R.string.delete_success))
                loadPets(true)
            } else {
                hideLoading()
                // Clearing the pending id on failure keeps a later list load from changing the
                // selection for a deletion that did not happen.
                pendingPetId = null
                result.exceptionOrNull()?.message?.let { AppUtils.showCustomToast(it) }
            }
        }
        viewModel.unboundCarResult.observe(this) { result ->
            hideLoading()
            if (result.isSuccess) {
                AppUtils.showCustomToast(StringUtils.getString(R.string.unbind_success))
                // Other screens learn about the unbinding through the app event, and the list is
                // reloaded so the row shows the bind button again.
                AppEvents.postDeviceUnbound()
                loadPets(true)
            } else {
                result.exceptionOrNull()?.message?.let { AppUtils.showCustomToast(it) }
            }
        }
    }

    private fun refreshPetList() {
        val pets = pets
        petAdapter?.setEditMode(editMode)
        petAdapter?.setNewInstance(pets)
        val binding = binding
        binding.viewRecycler.visibility = if (pets.isNotEmpty()) View.VISIBLE else View.GONE
        // 高度随宠物数量变化，最多按 3 项计算
        dialogHeight = if (pets.isEmpty()) {
            (ScreenUtils.getAppScreenHeight() * 474 / BASE_SCREEN_HEIGHT).toInt()
        } else {
            // Example: with a 1624-pixel screen the header is 666 px. With five pets, 92 dp × 3 =
            // 276 dp is added, which is 828 px at density 3, giving 1494 px before the cap in
            // updateWindowHeight brings it down.
            headerHeight + SizeUtils.dp2px((92f * minOf(pets.size, 3)).toFloat())
        }
        // Has no effect until the dialog has a window. onDialogShown then applies the same capped
        // height.
        updateWindowHeight()
    }

    /**
     * Runs when the dialog appears. It anchors the dialog to the bottom at full width, applies the
     * height computed so far and sets the slide animation.
     */
    override fun onDialogShown() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is capped at ScreenUtils.getAppScreenHeight()*730/812, so with 1624 the dialog never exceeds 1460.
            params.height = minOf(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / BASE_SCREEN_HEIGHT).toInt())
            window.attributes = params
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    /** 铺满宽度，高度不超过屏幕高度的一定比例。 */
    private fun updateWindowHeight() {
        // Returns early before the dialog window exists, for example during the first
        // refreshPetList called from initView.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = minOf(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / BASE_SCREEN_HEIGHT).toInt())
        window.attributes = params
    }

    private fun loadPets(withLoading: Boolean) {
        if (withLoading) {
            loading = true
            // Only loads that show the indicator set loading, so dismissLoadingIfNeeded does not
            // hide an indicator started by another flow.
            showLoading2()
        }
        viewModel.queryPetList()
    }

    /**
     * Used by the delete confirmation. It records the pet as pending, so the next list load can
     * tell whether the deleted pet was the current one.
     */
    private fun confirmPetSwitch(petId: String, dialog: Dialog?, which: Int) {
        dialog?.dismiss()
        pendingPetId = petId
        showLoading2()
        viewModel.switchPet(petId)
    }

    private fun showDeletePetConfirm(item: PetListItem) {
        // A pet without an id never shows the confirm dialog.
        val petId = item.petId.orEmpty()
        if (petId.isEmpty()) return
        MessageDialog(requireActivity())
            .setDialogTitle(StringUtils.getString(R.string.dialog_title))
            .setMessage(StringUtils.getString(R.string.delete_pet_confirm))
            .setCancelButton(StringUtils.getString(R.string.cancel))
            .setConfirmButton(StringUtils.getString(R.string.confirm)) { dialog: Dialog?, which: Int -> confirmPetSwitch(petId, dialog, which) }
            .show()
    }

    private fun showUnbindConfirm(item: PetListItem) {
        MessageDialog(requireActivity())
            .setDialogTitle(StringUtils.getString(R.string.dialog_title))
            .setMessage(StringUtils.getString(R.string.unbind_device_confirm))
            .setCancelButton(StringUtils.getString(R.string.cancel))
            .setConfirmButton(StringUtils.getString(R.string.confirm)) { dialog: Dialog?, which: Int -> unbindDevice(item, dialog, which) }
            .show()
    }

    private fun unbindDevice(item: PetListItem, dialog: Dialog?, which: Int) {
        dialog?.dismiss()
        showLoading2()
        // The device is identified only by the row's IMEI. Loading is hidden in the
        // unboundCarResult observer.
        viewModel.unbindDevice(item.imei.orEmpty())
    }

    private fun dismissLoadingIfNeeded() {
        if (loading) {
            loading = false
            hideLoading()
        }
    }

    /** 删除的是当前宠物时，改选列表中的第一只。 */
    private fun handlePendingSelection() {
        // Consumes the pending id, so it is handled at most once per deletion.
        val petId = pendingPetId ?: return
        pendingPetId = null
        // Nothing changes unless the deleted pet's id equals AppSession.distance, the same value
        // the adapter compares with to highlight the current pet.
        if (petId != AppSession.distance) return
        onPetSelected(pets.first())
        if (pets.isEmpty()) dismissAllowingStateLoss()
    }

    /** 添加宠物返回后直接选中新宠物；有返回结果时即视为已处理。 */
    private fun selectPetFromResultSafe(): Boolean {
        val petId = resultPetId ?: return false
        resultPetId = null
        // If the new pet is not in the list, nothing is selected and the dialog stays open, but
        // the result is still consumed.
        val pet = pets.firstOrNull { it.petId == petId }
        if (pet != null) {
            onPetSelected(pet)
            dismissAllowingStateLoss()
        }
        return true
    }

    private fun updateSettingIconColor() {
        val color = if (editMode) {
            ContextCompat.getColor(requireContext(), R.color.edit_mode_active)
        } else {
            ContextCompat.getColor(requireContext(), R.color.edit_mode_normal)
        }
        binding.ivSetting.setColorFilter(color)
    }

    private fun toggleEditMode() {
        editMode = !editMode
        updateSettingIconColor()
        petAdapter?.setEditMode(editMode)
        // setEditMode only stores the flag. Every row has to be rebound so that convert shows or
        // hides the delete buttons and enables or disables the bind buttons.
        petAdapter?.notifyDataSetChanged()
    }

    private class PetListAdapter : BaseQuickAdapter<PetListItem, BaseViewHolder>(R.layout.item_pet_select) {
        private var editMode = false

        init {
            // Only these four child views send clicks to onItemChildClick. Taps elsewhere in a row
            // are ignored.
            addChildClickViewIds(R.id.layout_pet_item, R.id.tv_bind_device, R.id.iv_delete_pet, R.id.iv_unbind_device)
        }

        fun setEditMode(editMode: Boolean) {
            this.editMode = editMode
        }

        override fun convert(holder: BaseViewHolder, item: PetListItem) {
            // 机型 194、340 不显示会员标识
            val flag = holder.getView<ImageView>(R.id.iv_member_flag)
            if (item.deviceStatus?.machineType == 194) {
                flag.visibility = View.GONE
            } else if (item.deviceStatus?.machineType == 340) {
                flag.visibility = View.GONE
            } else if (AppUtils.isDomestic() && item.deviceBound) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(
                    if (item.isMembership()) R.drawable.ic_member
                    else R.drawable.ic_not_member
                )
            } else {
                flag.visibility = View.GONE
            }
            // 按 labelType 设置标签的背景与文字
            val tag = holder.getView<TextView>(R.id.tv_label)
            val shareTag = holder.getView<TextView>(R.id.tv_share)
            shareTag.visibility = if (item.isShare()) View.VISIBLE else View.GONE
            // Labels appear only for bound pets and only when AppUtils.getDomesticFlag() is not 1.
            // Any labelType other than 1, 2 or 3 falls to the default label.
            if (AppUtils.getDomesticFlag() != 1 && item.deviceBound) {
                tag.visibility = View.VISIBLE
                when (item.labelType) {
                    // For labelType 1 the label is hidden when StringUtils.isEmpty(item.day) is true. Otherwise
                    // it shows the day count.
                    1 -> if (!StringUtils.isEmpty(item.day)) {
                        holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_days)
                        holder.setText(R.id.tv_label, StringUtils.getString(R.string.label_days, item.day))
                        holder.setGone(R.id.tv_label, false)
                    } else {
                        holder.setGone(R.id.tv_label, true)
                    }
                    2 -> {
                        holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_type2)
                        holder.setText(R.id.tv_label, R.string.label_type2)
                        holder.setGone(R.id.tv_label, false)
                    }
                    3 -> {
                        holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_type3)
                        holder.setText(R.id.tv_label, R.string.label_type3)
                        holder.setGone(R.id.tv_label, false)
                    }
                    else -> {
                        holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_default)
                        holder.setGone(R.id.tv_label, false)
                        holder.setText(R.id.tv_label, R.string.label_default)
                    }
                }
            } else {
                tag.visibility = View.GONE
            }
            holder.setText(R.id.tv_pet_name, item.displayName())
            val defaultPet = AppSession.distance
            holder.setBackgroundResource(
                R.id.layout_pet_bg,
                if (item.petId == defaultPet) R.drawable.bg_pet_selected else R.drawable.bg_pet_unselected
            )
            val petImage = holder.getView<ImageView>(R.id.iv_pet_avatar)
            // imageUrl is preferred and firstImageUrl is the fallback. A null or blank result
            // shows the default avatar without calling Picasso.
            val imageUrl = item.imageUrl ?: item.firstImageUrl
            if (imageUrl.isNullOrBlank()) {
                petImage.setImageResource(R.drawable.ic_pet_avatar_default)
            } else {
                // The default avatar also serves as placeholder and error image, so a failed
                // download leaves the default avatar in place.
                Picasso.with(petImage.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_pet_avatar_default)
                    .error(R.drawable.ic_pet_avatar_default)
                    .into(petImage)
            }
            val imei = holder.getView<TextView>(R.id.tv_imei)
            if (item.deviceBound && !item.imei.isNullOrBlank()) {
                imei.visibility = View.VISIBLE
                // Shown only for bound pets with a non-blank IMEI. Otherwise the text is cleared,
                // so a recycled row does not keep the previous pet's IMEI.
                imei.text = "${StringUtils.getString(R.string.imei)}：${item.imei.orEmpty()}"
            } else {
                imei.visibility = View.GONE
                imei.text = ""
            }
            val addDevice = holder.getView<TextView>(R.id.tv_bind_device)
            addDevice.visibility = if (item.deviceBound) View.GONE else View.VISIBLE
            // The bind button stays visible but disabled in edit mode.
            addDevice.isEnabled = !editMode
            // 解绑按钮只对已绑定且非共享的宠物显示；删除按钮只在编辑模式下对未绑定的宠物显示
            holder.getView<ImageView>(R.id.iv_unbind_device).visibility =
                if (item.deviceBound && !item.isShare()) View.VISIBLE else View.GONE
            holder.getView<ImageView>(R.id.iv_delete_pet).visibility =
                if (!editMode) View.GONE else if (item.deviceBound) View.GONE else View.VISIBLE
        }
    }

    private companion object {
        /**
         * Request code for starting AddPetActivity, checked in onActivityResult.
         */
        const val REQUEST_ADD_PET = 1002
        /**
         * Divisor for the proportional heights. Each height is the screen height times a factor
         * over 812, for example 474/812 for an empty list and 730/812 for the cap.
         */
        const val BASE_SCREEN_HEIGHT = 812.0
    }
}
