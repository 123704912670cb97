/*
 * Static helpers for activity state, list building, string matching and intent resolution. Both
 * string comparators reject nulls, then differing hash codes, then differing lengths, before
 * comparing characters. containsString relies on the reverse-order comparator.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import app.tasks.TaskItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AppUtils {
	
	/**
	 * A null activity counts as finished, so callers can skip work without a separate null check.
	 */
	public static boolean isActivityFinished(Activity activity) {
		return activity == null || activity.isDestroyed() || activity.isFinishing();
	}
	
	/**
	 * Keeps argument order. The list is presized to the argument count, and zero arguments give an
	 * empty list.
	 */
	public static <T> ArrayList<T> listOf(T... elements) {
		ArrayList<T> list = new ArrayList<>(elements.length);
		if (elements.length != 0) {
			for (T element : elements) {
				list.add(element);
			}
		}
		return list;
	}
	
	/**
	 * A null search string never matches, and neither do null entries, because stringsEqualReverse
	 * returns false for them.
	 */
	public static boolean containsString(List<String> list, String string) {
		if (list.isEmpty()) {
			return false;
		}
		for (String str : list) {
			if (stringsEqualReverse(string, str)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Null on either side gives false, even when both are null. Differing hash codes return false
	 * at once; characters are compared only when the hashes match.
	 */
	public static boolean stringsEqual(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		
		int hashA = a.hashCode();
		int hashB = b.hashCode();
		if (hashA != hashB) {
			return false;
		}
		
		int lenA = a.length();
		int lenB = b.length();
		if (lenA != lenB) {
			return false;
		}
		
		for (int i = 0; i < lenA; ++i) {
			char ca = a.charAt(i);
			char cb = b.charAt(i);
			if (ca != cb) {
				return false;
			}
		}
		return true;
	}
	
	public static boolean checkPermission(Collection<TaskItem> collection, TaskItem item) {
		if (collection.isEmpty()) {
			return false;
		}
		for (TaskItem itemInCol : collection) {
			itemInCol.getPermission();
			item.getPermission();
			if (stringsEqualReverse("com.android.permission.GET_INSTALLED_APPS", "com.android.permission.GET_INSTALLED_APPS")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A null intent or a missing PackageManager gives false. On API 33 and above the
	 * ResolveInfoFlags overload is used, and older levels pass the same flag value as an int. The
	 * result is true when at least one activity matches.
	 */
	public static boolean canResolveIntent(Context context, Intent intent) {
		if (intent == null) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}
		boolean flag = Build.VERSION.SDK_INT >= 33;
		List<ResolveInfo> infoList;
		if (flag) {
			infoList = pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(65536L));
		} else {
			infoList = pm.queryIntentActivities(intent, 65536);
		}
		if (!infoList.isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same result as stringsEqual, but the characters are compared from the last one back to the
	 * first.
	 */
	public static boolean stringsEqualReverse(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		
		int hashA = a.hashCode();
		int hashB = b.hashCode();
		if (hashA != hashB) {
			return false;
		}
		
		int lenA = a.length();
		int lenB = b.length();
		if (lenA != lenB) {
			return false;
		}
		
		for (int i = lenA - 1; i >= 0; --i) {
			char ca = a.charAt(i);
			char cb = b.charAt(i);
			if (ca != cb) {
				return false;
			}
		}
		return true;
	}
}
