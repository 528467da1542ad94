/*
 * Provides a Zoom button that installs a rubber-band overlay on the drawing panel. The overlay
 * keeps the press point as a fixed anchor plus the current and previous drag points, and draws the
 * selection outline in XOR mode, so drawing the previous outline again erases it. A press resets
 * the anchor, each drag erases the old outline and draws the new one, and release erases the last
 * outline; paint redraws the current outline while a drag is in progress.
 */
package obtaVia.Swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

class ZoomTool{
    private CustomPanel cpanel;
    private Overlay overlay;
    private JButton button;
    public ZoomTool(CustomPanel panel) {
        this.cpanel = panel;
        // One overlay is created here and reused on every click of the button.
        overlay = new Overlay(this);
        button = new JButton("Zoom");
        button.addActionListener(new Listener());
    }
    public JComponent getGUI() {
        return button;
    }
    private class Listener implements ActionListener{
        public void actionPerformed(ActionEvent evt) {
        	cpanel.installOverlay(overlay);
        }
    }
    private static class Overlay extends Component implements MouseListener, MouseMotionListener{

        /**
         * ax/ay hold the anchor from the press, cx/cy the latest drag point, and lx/ly the point
         * before it, whose outline is still on screen.
         */
        private int ax;
        private int ay;
        private int cx;
        private int cy;
        private int lx;
        private int ly;
        /**
         * True from a press until the first drag, meaning no outline has been drawn yet.
         */
        private boolean firstDrag;
        private boolean dragged;
        private Color fgColor;
        private Color xorColor;
        
        Overlay(ZoomTool owner){
            super();
            this.fgColor = Color.black;
            // XOR drawing swaps pixels between the foreground and this colour, so repeating a draw
            // restores what was there before.
            this.xorColor = Color.blue;
            this.addMouseListener(this);
            this.addMouseMotionListener(this);
        }

        public void mouseEntered(MouseEvent evt) {  }
        public void mouseExited(MouseEvent evt) {   }
        public void mouseMoved(MouseEvent evt) {    }   
        public void mouseClicked(MouseEvent evt) {  }
        public void mousePressed(MouseEvent evt) {
            this.ax = evt.getX();
            this.ay = evt.getY();
            this.lx = this.cx = this.ax;
            this.ly = this.cy = this.ay;
            // Previous and current points start at the anchor, giving a zero-size selection until
            // the mouse moves.
            this.firstDrag = true;
            
        }
        public void mouseDragged(MouseEvent evt) {
            this.dragged = true;
            this.lx = this.cx;
            this.ly = this.cy;
            this.cx = evt.getX();
            this.cy = evt.getY();
            Graphics g = this.getGraphics();
            if (g != null) {
                try {
                    g.setColor(this.fgColor);
                    g.setXORMode(this.xorColor);
                    // Nothing is on screen on the first drag after a press, so erasing would XOR a
                    // stray point at the anchor instead of removing an outline.
                    if (this.firstDrag){
                    	this.firstDrag = false;
                    }else{
                    	this.eraseLastRect(g);
                    }
                    this.drawCurrentRect(g);
                } finally {
                    // Graphics from getGraphics is disposed in finally so it is released even if
                    // drawing throws.
                    g.dispose();
                }
            }      
        }
        public void mouseReleased(MouseEvent evt) {     
            if (this.dragged) {
                this.dragged = false;
                // The last drawn point moves into lx/ly so eraseLastRect removes exactly the
                // outline left by the final drag; no new outline is drawn.
                this.lx = this.cx;
                this.ly = this.cy;
                this.cx = evt.getX();
                this.cy = evt.getY();
                Graphics g = this.getGraphics();
                if (g != null) {
                    try {
                        g.setColor(this.fgColor);
                        g.setXORMode(this.xorColor);
                        this.eraseLastRect(g);

                    } finally {
                        g.dispose();
                    }
                }
            }
        }       
        public void paint(Graphics g) {
            // Repaints during a drag redraw the current outline in the same XOR mode so it stays
            // visible.
            if (this.dragged) {
                g.setColor(this.fgColor);
                g.setXORMode(this.xorColor);
                this.drawCurrentRect(g);
            }
        }

        private void eraseLastRect(Graphics g) {
            int width;
            int height;
            int x;
            int y;
            // Normalises the previous outline: anchor (100,80) and previous point (40,120) give x
            // 40, y 80, width 60, height 40.
            x = (this.lx < this.ax) ? this.lx : this.ax;
            y = (this.ly < this.ay) ? this.ly : this.ay;
            width = Math.abs(this.lx - this.ax);
            height = Math.abs(this.ly - this.ay);
            g.drawRect(x, y, width, height);
        }

        private void drawCurrentRect(Graphics g) {
            int width;
            int height;
            int x;
            int y;
            // Same normalisation as the erase step but using the current point, so erase and draw
            // stay in step.
            x = (this.cx < this.ax) ? this.cx : this.ax;
            y = (this.cy < this.ay) ? this.cy : this.ay;
            width = Math.abs(this.cx - this.ax);
            height = Math.abs(this.cy - this.ay);
            g.drawRect(x, y, width, height);
        }
        private void drawCurrentRect1(Graphics g) {
            int width;
            int height;
            int x;
            int y;
            x = (this.cx < this.ax) ? this.cx : this.ax;
            y = (this.cy < this.ay) ? this.cy : this.ay;
            width = Math.abs(this.cx - this.ax);
            height = Math.abs(this.cy - this.ay);
            g.drawRect(x+1, y+1, width, height);
        }
    }
}
