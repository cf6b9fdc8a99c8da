/*
 * One Robolectric test of the encyclopedia article screen, run after a password login. It waits
 * for two articles and for the Feeding and Health categories. A click on the free article must
 * start a WebActivity whose action_url contains 6101. A click on the members-only article must
 * show the DialogTips tagged "MembershipDialog" and start no screen.
 */
package com.valrevan.gps.module.main

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleEvent
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleViewModel
import com.valrevan.gps.module.web.WebActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncyclopediaArticleActivityTest {
    @Test fun freeArticleOpensAndMembersOnlyOneIsRefused() {
        AppRun.open<MainActivity>(AppRun.login())
        // The Service tab's encyclopedia link (a Compose click) makes this start call.
        val page = AppRun.open<EncyclopediaArticleActivity>(EncyclopediaArticleActivity::class.java)
        val model = ViewModelProvider(page)[EncyclopediaArticleViewModel::class.java]
        assertTrue(AppRun.waitFor { model.state.articles.size == 2 })
        assertTrue(model.state.categories.map { it.name }.containsAll(listOf("Feeding", "Health")))
        // partition splits the articles on isMemberArticle, and the later single() calls need
        // exactly one free and one members-only article, or they throw.
        val (free, members) = model.state.articles.partition { !it.isMemberArticle }

        // The article clicks are sent to the view model as events rather than tapped on the
        // screen.
        model.sendIntent(EncyclopediaArticleEvent.ClickArticle(free.single()))
        AppRun.idle(300)
        val web = AppRun.next(page)!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("action_url")!!.contains("6101"))

        model.sendIntent(EncyclopediaArticleEvent.ClickArticle(members.single()))
        AppRun.idle(300)
        assertTrue(page.supportFragmentManager.findFragmentByTag("MembershipDialog") is DialogTips)
        // The membership dialog takes the place of the page, so no started intent is recorded.
        assertNull(AppRun.next(page))
    }
}
