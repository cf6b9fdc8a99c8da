/*
 * Walks the pet album through the app's own screens under Robolectric. Each test reaches the pet
 * profile through HomeNav.card, opens the album from it, and then pins and deletes, opens,
 * publishes or edits a post. Every screen change is a tap followed by AppRun.next on the screen
 * that tapped, and AppRun.open turns that intent into the next activity, so the steps must follow
 * the order in which the app opens its screens. Outcomes are checked both in the views' bindings
 * and in the backend's stored "albums" records.
 */
package com.valrevan.gps.module.pet

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.DialogTips
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PetAlbumActivityTest {
    /** The pet profile's album entry opens the album. */
    private fun album(profile: PetProfileActivity): PetAlbumActivity {
        profile.viewBinding.tvPetAlbum.performClick()
        // The !! fails the test at once if the album entry started nothing.
        return AppRun.open(AppRun.next(profile)!!)
    }

    @Test fun albumItemPinnedThenDeletedIsGone() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        assertTrue(AppRun.waitFor { profile.viewBinding.tvName.text.contains("Buddy") })
        val album = album(profile)
        val grid = album.viewBinding.rvAlbum
        // The seeded album holds exactly two posts for this pet, and the pin and delete steps
        // below rely on that.
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount == 2 })
        val backend = AppRun.start()

        // Without a layout pass the grid has no child views, and getChildAt returns null.
        grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).performLongClick()
        (AppRun.view(grid.getChildViewHolder(grid.getChildAt(0)), "tvActionPin") as TextView).performClick()
        // A pinned post is stored with isSetTop set to 1.
        assertTrue(AppRun.waitFor { backend.items("albums")[0].get("isSetTop").asInt == 1 })

        grid.getChildAt(1).performLongClick()
        AppRun.view(grid.getChildViewHolder(grid.getChildAt(1)), "tvActionDelete").performClick()
        // The delete confirmation is a dialog fragment, and the idle gives it time to be added
        // before the tag lookup.
        AppRun.idle(300)
        val confirm = album.supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DialogTips
        AppRun.view(confirm, "tvConfirmTips").performClick()
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount == 1 })
        // Only the post with id "5201" is left in storage.
        assertEquals(listOf("5201"), backend.items("albums").map { it.get("photoAlbumId").asString })
    }

    @Test fun postOpenedFromTheAlbumShowsItsTextPhotosAndPlace() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        val album = album(profile)
        val grid = album.viewBinding.rvAlbum
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount >= 1 })
        grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).performClick()
        // The album may not be the activity that started the post, so the global AppRun.next() is
        // tried when the album's own lookup is null.
        val post = AppRun.open<PetPostActivity>((AppRun.next(album) ?: AppRun.next())!!)
        // The counter reads "1/2" once the first of the post's two photos shows.
        assertTrue(AppRun.waitFor { post.viewBinding.tvImageCounter.text == "1/2" })
        assertEquals("Walk in the park", post.viewBinding.tvPostTitle.text.toString())
        assertEquals("Hyde Park", post.viewBinding.tvAddress.text.toString())

        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so the first
        // page view is taken from there.
        val pages = post.viewBinding.vpImages.getChildAt(0) as RecyclerView
        pages.getChildAt(0).performClick()
        val photos = AppRun.open<PhotoViewActivity>(AppRun.next(post)!!)
        // The viewer offers the same two photos as the post.
        assertEquals(2, (AppRun.view(photos, "viewPager") as ViewPager2).adapter!!.itemCount)
    }

    /** A photo in the app's cache, as the system picker hands it over. */
    private fun photo(activity: Activity, name: String): Uri {
        val file = File(activity.cacheDir, name)
        // A 40 by 30 bitmap written as JPEG at quality 90 gives a small, real image file.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Taps the photo row's add cell and picks [uri] in the picker. */
    private fun pickPhoto(screen: Activity, images: RecyclerView, uri: Uri) {
        // The add cell is the last item. Scrolling, measuring and laying out the row at 1080 by
        // 400 makes its view holder exist, so findViewHolderForAdapterPosition does not return
        // null.
        images.scrollToPosition(images.adapter!!.itemCount - 1)
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        images.layout(0, 0, 1080, 400)
        val add = images.findViewHolderForAdapterPosition(images.adapter!!.itemCount - 1)!!
        AppRun.view(add, "tvAddImage").performClick()
        // The picker's answer is fed back to the screen by hand, as RESULT_OK with the photo's Uri
        // as data, against the intent the add cell started.
        shadowOf(screen).receiveResult(AppRun.next(screen)!!, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.idle(300)
    }

    @Test fun aPostWithAPickedPhotoIsPublishedAndListed() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        val album = album(profile)
        album.viewBinding.tvUpload.performClick()
        val upload = AppRun.open<UploadPostActivity>((AppRun.next(album) ?: AppRun.next())!!)
        // Publishing needs a photo.
        assertFalse(upload.viewBinding.btnPublish.isEnabled)
        pickPhoto(upload, upload.viewBinding.rvSelectedImages, photo(upload, "beach.jpg"))
        upload.viewBinding.etTitle.setText("At the beach")
        upload.viewBinding.btnPublish.performClick()
        // A published post finishes the screen, and the wait here is raised to 10000 ms.
        assertTrue(AppRun.waitFor(10000) { upload.isFinishing })
        val post = AppRun.items("albums").single { it.get("title").asString == "At the beach" }
        assertEquals("2001", post.get("petId").asString)
        assertEquals(1, post.getAsJsonArray("photos").size())

        // The album is opened afresh from the profile, and 3 is the two seeded posts plus the new
        // one.
        val grid = album(profile).viewBinding.rvAlbum
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount == 3 })
    }

    @Test fun anEditedPostKeepsItsNewTitleAndAddedPhoto() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        val album = album(profile)
        val grid = album.viewBinding.rvAlbum
        assertTrue(AppRun.waitFor { grid.adapter!!.itemCount >= 1 })
        AppRun.clickItem(grid, 0)
        val post = AppRun.open<PetPostActivity>((AppRun.next(album) ?: AppRun.next())!!)
        assertTrue(AppRun.waitFor { post.viewBinding.tvImageCounter.text == "1/2" })
        AppRun.view(post.viewBinding.nvTitle, "tvRightTitle1").performClick()
        AppRun.idle(300)
        // The menu dialog is looked up only after the idle that lets the title bar's tap add it.
        AppRun.view(post.supportFragmentManager.findFragmentByTag("PetPostMenuDialog")!!, "tvEdit").performClick()
        val edit = AppRun.open<EditPostActivity>(AppRun.next(post)!!)
        val images = edit.viewBinding.rvSelectedImages
        // There are three cells: the post's two photos plus the add cell that pickPhoto taps as
        // the last item.
        assertTrue(AppRun.waitFor { images.adapter!!.itemCount == 3 })
        edit.viewBinding.etTitle.setText("Walk by the lake")
        pickPhoto(edit, images, photo(edit, "lake.jpg"))
        edit.viewBinding.btnPublish.performClick()
        assertTrue(AppRun.waitFor(10000) { edit.isFinishing })
        val saved = AppRun.items("albums").single { it.get("photoAlbumId").asString == "5201" }
        assertEquals("Walk by the lake", saved.get("title").asString)
        // The photo picked during the edit is stored on its own under addPhotos, as one entry.
        assertEquals(1, saved.getAsJsonArray("addPhotos").size())
    }
}
