/*
 * Shows the detail of one voucher. A Voucher and a show-get-count flag come from the arguments or
 * the saved state and are written back by onSaveInstanceState. onViewCreated then pours them into
 * the inflated panel binding. The flag chooses between an acquire-description layout and a
 * tag-driven layout with validity text and a usage hint. The seal value may overlay a state stamp
 * and hide the action, which either opens a scope dialog (created once and reused) or launches the
 * voucher's game. If no voucher can be restored, the host activity is finished.
 */
package com.gh.zqzs.view.me.voucher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.Apk;

import app.base.HostFragment;
import app.binding.GameInfoPanelBinding;
import app.model.Game;
import app.model.Voucher;
import app.voucher2.VoucherDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import app.util2.BindingAdapters;
import app.util2.BundleStore;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.GameLaunchHelper;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

@Route(container = "toolbar_container", path = "intent_voucher_detail")
public final class VoucherDetailFragment extends HostFragment {

    /**
     * Null only when neither the arguments nor the saved state held a voucher. In that case
     * onCreate finishes the activity and onViewCreated returns early.
     */
    private Voucher voucher;
    /**
     * Created on the first scope click and reused on later clicks.
     */
    private VoucherDialog searchDialog;
    private GameInfoPanelBinding binding;
    /**
     * When true, onViewCreated shows the acquire description instead of the tag icon, the validity
     * text and the usage hint.
     */
    private boolean showGetCount;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root to the container itself.
        GameInfoPanelBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_voucher, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, \u2026detail, container, false)");
        this.binding = inflate;
        if (inflate != null) {
            View root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        Voucher voucher2 = null;
        if (bundle == null) {
            voucher2 = null;
        } else {
            // Arguments take priority. The saved state is consulted only when the arguments gave
            // no voucher, either because there is no bundle or because the key is missing.
            voucher2 = BundleStore.take(bundle, "key_voucher", Voucher.class);
        }
        if (voucher2 == null && savedInstanceState != null) {
            voucher2 = BundleStore.take(savedInstanceState, "key_voucher", Voucher.class);
        }
        this.voucher = voucher2;
        Bundle bundle2 = this.getArguments();
        // Without arguments or saved state the current value is kept.
        boolean flag = this.showGetCount;
        // Arguments win here too. With arguments, the flag is read from them and is false when the
        // key is absent; without them, it comes from the saved state.
        if (bundle2 == null) {
            if (savedInstanceState != null) {
                flag = savedInstanceState.getBoolean("key_voucher_show_get_count");
                this.showGetCount = flag;
            }
        } else {
            flag = bundle2.getBoolean("key_voucher_show_get_count");
        }
        this.showGetCount = flag;
        // Finishes the activity instead of throwing; onViewCreated still guards against the null
        // voucher on its own.
        if (this.voucher == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Both keys match the ones onCreate reads back, so a recreated fragment restores the same
        // voucher and mode.
        BundleStore.put(outState, "key_voucher", this.voucher);
        outState.putBoolean("key_voucher_show_get_count", this.showGetCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_voucher_detail_title);
        GameInfoPanelBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Read into a final local so that the click lambdas below capture this exact voucher.
        final Voucher voucher2 = this.voucher;
        if (voucher2 == null) {
            return;
        }
        binding2.bindGameInfo(voucher2);
        // Without a game, the range text replaces the game name and the version-suffix view is
        // hidden.
        if (voucher2.getGame() == null) {
            binding2.valueText1.setText(voucher2.getRange());
            View tvGameVersionSuffix = binding2.valueText2;
            Intrinsics.checkNotNullExpressionValue(tvGameVersionSuffix, "tvGameVersionSuffix");
            tvGameVersionSuffix.setVisibility(View.GONE);
        } else {
            binding2.valueText1.setText(voucher2.getGame().getShowName());
            binding2.valueText2.setText(voucher2.getGame().getVersionSuffix());
            View tvGameVersionSuffix2 = binding2.valueText2;
            Intrinsics.checkNotNullExpressionValue(tvGameVersionSuffix2, "tvGameVersionSuffix");
            String versionSuffix = voucher2.getGame().getVersionSuffix();
            // 0 is VISIBLE and 8 is GONE. The suffix shows only when it has a non-whitespace
            // character, so " " hides it.
            tvGameVersionSuffix2.setVisibility(((versionSuffix == null || StringsKt.isBlank(versionSuffix)) ^ true) ? 0 : 8);
        }
        // Get-count mode clears the tag icon, hides the usage hint and shows acquireDescription,
        // hiding that view when the text is empty.
        if (this.showGetCount) {
            binding2.iconTwo.setImageResource(0);
            View tvVoucherGetTips = binding2.valueText8;
            Intrinsics.checkNotNullExpressionValue(tvVoucherGetTips, "tvVoucherGetTips");
            tvVoucherGetTips.setVisibility(View.GONE);
            View tvVoucherGetCount = binding2.valueText7;
            Intrinsics.checkNotNullExpressionValue(tvVoucherGetCount, "tvVoucherGetCount");
            tvVoucherGetCount.setVisibility(voucher2.getAcquireDescription().length() > 0 ? 0 : 8);
            binding2.valueText7.setText(voucher2.getAcquireDescription());
        } else {
            String voucherTag = voucher2.getVoucherTag();
            // Dispatches on the tag's hash, and each hash match is confirmed with equals. Every
            // tag other than the three named ones clears the icon and shows the expiry-based
            // validity text.
            int hashCode = voucherTag.hashCode();
            if (hashCode == -2077031716) {
                if (voucherTag.equals("time_out")) {
                    binding2.iconTwo.setImageResource(R.drawable.ic_expiring_soon);
                    TextView tvValidityDate = binding2.valueText6;
                    BindingAdapters.setValidityText(tvValidityDate, voucher2.getExpiryTime());
                } else {
                    binding2.iconTwo.setImageResource(0);
                    TextView tvValidityDate2 = binding2.valueText6;
                    BindingAdapters.setValidityText(tvValidityDate2, voucher2.getExpiryTime());
                }
            } else if (hashCode != -1716804805) {
                if (hashCode != 108960) {
                    binding2.iconTwo.setImageResource(0);
                    TextView tvValidityDate3 = binding2.valueText6;
                    BindingAdapters.setValidityText(tvValidityDate3, voucher2.getExpiryTime());
                } else if (voucherTag.equals("new")) {
                    binding2.iconTwo.setImageResource(R.drawable.ic_new_receive);
                    TextView tvValidityDate4 = binding2.valueText6;
                    BindingAdapters.setValidityText(tvValidityDate4, voucher2.getExpiryTime());
                } else {
                    binding2.iconTwo.setImageResource(0);
                    TextView tvValidityDate5 = binding2.valueText6;
                    BindingAdapters.setValidityText(tvValidityDate5, voucher2.getExpiryTime());
                }
            } else if (voucherTag.equals("not_effective")) {
                // A voucher that is not yet effective shows its start time instead of its expiry.
                // effectiveTime is in seconds, so 1000 becomes 1,000,000 ms before it is formatted
                // in the fixed GMT+8 zone.
                binding2.iconTwo.setImageResource(R.drawable.ic_not_effective);
                Date date = new Date(voucher2.getEffectiveTime() * (long) 1000);
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
                format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                binding2.valueText6.setText(getString(R.string.fragment_voucher_detail_label_effective_time, format.format(date)));
            } else {
                binding2.iconTwo.setImageResource(0);
                TextView tvValidityDate6 = binding2.valueText6;
                BindingAdapters.setValidityText(tvValidityDate6, voucher2.getExpiryTime());
            }
            // In tag mode the get-count view is always hidden, and the usage hint shows only when
            // it is non-empty.
            View tvVoucherGetCount2 = binding2.valueText7;
            Intrinsics.checkNotNullExpressionValue(tvVoucherGetCount2, "tvVoucherGetCount");
            tvVoucherGetCount2.setVisibility(View.GONE);
            View tvVoucherGetTips2 = binding2.valueText8;
            Intrinsics.checkNotNullExpressionValue(tvVoucherGetTips2, "tvVoucherGetTips");
            tvVoucherGetTips2.setVisibility(voucher2.getUsedHint().length() > 0 ? 0 : 8);
            binding2.valueText8.setText(voucher2.getUsedHint());
        }
        // Defaults are no stamp and a visible action. The seal checks below override both for the
        // states they match.
        View ivState = binding2.iconOne;
        Intrinsics.checkNotNullExpressionValue(ivState, "ivState");
        ivState.setVisibility(View.GONE);
        View tvAction = binding2.titleText;
        Intrinsics.checkNotNullExpressionValue(tvAction, "tvAction");
        tvAction.setVisibility(View.VISIBLE);
        String voucherSeal = voucher2.getVoucherSeal();
        // Only the seals end, used and invalid set a stamp, and each also hides the action. Any
        // other seal keeps the defaults.
        int hashCode2 = voucherSeal.hashCode();
        if (hashCode2 != 100571) {
            if (hashCode2 != 3599293) {
                if (hashCode2 == 1959784951 && voucherSeal.equals("invalid")) {
                    binding2.iconOne.setImageResource(R.drawable.ic_invalid);
                    View ivState2 = binding2.iconOne;
                    Intrinsics.checkNotNullExpressionValue(ivState2, "ivState");
                    ivState2.setVisibility(View.VISIBLE);
                    View tvAction2 = binding2.titleText;
                    Intrinsics.checkNotNullExpressionValue(tvAction2, "tvAction");
                    tvAction2.setVisibility(View.GONE);
                }
            } else if (voucherSeal.equals("used")) {
                binding2.iconOne.setImageResource(R.drawable.ic_already_used);
                View ivState3 = binding2.iconOne;
                Intrinsics.checkNotNullExpressionValue(ivState3, "ivState");
                ivState3.setVisibility(View.VISIBLE);
                View tvAction3 = binding2.titleText;
                Intrinsics.checkNotNullExpressionValue(tvAction3, "tvAction");
                tvAction3.setVisibility(View.GONE);
            }
        } else if (voucherSeal.equals("end")) {
            binding2.iconOne.setImageResource(R.drawable.ic_expired);
            View ivState4 = binding2.iconOne;
            Intrinsics.checkNotNullExpressionValue(ivState4, "ivState");
            ivState4.setVisibility(View.VISIBLE);
            View tvAction4 = binding2.titleText;
            Intrinsics.checkNotNullExpressionValue(tvAction4, "tvAction");
            tvAction4.setVisibility(View.GONE);
        }
        // The action follows the game: with no game it opens the scope dialog, and with a game it
        // launches that game.
        if (voucher2.getGame() == null) {
            binding2.titleText.setText(getString(R.string.view_the_scope_of_use));
            binding2.titleText.setOnClickListener(v -> onScopeClick(this, v));
        } else {
            binding2.titleText.setText(getString(R.string.go_to_the_game_to_use_the_voucher));
            // The binding is captured so that onUseClick can take its context from the action
            // view.
            GameInfoPanelBinding panelBinding = binding2;
            binding2.titleText.setOnClickListener(v -> onUseClick(panelBinding, voucher2, this, v));
        }
        // Both times are seconds scaled to milliseconds and shown as "start - end" in GMT+8,
        // whatever the device's own time zone is.
        Date date2 = new Date(voucher2.getEffectiveTime() * 1000L);
        Date date3 = new Date(voucher2.getExpiryTime() * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        binding2.valueText4.setText(sdf.format(date2) + " - " + sdf.format(date3));
        // An empty login-game list hides rowThree. Otherwise one row per game is appended to
        // rowOne.
        if (voucher2.getLoginGames().isEmpty()) {
            binding2.rowThree.setVisibility(View.GONE);
        } else {
            // The first ten games are listed, the eleventh is replaced by a "more games" label.
            Iterator<Game> it = voucher2.getLoginGames().iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i = i2 + 1;
                // Guards against the index overflowing past Integer.MAX_VALUE; before that point
                // i2 is never negative.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final Game game = (Game) next;
                if (i2 >= 0 && i2 < 10) {
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    // 0 is horizontal orientation and 16 is vertical centering, so the name and
                    // the suffix badge sit side by side on one line.
                    linearLayout.setOrientation(0);
                    linearLayout.setGravity(16);
                    linearLayout.setPadding(0, DensityUtils.dpToPx(6.0f), 0, 0);
                    TextView textView2 = new TextView(getContext());
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    textView2.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_919499));
                    textView2.setText(game.getShowName());
                    linearLayout.addView(textView2);
                    // The badge is added for any non-null, non-empty suffix, so a whitespace-only
                    // suffix still gets one here.
                    if (!(game.getVersionSuffix() == null || game.getVersionSuffix().length() == 0)) {
                        TextView textView3 = new TextView(getContext());
                        textView3.setPadding(DensityUtils.dpToPx(3.0f), 0, DensityUtils.dpToPx(3.0f), 0);
                        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                        textView3.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp_border_919499);
                        textView3.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_919499));
                        textView3.setGravity(Gravity.CENTER);
                        // This later call replaces the 11sp size set above, so the badges render
                        // at 10sp.
                        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                        textView3.setText(game.getVersionSuffix());
                        // The badge has a fixed 13dp height and wraps its width; the 3dp left
                        // margin separates it from the name.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(13.0f));
                        layoutParams.leftMargin = DensityUtils.dpToPx(3.0f);
                        Unit unit = Unit.INSTANCE;
                        linearLayout.addView(textView3, layoutParams);
                    }
                    LinearLayout linearLayout2 = binding2.rowOne;
                    linearLayout2.addView(linearLayout);
                } else if (i2 == 10) {
                    TextView textView4 = new TextView(getContext());
                    textView4.setPadding(0, DensityUtils.dpToPx(6.0f), 0, 0);
                    textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                    textView4.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_919499));
                    textView4.setText(getString(R.string.fragment_voucher_detail_label_more_game));
                    LinearLayout linearLayout3 = binding2.rowOne;
                    linearLayout3.addView(textView4);
                }
                i2 = i;
            }
        }
        // The used-game tag shows only when the used game name contains a non-whitespace
        // character.
        if (StringsKt.isBlank(voucher2.getUsedGameName())) {
            binding2.tagLayout.setVisibility(View.GONE);
        } else {
            binding2.tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the dialog from the current voucher on the first call and reuses it afterwards. Does
     * nothing when the voucher is null or the fragment has no context.
     */
    private final void showScopeDialog() {
        if (this.searchDialog == null) {
            Voucher voucher2 = this.voucher;
            if (voucher2 == null) {
                return;
            }
            this.searchDialog = new VoucherDialog(voucher2);
        }
        VoucherDialog voucherDialog = this.searchDialog;
        if (voucherDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearChDialog");
            voucherDialog = null;
        }
        Context context = getContext();
        // The context is null once the fragment is detached; the click is then dropped without
        // showing anything.
        if (context == null) {
            return;
        }
        voucherDialog.show(context);
    }

    private static final void onScopeClick(VoucherDetailFragment voucherDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(voucherDetailFragment, "this$0");
        voucherDetailFragment.showScopeDialog();
    }

    /**
     * Launches the voucher's game from the action view's context and passes the page track. Empty
     * strings are used when the game has no apk, no package name or no id.
     */
    private static final void onUseClick(GameInfoPanelBinding gameInfoPanelBinding, Voucher voucher2, VoucherDetailFragment voucherDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(gameInfoPanelBinding, "$this_run");
        Intrinsics.checkNotNullParameter(voucher2, "$voucher");
        Intrinsics.checkNotNullParameter(voucherDetailFragment, "this$0");
        GameLaunchHelper gameLaunchHelper = GameLaunchHelper.INSTANCE;
        Context context = gameInfoPanelBinding.titleText.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tvAction.context");
        Apk apk = voucher2.getGame().getApk();
        String packageName;
        if (apk == null || (packageName = apk.getPackageName()) == null) {
            packageName = "";
        }
        String id = voucher2.getGame().getId();
        // Kotlin default-arguments bridge: mask 16 leaves the fifth argument at its default.
        GameLaunchHelper.launchGame$default(gameLaunchHelper, context, packageName, id == null ? "" : id, voucherDetailFragment.getPageTrack(), false, 16, null);
    }
}
