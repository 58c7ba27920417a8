/*
 * Keeps two fixed lists of drawable resource IDs, imageShadow and imageNormal, as public static
 * arrays that other code reads by index. Both lists hold 73 entries and follow the same numbering,
 * so one index picks matching entries in both: index 0 holds the _001 resources and index 72 the
 * _073 ones. The arrays carry no behavior of their own; a maintainer's main rule is to keep the
 * two lists aligned.
 */
package com.elrovik.sound.kids.toddler.common;

import com.elrovik.sound.kids.toddler.R;

/**
 * Serves only as a holder for static arrays; it has no state of its own, and nothing needs an
 * instance of it.
 */
public class Images {


    /**
     * Entry n holds the resource whose name ends in the number n + 1, so imageShadow[9] is
     * animal_shadow_010. Final fixes only the array reference, not its contents, so any code can
     * overwrite an entry, and every reader sees that change for the life of the process. Adding a
     * resource here without adding the matching one to imageNormal at the same position breaks the
     * pairing of indexes, and reading index 73 or beyond throws ArrayIndexOutOfBoundsException.
     */
    public static final Integer[] imageShadow ={
            R.drawable.animal_shadow_001,
            R.drawable.animal_shadow_002, R.drawable.animal_shadow_003, R.drawable.animal_shadow_004,
            R.drawable.animal_shadow_005, R.drawable.animal_shadow_006, R.drawable.animal_shadow_007,
            R.drawable.animal_shadow_008, R.drawable.animal_shadow_009, R.drawable.animal_shadow_010,
            R.drawable.animal_shadow_011, R.drawable.animal_shadow_012, R.drawable.animal_shadow_013,
            R.drawable.animal_shadow_014, R.drawable.animal_shadow_015, R.drawable.animal_shadow_016,
            R.drawable.animal_shadow_017, R.drawable.animal_shadow_018, R.drawable.animal_shadow_019,
            R.drawable.animal_shadow_020, R.drawable.animal_shadow_021, R.drawable.animal_shadow_022,
            R.drawable.animal_shadow_023, R.drawable.animal_shadow_024, R.drawable.animal_shadow_025,
            R.drawable.animal_shadow_026, R.drawable.animal_shadow_027, R.drawable.animal_shadow_028,
            R.drawable.animal_shadow_029, R.drawable.animal_shadow_030, R.drawable.animal_shadow_031,
            R.drawable.animal_shadow_032, R.drawable.animal_shadow_033, R.drawable.animal_shadow_034,
            R.drawable.animal_shadow_035, R.drawable.animal_shadow_036, R.drawable.animal_shadow_037,
            R.drawable.animal_shadow_038, R.drawable.animal_shadow_039, R.drawable.animal_shadow_040,
            R.drawable.animal_shadow_041, R.drawable.animal_shadow_042, R.drawable.animal_shadow_043,
            R.drawable.animal_shadow_044, R.drawable.animal_shadow_045, R.drawable.animal_shadow_046,
            R.drawable.animal_shadow_047, R.drawable.animal_shadow_048, R.drawable.animal_shadow_049,
            R.drawable.animal_shadow_050, R.drawable.animal_shadow_051, R.drawable.animal_shadow_052,
            R.drawable.animal_shadow_053, R.drawable.animal_shadow_054, R.drawable.animal_shadow_055,
            R.drawable.animal_shadow_056, R.drawable.animal_shadow_057, R.drawable.animal_shadow_058,
            R.drawable.animal_shadow_059, R.drawable.animal_shadow_060, R.drawable.animal_shadow_061,
            R.drawable.animal_shadow_062, R.drawable.animal_shadow_063, R.drawable.animal_shadow_064,
            R.drawable.animal_shadow_065, R.drawable.animal_shadow_066, R.drawable.animal_shadow_067,
            R.drawable.animal_shadow_068, R.drawable.animal_shadow_069, R.drawable.animal_shadow_070,
            R.drawable.animal_shadow_071, R.drawable.animal_shadow_072, R.drawable.animal_shadow_073};



    /**
     * Uses the same 73-entry numbering as imageShadow, so imageNormal[i] and imageShadow[i] name
     * resources with the same number; for example, index 41 gives animal_real_042 here and
     * animal_shadow_042 there. The arrays are Integer rather than int, so each entry is a boxed
     * value. As with imageShadow, the entries can be reassigned at run time despite the final
     * modifier.
     */
    public static final Integer[] imageNormal = {
            R.drawable.animal_real_001, R.drawable.animal_real_002,
            R.drawable.animal_real_003, R.drawable.animal_real_004,
            R.drawable.animal_real_005, R.drawable.animal_real_006,
            R.drawable.animal_real_007, R.drawable.animal_real_008,
            R.drawable.animal_real_009, R.drawable.animal_real_010,
            R.drawable.animal_real_011, R.drawable.animal_real_012,
            R.drawable.animal_real_013, R.drawable.animal_real_014,
            R.drawable.animal_real_015, R.drawable.animal_real_016,
            R.drawable.animal_real_017, R.drawable.animal_real_018,
            R.drawable.animal_real_019, R.drawable.animal_real_020,
            R.drawable.animal_real_021, R.drawable.animal_real_022,
            R.drawable.animal_real_023, R.drawable.animal_real_024,
            R.drawable.animal_real_025, R.drawable.animal_real_026,
            R.drawable.animal_real_027, R.drawable.animal_real_028,
            R.drawable.animal_real_029, R.drawable.animal_real_030,
            R.drawable.animal_real_031, R.drawable.animal_real_032,
            R.drawable.animal_real_033, R.drawable.animal_real_034,
            R.drawable.animal_real_035, R.drawable.animal_real_036,
            R.drawable.animal_real_037, R.drawable.animal_real_038,
            R.drawable.animal_real_039, R.drawable.animal_real_040,
            R.drawable.animal_real_041, R.drawable.animal_real_042,
            R.drawable.animal_real_043, R.drawable.animal_real_044,
            R.drawable.animal_real_045, R.drawable.animal_real_046,
            R.drawable.animal_real_047, R.drawable.animal_real_048,
            R.drawable.animal_real_049, R.drawable.animal_real_050,
            R.drawable.animal_real_051, R.drawable.animal_real_052,
            R.drawable.animal_real_053, R.drawable.animal_real_054,
            R.drawable.animal_real_055, R.drawable.animal_real_056,
            R.drawable.animal_real_057, R.drawable.animal_real_058,
            R.drawable.animal_real_059, R.drawable.animal_real_060,
            R.drawable.animal_real_061, R.drawable.animal_real_062,
            R.drawable.animal_real_063, R.drawable.animal_real_064,
            R.drawable.animal_real_065, R.drawable.animal_real_066,
            R.drawable.animal_real_067, R.drawable.animal_real_068,
            R.drawable.animal_real_069, R.drawable.animal_real_070,
            R.drawable.animal_real_071, R.drawable.animal_real_072,
            R.drawable.animal_real_073
    };
}
