/*
 * Moves a ViewPager2 to the page of the room whose id equals the activity's current room id. It
 * walks the activity's room list with a running index. On a match it records that id as the
 * current room in the companion and jumps the pager there without animation.
 */
package app.dismiss;

import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.beans.resp.RoomResult;
import com.solnevik.sleep.pages.hostel.RoomActivity;

import java.util.Objects;


public final class RoomScrollRunnable implements Runnable {
    public final RoomActivity activity;
    public final ViewPager2 pager;

    public RoomScrollRunnable(RoomActivity roomActivity, ViewPager2 viewPager2) {
        this.activity = roomActivity;
        this.pager = viewPager2;
    }

    @Override
    public final void run() {
        RoomActivity roomActivity = this.activity;
        ViewPager2 viewPager2 = this.pager;
        int i = 0;
        // There is no break, so with duplicate ids the last match wins; rooms A, B, C with room id
        // B end at setCurrentItem(1, false).
        for (Object next : roomActivity.getRooms()) {
            int i2 = i + 1;
            // The index can only go negative by int overflow, and that throws instead of paging.
            if (i >= 0) {
                RoomResult roomResult = (RoomResult) next;
                if (Objects.equals(roomActivity.getRoomId(), roomResult.getId())) {
                    RoomActivity.Companion.setCurrentRoomId(roomResult.getId());
                    viewPager2.setCurrentItem(i, false);
                }
                i = i2;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
