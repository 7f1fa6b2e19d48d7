/*
 * Checks that three factory wrappers, each built from an activity and then invoked, return that
 * activity's own default ViewModel factory. One Robolectric activity is shared by the tests, and
 * the assertion helper also creates a ViewModel through the returned factory.
 */
package com.quavafen.wallpaper.realpage

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavafen.wallpaper.realpage.charge.ChargeListViewModelFactory
import com.quavafen.wallpaper.realpage.chosen.activity.ChosenNewDetailTableTopViewModelFactory
import com.quavafen.wallpaper.realpage.chosen.activity.ChosenNewDetailViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Exposes its SavedStateHandle so the test can read back what the activity's default factory put
 * into it.
 */
class ExtrasViewModel(val handle: SavedStateHandle) : ViewModel()

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoriesTest {

    /**
     * setup() takes the activity through its start-up lifecycle, and the "w42" extra is the value
     * the helper expects to find in the handle.
     */
    private val activity: ComponentActivity = Robolectric.buildActivity(
        ComponentActivity::class.java,
        Intent().putExtra("wallpaperId", "w42"),
    ).setup().get()

    /** The factory hands on the activity's own default factory, whose ViewModels see the Intent's extras. */
    private fun assertServesActivity(factory: ViewModelProvider.Factory) {
        // This checks identity, so a wrapper that behaves the same but is a different object still
        // fails.
        assertSame(activity.defaultViewModelProviderFactory, factory)
        val model = ViewModelProvider(activity, factory)[ExtrasViewModel::class.java]
        // The handle holds "w42" only if the factory seeded it from the activity's Intent extras.
        assertEquals("w42", model.handle.get<String>("wallpaperId"))
    }

    /**
     * Each test calls the factory object as a function and passes the factory it returns to the
     * helper.
     */
    @Test
    fun chargeListFactoryServesTheActivityViewModels() =
        assertServesActivity(ChargeListViewModelFactory(activity)())

    @Test
    fun chosenNewDetailFactoryServesTheActivityViewModels() =
        assertServesActivity(ChosenNewDetailViewModelFactory(activity)())

    @Test
    fun chosenNewDetailTableTopFactoryServesTheActivityViewModels() =
        assertServesActivity(ChosenNewDetailTableTopViewModelFactory(activity)())
}
