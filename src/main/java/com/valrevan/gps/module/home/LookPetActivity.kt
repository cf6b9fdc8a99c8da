/*
 * Lets the user switch a device's light and sound on or off by command and mirrors the outcome in
 * the screen's icons. Each of the four buttons first passes ActionGuard.canOperate(true), then
 * sendCommand shows an AlarmCommandDialog for its fixed command string. The dialog's callback
 * hands its integer status to onCommandResult, which changes views only for status 4. initView,
 * called from onCreate, wires the buttons and picks the title from
 * ActionGuard.supportsLightSound().
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityLookPetBinding
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.util.ActionGuard

class LookPetActivity : BaseActivity<ActivityLookPetBinding>(ActivityLookPetBinding::inflate), View.OnClickListener {
    /**
     * onCommandResult tells the commands apart by string equality, so the four strings must stay
     * distinct for the right icon branch to run.
     */
    private val ledSwitchOnCommand = "ledswitch,123456,1"
    private val ledSwitchOffCommand = "ledswitch,123456,0"

    private val soundSwitchOnCommand = "soudswitch,123456,1"
    private val soundSwitchOffCommand = "soudswitch,123456,0"

    // Updates the icons once the dialog reports status 4 for the sent command
    private fun onCommandResult(paramName:String,i: Int) {
        when(i){
            4 -> {
                // Either on command lights the logo and shows tvState; the inner check then picks
                // which feature icon to flip, e.g. soundSwitchOnCommand fails it and sets
                // ic_sound_on.
                if(paramName == ledSwitchOnCommand || paramName == soundSwitchOnCommand){
                    viewBinding.ivLogo.setImageResource(R.drawable.ic_look_pet_on)
                    viewBinding.tvState.visibility = View.VISIBLE
                    if(paramName ==ledSwitchOnCommand){
                        viewBinding.ivLightIcon.setImageResource(R.drawable.ic_light_on)
                    }else{
                        viewBinding.ivSoundIcon.setImageResource(R.drawable.ic_sound_on)
                    }
                }else{
                    // Every string other than the two on commands lands here, so either off
                    // command resets the logo and hides tvState whatever the other feature's icon
                    // shows.
                    viewBinding.ivLogo.setImageResource(R.drawable.ic_look_pet_off)
                    viewBinding.tvState.visibility = View.INVISIBLE
                    if(paramName ==ledSwitchOffCommand){
                        viewBinding.ivLightIcon.setImageResource(R.drawable.ic_light_off)
                    }else{
                        viewBinding.ivSoundIcon.setImageResource(R.drawable.ic_sound_off)
                    }
                }
            }
        }
    }

    /**
     * paramName is captured by the callback, so each result is matched to the command that dialog
     * sent.
     */
    fun sendCommand(paramName:String) {
        val dialog =
            AlarmCommandDialog.newInstance(paramName, null, false) { i ->
               onCommandResult(paramName,i)
            }
        dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
    }
    fun initView() {
        viewBinding.tvLightOn.setOnClickListener(this)
        viewBinding.tvLightOff.setOnClickListener(this)

        viewBinding.tvSoundOn.setOnClickListener(this)
        viewBinding.tvSoundOff.setOnClickListener(this)


        // Only the title depends on this check; all four buttons stay wired either way.
        if (ActionGuard.supportsLightSound()) {
            viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.light_sound_find))
        } else {
            viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.remote_lookup))
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing is sent.
        val id = v?.id
       if( id == viewBinding.tvLightOn.id ){
            if(!ActionGuard.canOperate(true)) return
            sendCommand(ledSwitchOnCommand)
        }else if(id == viewBinding.tvLightOff.id ){
            if(!ActionGuard.canOperate(true)) return
            sendCommand(ledSwitchOffCommand)
        }else if(id == viewBinding.tvSoundOn.id ){
           if(!ActionGuard.canOperate(true)) return
           sendCommand(soundSwitchOnCommand)
        }else if(id == viewBinding.tvSoundOff.id ){
           if(!ActionGuard.canOperate(true)) return
           sendCommand(soundSwitchOffCommand)
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
