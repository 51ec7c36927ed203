/*
 * Shows a voucher center screen: a three-page ViewPager of VoucherFragment pages filtered by type,
 * a row of tab images whose alpha marks the selected page, a sliding indicator image (ivIcon1),
 * and a banner filled from MyVoucherViewModel. onViewCreated runs the steps in order: status bar
 * styling, then ViewModel observation and loading, then pager setup, then click listeners. The
 * indicator travel distance is measured once after layout into a shared Ref.IntRef, which
 * PageScrollListener reads on every scroll. The banner ViewStub is inflated on the first non-empty
 * list, and its view is cached in mBannerLayout for later emissions.
 */
package com.gh.zqzs.view.voucher

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.LoadingFragment
import app.binding.FragmentVoucherCenterBinding
import app.homepage.HomeAdapter
import app.model.Rotation
import app.model.VoucherCenterBanner
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.ToastUtils
import app.util2.dpToPx
import app.util2.getAppString
import app.voucher.MyVoucherViewModel
import app.voucher.VoucherFragment
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.view.MainActivity
import user.UserManager
import kotlin.jvm.internal.Ref

@Route(container = "router_container", path = "intent_voucher_center")
class VoucherCenterFragment : LoadingFragment() {

    private lateinit var mBinding: FragmentVoucherCenterBinding
    private lateinit var mViewModel: MyVoucherViewModel
    private var mBannerLayout: View? = null

    override fun createLayoutView(container: ViewGroup): View {
        mBinding = FragmentVoucherCenterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Being hosted in MainActivity means the status bar is left untouched, the empty state and
        // list container are hidden, and the pager gets 8dp top padding.
        val isHomeTab = requireActivity() is MainActivity

        // 透明化状态栏
        if (!isHomeTab && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        if (requireActivity() is MainActivity) {
            mBinding.emptyState.root.visibility = View.GONE
            mBinding.listContainer.visibility = View.GONE
            mBinding.viewPager.setPadding(0, dpToPx(8), 0, 0)
        }

        // 获取banner
        mViewModel = ViewModelProvider(this)[MyVoucherViewModel::class.java]
        // The observer is registered before loadVouchers so the first result is caught. Binding it
        // to viewLifecycleOwner stops delivery once the view is destroyed.
        mViewModel.vouchers.observe(viewLifecycleOwner) { list ->
            showBanner(view, list)
        }
        mViewModel.loadVouchers()

        // 配置viewPager
        setupViewPager()
        bindClickListeners()
    }

    private fun onLargeMoneyTabClick(view: View) { // 切换到大额代金券
        mBinding.viewPager.currentItem = 2
    }

    private fun onBackClick(view: View) { // 退出
        activity?.onBackPressed()
    }

    private fun onHelpClick(view: View) {
        // A logged-out user gets a toast and is sent to login instead of help.
        if (UserManager.isLoggedIn()) {
            AppIntents.openHelp(requireContext())
        } else {
            // 提示未登录
            ToastUtils.show(getAppString(R.string.need_login))
            AppIntents.openLogin(requireContext())
        }
    }

    private fun onAllTabClick(view: View) { // 切换到全部代金券
        mBinding.viewPager.currentItem = 0
    }

    private fun onZeroTabClick(view: View) { // 切换到0元代金券
        mBinding.viewPager.currentItem = 1
    }

    /**
     * Set up viewPager
     */
    private fun setupViewPager() {
        val voucherPagerAdapter = VoucherPagerAdapter(childFragmentManager)
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // recreates a VoucherFragment.
        mBinding.viewPager.offscreenPageLimit = 3

        val scrollDistance = Ref.IntRef()
        // post defers the measurement until after layout so ivIcon1.width is real. Until it runs,
        // scrollDistance stays 0, and scrolling keeps the indicator margin at 0.
        mBinding.ivIcon1.post { computeIndicatorOffset(scrollDistance) }
        mBinding.viewPager.addOnPageChangeListener(PageScrollListener(scrollDistance))
        mBinding.viewPager.adapter = voucherPagerAdapter
    }

    /**
     * @param i    indicator指示器移动距离
     */
    private fun computeIndicatorOffset(i: Ref.IntRef) {
        // Example: screen width 1080px and dpToPx(38) = 114 at density 3 give distance 966. An
        // icon width of 100 then gives (966 - 100) / 2 = 433px per page.
        val distance = DensityUtils.screenWidth(context) - dpToPx(38)
        //由于默认沿中心居中放置，计算结果应除以2
        i.element = (distance - mBinding.ivIcon1.width) / 2
    }

    /**
     * 计算出需要的数据，并展示每个Item的Banner内容
     */
    private fun showBanner(rootView: View, list: MutableList<VoucherCenterBanner>?) {
        // A null or empty list does nothing, so the stub stays uninflated and no banner appears.
        if (list != null && list.isNotEmpty()) {
            if ((requireActivity() is MainActivity)) {
                // 调整marginTop
                mBinding.appBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = dpToPx(5)
                }
            }

            // 填充
            val bannerLayout = rootView.findViewById<ViewStub>(R.id.bannerViewStub)?.inflate()?.also { mBannerLayout = it }
                ?: mBannerLayout ?: return
            val bannerHolder = HomeAdapter.BannerHolder(bannerLayout, republish(), getString(R.string.receive_voucher_center), false)

            val rotations = mutableListOf<Rotation>()
            // map is used only for its side effect. Each banner becomes a Rotation whose linkId
            // fills two slots and whose other values are passed as they stand.
            list.map {
                rotations.add(Rotation(it.linkName, it.icon, null, it.linkType, null, null, it.linkId, it.linkId, null, null, null, null, null, null, 16180, null))
            }
            bannerHolder.bindRotations(rotations)
        }
    }

    fun bindClickListeners() {
        mBinding.ivIcon3.setOnClickListener(::onBackClick)
        mBinding.tvEmpty.setOnClickListener(::onHelpClick)
        mBinding.ivAvatar.setOnClickListener(::onAllTabClick)
        mBinding.ivBack.setOnClickListener(::onZeroTabClick)
        mBinding.ivIcon2.setOnClickListener(::onLargeMoneyTabClick)
    }

    /**
     * Three fixed pages, each a new VoucherFragment whose "type" argument is "all" for 0, "zero"
     * for 1, and "large_money" for any other index.
     */
    private class VoucherPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return 3
        }

        override fun getItem(i: Int): Fragment {
            val arg = Bundle()
            arg.putString("type", if (i == 0) "all" else if (i == 1) "zero" else "large_money")
            val vf = VoucherFragment()
            return vf.withArguments(arg)
        }
    }

    private inner class PageScrollListener(private val scrollDistance: Ref.IntRef) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            //计算ImageView 实际偏移量
            if (v != 0f) {
                // v is the 0..1 fraction from page i toward i+1. Example: distance 433, i = 1, v =
                // 0.5 gives offset 216 and marginStart 649. v == 0 is skipped, so a settled page
                // keeps its last margin.
                val offset = (v * scrollDistance.element).toInt()
                mBinding.ivIcon1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    //  currentPage==0，指示器下一个动画滚向page1。初始位置=offset
                    marginStart = if (i == 0) offset else offset + scrollDistance.element
                }
            }
        }

        override fun onPageSelected(i: Int) {
            updateTabAlpha(i)
        }

        override fun onPageScrollStateChanged(i: Int) {}
    }

    /**
     * Only indices 0–2 change alpha. Until a page is first selected, the tabs keep their layout
     * alpha.
     */
    private fun updateTabAlpha(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                mBinding.ivAvatar.alpha = 1f
                mBinding.ivBack.alpha = 0.6f
                mBinding.ivIcon2.alpha = 0.6f
            }
            1 -> {
                mBinding.ivAvatar.alpha = 0.6f
                mBinding.ivBack.alpha = 1f
                mBinding.ivIcon2.alpha = 0.6f
            }
            2 -> {
                mBinding.ivAvatar.alpha = 0.6f
                mBinding.ivBack.alpha = 0.6f
                mBinding.ivIcon2.alpha = 1f
            }
        }
    }

    companion object
}
