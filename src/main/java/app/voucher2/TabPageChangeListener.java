/*
 * Restyles the three voucher tabs whenever the pager selects a page: the selected tab gets the
 * highlighted background and white text, and the other two get the plain background and black
 * text. Opening the time_out or low_threshold page while its red dot is visible also hides the dot
 * and reports that tab as viewed. Each shown dot therefore yields at most one report. Positions
 * other than 0, 1 and 2 change nothing.
 */
package app.voucher2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import databinding.GameTabsBinding;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
/**
 * Binding of the tab views this listener restyles; it belongs to a single view of
 * GameTabsFragment.
 */
final GameTabsBinding binding;
/**
 * Used for colour lookups through requireContext, which throws if the fragment is not attached,
 * and to reach its view model.
 */
final GameTabsFragment fragment;

    TabPageChangeListener(GameTabsBinding binding, GameTabsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Intentionally empty
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // The default tab's colour is set on the tab view itself, while the other two tabs
            // colour separate text views.
            binding.tabDefault.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), cn.jzvd.R.color.colorWhite));
            binding.tabDefault.setBackgroundResource(R.drawable.selector_retengle_a0d0ff_3390ff);
            binding.tabTimeOut.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp);
            binding.tabTimeOutText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack));
            binding.tabLowThreshold.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp);
            binding.tabLowThresholdText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack));
            return;
        }
        if (position == 1) {
            binding.tabDefault.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack));
            binding.tabDefault.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp);
            binding.tabTimeOut.setBackgroundResource(R.drawable.selector_retengle_a0d0ff_3390ff);
            binding.tabTimeOutText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), cn.jzvd.R.color.colorWhite));
            // Checking the dot before hiding it sends the report only once per shown dot;
            // returning to this page later sends nothing.
            if (binding.dotTimeOut.getVisibility() == View.VISIBLE) {
                binding.dotTimeOut.setVisibility(View.GONE);
                GameTabViewModel gameTabViewModel = GameTabsFragment.getViewModel(fragment);
                if (gameTabViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                }
                gameTabViewModel.reportTabViewed("time_out");
            }

            binding.tabLowThreshold.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp);
            binding.tabLowThresholdText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack));
            return;
        }
        // Guards positions beyond the three pages, which this listener leaves unstyled.
        if (position != 2) {
            return;
        }
        binding.tabDefault.setTextColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack));
        binding.tabDefault.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp);
        binding.tabTimeOut.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp);
        binding.tabTimeOutText.setTextColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack));
        binding.tabLowThreshold.setBackgroundResource(
                R.drawable.selector_retengle_a0d0ff_3390ff);
        binding.tabLowThresholdText.setTextColor(
                ContextCompat.getColor(fragment.requireContext(), cn.jzvd.R.color.colorWhite));
        if (binding.dotLowThreshold.getVisibility() == View.VISIBLE) {
            binding.dotLowThreshold.setVisibility(View.GONE);
            GameTabViewModel gameTabViewModel2 = GameTabsFragment.getViewModel(fragment);
            if (gameTabViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }
            gameTabViewModel2.reportTabViewed("low_threshold");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Intentionally empty
    }
}
