/*
 * Relay toggle dialog built on IconCommandDialog: setupRelayState maps relayState to a title,
 * message, icon and command string, and sendOrder sends the chosen value unchanged.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import com.valrevan.gps.R
import com.valrevan.gps.widget.CommandPreView

/**
 * 断油电弹窗
 */
class GasoLineCommandDialog : IconCommandDialog() {
    var relayState = 1 // 1 对应 RELAY,1#，0 对应 RELAY,0#

    override fun sendOrder(value: String) {
        sendCommand(value)
    }

    override fun bindPreview(view: CommandPreView) {
        super.bindPreview(view)
        // The state flips before each preview. A dialog created with 1 sets "RELAY,1#" in
        // onCreate, but it then previews and holds "RELAY,0#" with the off texts.
        relayState = if (relayState == 1) 0 else 1
        setupRelayState()
        view.setTitle(title).setMessage(message).setIcon(icon).show()
    }

    fun setupRelayState() {
        switchEnabled = true
        if (relayState == 1) {
            title = getString(R.string.relay_on_title)
            message = getString(R.string.relay_on_message)
            icon = R.drawable.ic_relay_on
            orderValue = "RELAY,1#"
        } else {
            title = getString(R.string.relay_off_title)
            message = getString(R.string.relay_off_message)
            icon = R.drawable.ic_relay_off
            orderValue = "RELAY,0#"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRelayState()
    }
}
