/*
 * Pages change-game records for the list. loadPage requests each page from the app service with
 * the status "reduce", and drops records whose kind is missing or None before the list sees them.
 * pageLiveData carries the row positions that RecordFragment observes to refresh single rows.
 */
package outlay;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import exchange2.ChangeGameRecord2;
import exchange2.ExchangeKind;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public final class RecordViewModel extends BaseListViewModel<ChangeGameRecord2, ChangeGameRecord2> {

    /**
     * Keeps only records whose kind is non-null and not None; for example [Dorsania, None, null]
     * gives [Dorsania]. An empty input gives an empty list.
     */
    private static List<ChangeGameRecord2> filterExchangeItems(final List<ChangeGameRecord2> list0) {
        Intrinsics.checkNotNullParameter(list0, "list");
        final List<ChangeGameRecord2> list1 = new ArrayList<ChangeGameRecord2>();
        for (final ChangeGameRecord2 k : list0) {
            boolean b = false;
            if (k.getKind() != null) {
                final ExchangeKind kind = k.getKind();
                final ExchangeKind none = ExchangeKind.None;
                if (kind != none) {
                    b = true;
                }
            }
            if (!b) {
                continue;
            }
            list1.add(k);
        }
        return list1;
    }

    public MutableLiveData<Integer> getPageLiveData() {
        return pageLiveData;
    }

    public RecordViewModel( Application application) {
        // 20 is handed to the base list view model, and loadPage sends getPageSize() with each
        // request.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Single<List<ChangeGameRecord2>> loadPage( final int pageNum) {
        // Because filtering happens inside map, a returned page can hold fewer records than the
        // page size.
        final Single<List<ChangeGameRecord2>> observable = (Single<List<ChangeGameRecord2>>) ApiClient.INSTANCE.getAppService().getChangeGameRecordsByStatus(pageNum, this.getPageSize(), "reduce").map(RecordViewModel::filterExchangeItems);
        Intrinsics.checkNotNullExpressionValue(observable, "RetrofitHelper.appServic\u2026Kind.None }\n            }");
        return observable;
    }

    @Override
    public List<ChangeGameRecord2> convertItems( final List<ChangeGameRecord2> list) {
        Intrinsics.checkNotNullParameter(list, "listData");
        return list;
    }

    private MutableLiveData<Integer> pageLiveData = new MutableLiveData<Integer>();
}
