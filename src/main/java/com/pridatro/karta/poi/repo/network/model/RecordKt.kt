/*
 * Copies a Record's location fields into an Address, widening lat and lng to Double and keeping
 * nulls.
 */
@file:JvmName("RecordKt")

package com.pridatro.karta.poi.repo.network.model

fun Record.toAddress() =
  Address(lat?.toDouble(), lng?.toDouble(), street, block, unit, postcode)
