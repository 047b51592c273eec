// Stand-in for the map engine's icon factory (engine not in this project): makes icons from bitmaps
// and drawables.
package com.pridatro.mapsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {
    private static final String ICON_ID_PREFIX = "com.pridatro.icons.icon_";
    private static IconFactory instance;

    private int nextId;

    private IconFactory(Context context) {
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context);
        }
        return instance;
    }

    public synchronized Icon fromBitmap(Bitmap bitmap) {
        return new Icon(ICON_ID_PREFIX + ++nextId, bitmap);
    }
}
