/*
 * Builds an information panel of five labels above an OK button and shows it inside a non-modal
 * dialog centered on the screen. showDialog wraps the panel in a JDialog when none exists yet or
 * when the existing dialog's owner differs from the frame it found. It then re-centers, retitles
 * and shows that dialog. The OK button only hides the dialog, so a later showDialog call can show
 * the same instance again.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * 效果图:
 *      -----------------------------------------
 *      |    -----------------------------     |
 *      |-->| Info                        |     |
 *      |    | Date: 2004-11-3             |     |
 *      |    -----------------------------     |
 *      |                                       |
 *      |                 ------                |
 *      |                 |OK  |                |
 *      -----------------------------------------
 */
class AboutDialog extends JPanel
{
    /**
     * Fixed size of the panel, and also the size showDialog uses for centering, rather than the
     * size the dialog gets after pack().
     */
    private int WIDTH = 310;
    private int HEIGHT = 200;

    // 相关内容
    public JLabel jl_auther;
    public JLabel jl_date;
    public JLabel jl_company;
    public JLabel jl_qq;
    public JLabel jl_email;
    
    // 确定按钮
    public JButton jb_ok;
    
    // 对话框
    private JDialog dialog;
    // 分区面板
    public JPanel jp1;
    public JPanel jp2;
    // 面板边框
    public Border border;

    /**
     * 构造方法
     */
    public AboutDialog()
    {
        // Only an initial size: pack() in showDialog sizes the dialog from the preferred sizes of
        // its contents.
        this.setSize(WIDTH,HEIGHT);
        this.setLayout(new BorderLayout());

        jp1 = new JPanel();
        jp2 = new JPanel();

        // Five rows and one column with 10-pixel gaps, one row for each label added below, in the
        // order they are added.
        jp1.setLayout(new GridLayout(5,1,10,10));
        // 手动添加一个边框
        border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Info");
        jp1.setBorder(border);

        jl_auther = new JLabel("Auther: Example Author");
        jl_date = new JLabel("Date: 2004-11-3");
        jl_company = new JLabel("Company: Example Software");
        jl_qq = new JLabel("QQ: 00000000");
        jl_email = new JLabel("E-Mail: author@mail.example");

        jb_ok = new JButton("OK");
        // OK hides the dialog instead of disposing it, so the JDialog kept in the field stays
        // usable for the next showDialog call.
        jb_ok.addActionListener(
            new ActionListener(){
            public void actionPerformed(ActionEvent ae)
            {
                setRunFlag(true);
                dialog.setVisible(false);
            }
        });

        jp1.add(jl_auther);
        jp1.add(jl_date);
        jp1.add(jl_company);
        jp1.add(jl_qq);
        jp1.add(jl_email);

        jp2.add(jb_ok);

        // Labels go in NORTH and the button in SOUTH; the CENTER area stays empty.
        this.add(jp1,BorderLayout.NORTH);
        this.add(jp2,BorderLayout.SOUTH);
    }

    public void setRunFlag(boolean flag){}

    /**
     * <p>显示"关于"信息的对话框</p>
     * @param parent    - the Dialog's parent.
     * @param title    - the String display in the dialog's title bar
     */
    public void showDialog(Component parent,String title)
    {
        Component component = parent;
        // Stays null when the parent is not a JFrame, and the owner comparison below is then made
        // against null.
        JFrame frame = null;

        // 找到顶层窗口
        if (component instanceof JFrame)
            frame = (JFrame)component;

        // True on the first call, and on any later call where the existing dialog's owner is not
        // the frame found above.
        if (dialog == null || dialog.getOwner() != frame)
        {
            // 重新生成 dialog
            frame = null;
            dialog = new JDialog(frame,false);
            // The panel itself becomes the dialog's content; Swing removes a component from its
            // old parent when it is added to a new one, so only the latest dialog holds it.
            dialog.getContentPane().add(this);
            dialog.pack();
        }

        // 将 dialog 居中
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers by the fixed WIDTH and HEIGHT: on a 1920x1080 screen, x = 960 - 155 = 805 and y
        // = 540 - 100 = 440.
        dialog.setLocation((int)(screenSize.getWidth()/2-WIDTH/2),(int)(screenSize.getHeight()/2-HEIGHT/2));

        // 设置 dialog 的标题
        dialog.setTitle(title);

        // 显示 dialog
        dialog.show();
    }
}
