/*
 * Provides a text field with a drop-down picker of numbered choices. The picker is an undecorated,
 * non-focusable JDialog placed under the field. setData fills a map from 1-based number strings to
 * choice values, and a list model with "n  －－  value" rows in the same order. Releasing Ctrl or
 * double-clicking the field opens the picker; Up and Down cycle the selection, Enter commits a
 * selected row, a typed number or matching text, and Escape or losing focus closes it. Each time
 * the dialog hides, goToDo runs and judge clears text that matches no choice, while the owner's
 * move and resize events keep the open dialog aligned under the field.
 */
package obtaVia.Swing;

import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class InfoInputTextField extends UpperCaseField
{
    ////////////////  Properties  //////////////////////////////////////////////
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JScrollPane jScrollPane = null;
    private JList jList = null;
    private DefaultListModel listModel = null;
    /**
     * Maps keys "1".."n" to the choices in insertion order, so list row i always corresponds to
     * key i+1.
     */
    private LinkedHashMap value = null;
    /**
     * Created by initialize with the owner window; the key, mouse and focus handlers all reach it
     * through getJDialog.
     */
    private JDialog jDialog = null;
    /**
     * Run first whenever the dialog is hidden, before judge; when null, hiding only validates the
     * text.
     */
    GotoDo goToDo=null;       //回车执行委托

    ////////////////  Constructors  //////////////////////////////////////////////
    public InfoInputTextField(Dialog owner)
    {
        super();
        initialize(owner);
    }

    public InfoInputTextField(Frame owner)
    {
        super();
        initialize(owner);
    }

    public InfoInputTextField(Dialog owner,GotoDo goToDo)
    {
        super();
        this.goToDo=goToDo;
        initialize(owner);
    }

    public InfoInputTextField(Frame owner,GotoDo goToDo)
    {
        super();
        this.goToDo=goToDo;
        initialize(owner);
    }

    public InfoInputTextField(Dialog owner,GotoDo goToDo,String[] data)
    {
        super();
        this.goToDo=goToDo;
        // setData may run before initialize because the map and list model are created lazily by
        // their getters, and getJList later binds to that same model.
        this.setData(data);
        initialize(owner);
    }

    public InfoInputTextField(Frame owner, GotoDo goToDo, String[] data)
    {
        super();
        this.goToDo=goToDo;
        this.setData(data);
        initialize(owner);
    }

    public InfoInputTextField(Dialog owner,String[] data)
    {
        super();
        this.setData(data);
        initialize(owner);
    }

    public InfoInputTextField(Frame owner, String[] data)
    {
        super();
        this.setData(data);
        initialize(owner);
    }

    ////////////////  Initializations  //////////////////////////////////////////////
    private void initialize(Dialog owner)
    {
        jDialog = new JDialog(owner);
        // The fixed 151x362 size is what setLocation reads to keep the dialog on screen.
        jDialog.setSize(new Dimension(151, 362));
        jDialog.setContentPane(getJContentPane());
        jDialog.setUndecorated(true);
        // A non-focusable window lets the text field keep keyboard focus while the list is shown,
        // so arrow and Enter keys keep reaching releaseType.
        jDialog.setFocusableWindowState(false);
        jDialog.setFocusable(false);
        jDialog.addComponentListener(new ComponentAdapter()
        {
            public void componentShown(ComponentEvent e)
            {
                super.componentShown(e);

                requestFocus();
            }

            public void componentHidden(ComponentEvent e)
            {
                super.componentHidden(e);

                // Hiding, whether from Enter, Escape, a double-click or focus loss, runs the
                // delegate and then validates the text.
                if(goToDo!=null)
                {
                    goToDo.goTo();
                }

                judge();
            }
        });

        // Re-anchoring happens only while the dialog is showing, since setLocation needs the field
        // on screen.
        if(owner!=null)
        {
            owner.addComponentListener(new ComponentAdapter()
            {
                public void componentMoved(ComponentEvent e)
                {
                    super.componentMoved(e);

                    if(getJDialog().isShowing())
                    {
                        setLocation();
                    }
                }

                public void componentResized(ComponentEvent e)
                {
                    super.componentResized(e);

                    if(getJDialog().isShowing())
                    {
                        setLocation();
                    }
                }
            });
        }

        initialize();
    }


    /**
     * Same setup as the Dialog variant, except that setFocusable(false) is not called on the
     * dialog itself.
     */
    private void initialize(Frame owner)
    {
        jDialog = new JDialog(owner);
        jDialog.setSize(new Dimension(151, 362));
        jDialog.setContentPane(getJContentPane());
        jDialog.setUndecorated(true);
        jDialog.setFocusableWindowState(false);
        jDialog.addComponentListener(new ComponentAdapter()
        {
            public void componentShown(ComponentEvent e)
            {
                super.componentShown(e);

                requestFocus();
            }

            public void componentHidden(ComponentEvent e)
            {
                super.componentHidden(e);

                if(goToDo!=null)
                {
                    goToDo.goTo();
                }

                judge();
            }
        });

        if(owner!=null)
        {
            owner.addComponentListener(new ComponentAdapter()
            {
                public void componentMoved(ComponentEvent e)
                {
                    super.componentMoved(e);

                    if(getJDialog().isShowing())
                    {
                        setLocation();
                    }
                }

                public void componentResized(ComponentEvent e)
                {
                    super.componentResized(e);

                    if(getJDialog().isShowing())
                    {
                        setLocation();
                    }
                }
            });
        }

        initialize();
    }


    ////////////////  Initializations  //////////////////////////////////////////////
    private void initialize()
    {
        // Keys are handled on release, so the text already reflects the typed key when releaseType
        // reads it.
        addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                super.keyReleased(e);

                releaseType(e);
            }
        });

        addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                super.mouseClicked(e);

                // A single click selects all text; clickTextField only opens the list on a left
                // double-click.
                selectAll();
                clickTextField(e);
            }
        });

        addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                super.focusLost(e);

                // Focus moving into the list keeps the dialog open so a row can be clicked; any
                // other target, including a null opposite component, hides it.
                if((e.getOppositeComponent()==null ||
                !e.getOppositeComponent().equals(getJList())) &&
                getJDialog()!=null)
                {
                    getJDialog().setVisible(false);
                }
            }
        });
    }

    ////////////////  Getters  //////////////////////////////////////////////
    private JPanel getJContentPane()
    {
        if(jContentPane==null)
        {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
            jContentPane.setBorder(BorderFactory.createLineBorder(new Color(68, 153, 221), 1));
        }

        return jContentPane;
    }

    private JScrollPane getJScrollPane()
    {
        if(jScrollPane==null)
        {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getJList());
            jScrollPane.setBorder(BorderFactory.createLineBorder(Color.white, 0));
            // Unfocusable scroll bars keep clicks on them from taking focus from the field and
            // triggering the focusLost hide.
            jScrollPane.getVerticalScrollBar().setFocusable(false);
            jScrollPane.getHorizontalScrollBar().setFocusable(false);
        }

        return jScrollPane;
    }

    final JList getJList()
    {
        if(jList==null)
        {
            jList = new JList<>();
            jList.setFont(new Font("Dialog", Font.PLAIN, 12));
            jList.setCellRenderer(new ListRowRender());
            jList.setModel(getListModel());
            jList.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    super.mouseClicked(e);

                    clickList(e);
                }
            });
            // Clicks on the list do not request focus, so focus stays in the text field.
            jList.setRequestFocusEnabled(false);
        }

        return jList;
    }

    final JDialog getJDialog()
    {
        return jDialog;
    }

    public DefaultListModel getListModel()
    {
        if(listModel==null)
        {
            listModel = new DefaultListModel<>();
        }

        return listModel;
    }
    
    private LinkedHashMap getValue()
    {
        if(value==null)
        {
            value = new LinkedHashMap<>();
        }
        
        return value;
    }

//////////////////////  Setters  //////////////////////////////////////////////
    public void setData(String[] data)
    {
        // Both collections are cleared first, so null or empty input leaves an empty picker rather
        // than the previous choices.
        getValue().clear();
        getListModel().clear();

        if(data!=null&&data.length!=0)
        {
            for(int i=0; i<data.length; i++)
            {
                // Keys are 1-based strings: data {"A","B"} gives "1"->"A" and "2"->"B"; duplicate
                // values are kept under separate keys.
                getValue().put(String.valueOf(i+1), data[i]);
            }
        }
        else
        {
            return;
        }

        Iterator keys = getValue().keySet().iterator();
        while(keys.hasNext())
        {
            String key = keys.next().toString();
            // Row text is key, separator and value, e.g. "2  －－  B"; selection maps back by row
            // index, never by parsing this text.
            String val = new StringBuffer(String.valueOf(key)).append("  －－  ").append(getValue().get(key)).toString();

            getListModel().addElement(val);
        }
    }

////////////////////////  Moethod  //////////////////////////////////////////////
    final void releaseType(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_CONTROL)
        {
            // Positioned before showing so the dialog opens under the field, with the first row
            // preselected.
            setLocation();

            getJDialog().setVisible(true);
            getJList().setSelectedIndex(0);
            getJList().ensureIndexIsVisible(0);
            requestFocus();
        }

        if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
        {
            getJDialog().setVisible(false);
        }

        if(e.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if(CommonTools.trim(getText()).equals(""))
            {
                if(getJList().isShowing())
                {
                    // Row index 2 maps to key "3".
                    String key = String.valueOf(getJList().getSelectedIndex()+1);
                    String value = CommonTools.trim(getValue().get(key));

                    setText(value);
                }
            }
            else
            {
                // A typed number selects the entry with that index
                try
                {
                    // Text "3" sets the text to the value under key "3" and selects row 2.
                    int key = Integer.parseInt(CommonTools.trim(getText()));
                    String value = CommonTools.trim(getValue().get(String.valueOf(key)));

                    setText(value);
                    getJList().setSelectedIndex(key-1);
                }
                catch(NumberFormatException ex)
                {
                    // Non-numeric text that matches a choice is kept; otherwise judge has just
                    // cleared it and the selected row's value is filled in.
                    if(!judge())
                    {
                        String key = String.valueOf(getJList().getSelectedIndex()+1);
                        String value = CommonTools.trim(getValue().get(key));

                        setText(value);
                    }
                }
            }

            // If the dialog was showing, hiding it triggers componentHidden, which runs goToDo and
            // judge again on the committed text.
            getJDialog().setVisible(false);
            requestFocus();
        }

        if(e.getKeyCode()==KeyEvent.VK_UP)
        {
            int selectIndex = getJList().getSelectedIndex();

            // Up wraps: from the first row, or with nothing selected (-1), it jumps to the last
            // row, size-1.
            if(selectIndex<=0)
            {
                getJList().setSelectedIndex(getListModel().size()-1);
            }
            else
            {
                getJList().setSelectedIndex(selectIndex-1);
            }

            getJList().ensureIndexIsVisible(getJList().getSelectedIndex());
            requestFocus();
        }

        if(e.getKeyCode()==KeyEvent.VK_DOWN)
        {
            int selectIndex = getJList().getSelectedIndex();

            // Down wraps from the last row to row 0; with nothing selected, -1+1 selects row 0.
            if(selectIndex==getListModel().size()-1)
            {
                getJList().setSelectedIndex(0);
            }
            else
            {
                getJList().setSelectedIndex(selectIndex+1);
            }

            getJList().ensureIndexIsVisible(getJList().getSelectedIndex());
            requestFocus();
        }
    }

    final void clickList(MouseEvent e)
    {
        int index = getJList().getSelectedIndex();

        // Only a left-button double-click on a valid row commits; getModifiers must equal
        // BUTTON1_MASK exactly, so a double-click with Shift or Ctrl held does not.
        if(index!=-1&&index<getListModel().size()&&e.getClickCount()==2 && e.getModifiers()==e.BUTTON1_MASK)
        {
            String key = String.valueOf(getJList().getSelectedIndex()+1);
            String value = getValue().get(key).toString();

            setText(value);

            getJDialog().setVisible(false);
        }
        else
        {
            // Any other click returns focus to the field so key handling continues there.
            requestFocus();
        }
    }


    final void clickTextField(MouseEvent e)
    {
        if(e.getClickCount()==2&&e.getModifiers()==e.BUTTON1_MASK)
        {
            setLocation();

            getJDialog().setVisible(true);
            getJList().setSelectedIndex(0);
            getJList().ensureIndexIsVisible(0);
        }
    }

    // Clears the text unless it matches one of the listed values
    final boolean judge()
    {
        // Text is trimmed, but stored values are compared as they are, with exact equality.
        String info = CommonTools.trim(getText());
        Iterator keys = getValue().keySet().iterator();
        boolean isCouple = false;
        while(keys.hasNext())
        {
            String value = getValue().get(keys.next().toString()).toString();

            if(info.equals(value))
            {
                isCouple = true;
                break;
            }
        }

        // With no match the field is emptied; the false result lets the Enter handler substitute
        // the selected row.
        if(!isCouple)
        {
            setText("");
            setText("");
        }

        return isCouple;
    }


    final void setLocation()
    {
        // getLocationOnScreen throws if the field is not showing, so this runs only while the
        // field is on screen; y is the field's bottom edge, the dialog's default top.
        int x = getLocationOnScreen().x;
        int y = getLocationOnScreen().y+getHeight();
        int posX = x;
        int posY = y;

        Toolkit toolKit = Toolkit.getDefaultToolkit();
        int screenW = toolKit.getScreenSize().width;
        int screenH = toolKit.getScreenSize().height;

        // Shift left so the right edge sits 10 px inside the screen: width 1920, dialog 151, x
        // 1800 gives 1951 >= 1910, so posX = 1800-41 = 1759.
        if(x+getJDialog().getWidth()>=screenW-10)
        {
            posX = x-(x+getJDialog().getWidth()-screenW+10);
        }

        // Flip above the field near the bottom: screen 1080, field top 900, height 20 gives y 920,
        // 920+362 >= 1070, so posY = 920-20-362 = 538 and the dialog ends at the field's top.
        if(y+getJDialog().getHeight()>=screenH-10)
        {
            posY = y-getHeight()-getJDialog().getHeight();
        }

        getJDialog().setLocation(posX, posY);
    }


    public static void main(String[] argv)
    {
        JFrame main = new JFrame();
        main.setSize(100, 68);
        main.getContentPane().setLayout(new BorderLayout());

        // Demo data: one comma-separated string split into the picker's choices.
        String value = "供客,利回,空送,路用,专用,试运,行包,邮包,空回,包租运行,扩大运行,欠车运行,充组运行,充隔离运行,充宿营运行,充邮政车运行,存站,充组";

        InfoInputTextField info = new InfoInputTextField(main, value.split(","));

        main.getContentPane().add(info, BorderLayout.CENTER);

        main.setDefaultCloseOperation(main.EXIT_ON_CLOSE);
        main.show();
    }
}
