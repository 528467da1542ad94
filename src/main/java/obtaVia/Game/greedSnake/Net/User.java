/*
 * Holds one player's snake and food and moves them one pixel per goOne call. Each node's position
 * and heading live in parallel lists, Baby and BabyDir, mirrored by BabyRectangle and BabyColor. A
 * turn key handled by doMessage redirects only the head and records the turn point in the Change
 * lists, and checkDir later redirects each following node as it reaches that point. goOne runs a
 * fixed sequence: place food, test walls and self-collision, apply pending turns, move, age turn
 * records, test eating and grow, all gated by runFlag and gameFlag, while newGame rebuilds the
 * starting snake.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Random;

//用户对象类，定义了每个用户的所有事件
class User
{
    //定义每个用户所分别对应的上下左右，暂停，重置等事件
    public int startx;
    public int starty;
    public int panelx;
    public int panely;
    public int key_up;
    public int key_down;
    public int key_left;
    public int key_right;
    public int key_pause;
    public int key_reset;

    //ArrayList存放蛇的每节的位置，走动的方向，长度等
    public ArrayList Baby;
    /**
     * Headings are 0 for up (y-1), 1 for right (x+1), 2 for down (y+1) and 3 for left (x-1), one
     * entry per node in Baby order, with index 0 as the head.
     */
    public ArrayList BabyDir;
    public ArrayList BabyRectangle;
    public ArrayList BabyColor;
    /**
     * Four parallel queues, oldest turn first: Change holds the head position where a turn was
     * made, ChangeDir the new heading, ChangeCurrent the ticks since the turn and ChangeTotal the
     * tick count at which cut drops the record.
     */
    public ArrayList Change;
    public ArrayList ChangeDir;
    public ArrayList ChangeCurrent;
    public ArrayList ChangeTotal;

    public int pic_choose_snake = 2;
    public int pic_choose_food = 5;
    public int imageWidth; //每图片的宽度，用于计算每节蛇的长度
    public int imageHeight; //每图片的高度
    public int x,y; //第一节蛇的坐标
    public int posx,posy; //随机生成的食物的位置
    public int newx,newy; //逐点前进时的新位置
    public int currentx,currenty; //当一时间改变方向时的坐标
    public int steps; //步数，用于确定以多少个点为单位来逐渐(走)改变方向
    public int sleepTime; //延迟,进程睡眠时间
    public Point pt; //初始蛇各点
    public Point ptadd; //增加新的一节蛇
    public Point ptlast; //蛇尾处的一节蛇
    public Point ptemp; //临时点
    public int dircount = 4;
    public int babyCount; //蛇的长度

    public Random random; //用于生成随机食物
    public Random random_color; //用于生成随机蛇身颜色
    public boolean eated; //是否吃了食物
    public boolean runFlag; //选择运行或暂停；
    public boolean gameFlag; //游戏未结束
    public boolean drawFlag_snake; //画蛇
    public boolean drawFlag_food; //画食物
    public boolean borderFlag; //画界限
    public boolean isSuspend; //是否挂起
    public Rectangle headRect;  //蛇头所占的矩形范围，用于计算是否吃到食物
    //foodRect，rect1，rect2，通过这三个矩形，计算是否吃到食物或蛇相撞
    public Rectangle foodRect;
    public Rectangle rect1;
    public Rectangle rect2;
    public Rectangle rectTemp;

    //定义9种蛇身颜色
    public Color[] color = {
            Color.RED,
            Color.GREEN,
            new Color(3, 45, 209),
            new Color(223, 100, 26),
            new Color(200, 46, 13),
            new Color(190, 23, 200),
            new Color(224, 171, 12),
            new Color(120, 33, 180),
            new Color(69, 41, 52)};
    public int color_choose = 0;

    //构造器，参数分别为用户的上下左右暂停逐事件键代码 蛇的起始位置，所在面板的起始位置
    public User(int key_up,int key_down,int key_left,int key_right,int key_pause,int key_reset,int startx,int starty,int panelx,int panely)
    {
        this.key_up = key_up;
        this.key_down = key_down;
        this.key_left = key_left;
        this.key_right = key_right;
        this.key_pause = key_pause;
        this.key_reset = key_reset;
        this.startx = startx;
        this.starty = starty;
        this.panelx = panelx;
        this.panely = panely;
        isSuspend = false;
        sleepTime = 5;
        babyCount = 6;
        turnCount = 0;
        imageWidth = 20;
        // Path distance from head to tail plus one; with six 20-pixel nodes this is 5*20+1 = 101.
        steps = (babyCount-1)*imageWidth+1;
        // Fixed seeds make the food positions and the node colours come out in the same order on
        // every run.
        random = new Random(400);
        random_color = new Random(100);
        Change = new ArrayList<Point>();
        ChangeDir = new ArrayList<Integer>();
        ChangeCurrent = new ArrayList<Integer>();
        ChangeTotal = new ArrayList<Integer>();
        Baby = new ArrayList<Point>();
        BabyDir = new ArrayList<Integer>();
        BabyRectangle = new ArrayList<Point>();
        BabyColor = new ArrayList<Color>();
        eated = true;
        runFlag = true;
        gameFlag = true;
        drawFlag_snake = true;
        drawFlag_food = true;
        borderFlag = true;
        Toolkit.getDefaultToolkit();
        // Six nodes are laid left to right 20 pixels apart, all heading left, so index 0 at startx
        // is the head and the tail trails to the right; Baby and BabyRectangle share the same
        // Point objects.
        for(int i=0;i<6;i++) //初始配置
        {
            color_choose = random_color.nextInt(9);
            pt = new Point(startx,starty);
            // This advances the parameter startx, which shadows the field, so the field keeps the
            // original start for newGame.
            startx+=imageWidth;
            add(pt,3);
            BabyColor.add(color[color_choose]);
            BabyRectangle.add(pt);
        }
    }
    /**
     * Keeps Baby and BabyDir the same length and index-aligned; ptlast tracks the newest tail
     * point.
     */
    public void add(Point pt,int dir)
    {
        Baby.add(pt);
        BabyDir.add(new Integer(dir));
        ptlast = pt;
    }
    //每吃一个食物，就增加一节蛇
    public void addNode()
    {
        // The new tail goes 20 pixels behind the current tail, opposite to its heading, and takes
        // the same heading: a tail at (200,100) heading left (3) gets a new node at (220,100).
        int size = Baby.size();
        int x = (int)((Point)Baby.get(size-1)).getX();
        int y = (int)((Point)Baby.get(size-1)).getY();
        int newDir = Integer.parseInt(BabyDir.get(size-1).toString());
        switch(newDir)
        {
            case 0:
                y+=imageWidth;
                break;
            case 1:
                x-=imageWidth;
                break;
            case 2:
                y-=imageWidth;
                break;
            case 3:
                x += imageWidth;
                break;
            default:
                break;
        }
        Point newPoint = new Point(x,y);
        BabyRectangle.add(newPoint);
        add(newPoint,newDir);
        color_choose = random_color.nextInt(9);
        BabyColor.add(color[color_choose]);
        ptlast = newPoint;
        babyCount++;
        steps = (babyCount-1)*imageWidth+1;
        // The tail is now one node further back, so every pending turn needs 20 more ticks before
        // the tail passes it; a record with total 101 becomes 121.
        if(!ChangeTotal.isEmpty())
        {
            for(int k=0;k<ChangeTotal.size();k++)
            {
                int tempadd = Integer.parseInt(ChangeTotal.get(k).toString())+imageWidth;
                ChangeTotal.set(k,new Integer(tempadd));
            }
        }
    }
    //游戏结束的判断
    public void checkGame()
    {
        // The head is out when x or y is below the panel origin + 10 or above origin + 300; the
        // flag is cleared, but the rest of the current goOne call still runs.
        if(((Point)Baby.get(0)).getX()>panelx+300 || ((Point)Baby.get(0)).getY()>panely+300 || ((Point)Baby.get(0)).getX()<panelx+10 || ((Point)Baby.get(0)).getY()<panely+10)
        {
            gameFlag = false;
        }
        int rectTempx = (int)(((Point)BabyRectangle.get(0)).getX());
        int rectTempy = (int)(((Point)BabyRectangle.get(0)).getY());
        // The head box is 15x15, and the scan starts at index 3, so the two nodes right behind the
        // head are never tested against it.
        rect1 = new Rectangle(rectTempx,rectTempy,imageWidth-5,imageWidth-5);
        for(int rectNum=3;rectNum<BabyRectangle.size();rectNum++)
        {
            int rectTempxx = (int)(((Point)BabyRectangle.get(rectNum)).getX());
            int rectTempyy = (int)(((Point)BabyRectangle.get(rectNum)).getY());
            rect2 = new Rectangle(rectTempxx,rectTempyy,imageWidth-5,imageWidth-5);
            if(rect1.intersects(rect2))
            {
                gameFlag = false;
                break;
            }
        }
    }
    /**
     * Drops the oldest turn record from all four queues at once so they stay index-aligned; the
     * queues must not be empty.
     */
    public void cut()
    {
        ChangeCurrent.remove(0);
        ChangeTotal.remove(0);
        Change.remove(0);
        ChangeDir.remove(0);
    }
    public void checkEat()
    {
        eated = false;
        // headRect is the 15x15 box that go took at the head's position before moving, compared
        // with the 15x15 food box.
        if(headRect.intersects(foodRect))
            eated = true;
    }
    //改变方向
    public void checkDir()
    {
        // Index 0 is skipped because doMessage already turned the head. Point.equals compares
        // coordinates, so a node turns on the exact tick it sits on a recorded point. The recorded
        // Point keeps its value because go replaces list entries instead of moving them.
        for(int j=0;j<Change.size();j++)
        {
            for(int i=1;i<Baby.size();i++)
            {
                if(Baby.get(i).equals((Point)Change.get(j)))
                {
                    BabyDir.set(i,ChangeDir.get(j));
                }
            }
        }
    }
    //随机生成食物
    public void food()
    {
        if(eated)
        {
            // eated starts true, so the first call places food; on each axis the position falls
            // between origin+20 and origin+279.
            posx = panelx+20+random.nextInt(260);
            posy = panely+20+random.nextInt(260);
            foodRect = new Rectangle(posx,posy,15,15);
        }
    }
    public void addChangeCurrent()
    {
        for(int i=0;i<ChangeCurrent.size();i++)
        {
            // Counts one tick for every pending turn; it runs once per move.
            int ttt = Integer.parseInt(ChangeCurrent.get(i).toString())+1;
            ChangeCurrent.set(i,new Integer(ttt));
        }
    }
    public void checkAddChangeCurrent()
    {
        if(!ChangeCurrent.isEmpty() && !ChangeTotal.isEmpty())
        {
            int tempCurrent = Integer.parseInt(ChangeCurrent.get(0).toString());
            int tempTotal = Integer.parseInt(ChangeTotal.get(0).toString());
            // Worked case with six nodes: a turn is queued with total 101, the tail reaches the
            // point after 100 moves, checkDir turns it on tick 101, and that tick's count reaches
            // 101 and removes the record.
            if(tempCurrent == tempTotal)
            {
                cut();
            }
            else if(tempCurrent>tempTotal)
            {
                // A count that passes its total stops this snake by clearing runFlag.
                System.out.println("Error");
                runFlag = false;
            }
        }
    }
    //蛇移动
    public void go()
    {
        // Recomputed on every tick, so after newGame resets babyCount the next queued turn uses
        // the matching distance.
        steps = (babyCount-1)*imageWidth+1;
        newx = (int)(((Point)Baby.get(0)).getX());
        newy=(int)(((Point)Baby.get(0)).getY());
        headRect = new Rectangle(newx,newy,15,15);
        // Each node steps one pixel along its own heading, and the same new Point is stored in
        // both Baby and BabyRectangle so the two lists stay in step.
        for(int i=0;i<Baby.size();i++)
        {
            switch(Integer.parseInt(BabyDir.get(i).toString()))
            {
                case 0:
                    newx = (int)(((Point)Baby.get(i)).getX());
                    newy=(int)(((Point)Baby.get(i)).getY()-1);
                    ptadd = new Point(newx,newy);
                    Baby.set(i,ptadd);
                    BabyRectangle.set(i,ptadd);
                    break;
                case 1:
                    newx = (int)(((Point)Baby.get(i)).getX())+1;
                    newy=(int)(((Point)Baby.get(i)).getY());
                    ptadd = new Point(newx,newy);
                    Baby.set(i,ptadd);
                    BabyRectangle.set(i,ptadd);
                    break;
                case 2:
                    newx = (int)(((Point)Baby.get(i)).getX());
                    newy=(int)(((Point)Baby.get(i)).getY()+1);
                    ptadd = new Point(newx,newy);
                    Baby.set(i,ptadd);
                    BabyRectangle.set(i,ptadd);
                    break;
                case 3:
                    newx = (int)(((Point)Baby.get(i)).getX())-1;
                    newy=(int)(((Point)Baby.get(i)).getY());
                    ptadd = new Point(newx,newy);
                    Baby.set(i,ptadd);
                    BabyRectangle.set(i,ptadd);
                    break;
                default :
                    break;
            }
        }
    }
    //处理接收到的信息
    void doMessage(int message)
    {
        if(message == key_up)
        {
            // A key that repeats the current heading or reverses it is ignored. Otherwise the head
            // turns at once, and the turn is queued for the body with the current steps as its
            // lifetime.
            if((Integer.parseInt(BabyDir.get(0).toString()) != 0)&&!(Integer.parseInt(BabyDir.get(0).toString()) == 2))
            {
                BabyDir.set(0,new Integer(0));
                ptemp = (Point)Baby.get(0);
                Change.add(ptemp);
                ChangeDir.add(new Integer(0));
                ChangeCurrent.add(new Integer(0));
                ChangeTotal.add(new Integer(steps));
                System.out.println("up");
            }
        }
        else if(message == key_right)
        {
            if((Integer.parseInt(BabyDir.get(0).toString()) != 1)&&!(Integer.parseInt(BabyDir.get(0).toString()) == 3))
            {
                BabyDir.set(0,new Integer(1));
                ptemp = (Point)Baby.get(0);
                Change.add(ptemp);
                ChangeDir.add(new Integer(1));
                ChangeCurrent.add(new Integer(0));
                ChangeTotal.add(new Integer(steps));
                System.out.println("right");
            }
        }
        else if(message == key_down)
        {
            if((Integer.parseInt(BabyDir.get(0).toString()) != 2)&&!(Integer.parseInt(BabyDir.get(0).toString()) == 0))
            {
                BabyDir.set(0,new Integer(2));
                ptemp = (Point)Baby.get(0);
                Change.add(ptemp);
                ChangeDir.add(new Integer(2));
                ChangeCurrent.add(new Integer(0));
                ChangeTotal.add(new Integer(steps));
                System.out.println("down");
            }
        }
        else if(message == key_left)
        {
            if((Integer.parseInt(BabyDir.get(0).toString()) != 3)&&!(Integer.parseInt(BabyDir.get(0).toString()) == 1))
            {
                BabyDir.set(0,new Integer(3));
                ptemp = (Point)Baby.get(0);
                Change.add(ptemp);
                ChangeDir.add(new Integer(3));
                ChangeCurrent.add(new Integer(0));
                ChangeTotal.add(new Integer(steps));
                System.out.println("left");
            }
        }
        else if(message == key_pause)
        {
            // Both branches flip the flag, so each press of the pause key toggles between running
            // and paused.
            if(runFlag)
            {
                runFlag = !runFlag;
            }
            else
            {
                runFlag = !runFlag;
            }
        }
        else if(message == key_reset)
        {
            newGame();
        }
    }
    //每个用户每一步的动作
    public void goOne()
    {
        // The order matters: food must be placed before checkEat reads foodRect, turns are applied
        // before go moves nodes off their turn points, and counters are aged after the move so a
        // record lasts exactly its total of ticks.
        if(runFlag && gameFlag)
        {
            food();
            checkGame();
            checkDir();
            go();
            addChangeCurrent();
            checkAddChangeCurrent();
            checkEat();
            if(eated)
            {
                // eated stays true after growth, so food places new food at the start of the next
                // tick.
                addNode();
            }
        }
    }
    public int turnCount;
    //该用户的初始化配置，蛇和食物重新生成
    public void newGame()
    {
        sleepTime=5; //延迟
        x=startx;y=starty;
        babyCount = 6;
        // Clears the snake and any pending turns before the six starting nodes are rebuilt from
        // the startx and starty fields.
        while(!Baby.isEmpty())
            Baby.remove(0);
        while(!BabyDir.isEmpty())
            BabyDir.remove(0);
        while(!BabyRectangle.isEmpty())
            BabyRectangle.remove(0);
        while(!Change.isEmpty())
            Change.remove(0);
        while(!ChangeDir.isEmpty())
            ChangeDir.remove(0);
        while(!ChangeCurrent.isEmpty())
            ChangeCurrent.remove(0);
        while(!ChangeTotal.isEmpty())
            ChangeTotal.remove(0);
        for(int j=0;j<6;j++)
        {
            pt = new Point(x,y);
            x+=imageWidth;
            add(pt,3);
            BabyRectangle.add(pt);
            eated = true;
            gameFlag = true;
            runFlag = true;
        }
    }
}
