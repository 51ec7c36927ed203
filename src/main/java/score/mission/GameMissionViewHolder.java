/*
 * Shows one time-limited game mission row and chooses between a receive button and a download
 * button. bind fills the icon, name, reward text, deadline and background. When the mission's
 * package is installed and marked downloaded, and an SDK game has also been played, it wires a
 * receive button whose clicks go to the view model. Otherwise it hands the row's download
 * container to a DownloadButtonController. A row without an apk only gets the button label 异常.
 */
package score.mission;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScoreMissionGameBinding;
import app.download.DownloadButtonController;
import app.download.action.AppStatusObserver;
import app.model.AppInfo;
import app.model.Game;
import app.model.Missions;
import app.util2.ImageLoader;
import app.util2.PackageUtils;
import app.util2.SpHelper;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

public final class GameMissionViewHolder extends RecyclerView.ViewHolder {

   private final ScoreMissionGameBinding binding;
   /**
    * Used only as the first argument of AppStatusObserver in bindDownload.
    */
   private final Fragment fragment;
   /**
    * Shared screen view model that the receive click calls for reward and rule-report requests.
    */
   private final ScoreMissionViewModel viewModel;

   public GameMissionViewHolder(ScoreMissionGameBinding binding, ScoreMissionViewModel mViewModel, Fragment mFragment) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
      Intrinsics.checkNotNullParameter(mFragment, "mFragment");
      this.binding = binding;
      this.viewModel = mViewModel;
      this.fragment = mFragment;
   }

   /**
    * Builds an AppInfo from the apk's game id, version and package name and a Game from
    * createDownloadInfo, then wires both to the download container. It does nothing when the
    * mission has no apk, so createDownloadInfo's non-null check never fails from this caller.
    */
   private final void bindDownload(Fragment fragment, Missions mission, PageTrack pageTrack) {
      Apk apk = mission.getApk();
      if(apk != null) {
         String gameId = apk.getGameId();
         String version = apk.getVersion();
         String packageName = mission.getApk().getPackageName();
         AppInfo appInfo = new AppInfo(gameId, version, packageName, "off", null, false, null, 112, null);
         LinearLayout container = this.binding.containerDownload;
         Intrinsics.checkNotNullExpressionValue(container, "binding.containerDownload");
         Game game = this.createDownloadInfo(mission);
         StringBuilder trackName = new StringBuilder();
         trackName.append("限时任务-任务[");
         trackName.append(mission.getName());
         trackName.append("]-下载按钮");
         // Appends a child segment that names the mission to the passed track. For a mission named
         // X the segment is 限时任务-任务[X]-下载按钮.
         PageTrack downloadTrack = pageTrack.append(trackName.toString());
         DownloadButtonController controller = new DownloadButtonController(container, game, downloadTrack, null, null, 24, null);
         // The observer is built from the fragment, the app info and the controller, and this
         // holder keeps no field for it.
         new AppStatusObserver(fragment, appInfo, controller);
      }
   }

   /**
    * When the stored simulator flag is set, the mission is not claimed: a simulator rule is
    * reported and a hint toast is shown. Otherwise the claim goes to receiveReward.
    */
   private static final void onReceiveClick(GameMissionViewHolder holder, Missions mission, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(mission, "$mission");
      if(SpHelper.getBoolean("sp_key_is_run_in_simulator")) {
         holder.viewModel.reportRule("simulator");
         ToastUtils.show(holder.binding.getRoot().getContext().getResources().getString(R.string.score_mission_virtual_app_hint));
      } else {
         holder.viewModel.receiveReward(mission);
      }
   }

   /**
    * Only name, game id, icon, apk and mission id are filled in; every other argument is passed
    * here as null, zero or false, apart from the trailing int arguments. checkNotNull throws if
    * the mission has no apk.
    */
   private final Game createDownloadInfo(Missions mission) {
      String icon = mission.getIcon();
      Apk apk = mission.getApk();
      Intrinsics.checkNotNull(apk);
      String gameId = apk.getGameId();
      String name = mission.getName();
      Apk missionApk = mission.getApk();
      String id = mission.getId();
      return new Game(name, null, null, null, null, null, null, 0L, gameId, 0L, null, null, null, null, null, icon, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, missionApk, null, null,
            0L, 0L, null, id, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, false, false, null, null, null, null, null, 0, null, null, null, 0L, null, null, null, null, null,
            0L, 0L, null, null, false, null, null, null, null, 0, null, null, -33026, -66, 524287, null);
   }

   /**
    * isLast selects the section-end drawable; other rows get ColorDrawable(-1), which is opaque
    * white.
    */
   public final void bind(Missions mission, boolean isLast) {
      Intrinsics.checkNotNullParameter(mission, "mission");
      ImageLoader.loadImage(this.binding.getRoot().getContext(), mission.getIcon(), this.binding.ivIcon);
      this.binding.tvName.setText(mission.getName());
      this.binding.tvDesc.setText(mission.getRewardText());
      TextView expireView = this.binding.tvExpire;
      StringBuilder expireText = new StringBuilder();
      expireText.append("截止日期: ");
      expireText.append(TimeFormatter.INSTANCE.formatDayMinuteDot(mission.getEndTime()));
      expireView.setText(expireText.toString());
      if(isLast) {
         this.binding.getRoot().setBackgroundResource(R.drawable.bg_score_mission_last_section);
      } else {
         this.binding.getRoot().setBackground(new ColorDrawable(-1));
      }

      // Without an apk there is nothing to check or download, so only the button label changes.
      if(mission.getApk() == null) {
         this.binding.tvButton.setText("异常");
      } else {
         this.binding.tvSize.setText(mission.getApk().getSize());
         // The receive button needs an installed package and a mission flagged as downloaded. SDK
         // games must also be marked played, so the inner test reduces to !isSdkGame() ||
         // isPlayed().
         if(PackageUtils.isInstalled(mission.getApk().getPackageName()) && mission.isDownload()) {
            if(!mission.isSdkGame() || mission.isSdkGame() && mission.isPlayed()) {
               this.binding.tvProgress.setVisibility(View.GONE);
               this.binding.tvStatus.setVisibility(View.GONE);
               this.binding.tvButton.setVisibility(View.VISIBLE);
               this.binding.tvButton.setText("领取");
               this.binding.tvButton.setTextColor(-1);
               TextView buttonView = this.binding.tvButton;
               ScoreMissionGameBinding gameBinding = this.binding;
               buttonView.setBackground(ContextCompat.getDrawable(gameBinding.getRoot().getContext(), R.drawable.bg_blue_theme_fillet_retangle));
               GameMissionViewHolder holder = this;
               this.binding.tvButton.setOnClickListener(view -> onReceiveClick(holder, mission, view));
               // Returning here skips bindDownload, so a claimable row gets no download
               // controller.
               return;
            }
         }

         // Every other state, including an installed SDK game that has not been played, falls
         // through to the download button with a fresh empty page track.
         this.bindDownload(this.fragment, mission, new PageTrack(""));
      }
   }
}
