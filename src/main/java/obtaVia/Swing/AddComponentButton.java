/*
 * Adds components to a panel at runtime. Each button, when pressed, clears earlier labels from its
 * parent panel and inserts a column of labels directly below itself. main stacks five such buttons
 * vertically in a frame centred on screen.
 */
package obtaVia.Swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 按下 JButton 动态添加 JPanel 中的组件
 */
public class AddComponentButton extends JButton {

	/**
	 * Implements Serializable
	 */
	private static final long serialVersionUID = 1L;

	AddComponentButton(String name) {
		super(name);
		this.addListener();
	}

	/**
	 * 添加监听器
	 */
	private void addListener() {
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				// The source and its parent are cast to JComponent, so the button has to sit in a
				// Swing container.
				JComponent aa = (JComponent) actionEvent.getSource();
				JComponent panel = (JComponent) aa.getParent();
				int pos = find(panel, aa);
				if (pos != -1) {
					// Inserts 49 labels at indexes pos + 1 to pos + 49. With buttons at 0 to 4,
					// pressing Button 3 gives pos 2, and Buttons 4 and 5 move to indexes 52 and
					// 53.
					for (int i = 1; i < 50; i++) {
						panel.add(new JLabel("This is a test"), pos + i);
					}
				}
				// validate lays out the panel again so the inserted labels appear.
				panel.validate();
			}
		});
	}

	/**
	 * This has a side effect: it removes every JLabel from jc before searching, so the labels are
	 * cleared even when it returns -1. Looping over the array snapshot lets removal go ahead
	 * without skipping entries.
	 */
	private int find(JComponent jc, JComponent ijc) {
		Component[] comp = jc.getComponents();
		int j = comp.length;
		for (int i = 0; i < j; i++) {
			if (comp[i] instanceof JLabel)
				jc.remove(comp[i]);
		}
		comp = jc.getComponents();
		j = comp.length;
		for (int i = 0; i < j; i++) {
			if (comp[i] == ijc)
				return i;
		}
		return -1;
	}

	public static void main(String[] args) {
		// Construct a new JFrame instance and override the close box
		JFrame frame = new JFrame("Add/remove components");
		frame.setSize(100, 400);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JPanel panel = new JPanel();
		BoxLayout layout = new BoxLayout(panel, BoxLayout.Y_AXIS);
		panel.setLayout(layout);
		panel.add(new AddComponentButton("Button 1"));
		panel.add(new AddComponentButton("Button 2"));
		panel.add(new AddComponentButton("Button 3"));
		panel.add(new AddComponentButton("Button 4"));
		panel.add(new AddComponentButton("Button 5"));
		frame.getContentPane().add(panel);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		// Clamps the frame size to the screen before centring so the location offsets are never
		// negative.
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		frame.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
	}
}
