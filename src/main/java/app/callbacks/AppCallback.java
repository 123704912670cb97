/*
 * Serves three callback roles from one class, each chosen by the kind fixed at construction:
 * adjusting a view's padding from window insets, filling in a notification builder, and supplying
 * dynamic super properties to the ThinkingAnalytics SDK. The seventeen public constants carry the
 * distinct kinds 0 through 16. applyWindowInsets has explicit cases for kinds 4 through 11 and
 * sends every other kind to its default branch, and accept has cases for 13 through 15 with a
 * default for the rest. getDynamicSuperProperties ignores kind and builds its result from the app
 * channel and the current session user.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.solnevik.sleep.beans.resp.User;
import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.helpers.ThinkingHelper;
import com.solnevik.sleep.nets.NetHelper;

import app.alarm.UserSession;
import app.insets.InsetsListener;
import app.insets.WindowInsetsData;
import app.util.ViewUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Each constant fixes kind, and each method reads only some kinds.
 */
public final class AppCallback implements ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker, InsetsListener, Utils.Consumer<NotificationCompat.Builder> {

    /**
     * None of the methods here has a case of its own for kinds 0 to 3, so applyWindowInsets
     * handles them in its default branch.
     */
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
    /**
     * Kinds 13 to 16 are meant for accept, where each one fills a builder with its own content
     * text.
     */
    public static final AppCallback APP_USAGE_NOTIFY = new AppCallback(13);
    public static final AppCallback CLOSE_SOUND_NOTIFY = new AppCallback(14);
    public static final AppCallback LIVE_WALLPAPER_NOTIFY = new AppCallback(15);
    public static final AppCallback NAP_ING_NOTIFY = new AppCallback(16);

    /**
     * Selects the branch in applyWindowInsets and accept, and is final, so a given instance always
     * takes the same branch.
     */
    public final int kind;

    public AppCallback(int type) {
        kind = type;
    }

    /**
     * Every branch returns the same insets object it received, so the insets pass on unconsumed
     * and only the view's padding changes.
     */
    @Override
    public final WindowInsetsData applyWindowInsets(View view, WindowInsetsData windowInsetsCompat) {
        switch (kind) {
            // Kinds 4 to 6 pass zero for left, right and bottom, which discards any padding the
            // view already had on those sides.
            case 4:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(0, windowInsetsCompat.topInset(), 0, 0);
                return windowInsetsCompat;
            case 5:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(0, windowInsetsCompat.topInset(), 0, 0);
                return windowInsetsCompat;
            case 6:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(0, windowInsetsCompat.topInset(), 0, 0);
                return windowInsetsCompat;
            // Kind 7 goes through ViewUtils.setPaddingTop instead of setPadding, and checks the
            // parameter under the name v.
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                ViewUtils.setPaddingTop(view, windowInsetsCompat.topInset());
                return windowInsetsCompat;
            // Kinds 8 to 11 and the default keep the view's current left, right and bottom padding
            // and overwrite only the top.
            case 8:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            case 9:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            case 10:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            case 11:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
            // Kinds 0 to 3 and 12 to 16 all reach this branch, so DREAMLAND_RECORD_INSETS (12)
            // behaves the same as kinds 8 to 11.
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPadding(view.getPaddingLeft(), windowInsetsCompat.topInset(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsetsCompat;
        }
    }

    /**
     * Fills the caller's builder in place: each branch sets only the content text and small icon
     * and leaves everything else, including building, to the caller.
     */
    @Override
    public final void accept(NotificationCompat.Builder o) {
        switch (kind) {
            case 13:
                NotificationCompat.Builder builder = o;
                builder.setContentText("\u767d\u540d\u5355\u670d\u52a1\u8fd0\u884c\u4e2d...");
                builder.setSmallIcon(2131623936);
                return;
            case 14:
                NotificationCompat.Builder builder2 = o;
                builder2.setContentText("\u767d\u566a\u97f3\u5b9a\u65f6\u5173\u95ed\u670d\u52a1\u8fd0\u884c\u4e2d...");
                builder2.setSmallIcon(2131623936);
                return;
            case 15:
                NotificationCompat.Builder builder3 = o;
                builder3.setContentText("\u7a33\u5b9a\u6027\u670d\u52a1\u8fd0\u884c\u4e2d...");
                builder3.setSmallIcon(2131623936);
                return;
            // Kind 16, and any kind other than 13 to 15, takes this branch.
            default:
                NotificationCompat.Builder builder4 = o;
                builder4.setContentText("\u5c0f\u61a9\u4e2d...");
                builder4.setSmallIcon(2131623936);
                return;
        }
    }

    /**
     * Builds a new object on every call, so each call reflects the session user at that moment.
     */
    @Override
    public final JSONObject getDynamicSuperProperties() {
        JSONObject jSONObject = new JSONObject();
        try {
            AppConfig appConfig = AppConfig.INSTANCE;
            // The channel key is always written first, so even a call with no user yields an
            // object holding the channel.
            jSONObject.put("channel", appConfig.getChannel());
            User user = UserSession.INSTANCE.getCurrentUser();

            // With no current user, only the channel key is set.
            if (user != null) {
                jSONObject.put("life_stage", user.getLifeStage());
                jSONObject.put("vip_type", user.getVip_type());
                Long level = user.getLevel();
                // A null level becomes 0L, so when a user exists the level key always holds a
                // number.
                jSONObject.put("level", level != null ? level.longValue() : 0L);
                User user2 = UserSession.INSTANCE.getCurrentUser();
                // The session user is read a second time here, and a null at this point gives
                // visitor false.
                jSONObject.put("visitor", user2 != null && user2.isVisitorsLogin());
            }

            String msg = "\u516c\u5171\u5c5e\u6027 -- " + jSONObject;
            Intrinsics.checkNotNullExpressionValue("\u6570\u6570" + " --  " + msg, "msg");
            Log.d("SleepLog", "\u6570\u6570" + " --  " + msg);

            // When an SDK instance exists, the same object is also stored as static super
            // properties; without one this step is skipped and the object is still returned.
            ThinkingAnalyticsSDK tga = ThinkingHelper.INSTANCE.getSdk();
            if (tga != null) {
                tga.setSuperProperties(jSONObject);
            }
        } catch (Throwable th) {
            NetHelper.INSTANCE.reportError(th);
        }
        return jSONObject;
    }
}
