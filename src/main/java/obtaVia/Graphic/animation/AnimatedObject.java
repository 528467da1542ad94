/*
 * Base for a JLabel that belongs to at most one AnimatedLayer, which calls animate on each tick
 * and then repaint. Repainting reaches paintComponent, which paints the label normally and then
 * calls draw on top of it.
 */
package obtaVia.Graphic.animation;

import java.awt.Graphics;

import javax.swing.JLabel;

public abstract class AnimatedObject extends JLabel{
  private AnimatedLayer animatedLayer = null;
  private int number = 0;
  public AnimatedObject() {
    super();
  }
  public void setAnimatedLayer(AnimatedLayer animatedLayer) {
    AnimatedLayer oldLayer = this.getAnimatedLayer();
    if(oldLayer == animatedLayer) {return;}
    if(oldLayer != null) {oldLayer.getAnimatedObjectSet().remove(this);}
    this.animatedLayer = animatedLayer;
    this.animatedLayer.getAnimatedObjectSet().add(this);
  }
  public AnimatedLayer getAnimatedLayer() {return animatedLayer;}
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    draw(g);
  }
  public abstract void animate();
  public abstract void draw(Graphics g);
}
