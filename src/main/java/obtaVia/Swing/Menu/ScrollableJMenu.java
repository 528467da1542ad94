package obtaVia.Swing.Menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ScrollableJMenu extends JMenu implements MouseListener
{
	private static final long serialVersionUID = 1L;

	static class ScrollUpOrDownButtonItem extends JMenuItem implements MouseListener
	{
		String strDirection;

		Polygon directionIndicator;

		boolean blnMouseOver;

		boolean blnEnableScroll;
		final ScrollableJMenu menu;

		public ScrollUpOrDownButtonItem(ScrollableJMenu menu, String strDirection)
		{
			super();

			this.menu = menu;
			this.strDirection = strDirection;
			directionIndicator = new Polygon();
			blnMouseOver = false;
			setPreferredSize(new Dimension(10, 15));
			blnEnableScroll = false;
		}

		public void enableScroll(boolean blnEnableScroll)
		{
			this.blnEnableScroll = blnEnableScroll;
			repaint();
		}

		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			if (blnMouseOver)
				g.setColor(Color.blue);

			if (!blnEnableScroll)
				g.setColor(Color.gray);

			directionIndicator.reset();
			if (strDirection.equals("up"))
			{
				directionIndicator.addPoint((int) ((getSize().width / 2.0) - 7.0 + 0.5), (int) ((getSize().height / 2.0) + 5.0 + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 7.0 + 0.5), (int) ((getSize().height / 2.0) + 5.0 + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 0.5), (int) ((getSize().height / 2.0) - 5.0 + 0.5));
			}
			else
			{
				directionIndicator.addPoint((int) ((getSize().width / 2.0) - 7.0 + 0.5), (int) ((getSize().height / 2.0) - 5.0 + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 7.0 + 0.5), (int) ((getSize().height / 2.0) - 5.0 + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 0.5), (int) ((getSize().height / 2.0) + 5.0 + 0.5));
			}

			g.fillPolygon(directionIndicator);
		}

		// Implement needed mouselistener interface methods.
		public void mouseEntered(MouseEvent me)
		{
			blnMouseOver = true;
			repaint();
		}

		public void mouseExited(MouseEvent me)
		{
			blnMouseOver = false;
			repaint();
		}

		public void mousePressed(MouseEvent me)
		{
		}

		public void mouseReleased(MouseEvent me)
		{
		}

		public void mouseClicked(MouseEvent me)
		{
		}
	}

	private ScrollUpOrDownButtonItem scrollUp = null;

	private ScrollUpOrDownButtonItem scrollDown = null;

	private Vector vtrScrollableMenuItems;

	private static final int MAX_ITEMS_TO_DISPLAY = 10;

	private int beginIndexIntoVector;

	public ScrollableJMenu()
	{
		super();

		// First add the scroll-up item and remove the default mouse listeners,
		// then register this menu and the item itself as the listeners that
		// get the mouse events
		scrollUp = new ScrollUpOrDownButtonItem(this, "up");
		add(scrollUp);
		removeAllMouseListeners(scrollUp);
		scrollUp.addMouseListener(this);
		scrollUp.addMouseListener(scrollUp);
		// Follow the same steps to add a scroll-down item
		scrollDown = new ScrollUpOrDownButtonItem(this, "down");
		add(scrollDown);
		removeAllMouseListeners(scrollDown);
		scrollDown.addMouseListener(this);
		scrollDown.addMouseListener(scrollDown);
		// Finally create a new vector to hold the items that get added later on
		vtrScrollableMenuItems = new Vector();
		beginIndexIntoVector = 0;
	}

	public ScrollableJMenu(String strMenuTitle)
	{
		super();

		setText(strMenuTitle);
		// First add the scroll-up item and remove the default mouse listeners,
		// then register this menu and the item itself as the listeners that
		// get the mouse events
		scrollUp = new ScrollUpOrDownButtonItem(this, "up");
		add(scrollUp);
		removeAllMouseListeners(scrollUp);
		scrollUp.addMouseListener(this);
		scrollUp.addMouseListener(scrollUp);
		// Follow the same steps to add a scroll-down item
		scrollDown = new ScrollUpOrDownButtonItem(this, "down");
		add(scrollDown);
		removeAllMouseListeners(scrollDown);
		scrollDown.addMouseListener(this);
		scrollDown.addMouseListener(scrollDown);
		// Finally create a new vector to hold the items that get added later on
		vtrScrollableMenuItems = new Vector();
		beginIndexIntoVector = 0;
	}

	public void addScrollableItem(JMenuItem jmiMenuItemToAdd)
	{
		// Add the item to the vector and if the vector has 10 or fewer elements
		// then add it to the menu
		// as well.
		vtrScrollableMenuItems.addElement(jmiMenuItemToAdd);
		if (vtrScrollableMenuItems.size() <= MAX_ITEMS_TO_DISPLAY)
			insert(jmiMenuItemToAdd, vtrScrollableMenuItems.size());
		else
			scrollDown.enableScroll(true);
	}

	public void removeAllMouseListeners(AbstractButton b)
	{
		// Remove all mouse-listeners for the current object.
		MouseListener[] allMouseListeners = b.getMouseListeners();

		for (int i = 0; i < allMouseListeners.length; i++)
			b.removeMouseListener(allMouseListeners[i]);
	}

	public void scrollUpClicked()
	{
		if ((vtrScrollableMenuItems.size() > MAX_ITEMS_TO_DISPLAY) && (beginIndexIntoVector != 0))

		{
			remove(MAX_ITEMS_TO_DISPLAY);
			insert((JMenuItem) vtrScrollableMenuItems.elementAt(--beginIndexIntoVector), 1);
			// validate the popupmenu to account for changes in components
			getPopupMenu().validate();
			// Resize the menu to be displayed appropriately
			getPopupMenu().pack();
			scrollDown.enableScroll(true);
			if (beginIndexIntoVector == 0)
				scrollUp.enableScroll(false);
		}
	}

	public void scrollDownClicked()
	{
		if ((vtrScrollableMenuItems.size() > MAX_ITEMS_TO_DISPLAY) && ((beginIndexIntoVector + MAX_ITEMS_TO_DISPLAY) != vtrScrollableMenuItems.size()))

		{
			remove(1);
			// Add next item after bottom-most one displayed in menu
			insert((JMenuItem) vtrScrollableMenuItems.elementAt(beginIndexIntoVector + MAX_ITEMS_TO_DISPLAY), MAX_ITEMS_TO_DISPLAY);
			beginIndexIntoVector++;
			// validate the popupmenu to account for changes in components
			getPopupMenu().validate();
			// Resize the menu to be displayed appropriately
			getPopupMenu().pack();
			scrollUp.enableScroll(true);
			if ((beginIndexIntoVector + MAX_ITEMS_TO_DISPLAY) == vtrScrollableMenuItems.size())
				scrollDown.enableScroll(false);
		}
	}

	public void mouseClicked(MouseEvent me)
	{
		Object eventSource = me.getSource();
		// Perform action given the mouseclick
		if (eventSource == scrollUp)
			scrollUpClicked();
		else if (eventSource == scrollDown)
			scrollDownClicked();
	}

	public void mousePressed(MouseEvent me)
	{
	}

	public void mouseReleased(MouseEvent me)
	{
	}

	public void mouseEntered(MouseEvent me)
	{
	}

	public void mouseExited(MouseEvent me)
	{
	}
}
