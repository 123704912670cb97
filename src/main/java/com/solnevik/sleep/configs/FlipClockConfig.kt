/*
 * Holds eight fixed flip-clock themes. Each is a FlipClockTheme built from eleven positional
 * arguments on first access and reused after that. The arguments mix three kinds of value:
 * drawable resource ids, R.color resource ids, and ARGB color ints already resolved through
 * Color.parseColor or the Color constants. Themes 6, 7 and 8 repeat theme 3's arguments and differ
 * only in their leading number.
 */
package com.solnevik.sleep.configs

import android.graphics.Color
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.others.FlipClockTheme

object FlipClockConfig {

    /**
     * Kotlin's lazy is synchronized by default, so the first reader builds the theme and every
     * later read returns that same instance.
     */
    val theme1: FlipClockTheme by lazy {
        // The order is positional. Slots two to four are drawables, five is a parsed color int,
        // six a float, seven an R.color id, eight a color int, nine and ten drawables, and eleven
        // a color int.
        FlipClockTheme(
            1,
            R.drawable.flip_clock_bg_1,
            R.drawable.flip_clock_font_bg_1,
            R.drawable.flip_clock_line_bg_1,
            Color.parseColor("#5e5c48"),
            90F,
            R.color.flip_clock_date_color_1,
            Color.WHITE,
            R.drawable.flip_clock_split_bg_1,
            R.drawable.flip_clock_battery_bg_1,
            Color.WHITE
        )
    }

    val theme2: FlipClockTheme by lazy {
        FlipClockTheme(
            2,
            R.drawable.flip_clock_bg_2,
            R.drawable.flip_clock_font_bg_2,
            R.drawable.flip_clock_line_bg_2,
            Color.parseColor("#5e5c48"),
            90F,
            R.color.flip_clock_date_color_2,
            Color.parseColor("#664F44"),
            R.drawable.flip_clock_split_bg_2,
            R.drawable.flip_clock_battery_bg_2,
            Color.parseColor("#664F44")
        )
    }

    /**
     * Unlike themes 1, 2, 4 and 5, the second slot here holds the R.color.black resource id
     * instead of a background drawable.
     */
    val theme3: FlipClockTheme by lazy {
        FlipClockTheme(
            3,
            R.color.black,
            R.drawable.flip_clock_font_bg_3,
            R.drawable.flip_clock_line_bg_3,
            Color.WHITE,
            98F,
            R.color.flip_clock_date_color_3,
            Color.WHITE,
            R.drawable.flip_clock_split_bg_3,
            R.drawable.flip_clock_battery_bg_3,
            Color.BLACK
        )
    }

    /**
     * Shares the #664F44 color int in its eighth and last slots with theme 2, but its fifth slot
     * differs.
     */
    val theme4: FlipClockTheme by lazy {
        FlipClockTheme(
            4,
            R.drawable.flip_clock_bg_4,
            R.drawable.flip_clock_font_bg_4,
            R.drawable.flip_clock_line_bg_4,
            Color.parseColor("#1299E9"),
            98F,
            R.color.flip_clock_date_color_4,
            Color.parseColor("#664F44"),
            R.drawable.flip_clock_split_bg_4,
            R.drawable.flip_clock_battery_bg_4,
            Color.parseColor("#664F44")
        )
    }

    val theme5: FlipClockTheme by lazy {
        FlipClockTheme(
            5,
            R.drawable.flip_clock_bg_5,
            R.drawable.flip_clock_font_bg_5,
            R.drawable.flip_clock_line_bg_5,
            Color.parseColor("#8C5CCA"),
            98F,
            R.color.flip_clock_date_color_5,
            Color.WHITE,
            R.drawable.flip_clock_split_bg_5,
            R.drawable.flip_clock_battery_bg_5,
            Color.WHITE
        )
    }

    /**
     * Identical to theme 3 except for the number 6, so it carries all of theme 3's resources and
     * colors.
     */
    val theme6: FlipClockTheme by lazy {
        FlipClockTheme(
            6,
            R.color.black,
            R.drawable.flip_clock_font_bg_3,
            R.drawable.flip_clock_line_bg_3,
            Color.WHITE,
            98F,
            R.color.flip_clock_date_color_3,
            Color.WHITE,
            R.drawable.flip_clock_split_bg_3,
            R.drawable.flip_clock_battery_bg_3,
            Color.BLACK
        )
    }

    /**
     * Same arguments as theme 3, numbered 7.
     */
    val theme7: FlipClockTheme by lazy {
        FlipClockTheme(
            7,
            R.color.black,
            R.drawable.flip_clock_font_bg_3,
            R.drawable.flip_clock_line_bg_3,
            Color.WHITE,
            98F,
            R.color.flip_clock_date_color_3,
            Color.WHITE,
            R.drawable.flip_clock_split_bg_3,
            R.drawable.flip_clock_battery_bg_3,
            Color.BLACK
        )
    }

    /**
     * Same arguments as theme 3, numbered 8.
     */
    val theme8: FlipClockTheme by lazy {
        FlipClockTheme(
            8,
            R.color.black,
            R.drawable.flip_clock_font_bg_3,
            R.drawable.flip_clock_line_bg_3,
            Color.WHITE,
            98F,
            R.color.flip_clock_date_color_3,
            Color.WHITE,
            R.drawable.flip_clock_split_bg_3,
            R.drawable.flip_clock_battery_bg_3,
            Color.BLACK
        )
    }

}
