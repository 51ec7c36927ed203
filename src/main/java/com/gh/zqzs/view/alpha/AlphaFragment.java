/*
 * Shows a routed test-channel page with a title and a vertical list driven by AlphaAdapter.
 * Activity results reaching this fragment are passed to the channel's alpha provider, so flows
 * started from the list can handle their results.
 */
package com.gh.zqzs.view.alpha;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import app.base.HostFragment;

import app.channel.AlphaFlavorProvider;
import app.channel.ChannelManager;

import app.alphatest.AlphaAdapter;

@Route(container = "toolbar_container", path = "intent_alpha")
public final class AlphaFragment extends HostFragment {

    @Override
    protected View createLayoutView(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_alpha, container, false);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The provider may be absent for the current channel, in which case results are ignored
        // after the base handling.
        AlphaFlavorProvider alphaFlavorProvider = ChannelManager.INSTANCE.getAlphaProvider();
        if (alphaFlavorProvider != null) {
            alphaFlavorProvider.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.alpha_test_page_title));

        RecyclerView rvRoot = view.findViewById(R.id.recyclerview);
        rvRoot.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each view creation builds a fresh adapter; no list state is kept in the fragment.
        rvRoot.setAdapter(new AlphaAdapter());
    }

}
