/*
 * Byte-size units from BYTE to TB, each holding its size in bytes as a power of 1024. Values move
 * between units by going through bytes: toBytes multiplies by this unit's scale, and toKB, toMB,
 * toGB and toTB divide that byte count by the target's scale. convert is the reverse view,
 * expressing a value given in another unit in this one. The companion parses free text such as
 * "1.5GB" into bytes, and falls back to a default unit when no unit can be read.
 */
package app.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public enum StorageUnit {
    BYTE(1) {
        @Override // app.storage.StorageUnit
        public double convert(double value, StorageUnit sourceUnit) {
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            return sourceUnit.toBytes(value);
        }
    },
    KB(1024) {
        @Override // app.storage.StorageUnit
        public double convert(double value, StorageUnit sourceUnit) {
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            return sourceUnit.toKB(value);
        }
    },
    MB(1048576) {
        @Override // app.storage.StorageUnit
        public double convert(double value, StorageUnit sourceUnit) {
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            return sourceUnit.toMB(value);
        }
    },
    GB(1073741824) {
        @Override // app.storage.StorageUnit
        public double convert(double value, StorageUnit sourceUnit) {
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            return sourceUnit.toGB(value);
        }
    },
    TB(1099511627776L) {
        @Override // app.storage.StorageUnit
        public double convert(double value, StorageUnit sourceUnit) {
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            return sourceUnit.toTB(value);
        }
    };

    public static final Companion Companion = new Companion(null);
    /**
     * Bytes per one unit, for example 1024 for KB.
     */
    private final long scale;

    StorageUnit(long scale) {
        this.scale = scale;
    }

    /**
     * Returns value, which is measured in sourceUnit, expressed in this unit. Example:
     * MB.convert(2048, KB) runs KB.toMB(2048), which is 2048 × 1024 / 1048576 = 2.0.
     */
    public abstract double convert(double value, StorageUnit sourceUnit);

    /**
     * Integer arithmetic: the product is a long, so no fraction of a byte is kept.
     */
    public final long toBytes(long value) {
        return this.scale * value;
    }

    /**
     * Example: KB.toGB(1048576) is 1048576 × 1024 bytes / 1073741824 = 1.0.
     */
    public final double toGB(long value) {
        double bytes = toBytes(value);
        double unitBytes = 1073741824;
        Double.isNaN(bytes);
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public final double toKB(long value) {
        double bytes = toBytes(value);
        double unitBytes = 1024;
        Double.isNaN(bytes);
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public final double toMB(long value) {
        double bytes = toBytes(value);
        double unitBytes = 1048576;
        Double.isNaN(bytes);
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public final double toTB(long value) {
        double bytes = toBytes(value);
        double unitBytes = 1099511627776L;
        Double.isNaN(bytes);
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    /**
     * The double overloads keep fractional amounts, so MB.toBytes(1.5) gives 1572864.0.
     */
    public final double toBytes(double value) {
        double scaleDouble = this.scale;
        Double.isNaN(scaleDouble);
        return value * scaleDouble;
    }

    public final double toGB(double value) {
        double bytes = toBytes(value);
        double unitBytes = 1073741824;
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public final double toKB(double value) {
        double bytes = toBytes(value);
        double unitBytes = 1024;
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public final double toMB(double value) {
        double bytes = toBytes(value);
        double unitBytes = 1048576;
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public final double toTB(double value) {
        double bytes = toBytes(value);
        double unitBytes = 1099511627776L;
        Double.isNaN(unitBytes);
        return bytes / unitBytes;
    }

    public static final class Companion {
        private Companion() {
        }

        // Parses text such as "1.5GB": the first run of digits and dots is the number,
        // the rest is the unit (falling back to defaultUnit).
        public final double parseBytes(String text, StorageUnit defaultUnit) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(defaultUnit, "defaultUnit");
            // Works on the characters as a list so that the digit run can be located by index and
            // cut out with subList.
            char[] chars = text.toCharArray();
            List<Character> charList = ArraysKt.toList(chars);

            // index of the first digit
            int numberStart = 0;
            int numberEnd = -1;
            Iterator<Character> iterator = charList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // With no digit anywhere, numberStart becomes -1; the value stays 0 and the
                    // default unit is used, so "abc" gives 0.
                    numberStart = -1;
                    break;
                }
                char c = iterator.next();
                if ('0' <= c && c <= '9') {
                    break;
                }
                numberStart++;
            }

            double value = 0.0;
            if (numberStart >= 0) {
                // index of the first character after the number
                Iterator<Character> endIterator = charList.subList(numberStart, charList.size()).iterator();
                int index = numberStart;
                while (endIterator.hasNext()) {
                    char c = endIterator.next();
                    // Dots are part of the number, so "1.5GB" stops at 'G' and gives numberEnd =
                    // 3. Anything before the first digit, such as "~" in "~2MB", is skipped.
                    if (!('0' <= c && c <= '9') && c != '.') {
                        numberEnd = index;
                        break;
                    }
                    index++;
                }
                // If no character after the digits ends the run, the number runs to the end of the
                // text and numberEnd stays -1.
                String number = numberEnd >= 0
                        ? CollectionsKt.joinToString(charList.subList(numberStart, numberEnd), "", "", "", -1, "...", null)
                        : CollectionsKt.joinToString(charList.subList(numberStart, charList.size()), "", "", "", -1, "...", null);
                // A digit run that is not a valid double, such as "1.2.3", leaves the value at 0.
                Double parsed = StringsKt.toDoubleOrNull(number);
                if (parsed != null) {
                    value = parsed;
                }
            }

            StorageUnit unit;
            // Only text after the number can name a unit. Example: "1.5GB" gives unit text "GB",
            // so the result is 1.5 × 1073741824 = 1610612736.0. For "500" the default unit
            // applies.
            if (numberEnd >= 0) {
                String unitText = text.substring(numberEnd, text.length());
                unit = StorageUnit.Companion.parseUnit(unitText);
                if (unit == null) {
                    unit = defaultUnit;
                }
            } else {
                unit = defaultUnit;
            }
            return unit.toBytes(value);
        }

        public final StorageUnit parseUnit(String unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            StorageUnit found = null;
            boolean matches;
            // All spaces are removed before matching, so " m b " becomes "mb".
            String clearUnit = StringsKt.trim((CharSequence) StringsKt.replace(unit, " ", "", false)).toString();
            // Blank unit text returns null, so parseBytes falls back to its default unit.
            if (StringsKt.isBlank(clearUnit)) {
                return null;
            }

            // Units are tried in declaration order. A unit matches if the text equals its name or
            // starts with its first letter, ignoring case. So "M", "mb" and "Mega" give MB, "k"
            // gives KB, "bytes" gives BYTE, and "xyz" gives null.
            for (StorageUnit storageUnit : StorageUnit.values()) {
                matches = false;
                if (StringsKt.equals(clearUnit, storageUnit.name(), true) || StringsKt.startsWith(clearUnit, StringsKt.first(storageUnit.name()), true)) {
                    matches = true;
                }
                if (matches) {
                    found = storageUnit;
                    break;
                }
            }
            return found;
        }

        /**
         * Constructor taking the Kotlin marker parameter; it is used to build the static Companion
         * field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
