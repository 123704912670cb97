package app.bundle

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi

/**
 * Inserts an IBinder value into the mapping of the given Bundle, replacing
 * any existing value for the given key.  The value may be null.
 *
 * @param bundle the Bundle to insert into
 * @param key a String
 * @param value an IBinder object, or null
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public inline fun putBinder(bundle: Bundle, key: String, value: IBinder?): Unit {
  // Bundle.putBinder needs API 18; callers must check the version themselves.
  return bundle.putBinder(key, value)
}
