/*
 * Exercises the inn's rooms against the test backend. One test walks the hostel UI to a room and
 * to a room-style preview. The other buys furniture with coins and saves room decorations through
 * the hostel API. Both start from a fresh account with zero coins, and the second earns coins by
 * recording a sleep and collecting the tip jar. roomDecor reads back the first room's saved
 * decoration, so saves made through the UI and through the API are checked the same way.
 */
package com.solnevik.sleep.inn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.BaseResult;
import com.solnevik.sleep.beans.req.BuyRoomStyleBody;
import com.solnevik.sleep.beans.req.NullBody;
import com.solnevik.sleep.beans.req.SaveRoomBody;
import com.solnevik.sleep.beans.resp.RoomResult;
import com.solnevik.sleep.beans.resp.RoomStyleDetailResult;
import com.solnevik.sleep.nets.ApiHelper;
import com.solnevik.sleep.pages.hostel.DreamHostelActivity;
import com.solnevik.sleep.pages.hostel.RoomActivity;
import com.solnevik.sleep.pages.hostel.RoomStylePreviewActivity;
import com.solnevik.sleep.run.AppHost;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inn's rooms, their furniture and the room styles bought with coins. */
@RunWith(RobolectricTestRunner.class)
public class InnRoomTest extends InnTests {

    /**
     * A decoration holding one sticker whose code 2011 matches the bed bought below. The last
     * assertion expects this exact string back after saving it.
     */
    private static final String BED = "{\"stickers\":[{\"src\":\"\",\"width\":500,\"height\":400,\"px\":300,\"py\":1500,"
            + "\"code\":\"2011\",\"type\":201,\"rotate\":0,\"opacity\":1,\"scale\":1}],\"version\":\"1.0\",\"unit\":1125}";

    @Test
    public void aRoomIsOpenedFromTheHallAndItsStyleAskedToBeBought() throws Exception {
        login();
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DreamHostelActivity.class));
        // 星光客房 is still locked, so tapping it only toasts and the hall stays open.
        tap(host, "客房", "星光客房");
        toasted(host, "还未解锁，努力解锁吧~");
        tap(host, "梦幻客房");
        assertEquals(RoomActivity.class, host.current().getClass());
        expect(host, R.id.tvRoomName, "梦幻客房");
        tap(host, "#ivSwitchRoom"); // the room on show is the one marked among the rooms
        // The top window, the room switcher just opened, is taken as index 0. Walking up from the
        // matching text reaches the list item whose background marks the room on show.
        View card = AppHost.find(AppHost.windows().get(0), "梦幻客房");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        assertEquals(R.drawable.bg_room_unlocked, shadowOf(card.findViewById(R.id.viewBackground).getBackground()).getCreatedFromResId());
        host.perform("back");

        // The preview counts the style's two pieces.
        tap(host, "风格", "温馨小屋");
        assertEquals(RoomStylePreviewActivity.class, host.current().getClass());
        expect(host, R.id.tvCounts, "共2件");
        tap(host, "一键装扮"); // nothing of it is owned: the cashier desk, and no coins for it
        shown(host, "余额不足，开通VIP立即获得大量金币猫爪~");
        // The cashier window's subtitle holds the piece count as a bare number, so parseInt can
        // read it before and after the add tap.
        TextView count = AppHost.windows().stream().map(w -> (TextView) w.findViewById(R.id.tvSubTitle)).filter(v -> v != null).findFirst().get();
        int pieces = Integer.parseInt(count.getText().toString());
        tap(host, "#addWrapper");
        assertEquals(pieces + 1, Integer.parseInt(count.getText().toString())); // the add button adds one
    }

    /**
     * Reads room 0's decoration. String.valueOf turns a null decoration into the text null, so the
     * contains checks fail rather than throw.
     */
    private static String roomDecor() {
        BaseResult<List<RoomResult>> rooms = call((s, c) -> ApiHelper.INSTANCE.getHostelApi().getHotelRoomData(c));
        return String.valueOf(rooms.getData().get(0).getDecorationData());
    }

    @Test
    public void furnitureIsBoughtWithCoinsAndARoomHoldsNoMoreThanIsOwned() throws Exception {
        login();
        BuyRoomStyleBody bed = new BuyRoomStyleBody(Collections.singletonList(new BuyRoomStyleBody.BuyData(2011, 1)));
        // The account starts with zero coins, so buying one bed is refused with status 502.
        refused(call((s, c) -> ApiHelper.INSTANCE.getHostelApi().buyRoomStyle(bed, c)), 502, "金币不足");
        // An eight-hour sleep fills the tip jar, which receiveTip then empties into the account's
        // coins.
        slept(480);
        call((s, c) -> ApiHelper.INSTANCE.getHostelApi().receiveTip(new NullBody(), c)); // 80 coins
        call((s, c) -> ApiHelper.INSTANCE.getHostelApi().buyRoomStyle(bed, c));
        // Style 1's detail for room1 now counts one unlocked piece, the bed.
        BaseResult<RoomStyleDetailResult> style = call((s, c) -> ApiHelper.INSTANCE.getHostelApi().getRoomStyleDetail(1, "room1", c));
        assertEquals(1, style.getData().getDetailsData().getUnlockNum());

        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), DreamHostelActivity.class));
        // the room page rebuilt (the phone turned) still decorates its room: the unsaved bed, saved on leaving
        tap(host, "客房", "梦幻客房", "recreate", "#ivDecor", "床", "·单人床·", "#btnBack", "保存后返回");
        // Waits for the save that leaving the room sends; if the wait runs out, the assertion
        // after it fails.
        until(host, () -> roomDecor().contains("2011"));
        assertTrue(roomDecor().contains("2011"));

        // Copies the sticker object into the array: indexOf('{', 1) skips the outer brace and
        // lands on the sticker's. The list then holds two beds while only one is owned.
        String twoBeds = BED.replace("]", "," + BED.substring(BED.indexOf('{', 1), BED.indexOf(']')) + "]");
        refused(call((s, c) -> ApiHelper.INSTANCE.getHostelApi().saveRoomDecoration(new SaveRoomBody("room1", twoBeds, null, false), c)),
                400, "单人床数量不足");
        // room2 is locked, so even an owned bed cannot be placed there.
        refused(call((s, c) -> ApiHelper.INSTANCE.getHostelApi().saveRoomDecoration(new SaveRoomBody("room2", BED, null, false), c)),
                400, "客房还未解锁");
        // Saving exactly one bed to room1 succeeds, and the next line reads it back character for
        // character.
        call((s, c) -> ApiHelper.INSTANCE.getHostelApi().saveRoomDecoration(new SaveRoomBody("room1", BED, null, false), c));
        assertEquals(BED, roomDecor());
    }
}
