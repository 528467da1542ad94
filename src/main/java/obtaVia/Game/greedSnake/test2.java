/*
 * Runs a snake game on a 30-by-30 grid of AWT buttons, where a visible gray button is a body cell
 * and a blue one is food. The run method builds the window, lays down the starting body and the
 * food, then loops calling turn with the current direction. turn moves the head one cell at a time
 * along a row or column and reads the flag field, which keyPressed rewrites when a key is pressed.
 * The array c is a queue of body buttons: x is where the next head is written and y is the tail,
 * so the body length is x minus y.
 */
package obtaVia.Game.greedSnake;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Extending Thread lets the movement loop and its sleeps run apart from the AWT event thread,
 * which delivers key presses to keyPressed.
 */
class test2 extends Thread implements KeyListener
{
    Frame f = new Frame();
    Panel p1 = new Panel();
    Panel p2 = new Panel();
    Label l0 = new Label("难度:");
    Label l1 = new Label("1");
    Label l2 = new Label("分数:");
    Label l3 = new Label("0");
    /**
     * Current direction, one of "up", "down", "left" or "right"; keyPressed writes it and turn
     * checks it before each step.
     */
    String flag = "right";
    /**
     * Indexed as b[row][column], each index from 0 to 29.
     */
    Button b[][] = new Button[30][30];
    /**
     * Entries are only appended at x and retired at y and are never reused, so x counts every head
     * move since the start.
     */
    Button c[] = new Button[90000];
    
    /**
     * t1 and t2 are the head's row and column, m and n are the cursors for vertical and horizontal
     * moves, and total is the food eaten, which is also the score.
     */
    int t1 = 15, t2 = 8, x = 0, y = 0, m, n, total;
           int speed = 300;
           
    
    
    public void run()
    {
	f.setTitle("贪食蛇");
	f.setBounds(300, 100, 400, 400);
	f.setLayout(new BorderLayout());
	p1.setLayout(new FlowLayout());
	p1.setBackground(Color.getHSBColor(50,50,50));
	p1.add(l0); p1.add(l1); p1.add(l2); p1.add(l3);
	f.add(p1, BorderLayout.NORTH);
	p2.setLayout(new GridLayout(30,30));
	f.add(p2, BorderLayout.CENTER);
	f.addWindowListener(new WindowAdapter()
	{ public void windowClosing(WindowEvent e){System.exit(0);} });
	f.addKeyListener(this);

	for(int i = 0;i <= 29;i++)
	{
	    for(int j = 0;j <= 29;j++)
	    {
		b[i][j] = new Button();
		p2.add(b[i][j]);
		b[i][j].setVisible(false);
		b[i][j].setFocusable(false); // 按键须交给 Frame 的 KeyListener
	    }
	}
	f.setVisible(true);
	//这里确定了蛇身所在点;
	for(int i= 0; i <= t2; i++)
	{ 
	    // The starting body fills row 15, columns 0 through 8, queued in c[0..8], so x ends at 9
	    // and y stays 0.
	    b[t1][i].setVisible(true);
	    b[t1][i].setBackground(Color.gray);c[x]=b[t1][i];x++;
	}
	food();
	// If turn returns with flag unchanged, the head has reached an edge, so the loop sleeps before
	// it retries; a changed flag skips the sleep so the new direction starts at once.
	while(true)
	{
	    String last = flag;
	    turn(flag);
	    if(last.equals(flag))
		try{Thread.sleep(speed);}catch(InterruptedException e){}
	}
    }
    
    /**
     * A perpendicular key stops the current run, but a reversing key does not, so the head keeps
     * going to the edge.
     */
    void turn(String s)
    {
	if(s.equals("right"))
	{
	    // When the head is already at column 29 the loop body never runs, so the call returns at
	    // once.
	    for(int i = t2+1; i <= 29; i++)
	    {		
		if(flag.equals("up")) {break;}
		if(flag.equals("down")) {break;}
		// The reference comparison matches because food() set this exact Color.blue object as the
		// background.
		if(b[t1][i].getBackground() == Color.blue)
		{ 
		    // The head is appended without advancing y, so the body grows by one.
		    b[t1][i].setBackground(Color.gray);
                    c[x]= b[t1][i]; x++;
                    t2 = i;
                    total++;
                    // Speed changes only at exact scores: 5 gives 200 ms, 10 gives 100, 15 gives
                    // 50 and 20 gives 25, which then holds.
                    if(total==5) { l1.setText("2"); speed = 200;}
                    if(total==10){ l1.setText("3"); speed = 100;}
                    if(total==15){ l1.setText("风速");  speed = 50;}
                    if(total==20){ l1.setText("疯了"); speed = 25;}
                    l3.setText(String.valueOf(total));
		    food();

		}
		else
		{ 
		    b[t1][i].setVisible(true);
		    b[t1][i].setBackground(Color.gray); 
                    t2 = i;
		    c[x]=b[t1][i];
                    x++;	
                    // The tail c[y] is repainted and hidden, then y advances, so the length stays
                    // the same; the first move right writes (15,9) into c[9] and hides c[0] at
                    // (15,0).
                    c[y].setBackground(Color.red);
                    c[y].setVisible(false);
              	    y++;
		} 
		// The sleep sets the pace of each step, and the flag is checked again at the top of the
		// next step.
		try{Thread.sleep(speed);}catch(InterruptedException e){}
	    } 
	}
	
	if(s.equals("up"))
	{
	    // Vertical moves keep column t2 and walk row m up to row 0; moving down walks it to row
	    // 29.
	    m=t1-1;
	    while(m >= 0)
	    {
		if(flag.equals("left")) {break;} 
		if(flag.equals("right")) {break;}
		if(b[m][t2].getBackground() == Color.blue)
		{ 
		     b[m][t2].setBackground(Color.gray);
                     t1 = m;
                     c[x]=b[m][t2];x++;total++;
                     if(total==5) { l1.setText("2"); speed = 200;}
                     if(total==10){ l1.setText("3"); speed = 100;}
                     if(total==15){ l1.setText("风速"); speed = 50;}
                     if(total==20){ l1.setText("疯了"); speed = 25;}
                     l3.setText(String.valueOf(total));
		     food();
		}
		else
		{   
		    b[m][t2].setVisible(true);
		    b[m][t2].setBackground(Color.gray); 
                    t1 = m;
                    c[x]=b[m][t2];x++;
		    c[y].setVisible(false);
                    c[y].setBackground(Color.red);
                    y++;

		}
		try{Thread.sleep(speed);}catch(InterruptedException e){}
		m--;
	    }
	}
	
	if(s.equals("down"))
	{
	    m=t1+1;
	    while(m <= 29)
	    {
		if(flag.equals("left")) {break;} 
		if(flag.equals("right")) {break;}
		if(b[m][t2].getBackground() == Color.blue)
		{   
		    b[m][t2].setBackground(Color.gray);
                    t1 = m;
                    c[x]=b[m][t2];x++;total++;
                    if(total==5) { l1.setText("2"); speed = 200;}
                    if(total==10){ l1.setText("3"); speed = 100;}
                    if(total==15){ l1.setText("风速"); speed = 50;}
                    if(total==20){ l1.setText("疯了"); speed = 25;}
                    l3.setText(String.valueOf(total));
                    food();

		   

		}
		else 
		{
		    b[m][t2].setVisible(true);
		    b[m][t2].setBackground(Color.gray); 
                    t1 = m;
                    c[x]=b[m][t2];x++;
	            c[y].setBackground(Color.red);
                    c[y].setVisible(false);
              	    y++;
		} 
		try{Thread.sleep(speed);}catch(InterruptedException e){}
		m++;
	    }
	}


	if(s.equals("left"))
	{
	    // Walks column n toward 0 while keeping row t1.
	    n=t2-1;
	    while(n >= 0)
	    {
		if(flag.equals("up")) {break;}
		if(flag.equals("down")) {break;}
		if(b[t1][n].getBackground() == Color.blue)
		{ 
		    b[t1][n].setBackground(Color.gray);
                    c[x]=b[t1][n];x++;
                    t2 = n;
                    total++;
                    if(total==5) { l1.setText("2"); speed = 200;}
                    if(total==10){ l1.setText("3"); speed = 100;}
                    if(total==15){ l1.setText("风速");  speed = 50;}
                    if(total==20){ l1.setText("疯了"); speed = 25;}
                    l3.setText(String.valueOf(total));
		    food();
		   
		}
		else
        	{ 
                    b[t1][n].setVisible(true);
		    b[t1][n].setBackground(Color.gray); 
		    t2 = n;
                    c[x]=b[t1][n];x++;
	            c[y].setBackground(Color.red);
                    c[y].setVisible(false);
                    y++;
		} 
		try{Thread.sleep(speed);}catch(InterruptedException e){}
		n--;
	    } 
	}
    }

    //////////////////////////////////////////////////////////////食物
    void food()
    {
	    // Math.random() times 29 truncates to 0 through 28, so row 29 and column 29 never get
	    // food, and the chosen cell is not checked against the body.
	    int i = (int)(Math.random() * 29);
	    int j = (int)(Math.random() * 29);
	    b[i][j].setVisible(true);
	    b[i][j].setBackground(Color.blue);	
    }

//////////////////////////////////////////////////////////////////////按键处理
    public void keyPressed(KeyEvent e)
    { 
    
	// Only the arrow keys change flag; any other key leaves it as it was.
	if(e.getKeyCode() == KeyEvent.VK_UP) { flag = "up";}
	if(e.getKeyCode() == KeyEvent.VK_DOWN) { flag = "down";}
	if(e.getKeyCode() == KeyEvent.VK_LEFT) { flag = "left";}
	if(e.getKeyCode() == KeyEvent.VK_RIGHT) { flag = "right";}
     }
     public void keyTyped(KeyEvent e) {}
     public void keyReleased(KeyEvent e){}
}
