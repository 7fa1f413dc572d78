/*
 * Entry point: it sets the database URL from the -db argument, keeping the current one when
 * absent, initializes the acces module with the command line and an empty table, then on the Swing
 * event thread builds one tab per panel the module lists plus the two client report tabs and shows
 * the window.
 */
package ro.ixsanix.restaurant;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import lombok.SneakyThrows;

import ro.ixsanix.contabilitate.gui.AgedDebtorsReport;
import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.ixsanix.restaurant.modules.acces.Module;
import unnamed.AppModule;
import unnamed.ArgsParser;
import unnamed.Database;
import unnamed.PanelDescriptor;

/**
 * Starts the program: the database of -db, the acces module with the command line, and a window
 * with a tab per panel of the module and the two client reports.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        // Runs before anything queries the database, so the first connection already uses this
        // URL.
        Database.setUrl(ArgsParser.getArgument("-db", args, Database.getUrl()));
        AppModule module = new Module();
        module.init(args, new Hashtable());
        // invokeAndWait blocks main until the window is built; an exception inside the lambda
        // comes back wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = new JTabbedPane();
            for (Object panel : module.getPanels()) {
                PanelDescriptor descriptor = (PanelDescriptor) panel;
                tabs.addTab(descriptor.title, newPanel(descriptor.className));
            }
            tabs.addTab("Facturi clienti", new FacturiClientiReport());
            tabs.addTab("Solduri clienti", new AgedDebtorsReport());
            JFrame frame = new JFrame("ERP");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(tabs);
            frame.setSize(1000, 600);
            frame.setVisible(true);
        });
    }

    @SneakyThrows
    private static Component newPanel(String className) {
        // Each panel class needs an accessible no-argument constructor; a missing class or
        // constructor propagates unchecked through SneakyThrows.
        return (Component) Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
