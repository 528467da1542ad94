/*
 * Builds a window that shows one of five panels at a time, each laid out by a different AWT layout
 * manager (BorderLayout, CardLayout, FlowLayout, GridLayout, GridBagLayout). The constructor
 * builds the menu bar first, then setupPanels fills the lazily created panel array and puts the
 * BorderLayout panel into the content pane. The layout menu's items call switchPanels, which swaps
 * the shared currentPanel, changes the title, and adds or removes the Card menu. The Card menu's
 * items cast currentPanel's layout to CardLayout. That cast holds because the menu sits in the bar
 * only while the CardLayout panel is current.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class LayoutApp extends JFrame {

  private JMenuBar jJMenuBar = null;

  private JMenu jMenu = null;

  private JMenuItem jMenuItem_BorderLayout = null;

  private JMenuItem jMenuItem_CardLayout = null;

  private JMenuItem jMenuItem_FlowLayout = null;

  private JMenuItem jMenuItem_GridLayout = null;

  private JMenuItem jMenuItem_GridBagLayout = null;

  private JMenu jMenu1 = null;

  private JMenuItem jMenuItem_first = null;

  private JMenuItem jMenuItem_last = null;

  private JMenuItem jMenuItem_next = null;

  private JMenuItem jMenuItem_previous = null;

  /**
   * Indices into the panels array: border 0, card 1, flow 2, grid 3, gridbag 4. setupPanels and
   * every menu handler index by these, so each must stay below the array length of 5.
   */
  private static int border = 0;

  private static int card = 1;

  private static int flow = 2;

  private static int grid = 3;

  private static int gridbag = 4;

  /**
   * Created on first use by getJPanels; all code reads it through that method, so no reader sees
   * null.
   */
  private JPanel[] panels = null;

  /**
   * The one panel now in the content pane. switchPanels removes it by this reference and the Card
   * menu items read its layout, so setupPanels must set it before any menu action runs.
   */
  private JPanel currentPanel = null;

  public LayoutApp() {
    super();
    initialize();
  }

  /**
   * This method initializes this
   */
  private void initialize() {
    this.setSize(new Dimension(321, 179));
    // Only the layout menu goes into the bar here; the Card menu is attached later, by
    // switchPanels.
    this.setJMenuBar(getJJMenuBar());
    // This title matches the BorderLayout panel that setupPanels shows first.
    this.setTitle("BorderLayout");
    setupPanels();
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  /**
   * This method initializes jJMenuBar
   * 
   * @return javax.swing.JMenuBar
   */
  private JMenuBar getJJMenuBar() {
    // Built once and then reused, so switchPanels edits this same bar when it adds or removes the
    // Card menu.
    if (jJMenuBar == null) {
      jJMenuBar = new JMenuBar();
      jJMenuBar.add(getJMenu());
    }
    return jJMenuBar;
  }

  /**
   * This method initializes jMenu
   * 
   * @return javax.swing.JMenu
   */
  private JMenu getJMenu() {
    if (jMenu == null) {
      jMenu = new JMenu();
      jMenu.setText("设置布局");
      jMenu.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenu.add(getJMenuItem_BorderLayout());
      jMenu.add(getJMenuItem_CardLayout());
      jMenu.add(getJMenuItem_FlowLayout());
      jMenu.add(getJMenuItem_GridLayout());
      jMenu.add(getJMenuItem_GridBagLayout());
    }
    return jMenu;
  }

  /**
   * This method initializes jMenuItem_BorderLayout
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_BorderLayout() {
    if (jMenuItem_BorderLayout == null) {
      jMenuItem_BorderLayout = new JMenuItem();
      jMenuItem_BorderLayout.setText("BorderLayout");
      jMenuItem_BorderLayout.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_BorderLayout.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Passing false takes the Card menu out of the bar, because its items only work on a
          // CardLayout panel.
          switchPanels(getJPanels()[border], "BorderLayout", false);
        }
      });
    }
    return jMenuItem_BorderLayout;
  }

  /**
   * This method initializes jMenuItem_CardLayout
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_CardLayout() {
    if (jMenuItem_CardLayout == null) {
      jMenuItem_CardLayout = new JMenuItem();
      jMenuItem_CardLayout.setText("CardLayout");
      jMenuItem_CardLayout.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_CardLayout.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          // true puts the Card menu in the bar, so first, last, next and previous can step through
          // this panel's cards.
          switchPanels(getJPanels()[card], "CardLayout", true);
        }
      });
    }
    return jMenuItem_CardLayout;
  }

  /**
   * This method initializes jMenuItem_FlowLayout
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_FlowLayout() {
    if (jMenuItem_FlowLayout == null) {
      jMenuItem_FlowLayout = new JMenuItem();
      jMenuItem_FlowLayout.setText("FlowLayout");
      jMenuItem_FlowLayout.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_FlowLayout.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          switchPanels(getJPanels()[flow], "FlowLayout", false);
        }
      });
    }
    return jMenuItem_FlowLayout;
  }

  /**
   * This method initializes jMenuItem_GridLayout
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_GridLayout() {
    if (jMenuItem_GridLayout == null) {
      jMenuItem_GridLayout = new JMenuItem();
      jMenuItem_GridLayout.setText("GridLayout");
      jMenuItem_GridLayout.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_GridLayout.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          switchPanels(getJPanels()[grid], "GridLayout", false);
        }
      });
    }
    return jMenuItem_GridLayout;
  }

  /**
   * This method initializes jMenuItem_GridBagLayout
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_GridBagLayout() {
    if (jMenuItem_GridBagLayout == null) {
      jMenuItem_GridBagLayout = new JMenuItem();
      jMenuItem_GridBagLayout.setText("GridBagLayout");
      jMenuItem_GridBagLayout.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_GridBagLayout.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          switchPanels(getJPanels()[gridbag], "GridBagLayout", false);
        }
      });
    }
    return jMenuItem_GridBagLayout;
  }

  /**
   * This method initializes jMenu1
   * 
   * @return javax.swing.JMenu
   */
  private JMenu getJMenu1() {
    // Kept in a field so that switchPanels adds and removes the same menu object each time.
    if (jMenu1 == null) {
      jMenu1 = new JMenu();
      jMenu1.setText("Card");
      jMenu1.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenu1.add(getJMenuItem_first());
      jMenu1.add(getJMenuItem_last());
      jMenu1.add(getJMenuItem_next());
      jMenu1.add(getJMenuItem_previous());
    }
    return jMenu1;
  }

  /**
   * This method initializes jMenuItem_first
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_first() {
    if (jMenuItem_first == null) {
      jMenuItem_first = new JMenuItem();
      jMenuItem_first.setText("first");
      jMenuItem_first.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_first.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          // The cast succeeds when reached through the menu, because the Card menu is only in the
          // bar while the card panel is current.
          CardLayout currentLayout = (CardLayout) currentPanel.getLayout();
          currentLayout.first(currentPanel);
        }
      });
    }
    return jMenuItem_first;
  }

  /**
   * This method initializes jMenuItem_last
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_last() {
    if (jMenuItem_last == null) {
      jMenuItem_last = new JMenuItem();
      jMenuItem_last.setText("last");
      jMenuItem_last.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_last.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          CardLayout currentLayout = (CardLayout) currentPanel.getLayout();
          currentLayout.last(currentPanel);
        }
      });
    }
    return jMenuItem_last;
  }

  /**
   * This method initializes jMenuItem_next
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_next() {
    if (jMenuItem_next == null) {
      jMenuItem_next = new JMenuItem();
      jMenuItem_next.setText("next");
      jMenuItem_next.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_next.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          CardLayout currentLayout = (CardLayout) currentPanel.getLayout();
          // CardLayout wraps around, so next on the card named "last" shows "first" again.
          currentLayout.next(currentPanel);
        }
      });
    }
    return jMenuItem_next;
  }

  /**
   * This method initializes jMenuItem_previous
   * 
   * @return javax.swing.JMenuItem
   */
  private JMenuItem getJMenuItem_previous() {
    if (jMenuItem_previous == null) {
      jMenuItem_previous = new JMenuItem();
      jMenuItem_previous.setText("previous");
      jMenuItem_previous.setFont(new Font("Dialog", Font.PLAIN, 12));
      jMenuItem_previous.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(java.awt.event.ActionEvent e) {
          CardLayout currentLayout = (CardLayout) currentPanel.getLayout();
          // Also wraps: previous on "first" shows "last".
          currentLayout.previous(currentPanel);
        }
      });
    }
    return jMenuItem_previous;
  }

  /**
   * This method initializes panels
   * 
   * @return javax.swing.JPanel[]
   */
  public JPanel[] getJPanels() {

    if (panels == null) {
      // Five empty panels, one for each layout, indexed by border through gridbag.
      panels = new JPanel[5];
      for (int i = 0; i < panels.length; i++) {
        panels[i] = new JPanel();
      }
    }

    return panels;
  }

  // 设置各JPanel
  public void setupPanels() {

    // 设置布局管理器、按钮等
    getJPanels()[border].setLayout(new BorderLayout());
    // The string constraints name BorderLayout regions, and each region holds one button.
    getJPanels()[border].add(new JButton("north"), "North");
    getJPanels()[border].add(new JButton("south"), "South");
    getJPanels()[border].add(new JButton("west"), "West");
    getJPanels()[border].add(new JButton("east"), "East");
    getJPanels()[border].add(new JButton("center"), "Center");

    String[] cardButtons = { "first", "second", "third", "fourth", "last" };
    getJPanels()[card].setLayout(new CardLayout());

    for (int i = 0; i < cardButtons.length; i++) {
      // The second argument is the card's name. The first card added ("first") is the one shown
      // when the panel appears.
      getJPanels()[card].add(new JButton(cardButtons[i]), cardButtons[i]);
    }

    String[] flowButtons = { "one", "two", "three", "four", "five" };
    getJPanels()[flow].setLayout(new FlowLayout());
    for (int i = 0; i < flowButtons.length; i++) {
      getJPanels()[flow].add(new JButton(flowButtons[i]));
    }

    String[] gridButtons = { "(0,0)", "(0,1)", "(1,0)", "(1,1)", "(2,0)", "(2,1)" };
    // Three rows by two columns fill row by row, so each of the six buttons lands at the (row,col)
    // its label names.
    getJPanels()[grid].setLayout(new GridLayout(3, 2));
    for (int i = 0; i < gridButtons.length; i++) {
      getJPanels()[grid].add(new JButton(gridButtons[i]));
    }

    GridBagLayout gridBagLayout = new GridBagLayout();
    getJPanels()[gridbag].setLayout(gridBagLayout);

    JButton[] gridBagButtons = new JButton[9];
    for (int i = 0; i < gridBagButtons.length; i++) {
      gridBagButtons[i] = new JButton("button" + i);
    }

    // Traced from these four arrays, the grid is three columns by five rows, with each cell filled
    // once: row 0 holds buttons 0,1,2; row 1 holds 3,3,4; row 2 holds 5,6,4; row 3 holds 5,7,7;
    // row 4 holds 8,8,8. Each array must keep 9 entries to match the buttons.
    int[] gridx = new int[] { 0, 1, 2, 0, 2, 0, 1, 1, 0 };
    int[] gridy = new int[] { 0, 0, 0, 1, 1, 2, 2, 3, 4 };
    int[] gridwidth = new int[] { 1, 1, 1, 2, 1, 1, 1, 2, 3 };
    int[] gridheight = new int[] { 1, 1, 1, 1, 2, 2, 1, 1, 1 };

    GridBagConstraints[] gridBagConstraints = new GridBagConstraints[9];
    for (int i = 0; i < gridBagConstraints.length; i++) {
      gridBagConstraints[i] = new GridBagConstraints();
      // BOTH stretches each button over its whole cell span, so the buttons spanning two or three
      // cells fill their area.
      gridBagConstraints[i].fill = GridBagConstraints.BOTH;
      gridBagConstraints[i].gridx = gridx[i];
      gridBagConstraints[i].gridy = gridy[i];
      gridBagConstraints[i].gridwidth = gridwidth[i];
      gridBagConstraints[i].gridheight = gridheight[i];
      // The constraints are registered for the button before it is added; the plain add that
      // follows keeps them.
      gridBagLayout.setConstraints(gridBagButtons[i], gridBagConstraints[i]);
      getJPanels()[gridbag].add(gridBagButtons[i]);
    }

    // 将BorderLayout的Jpanel加入当前容器，并设置为当前Jpanel
    this.getContentPane().setLayout(new BorderLayout());
    // The BorderLayout panel goes in first, so switchPanels always has a current panel to remove.
    this.getContentPane().add(getJPanels()[border], BorderLayout.CENTER);
    currentPanel = getJPanels()[border];
  }

  // newPanel:用户点击菜单执行后将设置为当前Jpanel的新对象
  // newTitle:设置新的窗口title
  // setCardMenu是标识是否显示Jpanel取值为Card的菜单项
  private void switchPanels(JPanel newPanel, String newTitle, boolean setCardMenu) {

    // Removing by the stored reference keeps exactly one panel in the CENTER region.
    this.getContentPane().remove(currentPanel); //删除当前容器中的Jpanel
    currentPanel = newPanel; //将用户选择的Jpanel设置为当前容器
    this.getContentPane().add(currentPanel, BorderLayout.CENTER);

    this.setTitle(newTitle);

    if (setCardMenu) {
      // Adding a menu that is already in the bar moves it instead of adding a copy. Removing it
      // when it is absent does nothing. So picking the same layout twice leaves one Card menu or
      // none.
      this.getJMenuBar().add(getJMenu1());
    } else
      this.getJMenuBar().remove(getJMenu1());

    // Lays out the frame again, so the new panel and the changed menu bar appear without a resize.
    validate();
  }

  //  main方法的使用例
  public static void main(String[] argv) {
    LayoutApp lg = new LayoutApp();
    // Makes the frame visible; closing it ends the program, through EXIT_ON_CLOSE.
    lg.show();
  }

}
