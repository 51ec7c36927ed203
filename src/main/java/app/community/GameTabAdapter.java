/*
 * Renders the games a user has played as rows with an embedded download button. Binding sets the
 * game as the row's presenter and wires the row tap either to game detail or to an off-shelf
 * toast. It then builds a download controller and an app-status observer for that row. Both the
 * row tap and the download controller use a page track label that names the game.
 */
package app.community;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.ProgressItemBinding;
import app.download.DownloadButtonController;
import app.download.action.AppStatusObserver;
import app.model.AppInfo;
import app.model.Game;
import app.util2.AppIntents;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import java.util.Objects;

import android.widget.LinearLayout;

public final class GameTabAdapter extends FooterAdapter<Game> {
    private final GameTabFragment fragment;
    private final PageTrack pageTrack;

    public GameTabAdapter(GameTabFragment fragment, PageTrack pageTrack) {
        super();
        this.fragment = fragment;
        this.pageTrack = pageTrack;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int i) {
        ViewDataBinding inflate = DataBindingUtil.inflate(fragment.getLayoutInflater(),
                R.layout.item_game_for_social, parent, false);
        // The cast requires item_game_for_social's generated binding to be ProgressItemBinding.
        return new GameTabViewHolder((ProgressItemBinding) inflate);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final Game item, int i) {
        if (holder instanceof GameTabViewHolder) {
            GameTabViewHolder viewHolder = (GameTabViewHolder) holder;
            viewHolder.getBinding().setPresenter(item);
            // Games with status "off" show a toast when tapped instead of opening game detail.
            if (Objects.equals(item.getStatus(), "off")) {
                viewHolder.getBinding().getRoot().setOnClickListener(v -> ToastUtils.show("该游戏已经下架"));
            } else {
                viewHolder.getBinding().getRoot().setOnClickListener(v -> {
                    // 跳转到游戏详情页面
                    AppIntents.openGameDetail(fragment.requireContext(), item.getId(), 
                        pageTrack.append("个人主页-游戏Tab-游戏[" + item.getName() + "]"));
                });
            }
            // Runs on every bind, so a recycled row gets a new controller and observer for the
            // game it now shows.
            viewHolder.bindDownloadButton(fragment, item, pageTrack);
        }
    }

    public static final class GameTabViewHolder extends RecyclerView.ViewHolder {
        private final ProgressItemBinding binding;

        public GameTabViewHolder(ProgressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProgressItemBinding getBinding() {
            return binding;
        }

        public final void bindDownloadButton(Fragment fragment, Game game, PageTrack pageTrack) {
            // A game without an apk gets empty url and package strings rather than a null
            // dereference.
            AppInfo appInfo = new AppInfo(
                game.getId(),
                game.getApk() == null ? "" : game.getApk().getUrl(),
                game.getApk() == null ? "" : game.getApk().getPackageName(),
                game.getUpdateStatus(),
                null,
                false,
                null,
                112,
                null
            );
            
            LinearLayout container = binding.containerDownload;
            
            // For a game named X the label is 个人主页-游戏Tab-游戏[X]-下载按钮. The row-tap label is the same
            // without the -下载按钮 suffix.
            PageTrack buttonTrack = pageTrack.append("个人主页-游戏Tab-游戏["+game.getName()+"]-下载按钮");
            DownloadButtonController buttonController = new DownloadButtonController(
                container, 
                game, 
                buttonTrack, 
                null, 
                null, 
                24, 
                null
            );
            
            // The observer receives the fragment, the app info and the controller; no reference to
            // it is kept here.
            new AppStatusObserver(fragment, appInfo, buttonController);
        }
    }
}
