/*
 * Checks that every generated view binding class can inflate its layout. It finds the binding
 * classes by listing the directory that holds ActivitySplashBinding's class file. For each one it
 * calls the static inflate overload with the most parameters, through reflection, using an
 * activity's themed inflater. Any failure, or a binding with no root, is collected, and one
 * assertion reports every failure at the end rather than stopping at the first.
 */
package com.valrevan.gps.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.valrevan.gps.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/** Inflates every layout through its binding class; bind() throws when a view it needs is missing. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test fun everyBindingInflatesAndBindsItsLayout() {
        // an activity's inflater, as the screens have: it creates the fragments a layout names
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val inflater = context.layoutInflater
        // File(URI) accepts only file: URIs, so this works only while the compiled classes sit on
        // disk as files and not inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("com/valrevan/gps/databinding/ActivitySplashBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Keeps a scan that found few or no classes from passing with an empty failure list.
        assertTrue(names.size > 400)
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("com.valrevan.gps.databinding.$name")
            // A layout whose root is a merge tag gets only inflate(inflater, parent), which needs
            // a parent. Other layouts also get inflate(inflater, parent, attach), so taking the
            // widest overload also passes them a parent.
            val m = cls.methods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }.maxBy { it.parameterCount }
            try {
                val args: Array<Any?> = when (m.parameterCount) {
                    // The parent supplies layout params; false leaves the inflated view
                    // unattached.
                    3 -> arrayOf(inflater, FrameLayout(context), false)
                    2 -> arrayOf(inflater, FrameLayout(context))
                    else -> arrayOf(inflater)
                }
                // The null receiver works because inflate is static. Only exceptions thrown inside
                // inflate or bind arrive wrapped in InvocationTargetException and are collected;
                // reflection errors escape and fail the test.
                val binding = m.invoke(null, *args) as ViewBinding
                if (binding.root == null) "$name: no root" else null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
