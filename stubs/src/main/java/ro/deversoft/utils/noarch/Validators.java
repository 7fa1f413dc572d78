// Stand-in for the maker's utility library (ro.deversoft.utils.noarch), which cannot be had:
// only the checks that this project calls.
package ro.deversoft.utils.noarch;

public final class Validators {

    public static boolean correctString(String value) {
        return value != null && !value.isBlank();
    }

    public static boolean correctBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    public static boolean correctDouble(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }
}
