/*
 * Maps numeric levels and reward scores to drawable resources and sets them on a given ImageView,
 * with one static method per badge kind. Each method resolves resources through the view's own
 * Context, so callers pass only the value and the target view. The methods differ on values
 * outside their tables. The score method clears the view when its flag is false but leaves the
 * image as it was for an unknown score. The experience and wealth-level methods leave the image
 * untouched, while the wealth drawable method clears it. No state is kept between calls.
 */
package app.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

public final class BadgeIconsKt {
    /**
     * Shows a score badge only when z is true, and then i picks one of three images: 50, 100 or
     * 200. For example, z = true with i = 75 matches no branch and makes no call on the view, so
     * an image set by an earlier call stays visible. z = false always removes the image, whatever
     * i holds.
     */
    public static final void setScoreIcon(boolean z, int i, ImageView imageView) {
        // Throws at once if imageView is null, before any resource lookup; every method here opens
        // with the same check.
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The drawables are resolved through the view's Context, so no separate Context parameter
        // is needed.
        Context context = imageView.getContext();
        if (z) {
            // The nested else branches test 50, then 100, then 200, which gives the same result as
            // a plain switch on those three values.
            if (i != 50) {
                if (i != 100) {
                    if (i == 200) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reward_score_200));
                    }
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reward_score_100));
                }
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reward_score_50));
            }
        } else {
            // Passing null clears whatever drawable the view showed before.
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Sets the experience badge for levels 1 through 25 and takes a nullable Integer, so a missing
     * level can be passed straight through. Null, zero, negative values and values above 25 fall
     * through every branch, and the view then keeps its previous image instead of being cleared.
     */
    public static final void setExperienceIcon(Integer num, ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Each branch checks for null before unboxing, because intValue() on a null Integer would
        // throw. With num = 7 the first six tests fail and experience_lv7 is set.
        if (num != null && num.intValue() == 1) {
            imageView.setImageResource(R.drawable.experience_lv1);
        } else if (num != null && num.intValue() == 2) {
            imageView.setImageResource(R.drawable.experience_lv2);
        } else if (num != null && num.intValue() == 3) {
            imageView.setImageResource(R.drawable.experience_lv3);
        } else if (num != null && num.intValue() == 4) {
            imageView.setImageResource(R.drawable.experience_lv4);
        } else if (num != null && num.intValue() == 5) {
            imageView.setImageResource(R.drawable.experience_lv5);
        } else if (num != null && num.intValue() == 6) {
            imageView.setImageResource(R.drawable.experience_lv6);
        } else if (num != null && num.intValue() == 7) {
            imageView.setImageResource(R.drawable.experience_lv7);
        } else if (num != null && num.intValue() == 8) {
            imageView.setImageResource(R.drawable.experience_lv8);
        } else if (num != null && num.intValue() == 9) {
            imageView.setImageResource(R.drawable.experience_lv9);
        } else if (num != null && num.intValue() == 10) {
            imageView.setImageResource(R.drawable.experience_lv10);
        } else if (num != null && num.intValue() == 11) {
            imageView.setImageResource(R.drawable.experience_lv11);
        } else if (num != null && num.intValue() == 12) {
            imageView.setImageResource(R.drawable.experience_lv12);
        } else if (num != null && num.intValue() == 13) {
            imageView.setImageResource(R.drawable.experience_lv13);
        } else if (num != null && num.intValue() == 14) {
            imageView.setImageResource(R.drawable.experience_lv14);
        } else if (num != null && num.intValue() == 15) {
            imageView.setImageResource(R.drawable.experience_lv15);
        } else if (num != null && num.intValue() == 16) {
            imageView.setImageResource(R.drawable.experience_lv16);
        } else if (num != null && num.intValue() == 17) {
            imageView.setImageResource(R.drawable.experience_lv17);
        } else if (num != null && num.intValue() == 18) {
            imageView.setImageResource(R.drawable.experience_lv18);
        } else if (num != null && num.intValue() == 19) {
            imageView.setImageResource(R.drawable.experience_lv19);
        } else if (num != null && num.intValue() == 20) {
            imageView.setImageResource(R.drawable.experience_lv20);
        } else if (num != null && num.intValue() == 21) {
            imageView.setImageResource(R.drawable.experience_lv21);
        } else if (num != null && num.intValue() == 22) {
            imageView.setImageResource(R.drawable.experience_lv22);
        } else if (num != null && num.intValue() == 23) {
            imageView.setImageResource(R.drawable.experience_lv23);
        } else if (num != null && num.intValue() == 24) {
            imageView.setImageResource(R.drawable.experience_lv24);
        } else if (num != null && num.intValue() == 25) {
            imageView.setImageResource(R.drawable.experience_lv25);
        }
    }

    /**
     * Builds the wealth badge for levels 0 through 15 as a Drawable and always ends by setting it
     * on the view. Because drawable starts as null, a null level or one outside 0..15 reaches the
     * final call with null and clears the view. setWealthLevelIcon differs here: it leaves the old
     * image in place.
     */
    public static final void setWealthDrawable(Integer num, ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context = imageView.getContext();
        // Stays null unless a branch below matches, which is what turns an unknown level into a
        // cleared view.
        Drawable drawable = null;
        if (num != null && num.intValue() == 0) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv0);
            if (drawable != null) {
                // ContextCompat.getDrawable is marked nullable, hence the check. The bounds are
                // anchored at the origin and sized to the drawable's minimum width and height, so
                // a minimum size of 48 by 20 pixels gives bounds (0, 0, 48, 20).
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv1);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 2) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv2);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 3) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv3);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 4) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv4);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 5) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv5);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 6) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv6);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 7) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv7);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 8) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv8);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 9) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv9);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 10) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv10);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 11) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv11);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 12) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv12);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 13) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv13);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 14) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv14);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        } else if (num != null && num.intValue() == 15) {
            drawable = ContextCompat.getDrawable(context, R.drawable.wealth_lv15);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
        // Runs for every input, including the no-match case where drawable is still null.
        imageView.setImageDrawable(drawable);
    }

    /**
     * Picks a w_lv image for wealth levels 0 through 15 from a plain int, so no null check is
     * needed. Values below 0 or above 15 match no branch and leave the view's current image
     * unchanged.
     */
    public static final void setWealthLevelIcon(int i, ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (i == 0) {
            imageView.setImageResource(R.drawable.w_lv0);
        } else if (i == 1) {
            imageView.setImageResource(R.drawable.w_lv1);
        } else if (i == 2) {
            imageView.setImageResource(R.drawable.w_lv2);
        } else if (i == 3) {
            imageView.setImageResource(R.drawable.w_lv3);
        } else if (i == 4) {
            imageView.setImageResource(R.drawable.w_lv4);
        } else if (i == 5) {
            imageView.setImageResource(R.drawable.w_lv5);
        } else if (i == 6) {
            imageView.setImageResource(R.drawable.w_lv6);
        } else if (i == 7) {
            imageView.setImageResource(R.drawable.w_lv7);
        } else if (i == 8) {
            imageView.setImageResource(R.drawable.w_lv8);
        } else if (i == 9) {
            imageView.setImageResource(R.drawable.w_lv9);
        } else if (i == 10) {
            imageView.setImageResource(R.drawable.w_lv10);
        } else if (i == 11) {
            imageView.setImageResource(R.drawable.w_lv11);
        } else if (i == 12) {
            imageView.setImageResource(R.drawable.w_lv12);
        } else if (i == 13) {
            imageView.setImageResource(R.drawable.w_lv13);
        } else if (i == 14) {
            imageView.setImageResource(R.drawable.w_lv14);
        } else if (i == 15) {
            // 15 is the highest handled level; anything larger falls out of the chain with no call
            // on the view.
            imageView.setImageResource(R.drawable.w_lv15);
        }
    }
}
