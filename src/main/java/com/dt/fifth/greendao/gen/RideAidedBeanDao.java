/*
 * Maps RideAidedBean objects to and from rows of the RIDE_AIDED_BEAN SQLite table through
 * greenDAO's AbstractDao. Properties, createTable, bindValues and readEntity all share one fixed
 * column order of twenty columns: column position n is bind index n+1 and cursor offset+n. On
 * insert, the base class binds the entity with bindValues and then calls updateKeyAfterInsert to
 * write the new row id back into the entity. On load, readKey and readEntity pull the values out
 * of a cursor starting at a given column offset.
 */
package com.dt.fifth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dt.fifth.base.common.greendao.RideAidedBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RIDE_AIDED_BEAN".
*/
public class RideAidedBeanDao extends AbstractDao<RideAidedBean, Long> {

    /**
     * Must match the quoted table name in the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "RIDE_AIDED_BEAN";

    /**
     * Properties of entity RideAidedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position that readEntity reads at offset+n and
         * that bindValues binds at n+1. Only Id is flagged as the primary key, and it maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AvgSpeed = new Property(1, long.class, "avgSpeed", false, "AVG_SPEED");
        public final static Property BikeId = new Property(2, String.class, "bikeId", false, "BIKE_ID");
        public final static Property Calorie = new Property(3, long.class, "calorie", false, "CALORIE");
        public final static Property CarbonEmission = new Property(4, long.class, "carbonEmission", false, "CARBON_EMISSION");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property G1M = new Property(6, long.class, "g1M", false, "G1_M");
        public final static Property G1T = new Property(7, int.class, "g1T", false, "G1_T");
        public final static Property G2M = new Property(8, long.class, "g2M", false, "G2_M");
        public final static Property G2T = new Property(9, int.class, "g2T", false, "G2_T");
        public final static Property G3M = new Property(10, long.class, "g3M", false, "G3_M");
        public final static Property G3T = new Property(11, int.class, "g3T", false, "G3_T");
        public final static Property MaxSpeed = new Property(12, long.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property Mileage = new Property(13, long.class, "mileage", false, "MILEAGE");
        public final static Property RidingTime = new Property(14, int.class, "ridingTime", false, "RIDING_TIME");
        public final static Property TreadFrequencyAvg = new Property(15, int.class, "treadFrequencyAvg", false, "TREAD_FREQUENCY_AVG");
        public final static Property TreadFrequencyMax = new Property(16, int.class, "treadFrequencyMax", false, "TREAD_FREQUENCY_MAX");
        public final static Property TreadFrequencySum = new Property(17, int.class, "treadFrequencySum", false, "TREAD_FREQUENCY_SUM");
        public final static Property UserId = new Property(18, String.class, "userId", false, "USER_ID");
        /**
         * Stored as an INTEGER column holding 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsUploadSuccess = new Property(19, boolean.class, "isUploadSuccess", false, "IS_UPLOAD_SUCCESS");
    }


    public RideAidedBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class as well as the config.
     */
    public RideAidedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL reads CREATE TABLE IF NOT EXISTS "RIDE_AIDED_BEAN" (...),
        // which does nothing on an existing table. Without it, SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, BIKE_ID, CREATE_TIME and USER_ID allow NULL, matching the object-typed fields.
        // Every primitive field is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RIDE_AIDED_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AVG_SPEED\" INTEGER NOT NULL ," + // 1: avgSpeed
                "\"BIKE_ID\" TEXT," + // 2: bikeId
                "\"CALORIE\" INTEGER NOT NULL ," + // 3: calorie
                "\"CARBON_EMISSION\" INTEGER NOT NULL ," + // 4: carbonEmission
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"G1_M\" INTEGER NOT NULL ," + // 6: g1M
                "\"G1_T\" INTEGER NOT NULL ," + // 7: g1T
                "\"G2_M\" INTEGER NOT NULL ," + // 8: g2M
                "\"G2_T\" INTEGER NOT NULL ," + // 9: g2T
                "\"G3_M\" INTEGER NOT NULL ," + // 10: g3M
                "\"G3_T\" INTEGER NOT NULL ," + // 11: g3T
                "\"MAX_SPEED\" INTEGER NOT NULL ," + // 12: maxSpeed
                "\"MILEAGE\" INTEGER NOT NULL ," + // 13: mileage
                "\"RIDING_TIME\" INTEGER NOT NULL ," + // 14: ridingTime
                "\"TREAD_FREQUENCY_AVG\" INTEGER NOT NULL ," + // 15: treadFrequencyAvg
                "\"TREAD_FREQUENCY_MAX\" INTEGER NOT NULL ," + // 16: treadFrequencyMax
                "\"TREAD_FREQUENCY_SUM\" INTEGER NOT NULL ," + // 17: treadFrequencySum
                "\"USER_ID\" TEXT," + // 18: userId
                "\"IS_UPLOAD_SUCCESS\" INTEGER NOT NULL );"); // 19: isUploadSuccess
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "RIDE_AIDED_BEAN". Dropping
        // deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RIDE_AIDED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RideAidedBean entity) {
        // Null fields below are skipped rather than bound. Clearing first leaves their parameters
        // as NULL; without it, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next _id through INTEGER
        // PRIMARY KEY AUTOINCREMENT.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are 1-based, so avgSpeed at column position 1 goes to index 2.
        stmt.bindLong(2, entity.getAvgSpeed());
 
        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(3, bikeId);
        }
        stmt.bindLong(4, entity.getCalorie());
        stmt.bindLong(5, entity.getCarbonEmission());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getG1M());
        // The int fields (the *T fields, ridingTime and the tread frequencies) are widened to long
        // for bindLong, and readEntity reads them back with getInt.
        stmt.bindLong(8, entity.getG1T());
        stmt.bindLong(9, entity.getG2M());
        stmt.bindLong(10, entity.getG2T());
        stmt.bindLong(11, entity.getG3M());
        stmt.bindLong(12, entity.getG3T());
        stmt.bindLong(13, entity.getMaxSpeed());
        stmt.bindLong(14, entity.getMileage());
        stmt.bindLong(15, entity.getRidingTime());
        stmt.bindLong(16, entity.getTreadFrequencyAvg());
        stmt.bindLong(17, entity.getTreadFrequencyMax());
        stmt.bindLong(18, entity.getTreadFrequencySum());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
        // Encodes the boolean as 1 for true and 0 for false, the form readEntity decodes.
        stmt.bindLong(20, entity.getIsUploadSuccess() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
     * column change must be made in both overloads identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RideAidedBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAvgSpeed());
 
        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(3, bikeId);
        }
        stmt.bindLong(4, entity.getCalorie());
        stmt.bindLong(5, entity.getCarbonEmission());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getG1M());
        stmt.bindLong(8, entity.getG1T());
        stmt.bindLong(9, entity.getG2M());
        stmt.bindLong(10, entity.getG2T());
        stmt.bindLong(11, entity.getG3M());
        stmt.bindLong(12, entity.getG3T());
        stmt.bindLong(13, entity.getMaxSpeed());
        stmt.bindLong(14, entity.getMileage());
        stmt.bindLong(15, entity.getRidingTime());
        stmt.bindLong(16, entity.getTreadFrequencyAvg());
        stmt.bindLong(17, entity.getTreadFrequencyMax());
        stmt.bindLong(18, entity.getTreadFrequencySum());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
        stmt.bindLong(20, entity.getIsUploadSuccess() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column. A NULL _id gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RideAidedBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code works
        // when they are not first in the row. With offset 3, for example, avgSpeed is read from
        // column 4 and userId from column 21. isUploadSuccess is true for any nonzero stored
        // value.
        RideAidedBean entity = new RideAidedBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // avgSpeed
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bikeId
            cursor.getLong(offset + 3), // calorie
            cursor.getLong(offset + 4), // carbonEmission
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.getLong(offset + 6), // g1M
            cursor.getInt(offset + 7), // g1T
            cursor.getLong(offset + 8), // g2M
            cursor.getInt(offset + 9), // g2T
            cursor.getLong(offset + 10), // g3M
            cursor.getInt(offset + 11), // g3T
            cursor.getLong(offset + 12), // maxSpeed
            cursor.getLong(offset + 13), // mileage
            cursor.getInt(offset + 14), // ridingTime
            cursor.getInt(offset + 15), // treadFrequencyAvg
            cursor.getInt(offset + 16), // treadFrequencyMax
            cursor.getInt(offset + 17), // treadFrequencySum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userId
            cursor.getShort(offset + 19) != 0 // isUploadSuccess
        );
        // A new object is built on each call; the other readEntity overload refills an existing
        // one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RideAidedBean entity, int offset) {
        // Overwrites every field of the given entity from the cursor, using the same offsets and
        // null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvgSpeed(cursor.getLong(offset + 1));
        entity.setBikeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCalorie(cursor.getLong(offset + 3));
        entity.setCarbonEmission(cursor.getLong(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setG1M(cursor.getLong(offset + 6));
        entity.setG1T(cursor.getInt(offset + 7));
        entity.setG2M(cursor.getLong(offset + 8));
        entity.setG2T(cursor.getInt(offset + 9));
        entity.setG3M(cursor.getLong(offset + 10));
        entity.setG3T(cursor.getInt(offset + 11));
        entity.setMaxSpeed(cursor.getLong(offset + 12));
        entity.setMileage(cursor.getLong(offset + 13));
        entity.setRidingTime(cursor.getInt(offset + 14));
        entity.setTreadFrequencyAvg(cursor.getInt(offset + 15));
        entity.setTreadFrequencyMax(cursor.getInt(offset + 16));
        entity.setTreadFrequencySum(cursor.getInt(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Any nonzero stored value becomes true, mirroring the 1/0 that bindValues writes.
        entity.setIsUploadSuccess(cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RideAidedBean entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is the SQLite rowid, so the insert's
        // rowId is the entity's key and is stored back into it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RideAidedBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RideAidedBean entity) {
        // Calls entity.getId() without a null check, so entity must not be null here, unlike
        // getKey. A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that stored rows of this entity may be updated in
        // place.
        return true;
    }
    
}
