/*
 * Shows the selected pet's portrait, name and tracker label, and routes taps on its tiles to other
 * screens or device commands. The pet is fetched through BaseApiViewModel.queryPetInfo on every
 * onResume with carId, and the LiveData result fills the header and is kept in petInfo, which
 * getDefaultPlaceholderIcon reads for image errors. EventBus2 events refresh the header from a
 * Bundle ("pet_information_change") or toggle the power-saving tile ("home_pet_event").
 * onViewCreated runs initView before onResume queries, so a "carId" argument replaces the AppStore
 * value in time, and a NewbieGuide page highlights the detail tile.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.databinding.FragmentPetInformationBinding
import com.valrevan.gps.eventbus.EventBus2
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.command.IconCommandActivity
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.module.fence.FenceManagerActivity
import com.valrevan.gps.module.pet.AlarmActivity
import com.valrevan.gps.module.pet.PetInformationEditActivity
import com.valrevan.gps.module.pet.TrackDetailActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.CommandSender
import com.valrevan.gps.util.findFragmentActivity
import com.squareup.picasso.Picasso

class PetInformationFragment :
    BaseFragment<FragmentPetInformationBinding>(FragmentPetInformationBinding::inflate), View.OnClickListener {
    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * Set from AppStore at construction, overwritten by the "carId" argument in initView, and read
     * by queryPetInfo on each resume.
     */
    private var carId = AppStore.getCarId()
    /**
     * Null until the first non-null successful load; getDefaultPlaceholderIcon falls back to
     * ic_pet_portrait while it is null.
     */
    private var petInfo: PetInfo? = null

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on the next onViewCreated.
        viewModel.getPetInfoLiveData().observe(viewLifecycleOwner) { result ->
            hideLoading()
            result
                .onSuccess { data ->
                    if (data == null) return@onSuccess
                    petInfo = data
                    if (StringUtils.isEmpty(data.imageUrl)) {
                        // With no image URL, only type 32 gets ic_pet_portrait_alt; a null or any
                        // other type gets ic_pet_portrait.
                        if (data.type == null || 32 != data.type) {
                            binding.ivPortrait.setImageResource(R.drawable.ic_pet_portrait)
                        } else {
                            binding.ivPortrait.setImageResource(R.drawable.ic_pet_portrait_alt)
                        }
                    } else {
                        // noPlaceholder keeps the current image while loading; on failure Picasso
                        // shows getDefaultPlaceholderIcon, which reads the petInfo just assigned
                        // above.
                        Picasso.with(context)
                            .load(data.imageUrl)
                            .noPlaceholder()
                            .error(getDefaultPlaceholderIcon())
                            .into(binding.ivPortrait)
                    }
                    // A null name leaves both the name and the tracker label as they were.
                    data.name?.let {
                        binding.tvPetName.text = it
                        binding.tvTracker.text = StringUtils.getString(R.string.pet_tracker, data.name)
                    }
                }
                .onFailure { e ->
                    e.message?.let { ToastUtils.showShort(it) }
                }
        }
        // The power-saving entry is only shown for machine type 378
        EventBus2.observeEvent(viewLifecycleOwner, "home_pet_event") {
            if (AppStore.getMachineType() == 378) {
                binding.viewSavePower.visibility = View.VISIBLE
            } else {
                binding.viewSavePower.visibility = View.GONE
            }
        }
    }

    private fun getDefaultPlaceholderIcon(): Int {
        // This chooses by type 31, unlike the no-URL branch which tests 32: no petInfo or type 31
        // gives ic_pet_portrait, any other type including null gives ic_pet_portrait_alt. Example:
        // type null gets the default portrait above but the alt drawable here.
        val pet = petInfo ?: return R.drawable.ic_pet_portrait
        return if (31 == pet.type) R.drawable.ic_pet_portrait else R.drawable.ic_pet_portrait_alt
    }

    private fun initView() {
        // A missing arguments bundle or "carId" key keeps the AppStore value.
        arguments?.getString("carId")?.let {
            carId = it
        }
        showGuide()
    }

    private fun showGuide() {
        val builder = NewbieGuide.with(this).setLabel("guide_pet_information")
        val options = HighlightOptions.Builder()
            .setRelativeGuide(object : RelativeGuide(R.layout.layout_guide_pet_information, Gravity.BOTTOM) {
                override fun onLayoutInflated(view: View, controller: Controller) {
                    view.findViewById<TextView>(R.id.tv_guide_confirm).setOnClickListener {
                        controller.remove()
                    }
                }
            })
            .setOnHighlightDrewListener { canvas, rectF ->
                val paint = Paint()
                paint.isAntiAlias = true
                // CLEAR erases the dimmed overlay inside the rounded rect. It uses the same
                // SizeUtils.dp2px(20F) radius as the highlight below so the hole and the highlight match.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                canvas.drawRoundRect(
                    rectF,
                    SizeUtils.dp2px(20F).toFloat(),
                    SizeUtils.dp2px(20F).toFloat(),
                    paint
                )
            }
            .build()

        // The ROUND_RECTANGLE highlight with a 20dp radius matches the rounded rect cleared in the
        // draw listener above.
        builder.addGuidePage(
            GuidePage.newInstance()
                .addHighLightWithOptions(
                    binding.viewDetail,
                    HighLight.Shape.ROUND_RECTANGLE,
                    SizeUtils.dp2px(20F),
                    0,
                    options
                )
                .setEverywhereCancelable(false)
        ).show()
    }

    private fun setClickListeners() {
        // All seven tiles share the fragment as listener, and onClick tells them apart by view id.
        binding.apply {
            viewDetail.setOnClickListener(this@PetInformationFragment)
            viewTrack.setOnClickListener(this@PetInformationFragment)
            viewFence.setOnClickListener(this@PetInformationFragment)
            viewAlarm.setOnClickListener(this@PetInformationFragment)
            viewLocation.setOnClickListener(this@PetInformationFragment)
            viewRestar.setOnClickListener(this@PetInformationFragment)
            viewSavePower.setOnClickListener(this@PetInformationFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewDetail.id -> {
                startActivity(Intent(requireContext(), PetInformationEditActivity::class.java))
            }

            binding.viewTrack.id -> {
                ActivityUtils.startActivity(Intent(requireContext(), TrackDetailActivity::class.java))
            }

            binding.viewFence.id -> {
                // The fence and work-mode screens open only when ActionGuard.canOperate(true)
                // allows; the detail, track and alarm screens open without that check.
                if (ActionGuard.canOperate(true)) {
                    ActivityUtils.startActivity(FenceManagerActivity::class.java)
                }

            }

            binding.viewLocation.id -> {
                if (ActionGuard.canOperate(true)) {
                    ActivityUtils.startActivity(WorkModeActivity::class.java)
                }

            }

            binding.viewRestar.id -> {
                // If buildStateCommands returns null or get(3) yields null, the tap does nothing;
                // otherwise that entry is launched with 3 as the first argument.
                val command = DeviceCommandMapper.buildStateCommands(AppStore.getMachineType())

                command?.get(3)?.let {
                    IconCommandActivity.launch(3, it)
                }

            }
            binding.viewAlarm.id -> {
                ActivityUtils.startActivity(AlarmActivity::class.java)
            }

            binding.viewSavePower.id->{
                // A null context passes null as the activity to CommandSender.sendCommand along
                // with -20.
                CommandSender.sendCommand(context?.let { it.findFragmentActivity() },-20)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Querying here reloads the pet each time the fragment resumes, so edits made on other
        // screens appear; the observer hides the loading state.
        viewModel.queryPetInfo(carId)
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Updates the header straight from the event's Bundle and leaves petInfo untouched.
        EventBus2.observeBundleEvent(this, "pet_information_change") {
            updatePetFromBundle(it)
        }
    }

    private fun updatePetFromBundle(bundle: Bundle) {
        // getString gives null for a missing "pet_name" key, which shows as empty text.
        binding.tvPetName.text = bundle.getString("pet_name")
        binding.tvTracker.text =  getString(R.string.pet_tracker, bundle.getString("pet_name"))
        if (StringUtils.isEmpty(bundle.getString("pet_head"))) {
            // getInt gives 0 for a missing "pet_type", which selects ic_pet_portrait.
            if (32 == bundle.getInt("pet_type")) {
                binding.ivPortrait.setImageResource(R.drawable.ic_pet_portrait_alt)
            } else {
                binding.ivPortrait.setImageResource(R.drawable.ic_pet_portrait)
            }
        } else {
            // The error drawable still comes from petInfo of the last load, not from the bundle's
            // "pet_type".
            Picasso.with(context)
                .load(bundle.getString("pet_head"))
                .noPlaceholder()
                .error(getDefaultPlaceholderIcon())
                .into(binding.ivPortrait)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets carId and starts the guide before the listeners and observer are attached.
        initView()
        setClickListeners()
        observeViewModel()
    }

}
