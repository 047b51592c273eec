/*
 * Passes each onSuccess call, with its view and string, to one shared Listener along with the
 * integer source id fixed at construction, so a single receiver can handle results from several
 * sources and tell them apart by id.
 */
package com.pridatro.karta.cam.qrscan.generated.callback;

public final class QrscanResultListener implements com.pridatro.karta.cam.qrscan.QrscanResultListener {

    final Listener mListener;
    final int mSourceId;

    public QrscanResultListener(Listener listener, int sourceId) {

        mListener = listener;
        mSourceId = sourceId;
    }

    public void onSuccess(android.view.View callbackArg_0, java.lang.String callbackArg_1) {

        mListener._internalCallbackOnSuccess(mSourceId, callbackArg_0, callbackArg_1);
    }

    // callback receiver expects to implement this interface.
    public interface Listener {

        public void _internalCallbackOnSuccess(int sourceId, android.view.View callbackArg_0, java.lang.String callbackArg_1);
    }
}
