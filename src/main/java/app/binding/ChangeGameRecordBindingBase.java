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
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of fragment_change_game_exchange_dorsania (a game's change-game points with their gift
 * list), which the first commit lacks: the views its callers and its Impl use.
 */
public abstract class ChangeGameRecordBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final TagItemBinding includeGameIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llGameDesc;
    @NonNull
    public final ShrinkWrapLinearLayout llGameName;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final PieceListErrorBinding includeListError;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvPointLabel;
    @NonNull
    public final CustomPainSizeTextView tvPointNumber;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CustomPainSizeTextView tvExchange;
    @NonNull
    public final CustomPainSizeTextView tvGameName;

    @Nullable
    protected GameInfo gameInfo;

    protected ChangeGameRecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHeader, TagItemBinding includeGameIcon, ImageView ivArrow, LinearLayout llGameDesc, ShrinkWrapLinearLayout llGameName, LoadingView loadingView, PieceListErrorBinding includeListError, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvPointLabel, CustomPainSizeTextView tvPointNumber, TextView tvTitle, CustomPainSizeTextView tvExchange, CustomPainSizeTextView tvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.includeGameIcon = includeGameIcon;
        this.ivArrow = ivArrow;
        this.llGameDesc = llGameDesc;
        this.llGameName = llGameName;
        this.loadingView = loadingView;
        this.includeListError = includeListError;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvPointLabel = tvPointLabel;
        this.tvPointNumber = tvPointNumber;
        this.tvTitle = tvTitle;
        this.tvExchange = tvExchange;
        this.tvGameName = tvGameName;
    }

    public abstract void setGameInfo(@Nullable GameInfo gameInfo);

    @Nullable
    public GameInfo getGameInfo() {
        return gameInfo;
    }

    @NonNull
    public static ChangeGameRecordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_game_exchange_dorsania, root, attachToRoot);
    }

    @NonNull
    public static ChangeGameRecordBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeGameRecordBindingBase bind(@NonNull View view) {
        return (ChangeGameRecordBindingBase) bind(null, view, R.layout.fragment_change_game_exchange_dorsania);
    }
}
