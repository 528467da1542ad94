/*
 * Swing test window that loads one table header template from the database and lets a user resize
 * its nodes through DataDeal, either by node code or by a 1-based row or column number. The north
 * panel holds the inputs and a test button, and the centre component paints the template. The
 * template, the DataDeal and every widget are each built on the first getter call and then reused,
 * so the button handler and the painter work on the same Th instance. After each resize the
 * handler repaints the drawing component so the new heights or widths show.
 */
package tableEditor.SingleTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;

/**
 * 竖表数据处理功能的测试类，主要测试能否后台重置竖表的高度或宽度
 *
 */
public class TestSingleTableDataDeal extends JFrame {

	/**
	 * Each widget is created by its own getter on first use; getJPanel builds the whole input row
	 * on its first call.
	 */
	private JPanel jPanel = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JTextField jTextField_code = null;
	private JTextField jTextField_num = null;
	private JLabel jLabel2 = null;
	private JTextField jTextField_value = null;
	private JComboBox jComboBox_wh = null;
	private JComboBox jComboBox_codenum = null;
	private JButton jButton = null;
	/**
	 * Created over the cached template with both flags set to true; it and templete are shared by
	 * the button handler and the painter.
	 */
	private DataDeal dataDeal=null;
	private Th templete=null;
    /**
     * This is the default constructor
     */
    public TestSingleTableDataDeal() {
        super();

        // The input row sits at the top and the template drawing fills the rest of the frame.
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getJPanel(), BorderLayout.NORTH);
        this.getContentPane().add(getDraw(), BorderLayout.CENTER);

        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setSize(500, 600);;
    }
    
    public Th getTemplete() {
    	// Loads once and caches the result; if reading fails the stack trace is printed, null is
    	// returned and the field stays null, so the next call (including every repaint) tries the
    	// database again.
    	if (templete==null) {
    		try {
    			// Arguments follow the order the head canvas uses for the same call: header id,
    			// then starting x and starting y.
    			templete = Th.readTh(DBDeal.getConnection(), 
    					10500,
    					32,
    					32);
    		} catch (Exception e) {
    			e.printStackTrace();
    			return null;
    		}
    	}
		return templete;
	}
    public DataDeal getDataDeal() {
    	// Built once from whatever getTemplete returns at that moment, and not rebuilt on later
    	// calls.
    	if (dataDeal==null) {
    		dataDeal = new DataDeal(getTemplete(), true, true);
    	}
    	return dataDeal;
    }
    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            // JPanel's default flow layout places the components left to right in the order they
            // are added below; the preferred height fixes the north slot at 35 pixels.
            jPanel = new JPanel();
            jPanel.setPreferredSize(new Dimension(10,35));
            jLabel = new JLabel();
            jLabel1 = new JLabel();
            jLabel2 = new JLabel();
            jPanel.setSize(512, 35);
            jLabel.setText("代码");
            jLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel1.setText("行/列数");
            jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel2.setText("值");
            jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
            jPanel.add(jLabel, null);
            jPanel.add(getJTextField_code(), null);
            jPanel.add(jLabel1, null);
            jPanel.add(getJTextField_num(), null);
            jPanel.add(jLabel2, null);
            jPanel.add(getJTextField_value(), null);
            jPanel.add(getJComboBox_wh(), null);
            jPanel.add(getJComboBox_codenum(), null);
            jPanel.add(getJButton(), null);
        }
        return jPanel;
    }

    /**
     * This method initializes jTextField_code	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getJTextField_code() {
        if (jTextField_code == null) {
            jTextField_code = new JTextField();
            jTextField_code.setPreferredSize(new Dimension(40,22));
        }
        return jTextField_code;
    }

    /**
     * This method initializes jTextField_num	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getJTextField_num() {
        if (jTextField_num == null) {
            jTextField_num = new JTextField();
            jTextField_num.setPreferredSize(new Dimension(40,22));
        }
        return jTextField_num;
    }

    /**
     * This method initializes jTextField_value	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getJTextField_value() {
        if (jTextField_value == null) {
            jTextField_value = new JTextField();
            jTextField_value.setPreferredSize(new Dimension(40,22));
        }
        return jTextField_value;
    }

    /**
     * This method initializes jComboBox_wh	
     * 	
     * @return javax.swing.JComboBox	
     */
    @SuppressWarnings("unchecked")
	private JComboBox getJComboBox_wh() {
        if (jComboBox_wh == null) {
            jComboBox_wh = new JComboBox();
            jComboBox_wh.setPreferredSize(new Dimension(150,27));
            jComboBox_wh.setFont(new Font("Dialog", Font.PLAIN, 12));
            // Index 0 selects height and index 1 width; the button handler relies on this order.
            jComboBox_wh.addItem("改变高度");
            jComboBox_wh.addItem("改变宽度");
        }
        return jComboBox_wh;
    }

    /**
     * This method initializes jComboBox_codenum	
     * 	
     * @return javax.swing.JComboBox	
     */
    @SuppressWarnings("unchecked")
	private JComboBox getJComboBox_codenum() {
        if (jComboBox_codenum == null) {
            jComboBox_codenum = new JComboBox();
            jComboBox_codenum.setPreferredSize(new Dimension(150,27));
            jComboBox_codenum.setFont(new Font("Dialog", Font.PLAIN, 12));
            // Index 0 means lookup by node code, index 1 means lookup by the row or column number
            // typed into jTextField_num.
            jComboBox_codenum.addItem("利用代码来改");
            jComboBox_codenum.addItem("利用行或列号来改");
        }
        return jComboBox_codenum;
    }

    /**
     * This method initializes jButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setText("测试");
            jButton.setFont(new Font("Dialog", Font.PLAIN, 12));
            jButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {    
                	ThNode node;
                	int h;
                	int w;
                	String hs;
                	String ws;
                	String colS;
                	String rowS;
                	int row;
                	int col;
                	// Dispatches on the two combo boxes, first code versus number, then height
                	// versus width. Text is parsed with Integer.parseInt, which throws
                	// NumberFormatException on empty or non-numeric input; that exception is not
                	// caught here, so the rest of the handler, including the repaint, does not
                	// run.
                	if (getJComboBox_codenum().getSelectedIndex()==0) {
                		if (getJComboBox_wh().getSelectedIndex()==0) {
                			// The node is looked up by the code typed in the code field and passed
                			// to DataDeal with the new height.
                			node = getTemplete().getNode(getJTextField_code().getText());
                			hs = getJTextField_value().getText();
                			h = Integer.parseInt(hs);
                			getDataDeal().reCaCuleNodesHeight(node, h);
                		}
                		else {
                			node = getTemplete().getNode(getJTextField_code().getText());
                			ws = getJTextField_value().getText();
                			w = Integer.parseInt(ws);
                			getDataDeal().reCaCuleNodesWidth(node, w);
                		}
                	}
                	else {
                		if (getJComboBox_wh().getSelectedIndex()==0) {
                			// The typed number is 1-based; subtracting one gives the index
                			// DataDeal receives, so entering 3 resizes row index 2.
                			rowS = getJTextField_num().getText();
                			row = Integer.parseInt(rowS);
                			node = getTemplete().getNode(getJTextField_code().getText());
                			hs = getJTextField_value().getText();
                			h = Integer.parseInt(hs);
                			getDataDeal().reCaCuleNodesHeight(row-1, h);
                		}
                		else {
                			// Same conversion for columns: typing 1 resizes column index 0.
                			colS = getJTextField_num().getText();
                			col = Integer.parseInt(colS);
                			node = getTemplete().getNode(getJTextField_code().getText());
                			ws = getJTextField_value().getText();
                			w = Integer.parseInt(ws);
                			getDataDeal().reCaCuleNodesWidth(col-1, w);
                		}	
                	}
                	// Redraws the template so the changed sizes become visible.
                	draw.repaint();
                }
            });
        }
        return jButton;
    }

    /**
     * Drawing surface for the template; it has package visibility and is created on first use by
     * getDraw.
     */
    JComponent draw=null;
    
	public JComponent getDraw() {
		if (draw==null) {
			draw = new JComponent() {
				private static final long serialVersionUID = 1L;
				public void paint(Graphics g) {
					// Painting is skipped while the template cannot be loaded, and because
					// getTemplete retries, each repaint attempts the load again.
					if (getTemplete()==null) {
						return ;
					}
					getTemplete().draw(g);
				}
			};
		}
		return draw;
	}

	public static void main(String[] argv) {
		new TestSingleTableDataDeal().show();
	}

}
