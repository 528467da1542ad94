/*
 * Attaches a popup list of suggestions below a text component. Each insert or removal in the
 * document calls showPopup, which lets the subclass's updateListData refill the list and opens the
 * popup at the caret when it returns true and the list is not empty. Up, Down, Enter and Escape
 * are bound on the text component itself, because neither the list nor the popup can take focus,
 * so typing goes on while the user moves through the list. Enter passes the chosen value to
 * acceptedListItem and, if one is set, to completerDo.
 */
package obtaVia.Swing;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * 自动补全: 输入时在文本框下弹出候选列表, 上下键选择, 回车接受, Esc 关闭.
 * 接受的候选项交给子类 acceptedListItem 和 CompleterDo
 */
public abstract class AutoCompleter {
	JList list = new JList();
	JPopupMenu popup = new JPopupMenu();
	JTextComponent textComp;
	Object selectObj = null;	//接受的候选项
	CompleterDo completerDo = null;	//接受后执行委托

	public AutoCompleter(JTextComponent comp) {
		textComp = comp;
		JScrollPane scroll = new JScrollPane(list);
		scroll.setBorder(null);
		// Nothing in the popup takes focus, so opening or scrolling it leaves focus in the text,
		// where the key bindings below apply.
		list.setFocusable(false);
		list.setRequestFocusEnabled(false);
		scroll.getVerticalScrollBar().setFocusable(false);
		scroll.getHorizontalScrollBar().setFocusable(false);
		popup.setBorder(BorderFactory.createLineBorder(Color.black));
		popup.setFocusable(false);
		popup.add(scroll);

		textComp.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				showPopup();
			}

			public void removeUpdate(DocumentEvent e) {
				showPopup();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
		// WHEN_FOCUSED bindings act only while the text component itself has focus.
		textComp.registerKeyboardAction(downAction, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_FOCUSED);
		textComp.registerKeyboardAction(upAction, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_FOCUSED);
		textComp.registerKeyboardAction(acceptAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
		textComp.registerKeyboardAction(hideAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
	}

	//下键: 列表未显示时弹出, 显示时选下一项
	private Action downAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			if (!popup.isVisible()) {
				showPopup();
				return;
			}
			int si = list.getSelectedIndex();
			// Stops at the last item and does not wrap.
			if (si < list.getModel().getSize() - 1) {
				list.setSelectedIndex(si + 1);
				list.ensureIndexIsVisible(si + 1);
			}
		}
	};

	private Action upAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			int si = list.getSelectedIndex();
			// Up never opens a hidden popup and stops at the first item.
			if (popup.isVisible() && si > 0) {
				list.setSelectedIndex(si - 1);
				list.ensureIndexIsVisible(si - 1);
			}
		}
	};

	private Action acceptAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			if (!popup.isVisible() || list.getSelectedValue() == null)
				return;
			// The popup is hidden before acceptedListItem runs; if that method edits the text, the
			// document listener calls showPopup again.
			popup.setVisible(false);
			selectObj = list.getSelectedValue();
			acceptedListItem(selectObj.toString());
			if (completerDo != null)
				completerDo.completer(selectObj);
		}
	};

	private Action hideAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			popup.setVisible(false);
		}
	};

	/**
	 * 按当前输入更新候选列表, 有候选项时在光标下弹出
	 */
	void showPopup() {
		// Hiding first means an empty or refused list leaves the popup closed.
		popup.setVisible(false);
		if (textComp.isEnabled() && updateListData() && list.getModel().getSize() != 0) {
			int size = list.getModel().getSize();
			// Shows at most ten rows: 4 candidates give 4 rows, and 25 give 10 with a scroll bar.
			list.setVisibleRowCount(size < 10 ? size : 10);
			list.setSelectedIndex(0);
			int x = 0;
			try {
				//文档事件里光标还没跟上, 不超过文档长度
				int pos = Math.min(Math.min(textComp.getCaret().getDot(), textComp.getCaret().getMark()), textComp.getDocument().getLength());
				// x is the left edge of that text position, so the list opens under the typed
				// text, at the bottom edge of the component.
				Rectangle r = textComp.getUI().modelToView(textComp, pos);
				if (r != null)
					x = r.x;
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			// popup.show needs the component on screen; if it is not shown, no popup appears.
			if (textComp.isShowing())
				popup.show(textComp, x, textComp.getHeight());
		}
		// Focus is asked back on every call, even when no popup opens.
		textComp.requestFocus();
	}

	public void setCompleterDo(CompleterDo completerDo) {
		this.completerDo = completerDo;
	}

	//按输入更新 list 的数据, 返回是否弹出
	protected abstract boolean updateListData();

	//用户接受了候选项
	protected abstract void acceptedListItem(String selected);
}
