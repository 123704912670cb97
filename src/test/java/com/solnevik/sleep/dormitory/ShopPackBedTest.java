/*
 * Checks the dormitory shop, backpack and bed store through the app's pages under Robolectric,
 * against the backend started once for the class, and reads the backend's side back through raw
 * API calls. The first test gives an account coins through a shared dormitory's progress reward
 * and spends them on two frames. It then wears a frame in the backpack and takes it off again. The
 * second test saves a bed part and sees a paid one refused.
 */
package com.solnevik.sleep.dormitory;

import static com.solnevik.sleep.dormitory.Roommates.apiLogin;
import static com.solnevik.sleep.dormitory.Roommates.appLogin;
import static com.solnevik.sleep.dormitory.Roommates.appToken;
import static com.solnevik.sleep.dormitory.Roommates.assertShown;
import static com.solnevik.sleep.dormitory.Roommates.call;
import static com.solnevik.sleep.dormitory.Roommates.create;
import static com.solnevik.sleep.dormitory.Roommates.dormitoryFromHome;
import static com.solnevik.sleep.dormitory.Roommates.join;
import static com.solnevik.sleep.dormitory.Roommates.sleepWell;
import static com.solnevik.sleep.dormitory.Roommates.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnevik.sleep.R;
import com.solnevik.sleep.helpers.RouterHelper;
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity;
import com.solnevik.sleep.run.AppHost;
import java.time.LocalDateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dormitory shop in the coins the gifts bring, the backpack's frames, the bed. */
@RunWith(RobolectricTestRunner.class)
public class ShopPackBedTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void theGiftsCoinsBuyFramesThatAreWornAndTakenOffInTheBackpack() throws Exception {
        appLogin("13900530001");
        String dormitory = create(appToken(), "小卖部寝室", null);
        String roommate = apiLogin("13900530002");
        join(roommate, dormitory, null);
        sleepWell(appToken(), LocalDateTime.now(), 5);
        sleepWell(roommate, LocalDateTime.now(), 5);
        // The two claims together leave the account 200 dormitory coins, as the shop shows next.
        for (int gift = 0; gift < 2; gift++) call(appToken(), "DormitoryProgressReward", "{\"id\":\"" + dormitory + "\"}");

        AppHost host = dormitoryFromHome().tap("小卖部");
        assertEquals("200", text(R.id.tvCoin));
        // The two frames cost the whole 200 between them, leaving 0.
        host.steps("星星头像框", "购买", "云朵聊天框", "购买");
        assertEquals("0", text(R.id.tvCoin));
        // With 0 coins left, this third purchase is refused.
        host.steps("目标修改券", "购买");
        assertTrue(host.newToasts().contains("寝室币不足"));

        // The backpack is opened by its route rather than a tap, and settle lets the started
        // activity come up before its class is checked.
        RouterHelper.INSTANCE.route(host.current(), "ylmjld:///backpackage", null);
        host.settle();
        assertEquals(DormitoryPackageActivity.class, host.current().getClass());
        host.steps("头像框", "·星星头像框·");
        // The raw JSON is searched, so this passes if any item of type 501 is in use; tapping the
        // same frame again takes it off.
        assertTrue(call(appToken(), "GetBackData?typeId=501", null).contains("\"isUse\":true"));
        host.steps("·星星头像框·");
        assertTrue(call(appToken(), "GetBackData?typeId=501", null).contains("\"isUse\":false"));
        host.steps("聊天框", "·云朵聊天框·");
        assertTrue(call(appToken(), "GetBackData?typeId=601", null).contains("\"isUse\":true"));
    }

    @Test
    public void aFreeBedPartIsSavedAndOneBoughtWithGoldIsRefusedWithoutIt() throws Exception {
        appLogin("13900530003");
        create(appToken(), "床铺寝室", null);
        AppHost host = dormitoryFromHome().steps("床铺", "被子", "格子被", "保存");
        assertTrue(host.newToasts().contains("保存成功"));
        // The second quilt, saved and then confirmed in the dialog, is refused for lack of gold.
        host.steps("床铺", "被子", "云朵被", "保存", "#btnSave");
        assertShown("你的金币不够了！");
        // Item 202 must be listed as not in use; [^}]* keeps the match within one object as long
        // as no nested object comes before isUse.
        assertTrue(java.util.regex.Pattern.compile("\"id\":202,[^}]*\"isUse\":false").matcher(call(appToken(), "GetBedStore", null)).find());
    }
}
