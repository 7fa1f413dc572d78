// Stand-in for the maker's utility library (ro.deversoft.utils.noarch), which cannot be had:
// writes the source's class name and the text to standard error.
package ro.deversoft.utils.noarch;

public final class Logger {

    public static void logException(Object source, Exception e) {
        logError(source, String.valueOf(e));
    }

    public static void logError(Object source, String text) {
        System.err.println(source.getClass().getName() + ": " + text);
    }

    public static void logDebugVerbose(Object source, String text) {
        logError(source, text);
    }
}
