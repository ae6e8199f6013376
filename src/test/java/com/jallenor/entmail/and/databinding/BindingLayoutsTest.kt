/*
 * Loads every generated view-binding class from two directories and inflates each one by
 * reflection with a themed inflater. The first directory is the package's own compiled
 * `databinding` directory, found through R's class file. The second is a `databinding` directory
 * three levels above it. A second test inflates every layout resource whose name matches a file in
 * the program's own layout directory. Both tests collect every failure as a message before
 * asserting, so one run reports all broken layouts together.
 */
package com.jallenor.entmail.and.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.jallenor.entmail.and.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every view binding in the build inflates its layout and finds each view it binds, with the type it declares. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // This only resolves while R is loaded from a class directory on disk, because `toURI` of
        // a jar entry cannot become a File.
        val classes = File(R::class.java.getResource("R.class")!!.toURI()).parentFile
        // The first root's classes are named with the full package prefix, and the second root's
        // with a top-level `databinding.` prefix. A missing directory makes `list()` return null,
        // which `orEmpty` turns into no bindings.
        val bindings = listOf(File(classes, "databinding") to "com.jallenor.entmail.and.databinding.",
            File(classes.parentFile.parentFile.parentFile, "databinding") to "databinding.").flatMap { (dir, pkg) ->
            dir.list().orEmpty().filter { it.endsWith("Binding.class") }.map { Class.forName(pkg + it.removeSuffix(".class")) } }
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val failures = bindings.mapNotNull { binding ->
            runCatching {
                val parent = FrameLayout(inflater.context)
                // A three-argument inflate takes an attach flag, and false keeps the view out of
                // the throwaway parent. Bindings without one get the two-argument form.
                val withAttach = binding.methods.any { it.name == "inflate" && it.parameterCount == 3 }
                if (withAttach) binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, inflater, parent, false)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            }.exceptionOrNull()?.let { "${binding.simpleName}: ${(it.cause ?: it)}" }
        }
        // Requiring more than 50 bindings stops the test from passing with nothing checked when
        // the directory lookup finds no classes.
        assertTrue("${bindings.size} bindings; failing:\n" + failures.joinToString("\n"), bindings.size > 50 && failures.isEmpty())
    }

    @Test
    fun everyLayoutInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // the program's own layouts (src/main/res; R.layout also holds the libraries' layouts)
        val own = File(System.getProperty("user.dir"), "../src/main/res/layout").list()!!.map { it.substringBefore('.') }.toSet()
        val layouts = R.layout::class.java.fields.filter { it.name in own }
        val failures = layouts.mapNotNull { field ->
            runCatching { inflater.inflate(field.getInt(null), FrameLayout(inflater.context), true) }
                .exceptionOrNull()?.let { "${field.name}: ${(it.cause ?: it)}" }
        }
        assertTrue("${layouts.size} layouts; failing:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
