package obtaVia.EventListener;

import java.util.EventObject;

/**
 * This class represents the event object
 * 本类完成事件抽象，并添加相关的处理内容
 */
public class MyEvent extends EventObject
{

    /**
     * Constructor for MyEvent.
     * @param source
     */
    public MyEvent(Object source)
    {
        super(source);
    }

}
