package com.fenvovel.osv.data.frame.datasource.remote;

import com.fenvovel.osv.data.frame.model.Frame;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Abstract definition of endpoints for Frame remote data source.
 */
public interface FrameRemoteDataSource {

    /**
     * Method for getting {@link Flowable<List<Frame>>} by {@link Sequence#getId()}.
     *
     * @param sequenceId the {@link Sequence#getId()} for which the {@link Flowable<List<Frame>>} are
     *                   returned.
     * @return a {@link Flowable<List<Frame>>} for a given {@link Sequence#getId()}.
     */
    Flowable<List<Frame>> getFrames(String sequenceId);

    /**
     * Method for adding a new {@link Frame}.
     *
     * @param frame the frame to be added in repository.
     * @return a {@link Completable} which is marking the end of the add operation for the given
     * frame.
     */
    Completable saveFrame(Frame frame);

    /**
     * Asynchronously deletes all the {@link Frame} from repository that match with a given {@code
     * sequenceId}.
     *
     * @param sequenceId the {@code sequenceId} of the {@link Frame}s that will be deleted.
     * @return a {@link Completable} which is marking the end of the delete operation.
     */
    Completable deleteAsync(String sequenceId);
}
