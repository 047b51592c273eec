/*
 * Holds one shared remote frame data source, created on first request. The constructor is private,
 * so getInstance is the only way to get it; the three contract methods take a sequence id or a
 * frame.
 */
package com.fenvovel.osv.data.frame.datasource.remote;

import com.fenvovel.osv.data.frame.model.Frame;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * An implementation of the {@link FrameRemoteDataSource} contract.
 */
public class FrameRemoteDataSourceImpl implements FrameRemoteDataSource {

    private static FrameRemoteDataSourceImpl INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FrameRemoteDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FrameRemoteDataSourceImpl();
        }
        return INSTANCE;
    }

    private FrameRemoteDataSourceImpl() {
        // DO Nothing!
    }

    @Override
    public Flowable<List<Frame>> getFrames(String sequenceId) {
        return null;
    }

    @Override
    public Completable saveFrame(Frame frame) {
        return null;
    }

    @Override
    public Completable deleteAsync(String sequenceId) {
        return null;
    }
}
