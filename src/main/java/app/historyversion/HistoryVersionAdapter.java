/*
 * Shows a list of past versions in a footer-aware list, each row with its own download button. The
 * base adapter's bindItem and createItemViewHolder hand off to the list-item methods, which
 * inflate the row into a HistoryVersionViewHolder and bind the UpdateContent to it. On bind, the
 * version becomes an Apk, then a Game, and a DownloadButtonController in the row's download
 * container is paired with an AppStatusObserver tied to the fragment. The PageTrack given to the
 * adapter reaches every holder, which extends it with the history-version label each time a button
 * is bound.
 */
package app.historyversion;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadButtonController;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.historyVersion.HistoryVersionListFragment;

import app.download.action.AppStatusObserver;

import app.model.AppInfo;
import app.model.Game;
import app.model.UpdateContent;

import app.binding.ItemGameHistoryVersionBinding;

import app.base2.FooterAdapter;

public final class HistoryVersionAdapter extends FooterAdapter<UpdateContent> {
    private final LayoutInflater inflater;
    /**
     * Used as the lifecycle owner for each row's status observer and as the source of the
     * page-track label string.
     */
    private final HistoryVersionListFragment fragment;
    /**
     * Passed unchanged to every view holder, which builds its own track from it at bind time.
     */
    private final PageTrack pageTrack;

    public HistoryVersionAdapter(LayoutInflater layoutInflater, HistoryVersionListFragment fragment, PageTrack mPageTrack) {
        super();

        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
        inflater = layoutInflater;
        this.fragment = fragment;
        pageTrack = mPageTrack;
    }

    /**
     * Copies only what a download needs (id, package, name, version, url, size, update time) and
     * fills the remaining Apk fields with empty strings, zero and an empty list.
     */
    private final Apk toApk(UpdateContent historyVersion, int position) {
        String id = historyVersion.getId();
        String packageName = historyVersion.getPackageName();
        String url = historyVersion.getUrl();
        String name = historyVersion.getName();
        String version = historyVersion.getVersion();
        String size = historyVersion.getSize();

        // The version's own id keys its download, so its button follows that task and not the
        // game's current one. The position argument is not used.
        return new Apk(id, packageName, name, version, url, id, "", "", "", size, 0L, historyVersion.getUpdateTime(), "", new java.util.ArrayList<String>());
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, UpdateContent item, int position) {
        onBindListItemViewHolder(holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateListItemViewHolder(parent, viewType);
    }

    /**
     * Only a HistoryVersionViewHolder is bound; any other holder passed here is left untouched.
     * The row text and the download button both come from the same item, so they always describe
     * one version.
     */
    public void onBindListItemViewHolder(RecyclerView.ViewHolder holder, UpdateContent item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof HistoryVersionViewHolder) {
            ((HistoryVersionViewHolder) holder).getBinding().setHistoryVersion((item));
            ((HistoryVersionViewHolder) holder).bindDownload(this.fragment, toApk(item, position));
        }
    }

    public RecyclerView.ViewHolder onCreateListItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the cast below
        // relies on this layout generating ItemGameHistoryVersionBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(this.inflater, R.layout.item_game_history_version, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               …      false\n            )");
        ItemGameHistoryVersionBinding binding = (ItemGameHistoryVersionBinding) inflated;
        return new HistoryVersionViewHolder(binding, this.pageTrack);
    }

    /**
     * Holds one row's binding and the adapter's base track; a recycled holder gets a new button
     * setup through bindDownload each time another version is bound to it.
     */
    public static final class HistoryVersionViewHolder extends RecyclerView.ViewHolder {
        private final ItemGameHistoryVersionBinding binding;
        private final PageTrack pageTrack;

        public HistoryVersionViewHolder(ItemGameHistoryVersionBinding binding, PageTrack mPageTrack) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
            this.binding = binding;
            pageTrack = mPageTrack;
        }

        /**
         * Builds a Game carrying just the apk's name (in two name fields), icon, id and the Apk
         * itself; every other field is null, zero or false.
         */
        private final Game toGame(Apk apk) {
            String icon = apk.getIcon();
            String name = apk.getName();
            String apkId = apk.getId();
            String gameId = apk.getGameId();

            // Kotlin default-argument constructor: the trailing ints are the default masks
            Game game = new Game(name, null, null, null, null, null, null, 0L, apkId, 0L, null, null, null, null, null, icon, null,
                    name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, apk, null,
                    null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, false, false, null, null, null, null, null, 0, null, null, null, 0L, null, null,
                    null, null, null, 0L, 0L, null, null, false, null, null, null, null, 0, null, null, -164098, -2,
                    524287, null);

            return game;
        }

        /**
         * Each call builds fresh download info, Game, track and controller from the given apk, so
         * nothing from an earlier binding of this holder is reused.
         */
        public final void bindDownload(Fragment fragment, Apk apk) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(apk, "apk");
            String apkId = apk.getId();
            String version = apk.getVersion();
            String packageName = apk.getPackageName();
            // Download status is matched by the apk's id, version and package name, which for a
            // history row all come from the UpdateContent via toApk.
            AppInfo downloadInfo = new AppInfo(apkId, version, packageName, "", null, true, null, 80, null);
            LinearLayout linearLayout = this.binding.containerDownload;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.containerDownload");
            Game game = toGame(apk);
            // The track is the base track plus the localized history-version label, so downloads
            // started from this row are recorded under this page.
            PageTrack track = this.pageTrack.append(fragment.getString(R.string.history_version));
            DownloadButtonController buttonHolder = new DownloadButtonController(linearLayout, game, track, null, null, 24, null);
            // The observer is created for its effect alone; this holder keeps no reference to it.
            new AppStatusObserver(fragment, downloadInfo, buttonHolder);
        }

        public final ItemGameHistoryVersionBinding getBinding() {
            return this.binding;
        }
    }
}
