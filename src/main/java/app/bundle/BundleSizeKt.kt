package app.bundle

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

/**
 * Inserts a Size value into the mapping of the given Bundle, replacing
 * any existing value for the given key.  The value may be null.
 *
 * @param bundle the Bundle to insert into
 * @param key a String
 * @param value an Size object, or null
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public inline fun putSize(bundle: Bundle, key: String, `value`: Size?): Unit {
  // Bundle.putSize needs API 21; callers must check the version first.
  return bundle.putSize(key, value)
}

/**
 * Inserts a SizeF value into the mapping of the given Bundle, replacing
 * any existing value for the given key.  The value may be null.
 *
 * @param bundle the Bundle to insert into
 * @param key a String
 * @param value a SizeF object, or null
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public inline fun putSizeF(bundle: Bundle, key: String, `value`: SizeF?): Unit {
  // Same API 21 floor as putSize; a null value is stored under the key as null.
  return bundle.putSizeF(key, value)
}
