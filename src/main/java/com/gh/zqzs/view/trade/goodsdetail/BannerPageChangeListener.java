/*
 * Keeps the banner's "current/total" counter label in step with the page the user swipes to or
 * that auto-turning selects.
 */
package com.gh.zqzs.view.trade.goodsdetail;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.binding.GameDetailBinding;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final GameDetailBinding binding;
    final List<String> dataList;

    BannerPageChangeListener(GameDetailBinding gameDetailBinding, List<String> list) {
        this.binding = gameDetailBinding;
        this.dataList = list;
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager2 positions start at 0, so one is added: with five images, the third page
        // (position 2) shows "3/5".
        this.binding.tvBannerIndex.setText((position + 1) + "/" + this.dataList.size());
    }
}
