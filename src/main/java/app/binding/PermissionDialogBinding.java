/*
 * Binds a Game to a permission dialog layout that holds an included piece_game_icon binding and
 * several text views. On a model change (bit 2) or full rebind (bit 4), executeBindings reads
 * icon, recommend, version, privacy URL, name, original icon and the apk version from the model.
 * It builds a version-code label from a string resource and the apk version, and writes these into
 * the views and the icon binding. The icon radius is applied only on a full rebind, and the
 * included binding's pending work runs last. setViewModel, invalidateAll and hasPendingBindings
 * follow the same flag scheme as the other row bindings.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Apk;
import app.model.Game;
import app.util2.BindingAdapters;
import adapters.TextBindingAdapter;

public class PermissionDialogBinding extends PermissionDialogBindingBase {

    private final RelativeLayout permissionContainer;
    private final TextView tvTips;
    private final SuperTextView ivClose;
    private final TextView tvVersionCode;

    /**
     * Starts as all bits set so the first executeBindings() call binds everything. Bit 2 means the model
     * changed, and bit 4 means a full rebind, which is also the only case that sets the icon
     * radius.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eleven slots: slot 0 includes piece_game_icon at index 5. iv_close, tv_tips,
        // permission_container, lottieLoadingView and errorHintTv are mapped by id at indices 6 to
        // 10.
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{5}, new int[]{R.layout.piece_game_icon});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_close, 6);
        VIEWS_WITH_IDS.put(R.id.tv_tips, 7);
        VIEWS_WITH_IDS.put(R.id.permission_container, 8);
        VIEWS_WITH_IDS.put(R.id.lottieLoadingView, 9);
        VIEWS_WITH_IDS.put(R.id.errorHintTv, 10);
    }


    public PermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelIcon = null;
        String viewModelRecommend = null;
        String viewModelPrivacyUrl = null;
        String viewModelVersionName = null;
        String viewModelLabel = null;
        int viewModelVersionNameVISIBLEVISIBLEGONE = 0;
        String viewModelOriginalIcon = null;
        String viewModelApkVersion = null;
        Game viewModel = this.viewModel;
        String versionCodeText = null;

        // Mask 6 means a model change or a full rebind; when the model is null every model value
        // stays null.
        if ((dirtyFlags & 6) != 0) {

            if (viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.recommend
                viewModelRecommend = viewModel.getRecommendContent();
                // read viewModel.versionName
                viewModelVersionName = viewModel.getVersion();
                // read viewModel.privacyUrl
                viewModelPrivacyUrl = viewModel.getPrivacyUrl();
                // read viewModel.showName
                viewModelLabel = viewModel.getShowName();
                // read viewModel.originalIcon
                viewModelOriginalIcon = viewModel.getOriginalIcon();
                // read viewModel.apk
                Apk viewModelApk = viewModel.getApk();

                // The apk is read only when present, so a model without one leaves the apk version
                // null.
                if (viewModelApk != null) {
                    // read viewModel.apk.version
                    viewModelApkVersion = viewModelApk.getVersion();
                }
            }

            // read viewModel.versionName.isEmpty()
            boolean viewModelVersionNameIsEmpty = false;
            // A null versionName or null model keeps the flag false, so ivClose stays VISIBLE, and
            // only an empty string gives GONE.
            if (viewModel != null) {
                viewModelVersionNameIsEmpty = (viewModelVersionName != null) ? viewModelVersionName.isEmpty() : false;
                // Bits 16 and 8 are set in the local copy only and mark which branch was taken.
                if ((dirtyFlags & 6) != 0) {
                    if (viewModelVersionNameIsEmpty) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
            }

            // read viewModel.versionName.isEmpty() ? View.GONE : View.VISIBLE
            viewModelVersionNameVISIBLEVISIBLEGONE = viewModelVersionNameIsEmpty ? View.GONE : View.VISIBLE;
            // read R.string.version_code
            int rStringVersionCode = R.string.version_code;
            // read view.getResources().getString(R.string.version_code)
            String versionCodeLabel = this.tvVersionCode.getResources().getString(rStringVersionCode);
            // label, full-width colon, then the apk version
            versionCodeText = versionCodeLabel + "\uff1a" + viewModelApkVersion;
        }
        if ((dirtyFlags & 6) != 0) {
            // The included binding's name property receives the icon string.
            this.pieceGameIcon.setName(viewModelIcon);
            this.pieceGameIcon.setDescription(viewModelRecommend);
            this.pieceGameIcon.setOriginalIcon(viewModelOriginalIcon);
            TextBindingAdapter.bindText(this.tvTips, viewModelLabel);
            // ivClose, the SuperTextView at index 2, shows the version name and takes its
            // visibility from whether that name is empty.
            TextBindingAdapter.bindText(this.ivClose, viewModelVersionName);
            this.ivClose.setVisibility(viewModelVersionNameVISIBLEVISIBLEGONE);
            TextBindingAdapter.bindText(this.tvVersionCode, versionCodeText);
            // tvPrivacy is shown or hidden from whether the privacy URL is empty, going by the
            // adapter's name.
            BindingAdapters.setVisibleIfNotEmpty(this.tvPrivacy, viewModelPrivacyUrl);
        }
        // Bit 4 comes only from the initial -1 and invalidateAll, so the radius is applied on full
        // rebinds only.
        if ((dirtyFlags & 4) != 0) {
            // read R.dimen.game_icon_radius
            int rDimenGameIconRadius = R.dimen.game_icon_radius;
            // read view.getResources()
            Resources viewResources = getRoot().getResources();
            // read view.getResources().getDimension(R.dimen.game_icon_radius)
            float viewResourcesGetDimensionRDimenGameIconRadius = viewResources.getDimension(rDimenGameIconRadius);

            this.pieceGameIcon.setRating(viewResourcesGetDimensionRDimenGameIconRadius);
        }
        ViewDataBinding.executeBindingsOn(this.pieceGameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 marks a full rebind, which the mask-6 test also treats as a model
            // change.
            dirtyFlags = 4;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * The superclass receives indices 10, 5, 6, 9, 8, 4 and 7 in its parameter order. The root at
     * index 0 becomes permissionContainer here, a different view from the id-mapped
     * permission_container at index 8.
     */
    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (TagItemBinding) bindings[5]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );

        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.pieceGameIcon);
        this.permissionContainer = (RelativeLayout) bindings[0];
        this.permissionContainer.setTag(null);
        this.tvTips = (TextView) bindings[1];
        this.tvTips.setTag(null);
        this.ivClose = (SuperTextView) bindings[2];
        this.ivClose.setTag(null);
        this.tvVersionCode = (TextView) bindings[3];
        this.tvVersionCode.setTag(null);
        this.tvPrivacy.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

}
