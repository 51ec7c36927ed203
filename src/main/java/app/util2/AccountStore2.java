/*
 * Keeps the saved login accounts in AccountStore's JSON storage and provides lookup, ordering,
 * de-duplication, token clearing, removal and upsert on them. Every method starts from
 * loadSortedAccounts, which copies AccountStore.loadAccounts() and orders the copy by last login
 * time, newest first. The writers change that list and write the whole list back as Gson JSON
 * through AccountStore.saveAccounts, so each save also stores the newest-first order. Nothing is
 * cached, so every call reads storage afresh.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zhiqu.sdk.util.TimeUtils;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import app.account.verify.LoginMethodType;

import app.model.Login;
import app.model.UserAccount;

public class AccountStore2 {

    /**
     * Sets the level on the first entry whose account equals the given name, then saves the list
     * even when no entry matched. A null stored account name makes equals throw; like any failure
     * here it is printed and sent to Sentry, and nothing is saved.
     */
    public static void updateProgress(String account, int progress) {
        try {
            ArrayList<UserAccount> list = loadSortedAccounts();

            for (UserAccount userAccount : list) {
                if (userAccount.getAccount().equals(account)) {
                    userAccount.setZhiyueLevel(progress);
                    break;
                }
            }

            String listStr = new Gson().toJson(list);
            AccountStore.saveAccounts(listStr);
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }

    /**
     * Returns the most recently logged-in entry for the name, because the list it searches is
     * sorted newest first. It returns null for a null or empty name or when nothing matches.
     */
    public static UserAccount findAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }

        ArrayList<UserAccount> list = AccountStore2.loadSortedAccounts();
        return findAccountIn(list, account);
    }

    public static UserAccount findAccountIn(ArrayList<UserAccount> list, String account) {

        if (TextUtils.isEmpty(account)) {
            return null;
        }

        // equals is called on the argument, so entries with a null account name are skipped
        // instead of throwing. The first match wins.
        for (UserAccount userAccount : list) {
            if (account.equals(userAccount.getAccount())) {
                return userAccount;
            }
        }

        return null;
    }

    /**
     * Orders by last login time, larger first: for times 200 and 100 it returns -1, so the 200
     * entry sorts ahead.
     */
    private static int compareByScoreDesc(UserAccount item1, UserAccount item2) {
        if (item1.getLastLoginTime() > item2.getLastLoginTime()) {
            return -1;
        }

        if (item1.getLastLoginTime() < item2.getLastLoginTime()) {
            return 1;
        }

        return 0;
    }

    /**
     * Gives the same newest-first order as compareByScoreDesc; loadUniqueAccounts sorts with it.
     */
    private static int compareByScore(UserAccount item1, UserAccount item2) {
        if (item1.getLastLoginTime() > item2.getLastLoginTime()) {
            return -1;
        }

        if (item1.getLastLoginTime() < item2.getLastLoginTime()) {
            return 1;
        }

        return 0;
    }

    public static ArrayList<UserAccount> loadSortedAccounts() {
        ArrayList<UserAccount> accountList = new ArrayList<>();

        // The copy into a new ArrayList means sorting never touches the collection AccountStore
        // returned. If loading throws, the empty list from above is returned; if sorting throws,
        // the unsorted copy is returned.
        try {
            accountList = new ArrayList<>(AccountStore.loadAccounts());

            if (accountList.isEmpty()) {
                return accountList;
            }

            // Collections.sort is stable, so entries with equal login times keep their stored
            // order.
            Collections.sort(accountList, (item1, item2)
                    -> AccountStore2.compareByScoreDesc(item1, item2));
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }

        return accountList;
    }

    /**
     * Returns the stored entries without duplicates, newest first. On any exception it falls back
     * to loadSortedAccounts, which keeps duplicates.
     */
    public static ArrayList<UserAccount> loadUniqueAccounts() {
        ArrayList<UserAccount> accountList = new ArrayList<>();

        try {
            accountList = new ArrayList<>(AccountStore.loadAccounts());

            if (accountList.isEmpty()) {
                return accountList;
            }

            Comparator<UserAccount> comparator = (item1, item2) -> AccountStore2.compareByScore(item1, item2);

            Collections.sort(accountList, comparator);

            // UserAccount's equals and hashCode decide what counts as a duplicate. A HashSet keeps
            // the first of equal elements added, so sorting beforehand makes the newest entry of
            // each duplicate group survive. The set loses order, which is why the list is sorted
            // again below.
            HashSet<UserAccount> set = new HashSet<>(accountList);
            accountList.clear();
            accountList.addAll(set);

            Collections.sort(accountList, comparator);

        } catch (Exception e) {
            accountList = loadSortedAccounts();
            Sentry.captureException(e);
        }

        return accountList;
    }

    /**
     * Deletes only the first entry with this name, which is the newest, and then saves. A null or
     * empty name does nothing and saves nothing.
     */
    public static void removeAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            // load account info
            ArrayList<UserAccount> accountList = loadSortedAccounts();

            // remove the first matching account
            if (accountList != null) {
                for (UserAccount userAccount : accountList) {
                    if (account.equals(userAccount.getAccount())) {
                        // Breaking right after the removal stops the for-each iterator from
                        // throwing ConcurrentModificationException on its next step.
                        accountList.remove(userAccount);
                        break;
                    }
                }
            }

            // save account info
            String strUserAccount = new Gson().toJson(accountList);
            AccountStore.saveAccounts(strUserAccount);
        }
    }

    /**
     * Empties the token and zeroes the expiry of every entry with this name, saves, and returns
     * the saved list newest first. For a null or empty name it returns null and leaves storage
     * untouched.
     */
    public static ArrayList<UserAccount> clearAccountToken(String account) {
        if (!TextUtils.isEmpty(account)) {
            // load account info
            ArrayList<UserAccount> accountList = loadSortedAccounts();

            // clear token
            for (UserAccount userAccount : accountList) {
                if (account.equals(userAccount.getAccount())) {
                    userAccount.setToken("");
                    userAccount.setExpire(0);
                }
            }

            // save account info
            String strUserAccount = new Gson().toJson(accountList);
            AccountStore.saveAccounts(strUserAccount);

            return accountList;
        }
        return null;
    }

    /**
     * Builds an entry from the login result, stamped with the current time, and merges in fields
     * from any stored entry with the same account name. It then saves the other accounts plus the
     * new entry. The mobile flag is true only for a PHONE login.
     */
    public static void saveAccount(Context context, Login login, LoginMethodType type) {

        ArrayList<UserAccount> accountList = loadSortedAccounts();

        UserAccount userAccount = new UserAccount();
        userAccount.setAccount(login.getUser().getUsername());
        userAccount.setToken(login.getToken().getAccessToken().getValue());
        userAccount.setExpire(login.getToken().getAccessToken().getExpire());
        // Every saved entry gets this same fixed game id.
        userAccount.setGameId("5b8e4b6de1aad351e97ff3f4");
        userAccount.setLastLoginTime(TimeUtils.getTime());

        userAccount.setPhone(login.getUser().getMobile());
        userAccount.setMobile(type == LoginMethodType.PHONE);
        userAccount.setIcon(login.getUser().getIcon());
        userAccount.setGameName(PackageUtils.getAppLabel(context));
        userAccount.setNickname(login.getUser().getNickname());

        // 当前账号已存在时，用新的登录信息覆盖旧用户信息，部分字段沿用旧值
        ArrayList<UserAccount> tmpList = new ArrayList<>();

        // find exist
        for (UserAccount oldUserAccount : accountList) {
            // Stored entries with the same name are left out of the new list. Each one's level is
            // copied into the new entry, and for a TOKEN login its mobile flag is kept.
            if (oldUserAccount.getAccount().equals(userAccount.getAccount())) {

                if (oldUserAccount.isMobile() != userAccount.isMobile()) {
                    if (type == LoginMethodType.TOKEN) {
                        //  不更新用户类型
                        userAccount.setMobile(oldUserAccount.isMobile());
                    }
                }

                String oldBoxPass = oldUserAccount.getGameNameIgnoreBox();
                String newBoxPass = userAccount.getGameNameIgnoreBox();
                // An empty new value never replaces a non-empty old one.
                if (TextUtils.isEmpty(newBoxPass) && !TextUtils.isEmpty(oldBoxPass)) {
                    // 将旧值复制到新用户信息里
                    userAccount.setGameNameIgnoreBox(oldBoxPass);
                }

                userAccount.setZhiyueLevel(oldUserAccount.getZhiyueLevel());
            } else {
                tmpList.add(oldUserAccount);
            }

            // 最多保留19个其他账号
            if (tmpList.size() == 19) {
                break;
            }
        }

        // append user info
        tmpList.add(userAccount);

        // The new entry is stored last in the JSON, but loaders re-sort by time and its fresh
        // login time puts it first.
        String listStr = new Gson().toJson(tmpList);
        AccountStore.saveAccounts(listStr);
    }

    // The lookups under the names other callers use.

    public static UserAccount findByUsername(String account) {
        return findAccount(account);
    }

    public static UserAccount findByUserName(String account) {
        return findAccount(account);
    }

    /**
     * These return a freshly loaded list each time, so callers can change it without affecting
     * storage unless they save it.
     */
    public static ArrayList<UserAccount> getAccounts() {
        return loadSortedAccounts();
    }

    public static ArrayList<UserAccount> getHistoryAccounts() {
        return loadSortedAccounts();
    }

    public static ArrayList<UserAccount> loadNoRepeatDirToken() {
        return loadUniqueAccounts();
    }

    /**
     * The stored entries of this account name, newest first.
     */
    public static ArrayList<UserAccount> findAccountsByName(String account) {
        // TextUtils.equals treats two nulls as equal, so a null name returns the entries stored
        // without a name.
        ArrayList<UserAccount> found = new ArrayList<>();
        for (UserAccount userAccount : loadSortedAccounts()) {
            if (TextUtils.equals(userAccount.getAccount(), account)) {
                found.add(userAccount);
            }
        }
        return found;
    }
}
