package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.HomeFeed
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and falls back to an empty home feed.
internal class HomeFeedUseCaseImplGetHomeFeedClosure6(
    private val impl: HomeFeedUseCaseImpl
) : suspend (FlowCollector<HomeFeed>, Throwable) -> Unit {

    /**
     * Emitting the empty feed after logging keeps the flow completing normally instead of
     * propagating the error.
     */
    override suspend fun invoke(collector: FlowCollector<HomeFeed>, e: Throwable) {
        // A throwable without a message logs an empty string.
        impl.logger.e(HomeFeedUseCaseImpl.TAG, e.message ?: "")
        collector.emit(HomeFeed.empty)
    }
}
