/*
 * Maps NoTrackBean objects to the NO_TRACK_BEAN SQLite table for greenDAO. bindValues copies the
 * six fields into statement slots 1 to 6, and readEntity reads cursor columns offset+0 to offset+5
 * back in the same order. The history list passes through a HistoryDataConverter as TEXT, and the
 * upload flag is stored as an integer. After an insert, updateKeyAfterInsert stores the new row id
 * in the entity for later getKey and hasKey calls.
 */
package com.dt.fifth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dt.fifth.base.common.greendao.HistoryDataConverter;
import com.dt.fifth.base.common.greendao.NoTrackBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NO_TRACK_BEAN".
*/
public class NoTrackBeanDao extends AbstractDao<NoTrackBean, Long> {

    public static final String TABLENAME = "NO_TRACK_BEAN";

    /**
     * Properties of entity NoTrackBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal doubles as the cursor column index, and bind slots are ordinal plus one, so
         * HISTORY_DATA_LIST (ordinal 5) binds at slot 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive long and boolean columns are NOT NULL in createTable, so every row has a
         * date and an upload flag.
         */
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property BikeId = new Property(2, String.class, "bikeId", false, "BIKE_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property IsUploadSuccess = new Property(4, boolean.class, "isUploadSuccess", false, "IS_UPLOAD_SUCCESS");
        public final static Property HistoryDataList = new Property(5, String.class, "historyDataList", false, "HISTORY_DATA_LIST");
    }

    /**
     * One converter serves both bindValues overloads and both readEntity methods for the history
     * list.
     */
    private final HistoryDataConverter historyDataListConverter = new HistoryDataConverter();

    public NoTrackBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NoTrackBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NO_TRACK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"BIKE_ID\" TEXT," + // 2: bikeId
                "\"USER_ID\" TEXT," + // 3: userId
                "\"IS_UPLOAD_SUCCESS\" INTEGER NOT NULL ," + // 4: isUploadSuccess
                "\"HISTORY_DATA_LIST\" TEXT);"); // 5: historyDataList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NO_TRACK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoTrackBean entity) {
        // Clears the previous entity's values, so nullable fields skipped below end up as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // date is a primitive, so it is bound on every call with no null check; an unset date
        // writes 0.
        stmt.bindLong(2, entity.getDate());
 
        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(3, bikeId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        // Example: true binds 1L and false binds 0L, which satisfies the NOT NULL constraint
        // either way.
        stmt.bindLong(5, entity.getIsUploadSuccess() ? 1L: 0L);
 
        List<NoTrackBean.HistoryData> historyDataList = entity.getHistoryDataList();
        if (historyDataList != null) {
            // Slot 6 gets the converter's text; a null list leaves the column NULL.
            stmt.bindString(6, historyDataListConverter.convertToDatabaseValue(historyDataList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoTrackBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any column change
        // must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
 
        String bikeId = entity.getBikeId();
        if (bikeId != null) {
            stmt.bindString(3, bikeId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getIsUploadSuccess() ? 1L: 0L);
 
        List<NoTrackBean.HistoryData> historyDataList = entity.getHistoryDataList();
        if (historyDataList != null) {
            stmt.bindString(6, historyDataListConverter.convertToDatabaseValue(historyDataList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset+0 is _id even when this entity's columns sit after others in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NoTrackBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order id, date, bikeId, userId, upload flag, history list;
        // only the nullable columns are checked for NULL.
        NoTrackBean entity = new NoTrackBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bikeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.getShort(offset + 4) != 0, // isUploadSuccess
            cursor.isNull(offset + 5) ? null : historyDataListConverter.convertToEntityProperty(cursor.getString(offset + 5)) // historyDataList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NoTrackBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setBikeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads back as true: 1 gives true and 0 gives false.
        entity.setIsUploadSuccess(cursor.getShort(offset + 4) != 0);
        entity.setHistoryDataList(cursor.isNull(offset + 5) ? null : historyDataListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NoTrackBean entity, long rowId) {
        // rowId equals the new _id, because that column is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NoTrackBean entity) {
        // Returns null for a null entity instead of throwing, whereas hasKey requires a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoTrackBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
