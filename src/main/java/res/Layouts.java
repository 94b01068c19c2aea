package res;

/**
 * R.layout under the name the library bindings use.
 */
public final class Layouts {
    public static final int layout_item_bottom_menu = R.layout.layout_item_bottom_menu;
    public static final int layout_placeholder_recyclerview = R.layout.layout_placeholder_recyclerview;
}
