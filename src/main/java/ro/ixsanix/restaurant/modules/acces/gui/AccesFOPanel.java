package ro.ixsanix.restaurant.modules.acces.gui;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.Client;

/**
 * The access front office: its access locations and whether a hardware card reader is used, as
 * the acces module configured them.
 */
public class AccesFOPanel extends JPanel {
    public static boolean hardwareReader;
    public static Vector<Client> accessLocations = new Vector<>();

    public AccesFOPanel() {
        super(new MigLayout("wrap 2"));
        add(new JLabel("Locatii acces"));
        add(new JComboBox<>(accessLocations));
        add(new JLabel("Cititor hardware"));
        add(new JLabel(hardwareReader ? "Da" : "Nu"));
    }
}
