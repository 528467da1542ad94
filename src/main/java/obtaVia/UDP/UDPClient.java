package obtaVia.UDP;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class UDPClient {
  public void go()
    throws IOException, UnknownHostException
  {
    DatagramSocket datagramSocket = null;
    DatagramPacket inDataPacket = null;
    DatagramPacket outDataPacket = null;
    InetAddress serverAddress = null;

    byte msg[] = new byte [10];
    String receiverMsg = null;

    // Allocate a UDP socket
    datagramSocket = new DatagramSocket();

    // Get the address of the local host
    serverAddress = InetAddress.getLocalHost();

    // Encode a String into a sequence of bytes
    msg = "我是张三".getBytes("gb2312");

    //
    // Send it to the server at port 8000. Create a DatagramPacket
    // (1st argument) of length msg.length (2nd argument). Set it's
    // destination: the server's address on port 8000 (3rd, 4th arguments)
    //
    outDataPacket = new DatagramPacket(msg, msg.length, serverAddress,8000);

    //Send it
    datagramSocket.send(outDataPacket);

    //
    // The next instruction blocks on the receiption of a message. The receive call
    // fills the DatagramPacket with data from the next received message, and
    // then returns, returning the DatagramPacket
    //
    inDataPacket = new DatagramPacket(new byte[1024], 1024);

    datagramSocket.receive(inDataPacket);

    // Decode a sequence of byte into a String 
    receiverMsg = new String(inDataPacket.getData(),0,inDataPacket.getLength());

    // Display the message
    System.out.println(receiverMsg);

    datagramSocket.close();
  }

  public static void main (String argv[])
  {
    UDPClient udpClient = new UDPClient();

    try {
      udpClient.go();
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(0);
    }
  }
}
