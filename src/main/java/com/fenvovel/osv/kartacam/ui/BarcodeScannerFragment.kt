/*
 * Connects to a camera device by scanning a QR code in the live camera preview or by typing a
 * four-digit code. onCreate builds a BarcodeScannerViewModel from the "key_device_type" argument
 * and wires the QrCodeAnalyzer callbacks and the CameraTorchController to it. All later state is
 * read back from that view model. KartaCamConnectionView pauses or resumes the analyzer from that
 * state and pops back once connected; otherwise it shows the scan overlay or the digit entry over
 * the preview. startCamera binds preview and analysis to the fragment lifecycle on a single-thread
 * executor that onDestroy shuts down.
 */
package com.fenvovel.osv.kartacam.ui

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.vision.barcode.common.Barcode
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.ui.model.BarcodeScannerViewModel
import com.fenvovel.osv.kartacam.ui.model.BarcodeScannerViewModelFactory
import com.fenvovel.osv.kartacam.ui.model.ConnectionFlow
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.isDisconnectedOrFailed
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.DimenUtils
import com.fenvovel.osv.utils.PermissionRequester
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * Compose-based fragment; every lateinit field below is set in onAttach or onCreate, so
 * composables and startCamera must not run before those callbacks.
 */
class BarcodeScannerFragment : KartaConnectionFragmentBase() {

    /**
     * Single worker thread created in onCreate that runs qrCodeAnalyzer on camera frames; it is
     * shut down in onDestroy, so no analysis can be scheduled after that.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Built in onCreate with the view model's scan callbacks; startCamera sets its detection area,
     * and handleAnalyzerState pauses or resumes it.
     */
    private lateinit var qrCodeAnalyzer: QrCodeAnalyzer

    /**
     * Receives the bound camera in startCamera; until that succeeds, the toolbar's torch button
     * has no camera to act on.
     */
    private lateinit var cameraTorchController: CameraTorchController

    /**
     * Holds every piece of screen state that the composables read: connection state, flow, error
     * message, torch state and detected barcode.
     */
    internal lateinit var barcodeScannerViewModel: BarcodeScannerViewModel

    /**
     * Built in onAttach so it already exists when the AndroidView factory asks for the CAMERA
     * permission.
     */
    private lateinit var permissionRequester: PermissionRequester

    companion object {

        /**
         * Length of a complete manual code; DigitInputLayout submits or clears once the four digit
         * fields add up to this many characters.
         */
        private const val DIGIT_CODE_SIZE = 4

        /**
         * Used as dp: the downward shift of the "turn on camera" text from the screen centre.
         */
        private const val TEXT_OFFSET = 150f

        /**
         * Side of the square scan target in dp, converted to px before the centred area is built.
         */
        private const val QR_CODE_RECT_WIDTH = 200

        internal const val QR_DETECTION_AREA_OFFSET = 1.5f

        /**
         * Converted to px once when the companion is initialised and used for every corner line.
         */
        private val STROKE_WIDTH = DimenUtils.getDp2px(3)

        internal const val RECTANGLE_ALPHA = 0.6f

        val TAG: String = BarcodeScannerFragment::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionRequester = PermissionRequester.build(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // On API 33 and above, the typed getParcelable is used; below it, the untyped call and a
        // safe cast are used. Missing arguments, a missing key or a value of another type all fall
        // back to DeviceType.NONE.
        val deviceType = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("key_device_type", DeviceType::class.java)
            } else {
                it.getParcelable<Parcelable>("key_device_type") as? DeviceType
            }
        } ?: DeviceType.NONE
        // Scoped to this fragment, so the same view model survives configuration changes; the
        // factory receives the application, the resolved device type and KartaCamManager.
        barcodeScannerViewModel = ViewModelProvider(this, BarcodeScannerViewModelFactory(requireActivity().application,
                                                                                         deviceType,
                                                                                         KartaCamManager)).get(
                BarcodeScannerViewModel::class.java)
        // The analyzer reports scan results straight into the view model through these two
        // callbacks.
        qrCodeAnalyzer = QrCodeAnalyzer(onScanSuccess = barcodeScannerViewModel.onScanSuccess,
                                        onScanFailed = barcodeScannerViewModel.onScanFailed)
        cameraTorchController = CameraTorchController(barcodeScannerViewModel)
    }

    /**
     * The whole UI is Compose content hosted in a ComposeView; no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { KartaCamConnectionView() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets a running analysis task finish but rejects new ones.
        cameraExecutor.shutdown()
    }

    /**
     * Runs asynchronously. The listener fires on the main executor once the camera provider is
     * ready, so the camera is not bound when this call returns.
     */
    internal fun startCamera(screenSize: Size, previewView: PreviewView, qrCodeRect: Rect) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy. The detection
            // area is set before the analyzer is attached, so the first analysed frame already
            // uses qrCodeRect.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetResolution(screenSize)
                .build()
                .apply { qrCodeAnalyzer.setDetectionArea(qrCodeRect) }
                .also { it.setAnalyzer(cameraExecutor, qrCodeAnalyzer) }
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Unbinding first keeps repeated calls from stacking use cases on the provider.
                // Binding to this fragment makes the camera follow the fragment's lifecycle.
                cameraProvider.unbindAll()
                val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
                cameraTorchController.setCamera(camera)
            } catch (e: Exception) {
                // On a binding failure, the stack trace is printed and the torch controller never
                // receives a camera.
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Root composable. Each remember keeps the view model's state object, and reading it through
     * `by` makes every change recompose this screen.
     */
    @Composable
    fun KartaCamConnectionView() {
        val connectionState by remember { barcodeScannerViewModel.connectionState }
        val errorMessage by remember { barcodeScannerViewModel.errorMessage }
        val connectionFlow by remember { barcodeScannerViewModel.connectionFlow }
        val torchEnabled by remember { barcodeScannerViewModel.torchEnabled }

        // Handle analyzer state
        handleAnalyzerState(connectionState)

        // Handle connection state changes for navigation
        if (connectionState == ConnectionState.CONNECTED) {
            // handleAnalyzerState above has already paused the analyzer for CONNECTED. This pops
            // back to the camera type selection screen and returns without drawing anything.
            popBackStack(R.id.cameraTypeSelectionFragment, CameraTypeSelectionFragment.TAG)
            return
        }

        // Camera screen background as preview
        Box(modifier = Modifier.fillMaxSize()) {
            // The screen size and target size are all in px, so the rect matches preview pixels.
            // Example: with 1080 × 2280 px and sizePx 600, the offset is (240, 840) and the area
            // is 600 × 600.
            val screenWidth = DimenUtils.getDp2px(LocalConfiguration.current.screenWidthDp)
            val screenHeight = DimenUtils.getDp2px(LocalConfiguration.current.screenHeightDp)

            val sizePx = DimenUtils.getDp2px(QR_CODE_RECT_WIDTH)
            val qrCodeArea = Rect(
                offset = Offset((screenWidth - sizePx) / 2, (screenHeight - sizePx) / 2),
                size = androidx.compose.ui.geometry.Size(sizePx, sizePx)
            )

            // The factory runs when the PreviewView is created. It asks for CAMERA and passes the
            // fragment, screen size, preview view and target area to
            // BarcodeScannerFragmentKartaCamConnectionViewClosure2x1x1 as the permission callback.
            AndroidView(
                factory = { ctx ->
                    PreviewView(ctx).also { previewView ->
                        permissionRequester.requestPermission(
                            Manifest.permission.CAMERA,
                            BarcodeScannerFragmentKartaCamConnectionViewClosure2x1x1(this@BarcodeScannerFragment,
                                                                                     screenWidth,
                                                                                     screenHeight,
                                                                                     previewView,
                                                                                     qrCodeArea)
                        )
                    }
                },
                modifier = Modifier.fillMaxSize()
            )

            // The flow picks the overlay. Any flow other than these two shows only the preview and
            // the toolbar.
            when (connectionFlow) {
                ConnectionFlow.BARCODE_SCANNING -> BarcodeScannerView(connectionState, qrCodeArea)
                ConnectionFlow.DIGIT_INPUT -> DigitInputLayout(
                    infoText = getInfoText(connectionState, errorMessage),
                    connectionState = connectionState,
                    onCodeComplete = { code -> barcodeScannerViewModel.connectToDeviceWithCode(code) }
                )
                else -> {}
            }

            // The torch icon shows the "off" drawable while the torch is on; tapping it asks the
            // controller for the opposite of the current torch state.
            ComposeCommon.KVToolbarCompose(
                iconResId = R.drawable.vector_back_black,
                titleId = R.string.scan_qr,
                backgroundColor = Color.Transparent,
                titleColor = ColorText.INVERSE.value,
                iconTint = ColorText.INVERSE.value,
                itemsRight = arrayListOf(
                    ComposeCommon.KVToolbarItemIcon(
                        iconResId = if (torchEnabled) R.drawable.ic_karta_light_off else R.drawable.ic_karta_light_on,
                        height = 16.dp,
                        width = 16.dp,
                        tint = ColorSymbols.INVERSE.value,
                        onClick = { cameraTorchController.enableTorch(!torchEnabled) }
                    )
                ),
                onBackClick = {
                    if (connectionFlow == ConnectionFlow.DIGIT_INPUT) {
                        // In digit entry, back returns to scanning instead of leaving the screen.
                        barcodeScannerViewModel.updateConnectionFlow(ConnectionFlow.BARCODE_SCANNING)
                    } else {
                        navigateBack()
                    }
                }
            )
        }
    }

    /**
     * Maps the state to the line shown above the digit fields. FAILED shows the error message, or
     * an empty string if it is null; states not listed show nothing.
     */
    private fun getInfoText(connectionState: ConnectionState, errorMessage: String?): String {
        return when (connectionState) {
            ConnectionState.SCANNING -> getString(R.string.code_verifying)
            ConnectionState.CONNECTING -> getString(R.string.connecting_camera)
            ConnectionState.CONNECTED -> getString(R.string.connected)
            ConnectionState.FAILED -> errorMessage ?: ""
            else -> ""
        }
    }

    /**
     * Calls handleAnalyzerState again, so the analyzer state is also reapplied whenever this view
     * recomposes. The detected barcode is passed to the overlay drawing.
     */
    @Composable
    fun BarcodeScannerView(connectionState: ConnectionState, qrCodeArea: Rect) {
        handleAnalyzerState(connectionState)
        val detectedBarcode by remember { barcodeScannerViewModel.detectedBarcode }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            QrCodePreviewOverlay(connectionState, qrCodeArea, detectedBarcode)
            ScanningInfo(connectionState)
        }
    }

    /**
     * Runs during composition, so it is re-evaluated on each recomposition of its callers. Digit
     * entry always pauses scanning. While a code is being verified, connecting or connected, the
     * analyzer is paused so no second scan is reported. FAILED and DISCONNECTED resume it so the
     * user can scan again.
     */
    private fun handleAnalyzerState(connectionState: ConnectionState) {
        if (barcodeScannerViewModel.connectionFlow.value == ConnectionFlow.DIGIT_INPUT) {
            qrCodeAnalyzer.pauseAnalyzer()
            return
        }

        when (connectionState) {
            ConnectionState.SCANNING, ConnectionState.CONNECTING, ConnectionState.CONNECTED -> qrCodeAnalyzer.pauseAnalyzer()
            ConnectionState.FAILED, ConnectionState.DISCONNECTED -> qrCodeAnalyzer.resumeAnalyzer()
            else -> {}
        }
    }

    @Composable
    private fun ScanningInfo(state: ConnectionState) {
        // The banner and link appear for DISCONNECTED or FAILED; every other state shows the
        // progress spinner.
        if (state.isDisconnectedOrFailed()) {
            DisconnectedLayout(state)
        } else {
            ConnectingLayout()
        }
    }

    @Composable
    private fun ConnectingLayout() {
        // Spinner and "please wait" text, centred on the preview.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(90.dp)
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.default_purple),
                    strokeWidth = 8.dp
                )
                Text(
                    text = stringResource(R.string.please_wait_connecting),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 60.dp),
                    color = ColorText.INVERSE.value,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }

    @Composable
    private fun DisconnectedLayout(state: ConnectionState) {
        val errorMessage by remember { barcodeScannerViewModel.errorMessage }
        // The banner can be dismissed only if there is a non-empty error, the state is
        // disconnected or failed, and the view model reports no KC2 scan. An empty message still
        // shows the column, with a non-dismissible banner.
        val showDismiss = !errorMessage.isNullOrEmpty() && state.isDisconnectedOrFailed()
        val bannerDismissible = showDismiss && !barcodeScannerViewModel.isKC2Scanned()
        // A null error message renders nothing here, including the nearby-devices link.
        errorMessage?.let { message ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 64.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(top = 14.dp))
                ComposeCommon.NonDismissibleBannerView(
                    showDismiss = bannerDismissible,
                    bannerText = message
                )
                // The weighted spacer pushes the link to the bottom, 24 dp above the edge.
                Spacer(modifier = Modifier.weight(1f))
                val text = stringResource(R.string.select_camera_id)
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Opens the nearby-device list, passing the bundle built from
                            // useFragmentManager.
                            openScreen(
                                R.id.scanNearbyDevicesFragment,
                                ScanNearbyDevicesFragment(),
                                ScanNearbyDevicesFragment.TAG,
                                getUseKeyManagerBundle(useFragmentManager)
                            )
                        },
                    color = ColorText.LINK.value,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    @Composable
    private fun BoxScope.QrCodePreviewOverlay(state: ConnectionState, rect: Rect, barcode: Barcode?) {
        // The canvas draws through BarcodeScannerFragmentQrCodePreviewOverlayClosure, which is
        // given the state, the target rect and this fragment. The prompt text is added only for
        // DISCONNECTED.
        Canvas(modifier = Modifier.fillMaxSize(),
               onDraw = BarcodeScannerFragmentQrCodePreviewOverlayClosure(state, rect, this@BarcodeScannerFragment))
        if (state == ConnectionState.DISCONNECTED) {
            Text(
                stringResource(R.string.turn_on_camera),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .align(Alignment.Center)
                    .offset(y = TEXT_OFFSET.dp),
                color = ColorText.INVERSE.value,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = MaterialTheme.typography.h5
            )
        }
    }

    /**
     * Draws the four corner L-shapes around the given rect.
     */
    internal fun DrawScope.drawCornerLines(qrCodeRect: Rect) {
        // Each arm is a tenth of the rect width; for a 600 px rect, every L is two 60 px lines
        // from the corner inward. Bottom and right arms subtract len so they stay inside the rect.
        val len = qrCodeRect.width / 10f
        // Top-Left
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.left, qrCodeRect.top),
                 end = Offset(qrCodeRect.left + len, qrCodeRect.top),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.left, qrCodeRect.top),
                 end = Offset(qrCodeRect.left, qrCodeRect.top + len),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        // Top-Right
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.right, qrCodeRect.top),
                 end = Offset(qrCodeRect.right - len, qrCodeRect.top),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.right, qrCodeRect.top),
                 end = Offset(qrCodeRect.right, qrCodeRect.top + len),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        // Bottom-Left
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.left, qrCodeRect.bottom),
                 end = Offset(qrCodeRect.left + len, qrCodeRect.bottom),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.left, qrCodeRect.bottom),
                 end = Offset(qrCodeRect.left, qrCodeRect.bottom - len),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        // Bottom-Right
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.right, qrCodeRect.bottom),
                 end = Offset(qrCodeRect.right - len, qrCodeRect.bottom),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
        drawLine(ColorBackground.SECONDARY.value,
                 start = Offset(qrCodeRect.right, qrCodeRect.bottom),
                 end = Offset(qrCodeRect.right, qrCodeRect.bottom - len),
                 strokeWidth = STROKE_WIDTH, cap = StrokeCap.Round)
    }

    /**
     * Composable for manual code input. Keeps one [MutableState] and one [FocusRequester]
     * per digit field and submits the code once all digits are entered.
     */
    @Composable
    fun DigitInputLayout(infoText: String, connectionState: ConnectionState, onCodeComplete: (String) -> Unit) {
        // Each digit is remembered separately, so the typed code survives recomposition but not
        // leaving the composition.
        val digit1 = remember { mutableStateOf("") }
        val digit2 = remember { mutableStateOf("") }
        val digit3 = remember { mutableStateOf("") }
        val digit4 = remember { mutableStateOf("") }

        val fr1 = remember { FocusRequester() }
        val fr2 = remember { FocusRequester() }
        val fr3 = remember { FocusRequester() }
        val fr4 = remember { FocusRequester() }

        // Code entered so far, shared with the surface content
        val fullCode = AtomicReference<String?>(digit1.value + digit2.value + digit3.value + digit4.value)
        // Auto-submit and auto-clear
        if (fullCode.get()!!.length == DIGIT_CODE_SIZE) {
            if (connectionState == ConnectionState.DISCONNECTED) {
                onCodeComplete(fullCode.get()!!)
            } else if (connectionState == ConnectionState.FAILED) {
                digit1.value = ""
                digit2.value = ""
                digit3.value = ""
                digit4.value = ""
                fullCode.set("")
                fr1.requestFocus()
            }
        } else if (fullCode.get()!!.isNotEmpty() && connectionState == ConnectionState.FAILED) {
            // Any partial code typed after a failure moves the state back to DISCONNECTED, which
            // re-enables auto-submit for the next full code.
            barcodeScannerViewModel.updateConnectionState(ConnectionState.DISCONNECTED)
        }
        // White rounded sheet starting 131 dp from the top. Its content closure receives every
        // digit state and focus requester, plus the state and info text.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 131.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White,
            content = { BarcodeScannerFragmentDigitInputLayoutClosure(fr1, connectionState, infoText, this, digit1, fullCode,
                                                                    fr2, digit2, fr3, digit3, fr4, digit4)() }
        )
    }

    /**
     * A single-character text field backed by its own [MutableState].
     *
     * @param digit the [MutableState] that stores this field's single character.
     * @param focusRequester the [FocusRequester] used by the parent to focus this field.
     * @param onBackspace callback used when a key event is handled for this field.
     * @param onNext callback used to move on to the next field.
     */
    @Composable
    fun SingleDigitTextField(digit: MutableState<String>, enabled: Boolean, focusRequester: FocusRequester, onBackspace: () -> Unit, onNext: () -> Unit) {
        // Each change goes through BarcodeScannerFragmentSingleDigitTextFieldClosure3, which is
        // given enabled, this fragment, the digit state and onNext. The key and IME handlers are
        // remembered, keyed on their inputs, so they are rebuilt only when the digit, onBackspace
        // or onNext change.
        val shape = RoundedCornerShape(8.dp)
        OutlinedTextField(
            value = digit.value,
            onValueChange = BarcodeScannerFragmentSingleDigitTextFieldClosure3(enabled, this, digit, onNext),
            modifier = Modifier
                .size(70.dp) // size of the text field
                .focusRequester(focusRequester)
                .onKeyEvent(remember(digit, onBackspace) {
                    BarcodeScannerFragmentSingleDigitTextFieldClosure1x1(digit, onBackspace)
                }),
            singleLine = true,
            maxLines = 1,
            textStyle = LocalTextStyle.current.copy(color = ColorText.POSITIVE.value, fontSize = 32.sp, fontWeight = FontWeight.SemiBold,
                                                    textAlign = TextAlign.Center, lineHeight = 32.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = remember(onNext) {
                // The keyboard's Next action is routed through onNext, matching ImeAction.Next
                // above.
                BarcodeScannerFragmentSingleDigitTextFieldClosure2x1(onNext)
            }),
            shape = shape,
            colors = TextFieldDefaults.outlinedTextFieldColors(cursorColor = Color.Transparent)
        )
    }

    /**
     * Returns the last digit character of this string, or an empty string if it is null, empty or has no digit.
     */
    internal fun String?.getLastDigit(): String {
        // The regex check guarantees that `last` finds a digit; without it, `last` would throw
        // NoSuchElementException. Example: "12a" returns "2", "ab" returns "", and null returns
        // "".
        if (isNullOrEmpty() || !Regex("\\d").containsMatchIn(this)) return ""
        return this.last { it.isDigit() }.toString()
    }
}
