/*
 * Shows a year-month-day picker inside a CommonDialog, using a custom layout with three
 * CalendarView columns. Setters configure the title, default date and buttons on the shared
 * CommonDialog before show. When the dialog's view is created, the setup listener finds the three
 * columns and fills them with years from 1970 to the current year, months 1 to 12 and days 1 to
 * 31. It then preselects a default date given as year-month-day. The positive listener later reads
 * the selected strings from those same column fields and hands them to the caller's callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import app.binding.DialogCommonBinding;
import app.util2.CommonExtensionsKt;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DatePickerDialog {
    /**
     * A blank value means no preselection. The expected form is year-month-day, split on '-'.
     */
    private String defaultDate = "";
    /**
     * Every setter and show use this one CommonDialog, so all configuration lands on the dialog
     * that show creates.
     */
    private final CommonDialog dialog = new CommonDialog();
    /**
     * These column fields are null until the dialog view is created. The setup listener assigns
     * them and the positive listener reads them.
     */
    private CalendarView yearView;
    private CalendarView monthView;
    private CalendarView dayView;
    public static final Factory Companion = new Factory(null);

    public static final CalendarView getDayView(DatePickerDialog pickerDialog) {
        return pickerDialog.dayView;
    }

    public static final CalendarView getMonthView(DatePickerDialog pickerDialog) {
        return pickerDialog.monthView;
    }

    public static final CalendarView getYearView(DatePickerDialog pickerDialog) {
        return pickerDialog.yearView;
    }

    public static final String getDefaultDate(DatePickerDialog pickerDialog) {
        return pickerDialog.defaultDate;
    }

    public static final CommonDialog getDialog(DatePickerDialog pickerDialog) {
        return pickerDialog.dialog;
    }

    public static final void setDayView(DatePickerDialog pickerDialog, CalendarView view) {
        pickerDialog.dayView = view;
    }

    public static final void setMonthView(DatePickerDialog pickerDialog, CalendarView view) {
        pickerDialog.monthView = view;
    }

    public static final void setYearView(DatePickerDialog pickerDialog, CalendarView view) {
        pickerDialog.yearView = view;
    }

    public final DatePickerDialog setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.dialog.setTitle(title);
        return this;
    }

    public final DatePickerDialog setDefaultDate(String defaultDate) {
        Intrinsics.checkNotNullParameter(defaultDate, "defaultDate");
        this.defaultDate = defaultDate;
        return this;
    }

    /**
     * Bit 1 of mask picks the default negative text resource, and bit 2 swaps in the no-op action.
     * Example: mask 2 keeps the caller's text, and the button only dismisses.
     */
    public static DatePickerDialog setNegativeButton$default(DatePickerDialog pickerDialog, int textResId, Function0 onNegative, int mask, Object marker) {
        if ((mask & 1) != 0) {
            textResId = R.string.dialog_common_ng_btn_negative;
        }

        if ((mask & 2) != 0) {
            onNegative = NoOpAction.INSTANCE;
        }

        return pickerDialog.setNegativeButton(textResId, onNegative);
    }

    public final DatePickerDialog setNegativeButton(int textResId, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        // The text resource is resolved now, at configuration time, not when the dialog is shown.
        this.dialog.setNegativeButton(CommonExtensionsKt.getString2(App.Companion, textResId), new DateNegativeListener(onNegative));
        return this;
    }

    /**
     * The name PersonalCenterFragment calls setNegativeButton by; 0 takes the default text.
     */
    public final DatePickerDialog withNegativeButton(int textResId, Function0<Unit> onNegative) {
        return this.setNegativeButton(textResId == 0 ? R.string.dialog_common_ng_btn_negative : textResId, onNegative);
    }

    /**
     * The callback receives the dialog plus the year, month and day strings. This listener does
     * not dismiss, so closing the dialog is left to the callback.
     */
    public final DatePickerDialog setPositiveButton(int textResId, Function4<? super CommonDialog, ? super String, ? super String, ? super String, Unit> onPositive) {
        Intrinsics.checkNotNullParameter(onPositive, "onPositive");
        final class PositiveListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object dialog) {
                onPositiveClick((CommonDialog) dialog);
                return Unit.INSTANCE;
            }

            public final void onPositiveClick(CommonDialog dialog) {
                String day = "";
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // Captured from the enclosing method's onPositive parameter.
                Function4 callback = onPositive;
                CalendarView yearView = DatePickerDialog.getYearView(DatePickerDialog.this);
                String selectedDay = null;
                String year;
                if (yearView != null) {
                    year = yearView.getSelectedContent();
                } else {
                    year = null;
                }

                // A column that is missing or has no selection contributes an empty string, so the
                // callback never receives null.
                if (year == null) {
                    year = "";
                }

                CalendarView monthView = DatePickerDialog.getMonthView(DatePickerDialog.this);
                String month;
                if (monthView != null) {
                    month = monthView.getSelectedContent();
                } else {
                    month = null;
                }

                if (month == null) {
                    month = "";
                }

                CalendarView dayView = DatePickerDialog.getDayView(DatePickerDialog.this);
                if (dayView != null) {
                    selectedDay = dayView.getSelectedContent();
                }

                if (selectedDay != null) {
                    day = selectedDay;
                }

                // The values are the column strings exactly as built in setup, for example month
                // "6" rather than "06".
                callback.invoke(dialog, year, month, day);
            }

            PositiveListener() {
                super(1);
            }
        }
        this.dialog.setPositiveButton(CommonExtensionsKt.getString2(App.Companion, textResId), new PositiveListener());
        return this;
    }

    /**
     * Sets the date layout and the view-created listener on the shared dialog, then shows the
     * result if createDialog returns one.
     */
    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final class ViewSetupListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object it) {
                setupViews((DialogCommonBinding) it);
                return Unit.INSTANCE;
            }

            public final void setupViews(DialogCommonBinding it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The lookups go through the CommonDialog, so they only succeed once its view
                // exists; that is why they run in the view-created listener.
                DatePickerDialog.setYearView(DatePickerDialog.this, (CalendarView) DatePickerDialog.getDialog(DatePickerDialog.this).findViewById(R.id.year));
                DatePickerDialog.setMonthView(DatePickerDialog.this, (CalendarView) DatePickerDialog.getDialog(DatePickerDialog.this).findViewById(R.id.month));
                DatePickerDialog.setDayView(DatePickerDialog.this, (CalendarView) DatePickerDialog.getDialog(DatePickerDialog.this).findViewById(R.id.day));
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar field 1 is YEAR, so this is the current year by the device clock.
                int currentYear = calendar.get(1);
                // years from 1970 up to the current year
                Iterable<Integer> yearRange = new IntRange(1970, currentYear);
                // The size is only a capacity hint. An IntRange is not a Collection, so 10 is used
                // and the list grows as needed.
                ArrayList<String> years = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(yearRange, 10));
                Iterator<Integer> yearIterator = yearRange.iterator();
                while (yearIterator.hasNext()) {
                    // IntRange's iterator is an IntIterator, so nextInt reads values without
                    // boxing.
                    years.add(String.valueOf(((IntIterator) yearIterator).nextInt()));
                }

                Iterable<Integer> monthRange = new IntRange(1, 12);
                ArrayList<String> months = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(monthRange, 10));
                Iterator<Integer> monthIterator = monthRange.iterator();
                while (monthIterator.hasNext()) {
                    months.add(String.valueOf(((IntIterator) monthIterator).nextInt()));
                }

                // The day list is always 1 to 31, whatever month is selected.
                Iterable<Integer> dayRange = new IntRange(1, 31);
                ArrayList<String> days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayRange, 10));
                Iterator<Integer> dayIterator = dayRange.iterator();
                while (dayIterator.hasNext()) {
                    days.add(String.valueOf(((IntIterator) dayIterator).nextInt()));
                }

                CalendarView view = DatePickerDialog.getYearView(DatePickerDialog.this);
                if (view != null) {
                    view.setData(years);
                }

                view = DatePickerDialog.getMonthView(DatePickerDialog.this);
                if (view != null) {
                    view.setData(months);
                }

                view = DatePickerDialog.getDayView(DatePickerDialog.this);
                if (view != null) {
                    view.setData(days);
                }

                // A blank default skips preselection and leaves the columns as setData left them.
                if (!StringsKt.isBlank(DatePickerDialog.getDefaultDate(DatePickerDialog.this))) {
                    DatePickerDialog picker = DatePickerDialog.this;
                    try {
                        // default date is given as year-month-day
                        List parts = StringsKt.split(DatePickerDialog.getDefaultDate(picker), new String[]{"-"}, false, 0);
                        view = DatePickerDialog.getYearView(picker);
                        if (view != null) {
                            // The index is the year minus 1970 because the year list starts at
                            // 1970, so 1975 becomes index 5. The month and day lists start at 1,
                            // hence the minus 1 below.
                            view.setSelected(Integer.parseInt((String) parts.get(0)) - 1970);
                        }

                        view = DatePickerDialog.getMonthView(picker);
                        if (view != null) {
                            view.setSelected(Integer.parseInt((String) parts.get(1)) - 1);
                        }

                        view = DatePickerDialog.getDayView(picker);
                        if (view != null) {
                            view.setSelected(Integer.parseInt((String) parts.get(2)) - 1);
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }

            }

            ViewSetupListener() {
                super(1);
            }
        }
        // Layout, listener and cancelable flags (false, false) are registered on the shared dialog
        // before createDialog. A null result means nothing is shown.
        Dialog alertDialog = this.dialog.setCustomLayout(R.layout.dialog_common_select_date).setOnViewCreatedListener(new ViewSetupListener()).setCancelable(false, false).createDialog(context);
        if (alertDialog != null) {
            alertDialog.show();
        }

    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Resolves the title resource and returns a new picker with only the title set; the caller
         * adds buttons and the default date.
         */
        public final DatePickerDialog create(int title) {
            return (new DatePickerDialog()).setTitle(CommonExtensionsKt.getString2(App.Companion, title));
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
