package com.solnevik.sleep.inn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.alarm.UserSession;
import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.BaseResult;
import com.solnevik.sleep.beans.req.TimeBody;
import com.solnevik.sleep.nets.ApiHelper;
import com.solnevik.sleep.pages.login.PhoneLoginActivity;
import com.solnevik.sleep.run.AppHost;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the inn's tests share: an account of their own (a phone login), its sleeps, the app's API. */
abstract class InnTests {
    private static final AtomicInteger numbers = new AtomicInteger();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Logs a new account in through the phone login page, with the code the replacement sent; gives its id. */
    static String login() throws Exception {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + numbers.incrementAndGet()) % 100000000);
        return login(phone);
    }

    static String login(String phone) throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        ((EditText) host.current().findViewById(R.id.etPhone)).setText(phone);
        host.current().findViewById(R.id.btnGetCode).performClick();
        until(host, () -> host.current().findViewById(R.id.codeInput) != null);
        host.perform("#codeInput=" + backend.Backend.INSTANCE.smsCode(phone));
        until(host, () -> UserSession.INSTANCE.getCurrentUser() != null && phone.equals(UserSession.INSTANCE.getCurrentUser().getPhone()));
        String id = UserSession.INSTANCE.getCurrentUser().getId();
        for (backend.Account a : backend.Backend.INSTANCE.getState().getAccounts()) if (a.getId().equals(id)) { a.getShop().setGold(0); a.getShop().setCatPaw(0); } // an inn's coins from 0
        return id;
    }

    /** A sleep of the logged-in account, started this many minutes ago and stopped now, through the app's API. */
    static void slept(int minutes) {
        String start = LocalDateTime.now().minusMinutes(minutes).format(TIME);
        String id = UserSession.INSTANCE.getCurrentUser().getId();
        backend.Account me = backend.Backend.INSTANCE.getState().getAccounts().stream().filter(a -> a.getId().equals(id)).findFirst().get();
        var gold = me.getShop().getGold();
        call((s, c) -> ApiHelper.INSTANCE.getSleepApi().startSleep(new TimeBody(start), c));
        call((s, c) -> ApiHelper.INSTANCE.getSleepApi().stopSleep(new TimeBody(LocalDateTime.now().format(TIME)), c));
        me.getShop().setGold(gold); // a night kept at the phone's hour pays coins of its own: the inn's come from its jar
    }

    /** One request through the app's API client. */
    static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> request) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A refusal: the envelope's status and message. */
    static void refused(BaseResult<?> result, int status, String msg) {
        assertEquals(msg, result.getMsg());
        assertEquals(status, result.getStatus());
    }

    /** Lets the app run until this holds (its requests answered), for a while at most. */
    static void until(AppHost host, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) host.settle();
    }

    /** Does this step of the start's list once what it taps is shown. */
    static void tap(AppHost host, String... steps) throws Exception {
        for (String step : steps) {
            for (int i = 0; ; i++) {
                try {
                    host.perform(step);
                    break;
                } catch (AssertionError e) {
                    if (i >= 40) throw e;
                    host.settle();
                }
            }
        }
    }

    static String text(AppHost host, int id) {
        View view = host.current() == null ? null : host.current().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The view with this id on the top page comes to show this text. */
    static void expect(AppHost host, int id, String text) throws Exception {
        until(host, () -> text.equals(text(host, id)));
        assertEquals(text, text(host, id));
    }

    private static View find(String text) {
        return AppHost.windows().stream().map(w -> AppHost.find(w, text)).filter(v -> v != null).findFirst().orElse(null);
    }

    /** A window shown comes to show this text. */
    static void shown(AppHost host, String text) throws Exception {
        until(host, () -> find(text) != null);
        assertNotNull(text + " in " + host.report("?"), find(text));
    }

    /** The last toast comes to show this text (the app's toasts are views holding it). */
    static void toasted(AppHost host, String text) throws Exception {
        until(host, () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && AppHost.find(ShadowToast.getLatestToast().getView(), text) != null);
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        assertNotNull(text, view == null ? null : AppHost.find(view, text));
    }
}
