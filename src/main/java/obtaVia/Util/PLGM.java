/*
 * Builds a desktop window for renaming, deleting and restoring batches of files. A file-system
 * tree on the left and a path field fill a shared list panel with one checkbox per file, labelled
 * with its full path. A search walks the path's subdirectories and lists the files whose names
 * match. Rename, delete, select-all and invert act only on that list. Each rename batch is saved
 * as "old...new" lines in FO.ini in the working directory, with batches separated by "[...]".
 * Restore undoes the newest batch and rewrites the file without it.
 */
package obtaVia.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * 只实现一部份
 * 1：能遍历 只可以遍历到指定的目录
 * 2：能一次性改名 所有的文件类型 而不管它是什么
 * 3: 支持还原
 */
public class PLGM extends JFrame
{
    private JTabbedPane jTabbedPane1;
    private JPanel contentPane;
    private JLabel jLabel1;
    private JCheckBox jcballsel;
    private JCheckBox jcbresel;
    private JTextField jtpath;
    private JTree tree;
    private JPanel jPanel1;
    /**
     * Must hold only JCheckBox children, each labelled with a full file path. The rename, delete,
     * select-all and invert handlers cast every child to JCheckBox and rebuild a File from its
     * trimmed text.
     */
    private JPanel jpanellist;
    private JLabel jlname;
    private JTextField jtname;
    private JButton jbchose;
    private JPanel jPanel5;
    private JCheckBox jcbrename;
    private JCheckBox jcbreext;
    private JCheckBox jcbid;
    /**
     * Text that replaces the base name, meaning the part before the first dot.
     */
    private JTextField jtrename;
    /**
     * Replaces everything from the first dot onward, so the user must type the dot, for example
     * ".txt".
     */
    private JTextField jtreext;
    /**
     * Start value for numbering. It is read only while the field is enabled, which follows the
     * filename checkbox.
     */
    private JTextField jtnumber;
    private JButton jbchange;
    private JButton jbback;
    private JPanel jPanel6;
    private JDialog dialog;

    private JTextField statusbar;
    private JButton jbdel;
    /**
     * Supplies the tree root and the system icon drawn for each node.
     */
    FileSystemView fileSystemView = FileSystemView.getFileSystemView();
    JMenuBar menuBar = new JMenuBar();
    JMenu menuFile1 = new JMenu("文件");
    JMenu menuFile2 = new JMenu("帮助");
    JMenuItem menuItemExit = new JMenuItem("退出");
    JMenuItem menuHowUse = new JMenuItem("帮助");
    JMenuItem menuaboutus = new JMenuItem("关于");
    /**
     * One listener shared by most buttons, fields and checkboxes; it dispatches on the event
     * source.
     */
    private ActionListener aListener;

    /**
     * Numbering starts disabled to match the unchecked filename checkbox;
     * jcbrename_actionPerformed keeps the two in step afterwards.
     */
    public PLGM()
    {
        initializeComponent();
        jcbid.setEnabled(false);
        jtnumber.setEnabled(false);
        setVisible(true);
    }

    private void initializeComponent()	//全部的界面设计
    {//树的监听
        // The tree starts at the first root that the platform file-system view reports.
        FileNode root = new FileNode(fileSystemView.getRoots()[0]);
        DefaultTreeModel treeModel = new DefaultTreeModel(root);
        tree = new JTree(treeModel);
        tree.setEditable(true);
        tree.setCellRenderer(new MyTreeCellRenderer(this));
        tree.setSelectionRow(0);
        tree.setComponentOrientation(ComponentOrientation.UNKNOWN);
        tree.addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeCollapsed(TreeExpansionEvent e)
            {
            }

            // Expanding a node points the path field at that directory and refills the list with
            // its direct files only.
            public void treeExpanded(TreeExpansionEvent e)
            {
                TreePath path = e.getPath();
                FileNode node = (FileNode)path.getLastPathComponent();
                jtpath.setText(node.getFile().toString());
                File tardir = new File(node.getFile().toString());
                // The list is cleared first so files from the previously expanded directory do not
                // pile up.
                jpanellist.removeAll();
                addcheckbox addcb = new addcheckbox();
                addcb.addcheckbox(tardir);
                // Children are loaded once per node; nodeStructureChanged makes the tree show the
                // nodes that explore() just added.
                if (!node.isExplored())
                {
                    DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
                    node.explore();
                    model.nodeStructureChanged(node);
                }
            }
        });
//菜单条		
        setJMenuBar(menuBar);
        menuFile1.add(menuItemExit);
        menuFile2.add(menuHowUse);
        menuFile2.add(menuaboutus);
        menuBar.add(menuFile1);
        menuBar.add(menuFile2);

        dialog = new JDialog();
        dialog.getContentPane().setLayout(new FlowLayout());
        dialog.setSize(300, 300);
        dialog.setModal(true);
        dialog.setTitle("关于");
        menuItemExit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.exit(0);
            }
        });
        menuaboutus.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JOptionPane.showMessageDialog(null, "**********************************************\n"
                                                    + "* 批量更名程序 Ver 1.0 (测试版) *\n"
                                                    + "* *\n"
                                                    + "* 作 者： 张 三，李 四 *\n"
                                                    + "* 联系方式： author1@mail.example *\n"
                                                    + "* author2@mail.example *\n"
                                                    + "**********************************************");
            }
        });
        menuHowUse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JOptionPane.showMessageDialog(null, "**********************************************\n"
                                                    + "* 批量更名程序 Ver 1.0 (测试版) *\n"
                                                    + "* *\n"
                                                    + "* 本程序实现了文件的批量更名，并带有预览 *\n"
                                                    + "* 和还原的功能。 *\n"
                                                    + "* 欢迎使用并指正其缺点和不足，如有任何意 *\n"
                                                    + "* 见或建议，请与我们联系。 *\n"
                                                    + "**********************************************");
            }
        });
//tabbedpane的格式		
        jTabbedPane1 = new JTabbedPane();
        // The content pane, like the panels below, uses a null layout, so every addComponent
        // bounds value is an absolute pixel position inside the fixed 720x520 frame.
        contentPane = (JPanel)getContentPane();
        jLabel1 = new JLabel();
        jcballsel = new JCheckBox();
        jcbresel = new JCheckBox();
        jtpath = new JTextField();
//panel名称		
        jPanel1 = new JPanel();		//panel1 1;
        jpanellist = new JPanel();
        jlname = new JLabel();
        jtname = new JTextField();
        jbchose = new JButton();
        jbdel = new JButton();

        jPanel5 = new JPanel();		//panel1 2;
        jcbrename = new JCheckBox();
        jcbreext = new JCheckBox();
        jcbid = new JCheckBox();
        jtrename = new JTextField();
        jtreext = new JTextField();
        jtnumber = new JTextField();
        jbchange = new JButton();
        jbback = new JButton();

        jPanel6 = new JPanel();		//panel1 3;
        JCheckBox jcheckBox1 = new JCheckBox();	//checkbox
        statusbar = new JTextField();//statusbar
        statusbar.setText("");
        statusbar.setEditable(false);

//增加监听
        aListener = new AListener();
//加入界面		
        jTabbedPane1.addTab("批量更名", jPanel1);
        contentPane.setLayout(null);
        addComponent(contentPane, jTabbedPane1, 0, 0, 720, 450);

        jLabel1.setText("直达路径");//标签“直达路径”

        jcballsel.setText("全选");
        jcballsel.addActionListener(aListener);
        addComponent(contentPane, statusbar, 0, 450, 720, 20);

        jcbresel.setText("反选");
        jcbresel.addActionListener(aListener);
        addComponent(contentPane, statusbar, 0, 450, 720, 20);

        jbdel.setText("删除");
        jbdel.addActionListener(aListener);
        jtpath.setText("");
        jtpath.addActionListener(aListener);
        // Pressing Enter in the path field rebuilds the list from the typed directory through
        // repaintpanell.
        jtpath.addKeyListener(new myKeyAdapter(this));

        //panel-------------------------
        jPanel1.setLayout(null);

        addComponent(jPanel1, jLabel1, 224, 9, 60, 18);
        addComponent(jPanel1, jcballsel, 224, 36, 49, 24);
        addComponent(jPanel1, jcbresel, 280, 36, 49, 24);
        addComponent(jPanel1, jbdel, 350, 36, 59, 20);
        addComponent(jPanel1, jtpath, 300, 8, 400, 22);//直达路径
        addComponent(jPanel1, new JScrollPane(tree), 3, 3, 212, 413);
        addComponent(jPanel1, new JScrollPane(jpanellist), 224, 67, 277, 350);
        addComponent(jPanel1, jPanel5, 507, 59, 200, 130);//panel 1 2;
        addComponent(jPanel1, jPanel6, 509, 200, 200, 220);//panel 1 3
        jpanellist.setBorder(BorderFactory.createLineBorder(Color.black));
        // Vertical BoxLayout stacks the checkboxes one per row, in the order they were added.
        jpanellist.setLayout(new BoxLayout(jpanellist, BoxLayout.Y_AXIS));

//搜索路径中的总控-------------------------------
        jlname.setText("要搜索的文件");
        jtname.setText("");
        jtname.addActionListener(aListener);
        jbchose.setText("搜索");
        jbchose.addActionListener(aListener);
        //搜索选择组件---------
        jPanel5.setBorder(new TitledBorder("搜索"));
        jPanel5.setLayout(null);
        addComponent(jPanel5, jlname, 8, 16, 100, 25);
        addComponent(jPanel5, jtname, 90, 18, 100, 22);
        addComponent(jPanel5, jbchose, 80, 100, 59, 20);
//表单 改名 只是改名字-------------------------------
        jcbrename.setText("文件名");
        jcbrename.addActionListener(aListener);
        jcbreext.setText("扩展名");
        // The extension and numbering checkboxes have no listener; their state is read only when a
        // rename runs.
        jcbid.setText("编 号");
        jtrename.setText("");
        jtrename.addActionListener(aListener);
        jtreext.setText("");
        jtreext.addActionListener(aListener);
        jtnumber.setText("");
        jtnumber.addActionListener(aListener);
        jbchange.setText("改名");
        jbchange.addActionListener(aListener);
        jbback.setText("还原");
        jbback.addActionListener(aListener);
        //改名组件-------------
        jPanel6.setBorder(new TitledBorder("改名"));
        jPanel6.setLayout(null);
        addComponent(jPanel6, jcbrename, 5, 30, 83, 25);
        addComponent(jPanel6, jcbreext, 5, 60, 83, 25);
        addComponent(jPanel6, jcbid, 5, 95, 83, 25);
        addComponent(jPanel6, jtrename, 90, 30, 100, 22);
        addComponent(jPanel6, jtreext, 90, 60, 100, 22);
        addComponent(jPanel6, jtnumber, 90, 95, 100, 21);
        addComponent(jPanel6, jbchange, 20, 165, 59, 20);
        addComponent(jPanel6, jbback, 120, 165, 59, 20);

//监听
        WListener wListener = new WListener(this);
        addWindowListener(wListener);
//标题
        setTitle("批量更名程序 作者：张三，李四");
        setSize(720, 520);
        setLocation(0, 20);
        setResizable(false);
    }

    /**
     * Sets absolute bounds and then adds the component; this only places it correctly inside a
     * null-layout container.
     */
    private void addComponent(Container container, Component c, int x, int y,
                              int width, int height)
    {
        c.setBounds(x, y, width, height);
        container.add(c);
    }

    /**
     * Runs a search: a missing path shows a message and leaves the list unchanged, otherwise the
     * list is cleared and refilled by the recursive chosefile.
     */
    private void jbchose_actionPerformed(ActionEvent e)
    {//搜索开始
        File tardir = new File(jtpath.getText().toString());
        if (!tardir.exists())
        {
            JOptionPane.showMessageDialog(null, "指定的目录不存在！");
            return;
        }
        jpanellist.removeAll();
        jpanellist.repaint();
        chosefile(tardir);
        statusbar.setText("");
    }

    /**
     * Builds the target path and renames the file, returning the new path. Example:
     * "a/photo.tar.gz", name "trip", id 3, extension ".jpg". The split at the first dot gives base
     * "photo" and extension ".tar.gz". Filename only gives "a/trip.tar.gz". Numbering overrides
     * that with "a/trip3.tar.gz". The extension step then cuts ".tar.gz" and appends ".jpg",
     * giving "a/trip3.jpg". With no option checked, the path stays the same.
     */
    private String renamefile(File tardir, int id)
    {//更名 方法
        String temp = "...";
        temp = tardir.getName();
        int dot = temp.indexOf(".");
        // With no dot, the extension is empty, so a new extension is simply appended to the name.
        if (dot < 0)
            dot = temp.length();//没有扩展名
        String baseName = temp.substring(0, dot);//.indexof 返回一个indexoffset,程序返回字符串.前面与后面的字符分别在前和后
        String extension = temp.substring(dot);
        temp = tardir.getPath();
        String rename = jtrename.getText().toString();
        String reext = jtreext.getText().toString();

        //如果选择文件名
        if (this.jcbrename.isSelected())
            temp = new StringBuffer().append(tardir.getParent()).append(File.separator).append(rename).append(extension).toString();
        //如果选择编号
        if (this.jcbid.isSelected())
            temp = new StringBuffer().append(tardir.getParent()).append(File.separator).append(rename).append(String.valueOf(id)).append(extension).toString();
        //如果选择扩展名
        if (this.jcbreext.isSelected())
            temp = new StringBuffer().append(temp.substring(0, temp.length() - extension.length())).append(reext).toString();

        try
        {
            File ftemp = new File(temp);
            // Read as (target differs and exists) or (rename fails). An existing different target
            // throws before renameTo is tried. Otherwise renameTo runs, and a false result also
            // throws.
            if (!ftemp.equals(tardir) && ftemp.exists() || !tardir.renameTo(ftemp))
                throw new IOException("改名不成功");

        } catch (Exception exp)
        {
            System.out.println("改名不成功");
            // Wrapped so that jbchange_actionPerformed catches it and reports a likely duplicate
            // name.
            throw new RuntimeException(exp);
        }
        return temp;
    }

    /**
     * Renames every checked file in list order, updates each renamed checkbox to its new path, and
     * logs the batch for restore.
     */
    private void jbchange_actionPerformed(ActionEvent e)
    {
        // Each entry is "oldPath...newPath", the format that write and back parse.
        Vector block = new Vector();//block 存放了与jpanellist中的元素相对应的行
        int dizhen = 0;//存放编号的值
        // Empty text leaves the start at 0; non-numeric text makes parseInt throw before any file
        // is touched.
        if (jtnumber.isEnabled())
            if (jtnumber.getText().toString().length() > 0)
                dizhen = Integer.parseInt(jtnumber.getText());
        for (int i = 0; i < jpanellist.getComponentCount(); i++)
        {

            String temp = "...";
            try
            {
                JCheckBox tempjcb = (JCheckBox)jpanellist.getComponent(i);
                if (tempjcb.isSelected())
                {
                    File tardir = new File(tempjcb.getText().trim());
                    if (!tardir.exists())
                        JOptionPane.showMessageDialog(null, "指定的文件不存在！");
                    else
                    {
                        try
                        {
                            temp = renamefile(tardir, dizhen);
                            // The counter moves on only after a successful rename. From 5, with
                            // the second of three files failing, the files get 5, none, 6.
                            dizhen++;
                            block.add(new StringBuffer().append(tardir.getPath()).append("...").append(temp).toString());
                        } catch (Exception exp)
                        {
                            JOptionPane.showMessageDialog(null, "可能名称有重复。无法改名");
                        }
                        // temp keeps the "..." placeholder when the rename threw, so the checkbox
                        // keeps its still-valid old path.
                        if (temp != "...")
                            tempjcb.setText(temp);
                    }
                }
            } catch (Exception exp)
            {
                JOptionPane.showMessageDialog(null, "找不到需要的组件！");
            }
        }
        // An empty batch writes nothing, so restore history is not touched.
        if (block.size() > 0)
            write(block);
    }

    private void jbback_actionPerformed(ActionEvent e)
    {
        back();
    }

    private void jtpath_actionPerformed(ActionEvent e)
    {
    }

    private void jtname_actionPerformed(ActionEvent e)
    {
    }

    private void jcbrename_actionPerformed(ActionEvent e)
    {
        if (jcbrename.isSelected())
        {
            jcbid.setEnabled(true);
            jtnumber.setEnabled(true);
        } else
        {
            jcbid.setEnabled(false);
            jtnumber.setEnabled(false);
        }
    }

    private void jtrename_actionPerformed(ActionEvent e)
    {
    }

    private void jtreext_actionPerformed(ActionEvent e)
    {
    }

    private void jtnumber_actionPerformed(ActionEvent e)
    {
    }

    /**
     * Applies the select-all box's current state to every list checkbox.
     */
    private void jcballsel_actionPerformed(ActionEvent e)
    {
        addcheckbox addcb = new addcheckbox();
        if (jcballsel.isSelected())
            addcb.selected(true);
        else
            addcb.selected(false);
    }

    /**
     * Flips each checkbox on its own, so mixed selections become their complement.
     */
    private void jcbresel_actionPerformed(ActionEvent e)
    {
        for (int i = 0; i < jpanellist.getComponentCount(); i++)
        {
            JCheckBox tempjcb = (JCheckBox)jpanellist.getComponent(i);
            if (tempjcb.isSelected())
                tempjcb.setSelected(false);
            else
                tempjcb.setSelected(true);
        }
    }

    /**
     * Asks for confirmation, then deletes. Only the first option, index 0, proceeds; Cancel or
     * closing the dialog returns a different value.
     */
    private void delfile(File tardir)
    {
        Object[] options = {"确定", "取消"};
        int choose;
        choose = JOptionPane.showOptionDialog(
            this, new StringBuffer().append("点击确定将删除:").append(tardir.getName()).toString(), "警告:如果删除将无法恢复",
            JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.INFORMATION_MESSAGE,
            null, options, options[0]);
        if (choose != 0)
            return;
        // Registers deletion at JVM exit as well, so a file that cannot be deleted now is tried
        // again when the program exits.
        tardir.deleteOnExit();
        if (tardir.delete())
            JOptionPane.showMessageDialog(null, new StringBuffer().append("成功删除 ").append(tardir.getName()).toString());
        else
            JOptionPane.showMessageDialog(null, "删除不成功");
    }

    private void addfile(File tardir)
    {
        try
        {
            tardir = new File("", "FO.ini");
            System.out.println(tardir.toString());
            if (tardir.createNewFile())
                JOptionPane.showMessageDialog(null, "增加成功");
        } catch (Exception exp)
        {
            JOptionPane.showMessageDialog(null, "增加失败");
        }
    }

    /**
     * Each checked file gets its own confirmation dialog. The list is then rebuilt from the path
     * field so deleted entries disappear.
     */
    private void jbdel_actionPerformed(ActionEvent e)
    {
        for (int i = 0; i < jpanellist.getComponentCount(); i++)
        {
            JCheckBox tempjcb = (JCheckBox)jpanellist.getComponent(i);
            if (tempjcb.isSelected())
            {
                File tardir = new File(tempjcb.getText().trim());		//产生普通文件（直达路径）
                delfile(tardir);
            }

        }
        repaintpanell();
    }

    /**
     * Lets Enter in the path field refresh the list; all other keys are ignored.
     */
    static class myKeyAdapter extends KeyAdapter
    {
        final PLGM owner;

        myKeyAdapter(PLGM plgm)
        {
            owner = plgm;
        }

        public void keyPressed(KeyEvent e)
        {
            switch (e.getKeyCode())
            {
                case KeyEvent.VK_ENTER:
                    owner.repaintpanell();
                    break;
            }
        }
    }

    /**
     * Rebuilds the list from the path field's directory. A path that is not a directory leaves the
     * list empty.
     */
    private void repaintpanell()
    {
        jpanellist.removeAll();
        jpanellist.repaint();
        File tardir = new File(jtpath.getText().toString().trim());
        if (tardir.isDirectory())
        {
            addcheckbox add = new addcheckbox();
            add.addcheckbox(tardir);
        }
    }

    /**
     * Depth-first walk that adds a checkbox for each file whose name contains the search text.
     * Empty search text matches every file, since indexOf("") is 0. A null listFiles result, for
     * example from an unreadable directory, ends that branch quietly.
     */
    public void chosefile(File tardir)
    {//这是程序核心之核心 主要的过程是 parent-->for-->chek-->isfile-->parent-->for-->chek-->isfile...
        int count = 0;
        File[] list = tardir.listFiles();
        if (list == null || list.length <= 0)
            return;// find no more folder, return
        for (int x = 0; x < list.length; x++)
        {
            if (list[x].isFile())
            {
                //try to find the name matching
                String name = jtname.getText().trim();
                String strname = list[x].getName().toString().trim();
                if ((strname.indexOf(name) != -1 || strname.endsWith(name)))
                {
                    System.out.println(list[x].getPath());
                    statusbar.setText("正在搜索中......");
                    statusbar.repaint();
                    addcheckbox addjcb = new addcheckbox();
                    // Called with a file, not a directory, so listFiles returns null and nothing
                    // is added. The checkbox added just below is the only entry for this match.
                    addjcb.addcheckbox(list[x]);
                    count++;
                    tardir = new File(list[x].getPath().trim());
                    Vector checkboxes = new Vector();
                    JCheckBox jcb = (JCheckBox)jpanellist.add(new JCheckBox());
                    checkboxes.addElement(jcb);
                    jcb.setText(list[x].getPath().toString());
                }
            } else
            {
                // Anything that is not a plain file is searched recursively.
                chosefile(list[x]);			//遍历路径	
            }

        }

    }

    /**
     * Rewrites FO.ini from scratch: each batch's lines followed by a "[...]" line. A batch that
     * fails to write is skipped, and the rest are still written.
     */
    private void blockall(Vector blocks)
    {
        Vector current = new Vector();
        try
        {
            BufferedWriter mybuff = new BufferedWriter(new FileWriter("FO.ini"));
            System.out.println(new StringBuffer().append("size: ").append(blocks.size()).toString());
            for (int i = 0; i < blocks.size(); i++)
            {
                try
                {
                    current = (Vector)blocks.get(i);
                    blockwrite(current, mybuff);
                    mybuff.write("[...]");
                    mybuff.newLine();
                } catch (Exception e)
                {
                }
            }

            mybuff.flush();
            mybuff.close();
        } catch (Exception e)
        {
        }
    }

    /**
     * Writes each element of one batch as its own line.
     */
    private void blockwrite(Vector block, BufferedWriter mybuff)
    {
        for (int i = 0; i <= block.size(); i++)
        {
            try
            {
                String temp = block.get(i).toString();
                mybuff.write(temp);
                mybuff.newLine();
            } catch (Exception e)
            {
            }
        }
    }

    /**
     * Merges the new batch into the stored history and saves it all through blockall.
     */
    public void write(Vector OldnameToNewname)
    {
        Vector vall = new Vector();
        Vector vfo = new Vector();
        int flag = 0;
        try
        {
            // With no log yet, the file holds just this batch.
            if (!new File("FO.ini").exists())
            {//还没有记录文件时直接写入本次改名
                vall.add(OldnameToNewname);
                blockall(vall);
                return;
            }
            BufferedReader mybuffreader = new BufferedReader(new FileReader("FO.ini"));
            String temp = mybuffreader.readLine();
            if (temp != null)
            {
                String strold = temp.substring(0, temp.indexOf("..."));
                File path = new File(strold);
                // Old batches are kept only when the first logged path's parent equals the current
                // path field. Otherwise the history is dropped and only the new batch is saved.
                if (path.getParent().trim().compareTo(jtpath.getText().trim()) == 0)
                {
                    vfo.add(temp);
                    while ((temp = mybuffreader.readLine()) != null)
                    {
                        // Every "[...]" closes a batch. A copy is stored because vfo is cleared
                        // and reused for the next batch.
                        if (temp.compareTo("[...]") != 0)
                            vfo.add(temp);
                        else
                        {
                            vall.add(new Vector(vfo));
                            vfo.clear();
                            flag++;
                        }
                    }
                }

                // Ten stored batches plus the new one would make eleven; dropping the oldest keeps
                // ten.
                if (flag == 10)
                    vall.remove(0);
                vall.add(OldnameToNewname);
            } else
                vall.add(OldnameToNewname);

            mybuffreader.close();
            blockall(vall);
        } catch (IOException e)
        {
        }
    }

    /**
     * Undoes the most recent batch: each "new" path that still exists is renamed back to its "old"
     * path, in logged order. The batch is then removed from FO.ini and the list is refreshed. An
     * empty file shows a message that nothing is left to restore.
     */
    public void back()
    {
        Vector vfo = new Vector();
        Vector vall = new Vector();
        try
        {
            BufferedReader myreader = new BufferedReader(new FileReader("FO.ini"));
            String temp = myreader.readLine();
            if (temp != null)
            {
                vfo.add(temp);
                while ((temp = myreader.readLine()) != null)
                {
                    if (temp.compareTo("[...]") != 0)
                        vfo.add(temp);
                    else
                    {
                        vall.add(new Vector(vfo));
                        vfo.clear();
                    }
                }
                vfo = (Vector)vall.lastElement();
                int count = vfo.size();
                for (int x = 0; x < count; x++)
                {
                    temp = vfo.get(x).toString();
                    String strold = temp.substring(0, temp.indexOf("..."));
                    // The offset of 3 skips the "..." separator to reach the new path.
                    String strnew = temp.substring(temp.indexOf("...") + 3);
                    File fold = new File(strold);
                    File fnew = new File(strnew);
                    if (fnew.exists())
                        fnew.renameTo(fold);
                }
                // Removes the restored batch so the next restore reaches the one before it.
                vall.remove(vfo);
                blockall(vall);
            } else
            {
                JOptionPane.showMessageDialog(null, "不可以再还原了!");
                return;
            }
            repaintpanell();
        } catch (IOException e)
        {
        }
    }

    /**
     * Three separate if-chains run in turn: buttons, then text fields and the filename checkbox,
     * then select-all and invert. A source is looked up in every chain.
     */
    private class AListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == jbchose)
                jbchose_actionPerformed(e);
            else if (source == jbchange)
                jbchange_actionPerformed(e);
            else if (source == jbback)
                jbback_actionPerformed(e);
            else if (source == jbdel)
                jbdel_actionPerformed(e);
            if (source == jtpath)
                jtpath_actionPerformed(e);
            else if (source == jtname)
                jtname_actionPerformed(e);
            else if (source == jtrename)
                jtrename_actionPerformed(e);
            else if (source == jtreext)
                jtreext_actionPerformed(e);
            else if (source == jtnumber)
                jtnumber_actionPerformed(e);
            else if (source == jcbrename)
                jcbrename_actionPerformed(e);
            if (source == jcballsel)
                jcballsel_actionPerformed(e);
            if (source == jcbresel)
                jcbresel_actionPerformed(e);
        }
    }

    private static class WListener extends WindowAdapter
    {
        final PLGM owner;

        private WListener(PLGM plgm)
        {
            owner = plgm;
        }

        /**
         * Disposes the frame, then ends the JVM, so closing the window quits the program.
         */
        public void windowClosing(WindowEvent e)
        {
            owner.dispose();
            System.exit(0);
        }
    }

    public static void main(String[] args)
    {
        // Decoration flags affect only windows created later, so they are set before the frame is
        // built.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        try
        {
            // If this look-and-feel class cannot be loaded, the error is printed and the default
            // one stays in use.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception ex)
        {
            System.out.println("Failed loading L&F: ");
            System.out.println(ex);
        }
        new PLGM();
    }

    /**
     * Fills the shared list panel and sets all of its checkboxes at once.
     */
    class addcheckbox
    {//在jpanellist中加入查出来路径的索引
        Vector checkboxes = new Vector();

        /**
         * Adds a checkbox only for each non-directory child, without recursion. A missing path, or
         * one that does not list, adds nothing.
         */
        public void addcheckbox(File tardir)
        {
            if (tardir.exists())
            {
                File[] file = tardir.listFiles();
                if (file == null || file.length <= 0)
                    return;
                for (int x = 0; x < file.length; x++)
                {
                    if (!file[x].isDirectory())
                    {
                        JCheckBox jcb = (JCheckBox)jpanellist.add(new JCheckBox());
                        checkboxes.addElement(jcb);
                        jcb.setText(file[x].getPath().toString());
                    }
                }
            }
        }

        /**
         * Sets every list checkbox to the same state; a child that is not a JCheckBox triggers a
         * message and the loop goes on.
         */
        public void selected(boolean selected)
        {
            for (int i = 0; i < jpanellist.getComponentCount(); i++)
            {
                try
                {
                    JCheckBox tempjcb = (JCheckBox)jpanellist.getComponent(i);//得到组件i
                    tempjcb.setSelected(selected);
                } catch (Exception e)
                {
                    JOptionPane.showMessageDialog(null, " 找不到组件! ");
                }
            }
        }
    }

    /**
     * Draws each tree node with its system file icon. Every tree value is cast to FileNode, so the
     * model must contain only FileNode instances.
     */
    static class MyTreeCellRenderer extends DefaultTreeCellRenderer
    {

        final PLGM owner;

        public MyTreeCellRenderer(PLGM plgm)
        {
            owner = plgm;
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus)
        {

            // The parent call sets up text and selection colours first; only the icon is replaced
            // afterwards.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            setIcon(owner.fileSystemView.getSystemIcon(((FileNode)value).getFile()));
            return this;
        }
    }
}
