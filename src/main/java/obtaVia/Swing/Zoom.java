/*
 * Demo entry point that builds a frame with a drawing panel in the centre and a toolbar holding
 * the Zoom button and a toggle for the repaint manager's double buffering. It then starts a
 * background thread given the same draw group and panel.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.RepaintManager;

public class Zoom{
	public static void main(String[] args) {
		final DrawGroup dg = new DrawGroup();
		final CustomPanel cpanel = new CustomPanel(dg);
        JFrame jf = new JFrame();

        ZoomTool tool = new ZoomTool(cpanel);
        JPanel toolPanel = new JPanel();
        toolPanel.add(tool.getGUI());

        JToggleButton drawMode = new JToggleButton("SingleBufferMode");
        drawMode.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent evt) {
					int state = evt.getStateChange();
					RepaintManager rmgr = RepaintManager.currentManager(cpanel);
					// Selecting the toggle turns double buffering off for the repaint manager
					// serving the panel; deselecting turns it back on.
					if(state == ItemEvent.SELECTED)
						rmgr.setDoubleBufferingEnabled(false);
					else
						rmgr.setDoubleBufferingEnabled(true);
				
			}});
        toolPanel.add(drawMode);
        jf.getContentPane().add(toolPanel, BorderLayout.NORTH);
        jf.getContentPane().add(cpanel, BorderLayout.CENTER);
        jf.pack();
        jf.setVisible(true);
        
        // Started only after the frame is packed and visible, so the thread works with an already
        // displayed panel.
        AppThread thrDraw = new AppThread(dg, cpanel);
        thrDraw.start();
    }
	
}
