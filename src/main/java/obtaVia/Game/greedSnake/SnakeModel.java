/*
 * Runs a snake on a maxX by maxY grid in its own daemon thread. reset lays out the body and starts
 * the thread; run sleeps timeInterval ms, then calls moveOn under the object lock; moveOn moves
 * the head, grows on food, or returns false when the head leaves the grid or hits the body, which
 * ends the loop. matrix and nodeArray must always mark the same cells, so reset, moveOn and
 * changeDirection share the object lock with the step in run.
 */
package obtaVia.Game.greedSnake;

import java.util.LinkedList;
import java.util.Random;

/**
 * 贪食蛇的模型: 蛇在 maxX * maxY 的格子里自己往前爬, 吃到食物变长,
 * 撞墙或撞到自己就停下. SnakeControl 用键盘控制它.
 */
class SnakeModel implements Runnable {
	int maxX;
	int maxY;

	boolean[][] matrix; // 被蛇身占着的格子

	LinkedList nodeArray = new LinkedList(); // 蛇身, 第一节是蛇头 {x, y}

	int[] food;

	int direction; // 方向: 1 左, 2 上, 3 右, 4 下

	boolean running = false; // 蛇在爬, 没撞死

	boolean paused = false;

	int timeInterval; // 每走一步的毫秒数

	double speedChangeRate = 0.75;

	int score;

	Thread thread;

	Random random = new Random();

	SnakeModel(int maxX, int maxY) {
		this.maxX = maxX;
		this.maxY = maxY;
		reset();
	}

	// 重新开始: 蛇在中间, 头朝上, 在自己的线程里爬
	synchronized void reset() {
		matrix = new boolean[maxX][maxY];
		nodeArray.clear();
		int x = maxX / 2;
		int y = maxY / 2;
		// The body runs downward from the centre with the head first, so it faces up; a grid under
		// three rows tall gets fewer segments.
		for (int i = 0; i < 3 && y + i < maxY; i++) {
			nodeArray.addLast(new int[] { x, y + i });
			matrix[x][y + i] = true;
		}
		food = createFood();
		direction = 2;
		timeInterval = 200;
		score = 0;
		paused = false;
		running = true;
		// Replacing thread makes any older loop see thread != me and quit, so reset can be called
		// while a game runs.
		thread = new Thread(this, "SnakeModel");
		thread.setDaemon(true);
		thread.start();
	}

	// 不能掉头
	synchronized void changeDirection(int newDirection) {
		// Odd codes are horizontal and even ones vertical, so only a turn onto the other axis is
		// taken: heading up (2), left (1) is accepted but down (4) is ignored.
		if (direction % 2 != newDirection % 2)
			direction = newDirection;
	}

	void changePauseState() {
		paused = !paused;
	}

	void speedUp() {
		// Max keeps the interval at least 1 ms; from 200 it goes to 150, then 112.
		timeInterval = Math.max(1, (int) (timeInterval * speedChangeRate));
	}

	void speedDown() {
		// Dividing by the same rate undoes a speed-up: ceil(112 / 0.75) is 150.
		timeInterval = (int) Math.ceil(timeInterval / speedChangeRate);
	}

	// 在空格子上放一个食物
	int[] createFood() {
		// Picks the n-th free cell, scanning x and then y, so every empty cell is equally likely;
		// with no free cell left the result is null.
		int free = maxX * maxY - nodeArray.size();
		if (free <= 0)
			return null;
		int n = random.nextInt(free);
		for (int x = 0; x < maxX; x++)
			for (int y = 0; y < maxY; y++)
				if (!matrix[x][y] && n-- == 0)
					return new int[] { x, y };
		return null;
	}

	// 走一步, 撞墙或撞到自己就停
	synchronized boolean moveOn() {
		int[] head = (int[]) nodeArray.getFirst();
		int x = head[0];
		int y = head[1];
		switch (direction) {
		case 1:
			x--;
			break;
		case 2:
			y--;
			break;
		case 3:
			x++;
			break;
		case 4:
			y++;
			break;
		}
		if (x < 0 || x >= maxX || y < 0 || y >= maxY)
			return false;
		if (food != null && food[0] == x && food[1] == y) { // 吃到食物, 尾巴不动
			nodeArray.addFirst(food);
			matrix[x][y] = true;
			score++;
			food = createFood();
			return true;
		}
		int[] tail = (int[]) nodeArray.getLast();
		// Stepping onto the current tail cell is allowed because the tail leaves in this same
		// step.
		if (matrix[x][y] && !(tail[0] == x && tail[1] == y))
			return false;
		nodeArray.removeLast();
		matrix[tail[0]][tail[1]] = false;
		nodeArray.addFirst(new int[] { x, y });
		matrix[x][y] = true;
		return true;
	}

	public void run() {
		Thread me = Thread.currentThread();
		while (running && thread == me) {
			try {
				Thread.sleep(timeInterval);
			} catch (InterruptedException e) {
				break;
			}
			synchronized (this) {
				if (thread != me)
					break;
				if (!paused && !moveOn())
					running = false;
			}
		}
	}
}
