package com.pridatro.mapsdk.external;

import java.util.ArrayList;
import java.util.List;

/**
 * CameraWrapperPage: a batch of recorded camera positions, saved as one json line
 */
public class CameraWrapperPage {

    public long                      startTimestamp;
    public List<CameraWrapper>       cameraWrapperList = new ArrayList<>();

    public CameraWrapperPage() {
    }
}
