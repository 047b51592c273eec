// Stand-in for the map engine's location callback (engine not in this project).
package com.pridatro.android.core.location;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
