/*
 * Returns a memory-mapped model buffer, loaded through the given ModelRepository while suspended.
 */
package com.pridatro.karta.poi.ml.components.fileloader

import com.pridatro.karta.poi.ml.repo.ModelRepository
import java.nio.MappedByteBuffer

interface ModelByteBufferProvider {
    suspend fun load(
        modelRepository: ModelRepository
    ): MappedByteBuffer
}
