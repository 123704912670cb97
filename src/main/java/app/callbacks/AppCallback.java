package app.callbacks;

import android.util.Log;
import android.view.View;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.solnevik.sleep.beans.resp.User;
import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.helpers.ThinkingHelper;
import com.solnevik.sleep.nets.NetHelper;
import com.solnevik.sleep.pages.community.CommunityMainActivity;
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity;
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity;
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity;
import com.solnevik.sleep.pages.focus.FocusModeActivity;
import com.solnevik.sleep.pages.focus.FocusStatActivity;
import com.solnevik.sleep.pages.noise.LikeListChoiceActivity;
import com.solnevik.sleep.pages.noise.PublishCreateActivity;
import com.solnevik.sleep.pages.record.DreamlandRecordListActivity;
import com.solnevik.sleep.services.AppUsageService;
import com.solnevik.sleep.services.CloseSoundService;
import com.solnevik.sleep.services.LiveWallpaperService;
import com.solnevik.sleep.services.NapIngService;

import app.alarm.UserSession;
import app.util.ViewUtils;
import events.EventHandler;
import functional.Mapper;
import app.insets.InsetsListener;
import app.insets.WindowInsetsData;
import androidx.core.app.NotificationCompat;
import com.blankj.utilcode.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * Each constant fixes kind, and each method reads only some kinds. The first two, despite their
 * names, serve as the mappers at the end of the capture future chains.
 */
public final class AppCallback implements Mapper, EventHandler, ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker, InsetsListener, Utils.Consumer<NotificationCompat.Builder> {

    public static final AppCallback COMMUNITY_MAIN_INSETS_HOLDER = new AppCallback(0);
    public static final AppCallback COMMUNITY_COMMENTS_INSETS_HOLDER = new AppCallback(1);
    public static final AppCallback COMMUNITY_MINE_INSETS_HOLDER = new AppCallback(2);
    public static final AppCallback DORMITORY_INSETS_HOLDER = new AppCallback(3);
    public static final AppCallback COMMUNITY_MAIN_INSETS = new AppCallback(4);
    public static final AppCallback COMMUNITY_COMMENTS_INSETS = new AppCallback(5);
    public static final AppCallback COMMUNITY_MINE_INSETS = new AppCallback(6);
    public static final AppCallback DORMITORY_INSETS = new AppCallback(7);
    public static final AppCallback FOCUS_MODE_INSETS = new AppCallback(8);
    public static final AppCallback FOCUS_STAT_INSETS = new AppCallback(9);
    public static final AppCallback LIKE_LIST_INSETS = new AppCallback(10);
    public static final AppCallback PUBLISH_CREATE_INSETS = new AppCallback(11);
    public static final AppCallback DREAMLAND_RECORD_INSETS = new AppCallback(12);
    public static final AppCallback APP_USAGE_NOTIFY = new AppCallback(13);
    public static final AppCallback CLOSE_SOUND_NOTIFY = new AppCallback(14);
    public static final AppCallback LIVE_WALLPAPER_NOTIFY = new AppCallback(15);
    public static final AppCallback NAP_ING_NOTIFY = new AppCallback(16);

    public final int kind;

    public AppCallback(int type) {
        kind = type;
    }

    // Both kinds map their input to null.
    @Override
    public final Object apply(Object o) {
        // Kind 0 expects a Boolean and other kinds a List. A mismatched non-null input throws
        // ClassCastException. Null passes either cast.
        switch (kind) {
            case 0:
                Boolean flag = (Boolean) o;
                break;
            default:
                List list = (List) o;
                break;
        }
        androidx.camera.core.f_2.e_2 defaults = androidx.camera.core.f_2.D;
        return null;
    }

    @Override
    public final WindowInsetsData applyWindowInsets(View view, WindowInsetsData windowInsetsCompat) {
        switch (kind) {
            case 4:
                CommunityMainActivity.Launcher launcher = CommunityMainActivity.launcher;
                q.e_2.t0(view, "view");
                // Kinds 4 to 6 set all padding at once, so any existing left, right or bottom
                // padding becomes 0.
                view.setPadding(0, windowInsetsCompat.topInset(), 0, 0);
                return windowInsetsCompat;
            case 5:
                CommunityCommentsActivity.Companion companion = CommunityCommentsActivity.companion;
                q.e_2.t0(view, "view");
                view.setPadding(0, windowInsetsCompat.topInset(), 0, 0);
                return windowInsetsCompat;
            case 6:
                CommunityMineActivity.Companion companion2 = CommunityMineActivity.companion;
                q.e_2.t0(view, "view");
                view.setPadding(0, windowInsetsCompat.topInset(), 0, 0);
                return windowInsetsCompat;
            case 7:
                DormitoryPackageActivity.Launcher launcher2 = DormitoryPackageActivity.launcher;
                q.e_2.t0(view, "v");
                ViewUtils.setPaddingTop(view, windowInsetsCompat.topInset());
                return windowInsetsCompat;
            case 8:
                FocusModeActivity.Launcher companion3 = FocusModeActivity.Companion;
                q.e_2.t0(view, "view");
                // Kinds 8 to 12 keep the current left, right and bottom padding and replace only
                // the top.
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            case 9:
                int requestCode = FocusStatActivity.REQUEST_CODE;
                q.e_2.t0(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            case 10:
                LikeListChoiceActivity.Companion companion4 = LikeListChoiceActivity.Companion;
                q.e_2.t0(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            case 11:
                int i2 = PublishCreateActivity.NO_ID;
                q.e_2.t0(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            // Kind 12 and any kind without its own case land here.
            default:
                DreamlandRecordListActivity.Navigator navigator = DreamlandRecordListActivity.NAVIGATOR;
                q.e_2.t0(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
        }
    }

    @Override
    public final void accept(NotificationCompat.Builder o) {
        // Kinds 13 to 15 each set their own text. Every other kind, including 16, gets the default
        // text. All kinds set the same icon.
        switch (kind) {
            case 13:
                NotificationCompat.Builder builder = o;
                AppUsageService.UsageHelper helper = AppUsageService.companion;
                builder.setContentText("\u767d\u540d\u5355\u670d\u52a1\u8fd0\u884c\u4e2d...");
                builder.setSmallIcon(2131623936);
                return;
            case 14:
                NotificationCompat.Builder builder2 = o;
                CloseSoundService.Companion companion = CloseSoundService.companion;
                builder2.setContentText("\u767d\u566a\u97f3\u5b9a\u65f6\u5173\u95ed\u670d\u52a1\u8fd0\u884c\u4e2d...");
                builder2.setSmallIcon(2131623936);
                return;
            case 15:
                NotificationCompat.Builder builder3 = o;
                LiveWallpaperService.WallpaperChecker companion2 = LiveWallpaperService.helper;
                builder3.setContentText("\u7a33\u5b9a\u6027\u670d\u52a1\u8fd0\u884c\u4e2d...");
                builder3.setSmallIcon(2131623936);
                return;
            default:
                NotificationCompat.Builder builder4 = o;
                NapIngService.NapIngServiceStopper napIngServiceStopper = NapIngService.controller;
                builder4.setContentText("\u5c0f\u61a9\u4e2d...");
                builder4.setSmallIcon(2131623936);
                return;
        }
    }

    /**
     * A new object is built on every call and also pushed as static super properties whenever the
     * SDK is set.
     */
    @Override
    public final JSONObject getDynamicSuperProperties() {
        JSONObject jSONObject = new JSONObject();
        try {
            AppConfig appConfig = AppConfig.INSTANCE;
            jSONObject.put("channel", AppConfig.getChannel());
            User user = UserSession.getCurrentUser();

            // Without a current user, only channel is sent.
            if (user != null) {
                jSONObject.put("life_stage", user.getLifeStage_2());
                jSONObject.put("vip_type", user.getVip_type());
                Long level = user.getLevel();
                // A missing level is sent as 0.
                jSONObject.put("level", level != null ? level.longValue() : 0L);
                // The session is read a second time here, so visitor can disagree with the fields
                // above if the user changes in between.
                User user2 = UserSession.getCurrentUser();
                jSONObject.put("visitor", androidx.lifecycle.k_2.w(user2 != null ? user2.isVisitorsLogin() : null, false));
            }

            String msg = "\u516c\u5171\u5c5e\u6027 -- " + jSONObject;
            q.e_2.t0("\u6570\u6570" + " --  " + msg, "msg");
            Log.d("SleepLog", "\u6570\u6570" + " --  " + msg);

            ThinkingAnalyticsSDK tga = ThinkingHelper.sdk;
            if (tga != null) {
                tga.setSuperProperties(jSONObject);
            }
        } catch (Throwable th) {
            NetHelper.INSTANCE.reportError(th);
        }
        return jSONObject;
    }
}
