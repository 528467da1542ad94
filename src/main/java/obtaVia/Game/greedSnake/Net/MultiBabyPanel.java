/*
 * Runs one or two snake boards inside a single Swing panel: the constructor builds a User per
 * player, attaches a key listener for each, and starts a thread that forever advances every User
 * by one step, sleeps about 5 ms and requests a repaint. Key presses reach the Users through
 * doMessage on the event thread while the loop thread calls goOne, so both threads touch the same
 * User state. paintComponent reads each User's panel offset, body points, colours, head position,
 * score and flags to draw its board. Whether user2 exists depends on userNum, and every use of
 * user2 checks userNum==2 first.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Random;

import javax.swing.JPanel;

/*
* 这是程序的核心操作部分，
* 包含画布、按键监听和游戏循环
*/
class MultiBabyPanel extends JPanel implements Runnable {
    /**
     * user2 stays null unless userNum is 2.
     */
    User user1,user2;
    public Thread thread; 
    public int userNum; 
    public Random random;
    public int color_choose = 0;
    public MultiBabyPanel(int userNum) {
        // Fixed seed, so every run draws the same number sequence from this Random.
        random=new Random(100);
        this.userNum=userNum;
        
        user1 = new User(38, 40, 37, 39, 32, 82,280,280,0,0);
        myKeyListenerUser1 keyListener_user1 = new myKeyListenerUser1();
        this.addKeyListener(keyListener_user1);
        // Both listeners are registered on this same panel, so every key press is delivered to
        // both users' doMessage.
        if(userNum==2){
          System.out.println("User2 inited....");
          user2 = new User(87,83,65,68,49,50,640,280,360,0);
          myKeyListenerUser2 keyListener_user2 = new myKeyListenerUser2();
          this.addKeyListener(keyListener_user2);
        }
        // The loop thread starts inside the constructor, so updates and repaints begin before the
        // panel is shown.
        thread = new Thread(this);
        thread.start();
    }
    /**
     * Returning true lets the panel take keyboard focus; without focus the key listeners would
     * receive nothing.
     */
    public boolean isFocusTraversable() {
        return true;
    }

    public void run() {
        while (true) {
            user1.goOne();
            if(userNum==2)user2.goOne();
            try {
                // The loop has no exit; an interrupt is ignored and the loop carries on.
                thread.sleep(5);
            } catch (InterruptedException e4) {	}
              repaint();
        }
    }


    private class myKeyListenerUser1 implements KeyListener {
        public void myKeyListenr() {
        }

        public void keyPressed(KeyEvent ke) {
            user1.doMessage(ke.getKeyCode());
        }

        public void keyReleased(KeyEvent ke) {
        }

        public void keyTyped(KeyEvent ke) {
        }
    }
    private class myKeyListenerUser2 implements KeyListener {
        public void myKeyListenr() {
        }

        public void keyPressed(KeyEvent ke) {
            user2.doMessage(ke.getKeyCode());
        }

        public void keyReleased(KeyEvent ke) {
        }

        public void keyTyped(KeyEvent ke) {
        }
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
    /*The case that userNum is 2,two users are both into the game */        
    if(userNum==2){
        // The user2 board is drawn first: a sunken 300x300 frame, a raised 280x280 white field
        // inset 10 pixels further, and two label boxes below it.
        g.setColor(Color.black);    
        g.fill3DRect(user2.panelx+10, user2.panely+10, 300, 300, false);
        g.setColor(Color.white);
        g.fill3DRect(user2.panelx+20,user2.panely+20,280,280,true);
        g.setColor(Color.BLACK);
        g.drawRect(user2.panelx+10,user2.panely+320,70,19);
        g.fillRect(user2.panelx+12,user2.panely+322,67,16);
        g.setColor(Color.WHITE);
        // Score is babyCount minus 6, so a body count of 9 shows Score : 3.
        g.drawString("Score : "+String.valueOf(user2.babyCount-6),user2.panelx+17,user2.panely+334);
    	
        g.setColor(Color.BLACK);
        g.drawRect(user2.panelx+241,user2.panely+320,70,19);
        g.fillRect(user2.panelx+243,user2.panely+322,67,16);
        g.setColor(Color.WHITE);
        // Level is 10 minus sleepTime; a sleepTime of 7 shows Level : 3.
        g.drawString("Level : "+String.valueOf(10-user2.sleepTime),user2.panelx+252,user2.panely+334);
    }
    
        g.setColor(Color.black);    
        g.fill3DRect(user1.panelx+10, user1.panely+10, 300, 300, false);
        g.setColor(Color.white);
        g.fill3DRect(user1.panelx+20,user1.panely+20,280,280,true);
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
        
    // Bodies are drawn only after both boards, so no board fill covers a snake.
    if(userNum==2){
        for(int i=0;i<user2.Baby.size();i++){
         // Baby and BabyColor are parallel lists read by the same index, so BabyColor must hold at
         // least as many entries as Baby; the casts show the lists hand back plain objects.
         int x=(int)(((Point)user2.Baby.get(i)).getX());
         int y=(int)(((Point)user2.Baby.get(i)).getY());
         g.setColor((Color)user2.BabyColor.get(i));
         // Each point is filled 18 pixels square and inset by 1, so neighbouring squares 20 pixels
         // apart keep a 2-pixel gap.
         g.fill3DRect(x+1,y+1,18,18,true);
        }
        g.setColor(Color.MAGENTA);
        // The head is drawn last in magenta so it sits on top of any body square at the same spot.
        g.fill3DRect(user2.posx+1,user2.posy+1,18,18,true);
        g.setColor(Color.red);
        // PAUSE shows only while the game is still live but not running; once gameFlag is false,
        // Game Over is drawn instead. User2's messages are red, user1's black.
        if(!user2.runFlag&user2.gameFlag)
       	g.drawString("PAUSE...",user2.panelx+130,user2.panely+130);
        if(!user2.gameFlag)
       	g.drawString("Game Over!",user2.panelx+130,user2.panely+130);        
    }
        
        for(int i=0;i<user1.Baby.size();i++){
         int x=(int)(((Point)user1.Baby.get(i)).getX());
         int y=(int)(((Point)user1.Baby.get(i)).getY());
         g.setColor((Color)user1.BabyColor.get(i));
         g.fill3DRect(x+1,y+1,18,18,true);
        }
        g.setColor(Color.MAGENTA);
        g.fill3DRect(user1.posx+1,user1.posy+1,18,18,true);
        g.setColor(Color.black);
        if(!user1.runFlag&user1.gameFlag)
       	g.drawString("PAUSE...",user1.panelx+130,user1.panely+130);
        if(!user1.gameFlag)
       	g.drawString("Game Over!",user1.panelx+130,user1.panely+130);
        
    }
    

}
