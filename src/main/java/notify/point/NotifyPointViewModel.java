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
      // The result is observed on the main thread and posted with n.
      getDisposables().b(RetrofitHelper.INSTANCE.getAppService().getNotifysRedPoint().z(Schedulers.b()).s(AndroidSchedulers.a()).v(new ErrorHandlingCallback<ResponseBody>() {
         @Override
         public void handleData(ResponseBody responseBody) throws IOException, JSONException {
            JSONObject obj = new JSONObject(responseBody.string());
            NotifyPointViewModel.this.getNotifyReadPointLiveData().n(obj.getBoolean("notify_read_point"));
         }
      }));
   }

   public final MutableLiveData<Boolean> getNotifyReadPointLiveData() {
      return this.notifyReadPointLiveData;
   }

   public final void markAllRead() {
      // The reply body is ignored, and errors go to the shared callback handling.
      getDisposables().b(RetrofitHelper.INSTANCE.getAppService().markMessagesRead().z(Schedulers.b()).s(AndroidSchedulers.a()).v(new ClearNotifyObserver()));
   }

   public final void clearNotify() {
      getDisposables().b(RetrofitHelper.INSTANCE.getAppService().markNotifysRead().z(Schedulers.b()).s(AndroidSchedulers.a()).v(new ReadNotifyObserver()));
   }
}
