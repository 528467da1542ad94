/*
 * Keyboard listener that turns key presses into calls on a SnakeModel. Arrow, pause and speed keys
 * are acted on only while model.running is true, and R, S or Enter reset the model in any state.
 * Only keyPressed does any work; release and typed events are ignored.
 */
package obtaVia.Game.greedSnake;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class SnakeControl
  implements KeyListener
{
  SnakeModel model;

  public SnakeControl(SnakeModel model)
  {
    this.model = model;
  }

  public void keyPressed(KeyEvent e)
  {
    int keyCode = e.getKeyCode();

	if( model.running )//没暂停时,才能响应其它键
	{
	    // 方向: 1 左, 2 上, 3 右, 4 下
	    switch( keyCode )
	    {
	      	case KeyEvent.VK_UP :
				model.changeDirection(2);
				break;

			case KeyEvent.VK_DOWN:
				model.changeDirection(4);
				break;

			case KeyEvent.VK_LEFT :
				model.changeDirection(1);
				break;

			case KeyEvent.VK_RIGHT :
				model.changeDirection(3);
				break;

			case KeyEvent.VK_SPACE :    // 暂停
			case KeyEvent.VK_P ://暂停
				model.changePauseState();
				break;
			
			case 107://Num+
			case KeyEvent.VK_PAGE_UP :   //加速
				model.speedUp();// 加速
				break;
				
			case 109 ://Num-
			case KeyEvent.VK_PAGE_DOWN :   //减速
				model.speedDown();// 减速
				break;
	    }
	}
    //无论何时都可以重新开始
    if( keyCode == KeyEvent.VK_R || keyCode == KeyEvent.VK_S || keyCode == KeyEvent.VK_ENTER )
	{
      // Tested after the switch and outside the running check, so a reset works even while the
      // model is not running.
      model.reset();
    }

  }

  public void keyReleased(KeyEvent e)
  {}

  public void keyTyped(KeyEvent e)
  {}

}
