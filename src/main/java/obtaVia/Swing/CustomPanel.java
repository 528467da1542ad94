/*
 * Panel that clears itself to white and then has its DrawGroup draw on top, reporting a fixed
 * 640x480 preferred size and able to hold one overlay child.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class CustomPanel extends JPanel {

	public CustomPanel(DrawGroup dg) {
		setLayout(new BorderLayout());
		this.dg = dg;
	}

	/**
	 * Any earlier overlay is removed first; revalidate lays out the new child.
	 */
	public void installOverlay(Component overlay) {
		removeAll();
		add(overlay, BorderLayout.CENTER);
		revalidate();
	}

	/**
	 * Overrides the javax.swing.JComponent.getPreferredSize() method.
	 * 
	 * @return the preferred size
	 */
	public Dimension getPreferredSize() {
		return prefDim;
	}

	public void paintComponent(Graphics g) {
		g.setPaintMode();
		super.paintComponent(g);
		((Graphics2D) g).setBackground(Color.white);
		((Graphics2D) g).clearRect(0, 0, getWidth(), getHeight());
		dg.draw(g);
	}

	private Dimension prefDim = new Dimension(640, 480);

	private DrawGroup dg;

}
