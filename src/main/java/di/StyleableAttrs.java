package di;

import com.taltenia.gun_sound.R;

/**
 * Each array holds one attribute, so every index constant is 0 and points at that attribute's
 * position.
 */
public final class StyleableAttrs {
    public static final int[] FireModeSelector;
    public static final int FireModeSelector_selectors = 0;
    public static final int[] RotateLayout;
    public static final int RotateLayout_angle = 0;
    public static final int[] WeaponsTypeMenuView;
    public static final int WeaponsTypeMenuView_menuItems = 0;

    static {
        FireModeSelector = new int[]{R.attr.selectors};
        RotateLayout = new int[]{R.attr.angle};
        WeaponsTypeMenuView = new int[]{R.attr.menuItems};
    }
}
