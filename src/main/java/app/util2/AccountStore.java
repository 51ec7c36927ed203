/*
 * Keeps the user's saved account list in several encoded files: one in the app's own storage and,
 * when external read permission is granted, copies under three folders of shared storage. Loading
 * compares the first non-empty shared copy with the app copy. If they differ, both are parsed and
 * merged so each account appears once with its most recent login, and the result is written back
 * to every file so later loads find them equal. Imports follow the same merge-and-save path, with
 * a Base64 payload in place of the shared copy.
 */
package app.util2;

import android.Manifest;
import android.os.Environment;
import android.util.Base64;


import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;
import com.google.gson.reflect.TypeToken;

import app.model.UserAccount;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Charsets;

import kotlin.collections.CollectionsKt;

import app.storage.StorageHelper;

public final class AccountStore {
  /**
   * Single shared instance; the static methods go through it to reach the private helpers.
   */
  public static final AccountStore instance = new AccountStore();
  /**
   * Folder names placed between the shared-storage root and fileName, giving one candidate file
   * each, tried in this order.
   */
  private static final String[] pathSegments = new String[]{"samplesdk", "system", "data"};
  private static final String subDir = "data";
  private static final String fileName = "2343796894";

  private AccountStore() {
  }

  public static final List<UserAccount> loadAccounts() {
    AccountStore store = instance;
    // First non-empty shared copy, or an empty string when none exists or permission is missing.
    String json = store.readAccountJson();
    String dataJson = FileUtils.readDecodedText(store.getPrimaryFile());
    // A missing app copy counts as empty text, so the comparison treats absent and empty alike.
    if (dataJson == null) dataJson = "";

    List<UserAccount> result;

    // Identical text, including both empty, skips merging and writes nothing.
    if (!Intrinsics.areEqual(json, dataJson)) {

      List<? extends UserAccount>[] lists = new List[2];

      List<UserAccount> user;
      try {
        user = JsonUtils.instance.getGson().fromJson(json, new TypeToken<List<? extends UserAccount>>() {}.getType());
        // Gson yields null for empty input, so an absent source becomes an empty list; malformed
        // text is logged and also treated as empty.
        if (user == null) user = new ArrayList<>();
      } catch (Exception e) {
        e.printStackTrace();
        user = new ArrayList<>();
      }
      // The shared copy goes first, so on equal login times its entry wins in mergeAccounts.
      lists[0] = user;

      List<UserAccount> data;
      try {
        data = JsonUtils.instance.getGson().fromJson(dataJson, new TypeToken<List<? extends UserAccount>>() {}.getType());
        if (data == null) data = new ArrayList<>();
      } catch (Exception e) {
        e.printStackTrace();
        data = new ArrayList<>();
      }
      lists[1] = data;

      result = store.mergeAccounts(lists);

      // Writing the merged list to every file makes the copies agree, so the next load takes the
      // single-parse branch.
      saveAccounts(JsonUtils.toJson(result));
    } else {

      result = null;
      try {
        // Copies agree, so one parse is enough; the result may still be an empty list.
        result = JsonUtils.instance.getGson().fromJson(dataJson, new TypeToken<List<? extends UserAccount>>() {}.getType());
        if (result == null) result = new ArrayList<>();
      } catch (Exception e) {
        e.printStackTrace();
        result = new ArrayList<>();
      }
    }

    return result;
  }

  private final String readAccountJson() {
    String json = null;
    for (File file : getAccountFiles()) {
      // A blank or unreadable file falls through to the next candidate.
      json = FileUtils.readDecodedText(file);
      final boolean empty = json == null || json.length() == 0;
      if (!empty) {
        return json;
      }
    }
    return "";
  }

  private final List<File> getAccountFiles() {
    List<File> files = new ArrayList<>();
    // Without read permission no shared paths are returned, so both loading and saving then touch
    // only the app copy.
    if (!PermissionHelper.INSTANCE.hasPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
      return files;
    }
    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    for (String pathSegment : pathSegments) {
      files.add(new File(path + File.separator + pathSegment + File.separator + fileName));
    }

    return files;
  }

  private final File getPrimaryFile() {
    return new File(StorageHelper.getSubDir(subDir), fileName);
  }

  private final List<UserAccount> mergeAccounts(List<? extends UserAccount>... lists) {
    // LinkedHashMap keeps the order in which each account name was first seen, and that becomes
    // the output order.
    Map<String, List<UserAccount>> pairs = new LinkedHashMap<>();
    // Flattens the lists in argument order, so entries of earlier lists are met first.
    Iterable<UserAccount> accounts = CollectionsKt.flatten(CollectionsKt.listOf(Arrays.copyOf(lists, lists.length)));
    for (UserAccount account : accounts) {
      List<UserAccount> userAccounts = pairs.get(account.getAccount());
      if (userAccounts == null) {
        userAccounts = new ArrayList<>();
        pairs.put(account.getAccount(), userAccounts);
      }
      userAccounts.add(account);
    }

    List<UserAccount> lastLoginAccounts = new ArrayList<>(pairs.size());
    for (Map.Entry<String, List<UserAccount>> entry : pairs.entrySet()) {
      UserAccount last = null;
      Iterator<UserAccount> iterator = entry.getValue().iterator();
      if (iterator.hasNext()) {
        last = iterator.next();
        if (iterator.hasNext()) {
          long maxTime = last.getLastLoginTime();
          do {
            UserAccount next = iterator.next();
            final long currTime = next.getLastLoginTime();
            // Strict comparison keeps the earliest entry on ties. Example: A@5 in the first list,
            // A@9 and B@3 in the second give [A@9, B@3].
            if (maxTime < currTime) {
              last = next;
              maxTime = currTime;
            }
          } while (iterator.hasNext());

        }
      }
      // Each group holds at least one entry, so last is set by the time it is added.
      lastLoginAccounts.add(last);
    }

    return CollectionsKt.toList(lastLoginAccounts);
  }

  public static final void saveAccounts(String accountJson) {
    Intrinsics.checkNotNullParameter(accountJson, "accountJson");
    AccountStore store = instance;
    List<File> files = store.getAccountFiles();
    // getAccountFiles builds a fresh list on each call, so appending the app file here affects
    // only this save; the app file is written last.
    files.add(store.getPrimaryFile());
    for (File f : files) {
      FileUtils.writeEncodedText(accountJson, f);
    }
  }

  /** Clears the stored token of the account, as AccountStore2 does it. */
  public static final List<UserAccount> clearAccountToken(String account) {
    return AccountStore2.clearAccountToken(account);
  }

  public final void importAccount(String base64Account) {
    Intrinsics.checkNotNullParameter(base64Account, "base64Account");
    // Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8 JSON text.
    byte[] decoded = Base64.decode(base64Account, 0);
    Intrinsics.checkNotNullExpressionValue(decoded, "decode(base64Account, Base64.DEFAULT)");
    String accountJson = new String(decoded, Charsets.UTF_8);
    String dataJson = FileUtils.readDecodedText(getPrimaryFile());
    if (dataJson == null) dataJson = "";
    // An import equal to the stored text changes nothing and is skipped.
    if (!Intrinsics.areEqual(accountJson, dataJson)) {
      List<? extends UserAccount>[] lists = new List[2];

      List<UserAccount> imported;
      try {
        imported = JsonUtils.instance.getGson().fromJson(accountJson, new AccountListToken1().getType());
        if (imported == null) imported = new ArrayList<>();
      } catch (Exception e) {
        e.printStackTrace();
        imported = new ArrayList<>();
      }
      // Imported entries come first, so they win login-time ties against stored ones.
      lists[0] = imported;

      List<UserAccount> stored;
      try {
        stored = JsonUtils.instance.getGson().fromJson(dataJson, new AccountListToken2().getType());
        if (stored == null) stored = new ArrayList<>();
      } catch (Exception e) {
        e.printStackTrace();
        stored = new ArrayList<>();
      }
      lists[1] = stored;

      List<UserAccount> merged = mergeAccounts(lists);
      // The merged result replaces the app copy and every reachable shared copy.
      saveAccounts(JsonUtils.toJson(merged));
    }

  }
}
