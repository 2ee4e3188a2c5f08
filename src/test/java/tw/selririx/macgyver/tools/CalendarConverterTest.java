/*
 * Checks the Chinese-calendar conversion on dates around a lunar new year and a leap month,
 * comparing each result as a year/month/day string.
 */
package tw.selririx.macgyver.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

import tw.selririx.macgyver.tools.vo.ChineseCalendar;

public class CalendarConverterTest {
    @Test
    public void convertsAcrossNewYearAndLeapMonth() throws Exception {
        assertEquals("2026/1/1", convert("2026-02-17"));
        // The year rolls over at the lunar new year, not on January 1, so the day before is still
        // 2025.
        assertEquals("2025/12/29", convert("2026-02-16"));
        assertEquals("2023/2/1 leap", convert("2023-03-22"));
        assertEquals("2023/3/1", convert("2023-04-20"));
    }

    private static String convert(String date) throws Exception {
        ChineseCalendar result = CalendarConverter.convertToChinese(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        return result.getYear() + "/" + result.getMonth() + "/" + result.getDay() + (result.isLeapMonth() ? " leap" : "");
    }
}
