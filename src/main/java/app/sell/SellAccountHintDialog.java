/*
 * Builds and shows the seller hint dialog. Companion.show first fetches the "sell" copywriting
 * list, then SellDataLoadedHandler turns it into a SellAccountHintDialog and calls showDialog,
 * which configures the wrapped CommonDialog. Each showDialog call creates a fresh checkbox flag
 * and code cell. DialogViewCreatedHandler writes them from the views and ConfirmSubmitAction reads
 * them on confirm. Sending a code and submitting are passed outward through the two callbacks the
 * instance holds, which other classes reach through the static getters.
 */
package app.sell;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.dialog.CommonDialog;
import app.network2.RetrofitHelper;
import app.webview.HtmlLoader;
import app.binding.DialogCommonBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.model.CopyWritings;

/**
 * Dialog for displaying sell account hints and verification
 */
public final class SellAccountHintDialog {

    public static final Companion companion = new Companion(null);

    /** companion.show, as the sell tab calls it. */
    public static final void showDialog(Fragment fragment,
                                        Function1<? super SellAccountHintDialog, Unit> onShowDialog,
                                        Function1<? super Function1<? super Boolean, Unit>, Unit> onClickSendCode,
                                        Function1<? super Integer, Unit> onClickSubmit) {
        // Static entry point that forwards its arguments unchanged to the companion.
        companion.show(fragment, onShowDialog, onClickSendCode, onClickSubmit);
    }

    /**
     * One CommonDialog per instance: showDialog configures it and DialogViewCreatedHandler looks
     * up views through it, so both depend on the same builder.
     */
    private final CommonDialog dialogBuilder;
    /**
     * Hint text loaded into the web view; SellDataLoadedHandler passes "" when no matching
     * copywriting exists.
     */
    private final String copyWritings;
    private final Function1<? super Function1<? super Boolean, Unit>, Unit> onClickSendCode;
    private final Function1<? super Integer, Unit> onClickSubmit;

    public SellAccountHintDialog(String copyWritings,
                                  Function1<? super Function1<? super Boolean, Unit>, Unit> onClickSendCode,
                                  Function1<? super Integer, Unit> onClickSubmit) {
        Intrinsics.checkNotNullParameter(copyWritings, "copyWritings");
        Intrinsics.checkNotNullParameter(onClickSendCode, "onClickSendCode");
        Intrinsics.checkNotNullParameter(onClickSubmit, "onClickSubmit");
        this.copyWritings = copyWritings;
        this.onClickSendCode = onClickSendCode;
        this.onClickSubmit = onClickSubmit;
        this.dialogBuilder = new CommonDialog();
    }

    /**
     * These static accessors let SendCodeAction and ConfirmSubmitAction, which live outside this
     * class, reach the private callbacks.
     */
    public static final Function1 getOnClickSendCode(SellAccountHintDialog dialog) {
        return dialog.onClickSendCode;
    }

    public static final Function1 getOnClickSubmit(SellAccountHintDialog dialog) {
        return dialog.onClickSubmit;
    }

    public final void dismissDialog() {
        dialogBuilder.dismissDialog();
    }

    public final void showDialog(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Context ctx = fragment.getContext();
        // Without a context, nothing is built or shown and the builder stays unconfigured.
        if (ctx == null) return;

        Ref.BooleanRef protocolChecked = new Ref.BooleanRef();
        Ref.ObjectRef<String> codeRef = new Ref.ObjectRef<>();
        // Starting the cell at "" rather than null lets ConfirmSubmitAction's blank check run even
        // before any input event.
        codeRef.element = "";

        // The view-created listener is set before createDialog, so it is in place whenever the
        // builder reports the view as created.
        CommonDialog dialog = dialogBuilder
                .setTitle(R.string.dialog_sell_account_hint_seller_must_read)
                .setCustomLayout(R.layout.dialog_sell_account_hint)
                .setOnViewCreatedListener(new DialogViewCreatedHandler(protocolChecked, codeRef, fragment));

        Dialog createdDialog = CommonDialog.setNegativeButtonDefault(
                dialog,
                R.string.dialog_sell_account_hint_give_up_on_sale,
                null,
                2,
                null
        )
                .setPositiveButton(R.string.dialog_sell_account_hint_sure_to_sell,
                        new ConfirmSubmitAction(protocolChecked, codeRef, this))
                .setCancelable(true, true)
                .createDialog(ctx);
        // createDialog may return null, and then nothing is shown.
        if (createdDialog != null) {
            createdDialog.show();
        }
    }

    /**
     * Wires the hint text, protocol checkbox and verification input once the dialog view exists
     */
    private final class DialogViewCreatedHandler extends Lambda implements Function1 {
        final Ref.BooleanRef protocolChecked;
        final Ref.ObjectRef<String> codeRef;
        final Fragment fragment;

        DialogViewCreatedHandler(Ref.BooleanRef protocolChecked, Ref.ObjectRef<String> codeRef, Fragment fragment) {
            super(1);
            this.protocolChecked = protocolChecked;
            this.codeRef = codeRef;
            this.fragment = fragment;
        }

        /**
         * Each view is looked up by id and skipped when absent, so a layout missing one of them
         * still gets the rest of the wiring.
         */
        public final void onViewCreated(DialogCommonBinding it) {
            Intrinsics.checkNotNullParameter(it, "it");
            DWebView webView = (DWebView) dialogBuilder.findViewById(R.id.webview_desc);
            if (webView != null) {
                HtmlLoader.loadHtml(webView, copyWritings, fragment);
            }
            CheckBox checkBox = (CheckBox) dialogBuilder.findViewById(R.id.check_read_hint);
            if (checkBox != null) {
                // The flag follows the checkbox's current state, so unchecking after checking
                // makes confirm fail again.
                checkBox.setOnCheckedChangeListener(
                        (CompoundButton button, boolean isChecked) -> protocolChecked.element = isChecked);
            }
            VerifyLayout verifyLayout = (VerifyLayout) dialogBuilder.findViewById(R.id.verify_layout);
            if (verifyLayout != null) {
                // Both listeners are attached before initView, so they exist by the time the
                // verify layout is initialized.
                verifyLayout.setOnInputChanged(new InputChangeHandler(codeRef));
            }
            if (verifyLayout != null) {
                // SendCodeAction receives this instance so it can reach onClickSendCode.
                verifyLayout.setOnSendSms(new SendCodeAction(verifyLayout, SellAccountHintDialog.this));
            }
            if (verifyLayout != null) {
                verifyLayout.initView();
            }
        }

        @Override
        public Object invoke(Object obj) {
            onViewCreated((DialogCommonBinding) obj);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Data flow: the copywritings of type "sell" are requested on the io scheduler and
         * delivered on the main thread. SellDataLoadedHandler then builds and shows the dialog, so
         * the dialog appears only after the list arrives.
         */
        public final void show(Fragment fragment,
                               Function1<? super SellAccountHintDialog, Unit> onShowDialog,
                               Function1<? super Function1<? super Boolean, Unit>, Unit> onClickSendCode,
                               Function1<? super Integer, Unit> onClickSubmit) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(onShowDialog, "onShowDialog");
            Intrinsics.checkNotNullParameter(onClickSendCode, "onClickSendCode");
            Intrinsics.checkNotNullParameter(onClickSubmit, "onClickSubmit");

            Single<List<CopyWritings>> observable = RetrofitHelper.INSTANCE
                    .getAppService()
                    .getCopywritings("sell")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(observable, "RetrofitHelper.appServic…dSchedulers.mainThread())");

            Disposable disposable = RxJavaExtensionsKt.subscribeShowError(
                    RxJavaExtensionsKt.withLoadingFragment(observable, fragment),
                    new SellDataLoadedHandler(onClickSendCode, onClickSubmit, onShowDialog, fragment)
            );
            RxJavaExtensionsKt.disposeOnDestroy(disposable, fragment);
        }

        public Companion(DefaultConstructorMarker constructorDefaultsTag) {
            this();
        }
    }
}
