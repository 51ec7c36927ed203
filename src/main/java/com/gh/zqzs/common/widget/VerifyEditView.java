/*
 * Code entry row in which the EditText children of view_verify_edit hold one character each. A
 * ChangeListener on each field keeps one character, moves focus to the next field carrying any
 * extra characters, and on the last field passes the joined code to inputConfirmAction. Delete in
 * an empty field steps back, and showErrorState marks every field, then clears them after 300 ms.
 * The static accessors give ChangeListener the private list and action.
 */
package com.gh.zqzs.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import helper.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util2.CommonExtensionsKt;

@SuppressLint("ClickableViewAccessibility")
public final class VerifyEditView extends FrameLayout {

    private final List<EditText> editViews = new ArrayList<>();
    private Function1<? super String, Unit> inputConfirmAction;

    public VerifyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_verify_edit, this);
        ViewGroup container = root.findViewById(R.id.verify_edit_container);
        // EditText children are gathered in layout order; only the first is enabled here, the rest
        // keep the state from the layout.
        for (int i = 0, length = container.getChildCount(); i < length; i++) {
            View childAt = container.getChildAt(i);
            if (childAt instanceof EditText) {
                if (i == 0) ((EditText) childAt).setEnabled(true);
                editViews.add(i, (EditText) childAt);
            }
        }
        for (int i = 0, size = editViews.size(); i < size; i++) {
            final EditText editText = editViews.get(i);
            final int index = i;
            // Passing i lets the listener find the following field through getNextEditOf.
            CommonExtensionsKt.addTextChangedListener(editText, new ChangeListener(editText, this, i));
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    editText.setBackgroundResource(R.drawable.verify_edit_focused);
                } else {
                    //only an empty field goes back to the unfocused look
                    if (editText.getText() == null || editText.getText().length() == 0) {
                        editText.setBackgroundResource(R.drawable.verify_edit_unfocused);
                    }
                }
            });
            //delete in an empty field clears and focuses the previous field
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Only an empty field reacts; in a non-empty one the key goes on as usual and
                // erases that field's own character.
                if (editText.getText().length() == 0) {
                    //if current edit is first, prev is null, null will be ignored
                    EditText prevEdit = getPreviousEdit(index);
                    if (keyCode == KeyEvent.KEYCODE_DEL &&
                            event.getAction() == KeyEvent.ACTION_DOWN &&
                            prevEdit != null) {
                        prevEdit.setEnabled(true);
                        prevEdit.setText("");
                        prevEdit.requestFocus();
                        return true;
                    }
                }
                return false;
            });
            // Returning true consumes every touch, so tapping doesn't move focus or the cursor; it
            // only brings back the keyboard for whichever field already has focus.
            editText.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (EditText edit : editViews) {
                        if (edit.hasFocus()) {
                            ActivityTracker.showKeyboard(context, edit);
                        }
                    }
                }
                return true;
            });
        }
    }

    public VerifyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setInputConfirmAction(Function1<? super String, Unit> action) {
        this.inputConfirmAction = action;
    }

    /**
     * Joins the fields in order; empty fields add nothing, so the result can be shorter than the
     * number of fields.
     */
    private String getInputVerifyCode() {
        StringBuilder stringContainer = new StringBuilder();
        for (EditText edit : editViews) {
            stringContainer.append(edit.getText().toString());
        }
        return stringContainer.toString();
    }

    /** Empties every field; only the first stays enabled and takes the focus again. */
    public final void clearInput() {
        for (int i = 0; i < editViews.size(); i++) {
            EditText edit = editViews.get(i);
            // The empty text reaches ChangeListener, which returns at once on empty input, so
            // clearing doesn't move focus along.
            edit.setText("");
            edit.setEnabled(i == 0);
        }
        if (!editViews.isEmpty()) {
            editViews.get(0).requestFocus();
        }
    }

    public static final String getInputCodeOf(VerifyEditView view) {
        return view.getInputVerifyCode();
    }

    public static final Function1 getInputConfirmActionOf(VerifyEditView view) {
        return view.inputConfirmAction;
    }

    public static final EditText getNextEditOf(VerifyEditView view, int pos) {
        return view.getNextEdit(pos);
    }

    private EditText getNextEdit(int pos) {
        // Null for the last field, which tells ChangeListener to run the confirm action instead.
        return editViews.size() > pos + 1 ? editViews.get(pos + 1) : null;
    }

    private EditText getPreviousEdit(int pos) {
        // Null for the first field, so delete there does nothing.
        return pos - 1 >= 0 ? editViews.get(pos - 1) : null;
    }

    /**
     * Unlike clearInput this also resets every background to unfocused and shows the keyboard on
     * the first field, but leaves the enabled state of the others unchanged.
     */
    private void clearAll() {
        for (int i = 0, size = editViews.size(); i < size; i++) {
            EditText editText = editViews.get(i);
            editText.setText("");
            editText.setBackgroundResource(R.drawable.verify_edit_unfocused);
            if (i == 0) {
                editText.setEnabled(true);
                editText.requestFocus();
                ActivityTracker.showKeyboard(getContext(), editText);
            }
        }
    }

    /**
     * Shows the error background on all fields, then after a short delay clears them
     * and focuses the first field again.
     */
    public final void showErrorState() {
        for (int i = 0, size = editViews.size(); i < size; i++) {
            editViews.get(i).setBackgroundResource(R.drawable.verify_edit_error);
        }
        // Posted on the application's handler, so the error background stays visible for 300 ms
        // before clearAll resets the fields.
        App.Companion.getInstance().getLifecycleHelper().getHandler()
                .postDelayed(this::clearAll, 300L);
    }
}
