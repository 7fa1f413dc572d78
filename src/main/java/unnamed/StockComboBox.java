package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ro.ixsanix.stocks.Stock;

/**
 * A combo whose typed text narrows its items to those whose name holds it, ignoring case. The
 * selection listeners get the stocks that the text leaves, or just the chosen one after a choice.
 */
public final class StockComboBox extends JComboBox<Object> {
   private final StockListModel model;
   private final Vector<Object> allItems = new Vector<>();
   private final List<Consumer<List<Object>>> listeners = new ArrayList<>();
   private final JTextField editor;
   private boolean filtering;

   public StockComboBox(StockListModel model) {
      super(model);
      this.model = model;
      for (int i = 0; i < model.getSize(); i++) {
         allItems.add(model.getElementAt(i));
      }
      setEditable(true);
      editor = (JTextField) getEditor().getEditorComponent();
      editor.getDocument().addDocumentListener(new DocumentListener() {
         @Override
         public void insertUpdate(DocumentEvent e) {
            changed();
         }

         @Override
         public void removeUpdate(DocumentEvent e) {
            changed();
         }

         @Override
         public void changedUpdate(DocumentEvent e) {
         }
      });
      addActionListener(e -> {
         if (!filtering && getSelectedItem() instanceof Stock) {
            fire(List.of(getSelectedItem()));
         }
      });
   }

   /**
    * Selects the item of the list equal to the given one, so that a stock read elsewhere selects
    * the listed one.
    */
   @Override
   public void setSelectedItem(Object item) {
      int index = allItems.indexOf(item);
      super.setSelectedItem(index >= 0 ? allItems.get(index) : item);
   }

   /**
    * True when the combo's selected item is a stock, not typed text or nothing.
    */
   public static boolean anythingButAllSelected(StockComboBox combo) {
      return combo.getSelectedItem() instanceof Stock;
   }

   public final void addSelectionListener(Consumer<List<Object>> listener) {
      listeners.add(listener);
   }

   /**
    * Clears the typed text and shows every item again.
    */
   public final void resetFilter() {
      show(allItems, "");
   }

   private void changed() {
      if (!filtering) {
         // the model cannot change while the editor's document is notifying
         SwingUtilities.invokeLater(this::filter);
      }
   }

   private void filter() {
      String text = editor.getText();
      Object selected = getSelectedItem();
      if (selected != null && selected.toString().equals(text)) {
         return;
      }
      List<Object> matches = new ArrayList<>();
      for (Object item : allItems) {
         if (item.toString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
            matches.add(item);
         }
      }
      show(matches, text);
      fire(matches);
      if (isShowing() && !matches.isEmpty()) {
         showPopup();
      }
   }

   private void show(List<Object> items, String text) {
      filtering = true;
      model.setItems(items);
      editor.setText(text);
      filtering = false;
   }

   private void fire(List<Object> stocks) {
      for (Consumer<List<Object>> listener : listeners) {
         listener.accept(stocks);
      }
   }
}
