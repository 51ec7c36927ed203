/*
 * Lists the device's installed non-system apps in a RecyclerView and passes a tapped app to a
 * callback. The constructor starts a package-manager scan on an io thread. The result comes back
 * on the main thread, is appended to the shared apps list, and the loading container is then
 * hidden. Binding reads rows from that same list by position, and each row's click hands its
 * LocalAppInfo to the callback.
 */
package applist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemAppBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.LocalAppInfo;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AppListAdapter extends BaseRecyclerAdapter<AppListAdapter.ViewHolder> {
    /**
     * Passed in as pb. The adapter only ever sets it to GONE, so showing it while loading is up to
     * the caller.
     */
    private final LinearLayout container;
    /**
     * Written only by the load subscriber on the main thread, and read by getItemCount and
     * onBindViewHolder on the same thread. It starts empty, so no rows appear until the scan
     * delivers.
     */
    private final ArrayList<LocalAppInfo> apps;

    /**
     * The unchecked cast on assignment only narrows the declared type from ? super LocalAppInfo,
     * and the adapter only ever invokes it with a LocalAppInfo.
     */
    private final Function1<LocalAppInfo, Unit> callback;

    public AppListAdapter(Context context, LinearLayout pb, Function1<? super LocalAppInfo, Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pb, "pb");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.container = pb;
        this.callback = (Function1<LocalAppInfo, Unit>) callback;
        this.apps = new ArrayList<LocalAppInfo>();
        // Must run after apps is assigned, because the subscriber appends to it. The scan runs on
        // the io scheduler, so the constructor returns before any rows exist.
        loadApps();
    }

    /**
     * Builds the whole list off the main thread and emits it in one go, so the RecyclerView never
     * sees a partly filled list.
     */
    @SuppressLint("CheckResult")
    private final void loadApps() {
        Observable
                .<List<LocalAppInfo>>create(observableEmitter -> {

                        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
                        // context is inherited from BaseRecyclerAdapter. This lambda runs on an io
                        // thread, so it only makes package-manager calls and file reads and does
                        // no view work.
                        PackageManager packageManager = context.getPackageManager();

                        // Flags 0 asks only for basic package info. The icon and label are loaded
                        // separately for each kept package below.
                        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                        ArrayList<LocalAppInfo> loadedApps = new ArrayList<LocalAppInfo>();
                        for (PackageInfo installedPackage : installedPackages) {
                            if ((installedPackage.applicationInfo.flags & 1) == 0) { // skip system apps
                                LocalAppInfo localAppInfo = new LocalAppInfo(null, null, null, 0L, null, 0, null,127, null);
                                String sourceDir = installedPackage.applicationInfo.sourceDir;
                                Intrinsics.checkNotNullExpressionValue(sourceDir, "installedPackage.applicationInfo.sourceDir");
                                localAppInfo.setPackagePath(sourceDir);

                                // If anything in this block fails, such as a null versionName
                                // tripping its check or an icon or label load throwing, only this
                                // package is dropped and the loop goes on.
                                try {
                                    localAppInfo.setIcon( installedPackage.applicationInfo.loadIcon(packageManager));
                                    String versionName = installedPackage.versionName;
                                    Intrinsics.checkNotNullExpressionValue(versionName, "installedPackage.versionName");
                                    localAppInfo.setVersionName(versionName);
                                    localAppInfo.setName( installedPackage.applicationInfo.loadLabel(packageManager).toString() );
                                    String packageName = installedPackage.packageName;
                                    Intrinsics.checkNotNullExpressionValue(packageName, "installedPackage.packageName");
                                    localAppInfo.setPackageName( packageName);
                                    File file = new File(installedPackage.applicationInfo.sourceDir);

                                    // The size is the length of the APK at sourceDir. File.length
                                    // returns 0 when the file can't be read, so an unreadable path
                                    // gives a size of 0 rather than an error.
                                    localAppInfo.setFileSize(file.length());

                                    // The package-name test runs only after every field is filled,
                                    // so the excluded package still costs an icon load and a label
                                    // load.
                                    if(!Intrinsics.areEqual(localAppInfo.getPackageName(), "com.beieryouxi.zqyxh.mcff4")){ //过滤自己
                                        loadedApps.add(localAppInfo);
                                    }
                                } catch (Exception ignored) {
                                }
                            }

                        }
                        // Emits the filtered list once. With no user apps installed this is an
                        // empty list: zero rows are shown and the container is still hidden.
                        observableEmitter.onNext(loadedApps);


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // observeOn above puts this on the main thread, which both the list change and
                    // notifyDataSetChanged need.
                    apps.addAll(o);
                    // The whole data set is reported as changed because rows are only ever added
                    // in this one batch.
                    notifyDataSetChanged();
                    // The container disappears after the first load.
                    container.setVisibility(View.GONE);
                });
    }

    @Override
    public int getItemCount() {
        // Returns zero until the scan delivers, so the RecyclerView draws nothing before then.
        return apps.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = apps.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "appList[position]");
        LocalAppInfo localAppInfo = (LocalAppInfo) item;
        holder.getBinding().icon.setImageDrawable(localAppInfo.getIcon());
        holder.getBinding().name.setText(localAppInfo.getName());

        // The listener is replaced on every bind, so a recycled row calls back with the item it
        // shows now, not with an earlier one.
        holder.itemView.setOnClickListener( view -> {
                    Intrinsics.checkNotNullParameter(localAppInfo, "$appInfo");
                    callback.invoke(localAppInfo);
                });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to parent itself. inflater comes
        // from the base class.
        ItemAppBinding binding = ItemAppBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new ViewHolder(binding);
    }

    /**
     * Keeps the inflated row binding so bind can reach icon and name directly. The item view is
     * the binding's root.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemAppBinding binding;

        public ViewHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemAppBinding getBinding() {
            return this.binding;
        }
    }
}
