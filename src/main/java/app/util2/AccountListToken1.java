/*
 * Named Gson type token for a list of UserAccount or subtypes; importAccount parses imported JSON
 * with it.
 */
package app.util2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.UserAccount;

public final class AccountListToken1 extends TypeToken<List<? extends UserAccount>> {
}
