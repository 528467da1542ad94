/*
 * Lays out a list of SignalLamp components in a flow with 5-pixel gaps, adding them in list order.
 * A null list leaves the panel empty.
 */
package obtaVia.Swing.SignalLamp;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

public class SignalLampPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public SignalLampPanel(ArrayList signalLamps  ){
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setAlignment(5);
		flowLayout.setHgap(5);
		flowLayout.setVgap(5);
		setLayout(flowLayout);
		
		this.signalLamps = signalLamps;
		if (this.signalLamps == null) return ;
		for (int i = 0; i < this.signalLamps.size(); i++) {
			// Each element must be a SignalLamp; any other type throws ClassCastException at this
			// cast.
			SignalLamp signalLamp= (SignalLamp)this.signalLamps.get(i);
			add(signalLamp);
		}

	}
	private ArrayList signalLamps = null;

}
