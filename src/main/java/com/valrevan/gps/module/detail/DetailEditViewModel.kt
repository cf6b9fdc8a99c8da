/*
 * Declares a view model that relies wholly on BaseApiViewModel's behavior.
 */
package com.valrevan.gps.module.detail

import com.valrevan.gps.base.BaseApiViewModel

class DetailEditViewModel : BaseApiViewModel() {
}
