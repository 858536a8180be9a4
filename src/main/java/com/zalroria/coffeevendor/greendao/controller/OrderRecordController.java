/*
 * Keeps one controller per application context; it opens order_record.db once and reuses a single
 * OrderRecordDao for every read and write. Records are saved with insertOrReplace and changed with
 * updateData. They are found by order code, or listed when their status is "undone".
 */
package com.zalroria.coffeevendor.greendao.controller;

import android.content.Context;

import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.greendao.DaoMaster;
import com.zalroria.coffeevendor.greendao.OrderRecordDao;

import java.util.List;

/**
 * Local order records (table ORDER_RECORD), looked up by order code.
 */
public class OrderRecordController {
    private static OrderRecordController instance;
    private final Context appContext;
    private final OrderRecordDao orderRecordDao;

    private OrderRecordController(Context context) {
        // Holding the application context rather than the caller's context keeps no activity
        // alive, and it is the value getInstance compares against.
        appContext = context.getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, "order_record.db");
        orderRecordDao = new DaoMaster(helper.getWritableDb()).newSession().getOrderRecordDao();
    }

    public static synchronized OrderRecordController getInstance(Context context) {
        // A new controller, with a new helper and session, is made only when none exists or the
        // application context differs from the stored one.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new OrderRecordController(context);
        }
        return instance;
    }

    public void insertOrReplace(Context context, OrderRecord record) {
        orderRecordDao.insertOrReplace(record);
    }

    /**
     * The record with this order code, or null when there is none.
     */
    public OrderRecord searchByWhere(Context context, String orderCode) {
        // limit(1) fetches at most one row, so if several rows share an order code, only the first
        // one the query returns is used.
        List<OrderRecord> list = orderRecordDao.queryBuilder()
                .where(OrderRecordDao.Properties.Order_code.eq(orderCode)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void updateData(Context context, OrderRecord record) {
        orderRecordDao.update(record);
    }

    /**
     * Paid orders whose completion the server has not confirmed yet.
     */
    public List<OrderRecord> getUndoneOrderList(Context context) {
        return orderRecordDao.queryBuilder()
                .where(OrderRecordDao.Properties.Order_status.eq("undone")).list();
    }
}
