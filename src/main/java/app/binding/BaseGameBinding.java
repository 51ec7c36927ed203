package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Game;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_change_game_v8_exchange (a game with the vouchers its points exchange for),
 * which the first commit lacks: the views its callers and its Impl use.
 */
public abstract class BaseGameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout iconContainer;
    @NonNull
    public final ConstraintLayout clickView;
    @NonNull
    public final TagItemBinding gameIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llGameDesc;
    @NonNull
    public final ShrinkWrapLinearLayout llGameName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final CustomPainSizeTextView nameText;
    @NonNull
    public final View viewDivider;

    @Nullable
    protected Game gameDetail;

    protected BaseGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout iconContainer, TagItemBinding gameIcon, ImageView ivArrow, LinearLayout llGameDesc, ShrinkWrapLinearLayout llGameName, RecyclerView recyclerView, TextView tagText, CustomPainSizeTextView nameText, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconContainer = iconContainer;
        this.clickView = iconContainer;
        this.gameIcon = gameIcon;
        this.ivArrow = ivArrow;
        this.llGameDesc = llGameDesc;
        this.llGameName = llGameName;
        this.recyclerView = recyclerView;
        this.tagText = tagText;
        this.nameText = nameText;
        this.viewDivider = viewDivider;
    }

    public abstract void setGameDetail(@Nullable Game gameDetail);

    @Nullable
    public Game getGameDetail() {
        return gameDetail;
    }

    @NonNull
    public static BaseGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_change_game_v8_exchange, root, attachToRoot);
    }

    @NonNull
    public static BaseGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseGameBinding bind(@NonNull View view) {
        return (BaseGameBinding) bind(null, view, R.layout.item_change_game_v8_exchange);
    }

    /** The game, under the name the voucher exchange list gives it. */
    public void setGame(@Nullable Game game) {
        setGameDetail(game);
    }
}
