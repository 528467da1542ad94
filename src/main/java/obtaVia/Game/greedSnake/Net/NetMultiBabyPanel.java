/*
 * Runs a two-player snake game over a TCP socket, with one peer as server and the other as client,
 * each keeping a copy of both snakes. The server steers user1 and the client steers user2, and
 * each key press is applied locally and also sent to the peer as a key-code line. In each frame a
 * peer advances its own snake, sends "Go", applies incoming key codes to the remote snake until
 * the peer's "Go" arrives, and then advances the remote snake one step. On the server, a separate
 * thread accepts the connection and sets isConected.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JPanel;

/**
* 网络对战面板：
* 服务器端操作user1，客户端操作user2。
* 每一帧双方互相发送"Go"或按键码，对方据此移动或处理按键，从而同步两条蛇。
*/
class NetMultiBabyPanel extends JPanel implements Runnable {
	
	/**
	 * Both peers build these snakes with identical arguments, so each side's copies start from the
	 * same state.
	 */
	public User user1, user2;
	public Thread thread;
  /**
   * True only from the server constructor; it decides which snake run() advances first and which
   * snake incoming lines go to.
   */
  boolean is_serverFlag=false;
	public BufferedReader in;
  public PrintWriter out;
  public String message_temp;
  public int message;
  public ServerSocket serversocket;
	public Socket socket,socket_on_server;
	public InetAddress a;
	public int PORT = 9999;
	public String IP;

	/**
	 * The server branch of run() does no network work until this is true; the client branch does
	 * not check it.
	 */
	public boolean isConected = false;

  /**
   * Client side: connects to the given host and port and listens for user2's keys; an IOException
   * while connecting is discarded.
   */
  public NetMultiBabyPanel(String ip,int port) {
    IP=ip;
    PORT=port;
    //play the client 
    user1 = new User(38, 40, 37, 39, 32, 82,280,280,0,0);
    user2 = new User(87,83,65,68,49,50,640,280,360,0);
    
    myKeyListenerUser1 keyListenerUser1 = new myKeyListenerUser1();
    myKeyListenerUser2 keyListenerUser2 = new myKeyListenerUser2();

    try{
      InetAddress address=InetAddress.getByName(IP);
  		socket=new Socket(address,PORT);
  		in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
  		out =
  			new PrintWriter(
  				new BufferedWriter(
  					new OutputStreamWriter(socket.getOutputStream())));
  		}
  		catch(IOException e){
  		}
    // Only user2's listener is registered, so the client's keyboard steers user2 alone.
    this.addKeyListener(keyListenerUser2);
    System.out.println("keyListenerUser2");
      
    
    System.out.println("addListener");
    thread = new Thread(this);
  }

    /**
     * Server side: opens the listening socket, starts the accept thread and listens for user1's
     * keys.
     */
    public NetMultiBabyPanel(int port){
      PORT = port;
      is_serverFlag=true;
      // play the server
      user1 = new User(38, 40, 37, 39, 32, 82,280,280,0,0);
      user2 = new User(87,83,65,68,49,50,640,280,360,0);
      myKeyListenerUser1 keyListenerUser1 = new myKeyListenerUser1();
      myKeyListenerUser2 keyListenerUser2 = new myKeyListenerUser2();
  
      try{
        serversocket = new ServerSocket(PORT);
    	}catch(IOException e){}
      System.out.println("Server inited!");
    	(new MyThread(this)).start();
    	this.addKeyListener(keyListenerUser1);
    	System.out.println("keyListenerUser1");
      
  
      thread = new Thread(this);
    }
      //等待客户端连接，连接后建立输入输出流
      static class MyThread extends Thread {
  		final NetMultiBabyPanel panel;
  
  		MyThread(NetMultiBabyPanel nsp) {
  			panel = nsp;
  		}
  		public void run() {
        
  			try{
  			// Blocks until a client connects; only one connection is accepted.
  			panel.socket_on_server = panel.serversocket.accept();
  			panel.in =
  				new BufferedReader(
  					new InputStreamReader(panel.socket_on_server.getInputStream()));
        System.out.println("In inited");
  			panel.out =
  				new PrintWriter(
  					new BufferedWriter(
  						new OutputStreamWriter(panel.socket_on_server.getOutputStream())));
        // Set after both streams are assigned, because run() starts using in and out once it sees
        // this flag.
        panel.isConected = true;
  			System.out.println("Out inited");
  
  			}catch(IOException e){}
  		}
  	}

	public boolean isFocusTraversable() {
		return true;
	}
	/**
	 * Loops forever; each pass is one frame, followed by a repaint and a 5 ms sleep.
	 */
	public void run() {
        while (true) {
        	if(is_serverFlag){
        	if(isConected){
		        try{
		        // The server moves its own snake before sending "Go", and the client does it in
		        // the opposite order, but each side moves its own snake once per frame.
		        user1.goOne();
		        out.println("Go");
		        out.flush() ;
		        // Every line before the peer's "Go" is a key code the peer already applied to its
		        // own snake, so applying it here before the step keeps this copy in step.
		        message_temp = in.readLine();
            //收到"Go"则对方前进一步，否则是对方的按键码
            while(!message_temp.startsWith("Go")){
  		         
  			     // For example, the line "38" is passed to user2.doMessage as key code 38.
  			     message=Integer.parseInt(message_temp);
  		         user2.doMessage(message);
  		         message_temp = in.readLine();
  		    }
  		    // Each "Go" closes one peer frame, so user2 advances one step per "Go" received.
  		    user2.goOne();
  		         }catch(IOException e4){
  		}
         	}
		    }
		    else{
              try{
		  		out.println("Go");
		        out.flush();
		        user2.goOne();
		        message_temp = in.readLine();
            while(!message_temp.startsWith("Go")){
  			     message=Integer.parseInt(message_temp);
  		         user1.doMessage(message);
  		         message_temp = in.readLine();
  		    }
  		    user1.goOne();
          }catch(IOException e4){
  		}
        	
        }
        repaint();
        try {
            // The blocking readLine also makes each frame wait for the slower peer.
            thread.sleep(5);
        } catch (InterruptedException e4) {	}
          
    }
}
    private class myKeyListenerUser1 implements KeyListener {
        public void myKeyListenrUser1() {
        }

        /**
         * The peer reads this code before the "Go" that precedes its next user1 step, so both
         * copies turn before the same move.
         */
        public void keyPressed(KeyEvent e1) {
        	//本地处理按键并发送给对方
        	user1.doMessage(e1.getKeyCode());
        	out.println(e1.getKeyCode());
        	out.flush();
        }

        public void keyReleased(KeyEvent ke) {
        }

        public void keyTyped(KeyEvent ke) {
        }
    }
    private class myKeyListenerUser2 implements KeyListener {
        public void myKeyListenrUser2() {
        }

        public void keyPressed(KeyEvent e2) {
        	//本地处理按键并发送给对方
				user2.doMessage(e2.getKeyCode());
				out.println(e2.getKeyCode());
				out.flush();
		}
		public void keyReleased(KeyEvent ke) {
		}
		public void keyTyped(KeyEvent ke) {
		}
	}
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Color.black);    
		g.fill3DRect(user2.panelx+10, user2.panely+10, 300, 300, false);
		g.setColor(Color.white);
		g.fill3DRect(user2.panelx+20,user2.panely+20,280,280,true);
		g.setColor(Color.BLACK);
		g.drawRect(user2.panelx+10,user2.panely+320,70,19);
		g.fillRect(user2.panelx+12,user2.panely+322,67,16);
		g.setColor(Color.WHITE);
		// Score is babyCount minus 6; for example, a babyCount of 9 shows "Score : 3".
		g.drawString("Score : "+String.valueOf(user2.babyCount-6),user2.panelx+17,user2.panely+334);
	
		g.setColor(Color.BLACK);
		g.drawRect(user2.panelx+241,user2.panely+320,70,19);
		g.fillRect(user2.panelx+243,user2.panely+322,67,16);
		g.setColor(Color.WHITE);
		// Level is 10 minus sleepTime; for example, a sleepTime of 7 shows "Level : 3".
		g.drawString("Level : "+String.valueOf(10-user2.sleepTime),user2.panelx+252,user2.panely+334);

        g.setColor(Color.black);    
        g.fillRect(user1.panelx+10, user1.panely+10, 300, 300);
        g.setColor(Color.white);
        g.fillRect(user1.panelx+20,user1.panely+20,280,280);
        g.setColor(Color.BLACK);
        g.drawRect(user1.panelx+10,user1.panely+320,70,19);
        g.fillRect(user1.panelx+12,user1.panely+322,67,16);
        g.setColor(Color.WHITE);
        g.drawString("Score : "+String.valueOf(user1.babyCount-6),user1.panelx+17,user1.panely+334);
    	
        g.setColor(Color.BLACK);
        g.drawRect(user1.panelx+241,user1.panely+320,70,19);
        g.fillRect(user1.panelx+243,user1.panely+322,67,16);
        g.setColor(Color.WHITE);
        g.drawString("Level : "+String.valueOf(10-user1.sleepTime),user1.panelx+252,user1.panely+334);
	
        g.setColor(Color.blue);
        // Baby and BabyColor are read at the same index, so they must hold the same number of
        // entries.
        for(int i=0;i<user2.Baby.size();i++){
         int x=(int)(((Point)user2.Baby.get(i)).getX());
         int y=(int)(((Point)user2.Baby.get(i)).getY());
         g.setColor((Color)user2.BabyColor.get(i));
         g.fill3DRect(x+1,y+1,18,18,true);
        }
        g.setColor(Color.MAGENTA);
        // The head is drawn after the body, in magenta for user2 and green for user1.
        g.fill3DRect(user2.posx+1,user2.posy+1,18,18,true);
        g.setColor(Color.red);
        // The pause text shows only while gameFlag is true and runFlag is false; after gameFlag
        // turns false, "Game Over!" is drawn in the same place instead.
        if(!user2.runFlag&user2.gameFlag)
       	g.drawString("PAUSE...",user2.panelx+130,user2.panely+130);
        if(!user2.gameFlag)
       	g.drawString("Game Over!",user2.panelx+130,user2.panely+130);         
        for(int i=0;i<user1.Baby.size();i++){
        	 int x=(int)(((Point)user1.Baby.get(i)).getX());
        	 int y=(int)(((Point)user1.Baby.get(i)).getY());
        	 		g.setColor((Color)user1.BabyColor.get(i));
        	 		g.fill3DRect(x+1,y+1,18,18,true);
        }
	    
	    g.setColor(Color.green);
	    g.fill3DRect(user1.posx+1,user1.posy+1,18,18,true);
	    g.setColor(Color.black);
	    if(!user1.runFlag&user1.gameFlag)
	   	g.drawString("PAUSE...",user1.panelx+130,user1.panely+130);
	    if(!user1.gameFlag)
	   	g.drawString("Game Over!",user1.panelx+130,user1.panely+130);
	        
    }
}
