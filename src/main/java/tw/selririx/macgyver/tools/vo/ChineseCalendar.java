/*
 * Holds a Chinese lunisolar date as plain mutable year, month, day and leap-month values, with no
 * checks on their ranges.
 */
package tw.selririx.macgyver.tools.vo;

/**
 * A date of the Chinese lunisolar calendar, as returned by CalendarConverter.
 */
public class ChineseCalendar {
    private int year;
    private int month;
    /**
     * Marks a leap month, which reuses the number of the month before it, so a leap second month
     * has month 2 and this flag set.
     */
    private boolean leapMonth;
    private int day;

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isLeapMonth() {
        return this.leapMonth;
    }

    public void setLeapMonth(boolean leapMonth) {
        this.leapMonth = leapMonth;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
