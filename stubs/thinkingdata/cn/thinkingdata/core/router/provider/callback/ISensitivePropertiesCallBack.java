// Stand-in for ThinkingData analytics (not served): receives the sensitive preset properties.
package cn.thinkingdata.core.router.provider.callback;

import org.json.JSONObject;

public interface ISensitivePropertiesCallBack {
    void onSuccess(JSONObject properties);
}
