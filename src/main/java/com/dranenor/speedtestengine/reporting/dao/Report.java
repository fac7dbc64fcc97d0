package com.dranenor.speedtestengine.reporting.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

/**
 * Entity mapped to table "REPORT": one queued report, in the form greenDAO generates for an
 * active entity (update, refresh and delete through the session's ReportDao).
 */
public class Report {

    private Long id;
    private String guid;
    private int type;
    private Date createdAt;
    private Date uploadedAt;
    private int uploadAttempts;
    private int status;
    private String data;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReportDao myDao;

    public Report() {
    }

    public Report(Long id) {
        this.id = id;
    }

    public Report(Long id, String guid, int type, Date createdAt, Date uploadedAt, int uploadAttempts, int status, String data) {
        this.id = id;
        this.guid = guid;
        this.type = type;
        this.createdAt = createdAt;
        this.uploadedAt = uploadedAt;
        this.uploadAttempts = uploadAttempts;
        this.status = status;
        this.data = data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getReportDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public int getUploadAttempts() {
        return uploadAttempts;
    }

    public void setUploadAttempts(int uploadAttempts) {
        this.uploadAttempts = uploadAttempts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        checkAttached().delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        checkAttached().update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        checkAttached().refresh(this);
    }

    private ReportDao checkAttached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return myDao;
    }
}
