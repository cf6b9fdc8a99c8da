package com.valrevan.gps.module.pet

import android.app.Activity
import android.view.View
import com.valrevan.gps.AppRun
import com.valrevan.gps.databinding.LayoutHealthCardsBinding
import com.valrevan.gps.module.main.HomeTabFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.AppSession

/** The seeded account logged in on the real login screen, then the home tab's pet shortcuts. */
object HomeNav {
    fun main(): MainActivity = AppRun.open<MainActivity>(AppRun.login()).also { main ->
        AppRun.waitFor { AppSession.selectedPetId.isNotEmpty() && home(main).isResumed }
    }

    fun home(main: MainActivity): HomeTabFragment =
        main.supportFragmentManager.findFragmentByTag(HomeTabFragment::class.java.name) as HomeTabFragment

    /** Clicks a card of the home tab's health cards and opens its screen. */
    fun <T : Activity> card(pick: (LayoutHealthCardsBinding) -> View): T {
        val main = main()
        pick(home(main).viewBinding.layoutInternational).performClick()
        return AppRun.open(AppRun.next(main) ?: error("the card opened nothing"))
    }
}
