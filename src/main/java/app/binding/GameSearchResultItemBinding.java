/*
 * Abstract binding for a game search result row that holds one MarqueeTextView title, with static
 * factories that inflate R.layout.item_game_search_result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.MarqueeTextView;

public abstract class GameSearchResultItemBinding extends ViewDataBinding {

    public final MarqueeTextView titleText;

    protected GameSearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MarqueeTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }


    public static GameSearchResultItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
        // been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static GameSearchResultItemBinding inflateWithComponent(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        // Passes root and attachToRoot through unchanged; with attachToRoot false, the returned
        // binding's root is not added to root.
        return inflateInternal(inflater, R.layout.item_game_search_result, root, attachToRoot, component);
    }
}
