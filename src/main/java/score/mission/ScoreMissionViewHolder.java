/*
 * Binds the header of a mission section: bind picks the icon and title images by section type, and
 * only a "time_limit" section shows a hint. Tapping that hint runs onRuleClick, which converts the
 * section's HTML rule text and shows it in a dialog with one acknowledge button, opened on the
 * header's own context.
 */
package score.mission;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import app.binding.HeadIconBinding;
import app.dialog.MessageDialog;
import app.model.ScoreMission;
import app.util2.CommonExtensionsKt;

public final class ScoreMissionViewHolder extends RecyclerView.ViewHolder {
    private final HeadIconBinding binding;
    public ScoreMissionViewHolder(HeadIconBinding binding) {
        super(binding.getRootView());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
    public final void bind(ScoreMission scoreMission) {
        Intrinsics.checkNotNullParameter(scoreMission, "scoreMission");
        // There is no default case, so any other type leaves the images and hint as a previous
        // bind set them; a null type throws NullPointerException from the String switch.
        switch (scoreMission.getType()) {
            case "novice":
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_novice);
                binding.headTitle.setImageResource(R.drawable.text_score_mission_novice);
                // The hint is hidden for every other known type so that a recycled time-limit
                // header does not keep it visible.
                binding.hint.setVisibility(View.GONE);
                break;
            case "daily":
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_daily);
                binding.headTitle.setImageResource(R.drawable.text_score_mission_daily);
                binding.hint.setVisibility(View.GONE);
                break;
            case "attainment":
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_attainment);
                binding.headTitle.setImageResource(R.drawable.text_score_mission_attainment);
                binding.hint.setVisibility(View.GONE);
                break;
            case "time_limit":
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_time_limit);
                binding.headTitle.setImageResource(R.drawable.text_score_mission_time_limit);
                binding.hint.setVisibility(View.VISIBLE);
                binding.hint.setOnClickListener(it -> onRuleClick(scoreMission, this, it));
                break;
        }
    }
    private static void onRuleClick(ScoreMission scoreMission, ScoreMissionViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(scoreMission, "$scoreMission");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        String rule = scoreMission.getRule();
        CharSequence message;
        // The assignment runs only when rule is non-null, because || short-circuits; a null rule
        // and a null conversion result both fall back to an empty message.
        if (rule == null || (message = CommonExtensionsKt.toHtmlSpanned(rule)) == null) {
            message = "";
        }
        MessageDialog messageDialog = MessageDialog.Companion.create()
                .setTitle(R.string.score_mission_dialog_task_rule_title)
                .setMessage(message)
                .setIcon(Gravity.START | Gravity.CENTER_VERTICAL)
                .disableCancel();
        messageDialog = MessageDialog.setPositiveButton$default(messageDialog, R.string.score_mission_dialog_task_rule_btn_i_known, null, 2, null);
        if(holder.binding.getRootView().getContext()==null) {
            return;
        }
        messageDialog.show(holder.binding.getRootView().getContext());
    }

}
