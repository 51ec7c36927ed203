/*
 * Detail screen for one change-game record passed in its arguments. The header binds the game and
 * a sentence with the total welfare value highlighted; tapping the header opens the game's detail
 * page. Below the header, an ExchangeListViewModel keyed by the game id feeds a
 * DorsaniaExchangeAdapter. The adapter's exchange action calls back into onExchangeAction, which
 * shows a success dialog whose callback launches the game. A missing record, game or id makes each
 * step skip its work rather than fail.
 */
package com.gh.zqzs.view.game.changeGame.record.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import dorsania.exchange.ExchangeSuccessDialog;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import exchange.ExchangeListViewModel;
import exchange.DorsaniaExchangeAdapter;

import app.binding.ChangeGameRecordDetailBinding;

import exchange2.ChangeGameRecord2;

import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;

import app.base2.BaseListFragment;
import app.base2.FooterAdapter;

@Route(container = "toolbar_container", needLogin = true, path = "intent_change_game_record_detail")
public final class ChangeGameRecordDetailFragment extends BaseListFragment<ChangeGameRecord2, ChangeGameRecord2> implements DorsaniaExchangeAdapter.ExchangeListener {
    /**
     * Assigned in createLayoutView and read in onViewCreated, which the base fragment calls after
     * the layout has been created.
     */
    private ChangeGameRecordDetailBinding binding;

    /**
     * Read from the arguments once and cached. It is null when there are no arguments or no
     * parcelable under the key.
     */
    private final Lazy<ChangeGameRecord> record = LazyKt.lazy(new RecordArgumentProvider());

    final class RecordArgumentProvider extends Lambda<ChangeGameRecord> implements Function0<ChangeGameRecord> {

        RecordArgumentProvider() {
            super(0);
        }

        @Override
        public final ChangeGameRecord invoke() {
            Bundle it = getArguments();
            // getParcelable returns null for an absent key. The cast expects the list screen to
            // have stored a ChangeGameRecord under "change_game_record".
            return it != null ? (ChangeGameRecord) it.getParcelable("change_game_record") : null;
        }
    }

    private final ChangeGameRecord getRecord() {
        return this.record.getValue();
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        ChangeGameRecordDetailBinding v = ChangeGameRecordDetailBinding.inflate(getLayoutInflater());
        this.binding = v;
        return v.getRoot();
    }

    @Override
    public FooterAdapter<ChangeGameRecord2> createListAdapter() {
        // Passes this fragment as the adapter's ExchangeListener, so exchange actions on list rows
        // arrive in onExchangeAction.
        return new DorsaniaExchangeAdapter(this);
    }

    /**
     * Does nothing when the fragment has no context or the record has no game. Otherwise it shows
     * ExchangeSuccessDialog with the detail label, the game, the code and the reward text. A
     * GameDetailCallback runs when the dialog invokes its action.
     */
    @Override
    public void onExchangeAction(String dorsaniaCode, String rewardContent) {
        Intrinsics.checkNotNullParameter(dorsaniaCode, "dorsaniaCode");
        Intrinsics.checkNotNullParameter(rewardContent, "rewardContent");
        Context context = getContext();
        if (context != null) {
            ChangeGameRecord changeGameRecord = getRecord();
            GameInfo tmpGame = changeGameRecord != null ? changeGameRecord.getGame() : null;
            if (tmpGame != null) {
                String string = getString(R.string.fragment_exchange_change_game_dorsania_label_dorsania_detail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fragm…dorsania_label_dorsania_detail)");
                new ExchangeSuccessDialog(string, tmpGame, dorsaniaCode, rewardContent, new GameDetailCallback(tmpGame, context, this)).show(context);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_change_game_record_detail_title);
        ChangeGameRecordDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        ChangeGameRecord changeGameRecord = getRecord();
        GameInfo tmpGame = changeGameRecord != null ? changeGameRecord.getGame() : null;
        // Without a game, the game info, the description and the click listener are all left
        // unbound, so the header keeps its inflated state.
        if (tmpGame != null) {
            binding2.setGameInfo(tmpGame);
            ChangeGameRecordDetailBinding binding3 = this.binding;
            ChangeGameRecordDetailBinding dataBinding = null;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            TextView textView = binding3.tvDesc;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDesc");
            SpannableBuilder v0 = SpannableBuilder.appendRes(SpannableBuilder.Companion.create(), R.string.fragment_change_game_record_detail_label_total_pay_amount_1, null, null, 6, null);
            ChangeGameRecord changeGameRecord2 = getRecord();
            // The total is shown as its decimal string, so 350 becomes "350". The "" fallback is
            // used only when no record was read.
            String totalValue = String.valueOf(changeGameRecord2 != null ? (Object) Integer.valueOf(changeGameRecord2.getTotalWelfareValue()) : "");
            // The sentence is built as the first label resource, then the total in color_ff4455 at
            // a 16dp text size, then the second label resource.
            SpannableBuilder v3 = SpannableBuilder.appendText(v0, totalValue, new HtmlTextStyle(Integer.valueOf(CommonExtensionsKt.getColorCompat(R.color.color_ff4455)), false, false, false, true, null, Integer.valueOf(DensityUtils.dpToPx(16.0f)), 46, null), null, 4, null);

            TextBinder.setText(textView, SpannableBuilder.appendRes(v3, R.string.fragment_change_game_record_detail_label_total_pay_amount_2, null, null, 6, null));
            ChangeGameRecordDetailBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dataBinding = binding4;
            }
            // The listener reads the record again on each tap and opens the game detail only when
            // the game and its id are non-null.
            dataBinding.rootView.setOnClickListener((v1) -> {
                ChangeGameRecord changeGameRecord3 = getRecord();
                GameInfo tmpGame3 = changeGameRecord3 != null ? changeGameRecord3.getGame() : null;
                if (tmpGame3 != null) {
                    String id = tmpGame3.getId();
                    if (id != null) {
                        AppIntents.openGameDetail(getContext(), id, getPageTrack());
                    }
                }
            });
        }
    }

    @Override
    public ExchangeListViewModel createViewModel() {
        // The view model's keyword is set to the game id, or to "" when the record, game or id is
        // missing. It is set before the view model is handed back to the base list fragment.
        ViewModel viewModel = new ViewModelProvider(this).get(ExchangeListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "if (factory == null) {\n …ry).get(VM::class.java)\n}");
        ExchangeListViewModel exchangeViewModel = (ExchangeListViewModel) viewModel;
        ChangeGameRecord changeGameRecord = getRecord();
        GameInfo tmpGame = changeGameRecord != null ? changeGameRecord.getGame() : null;
        String tmpValue = "";
        if (tmpGame != null) {
            String id = tmpGame.getId();
            if (id != null) {
                tmpValue = id;
            }
        }
        exchangeViewModel.setKeyword(tmpValue);
        return exchangeViewModel;
    }
}
