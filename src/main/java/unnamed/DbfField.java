/*
 * A javadbf DBF field whose type can also be set by character code.
 */
package unnamed;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;

public final class DbfField extends DBFField {

   public final void setType(char type) {
      setType(DBFDataType.fromCode(type));
   }
}
