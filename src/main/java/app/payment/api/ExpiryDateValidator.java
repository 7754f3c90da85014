/*
 * Checks a two-digit expiry year and a month against the current date read from clock. It returns
 * INVALID for a bad or past date and null when the date passes.
 */
package app.payment.api;

import java.util.Calendar;
import java.util.Date;

import async.Clock;
import text.TextKt;
import app.util3.CommonUtils;

public final class ExpiryDateValidator extends Validator<ExpiryInput> {

    public final Clock clock = new Clock();

    @Override
    public final TextKt validate(ExpiryInput input) {

        final long time = clock.currentTimeMillis;

        final Calendar yearCalendar = Calendar.getInstance();
        yearCalendar.setTime(new Date(time));
        // Reduced to two digits, e.g. 2031 % 100 = 31, so years 31 through 81 are accepted.
        final int curYear = yearCalendar.get(Calendar.YEAR) % 100;

        final Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTime(new Date(time));
        // Calendar months start at 0, so adding 1 gives 1 to 12.
        final int curMonth = monthCalendar.get(Calendar.MONTH) + 1;

        final Integer parsedYear = CommonUtils.parseInteger(input.year);
        final int year = parsedYear != null ? parsedYear : 0;


        final TextKt notValid = TextKt.INVALID;


        // two-digit year, accepted up to 50 years ahead
        if (year < curYear || year > curYear + 50) {
            return notValid;
        }


        final Integer parsedMonth = CommonUtils.parseInteger(input.month);
        final int month = parsedMonth != null ? parsedMonth : 0;

        if (month > 12 || month < 1) {
            return notValid;
        }

        // A date in the current year must not be before the current month: in month 5, 04 fails
        // and 05 passes.
        return year == curYear && month < curMonth ? notValid : null;
    }
}
