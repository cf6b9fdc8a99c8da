/*
 * Runs an account login screen. It fills the email and password fields from launch extras or from
 * the cached account list, checks the input and passes credentials to LoginViewModel, which
 * reports back through userLiveData and the observers that LoginRouter binds. Google sign-in uses
 * a GoogleSignInClient built on first use, and its result returns through onActivityResult, which
 * passes the ID token to the ViewModel. Choosing the mainland region stores a flag, resets the
 * network base URLs and switches to DomesticLoginActivity. PreferenceStore keeps state between
 * launches: whether to save the password, the last login type and the domestic flag.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.ActivityLoginBinding
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.SoftKeyboardWatcher

/**
 * Acts as its own click, list-item and keyboard listener, so every tap on this screen is
 * dispatched from the when-block in onClick or from the adapter callbacks below.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener,
    OnItemChildClickListener, OnItemClickListener, SoftKeyboardWatcher.KeyboardListener {

    // Lazy-initializing delegate for the ViewModel
    val viewModel: LoginViewModel by viewModels()

    /**
     * Set to 1 by the account button and 2 by the Google button. It stays null until one is
     * tapped, so the success observer falls back to 1 when it stores login_last_logs.
     */
    private var loginType: Int? = null
    /**
     * Backs the saved-account dropdown. It is created in initView, so it must exist before
     * bindClickListeners registers item listeners; otherwise the safe calls there would attach
     * nothing.
     */
    var adapter: MyAdapter? = null

    // Controls the expanded/collapsed state of the region options container
    private var regionExpanded = false

    /**
     * onActivityResult checks this code to tell the Google sign-in result apart from any other
     * result.
     */
    private val googleSignInRequestCode = 901 //谷歌登录请求code
    /**
     * Stays null until initGoogleClient builds it, then is reused for later sign-in attempts.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun swipeBackEnable(): Boolean {
        return false
    }

    /**
     * Starts the token login only when a non-empty token is stored; TextUtils.isEmpty also treats
     * null as empty. With no token the form simply waits for manual input.
     */
    private fun autoLogin() {
        val token =
            PreferenceStore.getString("account_token")

        if (!TextUtils.isEmpty(token)) {
            viewModel.loginWithSavedToken()
            viewModel.syncLoginState()
        }
    }

    /**
     * Order matters: initView creates the adapter that bindClickListeners then wires, and
     * initObserve comes last so login results are observed from here on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoLogin()
        initView()
        bindClickListeners()
        initObserve()
    }

    private fun bindClickListeners() {
        // Sends keyboard show and hide events to onKeyboardShown and onKeyboardHidden on this
        // activity.
        SoftKeyboardWatcher.attach(this, this)
        viewBinding.also {
            it.btnLogin.setOnClickListener(this)
            it.tvRegister.setOnClickListener(this)
            it.tvForgetPsw.setOnClickListener(this)
            it.tvClient.setOnClickListener(this)
            //谷歌登录
            it.btnGoogleLogin.setOnClickListener(this)
            // Saves the checkbox state on every toggle. initView restores the stored value before
            // this listener is attached, so that restore does not write back.
            it.cbSave.setOnCheckedChangeListener { compoundButton, isChecked ->
                PreferenceStore.putBoolean(
                    "preference_save_psw",
                    isChecked
                )
            }
            adapter?.setOnItemChildClickListener(this)
            adapter?.setOnItemClickListener(this)
            it.ivArrow.setOnClickListener(this)
            it.ivPswHide.setOnClickListener(this)
        }
    }

    /**
     * The region box toggles regionExpanded, and each option resets it to false. The arrow icon
     * and stroke colour are kept in step with the dropdown's visibility.
     */
    private fun bindRegionListeners() {
        viewBinding.also { binding ->
            binding.viewRegion.setOnClickListener { v ->
                regionExpanded = !regionExpanded
                // INVISIBLE rather than GONE, so the options keep their layout space while hidden.
                binding.rcvOptions.visibility = if (regionExpanded) View.VISIBLE else View.INVISIBLE
                // 同步箭头与边框样式
                binding.ivRegionArrow.setImageResource(
                    if (regionExpanded) R.drawable.ic_region_arrow_up else R.drawable.ic_region_arrow_down
                )
                if (regionExpanded) {
                    binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.region_stroke_selected), SizeUtils.dp2px(40f).toFloat())
                } else {
                    binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.region_stroke_normal), SizeUtils.dp2px(40f).toFloat())
                }
            }

            // Mainland: collapses the dropdown, stores is_domestic = 1, opens
            // DomesticLoginActivity, finishes this screen and resets the base URLs used by
            // NetworkApi and PosClient.
            binding.tvRegionMainland.setOnClickListener {
                binding.tvRegionSelected.text = getString(R.string.region_mainland)
                binding.rcvOptions.visibility = View.INVISIBLE
                regionExpanded = false
                binding.ivRegionArrow.setImageResource(R.drawable.ic_region_arrow_down)
                binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.region_stroke_normal), SizeUtils.dp2px(40f).toFloat())
                // 记住大陆区
                PreferenceStore.putInt("is_domestic", 1)
                startActivity(Intent(this, DomesticLoginActivity::class.java))
                finish()
                NetworkApi.resetUrl()
                PosClient.resetPosUrl()
            }

            // Other region: only updates the label and collapses the dropdown. The screen and
            // is_domestic stay unchanged.
            binding.tvRegionOther.setOnClickListener {
                binding.tvRegionSelected.text = getString(R.string.region_other)
                binding.rcvOptions.visibility = View.INVISIBLE
                regionExpanded = false
                binding.ivRegionArrow.setImageResource(R.drawable.ic_region_arrow_down)
                binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.region_stroke_normal), SizeUtils.dp2px(40f).toFloat())
            }
        }
    }

    private fun initObserve() {
        // Progress is hidden for both success and failure. A failure with a null message shows no
        // toast.
        viewModel.userLiveData.observe(this) { result ->
            hideProgress()
            result.onSuccess {
                //Reset is_domestic to 0 after login
                PreferenceStore.putInt("is_domestic", 0)
                // Records how the user logged in. For example, after a Google login loginType is
                // 2, so on the next launch initView shows last_login_google.
                PreferenceStore.putInt(
                    "login_last_logs",
                    loginType ?: 1
                )
                // onLoginSuccess runs only when the success value is a non-null user.
                it?.let {
                    viewModel.onLoginSuccess()
                }
            }.onFailure { exception ->
                exception.message?.let { message ->
                    AppUtils.showToast(this, message, R.drawable.ic_toast_error)
                }
            }
        }

        // Passes this activity as owner and context along with a callback that hides the progress
        // indicator.
        LoginRouter.bindObservers(this, this, viewModel, {
            hideProgress()
        })
    }

    private fun initView() {
        viewBinding.also {
            // 初始化地区选择
            bindRegionListeners()

            adapter = MyAdapter()
            it.viewRecycler.layoutManager = LinearLayoutManager(this)
            it.viewRecycler.adapter = adapter
            it.tvClient.isVisible = false

            // Credentials passed in the launch intent take priority over the cached account list.
            if (intent.hasExtra("parameter_key0")) {
                val username = intent.getStringExtra("parameter_key0").toString()
                val password = intent.getStringExtra("parameter_key1").toString()
                it.edtEmail.setText(username)
                it.edtPsw.setText(password)
            } else {
                // Prefills the first cached account, shows the dropdown arrow and loads all
                // accounts into the list. With an empty cache the arrow keeps its layout
                // visibility.
                val userList = viewModel.getUserList()
                if (userList.isNotEmpty()) {
                    it.edtEmail.setText(userList[0].userName)
                    it.edtPsw.setText(userList[0].password)
                    //更多
                    it.ivArrow.isVisible = true
                    adapter?.setNewInstance(userList)
                }
            }

            // The notice dialog appears only when the extra is present and true. It has a confirm
            // button only.
            if (intent.hasExtra("parameter_key3")) {
                if (intent.getBooleanExtra("parameter_key3", false))
                    MessageDialog(this).setMessage(getString(R.string.login_notice_message))
                        .setConfirmButton(getString(R.string.login_notice_confirm), null)
                        .setCancelButtonVisible(false).show()
            }

            it.cbSave.isChecked =
                PreferenceStore.getBoolean("preference_save_psw", true)
            SpanUtils.with(it.tvRegister).append(StringUtils.getString(R.string.register_now)).setUnderline().create()

            // A stored 0 hides the hint. A stored 2 shows the Google label, and any other non-zero
            // value shows the account label.
            it.tvLoginLast.isVisible =
                PreferenceStore.getInt("login_last_logs") != 0
            it.tvLoginLast.text = StringUtils.getString(
                if (PreferenceStore.getInt(
                        "login_last_logs"
                    ) == 2
                ) R.string.last_login_google else R.string.last_login_account
            )
        }
    }

    /**
     * Requests email and an ID token. The ID token is what onActivityResult forwards to
     * loginWithGoogle.
     */
    fun initGoogleClient() {
        if (googleSignInClient == null) {

            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()

            googleSignInClient = GoogleSignIn.getClient(this, gso)
        }
    }

    /**
     * 获取 Google Sign-In 页面的 Intent
     */
    fun getSignInIntent(): Intent {
        if (googleSignInClient == null) {
            initGoogleClient()
        }
        // initGoogleClient always assigns the client, so the assertion holds after the check
        // above.
        return googleSignInClient!!.signInIntent
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        LogUtils.e(keyboardHeight)
    }

    override fun onKeyboardHidden(keyboardHeight: Int) {
        LogUtils.e(keyboardHeight)
    }

    override fun onClick(v: View?) {
        viewBinding.also {
            when (v?.id) {
                //点击登录
                it.btnLogin.id -> {
                    loginType = 1
                    val username = it.edtEmail.text.toString().trim()
                    val password = it.edtPsw.text.toString().trim()

                    // 用户名或密码为空
                    if (username.isEmpty()) {
                        AppUtils.showToast(
                            this,
                            StringUtils.getString(R.string.please_enter_account),
                            R.drawable.ic_toast_warning
                        )
                        return
                    }
                    if (password.isEmpty()) {
                        AppUtils.showToast(
                            this,
                            StringUtils.getString(R.string.please_enter_password),
                            R.drawable.ic_toast_warning
                        )
                        return
                    }

                    KeyboardUtils.hideSoftInput(this)

                    showProgress()

                    // preLogin receives the password, a callback and the username. The callback
                    // runs login with the validate value it is given and reads the save checkbox
                    // at that moment. The lines after it run as soon as preLogin is called, not
                    // when login finishes.
                    viewModel.preLogin(password, { validate ->
                        viewModel.login(username, validate, it.cbSave.isChecked, password)
                    }, username)
                    PreferenceStore.putInt("is_domestic", 0)
                    AnalyticsTracker.trackClick("login_login_click")
                }
                //点击快速注册
                it.tvRegister.id -> {
                    AnalyticsTracker.trackClick("login_immediateRegistration_click")
                    startActivity(Intent(this, RegisterActivity::class.java))
                }
                //点击忘记密码
                it.tvForgetPsw.id -> {
                    startActivity(Intent(this, ForgetPswActivity::class.java))
                }
                it.tvClient.id -> startActivity(Intent(this, ClientActivity::class.java))
                //点击展开或收起历史账号列表
                it.ivArrow.id -> {
                    // The tag holds the next action. At first there is no Boolean tag, so the
                    // first tap expands; the tag then becomes false, so the second tap collapses
                    // and sets it back to true.
                    var isExpended = it.ivArrow.tag !is Boolean || it.ivArrow.tag as Boolean
                    expandOrCollapse(isExpended)

                    it.ivArrow.tag = !isExpended
                    KeyboardUtils.hideSoftInput(it.ivArrow)
                }
                //点击更改输入密码是否可见
                it.ivPswHide.id -> {
                    // Same tag pattern: the first tap shows the password as plain text and sets
                    // the tag to false, so the next tap masks it again.
                    val pswVisible = it.ivPswHide.tag !is Boolean || it.ivPswHide.tag as Boolean
                    it.ivPswHide.setImageResource(if (pswVisible) R.drawable.ic_password_visible else R.drawable.ic_password_hidden)
                    it.edtPsw.transformationMethod =
                        if (pswVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    // Changing the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    it.edtPsw.setSelection(it.edtPsw.length())
                    it.ivPswHide.tag = !pswVisible
                }
                //谷歌登录
                it.btnGoogleLogin.id->{
                    AnalyticsTracker.trackClick("login_loginWithGoogle_click")
                    loginType = 2
                    PreferenceStore.putInt("is_domestic", 0)
                    // The result comes back in onActivityResult under googleSignInRequestCode.
                    startActivityForResult(getSignInIntent(), googleSignInRequestCode)
                }
            }
        }
    }

    /**
     * Shows cached User accounts by name. Row taps go to onItemClick and delete-icon taps go to
     * onItemChildClick.
     */
    class MyAdapter : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_login_account) {

        init {
            // Registers the delete icon so its clicks reach onItemChildClick instead of counting
            // as a row click.
            addChildClickViewIds(R.id.iv_delete_account)
        }

        override fun convert(holder: BaseViewHolder, item: User) {
            holder.setText(R.id.tv_account_name, item.userName)
            // Hides the divider only on the last row. With 3 items, the row at position 2 has
            // none.
            holder.setVisible(R.id.view_divider, itemCount - 1 != getItemPosition(item))
        }
    }

    /**
     * 展开 或 收起
     *
     * @param isExpended
     */
    private fun expandOrCollapse(isExpended: Boolean) {
        //翻转动画

        var animation: RotateAnimation? = null

        // Expanding rotates the arrow from 0 to 180 degrees around its centre, and collapsing
        // rotates it from 180 to 360, which looks like the starting position.
        if (isExpended) {
            viewBinding.viewRecycler.visibility = View.VISIBLE
            animation = RotateAnimation(
                0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        } else {
            viewBinding.viewRecycler.visibility = View.GONE
            animation = RotateAnimation(
                180f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        // fillAfter keeps the arrow at its final angle once the 100 ms animation ends.
        animation!!.duration = 100
        animation!!.fillAfter = true
        viewBinding.ivArrow.startAnimation(animation)
    }

    /**
     * Fills both fields from the chosen account and puts the cursor at the end of the email.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val user = adapter.getItem(position) as User?
        viewBinding.also {
            it.edtEmail.setText(user!!.userName)
            it.edtPsw.setText(user.password)
            it.viewRecycler.visibility = View.GONE
            it.edtEmail.setSelection(it.edtEmail.length())
            it.edtEmail.requestFocus()
            // The list is open here, so the tag is false; the click runs the collapse branch,
            // which keeps the arrow angle and tag in step.
            it.ivArrow.performClick()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val user = adapter.getItem(position) as User
        when (view.id) {
            R.id.iv_delete_account -> {
                // Removes the row from the list and from the ViewModel's cache, then clears both
                // fields.
                adapter.removeAt(position)
                viewModel.removeUserFromCache(user)
                viewBinding.also {
                    it.edtEmail.setText("")
                    it.edtPsw.setText("")
                    // When the last account is removed, the list is hidden and the arrow click
                    // collapses it, so the tag and rotation match.
                    if (adapter.itemCount == 0) {
                        it.viewRecycler.visibility = View.GONE
                        it.ivArrow.performClick()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewBinding
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // getResult throws ApiException when sign-in fails. A null account or ID token leads to no
        // action and no message.
        if (requestCode == googleSignInRequestCode) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            // A random string is generated for each result and sent with the ID token to
            // loginWithGoogle.
            var googleState = AppUtils.generateRandomString()
            try {
                val account = task.getResult(ApiException::class.java)
                //获取idToken
                account?.idToken?.let { idToken ->
                    LogUtils.e("idToken received")
                    showProgress()
                    viewModel.loginWithGoogle(googleState, idToken)
                }
            } catch (apiException: ApiException) {
                apiException.printStackTrace()
                LogUtils.e("ApiException:${apiException.message}")
                AppUtils.showCustomToast("谷歌登录暂时无法使用，请切换到其他登录方式")
            }
        }
    }

}
