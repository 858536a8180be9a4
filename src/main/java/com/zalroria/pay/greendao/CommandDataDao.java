/*
 * Maps CommandData entities to the COMMAND_DATA table for greenDAO, with TYPE as a text primary
 * key and COMMAND as a required text column. createTable and dropTable issue the schema SQL.
 * bindValues writes an entity into a statement, and readKey and the two readEntity methods read a
 * row back from a cursor starting at a caller-given column offset. The key is the type string
 * itself, so getKey, hasKey and updateKeyAfterInsert all take it from the entity rather than from
 * a SQLite row id.
 */
package com.zalroria.pay.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMAND_DATA".
*/
public class CommandDataDao extends AbstractDao<CommandData, String> {

    public static final String TABLENAME = "COMMAND_DATA";

    /**
     * Properties of entity CommandData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets in readEntity. Plus one, they match the
         * 1-based bind indexes in bindValues. The true flag marks TYPE as the primary key.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Command = new Property(1, String.class, "command", false, "COMMAND");
    }


    public CommandDataDao(DaoConfig config) {
        super(config);
    }
    
    public CommandDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "COMMAND_DATA"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMAND_DATA\" (" +
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"COMMAND\" TEXT NOT NULL );"); // 1: command
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMAND_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommandData entity) {
        // Bindings are cleared first so that a null type leaves index 1 as NULL rather than
        // keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindString(2, entity.getCommand());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CommandData entity) {
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindString(2, entity.getCommand());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommandData readEntity(Cursor cursor, int offset) {
        CommandData entity = new CommandData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.getString(offset + 1) // command
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommandData entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommand(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CommandData entity, long rowId) {
        // The row id is ignored because the text key is already on the entity and the insert does
        // not change it.
        return entity.getType();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CommandData entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommandData entity) {
        return entity.getType() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
