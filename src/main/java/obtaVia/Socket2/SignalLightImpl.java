/*
 * Contract for status lights: shape and state codes, the name lookup used in the server handshake,
 * and repaint, which a JComponent already provides.
 */
package obtaVia.Socket2;

public interface SignalLightImpl {
    public static final int SHARP_DEFAULT = 0;

    public static final int SHARP_CIRCLE = 1;

    public static final int STATE_DEFAULT = 0;

    public static final int STATE_COMMUNICATION = 1;

    public static final int STATE_CONNECTION = 2;

    public void setlightStatus(int state);

    public int getlightStatus();

    public String getsignalName();

    public void repaint();
}
