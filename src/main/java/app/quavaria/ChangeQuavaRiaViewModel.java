/*
 * Loads pages of game-change records and sends a redemption request for one of them. loadPage
 * fetches records with the "add" status and drops any with no exchange kind. redemption posts the
 * record id and lets RedeemCallback write the outcome into selectedPosition, which the fragment
 * observes.
 */
package app.quavaria;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;

import app.base2.BaseListViewModel;

import exchange2.ChangeGameRecord2;
import exchange2.ExchangeKind;

import kotlin.collections.MapsKt;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

public final class ChangeQuavaRiaViewModel extends BaseListViewModel {
    private MutableLiveData<Integer> selectedPosition;

    public ChangeQuavaRiaViewModel(Application application) {
        // 20 is handed to the base class, and loadPage sends getPageSize() with each request.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
        this.selectedPosition = new MutableLiveData<>();
    }

    /**
     * Keeps only records whose kind is not null and not None. A page can therefore hold fewer
     * items than were requested: 20 fetched with 3 marked None leaves 17.
     */
    private static final List filterRedeemable(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List list2 = (List) new ArrayList();
        for (Object element : list) {
            ChangeGameRecord2 record = (ChangeGameRecord2) element;
            if (record.getKind() != null && record.getKind() != ExchangeKind.None) {
                list2.add(element);
            }
        }
        return (List) list2;
    }

    public final MutableLiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }

    @Override
    public Single<List<ChangeGameRecord2>> loadPage(int page) {
        Single incomeList = RetrofitHelper.INSTANCE.getAppService().getChangeGameRecordsByStatus(page, getPageSize(), "add").map(ChangeQuavaRiaViewModel::filterRedeemable);
        Intrinsics.checkNotNullExpressionValue(incomeList, "RetrofitHelper.appServic\u2026Kind.None }\n            }");
        return incomeList;
    }

    public final void redemption(final ChangeGameRecord2 incomeOutlay, int position) {
        Intrinsics.checkNotNullParameter(incomeOutlay, "incomeOutlay");
        // The body is a map with the single key _id holding the record id.
        Disposable disposable = RetrofitHelper.INSTANCE.getAppService()
            .applyChangeGameSubUserApply(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("_id", incomeOutlay.getId()))))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new RedeemCallback(incomeOutlay, this, position));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun redemption(incomeOut\u2026     .autoDispose()\n    }");
        // The disposable is kept through addDisposable instead of being discarded.
        addDisposable(disposable);
    }
}
