/*
 * The caller sets the award through setSignAward before showing the dialog. onCreateView fills the
 * title with the streak and binds today's and tomorrow's awards through the same helper. Without
 * setSignAward a default SignAwardResult is shown. Both the confirm text and the close icon just
 * dismiss the dialog.
 */
package app.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.binding.DialogSignSuccessBinding;

/**
 * Shown after a daily sign-in: the points and voucher earned today, how many days in a row, and
 * what tomorrow brings.
 */
public final class SignAwardDialog extends DialogFragment {
    /**
     * A default instance, so onCreateView never reads null when no award was set.
     */
    private SignAwardResult signAward = new SignAwardResult();

    public final SignAwardDialog setSignAward(SignAwardResult signAward) {
        this.signAward = signAward;
        return this;
    }

    public final void show(FragmentActivity activity) {
        // The class name serves as the fragment tag.
        show(activity.getSupportFragmentManager(), SignAwardDialog.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogSignSuccessBinding binding = DialogSignSuccessBinding.inflate(inflater, container, false);
        binding.titleText.setText("签到成功，已连续签到" + signAward.getContinueDay() + "天");
        bindAward(signAward.getTodayAward(), binding.awardScoreText, binding.awardScoreIcon, binding.awardVoucherText, binding.awardVoucherIcon);
        bindAward(signAward.getTomorrowAward(), binding.tomorrowAwardScoreText, binding.tomorrowAwardScoreIcon, binding.tomorrowAwardVoucherText, binding.tomorrowAwardVoucherIcon);
        // The label is hidden only when there is no tomorrow award at all; an award with no points
        // and no voucher keeps the label while bindAward hides both rows.
        if (signAward.getTomorrowAward() == null) {
            binding.tomorrowAwardLabel.setVisibility(View.GONE);
        }
        binding.knownText.setOnClickListener(v -> dismiss());
        binding.closeIcon.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /** Points and the first voucher of an award; what the award lacks is hidden. */
    private static void bindAward(SignAward award, android.widget.TextView scoreText, View scoreIcon, android.widget.TextView voucherText, View voucherIcon) {
        // Zero or negative points count as none; e.g. a score of 0 hides the points text and icon.
        boolean hasScore = award != null && award.getScore() > 0;
        scoreText.setText(hasScore ? "+" + award.getScore() + "积分" : "");
        scoreText.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        scoreIcon.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        List<SignAwardVoucher> vouchers = award == null ? null : award.getSignVouchers();
        boolean hasVoucher = vouchers != null && !vouchers.isEmpty();
        // Only the first voucher is shown; e.g. with vouchers (usage 100, discount 10) and (usage
        // 50, discount 5), only the first one appears.
        if (hasVoucher) {
            SignAwardVoucher voucher = vouchers.get(0);
            voucherText.setText("满" + voucher.getUsageMoney() + "减" + voucher.getDiscountMoney() + "代金券");
        }
        voucherText.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
        voucherIcon.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
    }
}
