package obtaVia.Swing.Menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class ScrollableJPopMenu extends JPopupMenu implements MouseListener
{
	private static final long serialVersionUID = 1L;

	static class ScrollUpOrDownButtonItem extends JMenuItem implements MouseListener
	{
		private String strDirection;

		private Polygon directionIndicator;

		private boolean blnMouseOver;

		private boolean blnEnableScroll;
		private Border  border;
		final ScrollableJPopMenu menu;

		public ScrollUpOrDownButtonItem(ScrollableJPopMenu menu, String strDirection)
		{
			super();

			this.menu = menu;
			this.border     = null;
			this.strDirection = strDirection;
			directionIndicator = new Polygon();
			blnMouseOver = false;
			setPreferredSize(new Dimension(10, 10));
			blnEnableScroll = false;
			this.getBorder();
		}

		public void enableScroll(boolean blnEnableScroll)
		{
			this.blnEnableScroll = blnEnableScroll;
			repaint();
		}

		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			Graphics2D g2=(Graphics2D)g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			if (blnMouseOver)
				g.setColor(Color.blue);

			if (!blnEnableScroll)
				g.setColor(Color.gray);

			directionIndicator.reset();
			if (strDirection.equals("up"))
			{
								
				if(blnMouseOver)
				{
					this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				}else {
					this.setBorder(border);
				}
				directionIndicator.addPoint((int) ((getSize().width / 2.0) - 3.0 + 0.5), (int) ((getSize().height / 2.0) + 2.0 + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 3.0 + 0.5), (int) ((getSize().height / 2.0) + 2.0 + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 0.5), (int) ((getSize().height / 2.0) - 4.0 + 0.5));
			}
			else
			{
				if(blnMouseOver)
				{
					this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				}else {
					this.setBorder(border);
				}
				directionIndicator.addPoint((int) ((getSize().width / 2.0) - 3.2 + 0.5), (int) ((getSize().height / 2.0) - 2.0  + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 3.2 + 0.5), (int) ((getSize().height / 2.0) - 2.0  + 0.5));
				directionIndicator.addPoint((int) ((getSize().width / 2.0) + 0.5), (int) ((getSize().height / 2.0) + 4.0 + 0.5));
			}

			g2.fillPolygon(directionIndicator);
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

	private static final int MAX_ITEMS_TO_DISPLAY = 30;

	private int beginIndexIntoVector;

	private final int delay = 180;

	private Timer timerScrollUp = null;

	private Timer timerScrollDown = null;

	public ScrollableJPopMenu()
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

	public void addScrollableItem(JMenuItem jmiMenuItemToAdd)
	{
		// Add the item to the vector and if the vector has 30 or fewer elements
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
			this.validate();
			// Resize the menu to be displayed appropriately
			this.pack();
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
			this.validate();
			// Resize the menu to be displayed appropriately
			this.pack();
			scrollUp.enableScroll(true);
			if ((beginIndexIntoVector + MAX_ITEMS_TO_DISPLAY) == vtrScrollableMenuItems.size())
				scrollDown.enableScroll(false);
		}
	}

	private Timer getTimerScrollUp()
	{
		if (timerScrollUp == null)
			timerScrollUp = new Timer(delay, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					scrollUpClicked();
				}
			});
		return timerScrollUp;
	}

	private Timer getTimerScrollDown()
	{
		if (timerScrollDown == null)
			timerScrollDown = new Timer(delay, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					scrollDownClicked();
				}
			});
		return timerScrollDown;
	}

	public void mouseClicked(MouseEvent me)
	{

	}

	public void mousePressed(MouseEvent me)
	{
	}

	public void mouseReleased(MouseEvent me)
	{
	}

	public void mouseEntered(MouseEvent me)
	{
		Object eventSource = me.getSource();
		// Keep scrolling while the mouse is over a scroll item
		if (eventSource == scrollUp)
			getTimerScrollUp().start();
		else
			getTimerScrollDown().start();
	}

	public void mouseExited(MouseEvent me)
	{
		Object eventSource = me.getSource();
		// Stop scrolling once the mouse leaves the scroll item
		if (eventSource == scrollUp)
			getTimerScrollUp().stop();
		else
			getTimerScrollDown().stop();
	}
}
