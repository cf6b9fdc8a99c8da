package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import com.valrevan.gps.R
import com.valrevan.gps.widget.CommandPreView

/**
 * 断油电弹窗
 */
class GasoLineCommandDialog : IconCommandDialog() {
    var relayState = 1 // 1 对应 RELAY,1#，0 对应 RELAY,0#

    override fun onCommandConfirm(value: String) {
        sendCommand(value)
    }

    override fun onUpdatePreview(view: CommandPreView) {
        super.onUpdatePreview(view)
        // Every preview update flips the state before rebuilding the texts, so consecutive
        // previews alternate between on and off.
        relayState = if (relayState == 1) 0 else 1
        setupRelayState()
        view.setTitle(getTitleText()).setMessage(getMessageText()).setIcon(getIconRes()).show()
    }

    fun setupRelayState() {
        setSwitchable(true)
        // Any value other than 1 is treated as off.
        if (relayState == 1) {
            setTitleText(getString(R.string.relay_on_title))
            setMessageText(getString(R.string.relay_on_message))
            setIconRes(R.drawable.ic_relay_on)
            setCommandValue("RELAY,1#")
        } else {
            setTitleText(getString(R.string.relay_off_title))
            setMessageText(getString(R.string.relay_off_message))
            setIconRes(R.drawable.ic_relay_off)
            setCommandValue("RELAY,0#")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The texts, icon and command are built here so they match the starting state of 1.
        setupRelayState()
    }
}
