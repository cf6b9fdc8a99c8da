package com.valrevan.gps.module.pet

import android.widget.TextView
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.DialogTips
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetAlbumActivityTest {
    @Test fun albumItemPinnedThenDeletedIsGone() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        assertTrue(AppRun.waitFor { profile.viewBinding.tvName.text.contains("Buddy") })
        profile.viewBinding.tvPetAlbum.performClick()
        val album = AppRun.open<PetAlbumActivity>(AppRun.next(profile)!!)
        val grid = album.viewBinding.rvAlbum
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount == 2 })
        val backend = AppRun.start()

        grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).performLongClick()
        (AppRun.view(grid.getChildViewHolder(grid.getChildAt(0)), "tvActionPin") as TextView).performClick()
        assertTrue(AppRun.waitFor { backend.items("albums")[0].get("isSetTop").asInt == 1 })

        grid.getChildAt(1).performLongClick()
        AppRun.view(grid.getChildViewHolder(grid.getChildAt(1)), "tvActionDelete").performClick()
        AppRun.idle(300)
        val confirm = album.supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DialogTips
        AppRun.view(confirm, "tvConfirmTips").performClick()
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount == 1 })
        assertEquals(listOf("5201"), backend.items("albums").map { it.get("photoAlbumId").asString })
    }

    @Test fun postOpenedFromTheAlbumShowsItsTextPhotosAndPlace() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        profile.viewBinding.tvPetAlbum.performClick()
        val album = AppRun.open<PetAlbumActivity>(AppRun.next(profile)!!)
        val grid = album.viewBinding.rvAlbum
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount >= 1 })
        grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).performClick()
        val post = AppRun.open<PetPostActivity>((AppRun.next(album) ?: AppRun.next())!!)
        assertTrue(AppRun.waitFor { post.viewBinding.tvImageCounter.text == "1/2" })
        assertEquals("Walk in the park", post.viewBinding.tvPostTitle.text.toString())
        assertEquals("Hyde Park", post.viewBinding.tvAddress.text.toString())
    }
}
