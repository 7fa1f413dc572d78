/*
 * Tests the access module's startup arguments. -acceslocations names the access locations in the
 * order given, -hardwarereader sets the reader flag only for true or false, and without a location
 * list the clients of type 1 are used. The setup inserts three clients and resets AccesFOPanel's
 * static locations and flag, which otherwise carry over between tests and init calls.
 */
package ro.ixsanix.restaurant.modules.acces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.restaurant.Main;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import unnamed.Database;
import unnamed.PanelDescriptor;
import unnamed.TestSupport;

public class ModuleTest {

    @Before
    public void clients() {
        TestSupport.database("insert into client(id, name, type) values (1, 'Terasa', 1), (2, 'Bar', 2), (3, 'Salon', 1)");
        AccesFOPanel.accessLocations.clear();
        AccesFOPanel.hardwareReader = false;
    }

    private static List<String> locationNames() {
        return AccesFOPanel.accessLocations.stream().map(Object::toString).collect(Collectors.toList());
    }

    @Test
    public void theStartShowsTheAccessTabWithTheLocationsInListOrder() throws Exception {
        // Main starts the program on the test database, and the newest frame is taken as its
        // window.
        Main.main(new String[] {"-db", Database.getUrl(), "-acceslocations", "Bar,Terasa", "-hardwarereader", "true"});
        Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
        JTabbedPane tabs = (JTabbedPane) TestSupport.find(frame, c -> c instanceof JTabbedPane);
        // There are three tabs. The location combo lists Bar before Terasa as given, though Terasa
        // has the lower id, and the access tab shows "Da" for the true reader flag.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Acces", tabs.getTitleAt(0));
        assertEquals("Facturi clienti", tabs.getTitleAt(1));
        assertEquals("Solduri clienti", tabs.getTitleAt(2));
        JComboBox locations = (JComboBox) TestSupport.find(frame, c -> c instanceof JComboBox);
        assertEquals("Bar", locations.getModel().getElementAt(0).toString());
        assertEquals("Terasa", locations.getModel().getElementAt(1).toString());
        assertTrue(TestSupport.find((Container) tabs.getComponentAt(0), c -> c instanceof JLabel && "Da".equals(((JLabel) c).getText())) != null);
        frame.dispose();
    }

    @Test
    public void withoutArgumentsTypeOneClientsAreTheLocationsAndAnInvalidReaderValueChangesNothing() throws Exception {
        AccesFOPanel.hardwareReader = true;
        Module module = new Module();
        module.init(new String[] {"-hardwarereader", "maybe"}, new Hashtable());
        // Terasa and Salon are the type-1 clients, and "maybe" leaves the flag true as it was set
        // before init.
        assertEquals(List.of("Terasa", "Salon"), locationNames());
        assertTrue(AccesFOPanel.hardwareReader);
        module.init(new String[] {"-acceslocations", "Salon", "-hardwarereader", "false"}, new Hashtable());
        // A second init appends to the locations rather than replacing them, so Salon appears
        // twice.
        assertEquals(List.of("Terasa", "Salon", "Salon"), locationNames());
        assertEquals(false, AccesFOPanel.hardwareReader);
        // The first panel descriptor names a class that can be built by its no-argument
        // constructor.
        PanelDescriptor panel = (PanelDescriptor) module.getPanels().iterator().next();
        assertEquals("Acces", panel.title);
        assertTrue(Class.forName(panel.className).getDeclaredConstructor().newInstance() instanceof AccesFOPanel);
    }
}
