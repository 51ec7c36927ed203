/*
 * Callbacks through which history rows report clear, remove and select actions.
 */
package app.login.history;

import app.model.UserAccount;

public interface LoginHistoryListener {
    void clearAll();

    void removeAccount(UserAccount userAccount);

    void selectAccount(UserAccount userAccount);
}
