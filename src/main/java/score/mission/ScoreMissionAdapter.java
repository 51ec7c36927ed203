/*
 * Turns the view model's ScoreMissionItemData rows into four view types and binds each row to its
 * holder. getItemType picks the type from the field the row carries: user info, section, or
 * mission, with time-limited missions split off. createItemViewHolder inflates the matching
 * layout, and onBindItemViewHolder dispatches on the holder's class. Mission rows are also told
 * whether they close their section.
 */
package score.mission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.HeadIconBinding;
import app.binding.ScoreMissionGameBinding;
import app.binding.ScoreMissionNormalBinding;
import app.binding.UserScoreBinding;
import app.model.Missions;
import app.model.ScoreMission;
import app.model.ScoreMissionItemData;
import app.model.UserInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

public final class ScoreMissionAdapter extends FooterAdapter<ScoreMissionItemData> {

   public static final Companion Companion = new Companion(null);
   /**
    * Passed only to GameMissionViewHolder, which hands it to the download status observer.
    */
   private final Fragment fragment;
   /**
    * Shared with both mission holders so that their clicks can claim rewards.
    */
   private final ScoreMissionViewModel viewModel;

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public ScoreMissionAdapter(Fragment mFragment, ScoreMissionViewModel mViewModel) {
      super();
      Intrinsics.checkNotNullParameter(mFragment, "mFragment");
      Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
      this.fragment = mFragment;
      this.viewModel = mViewModel;
   }

   /**
    * A row ends its section when it is the final row or the next row is a section title. With rows
    * [head, title, m1, m2, title, m3]: position 3 sees a title at 4 and returns true, position 5
    * has next 6 equal to size 6 and returns true, and position 2 returns false.
    */
   private final boolean isLastInSection(int position) {
      int next = position + 1;
      return this.getItems().size() <= next || ((ScoreMissionItemData)this.getItems().get(next)).getScoreMission() != null;
   }

   /**
    * The fields are tested in a fixed order, so a row with user info is a header even if other
    * fields are set. A row with no mission, or with a mission of any type other than time_limit,
    * becomes type 103.
    */
   @Override
   public int getItemType(ScoreMissionItemData item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if(item.getUserInfo() != null) {
         return 100;
      }
      if(item.getScoreMission() != null) {
         return 101;
      }
      Missions itemMission = item.getMission();
      return Intrinsics.areEqual(itemMission != null ? itemMission.getType() : null, "time_limit") ? 102 : 103;
   }

   /**
    * The row is read again from getItems() at position, and the field matching the holder's class
    * is used. checkNotNull throws if that field is null.
    */
   @Override
   public void onBindItemViewHolder(RecyclerView.ViewHolder holder, ScoreMissionItemData item, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      if(holder instanceof UserInfoViewHolder) {
         UserInfoViewHolder userInfoViewHolder = (UserInfoViewHolder)holder;
         UserInfo userInfo = ((ScoreMissionItemData)this.getItems().get(position)).getUserInfo();
         Intrinsics.checkNotNull(userInfo);
         userInfoViewHolder.bind(userInfo);
      } else if(holder instanceof ScoreMissionViewHolder) {
         ScoreMissionViewHolder scoreMissionViewHolder = (ScoreMissionViewHolder)holder;
         ScoreMission scoreMission = ((ScoreMissionItemData)this.getItems().get(position)).getScoreMission();
         Intrinsics.checkNotNull(scoreMission);
         scoreMissionViewHolder.bind(scoreMission);
      } else if(holder instanceof MissionViewHolder) {
         MissionViewHolder missionViewHolder = (MissionViewHolder)holder;
         Missions mission = ((ScoreMissionItemData)this.getItems().get(position)).getMission();
         Intrinsics.checkNotNull(mission);
         // Both mission holders get the section-end flag, which is computed from the row after
         // this one.
         missionViewHolder.bind(mission, this.isLastInSection(position));
      } else if(holder instanceof GameMissionViewHolder) {
         GameMissionViewHolder gameMissionViewHolder = (GameMissionViewHolder)holder;
         Missions mission = ((ScoreMissionItemData)this.getItems().get(position)).getMission();
         Intrinsics.checkNotNull(mission);
         gameMissionViewHolder.bind(mission, this.isLastInSection(position));
      }

   }

   @Override
   public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // View type codes must stay in step with getItemType: 100 head, 101 section title, 102
      // time-limited game, anything else normal.
      switch(viewType) {
      case 100:
         // Each type inflates without attaching to the parent, since RecyclerView adds the view
         // itself, and then wraps the view in its binding.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_mission_head, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …sion_head, parent, false)");
         UserScoreBinding userScoreBinding = UserScoreBinding.bind(view);
         Intrinsics.checkNotNullExpressionValue(userScoreBinding, "bind(view)");
         return new UserInfoViewHolder(userScoreBinding);
      case 101:
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_mission_title, parent, false);
         Intrinsics.checkNotNullExpressionValue(v, "from(parent.context)\n   …ion_title, parent, false)");
         HeadIconBinding headIconBinding = HeadIconBinding.bind(v);
         Intrinsics.checkNotNullExpressionValue(headIconBinding, "bind(view)");
         return new ScoreMissionViewHolder(headIconBinding);
      case 102:
         View gameView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_mission_game, parent, false);
         Intrinsics.checkNotNullExpressionValue(gameView, "from(parent.context)\n   …sion_game, parent, false)");
         ScoreMissionGameBinding gameBinding = ScoreMissionGameBinding.bind(gameView);
         Intrinsics.checkNotNullExpressionValue(gameBinding, "bind(view)");
         return new GameMissionViewHolder(gameBinding, this.viewModel, this.fragment);
      // Type 103 and any unrecognised type land here.
      default:
         View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_mission_normal, parent, false);
         Intrinsics.checkNotNullExpressionValue(normalView, "from(parent.context)\n   …on_normal, parent, false)");
         ScoreMissionNormalBinding normalBinding = ScoreMissionNormalBinding.bind(normalView);
         Intrinsics.checkNotNullExpressionValue(normalBinding, "bind(view)");
         return new MissionViewHolder(normalBinding, this.viewModel);
      }
   }
}
