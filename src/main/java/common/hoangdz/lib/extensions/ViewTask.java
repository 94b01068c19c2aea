/*
 * A Runnable that pairs a view with a kind code and, when run, hands the view to one of two
 * handlers.
 */
package common.hoangdz.lib.extensions;

import android.view.View;

public final class ViewTask implements Runnable {
    public final int kind;
    public final View view;

    public ViewTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Kind 0 selects the animation handler; any other value falls to the default action
        // handler.
        switch (kind) {
            case 0:{
                AnimatonExtKt.runPostedAnimation(this.view);
            }break;
            default:{
                ViewExKt.runPostedAction(this.view);
            }break;
        }
    }
}
