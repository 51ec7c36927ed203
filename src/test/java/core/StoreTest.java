/*
 * Checks what the app keeps on the device after a real sign-in through Session.signIn: the user
 * held by UserManager and mirrored in the "key_user" preference, the saved-account list read back
 * through AccountStore.loadAccounts, and the ScoreDraft table reached through AppDataBase's DAO.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.data.ScoreDraft;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.dao.ScoreDraftDao;
import app.model.Login;
import app.model.UserAccount;
import app.util2.AccountStore;
import app.util2.SpHelper;
import start.AppTestRunner;
import user.UserManager;

/** What the app keeps on the device: the signed-in user, the saved accounts, the database. */
@RunWith(AppTestRunner.class)
public class StoreTest {
    @Test
    public void theSignedInUserIsKeptInThePreferencesUntilLogout() {
        Session.signIn();
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        assertEquals("player01", UserManager.INSTANCE.getUser().getUsername());
        assertTrue(SpHelper.getString("key_user").contains("player01"));

        UserManager.INSTANCE.logout();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // After logout getUser still returns a user, with an empty username, and the stored
        // preference is cleared to the empty string.
        assertEquals("", UserManager.INSTANCE.getUser().getUsername());
        assertEquals("", SpHelper.getString("key_user"));
    }

    @Test
    public void aLoginIsSavedAsAnAccountInItsFileAndASecondOneReplacesIt() {
        Session.signIn();
        // The second sign-in issues a new token; the saved list must then hold a single player01
        // entry carrying that newer token.
        Login again = Session.signIn();

        // Filtering by account isolates player01, so accounts saved by other tests do not affect
        // the count of one.
        List<UserAccount> entries = AccountStore.loadAccounts().stream()
                .filter(a -> a.getAccount().equals("player01")).collect(Collectors.toList());
        assertEquals(1, entries.size());
        assertEquals(again.getToken().getAccess().getValue(), entries.get(0).getToken());
        assertEquals("星际旅人", entries.get(0).getNickname());
    }

    @Test
    public void aScoreDraftIsKeptOncePerGameUntilDeleted() {
        ScoreDraftDao drafts = AppDataBase.getDatabase().getScoreDraftDao();
        drafts.insert(new ScoreDraft("core-g", "first", 1));
        // Both drafts use the same game id; reading back "second" below shows the second insert
        // replaced the first.
        drafts.insert(new ScoreDraft("core-g", "second", 2));

        assertEquals("second", drafts.getByGameId("core-g").getContent());
        drafts.deleteByGameId("core-g");
        // After deletion the lookup returns null, not an empty draft.
        assertNull(drafts.getByGameId("core-g"));
    }
}
