package com.valrevan.gps.module.main

import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.mine.AboutActivity
import com.valrevan.gps.module.mine.HelpActivity
import com.valrevan.gps.module.mine.LanguageActivity
import com.valrevan.gps.module.mine.TimeFormatActivity
import com.valrevan.gps.module.mine.UnitSettingActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private lateinit var main: MainActivity

    private fun settingsFromSideBar(): SettingActivity {
        main = AppRun.open(AppRun.login())
        main.viewBinding.sideBarView.tvSetUp.performClick()
        return AppRun.open(AppRun.started(main))
    }

    @Test fun timeFormatAndUnitAreSavedOnlyWhenChangedAndRestartTheMainScreen() {
        val settings = settingsFromSideBar()
        val was24 = AppUtils.is24HourFormat()
        settings.viewBinding.viewTime.performClick()
        val time = AppRun.open<TimeFormatActivity>(AppRun.started(settings))
        (if (was24) time.viewBinding.llTwentyFourHour else time.viewBinding.llTwelveHour).performClick()
        assertFalse(time.viewBinding.viewNavigation.highLightView.isEnabled) // the stored format again: nothing to save
        (if (was24) time.viewBinding.llTwelveHour else time.viewBinding.llTwentyFourHour).performClick()
        assertTrue(time.viewBinding.viewNavigation.highLightView.isEnabled)
        time.viewBinding.viewNavigation.highLightView.performClick()
        assertEquals(!was24, AppUtils.is24HourFormat())
        assertEquals(MainActivity::class.java.name, AppRun.started(time).component!!.className)

        val km = AppUtils.isKmUnit()
        settings.viewBinding.viewUnit.performClick()
        val unit = AppRun.open<UnitSettingActivity>(AppRun.started(settings))
        (if (km) unit.viewBinding.llMi else unit.viewBinding.llKm).performClick()
        unit.viewBinding.viewNavigation.highLightView.performClick()
        assertEquals(!km, AppUtils.isKmUnit())
        assertEquals(MainActivity::class.java.name, AppRun.started(unit).component!!.className)
    }

    @Test fun choosingALanguageAppliesItAndRestartsTheMainScreen() {
        val settings = settingsFromSideBar()
        settings.viewBinding.viewLanguage.performClick()
        val language = AppRun.open<LanguageActivity>(AppRun.started(settings))
        AppRun.clickItem(language.viewBinding.viewRecycler, 2) // Deutsch
        language.viewBinding.viewNavigation.highLightView.performClick()
        assertEquals(Locale.GERMAN.language, LanguageUtils.getAppliedLanguage()?.language)
        assertEquals(MainActivity::class.java.name, AppRun.started(language).component!!.className)
    }

    @Test fun aboutLegalAndHelpPagesOpenFromSettingsAndTheSideBar() {
        val settings = settingsFromSideBar()
        assertTrue(settings.viewBinding.tvVersion.text.startsWith("v"))
        settings.viewBinding.viewAbout.performClick()
        val about = AppRun.open<AboutActivity>(AppRun.started(settings))
        assertTrue(about.viewBinding.tvName.text.contains(" v"))
        about.viewBinding.rlUpdate.performClick() // version check in the app market
        settings.viewBinding.viewRefundPolicy.performClick()
        val refund = AppRun.started(settings)
        assertEquals(WebActivity::class.java.name, refund.component!!.className)
        assertTrue(refund.getStringExtra("action_url")!!.startsWith("http"))
        AppRun.open<WebActivity>(refund)
        main.viewBinding.sideBarView.viewHelp.performClick()
        assertEquals(HelpActivity::class.java.name, AppRun.started(main).component!!.className)
    }
}
