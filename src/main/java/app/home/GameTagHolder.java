/*
 * Binds the discount tag of one game row: the first tag in the game's discount list goes to the
 * tag view.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GameWelfareBinding;
import app.model.Game;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class GameTagHolder extends RecyclerView.ViewHolder {

    private GameWelfareBinding binding;

    public GameTagHolder(GameWelfareBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bindGame(Fragment fragment, Game game, PageTrack pageTrack) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(pageTrack, "pageTrack");
        DiscountTagView tagView = this.binding.discountTag;
        ArrayList<Tag> tags = game.getDiscountTags();
        // firstOrNull returns null for an empty list, so a game with an empty tag list binds null,
        // just as one with a null list does.
        Tag firstTag = tags != null ? (Tag) CollectionsKt.firstOrNull(tags) : null;
        tagView.bindTag(firstTag);
    }

    public final GameWelfareBinding getBinding() {
        return this.binding;
    }
}
