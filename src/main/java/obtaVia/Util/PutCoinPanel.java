/*
 * Keeps a running coin balance for the vending machine window. Four denomination buttons add their
 * face value, and a refund button sets the balance to zero and shows a reminder dialog. Every
 * change to money must be followed by showMoney, because the label is never refreshed
 * automatically. SelectPanel reads the balance and deducts prices through getMoney and setMoney.
 */
package obtaVia.Util;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 投币panel
 */
class PutCoinPanel extends JPanel {
	public PutCoinPanel() {
		label = new JLabel("0", JLabel.LEADING);
		add(label);
		// Both the label's initial text and money start at zero, so this only syncs the label with
		// the field.
		label.setText("" + money);
		
		JButton backButton = new JButton("退币");		
		add(backButton);
		backButton.addActionListener(new ActionListener()
		{	public void actionPerformed(ActionEvent e)
		{
			// 退币、清空钱数
			cleanMoney();  
			showMoney();
			
			JOptionPane.showMessageDialog(PutCoinPanel.this, "别忘了取走东西！", "交易成功！", JOptionPane.WARNING_MESSAGE );

		}
		});
		
		// bPanel must exist before the addCoinButton calls below, which add into it; the 2x2 grid
		// fits exactly the four denominations.
		bPanel = new JPanel(new GridLayout(2, 2));
		this.addCoinButton("5");
		this.addCoinButton("10");
		this.addCoinButton("20");
		this.addCoinButton("50");
		add(bPanel);
	}
	/**增加一个投币按钮
	 * @param name：按钮上的面额
	 */
	public void addCoinButton(String name) {
		JButton coinButton = new JButton(name);
		bPanel.add(coinButton);
		coinButton.addActionListener(new ActionListener()
		{	public void actionPerformed(ActionEvent e)
		{
			// The amount is parsed from the button's own text, so the label is the value: pressing
			// "20" adds 20.
			int cost = Integer.parseInt(coinButton.getText());
			addMoney( cost );
			showMoney();
		}
		});
	}
	/**增加金额
	 * @param n 投入的钱数
	 */
	public void addMoney(int n) {
		money += n;
	}
	/**扣除金额*/
	public void setMoney(int n) {
		// Subtracts n rather than assigning it; SelectPanel checks the balance first, and no lower
		// bound is checked here.
		money -= n;
	}
	/**得到当前金额*/
	public int getMoney() {
		return money;
	}
	/**清空金额*/
	public void cleanMoney() {
		money = 0;
	}
	/**	显示钱数*/
	public void showMoney() {
		label.setText("" + money);
	}
	private JPanel bPanel;
	private JLabel label;
	private int money = 0;
}
