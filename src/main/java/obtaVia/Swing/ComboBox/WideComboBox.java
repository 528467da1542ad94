/*
 * Overrides getSize so that the popup, which takes its width from it, can be wider than the box
 * itself.
 */
package obtaVia.Swing.ComboBox;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * 下拉列表和最宽的一项一样宽的JComboBox
 */
public class WideComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	public WideComboBox() {
		super();
	}

	/**
	 * 弹出列表按getSize()的宽度显示，这里取本身宽度和最宽项所需宽度中大的一个
	 */
	public Dimension getSize() {
		Dimension dim = super.getSize();
		// A 100 px box whose widest item needs 160 px reports 160; every caller of getSize sees
		// the widened value.
		dim.width = Math.max(dim.width, getUI().getPreferredSize(this).width);
		return dim;
	}
}
