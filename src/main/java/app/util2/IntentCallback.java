/*
 * Receives navigate's result: an Intent to start, or an InstallFailure reason.
 */
package app.util2;

import android.content.Intent;

public interface IntentCallback {
    void onIntent(Intent intent);

    void onError(InstallFailure failure);
}
