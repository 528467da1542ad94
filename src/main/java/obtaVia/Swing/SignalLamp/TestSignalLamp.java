/*
 * A demo frame with a button strip at the top and, in the centre, a SignalLampPanel of lamps named
 * in a configuration file. Each part is built lazily and only once: initialize calls
 * getJContentPane, which calls getJPanel and getSignalLampPanel, and the latter calls
 * getSignalLamps. The button only prints a line to standard output.
 */
package obtaVia.Swing.SignalLamp;

import obtaVia.IO.Config.ConfigurationFile;
import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestSignalLamp extends JFrame{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	private SignalLampPanel signalLampPanel = null;
	private JButton jButton = null;
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.add(getJButton(), null);
		}
		return jPanel;
	}

	private SignalLampPanel getSignalLampPanel() {
		if (signalLampPanel == null) {
			signalLampPanel = new SignalLampPanel(getSignalLamps()  );
		}
		return signalLampPanel;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			// Clicking this only prints a trace line; it does not change any lamp.
			jButton.setText("监视状态");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestSignalLamp( ).show();
	}

	/**
	 * This is the default constructor
	 */
	public TestSignalLamp( ) {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(300, 200);
		// Building the content pane here also reads the configuration and creates every lamp.
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
		
		
		
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel(), BorderLayout.NORTH);
			jContentPane.add(getSignalLampPanel(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * Cached lamp list, built once by getSignalLamps and handed to the panel.
	 */
	private ArrayList signalLamps = null;

	/**
	 * Reads the stationName key of the signal section and splits it on commas. "A,B" gives two
	 * lamps, "A" and "B". Names are not trimmed, so "A, B" keeps the leading space in " B".
	 * Trailing empty parts are dropped, but "A,,B" creates a lamp with an empty name.
	 */
	public ArrayList getSignalLamps() {
		if (signalLamps == null) {
			signalLamps = new ArrayList(); // 存储变电站

			String statinName = "";
			try {
				statinName = ConfigurationFile.getProfileString("obtaVia\\Swing\\SignalLamp\\SignalConfig.ini", "signal", "stationName", "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The empty list is returned here but stays cached, so later calls do not read the
			// file again.
			if ((statinName == null) || CommonTools.trim(statinName).equals(""))
				return signalLamps;

			String[] stationNames = statinName.split(",");

			for (int i = 0; i < stationNames.length; i++) {
				String name = stationNames[i];
				SignalLamp signalLamp = new SignalLamp(name);
				signalLamps.add(signalLamp);
				
			}
		}

		return signalLamps;
	}

}
