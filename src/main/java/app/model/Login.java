/*
 * Immutable sign-in result holding the token and the user from the JSON keys token and user;
 * OneClickLogin hands it whole to UserManager.onLoginSuccess.
 */
package app.model;

import com.gh.zqzs.data.User;
import com.google.gson.annotations.SerializedName;

/**
 * A sign-in answer of the SDK service: the tokens and the signed-in user.
 */
public final class Login {
    @SerializedName("token")
    private final Token token;
    @SerializedName("user")
    private final User user;

    public Login(Token token, User user) {
        this.token = token;
        this.user = user;
    }

    public final Token getToken() {
        return token;
    }

    public final User getUser() {
        return user;
    }
}
