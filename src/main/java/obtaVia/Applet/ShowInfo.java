/*
 * Scrolls the text lines from parameters info_1 to info_n upward through the applet. A thread
 * started by start lowers y every 100 ms and repaints; paint draws each line relative to y into an
 * off-screen image, then copies it to the screen at once. Mouse handlers share y and pause with
 * that thread.
 */
package obtaVia.Applet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ShowInfo extends Applet implements Runnable,MouseListener {
  private static final long serialVersionUID = 1L;
  /**
   * run loops only while this holds its own thread; stop ends it by setting null.
   */
  Thread thread;
   private int y;
    // 双缓冲用到的参数
   private Image offImg;
   private Graphics offG;
   boolean pause=false;
   private int info_num;
  public void init(){
    setBackground(Color.white);
    addMouseListener(this);
    // 初始化双缓冲
    offImg = createImage(getSize().width, getSize().height);
    offG = offImg.getGraphics();
    y = getSize().height + 14;
     try{
      info_num=Integer.parseInt(getParameter("info_num"));
    }catch(Exception e){
       showStatus("参数错误!");
      System.exit(-1);
    }
  }
  public void paint(Graphics g){
    offG.clearRect(0, 0, getSize().width, getSize().height);
    for(int i=1;i<=info_num;i++){
            offG.drawString(getParameter("info_" + String.valueOf(i)), 100 , y + i * 14);
       }
    if (offG != null)
            g.drawImage(offImg, 0, 0, this);
  }
  public void update(Graphics g){
     paint(g);
  }
  public void run(){
     Thread current=Thread.currentThread();
     while(thread==current){
      try{Thread.sleep(100);}catch(InterruptedException e){}
       repaint();
      if(pause==false)y--;
      // With 3 lines the last baseline is y+42, so y wraps at -43, once every line has left the
      // top.
      if(y < 0 - info_num *14)
            y = getSize().height + 14;
    }
  }
  public void start(){
     thread=new Thread(this);
    thread.start();
  }
   public void stop(){
    thread=null;
      removeMouseListener(this);
  }
   public void mouseEntered(MouseEvent e){pause=true;}
    public void mouseExited(MouseEvent e){pause=false;}
   public void mouseReleased(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    /**
     * Clicking puts y at 0, so the first line sits at the top.
     */
    public void mouseClicked(MouseEvent e){y=0;}
    public String getAppletInfo(){
       return "滚动显示信息.";
    }
    public String[][] getParameterInfo(){
      String pinfo[][]={
       {"info_num","int","信息数量"},
        {"info_X","String","信息,X代表1--info_num"}
    };
    return pinfo;
   }
 }
