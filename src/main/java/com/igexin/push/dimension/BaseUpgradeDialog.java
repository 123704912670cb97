/*
 * Builds fixed string keys by joining a shared prefix with dash-separated numbers, grouped into
 * two nested holder classes. Each key is computed once, when its holding class is initialized, so
 * each value depends on the prefix strings as they stand at that moment. DimFirstKeys and
 * DimSecondKeys are initialized separately, on first access, and neither reads a prefix again
 * afterwards.
 */
package com.igexin.push.dimension;

public final class BaseUpgradeDialog {
    /**
     * Every key below starts with this root. The fields are not final, so a new value assigned
     * here reaches a nested class's keys only if it is assigned before that class is first used;
     * keys already built keep the old text.
     */
    public static String dimPrefix = "dim-2-";

    public static final class DimFirstKeys {
        /**
         * With the default root this is "dim-2-1-". Static fields run in textual order, so this
         * must stay above the keys. Placed below them, the keys would read it while it is still
         * null and begin with "null".
         */
        public static String firstPrefix = dimPrefix + "1-";
        // keys depend on firstPrefix must init after firstPrefix
        public static String key1_1 = firstPrefix + "1-1";
        /**
         * Each key appends its two numbers to firstPrefix, so key1_2 becomes "dim-2-1-1-2".
         */
        public static String key1_2 = firstPrefix + "1-2";
        public static String key1_3 = firstPrefix + "1-3";
        public static String key1_4 = firstPrefix + "1-4";
        public static String key2_1 = firstPrefix + "2-1";
        public static String key2_2 = firstPrefix + "2-2";
        public static String key2_3 = firstPrefix + "2-3";
        public static String key2_4 = firstPrefix + "2-4";
        public static String key3_1 = firstPrefix + "3-1";
        public static String key4_1 = firstPrefix + "4-1";
        public static String key5_1 = firstPrefix + "5-1";
        public static String key6_1 = firstPrefix + "6-1";
        public static String key6_2 = firstPrefix + "6-2";
        public static String key6_3 = firstPrefix + "6-3";
        public static String key6_4 = firstPrefix + "6-4";
        public static String key7_1 = firstPrefix + "7-1";
        public static String key8_1 = firstPrefix + "8-1";
        public static String key9_1 = firstPrefix + "9-1";
        public static String key10_1 = firstPrefix + "10-1";
        public static String key11_1 = firstPrefix + "11-1";
        public static String key12_1 = firstPrefix + "12-1";
        public static String key13_1 = firstPrefix + "13-1";
        public static String key14_1 = firstPrefix + "14-1";
        public static String key15_1 = firstPrefix + "15-1";
        public static String key16_1 = firstPrefix + "16-1";
        public static String key16_2 = firstPrefix + "16-2";
        public static String key17_1 = firstPrefix + "17-1";
        public static String key17_2 = firstPrefix + "17-2";

        public static String key17_3 = firstPrefix + "17-3";
        public static String key17_4 = firstPrefix + "17-4";
        public static String key18_1 = firstPrefix + "18-1";
        public static String key18_2 = firstPrefix + "18-2";
        public static String key18_3 = firstPrefix + "18-3";
        public static String key18_4 = firstPrefix + "18-4";

        public static String key19_1 = firstPrefix + "19-1";
        public static String key20_1 = firstPrefix + "20-1";
        public static String key21_1 = firstPrefix + "21-1";
        public static String key21_2 = firstPrefix + "21-2";
        public static String key21_3 = firstPrefix + "21-3";
        public static String key21_4 = firstPrefix + "21-4";

        /**
         * The groups run from 1 to 22 with one to four keys each, ending at "dim-2-1-22-1".
         */
        public static String key22_1 = firstPrefix + "22-1";

    }

    public static final class DimSecondKeys {
        /**
         * This evaluates to "dim-2-2-", so these keys never match a DimFirstKeys value, since
         * every one of those starts with "dim-2-1-".
         */
        public static String secondPrefix = dimPrefix + "2-";
        // keys depend on secondPrefix must init after secondPrefix
        public static String key1_1 = secondPrefix + "1-1";
        /**
         * key2_1 is "dim-2-2-2-1" and key3_1 is "dim-2-2-3-1".
         */
        public static String key2_1 = secondPrefix + "2-1";
        public static String key3_1 = secondPrefix + "3-1";

        /**
         * From here on, keys are built on dimPrefix directly, not on secondPrefix. So key3_1_1 is
         * "dim-2-3-1-1", which does not start with key3_1's text. Reordering secondPrefix leaves
         * these keys unchanged, but a change to dimPrefix before this class is initialized still
         * alters them.
         */
        public static String key3_1_1 = dimPrefix + "3-1-1";
        public static String key3_1_2 = dimPrefix + "3-1-2";

        public static String key3_2_1 = dimPrefix + "3-2-1";
        public static String key3_2_2 = dimPrefix + "3-2-2";

        public static String key3_3_1 = dimPrefix + "3-3-1";
        public static String key3_3_2 = dimPrefix + "3-3-2";

        public static String key3_4_1 = dimPrefix + "3-4-1";
        public static String key3_4_2 = dimPrefix + "3-4-2";

        public static String key3_5_1 = dimPrefix + "3-5-1";
        public static String key3_5_2 = dimPrefix + "3-5-2";

        public static String key3_6_1 = dimPrefix + "3-6-1";
        public static String key3_6_2 = dimPrefix + "3-6-2";

        public static String key3_7_1 = dimPrefix + "3-7-1";
        public static String key3_7_2 = dimPrefix + "3-7-2";

        public static String key3_8_1 = dimPrefix + "3-8-1";
        public static String key3_8_2 = dimPrefix + "3-8-2";

        public static String key3_9_1 = dimPrefix + "3-9-1";
        public static String key3_9_2 = dimPrefix + "3-9-2";

        public static String key3_10_1 = dimPrefix + "3-10-1";
        public static String key3_10_2 = dimPrefix + "3-10-2";

        public static String key3_11_1 = dimPrefix + "3-11-1";
        public static String key3_11_2 = dimPrefix + "3-11-2";

        /**
         * The third number runs from 1 to 11, then 13, and each pair ends in 1 and 2, so key3_13_2
         * is "dim-2-3-13-2".
         */
        public static String key3_13_1 = dimPrefix + "3-13-1";
        public static String key3_13_2 = dimPrefix + "3-13-2";

    }

}
