/*
 * Data-binding class that shows a Topic's name and game count in a header row. setInfo stores the
 * topic, sets dirty bit 1 and requests a rebind. executeBindings later takes and clears the dirty
 * flags under the instance lock and, if bit 1 or 2 was set, writes the formatted count and the
 * topic name into their text views. The constructor maps four views from the root, clears their
 * tags and calls invalidateAll, so the first pass always binds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model.Topic;

public class GameCountHeaderBinding extends AbstractItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only tv_sort_type is found by id. It goes to slot 3 of the bindings array, which the
		// constructor passes up as the TextView argument.
		sViewsWithIds.put(R.id.tv_sort_type, 3);
	}

	private final RelativeLayout countLayout;

	private final TextView gameCountView;

	private long mDirtyFlags = -1L;

	public GameCountHeaderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing the flags in one locked step means a setInfo that runs during
		// binding sets a fresh bit and triggers another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Topic info = this.info;
		java.lang.String infoTopicName = null;
		int infoTopicGameCount = 0;
		java.lang.String totalCount1 = null;
		java.lang.String gameCount = null;
		// Mask 3 covers bit 1 from setInfo and bit 2 from invalidateAll.
		long dirtyFlagsAndInfo = dirtyFlags & 3L;
		if (dirtyFlagsAndInfo != 0L) {
			if (info != null) {
				// read info.topicGameCount
				infoTopicGameCount = info.getTopicGameCount();
				// read info.topicName
				infoTopicName = info.getTopicName();
			}

			java.lang.String totalCount = gameCountView.getResources().getString(R.string.total);
			// With a count of 12 the text is the R.string.total text, then 12, then the
			// R.string.games text. A null info gives a count of 0 and a null name.
			totalCount1 = totalCount + infoTopicGameCount;
			gameCount = totalCount1 + gameCountView.getResources().getString(R.string.games);
		}
		if ((dirtyFlagsAndInfo) != 0) {
			TextViewBindingAdapter.setText(this.gameCountView, gameCount);
			TextViewBindingAdapter.setText(this.customTextView, infoTopicName);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void setInfo(Topic info) {
		this.info = info;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	private GameCountHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[3], (CustomPainSizeTextView) bindings[1]);
		this.countLayout = (RelativeLayout) bindings[0];
		this.countLayout.setTag(null);
		this.gameCountView = (TextView) bindings[2];
		this.gameCountView.setTag(null);
		this.customTextView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
