/*
 * Abstract data-binding holder for a recommendation list item that has no view fields, only a
 * Recommend variable set through setRecommendItem. The static inflate methods build it from
 * item_recommend_for_rv with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Recommend;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class RecommendItemBinding2 extends ViewDataBinding {

    protected Recommend recommendItem;

    /**
     * No view arguments, since the layout's views are not exposed as fields.
     */
    protected RecommendItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static RecommendItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemBinding2 inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach false, the returned root has no container layout
        // parameters until added to a list.
        return ViewDataBinding.<RecommendItemBinding2>inflateInternal(inflater, R.layout.item_recommend_for_rv, null, false, component);
    }

    public abstract void setRecommendItem(Recommend recommendItem);

    public Recommend getRecommendItem() {
        return recommendItem;
    }
}
