/*
 * Abstract data-binding class for R.layout.item_lannelia_recommend. It holds a title, a PageTrack
 * and a RecommendViewModel for subclasses to bind. The setters are abstract, while the getters
 * return the protected fields, which stay null until set. inflate uses the default
 * DataBindingComponent and goes through ViewDataBinding.inflateInternal, which inflates the layout
 * and returns the binding created for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import app.model.RecommendViewModel;

public abstract class RecommendItemBinding extends ViewDataBinding {
	public final LinearLayout rootLayout;

	protected String title;

	protected PageTrack pageTrack;

	protected RecommendViewModel viewModel;

	protected RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}

	public abstract void setTitle(String title);

	public abstract void setPageTrack(PageTrack pageTrack);

	public abstract void setViewModel(RecommendViewModel viewModel);

	public static RecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Kept for callers that pass their own component; the three-argument overload calls it with
	 * DataBindingUtil's default component.
	 */
	@Deprecated
	public static RecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		return inflateInternal(inflater, R.layout.item_lannelia_recommend, root, attachToRoot, component);
	}


    public String getTitle() {
        return title;
    }

    public PageTrack getPageTrack() {
        return pageTrack;
    }

    public RecommendViewModel getViewModel() {
        return viewModel;
    }
}
