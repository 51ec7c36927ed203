/*
 * Keeps the sale-price dialog's tip line in step with the price field. After each edit it parses
 * the text and shows either the price-limit message or the tip PriceEditDialog builds for that
 * price.
 */
package app.sellout;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import kotlin.text.StringsKt;

import app.util2.CommonExtensionsKt;

public final class PriceTextWatcher implements TextWatcher {
    final PriceEditDialog priceEditDialog;
    public PriceTextWatcher(PriceEditDialog priceEditDialog) {
        this.priceEditDialog = priceEditDialog;
    }

    /**
     * Empty text, text that is not an int (read as 0) and any value of 5 or less all show the
     * price-limit tip. Values of 6 and up go to the dialog's buildTip; for example, "12" shows the
     * guess text for 700.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String inputString = "";
        if (editable != null) {
            inputString = editable.toString();
        }

        int price = 0;
        if (!inputString.isEmpty()) {
            price = StringsKt.toIntOrNull(inputString) != null ? StringsKt.toIntOrNull(inputString) : 0;
            if (price <= 5) {
                // tipsView is null until the dialog's layout is bound, so each branch skips the
                // update until then.
                TextView textView = PriceEditDialog.getTipsView(this.priceEditDialog);
                if (textView != null) {
                    textView.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_change_my_trade_sellout_tips_price_limit));
                }
            } else {
                TextView textView2 = PriceEditDialog.getTipsView(this.priceEditDialog);
                if (textView2 != null) {
                    textView2.setText(PriceEditDialog.tipFor(this.priceEditDialog, price));
                }
            }
        } else {
            TextView textView3 = PriceEditDialog.getTipsView(this.priceEditDialog);
            if (textView3 != null) {
                textView3.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_change_my_trade_sellout_tips_price_limit));
            }
        }
    }

    /**
     * Only the final text matters here, so the other two callbacks are left empty.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
