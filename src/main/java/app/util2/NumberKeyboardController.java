/*
 * Drives a row of EditTexts from an in-app number keyboard instead of the system input method. The
 * key listener writes each digit into editTexts[currentIndex] and advances the index, while the
 * delete key clears the current field or steps back to the previous one. currentIndex is the
 * shared cursor that both the listener and setCurrentIndex move. Tapping any field calls show,
 * which slides the keyboard in, and hide slides it out.
 */
package app.util2;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.jvm.internal.Intrinsics;

public final class NumberKeyboardController {
    /**
     * Index of the field the next key acts on; digit keys keep it within 0 to 3.
     */
    private int currentIndex;
    private final KeyboardView keyboardView;
    private final EditText[] editTexts;
    private final Keyboard keyboard;
    private final Animation enterAnimation;
    private final Animation exitAnimation;
    private final KeyboardView.OnKeyboardActionListener keyActionListener;

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * There is no range check, so the caller must pass an index inside the array.
     */
    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public final void show() {

        int visibility = keyboardView.getVisibility();

        // Animating only when the keyboard is hidden keeps repeated field taps from restarting the
        // slide-in.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            keyboardView.startAnimation(enterAnimation);
            keyboardView.setVisibility(View.VISIBLE);
        }

    }

    public final void hide() {
        int visibility = keyboardView.getVisibility();

        // Only a keyboard that is not already GONE gets the exit animation.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            keyboardView.startAnimation(exitAnimation);
            keyboardView.setVisibility(View.GONE);
        }

    }

    public NumberKeyboardController(KeyboardView keyboardView, EditText[] editTexts) {
        super();
        this.keyActionListener = new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Intrinsics.checkNotNullParameter(keyCodes, "keyCodes");
                switch(primaryCode) {
                    // -5 is Keyboard.KEYCODE_DELETE. An empty field is disabled, and the cursor
                    // moves back, clamped at 0, to the previous field, which is re-enabled,
                    // cleared and focused. For example, fields "1","2","","" at index 2 become
                    // "1","","","" at index 1. A non-empty field is just cleared, and the cursor
                    // stays.
                    case -5:
                        boolean isEmpty = editTexts[currentIndex].getText().toString().length() == 0;

                        if (isEmpty) {

                            editTexts[currentIndex].clearFocus();
                            editTexts[currentIndex].setEnabled(false);
                            --currentIndex;
                            if (currentIndex < 0) {
                                currentIndex = 0;
                            }

                            editTexts[currentIndex].setEnabled(true);
                            editTexts[currentIndex].getText().clear();
                            editTexts[currentIndex].requestFocus();
                            break;
                        } else {
                            editTexts[currentIndex].getText().clear();
                            break;
                        }
                    // -3 is Keyboard.KEYCODE_CANCEL and does nothing here.
                    case -3:
                        break;
                    // Other codes are written as their own decimal value, so a key coded 7 writes
                    // "7". Filling index 3 moves the cursor to 4, which is set back to 3, so
                    // further digits overwrite the last field. This indexing expects at least four
                    // fields.
                    default:
                        if (currentIndex < 4) {

                            editTexts[currentIndex++].setText(String.valueOf(primaryCode));

                            if (currentIndex == 4) {
                                currentIndex = 3;
                            }
                        }

                }
            }

            @Override
            public void onPress(int i) {

            }

            @Override
            public void onRelease(int i) {

            }

            @Override
            public void onText(CharSequence text) {
                Intrinsics.checkNotNullParameter(text, "text");
            }

            @Override
            public void swipeDown() {
            }
            @Override
            public void swipeLeft() {
            }
            @Override
            public void swipeRight() {
            }
            @Override
            public void swipeUp() {
            }
        };
        Intrinsics.checkNotNullParameter(keyboardView, "keyboardView");
        Intrinsics.checkNotNullParameter(editTexts, "editTexts");
        this.keyboardView = keyboardView;
        this.editTexts = editTexts;
        EditText[] textArray = editTexts;
        int count = editTexts.length;

        for(int index = 0; index < count; ++index) {
            EditText editText = textArray[index];
            // Input type 0 (TYPE_NULL) keeps the system soft keyboard from opening when a field
            // gets focus.
            editText.setInputType(0);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    show();
                }
            });
        }

        this.keyboard = new Keyboard(this.keyboardView.getContext(), R.xml.cunstomer_number_keyboard);
        this.keyboardView.setOnKeyboardActionListener(this.keyActionListener);
        this.keyboardView.setKeyboard(this.keyboard);
        this.keyboardView.setEnabled(true);
        // Turns off the enlarged key popup shown while a key is pressed.
        this.keyboardView.setPreviewEnabled(false);
        Animation animationIn = AnimationUtils.loadAnimation(this.keyboardView.getContext(), R.anim.enter_from_bottom);
        Intrinsics.checkNotNullExpressionValue(animationIn, "loadAnimation(keyboardVi…R.anim.enter_from_bottom)");
        this.enterAnimation = animationIn;
        Animation animationOut = AnimationUtils.loadAnimation(this.keyboardView.getContext(), R.anim.exit_from_bottom);
        Intrinsics.checkNotNullExpressionValue(animationOut, "loadAnimation(keyboardVi… R.anim.exit_from_bottom)");
        this.exitAnimation = animationOut;
    }

    /**
     * Returns the controller's own array field, so changes made through it affect the fields the
     * keyboard drives.
     */
    public static final EditText[] getEditTexts(NumberKeyboardController controller) {
        return controller.editTexts;
    }

}
