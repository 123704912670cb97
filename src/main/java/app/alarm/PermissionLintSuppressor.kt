/*
 * An empty class whose annotation suppresses the MissingPermission lint warning.
 */
package app.alarm

import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
class PermissionLintSuppressor
