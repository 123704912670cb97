package app.util

import a7.l_2
import ai.r_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.v0_2
import cn.thinkingdata.analytics.autotrack.c_2
import com.hjq.shape.R
import com.solnevik.sleep.configs.AppConfig
import d2.m_2
import f4.i_2
import app.reflect.g_2
import i6.e_2
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import java.util.logging.Logger
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import camera.core.internal.z_2
import og.x_2
import og.y0_2
import s4.h_2
import tf.f_2
import th.j_2
import th.p_2
import u4.d_2
import wg.h0_2

class ViewUtils :
    r_2,
    m_2,
    e_2,
    j9.b_2,
    b3.a_2,
    h_2,
    d_2, f5.a_2, j8.b_2, j_2 {

    companion object {
        @JvmField
        var vibrator: Vibrator? = null

        /**
         * INSTANCE and DEFAULT are two separate instances.
         */
        @JvmField
        val INSTANCE = ViewUtils()

        @JvmField
        val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

        @JvmField
        val REMOVED_TASK: c_2 = c_2("REMOVED_TASK", 1)

        @JvmField
        val CLOSED_EMPTY: c_2 = c_2("CLOSED_EMPTY", 1)

        @JvmField
        val DEFAULT = ViewUtils()

        @JvmField
        val NO_DECISION: c_2 = c_2("NO_DECISION", 1)

        @JvmField
        val EMPTY_SERIALIZERS = arrayOf<tg.b_2<*>>()

        /**
         * 列表中的权限是否全部已授予，空列表返回 false
         */
        @JvmStatic
        fun allPermitted(context: Context, permissions: List<d8.b_2>): Boolean {
            // An empty list counts as not granted.
            if (permissions.isEmpty()) {
                return false
            }
            for (permission in permissions) {
                if (!permission.P(context)) {
                    return false
                }
            }
            return true
        }

        /**
         * 根据手机品牌选择设备标识的实现，无法识别时返回 null
         */
        @JvmStatic
        fun createIdProvider(): b3.a_2? {
            val brand = Build.BRAND
            if (TextUtils.isEmpty(brand)) {
                return null
            }
            // Brand checks run before the EMUI/Harmony property probe, so the listed brands never
            // reach the reflection calls.
            if (brand.equals("huawei", ignoreCase = true) || brand.equals("honor", ignoreCase = true)
                || brand.equals("\u534e\u4e3a", ignoreCase = true)
            ) {
                return d3.a_2()
            }
            if (brand.equals("xiaomi", ignoreCase = true) || brand.equals("redmi", ignoreCase = true)
                || brand.equals("meitu", ignoreCase = true) || brand.equals("\u5c0f\u7c73", ignoreCase = true)
                || brand.equals("blackshark", ignoreCase = true)
            ) {
                // A new instance is returned, not INSTANCE or DEFAULT.
                return ViewUtils()
            }
            if (brand.equals("vivo", ignoreCase = true)) {
                return d3.e_2(0)
            }
            if (brand.equals("oppo", ignoreCase = true) || brand.equals("oneplus", ignoreCase = true)
                || brand.equals("realme", ignoreCase = true)
            ) {
                return d3.c_2(0)
            }
            if (brand.equals("lenovo", ignoreCase = true) || brand.equals("zuk", ignoreCase = true)) {
                return d3.b_2()
            }
            if (brand.equals("nubia", ignoreCase = true)) {
                return og.t(1)
            }
            if (brand.equals("samsung", ignoreCase = true)) {
                return d3.d_2()
            }
            // Devices whose brand string is not listed but that report an EMUI or Harmony version
            // still get the d3.a_2 provider.
            val emuiVersion = getSystemPropertyByReflection("ro.build.version.emui")
            val harmonyVersion = getSystemPropertyByReflection("hw_sc.build.platform.version")
            if (!TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(harmonyVersion)) {
                return d3.a_2()
            }
            // Only meizu/mblu fall through to n.b_2; any other unknown brand yields null.
            if (!brand.equals("meizu", ignoreCase = true) && !brand.equals("mblu", ignoreCase = true)) {
                return null
            }
            return n.b_2()
        }

        /**
         * 获得 [type] 对应的 KClass 对象，类型参数等其他信息会被丢弃
         */
        @JvmStatic
        fun toClassToken(type: Type): lg.b_2<*> {
            return when (type) {
                is lg.b_2<*> -> type
                is Class<*> -> n.b_2.i1(type)
                is ParameterizedType -> toClassToken(type.rawType)
                is WildcardType -> toClassToken(type.upperBounds.first())
                is GenericArrayType -> toClassToken(type.genericComponentType)
                else -> throw IllegalArgumentException(
                    "typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, " +
                            "but actual type is " + type + " " + g_2.a(type.javaClass)
                )
            }
        }

        /**
         * 输入框没有提示文字时，从带提示的父布局中取提示文字
         */
        @JvmStatic
        fun applyHintFromParent(
            connection: InputConnection?,
            info: EditorInfo,
            view: View
        ): InputConnection? {
            // Only fills a missing hint. It takes the hint of the nearest v0_2 ancestor and stops
            // there; the same connection is returned on every path.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    if (parent !is v0_2) {
                        parent = parent.getParent()
                        continue
                    }
                    info.hintText = parent.a()
                    return connection
                }
                return connection
            }
            return connection
        }

        /**
         * 通过反射读取系统属性，失败时返回空字符串
         */
        @JvmStatic
        fun getSystemPropertyByReflection(key: String): String? {
            // Any failure leaves the empty string; a null from SystemProperties.get passes through
            // as null.
            var value: String? = ""
            try {
                value = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String::class.java)
                    .invoke(null, key) as String?
            } catch (e: Throwable) {
            }
            return value
        }

        @JvmStatic
        fun saveTradeToken(bizContext: d4.a_2?, context: Context, result: String?) {
            try {
                // Only whether a token arrived is logged, never the token itself; an empty token
                // is not stored.
                val token = parseTradeToken(result)
                n.b_2.r0("mspl", "trade token received: " + !TextUtils.isEmpty(token))
                if (!TextUtils.isEmpty(token)) {
                    i_2.c(bizContext, context, "pref_trade_token", token)
                }
            } catch (e: Throwable) {
                o3.a_2.d(bizContext, "biz", "SaveTradeTokenError", e)
                n.b_2.s0(e)
            }
        }

        @JvmStatic
        fun logReportedException(message: String?, throwable: Throwable) {
            System.err.println(message)
            System.err.println("Reported exception:")
            throwable.printStackTrace()
        }

        /**
         * 取出任务结果并交给 [delegate]，[undispatched] 为 true 时在其线程上下文中直接恢复
         */
        @JvmStatic
        fun resume(task: x_2, delegate: yf.c_2, undispatched: Boolean) {
            val state = task.g()
            val exception = task.d(state)
            // A failure is wrapped by f4.b_2.w and delivered as the result value, not thrown.
            val result: Any? = if (exception != null) {
                f4.b_2.w(exception)
            } else {
                task.e(state)
            }
            // When undispatched, the result is delivered on the current thread inside the
            // continuation's thread context instead of through delegate.
            if (undispatched) {
                val dispatched = delegate as rg.d_2
                val continuation: yf.c_2 = dispatched.e
                val countOrElement = dispatched.g
                val context: kotlin.coroutines.a_2 = continuation.context
                val oldValue = ThreadContextKt.b(context, countOrElement)
                val completion: y0_2? = if (oldValue !== ThreadContextKt.a) {
                    CoroutineContextKt.c(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.e.h(result)
                } finally {
                    // The saved thread context is restored only when there is no completion or W()
                    // allows it, so a completion that defers restoration keeps the context in
                    // place.
                    if (completion == null || completion.W()) {
                        ThreadContextKt.a(context, oldValue)
                    }
                }
            } else {
                delegate.h(result)
            }
        }

        /**
         * 根据 Java 类型查找序列化器，[failOnMissing] 为 false 时找不到返回 null
         */
        @JvmStatic
        fun serializerByJavaType(
            module: cn.thinkingdata.analytics.utils.e_2,
            type: Type,
            failOnMissing: Boolean
        ): tg.b_2<*>? {
            var serializer: tg.b_2<*>? = null
            if (type is GenericArrayType) {
                var componentType: Type = type.genericComponentType
                // A wildcard component, as in `? extends T[]`, is replaced by its first upper
                // bound before lookup.
                if (componentType is WildcardType) {
                    componentType = componentType.upperBounds.first()
                }
                val elementSerializer: tg.b_2<*>
                if (failOnMissing) {
                    elementSerializer = n.b_2.K1(module, componentType)
                } else {
                    // With failOnMissing false, any element or argument lookup that finds nothing
                    // makes the whole result null.
                    elementSerializer = n.b_2.M1(module, componentType) ?: return null
                }
                val elementClass: lg.b_2<*>
                if (componentType is ParameterizedType) {
                    elementClass = g_2.a(componentType.rawType as Class<*>)
                } else {
                    if (componentType !is lg.b_2<*>) {
                        throw IllegalStateException(
                            "unsupported type in GenericArray: " + g_2.a(componentType.javaClass)
                        )
                    }
                    elementClass = componentType
                }
                serializer = n8.g_2.s(elementClass, elementSerializer)
            } else if (type is Class<*>) {
                if (!type.isArray) {
                    serializer = n.b_2.E1(module, g_2.a(type), emptyList<tg.b_2<*>>())
                } else {
                    val componentType = type.componentType
                    val elementSerializer: tg.b_2<*>
                    if (failOnMissing) {
                        elementSerializer = n.b_2.K1(module, componentType)
                    } else {
                        elementSerializer = n.b_2.M1(module, componentType) ?: return null
                    }
                    serializer = n8.g_2.s(g_2.a(componentType), elementSerializer)
                }
            } else if (type is ParameterizedType) {
                val rawClass = type.rawType as Class<*>
                val args = type.actualTypeArguments
                val argSerializers: ArrayList<tg.b_2<*>>
                if (failOnMissing) {
                    argSerializers = ArrayList(args.size)
                    for (arg in args) {
                        argSerializers.add(n.b_2.K1(module, arg))
                    }
                } else {
                    argSerializers = ArrayList(args.size)
                    for (arg in args) {
                        val argSerializer = n.b_2.M1(module, arg) ?: return null
                        argSerializers.add(argSerializer)
                    }
                }
                // Set is tested before List/Collection because every Set is also a Collection, and
                // it would otherwise get the list serializer.
                if (Set::class.java.isAssignableFrom(rawClass)) {
                    serializer = h0_2(argSerializers[0])
                } else if (!List::class.java.isAssignableFrom(rawClass) &&
                    !Collection::class.java.isAssignableFrom(rawClass)
                ) {
                    // Map, Map.Entry, Pair and Triple index argSerializers by fixed position,
                    // assuming the raw type declares that many type arguments.
                    if (Map::class.java.isAssignableFrom(rawClass)) {
                        serializer = n8.g_2.O(argSerializers[0], argSerializers[1])
                    } else if (Map.Entry::class.java.isAssignableFrom(rawClass)) {
                        serializer = MapEntrySerializer(argSerializers[0], argSerializers[1])
                    } else if (Pair::class.java.isAssignableFrom(rawClass)) {
                        serializer = PairSerializer(argSerializers[0], argSerializers[1])
                    } else if (Triple::class.java.isAssignableFrom(rawClass)) {
                        serializer = n8.g_2.S(argSerializers[0], argSerializers[1], argSerializers[2])
                    } else {
                        val typeArgSerializers = ArrayList<tg.b_2<*>>(argSerializers.size)
                        for (argSerializer in argSerializers) {
                            typeArgSerializers.add(argSerializer)
                        }
                        val rawKClass = g_2.a(rawClass)
                        val serializerArray = typeArgSerializers.toTypedArray()
                        // A serializer built from the raw class with its argument serializers is
                        // preferred; the module lookup runs only when that gives none.
                        val compiled = n.b_2.N0(rawKClass, *serializerArray)
                        if (compiled is tg.b_2<*>) {
                            serializer = compiled
                        }
                        if (serializer == null) {
                            serializer = n.b_2.E1(module, g_2.a(rawClass), typeArgSerializers)
                        }
                    }
                } else {
                    serializer = n8.g_2.J(argSerializers[0])
                }
            } else {
                if (type !is WildcardType) {
                    throw IllegalArgumentException(
                        "typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, " +
                                "but actual type is " + type + " " + g_2.a(type.javaClass)
                    )
                }
                // A wildcard resolves through its first upper bound and always passes true, so a
                // missing serializer there fails even when failOnMissing is false.
                serializer = serializerByJavaType(module, type.upperBounds.first(), true)
            }
            return serializer
        }

        @JvmStatic
        fun setElevation(view: View, elevation: Float) {
            val background: Drawable? = view.background
            if (background is g7.g_2) {
                background.n(elevation)
            }
        }

        /**
         * 设置view的上边距
         */
        @JvmStatic
        fun setTopMargin(view: View, topMargin: Int) {
            // Throws instead of replacing the params, so the view must already sit in a parent
            // that supplies margins.
            if (view.layoutParams !is ViewGroup.MarginLayoutParams) {
                throw IllegalArgumentException("layoutParams must be MarginLayoutParams")
            }
            val layoutParams = view.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        }

        /**
         * 按 [cipher] 的块大小生成初始向量
         */
        @JvmStatic
        fun generateIv(cipher: Cipher, seed: String?): ByteArray {
            val random = SecureRandom()
            val blockSize = cipher.blockSize
            // An empty or null seed is replaced by a random number's text, so text is never empty
            // and the modulo below cannot divide by zero.
            val text: String = if (TextUtils.isEmpty(seed)) {
                random.nextDouble().toString()
            } else {
                seed!!
            }
            val length = blockSize * 2
            val mixed = ByteArray(length)
            val iv = ByteArray(blockSize)
            random.nextBytes(iv)
            for (i in 1 until length) {
                mixed[i] = (text.codePointAt(i % text.length) and 0x7f).toByte()
                if (i >= blockSize) {
                    val current = mixed[i]
                    mixed[i] = (mixed[0].toInt() and current.toInt()).toByte()
                }
            }
            // The returned array is always exactly blockSize bytes.
            System.arraycopy(mixed, blockSize, iv, 0, blockSize)
            return iv
        }

        @JvmStatic
        fun syncElevation(view: View) {
            val background: Drawable? = view.background
            if (background is g7.g_2) {
                applyViewElevation(view, background)
            }
        }

        /**
         * 从返回结果中解析 trade_token
         */
        @JvmStatic
        fun parseTradeToken(result: String?): String? {
            if (TextUtils.isEmpty(result)) {
                return null
            }
            var token: String? = null
            // Every ';'-separated segment of the form result={...} is scanned, so a later matching
            // segment overrides a token found earlier.
            val parts = result!!.split(";")
            for (part in parts) {
                // 8 is the length of "result={", and the last character is the closing brace.
                if (part.startsWith("result={") && part.endsWith("}")) {
                    val fields = part.substring(8, part.length - 1).split("&")
                    for (field in fields) {
                        // The quoted form is tested first; otherwise the unquoted branch below
                        // would keep the quotes. 13 is the length of `trade_token="`. Example:
                        // result={a=1&trade_token="abc"} gives abc.
                        if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                            token = field.substring(13, field.length - 1)
                            // This break only leaves the field loop; later segments are still
                            // scanned.
                            break
                        }
                        // 12 is the length of "trade_token=", so trade_token=abc gives abc.
                        if (field.startsWith("trade_token=")) {
                            token = field.substring(12)
                            break
                        }
                    }
                }
            }
            return token
        }

        /**
         * 开启了高度覆盖层时，把父布局的绝对高度同步到背景
         */
        @JvmStatic
        fun applyViewElevation(view: View, drawable: g7.g_2) {
            val overlayProvider: x6.a_2? = drawable.a.b
            // Nothing happens unless the overlay provider exists and its flag a is set.
            if (overlayProvider != null && overlayProvider.a) {
                val elevation: Float = l_2.e(view)
                val state: g7.g_2.b_2 = drawable.a
                // Writing and calling z() only on change avoids refreshing the drawable when the
                // elevation is the same.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.z()
                }
            }
        }

        @JvmStatic
        fun applyConfig(value: String?) {
            if (value == null || value.length == 0) {
                return
            }
            val wrapper = z_2(n8.i_2.c)
            n8.i_2.c = wrapper
            val holder = n8.i_2.b as n8.h_2
            holder.d = wrapper
            holder.d = p8.b_2(wrapper)
            n8.i_2.a(value)
        }

        /**
         * 设置防抖
         */
        @JvmStatic
        fun setOnDebouncedClickListener(view: View, block: eg.l_2) {
            view.setOnClickListener(eh.a_2(1000, block))
        }

        @JvmStatic
        fun logTask(task: wh.a_2, queue: wh.c_2, message: String) {
            val logger: Logger = wh.d_2.i
            val queueName = queue.f
            // Left-justified to 22 characters so the task descriptions line up in the log.
            val paddedMessage = String.format("%-22s", message)
            logger.fine(queueName + " " + paddedMessage + ": " + task.c)
        }

        /**
         * 收集 [goldenMask] 中有而 [seenMask] 中没有的字段名并抛出异常
         */
        @JvmStatic
        fun throwMissingFieldException(seenMask: Int, goldenMask: Int, descriptor: ug.e_2) {
            val missingFields = ArrayList<String>()
            // Bit i set here means field i is required but was not seen. Example: seenMask 0b101,
            // goldenMask 0b111 gives 0b010, so only field 1 is listed.
            var missingMask = seenMask.inv() and goldenMask
            var index = 0
            // Always scans exactly 32 bits and always throws, even when no field is missing.
            while (true) {
                val next = index + 1
                if ((missingMask and 1) != 0) {
                    missingFields.add(descriptor.f(index))
                }
                missingMask = missingMask ushr 1
                if (next >= 32) {
                    throw MissingFieldException(missingFields, descriptor.b())
                }
                index = next
            }
        }

        /**
         * 按无符号十进制解析整数，格式错误或溢出时返回 null
         */
        @JvmStatic
        fun parseUnsignedIntOrNull(text: String): f_2? {
            c3.b_2.q(10)
            val length = text.length
            if (length == 0) {
                return null
            }
            var result = 0
            val first = text[0]
            var start = 1
            // Any first character below '0' other than a lone-free '+' returns null, so "-1", " 1"
            // and "+" all fail; a leading '+' is skipped.
            if (first < '0') {
                if (length == 1 || first != '+') {
                    return null
                }
            } else {
                start = 0
            }
            // The first bound is lower than the exact one, so crossing it only triggers computing
            // the exact limit once; a second crossing means overflow and returns null.
            var limitBeforeMul = 119304647
            for (index in start until length) {
                val digit = Character.digit(text[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // Flipping the sign bit lets signed Integer.compare order values as unsigned, so
                // results above Int.MAX_VALUE keep their order.
                val flipped = result xor Int.MIN_VALUE
                if (Integer.compare(flipped, limitBeforeMul xor Int.MIN_VALUE) > 0) {
                    if (limitBeforeMul != 119304647) {
                        return null
                    }
                    // Exact limit 0xFFFFFFFF / 10 = 429496729; any result above it would overflow
                    // when multiplied by 10.
                    limitBeforeMul = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
                    if (Integer.compare(flipped, limitBeforeMul xor Int.MIN_VALUE) > 0) {
                        return null
                    }
                }
                val multiplied = result * 10
                result = multiplied + digit
                // Catches overflow from adding the digit. For "4294967296", 429496729 * 10 =
                // 4294967290 and adding 6 wraps to 0, which is below 4294967290, so null is
                // returned.
                if (Integer.compare(result xor Int.MIN_VALUE, multiplied xor Int.MIN_VALUE) < 0) {
                    return null
                }
            }
            // Values above Int.MAX_VALUE are kept as their 32-bit pattern, so "4294967295" is
            // stored as -1.
            return f_2(result)
        }

        /**
         * 按无符号十进制解析长整数，格式错误或溢出时返回 null
         */
        @JvmStatic
        fun parseUnsignedLongOrNull(text: String): tf.g_2? {
            c3.b_2.q(10)
            val length = text.length
            if (length != 0) {
                val first = text[0]
                var carry = 1
                var index: Int
                if (first < '0') {
                    if (length == 1 || first != '+') {
                        return null
                    }
                    index = 1
                } else {
                    index = 0
                }
                val radix = 10L
                var result = 0L
                // Same scheme as the Int parser: the first bound is lower than the exact one,
                // which is computed only on the first crossing.
                var limitBeforeMul = 512409557603043100L
                while (true) {
                    if (index >= length) {
                        return tf.g_2(result)
                    }
                    val digit = Character.digit(text[index].code, 10)
                    if (digit < 0) {
                        // Every break leads to the null return after the loop.
                        break
                    }
                    val flipped = result xor Long.MIN_VALUE
                    if (java.lang.Long.compare(flipped, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                        if (limitBeforeMul != 512409557603043100L) {
                            break
                        }
                        // radix is fixed at 10 here, so this branch is not reached.
                        if (radix < 0L) {
                            limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                        } else {
                            // Unsigned division of -1 by 10: quotient = (Long.MAX_VALUE / 10) * 2
                            // = 1844674407370955160. The leftover 2^64 - 1 - quotient * 10 = 15 is
                            // not below 10, so carry stays 1 and the limit becomes
                            // 1844674407370955161.
                            val quotient = (Long.MAX_VALUE / radix) shl 1
                            if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) {
                                carry = 0
                            }
                            limitBeforeMul = quotient + carry
                        }
                        if (java.lang.Long.compare(flipped, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                            break
                        }
                    }
                    val multiplied = result * radix
                    result = (digit.toLong() and 0xffffffffL) + multiplied
                    // An unsigned sum smaller than its addend means the digit wrapped past 2^64 -
                    // 1.
                    if (java.lang.Long.compare(result xor Long.MIN_VALUE, multiplied xor Long.MIN_VALUE) < 0) {
                        break
                    }
                    index++
                    carry = 1
                }
            }
            return null
        }

        /**
         * 震动指定毫秒数
         */
        @JvmStatic
        fun vibrate(milliseconds: Long) {
            // The system service is looked up once and cached; if it is unavailable, the call does
            // nothing.
            if (vibrator == null) {
                vibrator = com.blankj.utilcode.util.f_2.a().getSystemService("vibrator") as Vibrator?
            }
            val current = vibrator ?: return
            current.vibrate(milliseconds)
        }

        @JvmStatic
        fun checkInRange(value: Int, upper: Int, valueName: String?): Int {
            // The lower bound is fixed at 0 and both ends are inclusive; the message reports which
            // side failed.
            val lower: Int = 0
            if (value < 0) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper)
                )
            }
            if (value > upper) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper)
                )
            }
            return value
        }

        /**
         * 关闭 [closeable]，关闭时的异常附加到 [cause] 上
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // Without a pending cause, a close failure propagates; with one, the close failure is
            // handed to c3.b_2.l together with cause and not rethrown.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        c3.b_2.l(cause, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): n.b_2 {
            // Only family 1 selects g7.d_2; 0 and every other value use g7.j_2.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return g7.j_2()
                }
                return g7.d_2()
            }
            return g7.j_2()
        }

        @JvmStatic
        fun loadAppConfig(value: String?) {
            if (value == null || value.length == 0) {
                return
            }
            val config = AppConfig
        }

        /**
         * 把纳秒时长格式化为 s、ms 或 µs 文本
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each branch rounds half away from zero before truncating division. The 999500 and
            // 999500000 edges make the next unit start where rounding would reach 1000. Example:
            // 999499 ns gives "999 µs", 999500 gives "1 ms", 1500000 gives "2 ms".
            val text = when {
                // "s " carries a trailing space so it spans two characters like "ms" and "µs",
                // keeping the padded column aligned.
                nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000} s "
                nanos <= -999500 -> "${(nanos - 500000) / 1000000} ms"
                nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
                nanos < 999500 -> "${(nanos + 500) / 1000} \u00b5s"
                nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
                else -> "${(nanos + 500000000) / 1000000000} s "
            }
            // Right-aligned in a 6-character field.
            return androidx.activity.result.d_2.n(
                arrayOf<Any?>(text), 1, "%6s",
                "java.lang.String.format(format, *args)"
            )
        }

        /**
         * 所有权限的设置页 Intent 完全一致时返回它们，否则返回默认设置页
         */
        @JvmStatic
        fun findCommonIntents(
            context: Context,
            permissions: List<d8.b_2>,
            useFilter: Boolean
        ): List<*> {
            // Empty input gets the default page from c3.b_2.J; a single permission returns its own
            // list unchanged.
            if (permissions.isEmpty()) {
                return c3.b_2.J(context)
            }
            val models = ArrayList(permissions)
            for (permission in permissions) {
                permission.i0()
                permission.z()
            }
            if (models.isEmpty()) {
                return c3.b_2.J(context)
            }
            if (models.size == 1) {
                return models[0].c(context)
            }
            // Each list is compared with the previous one by size and then position by position
            // with filterEquals, so the same intents in a different order count as different.
            var commonIntents = models[0].c(context)
            for (i in 1 ..< models.size) {
                val targetIntents = models[i].c(context)
                if (targetIntents.size != commonIntents.size) {
                    return c3.b_2.J(context)
                }

                for (j in targetIntents.indices) {
                    if ((targetIntents[j] as Intent).filterEquals(commonIntents[j] as Intent)) continue
                    return c3.b_2.J(context)
                }

                if (i == models.size - 1) {
                    // Returned only after the last permission matched; any mismatch returns the
                    // default page.
                    return targetIntents
                }
                commonIntents = targetIntents
            }

            return c3.b_2.J(context)
        }

        /**
         * 获取字符串的MD5值
         */
        @JvmStatic
        fun md5(s: String?): String {
            // Null or empty input gives "". Output is 32 uppercase hex characters, high nibble
            // first; if MD5 is unavailable the result is "".
            if (!TextUtils.isEmpty(s)) {
                var digest: ByteArray? = null
                var string = ""
                val bytes: ByteArray = s!!.toByteArray(ng.a_2.b)
                if (bytes != null && bytes.size > 0) {
                    try {
                        val md5 = MessageDigest.getInstance("MD5")
                        md5.update(bytes)
                        digest = md5.digest()
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                    if (digest != null && digest.size > 0) {
                        val sb = CharArray(digest.size shl 1)
                        var i = 0
                        var j = 0
                        while (i < digest.size) {
                            sb[j++] = HEX_DIGITS[digest[i].toInt() shr 4 and 0x0f]
                            sb[j++] = HEX_DIGITS[digest[i].toInt() and 0x0f]
                            i++
                        }
                        string = String(sb)
                    }
                }
                return string
            }
            return ""
        }

        /**
         * 通过 getprop 命令读取系统属性
         */
        @JvmStatic
        fun getSystemProperty(propName: String?): String? {
            var input: BufferedReader? = null
            try {
                val p = Runtime.getRuntime()
                    .exec("getprop " + propName)
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                // When getprop prints nothing, readLine gives null; assigning it to a non-null
                // String throws, and the catch returns null.
                val line: String = input.readLine()
                input.close()
                return line
            } catch (e: Exception) {
                Log.e("RomUtils--->", "Unable to read sysprop " + propName, e)
                return null
            } finally {
                // The reader is closed again here, so a failure before the explicit close still
                // releases it.
                if (input != null) {
                    try {
                        input.close()
                    } catch (e: IOException) {
                        Log.e("RomUtils--->", "Exception while closing InputStream", e)
                    }
                }
            }
        }

        /**
         * Visibility Gone
         */
        @JvmStatic
        fun setGone(view: View) {
            view.visibility = View.GONE
        }

        /**
         * 计算能容纳 [size] 个 int 的数组长度
         */
        @JvmStatic
        fun idealIntArraySize(size: Int): Int {
            // Finds the smallest (1 shl shift) - 12 for shift 4..31 that holds size * 4 bytes, and
            // returns it in ints. Example: size 10 needs 40 bytes; 20 is too small and 52 fits, so
            // 13 is returned.
            var byteSize = size * 4
            var shift = 4
            while (true) {
                val nextShift = shift + 1
                val candidate = (1 shl shift) - 12
                if (byteSize <= candidate) {
                    byteSize = candidate
                } else if (nextShift <= 31) {
                    shift = nextShift
                    continue
                }
                return byteSize / 4
            }
        }

        /**
         * view隐藏
         */
        @JvmStatic
        fun setInvisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun isTypeOneOrTwo(type: Int): Boolean {
            return type == 1 || type == 2
        }

        @JvmStatic
        fun createHelper(activity: AppCompatActivity): hf.d_2 {
            return hf.d_2(activity)
        }

        @JvmStatic
        fun reportSlf4j(message: String) {
            System.err.println("SLF4J: " + message)
        }

        /**
         * view显示
         */
        @JvmStatic
        fun setVisible(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, message: Any?) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun requireArgument(expression: Boolean, message: Any?) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        @JvmStatic
        fun checkNonNegative(value: Int, message: String?): Int {
            if (value < 0) {
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: Any?): Any {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkState(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun setOnClickAction(view: View, block: eg.l_2) {
            view.setOnClickListener(com.luck.picture.lib.adapter.b_2(block, 5))
        }

        @JvmStatic
        fun createEdgeTreatment(): g7.e_2 {
            return g7.e_2(0)
        }
    }

    override fun E(info: t4.a_2): Boolean {
        return info.h > info.a() && info.h + info.a > info.c()
    }

    override fun a(context: Context): String? {
        // Returns null unless both n3.a_2.b and n3.a_2.a are set; invoke failures are logged and
        // also give null.
        val available = n3.a_2.b != null && n3.a_2.a != null
        var id: String? = null
        if (!available) {
            return null
        }
        val method: Method? = n3.a_2.c
        val provider: Any? = n3.a_2.a
        if (provider != null && method != null) {
            try {
                val result = method.invoke(provider, context)
                if (result != null) {
                    id = result as String
                }
            } catch (e: Exception) {
                Log.e("IdentifierManager", "invoke exception!", e)
            }
        }
        return id
    }

    override fun h0(data: Any, file: File, options: f5.e_2): Boolean {
        val buffer = data as ByteBuffer
        var success: Boolean
        try {
            b6.a_2.b(buffer, file)
            success = true
        } catch (e: IOException) {
            // 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for this
            // tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            success = false
        }
        return success
    }

    override fun y(context: Context): Int {
        val point: Point = f4.b_2.H(context)
        val width = point.x
        val height = point.y
        // When width ≤ height, f4.b_2.F(context) is subtracted from the height; otherwise the full
        // height is returned.
        return if (width <= height) height - f4.b_2.F(context) else height
    }

    /**
     * Unlisted types, including 1 and 3, fall back to og.t(3).
     */
    override fun z(type: Int): s4.g_2 {
        return when (type) {
            2 -> g7.e_2(2)
            4 -> n.b_2()
            5 -> d3.e_2(2)
            6 -> n8.g_2()
            else -> og.t(3)
        }
    }

    override fun A(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientCenterY
    }

    override fun B(): Int {
        return R.styleable.ShapeRecyclerView_shape_radiusInBottomLeft
    }

    override fun C(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeGradientOrientation
    }

    override fun D(): Int {
        return R.styleable.ShapeRecyclerView_shape_ringThicknessRatio
    }

    override fun G(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeColor
    }

    override fun H(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeDashGap
    }

    override fun K(): Int {
        return R.styleable.ShapeRecyclerView_shape_shadowOffsetX
    }

    override fun L(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidColor
    }

    override fun M(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeDashSize
    }

    override fun N(): Int {
        return 0
    }

    override fun Q(): Int {
        return R.styleable.ShapeRecyclerView_shape_shadowSize
    }

    override fun R(): Int {
        return R.styleable.ShapeRecyclerView_shape_shadowOffsetY
    }

    override fun T(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeGradientCenterColor
    }

    override fun U(): Int {
        return R.styleable.ShapeRecyclerView_shape_type
    }

    override fun V(): Int {
        return R.styleable.ShapeRecyclerView_shape_radiusInBottomRight
    }

    override fun W(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientRadius
    }

    override fun X(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidFocusedColor
    }

    override fun a(level: Int) {}

    override fun a0(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidSelectedColor
    }

    override fun b(key: Int, value: Any?): Int {
        return 0
    }

    override fun b0(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeFocusedColor
    }

    override fun c(key: d2.g_2): d2.h_2.a_2? {
        return null
    }

    override fun d(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokePressedColor
    }

    override fun d0(): Int {
        return R.styleable.ShapeRecyclerView_shape_ringInnerRadiusSize
    }

    override fun e(): Int {
        return R.styleable.ShapeRecyclerView_shape_height
    }

    override fun e0(): Int {
        return R.styleable.ShapeRecyclerView_shape_width
    }

    override fun f(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeGradientColor
    }

    override fun f0(): Int {
        return R.styleable.ShapeRecyclerView_shape_radiusInTopRight
    }

    override fun g(): Int {
        return R.styleable.ShapeRecyclerView_shape_lineGravity
    }

    override fun g0(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientEndColor
    }

    override fun h(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientCenterX
    }

    override fun i(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidDisabledColor
    }

    override fun j(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeGradientStartColor
    }

    override fun j0(): Int {
        return R.styleable.ShapeRecyclerView_shape_radiusInTopLeft
    }

    override fun k(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeSelectedColor
    }

    override fun l(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidPressedColor
    }

    override fun l0(): Int {
        return R.styleable.ShapeRecyclerView_shape_ringThicknessSize
    }

    override fun m(): Int {
        return R.styleable.ShapeRecyclerView_shape_radius
    }

    override fun m0(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientType
    }

    override fun n(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeSize
    }

    override fun o(): Int {
        return R.styleable.ShapeRecyclerView_shape_strokeDisabledColor
    }

    override fun p(url: p_2): List<Nothing> {
        return emptyList()
    }

    override fun q(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientStartColor
    }

    override fun r(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientOrientation
    }

    override fun s(url: p_2, list: List<*>) {
    }

    override fun t(key: d2.g_2, bitmap: Bitmap, flag: Boolean) {}

    override fun u(): Int {
        return R.styleable.ShapeRecyclerView_shape_ringInnerRadiusRatio
    }

    override fun v(): Int {
        return 0
    }

    override fun w(): Int {
        return R.styleable.ShapeRecyclerView_shape_solidGradientCenterColor
    }

    override fun x(): Int {
        return R.styleable.ShapeRecyclerView_shape_shadowColor
    }
}
