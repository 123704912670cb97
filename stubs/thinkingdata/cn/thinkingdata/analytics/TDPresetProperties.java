// Stand-in for ThinkingData analytics (not served): the preset properties turned off (none).
package cn.thinkingdata.analytics;

import java.util.ArrayList;
import java.util.List;

public class TDPresetProperties {
    public static final List<String> disableList = new ArrayList<>();
}
