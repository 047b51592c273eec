package com.pridatro.karta.cam.network;

public final class R {
    private R() {
    }
}
