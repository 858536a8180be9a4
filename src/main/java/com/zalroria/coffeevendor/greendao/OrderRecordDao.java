/*
 * Maps OrderRecord entities to rows of the ORDER_RECORD table for greenDAO. The ordinals in
 * Properties set the column order, and createTable, both bindValues methods and both readEntity
 * methods must agree with it. Statement bind indexes are the ordinal plus one, while cursor reads
 * use the offset plus the ordinal. Booleans are stored as INTEGER 1 or 0. Null strings and a null
 * id are left unbound, so they are stored as NULL, and an unbound id lets SQLite assign the key.
 * updateKeyAfterInsert writes that key back.
 */
package com.zalroria.coffeevendor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalroria.coffeevendor.entity.OrderRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORDER_RECORD".
*/
public class OrderRecordDao extends AbstractDao<OrderRecord, Long> {

    /**
     * Table name that matches the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_RECORD";

    /**
     * Properties of entity OrderRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Id is
         * the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cutomer_id = new Property(1, int.class, "cutomer_id", false, "CUTOMER_ID");
        public final static Property User_account = new Property(2, String.class, "user_account", false, "USER_ACCOUNT");
        public final static Property Machine_id = new Property(3, int.class, "machine_id", false, "MACHINE_ID");
        public final static Property Qr_code = new Property(4, String.class, "qr_code", false, "QR_CODE");
        public final static Property Order_code = new Property(5, String.class, "order_code", false, "ORDER_CODE");
        public final static Property Goods_price = new Property(6, int.class, "goods_price", false, "GOODS_PRICE");
        public final static Property Payment_amount = new Property(7, int.class, "payment_amount", false, "PAYMENT_AMOUNT");
        public final static Property Payment_type = new Property(8, String.class, "payment_type", false, "PAYMENT_TYPE");
        /**
         * The four boolean properties (ordinals 9, 11, 12 and 13) are stored as INTEGER columns
         * holding 1 or 0.
         */
        public final static Property Payment_status = new Property(9, boolean.class, "payment_status", false, "PAYMENT_STATUS");
        public final static Property Order_status = new Property(10, String.class, "order_status", false, "ORDER_STATUS");
        public final static Property Cup_out_cmd_send = new Property(11, boolean.class, "cup_out_cmd_send", false, "CUP_OUT_CMD_SEND");
        public final static Property Cup_out_status = new Property(12, boolean.class, "cup_out_status", false, "CUP_OUT_STATUS");
        public final static Property Is_refund = new Property(13, boolean.class, "is_refund", false, "IS_REFUND");
        public final static Property Create_date = new Property(14, String.class, "create_date", false, "CREATE_DATE");
    }


    /**
     * Builds a DAO that has no session attached.
     */
    public OrderRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession, which links this DAO to that session.
     */
    public OrderRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields "CREATE TABLE IF NOT EXISTS \"ORDER_RECORD\" (...", so running it
        // against an existing table does not fail. Passing false yields plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the Properties ordinals. Int and boolean fields are NOT NULL, while
        // the id and the text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CUTOMER_ID\" INTEGER NOT NULL ," + // 1: cutomer_id
                "\"USER_ACCOUNT\" TEXT," + // 2: user_account
                "\"MACHINE_ID\" INTEGER NOT NULL ," + // 3: machine_id
                "\"QR_CODE\" TEXT," + // 4: qr_code
                "\"ORDER_CODE\" TEXT," + // 5: order_code
                "\"GOODS_PRICE\" INTEGER NOT NULL ," + // 6: goods_price
                "\"PAYMENT_AMOUNT\" INTEGER NOT NULL ," + // 7: payment_amount
                "\"PAYMENT_TYPE\" TEXT," + // 8: payment_type
                "\"PAYMENT_STATUS\" INTEGER NOT NULL ," + // 9: payment_status
                "\"ORDER_STATUS\" TEXT," + // 10: order_status
                "\"CUP_OUT_CMD_SEND\" INTEGER NOT NULL ," + // 11: cup_out_cmd_send
                "\"CUP_OUT_STATUS\" INTEGER NOT NULL ," + // 12: cup_out_status
                "\"IS_REFUND\" INTEGER NOT NULL ," + // 13: is_refund
                "\"CREATE_DATE\" TEXT);"); // 14: create_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "ORDER_RECORD", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderRecord entity) {
        // Bindings are cleared first because the statement is reused. Without this, a null field
        // that is skipped below would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert stores NULL and the AUTOINCREMENT key is
        // assigned by SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is ordinal plus one: cutomer_id has ordinal 1 and binds at index 2, and
        // create_date has ordinal 14 and binds at index 15.
        stmt.bindLong(2, entity.getCutomer_id());
 
        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(3, user_account);
        }
        stmt.bindLong(4, entity.getMachine_id());
 
        String qr_code = entity.getQr_code();
        if (qr_code != null) {
            stmt.bindString(5, qr_code);
        }
 
        String order_code = entity.getOrder_code();
        if (order_code != null) {
            stmt.bindString(6, order_code);
        }
        stmt.bindLong(7, entity.getGoods_price());
        stmt.bindLong(8, entity.getPayment_amount());
 
        String payment_type = entity.getPayment_type();
        if (payment_type != null) {
            stmt.bindString(9, payment_type);
        }
        // True is written as 1 and false as 0. readEntity reverses this by testing for a value
        // other than zero.
        stmt.bindLong(10, entity.getPayment_status() ? 1L: 0L);
 
        String order_status = entity.getOrder_status();
        if (order_status != null) {
            stmt.bindString(11, order_status);
        }
        stmt.bindLong(12, entity.getCup_out_cmd_send() ? 1L: 0L);
        stmt.bindLong(13, entity.getCup_out_status() ? 1L: 0L);
        stmt.bindLong(14, entity.getIs_refund() ? 1L: 0L);
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(15, create_date);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for a raw SQLiteStatement. Any column change
     * must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCutomer_id());
 
        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(3, user_account);
        }
        stmt.bindLong(4, entity.getMachine_id());
 
        String qr_code = entity.getQr_code();
        if (qr_code != null) {
            stmt.bindString(5, qr_code);
        }
 
        String order_code = entity.getOrder_code();
        if (order_code != null) {
            stmt.bindString(6, order_code);
        }
        stmt.bindLong(7, entity.getGoods_price());
        stmt.bindLong(8, entity.getPayment_amount());
 
        String payment_type = entity.getPayment_type();
        if (payment_type != null) {
            stmt.bindString(9, payment_type);
        }
        stmt.bindLong(10, entity.getPayment_status() ? 1L: 0L);
 
        String order_status = entity.getOrder_status();
        if (order_status != null) {
            stmt.bindString(11, order_status);
        }
        stmt.bindLong(12, entity.getCup_out_cmd_send() ? 1L: 0L);
        stmt.bindLong(13, entity.getCup_out_status() ? 1L: 0L);
        stmt.bindLong(14, entity.getIs_refund() ? 1L: 0L);
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(15, create_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset plus zero. The offset lets this row's columns start later in a
        // wider cursor, such as one that joins other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order. For example, with offset 3, cutomer_id
        // is read from cursor column 4 and create_date from column 17.
        OrderRecord entity = new OrderRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cutomer_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_account
            cursor.getInt(offset + 3), // machine_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qr_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // order_code
            cursor.getInt(offset + 6), // goods_price
            cursor.getInt(offset + 7), // payment_amount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // payment_type
            cursor.getShort(offset + 9) != 0, // payment_status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // order_status
            cursor.getShort(offset + 11) != 0, // cup_out_cmd_send
            cursor.getShort(offset + 12) != 0, // cup_out_status
            cursor.getShort(offset + 13) != 0, // is_refund
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // create_date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderRecord entity, int offset) {
        // Refills an existing entity in place, with the same column reading as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCutomer_id(cursor.getInt(offset + 1));
        entity.setUser_account(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMachine_id(cursor.getInt(offset + 3));
        entity.setQr_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoods_price(cursor.getInt(offset + 6));
        entity.setPayment_amount(cursor.getInt(offset + 7));
        entity.setPayment_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any value other than zero reads as true, so a stored 1 becomes true and a stored 0
        // becomes false.
        entity.setPayment_status(cursor.getShort(offset + 9) != 0);
        entity.setOrder_status(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCup_out_cmd_send(cursor.getShort(offset + 11) != 0);
        entity.setCup_out_status(cursor.getShort(offset + 12) != 0);
        entity.setIs_refund(cursor.getShort(offset + 13) != 0);
        entity.setCreate_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderRecord entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so hasKey is true for it
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderRecord entity) {
        // An entity counts as saved only when its id is set, for example after
        // updateKeyAfterInsert has assigned it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated from their entities.
        return true;
    }
    
}
