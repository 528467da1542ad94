/*
 * Starts the vending machine window through SaleSelf.main on the event thread and finds it by its
 * title. It then clicks coin and product buttons found by their text, and compares every label's
 * text, in the order of the flattened component list from TestWindows.all, before and after the
 * purchase.
 */
package obtaVia.Util;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SaleSelfTest {

	/** 投 10 元和 5 元, 买一瓶 10 元的可乐: 余 5 元, 可乐还有 9 瓶, 取货口出可乐 */
	@Test
	public void buysACokeWithCoins() throws Exception {
		final Frame[] frame = new Frame[1];
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					SaleSelf.main(new String[0]);
					// Takes the showing frame with the 自动售货机 title; if several match, the last one
					// found is kept.
					for (Frame f : Frame.getFrames())
						if ("自动售货机".equals(f.getTitle()) && f.isShowing())
							frame[0] = f;
					assertNotNull(frame[0]);
					List<Component> all = all(frame[0]);
					assertEquals("[可乐 10元, 雪碧 15元, 芬达 20元, 醒目 20元, 健力宝 30元, 0, , 10, , 15, , 20, , 20, , 30, 取货口]",
							labels(all).toString());
					button(all, "10").doClick();
					button(all, "5").doClick();
					button(all, "可乐").doClick();
					// The balance drops from 15 to 5, the empty label after it now reads 还有9, and
					// the last label changes from 取货口 to the pickup message.
					assertEquals("[可乐 10元, 雪碧 15元, 芬达 20元, 醒目 20元, 健力宝 30元, 5, 还有9, 10, , 15, , 20, , 20, , 30, 请取走您的可乐]",
							labels(all).toString());
				}
			});
		} finally {
			if (frame[0] != null)
				frame[0].dispose();
		}
	}

	private static List<String> labels(List<Component> all) {
		List<String> texts = new ArrayList<String>();
		for (Component c : all)
			if (c instanceof JLabel)
				texts.add(((JLabel) c).getText());
		return texts;
	}

	private static AbstractButton button(List<Component> all, String text) {
		for (Component c : all)
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		// Fails the test and names the missing text, rather than returning null.
		throw new AssertionError("no button " + text);
	}
}
