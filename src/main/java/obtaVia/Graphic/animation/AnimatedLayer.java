/*
 * Drives a set of AnimatedObject labels from one Swing timer: on each tick every registered object
 * animates and then repaints, in list order. Objects join or leave by calling
 * AnimatedObject.setAnimatedLayer, which edits the list returned by getAnimatedObjectSet. start
 * and stop switch the timer on and off. The delay starts at 100 ms.
 */
package obtaVia.Graphic.animation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

public class AnimatedLayer {
  private int refreshRate = 100;
  private Timer timer = null;
  private ArrayList animatedObjectSet = null;
  private boolean isActive = false;
  public AnimatedLayer() {
    if(this.timer == null) {
      this.timer = new Timer(refreshRate ,new ActionListener(){
        public void actionPerformed(ActionEvent e) {run();};
      });
    }
    if(this.animatedObjectSet == null) {
      this.animatedObjectSet = new ArrayList();
    }
  }
  public int getRefreshRate() {return refreshRate;}
  public void setRefreshRate(int refreshRate) {
    // Zero or negative values are ignored, so the timer keeps its previous delay.
    if(refreshRate > 0) {
      this.refreshRate = refreshRate;
      this.timer.setDelay(this.refreshRate);
    }
  }
  protected ArrayList getAnimatedObjectSet() {return animatedObjectSet;}
  public void start() {
    if(this.isActive() == true) {return;}
    this.isActive = true;
    this.timer.start();
  }
  public void stop() {
    this.isActive = false;
    this.timer.stop();
  }
  public boolean isActive() {return this.isActive;}
  private void run() {
    for(int i=0; i<this.animatedObjectSet.size(); i++) {
      AnimatedObject animatedObject = (AnimatedObject)this.animatedObjectSet.get(i);
      animatedObject.animate();
      animatedObject.repaint(); 
    }
  }
}
