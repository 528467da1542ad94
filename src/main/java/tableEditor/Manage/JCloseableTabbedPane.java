/*
 * Tab pane that draws a close mark in each tab's icon slot. insertTab gives every new tab a fresh
 * CloseTabIcon, and that icon records where it was last painted. A click inside that area selects
 * the tab and then sends an "ON_TAB_CLOSE" ActionEvent to the listeners added through
 * addCloseListener. Listeners find out which tab is meant from the selected index, and the pane
 * does not remove the tab itself.
 */
package tableEditor.Manage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * <b>function:</b>每个标签上带关闭标记的JTabbedPane
 * 关闭标记画在标签的图标位置上，不添加子控件
 */
public class JCloseableTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = 1L;

	public JCloseableTabbedPane() {
		super();
		this.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int index = indexAtLocation(e.getX(), e.getY());
				if (index < 0)
					return;
				// insertTab puts a CloseTabIcon on each tab; the hit test uses the place where
				// that icon was last painted.
				CloseTabIcon icon = (CloseTabIcon) getIconAt(index);
				if (icon.contains(e.getX(), e.getY())) {// 点中关闭标记，先选中该标签再通知关闭
					setSelectedIndex(index);
					fireCloseTab();
				}
			}
		});
	}

	/**
	 * 所有加标签的方法最后都调用此方法，在这里给标签加上关闭标记
	 */
	public void insertTab(String title, Icon icon, Component component,
			String tip, int index) {
		// The icon argument is ignored and always replaced by a new close mark.
		super.insertTab(title, new CloseTabIcon(), component, tip, index);
	}

	/**
	 * 添加关闭标签的事件，事件命令为"ON_TAB_CLOSE"
	 */
	public void addCloseListener(ActionListener l) {
		// Stored in the component's own listenerList under the ActionListener class.
		listenerList.add(ActionListener.class, l);
	}

	private void fireCloseTab() {
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
				"ON_TAB_CLOSE");
		ActionListener[] listeners = (ActionListener[]) listenerList
				.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].actionPerformed(e);
	}

	/**
	 * 关闭标记，记住自己最后画在哪里
	 */
	static class CloseTabIcon implements Icon {
		/**
		 * Starting off-component means an icon that was never painted matches no click.
		 */
		private int x_pos = -100;

		private int y_pos = -100;

		public void paintIcon(Component c, Graphics g, int x, int y) {
			x_pos = x;
			y_pos = y;
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(Color.GRAY);
			g2.drawRect(x, y + 1, 10, 10);
			g2.setStroke(new BasicStroke(2));
			g2.drawLine(x + 3, y + 4, x + 8, y + 9);
			g2.drawLine(x + 8, y + 4, x + 3, y + 9);
			g2.setStroke(new BasicStroke(1));
		}

		public int getIconWidth() {
			return 12;
		}

		public int getIconHeight() {
			return 12;
		}

		boolean contains(int x, int y) {
			// The hit box is 12 x 12 from the last paint origin, while the drawn mark is a 10 x 10
			// box starting 1 px lower.
			return x >= x_pos && x < x_pos + getIconWidth() && y >= y_pos
					&& y < y_pos + getIconHeight();
		}
	}
}
