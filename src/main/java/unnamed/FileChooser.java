package unnamed;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class FileChooser {

   /**
    * Asks for a file of that extension; its path, or null when the choice is cancelled.
    */
   public static String choose(Component parent, String title, String extension) {
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle(title);
      chooser.setFileFilter(new FileNameExtensionFilter(extension, extension));
      if (chooser.showDialog(parent, "OK") == JFileChooser.APPROVE_OPTION) {
         return chooser.getSelectedFile().getPath();
      }
      return null;
   }
}
