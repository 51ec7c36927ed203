/*
 * Adds two TextView helpers kept in view tags: a font weight applied through the typeface or
 * paint, and letter spacing done with a span per character. setFontWeight stores the weight in a
 * tag and reads it back through getFontWeight, so the tag is the single source for the applied
 * weight. applyLetterSpacing keeps its TextWatcher in another tag so that the next call can remove
 * it before adding a new one.
 */
package ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.span.ScaledTextSpan;
import app.util2.DensityUtils;
import app.util2.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.beieryouxi.zqyxh.mcff4.R;

@SuppressWarnings("unused")
public final class TextViewFontExt {

    /**
     * Returns Normal when the tag is unset or holds something that is not a FontWeight.
     */
    public static final FontWeight getFontWeight(TextView $this$fontWeight) {
        Object tag = $this$fontWeight.getTag(R.id.id_tag_font_weight);
        FontWeight fontWeightFromTag = tag instanceof FontWeight ? (FontWeight) tag : null;
        return fontWeightFromTag == null ? FontWeight.Normal : fontWeightFromTag;
    }

    public static final void setFontWeight(TextView $this$fontWeight, FontWeight value) {
        // Stored first because both branches read the weight back through getFontWeight; a null
        // value therefore applies Normal.
        $this$fontWeight.setTag(R.id.id_tag_font_weight, value);

        try {
            // On API 28 and up the weight-taking Typeface.create is available: it starts from the
            // default typeface, so the view's own family is replaced, and only the italic flag is
            // carried over from the current typeface.
            if (Build.VERSION.SDK_INT >= 28) {
                Typeface original = Typeface.create((Typeface) null, Typeface.NORMAL);
                int targetWeight = getFontWeight($this$fontWeight).getValue();
                boolean isItalic = $this$fontWeight.getTypeface() != null ? $this$fontWeight.getTypeface().isItalic() : false;
                Typeface createResult = Typeface.create(original, targetWeight, isItalic);

                $this$fontWeight.setTypeface(createResult);
            } else {
                // Older versions have no numeric weights, so the typeface is reset to normal or
                // italic and the weight is imitated on the paint with fake bold and stroke
                // settings.
                Typeface original = $this$fontWeight.getTypeface();
                int styleIndex = $this$fontWeight.getTypeface() != null && $this$fontWeight.getTypeface().isItalic() ? Typeface.ITALIC : Typeface.NORMAL;

                $this$fontWeight.setTypeface(original, styleIndex);

                TextPaint paint = $this$fontWeight.getPaint();
                paint.setAntiAlias(true);

                paint.setFakeBoldText(false);

                double textSizePx = $this$fontWeight.getTextSize();
                double defaultEm = 1 * textSizePx;
                double tenDpInPx = DensityUtils.dpToPx(10f);

                // Stroke widths scale with text size in units of 10dp; at density 3 a 42px text
                // size over a 30px 10dp gives 1.4, so Medium gets a stroke of 0.84px.
                double targetEm = defaultEm / tenDpInPx;

                FontWeight value1 = getFontWeight($this$fontWeight);
                // Thin to Light share a near-zero stroke, Normal uses 1px, and the heavier weights
                // use growing multipliers of the scale, with SemiBold and Bold also turning on
                // fake bold.
                switch (value1) {
                    case Thin:
                    case ExtraLight:
                    case Light: {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(0.0001f);
                        break;
                    }
                    case Normal: {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(1f);
                        break;
                    }
                    case Medium: {
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setStrokeWidth((float) (0.6f * targetEm));
                        break;
                    }
                    case SemiBold: {
                        paint.setFakeBoldText(true);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth((float) (0.8f * targetEm));
                        break;
                    }
                    case Bold: {
                        paint.setFakeBoldText(true);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth((float) (1.3f * targetEm));
                        break;
                    }
                    case ExtraBold: {
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setStrokeWidth((float) (1.6f * targetEm));
                        break;
                    }
                    case Heavy: {
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setStrokeWidth((float) (1.9f * targetEm));
                        break;
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure is logged and swallowed, and the view is still invalidated below.
            LogUtils.logError(kotlin.ExceptionsKt.stackTraceToString(ex));
        }

        $this$fontWeight.invalidate();
    }

    /**
     * 通过给每个字符设置 span 实现字间距
     */
    public static final void applyLetterSpacing(TextView $this$applyLetterSpacing, float letterSpacing) {
        // Remove the watcher from an earlier call so repeated calls do not stack watchers; with a
        // spacing of zero or less nothing new is added, so the call only removes the old watcher.
        Object tag = $this$applyLetterSpacing.getTag(R.id.tag_on_tab_selected_listener);
        TextWatcher oldLetterSpacingWatcher = tag instanceof TextWatcher ? (TextWatcher) tag : null;
        $this$applyLetterSpacing.removeTextChangedListener(oldLetterSpacingWatcher);

        if (letterSpacing > 0) {
            // Holds the last text that was given spans, shared with the watcher.
            ObjectRef<String> lastText = new ObjectRef<>();
            lastText.element = "";
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newText = s == null ? "" : s.toString();
                    // setText below fires this listener again with the same text; matching
                    // lastText stops that recursion and only requests a layout.
                    if (Intrinsics.areEqual(lastText.element, newText)) {
                        $this$applyLetterSpacing.requestLayout();

                        return;
                    }
                    lastText.element = newText;

                    int curStart = 0;
                    int curEnd = 0;
                    // setText moves the cursor, so an EditText's selection is saved here and
                    // restored afterwards, clamped to the new length.
                    if ($this$applyLetterSpacing instanceof EditText) {
                        curStart = ((EditText) $this$applyLetterSpacing).getSelectionStart();
                        curEnd = ((EditText) $this$applyLetterSpacing).getSelectionEnd();
                    }

                    SpannableStringBuilder style = new SpannableStringBuilder(newText);
                    style.clearSpans();

                    int index = 0;
                    int characterIndex = 0;
                    // Each char gets its own ScaledTextSpan over [i, i+1); for "abc" the spans
                    // cover 0–1, 1–2 and 2–3.
                    while (index < newText.length()) {
                        char character = newText.charAt(index);
                        characterIndex += 1;

                        ScaledTextSpan scaledTextSpan = new ScaledTextSpan(letterSpacing);
                        style.setSpan(scaledTextSpan, characterIndex - 1, characterIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        index += 1;
                    }

                    $this$applyLetterSpacing.setText(style);
                    if ($this$applyLetterSpacing instanceof EditText) {
                        ((EditText) $this$applyLetterSpacing).setSelection(Math.max(curStart, 0), Math.min(curEnd, newText.length()));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher only runs on later text changes, so the current text gets spacing the
            // next time it changes.
            $this$applyLetterSpacing.addTextChangedListener(watcher);
            $this$applyLetterSpacing.setTag(R.id.tag_on_tab_selected_listener, watcher);
        }
    }
}
