package com.pridatro.karta.cam.ui.adapter
