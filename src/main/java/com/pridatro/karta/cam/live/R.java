package com.pridatro.karta.cam.live;

public final class R {
    private R() {
    }
}
