/*
 * A panel that lays out a list of SignalLamp components in a flow layout with 5-pixel gaps, in
 * list order.
 */
package obtaVia.Socket.SignalLamp;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * 信号灯的容器.
 */
public class SignalLampPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * <p>Constructor for SignalLampPanel.</p>
	 *
	 * @param signalLamps a {@link java.util.ArrayList} object
	 */
	public SignalLampPanel(ArrayList signalLamps){
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setAlignment(5);
		flowLayout.setHgap(5);
		flowLayout.setVgap(5);
		this.setLayout(flowLayout);
		this.signalLamps = signalLamps;
		// A null list leaves an empty panel with the layout already set.
		if (this.signalLamps == null)return;
		for (int i = 0;i < this.signalLamps.size(); i++){
			// Every element must be a SignalLamp, or the cast throws.
			SignalLamp signalLamp = (SignalLamp) this.signalLamps.get(i);
			this.add(signalLamp);
		}
	}
	private ArrayList signalLamps = null;
}
