package com.pridatro.karta.poi.api
