/*
 * Checks the exact sequence of moves HanoTa.main prints for three disks going from x to z. The
 * expected text is built from a move table using the platform line separator.
 */
package obtaVia.Recursion;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HanoTaTest {

	@Test
	public void mainMovesThreeDisksFromXToZ() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			HanoTa.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Each row is disk, from, to. The seven rows are the 2^3 - 1 moves, and disk 1 moves on
		// every other step.
		String[][] moves = {{"1", "x", "z"}, {"2", "x", "y"}, {"1", "z", "y"}, {"3", "x", "z"},
				{"1", "y", "x"}, {"2", "y", "z"}, {"1", "x", "z"}};
		StringBuilder expected = new StringBuilder();
		for (String[] m : moves) {
			expected.append("把" + m[0] + "号盘子从 " + m[1] + "柱子上移动到" + m[2] + "柱子上!" + System.lineSeparator());
		}
		assertEquals(expected.toString(), out.toString("UTF-8"));
	}
}
