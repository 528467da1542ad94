/*
 * Reports zero height and the table module's current preferred width, read again on each call; it
 * has no paint code of its own.
 */
package tableEditor.MutilTable;

import java.awt.Dimension;

import javax.swing.JComponent;

// 没有模板时的列表头：不绘制内容，宽度跟随表格
final class EmptyColumnHead extends JComponent {
	private static final long serialVersionUID = 1L;
	final ScrollTableModule scrollTableModule;

	EmptyColumnHead(ScrollTableModule scrollTableModule) {
		this.scrollTableModule = scrollTableModule;
	}

	public Dimension getPreferredSize() {
		return new Dimension(scrollTableModule.getTableModule().getPreferredSize().width, 0);
	}
}
