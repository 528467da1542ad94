/*
 * A label whose tooltips are MultiLineToolTip instances tied back to this label.
 */
package obtaVia.Swing.Label;

import obtaVia.Swing.JToolTip.MultiLineToolTip;

import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class JLabelToolTip extends JLabel
{
	private static final long serialVersionUID = -2823787526001967081L;

	public JLabelToolTip(){

		// Registration happens in the constructor, so the shared manager tracks this label even
		// before any tooltip text is set.
		ToolTipManager.sharedInstance().registerComponent(this);
			
	}
	public JToolTip createToolTip()
	{
		MultiLineToolTip tip = new MultiLineToolTip(); 
		tip.setComponent(this);
		return tip;
	}
}
