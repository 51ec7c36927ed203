/*
 * Loads pages of accounts from one of two API queries and flattens each page into the items the
 * adapter shows. setKeyword and setUseAltQuery only store values that the next loadPage call
 * reads.
 */
package app.jalsaza;

import android.app.Application;

import com.gh.zqzs.data.JalsaZa;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;
import io.reactivex.Single;

public final class JalsaZaListViewModel extends BaseListViewModel<JalsaZa, JalsaZaItem> {
    private String keyword = "";
    private boolean useAltQuery;

    public JalsaZaListViewModel(Application application) {
        // Page size 10, the same limit passed to both queries below.
        super(application, 10);
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void setUseAltQuery(boolean z) {
        this.useAltQuery = z;
    }

    @Override // app.base2.BaseListViewModel
    public Single<List<JalsaZa>> loadPage(int i) {
        // useAltQuery selects the recycle-options query; otherwise sub-user accounts are fetched.
        // The page index is passed unchanged.
        return this.useAltQuery ? ApiClient.instance.getAppService().getSubUserRecycleOptions(this.keyword, i, 10)
                : ApiClient.instance.getAppService().getSubUserAccounts(this.keyword, i, 10);
    }

    // Flattens each account into a headline item followed by one item per sub user
    @Override // app.base2.BaseListViewModel
    public List convertItems(List listData) {
        List<JalsaZaItem> arrayList = new ArrayList<>();
        for (JalsaZa jalsaZa : (List<JalsaZa>) listData) {
            arrayList.add(new JalsaZaItem(jalsaZa, null));
            Iterable<JalsaZa.SubUsers> subUsers = jalsaZa.getSubUsers();
            // An account with a null sub-user list throws NullPointerException here.
            Objects.requireNonNull(subUsers);
            for (JalsaZa.SubUsers subUsers2 : subUsers) {
                // Copies the parent's name, show name, version suffix and icon onto each sub user,
                // so rows and the returned "sub_user" extra carry them. For example, two accounts
                // with 3 and 0 sub users give five items: headline, three sub users, headline.
                subUsers2.setGameName(jalsaZa.getName());
                subUsers2.setShowName(jalsaZa.getShowName());
                subUsers2.setVersionSuffix(jalsaZa.getVersionSuffix());
                subUsers2.setIcon(jalsaZa.getIcon());
                arrayList.add(new JalsaZaItem(null, subUsers2));
            }
        }
        return arrayList;
    }
}
