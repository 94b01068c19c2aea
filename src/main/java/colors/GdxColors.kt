package colors

import com.badlogic.gdx.graphics.Color

/** A hex colour "RRGGBB" or "RRGGBBAA", with or without '#', as libGDX's Color. */
fun String.parseGdxColor(): Color = Color.valueOf(this)
