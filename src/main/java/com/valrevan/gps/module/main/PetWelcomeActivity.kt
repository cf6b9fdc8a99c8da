/*
 * Hosts the pet welcome Compose screen and passes its view model's effect flow to an
 * EventCollector, which calls back into this activity to record the chosen pet. Collection runs in
 * lifecycleScope, so it stops when the activity is destroyed, and the collector reaches the view
 * model through the public viewModel property.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.PetWelcomeScreen
import com.valrevan.gps.module.main.viewModel.PetWelcomeViewModel
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import kotlinx.coroutines.launch

class PetWelcomeActivity : BaseActivity<LayoutComposeBinding>(BindingInflater) {

    val viewModel: PetWelcomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.composeView.setContent {
            PetWelcomeScreen(model = viewModel)
        }

        lifecycleScope.launch {
            viewModel.effectFlow.collect(EventCollector(this@PetWelcomeActivity))
        }
    }

    /**
     * Writes the id to both the in-memory session and preferences. A null or empty id leaves all
     * of that state unchanged.
     */
    fun savePetSelection(petId: String?) {
        val id = petId.orEmpty()
        if (id.isEmpty()) return
        AppSession.selectedPetId = id
        AppSession.hasPermission = true
        PreferenceStore.putString("account_selected_pet_id", id)
    }
}
