/*
 * Shows a borderless, fixed-size date picker dialog with three parts: a header with year and month
 * spinners between two arrow labels, a seven-column table that lays one month out over six weeks,
 * and a footer with a today label and a close icon. The fields yy, mm (0-based) and dd hold the
 * picked date. The constructors, the spinner listeners, setDate and both show methods change them
 * and then call recompute. recompute rebuilds calendar from those fields, writes it back into the
 * spinners, refills the 42 table cells and tells the shared renderer which cell to mark. Callers
 * open the dialog at a Calendar or a formatted string and read the result back with
 * getCalendar(String).
 */
package obtaVia.Calendar;

import obtaVia.JTable.TableModel;
import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CalendarDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private static CalendarDialog calendarDialog = null;

    private JPanel jPanelContent = null;

    private JPanel jPanel = null;

    private JLabel jLabel1 = null;

    private JPanel jPanel1 = null;

    private JPanel jPanel2 = null;

    private JPanel jPanel3 = null;

    private JPanel jPanel4 = null;

    private JSpinner jSpinner_year = null;

    private JLabel jLabel = null;

    private JSpinner jSpinner_month = null;

    private JLabel jLabel4 = null;

    private JLabel jBut_left = null;

    private JLabel jBut_right = null;

    private JPanel jPanel5 = null;

    private JScrollPane jScrollPane = null;

    private JTable tableKalendar = null;

    private TableModel tableModel = null;

    private Vector kalendarVec = null;

    /**
     * One renderer instance that setTableCellRender installs on every column; getTCR creates it as
     * a TableRenderer, and recompute casts it back to that type, so it must stay a TableRenderer.
     */
    DefaultTableCellRenderer tcr = null;

    @SuppressWarnings("unused")
    private DefaultCellEditor cellEditor = null;

    private JLabel jBut_close = null;

    boolean isClose = false;

    /**
     * The picked date: yy is the full year, mm is the 0-based month (0 to 11, which recompute
     * enforces), dd is the day of the month.
     */
    protected int yy, mm, dd;

    /**
     * Created lazily by getCalendar; recompute replaces it on each call with a new
     * GregorianCalendar built from yy, mm and dd.
     */
    Calendar calendar = null;

    /**
     * Number of blank cells before day 1 in the first week row, 0 to 6, with 0 meaning the month
     * starts on Sunday.
     */
    protected int leadGap = 0;

    int activeDay = -1;

    /**
     * Component under which show(String, String) places the dialog; when null, that method leaves
     * the location alone.
     */
    private JComponent showOwner = null;

    public CalendarDialog() {
        super();
        // initialize builds the whole component tree, including jLabel1 through getJPanel, so the
        // label exists before setText below.
        initialize();
        // Starts at the current date, because getCalendar creates a fresh GregorianCalendar on
        // first use.
        setYYMMDD(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        recompute();
        // The label shows a 1-based month, so a 0-based mm of 2 prints as 3.
        int m = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m + "-" + dd);
    }

    /**
     * @param modal
     */
    public CalendarDialog(boolean modal) {
        super();
        initialize();
        setYYMMDD(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        recompute();
        int m = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m + "-" + dd);
        this.setModal(modal);
    }

    /**
     * @param modal
     */
    public CalendarDialog(Component owner, boolean modal) {
        // getFrameForComponent walks up to the owner's Frame, so the dialog is owned by that
        // window even when owner is a nested component.
        super(JOptionPane.getFrameForComponent(owner));
        initialize();
        setYYMMDD(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        recompute();
        int m = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m + "-" + dd);
        this.setModal(modal);
    }

    /**
     * @param owner
     */
    public CalendarDialog(Frame owner, boolean modal) {
        super(owner);
        initialize();
        setYYMMDD(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        recompute();
        int m = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m + "-" + dd);
        this.setModal(modal);
    }

    /**
     * @param owner
     */
    public CalendarDialog(Dialog owner, boolean modal) {
        super(owner);
        initialize();
        setYYMMDD(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
        recompute();
        int m = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m + "-" + dd);
        this.setModal(modal);
    }

    /**
     * Unlike the other constructors, m here is 1-based: m = 3 stores mm = 2 before recompute runs.
     */
    public CalendarDialog(int y, int m, int d) {
        super();
        initialize();
        setYYMMDD(y, m - 1, d);
        recompute();
        int m1 = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m1 + "-" + dd);
    }

    public CalendarDialog(int y, int m, int d, boolean modal) {
        super();
        initialize();
        setYYMMDD(y, m - 1, d);
        recompute();
        int m1 = mm + 1;
        String title = "今天: ";
        jLabel1.setText(title + yy + "-" + m1 + "-" + dd);
        this.setModal(modal);
    }

    /**
     * Lazily creates a calendar set to the current time; once recompute has run, it returns the
     * calendar built from yy, mm and dd instead.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = new GregorianCalendar();
        }
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    private JPanel getJPanelContent() {
        if (jPanelContent == null) {
            jPanelContent = new JPanel();
        }
        return jPanelContent;
    }


    public void setShowOwner(JComponent showOwner) {
        this.showOwner = showOwner;
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getJPanelContent(), BorderLayout.CENTER);
        // The size is fixed at 275 by 173 pixels and never changes, because resizing is turned off
        // just below.
        this.setSize(275, 173);
        this.setTitle("请选择日期...");
        this.getJPanelContent().setLayout(new BorderLayout());
        this.getJPanelContent().add(getJPanel1(), BorderLayout.NORTH);
        this.getJPanelContent().add(getJPanel(), BorderLayout.SOUTH);
        this.getJPanelContent().add(getJScrollPane(), BorderLayout.CENTER);
        this.getJPanelContent().setBackground(Color.WHITE);
        this.getJPanelContent().setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        this.setResizable(false);
        // setUndecorated is only allowed while the dialog is not yet displayable, so it has to
        // stay in this setup path before the dialog is first shown.
        this.setUndecorated(true);
    }

    /**
     * This method initializes jLabel1
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1() {
        if (jLabel1 == null) {
            jLabel1 = new JLabel();
            jLabel1.setText("今天是:");
            jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseEntered(java.awt.event.MouseEvent e) {
                    super.mouseEntered(e);
                    // setCursor here resolves to the dialog's own method, so the hand cursor
                    // applies to the whole dialog while the mouse is over the label.
                    setCursor(new Cursor(Cursor.HAND_CURSOR));
                }

                public void mouseExited(java.awt.event.MouseEvent e) {
                    super.mouseExited(e);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }

                public void mousePressed(java.awt.event.MouseEvent e) {
                    super.mousePressed(e);
                    // A press jumps back to the current date: a fresh calendar supplies year,
                    // 0-based month and day, and setDate redraws the grid for them.
                    setCalendar(new GregorianCalendar());
                    setDate(getCalendar().get(Calendar.YEAR), getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));
                }
            });
        }
        return jLabel1;
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new BorderLayout());
            jPanel.setPreferredSize(new Dimension(10, 25));
            jPanel.add(getJPanel5(), BorderLayout.WEST);
            // With BorderLayout a null constraint means CENTER, so the label fills the space
            // between the mark panel on the west and the close icon on the east.
            jPanel.add(getJLabel1(), null);
            jPanel.setBackground(Color.WHITE);
            jPanel.setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));
            jPanel.add(getJBut_close(), BorderLayout.EAST);
        }
        return jPanel;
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
            jPanel1.setPreferredSize(new Dimension(10, 32));
            jPanel1.setBackground(new Color(10, 36, 106));
            jPanel1.add(getJPanel2(), BorderLayout.WEST);
            jPanel1.add(getJPanel3(), BorderLayout.CENTER);
            jPanel1.add(getJPanel4(), BorderLayout.EAST);
        }
        return jPanel1;
    }

    /**
     * This method initializes jPanel2
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel2() {
        if (jPanel2 == null) {
            jPanel2 = new JPanel();
            jPanel2.setPreferredSize(new Dimension(40, 34));
            jPanel2.setBackground(new Color(10, 36, 106));
            jPanel2.add(getJBut_left(), null);
        }
        return jPanel2;
    }

    /**
     * This method initializes jSpinner_month
     *
     * @return javax.swing.JSpinner
     */
    public JSpinner getJSpinner_month() {
        if (jSpinner_month == null) {
            jSpinner_month = new JSpinner();
            jSpinner_month.setBackground(new Color(10, 36, 106));
            jSpinner_month.setForeground(Color.white);
            jSpinner_month.setFont(new Font("Tahoma", Font.PLAIN, 11));
            jSpinner_month.setModel(new SpinnerDateModel());
            jSpinner_month.setEditor(new JSpinner.DateEditor(jSpinner_month, "MM"));
            jSpinner_month.addChangeListener(new ChangeListener() {

                // Runs when the month spinner's date changes, including when recompute writes a
                // new date into it through setUI.
                public void stateChanged(ChangeEvent evt) {
                    Date date = (Date) getJSpinner_month().getValue();
                    getCalendar().setTime(date);
                    int month = getCalendar().get(Calendar.MONTH);
                    // Tracks wrap-around between December and January: moving from mm 11 to month
                    // 0 adds one to yy, and moving from mm 0 to month 11 subtracts one.
                    if (mm == 11 && month == 0) {
                        yy++;
                    } else if (mm == 0 && month == 11) {
                        yy--;
                    }
                    mm = month;
                    // Clamps the day to the new month's length. For example, dd = 31 and a move to
                    // a 30-day month gives maxDay = 30, so dd becomes 30 before recompute builds
                    // the calendar.
                    int maxDay = DateTimeDeal.getDaysInMonth(getCalendar().get(Calendar.YEAR), mm + 1);
                    if (dd > maxDay) {
                        dd = maxDay;
                    }
                    recompute();
                }
            });
        }
        return jSpinner_month;
    }

    /**
     * This method initializes jPanel3
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel3() {
        if (jPanel3 == null) {
            FlowLayout flowLayout1 = new FlowLayout();
            jLabel4 = new JLabel();
            jLabel = new JLabel();
            jPanel3 = new JPanel();
            jPanel3.setLayout(flowLayout1);
            jLabel.setText("年");
            jLabel.setBackground(new Color(10, 36, 106));
            jLabel.setForeground(Color.white);
            jLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel4.setText("月");
            jLabel4.setBackground(new Color(10, 36, 106));
            jLabel4.setForeground(Color.white);
            jLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
            jPanel3.setBackground(new Color(10, 36, 106));
            flowLayout1.setHgap(1);
            flowLayout1.setVgap(8);
            jPanel3.add(getJSpinner_year(), null);
            jPanel3.add(jLabel, null);
            jPanel3.add(getJSpinner_month(), null);
            jPanel3.add(jLabel4, null);
        }
        return jPanel3;
    }

    /**
     * This method initializes jPanel4
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel4() {
        if (jPanel4 == null) {
            jPanel4 = new JPanel();
            jPanel4.setBackground(new Color(10, 36, 106));
            jPanel4.setPreferredSize(new Dimension(40, 34));
            jPanel4.add(getJBut_right(), null);
        }
        return jPanel4;
    }

    /**
     * This method initializes jSpinner_year
     *
     * @return javax.swing.JSpinner
     */
    private JSpinner getJSpinner_year() {
        if (jSpinner_year == null) {
            jSpinner_year = new JSpinner();
            jSpinner_year.setPreferredSize(new Dimension(48, 19));
            jSpinner_year.setBackground(new Color(10, 36, 106));
            jSpinner_year.setForeground(Color.white);
            jSpinner_year.setBorder(BorderFactory.createLineBorder(new Color(10, 36, 106), 0));
            jSpinner_year.setFont(new Font("Tahoma", Font.PLAIN, 11));
            jSpinner_year.setModel(new SpinnerDateModel());
            jSpinner_year.setEditor(new JSpinner.DateEditor(jSpinner_year, "yyyy"));
            jSpinner_year.addChangeListener(new ChangeListener() {

                // Takes only the year from the spinner's date; mm and dd keep their values for
                // recompute.
                public void stateChanged(ChangeEvent evt) {
                    Date date = (Date) getJSpinner_year().getValue();
                    getCalendar().setTime(date);
                    yy = getCalendar().get(Calendar.YEAR);
                    recompute();
                }
            });
        }
        return jSpinner_year;
    }

    /**
     * This method initializes jBut_left
     *
     * @return javax.swing.JLabel
     */
    final JLabel getJBut_left() {
        if (jBut_left == null) {
            jBut_left = new JLabel();
            jBut_left.setPreferredSize(new Dimension(40, 22));
            jBut_left.setFont(new Font("Dialog", Font.PLAIN, 14));
            jBut_left.setBackground(new Color(10, 36, 106));
            jBut_left.setForeground(Color.ORANGE);
            // getResource returns null when the image is not on the classpath, and the ImageIcon
            // constructor then fails, so the images must ship with the classes.
            jBut_left.setIcon(new ImageIcon(getClass().getResource("/images/left.gif")));
            jBut_left.setHorizontalAlignment(SwingConstants.CENTER);
            jBut_left.setHorizontalTextPosition(SwingConstants.CENTER);
            jBut_left.setBorder(BorderFactory.createLineBorder(Color.ORANGE, 0));
            jBut_left.addMouseListener(new PreviousYearListener(this));
        }
        return jBut_left;
    }

    /**
     * This method initializes jBut_right
     *
     * @return javax.swing.JLabel
     */
    final JLabel getJBut_right() {
        if (jBut_right == null) {
            jBut_right = new JLabel();
            jBut_right.setPreferredSize(new Dimension(40, 22));
            jBut_right.setFont(new Font("Dialog", Font.PLAIN, 14));
            jBut_right.setBackground(new Color(10, 36, 106));
            jBut_right.setForeground(Color.ORANGE);
            jBut_right.setIcon(new ImageIcon(getClass().getResource("/images/right.gif")));
            jBut_right.setHorizontalAlignment(SwingConstants.CENTER);
            jBut_right.setHorizontalTextPosition(SwingConstants.CENTER);
            jBut_right.setBorder(BorderFactory.createLineBorder(Color.ORANGE, 0));
            jBut_right.addMouseListener(new NextYearListener(this));
        }
        return jBut_right;
    }

    final JPanel getJPanel5() {
        if (jPanel5 == null) {

            jPanel5 = new TodayMarkPanel(this);
            // The width of 32 matches the close icon on the other side of the footer.
            jPanel5.setPreferredSize(new Dimension(32, 10));
        }
        return jPanel5;
    }

    /**
     * This method initializes jBut_close
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJBut_close() {
        if (jBut_close == null) {
            jBut_close = new JLabel();
            jBut_close.setBorder(BorderFactory.createLineBorder(Color.blue, 0));
            jBut_close.setBackground(Color.white);
            jBut_close.setToolTipText("");
            jBut_close.setIcon(new ImageIcon(getClass().getResource("/images/stop.gif")));
            jBut_close.setPreferredSize(new Dimension(32, 22));
            jBut_close.addMouseListener(new CloseListener(this));
        }
        return jBut_close;
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getJTableKalendar());
            jScrollPane.setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));
        }
        return jScrollPane;
    }

    final TableModel getTableModel() {
        if (tableModel == null) {
            tableModel = new TableModel();
        }
        return tableModel;
    }

    /**
     * Six CalendarWeek rows times seven columns give 42 cells. That covers the worst case: leadGap
     * 6 plus 31 days ends at cell 37.
     */
    private Vector getKalendarVec() {
        if (kalendarVec == null) {
            kalendarVec = new Vector();
            for (int i = 0; i < 6; i++) {
                CalendarWeek week = new CalendarWeek();
                kalendarVec.add(week);
            }
        }
        return kalendarVec;
    }

    final JTable getJTableKalendar() {
        if (tableKalendar == null) {
            // The field is assigned before the calls to getJTableKalendar() below; those calls
            // then return this instance instead of recursing back into this block.
            tableKalendar = new JTable();
            tableKalendar.addMouseListener(new DayPickListener(this));
            //			 table 列名
            String columnName[] = {
                    "星期日",
                    "星期一",
                    "星期二",
                    "星期三",
                    "星期四",
                    "星期五",
                    "星期六"
            };
            //			jTable 字段名
            String fieldName[] = {
                    "Mon",
                    "Tue",
                    "Wed",
                    "Thur",
                    "Fri",
                    "Sat",
                    "Sun"
            };
            getTableModel().setColumnNameSet(columnName);
            getTableModel().setFieldNameSet(fieldName);
            getTableModel().setTableData(getKalendarVec());
            // The model needs its column names set before setTableCellRender runs, because that
            // method loops over getColumnCount.
            getJTableKalendar().setModel(getTableModel());
            getJTableKalendar().getTableHeader().setBorder(null);
            getJTableKalendar().setShowHorizontalLines(false);
            getJTableKalendar().setShowVerticalLines(false);
            getJTableKalendar().setIntercellSpacing(new Dimension(0, 0));
            getJTableKalendar().setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
            getJTableKalendar().getTableHeader().setReorderingAllowed(false);
            getJTableKalendar().getTableHeader().setResizingAllowed(false);
            setTableCellRender(getJTableKalendar());
            getJTableKalendar().getTableHeader().setBorder(BorderFactory.createLineBorder(Color.BLACK, 0));
            getJTableKalendar().getTableHeader().setBackground(Color.WHITE);
            getJTableKalendar().getTableHeader().setForeground(new Color(10, 36, 106));



        }
        return tableKalendar;
    }

    /**
     * 设置某一列的属性
     *
     * @param jtable
     * @param columnIndex 列索引
     * @param tcr 单元格描绘器
     */
    public void setColomnProp(JTable jtable, int columnIndex, DefaultTableCellRenderer tcr) {
        // Finds the column by its header text, then centres the shared renderer both ways and
        // installs it on that column.
        TableColumn column = jtable.getColumn(jtable.getColumnName(columnIndex));
        tcr.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
        tcr.setVerticalAlignment(DefaultTableCellRenderer.CENTER);
        column.setCellRenderer(tcr);
    }

    /**
     * Set Render
     */
    public void setTableCellRender(JTable jtable) {
        for (int i = 0; i < getTableModel().getColumnCount(); i++) {
            setColomnProp(jtable, i, getTCR());
        }
    }

    public DefaultTableCellRenderer getTCR() {
        if (tcr == null) {
            tcr = new TableRenderer();
        }
        return tcr;
    }

    /**
     * Stores the fields only; callers must follow with recompute to rebuild the calendar and the
     * grid.
     */
    private void setYYMMDD(int y, int m, int d) {
        yy = y;
        mm = m;
        dd = d;

    }

    /**
     * Setting a spinner's value fires its change listener only when the date differs from the
     * current one. A nested recompute can therefore run once, and it stops when the values already
     * match.
     */
    private void setUI() {
        getJSpinner_year().setValue(getCalendar().getTime());
        getJSpinner_month().setValue(getCalendar().getTime());
    }

    /**
     * DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives 0 for a month starting on Sunday and
     * 6 for one starting on Saturday; mm is 0-based here.
     */
    public static int getLeadGap(int yy, int mm) {
        return new GregorianCalendar(yy, mm, 1).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Recompute the elements of the table. */
    protected void recompute() {
        // Rejects a month outside 0 to 11 before it reaches GregorianCalendar, which would
        // otherwise roll it into another year.
        if (mm < 0 || mm > 11) {
            throw new IllegalArgumentException("月份 " + mm + " 错误, 必须在 0-11");
        }

        setCalendar(new GregorianCalendar(yy, mm, dd));
        setUI();
        // Recompute the leadGap value -- the number of spaces we
        // insert at the beginning of the month.  0 means the month
        // starts on Sunday.
        leadGap = getLeadGap(yy, mm);
        int daysInMonth = DateTimeDeal.getDaysInMonth(yy, mm + 1);
        // Start by blanking the cells before the first day.
        for (int i = 0; i < leadGap; i++) {
            // Only row 0 can hold leading blanks, because leadGap is at most 6.
            getTableModel().setValueAt("", 0, i);
        }
        // Now set all the valid days of the month.
        for (int i = 1; i <= daysInMonth; i++) {
            // Day i goes at linear index leadGap + i - 1. With leadGap 3, day 10 is index 12, so
            // it lands in row 1, column 5.
            int row = (leadGap + i - 1) / 7;
            int col = (leadGap + i - 1) % 7;
            getTableModel().setValueAt(i + "", row, col);
        }
        // Now zero out all the remaining days.
        for (int i = leadGap + 1 + daysInMonth; i <= 42; i++) {
            int row = (i - 1) / 7;
            int col = (i - 1) % 7;
            getTableModel().setValueAt("", row, col);
        }
        int row = -1;
        int col = -1;
        // A dd of 0 or less passes (-1, -1) to the renderer, so no cell is marked; otherwise the
        // same index formula as above finds the picked day.
        if (dd > 0) {
            row = (leadGap + dd - 1) / 7;
            col = (leadGap + dd - 1) % 7;
        }
        ((TableRenderer) getTCR()).setTadayCell(row, col);
        repaint();
    }

    /**
     * 初始化当前选中日期
     *
     * @param y
     * @param m
     * @param d
     */
    public void setDate(int y, int m, int d) {
        // y, m and d use the 0-based month convention, the same one Calendar.MONTH uses.
        setYYMMDD(y, m, d);
        recompute();
    }

    private void clearDayActive() {
        // Prints activeDay to standard output only when it is positive; it starts at -1.
        if (activeDay > 0) {
            System.out.println("old" + activeDay);
        }

    }

    private void setTodayActive() {
        int row = -1;
        int col = -1;
        // Uses the same cell formula as recompute and prints the table value at the picked day's
        // cell.
        if (dd > 0) {
            row = (leadGap + dd - 1) / 7;
            col = (leadGap + dd - 1) % 7;
        }
        System.out.println(getTableModel().getValueAt(row, col));
    }

    public void setDayActive() {
        System.out.println(activeDay);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    //	 gets the weekday name of a day; the month is 1-based
    //
    ////////////////////////////////////////////////////////////////////////////

    public static String getWeekByDate(int yy, int mm, int dd) {
        String[] WEEK = {
                "星期日",
                "星期一",
                "星期二",
                "星期三",
                "星期四",
                "星期五",
                "星期六"
        };
        // mm is 1-based here, so it is lowered by one for getLeadGap.
        int leadGap = getLeadGap(yy, mm - 1);
        int daysInMonth = DateTimeDeal.getDaysInMonth(yy, mm);
        for (int i = 1; i <= daysInMonth; i++) {
            int col = (leadGap + i - 1) % 7;
            if (dd == i) {
                return WEEK[col];
            }
        }
        return "";
    }

    /**
     * Copies year, month and day out of the given calendar. recompute then replaces the calendar
     * field with a new GregorianCalendar, so the caller's object is not the one getCalendar
     * returns afterwards.
     */
    public void show(Calendar calendar) {
        this.setCalendar(calendar);
        this.yy = calendar.get(Calendar.YEAR);
        this.mm = calendar.get(Calendar.MONTH);
        this.dd = calendar.get(Calendar.DAY_OF_MONTH);
        recompute();
        setVisible(true);
    }

    public void show(String inputDate, String dateFormat) {
        // A blank input is replaced by today's date, formatted with the same pattern that
        // strToCalendar then parses.
        if (CommonTools.trim(inputDate).equals("")) {
            inputDate = DateTimeDeal.getToday(dateFormat);
        }
        setCalendar(DateTimeDeal.strToCalendar(inputDate, dateFormat));
        this.yy = calendar.get(Calendar.YEAR);
        this.mm = calendar.get(Calendar.MONTH);
        this.dd = calendar.get(Calendar.DAY_OF_MONTH);
        recompute();

        // Places the dialog just below showOwner's left edge. getLocationOnScreen requires the
        // owner to be showing on screen.
        if (showOwner != null) {
            int x0 = showOwner.getLocationOnScreen().x;
            int y0 = showOwner.getLocationOnScreen().y + showOwner.getHeight();
            Toolkit toolKit = Toolkit.getDefaultToolkit();
            int screenW = toolKit.getScreenSize().width;
            int screenH = toolKit.getScreenSize().height;
            int posX = x0;
            int posY = y0;
            // Shifts the dialog left so its right edge sits 10 pixels inside the screen. With
            // screenW 1920, x0 1800 and width 275, posX = 1800 - (2075 - 1920 + 10) = 1635, so the
            // right edge is at 1910.
            if (x0 + getWidth() >= screenW - 10) {
                posX = x0 - (x0 + getWidth() - (screenW) + 10);
            }
            // Too close to the bottom edge, so the dialog opens above the owner: its top goes up
            // by the owner's height plus its own height.
            if (y0 + getHeight() >= screenH - 10) {
                posY = y0 - showOwner.getHeight() - getHeight();
            }

            setLocation(posX, posY);

        }
        setVisible(true);
    }

    /**
     * Replaces the calendar only; yy, mm, dd and the grid stay as they were, and the next
     * recompute rebuilds calendar from those fields, discarding this value.
     */
    public void setDateString(String inputDate, String dateFormat) {
        if (CommonTools.trim(inputDate).equals("")) {
            inputDate = DateTimeDeal.getToday(dateFormat);
        }
        setCalendar(DateTimeDeal.strToCalendar(inputDate, dateFormat));
    }

    public String getCalendar(String dateFormat) {
        // Formats the current calendar, which after recompute reflects yy, mm and dd.
        return DateTimeDeal.calendarToStr(getCalendar(), dateFormat);
    }

    /**
     * Built when the class is initialized, before main runs; the null check in main's listener
     * only matters if dia is later set to null.
     */
    static CalendarDialog dia = new CalendarDialog();

    public static void main(String[] args) {
        try {
            // Each of the four look-and-feel failures is printed and ignored, so the demo still
            // runs with the default look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (UnsupportedLookAndFeelException e1) {
            e1.printStackTrace();
        }

        JFrame f = new JFrame("Cal");
        Container c = f.getContentPane();
        c.setLayout(new FlowLayout());
        JButton choose = new JButton("选择日历");
        choose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                if (dia == null) {
                    dia = new CalendarDialog();
                }
                dia.setVisible(true);
            }
        });
        c.add(choose);
        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        f.pack();
        f.setVisible(true);
    }

}
