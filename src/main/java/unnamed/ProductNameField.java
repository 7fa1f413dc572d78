/*
 * A text field whose text can also be set through setValue.
 */
package unnamed;

import javax.swing.JTextField;

public final class ProductNameField extends JTextField {

   public final void setValue(String value) {
      setText(value);
   }
}
