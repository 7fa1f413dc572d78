/*
 * A Swing form that maps an external product onto a local stock. It shows the external name,
 * supplier code and units from a ProductSyncBean, a stock combo filled from StockLogic, and a
 * ratio field. The mode disables the external side on import and the local side on export, and an
 * optional entry preselects the stock, local unit and source. Choosing exactly one stock shows its
 * unit. buildSyncBean writes the form back into the same bean and throws RuntimeException when the
 * ratio is not a valid double or no stock is chosen.
 */
package unnamed;

import java.awt.Label;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.nomenclatura.db.ProductSyncBean;
import ro.ixsanix.stocks.PowerSearchStock;
import ro.ixsanix.stocks.StockLogic;
import ro.deversoft.utils.noarch.Validators;

public final class ProductSyncPanel extends JPanel {
   private ProductSyncBean syncBean;
   ProductNameField externalProductNameField;
   JLabel externalCodeLabel;
   StockComboBox stockCombo;
   JLabel externalUnitLabel;
   JLabel localUnitLabel;
   JTextField ratioField;
   public String actualSource;

   public ProductSyncPanel(String name, ProductSyncBean bean, ProductSyncMode mode, ProductSyncEntry entry) {
      super(new MigLayout("", "[fill][][][]", "[][][fill]"));
      this.syncBean = bean;
      this.add(new JLabel("Produs extern : "), "grow,wrap, span 6");
      this.externalProductNameField = new ProductNameField();
      this.externalProductNameField.setValue(name);
      this.add(this.externalProductNameField, "wrap,grow,span 6");
      this.add(new JLabel("Cod furnizor"));
      this.externalCodeLabel = new JLabel(bean.getCode());
      this.add(this.externalCodeLabel, "wrap,  grow, span 6");
      this.add(new JLabel("Stock local (Marfa sau Mat prima) : "), "grow,wrap, span 6");
      StockListModel stockListModel = new StockListModel(StockLogic.getInstance().getStocks());
      this.stockCombo = new StockComboBox(stockListModel);
      // The prototype string sets the combo width from that text instead of measuring every stock.
      this.stockCombo.setPrototypeDisplayValue("111111111111111111111111111111111");
      this.add(this.stockCombo, "grow,wrap, span 6");
      this.add(new JLabel("Unitate masura externa"));
      this.externalUnitLabel = new JLabel(bean.getExternalUnit());
      this.add(this.externalUnitLabel, "");
      this.add(new Label("Unitate masura locala"));
      this.localUnitLabel = new JLabel(bean.getLocalUnit());
      this.add(this.localUnitLabel, "");
      this.add(new JLabel("Raport u.m. externa / locala"));
      this.ratioField = new JTextField(AmountFormatter.format(bean.getRatio()));
      this.add(this.ratioField, "wrap");
      // Without an entry, nothing is preselected and actualSource stays null.
      if (entry != null) {
         this.stockCombo.setSelectedItem(entry.stock);
         this.localUnitLabel.setText(entry.syncBean.getLocalUnit());
         this.actualSource = entry.source;
      }

      // The switch has no default, and a null mode throws NullPointerException here.
      switch(mode) {
      case IMPORT_PRODUCT:
         this.externalProductNameField.setEnabled(false);
         this.externalCodeLabel.setEnabled(false);
         this.externalUnitLabel.setEnabled(false);
         break;
      case EXPORT_PRODUCT:
         this.stockCombo.setEnabled(false);
         this.localUnitLabel.setEnabled(false);
      }

      // show the unit of the single selected stock, otherwise clear it
      this.stockCombo.addSelectionListener((stocks) -> {
         // Zero stocks or several stocks clear the label, so only a single choice shows a unit.
         if (stocks.size() == 1) {
            PowerSearchStock stock = (PowerSearchStock) stocks.get(0);
            UnitOfMeasure uom = (UnitOfMeasure) DataRepository.getInstance().find(EntityTypes.UNITS, stock.getIdUnit());
            this.localUnitLabel.setText(uom.name);
         } else {
            this.localUnitLabel.setText("");
         }

      });
   }

   public final ProductSyncBean buildSyncBean() {
      // The code is copied first, so it stays in the bean even when a later check throws.
      this.syncBean.setCode(this.externalCodeLabel.getText());
      // The ratio is checked before the stock. An invalid ratio clears the field and throws "Check
      // Ratio" without touching the combo.
      if (Validators.correctDouble(this.ratioField.getText())) {
         this.syncBean.setRatio(Double.parseDouble(this.ratioField.getText()));
         // On failure, the selection and filter are reset before throwing, and the ratio already
         // written to the bean stays there.
         if (!StockComboBox.anythingButAllSelected(this.stockCombo)) {
            this.stockCombo.setSelectedItem(null);
            this.stockCombo.resetFilter();
            throw new RuntimeException("Alege un produs");
         } else {
            PowerSearchStock stock = (PowerSearchStock) this.stockCombo.getSelectedItem();
            this.syncBean.setLocalResource(stock.getId());
            UnitOfMeasure uom = (UnitOfMeasure) DataRepository.getInstance().find(EntityTypes.UNITS, stock.getIdUnit());
            this.syncBean.setLocalUnit(uom.name);
            // This overwrites the unit just set from the lookup, so the label text, set by the
            // selection listener or the entry, is what the bean keeps.
            this.syncBean.setLocalUnit(this.localUnitLabel.getText());
            this.syncBean.setExternalUnit(this.externalUnitLabel.getText());
            return this.syncBean;
         }
      } else {
         this.ratioField.setText("");
         throw new RuntimeException("Check Ratio");
      }
   }
}
