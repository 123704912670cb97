/*
 * Posts runnables to the main thread after a delay, through one shared Handler bound to the main
 * Looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor {
	
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public static void postDelayed(Runnable runnable, long millis) {
		mainHandler.postDelayed(runnable, millis);
	}
}
