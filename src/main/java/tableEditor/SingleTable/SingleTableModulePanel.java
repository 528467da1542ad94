/*
 * Reports the owning ScrollSingleTable's table size as its own preferred size, so the viewport's
 * scrollbars follow the table despite the null layout.
 */
package tableEditor.SingleTable;

import java.awt.Dimension;

import javax.swing.JPanel;

//面板的首选大小跟随SingleTable的首选大小

 final class SingleTableModulePanel extends JPanel  {

	final ScrollSingleTable scrollSingleTable ;
	
	SingleTableModulePanel(ScrollSingleTable scrollSingleTable){
		
		this.scrollSingleTable = scrollSingleTable;
		
	}

	public Dimension getPreferredSize() {
		return scrollSingleTable.singleTable.getPreferredSize();
	}

}
