/*
 * Status sink, such as an indicator light, that SocketClient sets to ON_LINE or BREAK.
 */
package obtaVia.Socket;

/**
 *  Socket状态接口抽象,用于指示通信状态，比如一个状态指示灯。如果只是服务器也可定义同样的接口
 */

public interface SocketState {
    //联接线上状态
    public static final int ON_LINE = 1;
    public static final int BREAK = 0;

    public void setState(int state);

    public int getState();
}
