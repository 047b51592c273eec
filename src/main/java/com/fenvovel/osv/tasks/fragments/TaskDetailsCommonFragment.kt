/*
 * Builds the shared task details screen for a task id taken from the fragment arguments. onCreate
 * reads the id and the back destination and gets a TaskDetailsViewModel from a factory, and
 * onCreateView hosts the Compose layout. onViewCreated wires the retry, re-login and give-up
 * observers and starts the first fetch. The layout reads the view model's task, error and loader
 * values and lays out the map, the info rows, the subclass footer and buttons, and the history.
 * The map view follows the view lifecycle through an observer and is torn down when it leaves
 * composition.
 */
package com.fenvovel.osv.tasks.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.MapView
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.map.render.MapRender
import com.fenvovel.osv.map.render.model.RenderTask
import com.fenvovel.osv.map.render.template.MapRenderTemplateIdentifier
import com.fenvovel.osv.tasks.model.OperationLog
import com.fenvovel.osv.tasks.utils.getTargetUkmAsDouble
import com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel
import com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModelFactory
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.FormatUtils
import com.fenvovel.osv.utils.isPartner
import com.fenvovel.osv.utils.showSessionExpiredDialog
import java.text.DateFormat
import java.util.Date

/**
 * Base of the task details screens that the task container opens for each task status. It loads
 * the task, shows its grid on a map, its payment, target and coverage, its status footer, the
 * action buttons of the status, and its history. Subclasses give the footer and the buttons.
 */
abstract class TaskDetailsCommonFragment : KVBaseFragment() {

    /**
     * Set in onCreate; since it is lateinit, any use before that throws.
     */
    protected lateinit var taskDetailsViewModel: TaskDetailsViewModel

    /**
     * The id of the task shown, from the arguments.
     */
    var taskId: String? = null

    /**
     * The screen the back press returns to, from the arguments; 0 returns to the previous screen.
     */
    protected var backDestination: Int = 0

    /**
     * The retry dialog currently shown, kept so that a new retry request can dismiss it before
     * showing another.
     */
    private var retryDialog: KVDialog? = null

    /**
     * @return the status footer of the task, null for none.
     */
    abstract fun getFooterSettings(renderTask: RenderTask?): FooterSettings?

    /**
     * @return the action buttons of the task, null for none.
     */
    abstract fun getButtonsSettings(renderTask: RenderTask): List<ButtonSettings>?

    /**
     * Called when the task's map has drawn the task.
     */
    open fun handleRenderingMapFinished(context: Context, mapboxMap: GrabMap) {}

    /**
     * There is no shared toolbar; the Compose layout draws its own in TaskDetailsToolbar.
     */
    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskId = arguments?.getString(TaskContainer.KEY_TASK_ID)
        // getInt gives 0 for a missing key, so the elvis only covers absent arguments; 0 makes
        // goBack do a plain pop.
        backDestination = arguments?.getInt(TaskContainer.KEY_BACK_DESTINATION) ?: 0
        val context = requireContext()
        val factory = TaskDetailsViewModelFactory(
            Injection.provideTaskDetailsUseCase(
                Injection.provideTasksApi(true, Injection.provideApplicationPreferences(context)),
                Injection.provideKVDatabase(context).taskDao()
            ),
            taskId ?: "",
            Injection.provideGenericJarvisApiErrorHandler(context)
        )
        // The provider keeps one view model per fragment, so the factory runs only when none is
        // stored yet; after a configuration change the stored model, with its task id and loaded
        // task, is reused.
        taskDetailsViewModel = ViewModelProvider(this, factory).get(TaskDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // All content of the view comes from TaskDetailsLayout.
        return ComposeView(requireContext()).apply {
            setContent {
                TaskDetailsLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with each new view.
        taskDetailsViewModel.retryAction.observe(viewLifecycleOwner) { retry ->
            retry?.let { showRetryDialog(it) }
        }
        taskDetailsViewModel.shouldReLogin.observe(viewLifecycleOwner) { shouldReLogin ->
            if (shouldReLogin == true) {
                // Only a true value shows the session expired dialog; null and false are ignored.
                showSessionExpiredDialog(findNavController(), requireContext())
            }
        }
        (this as? TaskDetailsInProgressFragment)?.let { fragment ->
            taskDetailsViewModel.isGiveUpTaskSuccess().observe(viewLifecycleOwner) { success ->
                success?.let { GiveUpTaskResultAction(fragment).invoke(it) }
            }
        }
        // The view model outlives the view, so when the screen returns from the back stack with a
        // task already loaded, no new fetch is made.
        if (taskDetailsViewModel.renderTask.value == null) {
            taskDetailsViewModel.fetchTaskDetails()
        }
    }

    /**
     * Returns to the screen the task was opened from, past the task container.
     */
    override fun handleBackPressed(): Boolean {
        goBack()
        // The back press is reported as consumed, so nothing else handles it.
        return true
    }

    internal fun goBack() {
        val navController = findNavController()
        // popBackStack(id, false) pops down to the given screen and keeps it, and returns false
        // when that screen is not on the stack. In that case, or when no destination was given,
        // only the top screen is popped. For example, when the task was opened from the tasks list
        // with tasksFragment as the destination, every screen above the list is removed and the
        // list stays.
        if (backDestination == 0 || !navController.popBackStack(backDestination, false)) {
            navController.popBackStack()
        }
    }

    /**
     * Opens the recording screen for the task with the given dashcam type.
     */
    protected fun goToRecordingScreen(cameraType: DeviceType) {
        // The recording activity is named by its class string, and it gets the enum name of the
        // device type and the task id as extras.
        val intent = Intent().setClassName(requireContext(), RECORDING_ACTIVITY)
            .putExtra(KEY_RECORDING_DEVICE_TYPE, cameraType.name)
            .putExtra(KEY_RECORDING_TASK_ID, taskId)
        startActivity(intent)
    }

    private fun showRetryDialog(retry: () -> Unit) {
        // This keeps at most one retry dialog from this fragment on screen.
        retryDialog?.dismiss()
        retryDialog = KVDialog.Builder(requireContext())
            .setTitleResId(R.string.oops)
            .setInfoResId(R.string.something_wrong_try_again)
            .setPositiveButton(R.string.dialog_try_again, RetryDialogAction { dialog ->
                dialog.dismiss()
                // The dialog is closed before the retry runs.
                retry()
            })
            .setNegativeButton(R.string.cancel_label) { dialog -> dialog.dismiss() }
            .setIconLayoutVisibility(false)
            .build()
        // The action is cleared once the dialog is built, so a later observer, such as the one
        // added with a recreated view, is not handed the same action and does not show the dialog
        // again.
        taskDetailsViewModel.clearRetryAction()
        retryDialog?.show()
    }

    @Composable
    fun TaskDetailsLayout() {
        val renderTask = taskDetailsViewModel.renderTask.value
        // Surface stacks its children, so the progress bar drawn after the column covers it while
        // the loader flag is set.
        Surface(modifier = Modifier.fillMaxSize(), color = ColorBackground.PRIMARY.value) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The title stays empty until a task is loaded.
                TaskDetailsToolbar(renderTask?.onlineData?.title ?: "")
                // The error layout takes priority: while its flag is set, the task content is not
                // drawn even if a task is loaded. With no task and no error, only the toolbar
                // shows.
                if (taskDetailsViewModel.isErrorLayoutVisible.value) {
                    ComposeCommon.ErrorLayout(
                        titleRes = R.string.something_went_wrong,
                        descriptionRes = R.string.something_went_wrong_description,
                        btnTxtRes = R.string.dialog_try_again
                    ) {
                        // Retrying from the error layout repeats the same fetch as the first load.
                        taskDetailsViewModel.fetchTaskDetails()
                    }
                } else if (renderTask != null) {
                    TaskDetailsContent(renderTask)
                }
            }
            CircularIndeterminateProgressBar(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterVertically,
                isVisible = taskDetailsViewModel.isLoaderVisible.value,
                backgroundColor = ColorBackground.PRIMARY.value
            )
        }
    }

    @Composable
    fun TaskDetailsToolbar(title: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon uses goBack, the same path as the system back press.
            Image(
                painter = painterResource(R.drawable.ic_task_details_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { goBack() }
            )
            // A long title stays on one line and ends in an ellipsis.
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp),
                color = ColorText.PRIMARY.value,
                style = MaterialTheme.typography.h6,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    @Composable
    fun TaskDetailsContent(renderTask: RenderTask) {
        // Footer and buttons are asked from the subclass on each composition, so they follow the
        // current task.
        val footer = getFooterSettings(renderTask)
        val buttons = getButtonsSettings(renderTask) ?: emptyList()
        // A null history is treated as empty.
        val operationLogs = renderTask.onlineData.operationLogs ?: emptyList()
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            // The rows are, in order: the map, the info, the optional footer, the buttons, then
            // the history title and its entries.
            item {
                TaskMap(renderTask)
            }
            item {
                TaskInfo(renderTask)
            }
            footer?.let {
                item {
                    TaskFooter(it)
                }
            }
            items(buttons) { button ->
                TaskButton(button)
            }
            // The history title is added only when there is at least one entry.
            if (operationLogs.isNotEmpty()) {
                item {
                    TaskDetailsHistoryTitle()
                }
                items(operationLogs) { log ->
                    OperationLogItem(log)
                }
            }
        }
    }

    /**
     * The task's grid and planned roads on a map. Once they are drawn the subclass is told through
     * [handleRenderingMapFinished].
     */
    @Composable
    fun TaskMap(renderTask: RenderTask) {
        val lifecycle = viewLifecycleOwner.lifecycle
        // A one-slot array, remembered across recompositions, lets the lifecycle observer and
        // onDispose reach the MapView that the AndroidView factory creates.
        val mapViewHolder = remember { arrayOfNulls<MapView>(1) }
        // The effect is keyed on the view lifecycle, so the observer is registered again if that
        // lifecycle object changes.
        DisposableEffect(lifecycle) {
            // Forwards start, resume, pause and stop of the view lifecycle to the map view; events
            // that arrive before the map view exists are dropped.
            val observer = LifecycleEventObserver { _, event ->
                val mapView = mapViewHolder[0] ?: return@LifecycleEventObserver
                when (event) {
                    Lifecycle.Event.ON_START -> mapView.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    Lifecycle.Event.ON_STOP -> mapView.onStop()
                    else -> {}
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                // The observer is removed first, so the map view gets no further events from it.
                lifecycle.removeObserver(observer)
                mapViewHolder[0]?.let { mapView ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause()
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
                    mapView.onDestroy()
                }
                // Clearing the slot stops the destroyed map view from being reached again.
                mapViewHolder[0] = null
            }
        }
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .padding(vertical = 8.dp),
            factory = { context ->
                MapView(context).apply {
                    // The map view is created with no saved state and stored in the slot before
                    // the async map request.
                    onCreate(null)
                    mapViewHolder[0] = this
                    getMapAsync { map ->
                        val userRepository = Injection.provideUserRepository(context)
                        // The style URL comes from the endpoint set, chosen by whether the user is
                        // a partner.
                        val factoryServerEndpointUrl = Injection.provideNetworkFactoryUrl(isPartner(userRepository))
                        map.setStyle(factoryServerEndpointUrl.grabMapsStyle) {
                            // The style loads asynchronously; if the fragment was detached in the
                            // meantime, nothing is drawn, which also keeps requireContext below
                            // from throwing.
                            if (!isAdded) return@setStyle
                            val mapRender = MapRender(context, map, factoryServerEndpointUrl, Injection.provideCurrencyUtil())
                            // The grid template is set first. Then the single task is added, and
                            // its coverage is drawn from both the server's road coverage and the
                            // local coverage data.
                            mapRender.render(MapRenderTemplateIdentifier.GRID)
                            mapRender.updateTasks(listOf(renderTask.parceledData))
                            mapRender.initSegmentCoverage(renderTask.parceledData.roadCoverage, renderTask.taskLocalData.roadCoverage, renderTask.taskLocalData.localCoverageUnmatched, true)
                            // The subclass hook runs only after all of the drawing above is done.
                            handleRenderingMapFinished(requireContext(), map)
                        }
                    }
                }
            }
        )
    }

    @Composable
    fun TaskInfo(renderTask: RenderTask) {
        val onlineData = renderTask.onlineData
        // The shared helper derives the target km from the task's road coverage, ukm and auto
        // target.
        val targetUkm = getTargetUkmAsDouble(renderTask.parceledData.roadCoverage, onlineData.ukm, onlineData.autoTargetUkm)
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            // The currency follows the formatted amount with no space between them.
            InfoRow(stringResource(R.string.task_details_payment), "${FormatUtils.formatDecimalNoTrail(renderTask.parceledData.amount)}${renderTask.parceledData.currency}")
            InfoRow(stringResource(R.string.task_details_target), "${FormatUtils.formatDoubleDecimal(targetUkm)}km")
            InfoRow(stringResource(R.string.task_details_covered), "${FormatUtils.formatDoubleDecimal(onlineData.coveredUkm)}km")
            // toLong drops any fraction, so the counts print as whole numbers; for example, 12
            // good photos out of 15 shows as 12/15.
            InfoRow(stringResource(R.string.task_details_photos), "${onlineData.goodPhotoCount.toLong()}/${onlineData.totalPhotoCount.toLong()}")
        }
    }

    @Composable
    fun InfoRow(title: String, value: String) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)) {
            Text(text = title, color = ColorText.SECONDARY.value, style = MaterialTheme.typography.body2)
            // The weighted spacer pushes the value to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = value, color = ColorText.PRIMARY.value, style = MaterialTheme.typography.body2, fontWeight = FontWeight.SemiBold)
        }
    }

    @Composable
    fun TaskFooter(footerSettings: FooterSettings) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)) {
            Text(
                text = stringResource(footerSettings.statusTextId),
                color = footerSettings.statusTextColor,
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(footerSettings.descriptionTextId),
                modifier = Modifier.padding(top = 4.dp),
                color = ColorText.SECONDARY.value,
                style = MaterialTheme.typography.body2
            )
            // A footer button is drawn with the same composable as the action buttons.
            footerSettings.button?.let { TaskButton(it) }
        }
    }

    @Composable
    fun TaskButton(buttonSettings: ButtonSettings) {
        // A tap runs the callback from the settings directly.
        Button(
            onClick = buttonSettings.callback,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonSettings.backgroundColor)
        ) {
            Text(text = stringResource(buttonSettings.titleId), color = buttonSettings.textColor, style = MaterialTheme.typography.body1)
        }
    }

    @Composable
    fun OperationLogItem(operationLog: OperationLog) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An 8dp box with a 4dp corner radius forms a round dot before each entry.
                Box(modifier = Modifier
                    .size(8.dp)
                    .background(ColorSymbols.SECONDARY.value, RoundedCornerShape(4.dp)))
                Text(
                    text = operationLog.action,
                    modifier = Modifier.padding(start = 8.dp),
                    color = ColorText.PRIMARY.value,
                    style = MaterialTheme.typography.body2,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.weight(1f))
                // updatedAt is read as epoch milliseconds and formatted in the device's default
                // locale and time zone, with a medium date and a short time.
                Text(
                    text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(operationLog.updatedAt)),
                    color = ColorText.SECONDARY.value,
                    style = MaterialTheme.typography.caption
                )
            }
            // The user name line is left out when the name is null.
            operationLog.userName?.let {
                Text(text = it, modifier = Modifier.padding(start = 16.dp), color = ColorText.SECONDARY.value, style = MaterialTheme.typography.caption)
            }
            // A note that is null, empty or only whitespace is not shown.
            operationLog.note?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, modifier = Modifier.padding(start = 16.dp, top = 2.dp), color = ColorText.PRIMARY.value, style = MaterialTheme.typography.body2)
            }
        }
    }

    /**
     * goToRecordingScreen passes this class name and these keys to the recording activity.
     */
    companion object {
        /**
         * The recording screen, opened for a task's collection.
         */
        const val RECORDING_ACTIVITY = "com.fenvovel.osv.obd.RecordingActivity"

        /**
         * Extra of the recording screen: the name of the [DeviceType] to record with.
         */
        const val KEY_RECORDING_DEVICE_TYPE = "key_recording_device_type"

        /**
         * Extra of the recording screen: the id of the task to collect.
         */
        const val KEY_RECORDING_TASK_ID = "key_recording_task_id"
    }
}
