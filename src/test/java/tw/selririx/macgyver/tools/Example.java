package tw.selririx.macgyver.tools;

import java.text.SimpleDateFormat;

/**
 * Prints the pager window and page count for a row count and current page, then the dump of a
 * date (yyyy-MM-dd) converted to the Chinese calendar.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Expects a row count, a current page and a yyyy-MM-dd date; a missing or non-numeric
        // argument throws.
        int rowAmount = Integer.parseInt(args[0]);
        int currentPage = Integer.parseInt(args[1]);
        System.out.println("pages " + PageUtil.getStartPage(rowAmount, currentPage) + ".."
                + PageUtil.getEndPage(rowAmount, currentPage) + " of " + PageUtil.getPageAmount(rowAmount));
        System.out.println(new PowerVoDisplay().diplayToString(
                CalendarConverter.convertToChinese(new SimpleDateFormat("yyyy-MM-dd").parse(args[2]))));
    }
}
