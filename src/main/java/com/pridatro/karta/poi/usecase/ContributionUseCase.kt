/*
 * Declares the contribution operations. The three pending methods return Flows of Contribution.
 * The three get methods each return a single Contribution, chosen by status, page and pageSize.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.flow.Flow

interface ContributionUseCase {
    suspend fun pendingAddNewContribution(): Flow<Contribution>

    suspend fun pendingSuggestEditContribution(): Flow<Contribution>

    suspend fun getSuggestEditContribution(status: Int, page: Int, pageSize: Int): Contribution

    suspend fun getAddNewContribution(status: Int, page: Int, pageSize: Int): Contribution

    suspend fun pendingContribution(): Flow<Contribution>

    suspend fun getVerifyContribution(status: Int, page: Int, pageSize: Int): Contribution
}
