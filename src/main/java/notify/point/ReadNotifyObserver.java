package notify.point;

import app.network2.ErrorHandlingCallback;

import okhttp3.ResponseBody;

/**
 * Observer whose success needs no work. Errors go to the base callback.
 */
public final class ReadNotifyObserver extends ErrorHandlingCallback<ResponseBody> {

   ReadNotifyObserver() {
   }

   @Override
   public void handleData(ResponseBody data) {
      // The response body is not needed.
   }
}
