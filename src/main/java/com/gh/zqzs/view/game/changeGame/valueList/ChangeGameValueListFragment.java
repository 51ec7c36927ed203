/*
 * Shows a header with the user's nickname, point balance, avatar and wealth-level badge above a
 * two-tab pager of record lists (income and outlay). The constructor subscribes to RefreshMode bus
 * events, and each event requests fresh user info; a successful response is stored in UserManager
 * and rebound to the header. The tab list is built lazily, so its getString calls run on first use
 * in onViewCreated, when the fragment is attached. createLayoutView must run first, because
 * onViewCreated and bindUserInfo read the binding it sets.
 */
package com.gh.zqzs.view.game.changeGame.valueList;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.comment.BadgeIconsKt;

import app.base.HostFragment;

import bus.RxBus;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import databinding.ChangeGameValueListBinding;

import exchange2.ChangeGameRecord2;
import exchange2.RefreshMode;

import app.util2.ImageLoader;

import app.quavaria.ChangeQuavaRiaFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseListFragment;

import app.model.NetworkError;
import app.model.UserInfo;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import outlay.RecordFragment;

import user.UserManager;

@Route(path = "intent_change_game_value_list", container = "toolbar_container", needLogin = true)
public final class ChangeGameValueListFragment extends HostFragment {

    /**
     * Set only in createLayoutView; bindUserInfo throws an uninitialized-property exception if it
     * is read before then.
     */
    private ChangeGameValueListBinding binding;

    /**
     * Pairs of tab title and page fragment, in tab order: index 0 is income and index 1 is outlay.
     * Being lazy, the same two fragment instances are returned to the adapter on every call.
     */
    private final Lazy fragmentList = LazyKt.lazy(new Function0<List<? extends Pair<String, ? extends BaseListFragment<ChangeGameRecord2, ChangeGameRecord2>>>>() {
        @Override
        public final List<Pair<String, BaseListFragment<ChangeGameRecord2, ChangeGameRecord2>>> invoke() {
            return CollectionsKt.listOf(
                    TuplesKt.to(getString(R.string.fragment_change_game_value_list_tab_income),
                            new ChangeQuavaRiaFragment()),
                    TuplesKt.to(getString(R.string.fragment_change_game_value_list_tab_outlay),
                            new RecordFragment()));
        }
    });

    public ChangeGameValueListFragment() {
        super();
        // Reload the user info whenever a RefreshMode event is posted.
        Disposable disposable = RxBus.INSTANCE.toObservable(RefreshMode.class)
                .subscribe(new Consumer<RefreshMode>() {
                    @Override
                    public final void accept(RefreshMode it) {
                        loadUserInfo();
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.toObservable(Chang\u2026dUserInfo()\n            }");
        // Tied to the fragment's own lifecycle, not the view's, so refresh events are still
        // received across view recreation until the fragment is destroyed.
        RxJavaExtensionsKt.disposeOnDestroy(disposable, this);
    }

    private final List<Pair<String, BaseListFragment<ChangeGameRecord2, ChangeGameRecord2>>>
    getFragmentList() {
        return (List) fragmentList.getValue();
    }

    private final void loadUserInfo() {
        // Without a view there is nothing to bind, and getViewLifecycleOwner below would throw
        // IllegalStateException, so events that arrive while no view exists are ignored.
        if (getViewLifecycleOwnerLiveData().getValue() == null) {
            return;
        }
        // The request runs on the io scheduler and delivers on the main thread, because handleData
        // updates views through bindUserInfo.
        Disposable disposable = ApiClient.Companion.getAppService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<UserInfo>() {
                    @Override
                    public void handleData(UserInfo data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The cache is updated before rebinding, since bindUserInfo reads
                        // everything from UserManager, not from this response.
                        UserManager.INSTANCE.setUserInfo(data);
                        bindUserInfo();
                    }

                    @Override
                    public void showError(NetworkError error) {
                        // Errors are dropped here, so the header keeps the values it last showed.
                        Intrinsics.checkNotNullParameter(error, "error");
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "private fun loadUserInfo\u2026viewLifecycleOwner)\n    }");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Disposed with the view, so a response arriving after the view is destroyed does not
        // touch the stale binding.
        RxJavaExtensionsKt.disposeOnDestroy(disposable, viewLifecycleOwner);
    }

    private final void bindUserInfo() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.tvNickname;
        UserManager instance = UserManager.INSTANCE;
        textView.setText(instance.getUser().getNickname());
        // Converted to a String because TextView.setText with an int would treat the number as a
        // string resource id.
        binding.tvChangeGamePoint.setText(String.valueOf(instance.getUserInfo().getChangeGamePoint()));
        ImageLoader.loadImageWithPlaceholder(getContext(), instance.getUser().getIcon(), binding.ivAvatar,
                R.drawable.ic_pikaqiu);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Reset before the badge is applied, so an earlier badge does not remain if
        // setWealthLevelIcon leaves the image unchanged for this level.
        binding.ivWealthLevel.setImageResource(R.color.transparent);

        UserInfo.ZhiyueMember member = instance.getUserInfo().getZhiyueMember();
        // A user with no member record gets level -1, which is passed on to setWealthLevelIcon
        // like any other level.
        int level = member != null ? member.getLevel() : -1;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ImageView ivWealthLevel = binding.ivWealthLevel;
        Intrinsics.checkNotNullExpressionValue(ivWealthLevel, "binding.ivWealthLevel");
        BadgeIconsKt.setWealthLevelIcon(level, ivWealthLevel);
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflated without a parent; the root returned here becomes this fragment's view.
        binding = ChangeGameValueListBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, null, false)");

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        setTitleRes(R.string.fragment_change_game_value_list_title);

        // Uses the child fragment manager, so the pages are nested under this fragment and follow
        // its lifecycle.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return getFragmentList().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String first = getFragmentList().get(position).getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "fragmentList[position].first");
                return first;
            }

            @Override
            public Fragment getItem(int position) {
                return getFragmentList().get(position).getSecond();
            }
        });
        // With two pages the limit is 2, so both stay loaded and switching tabs does not rebuild
        // either list.
        binding.viewPager.setOffscreenPageLimit(getFragmentList().size());

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabIndicator.setIndicatorWidth(20);
        // The indicator is wired to both the tab layout and the pager so it can follow taps and
        // swipes.
        binding.tabIndicator.setupWithTabLayout(binding.tabLayout);
        binding.tabIndicator.setupWithViewPager(binding.viewPager);

        // Fills the header from cached UserManager data right away; a network reload only happens
        // when a RefreshMode event is posted.
        bindUserInfo();
    }
}
