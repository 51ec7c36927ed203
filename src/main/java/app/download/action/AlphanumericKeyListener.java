/*
 * Limits typed characters to those listed in a string resource and reports plain text as the input
 * type, so the keyboard offers letters as well as digits.
 */
package app.download.action;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

public class AlphanumericKeyListener extends NumberKeyListener {

    @Override
    protected char[] getAcceptedChars() {
        return App.instance.getResources().getString(R.string.input_number_and_alphabet_digits).toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
