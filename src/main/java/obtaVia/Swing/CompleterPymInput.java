/*
 * Autocompletion for a text component over a list of Pym entries, matched either by their getPy()
 * code or by their string form. updateListData filters the inherited list as the text changes.
 * acceptedListItem writes a chosen entry into the field and hides the popup. A left-button
 * double-click opens the popup. Which matching path runs depends on whether CommonTools.isLetters
 * accepts the current text.
 */
package obtaVia.Swing;

import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class CompleterPymInput extends AutoCompleter {
	private JTextComponent comp = null;
	/**
	 * Every element has to be a Pym, since both filters cast to it.
	 */
	private List completionList;
	private boolean ignoreCase;
	public CompleterPymInput(JTextComponent comp, List completionList,
			boolean ignoreCase) {
		super(comp);
		this.comp = comp;
		this.completionList = completionList;
		this.ignoreCase = ignoreCase;
		// The list starts with every entry shown, before any typing.
		list.setListData(completionList.toArray());
		comp.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);
				// Exact equality with BUTTON1_MASK means a double-click while a modifier key is
				// held does not open the popup.
				if (e.getModifiers() == MouseEvent.BUTTON1_MASK){
					if(e.getClickCount() == 2){
						showPopup();
					}
				}
				
			}
		});
		

	}

	protected boolean updateListData() {
		String value = textComp.getText();
		// Letter input is matched against each entry's getPy(). With ignoreCase, "sz" and "S" both
		// match an entry whose getPy() is "SZ". "szx" is skipped by the length check, which also
		// keeps substring in range.
		if (CommonTools.isLetters(value)) {
			String py = CommonTools.trim(comp.getText());
			int substringLen = py.length();
			List possibleStrings = new ArrayList();
			Iterator iter = completionList.iterator();
			while (iter.hasNext()) {
				Pym pym = (Pym) iter.next();
				String listEntry = pym.getPy();
				if (substringLen > listEntry.length())
					continue;
				if (ignoreCase) {
					if (py.equalsIgnoreCase(listEntry.substring(0, substringLen)))
						possibleStrings.add(pym);
				} else {
					if (listEntry.startsWith(py))
						possibleStrings.add(pym);
				}
			}
			list.setListData(possibleStrings.toArray());
			return true;
		}
		
		// Other input is matched as a prefix of the entry's toString(); the method returns true on
		// both paths.
		int substringLen = value.length();
		List possibleStrings = new ArrayList();
		Iterator iter = completionList.iterator();
		while (iter.hasNext()) {
			Pym pym = (Pym) iter.next();
			String listEntry = pym.toString();
			if (substringLen > listEntry.length())
				continue;
			if (ignoreCase) {
				if (value.equalsIgnoreCase(listEntry.substring(0, substringLen)))
					possibleStrings.add(pym);
			} else {
				if (listEntry.startsWith(value))
					possibleStrings.add(pym);
			}
		}
		list.setListData(possibleStrings.toArray());
		return true;
	}

	protected void acceptedListItem(String selected) {
		if (selected == null) {
			return;
		}
		int prefixlen = textComp.getDocument().getLength();
		// Nothing is written when the field already holds more characters than the chosen item.
		if(prefixlen > selected.length()){
			return ;
		}
		// Otherwise only the untyped tail is inserted at the caret: typed "ab" with choice "abcd"
		// inserts "cd".
		try {
			if (CommonTools.isLetters(comp.getText()))	// 拼音码匹配的, 整项换上
				textComp.setText(selected);
			else
			textComp.getDocument().insertString(textComp.getCaretPosition(),
					selected.substring(prefixlen), null);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}

		// Filters by code again when the field still holds letters after the replacement, so the
		// list matches the new text.
		if (CommonTools.isLetters(comp.getText())) {
			String py = CommonTools.trim(comp.getText());
			int substringLen = py.length();
			List possibleStrings = new ArrayList();
			Iterator iter = completionList.iterator();
			while (iter.hasNext()) {
				Pym pym = (Pym) iter.next();
				String listEntry = pym.getPy();
				if (substringLen > listEntry.length())
					continue;
				if (ignoreCase) {
					if (py.equalsIgnoreCase(listEntry.substring(0, substringLen)))
						possibleStrings.add(pym);
				} else {
					if (listEntry.startsWith(py))
						possibleStrings.add(pym);
				}
			}
			list.setListData(possibleStrings.toArray());
		}
		popup.setVisible(false);
		

	}
	/**
	 * Needs at least three strings and passes the first three to Pym in order; extra elements are
	 * ignored, and fewer give null.
	 */
	public Pym arrayToPym(String obj[]){
		if ((obj!=null)&&(obj.length>=3)){
			Pym pym = new Pym(obj[0],obj[1],obj[2]);
			return pym;
		}
		else return null;
	}
	public Object getSelectObject(){
		return  selectObj;
	}
	/**
	 * Builds a demo with eight entries, several sharing the same second constructor argument, and
	 * prints each chosen object through a CompleterDo.
	 */
	public static void main(String[] argv) {
		System.out.println(CommonTools.isLetters(""));
		JFrame main = new JFrame();
		main.setSize(200, 120);
		main.getContentPane().setLayout(new BorderLayout());
		UpperCaseField uf = new UpperCaseField();
		ArrayList data = new ArrayList();
		Pym a = new Pym("胡文", "HW", "001");
		data.add(a);
		a = new Pym("汪亦鹏", "WYP", "002");
		data.add(a);
		a = new Pym("吴锐", "WR", "007");
		data.add(a);
		a = new Pym("孙哲", "SZ", "003");
		data.add(a);
		a = new Pym("数组", "SZ", "009");
		data.add(a);
		a = new Pym("李舟", "LZ", "008");
		data.add(a);
		a = new Pym("连战", "LZ", "004");
		data.add(a);
		a = new Pym("皇位", "HW", "006");
		data.add(a);
		CompleterPymInput bbb = new CompleterPymInput(uf, data, true);
		bbb.setCompleterDo(new CompleterDo(){

			public void completer(Object selectObj) {
				System.out.println(selectObj);
				
			}
			
		});

		main.getContentPane().add(uf, BorderLayout.CENTER);
		main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		main.show();

	}
}
