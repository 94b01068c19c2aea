package res;

/**
 * R.id under the name the library bindings use.
 */
public final class ViewIds {
    public static final int img_menu_item = R.id.img_menu_item;
    public static final int lottie_menu_view = R.id.lottie_menu_view;
    public static final int tv_menu_title = R.id.tv_menu_title;
    public static final int tv_action = R.id.tv_action;
    public static final int tv_place_holder = R.id.tv_place_holder;
}
