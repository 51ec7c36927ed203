/*
 * Binds a FrameLayout root that holds a loading view and a retry text, and exposes each view under
 * more than one name. bind finds loading_view, treats the root itself as the container, then finds
 * retry_tv. It throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;

public final class LoadingRetryBinding {

	/**
	 * root
	 **/
	private final FrameLayout rootView;

	/**
	 * loading_view
	 **/
	public final LoadingView loadingView;

	public final FrameLayout container;

	public final TextView retryView;

	/** The retry text under the name the rebate and gift lists use. */
	public final TextView retryTv;

	public final LoadingView progress;

	public final FrameLayout errorContainer;

	private LoadingRetryBinding(FrameLayout rootView, LoadingView loadingView, FrameLayout container,
			TextView retryView) {
		this.rootView = rootView;
		this.loadingView = loadingView;
		this.container = container;
		this.retryView = retryView;
		this.retryTv = retryView;
		// progress and errorContainer are further aliases: progress is the loading view, and
		// errorContainer, like container, is the root FrameLayout itself.
		this.progress = loadingView;
		this.errorContainer = container;
	}

	public static LoadingRetryBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.loading_view;
			LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
			if (loadingView == null) {
				break missingId;
			}

			// The cast happens between the two lookups, so a root that is not a FrameLayout fails
			// with ClassCastException before retry_tv is checked.
			FrameLayout container = (FrameLayout) rootView;

			id = R.id.retry_tv;
			TextView retryView = ViewBindings.findChildViewById(rootView, R.id.retry_tv);
			if (retryView == null) {
				break missingId;
			}

			return new LoadingRetryBinding(container, loadingView, container, retryView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
