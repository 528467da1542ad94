/*
 * Builds one row of centered labels, one per drink, each with its name and cost, read once from
 * the SaleMachine in the constructor.
 */
package obtaVia.Util;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 顶盘：显示售货机所卖饮料及价格
 */
class ShowPanel extends JPanel {
	public ShowPanel(SaleMachine saleMachine) {
		setLayout(new GridLayout(1, saleMachine.getDrinkingLength()));
		for (int i = 0; i < saleMachine.getDrinkingLength(); i++) {
			Drinking d = saleMachine.getDrinking(i);
			add(new JLabel(d.getName() + " " + d.getCost() + "元", JLabel.CENTER));
		}
	}
}
