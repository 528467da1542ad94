/*
 * Fills the corner with its background colour, then draws the data handler's header template at
 * its own origin, where TemplateColumnHead shifts the same template left.
 */
package tableEditor.MutilTable;

import java.awt.Graphics;

import javax.swing.JComponent;

// 左上角：冻结列上方的表头部分
final class CornerHead extends JComponent {
	private static final long serialVersionUID = 1L;
	final ScrollTableModule scrollTableModule;

	CornerHead(ScrollTableModule scrollTableModule) {
		this.scrollTableModule = scrollTableModule;
	}

	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		scrollTableModule.getDataDeal().getTemplete_th().draw(g);
	}
}
