/*
 * Shows a debug settings screen built with Compose inside a Fragment, with a "Features" section
 * and an "Environment" section. onCreate creates the preference and user repositories and
 * registers back handling. onCreateView hosts DebugLayout, which collects the debug preferences
 * flow, rebuilds both sections from the latest values and draws each entry through
 * SettingsItemComposable. Variant entries register a fragment result listener and then open a
 * variants screen, passing it the names of an enum. A true serverChanged makes the back press
 * restart the app instead of leaving the screen.
 */
package com.fenvovel.osv.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.activity.SplashActivity
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.OnBackPressed
import com.fenvovel.osv.data.datastore.DebugPreferencesRepository
import com.fenvovel.osv.data.datastore.DebugPrefs
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import androidx.fragment.app.setFragmentResultListener
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Implements OnBackPressed, whose handleBackPressed returns true when it has dealt with the back
 * press itself.
 */
class DebugFragment : Fragment(), OnBackPressed {

    /**
     * VARIANT_REQUEST_KEY is the one result key used by both variant pickers, and KEY_VARIANTS is
     * the bundle key for the array of enum names sent to the variants screen.
     */
    companion object {
        const val VARIANT_REQUEST_KEY = "requestKey"
        const val KEY_SELECTED_VARIANT = "selectedVariant"
        const val KEY_VARIANTS = "variants"
        const val TAG = "DebugFragment"
    }

    /**
     * mutableMapOf keeps insertion order, so sections appear in the order DebugLayout first puts
     * them in: FEATURES, then ENVIRONMENT. Later writes to an existing key replace its list and do
     * not move the key.
     */
    private val debugMutableMap = mutableMapOf<Section, List<PrefSettingsItem>>()

    /**
     * Read only by handleBackPressed, where true means restart the app rather than pop the back
     * stack; internal, so other code in the module can set it.
     */
    internal var serverChanged = false

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var debugPreferencesRepository: DebugPreferencesRepository

    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both repositories need a Context, so they are built here, once the fragment is attached,
        // not at construction.
        debugPreferencesRepository = DebugPreferencesRepository(PreferencesDataStore.getDataStore(requireContext()))
        userRepository = Injection.provideUserRepository(requireContext())

        // The callback is bound to this fragment's lifecycle, so it only intercepts back while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // false from handleBackPressed means nothing was handled, so the screen is left by
                // popping the navigation back stack.
                if (!handleBackPressed()) {
                    findNavController().popBackStack()
                }
            }
        })
    }

    /**
     * onClick is a suspend lambda returning Any, so a lambda of any result type can be passed, for
     * example one whose last expression is a navigate call or a launched Job.
     */
    open class PrefSettingsItem(
        val title: String,
        var subtitle: String?,
        val icon: Int?,
        val onClick: suspend () -> Any
    )

    /**
     * The item type drawn with a Switch, whose checked state is taken from enabled.
     */
    open class SimpleSettingsItem(
        title: String,
        subtitle: String? = null,
        iconResId: Int? = null,
        var enabled: Boolean = false,
        onClick: suspend () -> Any
    ) : PrefSettingsItem(title, subtitle, iconResId, onClick)

    /**
     * The item type drawn with a chevron instead of a switch; its subtitle carries the currently
     * chosen value.
     */
    open class SettingsItemWithVariants(
        title: String,
        subtitle: String? = null,
        iconResId: Int? = null,
        onClick: suspend () -> Any
    ) : PrefSettingsItem(title, subtitle, iconResId, onClick)

    @Composable
    fun DebugLayout() {
        /**
         * DebugPrefs() is the initial value, so the first frame shows defaults until the data
         * store emits. Each emission recomposes this function.
         */
        val debugPreferencesState = debugPreferencesRepository.debugPreferencesFlow.collectAsState(DebugPrefs())
        val preferences = debugPreferencesState.value
        /**
         * Lists are rebuilt on every recomposition, so each item's subtitle, enabled state and
         * click lambdas capture the latest preferences rather than stale ones.
         */
        debugMutableMap[Section.FEATURES] = createFeaturesList(preferences)
        debugMutableMap[Section.ENVIRONMENT] = createEnvironmentList(preferences)
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ColorBackground.PRIMARY.value
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                debugMutableMap.keys.forEach {
                    Text(
                        text = it.title, modifier = Modifier.padding(start = 24.dp, top = 12.dp),
                        color = ColorText.POSITIVE.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1,
                    )
                    // The lookup is nullable by type, although both keys were just written above.
                    debugMutableMap[it]?.forEach { setting ->
                        SettingsItemComposable(setting)
                    }
                }
            }
        }
    }

    @Composable
    fun SettingsItemComposable(item: PrefSettingsItem) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .clickable {
                        // The coroutine runs in lifecycleScope, so it is cancelled if the fragment
                        // is destroyed while it is still running.
                        lifecycleScope.launch(block = DebugFragmentSettingsItemComposableClosure1x1x1(item))
                    }
            ) {
                Spacer(Modifier.width(24.dp))
                // With no icon, neither the image nor its 16dp spacer is drawn, so the text starts
                // right after the 24dp leading spacer.
                item.icon?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "Image",
                        modifier = Modifier
                            .width(24.dp)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(ColorBrand.KARTAVIEW_VIOLET.value)
                    )
                    Spacer(Modifier.width(16.dp))
                }
                Column(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .width(300.dp)
                        .align(Alignment.CenterVertically)
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Text(
                        text = item.title, modifier = Modifier.padding(end = 10.dp),
                        color = ColorText.PRIMARY.value,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1,
                    )
                    item.subtitle?.let {
                        Text(
                            text = it, modifier = Modifier.padding(end = 10.dp),
                            color = ColorText.SECONDARY.value,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }
                // The weighted spacer takes the remaining width, pushing the switch or chevron to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                // Only SimpleSettingsItem gets a Switch; every other PrefSettingsItem, including
                // SettingsItemWithVariants, falls through to the chevron.
                if (item is SimpleSettingsItem) {
                    Switch(
                        checked = item.enabled,
                        onCheckedChange = DebugFragmentSettingsItemComposableClosure1x2x4,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(15.dp)
                            .clickable(
                                enabled = false,
                                onClickLabel = null,
                                role = null,
                                onClick = DebugFragmentSettingsItemComposableClosure1x2x3
                            ),
                        enabled = true,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ColorBrand.KARTAVIEW_VIOLET.value,
                            checkedTrackColor = ColorBrand.KARTAVIEW_VIOLET.value
                        )
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "arrow_icon",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                Spacer(Modifier.width(24.dp))
            }
            // The inset lines the divider up with the title text: 24dp spacer + 24dp icon + 16dp
            // spacer = 64dp with an icon, or just the 24dp spacer without one.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = if (item.icon != null) 64.dp else 24.dp),
                color = ColorSymbols.SEPARATOR_THIN.value
            )
        }
    }

    /**
     * The whole UI is Compose, so no XML layout is inflated and inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = ComposeView(requireContext())
        result.setContent {
            DebugLayout()
        }
        return result
    }

    /**
     * The first entry opens a variant picker; the other three are toggles whose click launches a
     * block built from this fragment and the preferences captured at build time.
     */
    private fun createFeaturesList(preferences: DebugPrefs): List<PrefSettingsItem> {
        return listOf(
            SettingsItemWithVariants(
                getString(R.string.kartacam_mocked_device), preferences.kartaCamMockedType.value,
                onClick = {
                    setFragmentResultListener(VARIANT_REQUEST_KEY, DebugFragmentCreateFeaturesListListClosure1x1(this))
                    findNavController().navigate(
                        R.id.action_debugFragment_to_debugVariantsFragment, Bundle().apply {
                            // values() yields the KartaCamMockedType constants in declaration
                            // order, so the variants screen receives their names in that order.
                            putStringArray(KEY_VARIANTS,
                                KartaCamMockedType.values().map { type -> type.name }.toTypedArray())
                        }
                    )
                }),
            SimpleSettingsItem(
                getString(R.string.show_route_plan_ftue), getString(R.string.settings_route_plan_ftue_summary),
                enabled = preferences.routePlanFtueEnabled,
                onClick = {
                    lifecycleScope.launch(block = DebugFragmentCreateFeaturesListListClosure2x1(this, preferences))
                }
            ),
            SimpleSettingsItem(
                getString(R.string.show_gap_justification_ftue), getString(R.string.settings_gap_justification_ftue_summary),
                enabled = preferences.gapJustificationFtueEnabled,
                onClick = {
                    lifecycleScope.launch(block = DebugFragmentCreateFeaturesListListClosure3x1(this, preferences))
                }
            ),
            SimpleSettingsItem(
                getString(R.string.mount_type), getString(R.string.mount_type_summary),
                enabled = preferences.mountTypeEnabled,
                onClick = {
                    lifecycleScope.launch(block = DebugFragmentCreateFeaturesListListClosure4x1(this, preferences))
                }
            ),
        )
    }

    /**
     * Holds a single entry, the server type picker, which warns with a toast before navigating,
     * since changing it is meant to lead to a restart.
     */
    private fun createEnvironmentList(preferences: DebugPrefs): List<PrefSettingsItem> {
        return listOf(
            SettingsItemWithVariants(
                getString(R.string.server_type), preferences.serverType.value,
                onClick = {
                    setFragmentResultListener(VARIANT_REQUEST_KEY, DebugFragmentCreateEnvironmentListListClosure1x1(this))
                    Toast.makeText(requireContext(), "Changing Server type will trigger app restart!", Toast.LENGTH_LONG).show()
                    findNavController().navigate(
                        R.id.action_debugFragment_to_debugVariantsFragment, Bundle().apply {
                            // Sends every ServerType name. The listener above is registered first
                            // under the shared VARIANT_REQUEST_KEY, replacing any listener an
                            // earlier click set for that key.
                            putStringArray(KEY_VARIANTS,
                                ServerType.values().map { type -> type.name }.toTypedArray())
                        }
                    )
                }),
        )
    }

    /**
     * Returns true only when serverChanged is set; in that case the process ends inside
     * triggerRestartApplication, so the return value is never actually read.
     */
    override fun handleBackPressed(): Boolean {
        var result = false
        if (serverChanged) {
            triggerRestartApplication(requireActivity())
            result = true
        }
        return result
    }

    // Relaunches the app from the splash screen and terminates the current process.
    private fun triggerRestartApplication(activity: Activity) {
        // The splash activity is started before the process is killed, so the relaunch request has
        // already gone to the system when exitProcess runs.
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        // exitProcess never returns; status 0 ends the process at once, with no further fragment
        // or activity callbacks run by this code.
        exitProcess(0)
    }

    /**
     * title is the header text drawn above each section's items; the order of the constants here
     * does not set the on-screen order, which comes from the map's insertion order.
     */
    enum class Section(val title: String) {
        FEATURES("Features"),
        ENVIRONMENT("Environment")
    }
}
