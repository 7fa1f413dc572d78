// Stand-in for the maker's utility library (ro.deversoft.utils.noarch), which cannot be had.
package ro.deversoft.utils.noarch;

import java.text.SimpleDateFormat;

public final class Formatters {
    public static final SimpleDateFormat DATE_FORMAT_RO = new SimpleDateFormat("dd.MM.yyyy");
}
