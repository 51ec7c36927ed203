/*
 * Declares reads and writes of stored download tasks, keyed by id; DownloadDaoImpl runs them as
 * SQL.
 */
package app.download;

import com.gh.zqzs.common.download.DownloadEntity;

import java.util.List;

/**
 * Rows of the download tasks (table DownloadEntity of AppDataBase), one per task id.
 */
public interface DownloadDao {

    /**
     * Newest task first.
     */
    List<DownloadEntity> getAllEntities();

    /**
     * Tasks still running or waiting to run: downloading, queued or waiting for Wi-Fi.
     */
    List<DownloadEntity> getDownloadingEntities();

    /**
     * Null when no row has this id.
     */
    DownloadEntity getEntityById(String id);

    /**
     * DownloadDaoImpl answers this with the same lookup as getEntityById.
     */
    DownloadEntity findById(String id);

    void insert(DownloadEntity entity);

    /**
     * Changes the row of the entity's id; an entity without a row stays unsaved.
     */
    void update(DownloadEntity entity);

    /**
     * Removes the row whose id matches the entity's; the other fields are not compared.
     */
    void delete(DownloadEntity entity);
}
