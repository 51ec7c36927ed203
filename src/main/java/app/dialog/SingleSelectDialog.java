/*
 * Builds a dialog that lists string items, lets the user pick one, and passes the picked index to
 * a positive-button action. Callers chain setTitle, setItemResIds and setPositiveButton, usually
 * on an instance from Companion.create, and then call show. show inflates a custom layout and,
 * once its views exist, attaches an ItemAdapter to the list. The adapter and PositiveClickHandler
 * share the items and selectedIndex through the static accessors at the end: the adapter writes
 * the index on a row tap and the handler reads it on confirm. Items should be set before show so
 * the list has rows to display.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogCommonBinding;
import util.ResourceUtils;

import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.recyclerview.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleSelectDialog {
    public static final SingleSelectDialogFactory Companion = new SingleSelectDialogFactory(null);
    /**
     * This is the wrapped dialog that every setter configures and that show finally builds.
     */
    private final CommonDialog dialog = new CommonDialog();
    /**
     * The list stays empty until setItemResIds replaces it.
     */
    private List<String> items = CollectionsKt.emptyList();
    /**
     * -1 means nothing is picked. The adapter checks no row until a tap sets the index.
     */
    private int selectedIndex = -1;

    public final SingleSelectDialog setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        dialog.setTitle(title);
        return this;
    }

    public static final class SingleSelectDialogFactory {
        private SingleSelectDialogFactory() {}

        /**
         * This simply delegates to createWithTitle.
         */
        public final SingleSelectDialog create(int titleRes) {
            return createWithTitle(titleRes);
        }

        public final SingleSelectDialog createWithTitle(int titleRes) {
            // The title is resolved through App.Companion, not through a caller-supplied Context.
            return new SingleSelectDialog().setTitle(ResourceUtils.getString2(App.Companion, titleRes));
        }

        public SingleSelectDialogFactory(DefaultConstructorMarker tag) {
            this();
        }
    }

    public final SingleSelectDialog setItemResIds(int... itemResIds) {
        Intrinsics.checkNotNullParameter(itemResIds, "itemResIds");
        // Strings are resolved once, in argument order, so item i and selectedIndex i both refer
        // to itemResIds[i]. An empty array leaves an empty list.
        List<String> list = new ArrayList<String>(itemResIds.length);
        for (final int resId : itemResIds) {
            list.add(ResourceUtils.getString2(App.Companion, resId));
        }
        items = list;
        return this;
    }

    // Default-argument variant: each set bit in mask selects the default for that argument
    public static SingleSelectDialog setPositiveButtonDefaults(SingleSelectDialog singleSelectDialog, int textRes, Function2 action, int mask, Object unused) {
        // For example, mask 2 keeps the caller's textRes but swaps the action for DismissOnClick,
        // so confirming only closes the dialog.
        if ((mask & 1) != 0) {
            textRes = com.beieryouxi.zqyxh.mcff4.R.string.dialog_common_ng_btn_positive;
        }
        if ((mask & 2) != 0) {
            action = DismissOnClick.INSTANCE;
        }
        return singleSelectDialog.setPositiveButton(textRes, action);
    }

    public final SingleSelectDialog setPositiveButton(int textRes, Function2<? super CommonDialog, ? super Integer, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "onPositive");
        // The action is wrapped in a PositiveClickHandler tied to this instance, so the index it
        // passes is read when the button is clicked.
        dialog.setPositiveButton(ResourceUtils.getString2(App.Companion, textRes), new PositiveClickHandler(action, this));
        return this;
    }

    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Runs as the view-created listener and fills the layout's list once the dialog's views
        // exist.
        final class ItemListSetup extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                setupList((DialogCommonBinding) object);
                return Unit.INSTANCE;
            }

            public final void setupList(DialogCommonBinding it) {
                Intrinsics.checkNotNullParameter(it, "it");
                RecyclerView rvSelect = (RecyclerView)dialog.findViewById2(com.beieryouxi.zqyxh.mcff4.R.id.rv_common_select);
                // If the layout has no such list view, the dialog still shows, but without rows.
                if (rvSelect == null) {
                    return;
                }
                ItemAdapter adapter = new ItemAdapter(SingleSelectDialog.this, context);
                rvSelect.setLayoutManager(new FullyLinearLayoutManager(context, null, 0, 0));
                rvSelect.setAdapter(adapter);
            }

            ItemListSetup() {
                super(1);
            }
        }
        // All configuration is chained before createDialog builds the platform Dialog. A null
        // result means nothing is shown.
        Dialog androidDialog = dialog.setCustomLayout(com.beieryouxi.zqyxh.mcff4.R.layout.dialog_common_select_single)
                .setOnViewCreatedListener(new ItemListSetup())
                .setCancelable(false, false).createDialog(context);
        if (androidDialog != null) {
            androidDialog.show();
        }
    }

    /**
     * These static accessors let ItemAdapter and PositiveClickHandler reach this class's private
     * state.
     */
    public static final CommonDialog getDialog(SingleSelectDialog singleSelectDialog) {
        return singleSelectDialog.dialog;
    }

    public static final List getItems(SingleSelectDialog singleSelectDialog) {
        return singleSelectDialog.items;
    }

    public static final int getSelectedIndex(SingleSelectDialog singleSelectDialog) {
        return singleSelectDialog.selectedIndex;
    }

    public static final void setSelectedIndex(SingleSelectDialog singleSelectDialog, int index) {
        singleSelectDialog.selectedIndex = index;
    }
}
