/*
 * Collects a note for the task whose id comes from the fragment arguments, and drives two server
 * steps through AddTaskNoteViewModel: sending the note, then submitting the task for review. The
 * submit button opens a confirm dialog whose positive action is SubmitNoteAction. The sending
 * outcome arrives on isSubmitNoteResponse, whose success dialog offers SubmitTaskForReviewAction,
 * and that step's outcome arrives on isSubmitTask. A failure in either step opens a retry dialog
 * built on that step's own action, and shouldReLogin opens the session-expired dialog. Dialogs
 * built here go through showDialog, which keeps one on screen at a time.
 */
package com.fenvovel.osv.tasks.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.tasks.viewmodels.AddTaskNoteViewModel
import com.fenvovel.osv.tasks.viewmodels.AddTaskNoteViewModelFactory
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.showSessionExpiredDialog

/**
 * Lets the user tell more about a task in a note, send it, and then submit the task for review.
 * A blank note cannot be sent.
 */
class AddTaskNoteFragment : KVBaseFragment() {

    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated read it.
     */
    lateinit var addTaskNoteViewModel: AddTaskNoteViewModel

    /**
     * The note being written.
     */
    val addNote: MutableState<String> = mutableStateOf("")

    /**
     * One requester for the whole fragment. It is attached to the note field and used by that
     * field's launched effect to give it focus.
     */
    val focusRequester = FocusRequester()

    /**
     * Null when the arguments lack the id, in which case the factory gets an empty string.
     */
    var taskId: String? = null

    /**
     * The dialog currently shown through showDialog, dismissed when another one replaces it.
     */
    private var dialog: KVDialog? = null

    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskId = arguments?.getString(TaskContainer.KEY_TASK_ID)
        val factory = AddTaskNoteViewModelFactory(
            Injection.provideTaskDetailsUseCase(
                Injection.provideTasksApi(true, Injection.provideApplicationPreferences(context)),
                Injection.provideKVDatabase(context).taskDao()
            ),
            taskId ?: "",
            Injection.provideGenericJarvisApiErrorHandler(context)
        )
        // Scoped to this fragment. After a configuration change the provider returns the existing
        // view model and does not call the newly built factory.
        addTaskNoteViewModel = ViewModelProvider(this, factory).get(AddTaskNoteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AddTaskNoteLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they stop with the view, and a new view
        // registers fresh observers instead of adding to old ones.
        addTaskNoteViewModel.isSubmitNoteResponse.observe(viewLifecycleOwner) { success ->
            when (success) {
                // Note sent: the dialog offers submitting the task for review. Cancel closes the
                // dialog and leaves the screen with only the note sent.
                true -> showDialog(
                    KVDialog.Builder(requireContext())
                        .setTitleResId(R.string.submit_task_dialog_title)
                        .setInfoResId(R.string.note_submitted_submit_task)
                        .setPositiveButton(R.string.submit_for_review, SubmitTaskForReviewAction(this))
                        .setNegativeButton(R.string.cancel_label) { dialog ->
                            dialog.dismiss()
                            PopBackStackAction(this).invoke()
                        }
                )
                // Sending the note failed, so the retry dialog repeats the note submission.
                false -> showRetryDialog(SubmitNoteAction(this))
                // null carries no result, so nothing is shown.
                null -> {}
            }
        }
        addTaskNoteViewModel.isSubmitTask.observe(viewLifecycleOwner) { success ->
            when (success) {
                true -> {
                    Toast.makeText(requireContext(), R.string.task_submitted, Toast.LENGTH_SHORT).show()
                    // The toast is shown first, then the screen leaves.
                    PopBackStackAction(this).invoke()
                }
                // The review submission failed, so retry repeats that step and does not resend the
                // note.
                false -> showRetryDialog(SubmitTaskForReviewAction(this))
                null -> {}
            }
        }
        // Only true opens the session-expired dialog; false and null are ignored.
        addTaskNoteViewModel.shouldReLogin.observe(viewLifecycleOwner) { shouldReLogin ->
            if (shouldReLogin == true) {
                showSessionExpiredDialog(findNavController(), requireContext())
            }
        }
    }

    /**
     * Asks to confirm sending the note; a blank note is refused.
     */
    internal fun onSubmitClick() {
        // Applies the same blank rule as the button's enabled state, checked again here.
        // Whitespace such as "   " counts as blank and only shows a toast.
        if (addNote.value.isBlank()) {
            Toast.makeText(requireContext(), R.string.note_empty_error, Toast.LENGTH_SHORT).show()
            return
        }
        // The note is sent only from this dialog's positive button; cancel just closes the dialog.
        showDialog(
            KVDialog.Builder(requireContext())
                .setTitleResId(R.string.add_note)
                .setInfoResId(R.string.submit_note_dialog_message)
                .setPositiveButton(R.string.submit, SubmitNoteAction(this))
                .setNegativeButton(R.string.cancel_label) { dialog -> dialog.dismiss() }
        )
    }

    /**
     * retry is wrapped in RetryDialogAction for the positive button, and the icon area is hidden
     * for this error dialog.
     */
    private fun showRetryDialog(retry: (KVDialog) -> Unit) {
        showDialog(
            KVDialog.Builder(requireContext())
                .setTitleResId(R.string.oops)
                .setInfoResId(R.string.something_wrong_try_again)
                .setPositiveButton(R.string.dialog_try_again, RetryDialogAction(retry))
                .setNegativeButton(R.string.cancel_label) { dialog -> dialog.dismiss() }
                .setIconLayoutVisibility(false)
        )
    }

    private fun showDialog(builder: KVDialog.Builder) {
        // Dismissing first stops a replaced dialog from staying on screen with no reference left
        // to close it.
        dialog?.dismiss()
        // The dialog is built and shown, and the shown instance is kept in dialog.
        dialog = builder.build().also { it.show() }
    }

    @Composable
    fun AddTaskNoteLayout() {
        // Surface stacks its children, so the progress bar drawn after the column covers the form
        // while it is visible.
        Surface(modifier = Modifier.fillMaxSize(), color = ColorBackground.PRIMARY.value) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                Row(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The back icon uses PopBackStackAction, the same action the cancel and
                    // success paths use.
                    Image(
                        painter = painterResource(R.drawable.ic_task_details_back),
                        contentDescription = stringResource(R.string.back),
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = PopBackStackAction(this@AddTaskNoteFragment))
                    )
                    Text(
                        text = stringResource(R.string.tell_us_more),
                        modifier = Modifier.padding(start = 16.dp),
                        color = ColorText.PRIMARY.value,
                        style = MaterialTheme.typography.h6
                    )
                }
                // Receives the fragment's requester, so focus goes to this field.
                TellUsMoreEditView(focusRequester)
                Button(
                    onClick = { onSubmitClick() },
                    enabled = addNote.value.isNotBlank(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value)
                ) {
                    Text(text = stringResource(R.string.submit), color = ColorText.INVERSE.value)
                }
            }
            // Visible while the view model's loader value is true, drawn over the primary
            // background.
            CircularIndeterminateProgressBar(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterVertically,
                isVisible = addTaskNoteViewModel.isLoaderVisible.value,
                backgroundColor = ColorBackground.PRIMARY.value
            )
        }
    }

    /**
     * The note field, focused when the screen opens.
     */
    @Composable
    fun TellUsMoreEditView(focusRequester: FocusRequester) {
        // The text lives in addNote on the fragment, so it outlives recomposition; each edit
        // replaces the whole value.
        OutlinedTextField(
            value = addNote.value,
            onValueChange = { addNote.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .focusRequester(focusRequester),
            placeholder = { Text(text = stringResource(R.string.tell_us_more_hint), color = ColorText.INACTIVE.value) }
        )
        // Keyed on Unit, the effect runs once when the field enters composition and not on later
        // recompositions. It is cancelled if the field leaves composition.
        LaunchedEffect(Unit) {
            requestFocusAfterDelay(focusRequester)
        }
    }
}
