/*
 * Swing window that encodes a typed binary string as an even-parity Hamming code. Pressing the
 * encode button runs doChange, which checks the digits, works out how many parity bits are needed,
 * places data bits at the positions that are not powers of two, and sets each parity bit from the
 * data positions whose index contains it. The text area shows the original bits followed by the
 * code.
 */
package obtaVia.Arithmetic.Hmm;

import java.awt.Color;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

//#############################################################
//功能：海明码编码
//#############################################################

public class HMM extends JFrame{
	JTextField tf;
	JButton but, but1;
	TextArea ta;
	JLabel label1, label2;
	public HMM(){
		addWindowListener(new WindowCloser(this));
		Container contentPane = getContentPane();
		contentPane.setLayout(null);
		ta = new TextArea(10, 10);
		tf = new JTextField(6);
		label1 = new JLabel("请输入二进制字符串：");
		label2 = new JLabel("输出结果：");
		but = new JButton("开始编码");
		but1 = new JButton("查看代码：");

		label1.setBounds(90, 30, 130, 20);
		label1.setBackground(Color.RED);

		label2.setBounds(260, 30, 130, 20);
		tf.setBounds(90, 60, 100, 30);
		but.setBounds(90, 120, 100, 24);
		but1.setBounds(90, 170, 100, 24);

		ta.setBounds(250, 60, 300, 150);
		// Disabled so the text area is output only.
		ta.setEnabled(false);
		but.addActionListener(new ButtonListener());
		but1.addActionListener(new ButtonListener1());
		contentPane.add(label2);
		contentPane.add(label1);
		contentPane.add(tf);
		contentPane.add(but);
		contentPane.add(ta);
		contentPane.setBackground(Color.BLUE);
	}

	public static void main(String[] args){
		HMM window = new HMM();
		window.setTitle("海明码编码");
		window.setSize(600, 400);
		window.setVisible(true);
	}

	private class ButtonListener1 implements ActionListener{

		public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();
		}
	}// end of ButtonListener1 class

	private class ButtonListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event){
			if (event.getSource() == but){
				doChange();
			}
		}

		public void doChange(){
			int[] data;
			int dataBits, parityBits, total ;
			boolean isRight = true;
			parityBits = 0 ;
			total = 0;
			String input = tf.getText();
			data = new int[input.length()];
			for (int i = 0; i < input.length(); i++){
				// Each character is read as one decimal digit; any digit above 1 marks the input
				// as invalid.
				data[i] = Integer.parseInt("" + input.charAt(i));
				if (data[i] > 1){
					isRight = false;
				}
			}
			if (isRight){
				int i = input.length(), j = 0;
					// Finds the smallest j with 2^j >= data bits + j + 1; for 4 data bits j
					// reaches 3, giving 7 positions.
					while (i + j + 1 > Math.pow(2, j)){
						j++;
					}
					dataBits = i;
					parityBits = j;
					total = parityBits + dataBits;
			}else{
				ta.setText("输入错误。\n请你重新输入。");
				tf.setText("");
				return;
			}
			// Indexed from 1 so that parity positions are exactly the powers of two; index 0 stays
			// unused.
			int[] bits = new int[total + 1];
			int pos = 1, spos = 1;
			for (int i = 1; i <= total; i++){
				if (i == pos){
					bits[i] = 0;
					pos *= 2;
				}else{
					bits[i] = data[spos - 1];
					spos++;
				}
			}

			String originalText = "原始字符串：\n";

			for (int i = 0; i < data.length; i++){
				originalText += data[i] + "  ";
			}

			ta.setText(originalText);
			for (int i = total; i > 0; i--){
				boolean f = false;
				for (int j = 0; j < parityBits; j++)
					if (i == Math.pow(2, j)){
						f = true;
					}
				if (bits[i] == 1 && !f){
					// Splits the index into powers of two and counts one at each matching parity
					// position; index 6 adds to positions 4 and 2.
					int k = i, z = parityBits;
					for (int j = parityBits - 1; j >= 0; j--){
						if (k > Math.pow(2, j)){
							bits[(int) Math.pow(2, j)]++;
							k -= Math.pow(2, j);
						}else{
							if (k == (int) Math.pow(2, j)){
								bits[(int) Math.pow(2, j)]++;
								break;
							}
						}
					}
				}
			}
			// Reducing each count mod 2 gives even parity over its covered positions.
			for (int i = 0; i < parityBits; i++){
				if (bits[(int) Math.pow(2, i)] % 2 == 1)
					bits[(int) Math.pow(2, i)] = 1;
				else
					bits[(int) Math.pow(2, i)] = 0;
			}
			String codeText = "海明码为：\n";
			for (int j = 1; j <= total; j++){
				codeText += bits[j] + "  ";
			}
			// Appended so the original string shown above stays.
			ta.setText(ta.getText() + "\n" + codeText);
		}

	}
}
