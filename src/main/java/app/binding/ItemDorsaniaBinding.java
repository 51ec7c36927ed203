/*
 * Binds item_dorsania without mapBindings. The constructor looks up each view with findViewById
 * and passes it to DorsaniaItemBinding4, and setDorsania stores the pack and queues a rebind.
 * executeBindings then writes the name, content and condition into the base's subtitle views. A
 * single boolean, not a bit mask under a lock, tracks whether a pass is pending.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Dorsania;

/**
 * Binds item_dorsania, a gift pack in a game's gift list: its name, content, condition and the
 * time line (shown by the adapter for packs not started or over), with the expand arrow and the
 * action button the adapter sets up.
 */
public class ItemDorsaniaBinding extends DorsaniaItemBinding4 {
    /**
     * True at the start, so the first pass runs even though the constructor never calls
     * invalidateAll.
     */
    private boolean dirty = true;

    public ItemDorsaniaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id the layout lacks, and the base field then holds that
        // null.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.btn_dorsania),
                root.findViewById(R.id.view_divider),
                (ImageView) root.findViewById(R.id.iv_expand),
                (TextView) root.findViewById(R.id.tv_dorsania_time),
                (TextView) root.findViewById(R.id.tv_dorsania_content),
                (TextView) root.findViewById(R.id.tv_dorsania_condition),
                (TextView) root.findViewById(R.id.tv_dorsania_name));
        setRootTag(root);
    }

    @Override
    public void setDorsania(@Nullable Dorsania dorsania) {
        this.dorsania = dorsania;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        Dorsania item = dorsania;
        subtitleText3.setText(item == null ? "" : item.getName());
        subtitleText1.setText(item == null ? "" : item.getContent());
        subtitleText2.setText(item == null ? "" : item.getCondition());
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
