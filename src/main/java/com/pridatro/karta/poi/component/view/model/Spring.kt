/*
 * Spring parameters with shared defaults; the two presets differ only in finalPosition.
 */
package com.pridatro.karta.poi.component.view.model

/**
 * Data object that holds the attributes for spring animation.
 */
data class Spring(val finalPosition: Float = SPRING_OUT_FINAL_POSITION,
                  val dampingRatio: Float = SPRING_DAMPING_RATIO,
                  val stiffness: Float = SPRING_STIFFNESS
) {
    companion object {
        private const val SPRING_IN_FINAL_POSITION = 0f
        private const val SPRING_OUT_FINAL_POSITION = 1f
        private const val SPRING_STIFFNESS = 8000f
        private const val SPRING_DAMPING_RATIO = 0.35f

        /**
         * springOutData settles at 1f and springInData at 0f, both with stiffness 8000f and
         * damping ratio 0.35f, which is under 1 and so makes the motion overshoot before settling.
         */
        val springOutData = Spring()
        val springInData = Spring(finalPosition = SPRING_IN_FINAL_POSITION)
    }
}
