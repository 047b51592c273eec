package com.pridatro.glog;

public final class R {

  private R() {}

}
