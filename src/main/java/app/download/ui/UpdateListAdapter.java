/*
 * Shows the installed-games list and keeps each row's download button tied to live app status.
 * onBindViewHolder fills the icon, name and version from a Game and builds a
 * DownloadButtonController for the row's download container. It then attaches a new
 * AppStatusObserver, bound to the fragment, that feeds that controller. setItems swaps the list
 * and is also where the one-time automatic update starts, through the view model's downloadGame
 * with the page's track. The autoUpdateId field carries that one-time state from one setItems call
 * to the next.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.download.DownloadButtonController;
import app.download.StatusViewUpdater;
import app.download.action.AppStatusObserver;
import app.model.AppInfo;
import app.model.Game;
import app.util2.AppIntents;

/**
 * Rows of the installed-games tab: icon, name and version of each game, with its download button
 * (update, updating, open). The game whose id the page was opened with (auto_update_id) starts
 * updating by itself once, when its row shows an update.
 */
public final class UpdateListAdapter extends RecyclerView.Adapter<UpdateListAdapter.ViewHolder> {
    private final GameUpdateViewModel viewModel;
    private final Fragment fragment;
    /**
     * Never null: the constructor turns a null into an empty string, and setItems empties it once
     * the automatic update has started, which disables any further trigger.
     */
    private String autoUpdateId;
    private final PageTrack pageTrack;
    private List<Game> items = new ArrayList<>();

    public UpdateListAdapter(GameUpdateViewModel viewModel, Fragment fragment, String autoUpdateId, PageTrack pageTrack) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.autoUpdateId = autoUpdateId == null ? "" : autoUpdateId;
        this.pageTrack = pageTrack;
    }

    public final void setItems(List<Game> items) {
        this.items = items;
        // Trace with autoUpdateId g4: if g4's install status in this list is update, one download
        // starts and the id is emptied, so a later list with g4 still at update starts nothing. If
        // g4 first arrives as open, the id is kept and the download starts on the first list that
        // shows it as update.
        for (Game game : items) {
            if (!autoUpdateId.isEmpty() && Objects.equals(game.getId(), autoUpdateId)
                    && Objects.equals(game.getInstallStatus(), "update")) {
                // Emptied before the download call, so neither a second matching entry in this
                // same list nor a later setItems starts it again.
                autoUpdateId = "";
                viewModel.downloadGame(game, pageTrack, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_update, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Game game = items.get(position);
        // The apk may be null; the version shown, and the version and package name in the AppInfo,
        // then fall back to empty strings.
        Apk apk = game.getApk();
        holder.icon.setIcon(game.getIcon(), game.getOriginalIcon());
        holder.name.setText(game.getName());
        holder.version.setText(apk == null ? "" : apk.getVersion());
        // The listener captures this bind's game, so rebinding a recycled row replaces it with the
        // new game's detail page.
        holder.itemView.setOnClickListener(v -> AppIntents.openGameDetail(v.getContext(), game.getId(), pageTrack));
        // A new controller is built on each bind and drives the buttons inside this row's download
        // container for this game.
        DownloadButtonController controller = new DownloadButtonController(holder.downloadContainer, game, pageTrack,
                new StatusViewUpdater(), null);
        // The row's observer of its former game is released before one for this game is made.
        if (holder.statusObserver != null) {
            holder.statusObserver.refreshStatus();
        }
        // The new observer is tied to the fragment and reports to this row's controller. Its
        // AppInfo starts at status UNKNOWN, and a missing update status becomes an empty string.
        holder.statusObserver = new AppStatusObserver(fragment, new AppInfo(game.getId(), apk == null ? "" : apk.getVersion(),
                apk == null ? "" : apk.getPackageName(), game.getUpdateStatus() == null ? "" : game.getUpdateStatus(),
                app.download.DownloadStatus.UNKNOWN, false, ""), controller);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final GameIconView icon;
        final TextView name;
        final TextView version;
        final LinearLayout downloadContainer;
        /**
         * Reassigned on each bind; it keeps the row's current observer so the next bind can call
         * it before replacing it.
         */
        AppStatusObserver statusObserver;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.game_icon_view);
            name = view.findViewById(R.id.tv_game_name);
            version = view.findViewById(R.id.tv_version);
            downloadContainer = view.findViewById(R.id.container_download);
        }
    }
}
