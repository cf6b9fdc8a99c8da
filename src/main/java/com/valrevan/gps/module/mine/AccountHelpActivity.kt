/*
 * A screen that shows its layout through BaseActivity and adds no behavior of its own.
 */
package com.valrevan.gps.module.mine

import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityAccountHelpBinding

class AccountHelpActivity : BaseActivity<ActivityAccountHelpBinding>(ActivityAccountHelpBinding::inflate)
