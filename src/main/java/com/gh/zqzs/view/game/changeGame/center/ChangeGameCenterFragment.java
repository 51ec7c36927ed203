/*
 * Shows the change-game exchange center: a list of game welfare items under a header card with the
 * user's nickname, avatar, points and wealth level, plus this page's floating entries and popup
 * ads. createLayoutView inflates ChangeGameCenterBinding, createViewModel makes the list view
 * model, and onViewCreated fills the views and registers observers. Float data goes to the
 * exposure helper, and user-info updates rebuild the header through refreshUserInfo. The header
 * switches between a logged-in card and a login prompt, and is rebuilt again on a result with
 * request code 130. After the first resume, every resume reloads the list, float entries and user
 * info.
 */
package com.gh.zqzs.view.game.changeGame.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.binding.ChangeGameCenterBinding;
import app.comment.BadgeIconsKt;
import app.model.UserInfo;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.DialogHelper;
import app.util2.ImageLoader;
import app.welfare.ExchangeAdapter;
import app.welfare.FloatEntryViewModel;
import changegame.exchange.ExchangeCenterAdapter;
import changegame.exchange.ExchangeListViewModel;
import changegame.exchange.GameWelfare;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.ToolbarView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "intent_change_game_center", container = "single_task_router_container")
public final class ChangeGameCenterFragment extends BaseListFragment<Object, Object> {

    /**
     * Built once, on first access, from the base page track plus this page's label; the fragment
     * must be attached because the label is read with getString.
     */
    private final Lazy pageTrackLazy = LazyKt.lazy(new PageTrackInitializer());

    /**
     * Set in createLayoutView; every later access checks it and throws an uninitialized-property
     * exception if the layout has not been created yet.
     */
    private ChangeGameCenterBinding binding;

    /**
     * True until onFirstResumeHandled runs; while it is true, onResume returns before reloading
     * anything.
     */
    private boolean firstResume = true;

    /**
     * Float-entry view model resolved lazily on first use with the fragment's default factory;
     * onCreate makes that first use.
     */
    private final Lazy changeGameViewModel = LazyKt.lazy(() -> new ViewModelProvider(new com.gh.zqzs.view.game.rebate.ViewModelStoreProvider(new com.gh.zqzs.view.game.rebate.FragmentProvider(this)).invoke(),
            getDefaultViewModelProviderFactory()).get(FloatEntryViewModel.class));

    /**
     * One ExchangeAdapter per fragment, made by the shared factory on first use; it receives
     * scroll direction and exposed items, and is released in onDestroy.
     */
    private final Lazy exposureHelperLazy = LazyKt.lazy(ExposureHelperFactory.INSTANCE);

    /**
     * Passed to loadFloatByType in onCreate and refreshList to select this page's floating
     * entries.
     */
    private final FloatEntryViewModel.FloatType pageType = FloatEntryViewModel.FloatType.CHANGE_GAME_CENTER;

    /**
     * Page key handed to showPopupAds.
     */
    private final String popUpPageName = "change_game_center";

    /**
     * Assigned in createViewModel; onResume and onViewCreated throw if it is still null.
     */
    private ExchangeListViewModel viewModel;

    public ChangeGameCenterFragment() { }

    /**
     * Static accessors used by the nested callbacks and by PopUpHandler to reach the binding, page
     * track and exposure helper.
     */
    public static final ChangeGameCenterBinding getBindingOf(ChangeGameCenterFragment receiver) { return receiver.binding; }

    public static final PageTrack getPageTrackOf(ChangeGameCenterFragment receiver) { return receiver.getPageTrack(); }

    public static final ExchangeAdapter getExposureHelperOf(ChangeGameCenterFragment receiver) { return receiver.getExposureHelper(); }

    public PageTrack getPageTrack() { return (PageTrack)pageTrackLazy.getValue(); }

    /**
     * Builds the list adapter with a click listener that turns item clicks into navigation, using
     * the fragment's context at click time, which is null once the fragment is detached.
     */
    @NotNull
    @Override
    public ExchangeCenterAdapter createListAdapter() {
        return new ExchangeCenterAdapter((ExchangeCenterAdapter.OnExchangeClickListener)(new ExchangeCenterAdapter.OnExchangeClickListener() {
            @Override
            public void onWelfareClick(@NotNull GameWelfare data) {
                Intrinsics.checkNotNullParameter(data, "data");
                GameInfo info = data.getGame();
                // Items without a game do nothing on click.
                if (info == null) {
                    return;
                }

                AppIntents.openGameDetail(getContext(), info,
                        (com.gh.zqzs.data.PageTrack)getPageTrackOf(ChangeGameCenterFragment.this));
            }

            @Override
            public void onV8ExchangeClick() {
                AppIntents.openV8Exchange(getContext());
            }

            @Override
            public void onGameClick(@NotNull GameWelfare data) {
                Intrinsics.checkNotNullParameter(data, "data");
                GameInfo info;
                // Opening a game needs both a game and its id; if either is null the click is
                // dropped.
                if ((info = data.getGame()) != null) {
                    String it;
                    if ((it = info.getId()) != null) {
                        AppIntents.openGame(ChangeGameCenterFragment.this.getContext(),
                                it, getPageTrackOf(ChangeGameCenterFragment.this));
                    }
                }
            }
        }));
    }

    private final ExchangeAdapter getExposureHelper() {
        return (ExchangeAdapter)this.exposureHelperLazy.getValue();
    }

    private final FloatEntryViewModel getChangeGameViewModel() {
        return (FloatEntryViewModel)this.changeGameViewModel.getValue();
    }

    /**
     * Inflates with the fragment's own inflater, ignoring container, and stores the binding before
     * returning its root so later callbacks can reach the views.
     */
    @NotNull
    @Override
    protected View createLayoutView(@NotNull ViewGroup container) {
        ChangeGameCenterBinding viewBinding = ChangeGameCenterBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(layoutInflater)");
        this.binding = viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View binding = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(binding, "binding.root");
        return binding;
    }

    /**
     * Creates the list view model scoped to this fragment and keeps a typed reference so onResume
     * and onViewCreated can call loadUserInfo2 and getUserInfoLiveData.
     */
    @NotNull
    @Override
    public BaseListViewModel<Object, Object> createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this).get(ExchangeListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "if (factory == null) {\n \u2026ry).get(VM::class.java)\n}");
        ExchangeListViewModel exchangeViewModel = (ExchangeListViewModel)viewModel;
        this.viewModel = exchangeViewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return exchangeViewModel;
    }

    /**
     * Clears the first-resume flag; from then on each onResume reloads data.
     */
    @Override
    public void onFirstResumeHandled() {
        this.firstResume = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 130 rebuilds the header; any other result is handled by super alone.
        if (requestCode == 130) {
            this.refreshUserInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Starts loading this page's floating entries before any view exists; results reach the
        // view through the observer added in onViewCreated.
        this.getChangeGameViewModel().loadFloatByType(this.pageType);

        Activity activity = this.getActivity();
        Window window;
        // Skipped when the fragment has no activity or the activity has no window.
        if ((activity != null) && (window = activity.getWindow()) != null) {
            // On API 21 and above the status bar is made fully transparent (color 0), and the
            // layout flags let content draw beneath it with stable insets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(0);
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

    }

    @Override
    public void onDestroy() {
        // The exposure helper is released with the host activity before the base class tears down.
        this.getExposureHelper().release(this.getActivity());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume returns here, so the list, float entries and user info are reloaded
        // only from the second resume onwards.
        if (this.firstResume) {
            return;
        }
        // This override also reloads float entries after the base list.
        this.refreshList();
        ExchangeListViewModel viewModel;
        if ((viewModel = this.viewModel) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // New user info reaches the header through the UserInfoObserver registered in
        // onViewCreated.
        viewModel.loadUserInfo2();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed even
        // while the fragment lives on.
        this.getChangeGameViewModel().getFloatData().observe(this.getViewLifecycleOwner(),
                new ListObserver(this));
        this.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Touch slop is read once when the listener is created, scaled for the device.
            private final int touchSlop = ViewConfiguration.get(ChangeGameCenterFragment.this.requireContext())
                    .getScaledTouchSlop();

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Only scrolls larger than the slop count: with a slop of 16, dy of 5 is ignored,
                // dy of 20 calls onScrollDown and dy of -20 calls onScrollUp.
                if (Math.abs(dy) > this.touchSlop) {
                    if (dy > 0) {
                        getExposureHelperOf(ChangeGameCenterFragment.this).onScrollDown();
                    } else {
                        getExposureHelperOf(ChangeGameCenterFragment.this).onScrollUp();
                    }
                }
            }
        });

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Popup ads are requested only while attached; a popup passed back is routed by
            // PopUpHandler.
            DialogHelper.showPopupAds(activity, null, new PopUpHandler(activity, this), this.popUpPageName);
        }

        ChangeGameCenterBinding viewBinding;
        if ((viewBinding = this.binding) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ToolbarView toolbar = viewBinding.toolbar;
        toolbar.setTitle(R.string.fragment_change_game_center_title);
        // Title color, back icon and menu text are set to white; -1 is the ARGB int 0xFFFFFFFF,
        // opaque white.
        toolbar.setNavigationTitleColor(ContextCompat.getColor(toolbar.getContext(), cn.jzvd.R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_light_white);
        TextView menuText = (TextView) toolbar.findMenuViewById(R.id.menu_text);
        // The menu text view may be absent, in which case nothing is recolored.
        if (menuText != null) {
            menuText.setTextColor(-1);
        }
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        if ((viewBinding = this.binding) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View clUserInfo = viewBinding.clUserInfo;
        Intrinsics.checkNotNullExpressionValue(clUserInfo, "binding.clUserInfo");
        // The user info card stays hidden until BlurDrawnCallback makes it visible.
        clUserInfo.setVisibility(View.GONE);
        if ((viewBinding = this.binding) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewBinding.blurView.setOnDrawBlurCallback(new BlurDrawnCallback());
        ExchangeListViewModel exchangeViewModel;
        if ((exchangeViewModel = this.viewModel) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Each user-info update rebuilds the header; the direct call below fills it at once from
        // UserManager's current state.
        exchangeViewModel.getUserInfoLiveData().observe(this.getViewLifecycleOwner(), new UserInfoObserver(this));
        this.refreshUserInfo();
    }

    /**
     * Rebuilds the header from UserManager at call time rather than from observed data. Both
     * branches reset the nickname, subtitle, avatar, level icon and the avatar, nickname and
     * bottom bar listeners; the two link views keep their listeners but are hidden when logged
     * out.
     */
    private final void refreshUserInfo() {
        UserManager userManager = UserManager.INSTANCE;
        if (userManager.isLogin()) {
            ChangeGameCenterBinding viewBinding;
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The nickname goes in tvEmpty, which holds the login prompt when logged out.
            viewBinding.tvEmpty.setText((CharSequence)userManager.getUserInfo().getNickname());
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Points are shown as plain text, e.g. 120 becomes "120", with the points icon drawn
            // at the end.
            viewBinding.tvSubtitle.setText((CharSequence)String.valueOf(userManager.getUserInfo().getChangeGamePoint()));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_change_game_value_number, 0);
            Context context = this.getContext();
            String icon = userManager.getUserInfo().getIcon();
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ImageLoader.loadImageWithPlaceholder(context, icon, viewBinding.avatarView, R.drawable.ic_pikaqiu);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Cleared before the level icon is applied; a missing member record gives level -1.
            viewBinding.ivWealthLevel.setImageResource(R.color.transparent);
            UserInfo.ZhiyueMember member = userManager.getUserInfo().getZhiyueMember();
            int level = member != null ? member.getLevel() : -1;
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            BadgeIconsKt.setWealthLevelIcon(level, viewBinding.ivWealthLevel);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            View tvHint = viewBinding.tvGotoChangeGameValue;
            Intrinsics.checkNotNullExpressionValue(tvHint, "binding.tvGotoChangeGameValue");
            tvHint.setVisibility(View.VISIBLE);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            View tvAction = viewBinding.tvGotoChangeGameRecord;
            Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvGotoChangeGameRecord");
            tvAction.setVisibility(View.VISIBLE);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Avatar and nickname get no-op singleton listeners, replacing the login listeners set
            // while logged out.
            viewBinding.avatarView.setOnClickListener((View.OnClickListener) AvatarClickListener.INSTANCE);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvEmpty.setOnClickListener((View.OnClickListener) NicknameClickListener.INSTANCE);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The bottom bar opens the wealth page, and the two links open the change-game value
            // and record pages.
            viewBinding.bottomBar.setOnClickListener((View.OnClickListener)(new WealthClickListener(this)));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvGotoChangeGameValue.setOnClickListener((View.OnClickListener)(new HelpClickListener(this)));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvGotoChangeGameRecord.setOnClickListener((View.OnClickListener)(new ValueClickListener(this)));
        } else {
            ChangeGameCenterBinding viewBinding;
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Logged out: the nickname slot shows a login prompt, the subtitle a hint, and the
            // points icon is removed (0 means no drawable).
            viewBinding.tvEmpty.setText((CharSequence)this.getString(R.string.fragment_change_game_center_btn_login));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvSubtitle.setText((CharSequence)this.getString(R.string.fragment_change_game_center_btn_view_after_login));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The default avatar and a transparent level icon replace any previous user's images.
            viewBinding.avatarView.setImageResource(R.drawable.ic_pikaqiu);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.ivWealthLevel.setImageResource(R.color.transparent);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            View tvHint = viewBinding.tvGotoChangeGameValue;
            Intrinsics.checkNotNullExpressionValue(tvHint, "binding.tvGotoChangeGameValue");
            // Both links are hidden while logged out.
            tvHint.setVisibility(View.GONE);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            View tvAction = viewBinding.tvGotoChangeGameRecord;
            Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvGotoChangeGameRecord");
            tvAction.setVisibility(View.GONE);
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Avatar, nickname and bottom bar all open login with this fragment; onActivityResult
            // with code 130 and later resumes both rebuild the header.
            viewBinding.avatarView.setOnClickListener((View.OnClickListener)(new AvatarLoginClickListener(this)));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.tvEmpty.setOnClickListener((View.OnClickListener)(new NicknameLoginClickListener(this)));
            if ((viewBinding = this.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.bottomBar.setOnClickListener((View.OnClickListener)(new LoginButtonClickListener(this)));
        }
    }

    /**
     * Passes each observed float-entry list to the exposure helper together with this page's
     * track.
     */
    private final void onListChanged(List data) {
        getExposureHelper().exposeItems(getActivity(), true,
                getPageTrack(), data);
    }

    /**
     * Ignores the value and re-reads UserManager, so the header always follows UserManager's
     * state.
     */
    private final void onUserInfoChanged(UserInfo value) {
        refreshUserInfo();
    }

    /**
     * Reloads the base list and then this page's float entries, so any refreshList call also
     * refreshes floating entries.
     */
    @Override
    public void refreshList() {
        super.refreshList();

        getChangeGameViewModel().loadFloatByType(pageType);
    }

    /**
     * Lazy initializer for the page track, taking the base class's track and appending this page's
     * label.
     */
    private final class PageTrackInitializer extends Lambda<PageTrack> implements Function0<PageTrack> {

        @Override
        public final PageTrack invoke() {
            // super.getPageTrack is needed because this class overrides getPageTrack to return the
            // lazy value; calling the override here would re-enter the lazy while it is
            // initializing.
            return ChangeGameCenterFragment.super.getPageTrack()
                    .append(ChangeGameCenterFragment.this.getString(R.string.fragment_change_game_center_page_track));
        }

        PageTrackInitializer() {
            super(0);
        }
    }

    // Shows the user info card once the blurred background has been drawn.
    private final class BlurDrawnCallback extends Lambda implements Function1 {

        /**
         * Adapts the untyped Function1 call: casts the argument to Bitmap and returns Unit.
         */
        @Override
        public Object invoke(Object o) {
            onBlurDrawn((Bitmap) o);
            return Unit.INSTANCE;
        }

        /**
         * The bitmap itself is unused; the call only reveals the card, and throws if the binding
         * has not been created.
         */
        public final void onBlurDrawn(Bitmap it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ChangeGameCenterBinding viewBinding = getBindingOf(ChangeGameCenterFragment.this);
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            View clUserInfo = viewBinding.clUserInfo;
            Intrinsics.checkNotNullExpressionValue(clUserInfo, "binding.clUserInfo");
            clUserInfo.setVisibility(View.VISIBLE);
        }

        BlurDrawnCallback() {
            super(1);
        }
    }

    // Clicks on the avatar are ignored while logged in.
    static final class AvatarClickListener implements View.OnClickListener {
        /**
         * Shared stateless instance, created in the static block.
         */
        static final AvatarClickListener INSTANCE;

        @Override
        public final void onClick(View it) {

        }

        AvatarClickListener() {

        }

        static {
            ChangeGameCenterFragment.AvatarClickListener listener = new ChangeGameCenterFragment.AvatarClickListener();
            INSTANCE = listener;
        }
    }

    // Clicks on the nickname are ignored while logged in.
    static final class NicknameClickListener implements View.OnClickListener {
        static final NicknameClickListener INSTANCE;

        @Override
        public final void onClick(View it) {

        }

        NicknameClickListener() { }

        static {
            ChangeGameCenterFragment.NicknameClickListener listener = new ChangeGameCenterFragment.NicknameClickListener();
            INSTANCE = listener;
        }
    }

    static final class WealthClickListener implements View.OnClickListener {
        /**
         * Holds the fragment so its context and page track are read at click time.
         */
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            AppIntents.openWealthPage(this.fragment.getContext(), this.fragment.getPageTrack());
        }

        WealthClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    static final class HelpClickListener implements View.OnClickListener {
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            AppIntents.openChangeGameValue(this.fragment.getContext());
        }

        HelpClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    static final class ValueClickListener implements View.OnClickListener {
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            AppIntents.openChangeGameRecord(this.fragment.getContext(), this.fragment.getPageTrack());
        }

        ValueClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    static final class AvatarLoginClickListener implements View.OnClickListener {
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            // Login is opened with the fragment itself, the same as for the nickname and bottom
            // bar listeners.
            AppIntents.openLogin(this.fragment);
        }

        AvatarLoginClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    static final class NicknameLoginClickListener implements View.OnClickListener {
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            AppIntents.openLogin(this.fragment);
        }

        NicknameLoginClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    static final class LoginButtonClickListener implements View.OnClickListener {
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            AppIntents.openLogin(this.fragment);
        }

        LoginButtonClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    static final class BackClickListener implements View.OnClickListener {
        private final ChangeGameCenterFragment fragment;

        @Override
        public final void onClick(View it) {
            // A detached fragment has no activity, so the click does nothing.
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        BackClickListener(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Forwards float-entry lists to onListChanged.
     */
    static final class ListObserver implements Observer<List> {
        private final ChangeGameCenterFragment fragment;

        @Override
        public void onChanged(List t) {
            this.fragment.onListChanged(t);
        }

        ListObserver(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Forwards user-info updates to onUserInfoChanged, which rebuilds the header.
     */
    static final class UserInfoObserver implements Observer<UserInfo> {
        private final ChangeGameCenterFragment fragment;

        @Override
        public void onChanged(UserInfo t) {
            this.fragment.onUserInfoChanged(t);
        }

        UserInfoObserver(ChangeGameCenterFragment fragment) {
            this.fragment = fragment;
        }
    }
}
