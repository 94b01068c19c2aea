/*
 * Checks the app's Hilt wiring: the Application builds one SingletonCImpl. Every consumer gets
 * that component's singleton instances: the network helper, the entry point, the launcher
 * activity, its splash fragment, view models and dialogs. The first test drives the callbacks
 * registered on the shadow ConnectivityManager and reads the network state holder after idling the
 * main looper. The second creates the activity in stages, so the splash fragment is read before
 * the rest of the lifecycle runs.
 */
package com.taltenia.gun_sound

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.dependencies.AppDependencies
import belsalor.ReloadConfirmDialog
import com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel
import com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel
import com.taltenia.gun_sound.component.main.MainActivity
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import di.SingletonCImpl
import dialogs.NetworkWarningDialog
import dialogs.RewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import splash.SplashFragment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * These are getters rather than stored values, so each read goes to the live application and
     * its component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as SingletonCImpl

    @Test
    fun appBuildsOneComponentWhoseMonitorFollowsTheNetwork() {
        // A second call must return the same object; a second component would mean a second set of
        // singletons.
        assertSame(component, app.generatedComponent())
        assertSame(component.networkHelperProvider.get(), app.networkHelper)
        val dependencies = EntryPointAccessors.fromApplication(app, AppDependencies::class.java)
        assertSame(component.shootingModeDataSourceProvider.get(), dependencies.shootingModelDS())
        val holder = component.networkStateProvider.get()
        assertSame(app.networkHelper.statusHolder, holder)

        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(manager)
        // The current info and network are saved first so the reconnect half can restore them.
        val info = manager.activeNetworkInfo
        val network = manager.activeNetwork!!
        shadow.setActiveNetworkInfo(null)
        // The loss reaches the holder through the callbacks the monitor registered, not through
        // the cleared info alone.
        shadow.networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, holder.connected.value)

        shadow.setActiveNetworkInfo(info)
        // The active info is restored and the network given Wi-Fi capabilities before onAvailable
        // is called; after idling, connected is expected to be true.
        shadow.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        shadow.networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, holder.connected.value)
    }

    @Test
    fun theLauncherActivityAndItsDialogsGetTheComponentsSingletons() {
        // Building from the package's launch intent starts the app through the activity the
        // manifest marks as launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create()
        val activity = controller.get()
        // After create and one idle the splash fragment is attached; it is checked before start
        // and resume run the rest of the lifecycle.
        shadowOf(Looper.getMainLooper()).idle()
        val splash = activity.supportFragmentManager.fragments.filterIsInstance<SplashFragment>().single()
        assertSame(component.appOpenManagerProvider.get(), splash.appOpenManager)
        controller.start().postCreate(null).resume().visible()
        // The same holder instance the component provides, as checked in the first test.
        val holder = app.networkHelper.statusHolder
        assertSame(component.interstitialAdManagerProvider.get(), activity.nonRewardInterstitial)
        assertSame(component.bannerAdHelperProvider.get(), activity.bannerHelper)
        assertSame(holder, activity.networkStateHolder)

        // The Hilt factory being the default is what lets ViewModelProvider(activity) build the
        // view models below.
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val models = ViewModelProvider(activity)
        // The activity's gunViewModel must be the instance the provider holds for this activity,
        // not a second one.
        assertSame(activity.gunViewModel, models[GunViewModel::class.java])
        assertSame(component.gunRepositoryProvider.get(), activity.gunViewModel.gunRepository)
        // Only the Hilt factory can build these: their constructors take the component's singletons.
        models[GunDetailViewModel::class.java]
        models[SettingDetailViewModel::class.java]
        models[SplashTransactionViewModel::class.java]

        val reload = ReloadConfirmDialog()
        val warning = NetworkWarningDialog()
        val reward = RewardDialog()
        // All three dialogs are shown before one idle, because Hilt injects a fragment's fields
        // when it attaches; reading them earlier would find them unset.
        listOf(reload, warning, reward).forEach { it.show(activity.supportFragmentManager, null) }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(component.interstitialAdManagerProvider.get(), reload.nonRewardInter)
        assertSame(holder, warning.networkStateHolder)
        assertSame(holder, reward.rewardAdHelper.netWorkStateHolder)
        assertTrue(reward.defaultViewModelProviderFactory is HiltViewModelFactory)
        assertSame(component.gunRepositoryProvider.get(), reward.viewModel.gunRepository)
    }
}
