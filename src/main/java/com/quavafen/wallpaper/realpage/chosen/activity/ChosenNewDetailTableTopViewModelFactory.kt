/*
 * Returns the held activity's default ViewModel factory from a no-argument function, the
 * factory-producer shape that the androidx viewModels delegate accepts.
 */
package com.quavafen.wallpaper.realpage.chosen.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ChosenNewDetailTableTopViewModelFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
