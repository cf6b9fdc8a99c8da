/*
 * Routes the user once sign-in has finished. The bind-check result is saved to AppSession and then
 * starts a pet-list query. The pet-list result then opens either the scanner screen or the main
 * screen with a chosen pet. The isBind flag is shared by both observers, so it only carries the
 * bind state if validBindResult fires before petListResult.
 */
package com.valrevan.gps.module.login

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.ValidBindData
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.zxing.CaptureActivity

object LoginRouter {

    fun bindObservers(
        owner: LifecycleOwner,
        activity: Activity,
        viewModel: BaseApiViewModel,
        hideProgress: (() -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // Captured by both observer lambdas, so the list observer sees the value written by the
        // bind observer; it stays false if no bind result has arrived yet.
        var isBind = false
        viewModel.validBindResult.observe(owner) { result ->
            hideProgress?.invoke()
            val data: ValidBindData? = result.getOrNull()
            isBind = data?.boundFlag != "0"
            AppSession.saveBound(isBind)
            viewModel.queryPetList()
        }
        viewModel.petListResult.observe(owner) { result ->
            hideProgress?.invoke()
            // A failed query is treated the same as an empty list.
            val list = result.getOrNull() ?: emptyList()

            // With no pets, the current pet is cleared and the scanner opens with a skip option
            // instead of the main screen.
            if (list.isEmpty()) {
                AppSession.saveCurrentPet(null)
                CaptureActivity.startActivity(backToLogin = false, showSkip = true)
            } else {
                selectPet(list)
                AppSession.saveBound(isBind)
                MainActivity.start(activity)
            }
            onFinished?.invoke()
        }
    }

    fun selectPet(pets: List<PetListItem>) {
        // Prefers the pet whose id equals AppSession.distance and otherwise takes the first one;
        // pets must not be empty, because first() throws on an empty list.
        val selected = if (AppSession.distance.isNotEmpty()) {
            pets.firstOrNull { it.petId == AppSession.distance } ?: pets.first()
        } else {
            pets.first()
        }
        AppSession.saveCurrentPet(selected)
    }
}
