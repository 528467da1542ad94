package obtaVia.Print;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The PDF files that the print host writes for the print jobs of a test: CUPS with the cups-pdf printer as the
 * default printer, which writes each job as a PDF into $HOME/PDF (its packaged setting). Started by .ci/run.
 */
public final class PrintedPdf {

	/**
	 * Where the print host writes every job.
	 */
	public static final File DIR = new File(System.getProperty("user.home"), "PDF");

	/**
	 * seen holds the names present at construction plus each one returned. made holds only the
	 * returned files, which delete() removes.
	 */
	private final Set<String> seen = new HashSet<String>();
	private final List<File> made = new ArrayList<File>();

	/** remembers the PDFs already there */
	public PrintedPdf() {
		String[] names = DIR.list();
		if (names != null) {
			seen.addAll(Arrays.asList(names));
		}
	}

	/** waits (at most 30 s) for the next PDF the print host writes, complete */
	public File next() throws Exception {
		// Polls every 200 ms for at most 30 s.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			String[] names = DIR.list();
			for (int i = 0; names != null && i < names.length; i++) {
				File f = new File(DIR, names[i]);
				// A file is marked seen only once it is complete, so a PDF still being written is
				// checked again on the next round.
				if (!seen.contains(names[i]) && names[i].endsWith(".pdf") && complete(f)) {
					seen.add(names[i]);
					made.add(f);
					return f;
				}
			}
			Thread.sleep(200);
		}
		throw new AssertionError("the print host wrote no PDF into " + DIR);
	}

	/** the PDF ends with %%EOF and its size stays */
	private static boolean complete(File f) throws Exception {
		long size = f.length();
		// Under 10 bytes counts as not written yet.
		if (size < 10) {
			return false;
		}
		// A size that stays the same for 300 ms counts as finished.
		Thread.sleep(300);
		if (f.length() != size) {
			return false;
		}
		RandomAccessFile in = new RandomAccessFile(f, "r");
		// Reads at most the last 32 bytes. ISO-8859-1 maps each byte to one char, so "%%EOF" is
		// found whatever binary bytes are next to it.
		byte[] tail = new byte[(int) Math.min(size, 32)];
		in.seek(size - tail.length);
		in.readFully(tail);
		in.close();
		return new String(tail, "ISO-8859-1").contains("%%EOF");
	}

	/** number of pages (pdfinfo) */
	public static int pages(File pdf) throws Exception {
		String info = run("pdfinfo", pdf.getPath());
		for (String line : info.split("\n")) {
			if (line.startsWith("Pages:")) {
				// "Pages:" is 6 characters long.
				return Integer.parseInt(line.substring(6).trim());
			}
		}
		throw new AssertionError("pdfinfo: " + info);
	}

	/** the page size in points, "w x h" rounded (pdfinfo) */
	public static String pageSize(File pdf) throws Exception {
		String info = run("pdfinfo", pdf.getPath());
		for (String line : info.split("\n")) {
			if (line.startsWith("Page size:")) {
				// For a line like "Page size: 420 x 595 pts", p[0] is the width and p[2] the
				// height.
				String[] p = line.substring(10).trim().split("\\s+");
				return Math.round(Double.parseDouble(p[0])) + " x " + Math.round(Double.parseDouble(p[2]));
			}
		}
		throw new AssertionError("pdfinfo: " + info);
	}

	/** the text of one page (pdftotext; the digits and latin letters of the page, CJK glyphs are drawn as shapes) */
	public static String text(File pdf, int page) throws Exception {
		return run("pdftotext", "-layout", "-f", String.valueOf(page), "-l", String.valueOf(page), pdf.getPath(), "-");
	}

	/** the numbers on one page (its text's digits; a number printed small may come out with spaced digits) */
	public static List<String> numbers(File pdf, int page) throws Exception {
		// "1 2 4" becomes "124". The lookahead leaves the next digit for the following match. Two
		// numbers one space apart join as well.
		return Arrays.asList(text(pdf, page).replaceAll("(\\d) (?=\\d)", "$1").trim().split("\\s+"));
	}

	/** one page as an image at 72 dpi (pdftoppm) */
	public static BufferedImage image(File pdf, int page) throws Exception {
		File png = File.createTempFile("page", ".png");
		// pdftoppm with -singlefile adds ".png" to base, so it writes over the temp file.
		String base = png.getPath().substring(0, png.getPath().length() - 4);
		run("pdftoppm", "-png", "-r", "72", "-singlefile", "-f", String.valueOf(page), "-l", String.valueOf(page), pdf.getPath(), base);
		BufferedImage img = ImageIO.read(png);
		png.delete();
		return img;
	}

	/** whether the w x h area at x, y of a page image holds ink (a dark pixel) */
	public static boolean ink(BufferedImage img, int x, int y, int w, int h) {
		for (int j = y; j < y + h; j++) {
			for (int i = x; i < x + w; i++) {
				// Only the blue channel is tested: under 128 is ink.
				if ((img.getRGB(i, j) & 0xff) < 128) {
					return true;
				}
			}
		}
		return false;
	}

	private static String run(String... cmd) throws Exception {
		// stderr goes into the same output, so tool errors appear in the AssertionError text.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		InputStream in = p.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// All output is read before waitFor, so a full pipe cannot stall the tool.
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		p.waitFor();
		return out.toString("UTF-8");
	}

	/** deletes the PDFs this test made */
	public void delete() {
		for (File f : made) {
			f.delete();
		}
	}
}
