package com.solnevik.sleep.beans.item

/** The fixed first (or last) row of its list; it carries no data. */
class AddWallpaperItem
