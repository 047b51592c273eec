/*
 * Draws a filled isosceles triangle into a DrawScope in the INFORMATIVE background color. The
 * width, height and direction are fixed at construction. Each invocation rebuilds the Path from
 * those values and draws it anchored at the canvas origin.
 */
package com.fenvovel.osv.ui.compose

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.fenvovel.osv.ui.theme.ColorBackground

/**
 * <br/> Triangle drawing action.
 *
 * @param direction triangle direction.
 * @param widthInPx triangle width in pixels.
 * @param heightInPx triangle height in pixels.
 */
internal class ComposeCommonTriangleViewClosure1x1(
    private val direction: ComposeCommon.TriangleDirection,
    private val widthInPx: Float,
    private val heightInPx: Float
) : DrawScope.() -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawPath(
            path = createTriangle(
                width = widthInPx,
                height = heightInPx,
                direction = direction
            ),
            color = ColorBackground.INFORMATIVE.value
        )
    }

    private fun createTriangle(
        width: Float,
        height: Float,
        direction: ComposeCommon.TriangleDirection
    ) = Path().apply {
        // Only a direction whose direction value equals DOWN's gives a downward triangle with its
        // apex at the bottom center; any other value is drawn pointing up. For example, width 20
        // and height 10 going down gives the points (10,10), (0,0) and (20,0).
        if (direction.direction == ComposeCommon.TriangleDirection.DOWN.direction) {
            moveTo(width / 2f, height)
            lineTo(0f, 0f)
            lineTo(width, 0f)
        }
        else {
            // Upward case: the apex is at (width/2, 0) and the base runs along y = height.
            moveTo(width / 2f, 0f)
            lineTo(width, height)
            lineTo(0f, height)
        }
    }
}
