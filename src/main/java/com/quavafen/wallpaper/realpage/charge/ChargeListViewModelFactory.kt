/*
 * Defers looking up an activity's default ViewModel factory until the wrapper is invoked.
 */
package com.quavafen.wallpaper.realpage.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ChargeListViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * The property is read again on every call, and nothing is cached.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
