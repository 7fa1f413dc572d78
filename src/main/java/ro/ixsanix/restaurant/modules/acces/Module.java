/*
 * Sets up the access panel from startup arguments. init binds the shared logic singleton into the
 * application context, then writes the panel's static hardware-reader flag and fills its static
 * location list, either from named clients or from every client of type 1.
 */
package ro.ixsanix.restaurant.modules.acces;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.deversoft.utils.noarch.Validators;

import unnamed.AppContext;
import unnamed.AppModule;
import unnamed.PanelDescriptor;
import unnamed.ArgsParser;
import unnamed.StringSplitter;

public class Module implements AppModule {

    @Override
    public final Collection getPanels() {
        Vector v = new Vector();
        // The panel is named by its fully qualified class name, with "Acces" as its label.
        v.add(new PanelDescriptor(
                "ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel",
                "Acces"));
        return v;
    }

    @Override
    public final void init(String[] params, Hashtable data) {
        AppContext.getInstance().logic = RestLogic.getInstance();
        String locations = ArgsParser.getArgument("-acceslocations", params, "");
        String hasHardwareReader = ArgsParser.getArgument("-hardwarereader", params, "false");
        // An invalid boolean leaves the flag at its prior value rather than forcing false.
        if (Validators.correctBoolean(hasHardwareReader)) {
            AccesFOPanel.hardwareReader = Boolean.parseBoolean(hasHardwareReader);
        }
        if (Validators.correctString(locations)) {
            // explicit comma-separated list of access locations
            for (String name : StringSplitter.split(locations, ',')) {
                AccesFOPanel.accessLocations.add(RestLogic.getInstance().getClient(name));
            }
        } else {
            // With no -acceslocations value the default is empty, so every type 1 client is added
            // instead.
            AccesFOPanel.accessLocations.addAll(RestLogic.getInstance().getClientsByType(1));
        }
    }
}
