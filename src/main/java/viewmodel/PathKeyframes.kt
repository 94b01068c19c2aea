/*
 * Holds trim-path contents in the order they were added and applies each visible one to a path. It
 * walks the list from the most recently added entry back to the first.
 */
package viewmodel

import android.graphics.Path
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.utils.Utils

class PathKeyframes {

    val keyframes = mutableListOf<TrimPathContent?>()
    fun drawPath(path: Path) {
        (keyframes.lastIndex downTo 0).forEach { index ->
            val keyframe = keyframes[index]
            // Null entries and hidden ones leave the path unchanged.
            if (keyframe != null && !keyframe.isHidden) {
                // start and end are divided by 100 and the offset by 360, so an offset of 90
                // degrees becomes 0.25.
                Utils.applyTrimPathIfNeeded(
                    path,
                    (keyframe.start.value / 100f),
                    (keyframe.end.value / 100f),
                    (keyframe.offset.value / 360f)
                )
            }
        }
    }

    fun addKeyframe(keyframe: TrimPathContent) {
        keyframes.add(keyframe)
    }
}
