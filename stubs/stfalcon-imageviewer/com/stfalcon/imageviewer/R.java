// Stand-in for the R class of StfalconImageViewer (not served): its name string, which ships with
// the app's resources.
package com.stfalcon.imageviewer;

public final class R {
    public static final class string {
        public static final int library_name = com.solnevik.sleep.R.string.library_name;
    }
}
