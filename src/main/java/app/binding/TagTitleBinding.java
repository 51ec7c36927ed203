/*
 * Abstract binding for the item_tag_title layout that holds a NewClassify.FirstCategory. Its
 * static inflate methods create it through the default binding component, and setFirstCategory
 * passes its argument straight to the abstract setCategory that subclasses implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.NewClassify;

public abstract class TagTitleBinding extends ViewDataBinding {
    /**
     * Read back by getCategory; it stays null until something assigns it.
     */
    protected NewClassify.FirstCategory category;

    protected TagTitleBinding(Object object, View view, int i) {
        super(object, view, i);
    }

    public static TagTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component so callers need not pass one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TagTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object object) {
        // Inflates item_tag_title into the given parent, attaching it only when attachToParent is
        // true, and casts the resulting binding to this type.
        return (TagTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_tag_title, viewGroup, attachToParent, object);
    }

    public abstract void setCategory(NewClassify.FirstCategory firstCategory);

    public NewClassify.FirstCategory getCategory() {
        return category;
    }

    /** The category, under the name the category list gives it. */
    public void setFirstCategory(NewClassify.FirstCategory firstCategory) {
        setCategory(firstCategory);
    }
}
