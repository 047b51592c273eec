package com.pridatro.karta.cam.base;

public final class R {

  private R() {}

}
