/*
 * A stateless static holder that cannot be instantiated; signIn builds the sign-and-check-mission
 * call from the given client's app service and returns it for the caller to subscribe.
 */
package app.network2;

import app.sign.SignAwardResult;
import io.reactivex.Single;

/**
 * The daily sign-in request: signs the user in for today and answers with the award.
 */
public final class SignVerifier {
    private SignVerifier() {
    }

    public static Single<SignAwardResult> signIn(ApiClient apiClient) {
        return apiClient.getAppService().signAndCheckMission();
    }
}
