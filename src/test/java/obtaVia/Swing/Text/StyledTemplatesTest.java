package obtaVia.Swing.Text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

import org.junit.Test;

/** The template documents in a JTextPane, typed into as a user would */
public class StyledTemplatesTest {

	/** getOrderDocument: the blanks become underlined fields; only they take typing once the template is limited */
	@Test
	public void orderDocumentTakesTypingOnlyInItsBlanks() throws Exception {
		// The three spaces form the blank: position 3 is underlined, position 0 ("车") is not.
		final StyleLimitedDocument doc = StyleLimitedDocument.getOrderDocument("车次   到达");
		assertEquals("车次   到达", doc.getText(0, doc.getLength()));
		assertTrue(StyleConstants.isUnderline(doc.getCharacterElement(3).getAttributes()));
		assertFalse(StyleConstants.isUnderline(doc.getCharacterElement(0).getAttributes()));
		final JTextPane pane = new JTextPane(doc);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				pane.setCaretPosition(1);
				pane.replaceSelection("X");// outside a blank: refused
				pane.setCaretPosition(3);
				pane.replaceSelection("G");
				// The caret moved past "G", so "1" lands after it. The blank's other spaces stay,
				// and findByIndex(1) gives just "G1".
				pane.replaceSelection("1");
			}
		});
		assertEquals("车次 G1  到达", doc.getText(0, doc.getLength()));
		assertEquals("G1", doc.findByIndex(1));
	}

	/** TextDocument: the typed characters take the typing style, the ones after the caret keep theirs */
	@Test
	public void textDocumentStylesTheInsertedCharacters() throws Exception {
		final TextDocument doc = new TextDocument();
		final JTextPane pane = new JTextPane(doc);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				pane.setText("abc");
				pane.setCaretPosition(1);
				// Bold is set after moving the caret, because moving the caret resets the input
				// attributes from the text at the caret.
				StyleConstants.setBold(pane.getInputAttributes(), true);
				pane.replaceSelection("XY");
			}
		});
		assertEquals("aXYbc", doc.getText(0, doc.getLength()));
		assertTrue(StyleConstants.isBold(doc.getCharacterElement(1).getAttributes()));
		assertTrue(StyleConstants.isBold(doc.getCharacterElement(2).getAttributes()));
		assertFalse(StyleConstants.isBold(doc.getCharacterElement(3).getAttributes()));
		// Offsets 1 and 2 are the typed "XY". Offsets 3 and 4 ("b", "c") keep plain style.
		assertFalse(StyleConstants.isBold(doc.getCharacterElement(4).getAttributes()));
	}
}
