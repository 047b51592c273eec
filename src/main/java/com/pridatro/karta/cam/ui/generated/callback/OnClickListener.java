package com.pridatro.karta.cam.ui.generated.callback;

/**
 * Forwards each click to the shared listener along with a fixed source id, so one receiver can
 * serve many views and tell them apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {

        mListener = listener;
        mSourceId = sourceId;
    }

    public void onClick(android.view.View callbackArg_0) {

        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    // callback receiver expects to implement this interface.
    public interface Listener {

        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
