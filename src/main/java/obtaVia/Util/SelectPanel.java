/*
 * Adds one column per drink, holding a status label, a button with the name and a price label, and
 * handles purchases. A click first checks the slot's remaining stock in scrose, then compares the
 * PutCoinPanel balance with the price. On success it decrements stock, subtracts the price,
 * refreshes the balance label and passes the name to TakePanel. Stock is copied into scrose at
 * construction, so sales change only this panel's counts and not the Drinking objects.
 */
package obtaVia.Util;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**选择panel
 */
class SelectPanel extends JPanel{
	public  SelectPanel( PutCoinPanel putPanel, SaleMachine salePanel, TakePanel take){
		putCoinPanel = putPanel;     //需要操作的putCoinPanel。
		saleMachine = salePanel;    //需要从其中得到饮料的名称、价格、数量等 
		takePanel = take;
		// goods has room for five entries, the same size as SaleMachine's array.
		for ( int i = 0; i < saleMachine.getDrinkingLength(); i++ ) { // 得到所有饮料
			goods[i]  = saleMachine.getDrinking(i); 
			 // 如果数目不相等，有点问题
		}
		// The last argument is the slot index shared by goods and scrose, so button k always
		// decrements scrose[k].
		addSelectButton(goods[0].getName(), goods[0].getCost(), goods[0].getNumber(), 0);
		addSelectButton(goods[1].getName(), goods[1].getCost(), goods[1].getNumber(), 1);
		addSelectButton(goods[2].getName(), goods[2].getCost(), goods[2].getNumber(), 2);
		addSelectButton(goods[3].getName(), goods[3].getCost(), goods[3].getNumber(), 3);
		addSelectButton(goods[4].getName(), goods[4].getCost(), goods[4].getNumber(), 4);
	}
	/**
	 * 增加饮料选择button
	 * @param name   ：饮料的名称
	 * @param price    ：饮料的价格（花费）
	 * @param number ：饮料的库存数量
	 * @param i           ：饮料位于阵列中的位置
	 */
	public void addSelectButton( 	String name,
				int price,
				int number,
				int i) {
		// Seeds the slot's remaining count; with number 10 the button allows ten sales before it
		// reports sold out.
		scrose[i] = number;
		JPanel buttonPanel = new JPanel(); 
		JLabel stateLabel=new JLabel();
		String c = "" + price;
		final JLabel priceLabel = new JLabel(c);
		
		final JButton selectButton = new JButton(name);
		buttonPanel.setLayout(new GridLayout(3,1));
		buttonPanel.add(stateLabel);
		buttonPanel.add(selectButton);
		buttonPanel.add(priceLabel);
        add(buttonPanel);			
		selectButton.addActionListener(new ActionListener()
		{	public void actionPerformed(ActionEvent e)
		{
			// Stock is checked before money, so an empty slot reports sold out even when the
			// balance is enough.
			if(scrose[i]<=0){
				stateLabel.setText("已经售完");
				JOptionPane.showMessageDialog(
						SelectPanel.this, "已经没有了！", "交易失败！", JOptionPane.WARNING_MESSAGE );
			}else if (putCoinPanel.getMoney()< price ){
					stateLabel.setText("金额不足");
				 // 金额不足，提示金额不足
				JOptionPane.showMessageDialog(
						SelectPanel.this, "您的钱不够！", "交易失败！", JOptionPane.WARNING_MESSAGE );	
			}
			else{
				 //数量减少1。
				scrose[i]--;										
				stateLabel.setText("还有" + scrose[i]);            
				// Deducts the price from the balance, and showMoney then refreshes the coin label.
				putCoinPanel.setMoney( price );
				putCoinPanel.showMoney();
				takePanel.showDrinking(name);
			}
		}
		});
	}

        /**
         * Remaining stock per slot, indexed like goods and changed only by this panel's purchase
         * handler.
         */
        private int scrose[] = new int[5];
	private PutCoinPanel putCoinPanel;
	private SaleMachine saleMachine;
	private TakePanel takePanel;
	private Drinking[] goods = new Drinking[5];
}
