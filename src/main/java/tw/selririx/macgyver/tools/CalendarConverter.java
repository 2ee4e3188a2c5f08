/*
 * Converts a Date to a Chinese lunisolar year, month, leap-month flag and day by setting an ICU
 * Chinese calendar to that instant and reading its fields into the value object.
 */
package tw.selririx.macgyver.tools;

import java.util.Date;

import tw.selririx.macgyver.tools.vo.ChineseCalendar;

public class CalendarConverter {
    private final static int[] offset = new int[]{ 36, 24, 44, 33, 23, 41, 30,
    48, 37, 26, 45, 35, 24, 42, 31, 50, 39, 27, 46 };
    private final static String[] monthLength = new String[]{ "011011010100",
    "1010110110101" };
    private final static int[] doubleMonth = new int[2];
    private final static int doubleYear = 0;

    /**
     * Returns the Chinese lunisolar date of the given date, in the default time zone.
     */
    public static ChineseCalendar convertToChinese(Date date) {
        com.ibm.icu.util.ChineseCalendar icuCalendar = new com.ibm.icu.util.ChineseCalendar();
        icuCalendar.setTime(date);
        ChineseCalendar result = new ChineseCalendar();
        // EXTENDED_YEAR gives a continuous year count instead of the repeating 1 to 60 cycle year,
        // so each stored year is unique.
        result.setYear(icuCalendar.get(com.ibm.icu.util.Calendar.EXTENDED_YEAR));
        // ICU months are zero-based, so adding 1 turns the first lunar month into 1.
        result.setMonth(icuCalendar.get(com.ibm.icu.util.Calendar.MONTH) + 1);
        // A leap month shares its number with the month before it, so this flag is the only way to
        // tell the two apart.
        result.setLeapMonth(icuCalendar.get(com.ibm.icu.util.Calendar.IS_LEAP_MONTH) == 1);
        result.setDay(icuCalendar.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH));
        return result;

    }
}
