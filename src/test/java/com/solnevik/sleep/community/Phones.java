package com.solnevik.sleep.community;

import android.content.Intent;
import android.view.View;
import app.alarm.UserSession;
import com.solnevik.sleep.pages.login.PhoneLoginActivity;
import com.solnevik.sleep.pages.login.VerifyCodeActivity;
import com.solnevik.sleep.run.AppHost;
import org.robolectric.RuntimeEnvironment;

/** The accounts of the community's tests: each a phone login through the app's own login pages. */
final class Phones {
    private Phones() {}

    /** Logs in with this phone number and the code the backend sent it by SMS (waiting for the SMS as a user does). */
    static void login(String phone) throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class))
                .steps("#etPhone=" + phone, "#btnGetCode");
        for (int i = 0; i < 10 && !(host.current() instanceof VerifyCodeActivity); i++) host.settle();
        host.perform("#codeInput=sms:" + phone).loggingIn();
    }

    /** The id of the account logged in now. */
    static String me() {
        return UserSession.INSTANCE.getCurrentUser().getId();
    }

    /** The view showing this text on the current page or a window above it (a dialog), or null. */
    static View shown(AppHost host, String text) {
        View page = host.current().getWindow().getDecorView();
        for (View root : AppHost.windows()) {
            View v = AppHost.find(root, text);
            if (v != null) return v;
            if (root == page) break;
        }
        return null;
    }

    /** Starts this page of the app as it starts it. */
    static AppHost open(Class<?> page) throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), page));
    }
}
