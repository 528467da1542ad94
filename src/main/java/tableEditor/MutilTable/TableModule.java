/*
 * Panel with absolute layout that holds one TableCanvas and the overlays the canvas uses. The
 * overlays are the page control from ScrollTableModule, a text area in a scroll pane, and the
 * canvas's combo box and check box editors. All of them start hidden. The five data constructors
 * differ only in how the canvas is built: from a connection, a Hashtable or an editor object, with
 * or without start offsets. Each one passes the shared text area and then calls init. The
 * preferred size follows the canvas size, so the enclosing scroll pane sizes its view to the
 * table.
 */
package tableEditor.MutilTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tableEditor.Impl.TableChange;

/**
 * <p>
 * Description: 滚动面板视口中的表格模块，放置表格画布、单元格编辑器和翻页面板，首选大小跟随表格画布
 * </p>
 */
public class TableModule extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null after the no-argument constructor, and getPreferredSize checks for that.
	 */
	private TableCanvas tableCanvas = null;

	private JTextArea textArea = null;// 缺省的单元格编辑器

	private JScrollPane textAreaInJScrollPane = null;

	private boolean isUppCase = false;// 输入是否转为大写

	/**
	 * Owner scroll module; its page control is added to this panel in init.
	 */
	private ScrollTableModule scrollPanel = null;

	public TableModule(Object tableObj, Connection conn, int templete_id, int begX, int begY, ScrollTableModule scrollPanel) {
		this.scrollPanel = scrollPanel;
		// getJTextArea creates the text area before the canvas exists, so the canvas and the
		// scroll pane wrapper share one instance.
		tableCanvas = new TableCanvas(tableObj, conn, templete_id, begX, begY, getJTextArea(), this, scrollPanel);
		init();
	}

	public TableModule(Object tableObj, Connection conn, int templete_id, ScrollTableModule scrollPanel) {
		this.scrollPanel = scrollPanel;
		tableCanvas = new TableCanvas(tableObj, conn, templete_id, getJTextArea(), this, scrollPanel);
		init();
	}

	public TableModule(Object tableObj, Hashtable tableDb, int templete_id, int begX, int begY, ScrollTableModule scrollPanel) {
		this.scrollPanel = scrollPanel;
		tableCanvas = new TableCanvas(tableObj, tableDb, templete_id, begX, begY, getJTextArea(), this, scrollPanel);
		init();
	}

	public TableModule(Object tableObj, Hashtable tableDb, int templete_id, ScrollTableModule scrollPanel) {
		this.scrollPanel = scrollPanel;
		tableCanvas = new TableCanvas(tableObj, tableDb, templete_id, getJTextArea(), this, scrollPanel);
		init();
	}

	public TableModule(Object tableObj, Object tableEditor, ScrollTableModule scrollPanel) {
		this.scrollPanel = scrollPanel;
		tableCanvas = new TableCanvas(tableObj, tableEditor, getJTextArea(), this, scrollPanel);
		init();
	}

	// 表格创建失败时使用
	public TableModule() {
		super();
	}

	private void init() {
		// With a null layout each child keeps the position it is given; the canvas is pinned at
		// 0,0.
		this.setLayout(null);
		this.setBackground(Color.WHITE);
		// 先加入的组件在上层，编辑器和翻页面板要盖在表格上
		this.add(scrollPanel.getPageControl());
		this.add(getJTextAreaInJScrollPane());
		this.add(tableCanvas.getComBoxEditor());
		this.add(tableCanvas.getCheckBoxEditor());
		this.add(tableCanvas);
		tableCanvas.setLocation(0, 0);
		// The overlays stay hidden until the canvas shows one for an edit.
		scrollPanel.getPageControl().setVisible(false);
		getJTextAreaInJScrollPane().setVisible(false);
		tableCanvas.getComBoxEditor().setVisible(false);
		tableCanvas.getCheckBoxEditor().setVisible(false);
	}

	public TableCanvas getTableCanvas() {
		return tableCanvas;
	}

	public void setTableChange(TableChange tableChange) {
		tableCanvas.setTableChange(tableChange);
	}

	public JTextArea getJTextArea() {
		if (textArea == null) {
			textArea = new JTextArea();
			textArea.addKeyListener(new KeyAdapter() {
				public void keyTyped(KeyEvent e) {
					// Changing the key char in keyTyped changes what gets inserted, so typing 'a'
					// enters 'A'; pasted text is not changed.
					if (isUppCase) {
						e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
					}
				}
			});
		}
		return textArea;
	}

	public JScrollPane getJTextAreaInJScrollPane() {
		if (textAreaInJScrollPane == null) {
			textAreaInJScrollPane = new JScrollPane(getJTextArea());
			// There is never a horizontal bar, and the vertical bar is always shown.
			textAreaInJScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			textAreaInJScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return textAreaInJScrollPane;
	}

	public void setUppCase(boolean isUppCase) {
		this.isUppCase = isUppCase;
	}

	public Dimension getPreferredSize() {
		if (tableCanvas == null) {
			return super.getPreferredSize();
		}
		// Returns the canvas's current size, not its preferred size.
		return tableCanvas.getSize();
	}
}
