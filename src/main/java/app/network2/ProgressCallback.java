/*
 * Retrofit callback that sends 2xx responses to onSuccess and all other responses to onFailure,
 * with the status message wrapped in a Throwable; both hooks do nothing unless overridden.
 */
package app.network2;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public abstract class ProgressCallback<T> implements Callback<T> {
    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }

    public abstract void onProgress(long progress, long total);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers status codes 200 to 299 only, so redirects and errors take the
        // failure path.
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onFailure(call, new Throwable(response.message()));
        }
    }

    public void onSuccess(Call<T> call, Response<T> response) {
    }
}
