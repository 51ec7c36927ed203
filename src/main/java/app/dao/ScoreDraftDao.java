/*
 * Declares score draft lookup, deletion, insertion and listing, keyed by a game id string.
 */
package app.dao;

import com.gh.zqzs.data.ScoreDraft;

import java.util.List;

/**
 * 评论草稿
 */
public interface ScoreDraftDao {

    ScoreDraft getByGameId(String gameId);

    void deleteByGameId(String gameId);

    void insert(ScoreDraft scoreDraft);

    List<ScoreDraft> getAll();
}
