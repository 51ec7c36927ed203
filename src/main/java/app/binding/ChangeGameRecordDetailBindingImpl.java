/*
 * Inflates the change-game record detail layout and keeps one GameInfo in step with its views
 * through the data-binding cycle. setGameInfo and invalidateAll mark the binding dirty and ask for
 * a rebind. executeBindings later copies the info's show name into the primary text and its icon
 * into the included header binding, then runs that header's own pending bindings. The dirty flag
 * is the only state passed between these calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

/**
 * Binds fragment_change_game_record_detail, a change-game record: the game header (icon, name,
 * description, total welfare value) over the list of gift codes got for that game.
 */
public class ChangeGameRecordDetailBindingImpl extends ChangeGameRecordDetailBinding {
    /**
     * Starts true, so a fresh binding reports pending work and its first pass fills the views even
     * if setGameInfo is never called.
     */
    private boolean dirty = true;

    private ChangeGameRecordDetailBindingImpl(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0,
                (ConstraintLayout) root.findViewById(R.id.cl_game),
                new GameIconBinding(DataBindingUtil.getDefaultComponent(), root.findViewById(R.id.piece_game_icon)),
                (ImageView) root.findViewById(R.id.iv_arrow),
                (ShrinkWrapLinearLayout) root.findViewById(R.id.ll_game_name),
                (LoadingView) root.findViewById(R.id.pg_list_loading),
                new PieceListErrorBindingImpl(DataBindingUtil.getDefaultComponent(), root.findViewById(R.id.piece_reload)),
                (RecyclerView) root.findViewById(R.id.recyclerview),
                (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh),
                (TextView) root.findViewById(R.id.tv_game_name),
                (TextView) root.findViewById(R.id.tv_desc),
                (CustomPainSizeTextView) root.findViewById(R.id.tv_price));
        // Registering the header as contained makes it bound as part of this binding rather than
        // on its own.
        setContainedBinding(includedHeader);
        setRootTag(root);
    }

    /**
     * The layout is inflated with no parent and is not attached, so the caller must add the
     * returned root to a view group itself.
     */
    public static ChangeGameRecordDetailBindingImpl inflate(LayoutInflater inflater) {
        return new ChangeGameRecordDetailBindingImpl(inflater.inflate(R.layout.fragment_change_game_record_detail, null, false));
    }

    @Override
    public void setGameInfo(@Nullable GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared before the info is read, so a setGameInfo made while this pass runs leaves the
        // binding dirty again and is picked up by the next pass.
        dirty = false;
        GameInfo info = gameInfo;
        primaryText.setText(info == null ? "" : info.getShowName());
        // With no info the primary text becomes empty, but the header keeps whatever icon it was
        // last given.
        if (info != null) {
            includedHeader.setIcon(info.getIcon());
        }
        // Runs on every pass, so changes queued on the header itself are applied even when this
        // binding had nothing new.
        executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }
}
