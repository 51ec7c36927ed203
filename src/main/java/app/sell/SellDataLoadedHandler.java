/*
 * Receives the loaded copywriting list, picks the selling hint text and builds a
 * SellAccountHintDialog from it with the caller's two callbacks. onShowDialog receives the new
 * instance before showDialog runs, so the caller already holds a reference (for example, to call
 * dismissDialog) by the time the dialog is on screen.
 */
package app.sell;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.model.CopyWritings;
import app.model.ReadTipType;

final class SellDataLoadedHandler extends Lambda implements Function1 {
    final Function1<? super Function1<? super Boolean, Unit>, Unit> onClickSendCode;
    final Function1<? super Integer, Unit> onClickSubmit;
    final Function1<? super SellAccountHintDialog, Unit> onShowDialog;
    final Fragment fragment;

    public final void onSellListLoaded(List<CopyWritings> data) {
        Intrinsics.checkNotNullExpressionValue(data, "data");

        CopyWritings target = null;
        // Only the first item whose type is SELLING_READ is used; later matches are ignored.
        for (CopyWritings item : data) {
            int compareNum = item.getType() == ReadTipType.SELLING_READ ? 1 : 0;
            if (compareNum == 1) {
                target = item;
                break;
            }
        }

        String text = target != null ? target.getContent() : null;
        // An empty list, no match, null content or blank text such as "  " all fall back to "", so
        // the dialog is still shown, with an empty hint.
        String content = text != null && !StringsKt.isBlank(text) ? text : "";
        SellAccountHintDialog instance = new SellAccountHintDialog(
                content,
                this.onClickSendCode,
                this.onClickSubmit
        );
        this.onShowDialog.invoke(instance);
        instance.showDialog(this.fragment);
    }

    SellDataLoadedHandler(Function1<? super Function1<? super Boolean, Unit>, Unit> onClickSendCode,
            Function1<? super Integer, Unit> onClickSubmit,
            Function1<? super SellAccountHintDialog, Unit> onShowDialog,
            Fragment fragment) {
        super(1);
        this.onClickSendCode = onClickSendCode;
        this.onClickSubmit = onClickSubmit;
        this.onShowDialog = onShowDialog;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        onSellListLoaded((List) obj);
        return Unit.INSTANCE;
    }
}
