/*
 * Builds the main window around one shared SaleMachine, which both ShowPanel and SelectPanel
 * receive. SelectPanel also gets the PutCoinPanel and TakePanel, so a purchase can charge the
 * balance and hand over the drink.
 */
package obtaVia.Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 销售机主框，支持顶盘，画盘及底盘
 * */
class SaleFrame extends JFrame {
	public SaleFrame() {
		setTitle("自动售货机");
		Container contentPane = getContentPane();
		saleMachine = new SaleMachine();      
		ShowPanel showPanel = new ShowPanel(saleMachine);      
		putCoinPanel = new PutCoinPanel(); 
		TakePanel  takePanel = new TakePanel(); 
		// Must be constructed after the three panels it is given, since it keeps references to
		// them.
		SelectPanel selectPanel = new SelectPanel(putCoinPanel, saleMachine, takePanel);
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1,2));
		panel.add(putCoinPanel);
		panel.add(selectPanel);	
		
		contentPane.add(showPanel, BorderLayout.NORTH);
		contentPane.add(panel, BorderLayout.CENTER);
		contentPane.add(takePanel, BorderLayout.SOUTH);
		// Sizes the frame to the preferred sizes of its north, center and south regions.
		pack();
	}
	private PutCoinPanel putCoinPanel;
	private SaleMachine saleMachine;
	
}
