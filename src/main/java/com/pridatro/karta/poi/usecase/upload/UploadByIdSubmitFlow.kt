/*
 * Cold flow: nothing happens until it is collected.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.worker.InnerStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadByIdSubmitFlow(
    private val upstream: Flow<Any?>,
    private val submitLambda: UploadByIdSubmitSuspendLambda,
) : Flow<InnerStatus> {
    override suspend fun collect(collector: FlowCollector<InnerStatus>) {
        // Each collect call collects upstream again, passing each item through a collector that
        // wraps the downstream collector and the submit lambda.
        this.upstream.collect(UploadByIdSubmitFlowCollector(collector, this.submitLambda))
    }
}
