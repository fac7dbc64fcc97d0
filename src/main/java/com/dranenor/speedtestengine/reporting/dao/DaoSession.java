/*
 * Holds one ReportDao bound to a session-specific copy of its DaoConfig, so each session gets its
 * own identity scope of the requested type.
 */
package com.dranenor.speedtestengine.reporting.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig reportDaoConfig;
    private final ReportDao reportDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope changes only this session's copy and not the config
        // shared in the master's map.
        reportDaoConfig = daoConfigMap.get(ReportDao.class).clone();
        reportDaoConfig.initIdentityScope(type);

        reportDao = new ReportDao(reportDaoConfig, this);

        registerDao(Report.class, reportDao);
    }

    public void clear() {
        reportDaoConfig.getIdentityScope().clear();
    }

    public ReportDao getReportDao() {
        return reportDao;
    }
}
