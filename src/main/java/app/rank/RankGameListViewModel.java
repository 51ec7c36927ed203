/*
 * Loads one rank's games by its key id, 20 per page, and turns each page into list rows. The
 * fragment sets the key id, header image and topic tab before the first load. Each converted page
 * starts with a header row when the header image is not blank, followed by the games that pass a
 * download status filter.
 */
package app.rank;

import android.app.Application;

import app.base2.BaseListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.model.Game;

import app.network2.ApiClient;

import io.reactivex.Single;

public final class RankGameListViewModel extends BaseListViewModel<Game, RankGameListItemData> {
    private String data;
    private String keyId;
    private String topicTab;

    public RankGameListViewModel(Application application) {
        // Page size 20, matching the size requested in loadPage.
        super(application, 20);
        // Empty defaults stand until the fragment sets the real values; an empty header image adds
        // no header row.
        this.keyId = "";
        this.data = "";
        this.topicTab = "";
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void loadInitial() {
        super.loadInitial();
        // Initial load and refresh2 both also request the float icon for the "rank" page.
        getFloatIcon("rank", "", "", false);
    }

    @Override
    public void refresh2() {
        super.refresh2();
        getFloatIcon("rank", "", "", false);
    }

    public final String getTopicTab() {
        return this.topicTab;
    }

    public final void setKeyId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.keyId = str;
    }

    public final void setData(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.data = str;
    }

    public final void setTopicTab(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.topicTab = str;
    }

    @Override
    public Single<List<Game>> loadPage(int i) {
        // The key id selects the list; the page number from the base class is passed through.
        return ApiClient.instance.getAppService().getTopicGameList(this.keyId, null, i, 20);
    }

    @Override
    public List<RankGameListItemData> convertItems(List<Game> loadResult) {
        Intrinsics.checkNotNullParameter(loadResult, "listData");
        ArrayList arrayList = new ArrayList();
        if (!StringsKt.isBlank(this.data)) {
            // Each call adds the header first, so the header is in every converted page, not just
            // the first.
            arrayList.add(new RankGameListItemData(this.data, null, 2, null));
        }
        for (Game game : loadResult) {
            // Drops games whose status is "off", and games whose status is "on" or "demo_download"
            // when they have an apk with an empty URL; other statuses, or no apk, are kept.
            if (!Intrinsics.areEqual(game.getDownloadStatus(), "off") && ((!Intrinsics.areEqual(game.getDownloadStatus(), "on") && !Intrinsics.areEqual(game.getDownloadStatus(), "demo_download")) || game.getApk() == null || game.getApk().getUrl().length() != 0)) {
                arrayList.add(new RankGameListItemData(null, game, 1, null));
            }
        }
        return arrayList;
    }
}
