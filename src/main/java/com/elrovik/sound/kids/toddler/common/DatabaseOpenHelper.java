/*
 * Builds and seeds a local SQLite database of ninety animals, four categories and ten languages,
 * and runs the app's queries against it. onCreate creates six tables and fills five of them
 * through private insert helpers that write through the shared database field, which onCreate
 * points at the handle it is given; onUpgrade drops the tables and calls onCreate again. Public
 * methods follow one pattern: openRead or openWrite stores a handle in the field, the statement
 * runs, and close shuts that handle. Animal rows are read by column position into Animal objects,
 * so the list methods depend on the column order fixed in onCreate and on the join order in
 * animalLanguageQuery.
 */
package com.elrovik.sound.kids.toddler.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrovik.sound.kids.toddler.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  Database Operations
 *  Insert, Update, Delete
 *  Get Values
 */

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    //	Database
    private static final int DATABASE_VERSION = 4;
    /**
     * Name of the database file the helper opens in the app's database directory; a different name
     * would start a new, empty database and leave the old file in place.
     */
    private static final String DATABASE_NAME = "animalSounds";
    //    Table SCORES
    private static final String TABLE_SCORES = "scores";
    /**
     * Primary key of scores and the first column getAllScores asks for; _id is also the column
     * name Android's CursorAdapter requires if that cursor is bound to one.
     */
    private static final String _ID ="_id";
    /**
     * Points for one round; getAllScores sorts on this column, highest first.
     */
    private static final String SCORE = "score";
    /**
     * Stored as TEXT in whatever form the caller passes to insertScore; no query here sorts or
     * compares it, so its format is only an agreement with the caller.
     */
    private static final String ELAPSED_TIME = "elapsed_time";
    /**
     * Together with CATEGORY_ID this is the pair deleteScores and getAllScores filter on, so
     * scores form a separate board for each level and category pair.
     */
    private static final String DIFFICULTY_LEVEL = "difficulty_level";
    /**
     * Shared column name: scores, category and animals_category all use category_id, and the joins
     * below qualify it with a table alias where two of those tables meet.
     */
    private static final String CATEGORY_ID = "category_id";
    /**
     * Stored with each score row, but no method here filters or sorts by it.
     */
    private static final String TRIES = "tries";
    //    Table ANIMALS
    private static final String TABLE_ANIMALS = "animals";
    /**
     * Primary key of animals and the join key into animals_category and animals_languages; seeded
     * ids run from 1 to 90 in the call order of add_Animals.
     */
    private static final String ANIMAL_ID = "animal_id";
    /**
     * Declared INTEGER and filled from Animal.getAnimalName, an int; it sits at cursor index 1 in
     * every list method.
     */
    private static final String ANIMAL_NAME = "animal_name";
    /**
     * INTEGER column filled from Animal.getImages; cursor index 2.
     */
    private static final String IMAGES = "images";
    /**
     * Third value column of animals, at cursor index 3.
     */
    private static final String IMAGE_THUMBNAIL = "image_thumbnail";
    /**
     * INTEGER column filled from Animal.getSounds; cursor index 4.
     */
    private static final String SOUNDS = "sounds";
    /**
     * Last column of animals, index 6, which getAllAnimalList and getAllAnimalListNew copy into
     * setSpeaks.
     */
    private static final String SPEAKS = "speaks";
    /**
     * The only animals column changed after seeding, through updateFavorites_Status; onUpgrade
     * rebuilds the table, so a version bump resets every animal to the seeded value.
     */
    private static final String FAVORITES_STATUS = "favorites_status";
//    Table CATEGORY
    private static final String TABLE_CATEGORY = "category";
    /**
     * Holds the int passed to addCategories, which the seed calls take from R.string; categories
     * get ids 1 to 4 in the order add_Categories inserts them.
     */
    private static final String CATEGORY_NAME = "category_name";
//    Table ANIMALS_CATEGORY
    private static final String TABLE_ANIMALS_CATEGORY = "animals_category";
    /**
     * Surrogate key of the animal-to-category link table; an animal has one link row, with its own
     * id, for each category it belongs to.
     */
    private static final String ANIMALS_CATEGORY_ID = "animals_category_id";
//    Table ANIMALS_LANGUAGES
    private static final String TABLE_ANIMALS_LANGUAGES = "animals_languages";
    /**
     * Surrogate key of the animal-to-language link table; in the three-way join it sits at cursor
     * index 7, just after the seven animals columns.
     */
    private static final String ANIMALS_LANGUAGES_ID = "animals_languages_id";
//    Table LANGUAGES
    private static final String TABLE_LANGUAGES = "languages";
    /**
     * Primary key of languages; seeded ids run from 1 to 10 in the order of add_Languages, and
     * these ids are what the seed links and the language argument of the list queries use.
     */
    private static final String LANGUAGE_ID = "language_id";
    /**
     * Stored as TEXT, unlike the int name columns, and holds the short code strings passed by
     * add_Languages.
     */
    private static final String LANGUAGE_NAME = "language_name";
    /**
     * Per animal and language flag; the seeds write 1 or 0, and getAllAnimalListNew copies it into
     * each Animal from cursor index 10.
     */
    private static final String LANGUAGES_SOUND_AVAILABILITY = "language_sound_availability";
    /**
     * The one handle all statements use. onCreate, openWrite and openRead each overwrite it, and
     * close shuts whichever handle it holds last, so every method that reads it depends on an open
     * made earlier in the same call or by the caller.
     */
    private SQLiteDatabase database;
    /**
     * Only records the name and version; no file is opened or created until openRead or openWrite
     * asks the helper for a handle.
     */
    public DatabaseOpenHelper(Context context) {
        // A null cursor factory makes queries return the platform's default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Run by the helper when the database file does not exist yet, and by onUpgrade after the
     * tables are dropped; the helper wraps it in a transaction, so the hundreds of seed inserts
     * commit together or not at all.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The private seeders insert through the field, not the parameter. When onCreate runs from
        // inside getWritableDatabase or getReadableDatabase, that call has not yet returned its
        // handle, so without this assignment the field would be null or refer to an earlier handle
        // and the seed inserts would not reach this database.
        database = db;
        // onCreate seeds no rows here; scores come only from insertScore. Every column except the
        // key is NOT NULL, so SQLite rejects a row whose elapsed time is null.
        String CREATE_SCORES_TABLE = "CREATE TABLE " + TABLE_SCORES + "("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SCORE + " INTEGER not null,"
                + ELAPSED_TIME + " TEXT    not null,"
                + DIFFICULTY_LEVEL + " INTEGER not null,"
                + TRIES + " INTEGER not null,"
                + CATEGORY_ID + " INTEGER not null " +
                ")";
        // Column order here fixes the cursor indexes used by the list methods: animal_id 0,
        // animal_name 1, images 2, image_thumbnail 3, sounds 4, favorites_status 5, speaks 6.
        // Adding a column anywhere but the end shifts each index after it, and the availability
        // index 10 in getAllAnimalListNew with them.
        String CREATE_ANIMALS_TABLE = "CREATE TABLE " + TABLE_ANIMALS + "("
                + ANIMAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ANIMAL_NAME + " INTEGER not null ,"
                + IMAGES + " INTEGER not null ,"
                + IMAGE_THUMBNAIL + " INTEGER not null ,"
                + SOUNDS + " INTEGER not null ,"
                + FAVORITES_STATUS + " INTEGER DEFAULT 0,"
                + SPEAKS + " INTEGER not null "
                + ")";
        // A category row holds only a key and an int name; the link table alone decides which
        // animals belong to it.
        String CREATE_CATEGORY_TABLE = "CREATE TABLE " + TABLE_CATEGORY + "("
                + CATEGORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CATEGORY_NAME + " INTEGER not null "
                + ")";
        // Many-to-many link between animals and categories. SQLite checks these foreign keys only
        // when foreign key enforcement is switched on for the connection, which this class does
        // not do, so link rows are stored whether or not the ids they name exist.
        String CREATE_ANIMALS_CATEGORY_TABLE = "CREATE TABLE " + TABLE_ANIMALS_CATEGORY + "("
                + ANIMALS_CATEGORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ANIMAL_ID + " INTEGER, "
                + CATEGORY_ID + " INTEGER, "
                + " FOREIGN KEY (" + ANIMAL_ID + ") REFERENCES " + TABLE_ANIMALS + "(" + ANIMAL_ID + "),"
                + " FOREIGN KEY (" + CATEGORY_ID + ") REFERENCES " + TABLE_CATEGORY + "(" + CATEGORY_ID + ")"
                + ")";
        // LANGUAGE_NAME is TEXT here, so the language codes are stored as strings.
        String CREATE_LANGUAGES_TABLE = "CREATE TABLE " + TABLE_LANGUAGES + "("
                + LANGUAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + LANGUAGE_NAME + " TEXT not null "
                + ")";
        // One row per animal and language, carrying the availability flag. Its four columns follow
        // the seven of animals in a SELECT * join, which is where index 10 for the flag comes
        // from.
        String CREATE_ANIMALS_LANGUAGES_TABLE = "CREATE TABLE " + TABLE_ANIMALS_LANGUAGES + "("
                + ANIMALS_LANGUAGES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ANIMAL_ID + " INTEGER, "
                + LANGUAGE_ID + " INTEGER, "
                + LANGUAGES_SOUND_AVAILABILITY + " INTEGER, "
                + " FOREIGN KEY (" + ANIMAL_ID + ") REFERENCES " + TABLE_ANIMALS + "(" + ANIMAL_ID + "),"
                + " FOREIGN KEY (" + LANGUAGE_ID + ") REFERENCES " + TABLE_LANGUAGES + "(" + LANGUAGE_ID + ")"
                + ")";
//        SQl Execute
        db.execSQL(CREATE_SCORES_TABLE);
        db.execSQL(CREATE_ANIMALS_TABLE);
        db.execSQL(CREATE_CATEGORY_TABLE);
        // animals_category is created after both tables its foreign keys name.
        db.execSQL(CREATE_ANIMALS_CATEGORY_TABLE);
        db.execSQL(CREATE_LANGUAGES_TABLE);
        db.execSQL(CREATE_ANIMALS_LANGUAGES_TABLE);
        // The link seeders hard-code animal ids 1 to 90, category ids 1 to 4 and language ids 1 to
        // 10. Those match only because each table is freshly created and AUTOINCREMENT hands out
        // 1, 2, 3 and so on in call order within add_Animals, add_Categories and add_Languages.
        add_Animals();
        add_Categories();
        add_Animals_Categories();
        add_Languages();
        // Seeds one row for every animal and language pair, 90 times 10, so 900 rows. The
        // three-way join in animalLanguageQuery relies on this to return each animal at most once
        // per language.
        add_Animals_Languages();

    }
    //    Insert Animals
    private void add_Animals() {
        // Each row's id is its position in this list: this first call gets animal_id 1 and the
        // ninetieth gets 90. Which constructor argument reaches which column is decided by the
        // Animal getters that addAnimals reads.
        addAnimals(new Animal(R.string.animal_01, R.drawable.animal_big_001, R.drawable.animal_001,R.raw.song001,0, R.raw.animal_01,0));
        addAnimals(new Animal(R.string.animal_02, R.drawable.animal_big_002, R.drawable.animal_002,R.raw.song002,0, R.raw.animal_02,0));
        addAnimals(new Animal(R.string.animal_03, R.drawable.animal_big_003, R.drawable.animal_003,R.raw.song003,0, R.raw.animal_03,0));
        addAnimals(new Animal(R.string.animal_04, R.drawable.animal_big_004, R.drawable.animal_004,R.raw.song004,0, R.raw.animal_04,0));
        addAnimals(new Animal(R.string.animal_05, R.drawable.animal_big_005, R.drawable.animal_005,R.raw.song005,0, R.raw.animal_05,0));
        addAnimals(new Animal(R.string.animal_06, R.drawable.animal_big_006, R.drawable.animal_006,R.raw.song006,0, R.raw.animal_06,0));
        addAnimals(new Animal(R.string.animal_07, R.drawable.animal_big_007, R.drawable.animal_007,R.raw.song007,0, R.raw.animal_07,0));
        addAnimals(new Animal(R.string.animal_08, R.drawable.animal_big_008, R.drawable.animal_008,R.raw.song008,0, R.raw.animal_08,0));
        addAnimals(new Animal(R.string.animal_09, R.drawable.animal_big_009, R.drawable.animal_009,R.raw.song009,0, R.raw.animal_09,0));
        addAnimals(new Animal(R.string.animal_10, R.drawable.animal_big_010, R.drawable.animal_010,R.raw.song010,0, R.raw.animal_10,0));
        addAnimals(new Animal(R.string.animal_11, R.drawable.animal_big_011, R.drawable.animal_011,R.raw.song011,0, R.raw.animal_11,0));
        addAnimals(new Animal(R.string.animal_12, R.drawable.animal_big_012, R.drawable.animal_012,R.raw.song012,0, R.raw.animal_12,0));
        addAnimals(new Animal(R.string.animal_13, R.drawable.animal_big_013, R.drawable.animal_013,R.raw.song013,0, R.raw.animal_13,0));
        addAnimals(new Animal(R.string.animal_14, R.drawable.animal_big_014, R.drawable.animal_014,R.raw.song014,0, R.raw.animal_14,0));
        addAnimals(new Animal(R.string.animal_15, R.drawable.animal_big_015, R.drawable.animal_015,R.raw.song015,0, R.raw.animal_15,0));
        addAnimals(new Animal(R.string.animal_16, R.drawable.animal_big_016, R.drawable.animal_016,R.raw.song016,0, R.raw.animal_16,0));
        addAnimals(new Animal(R.string.animal_17, R.drawable.animal_big_017, R.drawable.animal_017,R.raw.song017,0, R.raw.animal_17,0));
        addAnimals(new Animal(R.string.animal_18, R.drawable.animal_big_018, R.drawable.animal_018,R.raw.song018,0, R.raw.animal_18,0));
        addAnimals(new Animal(R.string.animal_19, R.drawable.animal_big_019, R.drawable.animal_019,R.raw.song019,0, R.raw.animal_19,0));
        addAnimals(new Animal(R.string.animal_20, R.drawable.animal_big_020, R.drawable.animal_020,R.raw.song020,0, R.raw.animal_20,0));
        addAnimals(new Animal(R.string.animal_21, R.drawable.animal_big_021, R.drawable.animal_021,R.raw.song021,0, R.raw.animal_21,0));
        addAnimals(new Animal(R.string.animal_22, R.drawable.animal_big_022, R.drawable.animal_022,R.raw.song022,0, R.raw.animal_22,0));
        addAnimals(new Animal(R.string.animal_23, R.drawable.animal_big_023, R.drawable.animal_023,R.raw.song023,0, R.raw.animal_23,0));
        addAnimals(new Animal(R.string.animal_24, R.drawable.animal_big_024, R.drawable.animal_024,R.raw.song024,0, R.raw.animal_24,0));
        addAnimals(new Animal(R.string.animal_25, R.drawable.animal_big_025, R.drawable.animal_025,R.raw.song025,0, R.raw.animal_25,0));
        addAnimals(new Animal(R.string.animal_26, R.drawable.animal_big_026, R.drawable.animal_026,R.raw.song026,0, R.raw.animal_26,0));
        addAnimals(new Animal(R.string.animal_27, R.drawable.animal_big_027, R.drawable.animal_027,R.raw.song027,0, R.raw.animal_27,0));
        addAnimals(new Animal(R.string.animal_28, R.drawable.animal_big_028, R.drawable.animal_028,R.raw.song028,0, R.raw.animal_28,0));
        addAnimals(new Animal(R.string.animal_29, R.drawable.animal_big_029, R.drawable.animal_029,R.raw.song029,0, R.raw.animal_29,0));
        addAnimals(new Animal(R.string.animal_30, R.drawable.animal_big_030, R.drawable.animal_030,R.raw.song030,0, R.raw.animal_30,0));
        addAnimals(new Animal(R.string.animal_31, R.drawable.animal_big_031, R.drawable.animal_031,R.raw.song031,0, R.raw.animal_31,0));
        addAnimals(new Animal(R.string.animal_32, R.drawable.animal_big_032, R.drawable.animal_032,R.raw.song032,0, R.raw.animal_32,0));
        addAnimals(new Animal(R.string.animal_33, R.drawable.animal_big_033, R.drawable.animal_033,R.raw.song033,0, R.raw.animal_33,0));
        addAnimals(new Animal(R.string.animal_34, R.drawable.animal_big_034, R.drawable.animal_034,R.raw.song034,0, R.raw.animal_34,0));
        addAnimals(new Animal(R.string.animal_35, R.drawable.animal_big_035, R.drawable.animal_035,R.raw.song035,0, R.raw.animal_35,0));
        addAnimals(new Animal(R.string.animal_36, R.drawable.animal_big_036, R.drawable.animal_036,R.raw.song036,0, R.raw.animal_36,0));
        addAnimals(new Animal(R.string.animal_37, R.drawable.animal_big_037, R.drawable.animal_037,R.raw.song037,0, R.raw.animal_37,0));
        addAnimals(new Animal(R.string.animal_38, R.drawable.animal_big_038, R.drawable.animal_038,R.raw.song038,0, R.raw.animal_38,0));
        addAnimals(new Animal(R.string.animal_39, R.drawable.animal_big_039, R.drawable.animal_039,R.raw.song039,0, R.raw.animal_39,0));
        addAnimals(new Animal(R.string.animal_40, R.drawable.animal_big_040, R.drawable.animal_040,R.raw.song040,0, R.raw.animal_40,0));
        addAnimals(new Animal(R.string.animal_41, R.drawable.animal_big_041, R.drawable.animal_041,R.raw.song041, 0, R.raw.animal_41,0));
        addAnimals(new Animal(R.string.animal_42, R.drawable.animal_big_042, R.drawable.animal_042,R.raw.song042, 0, R.raw.animal_42,0));
        addAnimals(new Animal(R.string.animal_43, R.drawable.animal_big_043, R.drawable.animal_043,R.raw.song043, 0, R.raw.animal_43,0));
        addAnimals(new Animal(R.string.animal_44, R.drawable.animal_big_044, R.drawable.animal_044,R.raw.song044, 0, R.raw.animal_44,0));
        addAnimals(new Animal(R.string.animal_45, R.drawable.animal_big_045, R.drawable.animal_045,R.raw.song045, 0, R.raw.animal_45,0));
        addAnimals(new Animal(R.string.animal_46, R.drawable.animal_big_046, R.drawable.animal_046,R.raw.song046, 0, R.raw.animal_46,0));
        addAnimals(new Animal(R.string.animal_47, R.drawable.animal_big_047, R.drawable.animal_047,R.raw.song047, 0, R.raw.animal_47,0));
        addAnimals(new Animal(R.string.animal_48, R.drawable.animal_big_048, R.drawable.animal_048,R.raw.song048, 0, R.raw.animal_48,0));
        addAnimals(new Animal(R.string.animal_49, R.drawable.animal_big_049, R.drawable.animal_049,R.raw.song049, 0, R.raw.animal_49,0));
        addAnimals(new Animal(R.string.animal_50, R.drawable.animal_big_050, R.drawable.animal_050,R.raw.song050, 0, R.raw.animal_50,0));
        addAnimals(new Animal(R.string.animal_51, R.drawable.animal_big_051, R.drawable.animal_051,R.raw.song051, 0, R.raw.animal_51,0));
        addAnimals(new Animal(R.string.animal_52, R.drawable.animal_big_052, R.drawable.animal_052,R.raw.song052, 0, R.raw.animal_52,0));
        addAnimals(new Animal(R.string.animal_53, R.drawable.animal_big_053, R.drawable.animal_053,R.raw.song053, 0, R.raw.animal_53,0));
        addAnimals(new Animal(R.string.animal_54, R.drawable.animal_big_054, R.drawable.animal_054,R.raw.song054, 0, R.raw.animal_54,0));
        addAnimals(new Animal(R.string.animal_55, R.drawable.animal_big_055, R.drawable.animal_055,R.raw.song055, 0, R.raw.animal_55,0));
        addAnimals(new Animal(R.string.animal_56, R.drawable.animal_big_056, R.drawable.animal_056,R.raw.song056, 0, R.raw.animal_56,0));
        addAnimals(new Animal(R.string.animal_57, R.drawable.animal_big_057, R.drawable.animal_057,R.raw.song057, 0, R.raw.animal_57,0));
        addAnimals(new Animal(R.string.animal_58, R.drawable.animal_big_058, R.drawable.animal_058,R.raw.song058, 0, R.raw.animal_58,0));
        addAnimals(new Animal(R.string.animal_59, R.drawable.animal_big_059, R.drawable.animal_059,R.raw.song059, 0, R.raw.animal_59,0));
        addAnimals(new Animal(R.string.animal_60, R.drawable.animal_big_060, R.drawable.animal_060,R.raw.song060, 0, R.raw.animal_60,0));
        addAnimals(new Animal(R.string.animal_61, R.drawable.animal_big_061, R.drawable.animal_061,R.raw.song061, 0, R.raw.animal_61,0));
        addAnimals(new Animal(R.string.animal_62, R.drawable.animal_big_062, R.drawable.animal_062,R.raw.song062, 0, R.raw.animal_62,0));
        addAnimals(new Animal(R.string.animal_63, R.drawable.animal_big_063, R.drawable.animal_063,R.raw.song063, 0, R.raw.animal_63,0));
        addAnimals(new Animal(R.string.animal_64, R.drawable.animal_big_064, R.drawable.animal_064,R.raw.song064, 0, R.raw.animal_64,0));
        addAnimals(new Animal(R.string.animal_65, R.drawable.animal_big_065, R.drawable.animal_065,R.raw.song065, 0, R.raw.animal_65,0));
        addAnimals(new Animal(R.string.animal_66, R.drawable.animal_big_066, R.drawable.animal_066,R.raw.song066, 0, R.raw.animal_66,0));
        addAnimals(new Animal(R.string.animal_67, R.drawable.animal_big_067, R.drawable.animal_067,R.raw.song067, 0, R.raw.animal_67,0));
        addAnimals(new Animal(R.string.animal_68, R.drawable.animal_big_068, R.drawable.animal_068,R.raw.song068, 0, R.raw.animal_68,0));
        addAnimals(new Animal(R.string.animal_69, R.drawable.animal_big_069, R.drawable.animal_069,R.raw.song069, 0, R.raw.animal_69,0));
        addAnimals(new Animal(R.string.animal_70, R.drawable.animal_big_070, R.drawable.animal_070,R.raw.song070, 0, R.raw.animal_70,0));
        addAnimals(new Animal(R.string.animal_71, R.drawable.animal_big_071, R.drawable.animal_071,R.raw.song071, 0, R.raw.animal_71,0));
        addAnimals(new Animal(R.string.animal_72, R.drawable.animal_big_072, R.drawable.animal_072,R.raw.song072, 0, R.raw.animal_72,0));
        addAnimals(new Animal(R.string.animal_73, R.drawable.animal_big_073, R.drawable.animal_073,R.raw.song073, 0, R.raw.animal_73,0));
        addAnimals(new Animal(R.string.animal_74, R.drawable.animal_big_074, R.drawable.animal_074,R.raw.song074, 0, R.raw.animal_74,0));
        addAnimals(new Animal(R.string.animal_75, R.drawable.animal_big_075, R.drawable.animal_075,R.raw.song075, 0, R.raw.animal_75,0));
        addAnimals(new Animal(R.string.animal_76, R.drawable.animal_big_076, R.drawable.animal_076,R.raw.song076, 0, R.raw.animal_76,0));
        addAnimals(new Animal(R.string.animal_77, R.drawable.animal_big_077, R.drawable.animal_077,R.raw.song077, 0, R.raw.animal_77,0));
        addAnimals(new Animal(R.string.animal_78, R.drawable.animal_big_078, R.drawable.animal_078,R.raw.song078, 0, R.raw.animal_78,0));
        addAnimals(new Animal(R.string.animal_79, R.drawable.animal_big_079, R.drawable.animal_079,R.raw.song079, 0, R.raw.animal_79,0));
        addAnimals(new Animal(R.string.animal_80, R.drawable.animal_big_080, R.drawable.animal_080,R.raw.song080, 0, R.raw.animal_80,0));
        addAnimals(new Animal(R.string.animal_81, R.drawable.animal_big_081, R.drawable.animal_081,R.raw.song081, 0, R.raw.animal_81,0));
        addAnimals(new Animal(R.string.animal_82, R.drawable.animal_big_082, R.drawable.animal_082,R.raw.song082, 0, R.raw.animal_82,0));
        addAnimals(new Animal(R.string.animal_83, R.drawable.animal_big_083, R.drawable.animal_083,R.raw.song083, 0, R.raw.animal_83,0));
        addAnimals(new Animal(R.string.animal_84, R.drawable.animal_big_084, R.drawable.animal_084,R.raw.song084, 0, R.raw.animal_84,0));
        addAnimals(new Animal(R.string.animal_85, R.drawable.animal_big_085, R.drawable.animal_085,R.raw.song085, 0, R.raw.animal_85,0));
        addAnimals(new Animal(R.string.animal_86, R.drawable.animal_big_086, R.drawable.animal_086,R.raw.song086, 0, R.raw.animal_86,0));
        addAnimals(new Animal(R.string.animal_87, R.drawable.animal_big_087, R.drawable.animal_087,R.raw.song087, 0, R.raw.animal_87,0));
        addAnimals(new Animal(R.string.animal_88, R.drawable.animal_big_088, R.drawable.animal_088,R.raw.song088, 0, R.raw.animal_88,0));
        addAnimals(new Animal(R.string.animal_89, R.drawable.animal_big_089, R.drawable.animal_089,R.raw.song089, 0, R.raw.animal_89,0));
        // Ninetieth insert, animal_id 90, the highest id the link seeders use. A new animal also
        // needs category and language link rows, or the join-based queries will not return it.
        addAnimals(new Animal(R.string.animal_90, R.drawable.animal_big_090, R.drawable.animal_090,R.raw.song090, 0, R.raw.animal_90,0));


    }
    /**
     * Inserts four category rows, which become category ids 1, 2, 3 and 4 in call order; the
     * resource suffixes do not follow that numbering, and the link seeders and the category
     * argument of the queries refer to the row ids.
     */
    private void add_Categories() {
        addCategories(R.string.category_0);
        addCategories(R.string.category_1);
        addCategories(R.string.category_2);
        // Fourth insert, so this row gets category id 4 although its resource is category_5.
        addCategories(R.string.category_5);
    }
    /**
     * Writes 158 links: all 90 animals to category 1, then 36 to category 2, 16 to category 3 and
     * 16 to category 4. An animal can sit in several of categories 2 to 4; animal 25, for example,
     * is linked to 2, 3 and 4 as well as to 1.
     */
    private void add_Animals_Categories() {
//        All
        add_Animals_Categories(1, 1);
        // The category 1 block links each animal id from 1 to 90 once. getAllAnimalList and
        // listrowcount skip the join for category 1, but getAllAnimalListNew and listRowCountNew
        // join for every category and need these rows to return any animal under category 1.
        add_Animals_Categories(2, 1);
        add_Animals_Categories(3, 1);
        add_Animals_Categories(4, 1);
        add_Animals_Categories(5, 1);
        add_Animals_Categories(6, 1);
        add_Animals_Categories(7, 1);
        add_Animals_Categories(8, 1);
        add_Animals_Categories(9, 1);
        add_Animals_Categories(10, 1);
        add_Animals_Categories(11, 1);
        add_Animals_Categories(12, 1);
        add_Animals_Categories(13, 1);
        add_Animals_Categories(14, 1);
        add_Animals_Categories(15, 1);
        add_Animals_Categories(16, 1);
        add_Animals_Categories(17, 1);
        add_Animals_Categories(18, 1);
        add_Animals_Categories(19, 1);
        add_Animals_Categories(20, 1);
        add_Animals_Categories(21, 1);
        add_Animals_Categories(22, 1);
        add_Animals_Categories(23, 1);
        add_Animals_Categories(24, 1);
        add_Animals_Categories(25, 1);
        add_Animals_Categories(26, 1);
        add_Animals_Categories(27, 1);
        add_Animals_Categories(28, 1);
        add_Animals_Categories(29, 1);
        add_Animals_Categories(30, 1);
        add_Animals_Categories(31, 1);
        add_Animals_Categories(32, 1);
        add_Animals_Categories(33, 1);
        add_Animals_Categories(34, 1);
        add_Animals_Categories(35, 1);
        add_Animals_Categories(36, 1);
        add_Animals_Categories(37, 1);
        add_Animals_Categories(38, 1);
        add_Animals_Categories(39, 1);
        add_Animals_Categories(40, 1);
        add_Animals_Categories(41, 1);
        add_Animals_Categories(42, 1);
        add_Animals_Categories(43, 1);
        add_Animals_Categories(44, 1);
        add_Animals_Categories(45, 1);
        add_Animals_Categories(46, 1);
        add_Animals_Categories(47, 1);
        add_Animals_Categories(48, 1);
        add_Animals_Categories(49, 1);
        add_Animals_Categories(50, 1);
        add_Animals_Categories(51, 1);
        add_Animals_Categories(52, 1);
        add_Animals_Categories(53, 1);
        add_Animals_Categories(54, 1);
        add_Animals_Categories(55, 1);
        add_Animals_Categories(56, 1);
        add_Animals_Categories(57, 1);
        add_Animals_Categories(58, 1);
        add_Animals_Categories(59, 1);
        add_Animals_Categories(60, 1);
        add_Animals_Categories(61, 1);
        add_Animals_Categories(62, 1);
        add_Animals_Categories(63, 1);
        add_Animals_Categories(64, 1);
        add_Animals_Categories(65, 1);
        add_Animals_Categories(66, 1);
        add_Animals_Categories(67, 1);
        add_Animals_Categories(68, 1);
        add_Animals_Categories(69, 1);
        add_Animals_Categories(70, 1);
        add_Animals_Categories(71, 1);
        add_Animals_Categories(72, 1);
        add_Animals_Categories(73, 1);
        add_Animals_Categories(74, 1);
        add_Animals_Categories(75, 1);
        add_Animals_Categories(76, 1);
        add_Animals_Categories(77, 1);
        add_Animals_Categories(78, 1);
        add_Animals_Categories(79, 1);
        add_Animals_Categories(80, 1);
        add_Animals_Categories(81, 1);
        add_Animals_Categories(82, 1);
        add_Animals_Categories(83, 1);
        add_Animals_Categories(84, 1);
        add_Animals_Categories(85, 1);
        add_Animals_Categories(86, 1);
        add_Animals_Categories(87, 1);
        add_Animals_Categories(88, 1);
        add_Animals_Categories(89, 1);
        // Last of the category 1 links. In the seeded data no animal is linked twice to the same
        // category, so a query filtered to one category returns each animal at most once.
        add_Animals_Categories(90, 1);
//        Category 2
        add_Animals_Categories(6, 2);
        add_Animals_Categories(7, 2);
        add_Animals_Categories(9, 2);
        add_Animals_Categories(10, 2);
        add_Animals_Categories(13, 2);
        add_Animals_Categories(15, 2);
        add_Animals_Categories(19, 2);
        add_Animals_Categories(20, 2);
        add_Animals_Categories(25, 2);
        add_Animals_Categories(26, 2);
        add_Animals_Categories(29, 2);
        add_Animals_Categories(34, 2);
        add_Animals_Categories(36, 2);
        add_Animals_Categories(38, 2);
        add_Animals_Categories(49, 2);
        add_Animals_Categories(50, 2);
        add_Animals_Categories(52, 2);
        add_Animals_Categories(57, 2);
        add_Animals_Categories(60, 2);
        add_Animals_Categories(62, 2);
        add_Animals_Categories(63, 2);
        add_Animals_Categories(64, 2);
        add_Animals_Categories(65, 2);
        add_Animals_Categories(66, 2);
        add_Animals_Categories(68, 2);
        add_Animals_Categories(69, 2);
        add_Animals_Categories(70, 2);
        add_Animals_Categories(71, 2);
        add_Animals_Categories(75, 2);
        add_Animals_Categories(76, 2);
        add_Animals_Categories(80, 2);
        add_Animals_Categories(82, 2);
        add_Animals_Categories(83, 2);
        add_Animals_Categories(85, 2);
        add_Animals_Categories(87, 2);
        // Ends the 36 links to category 2, so listrowcount(2) returns 36 on a freshly seeded
        // database.
        add_Animals_Categories(89, 2);
//        Category 3
        add_Animals_Categories(11, 3);
        add_Animals_Categories(13, 3);
        add_Animals_Categories(17, 3);
        add_Animals_Categories(22, 3);
        add_Animals_Categories(24, 3);
        add_Animals_Categories(25, 3);
        add_Animals_Categories(33, 3);
        add_Animals_Categories(34, 3);
        add_Animals_Categories(40, 3);
        add_Animals_Categories(48, 3);
        add_Animals_Categories(67, 3);
        add_Animals_Categories(68, 3);
        add_Animals_Categories(71, 3);
        add_Animals_Categories(72, 3);
        add_Animals_Categories(78, 3);
        // Ends the 16 links to category 3; animals 13, 25, 34, 68, 71 and 85 also appear under
        // category 2.
        add_Animals_Categories(85, 3);
//        Category 4
        add_Animals_Categories(4, 4);
        add_Animals_Categories(18, 4);
        add_Animals_Categories(23, 4);
        add_Animals_Categories(25, 4);
        add_Animals_Categories(28, 4);
        add_Animals_Categories(31, 4);
        add_Animals_Categories(38, 4);
        add_Animals_Categories(39, 4);
        add_Animals_Categories(41, 4);
        add_Animals_Categories(59, 4);
        add_Animals_Categories(64, 4);
        add_Animals_Categories(65, 4);
        add_Animals_Categories(70, 4);
        add_Animals_Categories(76, 4);
        add_Animals_Categories(77, 4);
        // Ends the 16 links to category 4. A category id with no link rows, such as 5, makes the
        // join queries return an empty list and a count of 0.
        add_Animals_Categories(83, 4);

    }
    /**
     * Inserts ten language codes as TEXT; their call order gives ids 1 to 10, so the first code
     * gets 1 and the last gets 10, and the language argument of getAllAnimalListNew is compared
     * against these ids.
     */
    private void add_Languages() {
        // First insert, id 1; the English block of add_Animals_Languages uses language id 1 for
        // it.
        add_Languages("en");
        add_Languages("tr");
        add_Languages("es");
        add_Languages("fr");
        add_Languages("pt");
        add_Languages("de");
        add_Languages("ru");
        add_Languages("ja");
        add_Languages("ko");
        add_Languages("ar");
    }

    /**
     * Writes the 900 links with a sound availability flag: 1 for every animal in languages 1 and
     * 2, 0 for every animal in languages 3 to 10. A query for language 3 still returns every
     * animal in the category, each carrying 0, because the join does not filter on the flag.
     */
    private void add_Animals_Languages() {
//        English
        add_Animals_Languages(1, 1, 1);
        add_Animals_Languages(2, 1, 1);
        add_Animals_Languages(3, 1, 1);
        add_Animals_Languages(4, 1, 1);
        add_Animals_Languages(5, 1, 1);
        add_Animals_Languages(6, 1, 1);
        add_Animals_Languages(7, 1, 1);
        add_Animals_Languages(8, 1, 1);
        add_Animals_Languages(9, 1, 1);
        add_Animals_Languages(10, 1, 1);
        add_Animals_Languages(11, 1, 1);
        add_Animals_Languages(12, 1, 1);
        add_Animals_Languages(13, 1, 1);
        add_Animals_Languages(14, 1, 1);
        add_Animals_Languages(15, 1, 1);
        add_Animals_Languages(16, 1, 1);
        add_Animals_Languages(17, 1, 1);
        add_Animals_Languages(18, 1, 1);
        add_Animals_Languages(19, 1, 1);
        add_Animals_Languages(20, 1, 1);
        add_Animals_Languages(21, 1, 1);
        add_Animals_Languages(22, 1, 1);
        add_Animals_Languages(23, 1, 1);
        add_Animals_Languages(24, 1, 1);
        add_Animals_Languages(25, 1, 1);
        add_Animals_Languages(26, 1, 1);
        add_Animals_Languages(27, 1, 1);
        add_Animals_Languages(28, 1, 1);
        add_Animals_Languages(29, 1, 1);
        add_Animals_Languages(30, 1, 1);
        add_Animals_Languages(31, 1, 1);
        add_Animals_Languages(32, 1, 1);
        add_Animals_Languages(33, 1, 1);
        add_Animals_Languages(34, 1, 1);
        add_Animals_Languages(35, 1, 1);
        add_Animals_Languages(36, 1, 1);
        add_Animals_Languages(37, 1, 1);
        add_Animals_Languages(38, 1, 1);
        add_Animals_Languages(39, 1, 1);
        add_Animals_Languages(40, 1, 1);
        add_Animals_Languages(41, 1, 1);
        add_Animals_Languages(42, 1, 1);
        add_Animals_Languages(43, 1, 1);
        add_Animals_Languages(44, 1, 1);
        add_Animals_Languages(45, 1, 1);
        add_Animals_Languages(46, 1, 1);
        add_Animals_Languages(47, 1, 1);
        add_Animals_Languages(48, 1, 1);
        add_Animals_Languages(49, 1, 1);
        add_Animals_Languages(50, 1, 1);
        add_Animals_Languages(51, 1, 1);
        add_Animals_Languages(52, 1, 1);
        add_Animals_Languages(53, 1, 1);
        add_Animals_Languages(54, 1, 1);
        add_Animals_Languages(55, 1, 1);
        add_Animals_Languages(56, 1, 1);
        add_Animals_Languages(57, 1, 1);
        add_Animals_Languages(58, 1, 1);
        add_Animals_Languages(59, 1, 1);
        add_Animals_Languages(60, 1, 1);
        add_Animals_Languages(61, 1, 1);
        add_Animals_Languages(62, 1, 1);
        add_Animals_Languages(63, 1, 1);
        add_Animals_Languages(64, 1, 1);
        add_Animals_Languages(65, 1, 1);
        add_Animals_Languages(66, 1, 1);
        add_Animals_Languages(67, 1, 1);
        add_Animals_Languages(68, 1, 1);
        add_Animals_Languages(69, 1, 1);
        add_Animals_Languages(70, 1, 1);
        add_Animals_Languages(71, 1, 1);
        add_Animals_Languages(72, 1, 1);
        add_Animals_Languages(73, 1, 1);
        add_Animals_Languages(74, 1, 1);
        add_Animals_Languages(75, 1, 1);
        add_Animals_Languages(76, 1, 1);
        add_Animals_Languages(77, 1, 1);
        add_Animals_Languages(78, 1, 1);
        add_Animals_Languages(79, 1, 1);
        add_Animals_Languages(80, 1, 1);
        add_Animals_Languages(81, 1, 1);
        add_Animals_Languages(82, 1, 1);
        add_Animals_Languages(83, 1, 1);
        add_Animals_Languages(84, 1, 1);
        add_Animals_Languages(85, 1, 1);
        add_Animals_Languages(86, 1, 1);
        add_Animals_Languages(87, 1, 1);
        add_Animals_Languages(88, 1, 1);
        add_Animals_Languages(89, 1, 1);
        // Ninetieth English link; each language block lists animals 1 to 90 in order with one
        // fixed flag value.
        add_Animals_Languages(90, 1, 1);
//        Turkish
        add_Animals_Languages(1, 2, 1);
        // Turkish links also carry flag 1; languages 1 and 2 are the only ones seeded with 1.
        add_Animals_Languages(2, 2, 1);
        add_Animals_Languages(3, 2, 1);
        add_Animals_Languages(4, 2, 1);
        add_Animals_Languages(5, 2, 1);
        add_Animals_Languages(6, 2, 1);
        add_Animals_Languages(7, 2, 1);
        add_Animals_Languages(8, 2, 1);
        add_Animals_Languages(9, 2, 1);
        add_Animals_Languages(10, 2, 1);
        add_Animals_Languages(11, 2, 1);
        add_Animals_Languages(12, 2, 1);
        add_Animals_Languages(13, 2, 1);
        add_Animals_Languages(14, 2, 1);
        add_Animals_Languages(15, 2, 1);
        add_Animals_Languages(16, 2, 1);
        add_Animals_Languages(17, 2, 1);
        add_Animals_Languages(18, 2, 1);
        add_Animals_Languages(19, 2, 1);
        add_Animals_Languages(20, 2, 1);
        add_Animals_Languages(21, 2, 1);
        add_Animals_Languages(22, 2, 1);
        add_Animals_Languages(23, 2, 1);
        add_Animals_Languages(24, 2, 1);
        add_Animals_Languages(25, 2, 1);
        add_Animals_Languages(26, 2, 1);
        add_Animals_Languages(27, 2, 1);
        add_Animals_Languages(28, 2, 1);
        add_Animals_Languages(29, 2, 1);
        add_Animals_Languages(30, 2, 1);
        add_Animals_Languages(31, 2, 1);
        add_Animals_Languages(32, 2, 1);
        add_Animals_Languages(33, 2, 1);
        add_Animals_Languages(34, 2, 1);
        add_Animals_Languages(35, 2, 1);
        add_Animals_Languages(36, 2, 1);
        add_Animals_Languages(37, 2, 1);
        add_Animals_Languages(38, 2, 1);
        add_Animals_Languages(39, 2, 1);
        add_Animals_Languages(40, 2, 1);
        add_Animals_Languages(41, 2, 1);
        add_Animals_Languages(42, 2, 1);
        add_Animals_Languages(43, 2, 1);
        add_Animals_Languages(44, 2, 1);
        add_Animals_Languages(45, 2, 1);
        add_Animals_Languages(46, 2, 1);
        add_Animals_Languages(47, 2, 1);
        add_Animals_Languages(48, 2, 1);
        add_Animals_Languages(49, 2, 1);
        add_Animals_Languages(50, 2, 1);
        add_Animals_Languages(51, 2, 1);
        add_Animals_Languages(52, 2, 1);
        add_Animals_Languages(53, 2, 1);
        add_Animals_Languages(54, 2, 1);
        add_Animals_Languages(55, 2, 1);
        add_Animals_Languages(56, 2, 1);
        add_Animals_Languages(57, 2, 1);
        add_Animals_Languages(58, 2, 1);
        add_Animals_Languages(59, 2, 1);
        add_Animals_Languages(60, 2, 1);
        add_Animals_Languages(61, 2, 1);
        add_Animals_Languages(62, 2, 1);
        add_Animals_Languages(63, 2, 1);
        add_Animals_Languages(64, 2, 1);
        add_Animals_Languages(65, 2, 1);
        add_Animals_Languages(66, 2, 1);
        add_Animals_Languages(67, 2, 1);
        add_Animals_Languages(68, 2, 1);
        add_Animals_Languages(69, 2, 1);
        add_Animals_Languages(70, 2, 1);
        add_Animals_Languages(71, 2, 1);
        add_Animals_Languages(72, 2, 1);
        add_Animals_Languages(73, 2, 1);
        add_Animals_Languages(74, 2, 1);
        add_Animals_Languages(75, 2, 1);
        add_Animals_Languages(76, 2, 1);
        add_Animals_Languages(77, 2, 1);
        add_Animals_Languages(78, 2, 1);
        add_Animals_Languages(79, 2, 1);
        add_Animals_Languages(80, 2, 1);
        add_Animals_Languages(81, 2, 1);
        add_Animals_Languages(82, 2, 1);
        add_Animals_Languages(83, 2, 1);
        add_Animals_Languages(84, 2, 1);
        add_Animals_Languages(85, 2, 1);
        add_Animals_Languages(86, 2, 1);
        add_Animals_Languages(87, 2, 1);
        add_Animals_Languages(88, 2, 1);
        add_Animals_Languages(89, 2, 1);
        add_Animals_Languages(90, 2, 1);
//        Spanish
        add_Animals_Languages(1, 3, 0);
        // From here on every link carries 0. The rows still exist so the join finds the animals;
        // only the flag read at cursor index 10 differs from the first two languages.
        add_Animals_Languages(2, 3, 0);
        add_Animals_Languages(3, 3, 0);
        add_Animals_Languages(4, 3, 0);
        add_Animals_Languages(5, 3, 0);
        add_Animals_Languages(6, 3, 0);
        add_Animals_Languages(7, 3, 0);
        add_Animals_Languages(8, 3, 0);
        add_Animals_Languages(9, 3, 0);
        add_Animals_Languages(10, 3, 0);
        add_Animals_Languages(11, 3, 0);
        add_Animals_Languages(12, 3, 0);
        add_Animals_Languages(13, 3, 0);
        add_Animals_Languages(14, 3, 0);
        add_Animals_Languages(15, 3, 0);
        add_Animals_Languages(16, 3, 0);
        add_Animals_Languages(17, 3, 0);
        add_Animals_Languages(18, 3, 0);
        add_Animals_Languages(19, 3, 0);
        add_Animals_Languages(20, 3, 0);
        add_Animals_Languages(21, 3, 0);
        add_Animals_Languages(22, 3, 0);
        add_Animals_Languages(23, 3, 0);
        add_Animals_Languages(24, 3, 0);
        add_Animals_Languages(25, 3, 0);
        add_Animals_Languages(26, 3, 0);
        add_Animals_Languages(27, 3, 0);
        add_Animals_Languages(28, 3, 0);
        add_Animals_Languages(29, 3, 0);
        add_Animals_Languages(30, 3, 0);
        add_Animals_Languages(31, 3, 0);
        add_Animals_Languages(32, 3, 0);
        add_Animals_Languages(33, 3, 0);
        add_Animals_Languages(34, 3, 0);
        add_Animals_Languages(35, 3, 0);
        add_Animals_Languages(36, 3, 0);
        add_Animals_Languages(37, 3, 0);
        add_Animals_Languages(38, 3, 0);
        add_Animals_Languages(39, 3, 0);
        add_Animals_Languages(40, 3, 0);
        add_Animals_Languages(41, 3, 0);
        add_Animals_Languages(42, 3, 0);
        add_Animals_Languages(43, 3, 0);
        add_Animals_Languages(44, 3, 0);
        add_Animals_Languages(45, 3, 0);
        add_Animals_Languages(46, 3, 0);
        add_Animals_Languages(47, 3, 0);
        add_Animals_Languages(48, 3, 0);
        add_Animals_Languages(49, 3, 0);
        add_Animals_Languages(50, 3, 0);
        add_Animals_Languages(51, 3, 0);
        add_Animals_Languages(52, 3, 0);
        add_Animals_Languages(53, 3, 0);
        add_Animals_Languages(54, 3, 0);
        add_Animals_Languages(55, 3, 0);
        add_Animals_Languages(56, 3, 0);
        add_Animals_Languages(57, 3, 0);
        add_Animals_Languages(58, 3, 0);
        add_Animals_Languages(59, 3, 0);
        add_Animals_Languages(60, 3, 0);
        add_Animals_Languages(61, 3, 0);
        add_Animals_Languages(62, 3, 0);
        add_Animals_Languages(63, 3, 0);
        add_Animals_Languages(64, 3, 0);
        add_Animals_Languages(65, 3, 0);
        add_Animals_Languages(66, 3, 0);
        add_Animals_Languages(67, 3, 0);
        add_Animals_Languages(68, 3, 0);
        add_Animals_Languages(69, 3, 0);
        add_Animals_Languages(70, 3, 0);
        add_Animals_Languages(71, 3, 0);
        add_Animals_Languages(72, 3, 0);
        add_Animals_Languages(73, 3, 0);
        add_Animals_Languages(74, 3, 0);
        add_Animals_Languages(75, 3, 0);
        add_Animals_Languages(76, 3, 0);
        add_Animals_Languages(77, 3, 0);
        add_Animals_Languages(78, 3, 0);
        add_Animals_Languages(79, 3, 0);
        add_Animals_Languages(80, 3, 0);
        add_Animals_Languages(81, 3, 0);
        add_Animals_Languages(82, 3, 0);
        add_Animals_Languages(83, 3, 0);
        add_Animals_Languages(84, 3, 0);
        add_Animals_Languages(85, 3, 0);
        add_Animals_Languages(86, 3, 0);
        add_Animals_Languages(87, 3, 0);
        add_Animals_Languages(88, 3, 0);
        add_Animals_Languages(89, 3, 0);
        add_Animals_Languages(90, 3, 0);
//        French
        add_Animals_Languages(1, 4, 0);
        add_Animals_Languages(2, 4, 0);
        add_Animals_Languages(3, 4, 0);
        add_Animals_Languages(4, 4, 0);
        add_Animals_Languages(5, 4, 0);
        add_Animals_Languages(6, 4, 0);
        add_Animals_Languages(7, 4, 0);
        add_Animals_Languages(8, 4, 0);
        add_Animals_Languages(9, 4, 0);
        add_Animals_Languages(10, 4, 0);
        add_Animals_Languages(11, 4, 0);
        add_Animals_Languages(12, 4, 0);
        add_Animals_Languages(13, 4, 0);
        add_Animals_Languages(14, 4, 0);
        add_Animals_Languages(15, 4, 0);
        add_Animals_Languages(16, 4, 0);
        add_Animals_Languages(17, 4, 0);
        add_Animals_Languages(18, 4, 0);
        add_Animals_Languages(19, 4, 0);
        add_Animals_Languages(20, 4, 0);
        add_Animals_Languages(21, 4, 0);
        add_Animals_Languages(22, 4, 0);
        add_Animals_Languages(23, 4, 0);
        add_Animals_Languages(24, 4, 0);
        add_Animals_Languages(25, 4, 0);
        add_Animals_Languages(26, 4, 0);
        add_Animals_Languages(27, 4, 0);
        add_Animals_Languages(28, 4, 0);
        add_Animals_Languages(29, 4, 0);
        add_Animals_Languages(30, 4, 0);
        add_Animals_Languages(31, 4, 0);
        add_Animals_Languages(32, 4, 0);
        add_Animals_Languages(33, 4, 0);
        add_Animals_Languages(34, 4, 0);
        add_Animals_Languages(35, 4, 0);
        add_Animals_Languages(36, 4, 0);
        add_Animals_Languages(37, 4, 0);
        add_Animals_Languages(38, 4, 0);
        add_Animals_Languages(39, 4, 0);
        add_Animals_Languages(40, 4, 0);
        add_Animals_Languages(41, 4, 0);
        add_Animals_Languages(42, 4, 0);
        add_Animals_Languages(43, 4, 0);
        add_Animals_Languages(44, 4, 0);
        add_Animals_Languages(45, 4, 0);
        add_Animals_Languages(46, 4, 0);
        add_Animals_Languages(47, 4, 0);
        add_Animals_Languages(48, 4, 0);
        add_Animals_Languages(49, 4, 0);
        add_Animals_Languages(50, 4, 0);
        add_Animals_Languages(51, 4, 0);
        add_Animals_Languages(52, 4, 0);
        add_Animals_Languages(53, 4, 0);
        add_Animals_Languages(54, 4, 0);
        add_Animals_Languages(55, 4, 0);
        add_Animals_Languages(56, 4, 0);
        add_Animals_Languages(57, 4, 0);
        add_Animals_Languages(58, 4, 0);
        add_Animals_Languages(59, 4, 0);
        add_Animals_Languages(60, 4, 0);
        add_Animals_Languages(61, 4, 0);
        add_Animals_Languages(62, 4, 0);
        add_Animals_Languages(63, 4, 0);
        add_Animals_Languages(64, 4, 0);
        add_Animals_Languages(65, 4, 0);
        add_Animals_Languages(66, 4, 0);
        add_Animals_Languages(67, 4, 0);
        add_Animals_Languages(68, 4, 0);
        add_Animals_Languages(69, 4, 0);
        add_Animals_Languages(70, 4, 0);
        add_Animals_Languages(71, 4, 0);
        add_Animals_Languages(72, 4, 0);
        add_Animals_Languages(73, 4, 0);
        add_Animals_Languages(74, 4, 0);
        add_Animals_Languages(75, 4, 0);
        add_Animals_Languages(76, 4, 0);
        add_Animals_Languages(77, 4, 0);
        add_Animals_Languages(78, 4, 0);
        add_Animals_Languages(79, 4, 0);
        add_Animals_Languages(80, 4, 0);
        add_Animals_Languages(81, 4, 0);
        add_Animals_Languages(82, 4, 0);
        add_Animals_Languages(83, 4, 0);
        add_Animals_Languages(84, 4, 0);
        add_Animals_Languages(85, 4, 0);
        add_Animals_Languages(86, 4, 0);
        add_Animals_Languages(87, 4, 0);
        add_Animals_Languages(88, 4, 0);
        add_Animals_Languages(89, 4, 0);
        add_Animals_Languages(90, 4, 0);
//        Portuguese
        add_Animals_Languages(1, 5, 0);
        add_Animals_Languages(2, 5, 0);
        add_Animals_Languages(3, 5, 0);
        add_Animals_Languages(4, 5, 0);
        add_Animals_Languages(5, 5, 0);
        add_Animals_Languages(6, 5, 0);
        add_Animals_Languages(7, 5, 0);
        add_Animals_Languages(8, 5, 0);
        add_Animals_Languages(9, 5, 0);
        add_Animals_Languages(10, 5, 0);
        add_Animals_Languages(11, 5, 0);
        add_Animals_Languages(12, 5, 0);
        add_Animals_Languages(13, 5, 0);
        add_Animals_Languages(14, 5, 0);
        add_Animals_Languages(15, 5, 0);
        add_Animals_Languages(16, 5, 0);
        add_Animals_Languages(17, 5, 0);
        add_Animals_Languages(18, 5, 0);
        add_Animals_Languages(19, 5, 0);
        add_Animals_Languages(20, 5, 0);
        add_Animals_Languages(21, 5, 0);
        add_Animals_Languages(22, 5, 0);
        add_Animals_Languages(23, 5, 0);
        add_Animals_Languages(24, 5, 0);
        add_Animals_Languages(25, 5, 0);
        add_Animals_Languages(26, 5, 0);
        add_Animals_Languages(27, 5, 0);
        add_Animals_Languages(28, 5, 0);
        add_Animals_Languages(29, 5, 0);
        add_Animals_Languages(30, 5, 0);
        add_Animals_Languages(31, 5, 0);
        add_Animals_Languages(32, 5, 0);
        add_Animals_Languages(33, 5, 0);
        add_Animals_Languages(34, 5, 0);
        add_Animals_Languages(35, 5, 0);
        add_Animals_Languages(36, 5, 0);
        add_Animals_Languages(37, 5, 0);
        add_Animals_Languages(38, 5, 0);
        add_Animals_Languages(39, 5, 0);
        add_Animals_Languages(40, 5, 0);
        add_Animals_Languages(41, 5, 0);
        add_Animals_Languages(42, 5, 0);
        add_Animals_Languages(43, 5, 0);
        add_Animals_Languages(44, 5, 0);
        add_Animals_Languages(45, 5, 0);
        add_Animals_Languages(46, 5, 0);
        add_Animals_Languages(47, 5, 0);
        add_Animals_Languages(48, 5, 0);
        add_Animals_Languages(49, 5, 0);
        add_Animals_Languages(50, 5, 0);
        add_Animals_Languages(51, 5, 0);
        add_Animals_Languages(52, 5, 0);
        add_Animals_Languages(53, 5, 0);
        add_Animals_Languages(54, 5, 0);
        add_Animals_Languages(55, 5, 0);
        add_Animals_Languages(56, 5, 0);
        add_Animals_Languages(57, 5, 0);
        add_Animals_Languages(58, 5, 0);
        add_Animals_Languages(59, 5, 0);
        add_Animals_Languages(60, 5, 0);
        add_Animals_Languages(61, 5, 0);
        add_Animals_Languages(62, 5, 0);
        add_Animals_Languages(63, 5, 0);
        add_Animals_Languages(64, 5, 0);
        add_Animals_Languages(65, 5, 0);
        add_Animals_Languages(66, 5, 0);
        add_Animals_Languages(67, 5, 0);
        add_Animals_Languages(68, 5, 0);
        add_Animals_Languages(69, 5, 0);
        add_Animals_Languages(70, 5, 0);
        add_Animals_Languages(71, 5, 0);
        add_Animals_Languages(72, 5, 0);
        add_Animals_Languages(73, 5, 0);
        add_Animals_Languages(74, 5, 0);
        add_Animals_Languages(75, 5, 0);
        add_Animals_Languages(76, 5, 0);
        add_Animals_Languages(77, 5, 0);
        add_Animals_Languages(78, 5, 0);
        add_Animals_Languages(79, 5, 0);
        add_Animals_Languages(80, 5, 0);
        add_Animals_Languages(81, 5, 0);
        add_Animals_Languages(82, 5, 0);
        add_Animals_Languages(83, 5, 0);
        add_Animals_Languages(84, 5, 0);
        add_Animals_Languages(85, 5, 0);
        add_Animals_Languages(86, 5, 0);
        add_Animals_Languages(87, 5, 0);
        add_Animals_Languages(88, 5, 0);
        add_Animals_Languages(89, 5, 0);
        add_Animals_Languages(90, 5, 0);
//		 German
        add_Animals_Languages(1, 6, 0);
        add_Animals_Languages(2, 6, 0);
        add_Animals_Languages(3, 6, 0);
        add_Animals_Languages(4, 6, 0);
        add_Animals_Languages(5, 6, 0);
        add_Animals_Languages(6, 6, 0);
        add_Animals_Languages(7, 6, 0);
        add_Animals_Languages(8, 6, 0);
        add_Animals_Languages(9, 6, 0);
        add_Animals_Languages(10, 6, 0);
        add_Animals_Languages(11, 6, 0);
        add_Animals_Languages(12, 6, 0);
        add_Animals_Languages(13, 6, 0);
        add_Animals_Languages(14, 6, 0);
        add_Animals_Languages(15, 6, 0);
        add_Animals_Languages(16, 6, 0);
        add_Animals_Languages(17, 6, 0);
        add_Animals_Languages(18, 6, 0);
        add_Animals_Languages(19, 6, 0);
        add_Animals_Languages(20, 6, 0);
        add_Animals_Languages(21, 6, 0);
        add_Animals_Languages(22, 6, 0);
        add_Animals_Languages(23, 6, 0);
        add_Animals_Languages(24, 6, 0);
        add_Animals_Languages(25, 6, 0);
        add_Animals_Languages(26, 6, 0);
        add_Animals_Languages(27, 6, 0);
        add_Animals_Languages(28, 6, 0);
        add_Animals_Languages(29, 6, 0);
        add_Animals_Languages(30, 6, 0);
        add_Animals_Languages(31, 6, 0);
        add_Animals_Languages(32, 6, 0);
        add_Animals_Languages(33, 6, 0);
        add_Animals_Languages(34, 6, 0);
        add_Animals_Languages(35, 6, 0);
        add_Animals_Languages(36, 6, 0);
        add_Animals_Languages(37, 6, 0);
        add_Animals_Languages(38, 6, 0);
        add_Animals_Languages(39, 6, 0);
        add_Animals_Languages(40, 6, 0);
        add_Animals_Languages(41, 6, 0);
        add_Animals_Languages(42, 6, 0);
        add_Animals_Languages(43, 6, 0);
        add_Animals_Languages(44, 6, 0);
        add_Animals_Languages(45, 6, 0);
        add_Animals_Languages(46, 6, 0);
        add_Animals_Languages(47, 6, 0);
        add_Animals_Languages(48, 6, 0);
        add_Animals_Languages(49, 6, 0);
        add_Animals_Languages(50, 6, 0);
        add_Animals_Languages(51, 6, 0);
        add_Animals_Languages(52, 6, 0);
        add_Animals_Languages(53, 6, 0);
        add_Animals_Languages(54, 6, 0);
        add_Animals_Languages(55, 6, 0);
        add_Animals_Languages(56, 6, 0);
        add_Animals_Languages(57, 6, 0);
        add_Animals_Languages(58, 6, 0);
        add_Animals_Languages(59, 6, 0);
        add_Animals_Languages(60, 6, 0);
        add_Animals_Languages(61, 6, 0);
        add_Animals_Languages(62, 6, 0);
        add_Animals_Languages(63, 6, 0);
        add_Animals_Languages(64, 6, 0);
        add_Animals_Languages(65, 6, 0);
        add_Animals_Languages(66, 6, 0);
        add_Animals_Languages(67, 6, 0);
        add_Animals_Languages(68, 6, 0);
        add_Animals_Languages(69, 6, 0);
        add_Animals_Languages(70, 6, 0);
        add_Animals_Languages(71, 6, 0);
        add_Animals_Languages(72, 6, 0);
        add_Animals_Languages(73, 6, 0);
        add_Animals_Languages(74, 6, 0);
        add_Animals_Languages(75, 6, 0);
        add_Animals_Languages(76, 6, 0);
        add_Animals_Languages(77, 6, 0);
        add_Animals_Languages(78, 6, 0);
        add_Animals_Languages(79, 6, 0);
        add_Animals_Languages(80, 6, 0);
        add_Animals_Languages(81, 6, 0);
        add_Animals_Languages(82, 6, 0);
        add_Animals_Languages(83, 6, 0);
        add_Animals_Languages(84, 6, 0);
        add_Animals_Languages(85, 6, 0);
        add_Animals_Languages(86, 6, 0);
        add_Animals_Languages(87, 6, 0);
        add_Animals_Languages(88, 6, 0);
        add_Animals_Languages(89, 6, 0);
        add_Animals_Languages(90, 6, 0);
//		 Russian
        add_Animals_Languages(1, 7, 0);
        add_Animals_Languages(2, 7, 0);
        add_Animals_Languages(3, 7, 0);
        add_Animals_Languages(4, 7, 0);
        add_Animals_Languages(5, 7, 0);
        add_Animals_Languages(6, 7, 0);
        add_Animals_Languages(7, 7, 0);
        add_Animals_Languages(8, 7, 0);
        add_Animals_Languages(9, 7, 0);
        add_Animals_Languages(10, 7, 0);
        add_Animals_Languages(11, 7, 0);
        add_Animals_Languages(12, 7, 0);
        add_Animals_Languages(13, 7, 0);
        add_Animals_Languages(14, 7, 0);
        add_Animals_Languages(15, 7, 0);
        add_Animals_Languages(16, 7, 0);
        add_Animals_Languages(17, 7, 0);
        add_Animals_Languages(18, 7, 0);
        add_Animals_Languages(19, 7, 0);
        add_Animals_Languages(20, 7, 0);
        add_Animals_Languages(21, 7, 0);
        add_Animals_Languages(22, 7, 0);
        add_Animals_Languages(23, 7, 0);
        add_Animals_Languages(24, 7, 0);
        add_Animals_Languages(25, 7, 0);
        add_Animals_Languages(26, 7, 0);
        add_Animals_Languages(27, 7, 0);
        add_Animals_Languages(28, 7, 0);
        add_Animals_Languages(29, 7, 0);
        add_Animals_Languages(30, 7, 0);
        add_Animals_Languages(31, 7, 0);
        add_Animals_Languages(32, 7, 0);
        add_Animals_Languages(33, 7, 0);
        add_Animals_Languages(34, 7, 0);
        add_Animals_Languages(35, 7, 0);
        add_Animals_Languages(36, 7, 0);
        add_Animals_Languages(37, 7, 0);
        add_Animals_Languages(38, 7, 0);
        add_Animals_Languages(39, 7, 0);
        add_Animals_Languages(40, 7, 0);
        add_Animals_Languages(41, 7, 0);
        add_Animals_Languages(42, 7, 0);
        add_Animals_Languages(43, 7, 0);
        add_Animals_Languages(44, 7, 0);
        add_Animals_Languages(45, 7, 0);
        add_Animals_Languages(46, 7, 0);
        add_Animals_Languages(47, 7, 0);
        add_Animals_Languages(48, 7, 0);
        add_Animals_Languages(49, 7, 0);
        add_Animals_Languages(50, 7, 0);
        add_Animals_Languages(51, 7, 0);
        add_Animals_Languages(52, 7, 0);
        add_Animals_Languages(53, 7, 0);
        add_Animals_Languages(54, 7, 0);
        add_Animals_Languages(55, 7, 0);
        add_Animals_Languages(56, 7, 0);
        add_Animals_Languages(57, 7, 0);
        add_Animals_Languages(58, 7, 0);
        add_Animals_Languages(59, 7, 0);
        add_Animals_Languages(60, 7, 0);
        add_Animals_Languages(61, 7, 0);
        add_Animals_Languages(62, 7, 0);
        add_Animals_Languages(63, 7, 0);
        add_Animals_Languages(64, 7, 0);
        add_Animals_Languages(65, 7, 0);
        add_Animals_Languages(66, 7, 0);
        add_Animals_Languages(67, 7, 0);
        add_Animals_Languages(68, 7, 0);
        add_Animals_Languages(69, 7, 0);
        add_Animals_Languages(70, 7, 0);
        add_Animals_Languages(71, 7, 0);
        add_Animals_Languages(72, 7, 0);
        add_Animals_Languages(73, 7, 0);
        add_Animals_Languages(74, 7, 0);
        add_Animals_Languages(75, 7, 0);
        add_Animals_Languages(76, 7, 0);
        add_Animals_Languages(77, 7, 0);
        add_Animals_Languages(78, 7, 0);
        add_Animals_Languages(79, 7, 0);
        add_Animals_Languages(80, 7, 0);
        add_Animals_Languages(81, 7, 0);
        add_Animals_Languages(82, 7, 0);
        add_Animals_Languages(83, 7, 0);
        add_Animals_Languages(84, 7, 0);
        add_Animals_Languages(85, 7, 0);
        add_Animals_Languages(86, 7, 0);
        add_Animals_Languages(87, 7, 0);
        add_Animals_Languages(88, 7, 0);
        add_Animals_Languages(89, 7, 0);
        add_Animals_Languages(90, 7, 0);
//		 Japanese
        add_Animals_Languages(1, 8, 0);
        add_Animals_Languages(2, 8, 0);
        add_Animals_Languages(3, 8, 0);
        add_Animals_Languages(4, 8, 0);
        add_Animals_Languages(5, 8, 0);
        add_Animals_Languages(6, 8, 0);
        add_Animals_Languages(7, 8, 0);
        add_Animals_Languages(8, 8, 0);
        add_Animals_Languages(9, 8, 0);
        add_Animals_Languages(10, 8, 0);
        add_Animals_Languages(11, 8, 0);
        add_Animals_Languages(12, 8, 0);
        add_Animals_Languages(13, 8, 0);
        add_Animals_Languages(14, 8, 0);
        add_Animals_Languages(15, 8, 0);
        add_Animals_Languages(16, 8, 0);
        add_Animals_Languages(17, 8, 0);
        add_Animals_Languages(18, 8, 0);
        add_Animals_Languages(19, 8, 0);
        add_Animals_Languages(20, 8, 0);
        add_Animals_Languages(21, 8, 0);
        add_Animals_Languages(22, 8, 0);
        add_Animals_Languages(23, 8, 0);
        add_Animals_Languages(24, 8, 0);
        add_Animals_Languages(25, 8, 0);
        add_Animals_Languages(26, 8, 0);
        add_Animals_Languages(27, 8, 0);
        add_Animals_Languages(28, 8, 0);
        add_Animals_Languages(29, 8, 0);
        add_Animals_Languages(30, 8, 0);
        add_Animals_Languages(31, 8, 0);
        add_Animals_Languages(32, 8, 0);
        add_Animals_Languages(33, 8, 0);
        add_Animals_Languages(34, 8, 0);
        add_Animals_Languages(35, 8, 0);
        add_Animals_Languages(36, 8, 0);
        add_Animals_Languages(37, 8, 0);
        add_Animals_Languages(38, 8, 0);
        add_Animals_Languages(39, 8, 0);
        add_Animals_Languages(40, 8, 0);
        add_Animals_Languages(41, 8, 0);
        add_Animals_Languages(42, 8, 0);
        add_Animals_Languages(43, 8, 0);
        add_Animals_Languages(44, 8, 0);
        add_Animals_Languages(45, 8, 0);
        add_Animals_Languages(46, 8, 0);
        add_Animals_Languages(47, 8, 0);
        add_Animals_Languages(48, 8, 0);
        add_Animals_Languages(49, 8, 0);
        add_Animals_Languages(50, 8, 0);
        add_Animals_Languages(51, 8, 0);
        add_Animals_Languages(52, 8, 0);
        add_Animals_Languages(53, 8, 0);
        add_Animals_Languages(54, 8, 0);
        add_Animals_Languages(55, 8, 0);
        add_Animals_Languages(56, 8, 0);
        add_Animals_Languages(57, 8, 0);
        add_Animals_Languages(58, 8, 0);
        add_Animals_Languages(59, 8, 0);
        add_Animals_Languages(60, 8, 0);
        add_Animals_Languages(61, 8, 0);
        add_Animals_Languages(62, 8, 0);
        add_Animals_Languages(63, 8, 0);
        add_Animals_Languages(64, 8, 0);
        add_Animals_Languages(65, 8, 0);
        add_Animals_Languages(66, 8, 0);
        add_Animals_Languages(67, 8, 0);
        add_Animals_Languages(68, 8, 0);
        add_Animals_Languages(69, 8, 0);
        add_Animals_Languages(70, 8, 0);
        add_Animals_Languages(71, 8, 0);
        add_Animals_Languages(72, 8, 0);
        add_Animals_Languages(73, 8, 0);
        add_Animals_Languages(74, 8, 0);
        add_Animals_Languages(75, 8, 0);
        add_Animals_Languages(76, 8, 0);
        add_Animals_Languages(77, 8, 0);
        add_Animals_Languages(78, 8, 0);
        add_Animals_Languages(79, 8, 0);
        add_Animals_Languages(80, 8, 0);
        add_Animals_Languages(81, 8, 0);
        add_Animals_Languages(82, 8, 0);
        add_Animals_Languages(83, 8, 0);
        add_Animals_Languages(84, 8, 0);
        add_Animals_Languages(85, 8, 0);
        add_Animals_Languages(86, 8, 0);
        add_Animals_Languages(87, 8, 0);
        add_Animals_Languages(88, 8, 0);
        add_Animals_Languages(89, 8, 0);
        add_Animals_Languages(90, 8, 0);
//		 Korean
        add_Animals_Languages(1, 9, 0);
        add_Animals_Languages(2, 9, 0);
        add_Animals_Languages(3, 9, 0);
        add_Animals_Languages(4, 9, 0);
        add_Animals_Languages(5, 9, 0);
        add_Animals_Languages(6, 9, 0);
        add_Animals_Languages(7, 9, 0);
        add_Animals_Languages(8, 9, 0);
        add_Animals_Languages(9, 9, 0);
        add_Animals_Languages(10, 9, 0);
        add_Animals_Languages(11, 9, 0);
        add_Animals_Languages(12, 9, 0);
        add_Animals_Languages(13, 9, 0);
        add_Animals_Languages(14, 9, 0);
        add_Animals_Languages(15, 9, 0);
        add_Animals_Languages(16, 9, 0);
        add_Animals_Languages(17, 9, 0);
        add_Animals_Languages(18, 9, 0);
        add_Animals_Languages(19, 9, 0);
        add_Animals_Languages(20, 9, 0);
        add_Animals_Languages(21, 9, 0);
        add_Animals_Languages(22, 9, 0);
        add_Animals_Languages(23, 9, 0);
        add_Animals_Languages(24, 9, 0);
        add_Animals_Languages(25, 9, 0);
        add_Animals_Languages(26, 9, 0);
        add_Animals_Languages(27, 9, 0);
        add_Animals_Languages(28, 9, 0);
        add_Animals_Languages(29, 9, 0);
        add_Animals_Languages(30, 9, 0);
        add_Animals_Languages(31, 9, 0);
        add_Animals_Languages(32, 9, 0);
        add_Animals_Languages(33, 9, 0);
        add_Animals_Languages(34, 9, 0);
        add_Animals_Languages(35, 9, 0);
        add_Animals_Languages(36, 9, 0);
        add_Animals_Languages(37, 9, 0);
        add_Animals_Languages(38, 9, 0);
        add_Animals_Languages(39, 9, 0);
        add_Animals_Languages(40, 9, 0);
        add_Animals_Languages(41, 9, 0);
        add_Animals_Languages(42, 9, 0);
        add_Animals_Languages(43, 9, 0);
        add_Animals_Languages(44, 9, 0);
        add_Animals_Languages(45, 9, 0);
        add_Animals_Languages(46, 9, 0);
        add_Animals_Languages(47, 9, 0);
        add_Animals_Languages(48, 9, 0);
        add_Animals_Languages(49, 9, 0);
        add_Animals_Languages(50, 9, 0);
        add_Animals_Languages(51, 9, 0);
        add_Animals_Languages(52, 9, 0);
        add_Animals_Languages(53, 9, 0);
        add_Animals_Languages(54, 9, 0);
        add_Animals_Languages(55, 9, 0);
        add_Animals_Languages(56, 9, 0);
        add_Animals_Languages(57, 9, 0);
        add_Animals_Languages(58, 9, 0);
        add_Animals_Languages(59, 9, 0);
        add_Animals_Languages(60, 9, 0);
        add_Animals_Languages(61, 9, 0);
        add_Animals_Languages(62, 9, 0);
        add_Animals_Languages(63, 9, 0);
        add_Animals_Languages(64, 9, 0);
        add_Animals_Languages(65, 9, 0);
        add_Animals_Languages(66, 9, 0);
        add_Animals_Languages(67, 9, 0);
        add_Animals_Languages(68, 9, 0);
        add_Animals_Languages(69, 9, 0);
        add_Animals_Languages(70, 9, 0);
        add_Animals_Languages(71, 9, 0);
        add_Animals_Languages(72, 9, 0);
        add_Animals_Languages(73, 9, 0);
        add_Animals_Languages(74, 9, 0);
        add_Animals_Languages(75, 9, 0);
        add_Animals_Languages(76, 9, 0);
        add_Animals_Languages(77, 9, 0);
        add_Animals_Languages(78, 9, 0);
        add_Animals_Languages(79, 9, 0);
        add_Animals_Languages(80, 9, 0);
        add_Animals_Languages(81, 9, 0);
        add_Animals_Languages(82, 9, 0);
        add_Animals_Languages(83, 9, 0);
        add_Animals_Languages(84, 9, 0);
        add_Animals_Languages(85, 9, 0);
        add_Animals_Languages(86, 9, 0);
        add_Animals_Languages(87, 9, 0);
        add_Animals_Languages(88, 9, 0);
        add_Animals_Languages(89, 9, 0);
        add_Animals_Languages(90, 9, 0);
//		 Arabic
        add_Animals_Languages(1, 10, 0);
        add_Animals_Languages(2, 10, 0);
        add_Animals_Languages(3, 10, 0);
        add_Animals_Languages(4, 10, 0);
        add_Animals_Languages(5, 10, 0);
        add_Animals_Languages(6, 10, 0);
        add_Animals_Languages(7, 10, 0);
        add_Animals_Languages(8, 10, 0);
        add_Animals_Languages(9, 10, 0);
        add_Animals_Languages(10, 10, 0);
        add_Animals_Languages(11, 10, 0);
        add_Animals_Languages(12, 10, 0);
        add_Animals_Languages(13, 10, 0);
        add_Animals_Languages(14, 10, 0);
        add_Animals_Languages(15, 10, 0);
        add_Animals_Languages(16, 10, 0);
        add_Animals_Languages(17, 10, 0);
        add_Animals_Languages(18, 10, 0);
        add_Animals_Languages(19, 10, 0);
        add_Animals_Languages(20, 10, 0);
        add_Animals_Languages(21, 10, 0);
        add_Animals_Languages(22, 10, 0);
        add_Animals_Languages(23, 10, 0);
        add_Animals_Languages(24, 10, 0);
        add_Animals_Languages(25, 10, 0);
        add_Animals_Languages(26, 10, 0);
        add_Animals_Languages(27, 10, 0);
        add_Animals_Languages(28, 10, 0);
        add_Animals_Languages(29, 10, 0);
        add_Animals_Languages(30, 10, 0);
        add_Animals_Languages(31, 10, 0);
        add_Animals_Languages(32, 10, 0);
        add_Animals_Languages(33, 10, 0);
        add_Animals_Languages(34, 10, 0);
        add_Animals_Languages(35, 10, 0);
        add_Animals_Languages(36, 10, 0);
        add_Animals_Languages(37, 10, 0);
        add_Animals_Languages(38, 10, 0);
        add_Animals_Languages(39, 10, 0);
        add_Animals_Languages(40, 10, 0);
        add_Animals_Languages(41, 10, 0);
        add_Animals_Languages(42, 10, 0);
        add_Animals_Languages(43, 10, 0);
        add_Animals_Languages(44, 10, 0);
        add_Animals_Languages(45, 10, 0);
        add_Animals_Languages(46, 10, 0);
        add_Animals_Languages(47, 10, 0);
        add_Animals_Languages(48, 10, 0);
        add_Animals_Languages(49, 10, 0);
        add_Animals_Languages(50, 10, 0);
        add_Animals_Languages(51, 10, 0);
        add_Animals_Languages(52, 10, 0);
        add_Animals_Languages(53, 10, 0);
        add_Animals_Languages(54, 10, 0);
        add_Animals_Languages(55, 10, 0);
        add_Animals_Languages(56, 10, 0);
        add_Animals_Languages(57, 10, 0);
        add_Animals_Languages(58, 10, 0);
        add_Animals_Languages(59, 10, 0);
        add_Animals_Languages(60, 10, 0);
        add_Animals_Languages(61, 10, 0);
        add_Animals_Languages(62, 10, 0);
        add_Animals_Languages(63, 10, 0);
        add_Animals_Languages(64, 10, 0);
        add_Animals_Languages(65, 10, 0);
        add_Animals_Languages(66, 10, 0);
        add_Animals_Languages(67, 10, 0);
        add_Animals_Languages(68, 10, 0);
        add_Animals_Languages(69, 10, 0);
        add_Animals_Languages(70, 10, 0);
        add_Animals_Languages(71, 10, 0);
        add_Animals_Languages(72, 10, 0);
        add_Animals_Languages(73, 10, 0);
        add_Animals_Languages(74, 10, 0);
        add_Animals_Languages(75, 10, 0);
        add_Animals_Languages(76, 10, 0);
        add_Animals_Languages(77, 10, 0);
        add_Animals_Languages(78, 10, 0);
        add_Animals_Languages(79, 10, 0);
        add_Animals_Languages(80, 10, 0);
        add_Animals_Languages(81, 10, 0);
        add_Animals_Languages(82, 10, 0);
        add_Animals_Languages(83, 10, 0);
        add_Animals_Languages(84, 10, 0);
        add_Animals_Languages(85, 10, 0);
        add_Animals_Languages(86, 10, 0);
        add_Animals_Languages(87, 10, 0);
        add_Animals_Languages(88, 10, 0);
        add_Animals_Languages(89, 10, 0);
        // Last of the 900 links. Once onCreate returns, the helper stores the version, and
        // onCreate runs again only from onUpgrade or on a missing file.
        add_Animals_Languages(90, 10, 0);
    }
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORES);
        // Every table that onCreate makes is dropped first, so it can recreate the full schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANIMALS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANIMALS_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGUAGES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANIMALS_LANGUAGES);
        // These two names are not created by onCreate; IF EXISTS lets the statements succeed when
        // the tables are absent.
        db.execSQL("DROP TABLE IF EXISTS mIspremium");
        db.execSQL("DROP TABLE IF EXISTS my_album");
        // Rebuilding through onCreate reseeds animals, categories, languages and links, while
        // scores and favorite flags recorded since the last creation are gone. oldVersion and
        // newVersion are not consulted, so every upgrade, from any older version, takes this same
        // path.
        onCreate(db);
    }
    /**
     * Asks the helper for a writable handle, which creates or upgrades the database on first use,
     * and stores it in the shared field; a failure to open reaches the caller as an
     * SQLiteException, a subclass of the declared SQLException.
     */
    public void openWrite() throws SQLException {
        database = this.getWritableDatabase();
    }
    /**
     * Stores a readable handle in the shared field; the helper can also run onCreate or onUpgrade
     * from here when the file is missing or at an older version.
     */
    public void openRead() throws SQLException {
        database = this.getReadableDatabase();
    }
    /**
     * Replaces the helper's own close: it closes only the handle last stored in the field, and
     * does nothing while the field is null.
     */
    @Override
    public void close() {
        // The field is null only before the first open; closing does not clear it, so after any
        // close it still refers to the closed handle until the next open.
        if (database != null) {
            database.close();
        }
    }
    /**
     * SCORES
     */
//    Put Scores
    public void insertScore(int score, String elapsed_time, int difficulty_level,  int tries,int category_id){
        // Builds the row from the five arguments; _id is left out so SQLite assigns the next
        // AUTOINCREMENT value.
        ContentValues values = new ContentValues();
        values.put(SCORE, score);
        values.put(ELAPSED_TIME, elapsed_time);
        values.put(DIFFICULTY_LEVEL, difficulty_level);
        values.put(TRIES, tries);
        values.put(CATEGORY_ID, category_id);
        // Opens its own writable handle, so callers need no prior open.
        openWrite();
        database.insert(TABLE_SCORES, null, values);
        // Closing right after the insert leaves the field holding a closed handle, so a later
        // getAllScores needs an openRead first.
        close();
    }
    //    Delete Scores
    public void deleteScores(int difficulty_level,int category_id){
        openWrite();
        // Deletes every score with this level and category in one statement; level 2 with category
        // 3, for example, clears that board and leaves all other pairs untouched, and no match
        // deletes nothing.
        database.delete(TABLE_SCORES, "difficulty_level=" + difficulty_level +" AND category_id=" + category_id, null);
        close();
    }
//    Get All Scores
    public Cursor getAllScores(int difficulty_level, int category_id) throws SQLException {
        // Unlike the other public methods this neither opens nor closes: it runs on the handle
        // already in the field and returns the live cursor, so the caller opens first, reads the
        // cursor, then closes the cursor and the helper. Rows come highest score first; rows with
        // equal scores have no defined order.
        return database.query(TABLE_SCORES, new String[]{_ID, SCORE,
                ELAPSED_TIME, DIFFICULTY_LEVEL, TRIES, CATEGORY_ID},"difficulty_level="+difficulty_level +" AND category_id=" + category_id, null, null, null,SCORE+" DESC");
    }
    /**
     * SCORES  END
     */
    /**
     * ANIMALS
     */
//    Update Favorites_Status
    public void updateFavorites_Status(int animal_id, int favorites_status) {
        // Sets the flag for one animal; an id with no row updates nothing. Any integer is stored,
        // but the favorites queries compare exactly, and animalLanguageQuery filters only when it
        // is given 1.
        ContentValues values = new ContentValues();
        values.put(FAVORITES_STATUS, favorites_status);
        openWrite();
        database.update(TABLE_ANIMALS, values, ANIMAL_ID+"="+animal_id, null);
        close();
    }
//     Add new Animals
private void addAnimals(Animal animal) {
    // Runs only during onCreate, through the field that onCreate sets; it neither opens nor
    // closes, because closing that handle there would stop the rest of the seeding.
    ContentValues values = new ContentValues();
    values.put(ANIMAL_NAME, animal.getAnimalName()); // Animal Name
    values.put(IMAGES, animal.getImages()); // Animal Images
    // The thumbnail column is filled from getImageSize, and the list methods read index 3 back
    // into setImageSize, so the two names refer to one stored value.
    values.put(IMAGE_THUMBNAIL, animal.getImageSize()); // Animal Image Size
    values.put(SOUNDS, animal.getSounds()); // Animal Sounds
    values.put(FAVORITES_STATUS, animal.getFavoriteStatus()); // Animal Favorites Status
    // animal_id is not put, so AUTOINCREMENT numbers the rows in call order, which is what the
    // hard-coded link ids depend on.
    values.put(SPEAKS, animal.getSpeaks());//Animal Speaks
    // Inserting Row
    database.insert(TABLE_ANIMALS, null, values);
}
//     Add new Categories
    private void addCategories(int category_name){
        // Like the other seeders, writes through the field set in onCreate and works only while
        // onCreate runs.
        ContentValues values = new ContentValues();
        values.put(CATEGORY_NAME, category_name);
        database.insert(TABLE_CATEGORY, null, values);

    }
//     Add new Animal_Categories
    private void add_Animals_Categories(int animal_id, int category_id){
        // Stores the pair as given with no existence check; a link to an animal or category id
        // that was never seeded is kept and simply never matches a join.
        ContentValues values = new ContentValues();
        values.put(ANIMAL_ID, animal_id);
        values.put(CATEGORY_ID, category_id);
        database.insert(TABLE_ANIMALS_CATEGORY, null, values);

    }
//     Add new Languages
    private void add_Languages(String language_name){
        // The code string goes into a TEXT column; the row id assigned here, not the string, is
        // what the link rows and queries use.
        ContentValues values = new ContentValues();
        values.put(LANGUAGE_NAME, language_name);
        database.insert(TABLE_LANGUAGES, null, values);

    }
//     Add new Animals_Languages
    private void add_Animals_Languages(int animal_id, int language_id, int availability){
        // One call per animal and language pair; a second call for the same pair would store
        // another row and make the join return that animal twice for that language.
        ContentValues values = new ContentValues();
        values.put(ANIMAL_ID, animal_id);
        values.put(LANGUAGE_ID, language_id);
        // The flag is stored as the integer passed, 1 or 0 in the seed data, and read back
        // unchanged at cursor index 10.
        values.put(LANGUAGES_SOUND_AVAILABILITY, availability);
        database.insert(TABLE_ANIMALS_LANGUAGES, null, values);

    }
    // Getting All Animals by Category
    public List<Animal> getAllAnimalList(int category) {
        // Builds either a plain scan or a join depending on category, runs it on a fresh read
        // handle and copies each row into an Animal before closing.
        List<Animal> animalList = new ArrayList<>();
        String selectQuery="SELECT  * FROM ";
        // Category 1 skips the join and reads the whole animals table, which gives the same set as
        // joining on category 1 because all 90 animals are linked to it; category 1 returns 90
        // animals, category 3 returns 16.
        if (category==1){
            selectQuery=selectQuery+TABLE_ANIMALS+"";
        }
      else{
            // For other categories the join keeps only animals with a link row for that category;
            // with the animals alias listed first, SELECT * still puts the seven animals columns
            // at indexes 0 to 6, followed by the three link columns the loop ignores.
            selectQuery=selectQuery+TABLE_ANIMALS+" A " +
                    " INNER JOIN "+TABLE_ANIMALS_CATEGORY +" AC " +
                    "ON A."+ANIMAL_ID+"= " + "AC."+ANIMAL_ID
                    +" WHERE AC."+CATEGORY_ID+"=" +category;
          }
        openRead();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst returns false on an empty result, so a category with no links yields an
            // empty list without entering the loop.
            do {
                Animal animal = new Animal();
                // Indexes follow the CREATE TABLE order of animals, not column names, so they stay
                // correct only while that order and the join order are unchanged.
                animal.setAnimal_ID((cursor.getInt(0)));
                animal.setAnimalName(cursor.getInt(1));
                animal.setImages(cursor.getInt(2));
                animal.setImageSize(cursor.getInt(3));
                animal.setSounds(cursor.getInt(4));
                animal.setFavoriteStatus(cursor.getInt(5));
                animal.setSpeaks(cursor.getInt(6));
                // Adding animal to list
                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        // Every row was copied out before this point, so the returned list does not depend on the
        // cursor or handle staying open.
        close();
        cursor.close();
        return animalList;
    }
    //	 List row count
	public int listrowcount(int category)
	{
        // Same query text as getAllAnimalList, so the count equals the size of the list that
        // method returns for the same category, for example 36 for category 2.
        String selectQuery="SELECT  * FROM ";
        if (category==1){
            selectQuery=selectQuery+TABLE_ANIMALS+"";
        }
        else{
            selectQuery=selectQuery+TABLE_ANIMALS+" A " +
                    " INNER JOIN "+TABLE_ANIMALS_CATEGORY +" AC " +
                    "ON A."+ANIMAL_ID+"= " + "AC."+ANIMAL_ID
                    +" WHERE AC."+CATEGORY_ID+"=" +category;
        }
		openRead();
		Cursor cursor = database.rawQuery(selectQuery, null);
		 // Counts the rows of the query; an empty result gives 0.
		 int count=cursor.getCount();
		 close();
		 cursor.close();
        return count;
	}
    // Getting  Favorites by Category
    public List<Animal> getFavoriAnimalList(int favorites_status, int category) {
        // Filters animals by favorite flag, within a category unless the category is 1, and copies
        // the first six animals columns of each row into an Animal.
        List<Animal> animalList = new ArrayList<>();
        // Select All Query
        String selectQuery="SELECT  * FROM ";
        if (category==1){
            // For category 1 the flag is compared exactly, so 0 returns non-favorites and 1
            // returns favorites, unlike animalLanguageQuery, where any value other than 1 drops
            // the favorites condition.
            selectQuery=selectQuery+TABLE_ANIMALS+" WHERE "+FAVORITES_STATUS+"="+favorites_status;
        }
        else{
            // Other categories join the link table and apply both conditions; favorites_status 1
            // with category 4, for example, returns only those of the 16 category 4 animals marked
            // 1.
            selectQuery=selectQuery+TABLE_ANIMALS+" A " +
                    " INNER JOIN "+TABLE_ANIMALS_CATEGORY +" AC " +
                    "ON A."+ANIMAL_ID+"= " + "AC."+ANIMAL_ID
                    +" WHERE AC."+CATEGORY_ID+"=" +category+" AND A."+FAVORITES_STATUS+"="+favorites_status;
        }
        // Open Read
        openRead();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Animal animal = new Animal();
                // Indexes match the animals table order in both the plain and the joined query,
                // because animals comes first in each.
                animal.setAnimal_ID((cursor.getInt(0)));
                animal.setAnimalName(cursor.getInt(1));
                animal.setImages(cursor.getInt(2));
                animal.setImageSize(cursor.getInt(3));
                animal.setSounds(cursor.getInt(4));
                animal.setFavoriteStatus(cursor.getInt(5));
                // Adding animal to list
                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        // Close
        close();
        cursor.close();
        // return animal list
        return animalList;
    }
    // Getting All Animals by Category and Language
    public List<Animal> getAllAnimalListNew(int category,int language, int favorites_status) {
        // Reads the animals of one category in one language, optionally favorites only, and also
        // copies the per-language availability flag into each Animal.
        List<Animal> animalList = new ArrayList<>();
        // The query is shared with listRowCountNew, so on an unchanged database the count there
        // and the length of this list agree for the same arguments.
        String selectQuery=animalLanguageQuery(category, language, favorites_status);
        openRead();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Animal animal = new Animal();
                animal.setAnimal_ID((cursor.getInt(0)));
                animal.setAnimalName(cursor.getInt(1));
                animal.setImages(cursor.getInt(2));
                animal.setImageSize(cursor.getInt(3));
                animal.setSounds(cursor.getInt(4));
                animal.setFavoriteStatus(cursor.getInt(5));
                animal.setSpeaks(cursor.getInt(6));
                // Column 10 only works because of the join order in animalLanguageQuery. animals fills
                // columns 0 to 6. animals_languages adds animals_languages_id at 7, animal_id at
                // 8, language_id at 9 and language_sound_availability at 10. animals_category then
                // fills 11 to 13. Reordering either join or either table's columns shifts this
                // index.
                animal.setLanguageSoundAvailability(cursor.getInt(10));
                // Adding animal to list
                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        // The list is complete at this point; neither close changes it.
        close();
        cursor.close();
        return animalList;
    }

    /**
     * Static because it uses only the constants and its arguments. Joins animals with
     * animals_languages and animals_category, filters on language id and category id, and adds a
     * favorites condition only when favorites_status is 1.
     */
    private static String animalLanguageQuery(int category, int language, int favorites_status) {
        String selectQuery;
        // Any value other than 1, including 0, selects the branch without a favorites condition,
        // so 0 means all animals, favorite or not, not only non-favorites.
        if (favorites_status==1){
            // Example: category 2, language 1, favorites 1 returns the category 2 animals whose
            // flag is 1; with none marked, the list is empty and listRowCountNew returns 0.
            selectQuery="SELECT  * FROM "+TABLE_ANIMALS+" A "
                    + " INNER JOIN "+TABLE_ANIMALS_LANGUAGES +" AL "
                    + "ON A."+ANIMAL_ID+"= " + "AL."+ANIMAL_ID
                    + "  "
                    + "  INNER JOIN "+TABLE_ANIMALS_CATEGORY +" AC "
                    + "ON A."+ANIMAL_ID+"= " + "AC."+ANIMAL_ID
                    +" WHERE AL."+LANGUAGE_ID+"="+language +" AND AC."+CATEGORY_ID+"=" +category+" AND A."+FAVORITES_STATUS+"="+favorites_status ;
        }
        else{
            // Example: category 1, language 3 returns all 90 animals, each with availability 0;
            // category 3, language 2 returns the 16 category 3 animals, each with 1. Unlike
            // getAllAnimalList, category 1 is joined here, so it relies on the category 1 link
            // rows.
            selectQuery="SELECT  * FROM "+TABLE_ANIMALS+" A "
                    + " INNER JOIN "+TABLE_ANIMALS_LANGUAGES +" AL "
                    + "ON A."+ANIMAL_ID+"= " + "AL."+ANIMAL_ID
                    +" "
                    +" "
                    + "  INNER JOIN "+TABLE_ANIMALS_CATEGORY +" AC "
                    + "ON A."+ANIMAL_ID+"= " + "AC."+ANIMAL_ID
                    +" WHERE AL."+LANGUAGE_ID+"="+language +" AND AC."+CATEGORY_ID+"=" +category;
        }
        // The extra space strings in both branches only pad the SQL text and do not change the
        // result.
        return selectQuery;
    }

    //	 List row count
    public int listRowCountNew(int category,int language, int favorites_status)
    {
        // Opens and closes its own read handle like the list methods; a category or language with
        // no link rows gives 0.
        String selectQuery=animalLanguageQuery(category, language, favorites_status);
        openRead();
        Cursor cursor = database.rawQuery(selectQuery, null);
        int count=cursor.getCount();
        close();
        cursor.close();
        return count;
    }
    /**
     * ANIMALS END
     */
}
