/*
 * Remote interface whose two methods return a greeting string and a Date, and which HelloClient
 * obtains through the RMI registry.
 */
package obtaVia.RMI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * 这是本示例教程中将实现的接口.这个接口
 * 必须继承于java.rmi.Remote
 * 这里定义的所有方法都必须抛出Remote-Exception异常。
 */
public interface HelloImpl extends Remote {

  public abstract String printHello() throws RemoteException;

  public abstract Date getTime() throws RemoteException;
}
