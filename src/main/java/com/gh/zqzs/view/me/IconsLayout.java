/*
 * Flow layout that turns IconItem entries into tappable icon tiles, each a 40dp image over a 12sp
 * caption with an optional badge, and runs the item's action on tap. setIcons replaces all
 * children with one tile per item, built by createIconView. onMeasure spreads four fixed-width
 * tiles across each row by computing the gap from the available width before the FlowLayout
 * measures. In the layout editor the constructor fills itself with a sample list so the preview
 * shows tiles.
 */
package com.gh.zqzs.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import menu.BadgeType;
import menu.IconItem;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.layout.FlowLayout;

import java.util.Collection;

import app.util2.DensityUtils;
import util.ResourceUtils;

import kotlin.collections.CollectionsKt;

public final class IconsLayout extends FlowLayout {

    /**
     * Fixed tile width in pixels, converted through ResourceUtils rather than dp(), so the
     * edit-mode doubling does not apply to it.
     */
    private static final int ITEM_WIDTH = ResourceUtils.dpToPx(58);

    public IconsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 4, null);
        // Only the layout-editor preview gets this sample list; at run time tiles appear only
        // after a caller invokes setIcons.
        if (isInEditMode()) {
            setIcons(CollectionsKt.listOf(
                    new IconItem(
                            R.drawable.ic_save_money_card_icon,
                            context.getString(R.string.fragment_me_save_money_card),
                            BadgeType.ReadPoint,
                            SaveMoneyCardAction.INSTANCE
                    ),
                    new IconItem(
                            R.drawable.ic_rebate_history,
                            context.getString(R.string.fragment_me_rebate_record),
                            BadgeType.ReadPoint,
                            RebateRecordAction.INSTANCE
                    ),
                    new IconItem(
                            R.drawable.ic_contact_service,
                            context.getString(R.string.fragment_me_customer_service),
                            null,
                            CustomerServiceAction.INSTANCE,
                            4,
                            null
                    ),
                    new IconItem(
                            R.drawable.ic_recharged_history,
                            context.getString(R.string.fragment_me_recharge_record),
                            null,
                            RechargeRecordAction.INSTANCE,
                            4,
                            null
                    ),
                    new IconItem(
                            R.drawable.ic_dorsania,
                            context.getString(R.string.fragment_me_gift_package_center),
                            null,
                            GiftPackageAction.INSTANCE,
                            4,
                            null
                    ),
                    new IconItem(
                            R.drawable.ic_invite_friends,
                            context.getString(R.string.fragment_me_invite_friends),
                            BadgeType.Invite,
                            InviteFriendsAction.INSTANCE
                    ),
                    new IconItem(
                            R.drawable.ic_hof,
                            context.getString(R.string.fragment_me_hall_of_fame),
                            null,
                            HallOfFameAction.INSTANCE,
                            4,
                            null
                    ),
                    new IconItem(
                            R.drawable.ic_feedback,
                            context.getString(R.string.fragment_me_feedback),
                            null,
                            FeedbackAction.INSTANCE,
                            4,
                            null
                    )
            ));
        }
    }

    private FrameLayout createIconView(IconItem icon) {
        FrameLayout frameLayout = new FrameLayout(getContext());

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackgroundResource(R.drawable.selector_clickable_background);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Tapping the whole column, not only the image, invokes the item's function object.
        linearLayout.setOnClickListener(v -> icon.getAction().invoke());
        ImageView iconView = new ImageView(getContext());
        iconView.setPadding(dp(6), dp(6), dp(6), dp(6));
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setImageResource(icon.getIconRes());
        linearLayout.addView(iconView, new LinearLayout.LayoutParams(dp(40), dp(40)));

        TextView textView = new TextView(getContext());
        textView.setText(icon.getTitle());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222426));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        // Zero height with weight 1 lets the caption take whatever vertical space the column has
        // left below the 40dp icon.
        linearLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ITEM_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.addView(linearLayout, layoutParams);

        // add badge
        if (icon.getBadge() == BadgeType.ReadPoint) {
            View badge = new View(getContext());
            badge.setBackgroundResource(R.drawable.oval_hint_red_bg);
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(dp(7), dp(7));
            // Pulls the 7dp dot 12dp in from the tile's end edge so it sits near the icon rather
            // than the tile border.
            badgeLp.setMarginEnd(dp(12));
            badgeLp.gravity = Gravity.TOP | Gravity.END;
            frameLayout.addView(badge, badgeLp);
        } else if (icon.getBadge() == BadgeType.Invite) {
            ImageView badge = new ImageView(getContext());
            badge.setScaleType(ImageView.ScaleType.FIT_CENTER);
            badge.setImageResource(R.drawable.ic_earn_money);
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(dp(34), dp(12));
            badgeLp.gravity = Gravity.TOP | Gravity.END;
            frameLayout.addView(badge, badgeLp);
        }

        return frameLayout;
    }

    /**
     * In the layout editor a fixed factor of 2 is used, so dp(6) gives 12 px; otherwise
     * DensityUtils converts for the real screen.
     */
    private int dp(int dp) {
        if (isInEditMode()) {
            return dp * 2;
        } else {
            return DensityUtils.dp2px(dp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gap between four tiles per row is the leftover width split into three spaces: with 1080
        // px available and a 174 px tile, (1080 - 696) / 3 = 128. If four tiles do not fit, the
        // negative result is clamped to 0.
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int horizontalSpace = Math.max((totalWidth - ITEM_WIDTH * 4) / 3, 0);
        setHorizontalSpace(horizontalSpace);
        // Both spacings are set before super.onMeasure so the FlowLayout pass that follows uses
        // them.
        setVerticalSpace(dp(6));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setIcons(Collection<IconItem> list) {
        // Clearing first makes each call replace the tiles instead of appending; an empty
        // collection leaves the layout empty.
        removeAllViews();
        for (IconItem icon : list) {
            addView(createIconView(icon));
        }
    }
}
