/*
 * Holds one process-wide greenDAO database over a fixed file, opened lazily and closed on demand.
 * getDaoSession builds the DaoMaster on first use, which opens a writable database through a
 * DevOpenHelper on the application context. closeConnection closes that helper and drops both the
 * session and the master, so the next getDaoSession reopens everything.
 */
package com.dt.fifth.base.common.greendao;

import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.greendao.gen.DaoMaster;
import com.dt.fifth.greendao.gen.DaoSession;

/**
 * DaoSession manager
 */
public class DaoManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static volatile DaoManager manager = new DaoManager();
    private static final String DB_NAME = "bikeWiseBle.db";
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;
    private static DaoMaster.DevOpenHelper sHelper;

    public static DaoManager getInstance() {

        return manager;
    }

    private DaoManager() {
        setDebug();
    }


    public DaoMaster getDaoMaster() {
        if (null == sDaoMaster) {
            sHelper = new DaoMaster.DevOpenHelper(Utils.getApp(), DB_NAME, null);
            // getWritableDatabase opens or creates the database file at this point.
            sDaoMaster = new DaoMaster(sHelper.getWritableDatabase());
        }
        return sDaoMaster;
    }


    public DaoSession getDaoSession() {
        if (null == sDaoSession) {
            if (null == sDaoMaster) {
                // Makes sure a master exists before the session is built from it.
                sDaoMaster = getDaoMaster();
            }
            sDaoSession = sDaoMaster.newSession();
        }
        return sDaoSession;
    }


    public void setDebug() {

    }

    /**
     * close open connection
     */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (null != sHelper) {
            sHelper.close();
            sHelper = null;
        }
    }

    public void closeDaoSession() {
        if (null != sDaoSession) {
            // Clears the session's identity cache before the reference is dropped.
            sDaoSession.clear();
            sDaoSession = null;
        }
        if (sDaoMaster != null) {
            sDaoMaster = null;
        }
    }
}
