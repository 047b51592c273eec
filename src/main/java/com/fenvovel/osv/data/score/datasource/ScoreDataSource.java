package com.fenvovel.osv.data.score.datasource;

import com.fenvovel.osv.data.score.model.ScoreHistory;

import io.reactivex.Maybe;

import java.util.Map;

/**
 * Data source for score related data
 */
public interface ScoreDataSource {

    /**
     * Insert score into data source
     * @param scoreItem Score item being inserted.
     * @param userId Current user id.
     * @return True if the operation is success
     */
    boolean insertScore(ScoreHistory scoreItem, String userId);

    /**
     * Update photo count per score
     * @param scoreId Score being updated
     * @param photoCount number of uploaded photo
     * @return True if the operation is success
     */
    boolean updatePhotoCount(String scoreId, int photoCount);

    /**
     * Update obd photo count per score
     * @param scoreId Score being updated
     * @param obdPhotoCount number of uploaded obd photo
     * @return True if the operation is success
     */
    boolean updateObdPhotoCount(String scoreId, int obdPhotoCount);

    /**
     * Get score history obtain on data source
     * @param userId Current user id.
     * @return A map of score items
     */
    Maybe<Map<Integer, ScoreHistory>> getScoreHistory(String userId);

    /**
     * Compute the score summary
     * @param scoreList The score list used to compute the summary
     * @return Summary value
     */
    double getScore(Map<Integer, ScoreHistory> scoreList);
}
