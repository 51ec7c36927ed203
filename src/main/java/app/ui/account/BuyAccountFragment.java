/*
 * Gets its BuyAccountViewModel scoped to this fragment and seeds the game filter from the
 * arguments. Once the view exists, it listens on RxBus for the switch action. A usable event
 * replaces the game id and reloads the list. The subscription is handed to disposeOnDestroy
 * together with this fragment.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.SellingAccountEntity;
import bus.RxBus;
import kotlin.Pair;
import rxbus.RxBusEvent;

/**
 * The list of accounts for sale: the buy tab of the account-trade home (all games) and the trade
 * tab of a game's page ("game_id" argument). A tap opens the account's goods detail. The "more
 * accounts" link of a goods detail, and the trade deep link, post ACTION_SWITCH_TO_BUY_ACCOUNT_LIST
 * with (game id, game name): the list then shows that game's accounts.
 */
public final class BuyAccountFragment extends BaseListFragment<SellingAccountEntity, SellingAccountEntity> {
    private BuyAccountViewModel viewModel;

    @Override
    public BaseListViewModel<SellingAccountEntity, SellingAccountEntity> createViewModel() {
        viewModel = new ViewModelProvider(this).get(BuyAccountViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "game_id" sets a null game id.
            viewModel.setGameId(arguments.getString("game_id"));
        }
        return viewModel;
    }

    @Override
    public FooterAdapter<SellingAccountEntity> createListAdapter() {
        return new BuyAccountAdapter(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxJavaExtensionsKt.disposeOnDestroy(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST, RxBusEvent.class).subscribe(event -> {
            // Only a Pair payload is read, and only its first element; the game name in the second
            // is not used here.
            if (event.getData() instanceof Pair) {
                Object gameId = ((Pair<?, ?>) event.getData()).getFirst();
                // Non-string or blank ids are ignored and the current filter stays; e.g. " "
                // leaves the list as it is, while "123" switches it and reloads.
                if (gameId instanceof String && !((String) gameId).trim().isEmpty()) {
                    viewModel.setGameId((String) gameId);
                    refreshList();
                }
            }
        }), this);
    }
}
