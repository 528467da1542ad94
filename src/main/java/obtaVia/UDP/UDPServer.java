package obtaVia.UDP;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class UDPServer {
  /**
   * Returns the system time as a byte array
   */
  public byte[] getTime() {
    Date d = new Date();
    return d.toString().getBytes();
  }

  public void go()
    throws IOException
  {
    DatagramSocket datagramSocket = null;
    DatagramPacket inDataPacket = null;
    DatagramPacket outDataPacket = null;

    InetAddress clientAddress = null;
    int clientPort = -1;

    // Datagrams longer than 10 bytes are cut to 10 and the rest is discarded; the same buffer is
    // reused for every packet.
    byte msg[] = new byte[10];
    byte time[] = null;

    //
    // Allocate a UDP socket and bind it to port 8000. Use 8000 for example.
    //
    datagramSocket = new DatagramSocket(8000);

    // Display a starting message
    System.out.println("UDP server active on port 8000 ...");

    // Loop forever
    while (true) {
      // 
      // Create a DatagramPacket (1st argument) of length msg.length (2nd 
      // argument). 
      //
      inDataPacket = new DatagramPacket(msg, msg.length);

     	//
     	//  Receive a packet (blocking).
      //
      datagramSocket.receive(inDataPacket);
			
			// Decode only getLength() bytes, because the buffer may still hold bytes from an
			// earlier, longer packet. A multi-byte gb2312 character cut at the 10-byte limit will
			// not decode cleanly.
			System.out.println(new String(msg, 0, inDataPacket.getLength(), "gb2312"));
      // 
      // Find out who sent it: determine the address and port of the sender
      //
      clientAddress = inDataPacket.getAddress();
      // Each reply goes back to the sender's own address and port, so the server keeps no
      // per-client state.
      clientPort = inDataPacket.getPort();

      //
      //  Get the time as a sequence of bytes
      //
      time = this.getTime();

      // Send it
      outDataPacket = new DatagramPacket(time, time.length, clientAddress, clientPort);
      // An IOException here ends the loop and reaches main.
      datagramSocket.send(outDataPacket);
    }
  }

  public static void main (String argv[])
  {
    UDPServer udpServer = new UDPServer();

    System.out.println(new String(udpServer.getTime()));

    try {
      udpServer.go();
    } catch (Exception e) {
      e.printStackTrace();
      // The process exits with status 0 even after a failure.
      System.exit(0);
    }
  }
}
