/*
 * Shows the signed-in user's profile row and wires every button of the "me" tab. The view model
 * owns the data. The fragment observes its sign state, sign-in flag, pending-request flag, red
 * dot, voucher tip and sign result, and only renders them. Clicks either open a page through
 * GameNavigator or AppIntents, or ask the view model to sign in. Requests go out in onViewCreated
 * only when a user is logged in, except the task list, which always loads.
 */
package app.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentMeBinding;
import app.model.UserInfo;
import app.sign.SignAwardDialog;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ImageLoader;
import kotlin.Unit;
import menu.BadgeType;
import menu.IconItem;
import tracking.TrackingBase;
import user.UserManager;
import util.GameNavigator;

/**
 * The "me" tab: the signed-in user's name, avatar, points, coins and vouchers, daily sign-in, the
 * message centre with its red dot, settings, and the grid of account services. Signed out, it
 * offers to sign in.
 */
public final class MeFragment extends TrackingBase {
    /**
     * Set in createLayoutView and used by every observer and click handler, so it must exist
     * before onViewCreated runs.
     */
    private FragmentMeBinding binding;
    private MeViewModel viewModel;

    @Override
    protected View createLayoutView(ViewGroup container) {
        binding = FragmentMeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onViewCreated registers observers on it;
        // ViewModelProvider keyed on this fragment returns the same instance across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and a
        // recreated view does not get duplicate updates.
        viewModel.getSignStatus().observe(getViewLifecycleOwner(), this::showUser);
        viewModel.getSigned().observe(getViewLifecycleOwner(), signed ->
                binding.signInHint.setText(Boolean.TRUE.equals(signed) ? "已签到" : "签到"));
        viewModel.getSignRequesting().observe(getViewLifecycleOwner(), requesting ->
                binding.containerSignUp.setEnabled(!Boolean.TRUE.equals(requesting)));
        viewModel.getRedDotVisible().observe(getViewLifecycleOwner(), visible ->
                binding.noticeRedDot.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        viewModel.getVoucherLiveData().observe(getViewLifecycleOwner(), tips ->
                binding.tvVoucherTips.setText(tips.getTip() == null ? "" : tips.getTip()));
        viewModel.getSignResultPair().observe(getViewLifecycleOwner(), result -> {
            // The result can arrive while the fragment is detached; with no activity the award
            // dialog is skipped. Only the pair's first value is shown.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new SignAwardDialog().setSignAward(result.getFirst()).show(activity);
            }
        });

        binding.ivSetting.setOnClickListener(v -> GameNavigator.openSetting(v.getContext()));
        // Both the armour container and the notice icon open the message page, passing whether
        // there is an unread notice.
        binding.containerArmourMessage.setOnClickListener(v -> GameNavigator.openMessage(v.getContext(), viewModel.getHasNotice()));
        binding.ivMeNotice.setOnClickListener(v -> GameNavigator.openMessage(v.getContext(), viewModel.getHasNotice()));
        binding.tvClickLogin.setOnClickListener(v -> GameNavigator.openLogin(v.getContext()));
        binding.containerUserInfo.setOnClickListener(this::onUserClick);
        binding.ivAvatar.setOnClickListener(this::onUserClick);
        binding.containerSignUp.setOnClickListener(v -> {
            // Signed-out users are sent to login instead of signing in; the string "me" is passed
            // to signIn as it stands.
            if (UserManager.INSTANCE.isLoggedIn()) {
                viewModel.signIn("me");
            } else {
                GameNavigator.openLogin(v.getContext());
            }
        });
        binding.llContainerScore.setOnClickListener(v -> GameNavigator.openScoreMission(v.getContext()));
        binding.llContainerCoin.setOnClickListener(v -> GameNavigator.openPayCoin(v.getContext()));
        binding.llContainerVoucher.setOnClickListener(v -> GameNavigator.openMyVoucher(v.getContext()));
        binding.iconsLayout.setIcons(icons(requireContext()));

        // Signed out, no sign or notice request is made and the header is drawn directly in the
        // signed-out state.
        if (UserManager.INSTANCE.isLoggedIn()) {
            viewModel.loadSignInfo();
            viewModel.loadNoticeState();
        } else {
            showUser(new MeViewModel.SignState(false, null));
        }
        // The task list loads whether or not the user is logged in.
        viewModel.loadTaskList();
    }

    private void onUserClick(View v) {
        if (UserManager.INSTANCE.isLoggedIn()) {
            GameNavigator.openPersonalCenter(v.getContext());
        } else {
            GameNavigator.openLogin(v.getContext());
        }
    }

    /**
     * Renders one sign state. Signed out, the login prompt replaces the user row, and the
     * username, points and coins are reset to "" and "0"; the avatar is left as it was. Signed in
     * with no info yet, only the nickname is filled, from UserManager's cached user, and points,
     * coins and avatar keep their previous values.
     */
    private void showUser(MeViewModel.SignState state) {
        boolean signedIn = state.getSigned();
        binding.tvClickLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.containerUserInfo.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        UserInfo info = state.getInfo();
        if (!signedIn) {
            binding.tvUsername.setText("");
            binding.tvScore.setText("0");
            binding.tvCoin.setText("0");
            return;
        }
        String nickname = info != null ? info.getNickname() : UserManager.INSTANCE.getUser().getNickname();
        binding.tvUsername.setText(nickname);
        binding.tvUsernameShrink.setText(nickname);
        if (info != null) {
            binding.tvScore.setText(String.valueOf(info.getScore()));
            binding.tvCoin.setText(String.valueOf(info.getCoin()));
            ImageLoader.loadImage(getContext(), info.getIcon(), binding.ivAvatar);
        }
    }

    /** The service tiles; each opens its page. */
    private List<IconItem> icons(Context context) {
        // Tiles appear in list order, and only the invite tile carries a badge type; the others
        // pass null. Each click action is a Kotlin function, so run adapts the Runnable.
        List<IconItem> icons = new ArrayList<>();
        icons.add(new IconItem(R.drawable.ic_save_money_card_icon, context.getString(R.string.fragment_me_save_money_card), null,
                () -> run(() -> GameNavigator.openSaveMoney(context))));
        icons.add(new IconItem(R.drawable.ic_rebate_history, context.getString(R.string.fragment_me_rebate_record), null,
                () -> run(() -> GameNavigator.openRebateList(context))));
        icons.add(new IconItem(R.drawable.ic_contact_service, context.getString(R.string.fragment_me_customer_service), null,
                () -> run(() -> AppIntents.openCustomerService(context))));
        icons.add(new IconItem(R.drawable.ic_recharged_history, context.getString(R.string.fragment_me_recharge_record), null,
                () -> run(() -> GameNavigator.openRechargeHistory(context))));
        icons.add(new IconItem(R.drawable.ic_dorsania, context.getString(R.string.fragment_me_gift_package_center), null,
                () -> run(() -> GameNavigator.openMyDorsania(context))));
        icons.add(new IconItem(R.drawable.ic_invite_friends, context.getString(R.string.fragment_me_invite_friends), BadgeType.Invite,
                () -> run(() -> GameNavigator.openShare(context))));
        icons.add(new IconItem(R.drawable.ic_hof, context.getString(R.string.fragment_me_hall_of_fame), null,
                () -> run(() -> AppIntents.openWebUrl(context, AppIntents.WEB_BASE + "entrance/hof"))));
        icons.add(new IconItem(R.drawable.ic_feedback, context.getString(R.string.fragment_me_feedback), null,
                () -> run(() -> GameNavigator.openMainFeedBack(context))));
        return icons;
    }

    /**
     * Bridges a Java Runnable to the Kotlin function type IconItem expects: it runs the action and
     * returns Unit.INSTANCE, the value a Unit-returning Kotlin function must give.
     */
    private static Unit run(Runnable action) {
        action.run();
        return Unit.INSTANCE;
    }
}
