/*
 * Comparator with two modes. Type 0 orders config entries by the natural order of their a()
 * values. Type 1 uses the media page loader's folder comparison. A shared instance exists for each
 * mode.
 */
package camera.core.internal;

import androidx.camera.core.impl.Config;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaPageLoader;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public static final SortComparator BY_FOLDER = new SortComparator(1);
    public static final SortComparator BY_PRIORITY = new SortComparator(0);
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // In this mode both arguments must be config entries, or the casts throw.
                Config.a_2 first = (Config.a_2) obj;
                Config.a_2 second = (Config.a_2) obj2;
                androidx.camera.core.impl.i_2 bundle = androidx.camera.core.impl.i_2.q;
                return first.a().compareTo(second.a());
            // Every type except 0 lands here, so the arguments must be media folders.
            default:
                return LocalMediaPageLoader.a((LocalMediaFolder) obj, (LocalMediaFolder) obj2);
        }
    }
}
