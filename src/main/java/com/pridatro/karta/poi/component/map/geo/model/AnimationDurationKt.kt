/*
 * Defines shared singleton durations, fast at 500 ms and default at 800 ms, under the JVM class
 * name AnimationDurationKt.
 */
@file:JvmName("AnimationDurationKt")

package com.pridatro.karta.poi.component.map.geo.model

public object FastAnimationDuration : AnimationDuration(FAST_ANIMATION_DURATION)

public object DefaultAnimationDuration : AnimationDuration(DEFAULT_ANIMATION_DURATION)

private const val FAST_ANIMATION_DURATION = 500

private const val DEFAULT_ANIMATION_DURATION = 800
