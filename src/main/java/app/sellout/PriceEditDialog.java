/*
 * Shows a dialog for editing a listing's sale price and passes a checked new price to a listener
 * the caller supplies. Callers chain setDescription, setPrice and setOnChangePrice, then call
 * show. The dialog's views exist only after its layout is created, so each setter stores its value
 * and updates a view only if one is already bound. The bind step then replays the stored
 * description and price. A text watcher refreshes the tip line as the user types, using the same
 * buildTip rule as setPrice, and the confirm button checks the entry before calling the listener.
 */
package app.sellout;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import functions.ListenerConsumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import app.dialog.CommonDialog;

import app.binding.DialogCommonBinding;

import kotlin.text.StringsKt;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.Unit;

public final class PriceEditDialog {

    /**
     * Runs when the custom layout's views are created. Lambda arity one matches its single binding
     * argument.
     */
    class BindDialogListener extends Lambda implements ListenerConsumer {
        BindDialogListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            bindDialog((DialogCommonBinding)o);
            return Unit.INSTANCE;
        }

        public final void bindDialog(DialogCommonBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            descriptionView = (TextView) binding.getRoot().findViewById(R.id.tv_description);
            priceInput = (EditText) binding.getRoot().findViewById(R.id.et_price);
            tipsView = (TextView) binding.getRoot().findViewById(R.id.tv_tips);
            EditText editText = priceInput;
            if (editText != null) {
                // Allows four characters at most, so a valid entry is at most 9999 and parsing
                // cannot overflow int.
                editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(4)});
            }
            TextView textView = priceInput;
            if (textView != null) {
                textView.addTextChangedListener(new PriceTextWatcher(PriceEditDialog.this));
            }
            // Replays values set before the views existed. Without this, a description or price
            // set before show would never appear.
            Spanned spanned = description;
            if (spanned != null) {
                setDescription(spanned);
            }
            setPrice(price);
        }
    }

    final class ConfirmPriceListener extends Lambda implements ListenerConsumer {
        ConfirmPriceListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            confirm((CommonDialog)o);
            return Unit.INSTANCE;
        }

        /**
         * Checks in order: empty entry, value below 6, value unchanged from the current price.
         * Only an entry that passes all three reaches onChangePrice. Text that does not parse as
         * an int counts as 0, so it gets the below-6 message rather than the empty one. With a
         * current price of 20: "" shows the please-input toast, "5" the limit toast, "20" the
         * not-changed toast, and "25" hands 25 to the listener.
         */
        public final void confirm(CommonDialog it) {
            String priceString;
            Intrinsics.checkNotNullParameter(it, "it");
            EditText editText = priceInput;
            Editable text;
            if (editText == null || (text = editText.getText()) == null || (priceString = text.toString()) == null) {
                priceString = "";
            }
            boolean isEmpty = priceString.isEmpty();
            int priceInt;
            priceInt = (StringsKt.toIntOrNull(priceString) != null)
                    ? StringsKt.toIntOrNull(priceString)
                    : 0;
            if (isEmpty) {
                ToastUtils.show(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_change_my_trade_sellout_toast_please_input_price));
            } else if (priceInt < 6) {
                ToastUtils.show(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_change_my_trade_sellout_toast_price_limit));
            } else if (priceInt == price) {
                ToastUtils.show(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_change_my_trade_sellout_toast_price_not_change));
            } else {
                ListenerConsumer listener = onChangePrice;
                if (listener != null) {
                    // With no listener set, a valid entry has no effect.
                    listener.invoke(priceInt);
                }
            }
        }
    }

    /**
     * Builder for the underlying dialog. It is configured once in the constructor and reused by
     * show and dismiss.
     */
    private final CommonDialog dialogBuilder = new CommonDialog();
    private Spanned description;
    private TextView descriptionView;
    private EditText priceInput;
    /**
     * Current price. confirm rejects an entry equal to it, and a value of 0 or less shows as an
     * empty field.
     */
    private int price;
    private TextView tipsView;

    private ListenerConsumer<? super Integer, Unit> onChangePrice;

    /**
     * These static bridges let PriceTextWatcher reach the private tip builder and the tips view.
     */
    static String tipFor(PriceEditDialog dialog, int price) {
        return dialog.buildTip(price);
    }

    static TextView getTipsView(PriceEditDialog dialog) {
        return dialog.tipsView;
    }

    /**
     * Uses three bands. From 6 to 99 the guess-price text gets (price − 5) × 100; from 100 up it
     * gets price × 95; below 6 the lowest-price text is shown. For example, 10 gives 500, 99 gives
     * 9400 and 100 gives 9500.
     */
    private String buildTip(int price) {
        String buildTip;
        if (6 <= price && price < 100) {
            int offset = price - 5;
            buildTip = CommonExtensionsKt.getFormattedString(App.Companion, R.string.fragment_sell_account_label_guess_price, Integer.valueOf(offset * 100));
        } else {
            buildTip = price >= 100
                    ? CommonExtensionsKt.getFormattedString(App.Companion, R.string.fragment_sell_account_label_guess_price,
                    Integer.valueOf(price * 95))
                    : CommonExtensionsKt.getString2(App.Companion, R.string.fragment_sell_account_label_lowest_price);
        }
        return buildTip;
    }

    public PriceEditDialog() {
        // The negative button keeps its default click listener
        CommonDialog.setNegativeButton$default(dialogBuilder.setTitle(R.string.dialog_change_my_trade_sellout_title)
                .setCustomLayout(R.layout.dialog_change_my_trade_sellout)
                .setOnViewCreatedListener(new BindDialogListener()),
                R.string.dialog_edit_personal_info_cancel, null, 2, null)
                .setPositiveButton(R.string.confirm_to_modify, new ConfirmPriceListener());
    }

    public final void dismiss() {
        dialogBuilder.dismissDialog();
    }

    /**
     * Builds a new dialog from the configured builder on each call, with setCancelable(false,
     * false). It shows the dialog only if creation returned one.
     */
    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog = dialogBuilder.setCancelable(false, false).createDialog(context);
        if (dialog != null) {
            dialog.show();
        }
    }

    public final PriceEditDialog setDescription(Spanned description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;

        TextView textView = this.descriptionView;
        if (textView != null) {
            textView.setText(description);
        }
        return this;
    }

    public final PriceEditDialog setOnChangePrice(ListenerConsumer<? super Integer, Unit> onChangePrice) {
        Intrinsics.checkNotNullParameter(onChangePrice, "onChangePrice");
        this.onChangePrice = onChangePrice;
        return this;
    }

    /**
     * A price of 0 or less leaves the field empty, but the tips view still gets buildTip's
     * lowest-price text.
     */
    public final PriceEditDialog setPrice(int price) {
        this.price = price;
        EditText editText = priceInput;
        if (editText != null) {
            editText.setText(price <= 0 ? "" : String.valueOf(price));
        }
        TextView textView = tipsView;
        if (textView != null) {
            textView.setText(buildTip(price));
        }
        return this;
    }
}
