/*
 * Fallback screen for tabs that the container cannot map to a known page. Its update button calls
 * AppIntents.startUpdate with the fragment's context and the flag true.
 */
package app.home2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.LoadingFragment;
import app.util2.AppIntents;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTipsFragment extends LoadingFragment {

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        return this.inflateLayout(R.layout.fragment_update_tips);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The listener goes on the tv_update view of the inflated layout after the base
        // onViewCreated has run. requireContext throws if a tap arrives after the fragment is
        // detached.
        View.OnClickListener onClickListener = view1 -> this.onUpdateTipsClick(this, view1);
        ((TextView) view.findViewById(R.id.tv_update)).setOnClickListener(onClickListener);
    }

    private static final void onUpdateTipsClick(UpdateTipsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppIntents.startUpdate(this$0.requireContext(), true);
    }
}
