/*
 * Shows a to-do list in a Compose screen, loaded for a pet or, without a pet id, for the preferred
 * device. onCreate resolves petId before building the view and observers, so every later load sees
 * it. Each onResume reloads the list, and the view model's LiveData hides the progress when a list
 * arrives and reloads after a successful change.
 */
package com.valrevan.gps.module.pet

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.material3.MaterialTheme
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.persistence.AppSession

class ScheduleTodoListActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {
    private val viewModel by viewModels<BaseApiViewModel>()
    private var petId = ""

    /**
     * A non-empty petId is also saved as the current pet in AppSession, and both queries pass 2.
     */
    private fun loadTodoList() {
        showProgress()
        if (petId.isNotEmpty()) {
            AppSession.setCurrentPetId(petId)
            viewModel.queryPetTodoList(petId, 2)
        } else {
            viewModel.queryDeviceTodoList(AppSession.getPreferenceDeviceId(), 2)
        }
    }

    private fun observeEvents() {
        // A successful change reloads the list
        viewModel.todoChangedData().observe(this) {
            if (it.isSuccess) {
                hideProgress()
                loadTodoList()
            }
        }
        // Progress is hidden on every list emission, whether or not it succeeded.
        viewModel.todoListData().observe(this) { hideProgress() }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initView() {
        viewBinding.composeView.setContent {
            MaterialTheme {
                TodoListScreen(viewModel) {
                    finishAfterTransition()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", so the getDistance fallback applies.
        petId = intent.getStringExtra("petId").orEmpty()
        if (petId.isEmpty()) {
            petId = AppSession.getDistance()
        }
        initView()
        observeEvents()
    }

    override fun onResume() {
        // Loading here refreshes the list each time the screen returns to the foreground.
        loadTodoList()
        super.onResume()
    }

}
