package com.pridatro.karta.cam;

public final class R {

  private R(){}

}
