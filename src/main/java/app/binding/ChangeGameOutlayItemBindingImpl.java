package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.util2.TimeFormatter;
import exchange2.ChangeGameRecord2;

/**
 * Binds item_change_game_outlay, a points-ledger row: what the points went to, the reward, the
 * points spent and when.
 */
public class ChangeGameOutlayItemBindingImpl extends ChangeGameOutlayItemBinding {

    private ChangeGameOutlayItemBindingImpl(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0,
                (TagItemBinding) bind(DataBindingUtil.getDefaultComponent(), root.findViewById(R.id.piece_game_icon), R.layout.piece_game_icon),
                (ImageView) root.findViewById(R.id.iv_icon), (TextView) root.findViewById(R.id.tv_name),
                (TextView) root.findViewById(R.id.tv_price), (CustomPainSizeTextView) root.findViewById(R.id.tv_subtitle),
                (TextView) root.findViewById(R.id.tv_label_1), (TextView) root.findViewById(R.id.tv_label_2),
                root.findViewById(R.id.divider));
        setRootTag(root);
    }

    public static ChangeGameOutlayItemBindingImpl inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_change_game_outlay, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ChangeGameOutlayItemBindingImpl(view);
    }

    private ChangeGameRecord2 pointInfo;
    private boolean dirty = true;

    @Override
    public void setPointInfo(@Nullable ChangeGameRecord2 pointInfo) {
        this.pointInfo = pointInfo;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ChangeGameRecord2 info = pointInfo;
        tvName.setText(info == null ? "" : info.getTitle());
        tvSubtitle.setText(info == null ? "" : info.getSubTitle());
        tvPrice.setText(info == null ? "" : "-" + info.getChangeGamePoints());
        tvLabel1.setText(info == null ? "" : TimeFormatter.INSTANCE.formatDayMinute(info.getCreatedTime()));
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
