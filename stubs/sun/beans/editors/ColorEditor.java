/*
 * Stand-in for sun.beans.editors.ColorEditor, which the JDK dropped in Java 9:
 * a panel that shows a colour and lets the user pick another with JColorChooser.
 */
package sun.beans.editors;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

public class ColorEditor extends Panel {

	private final Canvas sample = new Canvas();

	private Color color = Color.black;

	public ColorEditor() {
		setLayout(new BorderLayout());
		sample.setBackground(color);
		add(sample, BorderLayout.CENTER);
		Button choose = new Button("...");
		choose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Color c = JColorChooser.showDialog(ColorEditor.this, "选择颜色", color);
				if (c != null) {
					setValue(c);
				}
			}
		});
		add(choose, BorderLayout.EAST);
	}

	public Object getValue() {
		return color;
	}

	public void setValue(Object value) {
		color = (Color) value;
		sample.setBackground(color);
		sample.repaint();
	}
}
