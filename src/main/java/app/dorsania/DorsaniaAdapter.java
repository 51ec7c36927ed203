/*
 * Binds a game's gift-pack list to a RecyclerView and turns each gift's status into the text,
 * style and tap action of the row's single button. submitList2 copies the incoming list and
 * redraws it. bindItemViewHolder pairs each item with the holder built for its view type, and
 * passes each gift row the fragment, view model and package name the adapter holds.
 * DorsaniaViewHolder.bind chooses the button from the status and the login and sub-account state,
 * and the receive-style buttons all call receiveGift, which hands the network work to
 * ReceiveGiftAction. The expanded state of a description is stored on each Dorsania, and
 * GiftProgressHelper derives a remaining-stock bar and percentage text from a gift's type, code
 * type, status and counts.
 */
package app.dorsania;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.DorsaniaItemBinding4;
import app.binding.RebateLabelBinding;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.ButtonClickGuard;
import app.util2.ClipboardUtils;
import app.util2.CommonExtensionsKt;
import app.util2.EventTracker;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Recycler adapter for a game's gift-pack list. Items are either DorsaniaType section labels (view
 * type 1) or Dorsania entries (view type 2), and the list carries no footer.
 */
public final class DorsaniaAdapter extends FooterAdapter<Object> {
    public static final Companion Companion = new Companion(null);

    /**
     * Passed to every bound gift row, which uses it to read the game_id argument and the page
     * track and to tie its requests to this fragment.
     */
    private GameDorsaniaListFragment fragment;

    /**
     * Supplies the selected sub account. The row-open listener and the buttons read it when
     * tapped, not when bound.
     */
    private RebateViewModel viewModel;

    /**
     * Passed unchanged to each gift row, which forwards it to the code dialog after a successful
     * receive.
     */
    private final String gamePackageName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DorsaniaAdapter(GameDorsaniaListFragment mFragment, RebateViewModel mViewModel, String gamePackageName) {
        super();
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        this.fragment = mFragment;
        this.viewModel = mViewModel;
        this.gamePackageName = gamePackageName;
    }

    /**
     * This carries the expanded/collapsed state from an old Dorsania to a new one with the same id,
     * so a refresh keeps what the user opened. It always returns false, so no old item is reported
     * as the same as a new one.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof Dorsania) && (newItem instanceof Dorsania)) {
            Dorsania item = (Dorsania) newItem;
            Dorsania mDorsania = (Dorsania) oldItem;
            // Ids are compared with areEqual, so two null ids also count as a match and the flag
            // is copied.
            if (Intrinsics.areEqual(mDorsania.getId(), item.getId())) {
                item.setExpanded(mDorsania.isExpanded());
            }
        }
        return false;
    }

    /**
     * Any two items of the same runtime class count as having equal contents. For example, two
     * Dorsania objects with different statuses still compare equal here.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The superclass check runs only when the classes differ, for example a DorsaniaType label
        // compared with a Dorsania entry.
        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()))) {
            return true;
        }
        return super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public int getItemType(final Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Anything that is not a DorsaniaType gets type 2, not only Dorsania, and is later cast to
        // Dorsania when bound.
        return item instanceof DorsaniaType ? 1 : 2;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final Object item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder's class picks the branch, so an item must match its holder. A TitleViewHolder
        // given an item that is not a DorsaniaType fails with a ClassCastException.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder)holder).getBinding().labelText.setText(((DorsaniaType) item).getLabel());
        } else if (holder instanceof DorsaniaViewHolder) {
            Dorsania dorsania = (Dorsania) item;
            DorsaniaItemBinding4 binding = ((DorsaniaViewHolder)holder).getBinding();
            binding.setDorsania(dorsania);
            // The bindings are flushed before bind() runs, because bind() reads the Dorsania back
            // from the binding.
            binding.executePendingBindings();
            // The listener reads the sub account at tap time, so a sub account chosen after
            // binding is still passed to the detail screen.
            binding.getRoot().setOnClickListener(v -> openDorsania(dorsania,DorsaniaAdapter.this,v));
            ((DorsaniaViewHolder)holder).bind(this.fragment, this.viewModel, this.gamePackageName);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Only view type 1 builds a label row; every other value builds a gift row.
        if (viewType == 1) {
            RebateLabelBinding binding = RebateLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            viewHolder = new TitleViewHolder(binding);
        } else {
            // Gift rows are inflated through DataBindingUtil and then cast, so R.layout.item_dorsania
            // must produce a DorsaniaItemBinding4.
            ViewDataBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dorsania, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(\n               …  false\n                )");
            DorsaniaItemBinding4 binding3 = (DorsaniaItemBinding4) binding2;
            viewHolder = new DorsaniaViewHolder(binding3);
        }
        return viewHolder;
    }

    /**
     * Static form of the row tap. The adapter is passed in so the view model is reached through
     * it, and the detail screen gets this item's game id, gift id and the current sub account.
     */
    private static final void openDorsania(final Dorsania dorsania, final DorsaniaAdapter this$0, View v) {
        Intrinsics.checkNotNullParameter(dorsania, "$dorsania");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppIntents.openDorsaniaDetail(v.getContext(), dorsania.getGameId(), dorsania.getId(), this$0.viewModel.getSubAccount());
    }

    @Override
    public void submitList2(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter. The count is then taken from that copy, which keeps the two in step.
        setItems(new ArrayList(list));
        setCount(getItems().size());
        // The whole list is redrawn with notifyDataSetChanged instead of a diff, and onDataChanged
        // runs only after that notification.
        notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * Holder for type-1 rows; it only keeps the label binding for bindItemViewHolder to fill.
     */
    private static final class TitleViewHolder extends RecyclerView.ViewHolder {
        private RebateLabelBinding binding;

        public TitleViewHolder(RebateLabelBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RebateLabelBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Holder for a gift row. Its binding carries the Dorsania that bind and receiveGift read back,
     * and its static helpers let click lambdas and ReceiveGiftAction reach its private methods.
     */
    public static final class DorsaniaViewHolder extends RecyclerView.ViewHolder {
        private DorsaniaItemBinding4 binding;

        public DorsaniaViewHolder(DorsaniaItemBinding4 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Static entry to the private receiveGift. ReceiveGiftAction's follow-up button handlers
         * use it to start another receive on the same row.
         */
        public static final void performReceive(final DorsaniaViewHolder holder, final TextView dorsaniaBtn, final RebateViewModel viewModel, final GameDorsaniaListFragment fragment, final String gamePackageName) {
            holder.receiveGift(dorsaniaBtn, viewModel, fragment, gamePackageName);
        }

        public final void bind(final GameDorsaniaListFragment fragment, final RebateViewModel viewModel, final String gamePackageName) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
            // Null when the binding holds no Dorsania. The status is then null and the switch
            // below is skipped.
            Dorsania dorsania = this.binding.getDorsania();


            View nameText = this.binding.nameText;
            Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvBrief");
            // Hidden first because holders are recycled. Only the over and not_started branches
            // make it visible again, each with its own time line.
            nameText.setVisibility(View.GONE);
            final TextView titleText = this.binding.titleText;
            String status = dorsania != null ? dorsania.getStatus() : null;
            if (status != null) {
                // Each branch sets the button's text, background, text color and click listener. A
                // status that is not listed, or a null one, changes none of these here, so the
                // view keeps what it last showed unless the override below applies.
                switch (status) {
                    case "only_sdk":
                        titleText.setText(CommonExtensionsKt.getAppString(R.string.get_in_sdk));
                        titleText.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), cn.jzvd.R.color.colorBlueTheme));
                        titleText.setOnClickListener(v -> downloadGame(fragment,v));
                        break;
                    case "not_finish":
                        titleText.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                        // -1 is the ARGB int for opaque white, and it is used this way throughout.
                        titleText.setTextColor(-1);

                        // manual and auto are checked separately. The auto branch replaces the
                        // background and text set just above, so an auto gift never shows the see
                        // button.
                        if (Intrinsics.areEqual(dorsania.getType(),"manual")){
                            titleText.setText(CommonExtensionsKt.getAppString(R.string.see));
                            titleText.setOnClickListener(view -> openGiftFromButton(titleText,dorsania,viewModel,view));
                        }
                        if (Intrinsics.areEqual(dorsania.getType(),"auto")){
                            titleText.setBackgroundResource(R.drawable.bg_90ccff_corner_5dp);
                            titleText.setTextColor(-1);
                            titleText.setText(CommonExtensionsKt.getAppString(R.string.not_up_to_standard));
                            titleText.setOnClickListener(v -> showRechargeHint(dorsania,v));
                        }
                        break;
                    case "complete":
                        titleText.setText(CommonExtensionsKt.getAppString(R.string.no_more));
                        titleText.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                        titleText.setTextColor(-1);
                        titleText.setOnClickListener(v -> showNoMoreToast(v));
                        break;
                    case "more":
                        titleText.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), cn.jzvd.R.color.colorBlueTheme));
                        titleText.setText(CommonExtensionsKt.getAppString(R.string.receive_again));
                        titleText.setOnClickListener(v -> onReceiveAgain(this, titleText, viewModel, fragment, gamePackageName, v));
                        break;
                    case "over":
                        titleText.setText(CommonExtensionsKt.getAppString(R.string.already_finish));
                        TextView timeText = this.binding.nameText;
                        timeText.setVisibility(View.VISIBLE);
                        // An end time of 0 shows a fixed text instead of being formatted as a
                        // time; any other value goes through formatDayMinute.
                        String endTimeText = dorsania.getEndTime() == 0 ? "长期有效" :  TimeFormatter.INSTANCE.formatDayMinute(dorsania.getEndTime());
                        timeText.setText(CommonExtensionsKt.getAppString(R.string.end_time)+endTimeText);
                        titleText.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                        titleText.setTextColor(-1);
                        titleText.setOnClickListener(v -> showAlreadyFinishedDialog(v));
                        break;
                    case "used":
                        titleText.setText(CommonExtensionsKt.getAppString(R.string.dialog_copy_copy));
                        titleText.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), cn.jzvd.R.color.colorBlueTheme));
                        titleText.setOnClickListener(v -> copyCode(dorsania, fragment, v));
                        break;
                    case "processing":
                        // An app channel gets the exclusive_receive text and any other channel
                        // gets the plain receive text. Both start receiveGift.
                        titleText.setText(Intrinsics.areEqual(dorsania.getChannel(), "app") ? CommonExtensionsKt.getAppString(R.string.exclusive_receive) : CommonExtensionsKt.getAppString(R.string.item_daily_mission_receive));
                        titleText.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                        titleText.setTextColor(-1);
                        titleText.setOnClickListener(v -> onReceiveRetry(this, titleText, viewModel, fragment, gamePackageName, v));
                        break;
                    case "not_started":
                        titleText.setText(CommonExtensionsKt.getAppString(R.string.not_start));
                        TextView timeText2 = this.binding.nameText;
                        timeText2.setVisibility(View.VISIBLE);
                        timeText2.setText(CommonExtensionsKt.getAppString(R.string.start_time)+TimeFormatter.INSTANCE.formatDayMinute(dorsania.getStartTime()));
                        titleText.setBackgroundResource(R.drawable.bg_90ccff_corner_5dp);
                        titleText.setTextColor(-1);
                        titleText.setOnClickListener(v -> showNotStartedDialog(v));
                        break;
                }
            }
            // 未登录或没有选中小号时，除未开始和已结束外统一显示领取
            boolean hasSubAccount = UserManager.INSTANCE.isLoggedIn() && viewModel.getSubAccount() != null;
            // The override replaces the switch result for every other status, complete and used
            // included. It also applies when the status or the Dorsania is null, because null
            // equals neither excluded value. Example: a logged-out user on a used gift sees the
            // receive button, and a tap goes through receiveGift and its login check.
            if (!hasSubAccount && !Intrinsics.areEqual(dorsania != null ? dorsania.getStatus() : null, "not_started") && !Intrinsics.areEqual(dorsania != null ? dorsania.getStatus() : null, "over")) {
                titleText.setText(CommonExtensionsKt.getAppString(R.string.item_daily_mission_receive));
                titleText.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                titleText.setTextColor(-1);
                titleText.setOnClickListener(v -> onReceiveAction(this, titleText, viewModel, fragment, gamePackageName, v));
            }

            // Posted so the measuring runs after infoText1 has been laid out. Before layout, its
            // width and line count are still 0.
            this.binding.infoText1.post(() -> updateTextExpansion(this, dorsania));
        }

        /**
         * Static entry to the private showMoreDialog, used by ReceiveGiftAction.
         */
        public static final void showMoreDialogFor(final DorsaniaViewHolder this$0) {
            this$0.showMoreDialog();
        }

        /**
         * Used for manual not_finish gifts. It opens the gift detail with the sub account read at
         * tap time.
         */
        private static final void openGiftFromButton(final TextView $this_run, final Dorsania $dorsania, final RebateViewModel $viewModel, View v) {
            Intrinsics.checkNotNullParameter($this_run, "$this_run");
            Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
            AppIntents.openDorsaniaDetail($this_run.getContext(), $dorsania.getGameId(), $dorsania.getId(), $viewModel.getSubAccount());
        }

        /**
         * For a zhiyue_member condition, the condition value is truncated to an int and formatted
         * into the not-met message. Any other condition type gets the generic recharge message.
         */
        private static final void showRechargeHint(final Dorsania $dorsania, final View v) {
            if (Intrinsics.areEqual($dorsania.getConditionType(),"zhiyue_member")){
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                int i = (int) $dorsania.getConditionValue();
                Object[] args = {Integer.valueOf(i)};
                String format = String.format(CommonExtensionsKt.getAppString(R.string.not_meet_the_conditions), Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                ToastUtils.showShort(format);
                return;
            }
            ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.recharge_not_up_to_standard));
        }

        /**
         * Handler for the override receive button. It follows the same receiveGift path as the
         * retry and receive-again buttons.
         */
        private static final void onReceiveAction(final DorsaniaViewHolder this$0, final TextView $this_run, final RebateViewModel $viewModel, final GameDorsaniaListFragment $fragment, final String $gamePackageName, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($this_run, "$this_run");
            Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
            Intrinsics.checkNotNullParameter($fragment, "$fragment");
            Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
            this$0.receiveGift($this_run, $viewModel, $fragment, $gamePackageName);
        }

        /**
         * The download action is posted on the bus before the game detail opens. The game id comes
         * from the fragment's game_id argument, and requireContext and requireArguments throw if
         * the fragment is detached or has no arguments.
         */
        private static final void downloadGame(final GameDorsaniaListFragment $fragment, View v) {
            Intrinsics.checkNotNullParameter($fragment, "$fragment");
            RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_DOWNLOAD_GAME);
            AppIntents.openGameDetail($fragment.requireContext(), $fragment.requireArguments().getString("game_id"), $fragment.getPageTrack());
        }

        /**
         * Passes the shared toast action to runIfLoggedIn with the tapped view's context. The
         * not-started handler below works the same way with its own action.
         */
        private static final void showAlreadyFinishedDialog(View it) {
            Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            CommonExtensionsKt.runIfLoggedIn(context, AlreadyFinishedToastAction.INSTANCE);
        }

        private static final void showNotStartedDialog(View it) {
            Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            CommonExtensionsKt.runIfLoggedIn(context, NotStartedToastAction.INSTANCE);
        }

        /**
         * A complete gift only shows a toast; no request is made.
         */
        private static final void showNoMoreToast(View it) {
            ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.the_gift_bag_no_more));
        }

        /**
         * Receive-again tap for a more status. It runs the same receiveGift path as a first
         * receive.
         */
        private static final void onReceiveAgain(final DorsaniaViewHolder this$0, final TextView $this_run, final RebateViewModel $viewModel, final GameDorsaniaListFragment $fragment, final String $gamePackageName, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($this_run, "$this_run");
            Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
            Intrinsics.checkNotNullParameter($fragment, "$fragment");
            Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
            this$0.receiveGift($this_run, $viewModel, $fragment, $gamePackageName);
        }

        /**
         * Fetches the user's code for this gift again. On success, on the main thread, it shows
         * the code in a long toast and copies it to the clipboard with the clip label Label.
         */
        private static final void copyCode(Dorsania dorsania, final GameDorsaniaListFragment $fragment, View v) {
            Intrinsics.checkNotNullParameter($fragment, "$fragment");
            Disposable disposable = ApiClient.instance.getAppService().getUserDorsania(dorsania.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Dorsania>() {
                @Override
                public void handleData(final Dorsania data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    ToastUtils.showLong(CommonExtensionsKt.getAppString(R.string.already_copy_code) + data.getCode());
                    ClipboardUtils.copy("Label", data.getCode());
                }
            });
            Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…                       })");
            // The subscription is handed to disposeOnDestroy with the fragment, like the other
            // requests started from a row.
            RxJavaExtensionsKt.disposeOnDestroy(disposable, $fragment);
        }

        private static final void onReceiveRetry(final DorsaniaViewHolder this$0, final TextView $this_run, final RebateViewModel $viewModel, final GameDorsaniaListFragment $fragment, final String $gamePackageName, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($this_run, "$this_run");
            Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
            Intrinsics.checkNotNullParameter($fragment, "$fragment");
            Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
            this$0.receiveGift($this_run, $viewModel, $fragment, $gamePackageName);
        }

        /**
         * Decides whether the description needs the expand icon, then sets the icon and the
         * single-line state.
         */
        private static final void updateTextExpansion(final DorsaniaViewHolder this$0, final Dorsania dorsania) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            DorsaniaItemBinding4 itemBinding = this$0.binding;
            // Switched to multi-line before measuring, so getLineCount reports every wrapped line
            // and not just 1.
            itemBinding.infoText1.setSingleLine(false);
            Rect rect = new Rect();
            TextPaint paint = itemBinding.infoText1.getPaint();
            String text = itemBinding.infoText1.getText().toString();
            int length = itemBinding.infoText1.getText().length();
            paint.getTextBounds(text, 0, length, rect);
            // The text fits when its one-line pixel width is within the view and it wraps to at
            // most one line. For example, 300 px of text in a 400 px view hides the icon, while
            // 500 px shows it.
            if (rect.width() <= itemBinding.infoText1.getWidth() && itemBinding.infoText1.getLineCount() <= 1) {
                itemBinding.iconImage.setVisibility(View.GONE);
            } else {
                // Throws if the row has no Dorsania, since a long text needs its status and
                // expanded flag.
                Intrinsics.checkNotNull(dorsania);
                String status = dorsania.getStatus();
                // not_finish and not_started rows are opened, and their flag set to true, on every
                // measure. A collapse by the user lasts only until the next bind. Other statuses
                // follow the stored flag.
                boolean expandByDefault = Intrinsics.areEqual(status,"not_finish") ? true : Intrinsics.areEqual(status,"not_started");
                if (expandByDefault) {
                    itemBinding.iconImage.setVisibility(View.VISIBLE);
                    dorsania.setExpanded(true);
                    itemBinding.infoText1.setSingleLine(false);
                    itemBinding.iconImage.setImageResource(R.drawable.ic_close_voucher_detail);
                } else {
                    itemBinding.iconImage.setVisibility(View.VISIBLE);
                    if (!dorsania.isExpanded()) {
                        itemBinding.infoText1.setSingleLine(true);
                        itemBinding.iconImage.setImageResource(R.drawable.ic_open_voucher_detail);
                    } else {
                        itemBinding.infoText1.setSingleLine(false);
                        itemBinding.iconImage.setImageResource(R.drawable.ic_close_voucher_detail);
                    }
                }
                // The toggle listener is set only when the icon is visible, so short texts get no
                // tap handling.
                itemBinding.iconImage.setOnClickListener(v -> toggleExpanded(dorsania,itemBinding,v));
            }
        }

        /**
         * The expanded flag is stored on the Dorsania itself, so areItemsTheSame can carry it over to
         * refreshed items.
         */
        private static final void toggleExpanded(Dorsania dorsania, final DorsaniaItemBinding4 $this_run, View it) {
            Intrinsics.checkNotNullParameter($this_run, "$this_run");
            if (dorsania.isExpanded()) {
                dorsania.setExpanded(false);
                $this_run.infoText1.setSingleLine(true);
                $this_run.iconImage.setImageResource(R.drawable.ic_open_voucher_detail);
            } else {
                dorsania.setExpanded(true);
                $this_run.infoText1.setSingleLine(false);
                $this_run.iconImage.setImageResource(R.drawable.ic_close_voucher_detail);
            }
        }

        /**
         * Shows a dialog that back presses and outside taps cannot close. Only the btn_ensure
         * button dismisses it.
         */
        private final void showMoreDialog() {
            // Inflated without a parent because the AlertDialog supplies its own container.
            View dialogContainer = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.dialog_more_dorsania, null);
            AlertDialog postSuccessDillog = new AlertDialog.Builder(this.itemView.getContext()).setView(dialogContainer).create();
            Intrinsics.checkNotNullExpressionValue(postSuccessDillog, "Builder(itemView.context…dialogContainer).create()");
            ((TextView) dialogContainer.findViewById(R.id.btn_ensure)).setOnClickListener(v -> dismissDialog(postSuccessDillog,v));
            postSuccessDillog.setCancelable(false);
            postSuccessDillog.setCanceledOnTouchOutside(false);
            postSuccessDillog.show();
        }

        private static final void dismissDialog(final AlertDialog $postSuccessDillog, View it) {
            Intrinsics.checkNotNullParameter($postSuccessDillog, "$postSuccessDillog");
            $postSuccessDillog.dismiss();
        }

        /**
         * Click entry point for receiving a gift. Rapid repeat taps and rows without a bound Dorsania
         * do nothing. The analytics events fire before the login check, so they are logged even
         * when the user is not logged in.
         */
        private final void receiveGift(final TextView dorsaniaBtn, final RebateViewModel viewModel, final GameDorsaniaListFragment fragment, final String gamePackageName) {
            if (ButtonClickGuard.isRapidClick()) {
                return;
            }
            Dorsania dorsania = this.binding.getDorsania();
            if (dorsania == null) {
                return;
            }
            EventTracker.onEvent("game_detail_page_click", "领取礼包", dorsania.getGameName());
            Analytics.getInstance().logEvent("game_detail_coupons", "type", "礼包", "game_id", dorsania.getGameId(), "game_name", dorsania.getGameName(), "gift_id", dorsania.getId(), "gift_name", dorsania.getName());
            Analytics.getInstance().logEvent("app_get_gift", "source_page", "游戏详情", "game_id", dorsania.getGameId(), "game_name", dorsania.getGameName(), "gift_id", dorsania.getId(), "gift_name", dorsania.getName());
            Context context = dorsaniaBtn.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "dorsaniaBtn.context");
            // The receive itself is deferred to ReceiveGiftAction. It gets this row and the tapped
            // button so it can restyle the button once the request finishes.
            CommonExtensionsKt.runIfLoggedIn(context, new ReceiveGiftAction(dorsania, this, fragment, dorsaniaBtn, gamePackageName, viewModel));
       }

        public final DorsaniaItemBinding4 getBinding() {
            return this.binding;
        }
    }


    /**
     * Stateless helpers that apply the same visibility rules to a progress bar and to a percentage
     * text. Manual gifts are always hidden; other gifts are shown only for certain mixes of type,
     * code type and status.
     */
    public static final class GiftProgressHelper {
        public static final GiftProgressHelper INSTANCE = new GiftProgressHelper();

        private GiftProgressHelper() {
        }

        /**
         * Sets the bar's visibility from type, code type and status, then sets its progress to the
         * remaining share of the total.
         */
        public static final void updateProgress(ProgressBar progressBar, Dorsania giftPack) {
            Intrinsics.checkNotNullParameter(progressBar, "progressBar");
            Intrinsics.checkNotNullParameter(giftPack, "giftPack");
            // A manual gift is hidden and returns without touching the progress value.
            if (Intrinsics.areEqual(giftPack.getType(), "manual")) {
                progressBar.setVisibility(View.GONE);
            } else {
                // normal with public code shows only when complete. normal with normal code shows
                // for processing, complete or only_sdk. auto shows for those and for not_finish.
                // Any other mix of type and code type keeps its current visibility, but its
                // progress is still set.
                if (Intrinsics.areEqual(giftPack.getType(), "normal") && Intrinsics.areEqual(giftPack.getCodeType(), "public")) {
                    if (Intrinsics.areEqual(giftPack.getStatus(), "complete")) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else if (Intrinsics.areEqual(giftPack.getType(), "normal") && Intrinsics.areEqual(giftPack.getCodeType(), "normal")) {
                    if (!Intrinsics.areEqual(giftPack.getStatus(), "processing") && !Intrinsics.areEqual(giftPack.getStatus(), "complete") && !Intrinsics.areEqual(giftPack.getStatus(), "only_sdk")) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } else if (Intrinsics.areEqual(giftPack.getType(), "auto")) {
                    if (!Intrinsics.areEqual(giftPack.getStatus(), "processing") && !Intrinsics.areEqual(giftPack.getStatus(), "complete") && !Intrinsics.areEqual(giftPack.getStatus(), "not_finish") && !Intrinsics.areEqual(giftPack.getStatus(), "only_sdk")) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                // 设置进度条进度
                if (giftPack.getTotal() != 0) {
                    // Float division, then truncation: 1 of 3 gives 33.3, set as 33, and 2 of 3
                    // gives 66. A total of 0 sets 0 instead of dividing by zero.
                    progressBar.setProgress((int) (((float) giftPack.getRemaining() / giftPack.getTotal()) * 100));
                } else {
                    progressBar.setProgress(0);
                }
            }
        }

        @SuppressLint("SetTextI18n")
        public static final void updateStatusText(TextView textView, Dorsania giftPack) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(giftPack, "giftPack");
            if (Intrinsics.areEqual(giftPack.getType(), "manual")) {
                textView.setVisibility(View.GONE);
            } else {
                if (Intrinsics.areEqual(giftPack.getType(), "normal") && Intrinsics.areEqual(giftPack.getCodeType(), "public")) {
                    if (Intrinsics.areEqual(giftPack.getStatus(), "complete")) {
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else if (Intrinsics.areEqual(giftPack.getType(), "normal") && Intrinsics.areEqual(giftPack.getCodeType(), "normal")) {
                    if (!Intrinsics.areEqual(giftPack.getStatus(), "processing") && !Intrinsics.areEqual(giftPack.getStatus(), "complete") && !Intrinsics.areEqual(giftPack.getStatus(), "only_sdk")) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                } else if (Intrinsics.areEqual(giftPack.getType(), "auto")) {
                    if (!Intrinsics.areEqual(giftPack.getStatus(), "processing") && !Intrinsics.areEqual(giftPack.getStatus(), "complete") && !Intrinsics.areEqual(giftPack.getStatus(), "not_finish") && !Intrinsics.areEqual(giftPack.getStatus(), "only_sdk")) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                // 更新状态文本
                if (giftPack.getTotal() == 0) {
                    // A zero total shows 0 percent instead of dividing by zero.
                    textView.setText("剩余0%");
                } else {
                    double remaining = giftPack.getRemaining();
                    double total = giftPack.getTotal();
                    Double.isNaN(remaining);
                    Double.isNaN(total);
                    // Rounded up, unlike the bar. 1 of 3 gives 33.3, shown as 34 percent while the
                    // bar shows 33; 0 of 10 stays at 0 percent.
                    double ceil = Math.ceil((remaining / total) * 100);
                    double hundred = 100;
                    Double.isNaN(hundred);
                    textView.setText("剩余" + ((int) ceil) + "%");
                }
            }
        }
    }
}
