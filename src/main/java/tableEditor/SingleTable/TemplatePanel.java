/*
 * Swing component whose painting is delegated to the templete held by the DataDeal it shares.
 */
package tableEditor.SingleTable;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * 主要作用：数据处理区域
 */
final class TemplatePanel extends JComponent {

	private static final long serialVersionUID = 1L;

	final DataDeal dataDeal;

	TemplatePanel(DataDeal dataDeal){
		this.dataDeal = dataDeal;
	}

	/**
	 * Paints nothing while templete is null, so drawing starts only once a templete has been set.
	 */
	public void paint(Graphics g) {

		//绘制模板
		if(dataDeal.templete == null) {return;}
		dataDeal.templete.draw(g);

	}

}
