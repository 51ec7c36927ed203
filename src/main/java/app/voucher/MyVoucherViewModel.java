/*
 * Fetches voucher-center banners from the app service and publishes them through a LiveData that
 * views observe. loadVouchers runs the request on the IO scheduler and delivers the result on the
 * main thread. It registers the subscription with the base class's composite disposable, so the
 * subscription is disposed along with the view model's other work.
 */
package app.voucher;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import app.model.VoucherCenterBanner;

import app.base.BaseViewModel;

public final class MyVoucherViewModel extends BaseViewModel {
    private final Application application;
    private final MutableLiveData<List<VoucherCenterBanner>> vouchers;

    public MyVoucherViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
        this.vouchers = new MutableLiveData<>();
    }

    public final MutableLiveData<List<VoucherCenterBanner>> getVouchers() {
        return this.vouchers;
    }

    public final void loadVouchers() {
        // setValue must be called on the main thread, which observeOn guarantees here.
        getCompositeDisposable().add(ApiClient.instance.getAppService().getVoucherCenterBanners().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback() {
            @Override
            public void handleData(Object obj) {
                // Bridges the untyped callback to the typed overload below.
                handleData((List) obj);
            }

            public void handleData(List<VoucherCenterBanner> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                MyVoucherViewModel.this.getVouchers().setValue(data);
            }
        }));
    }
}
