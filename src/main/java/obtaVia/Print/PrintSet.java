/*
 * Dialog that shows and edits the printer, paper and page-number settings that PrintControl stores
 * under the key from getPrintSetName(), which is "DEFAULT" until another name is set. Its main
 * window has a button that runs the PrintControl printer/paper chooser and stores the result, a
 * result panel that showLable fills, and a button that opens a second modal dialog. In that dialog
 * the position and alignment combo indices go into the stored set's PageNumSet, and a drawn
 * miniature page previews where the page number goes. Each widget is built lazily by its getter,
 * and the constructor builds the layout before loading stored settings into the labels.
 */
package obtaVia.Print;

import obtaVia.PrintSet.PageNumSet;
import obtaVia.PrintSet.PrintControl;
import obtaVia.PrintSet.PrintMachinePara;
import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * <p> 主要功能：  提供默认的打印机、纸张设置
 *           提供页码设置界面
 * </p>
 * 
 */
public class PrintSet extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel ivjJDialogContentPane = null;

	private JPanel ivjJPanel2 = null;

	private JButton jButton = null;

	private JLabel jLabel_print = null;

	private JLabel jLabel_printName = null;

	private JPanel jPanel = null;

	private JLabel jLabel_paper = null;

	private JLabel jLabel_paperName = null;

	private JButton jButton1 = null;

	private JPanel jContentPane = null;

	/**
	 * Secondary modal dialog for the page-number settings, built on first use by getJDialog.
	 */
	private JDialog jDialog = null;

	private JLabel jLabel = null;

	private JComboBox jComboBox_position = null;

	private JLabel jLabel1 = null;

	private JComboBox jComboBox_algin = null;

	private JButton jButton_ok = null;

	private JButton jButton_cancel = null;

	private JButton jButton_close = null;

	private JButton jButton_format = null;

	private JPanel jPanel1 = null;

	/**
	 * Miniature page drawn by getJPanel22 to preview the page-number position.
	 */
	private JPanel jPanel_preView = null;

	/**
	 * Name of the settings set to use; a blank value means the default key, see getPrintSetName.
	 */
	private String printSetName = "";

	/**
	 * Fallback key used whenever printSetName trims to empty.
	 */
	private final String defaultPrintSetName = "DEFAULT";

	/**
	 * Builds the widgets before loading stored settings, since showDefaultPrintSet writes into the
	 * labels; printSetName is still empty here, so the DEFAULT set is the one loaded.
	 */
	public PrintSet() {
		initialize();
		showDefaultPrintSet();
	}

	/**
	 * Refreshes the labels from the set stored under the current key and stores the same object
	 * back; when nothing is stored under that key, nothing changes.
	 */
	public void showDefaultPrintSet() {
		PrintMachinePara para = PrintControl
				.getPrintPara(getPrintSetName());
		if (para != null) {
			showLable(getPrintSetName(), para);
			PrintControl.setPrintPara(para, getPrintSetName());
		}
	}

	/**
	 * This method initializes jLabel_printName
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel_printName() {
		if (jLabel_printName == null) {
			try {
				jLabel_printName = new JLabel();
				jLabel_printName.setFont(new Font("dialog", Font.PLAIN, 12));
				jLabel_printName.setText("打印机名");
				jLabel_printName
						.setForeground(java.awt.SystemColor.controlDkShadow);
				jLabel_printName.setPreferredSize(new Dimension(100, 18));
			} catch (java.lang.Throwable e) {
				e.printStackTrace();
			}
		}
		return jLabel_printName;
	}

	/**
	 * This method initializes jLabel_print
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel_print() {
		if (jLabel_print == null) {
			try {
				jLabel_print = new JLabel();
				jLabel_print.setFont(new Font("dialog", Font.PLAIN, 12));
				jLabel_print.setText("打印机名:");
				jLabel_print.setForeground(java.awt.SystemColor.desktop);
				jLabel_print.setPreferredSize(new Dimension(100, 18));
			} catch (java.lang.Throwable e) {
				e.printStackTrace();
			}
		}
		return jLabel_print;
	}

	/**
	 * This method initializes jLabel_paper
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel_paper() {
		if (jLabel_paper == null) {
			try {
				jLabel_paper = new JLabel();
				jLabel_paper.setText("纸张名:");
				jLabel_paper.setPreferredSize(new Dimension(100, 18));
				jLabel_paper.setFont(new Font("Dialog", Font.PLAIN, 12));
				jLabel_paper.setForeground(java.awt.SystemColor.controlDkShadow);
			} catch (java.lang.Throwable e) {
				e.printStackTrace();
			}
		}
		return jLabel_paper;
	}

	/**
	 * This method initializes jLabel_paperName
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel_paperName() {
		if (jLabel_paperName == null) {
			try {
				jLabel_paperName = new JLabel();
				jLabel_paperName.setText("纸张名");
				jLabel_paperName.setPreferredSize(new Dimension(100, 18));
				jLabel_paperName.setFont(new Font("Dialog", Font.PLAIN, 12));
			} catch (java.lang.Throwable e) {
				e.printStackTrace();
			}
		}
		return jLabel_paperName;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			try {
				jButton = new JButton();
				jButton.setName("JB_setconcise");
				jButton.setFont(new Font("dialog", Font.PLAIN, 12));
				jButton.setText("设置");
				jButton.setBounds(36, 33, 112, 27);
				jButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						// The main settings button delegates to setDefaultPrint.
						setDefaultPrint();
					}
				});
			} catch (java.lang.Throwable e) {
				e.printStackTrace();
			}
		}
		return jButton;
	}

	/**
	 * This method initializes jDialogContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			GridBagConstraints constraintsJPanel2;
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new GridBagLayout());

				constraintsJPanel2 = new GridBagConstraints();
				// A single cell that fills the content pane both ways, so the null-layout inner
				// panel gets its size from the dialog and not from its own zero preferred size.
				constraintsJPanel2.gridx = 1;
				constraintsJPanel2.gridy = 3;
				constraintsJPanel2.fill = GridBagConstraints.BOTH;
				constraintsJPanel2.weightx = 1.0D;
				constraintsJPanel2.weighty = 0.60D;

				// The recursive getter call returns the panel assigned just above, so it does not
				// rebuild it.
				getJDialogContentPane().add(getJPanel2(), constraintsJPanel2);

			} catch (java.lang.Throwable e) {
				e.printStackTrace();

			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				// Null layout: each child is placed by its own setBounds, and the zero preferred
				// and minimum size leave sizing to the GridBag cell.
				ivjJPanel2.setPreferredSize(new java.awt.Dimension(0, 0));
				ivjJPanel2.setLayout(null);
				ivjJPanel2.setMinimumSize(new java.awt.Dimension(0, 0));

				// The recursion is harmless because the field is already set, and with no layout
				// manager the name passed as constraint is ignored.
				getJPanel2().add(getJButton(), getJButton().getName());

				ivjJPanel2.setBorder(BorderFactory.createTitledBorder(
						BorderFactory
								.createEtchedBorder(EtchedBorder.LOWERED),
						"默认打印机设置", TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.TOP, new java.awt.Font("Dialog",
								java.awt.Font.PLAIN, 12), java.awt.Color.red));
				ivjJPanel2.add(getJPanel(), null);
				ivjJPanel2.add(getJButton1(), null);

			} catch (java.lang.Throwable e) {
				e.printStackTrace();
			}
		}
		return ivjJPanel2;
	}

	private void initialize() {
		try {
			setName("PrintSet");
			setSize(373, 233);
			setTitle("打印设置");
			setContentPane(getJDialogContentPane());

			// Creates the format button only to hide it; getJContentPane later adds this same
			// hidden instance.
			getJButton_format().setVisible(false);
			// When a stored PageNumSet has -1 in either field, both fields are reset to right
			// alignment (2) and footer position (1), so the combo boxes later get valid indices;
			// with no stored PageNumSet nothing is set here.
			if (getPageNumSet() != null) {
				if (getPageNumSet().getAlgin() == -1
						|| getPageNumSet().getPosition() == -1) {
					getPageNumSet().setAlgin(2);
					getPageNumSet().setPosition(1);
				}
			}

		} catch (java.lang.Throwable e) {
			e.printStackTrace();

		}
		// Placed outside the try so the dialog is positioned even if building the widgets failed.
		this.setLocation(100, 100);
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setBounds(37, 80, 276, 97);
			jPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black,1), 
					"设置结果",TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog",
									java.awt.Font.PLAIN, 12), java.awt.Color.black));
			// The panel's default flow layout fits two 100-px labels per row in its 276-px width
			// (5+100+5+100+5 = 215, while three would need 320), giving a printer row and a paper
			// row.
			jPanel.add(getJLabel_print(), null);
			jPanel.add(getJLabel_printName(), null);
			jPanel.add(getJLabel_paper(), null);
			jPanel.add(getJLabel_paperName(), null);
			jPanel.add(jLabel_paper, null);
			jPanel.add(jLabel_paperName, null);
		}
		return jPanel;
	}

	/**
	 * Writes the paper's Media attribute and the printer into the result labels, but only when
	 * propName is the current key; other names are ignored. papertype must contain a Media entry
	 * and machinetype must be non-null, because both are dereferenced.
	 */
	public void showLable(String propName, PrintMachinePara para) {
		if (propName.equals(getPrintSetName())) {
			PrintRequestAttributeSet papertype = para.papertype;
			Object obj = papertype
					.get(Media.class);
			getJLabel_paperName().setText(obj.toString());
			getJLabel_printName().setText(para.machinetype.toString());
		}
	}

	/**
	 * Opens the PrintControl printer and page chooser seeded with the stored printer and paper, so
	 * a set must already be stored under the current key. A null result leaves the labels and the
	 * stored set unchanged; otherwise the result is shown and stored.
	 */
	public void setDefaultPrint() {
		PrintMachinePara para = PrintControl
				.getPrintPara(getPrintSetName());
		para = PrintControl.setPrinterAndPage(this,
				para.machinetype,
				para.papertype);
		if (para != null) {
			showLable(getPrintSetName(), para);
			PrintControl.setPrintPara(para, getPrintSetName());
		}
	}

	/**
	 * This method initializes jButton1
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setBounds(200, 35, 106, 26);
			jButton1.setText("页码设置");
			jButton1.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jButton1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Loads the stored indices into the combo boxes before showing the dialog;
					// each setSelectedIndex that changes the selection fires that box's item
					// listener, which copies both current indices back.
					PageNumSet pageNumSet = getPageNumSet();
					if (pageNumSet != null) {
						int position = pageNumSet.getPosition();
						int algin = pageNumSet.getAlgin();
						getJComboBox_position().setSelectedIndex(position);
						getJComboBox_algin().setSelectedIndex(algin);
					}
					// The dialog is modal, so setVisible blocks here until OK, Cancel or Close
					// hides it.
					getJDialog().setModal(true);
					getJDialog().setVisible(true);
				}
			});
		}
		return jButton1;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jLabel = new JLabel();
			jLabel1 = new JLabel();
			// Null layout: the children rely on their setBounds values inside the 344x196 dialog.
			jContentPane.setLayout(null);
			jLabel.setBounds(14, 12, 65, 18);
			jLabel.setText("位置:");
			jLabel.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jLabel1.setBounds(14, 57, 72, 14);
			jLabel1.setText("对齐方式");
			jLabel1.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jContentPane.add(jLabel, null);
			jContentPane.add(getJComboBox_position(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getJComboBox_algin(), null);
			jContentPane.add(getJButton_ok(), null);
			jContentPane.add(getJButton_cancel(), null);
			jContentPane.add(getJButton_close(), null);
			jContentPane.add(getJButton_format(), null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jDialog
	 * 
	 * @return javax.swing.JDialog
	 */
	private JDialog getJDialog() {
		if (jDialog == null) {
			jDialog = new JDialog();
			jDialog.setContentPane(getJContentPane());
			jDialog.setSize(344, 196);
			jDialog.setTitle("页码");
		}
		return jDialog;
	}

	/**
	 * Entries for the position combo; the selected index is stored as the PageNumSet position, 0
	 * for the page header at the top and 1 for the footer at the bottom, matching the cases drawn
	 * in the preview.
	 */
	private DefaultComboBoxModel comboxPositionModel = null;

	/**
	 * Alignment entries; index 0 left, 1 centre, 2 right is stored as the PageNumSet algin and
	 * picks the marker's x offset in the preview.
	 */
	private DefaultComboBoxModel comboxAlginModel = null;

	/**
	 * This method initializes comboxPositionModel
	 * 
	 * @return javax.swing.DefaultComboBoxModel
	 */
	private DefaultComboBoxModel getComboxPositionModel() {
		if (comboxPositionModel == null) {
			comboxPositionModel = new DefaultComboBoxModel();
			comboxPositionModel.addElement("页眉(纸张顶部)");
			comboxPositionModel.addElement("页脚(纸张底部)");
		}
		return comboxPositionModel;
	}

	/**
	 * This method initializes comboxAlginModel
	 * 
	 * @return javax.swing.DefaultComboBoxModel
	 */
	private DefaultComboBoxModel getComboxAlginModel() {
		if (comboxAlginModel == null) {
			comboxAlginModel = new DefaultComboBoxModel();
			comboxAlginModel.addElement("居左");
			comboxAlginModel.addElement("居中");
			comboxAlginModel.addElement("居右");
		}
		return comboxAlginModel;
	}

	/**
	 * This method initializes jComboBox_position
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox_position() {
		if (jComboBox_position == null) {
			jComboBox_position = new JComboBox();
			jComboBox_position.setBounds(14, 31, 126, 24);
			jComboBox_position.setFont(new Font("Dialog", java.awt.Font.PLAIN,
					12));
			jComboBox_position.setModel(getComboxPositionModel());
			jComboBox_position
					.addItemListener(new java.awt.event.ItemListener() {
						public void itemStateChanged(
								java.awt.event.ItemEvent arg0) {
							// Edits the PageNumSet of the object getPrintPara returns, creating it
							// if absent, but unlike OK it does not call setPrintPara. It copies
							// both combos, not only this one, so position and alignment stay in
							// step, then repaints the preview, which rereads getPageNumSet.
							PrintMachinePara para = PrintControl
									.getPrintPara(getPrintSetName());
							if (para != null) {
								if (para.getPageNumSet() == null) {
									para.setPageNumSet(new PageNumSet());
								}
								para.getPageNumSet().setPosition(
										getJComboBox_position()
												.getSelectedIndex());
								para.getPageNumSet().setAlgin(
										getJComboBox_algin().getSelectedIndex());
								getJPanel22().repaint();
							}
						}
					});
		}
		return jComboBox_position;
	}

	/**
	 * This method initializes jComboBox_algin
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox_algin() {
		if (jComboBox_algin == null) {
			jComboBox_algin = new JComboBox();
			jComboBox_algin.setBounds(14, 71, 126, 24);
			jComboBox_algin
					.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jComboBox_algin.setModel(getComboxAlginModel());
			jComboBox_algin
					.addItemListener(new java.awt.event.ItemListener() {
						public void itemStateChanged(
								java.awt.event.ItemEvent arg0) {
							// Same as the position listener with the two writes in the other
							// order; nothing happens when no set is stored under the key.
							PrintMachinePara para = PrintControl
									.getPrintPara(getPrintSetName());
							if (para != null) {

								if (para.getPageNumSet() == null) {
									para.setPageNumSet(new PageNumSet());
								}
								para.getPageNumSet().setAlgin(
										getJComboBox_algin().getSelectedIndex());
								para.getPageNumSet().setPosition(
										getJComboBox_position()
												.getSelectedIndex());
								getJPanel22().repaint();
							}
						}
					});
		}
		return jComboBox_algin;
	}

	/**
	 * This method initializes jButton_ok
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_ok() {
		if (jButton_ok == null) {
			jButton_ok = new JButton();
			jButton_ok.setBounds(57, 132, 82, 22);
			jButton_ok.setText("确定");
			jButton_ok.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jButton_ok.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// getPrintPara must return a set here, since the result is dereferenced
					// without a null check. The handler creates the PageNumSet if needed, copies
					// both indices, stores the set and hides the dialog, which returns control to
					// the modal setVisible call.
					PrintMachinePara para = PrintControl
							.getPrintPara(getPrintSetName());
					if (para.getPageNumSet() == null) {
						para.setPageNumSet(new PageNumSet());
					}
					para.getPageNumSet().setAlgin(
							getJComboBox_algin().getSelectedIndex());
					para.getPageNumSet().setPosition(
							getJComboBox_position().getSelectedIndex());
					PrintControl.setPrintPara(para,
							getPrintSetName());
					getJDialog().setVisible(false);
				}
			});
		}
		return jButton_ok;
	}

	/**
	 * This method initializes jButton_cancel
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_cancel() {
		if (jButton_cancel == null) {
			jButton_cancel = new JButton();
			jButton_cancel.setBounds(149, 132, 82, 22);
			jButton_cancel.setText("取消");
			jButton_cancel.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jButton_cancel
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Removes the PageNumSet entirely instead of restoring earlier values,
							// so getPageNumSet returns null afterwards and the preview draws no
							// marker; a set must be stored under the key.
							PrintMachinePara para = PrintControl
									.getPrintPara(getPrintSetName());
							para.setPageNumSet(null);
							PrintControl.setPrintPara(para,
									getPrintSetName());
							getJDialog().setVisible(false);
						}
					});
		}
		return jButton_cancel;
	}

	/**
	 * This method initializes jButton_close
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_close() {
		if (jButton_close == null) {
			jButton_close = new JButton();
			jButton_close.setBounds(240, 132, 82, 22);
			jButton_close.setText("关闭");
			jButton_close.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jButton_close.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Only hides the dialog and stores nothing, though the combo listeners may
					// already have edited the set.
					getJDialog().setVisible(false);
				}
			});
		}
		return jButton_close;
	}

	/**
	 * This method initializes jButton_format
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_format() {
		if (jButton_format == null) {
			jButton_format = new JButton();
			jButton_format.setBounds(247, 132, 82, 22);
			jButton_format.setText("格式...");
			jButton_format.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
			jButton_format
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							System.out.println("actionPerformed()");
						}
					});
		}
		return jButton_format;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.setBounds(160, 10, 163, 102);
			jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.LOWERED), "预览",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog",
							java.awt.Font.PLAIN, 12), java.awt.Color.black));
			// BorderLayout centre lets the preview fill the titled box, so its width follows the
			// box and the page is centred from that width.
			jPanel1.add(getJPanel22(), BorderLayout.CENTER);
		}
		return jPanel1;
	}

	/**
	 * Returns null both when no set is stored under the current key and when the stored set has no
	 * PageNumSet; initialize and the preview then skip their page-number work.
	 */
	public PageNumSet getPageNumSet() {
		PrintMachinePara para = PrintControl
				.getPrintPara(getPrintSetName());
		if (para == null) {
			return null;
		}
		return para.getPageNumSet();
	}

	/**
	 * This method initializes jPanel22
	 * 
	 * @return javax.swing.JPanel
	 */
	final JPanel getJPanel22() {
		if (jPanel_preView == null) {
			jPanel_preView = new JPanel() {
				private static final long serialVersionUID = 1L;

				public void paint(Graphics g) {
					super.paint(g);

					int pageW = 55;
					int pageH = 71;
					int pW = getJPanel22().getWidth();
					int pH = getJPanel22().getHeight();

					// Centres the 55x71 page horizontally; for a 153-px-wide panel, begX =
					// (153-55)/2 = 49.
					int begX = (pW - pageW) / 2;
					// page shadow, then the white page
					g.setColor(Color.BLACK);
					// The shadow is drawn first, 3 px right and down, so the white page painted
					// next covers all of it except its right and bottom edges.
					g.fillRect(begX + 3, 3, pageW, pageH);
					g.setColor(Color.WHITE);
					g.fillRect(begX, 0, pageW, pageH);
					// Three text blocks; paintPreView leaves the colour black, so the marker below
					// is drawn black too.
					for (int i=0;i<3;i++) {
						paintPreView(g, begX+5,4,i); 
					}
					if (getPageNumSet() == null) {
						return;
					}
					// page number marker at the chosen position and alignment
					int size = 3;
					// Position 0 puts the 3x3 marker at y 3 near the top and position 1 at y 65
					// near the bottom of the 71-px page; algin picks an x offset of 0, 20 (22 in
					// the footer) or 41 from the text start, and any other value draws nothing.
					switch (getPageNumSet().getPosition()) {
					case 0:
						switch (getPageNumSet().getAlgin()) {
						case 0:
							g.fillRect(begX+5, 3, size, size);
							break;
						case 1:
							g.fillRect(begX+5+20, 3, size, size);
							break;
						case 2:
							g.fillRect(begX+5+41, 3, size, size);
							break;
						}
						break;
					case 1:
						switch (getPageNumSet().getAlgin()) {
						case 0:
							g.fillRect(begX+5, 65, size, size);
							break;
						case 1:
							g.fillRect(begX+5+22, 65, size, size);
							break;
						case 2:
							g.fillRect(begX+5+41, 65, size, size);
							break;
						}
						break;
					}

				}
			};
		}
		return jPanel_preView;
	}

	/**
	 * Draws one fake paragraph of four lines: an indented 40-px first line, two 45-px lines and a
	 * 15-px last line. Because line is scaled by 5, block i uses rows 5i+1 to 5i+4 and row 5i+5
	 * stays blank as a gap; with begY 4, block 0 sits at y 9, 13, 17, 21 and block 2 at 49 to 61,
	 * above the footer marker at 65.
	 */
	final void paintPreView(Graphics g, int begX,int begY, int line) {
		g.setColor(Color.BLACK);
		int l1 = 40;
		int l2 = 45;
		int l3 = 15;
		line = line+4*line;
		g.drawLine(begX+5, 5+begY*(line+1), begX+5+l1, 5+begY*(line+1));
		g.drawLine(begX, 5+begY*(line+2), begX+l2, 5+begY*(line+2));
		g.drawLine(begX, 5+begY*(line+3), begX+l2, 5+begY*(line+3));
		g.drawLine(begX, 5+begY*(line+4), begX+l3, 5+begY*(line+4));
	}

	/**
	 * Key for PrintControl: printSetName, unless CommonTools.trim makes it empty, in which case
	 * "DEFAULT".
	 */
	public String getPrintSetName() {
		if (CommonTools.trim(printSetName).equals("")) {
			return defaultPrintSetName;
		}
		return printSetName;
	}
	
	public String getPrintSetScaleName() {
		if (CommonTools.trim(printSetName).equals("")) {
			return defaultPrintSetName +"@SCALE";
		}
		return printSetName +"@SCALE";
	}

	/**
	 * Only changes the key; the labels and combo boxes keep showing the earlier set until
	 * showDefaultPrintSet runs or the page-number dialog is reopened.
	 */
	public void setPrintSetName(String printSetName) {
		this.printSetName = printSetName;
	}
}
