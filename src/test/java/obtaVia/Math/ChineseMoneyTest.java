/*
 * Checks ChineseMoney's conversion of decimal amount strings into capital Chinese figures, both
 * through main's printed output and through getChineseMoney.
 */
package obtaVia.Math;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ChineseMoneyTest {

	@Test
	public void mainPrintsAmountInCapitalFigures() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is captured and decoded as UTF-8, so the Chinese characters survive the round
		// trip.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ChineseMoney.main(new String[0]);
		} finally {
			// The real System.out is restored even if main throws.
			System.setOut(old);
		}
		// 2523亿5467万0045元.98 (the third decimal is dropped)
		assertEquals("贰仟伍佰贰拾叁亿伍仟肆佰陆拾柒万零肆拾伍元玖角捌分", out.toString("UTF-8").trim());
	}

	@Test
	public void amountsWithoutPointOrWithOneDecimal() {
		assertEquals("壹佰元整", ChineseMoney.getChineseMoney("100"));
		assertEquals("壹佰元伍角整", ChineseMoney.getChineseMoney("100.5"));
		// A zero jiao before fen is written as 零, while an amount without fen ends in 整.
		assertEquals("壹佰元零伍分", ChineseMoney.getChineseMoney("100.05"));
	}

	@Test
	public void hundredMillionsWithNoTenThousands() {
		// The empty ten-thousands group between 亿 and 伍仟 yields a single 零.
		assertEquals("壹亿零伍仟元整", ChineseMoney.getChineseMoney("100005000"));
		assertEquals("壹亿元整", ChineseMoney.getChineseMoney("100000000"));
	}
}
