/*
 * Opens the calculator from tester.main on the event thread, finds its frame by the title 计算器, and
 * presses buttons by their labels. Each key clicks every JButton in the content pane whose text
 * matches. The display is the first JTextField found there.
 */
package obtaVia.Math;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/** 计算器: 按键算出结果, 连着按的运算符接着算 */
public class testerTest {

	private JFrame calc;

	@After
	public void dispose() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				if (calc != null)
					calc.dispose();
			}
		});
	}

	@Test
	public void chainedOperatorsGoOnFromTheIntermediateResult() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				open();
				// Operators apply in the order pressed, not by precedence: pressing * turns 2+3
				// into 5, then 5*4 gives 20.
				press("2", "+", "3", "*", "4", "=");
				assertEquals("20", display().getText());
				// sqrt turns 9 into 3, pressing / turns 3-1 into 2, and 2/4 gives 0.5.
				press("C", "9", "sqrt", "-", "1", "/", "4", "=");
				assertEquals("0.5", display().getText());
			}
		});
	}

	/** 除以 0 之后接着算, 不把提示当成数; 退格退到没有数字时显示 0 */
	@Test
	public void goesOnAfterDivisionByZeroAndBackspaceStopsAtZero() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				open();
				press("8", "/", "0", "=");
				assertEquals("除数不能为0", display().getText());
				// The division message is not taken as an operand: + then 5 then = gives 5.
				press("+", "5", "=");
				assertEquals("5", display().getText());
				press("C", "7", "Backspace", "Backspace");
				// Two backspaces remove the 7 and then leave 0 instead of an empty display.
				assertEquals("0", display().getText());
			}
		});
	}

	private void open() {
		tester.main(new String[0]);
		// Only a showing frame with that title is taken, so a frame disposed by an earlier test is
		// skipped.
		for (Frame f : Frame.getFrames())
			if ("计算器".equals(f.getTitle()) && f.isShowing())
				calc = (JFrame) f;
	}

	private void press(String... keys) {
		for (String k : keys)
			for (Component c : all(calc.getContentPane()))
				if (c instanceof JButton && k.equals(((JButton) c).getText()))
					((JButton) c).doClick();
	}

	private JTextField display() {
		for (Component c : all(calc.getContentPane()))
			if (c instanceof JTextField)
				return (JTextField) c;
		return null;
	}
}
