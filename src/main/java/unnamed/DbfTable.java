package unnamed;

import com.linuxense.javadbf.DBFWriter;

/**
 * A DBF file built in memory: setFields, addRecord, then write(OutputStream).
 */
public final class DbfTable extends DBFWriter {
}
