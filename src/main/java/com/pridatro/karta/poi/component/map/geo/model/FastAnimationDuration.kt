package com.pridatro.karta.poi.component.map.geo.model
