/*
 * Supplies a split-pane look whose divider lays out its own one-touch expand buttons.
 * BasicSplitPaneUI asks createDefaultDivider for the divider, and Swing then calls the divider's
 * layoutContainer to position the two buttons next to each other along the divider.
 */
package obtaVia.Swing;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class MidSplitPaneUI extends javax.swing.plaf.basic.BasicSplitPaneUI {

	/**
	 * Notifies this UI delegate to create the divider used between the panes.
	 */
	public BasicSplitPaneDivider createDefaultDivider() {
		// The same instance serves as both the owner and the UI the base divider is built around.
		return new MidSplitPaneDivider(this, this);
	}

	/**
	 * Divider that places the one-touch-expand buttons in the middle
	 * of the divider.
	 */
	static class MidSplitPaneDivider extends BasicSplitPaneDivider {
		private static final long serialVersionUID = 1L;

		final MidSplitPaneUI owner;

		public MidSplitPaneDivider(MidSplitPaneUI owner, BasicSplitPaneUI ui) {
			super(ui);
			this.owner = owner;
		}

		public void paint(Graphics g) {

			super.paint(g);

		}
		
	    public void layoutContainer(Container c) {
	        // Layout runs only once both buttons exist, and only for this divider itself.
	        if (leftButton == null || rightButton == null || c != this) {
	            return;
	        }

	        if (splitPane.isOneTouchExpandable()) {
	            Insets       insets = getInsets();

	            // Vertical split: the thickness, minus the insets, is floored at zero and capped
	            // at ONE_TOUCH_SIZE. For example, height 10 with insets 1 and 1 gives 8, capped to
	            // 6, so y = (10 - 6) / 2 = 2.
	            if (orientation == splitPane.VERTICAL_SPLIT) {
	                int        extraX = (insets != null) ? insets.left : 0;
	                int        blockSize = getHeight();

	                if (insets != null) {
	                    blockSize -= (insets.top + insets.bottom);
	                    blockSize = Math.max(blockSize, 0);
	                }
	                blockSize           = Math.min(blockSize, ONE_TOUCH_SIZE);


	                int y = (c.getSize().height - blockSize) / 2;
	                leftButton.setBounds(extraX + 2, y, blockSize * 2, blockSize);
	                // The second button sits 12 pixels further along than the first.
	                rightButton.setBounds(extraX + 2+12, y, blockSize * 2, blockSize);
	            }
	            else {
	                // Horizontal split mirrors the vertical case, using width and the left and
	                // right insets.
	                int        extraY = (insets != null) ? insets.top : 0;
	                int        blockSize = getWidth();

	                if (insets != null) {
	                    blockSize -= (insets.left + insets.right);
	                    blockSize = Math.max(blockSize, 0);
	                }
	                blockSize           = Math.min(blockSize, ONE_TOUCH_SIZE);


	                int x = (c.getSize().width - blockSize) / 2;
	                leftButton.setBounds(x, extraY + 2, blockSize, blockSize * 2);
	                rightButton.setBounds(x, extraY + 2+12, blockSize, blockSize * 2);
	            }
	        }
	        else {
	            // When one-touch expanding is off, both buttons are moved out of view at 1x1.
	            leftButton.setBounds(-5, -5, 1, 1);
	            rightButton.setBounds(-5, -5, 1, 1);
	        }
	    }		

	}

}
