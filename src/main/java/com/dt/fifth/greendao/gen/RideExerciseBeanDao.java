/*
 * Maps RideExerciseBean objects to rows of the RIDE_EXERCISE_BEAN table for greenDAO's
 * AbstractDao, which calls the overridden methods during inserts, updates, loads and key lookups.
 * The static createTable and dropTable build the schema, the bindValues overloads copy an entity's
 * 37 fields into statement parameters for writing, and the readEntity overloads copy a cursor row
 * back into a new or existing entity. One column order is shared by the Properties ordinals, the
 * CREATE TABLE column list, the 1-based bind indexes and the 0-based cursor offsets, so all four
 * must change together. After an insert the database row id is written back into the entity as its
 * key.
 */
package com.dt.fifth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dt.fifth.base.common.greendao.RideExerciseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RIDE_EXERCISE_BEAN".
*/
public class RideExerciseBeanDao extends AbstractDao<RideExerciseBean, Long> {

    /**
     * The same table name is spelled out again inside the SQL strings of createTable and
     * dropTable, so a rename must touch all three places.
     */
    public static final String TABLENAME = "RIDE_EXERCISE_BEAN";

    /**
     * Properties of entity RideExerciseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal equals the cursor offset used in readEntity and is one less than the
         * bind index. Id is the only property marked as primary key, stored in the "_id" column,
         * and uses the wrapper Long so it can be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties declared with primitive types (long, int, boolean) match columns created NOT
         * NULL, so these fields never read back as null.
         */
        public final static Property Mileage = new Property(1, long.class, "mileage", false, "MILEAGE");
        public final static Property RidingTime = new Property(2, long.class, "ridingTime", false, "RIDING_TIME");
        public final static Property MaxSpeed = new Property(3, long.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property Calorie = new Property(4, int.class, "calorie", false, "CALORIE");
        public final static Property CarbonEmission = new Property(5, int.class, "carbonEmission", false, "CARBON_EMISSION");
        public final static Property TreadFrequencyMax = new Property(6, int.class, "treadFrequencyMax", false, "TREAD_FREQUENCY_MAX");
        public final static Property TreadFrequencyAvg = new Property(7, int.class, "treadFrequencyAvg", false, "TREAD_FREQUENCY_AVG");
        public final static Property RecyclePower = new Property(8, int.class, "recyclePower", false, "RECYCLE_POWER");
        public final static Property G0M = new Property(9, long.class, "g0M", false, "G0_M");
        public final static Property G1M = new Property(10, long.class, "g1M", false, "G1_M");
        public final static Property G2M = new Property(11, long.class, "g2M", false, "G2_M");
        public final static Property G3M = new Property(12, long.class, "g3M", false, "G3_M");
        public final static Property WirelessM = new Property(13, long.class, "wirelessM", false, "WIRELESS_M");
        public final static Property IntervalM = new Property(14, long.class, "intervalM", false, "INTERVAL_M");
        public final static Property LdistanceIntervalM = new Property(15, long.class, "ldistanceIntervalM", false, "LDISTANCE_INTERVAL_M");
        public final static Property SteadyM = new Property(16, long.class, "steadyM", false, "STEADY_M");
        public final static Property ClosedLoopM = new Property(17, long.class, "closedLoopM", false, "CLOSED_LOOP_M");
        public final static Property G0T = new Property(18, long.class, "g0T", false, "G0_T");
        public final static Property G1T = new Property(19, long.class, "g1T", false, "G1_T");
        public final static Property G2T = new Property(20, long.class, "g2T", false, "G2_T");
        public final static Property G3T = new Property(21, long.class, "g3T", false, "G3_T");
        public final static Property WirelessT = new Property(22, long.class, "wirelessT", false, "WIRELESS_T");
        public final static Property IntervalT = new Property(23, long.class, "intervalT", false, "INTERVAL_T");
        public final static Property LdistanceIntervalT = new Property(24, long.class, "ldistanceIntervalT", false, "LDISTANCE_INTERVAL_T");
        public final static Property SteadyT = new Property(25, long.class, "steadyT", false, "STEADY_T");
        public final static Property ClosedLoopT = new Property(26, long.class, "closedLoopT", false, "CLOSED_LOOP_T");
        public final static Property OutdoorT = new Property(27, long.class, "outdoorT", false, "OUTDOOR_T");
        public final static Property IndoorT = new Property(28, long.class, "indoorT", false, "INDOOR_T");
        public final static Property OutdoorM = new Property(29, long.class, "outdoorM", false, "OUTDOOR_M");
        public final static Property IndoorM = new Property(30, long.class, "indoorM", false, "INDOOR_M");
        /**
         * The boolean is stored in an INTEGER column as 1 or 0, as bindValues writes it and
         * readEntity reads it back.
         */
        public final static Property IsUploadSuccess = new Property(31, boolean.class, "isUploadSuccess", false, "IS_UPLOAD_SUCCESS");
        public final static Property AvgSpeed = new Property(32, long.class, "avgSpeed", false, "AVG_SPEED");
        /**
         * String properties map to TEXT columns without NOT NULL, so bikeId, createTime and userId
         * may be null in the table.
         */
        public final static Property BikeId = new Property(33, String.class, "bikeId", false, "BIKE_ID");
        public final static Property CreateTime = new Property(34, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Ordinal 35 comes after the two TEXT columns at 33 and 34, so column positions do not
         * group by type; a new column appended here would take ordinal 37 and bind index 38.
         */
        public final static Property TreadFrequencySum = new Property(35, int.class, "treadFrequencySum", false, "TREAD_FREQUENCY_SUM");
        public final static Property UserId = new Property(36, String.class, "userId", false, "USER_ID");
    }


    /**
     * Creates the DAO from its configuration alone, without a DaoSession.
     */
    public RideExerciseBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor but also hands the DaoSession to the AbstractDao
     * base.
     */
    public RideExerciseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is a
        // no-op on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 through 36; "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns it when the inserted value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RIDE_EXERCISE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MILEAGE\" INTEGER NOT NULL ," + // 1: mileage
                "\"RIDING_TIME\" INTEGER NOT NULL ," + // 2: ridingTime
                "\"MAX_SPEED\" INTEGER NOT NULL ," + // 3: maxSpeed
                "\"CALORIE\" INTEGER NOT NULL ," + // 4: calorie
                "\"CARBON_EMISSION\" INTEGER NOT NULL ," + // 5: carbonEmission
                "\"TREAD_FREQUENCY_MAX\" INTEGER NOT NULL ," + // 6: treadFrequencyMax
                "\"TREAD_FREQUENCY_AVG\" INTEGER NOT NULL ," + // 7: treadFrequencyAvg
                "\"RECYCLE_POWER\" INTEGER NOT NULL ," + // 8: recyclePower
                "\"G0_M\" INTEGER NOT NULL ," + // 9: g0M
                "\"G1_M\" INTEGER NOT NULL ," + // 10: g1M
                "\"G2_M\" INTEGER NOT NULL ," + // 11: g2M
                "\"G3_M\" INTEGER NOT NULL ," + // 12: g3M
                "\"WIRELESS_M\" INTEGER NOT NULL ," + // 13: wirelessM
                "\"INTERVAL_M\" INTEGER NOT NULL ," + // 14: intervalM
                "\"LDISTANCE_INTERVAL_M\" INTEGER NOT NULL ," + // 15: ldistanceIntervalM
                "\"STEADY_M\" INTEGER NOT NULL ," + // 16: steadyM
                "\"CLOSED_LOOP_M\" INTEGER NOT NULL ," + // 17: closedLoopM
                "\"G0_T\" INTEGER NOT NULL ," + // 18: g0T
                "\"G1_T\" INTEGER NOT NULL ," + // 19: g1T
                "\"G2_T\" INTEGER NOT NULL ," + // 20: g2T
                "\"G3_T\" INTEGER NOT NULL ," + // 21: g3T
                "\"WIRELESS_T\" INTEGER NOT NULL ," + // 22: wirelessT
                "\"INTERVAL_T\" INTEGER NOT NULL ," + // 23: intervalT
                "\"LDISTANCE_INTERVAL_T\" INTEGER NOT NULL ," + // 24: ldistanceIntervalT
                "\"STEADY_T\" INTEGER NOT NULL ," + // 25: steadyT
                "\"CLOSED_LOOP_T\" INTEGER NOT NULL ," + // 26: closedLoopT
                "\"OUTDOOR_T\" INTEGER NOT NULL ," + // 27: outdoorT
                "\"INDOOR_T\" INTEGER NOT NULL ," + // 28: indoorT
                "\"OUTDOOR_M\" INTEGER NOT NULL ," + // 29: outdoorM
                "\"INDOOR_M\" INTEGER NOT NULL ," + // 30: indoorM
                "\"IS_UPLOAD_SUCCESS\" INTEGER NOT NULL ," + // 31: isUploadSuccess
                "\"AVG_SPEED\" INTEGER NOT NULL ," + // 32: avgSpeed
                "\"BIKE_ID\" TEXT," + // 33: bikeId
                "\"CREATE_TIME\" TEXT," + // 34: createTime
                "\"TREAD_FREQUENCY_SUM\" INTEGER NOT NULL ," + // 35: treadFrequencySum
                "\"USER_ID\" TEXT);"); // 36: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RIDE_EXERCISE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RideExerciseBean entity) {
        // Clearing first resets every parameter to NULL, which is what leaves the skipped null id
        // and null strings below as NULL instead of holding values left over from a previously
        // bound entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is inserted as NULL and SQLite picks the
        // next row id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is the Property ordinal plus one, because statement parameters count from 1:
        // mileage has ordinal 1 and binds at index 2.
        stmt.bindLong(2, entity.getMileage());
        stmt.bindLong(3, entity.getRidingTime());
        stmt.bindLong(4, entity.getMaxSpeed());
        // The int-typed getters such as calorie are widened to long by bindLong; the INTEGER
        // column holds either width.
        stmt.bindLong(5, entity.getCalorie());
        stmt.bindLong(6, entity.getCarbonEmission());
        stmt.bindLong(7, entity.getTreadFrequencyMax());
        stmt.bindLong(8, entity.getTreadFrequencyAvg());
        stmt.bindLong(9, entity.getRecyclePower());
        stmt.bindLong(10, entity.getG0M());
        stmt.bindLong(11, entity.getG1M());
        stmt.bindLong(12, entity.getG2M());
        stmt.bindLong(13, entity.getG3M());
        stmt.bindLong(14, entity.getWirelessM());
        stmt.bindLong(15, entity.getIntervalM());
        stmt.bindLong(16, entity.getLdistanceIntervalM());
        stmt.bindLong(17, entity.getSteadyM());
        stmt.bindLong(18, entity.getClosedLoopM());
        stmt.bindLong(19, entity.getG0T());
        stmt.bindLong(20, entity.getG1T());
        stmt.bindLong(21, entity.getG2T());
        stmt.bindLong(22, entity.getG3T());
        stmt.bindLong(23, entity.getWirelessT());
        stmt.bindLong(24, entity.getIntervalT());
        stmt.bindLong(25, entity.getLdistanceIntervalT());
        stmt.bindLong(26, entity.getSteadyT());
        stmt.bindLong(27, entity.getClosedLoopT());
        stmt.bindLong(28, entity.getOutdoorT());
        stmt.bindLong(29, entity.getIndoorT());
        stmt.bindLong(30, entity.getOutdoorM());
        stmt.bindLong(31, entity.getIndoorM());
        // true is stored as 1 and false as 0, matching the nonzero test in readEntity.
        stmt.bindLong(32, entity.getIsUploadSuccess() ? 1L: 0L);
        stmt.bindLong(33, entity.getAvgSpeed());
 
        // Each nullable string is bound only when present; a null value keeps the NULL left by
        // clearBindings.
        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(34, bikeId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(35, createTime);
        }
        // treadFrequencySum binds at index 36 between the string columns, following its ordinal 35
        // rather than its type.
        stmt.bindLong(36, entity.getTreadFrequencySum());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(37, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's SQLiteStatement;
     * the two bodies must stay identical or inserts would differ depending on which statement type
     * the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RideExerciseBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMileage());
        stmt.bindLong(3, entity.getRidingTime());
        stmt.bindLong(4, entity.getMaxSpeed());
        stmt.bindLong(5, entity.getCalorie());
        stmt.bindLong(6, entity.getCarbonEmission());
        stmt.bindLong(7, entity.getTreadFrequencyMax());
        stmt.bindLong(8, entity.getTreadFrequencyAvg());
        stmt.bindLong(9, entity.getRecyclePower());
        stmt.bindLong(10, entity.getG0M());
        stmt.bindLong(11, entity.getG1M());
        stmt.bindLong(12, entity.getG2M());
        stmt.bindLong(13, entity.getG3M());
        stmt.bindLong(14, entity.getWirelessM());
        stmt.bindLong(15, entity.getIntervalM());
        stmt.bindLong(16, entity.getLdistanceIntervalM());
        stmt.bindLong(17, entity.getSteadyM());
        stmt.bindLong(18, entity.getClosedLoopM());
        stmt.bindLong(19, entity.getG0T());
        stmt.bindLong(20, entity.getG1T());
        stmt.bindLong(21, entity.getG2T());
        stmt.bindLong(22, entity.getG3T());
        stmt.bindLong(23, entity.getWirelessT());
        stmt.bindLong(24, entity.getIntervalT());
        stmt.bindLong(25, entity.getLdistanceIntervalT());
        stmt.bindLong(26, entity.getSteadyT());
        stmt.bindLong(27, entity.getClosedLoopT());
        stmt.bindLong(28, entity.getOutdoorT());
        stmt.bindLong(29, entity.getIndoorT());
        stmt.bindLong(30, entity.getOutdoorM());
        stmt.bindLong(31, entity.getIndoorM());
        stmt.bindLong(32, entity.getIsUploadSuccess() ? 1L: 0L);
        stmt.bindLong(33, entity.getAvgSpeed());
 
        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(34, bikeId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(35, createTime);
        }
        stmt.bindLong(36, entity.getTreadFrequencySum());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(37, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block, offset + 0; a NULL there yields
        // a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RideExerciseBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's 37 columns start in the cursor row, so the same code reads
        // a plain row at offset 0 or a wider row whose columns for this entity start later; with
        // offset 10, userId is read from cursor column 46.
        RideExerciseBean entity = new RideExerciseBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // mileage
            cursor.getLong(offset + 2), // ridingTime
            cursor.getLong(offset + 3), // maxSpeed
            cursor.getInt(offset + 4), // calorie
            cursor.getInt(offset + 5), // carbonEmission
            cursor.getInt(offset + 6), // treadFrequencyMax
            cursor.getInt(offset + 7), // treadFrequencyAvg
            cursor.getInt(offset + 8), // recyclePower
            cursor.getLong(offset + 9), // g0M
            cursor.getLong(offset + 10), // g1M
            cursor.getLong(offset + 11), // g2M
            cursor.getLong(offset + 12), // g3M
            cursor.getLong(offset + 13), // wirelessM
            cursor.getLong(offset + 14), // intervalM
            cursor.getLong(offset + 15), // ldistanceIntervalM
            cursor.getLong(offset + 16), // steadyM
            cursor.getLong(offset + 17), // closedLoopM
            cursor.getLong(offset + 18), // g0T
            cursor.getLong(offset + 19), // g1T
            cursor.getLong(offset + 20), // g2T
            cursor.getLong(offset + 21), // g3T
            cursor.getLong(offset + 22), // wirelessT
            cursor.getLong(offset + 23), // intervalT
            cursor.getLong(offset + 24), // ldistanceIntervalT
            cursor.getLong(offset + 25), // steadyT
            cursor.getLong(offset + 26), // closedLoopT
            cursor.getLong(offset + 27), // outdoorT
            cursor.getLong(offset + 28), // indoorT
            cursor.getLong(offset + 29), // outdoorM
            cursor.getLong(offset + 30), // indoorM
            cursor.getShort(offset + 31) != 0, // isUploadSuccess
            cursor.getLong(offset + 32), // avgSpeed
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // bikeId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // createTime
            cursor.getInt(offset + 35), // treadFrequencySum
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // userId
        );
        // Each call builds a new instance, passing values in the constructor's positional order,
        // which has to match the column order.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RideExerciseBean entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating one,
        // using the same offsets and null checks as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMileage(cursor.getLong(offset + 1));
        entity.setRidingTime(cursor.getLong(offset + 2));
        entity.setMaxSpeed(cursor.getLong(offset + 3));
        entity.setCalorie(cursor.getInt(offset + 4));
        entity.setCarbonEmission(cursor.getInt(offset + 5));
        entity.setTreadFrequencyMax(cursor.getInt(offset + 6));
        entity.setTreadFrequencyAvg(cursor.getInt(offset + 7));
        entity.setRecyclePower(cursor.getInt(offset + 8));
        entity.setG0M(cursor.getLong(offset + 9));
        entity.setG1M(cursor.getLong(offset + 10));
        entity.setG2M(cursor.getLong(offset + 11));
        entity.setG3M(cursor.getLong(offset + 12));
        entity.setWirelessM(cursor.getLong(offset + 13));
        entity.setIntervalM(cursor.getLong(offset + 14));
        entity.setLdistanceIntervalM(cursor.getLong(offset + 15));
        entity.setSteadyM(cursor.getLong(offset + 16));
        entity.setClosedLoopM(cursor.getLong(offset + 17));
        entity.setG0T(cursor.getLong(offset + 18));
        entity.setG1T(cursor.getLong(offset + 19));
        entity.setG2T(cursor.getLong(offset + 20));
        entity.setG3T(cursor.getLong(offset + 21));
        entity.setWirelessT(cursor.getLong(offset + 22));
        entity.setIntervalT(cursor.getLong(offset + 23));
        entity.setLdistanceIntervalT(cursor.getLong(offset + 24));
        entity.setSteadyT(cursor.getLong(offset + 25));
        entity.setClosedLoopT(cursor.getLong(offset + 26));
        entity.setOutdoorT(cursor.getLong(offset + 27));
        entity.setIndoorT(cursor.getLong(offset + 28));
        entity.setOutdoorM(cursor.getLong(offset + 29));
        entity.setIndoorM(cursor.getLong(offset + 30));
        // Any nonzero stored value reads back as true, so only 0 means false.
        entity.setIsUploadSuccess(cursor.getShort(offset + 31) != 0);
        entity.setAvgSpeed(cursor.getLong(offset + 32));
        entity.setBikeId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCreateTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTreadFrequencySum(cursor.getInt(offset + 35));
        entity.setUserId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RideExerciseBean entity, long rowId) {
        // Stores the SQLite row id into the entity and returns it as the key; because "_id" is
        // INTEGER PRIMARY KEY, the row id is the column value, e.g. a row inserted with id 42
        // gives the entity id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RideExerciseBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RideExerciseBean entity) {
        // Unlike getKey, there is no null check on the entity; the result is false exactly when
        // the id field is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the AbstractDao base that entities of this type can be modified in place, as
        // updateKeyAfterInsert and the three-argument readEntity do through their setters.
        return true;
    }
    
}
