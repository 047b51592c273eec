package com.fenvovel.osv.map

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.MapView
import com.fenvovel.osv.R
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.location.provideLocationService
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.map.render.MapRender
import com.fenvovel.osv.map.viewmodel.MapViewModel
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.PermissionRequester
import com.fenvovel.osv.utils.isPartner
import com.fenvovel.osv.utils.showSessionExpiredDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the map screens. A subclass inflates its binding into [viewBinding], creates
 * [mapViewModel] and gives the [MapView] of its layout through [getMapView]; this class runs the
 * map view's lifecycle, loads the map style and then lets the subclass add its layers
 * ([loadMapResources]) and data ([onMapFinishLoading]) through [mapRender].
 */
abstract class MapFragment<V : ViewBinding, T : MapViewModel> : KVBaseFragment() {

    /**
     * Subclasses set their own tag for the log lines written here.
     */
    @Suppress("PropertyName")
    protected var TAG: String = "MapFragment"

    lateinit var mapViewModel: T

    lateinit var viewBinding: V

    /**
     * The map, once the map view has made it.
     */
    var grabMap: GrabMap? = null

    /**
     * Draws the screen's data on [grabMap]; created with it.
     */
    var mapRender: MapRender? = null

    /**
     * Read only while attached, since requireContext throws before onAttach.
     */
    protected val appPrefs: ApplicationPreferences by lazy { Injection.provideApplicationPreferences(requireContext()) }

    protected val userRepository: UserRepository by lazy { Injection.provideUserRepository(requireContext()) }

    protected lateinit var permissionRequester: PermissionRequester

    /**
     * The app's location updates, for the screens that follow the user's position.
     */
    protected val locationService: LocationService by lazy { Injection.provideLocationService(requireContext()) }

    /**
     * True when the phone's Bluetooth adapter is on.
     */
    protected val isBluetoothOn: Boolean
        get() = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    protected val mapClickListener = GrabMap.OnMapClickListener { tap ->
        onMapClick(tap)
        true
    }

    /**
     * @return the map view of the subclass's layout.
     */
    abstract fun getMapView(): MapView

    /**
     * Called with every tap on the map.
     */
    abstract fun onMapClick(tap: LatLng)

    /**
     * Adds the screen's layers and listeners once the style is loaded.
     */
    abstract fun loadMapResources()

    /**
     * Called after [loadMapResources], when the map can take the screen's data.
     */
    open fun onMapFinishLoading() {}

    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launchers must be registered before the fragment starts.
        permissionRequester = PermissionRequester.build(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current grant is reported without a prompt, so the view model knows it before the
        // map exists.
        mapViewModel.onLocationPermissionResult(
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
        val mapView = getMapView()
        mapView.onCreate(savedInstanceState)
        // The map arrives later. Until then grabMap and mapRender stay null, which is why they are
        // used with null-safe calls.
        mapView.getMapAsync { map ->
            grabMap = map
            // The style and the render use the same endpoint, chosen by whether the user is a
            // partner.
            val factoryServerEndpointUrl = Injection.provideNetworkFactoryUrl(isPartner(userRepository))
            mapRender = MapRender(requireContext(), map, factoryServerEndpointUrl, Injection.provideCurrencyUtil())
            map.setStyle(factoryServerEndpointUrl.grabMapsStyle) {
                // The view may be gone by the time the style has loaded.
                if (view.isAttachedToWindow && isAdded) {
                    // Layers come before the data so that onMapFinishLoading can draw on them.
                    loadMapResources()
                    onMapFinishLoading()
                }
            }
        }
        observerOnLoginDialog()
        // Sequences that arrive before the map is ready are skipped, because mapRender is still
        // null.
        mapViewModel.localSequences.observe(viewLifecycleOwner) { tracks ->
            mapRender?.updateLocalSequences(tracks)
        }
    }

    /**
     * Shows the session expired dialog when the map's calls need a new sign-in.
     */
    protected open fun observerOnLoginDialog() {
        mapViewModel.shouldReLogin.observe(viewLifecycleOwner) { shouldReLogin ->
            if (shouldReLogin == true) {
                showSessionExpiredDialog(findNavController(), requireContext())
            }
        }
    }

    /**
     * Asks for the location permission and, once granted, centers the map on the user.
     */
    protected fun checkLocationPermission() {
        permissionRequester.requestLocationPermissions { granted ->
            mapViewModel.onLocationPermissionResult(granted)
            if (granted) {
                mapRender?.centerOnCurrentLocation()
            } else {
                Log.d(TAG, "checkLocationPermission. location permission denied")
            }
        }
    }

    /**
     * Opens the dashcam connection flow, starting with the choice of the camera model. The dashcam
     * SDK is set up first, off the main thread, behind the loading indicator.
     */
    protected fun openKartaCamScanner(navController: NavController) {
        showLoadingIndicator()
        // The SDK setup runs on IO and the UI steps run on Main. The job belongs to the fragment's
        // lifecycle, so it is cancelled if the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            KartaCamManager.initializeIfRequired()
            withContext(Dispatchers.Main) {
                hideLoadingIndicator()
                navController.navigate(R.id.cameraTypeSelectionFragment)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The map view exists only while the fragment has a view, so these forwards are skipped
        // otherwise.
        if (view != null) getMapView().onStart()
    }

    override fun onResume() {
        super.onResume()
        if (view != null) getMapView().onResume()
    }

    override fun onPause() {
        // The map view is paused and stopped before the fragment, and started and resumed after
        // it, so its lifecycle nests inside the fragment's.
        if (view != null) getMapView().onPause()
        super.onPause()
    }

    override fun onStop() {
        if (view != null) getMapView().onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null) getMapView().onLowMemory()
    }

    override fun onDestroyView() {
        // The listener is removed and the map view destroyed before the references are dropped, so
        // neither the map nor the render outlives the view.
        grabMap?.removeOnMapClickListener(mapClickListener)
        getMapView().onDestroy()
        mapRender = null
        grabMap = null
        super.onDestroyView()
    }
}
