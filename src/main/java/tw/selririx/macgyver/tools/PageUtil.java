/*
 * Computes pagination from a row count: the number of pages and a window of page links around the
 * current page. All methods read the shared static page size.
 */
package tw.selririx.macgyver.tools;

public class PageUtil {
    public static int PRE_PAGE_COUNT = 20;

    public static int getStartPage(int rowAmount, int currentPage) {
        // Ceiling division done in two steps: 45 rows at 20 per page gives 2, and the remainder of
        // 5 adds a third page.
        int pageAmount = rowAmount / PRE_PAGE_COUNT;
        if (rowAmount % PRE_PAGE_COUNT > 0) {
            pageAmount = pageAmount + 1;
        }

        int startPage = currentPage - 3;

        if (startPage < 1) {
            startPage = 1;
        }
        return startPage;
    }

    public static int getEndPage(int rowAmount, int currentPage) {
        int pageAmount = rowAmount / PRE_PAGE_COUNT;
        if (rowAmount % PRE_PAGE_COUNT > 0) {
            pageAmount = pageAmount + 1;
        }

        int endPage = currentPage + 3;
        // Near the first pages the window is widened to seven links: current page 2 gives 5, which
        // is raised to 7 when at least 7 pages exist.
        if (pageAmount >= 7 && endPage < 7) {
            endPage = 7;
        }
        // Tracing 45 rows at page 2: 3 pages, end 5, which is capped here to 3.
        if (endPage > pageAmount) {
            endPage = pageAmount;
        }
        return endPage;
    }

    public static int getPageAmount(int rowAmount) {
        return (rowAmount + PRE_PAGE_COUNT - 1) / PRE_PAGE_COUNT;
    }

    /**
     * Writes the static field, so one instance's call changes the page size for every caller.
     */
    public void setPrePageCount(int prePageCount) {
        PRE_PAGE_COUNT = prePageCount;
    }
}
