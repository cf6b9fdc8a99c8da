/*
 * Gives BaseActivity a single shared function object that inflates ActivityDetailQuestionBinding
 * from whatever LayoutInflater it is handed.
 */
package com.valrevan.gps.module.detail

import android.view.LayoutInflater

import com.valrevan.gps.databinding.ActivityDetailQuestionBinding

object DetailQuestionBindingInflater: (LayoutInflater) -> ActivityDetailQuestionBinding {
    override fun invoke(inflater: LayoutInflater): ActivityDetailQuestionBinding {
        return ActivityDetailQuestionBinding.inflate(inflater)
    }

}
