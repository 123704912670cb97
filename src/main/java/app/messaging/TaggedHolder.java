/*
 * Holds two untyped slots, value and extra, whose meaning depends on the integer type fixed at
 * construction. One class thus serves as a pair, a path-data parser, an emoji-aware EditText
 * helper, analytics callbacks and the owner of a handler thread. Each method casts value and extra
 * to what its role expects, so calling it on a holder built for another role throws a
 * ClassCastException or NullPointerException. fillPath splits the path string in value into
 * command letters and argument runs and feeds them to applyCommand, which tracks the current point
 * and subpath start in shared fields. The built Path is then cached in extra.
 */
package app.messaging;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R;
import androidx.emoji2.text.EmojiCompat;

import app.callbacks.ViewBindings;
import cn.thinkingdata.analytics.TDPresetProperties;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.utils.v_2;
import cn.thinkingdata.core.router.provider.callback.ISensitivePropertiesCallBack;
import collections.Container;
import emoji.EditTextEmojiHelper;
import emoji.EmojiState;
import emoji.EmojiWrappingInputConnection;
import emoji.EmojiWrappingKeyListener;
import geometry.PathPoint;
import holders.StateHolder;
import listeners.ResultListener;
import pathdata.PathCommands;
import runtime.Checks;
import strings.LibraryBootstrap;
import tuples.Pair;
import app.util.ViewUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder implements ISensitivePropertiesCallBack, ResultListener, cn.thinkingdata.analytics.utils.l_2 {

    // Selects which role this holder plays; value and extra are interpreted accordingly.
    public final int type;
    /**
     * Role-dependent payload, for example the path string, the EditText, a crash reason or a
     * handler.
     */
    public Object value;
    /**
     * Second role-dependent slot, for example the cached Path, the emoji helper, a JSON string or
     * a file.
     */
    public Object extra;
    /**
     * Current pen position, updated after every command so relative commands and H/V can build on
     * it.
     */
    private float curX;
    private float curY;
    /**
     * Start of the current subpath, set only by M or m and restored by Z or z.
     */
    private float startX;
    private float startY;

    /**
     * Only types 9, 10 and 12 get fresh containers here; every other type leaves both slots null.
     * For example, type 10 gets two empty ArrayLists and type 9 an AtomicReference plus a
     * Container.
     */
    public TaggedHolder(int type) {
        this.type = type;
        if (type != 9) {
            if (type != 10) {
                if (type != 12) {
                    return;
                }
                this.value = new StateHolder();
                this.extra = new ArrayList<>();
                return;
            }
            this.value = new ArrayList<>();
            this.extra = new ArrayList<>();
            return;
        }
        this.value = new AtomicReference<>();
        this.extra = new Container<>();
    }

    @Override
    public final boolean equals(Object o) {
        switch (type) {
            // A type-7 holder compares equal to a Pair, not to another holder. The Pair's first is
            // matched null-safely against extra and its second against value.
            case 7: {
                boolean z = false;
                if (o instanceof Pair) {
                    Pair c = (Pair) o;
                    Object value = c.first;
                    Object obj = this.extra;
                    boolean b = value == obj || (value != null && value.equals(obj));
                    if (b) {
                        Object value2 = c.second;
                        Object obj2 = this.value;
                        boolean b2 = value2 == obj2 || (value2 != null && value2.equals(obj2));
                        if (b2) {
                            z = true;
                        }
                    }
                }
                return z;
            }

            default: {
                // Other types keep identity equality.
                return super.equals(o);
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (type) {
            case 7: {
                // Null slots count as 0, and XOR mixes the two hashes: value null and extra
                // hashing to 5 gives 5.
                int i = 0;
                Object value = this.value;
                int hashCode = 0;
                if (value != null) {
                    hashCode = value.hashCode();
                }
                Object obj = this.extra;
                if (obj != null) {
                    i = obj.hashCode();
                }
                return i ^ hashCode;
            }
            default: {
                return super.hashCode();
            }
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 7: {
                // extra is printed before value, matching the first/second order used in equals.
                StringBuilder sb = androidx.activity.e_2.h("Pair{");
                sb.append(this.extra);
                sb.append(" ");
                sb.append(this.value);
                sb.append("}");
                return sb.toString();
            }

            case 8: {
                // Both slots must be Strings, or the cast throws.
                return String.format("<Letter envelop=%s body=%s>", (String)this.value, (String)this.extra);
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final String getLabel() {
        switch (type) {
            case 6: {
                return (String)this.value;
            }
            default: {
                return (String)this.value;
            }
        }
    }

    @Override
    public final Double getValue() {
        // extra must hold a Double or null.
        return (Double)this.extra;
    }

    // Applies one path command with up to six numeric arguments taken from the tokenizer.
    public final void applyCommand(Path path, String key, final StringTokenizer stringTokenizer) {
        int count;
        float first = 0.0f;
        float value = 0.0f;
        float parseFloat0 = 0.0f;
        float parseFloat1 = 0.0f;
        float parseFloat2 = 0.0f;
        float parseFloat3 = 0.0f;
        try {
            // Arguments fill six slots in order. Empty tokens are skipped and numbers past the
            // sixth are counted but ignored. A token that fails to parse ends the loop through the
            // catch, leaving the later slots at 0.
            count = 0;
            while (stringTokenizer.hasMoreTokens()) {
                String segment0 = stringTokenizer.nextToken();
                Checks.checkValue(segment0, "s");
                boolean b0 = segment0.length() == 0;

                if (b0) {
                    continue;
                }
                if (count == 0) {
                    first = Float.parseFloat(segment0);
                }
                if (count == 1) {
                    value = Float.parseFloat(segment0);
                }
                if (count == 2) {
                    parseFloat0 = Float.parseFloat(segment0);
                }
                if (count == 3) {
                    parseFloat1 = Float.parseFloat(segment0);
                }
                if (count == 4) {
                    parseFloat2 = Float.parseFloat(segment0);
                }
                if (count == 5) {
                    parseFloat3 = Float.parseFloat(segment0);
                }
                count += 1;
            }
        } catch (Exception ignored) {

        }

        // pathPoint starts at the current point and ends at the point each command leaves the
        // path at, so H and V keep the current coordinate on the other axis.
        PathPoint pathPoint = new PathPoint(curX, curY);
        // Only the branch matching key runs; unknown letters such as S or A draw nothing and leave
        // the current point unchanged. Relative forms add the current point: from (5,5), "c 1 1 2
        // 2 3 3" ends at (8,8).
        if (Checks.areEqual(key, "M")) {
            path.moveTo(first, value);
            pathPoint = new PathPoint(first, value);
            // M records the subpath start so a later Z can return the current point there.
            startX = first;
            startY = value;
        } else if (Checks.areEqual(key, "m")) {
            path.rMoveTo(first, value);
            pathPoint = new PathPoint(curX + first, curY + value);
            startX = curX + first;
            startY = curY + value;
        }
        if (Checks.areEqual(key, "L")) {
            path.lineTo(first, value);
            pathPoint = new PathPoint(first, value);
        } else if (Checks.areEqual(key, "l")) {
            path.rLineTo(first, value);
            pathPoint = new PathPoint(curX + first, curY + value);
        }
        if (Checks.areEqual(key, "C")) {
            path.cubicTo(first, value, parseFloat0, parseFloat1, parseFloat2, parseFloat3);
            pathPoint = new PathPoint(parseFloat2, parseFloat3);
        } else if (Checks.areEqual(key, "c")) {
            path.rCubicTo(first, value, parseFloat0, parseFloat1, parseFloat2, parseFloat3);
            pathPoint = new PathPoint(curX + parseFloat2, curY + parseFloat3);
        }
        if (Checks.areEqual(key, "Q")) {
            path.quadTo(first, value, parseFloat0, parseFloat1);
            pathPoint = new PathPoint(parseFloat0, parseFloat1);
        } else if (Checks.areEqual(key, "q")) {
            path.rQuadTo(first, value, parseFloat0, parseFloat1);
            pathPoint = new PathPoint(curX + parseFloat0, curY + parseFloat1);
        }
        if (Checks.areEqual(key, "H")) {
            path.lineTo(first, curY);
            pathPoint = new PathPoint(first, curY);
        } else if (Checks.areEqual(key, "h")) {
            path.rLineTo(first, 0f);
            pathPoint = new PathPoint(curX + first, curY);
        }
        if (Checks.areEqual(key, "V")) {
            path.lineTo(curX, first);
            pathPoint = new PathPoint(curX, first);
        } else if (Checks.areEqual(key, "v")) {
            path.rLineTo(0f, first);
            pathPoint = new PathPoint(curX, curY + first);
        }
        // Closing draws back to the subpath start, so the current point jumps to startX/startY
        // rather than staying at the last drawn point.
        if (Checks.areEqual(key, "Z")) {
            path.close();
            pathPoint = new PathPoint(startX, startY);
        } else if (Checks.areEqual(key, "z")) {
            path.close();
            pathPoint = new PathPoint(startX, startY);
        }
        curX = pathPoint.x;
        curY = pathPoint.y;
    }

    // Parses the path data in value once, caches the result in extra and copies it into the given path.
    public final void fillPath(Path path) {
        // The target path is mandatory and is overwritten with the parsed result.
        Checks.checkParameter(path, "toPath");
        Path path2 = (Path) this.extra;
        // After the first parse, value is no longer read and the cached Path is simply copied.
        if (path2 != null) {
            path.set(path2);
            return;
        } else {
            Path path3 = new Path();
            // Tracking restarts at the origin for each fresh parse so earlier state cannot offset
            // this path.
            curX = curY = startX = startY = 0.0f;
            // Command letters are returned as tokens. "M10 20L30 40Z" yields "M", "10 20", "L",
            // "30 40" and "Z", so each argument run follows the command it belongs to.
            StringTokenizer stringTokenizer = new StringTokenizer((String) this.value, "MLHVCSQRAZmlhvcsqraz", true);
            String key = "";
            while (stringTokenizer.hasMoreTokens()) {
                String token = stringTokenizer.nextToken();
                Checks.checkValue(token, "segment");
                if (token.length() == 0) {
                } else if (PathCommands.commands.contains(token)) {
                    if (Checks.areEqual(token, "Z")) {
                        applyCommand(path3, token, new StringTokenizer("", ""));
                        key = token;
                    } else {
                        key = token;
                        if (Checks.areEqual(token, "z")) {
                            applyCommand(path3, token, new StringTokenizer("", ""));
                            key = token;
                        }
                    }
                } else {
                    // Runs are split on spaces only. A run met before any command is applied with
                    // an empty key and draws nothing.
                    applyCommand(path3, key, new StringTokenizer(token, " "));
                }
            }
            this.extra = path3;
            path.set(path3);
            return;
        }
    }

    public final JSONObject getJson() {
        JSONObject jSONObject = null;
        // extra must be a String; a null or empty one gives null without parsing.
        if (TextUtils.isEmpty((String)this.extra)) {
            return null;
        }
        try {
            jSONObject = new JSONObject((String) this.extra);
        } catch (Exception exception0) {
            // Malformed JSON is logged and also yields null.
            ViewBindings.logException(exception0);
        }
        return jSONObject;
    }

    public final KeyListener getKeyListener(final KeyListener keyListener) {
        // Number listeners are returned unwrapped.
        if (keyListener instanceof NumberKeyListener) {
        } else {
            // Any other listener requires the helper's holder to be set, or this throws.
            Objects.requireNonNull(((EditTextEmojiHelper) extra).holder);
            // Already-wrapped listeners are returned as they are, so a listener is never wrapped
            // twice; null stays null.
            if (keyListener instanceof EmojiWrappingKeyListener) {
            } else {
                if (keyListener == null) {
                    return null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    return new EmojiWrappingKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    public final void loadFromAttributes(final AttributeSet set, final int n) {
        // value must be the EditText, whose context resolves the AppCompatTextView attributes.
        final TypedArray obtainStyledAttributes = ((EditText)value).getContext().obtainStyledAttributes(set, R.styleable.AppCompatTextView, n, 0);
        boolean enabled;
        try {
            if (obtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = obtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                // A missing attribute means emoji support stays on.
                enabled = true;
            }
        } finally {
            // Recycling in finally frees the TypedArray even when reading throws.
            obtainStyledAttributes.recycle();
        }
        setEnabled(enabled);
    }

    public final InputConnection onCreateInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        final EditTextEmojiHelper helper = (EditTextEmojiHelper)this.extra;
        Objects.requireNonNull(helper);
        // A null connection passes through as null; otherwise it is wrapped once with the holder's
        // context.
        if (inputConnection == null) {
            return null;
        }
        final EditTextEmojiHelper.EmojiHolder holder = helper.holder;
        Objects.requireNonNull(holder);
        if (!(inputConnection instanceof EmojiWrappingInputConnection)) {
            return new EmojiWrappingInputConnection(holder.context, inputConnection, editorInfo);
        }
        return inputConnection;
    }


    public final void setEnabled(final boolean b) {
        final EmojiState state = ((EditTextEmojiHelper)this.extra).holder.state;
        // Nothing happens when the flag already matches.
        if (state.enabled != b) {
            if (state.initCallback != null) {
                final EmojiCompat emojiCompat = EmojiCompat.get();
                final EmojiState.InitCallback initCallback = state.initCallback;
                Objects.requireNonNull(emojiCompat);
                ViewUtils.checkNotNull(initCallback, "initCallback cannot be null");
                ((ReadWriteLock)emojiCompat.mInitLock).writeLock().lock();
                try {
                    emojiCompat.mInitCallbacks.remove(initCallback);
                }
                finally {
                    ((ReadWriteLock)emojiCompat.mInitLock).writeLock().unlock();
                }
            }
            // Assigns b, then proceeds only when enabling, passing the current load state to
            // EmojiState.register.
            if (state.enabled = b) {
                EmojiState.register(state.context, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject data) {
        switch (type) {
            case 2: {
                // Outside both debug modes, a record whose b is not 2 goes as a what=0 message to
                // the handler held by mMessages.b. It is dropped when that handler is null.
                if(!((ThinkingAnalyticsSDK) extra).mConfig.isDebugOnly() && !((ThinkingAnalyticsSDK) extra).mConfig.isDebug())
                {
                    cn.thinkingdata.analytics.data.a_2 dataRecord = (cn.thinkingdata.analytics.data.a_2)value;
                    if(dataRecord.b != 2) {
                        TaggedHolder taggedHolder = ((ThinkingAnalyticsSDK) extra).mMessages.b;
                        Objects.requireNonNull(taggedHolder);
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = dataRecord;
                        Handler taggedHolder2 = (cn.thinkingdata.analytics.data.b_2) taggedHolder.value;
                        if(taggedHolder2 != null)
                        {
                            taggedHolder2.sendMessage(message);
                        }
                        return;
                    }
                }
                // Debug modes, or a record whose b is 2, route instead to mMessages.a as a what=5
                // message, skipped when the record's i is set.
                cn.thinkingdata.analytics.data.e_2 messageManager = ((ThinkingAnalyticsSDK) extra).mMessages;
                cn.thinkingdata.analytics.data.a_2 dataRecord = (cn.thinkingdata.analytics.data.a_2)value;
                Objects.requireNonNull(messageManager);
                if(!dataRecord.i){
                    cn.thinkingdata.analytics.data.d_2 messageSender = messageManager.a;
                    Objects.requireNonNull(messageSender);
                    Message message = Message.obtain();
                    message.what = 5;
                    message.obj = dataRecord;
                    if(!dataRecord.i) {
                        messageSender.b.sendMessage(message);
                    }
                }
                return;
            }

            default: {
                try {
                    // A JSONException is printed, and the chained holder in value is still called,
                    // always with null rather than data.
                    v_2.n(data, ((cn.thinkingdata.analytics.data.a_2)extra).g, null);
                } catch (JSONException exception0) {
                    exception0.printStackTrace();
                }
                ((TaggedHolder)value).onSuccess(null);
                return;
            }
        }
    }

    @Override
    public final void a(ThinkingAnalyticsSDK sDK) {
        // Nothing is recorded unless crash tracking is on. value holds the crash reason and extra
        // the file it came from.
        if (sDK.mTrackCrash) {
            try {
                JSONObject jSONObject = new JSONObject();
                try {
                    // A reason over 16384 UTF-8 bytes is first passed through m_2.b; a 20000-byte
                    // reason takes that path. Either way the property is skipped when the preset
                    // disable list names it.
                    if (((String) value).getBytes("UTF-8").length > 16384) {
                        if (!TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                            String message = new String(cn.thinkingdata.analytics.utils.m_2.b((String) value), "UTF-8");
                            jSONObject.put("#app_crashed_reason", message);
                        }
                    } else if (!TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                        jSONObject.put("#app_crashed_reason", (String) value);
                    }
                } catch (UnsupportedEncodingException unused) {
                    if (((String) value).length() > 8192 && !TDPresetProperties.disableList.contains("#app_crashed_reason")) {
                        jSONObject.put("#app_crashed_reason", ((String) value).substring(0, 8192));
                    }
                }
                // The event is sent before the file is deleted. A JSONException skips both, so the
                // file remains.
                sDK.autoTrack("ta_app_crash", jSONObject);
                ((File) extra).delete();
            } catch (JSONException unused2) {

            }
        }
    }

    /**
     * Arguments come in value, extra order, unlike the four-argument constructor, which takes
     * extra first.
     */
    public TaggedHolder(final Object value, final Object extra, int type) {
        this.type = type;
        this.value = value;
        this.extra = extra;
    }

    public TaggedHolder(final String s) {
        this.type = 11;
        // When the check on s returns false, value keeps s as is. Otherwise value receives
        // LibraryBootstrap.replace of s with "," and " ".
        if (!kotlin.text.b_2.x2(s, ",", false)) {
            this.value = s;
            return;
        }
        this.value = LibraryBootstrap.replace(s, ",", " ", false);
    }

    public TaggedHolder(Object extra, Object value, int type, androidx.activity.result.d_2 marker) {
        super();
        this.type = type;
        this.extra = extra;
        this.value = value;
    }

    public TaggedHolder(final EditText value) {
        super();
        this.type = 1;
        this.value = value;
        // The emoji methods cast extra to this helper, so they only work on holders built here.
        this.extra = new EditTextEmojiHelper(value);
    }

    public TaggedHolder(final cn.thinkingdata.analytics.data.e_2 messageManager) {
        this.type = 5;
        this.extra = messageManager;
        final HandlerThread handlerThread = new HandlerThread("thinkingData.sdk.saveMessageWorker", 1);
        // The thread is started before getLooper, since getLooper returns null for a thread that
        // was never started.
        handlerThread.start();
        // value becomes a Handler constructed with this holder on the new thread's looper.
        this.value = new cn.thinkingdata.analytics.data.b_2(this, handlerThread.getLooper());
    }
}
