package com.pridatro.karta.poi.base

import androidx.lifecycle.ViewModel

/**
 * Common parent of the module's view models.
 */
abstract class BaseViewModel : ViewModel()
