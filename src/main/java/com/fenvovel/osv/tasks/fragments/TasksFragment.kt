/*
 * Shows the user's assigned tasks as a Compose screen hosted in a fragment, with one swipeable
 * pager page for each task status. onAttach builds the TasksViewModel from injected data sources
 * and routes upload job errors to a default error display. onViewCreated starts the first fetch.
 * TabLayout reads the view model's state holders and shows a loader, an error layout, or the
 * toolbar, tabs and pager. Page content passes down through TabsContent, TabContentScreen,
 * TaskItem and the thumbnail and info views, and the upload banner and upload state reach only the
 * in-progress page.
 */
package com.fenvovel.osv.tasks.fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.fenvovel.osv.R
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.kartacam.KartaCamUtils
import com.fenvovel.osv.obd.provideCoverageLocalDataSource
import com.fenvovel.osv.tasks.utils.TaskStatus
import com.fenvovel.osv.tasks.utils.getTaskThumbnailFile
import com.fenvovel.osv.tasks.utils.isCoveragePercentageMet
import com.fenvovel.osv.tasks.viewmodels.TaskData
import com.fenvovel.osv.tasks.viewmodels.TasksViewModel
import com.fenvovel.osv.tasks.viewmodels.UploadItemState
import com.fenvovel.osv.tasks.viewmodels.UploadState
import com.fenvovel.osv.tasks.viewmodels.UploadStateData
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.FormatUtils
import com.fenvovel.osv.utils.showSessionExpiredDialog
import kotlinx.coroutines.launch

/**
 * Hosts the task list screen. tasksViewModel is assigned in onAttach, and the view and every
 * composable read it, so nothing here may run before the fragment is attached.
 */
class TasksFragment : KVBaseFragment() {
    /**
     * Loaded in onAttach and passed to the tasks API provider.
     */
    private lateinit var appPrefs: ApplicationPreferences
    /**
     * Public lateinit field. Reading it before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tasksViewModel: TasksViewModel

    override fun handleBackPressed(): Boolean {
        return false
    }


    /**
     * Builds the whole dependency graph for the view model. The database and context-based sources
     * come from requireContext(), which is valid here because super.onAttach has already run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appPrefs = Injection.provideApplicationPreferences(requireContext())
        val kvDatabase = Injection.provideKVDatabase(requireContext())
        val tasksApi = Injection.provideTasksApi(true, appPrefs)
        // ViewModelProvider uses this fragment as the store owner. The factory is therefore only
        // used when the store holds no TasksViewModel yet, and later calls return the existing
        // instance with its state.
        tasksViewModel = ViewModelProvider(
            this,
            Injection.provideTasksViewModelFactory(
                fetchAssignedTasksUseCase = Injection.provideFetchAssignedTasksUseCase(tasksApi),
                fetchTaskDetailsUseCase =
                Injection.provideTaskDetailsUseCase(
                    tasksApi,
                    kvDatabase.taskDao()
                ), currencyUtil = Injection.provideCurrencyUtil(),
                errorHandler = Injection.provideGenericJarvisApiErrorHandler(requireContext()),
                taskLocalDataSource = Injection.provideTaskLocalDataSource(kvDatabase.taskDao()),
                coverageLocalDataSource = Injection.provideCoverageLocalDataSource(
                    kvDatabase.coverageDao(),
                    kvDatabase.segmentDao()
                ),
                sequenceLocalDataSource = Injection.provideSequenceLocalDataSource(
                    requireContext(),
                    scoresLocalDataSource = Injection.provideScoreLocalDataSource(requireContext()),
                    Injection.provideLocationLocalDataSource(requireContext())
                ),
                locationLocalDataSource = Injection.provideLocationLocalDataSource(requireContext())
            )
        )
            .get(TasksViewModel::class.java)

        // Observed with the fragment itself as lifecycle owner, not the view lifecycle, so errors
        // are delivered while the fragment is started, even between view recreations. A null value
        // is ignored.
        tasksViewModel.uploadJobError.observe(this) {
            it?.let {
                // with(KartaCamUtils) brings showDefaultError into scope as an extension on the
                // pair's first element. The second element is passed through as its extra
                // argument.
                with(KartaCamUtils) { it.first.showDefaultError(requireContext(), resources, it.second) }
            }
        }
    }

    /**
     * The view is a ComposeView whose whole content is TabLayout, so the layout comes from Compose
     * and not from an inflated layout file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TabLayout()
            }
        }
    }

    /**
     * The fetch runs each time the view is created, so tasks are reloaded whenever the fragment
     * returns from the back stack with a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tasksViewModel.fetchAssignedTasks(requireContext())
    }

    /**
     * No toolbar settings are supplied. The screen draws its own toolbar inside TabLayout through
     * KVToolbarCompose.
     */
    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? {
        return null
    }

    /**
     * The remember blocks keep the same holder references across recompositions, and each .value
     * is read during composition. The branches pick the screen: loader on top, then the error
     * layout, then the toolbar with tabs and pager. The progress bar is composed in every branch
     * and its visibility follows the loader flag.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun TabLayout() {
        val tasksVisibility = remember {
            tasksViewModel.shouldReLogin
        }
        val taskState = remember {
            tasksViewModel.assignedTasks

        }
        val isLoaderVisible = remember {
            tasksViewModel.isLoaderVisible

        }
        val isErrorLayoutVisible = remember {
            tasksViewModel.isErrorLayoutVisible
        }
        val paidAmountState =
            remember {
                tasksViewModel.paidAmount
            }
        val pendingAmountState =
            remember {
                tasksViewModel.pendingAmount
            }
        val uploadStateData =
            remember {
                tasksViewModel.uploadState
            }
        val submitResultState =
            remember {
                tasksViewModel.submitSuccessCount
            }
        val context = LocalContext.current

        // The effect is keyed on the submit count, so it restarts only when the count changes. For
        // example, going from 0 to 3 shows the plural message for 3. A second submit that also
        // yields 3 shows no toast, because the key stays the same. Zero or negative counts show
        // nothing.
        LaunchedEffect(key1 = submitResultState.value) {
            val result = submitResultState.value
            if (result > 0) Toast.makeText(
                context,
                context.resources.getQuantityString(
                    R.plurals.submission_success_msg,
                    result,
                    result,
                ), Toast.LENGTH_SHORT
            ).show()
        }

        // When the view model raises the re-login flag, the session expired dialog is opened with
        // this fragment's NavController.
        if (tasksVisibility.value) {
            showSessionExpiredDialog(findNavController(), context)
        }

        // Page 0 is the in-progress page. The pager state is read by the toolbar, the tab
        // highlight and the pager itself, so the toolbar's submit action follows swipes.
        val pagerState = rememberPagerState(0)

        // While the loader flag is set, neither the error layout nor the content is composed, so
        // only the progress bar shows.
        if (isLoaderVisible.value.not()) {
            if (isErrorLayoutVisible.value) {
                ComposeCommon.ErrorLayout(
                    titleRes = R.string.something_went_wrong,
                    descriptionRes = R.string.something_went_wrong_description,
                    btnTxtRes = R.string.dialog_try_again
                ) {
                    // Retrying runs the same fetch as onViewCreated.
                    tasksViewModel.fetchAssignedTasks(requireContext())
                }
            } else {
                Column(
                    modifier = Modifier.background(Color.White)
                ) {
                    // A missing IN_PROGRESS entry yields an empty list, so both counts below
                    // become zero and no submit action is offered.
                    val assignedTasksVal = taskState.value[TaskStatus.IN_PROGRESS]?.values?.toList() ?: emptyList()
                    // ids of in-progress tasks whose coverage is enough to be submitted
                    val eligibleSubmitTasks = assignedTasksVal.filter { taskData ->
                        val autoTargetUkm = taskData.task.autoTargetUkm ?: taskData.task.ukm ?: 0.0
                        // The target length falls back from autoTargetUkm to ukm to 0.0, and the
                        // result is checked against the task's own minCoverage.
                        isCoveragePercentageMet(coveredUkm = taskData.coveredUkm, taskId = taskData.task.id, targetLength = autoTargetUkm, minCoverage = taskData.task.minCoverage)
                    }.map { it.task.id }
                    // The submit action appears only on page 0 and only when at least one task
                    // qualifies. With 2 eligible tasks out of 5 in progress, the text is built
                    // from 2 and 5. The click sends the id list captured during this composition.
                    ComposeCommon.KVToolbarCompose(
                        titleId = R.string.task,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        itemsRight = if (pagerState.currentPage == 0 && eligibleSubmitTasks.isNotEmpty()) listOf(
                            ComposeCommon.KVToolbarItemText(
                                text = stringResource(R.string.submit_tasks_count, eligibleSubmitTasks.size, assignedTasksVal.size),
                                color = ColorText.LINK.value,
                                onClick = {
                                    tasksViewModel.submitAllEligibleTasks(context, eligibleSubmitTasks)
                                },
                                null
                            )
                        ) else emptyList()
                    )
                    // Each tab's index is used as its pager page, so the tab order and
                    // TabsContent's page mapping must stay in step.
                    Tabs(pagerState)
                    // isLoading is passed as false, so an empty page always shows the empty-task
                    // layout and never a blank list.
                    TabsContent(pagerState, taskState.value, paidAmountState.value, pendingAmountState.value, false,uploadStateData.value)
                }
            }
        }
        // Composed after the content so it draws on top when visible. It fills the screen and
        // centers the indicator.
        CircularIndeterminateProgressBar(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            isVisible = isLoaderVisible.value,
            backgroundColor = ColorBackground.PRIMARY.value
        )
    }

    /**
     * Creates one tab for every TaskStatus value, in declaration order. That order has to match
     * TabsContent, where page 0 is IN_PROGRESS and page 4 is PAID, or tapping a tab would open the
     * wrong page.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun Tabs(pagerState: PagerState) {
        LazyRow(
            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp)
        ) {
            itemsIndexed(TaskStatus.values()) { index, item ->
                TabItem(index, taskStatus = item, pagerState)
            }
        }
    }

    /**
     * Clicks are handled in a coroutine scope tied to this item's composition, because
     * animateScrollToPage suspends. The highlight follows currentPage, so it moves as soon as a
     * swipe settles on a page.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
    @Composable
    fun TabItem(selectedIndex: Int, taskStatus: TaskStatus, pagerState: PagerState) {
        val coroutineScope = rememberCoroutineScope()

        Surface(
            onClick = {
                coroutineScope.launch {
                    // Taps are ignored while the pager is already scrolling or already heading to
                    // this page, which prevents overlapping scroll animations.
                    if(pagerState.isScrollInProgress.not() && selectedIndex != pagerState.targetPage){
                        pagerState.animateScrollToPage(selectedIndex)
                    }

                }
            }
        ) {
            // The pill is 32dp tall with 16dp rounded corners and sizes its width to the label.
            // Only the selected page's pill gets a filled background.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .height(32.dp)
                    .background(color = if (pagerState.currentPage == selectedIndex) ColorText.PRIMARY.value else ColorText.TRANSPARENT.value)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label comes from the status's displayText resource. The inverse color is
                // used on the filled selected pill.
                Text(
                    text = stringResource(taskStatus.displayText),
                    color = if (pagerState.currentPage == selectedIndex) ColorText.INVERSE.value else ColorText.SECONDARY.value,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }

    /**
     * Maps page index to status. The count of 5 must equal the number of branches in the when
     * block. Only page 0 receives uploadState. Page 3 shows pendingAmount and page 4 shows
     * paidAmount. Pages 1 and 2 get no amount, so their default null skips nothing, because their
     * statuses never show the info bar.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun TabsContent(
        pagerState: PagerState,
        tasks: Map<TaskStatus, Map<String, TaskData>>,
        paidAmount: String?,
        pendingAmount: String?,
        isLoading: Boolean,
        uploadState: UploadStateData
    ) {
        HorizontalPager(count = 5, state = pagerState) { page ->
            when (page) {
                0 -> TabContentScreen(TaskStatus.IN_PROGRESS, tasks[TaskStatus.IN_PROGRESS]?.values, isLoading = isLoading, uploadState = uploadState)
                1 -> TabContentScreen(TaskStatus.REJECTED, tasks[TaskStatus.REJECTED]?.values, isLoading = isLoading)
                2 -> TabContentScreen(TaskStatus.IN_REVIEW, tasks[TaskStatus.IN_REVIEW]?.values, isLoading = isLoading)
                3 -> TabContentScreen(TaskStatus.ACCEPTED, tasks[TaskStatus.ACCEPTED]?.values, pendingAmount, isLoading = isLoading)
                4 -> TabContentScreen(TaskStatus.PAID, tasks[TaskStatus.PAID]?.values, paidAmount, isLoading = isLoading)
            }
        }
    }

    /**
     * Lays out an optional upload banner, then a weighted area with either the empty layout or the
     * optional amount bar and the task list. A null tasks collection is handled like an empty one.
     */
    @Composable
    fun TabContentScreen(taskStatus: TaskStatus, tasks: Collection<TaskData>?, amount: String? = null, isLoading: Boolean, uploadState: UploadStateData? = null) {
        Surface(modifier = Modifier.fillMaxSize(), color = ColorBackground.PRIMARY.value) {
            Column(modifier = Modifier.fillMaxSize(),) {
                when (taskStatus) {
                    TaskStatus.IN_PROGRESS, TaskStatus.REJECTED -> {
                        // The banner appears only when an upload state was passed and it is not
                        // IDLE. REJECTED is matched here, but TabsContent passes no upload state
                        // to that page.
                        uploadState?.takeIf { uploadState.uploadState != UploadState.IDLE }?.let {
                            UploadStateView(uploadState = it.uploadState, uploadProgress = it.uploadProgress)
                        }
                    }
                    else -> {  }
                }
                // weight(1f) gives the list all height left under the banner, so the LazyColumn
                // scrolls inside it.
                Column(modifier = Modifier.weight(1f)) {
                    val listItemsVal = tasks?.toList()
                    // Both null and empty lists lead here once loading is false. The error
                    // layout's click handler is empty, so nothing happens when it is tapped.
                    if (listItemsVal.isNullOrEmpty() && isLoading.not()) {
                        ComposeCommon.ErrorLayout(
                            titleRes = R.string.no_coverage_task,
                            descriptionRes = R.string.no_coverage_task_desc
                        ) { }
                    } else {
                        when (taskStatus) {
                            TaskStatus.ACCEPTED, TaskStatus.PAID -> {
                                // ACCEPTED and PAID show a total bar above the list. A null amount
                                // shows an empty value.
                                InfoLayout(
                                    titleResId = taskStatus.title,
                                    amount = amount ?: "",
                                    resId = taskStatus.drawable
                                )
                            }
                            else -> {}
                        }
                        // The scroll state is remembered in this page's composition, so each pager
                        // page keeps its own scroll position while it stays composed.
                        val listState = rememberLazyListState()
                        LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                            listItemsVal?.let {
                                // When an upload state exists, uploading means RUNNING. For
                                // example, page 0 with IDLE gives false and with RUNNING gives
                                // true. Without one, the value falls back to whether the page is
                                // IN_PROGRESS. Since only page 0 gets a state, other pages get
                                // false.
                                items(listItemsVal) { item ->
                                    TaskItem(item, taskStatus, isUploading = uploadState?.uploadState?.let { it == UploadState.RUNNING } ?: (taskStatus == TaskStatus.IN_PROGRESS))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one row for each handled upload state inside an elevated surface. Any state not
     * listed, IDLE included, leaves the surface empty, although TabContentScreen already filters
     * out IDLE.
     */
    @Composable
    fun UploadStateView(uploadState: UploadState, uploadProgress: Int) {
        Surface(modifier = Modifier.fillMaxWidth(), color = ColorBackground.PRIMARY.value, elevation = 12.dp) {
            when (uploadState) {
                // A stopped upload shows an info icon, a message and a trailing arrow. The
                // spacer's weight uses fill = false, so it is not forced to take the whole
                // remaining width.
                UploadState.UPLOAD_STOPPED -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 10.dp),

                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.drawable.info_circle),
                            contentDescription = null,

                            )
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = stringResource(R.string.upload_stopped), color = ColorText.PRIMARY.value, style = MaterialTheme.typography.body2
                        )
                        Spacer(Modifier.weight(1f, false))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                modifier = Modifier.size(14.dp),
                                painter = painterResource(id = R.drawable.arrow_right),
                                contentDescription = null,

                                )
                        }
                    }
                }

                // After a submission, a tick icon is shown with two texts side by side, and the
                // second text is in semibold.
                UploadState.TASK_SUBMITTED -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 10.dp),

                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier.size(17.dp),
                            painter = painterResource(id = R.drawable.tick),
                            contentDescription = null
                        )
                        Text(
                            modifier = Modifier.padding(start = 6.dp),
                            text = stringResource(R.string.task_submitted_short),
                            color = ColorText.PRIMARY.value,
                            style = MaterialTheme.typography.body2
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = stringResource(R.string.coceived_by_kartaview),
                            color = ColorText.PRIMARY.value,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }

                // The running state hands its percentage to UploadingProgressView, which also
                // allows stopping the upload.
                UploadState.RUNNING -> {
                    UploadingProgressView(uploadProgress)
                }

                // Shown while offline during a submission, with a warning icon and a message
                // asking the user to stay online.
                UploadState.NO_NETWORK -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 10.dp),

                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier.size(17.dp),
                            painter = painterResource(id = R.drawable.vector_warning),
                            contentDescription = null
                        )
                        Text(
                            modifier = Modifier.padding(start = 6.dp),
                            text = stringResource(R.string.please_do_not_go_offline_n_task_submission_is_in_progress),
                            color = ColorText.PRIMARY.value,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The whole row is clickable and calls stopUpload, so a tap anywhere on it stops the upload,
     * not only a tap on the stop button. The progress is shown as the integer followed by "%", for
     * example 42 becomes "42%".
     */
    @Composable
    fun UploadingProgressView(uploadProgress: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .clickable {
                    tasksViewModel.stopUpload()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.uploading), color = ColorText.PRIMARY.value,
                style = MaterialTheme.typography.body2
            )

            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = buildString { append(uploadProgress); append("%") },
                color = ColorText.PRIMARY.value, fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
            // The weighted spacer pushes the stop button to the row's end, while the texts stay at
            // the start.
            Spacer(modifier = Modifier.weight(1f))


            // A 64x32dp outlined pill holding the stop icon centered. It draws the button's look
            // only; the click is handled by the row.
            Surface(
                modifier = Modifier
                    .height(32.dp)
                    .width(64.dp),
                shape = RoundedCornerShape(32.dp),
                border = BorderStroke(
                    ButtonDefaults.OutlinedBorderSize, ColorBackground.BORDER.value
                )
            ) {
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_kv_stop),
                        contentDescription = null
                    )
                }

            }
        }
    }

    /**
     * Each task is a padded, clickable card holding the thumbnail and the info column. A click
     * passes both the task and the page's status to taskItemClick.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TaskItem(taskData: TaskData, taskStatus: TaskStatus, isUploading: Boolean) {
        Surface(
            modifier = Modifier
                .padding(16.dp),
            onClick = {
                taskItemClick(taskData, taskStatus)
            },
            color = ColorBackground.PRIMARY.value
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The points overlay is built only for in-progress tasks, compared by type, with a
                // nonzero acceptedCoverage. The pair is (completionPercentage, acceptedCoverage).
                // Other tasks get null and show no overlay.
                TaskThumbanailView(taskData.task.id, inProgressData = if (taskStatus.type == TaskStatus.IN_PROGRESS.type) taskData.takeIf { it.task.acceptedCoverage != 0 }
                    ?.run { Pair(taskData.completionPercentage, taskData.task.acceptedCoverage) } else null)
                TaskInfo(taskData, isUploading)
            }
        }
    }

    /**
     * Draws the task thumbnail in a fixed 110x82dp box, with an optional points strip along the
     * bottom edge.
     */
    @Composable
    fun TaskThumbanailView(taskId: String, inProgressData: Pair<Int, Int>? = null) {
        Box(
            modifier = Modifier.size(width = 110.dp, height = 82.dp)
        ) {
            val modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(4.dp))
                .background(ColorBackground.SECONDARY.value, RoundedCornerShape(4.dp))
            // The file is read and decoded during every composition of this view. A missing file,
            // or one that BitmapFactory cannot decode, gives null, and the placeholder image is
            // shown.
            val bitmap = getTaskThumbnailFile(requireContext(), taskId).takeIf { it.exists() }?.let {
                BitmapFactory.decodeFile(it.absolutePath)
            }

            bitmap?.asImageBitmap()?.let {
                Image(
                    bitmap = it,
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside
                )
            } ?: run {
                Image(
                    painter = painterResource(id = R.drawable.ic_image_placeholder),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside
                )
            }
            // The strip is positive-colored once the first value reaches the second. For example,
            // 80/70 gets the positive color and 50/70 the secondary color, with the label "50/70"
            // followed by the points string.
            inProgressData?.let {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .align(Alignment.BottomCenter)
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 4.dp,
                                bottomStart = 4.dp
                            )
                        ),
                    color = if (it.first >= it.second) ColorSymbols.POSITIVE.value else ColorSymbols.SECONDARY.value
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = "${it.first}/${it.second} ${stringResource(R.string.points)}",
                            color = ColorText.INVERSE.value,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.overline.copy(fontSize = 10.sp)
                        )
                    }
                }
            }

        }

    }

    /**
     * Shows title, target length, price and photo counts. The title is cut to one line with an
     * ellipsis, and the currency string is appended directly after the formatted amount.
     */
    @Composable
    fun TaskInfo(taskData: TaskData, isUploading: Boolean) {
        val task = taskData.task
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
        ) {
            Text(
                text = task.title, color = ColorText.PRIMARY.value, overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = MaterialTheme.typography.body1
            )
            // targetUkm goes through FormatUtils.formatDoubleDecimal and is followed by a literal
            // "km" with no space.
            Text(
                text = "${FormatUtils.formatDoubleDecimal(taskData.targetUkm)}km",
                color = ColorText.SECONDARY.value,
                style = MaterialTheme.typography.body2
            )

            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                Image(
                    modifier = Modifier.padding(end = 4.dp),
                    painter = painterResource(
                        id = R.drawable.ic_price
                    ), contentDescription = null
                )
                Text(
                    text = "${
                        FormatUtils.formatDecimalNoTrail(
                            task.amount
                        )
                    }${task.currency}",
                    color = ColorText.PRIMARY.value,
                    style = MaterialTheme.typography.body2
                )
            }

            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(modifier = Modifier.padding(end = 4.dp), painter = painterResource(
                    id = R.drawable.ic_upload_bg_clear
                ), contentDescription = null)

                // A small spinner replaces the uploaded count only while uploading and only for an
                // item whose local state is WAITING_TO_UPLOAD. The total after the slash is always
                // shown, for example "12/40".
                if(isUploading && taskData.localUploadData?.state == UploadItemState.WAITING_TO_UPLOAD){
                    CircularProgressIndicator(modifier = Modifier.size(11.dp), color = ColorSymbols.SECONDARY.value, strokeWidth = 1.dp)
                    Spacer(modifier = Modifier.size(4.dp))
                }else{
                    Text(
                        text = taskData.uploadedPhotoCount.toString(),
                        color = ColorText.PRIMARY.value,
                        style = MaterialTheme.typography.body2
                    )
                }
                Text(
                    text = "/${taskData.totalPhotoCount}",
                    color = ColorText.SECONDARY.value,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

    /**
     * A full-width banner with an icon and a title over an amount, used for the ACCEPTED and PAID
     * totals. The only shown caller passes all three arguments.
     */
    @Composable
    fun InfoLayout(
        titleResId: Int = R.string.total_payment_received,
        amount: String = DEFAULT_VALUE_AMOUNT,
        resId: Int = R.drawable.vector_dollar,
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child, so the icon column's
        // fillMaxHeight can center the icon against the two text lines.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(ColorBrand.DARK_VIOLET.value)
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    modifier = Modifier.padding(start = 14.dp, end = 14.dp),
                    painter = painterResource(resId),
                    contentDescription = null
                )
            }
            Column(Modifier) {
                Text(
                    modifier = Modifier.padding(top = 12.dp),
                    text = stringResource(titleResId),
                    color = ColorText.INVERSE.value,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.caption,
                )
                Text(
                    modifier = Modifier.padding(bottom = 11.dp),
                    text = amount,
                    color = ColorText.INVERSE.value,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h4,
                )
            }

        }
    }

    /**
     * Holds DEFAULT_VALUE_AMOUNT, which is used in this file only as InfoLayout's default amount.
     */
    private companion object {
        @Deprecated("Default placeholder amount")
        const val DEFAULT_VALUE_AMOUNT = "126.3"
    }
}
