/*
 * Tests the profile screen opened from the side bar's header image. One test edits the last name
 * and follows the new value back to the side bar and to a reopened profile. The other feeds a
 * camera result into the avatar picker, checks the uploaded file against the backend's record, and
 * waits for the reopened profile to load the new image. Profiles are reached through tapOpen, and
 * AccountRun.settle runs after each test.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    /**
     * This runs after every test, whether the test passed or failed.
     */
    @After fun settle() = AccountRun.settle()

    @Test fun theProfileShowsTheAccountOffersAnAvatarAndSavesANewLastName() {
        val main = AccountRun.main()
        val info = tapOpen<UserInfoActivity>(main.viewBinding.sideBarView.ivHeader)
        assertTrue(sees(info, "demo@example.com"))
        val profile = info.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        profile.viewBinding.viewHeader.performClick()
        assertNotNull(profile.childFragmentManager.findFragmentByTag("UserInfoFragment")) // camera or gallery
        // The last-name row opens its own edit screen. Saving there must close it.
        val modify = tapOpen<ModifyUserInfoActivity>(profile.viewBinding.viewLastName)
        type(modify, "etContent", "Smith")
        click(modify, "tvSubmit")
        assertTrue(AppRun.waitFor { modify.isFinishing })
        assertTrue(AppRun.waitFor { main.viewBinding.sideBarView.tvUserName.text.endsWith(" Smith") }) // the open side bar
        // Reopening the profile must show the saved name, not a cached one.
        assertTrue(sees(tapOpen(main.viewBinding.sideBarView.ivHeader), "Smith"))
    }

    @Test fun aPhotoTakenForTheAvatarIsUploadedToOssAndShown() {
        val main = AccountRun.main()
        val info = tapOpen<UserInfoActivity>(main.viewBinding.sideBarView.ivHeader)
        val profile = info.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        profile.viewBinding.viewHeader.performClick()
        val choice = profile.childFragmentManager.findFragmentByTag("UserInfoFragment")!!
        (choice.view as ViewGroup).getChildAt(0).performClick() // camera
        // The camera request is captured and answered with RESULT_OK and a 40×40 bitmap under
        // "data", the extra in which a camera thumbnail comes back.
        val camera = shadowOf(info).nextStartedActivityForResult
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        // The success message shows that the upload finished, and only then is the backend's file
        // record read.
        assertTrue(sees(info, info.getString(com.valrevan.gps.R.string.avatar_update_success)))
        val file = AppRun.items("files").last()
        assertEquals(file["fileSize"].asInt, URL(file["url"].asString).readBytes().size) // the uploaded photo, served back
        // the profile opened again loads the account's new avatar (the seeded account has none: the default head)
        val again = tapOpen<UserInfoActivity>(main.viewBinding.sideBarView.ivHeader)
        val header = again.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single().viewBinding.viewHeader.getImageView()
        // The check uses the drawable's simple class name, so the Picasso class does not need to
        // be referenced. A null drawable keeps the wait going.
        assertTrue(AppRun.waitFor { header.drawable?.javaClass?.simpleName == "PicassoDrawable" })
    }
}
