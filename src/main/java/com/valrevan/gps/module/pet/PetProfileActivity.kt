/*
 * Shows one pet's profile screen: basic details, avatar, deworming and vaccine reminders and an
 * album preview, with links out to editing, reminder, scheduling and album screens. The pet is
 * chosen by a petId extra, else the session's selected pet id; when that is still empty, the
 * fetches go by carId instead. Requests go through one BaseApiViewModel, and results come back on
 * five LiveData streams, each handled by one method that fills views and turns failures into
 * toasts. The album preview takes two steps: the id list arrives first and, when not empty,
 * triggers a photo fetch whose handler pairs covers with albums. Avatar changes picked in
 * PetPortraitDialog are sent through updatePetInfo, and the action result then reloads the
 * details.
 */
package com.valrevan.gps.module.pet

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PetReminderBean
import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.databinding.ActivityPetProfileBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DictionaryCache
import com.valrevan.gps.util.ImageUrlCache
import com.valrevan.gps.util.LocaleUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PetProfileActivity : BaseActivity<ActivityPetProfileBinding>(ActivityPetProfileBinding::inflate) {
    /**
     * One view model serves every request on this screen; its LiveData fields feed the handle
     * methods registered in observeViewModel.
     */
    private val vm by viewModels<BaseApiViewModel>()
    /**
     * Empty means no pet id is known; each fetch then uses its carId variant.
     */
    private var petId = ""
    /**
     * The session value is only a start; onCreate replaces it with the extra or the selected pet's
     * carId, so it can end up empty.
     */
    private var carId = AppSession.getCurrentCarId()

    /**
     * Set in onStop; loadPetData reads it before showing the progress indicator.
     */
    private var stopped = false
    /**
     * One-shot flag that makes the next onResume return without refetching; set only when the
     * full-size photo viewer is opened.
     */
    private var skipNextResume = false
    /**
     * Running avatar lookup, cancelled at the start of every loadPetPhoto call before a new one is
     * launched.
     */
    private var photoJob: Job? = null
    /**
     * Last successfully loaded details; the portrait dialogs and savePetInfo read its id, fileId
     * and imageUrl.
     */
    private var petInfo: PetInfo? = null
    /**
     * Audit status of the shown avatar; PENDING blocks opening the full-size view. It is reset to
     * null when there is no avatar at all.
     */
    private var photoStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolution order is the intent extra, then the session's selected pet id; the result may
        // still be empty.
        petId = intent.getStringExtra("petId") ?: ""
        if (petId.isEmpty()) {
            petId = AppSession.getSelectedPetId()
        }
        // Same fallback pattern: extra first, then the session's selected pet, else an empty
        // string.
        carId = intent.getStringExtra("carId") ?: ""
        if (carId.isEmpty()) {
            carId = AppSession.getSelectedPet()?.carId ?: ""
        }
        initView()
        loadDictionaries()
        loadPetData()
        bindClickListeners()
        // Observers are registered after the first requests are sent; LiveData still hands over
        // its latest value once the activity becomes active.
        observeViewModel()
    }

    private fun initView() {
        // 非中文语言时替换智能排程按钮图片
        if (LocaleUtils.getLanguageCode() != "zh_CN") {
            viewBinding.ivSchedule.setImageResource(R.drawable.smart_schedule_en)
        }
        // The protection-plan drawable is placed on the right only when isDomestic is true;
        // otherwise every compound drawable is cleared.
        val drawableRight: Drawable? = ResourceUtils.getDrawable(R.drawable.protection_plan)
        if (AppUtils.isDomestic()) {
            viewBinding.tvProtectionPlan.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        } else {
            viewBinding.tvProtectionPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * This also runs right after onCreate, so on first show details and album ids are requested
     * again after loadPetData; reminders are fetched only here.
     */
    override fun onResume() {
        super.onResume()
        // Consumes the flag set by onPetPhotoClick, so coming back from the photo viewer does not
        // reload the page.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        if (petId.isNotEmpty()) {
            vm.fetchPetDetail(petId)
            vm.fetchReminders(petId)
            vm.fetchAlbumIds(petId)
        } else {
            vm.fetchRemindersByCarId(carId)
            vm.fetchPetDetailByCarId(carId)
            vm.fetchAlbumIdsByCarId(carId)
        }
    }

    /**
     * Initial load of details and album ids. A non-empty petId is also stored as the session's
     * selected pet id.
     */
    private fun loadPetData() {
        if (!stopped) {
            showProgress()
            stopped = false
        }
        if (petId.isNotEmpty()) {
            AppSession.saveSelectedPetId(petId)
            vm.fetchPetDetail(petId)
            vm.fetchAlbumIds(petId)
        } else {
            vm.fetchPetDetailByCarId(carId)
            vm.fetchAlbumIdsByCarId(carId)
        }
    }

    /**
     * These four dictionary ids are the ones handleReminderResult looks up in DictionaryCache: 1
     * deworming type, 2 deworming brand, 3 vaccine type, 4 vaccine dose.
     */
    private fun loadDictionaries() {
        vm.loadDictionary(1)
        vm.loadDictionary(2)
        vm.loadDictionary(3)
        vm.loadDictionary(4)
    }

    /**
     * One handler per stream; LiveData calls them on the main thread only while the activity is at
     * least started.
     */
    private fun observeViewModel() {
        vm.petDetailLiveData.observe(this) { handlePetInfo(it) }
        vm.reminderLiveData.observe(this) { handleReminderResult(it) }
        vm.albumIdsLiveData.observe(this) { handleAlbumIds(it) }
        vm.albumPhotosLiveData.observe(this) { handleAlbumPhotos(it) }
        vm.actionResultLiveData.observe(this) { handleActionResult(it) }
    }

    /**
     * Fills the detail labels and starts the avatar load. A success does not hide the progress
     * indicator here; the album handlers do that. A success carrying null changes nothing.
     */
    private fun handlePetInfo(result: kotlin.Result<PetInfo>) {
        if (result.isSuccess) {
            result.getOrNull()?.let { info ->
                petInfo = info
                viewBinding.apply {
                    tvName.text = buildStyledLabel(R.string.label_pet_name, info.name)
                    tvGender.text = buildStyledLabel(
                        R.string.label_gender, info.gender?.let {
                            // The gender text is parsed with toInt, which throws on non-numeric
                            // text, then clamped to 0..4 and shifted down by one. For example "2"
                            // gives index 1, while "0" gives -1, which getOrNull turns into "-".
                            AppUtils.getPermissionTexts().getOrNull((it.toInt()).coerceIn(0, 4) - 1) ?: "-"
                        } ?: "-"
                    )
                    tvBreed.text = buildStyledLabel(R.string.label_breed, info.breed)
                    tvBirthday.text = buildStyledLabel(R.string.label_birthday, info.birth)
                    tvAge.text = buildStyledLabel(R.string.label_age, info.age).let { builder ->
                        val ageState = (info.ageState ?: "青年")
                        builder.append("(${ageState})").also { appended ->
                            appended.setSpan(
                                ForegroundColorSpan(ColorUtils.getColor(R.color.color_label)), appended.length, appended.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    tvHumanAge.text = buildStyledLabel(R.string.label_human_age, info.humanAge)
                    tvIntro.text = buildStyledLabel(R.string.label_self_intro, info.selfIntroduction)
                }
                // The avatar is loaded after the text; fileId and imageUrl decide between the
                // default icon and the photo.
                loadPetPhoto(info.fileId, info.imageUrl)
            }
        } else {
            hideProgress()
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Shows either the default icon with the upload prompt, when both ids are empty, or the photo
     * view, whose content is resolved asynchronously.
     */
    private fun loadPetPhoto(fileId: String?, imageUrl: String?) {
        photoJob?.cancel()
        
        // With no avatar the status is cleared, so an earlier PENDING no longer blocks taps, and
        // the upload entry is shown.
        if (fileId.isNullOrEmpty() && imageUrl.isNullOrEmpty()) {
            photoStatus = null
            viewBinding.ivPetPhoto.isVisible = false
            viewBinding.ivDefaultIcon.isVisible = true
            viewBinding.tvUploadPhoto.isVisible = true
            viewBinding.ivDefaultIcon.setImageResource(R.drawable.ic_dogs)
            return
        }
        
        viewBinding.ivPetPhoto.isVisible = true
        viewBinding.ivDefaultIcon.isVisible = false
        viewBinding.tvUploadPhoto.isVisible = false
        
        // Launched in lifecycleScope, so the lookup is cancelled when the activity is destroyed.
        photoJob = lifecycleScope.launch {
            val resolved = ImageUrlCache.resolveAvatarUrl(fileId, imageUrl)
            photoStatus = resolved.auditStatus
            // PENDING shows a fixed under-review image instead of loading the URL. Any other
            // status loads the resolved url with Glide, using the dog icon as placeholder and
            // error image.
            if (resolved.auditStatus == "PENDING") {
                viewBinding.ivPetPhoto.setImageResource(R.drawable.pet_photo_reviewing)
            } else {
                Glide.with(this@PetProfileActivity)
                    .load(resolved.url)
                    .error(R.drawable.ic_dogs)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_dogs)
                    .into(viewBinding.ivPetPhoto)
            }
        }
    }

    /**
     * Fills the six reminder rows; any missing or unresolvable part shows "-". On failure progress
     * is hidden, all rows are reset to "-" and the error message is toasted.
     */
    private fun handleReminderResult(result: Result<PetReminderBean>) {
        viewBinding.apply {
            if (result.isSuccess) {
                val reminder = result.getOrNull()

                // Type and brand codes are parsed with toInt and looked up in dictionaries 1 and
                // 2; a null field or an unknown code gives "-".
                val dewormingType = reminder?.dewormingType?.let {
                    DictionaryCache.getDictionaryName(1, it.toInt()) ?: "-"
                } ?: "-"

                val dewormingBrand = reminder?.dewormingBrand?.let {
                    DictionaryCache.getDictionaryName(2, it.toInt()) ?: "-"
                } ?: "-"

                // Dates go through formatUtcDate with a date-time pattern, and only the text
                // before the first space is kept, so just the day part is shown. Empty strings and
                // formatting exceptions give "-".
                val dewormingTime = reminder?.dewormingDate?.let { dateStr ->
                    val ts = dateStr.takeIf { it.isNotEmpty() }
                    if (ts != null) {
                        try { DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", ts).split(" ").firstOrNull() ?: "-" } catch (_: Exception) { "-" }
                    } else "-"
                } ?: "-"

                tvDewormingType.text = "${StringUtils.getString(R.string.label_deworming_type)} $dewormingType"
                tvDewormingBrand.text = "${StringUtils.getString(R.string.label_deworming_brand)} $dewormingBrand"
                tvDewormingTime.text = "${StringUtils.getString(R.string.label_time)} $dewormingTime"


                val vaccineType = reminder?.vaccineType?.let {
                    DictionaryCache.getDictionaryName(3, it.toInt()) ?: "-"
                } ?: "-"
                // Zero or a negative dose gives "-". A positive number is looked up in dictionary
                // 4 and falls back to a fixed template holding that number.
                val vaccineDose = reminder?.vaccineNumber?.let { num ->
                    num.takeIf { it > 0 }?.let {
                        DictionaryCache.getDictionaryName(4, it) ?: "第${it}针"
                    }
                } ?: "-"
                val vaccineTime = reminder?.vaccineDate?.let { dateStr ->
                    dateStr.takeIf { it.isNotEmpty() }?.let {
                        try { DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", it).split(" ").firstOrNull() ?: "-" } catch (_: Exception) { "-" }
                    }
                } ?: "-"
                tvVaccineType.text = "${StringUtils.getString(R.string.label_vaccine_type)} $vaccineType"
                tvVaccineDose.text = "${StringUtils.getString(R.string.label_vaccine_dose)} $vaccineDose"
                tvVaccineTime.text = "${StringUtils.getString(R.string.label_time)} $vaccineTime"
            } else {
                hideProgress()
                tvDewormingType.text = "${StringUtils.getString(R.string.label_deworming_type)} -"
                tvDewormingBrand.text = "${StringUtils.getString(R.string.label_deworming_brand)} -"
                tvDewormingTime.text = "${StringUtils.getString(R.string.label_time)} -"
                tvVaccineType.text = "${StringUtils.getString(R.string.label_vaccine_type)} -"
                tvVaccineDose.text = "${StringUtils.getString(R.string.label_vaccine_dose)} -"
                tvVaccineTime.text = "${StringUtils.getString(R.string.label_time)} -"

                result.exceptionOrNull()?.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    /**
     * 构建带样式的标签文本
     */
    private fun buildStyledLabel(@StringRes labelResId: Int, value: String?): SpannableStringBuilder {
        // Builds "label value" with the label in color_label and everything after the space in
        // color_value; a null or empty value becomes "-". Example: label "Name" (4 chars) and
        // value "Bo" give "Name Bo", with the label span 0..4 and the value span 5..7.
        val label = StringUtils.getString(labelResId)
        val valueText = value?.takeIf { it.isNotEmpty() } ?: "-"
        return SpannableStringBuilder().apply {
            append("$label $valueText")
            val labelColor = ColorUtils.getColor(R.color.color_label)
            val valueColor = ColorUtils.getColor(R.color.color_value)
            setSpan(
                ForegroundColorSpan(labelColor),
                0,
                label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(valueColor),
                label.length + 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * First step of the album preview. An empty list shows the empty state and hides progress; a
     * non-empty list requests the photos for those file ids. A null list or a failure also shows
     * the empty state.
     */
    private fun handleAlbumIds(result: Result<List<ProfileAlumIds>>) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response != null) {
                val albumIdList = response.map { it.fileId }
                if (albumIdList.isEmpty()) {
                    hideProgress()
                    viewBinding.llAlbumEmpty.visibility = View.VISIBLE
                    viewBinding.rvImages.visibility = View.GONE
                    viewBinding.tvViewMore.visibility = View.GONE
                } else {
                    vm.fetchAlbumPhotos(albumIdList)
                }
            } else {
                viewBinding.llAlbumEmpty.visibility = View.VISIBLE
                viewBinding.rvImages.visibility = View.GONE
                viewBinding.tvViewMore.visibility = View.GONE
            }
        } else {
            hideProgress()
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            viewBinding.llAlbumEmpty.visibility = View.VISIBLE
            viewBinding.rvImages.visibility = View.GONE
            viewBinding.tvViewMore.visibility = View.GONE
        }
    }

    /**
     * Second step: pairs each album from albumIdsLiveData with its cover image. It relies on that
     * stream still holding the list that triggered this fetch.
     */
    private fun handleAlbumPhotos(result: Result<List<ImageBean>>) {
        hideProgress()
        if (result.isSuccess) {
            val imageList = result.getOrNull()
            val albumPhotos = vm.albumIdsLiveData.value?.getOrNull()
            ImageUrlCache.cacheImages(imageList)

            if (albumPhotos != null && imageList != null) {
                val albumItems = albumPhotos.map { albumId ->
                    val image = imageList.firstOrNull { it.fileId.toString() == albumId.fileId }
                    PetAlbumItem(
                        photoAlbumId = albumId.photoAlbumId,
                        proFileCoverUrl = image?.url,
                        fileId = albumId.fileId,
                        photoCount = albumId.photoCount ?: 0,
                        reviewing = image?.auditStatus == "PENDING"
                    )
                }

                // When either list is null, the album section is left as it was.
                if (albumItems.isNotEmpty()) {
                    viewBinding.llAlbumEmpty.visibility = View.GONE
                    viewBinding.rvImages.visibility = View.VISIBLE
                    viewBinding.tvViewMore.visibility = View.VISIBLE
                    viewBinding.rvImages.setAlbumItems(albumItems)
                } else {
                    viewBinding.llAlbumEmpty.visibility = View.VISIBLE
                    viewBinding.rvImages.visibility = View.GONE
                    viewBinding.tvViewMore.visibility = View.GONE
                }
            }
        } else {
            viewBinding.llAlbumEmpty.visibility = View.VISIBLE
            viewBinding.rvImages.visibility = View.GONE
            viewBinding.tvViewMore.visibility = View.GONE
            result.exceptionOrNull()?.message?.let {
                ToastUtils.showShort(it)
            }
        }
    }

    /**
     * Result of an updatePetInfo call made from the portrait dialogs. Success and failure both
     * reload the details so the avatar shows the stored data; failure toasts the error message or
     * a fixed update-failed text.
     */
    private fun handleActionResult(result: Result<*>) {
        hideProgress()
        if (result.isSuccess) {
            ToastUtils.showShort(StringUtils.getString(R.string.update_success))
            if (petId.isNotEmpty()) {
                vm.fetchPetDetail(petId)
            } else {
                vm.fetchPetDetailByCarId(carId)
            }
        } else {
            val message = result.exceptionOrNull()?.message ?: StringUtils.getString(R.string.update_failed)
            ToastUtils.showShort(message)
            if (petId.isNotEmpty()) {
                vm.fetchPetDetail(petId)
            } else {
                vm.fetchPetDetailByCarId(carId)
            }
        }
    }

    private fun showPortraitDialog(view: View) {
        // The pet id passed is the loaded id, else petId. The callback saves only when the chosen
        // id differs from both the current fileId and imageUrl, so picking the same avatar sends
        // nothing.
        val dialog = PetPortraitDialog.newInstance(
            petInfo?.imageUrl,
            AppSession.getCarCount(),
            petInfo?.fileId,
            petInfo?.id.takeIf { !it.isNullOrEmpty() } ?: petId
        ) { newFileId ->
            if (newFileId != petInfo?.fileId && newFileId != petInfo?.imageUrl) {
                showProgress()
                val newPet = PetInfo().apply {
                    fileId = newFileId
                    // A blank choice sends imageUrl as "" along with the blank fileId; otherwise
                    // imageUrl stays null and only fileId is set.
                    imageUrl = if (newFileId.isNullOrBlank()) "" else null
                }
                savePetInfo(newPet)
            }
        }
        dialog.show(supportFragmentManager, "PetPortraitDialog")
    }

    /**
     * 点击默认头像时显示头像弹窗
     */
    private fun showDefaultPortraitDialog(view: View) {
        // Same dialog and save path as showPortraitDialog, opened from the default icon instead of
        // the upload text.
        val dialog = PetPortraitDialog.newInstance(
            petInfo?.imageUrl,
            AppSession.getCarCount(),
            petInfo?.fileId,
            petInfo?.id.takeIf { !it.isNullOrEmpty() } ?: petId
        ) { newDefaultFileId ->
            if (newDefaultFileId != petInfo?.fileId && newDefaultFileId != petInfo?.imageUrl) {
                showProgress()
                val newPet = PetInfo().apply {
                    fileId = newDefaultFileId
                    imageUrl = if (newDefaultFileId.isNullOrBlank()) "" else null
                }
                savePetInfo(newPet)
            }
        }
        dialog.show(supportFragmentManager, "PetPortraitDialog")
    }


    /**
     * The parameter shadows the field, so this.petInfo is the loaded pet. Its id is copied into
     * the partial object's petId; with no details loaded, petId stays as the caller left it.
     */
    private fun savePetInfo(petInfo: PetInfo) {
        this.petInfo?.let { petInfo.petId = it.id }
        vm.updatePetInfo(petInfo)
    }

    /**
     * 打开智能排程页面
     */
    private fun openSmartSchedule(view: View) {
        AnalyticsTracker.trackClick("petProfile_smartSchedule_click")
        // The schedule screen gets only petId, so it may be empty when the page was opened by
        // carId.
        val intent = Intent(this, ScheduleReminderActivity::class.java)
        intent.putExtra("petId", petId)
        startActivity(intent)
    }

    /**
     * Wires every tap target. rvImages exposes an onItemClick callback that receives a
     * PetAlbumItem.
     */
    private fun bindClickListeners() {
        viewBinding.apply {
            tvUploadPhoto.setOnClickListener { showPortraitDialog(it) }
            ivDefaultIcon.setOnClickListener { showDefaultPortraitDialog(it) }
            ivPetPhoto.setOnClickListener { onPetPhotoClick() }
            tvEdit.setOnClickListener { openPetInfoEdit(it) }
            cardDeworming.setOnClickListener { openDewormingReminder(it) }
            cardVaccine.setOnClickListener { openVaccineReminder(it) }
            tvViewMore.setOnClickListener { openAlbumViewMore(it) }
            tvPetAlbum.setOnClickListener { openPetAlbum(it) }
            rvImages.onItemClick = { openAlbumPost(it) }
            ivAddAlbum.setOnClickListener { openUploadPost(it) }
            ivSchedule.setOnClickListener { openSmartSchedule(it) }
        }
    }

    private fun onPetPhotoClick() {
        // A cover still under review shows a toast instead of the viewer.
        if (photoStatus == "PENDING") {
            AppUtils.showCustomToast(StringUtils.getString(R.string.photo_under_review))
            return
        }
        // Set only when the viewer is actually opened, so the refetch is skipped just for that
        // return.
        skipNextResume = true
        PhotoViewActivity.openSingleImage(this, petInfo?.imageUrl, viewBinding.ivPetPhoto)
    }

    private fun openPetInfoEdit(view: View) {
        AnalyticsTracker.trackClick("homepage_profile_edit_info_click")
        // The edit screen gets both ids plus index 0 and isOnlyShowEdit true.
        val intent = Intent(this, PetInfoDetailActivity::class.java)
        intent.putExtra("carId", carId)
        intent.putExtra("petId", petId)
        intent.putExtra("index", 0)
        intent.putExtra("isOnlyShowEdit", true)
        startActivity(intent)
    }

    private fun openDewormingReminder(view: View) {
        AnalyticsTracker.trackClick("homepage_profile_deworming_reminder_click")
        val bundle = Bundle().apply {
            putString("petId", petId)
            putString("carId", carId)
        }
        // Reminder screens are fragments hosted by ContainerActivity and named by canonical class
        // name; a null name becomes an empty string.
        ContainerActivity.start(this, DewormingFragment::class.java.canonicalName ?: "", bundle)
    }

    private fun openVaccineReminder(view: View) {
        AnalyticsTracker.trackClick("homepage_profile_vaccination_reminder_click")
        val bundle = Bundle().apply {
            putString("petId", petId)
            putString("carId", carId)
        }
        // Same hosting as the deworming screen, with the vaccine fragment and the same two ids.
        ContainerActivity.start(this, VaccineFragment::class.java.canonicalName ?: "", bundle)
    }

    private fun openAlbumViewMore(view: View) {
        AnalyticsTracker.trackClick("petProfile_petAlbum_viewMore_click")
        // Same target and extra as openPetAlbum; only the tracked event differs.
        val intent = Intent(this, PetAlbumActivity::class.java)
        intent.putExtra("petId", petId)
        startActivity(intent)
    }

    private fun openPetAlbum(view: View) {
        AnalyticsTracker.trackClick("petProfile_petAlbum_click")
        val intent = Intent(this, PetAlbumActivity::class.java)
        intent.putExtra("petId", petId)
        startActivity(intent)
    }

    private fun openAlbumPost(item: PetAlbumItem) {
        // Albums whose cover is under review show a toast instead of opening the post screen,
        // which receives the album id.
        if (item.reviewing) {
            AppUtils.showCustomToast(StringUtils.getString(R.string.photo_under_review))
        } else {
            val intent = Intent(this, PetPostActivity::class.java)
            intent.putExtra("albumId", item.photoAlbumId)
            startActivity(intent)
        }
    }

    private fun openUploadPost(view: View) {
        AnalyticsTracker.trackClick("petProfile_petAlbum_add_click")
        // The upload screen receives only petId.
        val intent = Intent(this, UploadPostActivity::class.java)
        intent.putExtra("petId", petId)
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        // Marks the screen as stopped; loadPetData checks this flag before showing progress.
        stopped = true
    }

}
