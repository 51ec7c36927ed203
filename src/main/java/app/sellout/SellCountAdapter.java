/*
 * Binds each row of a seller's order list and turns taps into numbered callbacks for the hosting
 * screen. On each bind, the adapter gives the item to the row binding and makes the whole row
 * report action 4. It then resets the three button views to do nothing and rewires them according
 * to the order's status string. The static helpers in SellStatusBinder map the same status strings
 * to each TextView's label text, color, background and visibility. Diffing treats record id,
 * sub-user id and status together as identity, and uses full object equality for content.
 */
package app.sellout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.InfoPanelBinding;
import app.model.GameIcon;
import app.model.MyTradeSellout;
import app.util2.CommonExtensionsKt;
import app.util2.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * 我的交易 — 卖出订单列表适配器
 */
public final class SellCountAdapter extends FooterAdapter<MyTradeSellout> {
    /**
     * The context must be an Activity, because createItemViewHolder casts it to get its layout
     * inflater; any other Context fails there with ClassCastException.
     */
    private final Context context;

    /**
     * The ids sent through onAction are 0 to 4, 6 and 7. The payload is the tapped MyTradeSellout,
     * except for id 6, where it is the customer note. The position is the index captured when the
     * row was last bound.
     */
    public interface ActionListener {
        void onAction(int actionId, Object payload, int position);

        /**
         * Sent only from a submit row's sizeText, with the item and its bind-time index.
         */
        void onModify(MyTradeSellout pageInfo, int index);
    }

    /**
     * Set once in the constructor and read by every notify helper, so a null listener makes any
     * wired tap throw NullPointerException.
     */
    private ActionListener mListener;


    public SellCountAdapter(Context context, ActionListener listener) {
        super();
        this.context = context;
        this.mListener = listener;
    }

    /**
     * Each notify helper is the body of one click lambda built in onBindItemViewHolder; the view
     * argument is never read.
     */
    private static void notifyAction4(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(4, myTradeSellout, position);
    }

    private static void notifyAction6(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        // Id 6 carries the customer note rather than the item, so the listener must handle a
        // different payload type for it; only not_pass rows send it.
        adapter.mListener.onAction(6, myTradeSellout.getCustomerNote(), position);
    }

    private static void notifyAction7(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(7, myTradeSellout, position);
    }

    /**
     * Four helpers (submit, review, sale, pause) all send id 1, so the listener cannot tell them
     * apart by id and has to read the status of the payload.
     */
    private static void notifyAction1Submit(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(1, myTradeSellout, position);
    }

    private static void notifyModify(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onModify(myTradeSellout, position);
    }

    private static void notifyAction1Review(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(1, myTradeSellout, position);
    }

    private static void notifyAction0(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(0, myTradeSellout, position);
    }

    private static void notifyAction1Sale(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(1, myTradeSellout, position);
    }

    private static void notifyAction2Sale(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(2, myTradeSellout, position);
    }

    private static void notifyAction3(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(3, myTradeSellout, position);
    }

    private static void notifyAction1Pause(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(1, myTradeSellout, position);
    }

    private static void notifyAction2Pause(SellCountAdapter adapter, MyTradeSellout myTradeSellout, int position, View view) {
        adapter.mListener.onAction(2, myTradeSellout, position);
    }

    /**
     * The three no-op handlers are installed before the status branches, so a recycled row drops
     * the handlers left over from the item it showed before; statuses with no branch keep them.
     */
    private static final void noOpClick1(View view) {
    }

    private static final void noOpClick2(View view) {
    }

    private static final void noOpClick3(View view) {
    }

    /**
     * Status is part of identity, so the same record moving from sale to pause is reported as a
     * different item rather than a changed one. The comparisons are null-safe, so two null record
     * ids count as equal.
     */
    @Override
    public boolean areItemsTheSame(MyTradeSellout oldItem, MyTradeSellout newItem) {
        return Intrinsics.areEqual(oldItem.getRecordId(), newItem.getRecordId()) && Intrinsics.areEqual(oldItem.getSubUserId(), newItem.getSubUserId()) && Intrinsics.areEqual(oldItem.getStatus(), newItem.getStatus());

    }

    @Override
    public boolean areContentsTheSame(MyTradeSellout oldItem, MyTradeSellout newItem) {
        // This compares the whole item, so edits to other fields, such as price or note, trigger
        // a rebind through the diff.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * The order of steps matters: first bind the data and the row click, then reset all three
     * buttons, then branch on status. For example, with status not_pass, downloadCountText and
     * versionText stay no-op and sizeText sends id 6 with the note. With buyer_pay, no branch
     * matches, so all three buttons stay no-op while the row still sends 4. Views of other holder
     * types are left untouched.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, MyTradeSellout data, int index) {
        if (holder instanceof ViewHolder) {
            GameIcon game = data.getGame();
            // Joins the game name and the status with no separator; a missing game puts the text
            // "null" in front, so a null game with status sale logs "nullsale".
            LogUtils.log(new StringBuilder().append(game != null ? game.getName() : null).append(data.getStatus()).toString());
            // A local alias that the click lambdas capture; each lambda also captures the current
            // data and index, so a tap reports the values from the most recent bind.
            SellCountAdapter sellCountAdapter = this;
            ((ViewHolder) holder).getBinding().setDetail(data);
            ((ViewHolder) holder).getBinding().getRoot().setOnClickListener(view -> notifyAction4(sellCountAdapter, data, index, view));
            // 先清空按钮点击，再按状态重新绑定
            ((ViewHolder) holder).getBinding().downloadCountText.setOnClickListener(view -> noOpClick1(view));
            ((ViewHolder) holder).getBinding().versionText.setOnClickListener(view -> noOpClick2(view));
            ((ViewHolder) holder).getBinding().sizeText.setOnClickListener(view -> noOpClick3(view));
            // For sale, the three buttons send 0, 1 and 2. For pause, they send 3, 1 and 2. In
            // both cases versionText and sizeText send the same ids, so only downloadCountText
            // differs.
            if (Intrinsics.areEqual(data.getStatus(), "sale")) {
                ((ViewHolder) holder).getBinding().downloadCountText.setOnClickListener(view -> notifyAction0(sellCountAdapter, data, index, view));
                ((ViewHolder) holder).getBinding().versionText.setOnClickListener(view -> notifyAction1Sale(sellCountAdapter, data, index, view));
                ((ViewHolder) holder).getBinding().sizeText.setOnClickListener(view -> notifyAction2Sale(sellCountAdapter, data, index, view));
            } else if (Intrinsics.areEqual(data.getStatus(), "pause")) {
                ((ViewHolder) holder).getBinding().downloadCountText.setOnClickListener(view -> notifyAction3(sellCountAdapter, data, index, view));
                ((ViewHolder) holder).getBinding().versionText.setOnClickListener(view -> notifyAction1Pause(sellCountAdapter, data, index, view));
                ((ViewHolder) holder).getBinding().sizeText.setOnClickListener(view -> notifyAction2Pause(sellCountAdapter, data, index, view));
            } else if (Intrinsics.areEqual(data.getStatus(), "not_pass")) {
                ((ViewHolder) holder).getBinding().sizeText.setOnClickListener(view -> notifyAction6(sellCountAdapter, data, index, view));
            } else if (Intrinsics.areEqual(data.getStatus(), "unavailable") || Intrinsics.areEqual(data.getStatus(), "customer_unavailable") || Intrinsics.areEqual(data.getStatus(), "auto_unavailable")) {
                ((ViewHolder) holder).getBinding().sizeText.setOnClickListener(view -> notifyAction7(sellCountAdapter, data, index, view));
            } else if (Intrinsics.areEqual(data.getStatus(), "submit")) {
                ((ViewHolder) holder).getBinding().versionText.setOnClickListener(view -> notifyAction1Submit(sellCountAdapter, data, index, view));
                ((ViewHolder) holder).getBinding().sizeText.setOnClickListener(view -> notifyModify(sellCountAdapter, data, index, view));
            } else if (Intrinsics.areEqual(data.getStatus(), "review")) {
                ((ViewHolder) holder).getBinding().versionText.setOnClickListener(view -> notifyAction1Review(sellCountAdapter, data, index, view));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, so the RecyclerView adds the row itself; the
        // Activity cast is the precondition noted on the context field.
        InfoPanelBinding inflate = DataBindingUtil.inflate(((Activity) context).getLayoutInflater(),
                R.layout.item_mytrade_sell_count, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Stateless and made of static methods; the private constructor leaves INSTANCE as the only
     * instance. Each method sets the look of one TextView from a status string.
     */
    public static final class SellStatusBinder {
        public static final SellStatusBinder INSTANCE = new SellStatusBinder();

        private SellStatusBinder() {
        }

        /**
         * A Java switch on a null String throws NullPointerException. buyer_pay and sale share the
         * same label and orange color, and coin_giving and sell_out share another label in blue.
         * The default case clears the text but keeps whatever color the view had before.
         */
        public static final void applyStatusLabel(TextView textView, String status) {
            switch (status) {
                case "unavailable":
                case "auto_unavailable":
                case "customer_unavailable":
                    // 下架状态：灰色「已下架」
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_unavailable));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    break;
                case "buyer_pay":
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_sale));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.orange));
                    break;
                case "coin_giving":
                    // 已出售：顶部状态蓝色「已出售」
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_sell_out));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                    break;
                case "pause":
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_pause));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.orange));
                    break;
                case "not_pass":
                    // 未通过：顶部状态灰色「未通过」
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_not_pass));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    break;
                case "sale":
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_sale));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.orange));
                    break;
                case "review":
                    // 审核中：顶部状态浅红「审核中」
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_review));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorLightRed));
                    break;
                case "submit":
                    // 已提交：顶部状态浅红「已提交」
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_submit));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorLightRed));
                    break;
                case "sell_out":
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_sell_out));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                    break;
                default:
                    textView.setText("");
                    break;
            }
        }

        /**
         * Uses null-safe comparison, so a null or unknown status just hides the view. Both visible
         * branches set text, color, background and visibility together, so a reused view never
         * mixes the two looks.
         */
        public static final void applyPauseResumeLabel(TextView textView, String status) {
            if (Intrinsics.areEqual(status, "sale")) {
                textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_btn_pause));
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_gray_style));
                textView.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(status, "pause")) {
                textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_btn_resume));
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.orange));
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_orange_style));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Visible with the modify-price text for review, submit, sale and pause, and GONE
         * otherwise. The text is set only on the visible path, and a null status throws as in
         * applyStatusLabel.
         */
        public static final void applyModifyPriceVisibility(TextView textView, String status) {
            switch (status) {
                case "review":
                case "submit":
                case "sale":
                case "pause":
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_btn_modify_price));
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Every visible branch sets visibility, text, color and background together, so a reused
         * view keeps nothing from its last status; the GONE path changes only visibility. A null
         * status throws NullPointerException from the switch.
         */
        public static final void applyActionLabel(TextView textView, String status) {
            switch (status) {
                case "sale":
                case "pause":
                    // 出售中 / 已暂停：蓝边框按钮
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_btn_unavailable));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                    textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_blue_nomal_style));
                    break;
                case "unavailable":
                case "auto_unavailable":
                case "customer_unavailable":
                    // 下架状态：灰色「删除」按钮
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_btn_delete));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_gray_style));
                    break;
                case "not_pass":
                    // 审核不通过：灰色「查看原因」按钮
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_btn_reason));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_gray_style));
                    break;
                case "buyer_pay":
                    // 买家付款中：文字标签，透明背景
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_paying));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff915b));
                    // buyer_pay and coin_giving are shown as plain text labels: the background is
                    // cleared to a transparent color resource instead of one of the border
                    // drawables used by the button states.
                    textView.setBackgroundResource(R.color.transparent);
                    break;
                case "coin_giving":
                    // 交易成功：文字标签，透明背景
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_trade_success));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff915b));
                    textView.setBackgroundResource(R.color.transparent);
                    break;
                case "submit":
                    // 已提交：蓝色「取消审核」按钮
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(CommonExtensionsKt.getAppString(R.string.fragment_sell_out_label_cancel_review));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                    textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_blue_nomal_style));
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Holds the inflated binding so each bind reaches its views and data without looking them up
     * again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private InfoPanelBinding binding;

        public ViewHolder(InfoPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final InfoPanelBinding getBinding() {
            return this.binding;
        }
    }
}
