/*
 * Wraps a list of items, sharing the caller's list when mode is 1 and copying it otherwise. The a
 * method picks one of two results based on the first item's c(), while c is true only when there
 * is exactly one item and its c() is true.
 */
package camera.core.internal;

import java.util.ArrayList;
import java.util.List;

import r2.f_2;

public final class ProcessorChain implements f_2 {
    public final List items;

    public ProcessorChain(List list, int mode) {
        // In mode 1, later changes to the caller's list show through here. Any other mode takes a
        // snapshot copy.
        if (mode != 1) {
            this.items = new ArrayList(list);
        } else {
            this.items = list;
        }
    }

    @Override // r2.f_2
    public final o2.a_2 a() {
        // Needs at least one item, because get(0) on an empty list throws.
        if (((x2.a_2) this.items.get(0)).c()) {
            return new o2.j_2(this.items);
        }
        return new o2.i_2(this.items);
    }

    public final AnimationViewHolder findByClass(Class cls) {
        for (AnimationViewHolder animationViewHolder : (List<AnimationViewHolder>) this.items) {
            // Requires an exact class match, so subclasses of cls are skipped and the first match
            // is returned.
            if (animationViewHolder.getClass() == cls) {
                return animationViewHolder;
            }
        }
        return null;
    }

    @Override // r2.f_2
    public final List b() {
        return this.items;
    }

    @Override // r2.f_2
    public final boolean c() {
        return this.items.size() == 1 && ((x2.a_2) this.items.get(0)).c();
    }
}
