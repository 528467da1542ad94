/*
 * Adds a completion list to a text component, driven by the inherited list, popup, textComp and
 * showPopup from AutoCompleter. As the text changes, updateListData fills the list with entries
 * that start with the typed text, or, when the text is a number, with the single entry at that
 * 1-based position. When an item is accepted, acceptedListItem either appends the untyped tail of
 * the chosen entry or swaps a typed number for the entry's text, then hides the popup. A double
 * left click reopens the popup.
 */
package obtaVia.Swing;

import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class CompleterTextField extends AutoCompleter {
	private static final long serialVersionUID = 1L;

	private LinkedHashMap value = null;

	private JTextComponent comp = null;

	private List completionList;

	private boolean ignoreCase;

	public CompleterTextField(JTextComponent comp, List completionList,
			boolean ignoreCase) {
		super(comp);
		this.comp = comp;

		this.completionList = completionList;

		this.ignoreCase = ignoreCase;
		value = new LinkedHashMap();
		Iterator keys = completionList.iterator();
		int index = 1;
		while (keys.hasNext()) {
			value.put(new Integer(index), keys.next());
			index++;
		}
		// Until the first update the list offers every entry, in the order given.
		list.setListData(completionList.toArray());

		// a double click with the left button opens the completion popup
		comp.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);

				// The modifiers must equal the left-button mask exactly, so a double click while
				// holding Shift or Ctrl does not open the popup.
				if (e.getModifiers() == InputEvent.BUTTON1_MASK
						&& e.getClickCount() == 2) {
					showPopup();
				}
			}
		});

	}

	/**
	 * Example: with entries "abc" and "ab" and text "ab", only "abc" is listed, because an entry
	 * no longer than the text is skipped. Text "3" lists only the third entry, while "0" or a
	 * number past the end gives an empty list. Always reports true.
	 */
	protected boolean updateListData() {
		String value = textComp.getText();
		if (!CommonTools.isNumeric(value)) {
			// Use only characters up to the current position
			int substringLen = value.length();

			List possibleStrings = new ArrayList();
			Iterator iter = completionList.iterator();
			while (iter.hasNext()) {
				Object object = iter.next();
				String listEntry = object.toString();
				// skip entries that are not longer than the current text
				if (substringLen >= listEntry.length()) {
					continue;
				}
				if (ignoreCase) {
					if (value.equalsIgnoreCase(listEntry.substring(0,
							substringLen))) {
						possibleStrings.add(listEntry);
					}
				} else {
					if (listEntry.startsWith(value)) {
						possibleStrings.add(listEntry);
					}
				}
			}
			list.setListData(possibleStrings.toArray());
		} else {
			// a number selects the entry at that (1-based) position
			int index = CommonTools.strToInt(value) - 1;

			if (index >= 0 && index < completionList.size()) {

				list.setListData(new Object[] { completionList.get(index) });
			} else {
				list.setListData(new Vector());
			}

		}

		return true;
	}

	protected void acceptedListItem(String selected) {
		if (selected == null) {
			return;
		}
		// The whole document length is used as the typed prefix, so a text longer than the
		// selection leaves everything as is, popup included.
		int prefixlen = textComp.getDocument().getLength();
		if (prefixlen > selected.length()) {
			return;
		}
		try {
			if (!CommonTools.isNumeric(comp.getText()))	// 序号不补, 下面换成序号那一项
			textComp.getDocument().insertString(textComp.getCaretPosition(),
					selected.substring(prefixlen), null);

		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		// A numeric text is replaced by the entry at that 1-based position, e.g. "2" becomes the
		// second entry's toString().
		if (CommonTools.isNumeric(comp.getText())) {
			int index = CommonTools.strToInt(comp.getText());
			if (index <= completionList.size()) {
				comp.setText(completionList.get(index - 1).toString());
			}
		}
		popup.setVisible(false);
	}

	/**
	 * Demo: splits a comma-separated string into Pym entries numbered from 1 and attaches
	 * completion to an UpperCaseField with case ignored.
	 */
	public static void main(String[] argv) {

		JFrame main = new JFrame();

		main.setSize(100, 68);
		main.getContentPane().setLayout(new BorderLayout());

		String value = "供客,利回,空送,路用,专用,试运,行包,邮包,空回,包租运行,扩大运行,欠车运行,充组运行,充隔离运行,充宿营运行,充邮政车运行,存站,充组,"
				+ "供客,利回,空送,路用,专用,试运,行包,邮包,空回,包租运行,扩大运行,欠车运行,充组运行,"
				+ "充隔离运行,充宿营运行,充邮政车运行,存站,充组,供客,利回,空送,路用,专用,试运,"
				+ "行包,邮包,空回,包租运行,扩大运行,欠车运行,充组运行,充隔离运行,充宿营运行,充邮政车运行,存站,"
				+ "充组,供客,利回,空送,路用,专用,试运,行包,邮包,空回,包租运行,扩大运行,"
				+ "欠车运行,充组运行,充隔离运行,充宿营运行,充邮政车运行,存站,充组供客,利回,空送,"
				+ "路用,专用,试运,行包,邮包,空回,包租运行,扩大运行,欠车运行,充组运行,充隔离运行,"
				+ "充宿营运行,充邮政车运行,存站,充组";
		List list = new ArrayList();

		String[] rs = value.split(",");
		Pym pym = null;

		for (int i = 0; i < rs.length; i++) {

			pym = new Pym(rs[i], rs[i], (new StringBuffer(String
					.valueOf(i + 1))).toString());

			list.add(pym);
		}

		UpperCaseField uf = new UpperCaseField();
		new CompleterTextField(uf, list, true);
		main.getContentPane().add(uf, BorderLayout.CENTER);
		main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		main.show();
	}

}
