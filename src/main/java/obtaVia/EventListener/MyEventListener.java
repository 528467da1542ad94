package obtaVia.EventListener;

import java.util.EventListener;

/**
 * This interface defines an event listener. The interface
 * stipulates that all event listeners must be able to
 * receive events.  Event listener objects must register
 * themselves with an event source.
 */
//本接口必须继承EventListener标准库，这个只是标记性接口
public interface MyEventListener extends EventListener
{
    public void myEventOccurred(MyEvent e);
}
