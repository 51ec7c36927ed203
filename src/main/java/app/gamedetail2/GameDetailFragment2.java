/*
 * Shows one game's detail list in a RecyclerView. The list comes from a fragment-scoped
 * GameDetailViewModel, which is given the game id from the fragment arguments. onViewCreated reads
 * the arguments, starts the first load and then observes three LiveData streams. Items build the
 * adapter once and update it afterwards, while a null value schedules a retry. Errors show a
 * tappable message and a toast, and float icons attach or detach a GlobalFloatView whose expand
 * and collapse state follows scrolling. createLayoutView must run before onViewCreated, because
 * every observer reads the stored binding.
 */
package app.gamedetail2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.float_.GlobalFloatView;

import app.base.LoadingFragment;
import app.binding.ListFragmentBinding;
import app.model.FloatIcon;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class GameDetailFragment2 extends LoadingFragment {
    public GameDetailViewModel viewModel;
    private String gameId ="";
    private String gameName = "";
    private String packageName = "";
    private ListFragmentBinding binding;
    private GameDetailAdapter adapter;
    /**
     * Created lazily on the first non-empty icon list and null until then, so the scroll listener
     * and setUserVisibleHint skip it.
     */
    private GlobalFloatView floatView;
    /**
     * Stays null until float icons arrive, which keeps the scroll listener inert while there is no
     * float view to move.
     */
    private ViewConfiguration viewConfiguration;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // The binding is kept in a field because the observers registered in onViewCreated reach
        // the list, message and loading views through it.
        ListFragmentBinding binding = (ListFragmentBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_game_detail, null, false);
        this.binding = binding;
        return binding.getRoot();
    }

    public final String getGameId() {
        return gameId;
    }

    public final GameDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle){
        super.onViewCreated(view, bundle);

        String gameIdArg = this.requireArguments().getString("game_id");
        this.gameId = gameIdArg;
        String gameNameArg = this.requireArguments().getString("game_name");
        this.gameName = gameNameArg;
        String packageNameArg = this.requireArguments().getString("package_name");
        // Only the package name falls back to an empty string when the argument is absent; game id
        // and name are stored exactly as returned.
        this.packageName = packageNameArg == null ? "" : packageNameArg;

        // ViewModelProvider(this) scopes the model to this fragment, and the id is handed over
        // before the first load call below.
        ViewModel model = (new ViewModelProvider(this)).get(GameDetailViewModel.class);
        this.setViewModel((GameDetailViewModel) model);
        this.getViewModel().setGameId(this.gameId);


        getViewModel().loadGameDetail3();
        ListFragmentBinding binding = this.binding;
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The slop threshold ignores small jitters. For example, with a slop of 8 px a dy
                // of 5 does nothing, a dy of 12 (content moving up) collapses the float view, and
                // a dy of -12 expands it.
                if (viewConfiguration != null && Math.abs(dy) > viewConfiguration.getScaledTouchSlop()) {
                    if (dy > 0) {
                        if (floatView != null) {
                            floatView.collapse();
                        }
                    } else if (floatView != null) {
                        floatView.expand();
                    }
                }
            }
        });

        getViewModel().getItems().observe(getViewLifecycleOwner(), items -> {
            // 数据未加载成功时，2秒后重新加载
            if(items == null){
                // Each null value posts another load 2000 ms later on the root view, so the load
                // keeps being retried for as long as the model publishes null.
                view.postDelayed(() -> {
                    getViewModel().loadGameDetail3();
                },2000);
                return;
            }

            ListFragmentBinding mBinding = this.binding;

            // listName doubles as the error message view, so a successful load hides any earlier
            // error and stops the loading indicator.
            mBinding.listName.setVisibility(View.GONE);
            mBinding.loadingView.setLoading(false);

            // The adapter and its layout manager are set up only on the first non-null list; later
            // lists reuse the adapter through updateList.
            if(this.adapter==null){
                mBinding = this.binding;

                LayoutInflater inflater = getLayoutInflater();
                String packageName = this.packageName;
                PageTrack pageTrack = republish();
                this.adapter = new GameDetailAdapter(items, inflater, this, packageName, pageTrack);
                mBinding.recyclerView.setAdapter(this.adapter);
                mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }else{
                GameDetailAdapter adapter = this.adapter;
                adapter.updateList(items);
            }
        });

        // 错误监听
        getViewModel().getError().observe(getViewLifecycleOwner(), err -> {
            ListFragmentBinding mBinding = this.binding;

            TextView errorView = mBinding.listName;
            errorView.setVisibility(View.VISIBLE);
            // Wraps the substring 检查 in a font tag with colour #219bfd, so Html.fromHtml colours
            // only that word of the message.
            String text = StringsKt.replace("网络异常，点击检查", "检查", "<font color=\"#219bfd\">检查</font>", false);
            errorView.setText(Html.fromHtml(text));
            // Tapping the message opens the system airplane-mode settings screen through its
            // action string.
            errorView.setOnClickListener( (View it) ->{
                this.startActivity(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"));
            });

            ListFragmentBinding currentBinding = this.binding;
            currentBinding.loadingView.setLoading(false);
            // The toast receives the error's message, or null when the error value itself is null.
            String message = err != null ? err.getMessage() : null;
            ToastUtils.show(message);
        });

        getViewModel().floatIcons.observe(getViewLifecycleOwner(), icons -> {
            // Each non-empty list attaches the view and adds every icon, labelled with a fixed
            // prefix plus the game name in brackets; a game named X gives 游戏详情[X].
            if (!icons.isEmpty()) {
                if (this.floatView == null) {
                    Context context = this.requireContext();
                    this.floatView = new GlobalFloatView(context);
                }
                // Fetching the configuration here is what switches on the scroll listener's expand
                // and collapse handling.
                this.viewConfiguration = ViewConfiguration.get(this.requireContext());
                GlobalFloatView currentView = this.floatView;
                if (currentView != null) {
                    currentView.attach();
                }

                Iterator iterator = icons.iterator();
                while(iterator.hasNext()) {
                    FloatIcon icon = (FloatIcon)iterator.next();
                    GlobalFloatView target = this.floatView;
                    if (target != null) {
                        PageTrack pageTrack = this.republish();
                        target.addIcon(icon, pageTrack, "游戏详情" + "[" + this.gameName + "]");
                    }
                }
            } else {
                // An empty list only detaches the view; the instance is kept and reattached when
                // icons return.
                GlobalFloatView currentView = this.floatView;
                if (currentView != null) {
                    currentView.detach();
                }
            }
        });

        // Runs once for each view creation, after all observers have been registered.
        getViewModel().logAppointEvent();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            GlobalFloatView shownView = this.floatView;
            if (shownView != null) {
                shownView.setVisibility(View.VISIBLE);
            }
        } else {
            GlobalFloatView hiddenView = this.floatView;
            if (hiddenView != null) {
                hiddenView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds the static setPlayTime used as a data-binding helper; INSTANCE is the single instance,
     * and the private constructor prevents others.
     */
    public static final class Bindings {
        public static final Bindings INSTANCE = new Bindings();

        private Bindings() {}

        // 时间为空或为0时显示空文本
        public static final void setPlayTime(
                TextView textView,
                Long time
        ) {
            // The null check must come first, because time==0 unboxes the Long and would throw on
            // null; any other value is shown through formatDay.
            if(time == null || time==0) {
                textView.setText("");
            } else {
                textView.setText(TimeFormatter.INSTANCE.formatDay(time));
            }
        }
    }

}
