/*
 * Fills one saved-account row and wires its two click targets. Tapping the row reports the account
 * as selected through the listener. Tapping the icon view opens a confirmation dialog, and
 * confirming removes the account through the listener, then runs the refresh callback supplied by
 * the adapter. The text and images are filled by the companion's bindAccountInfo, which takes the
 * views and account as arguments instead of reading this holder's binding. bind must run on every
 * bind because the click handlers capture the account being shown.
 */
package app.login.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.binding.LoginHistoryItemBinding;
import app.binding.PieceLoginHistoryAccountContentBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;

import app.comment.BadgeIconsKt;

import kotlin.text.StringsKt;

import app.model.UserAccount;

import kotlin.Unit;

import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.ImageLoader;
import app.util2.StringUtils;

public final class LoginHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Single shared instance; bind calls bindAccountInfo through it.
     */
    public static final Companion companion = new Companion(null);
    /** The same object, under the name Kotlin-style callers use. */
    public static final Companion Companion = companion;
    private final LoginHistoryItemBinding binding;
    private final LoginHistoryListener callback;

    public LoginHistoryViewHolder(LoginHistoryItemBinding binding, LoginHistoryListener mCallback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(mCallback, "mCallback");
        this.binding = binding;
        this.callback = mCallback;
    }

    /**
     * Row click target: hands the captured account to the listener's selectAccount.
     */
    private static final void onItemClick(LoginHistoryViewHolder this$0, UserAccount accountInfo, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(accountInfo, "$accountInfo");
        this$0.callback.selectAccount(accountInfo);
    }

    /**
     * Nothing is removed here; only the dialog is shown, with the context taken from the row's
     * root view. Removal happens only if the confirm button triggers DeleteConfirmListener.
     */
    private static final void confirmDelete(LoginHistoryViewHolder this$0, UserAccount accountInfo, Function0<Unit> refreshList, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(accountInfo, "$accountInfo");
        Intrinsics.checkNotNullParameter(refreshList, "$refreshList");
        Context context = this$0.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        DialogHelper.showCommonDialog(context, "提示", "确定在登录记录中删除该账号吗？", "取消", "确定", null, new DeleteConfirmListener(this$0, accountInfo, refreshList));
    }

    /**
     * One-argument Kotlin function run by the dialog on confirm, holding the holder, account and
     * refresh callback captured at bind time.
     */
    private static final class DeleteConfirmListener extends Lambda<Unit> implements Function1<View, Unit> {
        final UserAccount accountInfo;
        final Function0<Unit> refreshList;
        final LoginHistoryViewHolder holder;

        DeleteConfirmListener(LoginHistoryViewHolder holder, UserAccount accountInfo, Function0<Unit> refreshList) {
            super(1);
            this.holder = holder;
            this.accountInfo = accountInfo;
            this.refreshList = refreshList;
        }

        @Override
        public Unit invoke(View view) {
            onConfirm(view);
            return Unit.INSTANCE;
        }

        public final void onConfirm(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The account is removed before the refresh runs, so the adapter's redraw sees the
            // list after the removal.
            this.holder.callback.removeAccount(this.accountInfo);
            this.refreshList.invoke();
        }
    }

    /**
     * Both click listeners are replaced on each call, so a recycled holder acts on the account it
     * now shows and not on an earlier one.
     */
    public final void bind(UserAccount accountInfo, Function0<Unit> refreshList) {
        Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
        Intrinsics.checkNotNullParameter(refreshList, "refreshList");
        PieceLoginHistoryAccountContentBinding userInfoLayout = this.binding.historyItem;
        Companion companion2 = companion;
        ImageView imageView = userInfoLayout.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        TextView textView = userInfoLayout.phone;
        Intrinsics.checkNotNullExpressionValue(textView, "phone");
        TextView textView2 = userInfoLayout.lastGame;
        Intrinsics.checkNotNullExpressionValue(textView2, "lastGame");
        TextView textView3 = userInfoLayout.nickName;
        Intrinsics.checkNotNullExpressionValue(textView3, "nickName");
        ImageView imageView2 = userInfoLayout.zhiyueLevel;
        Intrinsics.checkNotNullExpressionValue(imageView2, "zhiyueLevel");
        companion2.bindAccountInfo(imageView, textView, textView2, textView3, imageView2, accountInfo);
        this.binding.getRoot().setOnClickListener(view -> onItemClick(this, accountInfo, view));
        this.binding.iconView.setOnClickListener(view -> confirmDelete(this, accountInfo, refreshList, view));
    }

    public final LoginHistoryItemBinding getBinding() {
        return this.binding;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void bindAccountInfo(ImageView iconView, TextView phoneView, TextView lastGameView, TextView nickNameView, ImageView zhiyueMemberView, UserAccount accountInfo) {
            Intrinsics.checkNotNullParameter(iconView, "iconView");
            Intrinsics.checkNotNullParameter(phoneView, "phoneView");
            Intrinsics.checkNotNullParameter(lastGameView, "lastGameView");
            Intrinsics.checkNotNullParameter(nickNameView, "nickNameView");
            Intrinsics.checkNotNullParameter(zhiyueMemberView, "zhiyueMemberView");
            Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
            // Avatar loads from the account's icon value into the icon view.
            ImageLoader.loadImage(iconView.getContext(), accountInfo.getIcon(), iconView);
            String phone = accountInfo.getPhone();
            // A null or empty phone falls back to the account name with the account drawable.
            // Otherwise the phone is shown masked, with the phone drawable on the left.
            if (phone == null || phone.length() == 0) {
                phoneView.setText(accountInfo.getAccount());
                phoneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_history_account, 0, 0, 0);
            } else {
                phoneView.setText(StringUtils.maskMiddle(phone));
                phoneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_history_phone, 0, 0, 0);
            }
            // The game-name-ignoring-box value is preferred. If it is empty, gameName is used
            // unless it contains the fragment_about_6 string (case-sensitive, since ignoreCase is
            // false). For example, a null first value and a gameName without that text gives
            // gameName; if both are empty, the result is "".
            String lastGame = accountInfo.getGameNameIgnoreBox();
            String gameName = accountInfo.getGameName();
            if (lastGame == null || lastGame.length() == 0) {
                if (gameName == null || gameName.length() == 0) {
                    lastGame = "";
                } else {
                    Intrinsics.checkNotNullExpressionValue(gameName, "gameName");
                    lastGame = StringsKt.contains(gameName, CommonExtensionsKt.getAppString(R.string.fragment_about_6), false) ? "" : gameName;
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(lastGame, "{\n                gameNameIgnoreBox\n            }");
            }
            // An empty result hides the line with GONE, so it takes no space in the row.
            if (lastGame.length() > 0) {
                lastGameView.setText("最近登录：" + lastGame);
                lastGameView.setVisibility(View.VISIBLE);
            } else {
                lastGameView.setVisibility(View.GONE);
            }
            CharSequence nickname = accountInfo.getNickname();
            // A null or empty nickname shows a fixed default name instead.
            boolean hasNickname = true;
            if (nickname == null || nickname.length() == 0) {
                hasNickname = false;
            }
            nickNameView.setText(hasNickname ? accountInfo.getNickname() : "星途玩家");
            int zhiyueLevel = accountInfo.getZhiyueLevel();
            // Any level of zero or more shows the badge, so level 0 is visible and only negative
            // values hide it.
            if (zhiyueLevel >= 0) {
                zhiyueMemberView.setVisibility(View.VISIBLE);
                BadgeIconsKt.setWealthLevelIcon(zhiyueLevel, zhiyueMemberView);
                return;
            }
            zhiyueMemberView.setVisibility(View.GONE);
        }

        /**
         * Extra constructor taking a marker argument; it just calls the private no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
