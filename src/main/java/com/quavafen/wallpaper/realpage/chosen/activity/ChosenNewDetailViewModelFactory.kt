/*
 * Exposes the activity's default ViewModel factory through a Function0, so it can be passed
 * wherever a factory-producer lambda is expected.
 */
package com.quavafen.wallpaper.realpage.chosen.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ChosenNewDetailViewModelFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
