/*
 * Shows the played games of My Games as rows of a footer list, each with its icon, title, play
 * time, up to two sub accounts and a download button. The fragment and page track given to the
 * constructor drive navigation and event tracking, while two pieces of state change how rows bind.
 * One is the single expanded row position, which the more arrow sets and a new list resets. The
 * other is the edit mode flag, with its set of checked games that row clicks toggle and whose size
 * is reported to the fragment. Every item row is built by createItemViewHolder and filled by
 * bindItem.
 */
package app.mygame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.action.AppStatusObserver;

import app.base2.FooterAdapter;

import app.binding.MyGamePlayedItemBinding;

import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Tag;

import app.download.DownloadButtonController;
import app.download.DownloadButtonState;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.model.AppInfo;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;

/**
 * 我的游戏-玩过的适配器
 */
public final class PlayedGameAdapter extends FooterAdapter {
    /**
     * Shows the check mark instead of the download container when bound; row clicks toggle
     * selection instead of opening details.
     */
    private boolean inEditMode;
    private PlayedGameFragment fragment;
    private PlayedGameViewModel viewModel;
    private final PageTrack pageTrack;
    /**
     * Checked games in click order; contains and remove go by MyGamePlayedGame equality.
     */
    private final List<MyGamePlayedGame> selectedItems = new ArrayList<>();
    /**
     * Position of the one row whose sub accounts are all shown, or -1 for none; a single int means
     * expanding one row collapses the previous one.
     */
    private int selectedPosition = -1;
    
    public PlayedGameAdapter(PlayedGameFragment mFragment, PlayedGameViewModel mViewModel, PageTrack mPageTrack) {
        super();
        this.fragment = mFragment;
        this.viewModel = mViewModel;
        this.pageTrack = mPageTrack;
    }

    // Click on the "more" arrow expands all sub accounts of this item
    private static final void onMoreClicked(PlayedGameAdapter adapter, MyGamePlayedGame item, int position, View view) {
        // Records the arrow click with the game's id and name before expanding.
        adapter.fragment.trackEvent(TuplesKt.to("area_name", "\u5c0f\u53f7\u4e0b\u7bad\u5934"), TuplesKt.to("game_id", item.getGameId()),
                TuplesKt.to("game_name", item.getGameName()));
        adapter.selectedPosition = position;
        // Rebinds every row, not just this one, so the row expanded before is bound again with a
        // position that no longer matches and goes back to two accounts.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    // In edit mode toggles the selection, otherwise opens the game detail page
    private static final void onItemClicked(PlayedGameAdapter adapter, MyGamePlayedGame item, RecyclerView.ViewHolder holder, String currentPath, View view) {
        if (adapter.inEditMode) {
            if (adapter.selectedItems.contains(item)) {
                adapter.selectedItems.remove(item);
            } else {
                adapter.selectedItems.add(item);
            }
            ((SubAccountGroupHolder) holder).getBinding().ivCheck.setSelected(adapter.selectedItems.contains(item));
            // Keeps the fragment's selected count equal to the set size after each toggle.
            adapter.fragment.updateSelectedCount(adapter.selectedItems.size());
        } else {
            // The detail page gets this adapter's page track extended with the row's path label.
            AppIntents.openGameDetail(adapter.fragment.getContext(), item.getGameId(), adapter.pageTrack.append(currentPath));
            adapter.fragment.trackEvent(TuplesKt.to("area_name", "\u6e38\u620f\u8be6\u60c5"), TuplesKt.to("game_id", item.getGameId()),
                    TuplesKt.to("game_name", item.getGameName()));
        }
    }
    
    public final List<MyGamePlayedGame> getSelectedItems() {
        return selectedItems;
    }
    
    public final void setEditMode(boolean edit) {
        // Leaving edit mode drops the selection and reports zero; entering keeps any earlier
        // selection. No rows are rebound here, so check marks and download containers change on
        // the next bind.
        if (!edit) {
            selectedItems.clear();
            fragment.updateSelectedCount(0);
        }
        this.inEditMode = edit;
    }
    
    @Override
    public void submitList2(List list) {
        // Positions in a new list may belong to other games, so any expanded row is reset first.
        selectedPosition = -1;
        // Copied into a fresh list so later changes to the caller's list do not reach the adapter.
        setItems(new ArrayList<>(list));
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }
    
    public void bindItem(RecyclerView.ViewHolder holder, MyGamePlayedGame item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof SubAccountGroupHolder) {
            SubAccountGroupHolder groupHolder = (SubAccountGroupHolder) holder;
            View containerDownload = groupHolder.getBinding().containerDownload;
            Intrinsics.checkNotNullExpressionValue(containerDownload, "holder.binding.containerDownload");
            // Edit mode swaps the download container for the check mark; exactly one of the two is
            // visible.
            containerDownload.setVisibility(!inEditMode ? View.VISIBLE : View.GONE);
            View ivCheck = groupHolder.getBinding().ivCheck;
            Intrinsics.checkNotNullExpressionValue(ivCheck, "holder.binding.ivCheck");
            ivCheck.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
            groupHolder.getBinding().ivCheck.setSelected(selectedItems.contains(item));
            groupHolder.getBinding().tvTitle.setText(item.getShowName());
            View tvTitleVersionSuffix = groupHolder.getBinding().tvTitleVersionSuffix;
            Intrinsics.checkNotNullExpressionValue(tvTitleVersionSuffix, "holder.binding.tvTitleVersionSuffix");
            String versionSuffix = item.getVersionSuffix();
            // A null, empty or whitespace-only suffix hides the suffix view.
            boolean hasVersionSuffix = versionSuffix != null && !StringsKt.isBlank(versionSuffix);
            tvTitleVersionSuffix.setVisibility(hasVersionSuffix ? View.VISIBLE : View.GONE);
            groupHolder.getBinding().tvTitleVersionSuffix.setText(item.getVersionSuffix());
            TextView durationTextView = groupHolder.getBinding().tvPlayedDuration;
            String string;
            // Zero or negative online time is shown with the minute format and 0.
            if (item.getOnlineTime() <= 0L) {
                string = CommonExtensionsKt.getFormattedString(App.instance, com.beieryouxi.zqyxh.mcff4.R.string.fragment_me_label_game_play_duration_minute, 0);
            }
            else {
                double d1 = item.getOnlineTime();
                Double.isNaN(d1);
                double d2 = 60;
                Double.isNaN(d2);
                // Divided by 60 and rounded up, so 90 gives 2 and 3725 gives 63.
                int minute = (int) Math.ceil(d1 * 1.0 / d2);

                // Below 60 the minute format is used; otherwise the count splits into hours and
                // remainder, e.g. 63 gives 1 and 3.
                if (minute < 60) {
                    string = CommonExtensionsKt.getFormattedString(App.instance, com.beieryouxi.zqyxh.mcff4.R.string.fragment_me_label_game_play_duration_minute,
                            Integer.valueOf(minute));
                } else {
                    string = CommonExtensionsKt.getFormattedString(App.instance,
                            com.beieryouxi.zqyxh.mcff4.R.string.fragment_me_label_game_play_duration_hour_and_minute,
                            Integer.valueOf(minute / 60), Integer.valueOf(minute % 60));
                }

            }
            durationTextView.setText(string);

            groupHolder.getBinding().gameIconView.setCornerMark(item.getCornerMark());
            groupHolder.getBinding().gameIconView.displayIcon(item.getIcon(), item.getOriginalIcon());
            GameIconView gameIconView = groupHolder.getBinding().gameIconView;
            List<Tag> tags = item.getPeculiarityTags();
            // Only the first peculiarity tag is shown on the icon; no tags or a null list shows
            // none.
            gameIconView.displayTag(tags != null ? (Tag) CollectionsKt.firstOrNull(tags) : null);
            List<MyGameSubAccount> subAccounts = item.getSubAccounts();
            // Only the first two sub accounts are shown until the item is expanded
            boolean showAll = !((subAccounts != null ? subAccounts.size() : 0) > 2 && selectedPosition != position);
            View llMore = groupHolder.getBinding().llMore;
            Intrinsics.checkNotNullExpressionValue(llMore, "holder.binding.llMore");
            llMore.setVisibility(!showAll ? View.VISIBLE : View.GONE);
            groupHolder.getBinding().llMore.setOnClickListener(view -> onMoreClicked(this, item, position, view));
            SubAccountAdapter subAccountAdapter = groupHolder.getSubAccountAdapter();
            List<MyGameSubAccount> shownAccounts = null;
            if (showAll) {
                shownAccounts = item.getSubAccounts();
            }
            else {
                List<MyGameSubAccount> allAccounts = item.getSubAccounts();
                if (allAccounts != null) {
                    // Safe bound: this branch is reached only when the list has more than two
                    // entries.
                    shownAccounts = allAccounts.subList(0, 2);
                }
            }
            // A null account list becomes an empty one for the nested adapter.
            subAccountAdapter.setSubAccounts(shownAccounts == null ? CollectionsKt.emptyList() : shownAccounts);
            groupHolder.getSubAccountAdapter().notifyDataSetChanged();
            StringBuilder sb = new StringBuilder();
            sb.append("\u6211\u7684\u6e38\u620f-\u73a9\u8fc7\u7684-\u6e38\u620f[");
            sb.append(item.getGameName());
            sb.append(']');
            // Path label with the game name in brackets, shared by the download button track below
            // and the detail click.
            String currentPath = sb.toString();
            PageTrack appendPageTrack = pageTrack.append(currentPath + "-下载按钮");
            PlayedGameFragment playedGameFragment = fragment;
            String gameId = item.getGameId();
            // Without an apk the package name and version are empty strings.
            String packageName = item.getApk() == null ? "" : item.getApk().getPackageName();
            String version = item.getApk() == null ? "" : item.getApk().getVersion();

            AppInfo appInfo = new AppInfo(gameId, packageName, version, item.getUpdateStatus(), null, false, null, 112, null);
            LinearLayout linearLayout = groupHolder.getBinding().containerDownload;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.binding.containerDownload");
            // A new controller is built on every bind, bound to this row's download container.
            DownloadButtonController controller = new DownloadButtonController(linearLayout, item.toGameInfo(), appendPageTrack, null, new Function1<DownloadButtonState, Unit>() {
                @Override
                public Unit invoke(DownloadButtonState obj) {
                    handleStatus(obj);
                    return Unit.INSTANCE;
                }

                public final void handleStatus(DownloadButtonState status) {
                    Intrinsics.checkNotNullParameter(status, "status");
                    // Each of the four state classes tracks a click under its own area name with
                    // the game's id and name; any other state records nothing.
                    if (status instanceof DownloadButtonState.ProgressButtonDownloadState) {
                        PlayedGameAdapter.getFragment(PlayedGameAdapter.this).trackEvent(TuplesKt.to("area_name", "启动按钮"), TuplesKt.to("game_id", item.getGameId()), TuplesKt.to("game_name", item.getGameName()));
                    } else if (status instanceof DownloadButtonState.ProgressButtonIdleState) {
                        PlayedGameAdapter.getFragment(PlayedGameAdapter.this).trackEvent(TuplesKt.to("area_name", "下载按钮"), TuplesKt.to("game_id", item.getGameId()), TuplesKt.to("game_name", item.getGameName()));
                    } else if (status instanceof DownloadButtonState.TextButtonPausedState) {
                        PlayedGameAdapter.getFragment(PlayedGameAdapter.this).trackEvent(TuplesKt.to("area_name", "马上玩按钮"), TuplesKt.to("game_id", item.getGameId()), TuplesKt.to("game_name", item.getGameName()));
                    } else if (status instanceof DownloadButtonState.ProgressButtonPlayState) {
                        PlayedGameAdapter.getFragment(PlayedGameAdapter.this).trackEvent(TuplesKt.to("area_name", "试玩按钮"), TuplesKt.to("game_id", item.getGameId()), TuplesKt.to("game_name", item.getGameName()));
                    }
                }
            }, 8, null);
            // Joins the fragment, the game's install state and the controller just built.
            new AppStatusObserver(playedGameFragment, appInfo, controller);

            groupHolder.getBinding().clGameInfo.setOnClickListener(view -> onItemClicked(this, item, holder, currentPath, view));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        // Bridge for the untyped base call; an item that is not a MyGamePlayedGame fails the cast.
        bindItem(holder, (MyGamePlayedGame) item, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Not attached to the parent here; the RecyclerView attaches the row itself.
        MyGamePlayedItemBinding binding = MyGamePlayedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        // Item rows are always SubAccountGroupHolder, which is what bindItem's branch requires.
        return new SubAccountGroupHolder(binding);
    }

    /**
     * Static accessor used by the download callback to reach the fragment for tracking.
     */
    public static final PlayedGameFragment getFragment(PlayedGameAdapter adapter) {
        return adapter.fragment;
    }
}
