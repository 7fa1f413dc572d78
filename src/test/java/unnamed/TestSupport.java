/*
 * Shared helpers for the export tests. database points Database at a new H2 in-memory database,
 * and answerFileDialog answers a Swing file chooser from a background thread. find and button
 * search component trees depth first, and readDbf loads every row of a DBF file. answerFileDialog
 * must be called before the code that shows the dialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFRow;

import lombok.SneakyThrows;

/**
 * What the tests share: a new database each, the file dialogs answered, components found, DBF
 * files read back.
 */
public final class TestSupport {
   /**
    * Counts the databases created so that each gets a new name and each test starts empty.
    */
   private static int databases;

   /**
    * Points the program at a new in-memory database and runs the statements there.
    */
   public static void database(String... statements) {
      // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the inserted
      // rows are still there when the exporter connects later.
      Database.setUrl("jdbc:h2:mem:test" + ++databases + ";DB_CLOSE_DELAY=-1");
      for (String sql : statements) {
         Database.update(sql);
      }
   }

   /**
    * Answers the next file dialog with the file, or cancels it when the file is null.
    */
   public static void answerFileDialog(File file) {
      // Polls every 50 ms for a showing window that holds a JFileChooser, and keeps polling if
      // none ever appears.
      Thread answer = new Thread(() -> {
         JFileChooser chooser = null;
         while (chooser == null) {
            for (Window window : Window.getWindows()) {
               // The null check keeps the first chooser found.
               if (window.isShowing() && chooser == null) {
                  chooser = (JFileChooser) find(window, c -> c instanceof JFileChooser);
               }
            }
            sleep();
         }
         JFileChooser found = chooser;
         // The answer runs on the event dispatch thread, where Swing components are meant to be
         // touched.
         SwingUtilities.invokeLater(() -> {
            if (file == null) {
               found.cancelSelection();
            } else {
               found.setSelectedFile(file);
               found.approveSelection();
            }
         });
      });
      // As a daemon, a thread still waiting for a dialog does not keep the JVM alive.
      answer.setDaemon(true);
      answer.start();
   }

   /**
    * SneakyThrows rethrows InterruptedException without declaring it.
    */
   @SneakyThrows
   private static void sleep() {
      Thread.sleep(50);
   }

   public static Component find(Container root, Predicate<Component> wanted) {
      for (Component child : root.getComponents()) {
         // Searches depth first in component order, and the first match wins. The root itself is
         // never tested.
         Component found = wanted.test(child) ? child : child instanceof Container ? find((Container) child, wanted) : null;
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   public static AbstractButton button(Container root, String text) {
      // The text must match exactly; the method returns null when no button has it.
      return (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
   }

   @SneakyThrows
   public static List<DBFRow> readDbf(File file) {
      List<DBFRow> rows = new ArrayList<>();
      try (DBFReader reader = new DBFReader(new FileInputStream(file))) {
         // nextRow returns null after the last record.
         for (DBFRow row = reader.nextRow(); row != null; row = reader.nextRow()) {
            rows.add(row);
         }
      }
      return rows;
   }
}
