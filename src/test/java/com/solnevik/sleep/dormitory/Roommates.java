package com.solnevik.sleep.dormitory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.alarm.UserSession;
import backend.Backend;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.login.PhoneLoginActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;

/** Accounts for the dormitory tests: the phone's account logged in through the app, others by the server's calls. */
final class Roommates {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Roommates() {
    }

    /** Logs the app in with this number through the phone login and its SMS code; the account's id. */
    static String appLogin(String phone) throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        ((EditText) host.current().findViewById(R.id.etPhone)).setText(phone);
        host.current().findViewById(R.id.btnGetCode).performClick();
        host.settle();
        String code = Backend.INSTANCE.smsCode(phone);
        ViewGroup boxes = host.current().findViewById(R.id.codeInput);
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        host.settle();
        return UserSession.INSTANCE.getCurrentUser().getId();
    }

    /** An account of its own for this number, logged in at the server only; its token. */
    static String apiLogin(String phone) throws Exception {
        call(null, "GetPhoneCode", "{\"phone\":\"" + phone + "\",\"areaCode\":\"86\"}");
        return field(call(null, "LoginByPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + Backend.INSTANCE.smsCode(phone) + "\"}"), "token");
    }

    /** The home opened and its dormitory button tapped: the building, or the account's dormitory. */
    static AppHost dormitoryFromHome() throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).tap("#btnDormitory");
    }

    /** The token of the account the app is logged in with. */
    static String appToken() {
        return UserSession.INSTANCE.getCurrentUser().getToken();
    }

    /** Creates a dormitory of four for the account (its inn raised to the level creating needs); its id. */
    static String create(String token, String name, String command) throws Exception {
        String id = field(call(token, "GetUser", null), "id");
        backend.Dormitories.INSTANCE.setInnLevel(id, backend.Dormitories.CREATE_LEVEL);
        String password = command == null ? "" : ",\"isPassword\":true,\"password\":\"" + command + "\"";
        return field(call(token, "CreateOrUpdateDormitory", "{\"name\":\"" + name + "\",\"sleepTime\":\"23:00\",\"userMaxNum\":4,\"isCouples\":false" + password + "}"), "id");
    }

    static void join(String token, String dormitoryId, String command) throws Exception {
        String answer = call(token, "JoinDormitory", "{\"id\":\"" + dormitoryId + "\"" + (command == null ? "" : ",\"password\":\"" + command + "\"") + "}");
        assertEquals(answer, "200", field(answer, "status"));
    }

    /**
     * Nights the account sleeps well, one a day: its bedtime set to a minute after from and its wake
     * time five hours later (the shortest target), each night's sleep started at bedtime and stopped at the wake time.
     */
    static void sleepWell(String token, LocalDateTime from, int nights) throws Exception {
        LocalDateTime start = from.plusMinutes(1).withSecond(0).withNano(0);
        LocalDateTime end = start.plusHours(5);
        call(token, "UpdateSleepTarget", "{\"startTime\":\"" + start.toLocalTime() + "\",\"endTime\":\"" + end.toLocalTime()
            + "\",\"week\":[1,2,3,4,5,6,7]}");
        for (int night = 0; night < nights; night++) {
            call(token, "StartSleepNew", "{\"time\":\"" + start.plusDays(night).format(TIME) + "\"}");
            assertEquals("2", field(call(token, "StopSleepNew", "{\"time\":\"" + end.plusDays(night).format(TIME) + "\"}"), "operationType"));
        }
    }

    /** Calls the server as the app does (a POST with a JSON body, or a GET); the answer's text. */
    static String call(String token, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleep.base.url") + "api/Main/" + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    /** The first value of this name in a JSON answer. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(json);
        if (!m.find()) throw new AssertionError(name + " not in " + json);
        return m.group(1);
    }

    /** The text of the shown view with this id in the top window that has one. */
    static String text(int id) {
        for (View root : AppHost.windows()) {
            View v = root.findViewById(id);
            if (v instanceof TextView && v.isShown()) return ((TextView) v).getText().toString();
        }
        throw new AssertionError("no text view " + id + " shown");
    }

    /** The shown view with this text, in any window. */
    static View shown(String text) {
        for (View root : AppHost.windows()) {
            View v = AppHost.find(root, text);
            if (v != null) return v;
        }
        return null;
    }

    static void assertShown(String text) {
        assertNotNull("\"" + text + "\" not shown", shown(text));
    }
}
