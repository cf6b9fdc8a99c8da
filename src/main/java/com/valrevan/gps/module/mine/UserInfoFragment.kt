/*
 * Shows the signed-in user's profile: avatar, first and last name, and either a phone or an email
 * row chosen by the domestic flag. It lets the user change the avatar, open the name editors, bind
 * an email and ask to log out. Each onResume shows loading and asks the view model for user info.
 * The observer set up in onViewCreated hides loading, fills the rows and starts the avatar load.
 * Picking a photo in the dialog uploads it, sends the new id to the view model, then reloads the
 * avatar from that id.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.ActivityUserInfoBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.listener.LogoutListener
import com.valrevan.gps.module.login.BindEmailFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ImageUrlCache
import com.valrevan.gps.widget.PhotoChoiceDialog
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserInfoFragment(private val listener: LogoutListener? = null) :
    BaseFragment<ActivityUserInfoBinding>(ActivityUserInfoBinding::inflate),
    PhotoChoiceDialog.ChoiceListener {

    /**
     * Read once when the fragment is built. A value of 1 means phone login, which swaps the email
     * row for the phone row in bindUser and skips the email check on logout.
     */
    private val isPhoneLogin = AppUtils.getDomesticFlag() == 1

    private val viewModel by viewModels<BaseApiViewModel>()
    private var photoDialog: PhotoChoiceDialog? = null
    /**
     * Audit status of the last resolved avatar. It is written inside the loadAvatar coroutine and
     * reset to null when there is no avatar.
     */
    private var status: String? = null
    /**
     * Holding the jobs lets a new avatar load or upload cancel the one still running instead of
     * racing it.
     */
    private var thumbJob: Job? = null
    private var imageJob: Job? = null
    private var selectedUri: String? = null

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun initView() {
        with(viewBinding) {
            viewHeader.setOnClickListener {
                // The status is known only after the first avatar resolve finishes, so before that
                // the dialog opens.
                if (status == "PENDING") {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.avatar_under_review))
                } else {
                    showPhotoDialog()
                }
            }
            viewFirstName.setOnClickListener {
                val intent = Intent(context, ModifyUserInfoActivity::class.java)
                // Type 2 edits the first name and type 3 the last name. "other" carries the other
                // half of the name to the editor.
                intent.putExtra("type", 2)
                intent.putExtra("content", viewFirstName.getRightText())
                intent.putExtra("other", viewLastName.getRightText())
                startActivity(intent)
            }
            viewLastName.setOnClickListener {
                val intent = Intent(context, ModifyUserInfoActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("content", viewLastName.getRightText())
                intent.putExtra("other", viewFirstName.getRightText())
                startActivity(intent)
            }
            viewEmail.setOnClickListener {
                ContainerActivity.start(requireContext(), BindEmailFragment::class.java.canonicalName.orEmpty())
            }
            btnLogoff.setOnClickListener {
                // The tag holds the phone or email set by bindUser, so it stays null until user
                // info has loaded.
                val text = it.tag?.toString()
                // An email login with no bound email is stopped with a toast. A phone login passes
                // even when the tag is empty.
                if (text.isNullOrEmpty() && !isPhoneLogin) {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.email_not_bound))
                    return@setOnClickListener
                }
                listener?.onLogout(0)
            }
        }
    }

    private fun observeUser() {
        viewModel.getUserInfoLiveData().observe(viewLifecycleOwner) { bindUser(it) }
    }

    private fun bindUser(result: Result<User?>) {
        hideLoading()
        // Loading is hidden first, so a failed result or a null user still clears the spinner but
        // leaves the rows unchanged.
        val user = result.getOrNull() ?: return
        var color = ColorUtils.getColor(R.color.colorId5)
        var showArrow: Drawable? = null
        with(viewBinding) {
            if (isPhoneLogin) {
                viewEmail.visibility = View.GONE
                viewPhone.visibility = View.VISIBLE
                btnLogoff.tag = user.linkPhone
                viewPhone.setRightText(user.linkPhone.orEmpty())
                viewPhone.setRightTextColor(color, null)
            } else {
                viewPhone.visibility = View.GONE
                viewEmail.visibility = View.VISIBLE
                btnLogoff.tag = user.email
                val clickable: Boolean
                val text: String
                val email = user.email
                // With no bound email, the row shows a placeholder in another color with an arrow
                // and stays clickable to open the bind screen. A bound email is shown as is and
                // made unclickable.
                if (email.isNullOrBlank()) {
                    color = ColorUtils.getColor(R.color.colorId25)
                    showArrow = ResourceUtils.getDrawable(R.drawable.ic_arrow_more2)
                    text = StringUtils.getString(R.string.email_not_bound)
                    clickable = true
                } else {
                    text = email
                    clickable = false
                }
                viewEmail.setRightText(text)
                viewEmail.setClickable(clickable)
                viewEmail.setRightTextColor(color, showArrow)
            }
            val name = user.name
            // A blank name leaves both name rows as they were.
            if (!name.isNullOrBlank()) {
                val firstName = splitName(name, true)
                val lastName = splitName(name, false)
                // "Ana Maria Li" gives first "Ana" and last "Maria Li". "Ana" gives last "-". "
                // Ana" has an empty first part, so the whole name is shown as the first name.
                viewFirstName.setRightText(firstName.ifEmpty { name })
                viewLastName.setRightText(lastName.ifEmpty { "-" })
            }
        }
        loadAvatar(user.fileId, user.imageURL)
    }

    private fun loadAvatar(fileId: String?, url: String?) {
        thumbJob?.cancel()
        // Either a file id or a URL is enough to try resolving. With neither, the default head is
        // shown at once and the old status is dropped.
        if (!fileId.isNullOrEmpty() || !url.isNullOrEmpty()) {
            thumbJob = viewLifecycleOwner.lifecycleScope.launch {
                val resolved = ImageUrlCache.resolveAvatarUrl(fileId, url)
                status = resolved.auditStatus
                loadImage(status, resolved.url)
            }
        } else {
            status = null
            viewBinding.viewHeader.getImageView().setImageResource(R.drawable.ic_head_null)
        }
    }

    private fun loadImage(status: String?, thumb: String?) {
        when {
            // A pending audit always shows the reviewing picture, whatever the URL. "REJECT" or an
            // empty URL fall through to the default head. Picasso's error drawable covers a failed
            // download.
            status == "PENDING" -> {
                Picasso.with(context).load(R.drawable.ic_head_reviewing)
                    .transform(CircleTransformation(0)).into(viewBinding.viewHeader.getImageView())
            }
            status != "REJECT" && !thumb.isNullOrEmpty() -> {
                Picasso.with(context).load(thumb).transform(CircleTransformation(0))
                    .error(R.drawable.ic_head_null)
                    .into(viewBinding.viewHeader.getImageView())
            }
            else -> viewBinding.viewHeader.getImageView().setImageResource(R.drawable.ic_head_null)
        }
    }

    /**
     * Splits only at the first space (limit 2), so every later word stays in the last name. Null,
     * empty and any exception all yield "".
     */
    fun splitName(fullName: String?, isFirstName: Boolean): String {
        if (StringUtils.isEmpty(fullName)) {
            return ""
        }
        if (fullName == null) {
            return ""
        }
        return try {
            if (fullName.contains(" ")) {
                val split: List<String> = fullName.split(" ", limit = 2)
                if (isFirstName) {
                    split[0]
                } else {
                    // Index 1 exists because the name contains a space, so the limited split
                    // always gives two parts.
                    split[1]
                }
            } else {
                if (isFirstName) {
                    fullName
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun showPhotoDialog() {
        // The dialog is built once and reused. showNow commits its fragment transaction
        // synchronously.
        if (photoDialog == null) {
            photoDialog = PhotoChoiceDialog.newInstance()
            photoDialog?.setListener(this)
        }
        photoDialog?.showNow(childFragmentManager, "UserInfoFragment")
    }

    private fun uploadAvatar(uri: String) {
        imageJob?.cancel()
        imageJob = viewLifecycleOwner.lifecycleScope.launch {
            showLoading()
            // The try/finally hides loading even after the early return on a failed upload or when
            // the job is cancelled.
            try {
                // The image is uploaded under the "user-avatar" type for the current user id. A
                // null or blank returned id is treated as a network failure, and the avatar update
                // is skipped.
                val uploaded = ImageUrlCache.uploadImage(requireContext(), uri, bizType = "user-avatar", bizId = AppSession.getUserId())
                val imageId = uploaded.getOrNull()
                if (imageId.isNullOrBlank()) {
                    AppUtils.showNoNetworkToast()
                    return@launch
                }

                val result = viewModel.updateAvatar(imageId)
                if (result.isSuccess) {
                    // Reloads from the new id with no URL, which also refreshes the stored audit
                    // status.
                    loadAvatar(imageId, null)
                    AppUtils.showErrorToastRes(R.string.avatar_update_success)
                    AppEvents.emitClear()
                } else {
                    AppUtils.showNoNetworkToast()
                }
            } finally {
                // 隐藏dialog
                hideLoading()
            }
        }
    }

    override fun choiceSuccess(uri: String?) {
        photoDialog?.dismissAllowingStateLoss()
        selectedUri = uri
        // A null uri only closes the dialog, with no upload.
        uri?.let { uploadAvatar(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in the editor or bind-email screens opened from
        // here show on return.
        showLoading()
        viewModel.getUserInfo()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The observer is tied to viewLifecycleOwner and registered after the views exist, so
        // bindUser can touch viewBinding safely.
        observeUser()
    }

}
