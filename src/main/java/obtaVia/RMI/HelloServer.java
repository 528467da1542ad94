package obtaVia.RMI;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;

/**
 * 这个类实际上是服务器对象--它实现了HelloImpl接因。
 * 注意它是从UnicastRemoteObject继承而来的，因些，这个
 * “远程对象”支持远程加依赖和通信。
 * */
public class HelloServer extends UnicastRemoteObject implements HelloImpl {
  /**
   * 类对象的版本识别码。
   */
  private static final long serialVersionUID = 1L;

  public HelloServer() throws RemoteException
  {
    super();
  }

  public String printHello()
      throws RemoteException {
    return "Hello";
  }

  public Date getTime()
      throws RemoteException {
    return new Date(System.currentTimeMillis());
  }

  // 在服务器中，为客户创建容器的main(argv)方法，
  // 并为以后的对象调用提供一个名为 "HelloServer"
  // 的服务
  public static void main(String[] argv) {
    try {
      HelloServer mycomp = new HelloServer();

      // 这里介绍一下java.rmi.Naming静态类的使用
      /*
       * 先简单归纳一下:它的最常用的四个方法及用法：
       *
       * public static Remote lookup(String name)
       * throws NotBoundException,
       *        java.net.MalformedUrlException,
       *        RemoteException
       * 这个方法从远程注册的对服务器端对象的引用
       *
       * public static void bind(String name, Remote obj)
       * throws AlreadyBoundException,
       *        java.net.MalformedUrlException,
       *        RemoteException
       * 上面的方法将本地对象注册到运行于指定主机的注册表中去。
       *
       * public static void unbind(String name)
       * throws NotBoundException,
       *        java.net.MalformedUrlException,
       *        RemotException
       * 这个方法起的作用把一个已注记入注入表中的对象断开。
       *
       * public static void rebind(String name, Remote obj)
       * throws java.net.MalformedUrlException,
       *        RemoteException
       * 由于bind方法不允许与一个已在注册表中的名
       * 字重复。所以，先使用这个重新注册的方法。
       *
       * 上面的四个方法中形参name = java.lang.String
       */

      // 注册表注册/同一臺主机上运行的 HelloServer 名字
      // 这个方法也可以加上端口参数，但此端口号要与
      // 注册表输入的端口号一致。
      Naming.rebind("HelloServer", mycomp);

      System.out.println("HelloServer : bound in registry");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
