package obtaVia.EventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

class SecretLabel extends JLabel
{
    public SecretLabel(String msg)
    {
        super(msg);
        // It is important to include this mouse listener or the
        // ActionListener we add will never trigger as the
        // events it is listening for are never fired.
        //这个鼠标监听器确保actionPerformed被触发
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me)
            {
                // When the label is clicked, simply fire an ActionEvent.
                //拉动点击事件触发actionPerformed()事件
                fireActionPerformed(new ActionEvent(SecretLabel.this,
                ActionEvent.ACTION_PERFORMED, "SecretMessage"));
            }
        });
    }

    public void addActionListener(ActionListener l)
    {
        listenerList.add(ActionListener.class, l);
    }
    public void removeActionListener(ActionListener l)
    {
        listenerList.remove(ActionListener.class, l);
    }
    protected void fireActionPerformed(ActionEvent ae)
    {
        Object[] listeners = listenerList.getListeners(
        ActionListener.class);

        for(int i = 0; i < listeners.length; i++)
        {
            ((ActionListener)listeners[i]).actionPerformed(ae);
        }
    }
}
