/*
 * One observer class with two behaviours, picked by kind, each casting the owner, the binding and
 * the value to fixed types. Kind 0 removes, from the detail fragment's current list, the fire
 * modes whose keys arrive in the value. It then switches a remaining mode on if none is on, and
 * redraws the selector. Any other kind removes the splash fragment and hides its container once
 * the value is true.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import com.taltenia.gun_sound.component.detail_gun.view.FireModeSelectorView;
import com.taltenia.gun_sound.component.main.MainActivity;
import com.taltenia.gun_sound.databinding.ActivityMainBinding;
import com.taltenia.gun_sound.databinding.FragmentDetailGunBinding;

import common.hoangdz.lib.extensions.FragmentExtKt;
import common.hoangdz.lib.extensions.ViewExKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import splash.SplashFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainScreenObserver implements Observer {


    public final Object owner;
    public final Object binding;
    public final int kind;

    public MainScreenObserver(Object owner, Object binding, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                GunDetailFragment fragment = (GunDetailFragment) owner;
                FragmentDetailGunBinding binding = (FragmentDetailGunBinding) this.binding;
                List ignoredModes = (List) t;

                // If there is no current fire-mode list, the update is dropped and the view stays
                // as it was.
                Iterable value = fragment.getDetailViewModel().fireModes.getValue().getValue();
                if (value != null) {
                    // keep the fire modes whose key is not in the new list
                    ArrayList remaining = new ArrayList<>();
                    boolean keptOn = false;
                    Iterator iterator = value.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (!ignoredModes.contains(((FireModeSelectorView.ItemSelectorData) item).key)) {
                            remaining.add(item);
                            // For example, take modes A off, B on and C off, with B's key in the
                            // list. A and C are kept and neither is on, so A's callback gets TRUE
                            // and the view shows A and C.
                            keptOn |= ((FireModeSelectorView.ItemSelectorData) item).getState().invoke();
                        }
                    }
                    // If every mode's key is in the list, the copy is empty, no callback runs and
                    // the selector is given an empty list.
                    List copy = CollectionsKt.toList(remaining);
                    // The callback fires only when none of the kept modes is on: the first kept
                    // mode's callback gets TRUE, as a tap on it would. A kept mode that is on stays.
                    List matching = !copy.isEmpty() && !keptOn ? copy : null;
                    if (matching != null) {
                        FireModeSelectorView.ItemSelectorData itemSelectorData = (FireModeSelectorView.ItemSelectorData) CollectionsKt.firstOrNull(matching);
                        if (itemSelectorData != null) {
                            Function1<Boolean, Unit> onStateChange = itemSelectorData.onStateChange;

                            if (onStateChange != null) {
                                // This callback runs before the selector receives the new list.
                                onStateChange.invoke(Boolean.TRUE);
                            }
                        }
                    }
                    binding.fireModeView.setItemSelector(copy);
                    return;
                }
                return;
            default:
                MainActivity activity = (MainActivity) owner;
                ActivityMainBinding mainBinding = (ActivityMainBinding) this.binding;
                Boolean splashDone = (Boolean) t;

                // Null and false both do nothing; Boolean.TRUE.equals avoids unboxing a null.
                if (Boolean.TRUE.equals(splashDone)) {
                    try {
                        // The splash fragment is found by its class's simple name. If removal
                        // throws IllegalStateException, the error is dropped and the container
                        // stays visible.
                        FragmentExtKt.remove(activity.getSupportFragmentManager(), SplashFragment.class.getSimpleName());
                        ViewExKt.gone(mainBinding.fragmentContainer);
                        return;
                    } catch (IllegalStateException ignored) {
                        return;
                    }
                }
                return;
        }
    }
}
