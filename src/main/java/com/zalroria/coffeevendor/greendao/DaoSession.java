/*
 * Holds the greenDAO session for the ORDER_RECORD table. The constructor copies the DAO config
 * from the supplied map, sets its identity scope, builds OrderRecordDao and registers it for
 * OrderRecord. clear empties that scope's cached entities.
 */
package com.zalroria.coffeevendor.greendao;

import com.zalroria.coffeevendor.entity.OrderRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig orderRecordDaoConfig;

    private final OrderRecordDao orderRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope on this session's own config and leaves the map's entry
        // untouched.
        orderRecordDaoConfig = daoConfigMap.get(OrderRecordDao.class).clone();
        orderRecordDaoConfig.initIdentityScope(type);

        orderRecordDao = new OrderRecordDao(orderRecordDaoConfig, this);

        registerDao(OrderRecord.class, orderRecordDao);
    }
    
    public void clear() {
        orderRecordDaoConfig.clearIdentityScope();
    }

    public OrderRecordDao getOrderRecordDao() {
        return orderRecordDao;
    }

}
