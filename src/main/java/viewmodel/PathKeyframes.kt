package viewmodel

import android.graphics.Path
import animation.Keyframe
import utils.PathUtils

class PathKeyframes {

    val keyframes = mutableListOf<Keyframe?>()
    /**
     * Keyframes are applied from last to first, and null or hidden ones are skipped.
     */
    fun drawPath(path: Path) {
        (keyframes.lastIndex downTo 0).forEach { index ->
            val keyframe = keyframes[index]
            if (keyframe != null && !keyframe.hidden) {
                // x and y are divided by 100 and angle by 360, so 90 degrees becomes 0.25.
                PathUtils.transform(
                    path,
                    (keyframe.xValue.value / 100f),
                    (keyframe.yValue.value / 100f),
                    (keyframe.angleValue.value / 360f)
                )
            }
        }
    }

    fun addKeyframe(keyframe: Keyframe) {
        keyframes.add(keyframe)
    }
}
