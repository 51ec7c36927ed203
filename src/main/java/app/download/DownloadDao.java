package app.download;

import com.gh.zqzs.common.download.DownloadEntity;

import java.util.List;

/**
 * Reads and writes the download records in the DownloadEntity table.
 */
public interface DownloadDao {
    List<DownloadEntity> getAllEntities();

    /** The records whose status is DOWNLOADING. */
    List<DownloadEntity> getDownloadingEntities();

    DownloadEntity getEntityById(String id);

    /** The same lookup as getEntityById, as some callers name it. */
    default DownloadEntity findById(String id) {
        return getEntityById(id);
    }

    void insert(DownloadEntity entity);

    void update(DownloadEntity entity);

    void delete(DownloadEntity entity);
}
