/*
 * Enables the TTS dialog's Send button only while the text field holds at least one character,
 * updating after every edit; the other two callbacks do nothing.
 */
package com.valrevan.gps.module.command.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.valrevan.gps.databinding.DialogTtsBinding

internal class TtsCommandDialogTextWatcher(private val binding: DialogTtsBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.viewTts.btnSend.isEnabled = !TextUtils.isEmpty(s)
    }
}
