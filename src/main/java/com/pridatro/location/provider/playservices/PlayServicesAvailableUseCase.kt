/*
 * Declares PlayServicesAvailableUseCase as a UseCase producing a Boolean result.
 */
package com.pridatro.location.provider.playservices

import com.pridatro.location.usecase.UseCase

internal interface PlayServicesAvailableUseCase : UseCase<Boolean>
