/*
 * Builds the settings screen and wires its controls. createBinding inflates the layout and checks
 * each required child view in a fixed order. initViews loads a native ad into the ad frame or
 * hides the frame, attaches one SettingsClickListener to each text row and one
 * SwitchToggleListener to each switch, and sets the switches from AppPreferences. onViewCreated
 * hides the rate row once the rated flag is stored. Both switches default to on, and the listeners
 * write changes back under the same keys they were read from.
 */
package app.settings

import adconfig.AdConfig
import adloader.NativeAdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.ui.BaseBindingFragment
import com.amazic.ads.service.AdmobApi
import com.bumptech.glide.d_2
import com.google.firebase.messaging.t_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar
import app.cast.home.NativeAdListener
import prefs.AppPreferences
import ui.binding.FragmentSettingsHomeBinding
import coroutines.ViewBindingUtils as ViewLookup
import android.content.Context

class SettingsFragment : BaseBindingFragment<FragmentSettingsHomeBinding>() {
    companion object {
        /**
         * Compile-time constant 0; SettingsClickListener reads it in its share branch.
         */
        const val defaultIndex = 0
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsHomeBinding {
        val view = inflater.inflate(R.layout.fragment_settings_home, container, false)
        // id always holds the ID of the view being checked, so a failed lookup leaves it on that
        // view. Example: if tv_rate is missing, the chain stops with id equal to R.id.tv_rate.
        var id = R.id.fr_ads
        // Each lookup runs only after the previous one succeeded, in the order ad frame,
        // save-energy switch, vibrate switch, language, privacy, rate, share. Only the first
        // missing view is reported.
        val frAds = ViewLookup.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            id = R.id.sb_switch_save_energy
            val sbSwitchSaveEnergy = ViewLookup.findChildViewById(R.id.sb_switch_save_energy, view) as CustomSwitchBar?
            if (sbSwitchSaveEnergy != null) {
                id = R.id.sb_switch_vibrate
                val sbSwitchVibrate = ViewLookup.findChildViewById(R.id.sb_switch_vibrate, view) as CustomSwitchBar?
                if (sbSwitchVibrate != null) {
                    id = R.id.tv_language
                    val tvLanguage = ViewLookup.findChildViewById(R.id.tv_language, view) as TextView?
                    if (tvLanguage != null) {
                        id = R.id.tv_privacy
                        val tvPrivacy = ViewLookup.findChildViewById(R.id.tv_privacy, view) as TextView?
                        if (tvPrivacy != null) {
                            id = R.id.tv_rate
                            val tvRate = ViewLookup.findChildViewById(R.id.tv_rate, view) as TextView?
                            if (tvRate != null) {
                                id = R.id.tv_share
                                val tvShare = ViewLookup.findChildViewById(R.id.tv_share, view) as TextView?
                                if (tvShare != null) {
                                    // The root cast requires the layout's top element to be a
                                    // NestedScrollView; any other root throws ClassCastException
                                    // here instead of the message below.
                                    return FragmentSettingsHomeBinding(
                                        view as NestedScrollView,
                                        frAds,
                                        sbSwitchSaveEnergy,
                                        sbSwitchVibrate,
                                        tvLanguage,
                                        tvPrivacy,
                                        tvRate,
                                        tvShare
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID into a name of
        // the form package:id/entry for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun initViews() {

        // Without a context no ad is requested and the frame is hidden.
        if (context != null) {
            AdConfig.getInstance()
            // Two preference files decide the ad. It loads only if Test Ad in MY_PRE is false
            // (default false) and native_setting in database_remote_config is true (default true).
            // With neither key stored, the ad loads.
            if (!context!!.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false) && context!!.getSharedPreferences(
                    "database_remote_config",
                    0
                ).getBoolean("native_setting", true)
            ) {
                // The builder is given the context, the ad frame, a shimmer layout and a native
                // layout, then its fields are set before the loader receives it.
                val nativeAdBuilder = t_2(context!!, binding.frAds, R.layout.ads_shimmer_cast_home, R.layout.ads_native_cast_home)
                nativeAdBuilder.a = NativeAdListener(this, 1)
                (nativeAdBuilder.b as MutableList<String>).clear()
                (nativeAdBuilder.b as MutableList<String>).addAll(
                    AdmobApi.getInstance().getListIDByName("native_setting")
                )
                // The loader receives viewLifecycleOwner rather than the fragment itself;
                // isVisible is set right after construction.
                val  firstNativeAdsTask = NativeAdLoader(
                    requireActivity(),
                    viewLifecycleOwner,
                    nativeAdBuilder
                )
                firstNativeAdsTask.isVisible = true
            } else {
                binding.frAds.visibility = View.GONE
            }
        } else {
            binding.frAds.visibility = View.GONE
        }

        // requireContext throws IllegalStateException when the fragment is not attached, although
        // the ad branch above allows a null context.
        val prefs = AppPreferences(
            requireContext()
        )
        // Codes 0 to 3 select the language, rate, share and privacy branches of
        // SettingsClickListener; code 3 takes its else branch.
        d_2.setOnSafeClickListener(
            binding.tvLanguage,
            SettingsClickListener(
                this,
                0
            )
        )
        d_2.setOnSafeClickListener(
            binding.tvRate,
            SettingsClickListener(
                this,
                1
            )
        )
        d_2.setOnSafeClickListener(
            binding.tvShare,
            SettingsClickListener(
                this,
                2
            )
        )
        d_2.setOnSafeClickListener(
            binding.tvPrivacy,
            SettingsClickListener(
                this,
                3
            )
        )

        // The stored state is applied before the listener is attached, so setting it here cannot
        // cause a SwitchToggleListener write or event.
        binding.sbSwitchVibrate.setChecked(prefs.sharedPreferences.getBoolean("is_vibration", true))
        // Code 0 writes is_vibration and code 1 writes isCheckSaveEnergy, the same keys read on
        // these lines.
        binding.sbSwitchVibrate.setOnCheckedChangeListener(SwitchToggleListener(this, prefs, 0))

        binding.sbSwitchSaveEnergy.setChecked(prefs.sharedPreferences.getBoolean("isCheckSaveEnergy", true))
        binding.sbSwitchSaveEnergy.setOnCheckedChangeListener(
            SwitchToggleListener(
                this,
                prefs,
                1
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context != null) {
            val sharedPreferences = context!!.getSharedPreferences("data", Context.MODE_PRIVATE)
            sharedPreferences.edit()
            // "rated" is read from the "data" preferences file, not through AppPreferences, and defaults to
            // false.
            if (sharedPreferences.getBoolean("rated", false)) {
                // The row is only hidden here; nothing in this fragment shows it again.
                d_2.hide(binding.tvRate)
            }
        }
    }
}
