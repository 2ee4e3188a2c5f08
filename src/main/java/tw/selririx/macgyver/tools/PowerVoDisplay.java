/*
 * Renders an object graph as indented text for display. A value whose toString is the default
 * class@hash form is expanded, an array element by element and any other object through its public
 * get and is methods. Every other value prints inline, with dates going through the configurable
 * format. Recursion depth and the set of objects being expanded are kept in instance fields, so
 * they change during each call.
 */
package tw.selririx.macgyver.tools;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Set;

public class PowerVoDisplay {
    private final String GET_METHOD_HEAD = "get";
    private final String IS_METHOD_HEAD = "is";
    private DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private String tabSpace = "  ";
    private String[] filterMethods = new String[] { "Class" };
    private int currentTabLevel = 0;
    /**
     * Compares by identity, so equal but distinct objects are still expanded. It holds only the
     * objects on the current recursion path.
     */
    private Set<Object> parentObjects = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public String diplayToString(Object valueObject) {
        StringBuffer result = new StringBuffer();
        // Starting at -1 puts the root at level 0, so its members get no indent and each deeper
        // level gets one more tabSpace.
        this.currentTabLevel = -1;
        result.append(this.subDiplayToString(valueObject));
        return result.toString();
    }

    private String subDiplayToString(Object valueObject) {
        // Returns before the level is raised, so no decrement is needed. The caller's append
        // writes this null as "null".
        if (valueObject == null) {
            return null;
        }

        StringBuffer result = new StringBuffer();

        this.currentTabLevel++;
        Class voClass = valueObject.getClass();

        // Objects without their own toString() are expanded through their getters, unless one is
        // already being expanded above, which would loop forever; that one prints its toString().
        if (valueObject.toString().startsWith(voClass.getName() + "@") && this.parentObjects.add(valueObject)) {
            if (voClass.isArray()) {
                for (int i = 0; i < Array.getLength(valueObject); i++) {
                    Object arrayVo = Array.get(valueObject, i);
                    result.append("\n" + this.getTabSpace(this.currentTabLevel));
                    // Each element is labelled with its class and index, such as
                    // java.lang.String[0], and its value follows with no separator.
                    result.append((arrayVo == null ? "null" : arrayVo.getClass().getName()) + "[" + i + "]");
                    result.append(this.subDiplayToString(arrayVo));
                }
            }
            else {
                // Public methods include inherited ones such as getClass, which the default filter
                // removes.
                Method[] methods = voClass.getMethods();
                if (methods != null) {
                    for (int i = 0; i < methods.length; i++) {
                        // Any public name starting with get or is qualifies, whatever its
                        // parameters. A getter that needs arguments fails when called with none,
                        // and the failure message is printed in place of a value.
                        if (methods[i].getName().startsWith(this.GET_METHOD_HEAD)
                                || methods[i].getName().startsWith(this.IS_METHOD_HEAD)) {
                            if (!this.isContainFilterMethods(methods[i].getName())) {
                                result.append("\n" + this.getTabSpace(this.currentTabLevel));
                                if (methods[i].getName().startsWith(this.GET_METHOD_HEAD)) {
                                    result.append(methods[i].getName().substring(3) + " : ");
                                }
                                else {
                                    result.append(methods[i].getName().substring(2) + " : ");
                                }
                                try {
                                    // The returned value is rendered one level deeper, so its
                                    // members appear indented under this label.
                                    Object subVo = methods[i].invoke(valueObject, null);
                                    result.append(this.subDiplayToString(subVo));
                                }
                                catch (Exception ex) {
                                    // InvocationTargetException wraps the getter's own exception,
                                    // so the cause's message is shown instead.
                                    result.append(ex instanceof InvocationTargetException ? ex.getCause().getMessage()
                                            : ex.getMessage());
                                }
                            }
                        }
                    }
                }
            }
            // Removed after the children are done, so the same object reached through a sibling is
            // expanded again and only true cycles are cut.
            this.parentObjects.remove(valueObject);
        }
        else {
            if (Date.class.isAssignableFrom(voClass)) {
                result.append(this.dateFormat.format(valueObject));
            }
            else {
                result.append(valueObject.toString());
            }
        }
        // Balances the increment above, so the next sibling starts at the same level.
        this.currentTabLevel--;

        return result.toString();
    }

    /**
     * Returns true when the name without its prefix equals any filter entry exactly. For example,
     * getClass gives "Class" and matches the default.
     */
    private boolean isContainFilterMethods(String methodName) {
        boolean result = false;
        for (int i = 0; i < this.filterMethods.length; i++) {
            // Strips the "get" or "is" prefix that the method has.
            if (methodName.substring(methodName.startsWith(this.GET_METHOD_HEAD) ? 3 : 2).equals(this.filterMethods[i])) {
                result = true;
                break;
            }
        }
        return result;
    }

    private String getTabSpace(int level) {
        StringBuffer result = new StringBuffer();
        // A level of 0 or less gives an empty string.
        for (int i = 0; i < level; i++) {
            result.append(this.tabSpace);
        }
        return result.toString();
    }

    public DateFormat getDateFormat() {
        return this.dateFormat;
    }

    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTabSpace() {
        return this.tabSpace;
    }

    public void setTabSpace(String tabSpace) {
        this.tabSpace = tabSpace;
    }

    public String[] getFilterMethods() {
        return this.filterMethods;
    }

    /**
     * Entries are written without the get or is prefix and compared case-sensitively.
     */
    public void setFilterMethods(String[] filterMethods) {
        this.filterMethods = filterMethods;
    }
}
