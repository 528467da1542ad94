/*
 * Wraps one accepted socket and its object streams as a named server-side connection tied to a
 * status light. A ReadDataObj thread, launched by start, reads objects and hands each back through
 * readData to the owning handler. Every send first writes an "OK" probe. If the probe fails, or
 * the reader hits an error, the connection closes, greys its light unless isLight is false, and
 * reports itself through socketException.
 */
package obtaVia.Socket2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * 连接类
 */
public class Connection implements ReadDataImpl {
    public String connectionName = null; // 连接名称

    public String operatorName = null; // 操作员编号

    public int connectionType = 0; // 连接类型

    public String destNums = null; // 指定调度台号码

    public SignalLightImpl signalLightImpl = null;

    public ReadDataObj readObject = null;

    private ReadDataImpl readDataImpl = null;

    private int counter = 0;

    private Socket socket = null;

    private boolean isLight = true;

    public Connection(String name, SignalLightImpl signalLightImpl, ReadDataImpl readDataImpl,
            Socket clientSocke, ObjectOutputStream oos, ObjectInputStream ois) {
        this.connectionName = name;
        this.signalLightImpl = signalLightImpl;
        // The reader gets this object as its handler, so its incoming data and its errors come
        // back through readData and socketException here.
        this.readObject = new ReadDataObj(this, oos, ois);
        this.readDataImpl = readDataImpl;
        this.socket = clientSocke;
        this.setLightStatus(SignalLight.STATE_CONNECTION);
    }

    public void setLightStatus(int state) {
        if (this.signalLightImpl != null) {
            this.signalLightImpl.setlightStatus(state);
            this.signalLightImpl.repaint();
        }
    }

    public void closeConnection() {
        if (this.isLight) {
            this.setLightStatus(SignalLight.STATE_DEFAULT);
        }

        try {
            this.readObject.closeObjectStream();
        } catch (Exception ex) {
            System.out.println("关闭连接异常");
        }

        try {
            this.socket.close();
        } catch (IOException ex) {
            System.out.println("关闭连接异常");
        }
    }

    public void readData(Object obj) {
        this.readDataImpl.readData(obj);
    }

    /**
     * The probe string "OK" reaches the peer as an ordinary object, so the peer's reader receives
     * it as data.
     */
    public boolean isOnLine() {
        if (this.readObject.connectionTest()) {
            return true;
        } else {
            this.socketException(null);
            return false;
        }
    }

    public boolean sendMessage(Object obj) {
        if (this.isOnLine()) {
            this.readObject.sendMessage(obj);
            return true;
        }
        return false;
    }

    /**
     * The source argument is ignored. The handler always receives this connection, which lets the
     * server remove it from its list.
     */
    public void socketException(Object source) {
        this.closeConnection();
        this.readDataImpl.socketException(this);
    }

    public void start() {
        this.readObject.start();
    }

    public boolean isLight() {
        return this.isLight;
    }

    public void setLight(boolean isLight) {
        this.isLight = isLight;
    }
}
