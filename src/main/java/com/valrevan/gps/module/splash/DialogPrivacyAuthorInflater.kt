/*
 * Adapts the generated binding's inflate method to the function type that BaseDialogFragment
 * takes, so the dialog can build DialogPrivacyAuthorBinding.
 */
package com.valrevan.gps.module.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevan.gps.databinding.DialogPrivacyAuthorBinding

object DialogPrivacyAuthorInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogPrivacyAuthorBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogPrivacyAuthorBinding {
        return DialogPrivacyAuthorBinding.inflate(inflater, container, attachToRoot)
    }
}
