/*
 * Date-time text field that edits through a digit mask built from a SimpleDateFormat pattern, and
 * also acts as a SpinnerModel. The time field holds the last text that parsed, and every document
 * edit reparses the text. Bad text, and the text on focus loss, are rewritten from that time.
 * Spinning steps the time by the unit of the pattern field under the caret.
 */
package obtaVia.Calendar;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class JieFormattedDateBox extends JFormattedTextField implements
		SpinnerModel {
   private String format;
   private SimpleDateFormat timeFormat;
   private Timestamp time;
   
   /**
    * Null is ignored here, whereas setValue(null) clears the text.
    */
   public void setTime(Timestamp time) {
	   if(time!=null)
		   setValue(time);
	}
   public Timestamp getTime() {
	   return time;
	}
   /**
    * Replaces every non-overlapping occurrence of replaceSrc, scanning left to right; a null src
    * gives null.
    */
   public static String replace(String src,String replaceSrc,String replaceWith){
	   if(src==null)
		   return null;
	   StringBuffer sb = new StringBuffer();
	   int start = 0;
	   int end = src.indexOf(replaceSrc);
	   while (end >= 0) {
		sb.append(src.substring(start, end));
		start = end + replaceSrc.length();
		end = src.indexOf(replaceSrc, start);
		sb.append(replaceWith);
	   }
	   sb.append(src.substring(start));
	   return sb.toString();
   }
   
   public JieFormattedDateBox(){
		this(fullTimeFormat.toPattern());
   }
   public JieFormattedDateBox(String format) {
		this.format = format;
		timeFormat = new SimpleDateFormat(format);
		time = new Timestamp(System.currentTimeMillis());
		// Each alias becomes digit slots, so yyyy-MM-dd HH:mm:ss turns into the mask ####-##-##
		// ##:##:##; matching is case-sensitive, so MM and mm are replaced independently.
		String mask = format;
		int i=0;
		try {
			for(;i<alais.length;i++){
			  mask = replace(mask,alais[i],formats[i]);
			
			}
			MaskFormatter mf = new MaskFormatter(mask);
			mf.setPlaceholderCharacter('_');
			setFormatterFactory(new DefaultFormatterFactory(mf));
		} catch (Exception e) {
			e.printStackTrace();
		}
		setText(timeFormat.format(time));
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				checkTime();
			}

			public void removeUpdate(DocumentEvent e) {
				checkTime();
			}

			public void changedUpdate(DocumentEvent arg0) {
			}

		});
		setHorizontalAlignment(SwingConstants.RIGHT);
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				// Leaving the field rewrites the text from the last successfully parsed time.
				setValue(time);
			}
		});
	}

	void checkTime() {
		try {
			String text = getText();
			if (text == null||text.equals("")) {
				return;
			}
			time = new Timestamp(timeFormat.parse(text).getTime());
		} catch (Exception ex) {
			try {
				// A document cannot be changed from inside its own change notification, so the
				// rollback to the last parsed time is queued on the event thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						setValue(time);
					}
				});
			} catch (Exception e) {
			}
		}
	}

	public Object getValue() {
		return getText();
	}

	public void setValue(Object value) {
		time = (Timestamp) value;
		// The caret is put back after the text is rewritten, so the next spin step acts on the
		// same field.
		int index = getCaretPosition();
		if (time == null) {
			setText("");
		} else {
			setText(timeFormat.format(time));
		}
		setCaretPosition(index);
	}

	public Object getNextValue() {
		return new Timestamp(time.getTime() + getIncrease(getCaretPosition(),format,time));
	}

	public Object getPreviousValue() {
		return new Timestamp(time.getTime() - getDecrease(getCaretPosition(),format,time));
	}

	public void addChangeListener(ChangeListener l) {
	}

	public void removeChangeListener(ChangeListener l) {
	}
	
	/** 格式的别名 */
	static String[] alais = new String[] { "yyyy", "MM", "dd", "HH", "hh", "mm","ss" };
	
	/** 每个日期格式段的最大长度 */
	static String[] formats = new String[] { "####", "##", "##", "##", "##",
			"##", "##" };

	/**
	 * Milliseconds per unit, parallel to alais: day, hour, hour, minute, second; year and month
	 * vary in length and are computed separately.
	 */
	static long[] times = new long[] { 0,0,86400000,3600000,3600000,60000,1000};

	public static final SimpleDateFormat fullTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/** 获取对应格式段向下滚动时应减少的时间 */
	public static long getDecrease(int caret, String format, Timestamp time) {
		// The year is stepped by rewriting it in text and reparsing, which keeps month, day and
		// time; 2023-05-10 gives 365 days. A parse failure falls through to one second.
		if (testAlias(format, caret, 0)) {
			// 年份
			try {
				String timeStr = String.valueOf(Integer
						.parseInt(new SimpleDateFormat("yyyy").format(time)) - 1)
						+ "-"
						+ new SimpleDateFormat("MM-dd HH:mm:ss").format(time);
				return time.getTime()
						- fullTimeFormat.parse(timeStr).getTime();
			} catch (Exception e) {
			}
		} else if (testAlias(format, caret, 1)) {
			// 月
			try {
				// Goes back to the same day of the previous month, clamped to its last day: from
				// 2024-03-31, lastMonth is February 1 with 29 days, so the step is 29 + 2 = 31
				// days, landing on February 29.
				SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM");
				long thisMonth = ym.parse(ym.format(time)).getTime();
				long lastMonth = ym.parse(
						ym.format(new Timestamp(thisMonth - 2 * times[2])))
						.getTime();
				int days = (int) ((thisMonth - lastMonth) / times[2]);
				int thisDays = Integer.parseInt(new SimpleDateFormat("dd")
						.format(time));
				return thisMonth
						- lastMonth
						+ (thisDays > days ? (thisDays - days) : 0) * times[2];
			} catch (Exception e) {
			}
		} else {
			// The remaining fields use fixed lengths; the first alias that covers the caret wins,
			// and one second is the default.
			for (int i=2;i<alais.length;i++) {
				if (testAlias(format, caret, i))
					return times[i];
			}
		}
		return 1000;
	}

	/** 获取对应格式段向上滚动时应增加的时间 */
	public static long getIncrease(int caret, String format,
			Timestamp time) {
		if (testAlias(format, caret, 0)) {
			// 年份
			try {
				String timeStr = String.valueOf(Integer
						.parseInt(new SimpleDateFormat("yyyy").format(time)) + 1)
						+ "-"
						+ new SimpleDateFormat("MM-dd HH:mm:ss").format(time);
				return fullTimeFormat.parse(timeStr).getTime()
						- time.getTime();
			} catch (Exception e) {
			}
		} else if (testAlias(format, caret, 1)) {
			// 月
			try {
				// Thirty-one days past the first of any month always lands in the next month. From
				// 2024-01-31 the step is 31 - (31 - 29) = 29 days, giving February 29.
				SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM");
				long thisMonth = ym.parse(ym.format(time)).getTime();
				long nextMonth = ym.parse(
						ym.format(new Timestamp(thisMonth
								+ (times[2] * 31)))).getTime();
				long nextNextMonth = ym
						.parse(ym.format(new Timestamp(nextMonth
								+ (times[2] * 31))))
						.getTime();
				int days = (int) ((nextNextMonth - nextMonth) / times[2]);
				int thisDays = Integer.parseInt(new SimpleDateFormat("dd")
						.format(time));
				return nextMonth
						- thisMonth
						- (thisDays > days ? (thisDays - days) : 0)
						* times[2];
			} catch (Exception e) {
			}
		} else {
			for (int i=2;i<alais.length;i++) {
				if (testAlias(format, caret, i))
					return times[i];
			}
		}
		return 1000;
	}

	private static boolean testAlias(String format, int caret, int index) {
		// The caret counts as inside a field up to just after its last character, so in yyyy-MM-dd
		// caret 4 still selects the year; every occurrence of the alias is checked.
		int i = format.indexOf(alais[index]);
		while (i >= 0) {
			if ((caret >= i) && (caret <= i + alais[index].length())) {
				return true;
			}
			i = format.indexOf(alais[index], i + 1);
		}
		return false;
	}
}
