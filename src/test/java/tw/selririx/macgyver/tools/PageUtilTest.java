/*
 * Tests the page window and page count that PageUtil computes from a row count, the current page
 * and the rows-per-page setting.
 */
package tw.selririx.macgyver.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class PageUtilTest {
    /**
     * The page size lives in shared state that any instance's setter changes, so it is set back to
     * 20 after each test.
     */
    @AfterEach
    public void resetPrePageCount() {
        new PageUtil().setPrePageCount(20);
    }

    @Test
    public void windowAndPageCountCountTheLastPartialPage() {
        assertEquals("1..7", window(150, 1));
        assertEquals("1..7", window(150, 2));
        // At 20 rows per page, 150 rows leave a partial eighth page, which still counts.
        assertEquals("5..8", window(150, 8));
        assertEquals(8, PageUtil.getPageAmount(150));
        assertEquals(8, PageUtil.getPageAmount(160));

        new PageUtil().setPrePageCount(50);
        assertEquals("1..3", window(150, 2));
        assertEquals(3, PageUtil.getPageAmount(150));
    }

    private static String window(int rowAmount, int currentPage) {
        return PageUtil.getStartPage(rowAmount, currentPage) + ".." + PageUtil.getEndPage(rowAmount, currentPage);
    }
}
