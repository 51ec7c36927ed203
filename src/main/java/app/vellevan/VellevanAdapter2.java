/*
 * Renders a game's server rows and handles each row's remind toggle. A row whose time equals the
 * selected time gets the highlight colour, and submitList records that row's index so the fragment
 * scrolls to it once, after the first list arrives. Remind clicks go to onRemindClick, which
 * subscribes or unsubscribes through the API depending on the item's "on"/"off" state and restyles
 * the button on success. ReminderStyle holds matching static styling that sets a button from a
 * state and a time.
 */
package app.vellevan;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.R;

import com.gh.zqzs.view.game.vellevan.SpecificGameVellevanTableFragment;
import com.zhiqu.sdk.util.TimeUtils;

import java.util.List;

import app.base2.FooterAdapter;
import app.binding.SimpleInfoBinding;
import app.model.VelleVan;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;

public final class VellevanAdapter2 extends FooterAdapter<VelleVan> {
    private final LayoutInflater inflater;
    /**
     * Server time of the row to highlight, compared for exact equality with VelleVan.getTime().
     */
    private final long selectedId;
    private final SpecificGameVellevanTableFragment fragment;
    private final GameNoteViewModel viewModel;
    /**
     * Index of the first item matching selectedId in the last submitted list; it keeps its
     * previous value (initially 0) when no item matches.
     */
    private int selectedPosition;
    /**
     * True only until the first submitList, so the scroll to the current server happens once.
     */
    private boolean firstLoad;
    /**
     * Taken from TimeUtils.getTime() at construction and compared with item times divided by 1000.
     */
    private long createTime;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, VelleVan item, int position) {
        if (holder instanceof VellevanViewHolder) {
            ((VellevanViewHolder)holder).getBinding().setInfo(item);
            // Both branches set a colour because a recycled holder otherwise keeps the colour of
            // the row it showed before.
            if (item.getTime() == selectedId) {
                ((VellevanViewHolder)holder).getBinding().serverText.setTextColor(Color.parseColor("#219bfd"));
            } else {
                ((VellevanViewHolder)holder).getBinding().serverText.setTextColor(Color.parseColor("#000000"));
            }


            // Only rows whose time divided by 1000 is later than createTime get a listener; the
            // others are set to null so a recycled holder drops its old listener. Example:
            // createTime 1000 and item time 1,000,500 give 1000, which is not greater, so there is
            // no listener.
            if (item.getTime() / 1000 > createTime) {
                ((VellevanViewHolder)holder).getBinding().remindButton.setOnClickListener(view -> onRemindClick(item, this, holder, view));
            } else {
                ((VellevanViewHolder)holder).getBinding().remindButton.setOnClickListener(null);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(this.inflater, com.beieryouxi.zqyxh.mcff4.R.layout.item_specific_game_vellevan_info, parent, false);
        SimpleInfoBinding infoBinding = (SimpleInfoBinding)binding;
        return new VellevanViewHolder(infoBinding);
    }

    @Override
    public void submitList(List<? extends VelleVan> list) {
        // The scan runs before super.submitList, so getSelectedPosition already reflects the new
        // list when the fragment is asked to scroll.
        for (VelleVan item : list) {
            if (selectedId == item.getTime()) {
                selectedPosition = list.indexOf(item);
                break;
            }
        }

        super.submitList(list);
        if (firstLoad) {
            // The flag is cleared before the scroll, so later page submissions do not scroll
            // again.
            firstLoad = false;
            fragment.scrollToCurrentServer();
        }
    }

    /**
     * Both API calls join the view model's disposables and are observed on the main thread, where
     * the button views can be changed.
     */
    private static final void onRemindClick(VelleVan item, VellevanAdapter2 adapter, RecyclerView.ViewHolder holder, View view) {
        if (UserManager.instance.isLoggedIn()) {
            // Any subscribe value other than "off", including null, takes the unsubscribe path.
            if ("off".equals(item.getSubscribe())) {
                adapter.viewModel.getDisposables().add(ApiClient.instance.getAppService().subscribeGamesServers(item.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        super.showError(error);
                        ToastUtils.show("提醒失败");
                    }

                    @Override
                    public void handleData(ResponseBody data) {
                        ToastUtils.show("已添加提醒");
                        // The model is updated as well, so a later bind and the next click see the
                        // new state.
                        item.setSubscribe("on");
                        TextView button = ((VellevanViewHolder)holder).getBinding().remindButton;
                        button.setText("取消");
                        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.colorBlueTheme));
                        button.setBackgroundResource(com.beieryouxi.zqyxh.mcff4.R.drawable.bg_border_blue_corner_style);
                    }
                }));
            } else {
                adapter.viewModel.getDisposables().add(ApiClient.instance.getAppService().unsubscribeGamesServers(item.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        super.showError(error);
                        ToastUtils.show("取消失败");
                    }

                    @Override
                    public void handleData(ResponseBody data) {
                        ToastUtils.show("已取消提醒");
                        item.setSubscribe("off");
                        TextView button = ((VellevanViewHolder)holder).getBinding().remindButton;
                        button.setText("提醒");
                        button.setTextColor(-1);
                        button.setBackgroundResource(com.beieryouxi.zqyxh.mcff4.R.drawable.selector_blue_theme_fillet);
                    }
                }));
            }
        } else {
            // When no user is logged in, a login prompt is shown and the login screen is opened;
            // no API call is made.
            ToastUtils.show(adapter.fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.need_login));
            AppIntents.openLogin(adapter.fragment.getContext());
        }

    }

    public VellevanAdapter2(LayoutInflater layoutInflater, long selectedTime, SpecificGameVellevanTableFragment mFragment, GameNoteViewModel mViewModel) {
        super();
        this.firstLoad = true;
        this.createTime = TimeUtils.getTime();
        this.inflater = layoutInflater;
        this.selectedId = selectedTime;
        this.fragment = mFragment;
        this.viewModel = mViewModel;
    }

    public static final class VellevanViewHolder extends RecyclerView.ViewHolder {
        private SimpleInfoBinding binding;

        public final SimpleInfoBinding getBinding() {
            return this.binding;
        }

        public VellevanViewHolder(SimpleInfoBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }
    }

    public static final class ReminderStyle {
        public static final VellevanAdapter2.ReminderStyle instance = new VellevanAdapter2.ReminderStyle();

        private ReminderStyle() {
        }

        /**
         * A past time overrides the state: a server that has already opened shows the opened label
         * with no background, whatever the subscribe value. A state other than "on" or "off"
         * leaves the view as it is.
         */
        public static final void bindReminderState(TextView textView, String state, long time) {
            // The time is divided by 1000 before it is compared with TimeUtils.getTime(); for
            // example, time 5,000,000 against a current 4,999 gives 5000, which is not less, so
            // the server still counts as upcoming.
            if (time / 1000 < TimeUtils.getTime()) {
                textView.setText("已开服");
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), com.beieryouxi.zqyxh.mcff4.R.color.colorTextSubtitleDesc));
                textView.setBackgroundResource(0);
            } else if ("on".equals(state)) {
                textView.setText("取消");
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorBlueTheme));
                textView.setBackgroundResource(com.beieryouxi.zqyxh.mcff4.R.drawable.bg_border_blue_corner_style);
            } else if ("off".equals(state)) {
                textView.setText("提醒");
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorWhite));
                textView.setBackgroundResource(com.beieryouxi.zqyxh.mcff4.R.drawable.selector_blue_theme_fillet);
            }

        }
    }


}
