// Stand-in for ThinkingData analytics (not served). The analytics server is not rebuilt: events
// are written to the log with the super properties, under the logged-in account id.
package cn.thinkingdata.analytics;

import android.util.Log;
import java.util.Iterator;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingData";

    /** Whether crashes are tracked. */
    public boolean mTrackCrash;
    private final String deviceId = UUID.randomUUID().toString();
    private String accountId = "";
    private final JSONObject superProperties = new JSONObject();

    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    /** Forgets the logged-in account id. */
    public void logout() {
        accountId = "";
    }

    public void login(String accountId) {
        this.accountId = accountId == null ? "" : accountId;
    }

    public void setSuperProperties(JSONObject properties) {
        if (properties == null) return;
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad super properties", e);
        }
    }

    public void track(String event, JSONObject properties) {
        Log.d(TAG, event + " account=" + accountId + " " + properties + " super=" + superProperties);
    }

    public void autoTrack(String event, JSONObject properties) {
        track(event, properties);
    }

    public String getDistinctId() {
        return accountId.isEmpty() ? deviceId : accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
