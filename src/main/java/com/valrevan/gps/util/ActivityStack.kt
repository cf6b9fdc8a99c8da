/*
 * Keeps an in-memory list of every Activity created after register is called, in creation order,
 * so other code can get the most recently created one that has not yet been destroyed. register
 * must be given the Application before any Activity is created; Activities created earlier are
 * never tracked. After that, the lifecycle tracker adds each new Activity, applies edge-to-edge to
 * it, and removes it on destruction.
 */
package com.valrevan.gps.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * 记录已创建的 Activity
 */
object ActivityStack {

    private val activities = LinkedList<Activity>()

    /**
     * 获取最上层的activity
     */
    fun getTopActivity() = if (activities.isNotEmpty()){
        // The last element is the newest Activity still alive. Resuming an older Activity does not
        // move it, so this is not always the one in the foreground.
        activities[activities.size - 1]
    }else{
        null
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, p1: Bundle?) {
            activities.add(activity)
            EdgeToEdgeHelper.applyEdgeToEdge(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
            if (activities.size == 1 && !activity.isFinishing) {// 暂不处理
            }
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removal uses equals on the Activity instance. A destroyed Activity is dropped from
            // any position, not only from the end.
            activities.remove(activity)
            if (activities.isEmpty()){// 暂不处理
            }
        }
    }
}
