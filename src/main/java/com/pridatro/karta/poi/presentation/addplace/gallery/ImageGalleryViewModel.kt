package com.pridatro.karta.poi.presentation.addplace.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.model.ImageGalleryPhotoList
import com.pridatro.karta.poi.model.Photo

class ImageGalleryViewModel : BaseViewModel() {

    private val _photoList = MutableLiveData<ImageGalleryPhotoList>()
    val photoList: LiveData<ImageGalleryPhotoList> = _photoList

    private val _selectedPhotoIndex = MutableLiveData<Int>()
    val selectedPhotoIndex: LiveData<Int> = _selectedPhotoIndex

    fun setPhotoList(list: List<Photo>) {
        _photoList.value = ImageGalleryPhotoList(list, 0, false)
    }

    fun removePhoto(position: Int) {
        _photoList.value?.let {
            val updatedPhotoList = it.list.toMutableList()
            updatedPhotoList.removeAt(position)
            // The removed position is carried with the shrunken list so observers can update the
            // adapter by position instead of reloading it.
            _photoList.value = ImageGalleryPhotoList(updatedPhotoList, position, true)

            // With no photos left no index is selected; the view closes itself instead.
            if (!updatedPhotoList.isEmpty()) {
                setSelectedIndex(getNextSelectedIndex(position))
            }
        }
    }

    fun setSelectedIndex(selectedIndex: Int) {
        _selectedPhotoIndex.value = selectedIndex
    }

    /**
     * After deleting a photo, need to recalculate the next selected index
     *
     * - If the user delete something in the first position, then we should keep it at the first position
     * - If user delete something in any other position, the next selected index should minus one
     */
    private fun getNextSelectedIndex(currPosition: Int): Int {
        // Deleting index 0 keeps selection at 0, now the former second photo; deleting index 3
        // selects index 2, the photo just before it.
        return if (currPosition == 0) {
            currPosition
        } else {
            currPosition - 1
        }
    }
}
