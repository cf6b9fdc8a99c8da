/*
 * Hosts a single fragment named by its fully qualified class name. start() packs the name, an
 * optional arguments bundle and a back-press flag into the Intent. onCreate builds the fragment
 * from that Intent by reflection and puts it in the content container. Activity results are
 * forwarded to the attached fragments, and back presses are ignored when the flag was false.
 */
package com.valrevan.gps.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityContainersBinding

open class ContainerActivity : BaseActivity<ActivityContainersBinding>(ActivityContainersBinding::inflate) {

    companion object {
        /** 以 Fragment 全类名打开容器页；parameter_key0 类名、parameter_key1 参数、parameter_key2 是否允许返回 */
        fun start(
            context: Context,
            canonicalName: String,
            bundle: Bundle? = null,
            allowBackPress: Boolean = true,
            activityLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, ContainerActivity::class.java).apply {
                putExtra("parameter_key0", canonicalName)
                putExtra("parameter_key1", bundle)
                putExtra("parameter_key2", allowBackPress)
            }
            // With a launcher, the caller receives the result through its own callback instead of
            // a plain start.
            if (activityLauncher != null) {
                activityLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores the existing fragment, so replacing again
        // would add a second instance.
        if (savedInstanceState == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                createFragment(intent)!!,
                viewBinding.content.id,
                "content_fragment_tag",
            )
        }
    }

    override fun swipeBackEnable(): Boolean = false

    // 根据 Intent 中的全类名反射创建 Fragment
    fun createFragment(intent: Intent?): Fragment? {
        var fragment: Fragment? = null
        if (intent != null) {
            try {
                val targetPage = intent.getStringExtra("parameter_key0")
                // A missing or empty name is rejected. IllegalArgumentException is not one of the
                // caught types, so it propagates to the caller.
                if (targetPage == null || "" == targetPage) {
                    throw IllegalArgumentException("can not find page fragmentName")
                }
                val cls = Class.forName(targetPage)
                // This needs a no-argument constructor. A class that is not a Fragment fails the
                // cast with a ClassCastException, which is also not caught.
                fragment = cls.newInstance() as Fragment
                val bundle = intent.getBundleExtra("parameter_key1")
                if (null != bundle) {
                    fragment.arguments = bundle
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            // The caught reflection failures leave fragment null, and this check turns them into
            // an IllegalStateException, so the method never returns null.
            if (fragment == null) {
                throw IllegalStateException("fragment initialization failed!")
            }
        } else {
            throw IllegalStateException("you must provide a page info to display")
        }
        return fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments held directly by this manager receive the result.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The default of true matches the default in start, so an Intent without the extra keeps
        // normal back behaviour.
        val allowBackPress = intent.getBooleanExtra("parameter_key2", true)
        if (allowBackPress) {
            super.onBackPressed()
        }
    }
}
