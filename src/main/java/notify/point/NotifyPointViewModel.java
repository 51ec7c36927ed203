/*
 * Tracks whether the notification red dot should show, and tells the server to mark messages or
 * notifications as read. loadNotifyReadPoint parses the raw response body and sets a Boolean
 * LiveData on the main thread. The two mark-read calls discard their responses through empty
 * observers. Every request is added to the view model's disposables.
 */
package notify.point;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class NotifyPointViewModel extends BaseViewModel {

   private MutableLiveData<Boolean> notifyReadPointLiveData = new MutableLiveData<>();

   public NotifyPointViewModel(Application application) {
      super(application);
   }

   public final void loadNotifyReadPoint() {
      getDisposables().add(RetrofitHelper.INSTANCE.getAppService().getNotifyRedPoint().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
         @Override
         public void handleData(ResponseBody responseBody) throws IOException, JSONException {
            // The body is read once as a string. getBoolean throws when notify_read_point is
            // missing, and the LiveData is then left unchanged.
            JSONObject obj = new JSONObject(responseBody.string());
            NotifyPointViewModel.this.getNotifyReadPointLiveData().setValue(obj.getBoolean("notify_read_point"));
         }
      }));
   }

   public final MutableLiveData<Boolean> getNotifyReadPointLiveData() {
      return this.notifyReadPointLiveData;
   }

   /**
    * Neither this nor clearNotify changes notifyReadPointLiveData; the dot changes only on the
    * next loadNotifyReadPoint.
    */
   public final void markAllRead() {
      getDisposables().add(RetrofitHelper.INSTANCE.getAppService().markMessagesRead().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ClearNotifyObserver()));
   }

   public final void clearNotify() {
      // Uses a different endpoint from markAllRead: notifications instead of messages.
      getDisposables().add(RetrofitHelper.INSTANCE.getAppService().markNotifysRead().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ReadNotifyObserver()));
   }
}
