/*
 * Maps LocalModelConfBean objects to and from rows of the LOCAL_MODEL_CONF_BEAN SQLite table for
 * greenDAO. Writes go through bindValues, which fills statement slots 1 to 4, and reads go through
 * readEntity, which takes cursor columns offset+0 to offset+3 in the same order as Properties. The
 * list field passes through one ModelConfBeanConverter as a TEXT column in both directions. After
 * an insert, updateKeyAfterInsert writes the new row id into the entity, and getKey and hasKey use
 * that id.
 */
package com.dt.fifth.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dt.fifth.base.common.greendao.ModelConfBeanConverter;
import com.dt.fifth.modules.car.set.LocalModelConfBean;
import com.dt.fifth.network.parameter.bean.ModelConfBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_MODEL_CONF_BEAN".
*/
public class LocalModelConfBeanDao extends AbstractDao<LocalModelConfBean, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "LOCAL_MODEL_CONF_BEAN";

    /**
     * Properties of entity LocalModelConfBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal (the cursor column index, and the bind slot minus one),
         * Java type, field name, primary-key flag and column name; only _id is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property ModelId = new Property(2, String.class, "modelId", false, "MODEL_ID");
        /**
         * Declared as String because the list is stored as the converter's text, not as its own
         * type.
         */
        public final static Property ModelConfBeans = new Property(3, String.class, "modelConfBeans", false, "MODEL_CONF_BEANS");
    }

    /**
     * One converter serves both bindValues overloads and both readEntity methods.
     */
    private final ModelConfBeanConverter modelConfBeansConverter = new ModelConfBeanConverter();

    public LocalModelConfBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LocalModelConfBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MODEL_CONF_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CARD_ID\" TEXT," + // 1: cardId
                "\"MODEL_ID\" TEXT," + // 2: modelId
                "\"MODEL_CONF_BEANS\" TEXT);"); // 3: modelConfBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MODEL_CONF_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalModelConfBean entity) {
        // Clears the values left from the previous entity, so every field skipped below because it
        // is null is bound as NULL.
        stmt.clearBindings();
 
        // Example: a null id leaves slot 1 NULL, so INTEGER PRIMARY KEY AUTOINCREMENT picks the
        // next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
 
        List<ModelConfBean> modelConfBeans = entity.getModelConfBeans();
        if (modelConfBeans != null) {
            // Slot 4 holds the converter's string; a null list stores NULL, while an empty list
            // still goes through the converter.
            stmt.bindString(4, modelConfBeansConverter.convertToDatabaseValue(modelConfBeans));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalModelConfBean entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; keep
        // the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
 
        List<ModelConfBean> modelConfBeans = entity.getModelConfBeans();
        if (modelConfBeans != null) {
            stmt.bindString(4, modelConfBeansConverter.convertToDatabaseValue(modelConfBeans));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start after other columns in a joined cursor; offset+0
        // is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalModelConfBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order id, cardId, modelId, list. A NULL column gives null,
        // and a NULL list column never reaches the converter.
        LocalModelConfBean entity = new LocalModelConfBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelId
            cursor.isNull(offset + 3) ? null : modelConfBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)) // modelConfBeans
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalModelConfBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelConfBeans(cursor.isNull(offset + 3) ? null : modelConfBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalModelConfBean entity, long rowId) {
        // rowId is SQLite's id for the inserted row, which equals _id because that column is
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalModelConfBean entity) {
        // A null entity yields null instead of throwing; hasKey, by contrast, needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalModelConfBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
