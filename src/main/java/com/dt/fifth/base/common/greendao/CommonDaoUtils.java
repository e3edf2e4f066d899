package com.dt.fifth.base.common.greendao;

import android.util.Log;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * CRUD helpers around one DAO of the shared session (see DaoUtilsStore).
 *
 * @param <T> entity type
 * @param <K> primary key type
 */
public class CommonDaoUtils<T, K> {
    private static final String TAG = "CommonDaoUtils";

    private final Class<T> entityClass;
    private final AbstractDao<T, K> entityDao;

    public CommonDaoUtils(Class<T> pEntityClass, AbstractDao<T, K> pEntityDao) {
        entityClass = pEntityClass;
        entityDao = pEntityDao;
    }

    /**
     * Inserts one row; an entity with a null Long id gets the new row id.
     */
    public boolean insert(T pEntity) {
        try {
            return entityDao.insert(pEntity) != -1;
        } catch (Exception e) {
            Log.e(TAG, "insert " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    /**
     * Inserts (or replaces rows with the same key) all entities in one transaction.
     */
    public boolean insertMulti(List<T> pEntityList) {
        if (pEntityList == null) {
            return false;
        }
        try {
            entityDao.insertOrReplaceInTx(pEntityList);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "insertMulti " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public boolean update(T entity) {
        try {
            entityDao.update(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "update " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public boolean delete(T entity) {
        try {
            entityDao.delete(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "delete " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public boolean deleteAll() {
        try {
            entityDao.deleteAll();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "deleteAll " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public List<T> queryAll() {
        return entityDao.loadAll();
    }

    /**
     * Returns null when no row has this key.
     */
    public T queryById(K key) {
        return entityDao.load(key);
    }
}
