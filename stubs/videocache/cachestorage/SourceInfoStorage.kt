// Stand-in for the video cache proxy library (not served): where the proxy would keep each
// source's length and type; the stand-in runs no proxy, so it keeps nothing.
package cachestorage

import android.content.Context

class SourceInfoStorage(context: Context)
