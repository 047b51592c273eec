/*
 * Collects image ML evaluation results and puts each one into the model's photo list in place of
 * the photo with the same key, then calls notifyObserver on photos.
 */
package com.pridatro.karta.poi.presentation.addplace

import com.pridatro.karta.poi.util.notifyObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPlaceViewModelImageMlEvaluationClosure(
    private val model: AddPlaceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return model.imageMLEvaluateUseCase.imageMlEvaluation().collect {
            // The list edit and the notification both run on the main dispatcher; a result whose
            // key is not in the list is dropped.
            withContext(Dispatchers.Main) {
                val index = model.listPhoto.indexOfFirst { photo -> photo.key == it.key }
                if (index >= 0) {
                    model.listPhoto[index] = it
                    model.photos.notifyObserver()
                }
            }
        }
    }
}
