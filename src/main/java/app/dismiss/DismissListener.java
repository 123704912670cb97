/*
 * Handles dialog dismissal for three screens, and `type` decides how the three `Object` fields are
 * read; the constructor takes data, owner, callback and then type. Type 0 plays a room reward and
 * schedules a lodger's removal. Type 1 may query the lodger count on the main screen and then runs
 * a callback. Any other value hands the reward result to the sleep screen.
 */
package app.dismiss;

import android.content.DialogInterface;
import android.view.View;

import com.solnevik.sleep.beans.resp.GuestAwardResult;
import com.solnevik.sleep.beans.resp.RewardResult;
import com.solnevik.sleep.pages.hostel.RoomActivity;
import com.solnevik.sleep.pages.hostel.RoomFragment;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.sleep.SleepFragment;
import com.solnevik.sleep.widgets.hostel.LodgerView;

import java.util.Collection;

import app.binding.FragmentRoomBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Only 0 and 1 have their own branch; every other value, negative ones included, takes the
     * sleep-screen path.
     */
    public final int type;
    public final Object data;
    public final Object owner;
    public final Object callback;

    public DismissListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.data = obj;
        this.owner = obj2;
        this.callback = obj3;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // type selects which screen's dismiss handling this instance performs
        switch (type) {
            case 0:
                // These casts depend on the caller passing objects in the order this branch
                // expects; a mismatch throws ClassCastException only when the dialog closes.
                RoomFragment roomFragment = (RoomFragment) data;
                GuestAwardResult guestAwardResult = (GuestAwardResult) owner;
                LodgerView lodgerView = (LodgerView) callback;
                roomFragment.playRewardAnimation(guestAwardResult.getReward(), lodgerView);
                RoomActivity roomActivity = roomFragment.getRoomActivity();
                // When no RoomActivity is returned, the reward animation and the delayed removal
                // still run.
                if (roomActivity != null) {
                    roomActivity.showRewards(guestAwardResult.getReward());
                }
                View view = ((FragmentRoomBinding) roomFragment.getBinding()).roomView;
                // The lodger removal is posted on the room view with a 700 ms delay rather than
                // run at once.
                view.postDelayed(new LodgerRemoveRunnable(roomFragment, lodgerView), 700L);
                return;
            case 1:
                Collection guest = ((RewardResult) data).getGuest();
                // getLodgerNum is called only when the reward lists at least one guest; the
                // callback below runs either way.
                if (!(guest == null || guest.isEmpty())) {
                    ((MainNewActivity) owner).getLodgerNum();
                }
                ((Function0<?>) callback).invoke();
                return;
            default:
                SleepFragment.handleRewardDismiss((RewardResult) data, (SleepFragment) owner, (Function0<Unit>) callback);
                return;
        }
    }
}
