/*
 * Runs a snake game on a Swing panel in which every body segment moves one pixel per tick in its
 * own direction (0 up, 1 right, 2 down, 3 left). The constructor builds six segments and starts a
 * thread whose loop calls food, checkGame, checkDir, go, addChangeCurrent, checkAddChangeCurrent
 * and checkEat in that order, then addNode after a meal, then repaints and sleeps. Arrow keys turn
 * only the head and record the head's point as a turn point. checkDir later hands that direction
 * to each following segment that reaches the point, and the point is dropped once the tail has
 * passed it. Baby, BabyDir and BabyRectangle share one index per segment, and the four Change
 * lists share one index per pending turn.
 */
package obtaVia.Game.greedSnake.Simple;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The game thread, the key listener and paintComponent all read and write the same plain fields.
 */
class BabyPanel extends JPanel implements Runnable {
    /**
     * Top-left corner of each segment, with the head at index 0. go replaces entries with new
     * Points instead of moving them, so Points held in Change keep their recorded position.
     */
    private ArrayList Baby;
    /**
     * Integer direction 0 to 3 for each segment, at the same index as Baby.
     */
    private ArrayList BabyDir;
    /**
     * Holds the same Point objects as Baby. checkGame and the border overlay read collision boxes
     * from it.
     */
    private ArrayList BabyRectangle;
    /**
     * Head positions where a turn was made, oldest first. ChangeDir holds the new direction at the
     * same index.
     */
    private ArrayList Change;
    private ArrayList ChangeDir;

    /**
     * Ticks counted since each turn was recorded, and the tick count at which that turn is
     * removed.
     */
    private ArrayList ChangeCurrent;
    private ArrayList ChangeTotal;

    private Image img_snake1, img_snake2, img_snake3, img_snake4, img_snake5;
    private Image img_food1, img_food2, img_food3, img_food4, img_food5;
    private Image img_snake_choose;
    private Image img_food_choose;
    /**
     * Side of one segment in pixels. It is also the spacing between segment corners and the unit
     * used to compute steps.
     */
    private int imageWidth;

    private int imageHeight;
    /**
     * Start corner of the head. Each segment advances x by imageWidth, so six segments sit at x
     * 280 to 380 on row 280.
     */
    private int x = 280, y = 280;
    private Point pt, ptadd, ptlast, pright, pdown, pleft, pup, ptemp;
    private Thread thread;
    private int newx, newy, currentx, currenty;
    private Timer timer;


    private int dircount = 4;
    public Random random;
    private int posx;

    private int posy;
    private Image food;

    /**
     * Set when the head touched food. The next tick's food call then picks a new spot, and run
     * appends a segment while it is set.
     */
    public boolean eated; 

    public boolean runFlag; 

    /**
     * Cleared by checkGame when the head leaves the field or hits the body. Only newGame sets it
     * again.
     */
    public boolean gameFlag; 

    public boolean drawFlag_snake; 

    public boolean drawFlag_food; 

    /**
     * When true, paintComponent outlines each segment box in red and the food box in green.
     */
    public boolean borderFlag; 

    public Rectangle headRect;
    public Rectangle foodRect;
    public Rectangle rect1;
    public Rectangle rect2;
    /**
     * Number of segments. The score is babyCount minus 6, and steps depends on it.
     */
    public int babyCount;
    public int turnCount;
    /**
     * 0 selects drawn squares and 1 to 5 select a loaded image. Any other value keeps the previous
     * choice.
     */
    public int pic_choose_snake = 2;
    public int pic_choose_food = 5;
    public Rectangle rectTemp;

    //添加animate的控制
    public int steps;
    /**
     * Milliseconds slept per tick. Keys 1 and 2 change it, and the level shown is 10 minus it.
     */
    public int sleepTime;

    public BabyPanel() {

        //设置animate的参数
        imageWidth = 20;
        sleepTime = 5;

        babyCount = 6;

        turnCount = 0;

        //animate的计算步骤
        steps = (babyCount - 1) * imageWidth + 1;
        // 世界种子。
        random = new Random(400);

        Change = new ArrayList();
        ChangeDir = new ArrayList();
        ChangeCurrent = new ArrayList();
        ChangeTotal = new ArrayList();

        Baby = new ArrayList();
        BabyDir = new ArrayList();
        BabyRectangle = new ArrayList();
        // Starting with eated true makes the first tick place food and set foodRect before
        // anything reads it.
        eated = true;
        runFlag = true;
        gameFlag = true;
        drawFlag_snake = false; //是否使用boring pic
        drawFlag_food = false; //是否使用boring pic
        borderFlag = false;

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // 从工作目录读取图像
        img_snake1 = toolkit.getImage("img_snake1.gif");
        img_snake2 = toolkit.getImage("img_snake2.gif");
        img_snake3 = toolkit.getImage("img_snake3.gif");
        img_snake4 = toolkit.getImage("img_snake4.gif");
        img_snake5 = toolkit.getImage("img_snake5.gif");

        img_food1 = toolkit.getImage("img_food1.gif");
        img_food2 = toolkit.getImage("img_food2.gif");
        img_food3 = toolkit.getImage("img_food3.gif");
        img_food4 = toolkit.getImage("img_food4.gif");
        img_food5 = toolkit.getImage("img_food5.gif");


        // 初始化加入6个方块,初始向左,先设置好矩形
        for (int i = 0; i < 6; i++) {
            // Segments are laid out to the right of the head, each facing left (3), so the body
            // trails behind it.
            pt = new Point(x, y);
            x += imageWidth;
            add(pt, 3);
            BabyRectangle.add(pt);
        }

        // The game loop starts here, before the key listener is attached, so ticks can run while
        // construction finishes.
        thread = new Thread(this);
        thread.start();
        myKeyListener keyListener = new myKeyListener();
        this.addKeyListener(keyListener);

    }

    //用于键盘监听
    public boolean isFocusTraversable() {
        // Lets the panel take keyboard focus so that key presses reach the listener.
        return true;
    }

    // 线程开跑
    public void run() {
        // While paused or after game over, the loop only repaints and does not sleep.
        while (true) {
            if (runFlag) {
                if (gameFlag) {
                    // 需要时生成新食物
                    food();
                    //判断游戏规则
                    checkGame();
                    //改变方向
                    checkDir();
                    // checkDir runs before go so that a segment standing on a turn point turns
                    // before it moves.
                    go();
                    //添加目前情况，这里才开始累加
                    addChangeCurrent();
                    //判断是否要去除
                    checkAddChangeCurrent();
                    //判断是否吃果冻了
                    checkEat();
                    //处理增一节。
                    if (eated) {
                        // Runs after this tick's move, so the new segment lands one width behind
                        // where the tail now stands.
                        addNode();
                    }
                    repaint();
                    //sleep一下
                    try {
                        // An interruption is ignored and the loop simply continues.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                    }

                } else
                    repaint();
            } else
                repaint();

        }

    }


    /**
     * Turns key presses into head turns, speed changes and pause. It runs on the event thread
     * while the game thread changes the same lists.
     */
    private class myKeyListener implements java.awt.event.KeyListener {

        public void myKeyListenr() {
        }

        public void keyPressed(KeyEvent ke) {
            // 方向键：上、右、下、左

            if (ke.getKeyCode() == KeyEvent.VK_UP) {
                // A turn is accepted only onto the other axis. Example: heading left (3), UP sets
                // the head to 0 and records its point with ChangeCurrent 0 and ChangeTotal equal
                // to steps, which is 101 for six segments.
                if (Integer.parseInt(BabyDir.get(0).toString()) != 0 && Integer.parseInt(BabyDir.get(0).toString()) != 2) {
                    BabyDir.set(0, new Integer(0));
                    ptemp = (Point) Baby.get(0);
                    Change.add(ptemp);
                    ChangeDir.add(new Integer(0));

                    //做记录
                    ChangeCurrent.add(new Integer(0));
                    ChangeTotal.add(new Integer(steps));

                }
            } else if (ke.getKeyCode() == KeyEvent.VK_RIGHT) {
                if (Integer.parseInt(BabyDir.get(0).toString()) != 1 && Integer.parseInt(BabyDir.get(0).toString()) != 3) {
                    BabyDir.set(0, new Integer(1));
                    ptemp = (Point) Baby.get(0);
                    Change.add(ptemp);
                    ChangeDir.add(new Integer(1));
                    //做记录
                    ChangeCurrent.add(new Integer(0));
                    ChangeTotal.add(new Integer(steps));
                }
            } else if (ke.getKeyCode() == KeyEvent.VK_DOWN) {
                if (Integer.parseInt(BabyDir.get(0).toString()) != 2 && Integer.parseInt(BabyDir.get(0).toString()) != 0) {
                    BabyDir.set(0, new Integer(2));
                    ptemp = (Point) Baby.get(0);
                    Change.add(ptemp);
                    ChangeDir.add(new Integer(2));
                    //做记录
                    ChangeCurrent.add(new Integer(0));
                    ChangeTotal.add(new Integer(steps));
                }
            } else if (ke.getKeyCode() == KeyEvent.VK_LEFT) {
                if (Integer.parseInt(BabyDir.get(0).toString()) != 3  && Integer.parseInt(BabyDir.get(0).toString()) != 1){
                    BabyDir.set(0, new Integer(3));
                    ptemp = (Point) Baby.get(0);
                    Change.add(ptemp);
                    ChangeDir.add(new Integer(3));
                    //做记录
                    ChangeCurrent.add(new Integer(0));
                    ChangeTotal.add(new Integer(steps));
                }
            }
            //次序无所谓
            else if (ke.getKeyChar() == '1') {

                // Key 1 speeds up by shortening the sleep, stopping at 1 ms. Key 2 has no upper
                // limit.
                if (sleepTime > 1)
                    sleepTime--;
            } else if (ke.getKeyChar() == '2') {
                sleepTime++;
            } else if (ke.getKeyChar() == ' ') {
                // Space toggles pause. The loop keeps repainting, so the PAUSE text appears.
                runFlag = !runFlag;

            }

        }

        public void keyReleased(KeyEvent ke) {
        }

        public void keyTyped(KeyEvent ke) {

        }


    }


    /**
     * Appends a segment and its direction together so both lists keep matching indexes. Callers
     * also append the same point to BabyRectangle.
     */
    public void add(Point pt, int dir) {
        Baby.add(pt);
        BabyDir.add(new Integer(dir));
        ptlast = pt;
    }


    public void paintComponent(Graphics g) {
        // Draws a black 300-pixel frame with a white 280-pixel field at (20,20), then the score
        // and level boxes below it.
        super.paintComponent(g);//填充
        // 划边框
        g.setColor(Color.black);
        g.fillRect(10, 10, 300, 300);
        g.setColor(Color.white);
        g.fillRect(20, 20, 280, 280);
        // 写字计分
        g.setColor(Color.BLACK);
        g.drawRect(10, 320, 70, 19);
        g.fillRect(12, 322, 67, 16);
        g.setColor(Color.WHITE);
        g.drawString("Score : " + (babyCount - 6), 17, 334);

        g.setColor(Color.BLACK);
        g.drawRect(241, 320, 70, 19);
        g.fillRect(243, 322, 67, 16);
        g.setColor(Color.WHITE);
        // The level rises as sleepTime falls: sleepTime 5 shows level 5, and 1 shows level 9.
        g.drawString("Level : " + (10 - sleepTime), 252, 334);


        g.setColor(Color.blue);

        switch (pic_choose_snake) {
            case 0:
                //使用规整的图
                drawFlag_snake = true;
                break;
            case 1:
                img_snake_choose = img_snake1;
                drawFlag_snake = false;
                break;
            case 2:
                img_snake_choose = img_snake2;
                drawFlag_snake = false;
                break;
            case 3:
                img_snake_choose = img_snake3;
                drawFlag_snake = false;
                break;
            case 4:
                img_snake_choose = img_snake4;
                drawFlag_snake = false;
                break;
            case 5:
                img_snake_choose = img_snake5;
                drawFlag_snake = false;
                break;
        }

        switch (pic_choose_food) {
            case 0:
                //使用规整的图
                drawFlag_food = true;
                break;
            case 1:
                img_food_choose = img_food1;
                drawFlag_food = false;
                break;
            case 2:
                img_food_choose = img_food2;
                drawFlag_food = false;
                break;
            case 3:
                img_food_choose = img_food3;
                drawFlag_food = false;
                break;
            case 4:
                img_food_choose = img_food4;
                drawFlag_food = false;
                break;
            case 5:
                img_food_choose = img_food5;
                drawFlag_food = false;
                break;
        }

        for (int i = 0; i < Baby.size(); i++) {
            int x = (int) (((Point) (Baby.get(i))).getX());
            int y = (int) (((Point) (Baby.get(i))).getY());
            if (!drawFlag_snake) {
                //这里调用了snake图片
                g.drawImage(img_snake_choose, x, y, null);
            } else {
                g.setColor(Color.blue);
                // Plain mode draws a 16-pixel blue outline and an 11-pixel orange square inset
                // inside the 20-pixel cell.
                g.drawRect(x + 2, y + 2, 16, 16);
                g.setColor(Color.orange);
                g.fillRect(x + 5, y + 5, 11, 11);


            }

            //填充边框位置
            if (borderFlag) {
                g.setColor(Color.red);
                x = (int) (((Point) (BabyRectangle.get(i))).getX());
                y = (int) (((Point) (BabyRectangle.get(i))).getY());
                g.drawRect(x, y, imageWidth, imageWidth);
            }

        }

        if (!drawFlag_food) {
            g.drawImage(img_food_choose, posx, posy, null);
        } else {

            g.setColor(Color.blue);
            g.drawRect(posx + 2, posy + 2, 16, 16);
            g.setColor(Color.orange);
            g.fillRect(posx + 5, posy + 5, 11, 11);
        }

        //填充边框位置
        if (borderFlag) {
            g.setColor(Color.green);

            // foodRect already exists here because the first tick runs food with eated true.
            g.drawRect((int) foodRect.getX(), (int) foodRect.getY(), imageWidth, imageWidth);

        }
        //红色写字
        g.setColor(Color.red);
        // PAUSE shows only while the game is still live. Game over takes the same spot instead.
        if (!runFlag & gameFlag)
            g.drawString("PAUSE...", 130, 130);
        if (!gameFlag)
            g.drawString("Game Over!", 130, 130);
    }


    /**
     * Appends one segment a width behind the tail, opposite to the tail's direction and facing the
     * same way. Example: a tail at (380,280) heading left (3) gives a new segment at (400,280)
     * heading left.
     */
    public void addNode() {
        //取最后一节的坐标
        int size = Baby.size();
        int x = (int) (((Point) (Baby.get(size - 1))).getX());
        int y = (int) (((Point) (Baby.get(size - 1))).getY());


        //画最后一个方块的下条边的点，做矩形。
        int newDir = Integer.parseInt(BabyDir.get(size - 1).toString());
        switch (newDir) {
            case 0:
                y += imageWidth;
                break;
            case 1:
                x -= imageWidth;
                break;
            case 2:
                y -= imageWidth;
                break;
            case 3:
                x += imageWidth;
                break;
        }
        Point newPoint = new Point(x, y);
        BabyRectangle.add(newPoint);
        add(newPoint, newDir);
        ptlast = newPoint;
        babyCount++;

        //更新animate 模式的步骤数
        steps = (babyCount - 1) * imageWidth + 1;

        //更新现下时的步骤
        if (!(ChangeTotal.isEmpty())) {
            // Each pending turn was timed against the old length, and the tail now reaches it
            // imageWidth ticks later. With six segments, 101 becomes 121, which matches the new
            // steps of 5*20+20+1.
            for (int k = 0; k < ChangeTotal.size(); k++) {
                int tempadd = Integer.parseInt(ChangeTotal.get(k).toString()) + imageWidth;
                ChangeTotal.set(k, new Integer(tempadd));
            }
        }
    }

    /**
     * Ends the game when the head corner leaves 10..300 on either axis, or when the head box
     * overlaps any segment box from index 3 on.
     */
    public void checkGame() {
        // 如果撞墙了或者撞到自身了就停掉gameFlag
        if (((Point) (Baby.get(0))).getX() > 300 || ((Point) (Baby.get(0))).getY() > 300 || ((Point) (Baby.get(0))).getX() < 10 || ((Point) (Baby.get(0))).getY() < 10)
            gameFlag = false;
        int rectTempx, rectTempy, rectTempxx, rectTempyy, rectNum;
        // 蛇头从第四个开始观察
        rectTempx = (int) (((Point) (BabyRectangle.get(0))).getX());
        rectTempy = (int) (((Point) (BabyRectangle.get(0))).getY());

        // Boxes are 15 pixels, so straight neighbours 20 apart never overlap. Segment 1 is skipped
        // because at a corner it can sit 10 pixels across and 10 pixels down from the head, and
        // its box would overlap.
        rect1 = new Rectangle(rectTempx, rectTempy, (imageWidth - 5), (imageWidth - 5));

        for (rectNum = 3; rectNum < BabyRectangle.size(); rectNum++) {
            rectTempxx = (int) (((Point) (BabyRectangle.get(rectNum))).getX());
            rectTempyy = (int) (((Point) (BabyRectangle.get(rectNum))).getY());
            rect2 = new Rectangle(rectTempxx, rectTempyy, (imageWidth - 5), (imageWidth - 5));

            if (rect1.intersects(rect2)) {
                gameFlag = false;
                break;
            }
        }

    }

    //去掉最早的转向点元素
    public void cut() {
        // Removes the oldest pending turn from all four lists together, keeping their indexes
        // aligned.
        ChangeCurrent.remove(0);
        ChangeTotal.remove(0);
        Change.remove(0);
        ChangeDir.remove(0);

    }

    //判断是否重新定方向
    public void checkDir() {
        // Each non-head segment whose corner exactly equals a turn point takes that turn's
        // direction. Turns are scanned oldest first, so a later turn at the same point wins. An
        // exact match is reached because each segment moves one pixel per tick along the head's
        // path.
        for (int j = 0; j < Change.size(); j++) {
            for (int i = 1; i < Baby.size(); i++) {
                if (Baby.get(i).equals((Point) (Change.get(j)))
                        ) {
                    //然后改BabyDir
                    BabyDir.set(i, ChangeDir.get(j));

                }
            }
        }
    }

    /**
     * headRect is built in go from the head before this tick's move. Both boxes are 15 pixels, so
     * the head and food meet when their corners are within 15 pixels on both axes.
     */
    public void checkEat() {
        //判断蛇头和图片是否碰到了
        eated = false;

        if (headRect.intersects(foodRect)) {
            eated = true;
        }
    }


    /**
     * Places food only after a meal, at 20..279 on each axis. random is seeded with 400 and never
     * reseeded, so each program run gives the same food sequence, and the sequence continues
     * across newGame.
     */
    public void food() {
        if (eated) {
            //采用带种子的生成器
            posx = 20 + random.nextInt(260);
            posy = 20 + random.nextInt(260);
            foodRect = new Rectangle(posx, posy, 15, 15);
        }
    }

    /**
     * Adds one tick to every pending turn.
     */
    public void addChangeCurrent() {
        for (int i = 0; i < ChangeCurrent.size(); i++) {
            int ttt = Integer.parseInt(ChangeCurrent.get(i).toString()) + 1;
            ChangeCurrent.set(i, new Integer(ttt));
        }
    }


    /**
     * Only the oldest turn is compared. Example with six segments: the tail reaches the turn point
     * after 100 moves, turns in checkDir on tick 101, and that same tick the count hits 101, so
     * the turn is cut.
     */
    public void checkAddChangeCurrent() {
        if (!(ChangeCurrent.isEmpty()) && !(ChangeTotal.isEmpty())) {

            int tempCurrent = Integer.parseInt(ChangeCurrent.get(0).toString());
            int tempTotal = Integer.parseInt(ChangeTotal.get(0).toString());
            if (tempCurrent == tempTotal) {
                //相等之后应该取出这个点的本等数据。
                cut();
            } else if (tempCurrent > tempTotal) {
                //出错了显示
                System.out.println("Error");
                // A count past ChangeTotal stops game ticks by clearing runFlag.
                runFlag = false;

            }

        }

    }


    /**
     * Moves every segment one pixel in its own direction. steps is the head-to-tail path length
     * plus one, so six segments give 5*20+1 = 101.
     */
    public void go() {
        //最小的距离是蛇的长度
        steps = (babyCount - 1) * imageWidth + 1;
        //在此设定矩形判断两个点是否相碰
        newx = (int) (((Point) (Baby.get(0))).getX());
        newy = (int) (((Point) (Baby.get(0))).getY());
        headRect = new Rectangle(newx, newy, 15, 15);

        for (int i = 0; i < Baby.size(); i++) {

            switch (Integer.parseInt(BabyDir.get(i).toString())) {
                case 0:
                    newx = (int) (((Point) (Baby.get(i))).getX());
                    newy = (int) (((Point) (Baby.get(i))).getY()) - 1;
                    ptadd = new Point(newx, newy);
                    Baby.set(i, ptadd);
                    //以一步为单位改变矩形位置
                    BabyRectangle.set(i, ptadd);
                    break;
                case 1:
                    newx = (int) (((Point) (Baby.get(i))).getX()) + 1;
                    newy = (int) (((Point) (Baby.get(i))).getY());
                    ptadd = new Point(newx, newy);
                    Baby.set(i, ptadd);
                    BabyRectangle.set(i, ptadd);
                    break;
                case 2:
                    newx = (int) (((Point) (Baby.get(i))).getX());
                    newy = (int) (((Point) (Baby.get(i))).getY()) + 1;
                    ptadd = new Point(newx, newy);
                    Baby.set(i, ptadd);
                    BabyRectangle.set(i, ptadd);
                    break;
                case 3:
                    newx = (int) (((Point) (Baby.get(i))).getX()) - 1;
                    newy = (int) (((Point) (Baby.get(i))).getY());
                    ptadd = new Point(newx, newy);
                    Baby.set(i, ptadd);
                    BabyRectangle.set(i, ptadd);
                    break;

            }
        }
    }

    /**
     * Empties all seven lists and rebuilds the six-segment start at (280,280) facing left,
     * resetting speed and flags. random and the picture choices are left unchanged.
     */
    public void newGame() {
        sleepTime = 5;
        x = 280;
        y = 280;
        babyCount = 6;

        while (!(Baby.isEmpty())) {
            Baby.remove(0);
        }
        while (!(BabyDir.isEmpty())) {
            BabyDir.remove(0);
        }
        while (!(BabyRectangle.isEmpty())) {
            BabyRectangle.remove(0);
        }
        while (!(Change.isEmpty())) {
            Change.remove(0);
        }
        while (!(ChangeDir.isEmpty())) {
            ChangeDir.remove(0);
        }
        while (!(ChangeCurrent.isEmpty())) {
            ChangeCurrent.remove(0);
        }
        while (!(ChangeTotal.isEmpty())) {
            ChangeTotal.remove(0);
        }
        for (int j = 0; j < 6; j++) {
            pt = new Point(x, y);
            x += imageWidth;
            add(pt, 3);
            BabyRectangle.add(pt);
            eated = true;
            gameFlag = true;
            runFlag = true;
        }

        repaint();


    }


}
