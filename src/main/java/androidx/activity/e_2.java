/*
 * Groups stateless static one-line helpers used elsewhere. They cover string and StringBuilder
 * concatenation, writing a header plus a value into a Parcel, and enqueuing a Coil image request.
 * Others log a concatenated message, run Kotlin null checks, format text into a TextView, combine
 * a list hash, and build a one-element service iterator. None keeps fields, so call order between
 * them never matters.
 */
package androidx.activity;

import android.os.Parcel;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.support.log.HMSLog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class e_2 {
    public static String c(RecyclerView outer, StringBuilder sb) {
        sb.append(' ').append(outer);
        return sb.toString();
    }

    public static String d(Exception e, StringBuilder sb) {
        sb.append(e.toString());
        return sb.toString();
    }

    public static String e(String a, int number, String b) {
        return a + number + b;
    }

    public static String f(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String g(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder h(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder i(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder j(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void l(Parcel dest, int header, Boolean flag) {
        // The header int is written before the value. flag is unboxed, so a null Boolean throws
        // NullPointerException after the header is already written; true is stored as 1 and false
        // as 0.
        dest.writeInt(header);
        dest.writeInt(flag ? 1 : 0);
    }

    public static void m(Parcel dest, int header, Integer value) {
        dest.writeInt(header);
        // A null Integer throws NullPointerException on unboxing, after the header has already
        // been written to the parcel.
        dest.writeInt(value.intValue());
    }

    public static void n(ImageRequest.Builder builder, ImageView target, ImageLoader loader) {
        // The ImageView is set as the target before build(), so the built request carries it when
        // enqueued.
        builder.target(target);
        loader.enqueue(builder.build());
    }

    public static void o(String tag, int n, String msg) {
        HMSLog.i(msg, tag + n);
    }

    public static void p(String tag, Exception e, String msg) {
        // The parameter named msg is passed in Log's tag position, and the logged message is tag
        // followed by e.toString(); for example, ("failed: ", ex, "Net") logs "failed: " plus the
        // exception text under tag "Net".
        Log.e(msg, tag + e);
    }

    public static void q(String a, String b, String message) {
        Intrinsics.checkNotNullParameter(a + b, message);
    }

    public static void r(Object[] data, int count, String format, String message, TextView tv) {
        // Arrays.copyOf keeps the first count elements and pads with null when count exceeds the
        // array length; the formatted text is null-checked before it is shown.
        String text = String.format(format, Arrays.copyOf(data, count));
        Intrinsics.checkNotNullExpressionValue(text, message);
        tv.setText(text);
    }

    public static String s(String a, String b, String c) {
        return a + b + c;
    }

    public static void t(String tag, int n, String msg) {
        // As with p, the third argument becomes the log tag; for example, ("size=", 3, "List")
        // logs "size=3" under tag "List".
        Log.d(msg, tag + n);
    }

    public static int b(List list, int hash, int multiplier) {
        // An empty list has hashCode 1, so hash 31 and multiplier 31 give (1 + 31) * 31 = 992;
        // large values wrap on int overflow.
        return (list.hashCode() + hash) * multiplier;
    }

    public static Iterator k() {
        try {
            // Any failure while building the factory is rethrown as ServiceConfigurationError,
            // keeping the original message and cause.
            return Arrays.asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable e2) {
            throw new ServiceConfigurationError(e2.getMessage(), e2);
        }
    }
}
