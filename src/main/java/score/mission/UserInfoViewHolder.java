/*
 * Fills the header row of the score-mission list with the user's avatar, nickname, score and level
 * badge, and opens the score detail screen when its button is tapped.
 */
package score.mission;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserScoreBinding;
import app.model.UserInfo;

import app.util2.AppIntents;
import app.util2.ImageLoader;

import app.comment.BadgeIconsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoViewHolder extends RecyclerView.ViewHolder {

   private final UserScoreBinding binding;

   public UserInfoViewHolder(UserScoreBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   private static final void onScoreDetailClick(UserInfoViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      AppIntents.showScoreDetail(holder.binding.getRoot().getContext());
   }

   public final void bind(UserInfo userInfo) {
      Intrinsics.checkNotNullParameter(userInfo, "userInfo");
      ImageLoader.loadAvatar(this.binding.getRoot().getContext(), userInfo.getIcon(), this.binding.ivUserIcon);
      this.binding.tvNickName.setText(userInfo.getNickname());
      this.binding.tvScoreAmount.setText(String.valueOf(userInfo.getScore()));
      // A user without a member object counts as level 0, which passes the check below, so the
      // badge is hidden only for a negative level.
      UserInfo.ZhiyueMember member = userInfo.getZhiyueMember();
      int level;
      if(member != null) {
         level = member.getLevel();
      } else {
         level = 0;
      }

      if(level >= 0) {
         this.binding.ivZhiyueLevel.setVisibility(View.VISIBLE);
         ImageView levelView = this.binding.ivZhiyueLevel;
         Intrinsics.checkNotNullExpressionValue(levelView, "binding.zhiyueLevel");
         BadgeIconsKt.setWealthLevelIcon(level, levelView);
      } else {
         this.binding.ivZhiyueLevel.setVisibility(View.GONE);
      }

      UserInfoViewHolder holder = this;
      // The listener is set again on each bind and uses only the holder's context.
      this.binding.tvScoreDetailBtn.setOnClickListener(view -> onScoreDetailClick(holder, view));
   }
}
