/*
 * Holds the single CommandDataDao for one database session. The constructor copies that DAO's
 * config from the shared map, gives the copy an identity scope of the requested type, builds the
 * DAO on it and registers it for CommandData. clear empties that scope.
 */
package com.zalroria.pay.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig commandDataDaoConfig;

    private final CommandDataDao commandDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // alone.
        commandDataDaoConfig = daoConfigMap.get(CommandDataDao.class).clone();
        commandDataDaoConfig.initIdentityScope(type);

        commandDataDao = new CommandDataDao(commandDataDaoConfig, this);

        registerDao(CommandData.class, commandDataDao);
    }
    
    public void clear() {
        commandDataDaoConfig.clearIdentityScope();
    }

    public CommandDataDao getCommandDataDao() {
        return commandDataDao;
    }

}
