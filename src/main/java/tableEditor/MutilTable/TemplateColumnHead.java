/*
 * Paints the scrolling column header from the shared header template, shifted left so the
 * frozen-column part falls outside it. Its preferred size is the table module's width by the data
 * handler's begin Y plus the template head height.
 */
package tableEditor.MutilTable;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

// 列表头：按模板绘制表头(不含最下边的列码行)，冻结列部分由左上角绘制
final class TemplateColumnHead extends JComponent {
	private static final long serialVersionUID = 1L;
	final ScrollTableModule scrollTableModule;

	TemplateColumnHead(ScrollTableModule scrollTableModule) {
		this.scrollTableModule = scrollTableModule;
	}

	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		// 与表格画布的平移量一致(行头宽度比冻结列多1)
		int translate = scrollTableModule.getRowHead().getPreferredSize().width;
		if (translate > 0) {
			// A row head 81 wide shifts the template 80 pixels; a width of 0 shifts nothing.
			translate--;
		}
		g.translate(-translate, 0);
		scrollTableModule.getDataDeal().getTemplete_th().draw(g);
		// Undoing the shift gives the Graphics back as it came.
		g.translate(translate, 0);
	}

	public Dimension getPreferredSize() {
		return new Dimension(scrollTableModule.getTableModule().getPreferredSize().width, scrollTableModule.getDataDeal().getBegY()
				+ scrollTableModule.getTable().getTempleteHeadHeight());
	}
}
