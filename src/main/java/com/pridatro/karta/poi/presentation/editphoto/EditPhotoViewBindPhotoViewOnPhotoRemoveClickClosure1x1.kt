package com.pridatro.karta.poi.presentation.editphoto

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener

/**
 * The "yes, remove" action of the remove-photo dialog: drops the photo at position.
 */
internal class EditPhotoViewBindPhotoViewOnPhotoRemoveClickClosure1x1(
    private val owner: EditPhotoViewBindPhotoViewClosure,
    private val position: Int
) : CustomPopupDialogActionListener {

    /**
     * Uses the position captured when the dialog was built, even if the list changed meanwhile.
     */
    override fun onActionClick() {
        (owner.view.viewModel as EditPhotoViewModel).removeImage(position)
    }
}
