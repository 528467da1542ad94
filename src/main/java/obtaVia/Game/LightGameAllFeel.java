/*
 * A Swing "lights" puzzle on a square grid of buttons in which every cell starts unlit. Clicking a
 * cell toggles it and its orthogonal neighbours, and the board is won once every cell is lit. The
 * click handler, the restart handler and the grid-size handler all share the `light` and `flag`
 * arrays, `rownum` and `randomNum`; a cell's state is kept in `flag`, and `light` only shows it
 * through colour. Menus also allow a restart, a grid size of 4, 5, 6 or a custom size, and any
 * installed look and feel.
 */
package obtaVia.Game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

//add various feel support
public class LightGameAllFeel extends JFrame {
	private static final long serialVersionUID = 1L;
	private JButton light[];
	private JLabel on, off, onInfo, offInfo;
	private JButton Restart;
	private JPanel user, lightContainer;
	/**
	 * Lit state per cell, indexed row * rownum + column in the same order as `light`.
	 */
	private boolean flag[];
	private JMenuBar bar;
	private JMenu mFile;
	private JMenuItem mnuLightGame;
	private UIManager.LookAndFeelInfo looks[] = UIManager.getInstalledLookAndFeels();

	private Container c;
	private int rownum = 5;
	/**
	 * Index into `colors` of the unlit colour; a lit cell uses the mirrored index colorNum -
	 * randomNum.
	 */
	private int randomNum;

	private final Color[] colors = { Color.black, Color.blue, Color.pink,
			Color.red, Color.green, Color.lightGray, Color.magenta,
			Color.orange, Color.cyan, Color.gray, Color.white, Color.yellow };
	/**
	 * The last index of `colors`, so colorNum - randomNum stays within 0..11. Because 11 is odd,
	 * the mirrored index never equals randomNum, so lit and unlit colours always differ: for
	 * example 3 (red) maps to 8 (cyan).
	 */
	private final int colorNum = 11;
	private Handler ActionHandler;
	private RestartHandler restartHandler;

	private class RestartHandler implements ActionListener {
		public void  actionPerformed(ActionEvent e) {
			// Picks a new base colour and re-enables buttons that a win disabled, then clears
			// every lit state.
			randomNum = getRandom();
			for (int i = 0; i < rownum * rownum; i++) {
				light[i].setBackground(colors[randomNum]);
				light[i].setEnabled(true);
			}
			for (int i = 0; i < rownum * rownum; i++)
				flag[i] = false;
			onInfo.setText("0");
			offInfo.setText(String.valueOf(rownum * rownum));
			// Switches to one of the first three installed looks and feels at random.
			changeTheLookAndFeel((int) (Math.random() * 3));
		}

	}

	private class Handler implements ActionListener {
		public void  actionPerformed(ActionEvent e) {
			int i, numon;
			numon = 0;
			// Finds the index of the clicked button; the loop leaves i at the matching position.
			for (i = 0; i < rownum * rownum; i++)
				if (e.getSource() == light[i])
					break;
			// In the left column the cell at i-1 belongs to the previous row, so only i+1 is
			// toggled sideways. With rownum 5 and i=5 this toggles 0, 5, 6 and 10, but not 4.
			if (i % rownum == 0) {
				for (int j = 0; j < rownum * rownum; j++)
					if ((j - i) == 1 || (Math.abs(i - j) == rownum)
							|| (i == j))
						flag[j] = !flag[j];
			} else if (i % rownum == rownum - 1) {
				// In the right column the cell at i+1 belongs to the next row, so only i-1 is
				// toggled sideways.
				for (int j = 0; j < rownum * rownum; j++)
					if ((i - j) == 1 || (Math.abs(i - j) == rownum)
							|| (i == j))
						flag[j] = !flag[j];
			} else {
				for (int j = 0; j < rownum * rownum; j++)
					if ((Math.abs(i - j) == 1) || (Math.abs(i - j) == rownum)
							|| (i == j))
						flag[j] = !flag[j];
			}
			// Repaints everything in the base colour first, then marks the lit cells and counts
			// them.
			for (int j = 0; j < rownum * rownum; j++)
				light[j].setBackground(colors[randomNum]);
			for (int j = 0; j < rownum * rownum; j++)
				if (flag[j] == true) {
					light[j].setBackground(colors[colorNum - randomNum]);
					numon++;
				}
			onInfo.setText(String.valueOf(numon));
			offInfo.setText(String.valueOf(rownum * rownum - numon));
			// Stops at the first unlit cell; i reaches the cell count only when all cells are lit.
			for (i = 0; i < rownum * rownum; i++)
				if (flag[i] == false)
					break;
			if (i == rownum * rownum) {
				JOptionPane.showMessageDialog(null, "你赢了!");
				// After a win, disabling the buttons blocks further clicks until a restart. The
				// lit colours stay on screen even though the flags are cleared.
				for (i = 0; i < rownum * rownum; i++) {
					light[i].setEnabled(false);
					flag[i] = false;
				}
			}
		}// actionPerformed
	}// Handler

	public LightGameAllFeel() {
		super("点灯游戏");
		// Runs before any child is added, so it only refreshes the bare frame.
		SwingUtilities.updateComponentTreeUI(this);
		ActionHandler = new Handler();
		restartHandler = new RestartHandler();
		randomNum = getRandom();
		c = getContentPane();
		lightContainer = new JPanel(new GridLayout(rownum, rownum));
		// Three rows of two cells hold five components, which leaves the last cell empty.
		user = new JPanel(new GridLayout(3, 2));
		light = new JButton[rownum * rownum];
		for (int i = 0; i < rownum * rownum; i++) {
			light[i] = new JButton();
			light[i].setBackground(colors[randomNum]);
			lightContainer.add(light[i]);
			light[i].addActionListener(ActionHandler);
		}
		flag = new boolean[rownum * rownum];
		for (int i = 0; i < rownum * rownum; i++)
			flag[i] = false;
		on = new JLabel("Lights on");
		off = new JLabel("Lights off");
		onInfo = new JLabel("0");
		offInfo = new JLabel(String.valueOf(rownum * rownum));
		Restart = new JButton("Restart");
		user.add(on);
		user.add(onInfo);
		user.add(off);
		user.add(offInfo);
		user.add(Restart);
		JMenuBar bar = new JMenuBar();
		setJMenuBar(bar);
		JMenu mFile = new JMenu("File");
		mFile.setMnemonic('F');
		JMenuItem mnuLightGame = new JMenuItem("Restart");
		mnuLightGame.addActionListener(restartHandler);
		mFile.add(mnuLightGame);
		mFile.addSeparator();
		JMenuItem mnuExit = new JMenuItem("Exit");
		mnuExit.addActionListener(new ActionListener() {
			public void  actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		mFile.add(mnuExit);
		ButtonGroup grp = new ButtonGroup();
		JMenu mnuFormat = new JMenu("Format");
		mnuFormat.setMnemonic('m');
		String[] names = { "4个", "5个", "6个" };
		// One slot more than `names` holds the "Custom..." item at index 3.
		JRadioButtonMenuItem[] numformat = new JRadioButtonMenuItem[names.length + 1];
		for (int i = 0; i < names.length; i++) {
			numformat[i] = new JRadioButtonMenuItem(names[i]);
			mnuFormat.add(numformat[i]);
			numformat[i].addActionListener(new menuHandler());
			grp.add(numformat[i]);
		}
		numformat[3] = new JRadioButtonMenuItem("Custom...");
		grp.add(numformat[3]);
		mnuFormat.add(numformat[3]);
		numformat[3].addActionListener(new menuHandler());

		JMenu mnuOption = new JMenu("Option");
		JMenu lookfeelMenu = new JMenu("Look&Feel");
		mnuOption.add(lookfeelMenu);
		ButtonGroup lookfeelGroup = new ButtonGroup();
		// One radio item per installed look and feel, each bound to that look and feel's class
		// name.
		for (int i = 0; i < looks.length; i++) {
			JMenuItem menuItem = new JRadioButtonMenuItem(looks[i].getName());
			lookfeelMenu.add(menuItem);
			menuItem.addActionListener(new LookFeelAction(
					looks[i].getClassName()));
			lookfeelGroup.add(menuItem);

		}// end for
		bar.add(mFile);
		bar.add(mnuFormat);
		bar.add(mnuOption);
		c.add(lightContainer, BorderLayout.CENTER);
		c.add(user, BorderLayout.SOUTH);
		setSize(200, 320);
		show();
		Restart.addActionListener(restartHandler);

	}// Constructor

	/**
	 * `value` indexes `looks`; any exception from the switch is printed and the current look and
	 * feel is kept.
	 */
	private void changeTheLookAndFeel(int value) {
		try {
			UIManager.setLookAndFeel(looks[value].getClassName());
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private final int getRandom() {
		// Yields 0..colors.length-1, a valid index into `colors`.
		return (int) (Math.random() * colors.length);
	}

	private class menuHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The frame is hidden while the grid is rebuilt; every exit path below shows it again.
			hide();
			try {
				// The action command is the menu item's text, so these literals must match
				// `names`.
				if (e.getActionCommand().equals("4个"))
					rownum = 4;
				else if (e.getActionCommand().equals("5个"))
					rownum = 5;
				else if (e.getActionCommand().equals("6个"))
					rownum = 6;
				else {
					// Cancelling the dialog passes null to parseInt, which throws
					// NumberFormatException and so reaches the same error path as non-numeric
					// input.
					int custom = Integer.parseInt(JOptionPane
							.showInputDialog("输入想要的行数!"));
					// Only sizes 1..20 are accepted.
					if (custom > 20 || custom < 1) {
						JOptionPane.showMessageDialog(null, "数字不对,请重新输入");
						show();
						return;
					}
					rownum = custom;
				}
			} catch (NumberFormatException ne) {
				JOptionPane.showMessageDialog(null, "数字不对,请重新输入");
				show();
				return;
			}
			// the grid must be removed and added again so the new buttons show up
			c.remove(lightContainer);
			lightContainer.removeAll();
			light = new JButton[rownum * rownum];
			flag = new boolean[rownum * rownum];
			lightContainer.setLayout(new GridLayout(rownum, rownum));
			for (int i = 0; i < rownum * rownum; i++) {
				light[i] = new JButton();
				light[i].setBackground(colors[randomNum]);
				light[i].addActionListener(ActionHandler);
				lightContainer.add(light[i]);
			}
			// Under BorderLayout a component added without a constraint goes to CENTER, where the
			// grid was before.
			c.add(lightContainer, 0);
			// Window size scales with the grid; for example, 6 rows give 240 by 384.
			setSize(40 * rownum, 64 * rownum);
			show();
			for (int i = 0; i < rownum * rownum; i++)
				flag[i] = false;
			onInfo.setText(String.valueOf(0));
			offInfo.setText(String.valueOf(rownum * rownum));
		}// actionPerformed
	}// class menuHandler

	public static void main(String[] args) {
		LightGameAllFeel app = new LightGameAllFeel();
		app.addWindowListener(new WindowAdapter() {
			// Closing the window ends the whole process.
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	class LookFeelAction implements ActionListener {
		/**
		 * Fully qualified class name passed to UIManager.setLookAndFeel.
		 */
		final String lookfeelClassName;

		public LookFeelAction(String name) {
			lookfeelClassName = name;
		}

		public void actionPerformed(ActionEvent e) {
			try {
				UIManager.setLookAndFeel(lookfeelClassName);
				// Refreshes every existing component so the new look and feel takes effect without
				// rebuilding the frame.
				SwingUtilities.updateComponentTreeUI(LightGameAllFeel.this);
				LightGameAllFeel.this.repaint();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
