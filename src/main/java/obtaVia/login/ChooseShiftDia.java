/*
 * A modal dialog where the operator picks a work date and one of two shifts, and the choice is
 * kept as strings in a map. The selection lives in a Calendar whose hour-of-day field holds the
 * shift number. getWorkShift moves that Calendar and writes WORK_DATE and WORK_SHIFT into the map,
 * and setWorkShift shows the result on the label. A caller runs showMe, which blocks until OK or
 * Exit disposes the dialog, then reads isOk and getLoginInfo.
 */
package obtaVia.login;

import obtaVia.Calendar.CalendarDialog;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class ChooseShiftDia extends JDialog {
	private static final long serialVersionUID = 1L;
	public static final String ACT_LOGIN="进入";
	public static final String ACT_LOGOUT="退出";
	private JPanel ivjJDialogContentPane = null;

	private JButton ivjBtnExit = null;
	private JButton ivjBtnOK = null;
	/**
	 * Only the date fields and HOUR_OF_DAY matter here, and after any getWorkShift call
	 * HOUR_OF_DAY is 1 or 2, meaning shift one or shift two.
	 */
	private Calendar workShift = Calendar.getInstance();
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JButton ivjPre = null;
	private JLabel ivjLabWorkShift = null;
	private JButton ivjNext = null;
	/**
	 * Holds WORK_DATE as yyyy-MM-dd and WORK_SHIFT as the shift digit. It is created on first use
	 * by getLoginInfo and rewritten on every getWorkShift call.
	 */
	private LinkedHashMap loginInfo = null;
	final public static String WORK_DATE = "work_date";
	final public static String WORK_SHIFT = "work_shift";
	private JButton jBtn_chooseDate = null;
	private CalendarDialog calendarDia = null;

	/**
	 * Routes clicks by event source; the getters return the already-built buttons, so the identity
	 * checks match. Pre and Next each move exactly one shift.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ChooseShiftDia.this.getBtnOK())
				btnOK_ActionPerformed(e);
			if (e.getSource() == ChooseShiftDia.this.getBtnExit())
				btnExit_ActionPerformed(e);
			if (e.getSource() == ChooseShiftDia.this.getPre())
				setWorkShift(-1);
			if (e.getSource() == ChooseShiftDia.this.getNext())
				setWorkShift(1);
		}
	}

	public ChooseShiftDia() {
		super();
		initialize();
		setModal(true);
	}

	/**
	 * @param owner
	 *            java.awt.Frame
	 */
	public ChooseShiftDia(Frame owner) {
		super(owner);
		initialize();
		setModal(true);
	}

	/**
	 * Closes the dialog and records a refusal for isOk; the map still holds the last shown shift.
	 */
	public void btnExit_ActionPerformed(ActionEvent actionEvent) {
		exitMe();
		isOk = false;
		return;
	}

	public void btnOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		exitMe();

		isOk = true;
	}

	/**
	 * 关闭对话框
	 */
	private void exitMe() {
			dispose();
	}

	/**
	 * Return the BtnExit property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnExit() {
		if (ivjBtnExit == null) {
			try {
				ivjBtnExit = new JButton();
				ivjBtnExit.setName("BtnExit");
				ivjBtnExit.setToolTipText("退出操作");
				ivjBtnExit.setMnemonic('E');
				ivjBtnExit.setText("退出(E)");
				ivjBtnExit.setFont(new java.awt.Font("Dialog", 0, 12));
				ivjBtnExit.setBounds(208, 80, 95, 29);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBtnExit;
	}

	/**
	 * Return the BtnOK property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnOK() {
		if (ivjBtnOK == null) {
			try {
				ivjBtnOK = new JButton();
				ivjBtnOK.setName("BtnOK");
				ivjBtnOK.setToolTipText("进入系统");
				ivjBtnOK.setMnemonic('O');
				ivjBtnOK.setText("确定(O)");
				ivjBtnOK.setFont(new java.awt.Font("Dialog", 0, 12));
				ivjBtnOK.setBounds(65, 79, 105, 29);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBtnOK;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				// With a null layout, each child is placed only by the setBounds call in its
				// getter.
				ivjJDialogContentPane.setLayout(null);
				ivjJDialogContentPane.setBackground(java.awt.SystemColor.control);
				// The field is already assigned, so these nested getter calls return this same
				// panel instead of building another.
				getJDialogContentPane().add(getBtnOK(), getBtnOK().getName());
				getJDialogContentPane().add(getBtnExit(),
						getBtnExit().getName());
				getJDialogContentPane().add(getLabWorkShift(),
						getLabWorkShift().getName());
				getJDialogContentPane().add(getPre(), getPre().getName());
				getJDialogContentPane().add(getNext(), getNext().getName());
				ivjJDialogContentPane.add(getJBtn_chooseDate(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the LabWorkShift property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabWorkShift() {
		if (ivjLabWorkShift == null) {
			try {
				ivjLabWorkShift = new JLabel();
				ivjLabWorkShift.setName("LabWorkShift");
				ivjLabWorkShift.setToolTipText("点击左右两侧按钮修改班次");
				ivjLabWorkShift.setOpaque(true);
				ivjLabWorkShift.setBorder(new EtchedBorder());
				ivjLabWorkShift.setText("8888年88月88日 第1班");
				ivjLabWorkShift.setBackground(Color.gray);
				ivjLabWorkShift.setForeground(Color.red);
				ivjLabWorkShift.setFont(new java.awt.Font("dialog", 1, 14));
				ivjLabWorkShift.setBounds(74, 22, 180, 24);
				ivjLabWorkShift
						.setHorizontalAlignment(SwingConstants.CENTER);
				ivjLabWorkShift.setFont(new java.awt.Font("dialog", 1, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabWorkShift;
	}

	/**
	 * Return the Next property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getNext() {
		if (ivjNext == null) {
			try {
				ivjNext = new JButton();
				ivjNext.setName("Next");
				ivjNext.setText(">");
				ivjNext.setBounds(254, 22, 42, 24);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNext;
	}

	/**
	 * Return the Pre property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getPre() {
		if (ivjPre == null) {
			try {
				ivjPre = new JButton();
				ivjPre.setName("Pre");
				ivjPre.setText("<");
				ivjPre.setBounds(32, 22, 42, 24);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPre;
	}

	/**
	 * 切换班次(0-当前班次,正数-下一班,负数-上一班),并记录工作日期和班次
	 * 
	 * @param someday
	 *            int
	 * @return String
	 */
	private String getWorkShift(int someday) {
		// work_shift, yyyyMMddH
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddH");
		//now
		if (someday == 0) {
			// Start from the current time. Hours 19 to 23 give the next day's shift 1, hours 0 to
			// 6 give today's shift 1, and the rest give today's shift 2. For example, at 20:30 the
			// hour becomes 2 and someday becomes 1, and the forward step below then turns that
			// into the next day's shift 1.
			workShift.setTime(new java.util.Date(System.currentTimeMillis()));
			if (workShift.get(Calendar.HOUR_OF_DAY) > 18){
				someday = 1;
				workShift.set(Calendar.HOUR_OF_DAY, 2); }
			else if(workShift.get(Calendar.HOUR_OF_DAY) <= 6) workShift.set(Calendar.HOUR_OF_DAY, 1);
			else workShift.set(Calendar.HOUR_OF_DAY, 2);
		}
		// next
		if (someday > 0) {
			// Forward one shift: shift 2 becomes the next day's shift 1, and any other hour
			// becomes shift 2 of the same day. Rolling DAY_OF_YEAR never changes the year, so on
			// December 31 the year is rolled first and the wrap to day 1 lands on January 1 of the
			// next year.
			if (workShift.get(Calendar.HOUR_OF_DAY) == 2) {
				workShift.set(Calendar.HOUR_OF_DAY, 1);
				if (workShift.get(Calendar.MONTH) == 11
						&& workShift.get(Calendar.DAY_OF_MONTH) == 31) {
					workShift.roll(Calendar.YEAR, 1);
				}
				workShift.roll(Calendar.DAY_OF_YEAR, 1);
			} else
				workShift.set(Calendar.HOUR_OF_DAY, 2);
			// pre
		} else if (someday < 0) {
			// Backward one shift: shift 1 becomes the previous day's shift 2, and any other hour
			// becomes shift 1. On January 1 the year is rolled back first, so the wrap below day 1
			// lands on December 31 of the previous year.
			if (workShift.get(Calendar.HOUR_OF_DAY) == 1) {
				workShift.set(Calendar.HOUR_OF_DAY, 2);
				if (workShift.get(Calendar.MONTH) == 0
						&& workShift.get(Calendar.DAY_OF_MONTH) == 1) {
					workShift.roll(Calendar.YEAR, -1);
				}
				workShift.roll(Calendar.DAY_OF_YEAR, -1);
			} else
				workShift.set(Calendar.HOUR_OF_DAY, 1);
		}
		// The pattern yields eight date digits and then one shift digit, because the hour is 1 or
		// 2 here. These are sliced into a yyyy-MM-dd date, the shift digit and the label text. If
		// slicing throws, rq and bc stay empty and work keeps the raw digits.
		String work = sdf.format(workShift.getTime()), rq = "", bc = "";
		try {
			rq = new StringBuffer(work.substring(0, 4)).append("-").append(
					work.substring(4, 6)).append("-").append(
					work.substring(6, 8)).toString();
			bc = work.substring(8, 9);
			work = new StringBuffer(work.substring(0, 4)).append("年").append(
					work.substring(4, 6)).append("月").append(
					work.substring(6, 8)).append("日  第 ").append(
					work.substring(8)).append(" 班").toString();
		} catch (Exception e) {
		}
		// These writes keep the map in step with the label on every call, including the repeated
		// calls made by the date button.
		getLoginInfo().put(WORK_DATE, rq);
		getLoginInfo().put(WORK_SHIFT, bc);
		return work;
	}

	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		getBtnOK().addActionListener(ivjEventHandler);
		getBtnExit().addActionListener(ivjEventHandler);
		getPre().addActionListener(ivjEventHandler);
		getNext().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("Login");
			// The close box does nothing, so the dialog ends only through OK or Exit, and both of
			// those set isOk.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setResizable(false);
			setSize(370, 176);
			setModal(true);
			setTitle("登录选择");
			setContentPane(getJDialogContentPane());
			initConnections();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This runs outside the try, so the dialog is still centred over its owner if setup threw.
		// With no owner, it is centred on the screen.
		setLocationRelativeTo(getOwner());
	}
	
	public void setWorkShift(int dowhat){
		getLabWorkShift().setText(getWorkShift(dowhat));
		// The label text is the year, 年, the month, 月, the day, 日, two spaces, 第 and a space, so
		// index 15 is the shift digit. Shift 1 gets a dark gray background and shift 2 a white
		// one.
		getLabWorkShift().setBackground(getLabWorkShift().getText().substring(15, 16).equals("1")?Color.darkGray:Color.white);
	}
	
	private CalendarDialog getCalendarDia() {
		if(calendarDia == null){
			calendarDia = new CalendarDialog(this, true);
			calendarDia.setShowOwner(getJBtn_chooseDate());
		}
		return calendarDia;
	}
	/**
	 * This method initializes jBtn_chooseDate	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBtn_chooseDate() {
		if (jBtn_chooseDate == null) {
			jBtn_chooseDate = new JButton();
			jBtn_chooseDate.setBounds(new Rectangle(298, 22, 26, 24));
			jBtn_chooseDate.setIcon(new ImageIcon(getClass().getResource("/images/schedule.gif")));
			jBtn_chooseDate.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Opens the calendar at the current work date, then turns the day difference
					// into single-shift steps equal to twice its absolute value minus two. For dd
					// = 3 that is four steps; for dd = 1 or 0 there are none. A positive dd steps
					// forward and anything else steps backward.
					String oldDate = (String)getLoginInfo().get(WORK_DATE);
					getCalendarDia().show(oldDate, "yyyy-MM-dd");
					String date = getCalendarDia().getCalendar("yyyy-MM-dd");
					int dd = DateTimeDeal.dateSubstractDay(oldDate, date, "yyyy-MM-dd");
					int loop = Math.abs(dd)*2;loop -= 2;
					if(dd>0){
						for(int i=0;i<loop;i++)
							setWorkShift(1);
					}else
						for(int i=0;i<loop;i++)
							setWorkShift(-1);
				}
			});
		}
		return jBtn_chooseDate;
	}

	private boolean isOk = false;
	public boolean isOk(){
		return isOk;
	}
	
	public LinkedHashMap getLoginInfo() {
		if (loginInfo == null)
			loginInfo = new LinkedHashMap();
		return loginInfo;
	}



	public void showMe(){
		// Clearing first and then computing the current shift leaves only the two work keys in the
		// map before the modal setVisible call blocks.
		getLoginInfo().clear();
		setWorkShift(0);
		setVisible(true);
	}
	public void showMe(int dowhat){
		// Starts from the current shift, then uses only the sign of dowhat: showMe(5) and
		// showMe(1) both pick the next shift, and showMe(0) keeps the current one.
		getLoginInfo().clear();
		setWorkShift(0);
		setWorkShift(dowhat);
		setVisible(true);
	}
}
