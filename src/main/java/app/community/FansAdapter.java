/*
 * Shows a user's fans as data-bound rows and handles taps on each row. The list fragment supplies
 * the inflater, context and strings. The view model holds the RxJava subscriptions. The page track
 * is extended with the fan's nickname when a row opens that fan's home page. A tap on the row's
 * title view sends an unfollow or follow request for a logged-in user and writes the new flag back
 * into the row's model on success; users who are not logged in are sent to the login screen
 * instead.
 */
package app.community;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import user.UserManager;
import app.base2.FooterAdapter;
import app.binding.TitleTextBinding;
import app.model.Fans;
import app.network2.ApiClient;
import app.util2.AppIntents;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.me.personcenter.FansListFragment;

import java.util.Objects;

public final class FansAdapter extends FooterAdapter<Fans> {
    private final FansListFragment fragment;
    /**
     * Only its disposables container is used: every follow or unfollow subscription is added to
     * it.
     */
    private final FansViewModel viewModel;
    /**
     * Base track that each row tap extends with a label naming the fan.
     */
    private final PageTrack pageTrack;
    
    public FansAdapter(FansListFragment fragment, FansViewModel viewModel, PageTrack pageTrack) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.pageTrack = pageTrack;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int i) {
        // Inflates item_fans without attaching it to the parent. The cast requires that layout's
        // generated binding to be TitleTextBinding, or a ClassCastException is thrown here.
        ViewDataBinding inflate = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.item_fans, parent, false);
        return new FansViewHolder((TitleTextBinding) inflate);
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, final Fans item, int i) {
        // Any other holder type is left untouched.
        if (holder instanceof FansViewHolder) {
            final FansViewHolder viewHolder = (FansViewHolder) holder;
            // Binding the model first lets the layout render this fan. The listeners set after it
            // are replaced on each bind, so their lambdas refer to the item this holder shows now.
            viewHolder.getBinding().setViewModel(item);
            
            // 点击条目打开个人主页
            viewHolder.getBinding().getRoot().setOnClickListener(v -> {
                // For a fan named Ann, the appended label is 粉丝列表-粉丝[Ann].
                AppIntents.openUserHome(fragment.requireContext(), item.getUserId(), 
                    pageTrack.append("粉丝列表-粉丝[" + item.getNickname() + "]"));
            });

            // 点击关注按钮
            viewHolder.getBinding().title.setOnClickListener(v -> {
                // Login is checked at tap time, not at bind time, so a user who logs in after the
                // list is shown can follow without a rebind.
                if (UserManager.INSTANCE.isLogin()) {
                    // The item's current flag picks the request: a followed fan is unfollowed,
                    // otherwise followed. Each request runs on the IO scheduler and delivers to
                    // the main thread, so the callbacks may touch views.
                    if (item.isFollow()) {
                        // 取消关注
                        viewModel.getDisposables().add(
                            ApiClient.Companion.getInstance().unfollowUser(item.getUserId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // 更新关注状态
                                item.setFollow(false);
                                // 更新ViewHolder的UI
                                FansViewHolder viewHolder1 = (FansViewHolder) holder;
                                // The holder may have been rebound to another row by the time the
                                // response arrives, so the bound model is read back and changed
                                // only while it is still this item.
                                Fans viewModel1 = viewHolder1.getBinding().getViewModel();
                                // A holder showing another fan (or none) keeps its flag, and the
                                // rebind below just shows that model again.
                                if (viewModel1 == item) {
                                    viewModel1.setFollow(false); // 更新ViewModel中的关注状态
                                }
                                viewHolder1.getBinding().setViewModel(viewModel1); // 重新绑定ViewModel
                            }, throwable -> {
                                // On failure the item's flag stays as it was, so the row keeps its
                                // previous state and only the toast reports the error.
                                ToastUtils.show("操作失败");
                            })
                        );
                    } else {
                        // 不允许关注自己
                        if (Objects.equals(item.getUserId(), UserManager.INSTANCE.getUserInfo().getUserId())) {
                            // Objects.equals also copes with a null id on either side. This self
                            // check guards only following, not unfollowing.
                            ToastUtils.show("不能关注自己哦");
                            return;
                        }
                        // 添加关注
                        viewModel.getDisposables().add(
                            ApiClient.Companion.getInstance().followUser(item.getUserId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // 更新关注状态
                                item.setFollow(true);
                                // 更新ViewHolder的UI
                                FansViewHolder viewHolder1 = (FansViewHolder) holder;
                                // Same rebound-holder guard as in the unfollow callback.
                                Fans viewModel1 = viewHolder1.getBinding().getViewModel();
                                if (viewModel1 == item) {
                                    viewModel1.setFollow(true); // 更新ViewModel中的关注状态
                                }
                                viewHolder1.getBinding().setViewModel(viewModel1); // 重新绑定ViewModel
                            }, throwable -> {
                                ToastUtils.show("操作失败");
                            })
                        );
                    }
                } else {
                    // Without a session no request is sent; the user is shown the need-login
                    // string and taken to the login screen.
                    ToastUtils.show(fragment.getString(R.string.need_login));
                    AppIntents.openLogin(fragment.requireContext());
                }
            });
        }
    }

    /**
     * Keeps the generated binding so bind calls can reach the row's views and model directly.
     */
    public static final class FansViewHolder extends RecyclerView.ViewHolder {
        private final TitleTextBinding binding;

        public FansViewHolder(TitleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final TitleTextBinding getBinding() {
            return binding;
        }
    }
}
