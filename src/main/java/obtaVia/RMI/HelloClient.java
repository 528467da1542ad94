/*
 * Looks up the object bound as HelloServer in the RMI registry on a host, then prints its greeting
 * followed by the remote time.
 */
package obtaVia.RMI;

import java.rmi.Naming;

/**
 * The Client for the Hello server
 */
public class HelloClient {
  public static void main(String[] argv) {
    // Default host if none provided
    String hostName = "localhost";
    // If a first argument is given, it replaces localhost as the registry host.
    if (argv.length > 0) {
      hostName = argv[0];
    }

    try {
      HelloImpl hello = (HelloImpl)
          Naming.lookup("rmi://" + hostName + "/HelloServer");

      System.out.println(hello.printHello()
                         + "It's now "
                         + hello.getTime().toString()
                         + " at the remote ojbect.");
    }
    catch (Exception e) {
      // Both lookup failures and remote call errors end up here.
      e.printStackTrace();
    }
  }
}
