/*
 * Checks that TestSignalLamp builds one SignalLamp per station named in SignalConfig.ini, in list
 * order, each two levels below the content pane. Also checks that the two show types paint
 * differently, using one sampled pixel.
 */
package obtaVia.Socket.SignalLamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import obtaVia.IO.Config.ConfigurationFile;

import org.junit.Test;

public class TestSignalLampTest {

	@Test
	public void oneLampPerStationInSignalConfig() throws Exception {
		// The names are one comma-separated value; an empty value would split into one empty name,
		// not zero names.
		String[] names = ConfigurationFile.getProfileString("obtaVia/Socket/SignalLamp/SignalConfig.ini",
				"signal", "stationName", "").split(",");
		TestSignalLamp frame = new TestSignalLamp();
		try {
			ArrayList lamps = frame.getSignalLamps();
			assertEquals(names.length, lamps.size());
			assertEquals(5, lamps.size());
			for (int i = 0; i < names.length; i++) {
				SignalLamp lamp = (SignalLamp) lamps.get(i);
				assertEquals(names[i], lamp.getLampName());
				assertSame(frame.getContentPane(), lamp.getParent().getParent());
			}
		} finally {
			frame.dispose();
		}
	}

	/** CYCLE_SHOWTYPE draws a round lamp, RECT_SHOWTYPE a bar on top. */
	@Test
	public void cycleShowTypeDrawsRoundLamp() {
		assertNotEquals(SignalLamp.RECT_SHOWTYPE, SignalLamp.CYCLE_SHOWTYPE);
		// Pixel (15, 13) of the 44 × 22 image lies inside the round lamp, so it is gray. The bar
		// type leaves it at 0, the transparent start value of an ARGB image.
		assertEquals(Color.gray.getRGB(), paint(SignalLamp.CYCLE_SHOWTYPE).getRGB(15, 13));
		assertEquals(0, paint(SignalLamp.RECT_SHOWTYPE).getRGB(15, 13));
	}

	private BufferedImage paint(int type) {
		SignalLamp lamp = new SignalLamp("");
		lamp.setShowType(type);
		BufferedImage img = new BufferedImage(44, 22, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		lamp.paint(g);
		g.dispose();
		return img;
	}
}
