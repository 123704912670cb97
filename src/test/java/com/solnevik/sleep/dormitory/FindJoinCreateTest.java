/*
 * Checks finding, joining, reporting and creating dormitories through the app's building page.
 * Accounts are raised to the inn level that creating needs through backend.Dormitories, or through
 * Roommates.create, before the UI is driven. The joining account logs in through the app after the
 * creating one, so UserSession then belongs to the joiner. Each report or join with a wrong
 * command is followed by the toast the app shows for it.
 */
package com.solnevik.sleep.dormitory;

import static com.solnevik.sleep.dormitory.Roommates.apiLogin;
import static com.solnevik.sleep.dormitory.Roommates.appLogin;
import static com.solnevik.sleep.dormitory.Roommates.assertShown;
import static com.solnevik.sleep.dormitory.Roommates.create;
import static com.solnevik.sleep.dormitory.Roommates.dormitoryFromHome;
import static com.solnevik.sleep.dormitory.Roommates.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Dormitories;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.award.DonateActivity;
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity;
import com.solnevik.sleep.run.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find, search and join a dormitory by its command, report one, create one. */
@RunWith(RobolectricTestRunner.class)
public class FindJoinCreateTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aKeeperCreatesADormitoryAndARoommateJoinsItWithItsCommand() throws Exception {
        // The number is first logged in at the server only, to learn its id and raise its inn to
        // level 3 before the app logs in with it.
        Dormitories.INSTANCE.setInnLevel(Roommates.field(Roommates.call(apiLogin("13900490001"), "GetUser", null), "id"), 3);
        appLogin("13900490001");
        AppHost host = dormitoryFromHome().tap("#btnCreateDormitory").tap("确定")
            .steps("#etDormitoryName=晚安星球", "#tvSleepTime", "#btnSave", "#checkBoxCommand", "#etSetCommand=4321", "#btnCreateWithGold");
        assertTrue(host.newToasts().contains("创建成功"));
        host.settle().tap("进入我的寝室");
        assertEquals(OurDormitoryNewActivity.class, host.current().getClass());
        assertEquals("晚安星球", text(R.id.tvDormitoryName));

        appLogin("13900490002");
        host = dormitoryFromHome().steps("#etSearch=晚安星球", "搜索");
        // The search finds the new dormitory with its one member out of four.
        assertShown("1/4");
        // A wrong command is refused before the right one is accepted.
        host.steps("#btnJoin", "加入", "#etCommandInput=1111", "#btnJoin");
        assertTrue(host.newToasts().contains("口令错误"));
        host.steps("#btnJoin", "加入", "#etCommandInput=4321", "#btnJoin");
        assertTrue(host.newToasts().contains("加入成功"));
        assertEquals(OurDormitoryNewActivity.class, host.current().getClass());
        // The joiner appears as 睡眠者 followed by their id.
        assertShown("睡眠者" + Roommates.field(Roommates.call(Roommates.appToken(), "GetUser", null), "id"));
    }

    @Test
    public void creatingNeedsTheInnsLevelAndALoversDormitoryTheForeverPass() throws Exception {
        String id = appLogin("13900490003");
        AppHost host = dormitoryFromHome().tap("#btnCreateDormitory");
        // A fresh account's inn is below level 3, so creating is refused with a toast.
        assertTrue(host.newToasts().contains("旅店需要达到3级才可以创建寝室哦"));

        Dormitories.INSTANCE.setInnLevel(id, 3);
        // Logging in again opens a new host after the level was raised at the server.
        appLogin("13900490003");
        host = dormitoryFromHome().tap("#btnCreateDormitory").tap("情侣寝室").tap("确定")
            .steps("#etDormitoryName=两个人", "#tvSleepTime", "#btnSave", "#btnCreate");
        // A lovers dormitory created without the forever pass leads to the pass page instead.
        assertEquals(DonateActivity.class, host.current().getClass());
    }

    @Test
    public void aDormitoryIsFoundByItsIdAndReportedOnce() throws Exception {
        // The dormitory is created through the server without a command, then searched by its id.
        String dormitory = create(apiLogin("13900490004"), "月亮湾", null);
        appLogin("13900490005");
        AppHost host = dormitoryFromHome().steps("#etSearch=" + dormitory, "搜索", "#btnJoin", "举报", "不当言论或谩骂", "#btnReport");
        assertTrue(host.newToasts().contains("举报成功"));
        // A second report of the same dormitory is refused.
        host.steps("#btnJoin", "举报", "不当言论或谩骂", "#btnReport");
        assertTrue(host.newToasts().contains("你已经举报过这个寝室了"));
    }
}
