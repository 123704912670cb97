/*
 * Selects cameras by running an ordered set of CameraFilter steps over them. filterCameras
 * collects c() from each input entry, passes the current list through each filter in the set's
 * insertion order, and checks every result. It then keeps the input entries whose item survives
 * the last step. Two shared selectors are built at class load, one holding a LensFacingFilter made
 * with 0 and one holding a LensFacingFilter made with 1.
 */
package app.callbacks;

import camera.core.internal.LensFacingFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK;
    public static final CameraSelector DEFAULT_FRONT;
    /**
     * The set is stored as given, not copied, so changing it after construction changes which
     * filters run.
     */
    public LinkedHashSet<CameraFilter> cameras;

    static {
        LinkedHashSet<CameraFilter> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(new LensFacingFilter(0));
        DEFAULT_BACK = new CameraSelector(linkedHashSet);
        LinkedHashSet<CameraFilter> linkedHashSet2 = new LinkedHashSet<>();
        linkedHashSet2.add(new LensFacingFilter(1));
        DEFAULT_FRONT = new CameraSelector(linkedHashSet2);
    }

    public CameraSelector(LinkedHashSet<CameraFilter> linkedHashSet) {
        cameras = linkedHashSet;
    }

    public LinkedHashSet<o.j_2> filterCameras(LinkedHashSet<o.j_2> linkedHashSet) {
        ArrayList arrayList = new ArrayList();
        Iterator<o.j_2> it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().c());
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        List<CameraItem> unmodifiableList = new ArrayList<>(arrayList);
        // arrayList2 holds the items still allowed. Each filter sees a read-only view of the
        // previous output and must return a non-empty subset of arrayList2, which is then narrowed
        // to that output. For items A, B and C with outputs [A, B] then [B], only the entry whose
        // c() is B is returned.
        Iterator<CameraFilter> it2 = this.cameras.iterator();
        while (it2.hasNext()) {
            unmodifiableList = it2.next().filter(Collections.unmodifiableList(unmodifiableList));
            if (!unmodifiableList.isEmpty()) {
                if (!arrayList2.containsAll(unmodifiableList)) {
                    throw new IllegalArgumentException("The output isn't contained in the input.");
                } else {
                    arrayList2.retainAll(unmodifiableList);
                }
            } else {
                throw new IllegalArgumentException("No available camera can be found.");
            }
        }
        // Iterating the input set keeps its order. With no filters the list is still the full
        // copy, so every input entry comes back.
        LinkedHashSet<o.j_2> linkedHashSet2 = new LinkedHashSet<>();
        for (o.j_2 next : linkedHashSet) {
            if (unmodifiableList.contains(next.c())) {
                linkedHashSet2.add(next);
            }
        }
        return linkedHashSet2;
    }
}
