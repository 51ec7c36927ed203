/*
 * Backs a screen for one account on sale. It loads the listing's detail and a short list of other
 * listings, places a buy order, and changes a listing's status. Requests run on the io scheduler
 * and deliver into LiveData on the main thread. Order and status results share
 * actionMessageLiveData: a successful order posts "placeOrder" after storing orderInfo, a status
 * change posts the status it sent, and any failure posts the error code as text. createOrder reads
 * sellDetailLiveData, so the order info carries a title and price only after loadSellDetail has
 * delivered.
 */
package account.trade;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base2.ApiError;
import app.model.NetworkError;
import app.model.SellingAccountDetail;
import app.model.SellingAccountEntity;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;
import app.network2.RetrofitHelper;
import user.UserManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

public final class SellAccountViewModel extends BaseViewModel {
   /**
    * Holds the last loaded detail; createOrder's success reads the title and price from here.
    */
   private final MutableLiveData<SellingAccountDetail> sellDetailLiveData = new MutableLiveData<>();
   /** Load errors of the detail, for the screen's error view. */
   private final MutableLiveData<ApiError> errorEventLiveData = new MutableLiveData<>();
   private final MutableLiveData<List<SellingAccountEntity>> sellListLiveData = new MutableLiveData<>();
   /**
    * Carries three kinds of text: "placeOrder", an echoed status, or an error code. Observers tell
    * them apart by value.
    */
   private MutableLiveData<String> actionMessageLiveData = new MutableLiveData<>();
   /**
    * JSON text describing the last successful order; it stays "" until one succeeds.
    */
   private String orderInfo = "";

   public SellAccountViewModel(Application application) {
      super(application);
   }

   /**
    * Static helpers used by the loadSellDetail callback.
    */
   public static final MutableLiveData getErrorEventLiveData(SellAccountViewModel viewModel) {
      return viewModel.errorEventLiveData;
   }

   public static final boolean isAlive(SellAccountViewModel viewModel) {
      return viewModel.isActive();
   }

   public final void setOrderInfo(String orderInfo) {
      this.orderInfo = orderInfo;
   }

   public final void createOrder(String sell_account_id, String price) {
      // LinkedHashMap keeps insertion order, so the body is {"sell_account_id":..,"price":..} in
      // that order.
      Map map = new LinkedHashMap<>();
      map.put("sell_account_id", sell_account_id);
      map.put("price", price);
      RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
      CompositeDisposable disposables = this.getDisposables();
      ApiService service = RetrofitHelper.INSTANCE.getAppService();
      disposables.add(service.buySellAccount(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new JsonObserver() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            super.showError(error);
            // The code becomes text, for example code 404 gives "404". A failed order and a failed
            // status change look the same here.
            SellAccountViewModel.this.getActionMessageLiveData().setValue(String.valueOf(error.getCode()));
         }

         @Override
         public void handleJson(JSONObject response) throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", response.getString("order_id"));
            jsonObject.put("account", UserManager.INSTANCE.getUser().getUsername());
            SellingAccountDetail detail = (SellingAccountDetail)SellAccountViewModel.this.getSellDetailLiveData().getValue();
            // When no detail is loaded, goodsName is null and is left out of the JSON.
            jsonObject.put("goodsName", detail != null ? detail.getTitle() : null);
            SellingAccountDetail currentDetail = (SellingAccountDetail)SellAccountViewModel.this.getSellDetailLiveData().getValue();
            // String.valueOf on a null Integer gives the text "null". So without a detail, price
            // is "null"; with price 30, it is "30".
            jsonObject.put("price", String.valueOf(currentDetail != null ? Integer.valueOf(currentDetail.getPrice()) : null));
            SellAccountViewModel viewModel = SellAccountViewModel.this;
            String orderInfo = jsonObject.toString();
            // orderInfo is stored before "placeOrder" is sent, so an observer reacting to it can
            // read getOrderInfo right away.
            viewModel.setOrderInfo(orderInfo);
            SellAccountViewModel.this.getActionMessageLiveData().setValue("placeOrder");
         }
      }));
   }

   /**
    * Sends {"status": status} for the given listing. The result arrives through
    * actionMessageLiveData rather than a return value.
    */
   public final void updateOrderStatus(String sellId, String status) {
      Map map = new LinkedHashMap<>();
      map.put("status", status);
      RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
      CompositeDisposable disposables = this.getDisposables();
      ApiService service = RetrofitHelper.INSTANCE.getAppService();
      disposables.add(service.changeSellAccountStatus(sellId, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            super.showError(error);
            SellAccountViewModel.this.getActionMessageLiveData().setValue(String.valueOf(error.getCode()));
         }

         @Override
         public void handleData(ResponseBody data) {
            // Success echoes the exact status string that was sent.
            SellAccountViewModel.this.getActionMessageLiveData().setValue(status);
         }
      }));
   }

   public final MutableLiveData<String> getActionMessageLiveData() {
      return this.actionMessageLiveData;
   }

   public final void loadSellDetail(String sellId) {
      this.getDisposables().add(RetrofitHelper.INSTANCE.getAppService().getBuyAccountDetail(sellId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<SellingAccountDetail>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            super.showError(error);
            // Errors are published only while the view model is active, and postValue is used for
            // them.
            if (SellAccountViewModel.isAlive(SellAccountViewModel.this)) {
               // Code 7777 maps to CONNECT_TIMEOUT and every other code to UNKNOWN; both carry an
               // empty message.
               if (error.getCode() == 7777) {
                  SellAccountViewModel.getErrorEventLiveData(SellAccountViewModel.this).postValue(new ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.CONNECT_TIMEOUT));
               } else {
                  SellAccountViewModel.getErrorEventLiveData(SellAccountViewModel.this).postValue(new ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.UNKNOWN));
               }
            }
         }

         @Override
         public void handleData(SellingAccountDetail data) {
            SellAccountViewModel.this.getSellDetailLiveData().setValue(data);
         }
      }));
   }

   public final String getOrderInfo() {
      return this.orderInfo;
   }

   public final void loadSellList(String gameId, String goodsId) {
      // Fixed arguments 1, 3, "created_time:-1" and "sale" go with the given ids. Errors are left
      // to the base callback, so the list simply stays unchanged.
      this.getDisposables().add(RetrofitHelper.INSTANCE.getAppService().getSellingAccount(gameId, 1, 3, "created_time:-1", "sale", goodsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<List<SellingAccountEntity>>() {
         @Override
         public void handleData(List<SellingAccountEntity> data) {
            SellAccountViewModel.this.getSellListLiveData().setValue(data);
         }
      }));
   }

   public final MutableLiveData<List<SellingAccountEntity>> getSellListLiveData() {
      return this.sellListLiveData;
   }

   public final MutableLiveData<SellingAccountDetail> getSellDetailLiveData() {
      return this.sellDetailLiveData;
   }

   /**
    * Returns the same LiveData as the static getErrorEventLiveData.
    */
   public final MutableLiveData<ApiError> getErrorLiveData() {
      return this.errorEventLiveData;
   }
}
