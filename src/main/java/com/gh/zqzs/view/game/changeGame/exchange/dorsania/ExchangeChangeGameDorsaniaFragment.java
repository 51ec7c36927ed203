/*
 * Shows the Dorsania entries that can be exchanged for one game, read from the "game_info"
 * argument. createViewModel stores the DorsaniaViewModel and gives it that game. onViewCreated
 * then dereferences the stored view model, so it relies on createViewModel having run first.
 * Adapter callbacks drive the flow. onExchange asks for confirmation and calls exchangeDorsania. A
 * success arrives through dorsaniaEvent, which shows the code dialog, marks the entry Finish,
 * reloads the list and refetches the user. The limit event offers a route to point exchange, and
 * userInfo updates the balance label.
 */
package com.gh.zqzs.view.game.changeGame.exchange.dorsania;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.FooterAdapter;
import app.binding.ChangeGameRecordBinding;
import app.dialog.ConfirmDialog;
import app.util2.AppIntents;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import dorsania.exchange.ExchangeSuccessDialog;
import dorsania.exchange.Dorsania;
import dorsania.exchange.DorsaniaAdapter;
import dorsania.exchange.DorsaniaStatus;
import dorsania.exchange.DorsaniaViewModel;

import user.UserManager;

@Route(
        path = "intent_exchange_change_game_dorsania",
        container = "toolbar_container",
        needLogin = true)
public final class ExchangeChangeGameDorsaniaFragment extends BaseListFragment<Dorsania, Dorsania> implements DorsaniaAdapter.ActionListener {

    /**
     * Set only in createViewModel and null before that runs.
     */
    private DorsaniaViewModel viewModel;

    /**
     * Assigned in createLayoutView. onViewCreated and the userInfo observer read it afterwards.
     */
    private ChangeGameRecordBinding binding;

    /**
     * Resolves to null when there are no arguments or no "game_info" parcelable.
     */
    private final Lazy gameInfo$delegate;

    public ExchangeChangeGameDorsaniaFragment() {
        // The game comes in through the fragment arguments and is read on first use.
        gameInfo$delegate = LazyKt.lazy(() -> {
            Bundle arguments = getArguments();
            return arguments != null ? (GameInfo) arguments.getParcelable("game_info") : null;
        });
    }

    @Override
    public DorsaniaViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this).get(DorsaniaViewModel.class);
        DorsaniaViewModel viewModel1 = (DorsaniaViewModel) viewModel;
        this.viewModel = viewModel1;
        // The view model gets the same GameInfo the header displays, so both use the same game.
        viewModel1.setGameInfo(getGameInfo());
        return viewModel1;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        ChangeGameRecordBinding changeGameRecordBinding = ChangeGameRecordBinding.inflate(getLayoutInflater());
        this.binding = changeGameRecordBinding;
        return changeGameRecordBinding.getRoot();
    }

    @Override
    public FooterAdapter<Dorsania> createListAdapter() {
        return new DorsaniaAdapter(this);
    }

    private final GameInfo getGameInfo() {
        return (GameInfo) gameInfo$delegate.getValue();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_exchange_change_game_dorsania_title);
        // With no game, only the title is set: no header binding, click handlers or event
        // observers are registered.
        if (getGameInfo() == null) return;

        binding.setGameInfo(getGameInfo());

        // The initial balance comes from UserManager's current user, and the userInfo observer
        // below refreshes it.
        binding.tvUserPoint.setText(String.valueOf(UserManager.INSTANCE.getUser().getChangeGamePoint()));

        binding.tvExchangePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppIntents.openPointExchange(getContext());
            }
        });

        binding.layoutGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                GameInfo gameInfo = getGameInfo();
                if (gameInfo != null) {
                    String id = gameInfo.getId();
                    // A game without an id makes this tap do nothing.
                    if (id != null) {
                        AppIntents.openGameDetail(getContext(), id, getPageTrack());
                    }
                }
            }
        });

        // Runs after a successful exchange. The entry is set to Finish in place and
        // notifyDataSetChanged redraws its row at once. Then tapRefresh reloads the list from the
        // view model, and loadUserInfo fetches the new point balance.
        viewModel.getDorsaniaEvent().observe(getViewLifecycleOwner(), dorsania -> {
            String string = getString(R.string.fragment_exchange_change_game_dorsania_label_exchange_success);
            showDorsaniaDetail(string, dorsania);
            dorsania.setStatus(DorsaniaStatus.Finish);

            getListAdapter().notifyDataSetChanged();
            viewModel.tapRefresh();
            viewModel.loadUserInfo();
        });
        viewModel.getLimitEvent().observe(getViewLifecycleOwner(), it -> {
            Context context = getContext();
            // Without an attached context no dialog can be shown, so the event is dropped.
            if (context == null) return;
            new ConfirmDialog.Builder().setTitle(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_title)).setMessage(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_message)).setConfirmButton(getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_btn_exchange), () -> {
                AppIntents.openPointExchange(context);
                return Unit.INSTANCE;
            }).show(context);
        });
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), userInfo -> {
            // The emitted value is ignored; the label is reread from UserManager after the reload.
            binding.tvUserPoint.setText(String.valueOf(UserManager.INSTANCE.getUser().getChangeGamePoint()));
        });
    }

    /**
     * Shared by both paths, which differ only in title: the success label after an exchange, or
     * the detail label on tap. An entry without a code, a missing game, or a detached fragment
     * shows nothing.
     */
    private final void showDorsaniaDetail(String title, Dorsania dorsania) {
        Context context = getContext();
        if (context == null) return;
        GameInfo it = getGameInfo();
        if (it == null) return;
        String code2 = dorsania.getCode();
        if (code2 == null) return;
        // DownloadAction2 becomes the dialog's action, launching this game with the fragment's
        // page track.
        new ExchangeSuccessDialog(title, it, code2, dorsania.getContent(), new DownloadAction2(it, context, this)).show(context);
    }

    @Override
    public void onExchange(final Dorsania dorsania) {
        Context context = getContext();
        if (context == null) return;
        // The message is formatted with the entry's point cost. The exchange request is sent only
        // when the confirm button is pressed.
        new ConfirmDialog.Builder().setTitle(getString(R.string.fragment_exchange_change_game_dorsania_dialog_exchange_confirm_title)).setMessage(getString(R.string.fragment_exchange_change_game_dorsania_dialog_exchange_confirm_message, dorsania.getChangeGamePoint())).setConfirmButton(getString(R.string.fragment_exchange_change_game_dorsania_dialog_exchange_confirm_btn_exchange), () -> {
            viewModel.exchangeDorsania(dorsania);
            return Unit.INSTANCE;
        }).show(context);
    }

    @Override
    public void onShow(Dorsania dorsania) {
        // Called by the adapter to view an entry's code again without exchanging it.
        String string = getString(R.string.fragment_exchange_change_game_dorsania_label_dorsania_detail);
        showDorsaniaDetail(string, dorsania);
    }
}
