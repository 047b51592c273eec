/*
 * Names the two body handling choices passed to NetworkService.send.
 */
package com.pridatro.location.network

enum class Parse  { asRawString, fromJson }
