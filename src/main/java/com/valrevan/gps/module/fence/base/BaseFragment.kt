/*
 * Gives fragments a posUrl taken from PosClient in onCreate; it stays null until onCreate has run.
 */
package com.valrevan.gps.module.fence.base

import android.os.Bundle
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.network.java.PosUrl
import com.trello.rxlifecycle2.components.support.RxFragment

open class BaseFragment : RxFragment() {
    var posUrl: PosUrl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posUrl = PosClient.getPosUrl()
    }
}
