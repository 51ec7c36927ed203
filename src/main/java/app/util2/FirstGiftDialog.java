/*
 * Shows the newcomer gift popup, a full-image dialog built from the PopUp given to setGiftInfo,
 * and reports its display, click and close to Analytics and EventTracker. show shows it on a first
 * launch only when the seen flag is unset and no saved account belongs to a fixed game id, and
 * always when opened from the floating icon. Tapping the image opens the PopUp's link tagged with
 * a source parameter. Both buttons dismiss the dialog, and the caller's onDismiss runs on
 * dismissal, or at once when nothing is shown.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.model.PopUp;
import app.model.UserAccount;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Href;
import kotlin.text.StringsKt;
import org.json.JSONObject;
import kotlin.Unit;

public final class FirstGiftDialog {
    public static final FirstGiftDialog instance = new FirstGiftDialog();
    /**
     * Static, so the value given to setGiftInfo is kept for every later show; when it is null,
     * null is passed for both the image and the link.
     */
    private static PopUp giftInfo;//新手礼包信息
    private FirstGiftDialog() {
    }


    public final void setGiftInfo(PopUp popUp) {
        giftInfo = popUp;
    }

    public final void show(Context context, boolean fromFloatingIcon, Function0<Unit> onDismiss) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
            boolean hasFirst = hasFirstGiftItem();
            boolean show_boolean = SpHelper.getBoolean("sp_key_has_show_first_dorsania");
            // && binds before ||, so this reads (not seen before and no gift account) or
            // fromFloatingIcon.
            if (!show_boolean && !hasFirst || fromFloatingIcon) {//点击悬浮图标时，即使已存在首礼礼包，也弹出
                // The flag is written before the dialog appears, so a later first-launch call
                // never shows it again, however this one ends.
                SpHelper.putBoolean("sp_key_has_show_first_dorsania", true);
                // One JSON object is shared by the three visibility events; each sets
                // pop-ups_action just before logging, overwriting the previous value.
                JSONObject log = new JSONObject();
                log.put("session_id", Analytics.getSessionId());
                log.put("pop-ups_method", fromFloatingIcon ? "点击悬浮图标" : "首次启动");
                Dialog dialog = new Dialog(context, R.style.TransparentDialog);//弹窗
                View view = LayoutInflater.from(context)//首大礼布局
                        .inflate(R.layout.dialog_first_dorsania, null);
                final ImageView iv_first_dorsania = view.findViewById(R.id.iv_first_dorsania);//首大礼图片
                ImageView btn_close = view.findViewById(R.id.btn_close);//关闭按钮
                PopUp popUp = giftInfo;
                ImageLoader.loadImageIfNotEmpty(context, popUp != null ? popUp.getImage() : null, iv_first_dorsania);
                iv_first_dorsania.setOnClickListener(v -> {
                    try {
                        dialog.dismiss();
                        PopUp popUp2 = giftInfo;
                        Href href = popUp2 != null ? popUp2.getHref() : null;
                        String link = href != null ? href.getLink() : null;
                        final String uriPath;
                        // The source value tells the floating-icon entry from the first-launch
                        // entry; & is used when the link already holds a query, e.g. a?b=1 becomes
                        // a?b=1&source=..., otherwise ? starts one.
                        if (fromFloatingIcon) {
                            if (link != null && StringsKt.contains(link, "?", false)) {
                                uriPath = link + "&source=悬浮图标-新手弹窗";
                            } else {
                                uriPath = link + "?source=悬浮图标-新手弹窗";
                            }
                        } else {
                            if (link != null && StringsKt.contains(link, "?", false)) {
                                uriPath = link + "&source=新手弹窗";
                            } else {
                                uriPath = link + "?source=新手弹窗";
                            }
                        }
                        // Any link containing need_login anywhere is opened through the
                        // login-aware helper, with the tagged path.
                        if (link != null && StringsKt.contains(link, "need_login", false)) {
                            AppIntents.openUrlWithLogin(context, uriPath);
                        } else {
                            AppIntents.openUrl(context, uriPath);
                        }
                        EventTracker.track("beginners_guide", "enter_page", "新手福利弹窗_to_游戏充值卡页");
                        log.put("pop-ups_action", "Click");
                        Analytics.getInstance().logEventWithProperties("beginners_pop_ups_visible", log);

                        Analytics.getInstance().logEvent("beginners_pop_ups", "click", "图片");
                    } catch (Throwable e) {
                        // log.put declares JSONException, which the lambda may not throw, so it is
                        // rethrown unchecked.
                        throw sneakyThrow(e);
                    }
                });
                btn_close.setOnClickListener(v -> {
                    try {
                        dialog.dismiss();
                        EventTracker.track("beginners_guide", "pop-up_window_closed", "新手福利");
                        log.put("pop-ups_action", "Close");
                        Analytics.getInstance().logEventWithProperties("beginners_pop_ups_visible", log);

                        Analytics.getInstance().logEvent("beginners_pop_ups", "click", "关闭");
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                });
                Analytics.getInstance().logEvent("beginners_pop_ups");
                // Not cancelable: back and outside taps do nothing, so the image and the close
                // button are the only ways out.
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);
                // Both buttons call dismiss, so onDismiss runs after either of them.
                dialog.setOnDismissListener(d -> onDismiss.invoke());
                dialog.show();
                EventTracker.track("beginners_guide", "pop-up", "新手福利");
                log.put("pop-ups_action", "Pop_up");
                Analytics.getInstance().logEventWithProperties("beginners_pop_ups_visible", log);
            } else {
                // Nothing is shown, so the continuation runs straight away and the caller goes on
                // the same way in both cases.
                onDismiss.invoke();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces fromFloatingIcon with false and bit 4
     * replaces onDismiss with the no-op action, e.g. mask 6 defaults both; marker is ignored.
     */
    public static void show$default(FirstGiftDialog dialog, Context context, boolean fromFloatingIcon, Function0 onDismiss, int mask, Object marker) {
        dialog.show(context, (mask & 2) != 0 ? false : fromFloatingIcon, (mask & 4) != 0 ? EmptyDismissAction.instance : onDismiss);
    }

    /**
     * Returns true at the first saved account whose game id matches the fixed id, and false when
     * none match or the store is empty.
     */
    private final boolean hasFirstGiftItem() {
        for (UserAccount userAccount : AccountStore2.getAccounts()) {
            if (Intrinsics.areEqual(userAccount.getGameId(), "5b8e4b6de1aad351e97ff3f4")) {
                return true;
            }
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * No-op onDismiss used by show$default; one shared instance that just returns Unit.
     */
    static final class EmptyDismissAction extends Lambda implements Function0 {
        public static final EmptyDismissAction instance = new EmptyDismissAction();

        EmptyDismissAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
