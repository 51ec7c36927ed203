/*
 * Lists change-game exchange records. The base list fragment gets its RecordViewModel and
 * RecordAdapter from createViewModel and createListAdapter, and both are kept in fields. A detail
 * click from the adapter opens an ExchangeSuccessDialog for that record, whose action, a
 * DorsaniaDetailAction, launches the game with this page's track. Positions posted to the view
 * model's page LiveData refresh the view and the row at that position.
 */
package outlay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.FooterAdapter;
import app.util2.ViewUtils;

import functions.RetryAction;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import exchange2.ChangeGameRecord2;

import dorsania.exchange.ExchangeSuccessDialog;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecordFragment extends BaseListFragment<ChangeGameRecord2, ChangeGameRecord2> implements RecordAdapter.ItemClickListener{
    private RecordViewModel viewModel;
    private RecordAdapter adapter;
    /**
     * Created on the first getPageTrack call, so the string resource is read then and not while
     * the fragment is being constructed.
     */
    private final Lazy pageTrackLazy = LazyKt.lazy(new RetryAction<PageTrack>() {
        @Override
        public final PageTrack invoke() {
            return new PageTrack(RecordFragment.this.getString(R.string.fragment_change_game_value_list_page_track));
        }
    });

    /**
     * Calls ViewUtils.update on the fragment, then redraws only the row at the posted position; a
     * null position fails the not-null check, and an unset adapter throws the
     * uninitialized-property exception.
     */
    private final static void onPositionChanged(RecordFragment recordFragment, Integer n) {
        Intrinsics.checkNotNullParameter(recordFragment, "this$0");
        ViewUtils.update(recordFragment);
        RecordAdapter adapter0 = recordFragment.adapter;
        if (adapter0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter0 = null;
        }
        Intrinsics.checkNotNullExpressionValue(n, "position");
        adapter0.notifyItemChanged(n);
    }

    public PageTrack getPageTrack() {
        return (PageTrack)this.pageTrackLazy.getValue();
    }

    @Override
    public FooterAdapter<ChangeGameRecord2> createListAdapter() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The adapter is kept so onPositionChanged can notify single rows; this fragment is its
        // click listener.
        this.adapter = new RecordAdapter(context, this);
        return this.adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // viewModel must already have been set by createViewModel; if not, the
        // uninitialized-property exception is thrown here.
        RecordViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }

        MutableLiveData<Integer> mPageLiveData = viewModel.getPageLiveData();

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers once more without a duplicate.
        mPageLiveData.observe(this.getViewLifecycleOwner(), n -> onPositionChanged(this, n));
    }

    @Override
    public void onItemClick(final ChangeGameRecord2 changeGameRecord2, final int n) {
        Intrinsics.checkNotNullParameter(changeGameRecord2, "data");
        // Returns without a dialog when the fragment has no context, or when the record has no
        // game or no code.
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        GameInfo game = changeGameRecord2.getGame();
        if (game == null) {
            return;
        }
        String dorsaniaCode = changeGameRecord2.getDorsaniaCode();
        if (dorsaniaCode == null) {
            return;
        }
        String title = this.getString(R.string.fragment_exchange_change_game_dorsania_label_dorsania_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragm\u2026libao_label_dorsania_detail)");
        String subTitle = changeGameRecord2.getSubTitle();
        RetryAction clickListener = new DorsaniaDetailAction(game, context, this);
        new ExchangeSuccessDialog(title, game, dorsaniaCode, subTitle, clickListener).show(context);
    }

    @Override
    public RecordViewModel createViewModel() {
        // Uses the default provider factory, scoped to this fragment.
        ViewModel viewModelBase = new ViewModelProvider(this).get(RecordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelBase, "if (factory == null) {\n \u2026ry).get(VM::class.java)\n}");
        RecordViewModel result = (RecordViewModel) viewModelBase;
        viewModel = result;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            result = null;
        }
        return result;
    }

    // Gives DorsaniaDetailAction access to the private page track.
    public static final PageTrack pageTrackOf(RecordFragment recordFragment) {
        return recordFragment.getPageTrack();
    }
}
