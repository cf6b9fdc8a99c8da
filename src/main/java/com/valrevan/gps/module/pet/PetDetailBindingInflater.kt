/*
 * Inflates ActivityPetDetailBinding from a LayoutInflater; PetDetailActivity passes it to
 * BaseActivity as a function object.
 */
package com.valrevan.gps.module.pet

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivityPetDetailBinding

object PetDetailBindingInflater : (LayoutInflater) -> ActivityPetDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPetDetailBinding =
        ActivityPetDetailBinding.inflate(inflater)
}
