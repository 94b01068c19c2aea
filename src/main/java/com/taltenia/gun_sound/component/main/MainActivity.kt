/*
 * Runs the main screen: a gun list, a detail fragment container that swaps places with the list
 * content, a banner ad, and an interstitial shown before the detail opens or closes. A list item's
 * data callback leads to selectGun, which stores the gun in the repository's weaponLiveData. It
 * then shows the detail either at once (option true) or through the interstitial, whose
 * ToggleDetailCallback receives the wanted visibility and fragment. Back press takes the same
 * interstitial path to hide it. One lazily built GunDetailFragment serves every gun.
 * networkStateHolder, bannerHelper and nonRewardInterstitial are lateinit, so they must be
 * assigned before initAds and observeViewModels run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.taltenia.gun_sound.component.main

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdInterval
import banner.BannerAdListener
import banner.BannerAdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel
import com.taltenia.gun_sound.databinding.ActivityMainBinding
import common.hoangdz.lib.extensions.makeFullScreen
import common.hoangdz.lib.extensions.replace
import common.hoangdz.lib.extensions.visibleBy
import calrivio.Gun
import app.ui.observers.GunDetailObserver
import app.ui.observers.GunDetailFragment
import app.ui.observers.GunScreenObserver
import app.ui.observers.MainScreenObserver
import observers.GunStateObserver
import gunscreen.NetworkStatusObserver
import interstitial.InterstitialAdManager
import base.BaseBindingActivity
import mainscreen.DividerTouchListener
import gun.list.GunAdapter
import gun.list.GunListScrollListener
import gun.list.ToggleDetailCallback
import gun.list.WeaponTypeSelector
import network.NetworkStatusHolder
import overlays.OverlayDialogFragment
import overlays.OverlayFragment
import kotlinx.coroutines.Job
import splash.SplashFragment

/**
 * Main screen: shows the gun list, the gun detail fragment and the ads.
 *
 * @property gunViewModel The [GunViewModel] used for managing gun-related UI data.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    /**
     * Holds the network connection state.
     */
    lateinit var networkStateHolder: NetworkStatusHolder

    val gunViewModel by viewModels<GunViewModel>()

    private val splashViewModel: SplashTransactionViewModel by viewModels<SplashTransactionViewModel>()

    /**
     * Read by initAds, which builds the banner's size and AdView into it.
     */
    lateinit var bannerHelper: BannerAdHelper
    var scrollingToType = false

    /**
     * When the detail container is showing, this starts hiding it through the interstitial and
     * returns false; when the list is showing it returns true, leaving the base class to act.
     */
    override fun handleBackPressed(): Boolean {
        return if (binding.fragmentContainer.visibility == View.VISIBLE) {
            showFragmentOrAd(false)
            false
        } else true
    }

    /**
     * Two item callbacks lead to different places: dataListener goes to selectGun, and onItemClick
     * opens a RewardDialog.
     */
    val gunAdapter: GunAdapter by lazy {
        GunAdapter(this, gunViewModel).apply {
            dataListener = GunSelectedHandler(this@MainActivity)
            onItemClick = GunDetailOpener(this@MainActivity)
        }
    }

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * option true flips visibility immediately; otherwise the interstitial receives a
     * ToggleDetailCallback holding the same visibility and fragment. The fragment defaults to the
     * shared lazy instance.
     */
    private fun showFragmentOrAd(
        visible: Boolean, option: Boolean = false,
        fragment: GunDetailFragment = this.fragment
    ) {
        if (option) {
            setFragmentVisible(visible, fragment)
        } else {
            nonRewardInterstitial.show(this, ToggleDetailCallback(this, visible, fragment))
        }
    }

    /**
     * One GunDetailFragment is reused for every gun, which is why setFragmentVisible checks
     * isAdded before replacing.
     */
    private val fragment: GunDetailFragment by lazy {
        GunDetailFragment()
    }

    fun selectGun(newGun: Gun, option: Boolean) {
        // The gun is stored before the detail is shown, so the new value is already set when the
        // container becomes visible.
        gunViewModel.gunRepository.weaponLiveData.value = newGun
        showFragmentOrAd(true, option)
    }

    override fun ActivityMainBinding.setupViews() = run {
        // Restores the repository's selected weapon type into the menu before its selection
        // listener is attached.
        weaponTypeMenu.selectedMenuItem = gunViewModel.gunRepository.selectedType
        weaponTypeMenu.onMenuSelected = WeaponTypeSelector(this@MainActivity)
        rvGuns.addOnScrollListener(GunListScrollListener(this@MainActivity))
    }

    override fun initAds(binding: ActivityMainBinding) {
        // The interstitial is loaded here because showFragmentOrAd uses it on the first selection
        // or back press.
        nonRewardInterstitial.load(this)
        initAds()
        makeFullScreen()
        binding.rvGuns.adapter = gunAdapter
        binding.rvGuns.layoutManager = layoutManager

        binding.viewDivider.setOnTouchListener(
            DividerTouchListener(
                this@MainActivity
            )
        )
        // The splash occupies the same container that setFragmentVisible later fills with the
        // detail fragment.
        this@MainActivity.supportFragmentManager.replace(
            binding.fragmentContainer,
            SplashFragment()
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Removes overlay fragments that the fragment manager recreated. commit only schedules the
        // removal, so the fragments list does not shrink while this index loop runs.
        for (i in 0 until supportFragmentManager.fragments.size) {
            val fragment = supportFragmentManager.fragments[i]
            if (fragment is OverlayFragment || fragment is OverlayDialogFragment) {
                try {
                    supportFragmentManager.commit { remove(fragment) }
                } catch (e: IllegalStateException) {
                    // A plain commit throws IllegalStateException once state is saved, so the
                    // removal is retried allowing state loss.
                    supportFragmentManager.commit(allowStateLoss = true) { remove(fragment) }
                }
            }
        }
    }

    override fun observeViewModels(binding: ActivityMainBinding) {
        with(gunViewModel) {
            // Every observer is bound to this activity's lifecycle, so updates stop while the
            // activity is stopped and are dropped when it is destroyed.
            gunListLiveData.observe(this@MainActivity, GunScreenObserver(this@MainActivity, 1))
            gunRepository.selectedTypeLiveData.observe(this@MainActivity, GunStateObserver(this@MainActivity, 1))
            getGunLiveData().observe(this@MainActivity, GunDetailObserver(this@MainActivity, 2))
            // networkStateHolder must already be assigned here.
            networkStateHolder.connected.observe(this@MainActivity, NetworkStatusObserver(this@MainActivity, 2))
            splashViewModel.transactionLiveData.observe(this@MainActivity, MainScreenObserver(this@MainActivity, binding, 1))
            launchData(gunListLiveData) { prepareList() }
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }

    fun setFragmentVisible(
        visible: Boolean,
        fragment: Fragment
    ) = run {
        // The detail container and the main content always take opposite visibilities.
        binding.fragmentContainer.visibleBy(visible)
        binding.constraintContent.visibleBy(visible.not())
        // The sound player is read from the shared fragment only after it has been added. Hiding a
        // fragment that was never added only flips visibility.
        if (!visible && this.fragment.isAdded) {
            this.fragment.detailViewModel.soundPlayer.release()
        }
        // Replacing only when the fragment is not added keeps the reused fragment from being
        // replaced again on every show.
        if (visible && !fragment.isAdded) {
            supportFragmentManager.replace(binding.fragmentContainer, fragment)
        }
    }

    var visibleTypeJob: Job? = null
    /**
     * Loaded in initAds and used by showFragmentOrAd for every detail toggle that is not
     * immediate.
     */
    lateinit var nonRewardInterstitial: InterstitialAdManager

    private fun initAds() {
        val bannerHelper = this.bannerHelper
        val viewGroupAds = binding.layoutAds
        val manager = bannerHelper.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Falls back to the screen width while the container is not laid out yet
        var adWidthPixels = viewGroupAds.width.toFloat()
        // For example, on a 1080 px wide screen at density 2.625, a container that has not been
        // laid out gives 1080 / 2.625 = 411 dp.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        // Asks for an anchored adaptive banner sized for the current orientation at that dp width.
        bannerHelper.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            bannerHelper.context,
            adWidth
        )
        bannerHelper.adView = AdView(bannerHelper.context).apply {
            adListener = BannerAdListener(viewGroupAds)
        }
        viewGroupAds.addView(bannerHelper.adView)
        bannerHelper.adView?.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        // adSize was assigned just above, so the non-null assertion holds here.
        bannerHelper.adView?.setAdSize(bannerHelper.adSize!!)
        bannerHelper.adView?.loadAd(AdRequest.Builder().build())

        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings { })
            setDefaultsAsync(R.xml.remote_config_defaults)
            // addOnCompleteListener fires whether the fetch succeeds or fails, and then rereads
            // both intervals from whatever config is active.
            fetchAndActivate().addOnCompleteListener {
                AdInterval.sameAdsInterval = getLong("valid_time_between_two_same_ads")
                AdInterval.anotherAdsInterval = getLong("valid_time_between_two_another_ads")
            }
            // These reads run before the fetch completes, so the intervals have values at once,
            // and the listener overwrites them later.
            AdInterval.sameAdsInterval = getLong("valid_time_between_two_same_ads")
            AdInterval.anotherAdsInterval = getLong("valid_time_between_two_another_ads")
        }
    }
}
