/*
 * Registers OrderRecordDao as the only DAO and hands out sessions over one Database. DevOpenHelper
 * opens the database file under SCHEMA_VERSION and builds the table only when the file is new.
 */
package com.zalroria.coffeevendor.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering here puts OrderRecordDao's config into daoConfigMap, from which each new
        // DaoSession builds its DAO.
        registerDaoClass(OrderRecordDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the table when the database is first opened. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means the statement has no IF NOT EXISTS clause; this runs once, when the
            // database file is first created.
            OrderRecordDao.createTable(db, false);
        }
    }
}
