/*
 * Types into a JTextField whose document is a ZXB10Document built from style bits. With digits, a
 * leading minus and a length limit of 4, "-1a2-34" keeps "-123": the letter and the second minus
 * are dropped, and the 4 exceeds the limit. With quote filtering, both single and double quotes
 * are removed.
 */
package obtaVia.JTableProperty;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

import static obtaVia.Swing.MaskedFieldsTest.type;

/** ZXB10Document as a field's document: its style bits filter what is typed */
public class ZXB10DocumentTest {

	@Test
	public void digitalNegativeLengthLimitedAndQuoteFiltered() {
		JTextField f = new JTextField();
		f.setDocument(new ZXB10Document(ZXB10Document.DIGITAL | ZXB10Document.ALLOW_NEGATIVE
				| ZXB10Document.LENGTH_LIMIT, 4));
		type(f, "-1a2-34");
		assertEquals("-123", f.getText());

		f.setDocument(new ZXB10Document(ZXB10Document.QUOTE_FILTED));
		type(f, "it's \"ok\"");
		assertEquals("its ok", f.getText());
	}
}
