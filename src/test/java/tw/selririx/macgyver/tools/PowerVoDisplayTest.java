/*
 * Exercises PowerVoDisplay's reflective dump of an object through its getters, using a fixed UTC
 * date format and a visible tab prefix. Lines are sorted before comparing because the order in
 * which getters are visited is not fixed. The leading empty string stands for the newline the
 * output starts with.
 */
package tw.selririx.macgyver.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

public class PowerVoDisplayTest {
    public static class Child {
        public String getTitle() {
            return "child";
        }
    }

    /**
     * Covers each value kind: a plain value, an is-getter boolean, Date and Timestamp through the
     * date format, null, a nested bean indented by the tab, an array printed with its type and
     * index, and a getter that throws, shown by its message.
     */
    public static class Bean {
        public String getTitle() {
            return "root";
        }

        public boolean isReady() {
            return true;
        }

        public Date getWhen() {
            return new Date(0);
        }

        public Timestamp getStamp() {
            return new Timestamp(0);
        }

        public Object getNothing() {
            return null;
        }

        public Child getChild() {
            return new Child();
        }

        public String[] getTags() {
            return new String[] { "a" };
        }

        public String getBroken() {
            throw new IllegalStateException("boom");
        }
    }

    public static class Parent {
        public Kid getKid() {
            return new Kid(this);
        }
    }

    /**
     * Kid points back at the Parent that made it, forming a cycle; the display prints that parent
     * with toString instead of expanding it again.
     */
    public static class Kid {
        private final Parent parent;

        public Kid(Parent parent) {
            this.parent = parent;
        }

        public Parent getParent() {
            return this.parent;
        }
    }

    @Test
    public void dumpsTheGraphThroughItsGetters() {
        assertEquals(sorted("", "Title : root", "Ready : true", "When : 1970-01-01", "Stamp : 1970-01-01",
                "Nothing : null", "Child : ", "--Title : child", "Tags : ", "--java.lang.String[0]a",
                "Broken : boom"), sorted(this.display().diplayToString(new Bean()).split("\n")));
    }

    @Test
    public void filterMethodsDropGetAndIsGetters() {
        PowerVoDisplay display = this.display();
        // Filter names are getter names without the get or is prefix.
        display.setFilterMethods(new String[] { "Class", "Ready", "Broken" });
        assertEquals(sorted("", "Title : root", "When : 1970-01-01", "Stamp : 1970-01-01", "Nothing : null",
                "Child : ", "--Title : child", "Tags : ", "--java.lang.String[0]a"),
                sorted(display.diplayToString(new Bean()).split("\n")));
    }

    @Test
    public void aGetterReturningAParentPrintsItInsteadOfExpandingItAgain() {
        Parent parent = new Parent();
        assertEquals("\nKid : \n--Parent : " + parent, this.display().diplayToString(parent));
    }

    private PowerVoDisplay display() {
        PowerVoDisplay display = new PowerVoDisplay();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // UTC keeps new Date(0) at 1970-01-01 whatever the machine's time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        display.setDateFormat(dateFormat);
        display.setTabSpace("--");
        return display;
    }

    private static List<String> sorted(String... lines) {
        Arrays.sort(lines);
        return Arrays.asList(lines);
    }
}
