/*
 * Empty class with no properties, so instances carry no data.
 */
package com.pridatro.karta.cam.network.response

class MetaData
