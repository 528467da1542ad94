/*
 * Shows an image in an undecorated window that the user drags with the left mouse button and whose
 * translucency is set from a context menu. The constructor reads the saved position and alpha from
 * user preferences, builds an AlphaComposite, and adds an ImageComponent that paints through that
 * shared composite field. A press stores an offset in locationX/locationY, and the release adds to
 * it to move the window and save the position. The alpha dialog's slider and spinner each update
 * alpha, rebuild the composite through setAlpha and repaint the frame.
 */
package obtaVia.Ui.TransFrame;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PhotoFrame {

	/**
	 * Essential Persistent Data
	 */
	Preferences prefs = Preferences.userNodeForPackage(getClass());

	private static final String LOCATION_X = "x";
	private static final String LOCATION_Y = "y";
	private static final String ALPHA = "alpha";

	/**
	 * Some GUI components
	 */
	JFrame frame = new JTransFrame("PhotoFrame");
	private JLabel label;
	private JPopupMenu popup;
	private JSlider alphaSlider;
	private JSpinner alphaField;
	private AlphaComposite ac;

	/**
	 * Mouse Dragging
	 */
	volatile int locationX;
	volatile int locationY;

	/**
	 * Alpha
	 */
	private volatile double alpha;

	/**
	 * Constructor
	 */
	public PhotoFrame(String filename) throws IOException {
		// Set Window Type
		frame.setUndecorated(true);

		//Listener for dragging
		frame.addMouseListener(new MouseAdapter() {

			public void mousePressed(MouseEvent event) {
				if (event.getButton() == MouseEvent.BUTTON1) {					
					Point p = frame.getLocationOnScreen();
					// Stores the frame's screen origin minus the click point inside it, so adding
					// the release point gives the new origin; e.g. frame at (100,100), press at
					// (10,10) gives (90,90), and release at (50,30) moves the frame to (140,120).
					locationX = p.x - event.getX();
					locationY = p.y - event.getY();
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
				} else if (event.isPopupTrigger()) {
					showPopupMenu(event.getComponent(), event.getX(), event.getY());
				}
			}

			public void mouseReleased(MouseEvent event) {
				if (event.isPopupTrigger()) {
					// Context menu for alpha, close
					showPopupMenu(event.getComponent(), event.getX(), event.getY());					
				} else if (event.getButton() == MouseEvent.BUTTON1) {
					int x = locationX + event.getX();
					int y = locationY + event.getY();
					prefs.putInt(LOCATION_X, x);
					prefs.putInt(LOCATION_Y, y);
					try {
						// Writes the position to the backing store at once; a failure is only
						// printed and the window still moves.
						prefs.flush();
					} catch (BackingStoreException ex) {
						ex.printStackTrace();
					}
					frame.setLocation(x, y);
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}						
		});

		// Alpha
		alpha = prefs.getDouble(ALPHA, 1.0);
		// Must exist before the image component is shown, because paintComponent reads ac on every
		// repaint.
		ac = AlphaComposite.getInstance(
			AlphaComposite.SRC_OVER, (float)alpha);

		ImageComponent icomp = new ImageComponent(this, filename);

		// Context menu for alpha, close
		popup = initPopupMenu();
		
		//Setting up the window
		frame.getContentPane().add(icomp);
		// With no saved position the defaults of 0 put the window at the screen origin.
		int x = prefs.getInt(LOCATION_X, 0);
		int y = prefs.getInt(LOCATION_Y, 0);
		frame.setLocation(x, y);
		// Sizes the frame from ImageComponent.getPreferredSize, which is the image's width and
		// height.
		frame.pack();
		frame.setVisible(true);
	}
	
	
	private JPopupMenu initPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		// Opens the alpha dialog; the second item below ends the process.
		JMenuItem item = new JMenuItem("\u30a2\u30eb\u30d5\u30a1\u306e\u8a2d\u5b9a...");
		item.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				changeAlpha();
			}
		});
		menu.add(item);
		item = new JMenuItem("\u7d42\u4e86");		
		item.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				System.exit(0);
			}
		});
		menu.add(item);
		return menu;
	}

	// Change the alpha setting with a dialog to edit the alpha value directly,
	// or using a slider.
	private void changeAlpha() {
		JPanel panel = new JPanel();
		JLabel l = new JLabel("Alpha");

		panel.add(l);
		// The 0 to 255 slider maps to alpha by dividing by 255; e.g. alpha 0.5 starts the slider
		// at 127, which maps back to about 0.498.
		alphaSlider = new JSlider(JSlider.HORIZONTAL, 0, 255,
			(int)(alpha * 255));
		alphaSlider.setMajorTickSpacing(85);
		alphaSlider.setMinorTickSpacing(17);
		alphaSlider.setPaintTicks(true);
		alphaSlider.setPaintLabels(true);
		alphaSlider.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				alpha = (double)alphaSlider.getValue() / (double)255;
				// Setting the spinner fires its own listener, which sets the slider back to the
				// same value; an unchanged value fires no further event, so the two do not loop.
				alphaField.setValue(new Integer(alphaSlider.getValue()));
				setAlpha(alpha);
				frame.repaint();
			}
		});
		l.setLabelFor(alphaSlider);
		panel.add(alphaSlider);

		//Create the label and the field.
		alphaField = new JSpinner(new SpinnerNumberModel(
			(int)(alpha * 255), 0, 255, 1));
		JPanel alphaFieldHolder = new JPanel(new FlowLayout());
		alphaField.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				alpha = ((Integer)alphaField.getValue()).intValue() / (double)255;
				// Mirrors the slider listener, so either control keeps the other in step.
				alphaSlider.setValue(((Integer)alphaField.getValue()));
				setAlpha(alpha);
				frame.repaint();
			}
		});
		alphaFieldHolder.add(alphaField);
		panel.add(alphaFieldHolder);
		// While this dialog is open each change is applied and repainted immediately, and closing
		// it keeps the last value.
		JOptionPane.showMessageDialog(frame, panel,
			"\u30a2\u30eb\u30d5\u30a1\u306e\u8a2d\u5b9a", JOptionPane.PLAIN_MESSAGE, null);
	}

	// Apply alpha and persist the change
	private void setAlpha(double alpha) {
		this.alpha = alpha;
		ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
			(float)alpha);
		// Stored without a flush, unlike the position saved on mouse release.
		prefs.putDouble(ALPHA, alpha);
	}

	// Show the context menu
	final void showPopupMenu(Component comp, int x, int y) {
		popup.show(comp, x, y);
	}

	static class ImageComponent extends JComponent {

		private Image image;

		final PhotoFrame photoFrame;

		public ImageComponent(PhotoFrame frame, String filename) throws IOException {
			photoFrame = frame;
			image = ImageIO.read(new File(filename));
		}
		//
		// Tell the Container how big this Component would like to be
		//
		public Dimension getPreferredSize() {
			return new Dimension(image.getWidth(this), image.getHeight(this));
		}
		//
		// Draw the image in this Component
		//
		public void paintComponent(Graphics g) {
			Graphics2D g2d = (Graphics2D)g;

			// Reads the owner's current composite so each repaint shows the latest alpha.
			g2d.setComposite(photoFrame.ac);
			g2d.drawImage(image, 0, 0, this);
		}
	}

	public static void main(String[] args) {
		if (args.length < 1) args = new String[]{"icons/logo.gif"};
		if (args.length < 1) {
			System.out.println("java PhotoFrame [filename or URL]");
			return;
		}
		try {
			new PhotoFrame(args[0]);
		} catch (IOException ex) {
			System.out.println(ex.toString());
		}
	}
}
