/*
 * Supplies the factory that LazyKt.lazy calls in each ChangeGameSubAccountsViewHolder. invoke
 * builds a new SubAccountAdapter as an inner instance of the stored outer adapter, so the nested
 * list can reach that adapter's listener.
 */
package app.changegame;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SubAccountAdapterProvider extends Lambda<ChangeGameSubAccountAdapter.SubAccountAdapter> implements Function0<ChangeGameSubAccountAdapter.SubAccountAdapter> {

    final ChangeGameSubAccountAdapter adapter;

        SubAccountAdapterProvider(ChangeGameSubAccountAdapter adapter) {
            super(0);
            this.adapter = adapter;
        }

        @NotNull
        @Override
        public final ChangeGameSubAccountAdapter.SubAccountAdapter invoke() {
            return adapter.new SubAccountAdapter();
        }
}
