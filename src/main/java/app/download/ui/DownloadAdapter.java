/*
 * Shows one row per DownloadEntity in a RecyclerView and sends row taps to download actions. Each
 * ViewHolder builds a DownloadStateListener that redraws the row's progress, size, speed and
 * status views, and hands it to a new AppStatusObserver tied to the hosting fragment, so live
 * state reaches the row through that observer rather than through rebinding. The progress button
 * acts on the entity's current status, the circular progress pauses, and the icon opens a delete
 * confirmation whose positive button runs DeleteAction. setEntities replaces the row list
 * wholesale, and the caller must notify the adapter afterwards.
 */
package app.download.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DownloadItemBinding;
import app.dialog.MessageDialog;
import app.download.DownloadStateListener;
import app.download.DownloadStatus;
import app.download.action.AppStatusObserver;
import app.download2.DownloadManager;
import app.model.AppInfo;
import app.util2.PackageUtils;
import app.util2.PermissionChecker;
import util.ResourceUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.download.DownloadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private DownloadViewModel viewModel;
    private Fragment fragment;
    private List<DownloadEntity> entities;

    public DownloadAdapter(DownloadViewModel viewModel, Fragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.entities = new ArrayList<>();
    }

    /**
     * Swaps in the list by reference without notifying; DownloadListFragment passes its own copy
     * and calls notifyDataSetChanged right after.
     */
    public final void setEntities(List<DownloadEntity> list) {
        this.entities = list;
    }

    /**
     * The dialog is built first but shown only while the fragment still has a Context, so a tap on
     * a detached fragment does nothing; the entity is deleted only if the positive button invokes
     * DeleteAction.
     */
    private final void showDeleteDialog(DownloadEntity entity) {
        MessageDialog dialog;
        dialog = MessageDialog.Companion.create()
        .setTitle(R.string.dialog_common_confirm_title_default)
        .setMessage(R.string.dialog_download_manager_label_confirm_delete)
        .setPositiveButton(R.string.dialog_download_manager_btn_delete, new DeleteAction(entity));

        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        dialog.show(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!this.entities.isEmpty()) {
            DownloadEntity entity = entities.get(position);

            DownloadItemBinding binding = holder.getBinding();
            binding.setDownloadEntity(entity);

            TextView textView = binding.versionText;
            String version = "版本："+ entity.getVersion();
            textView.setText(version);

            holder.bind(fragment, entity);
            // Listeners are set again on every bind, each capturing the current entity, so a
            // recycled holder acts on the row it now shows, not the one it showed before.
            binding.progressView.setOnClickListener(view -> onStatusClick(entity, holder, this, view));
            binding.circleProgress.setOnClickListener(view -> onPauseClick(entity, view));
            binding.icon.setOnClickListener(view -> onDeleteClick(this, entity, view));
        }
    }
    private final void onStatusClick(DownloadEntity entity, ViewHolder holder, DownloadAdapter adapter, View view) {
        // Branches on the entity's status, which the holder's listener keeps current through
        // setStatus; e.g. a row that just went from DOWNLOADING to PAUSED resumes on the next tap
        // instead of pausing again.
        switch (entity.getStatus()) {
            case DOWNLOADING:
                DownloadManager.pause(entity.getGameId());
                return;
            case WAITINGWIFI:
            case QUEUED:
            case PAUSED:
                // The resume waits for the permission check, and the boolean it reports is passed
                // to the view model as the mobile flag.
                PermissionChecker.INSTANCE.requestPermission(
                    holder.getBinding().getRoot().getContext(),
                    new PermissionChecker.PermissionCallback() {
                        @Override
                        public void onResult(boolean mobile) {
                            adapter.viewModel.resume(entity.getGameId(), mobile);
                        }
                    }
                );
                return;
            case DOWNLOADED:
                // A finished download is installable only if the file at dirPath + fileName +
                // ".apk" reads as a package archive, e.g. "/d/" and "game" give "/d/game.apk";
                // otherwise the download restarts, matching the corrupted label the holder shows
                // in that case.
                if (PackageUtils.getArchiveInfo(entity.getDirPath() + entity.getFileName() + ".apk") != null) {
                    viewModel.install(entity);
                    return;
                } else {
                    DownloadManager.restart(entity.getGameId(), false);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The circular progress is made visible by the holder only in the DOWNLOADING state, and a tap
     * on it pauses that game.
     */
    private final void onPauseClick(DownloadEntity entity, View view) {
        DownloadManager.pause(entity.getGameId());
    }

    private final void onDeleteClick(DownloadAdapter adapter, DownloadEntity entity, View view) {
        showDeleteDialog(entity);
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the shared view model and a freshly inflated item_download binding;
        // attachToParent is false because RecyclerView adds the row view itself.
        return
        new ViewHolder(
            viewModel,
            (DownloadItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_download,
                parent,
                false
            )
        );
    }


    /**
     * Holds one row's binding plus its per-row state: the cached downloaded-size text, the last
     * progress value and the AppStatusObserver feeding the row.
     */
    @SuppressLint("SetTextI18n")
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private DownloadItemBinding binding;
        private DownloadViewModel viewModel;
        private AppStatusObserver downloadTask;
        private DownloadStateListener downloadListener;
        private String downloadedText = "";
        /**
         * Last progress reported, which onSpeedChanged reads as a percentage.
         */
        private float progress;

        private String defaultTextColor = "#919499";

        public ViewHolder(
            DownloadViewModel viewModel,
            DownloadItemBinding binding
        ) {
            super(binding.getRoot());
            this.viewModel = viewModel;
            this.binding = binding;
        }
       public final DownloadItemBinding getBinding() {
            return binding;
        }

        /**
         * Must run on every bind: it clears the size text cached for the previous entity and
         * builds a new listener and observer for the current one.
         */
        public final void bind(Fragment fragment, DownloadEntity entity) {
            downloadedText = "";
            downloadListener = new DownloadStateListener() {
                @Override
                public void onProgressChanged(float f) {
                    progress = f;
                    // The bar takes the value times ten, so 37.5 becomes 375 on the same scale
                    // where a finished download sets 1000.
                    binding.progressView.setProgress((int) (f * 10));
                    binding.circleProgress.setProgress(f);
                }

                @Override
                public void onStatusChanged(DownloadStatus status) {
                    // Writing the status back into the entity keeps onStatusClick in step with
                    // what the row shows.
                    entity.setStatus(status);
                    switch (status) {
                        case QUEUED:
                        case PAUSED:
                            binding.circleProgress.setVisibility(View.GONE);
                            binding.progressView.setVisibility(View.VISIBLE);
                            binding.timeText.setVisibility(View.GONE);
                            // The size is computed from the entity only when nothing is cached, so
                            // text set by a recent speed update is kept.
                            if (Objects.equals(downloadedText, "")) {
                                downloadedText = ResourceUtils.formatFileSize(entity.getDownloadedBytes());
                            }
                            binding.sizeText.setText(downloadedText + " / " + ResourceUtils.formatFileSize(entity.getTotalBytes()));
                            binding.statusText.setTextColor(Color.parseColor(defaultTextColor));
                            // Queued and paused share one layout; only the status text and button
                            // label depend on which of the two it is.
                            binding.statusText.setText(status == DownloadStatus.PAUSED ? "已暂停" : "任务排队中");
                            binding.progressView.setText(status == DownloadStatus.PAUSED ? "继续" : "等待");
                            return;

                        case DOWNLOADING:
                            binding.timeText.setVisibility(View.VISIBLE);
                            binding.progressView.setVisibility(View.GONE);
                            binding.circleProgress.setVisibility(View.VISIBLE);
                            return;

                        case DOWNLOADED:
                            binding.circleProgress.setVisibility(View.GONE);
                            binding.progressView.setVisibility(View.VISIBLE);
                            binding.timeText.setVisibility(View.GONE);
                            binding.sizeText.setText(ResourceUtils.formatFileSize(entity.getTotalBytes()));
                            binding.progressView.setProgress(1000);

                            // Same archive check as onStatusClick, so the label (install, or retry
                            // with a red corrupted message) matches what a tap will do.
                            if (PackageUtils.getArchiveInfo(entity.getDirPath() + entity.getFileName() + ".apk") != null) {
                                binding.statusText.setText("已完成");
                                binding.statusText.setTextColor(Color.parseColor(defaultTextColor));
                                binding.progressView.setText(binding.getRoot().getContext().getString(R.string.download_install));
                                return;
                            } else {
                                binding.statusText.setText(binding.getRoot().getContext().getString(R.string.download_package_corrupted));
                                binding.statusText.setTextColor(Color.RED);
                                binding.progressView.setText(binding.getRoot().getContext().getString(R.string.download_retry));
                                return;
                            }

                        case WAITINGWIFI:
                            binding.circleProgress.setVisibility(View.GONE);
                            binding.progressView.setVisibility(View.VISIBLE);
                            binding.timeText.setVisibility(View.GONE);
                            // Uses the paused layout and cached size text, with its own status
                            // text and button label.
                            if (Objects.equals(downloadedText, "")) {
                                downloadedText = ResourceUtils.formatFileSize(entity.getDownloadedBytes());
                            }
                            binding.sizeText.setText(downloadedText + " / " + ResourceUtils.formatFileSize(entity.getTotalBytes()));
                            binding.statusText.setTextColor(Color.parseColor(defaultTextColor));
                            binding.statusText.setText("等待WiFi自动下载");
                            binding.progressView.setText("继续");
                            return;

                        default:
                            return;
                    }
                }

                @Override
                public void onLastModifiedChanged(long j) {
                    entity.setTotalBytes(j);
                }

                @Override
                public void onSpeedChanged(float f) {
                    // Downloaded bytes are estimated from total size and last progress rather than
                    // read from the entity; e.g. 200,000,000 total bytes at progress 25 give
                    // 50,000,000, and the same estimate feeds the remaining-time text below.
                    downloadedText = ResourceUtils.formatFileSize((long) ((((float) entity.getTotalBytes()) * (progress / 100))));
                    binding.sizeText.setText(downloadedText + " / " + ResourceUtils.formatFileSize(entity.getTotalBytes()));
                    binding.timeText.setText("剩余时间 " + PermissionChecker.INSTANCE.calculateRemainingTime(entity.getTotalBytes(), (long) ((((float) entity.getTotalBytes()) * (progress / 100))), (long) (f * 1024)));
                    binding.statusText.setText(ResourceUtils.formatFileSize((long) f * 1000) + "/S");
                    binding.statusText.setTextColor(Color.parseColor("#219bfd"));
                }
            };

            // The observer from the previous bind, if any, gets refreshStatus called before it is
            // replaced by one built from the fragment, an AppInfo made from the entity's id,
            // version and package name, and the listener above.
            if (this.downloadTask != null) {
                AppStatusObserver AppStatusObserver = this.downloadTask;
                if (AppStatusObserver != null) {
                    AppStatusObserver.refreshStatus();
                }
            }
            this.downloadTask = new AppStatusObserver(
                    fragment,
                    new AppInfo(entity.getId(), entity.getVersion(), entity.getPackageName(), "", null, false, null, 112, null),
                    this.downloadListener
            );
        }
    }
}
