/*
 * Static shortcuts over JOptionPane for modal warning, confirmation, information and error
 * dialogs, each blocking until the user closes it.
 */
package obtaVia.Swing;

import java.awt.Component;

import javax.swing.JOptionPane;

public class JOptionDialog
{
    /**
     * Returns the index of the clicked entry in buttonName, or JOptionPane.CLOSED_OPTION if the
     * dialog is closed; defaultButtonIndex must lie inside buttonName.
     */
    public static int WarningDialog(Component owner,Object[] buttonName,String msg,String title,int defaultButtonIndex)
    {
        return JOptionPane.showOptionDialog(owner,msg,title, JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,buttonName,buttonName[defaultButtonIndex]);
    }
    
    public static int WarningDialog(Component owner,String msg,String title)
    {
        // Returns OK_OPTION, CANCEL_OPTION or CLOSED_OPTION, and shows JOptionPane's question
        // icon.
        return JOptionPane.showConfirmDialog(owner, msg, title, JOptionPane.OK_CANCEL_OPTION);
    }
    
    public static void TipDialog(Component owner,String msg,String title)
    {
        JOptionPane.showMessageDialog(owner, msg, title, JOptionPane.INFORMATION_MESSAGE);
    }
    
     public static void ErrorDialog(Component owner,String msg,String title)
    {
        JOptionPane.showMessageDialog(owner, msg, title, JOptionPane.ERROR_MESSAGE);
    }

}
