/*
 * Holds one row of the account list: a parent account for a headline or a sub user; the adapter
 * treats any non-null account as a headline.
 */
package app.jalsaza;

import com.gh.zqzs.data.JalsaZa;

public final class JalsaZaItem {
    private JalsaZa account;
    private JalsaZa.SubUsers subUser;

    public final JalsaZa getAccount() {
        return this.account;
    }

    public final JalsaZa.SubUsers getSubUser() {
        return this.subUser;
    }

    public JalsaZaItem(JalsaZa jalsaZa, JalsaZa.SubUsers subUsers) {
        this.account = jalsaZa;
        this.subUser = subUsers;
    }

    public JalsaZaItem() {
        this(null, null);
    }
}
