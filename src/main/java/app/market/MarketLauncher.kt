/*
 * Opens an app's store details page, trying stores matched to the device maker before falling
 * back. launchMarket looks up Build.MANUFACTURER in MARKET_PACKAGES and starts an intent for each
 * listed store until one succeeds. If none does, it tries the first installed APP_MARKET activity,
 * then an untargeted market intent. Failures travel as Exceptions returned by startActivitySafely,
 * and a null result means some start succeeded.
 */
package app.market

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.util.TreeMap

object MarketLauncher {

    /**
     * Case-insensitive keys let "SAMSUNG" or "Samsung" find the "samsung" entry; each array lists
     * stores in the order they are tried.
     */
    val MARKET_PACKAGES: TreeMap<String, Array<String>> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    init {
        val oppoPkgArray = arrayOf("com.heytap.market", "com.oppo.market")
        MARKET_PACKAGES.put("Google", arrayOf("com.android.vending"))
        MARKET_PACKAGES.put("OPPO", oppoPkgArray)
        MARKET_PACKAGES.put("OnePlus", oppoPkgArray)
        MARKET_PACKAGES.put("realme", oppoPkgArray)
        MARKET_PACKAGES.put("Xiaomi", arrayOf("com.xiaomi.market"))
        MARKET_PACKAGES.put("Meizu", arrayOf("com.meizu.mstore"))
        MARKET_PACKAGES.put("vivo", arrayOf("com.bbk.appstore"))
        MARKET_PACKAGES.put("HUAWEI", arrayOf("com.huawei.appmarket"))
        MARKET_PACKAGES.put("samsung", arrayOf("com.sec.android.app.samsungapps"))
        MARKET_PACKAGES.put("lenovo", arrayOf("com.lenovo.leos.appstore"))
        MARKET_PACKAGES.put("letv", arrayOf("com.letv.app.appstore"))
    }

    /**
     * A null marketPkgName leaves the choice of handler to the system, and a null packageName is
     * formatted as id=null. NEW_TASK allows starting from a non-activity Context.
     */
    fun buildMarketIntent(packageName: String?, marketPkgName: String?): Intent {
        val marketUrl = String.format("market://details?id=%s", packageName)
        val uri = Uri.parse(marketUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (marketPkgName != null) {
            intent.setPackage(marketPkgName)
        }
        return intent
    }

    /**
     * Turns a thrown start failure into a return value so callers can chain attempts without try
     * blocks.
     */
    fun startActivitySafely(context: Context, intent: Intent): Exception? = try {
        context.startActivity(intent)
        null
    } catch (e: Exception) {
        e.printStackTrace()
        e
    }

    fun launchMarket(context: Context, packageName: String): Exception? {
        var ex: Exception?
        val marketPkgName = Build.MANUFACTURER
        val marketPkgArray = MARKET_PACKAGES[marketPkgName]

        if (marketPkgArray != null) {
            ex = null
            for (pkgName in marketPkgArray) {
                // Only the exact string "samsung" builds the web details URL with no target
                // package; other makers get a market intent aimed at the current store.
                val intent: Intent = if (marketPkgName.equals("samsung")) {
                    val appUrl = String.format("http://apps.samsung.com/appquery/appDetail.as?appId=%s", packageName)
                    val uri = Uri.parse(appUrl)
                    Intent(Intent.ACTION_VIEW, uri)
                            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                } else {
                    buildMarketIntent(packageName, pkgName)
                }

                ex = startActivitySafely(context, intent)
                // Stops at the first store that starts; otherwise ex holds the last failure.
                if (ex == null) {
                    break
                }
            }
        } else {
            ex = NullPointerException("marketPkgArray is null")
        }
        // No mapped store started, so collect the packages of activities in the APP_MARKET
        // category and target the first one.
        if (ex != null) {
            val pkgList = ArrayList<String>()
            val marketIntent = Intent()
            marketIntent.action = Intent.ACTION_MAIN
            marketIntent.addCategory("android.intent.category.APP_MARKET")
            val apps = context.packageManager.queryIntentActivities(marketIntent,
                PackageManager.MATCH_DEFAULT_ONLY)
            if (apps != null && apps.isNotEmpty()) {
                for (app in apps) {
                    val pkgName = app.activityInfo.packageName
                    pkgList.add(pkgName)
                }
            }

            ex = if (pkgList.isNotEmpty()) {
                startActivitySafely(context, buildMarketIntent(packageName, pkgList.firstOrNull()))
            } else {
                NullPointerException("Market List Is Empty")
            }

            if (ex != null) {
                // Last resort, with no target package; only this failure reaches the caller.
                ex = startActivitySafely(context, buildMarketIntent(packageName, null))
                if (ex != null) {
                    return ex
                }
            }
        }

        return null
    }
}
