// Stand-in for the R class of simplepeng's view library (not served): its item layouts and ids,
// which ship with the app's resources.
package me.simple.view;

public final class R {
    public static final class layout {
        public static final int ngv_item_single = com.solnevik.sleep.R.layout.ngv_item_single;
        public static final int ngv_item_image = com.solnevik.sleep.R.layout.ngv_item_image;
        public static final int ngv_item_extra = com.solnevik.sleep.R.layout.ngv_item_extra;
        public static final int ngv_item_in_edit_mode = com.solnevik.sleep.R.layout.ngv_item_in_edit_mode;
        public static final int aiv_item_image = com.solnevik.sleep.R.layout.aiv_item_image;
        public static final int aiv_item_add = com.solnevik.sleep.R.layout.aiv_item_add;
    }

    public static final class id {
        public static final int tvExtra = com.solnevik.sleep.R.id.tvExtra;
        public static final int ivCover = com.solnevik.sleep.R.id.ivCover;
        public static final int ivDel = com.solnevik.sleep.R.id.ivDel;
    }
}
