/*
 * Splits a string into tokens through splitTokens, keeping consecutive digits and dots together as
 * one token.
 */
package app.voucher;

import java.util.ArrayList;
import java.util.List;

public final class TokenizerKt {
    public static final List splitTokens(String text) {
        return tokenize(text);
    }

    // Splits the text into runs of digits and dots, and single other characters.
    private static final List<String> tokenize(String text) {
        List<String> tokens = new ArrayList<>();
        String number = "";
        int length = text.length();
        int index = 0;
        while (index < length) {
            char charAt = text.charAt(index);
            // Characters '0' to '9' (':' comes right after '9') and '.' extend the current number,
            // and any other character flushes it first. Example: "1.5+20" yields ["1.5", "+",
            // "20"].
            if (!('0' <= charAt && charAt < ':') && charAt != '.') {
                if (number.length() > 0) {
                    tokens.add(number);
                    number = "";
                }
                tokens.add(String.valueOf(charAt));
            } else {
                number = number + charAt;
            }
            index++;
        }
        if (number.length() > 0) {
            tokens.add(number);
        }
        return tokens;
    }
}
