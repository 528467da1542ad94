/*
 * Builds a fixed-size Swing window that generates DTO and DAO Java source for one table in an
 * Oracle database. The database list comes from the config XML, and a backup XML can preselect the
 * database that was last recorded. Picking a database fills the read-only connection fields, opens
 * a JDBC connection and lists that database's tables. Picking a table sets the output file name.
 * The OK button passes the connection data, table, name and directory to CreateDAO. Item events
 * fired while the constructor loads data are ignored until isOver is set, and every outcome is
 * shown on the status label.
 */
package obtaVia.CreateDAO;

import obtaVia.ToolKit.ReadWriteXml;
import obtaVia.ToolKit.DBConnect;
import obtaVia.ToolKit.DbDeal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 信息面板类
 */
public class CreateDAOFrame extends JFrame {
    private static final long serialVersionUID = 3258129137603589175L;
    private JPanel jContentPane = null;
    private JTextField databaseIp = null;
    private JPanel jPanel = null;
    private JLabel jLabel = null;
    private JLabel jLabel1 = null;
    private JTextField databasePort = null;
    private JLabel jLabel2 = null;
    private JTextField databaseId = null;
    private JLabel jLabel3 = null;
    private JSeparator jSeparator = null;
    private JLabel jLabel4 = null;
    private JLabel jLabel5 = null;
    private JTextField user = null;
    private JLabel jLabel6 = null;
    private JTextField fileName = null;
    private JComboBox tableBox = null;
    private JLabel jLabel7 = null;
    private JButton addButton = null;
    private JComboBox databaseComboBox = null;
    private JSeparator jSeparator1 = null;
    private JTextField fileRoad = null;
    private JButton okButton = null;
    private JButton cancelButton = null;
    private JPanel statusPanel = null;
    private JLabel statusLabel = null;
    private JPasswordField password = null;
    private JLabel jLabel8 = null;
    /**
     * As used here, element 0 is the list of database names, and elements 1 to 5 hold each
     * database's ip, port, id, user and password, each list indexed by the database's position in
     * the name list.
     */
    private ArrayList databases;
    /**
     * Combo index of the database chosen by the user, refreshed on each selection event.
     */
    private int nowIndex = 0;
    /**
     * After getDatabaseInf it holds exactly one string: the selected name followed by its five
     * connection values, joined by commas. saveParameter writes this list.
     */
    private ArrayList chooseIndex = new ArrayList();
    /**
     * Stays false while the constructor fills and selects the database combo, so those item events
     * do not reload tables. The constructor sets it to true as its last step.
     */
    private boolean isOver = false;
    private JTextField getDatabaseIp() {
        if (databaseIp == null) {
            databaseIp = new JTextField();
            databaseIp.setPreferredSize(new Dimension(90,20));
            // Like the port, id, user and password fields, this is read-only and changes only
            // through inputData.
            databaseIp.setEditable(false);
         }
        return databaseIp;
    }
    private JPanel getJPanel() {
        if (jPanel == null) {
            jLabel8 = new JLabel();
            jLabel7 = new JLabel();
            jLabel6 = new JLabel();
            jPanel = new JPanel();
            jLabel = new JLabel();
            jLabel1 = new JLabel();
            jLabel2 = new JLabel();
            jLabel3 = new JLabel();
            jLabel4 = new JLabel();
            jLabel5 = new JLabel();
            jPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "oracle数据库信息", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.black));
            jLabel.setText("数据库地址:");
            jLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel.setPreferredSize(new Dimension(80,20));
            jLabel1.setText("操作表名:");
            jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel1.setPreferredSize(new Dimension(80,20));
            jLabel2.setText("数据库ID:");
            jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel2.setPreferredSize(new Dimension(80,20));
            jLabel3.setText("数据库端口号:");
            jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel3.setPreferredSize(new Dimension(80,20));
            jLabel4.setText("用户名:");
            jLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel4.setPreferredSize(new Dimension(80,20));
            jLabel5.setText("密码:");
            jLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel5.setPreferredSize(new Dimension(80,20));
            jLabel6.setText("保存文件名称:");
            jLabel6.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel6.setPreferredSize(new Dimension(80,20));
            jLabel7.setText("选择文件路径:");
            jLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel7.setPreferredSize(new Dimension(80,20));
            jLabel8.setText("数据库:");
            jLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel8.setPreferredSize(new Dimension(40,20));
            jPanel.add(jLabel8, null);
            jPanel.add(getDatabaseComboBox(), null);
            jPanel.add(getAddButton(), null);
            jPanel.add(getJSeparator1(), null);
            jPanel.add(jLabel, null);
            jPanel.add(getDatabaseIp(), null);
            jPanel.add(jLabel3, null);
            jPanel.add(getDatabasePort(), null);
            jPanel.add(jLabel2, null);
            jPanel.add(getDatabaseId(), null);
            jPanel.add(jLabel4, null);
            jPanel.add(getUser(), null);
            jPanel.add(jLabel5, null);
            jPanel.add(getPassword(), null);
            jPanel.add(getJSeparator(), null);
            jPanel.add(jLabel1, null);
            jPanel.add(getTableBox(), null);
            jPanel.add(jLabel6, null);
            jPanel.add(getFileName(), null);
            jPanel.add(jLabel7, null);
            jPanel.add(getFileRoad(), null);
            jPanel.add(getOkButton(), null);
            jPanel.add(getCancelButton(), null);
            // The path field is not editable, so releasing the mouse over this label is the only
            // way to change the output directory.
            jLabel7.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    chooseRoad();
                }
            });
        }
        return jPanel;
    }
    private JTextField getDatabasePort() {
        if (databasePort == null) {
            databasePort = new JTextField();
            databasePort.setPreferredSize(new Dimension(90,20));
            databasePort.setEditable(false);
        }
        return databasePort;
    }
    private JTextField getDatabaseId() {
        if (databaseId == null) {
            databaseId = new JTextField();
            databaseId.setPreferredSize(new Dimension(90,20));
            databaseId.setEditable(false);
        }
        return databaseId;
    }
    private JSeparator getJSeparator() {
        if (jSeparator == null) {
            jSeparator = new JSeparator();
            jSeparator.setPreferredSize(new Dimension(160,2));
        }
        return jSeparator;
    }
    private JTextField getUser() {
        if (user == null) {
            user = new JTextField();
            user.setPreferredSize(new Dimension(90,20));
            user.setEditable(false);
        }
        return user;
    }
    private JTextField getFileName() {
        if (fileName == null) {
            fileName = new JTextField();
            fileName.setPreferredSize(new Dimension(90,20));
            fileName.setText("");
            fileName.setEditable(true);
        }
        return fileName;
    }
    private JComboBox getTableBox() {
        if (tableBox == null) {
            tableBox = new JComboBox();
            tableBox.setFont(new Font("Dialog", Font.PLAIN, 12));
            tableBox.setPreferredSize(new Dimension(90,20));
            tableBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // This also runs when inputTables clears and refills the box, so the file name
                    // always follows the current table.
                    String content = (String)getTableBox().getSelectedItem();
                    getFileName().setText(content);
                    setStatusText(new StringBuffer("选择").append(content).append("表!!!").toString());
                }
            });
        }
        return tableBox;
    }
    private JButton getAddButton() {
        if (addButton == null) {
            addButton = new JButton();
            addButton.setPreferredSize(new Dimension(24,24));
            addButton.setIcon(new ImageIcon(getClass().getResource("/images/set.gif")));
            addButton.setToolTipText("添加数据库");
        }
        return addButton;
    }
    private JComboBox getDatabaseComboBox() {
        if (databaseComboBox == null) {
            databaseComboBox = new JComboBox();
            databaseComboBox.setPreferredSize(new Dimension(100,20));
            databaseComboBox.setFont(new Font("Dialog", Font.PLAIN, 12));
            databaseComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // Ignores the selection events that addItem and setSelectedItem fire during
                    // loadDatabase, before the constructor has finished.
                    if (isOver()) {
                        indexChange();
                    }
                }
            });
        }
        return databaseComboBox;
    }
    private JSeparator getJSeparator1() {
        if (jSeparator1 == null) {
            jSeparator1 = new JSeparator();
            jSeparator1.setPreferredSize(new Dimension(170,2));
        }
        return jSeparator1;
    }
    private JTextField getFileRoad() {
        if (fileRoad == null) {
            fileRoad = new JTextField();
            fileRoad.setPreferredSize(new Dimension(90,20));
            // Default output directory until the user picks one with chooseRoad.
            fileRoad.setText("c:\\");
            fileRoad.setEditable(false);
        }
        return fileRoad;
    }
    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton();
            okButton.setFont(new Font("Dialog", Font.PLAIN, 12));
            okButton.setText("确定");
            okButton.setPreferredSize(new Dimension(60,20));
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    writeJave();
                    
                }
            });
        }
        return okButton;
    }
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
            cancelButton.setText("退出");
            cancelButton.setPreferredSize(new Dimension(60,20));
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    exitAction();
                    
                }
            });
        }
        return cancelButton;
    }
    private JPanel getStatusPanel() {
        if (statusPanel == null) {
            statusLabel = new JLabel();
            statusPanel = new JPanel();
            statusPanel.setLayout(new BorderLayout());
            statusPanel.setPreferredSize(new Dimension(10,25));
            statusLabel.setText("状态:");
            statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            statusLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
            statusPanel.add(statusLabel, BorderLayout.CENTER);
        }
        return statusPanel;
    }
    private JPasswordField getPassword() {
        if (password == null) {
            password = new JPasswordField();
            password.setPreferredSize(new Dimension(90,20));
            password.setEditable(false);
        }
        return password;
    }
    /**
     * 信息面板类测试
     */
    public static void main(String[] args) {
        // initialize has already made the frame visible. The listener makes closing the window end
        // the process.
        CreateDAOFrame information = new CreateDAOFrame();
        information.show();
        information.addWindowListener(new WindowAdapter() {  
            public void windowClosing(WindowEvent e) {  
                System.exit(0);  
            }  
        });   
    }
    /**
     * 返回isOver
     */
    public boolean isOver() {
        return isOver;
    }
    /**
     * 设置isOver
     */
    public void setOver(boolean isOver) {
        this.isOver = isOver;
    }
    /**
     * 信息面板类
     */
    public CreateDAOFrame() {
        // initialize must come first because loadDatabase reports through setStatusText, which
        // needs the statusLabel that is created while the content pane is built.
        initialize();
        loadDatabase();
        setOver(true);
    }
    /**
     * 窗口初始化方法
     */
    private void initialize() {
        this.setSize(204, 352);
        this.setContentPane(getJContentPane());
        this.setTitle("DTO和DAO生成器");
        this.setResizable(false);
        // Centers the window and caps its size at the screen size. For example, on a 1024x768
        // screen the 204x352 frame is placed at (410, 208).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        if(frameSize.height > screenSize.height) frameSize.height = screenSize.height;
        if(frameSize.width > screenSize.width) frameSize.width = screenSize.width;
        this.setLocation((screenSize.width - frameSize.width)/2, (screenSize.height - frameSize.height)/2);
        this.setVisible(true);
    }
    /**
     * 获取jContentPane
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());    
            jContentPane.add(getJPanel(), BorderLayout.CENTER);
            jContentPane.add(getStatusPanel(), BorderLayout.SOUTH);
        }
        return jContentPane;
    }
    /**
     * 取出数据库信息
     */
    public ArrayList getDatabaseInf(int count) {
        // Builds the returned list from column i, entry count, for i from 1 to 5. At the same time
        // it builds the recorded string. For example, selected "dev" with values host1, 1521,
        // orcl, u1, p1 gives "dev,host1,1521,orcl,u1,p1".
        String content = (String)getDatabaseComboBox().getSelectedItem();
        ArrayList list = new ArrayList();
        for (int i = 1; i <= Parameter.DATABASE_COUNT; i++) {
            // count is the database's position in the name list. If any column is shorter than
            // that, the call throws IndexOutOfBoundsException.
            String result = (String)((ArrayList)databases.get(i)).get(count);
            list.add(result);
            content = new StringBuffer(String.valueOf(content)).append(",").append(result).toString(); 
        }
        // Cleared first so that only the most recent selection is kept for saveParameter.
        chooseIndex.clear();
        chooseIndex.add(content);
        return list;
    }
    /**
     * 数据库信息导入方法
     */
    public void inputData(ArrayList array) {
        // Expects at least five entries, in the order ip, port, id, user, password, which is the
        // order getDatabaseInf produces.
        getDatabaseIp().setText((String)array.get(0));
        getDatabasePort().setText((String)array.get(1));
        getDatabaseId().setText((String)array.get(2));
        getUser().setText((String)array.get(3));
        getPassword().setText((String)array.get(4));
    }
    /**
     * 数据库表名导入方法
     */
    public void inputTables(ArrayList tables) {
        // Clearing and adding items fires the table box listener, so the file name and status
        // change along the way.
        getTableBox().removeAllItems();
        if (tables.size() != 0) {
            // With tables present, the box becomes editable so a name can be typed. With none, OK
            // stays disabled because there is nothing to generate.
            getTableBox().setEditable(true);
            getOkButton().setEnabled(true);
            for (int i = 0; i < tables.size(); i++) {
                getTableBox().addItem((String)tables.get(i));
            }
        } else {
            getTableBox().setEditable(false);
            getOkButton().setEnabled(false);
        }
    }
    /**
     * 装入数据表名的方法
     */
    public ArrayList loadTable() throws SQLException {
        String driver = "oracle.jdbc.driver.OracleDriver";
        // For example, ip host1, port 1521 and id orcl give "jdbc:oracle:thin:@host1:1521:orcl".
        String dbURL = new StringBuffer("jdbc:oracle:thin:@").append(getDatabaseIp().getText()).append(":").append(getDatabasePort().getText()).append(":").append(getDatabaseId().getText()).toString();
        Connection conn = new DBConnect(dbURL, driver, getUser().getText(), String.valueOf(getPassword().getPassword())).getConnection();
        return DbDeal.getTables(conn);
    }
    /**
     * 装入数据库的方法
     */
    public void loadDatabase() {
        databases = ReadWriteXml.readXml(Parameter.CONFIG, Parameter.XML_CONTENT, ",", false);
        ArrayList temp = ReadWriteXml.readXml(Parameter.BACK_CONFIG, Parameter.XML_CONTENT, ",", false);
        int begin = 0;
        String strTemp = null;
        if (temp.size() != 0) {
            // Takes the name column of the backup file. Its first entry is the database to
            // preselect.
            ArrayList tempHead = (ArrayList)temp.get(Parameter.DATABASE_NAME);
            if (tempHead.size() != 0) {        
                strTemp = (String)tempHead.get(0);
            }
        }
        ArrayList ahead = (ArrayList)databases.get(0);
        // begin ends at the index of the matching name, the last match if a name repeats, and
        // stays 0 if nothing matches.
        for (int i = 0; i < ahead.size(); i++) {
            String dbName = (String)ahead.get(i);
            getDatabaseComboBox().addItem(dbName); 
            if (strTemp != null && strTemp.equals(dbName)) {
                begin = i;
            }
        }
        // Fires an item event, but the listener ignores it because isOver is still false.
        if (strTemp != null) {
            getDatabaseComboBox().setSelectedItem(strTemp);
        }
        String content = (String)getDatabaseComboBox().getSelectedItem();
        setIndexChange(begin, content);
    }
    /**
     * 改变数据库
     */
    public void setIndexChange(int count, String content) {
        // The fields are filled before loadTable runs because loadTable builds the URL and
        // credentials from these text fields.
        inputData(getDatabaseInf(count));
        try {
            ArrayList tables = loadTable();
            inputTables(tables);
            // Runs after inputTables so that this final status replaces the per-table messages
            // fired while the box was refilled.
            getFileName().setText((String)getTableBox().getSelectedItem());
            setStatusText(new StringBuffer("成功导入").append(content).append(" 数据库!!!").toString());
        } catch (Exception ee) {
            getOkButton().setEnabled(false);
            setStatusText(new StringBuffer("导入").append(content).append(" 数据库失败").toString());
        }
    }
    /**
     * 显示提示内容
     */
    public void setStatusText(String content) {
        // Works only after getStatusPanel has created statusLabel.
        statusLabel.setText(new StringBuffer("状态:  ").append(content).toString());
    }
    /**
     * 改变显示数据库
     */
    public void indexChange() {
        nowIndex = getDatabaseComboBox().getSelectedIndex();
        String content = (String)getDatabaseComboBox().getSelectedItem();
        setIndexChange(nowIndex, content);
    }
    /**
     * Java文件路径选择方法
     */
    public void chooseRoad() {
        // Only directories can be chosen. Cancelling leaves the current path as it is.
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {    
            String road = chooser.getSelectedFile().getPath();
            getFileRoad().setText(road);
        }
    }
    /**
     * 生成Java文件的方法
     */
    public void writeJave() {
        String fileName = getFileName().getText().trim();
        // A blank or whitespace-only name only shows a prompt and moves focus to the field. No
        // file is generated.
        if (fileName == null || fileName.equals("")) {
            setStatusText("输入文件名!!!");
            getFileName().requestFocus();
        } else {    
            // The file name is passed as typed, not trimmed. The output directory is the read-only
            // path field.
            CreateDAO dao = new CreateDAO(getDatabaseIp().getText(),
                                          getDatabasePort().getText(),
                                          getDatabaseId().getText(),
                                          getUser().getText(),
                                          String.valueOf(getPassword().getPassword()),
                                          (String)getTableBox().getSelectedItem(),
                                          getFileName().getText(),
                                          getFileRoad().getText()
                                         );     
            dao.outputFile();
            // The status joins path and name directly. For example, "c:\" and "Emp" show
            // "c:\Emp.java".
            setStatusText(new StringBuffer("成功生成").append(getFileRoad().getText()).append(fileName).append(".java").toString());
        }
    }
    /**
     * 保存记录的方法
     */
    public void saveParameter() {
        // Records the last selection string from chooseIndex in the backup file under "database".
        // loadDatabase reads that file to choose the starting database.
        ReadWriteXml.writeXml("database", Parameter.BACK_CONFIG, Parameter.XML_CONTENT, ",", chooseIndex, ",", false);    
    } 
    /**
     * 退出方法
     */
    public void exitAction() {
        // Ends the JVM at once. saveParameter is not called.
        System.exit(0);
    }
}
