/*
 * Declares one callback that attaches a text string to a day.
 */
package obtaVia.Calendar;

public interface KalendarFace {
	
	public abstract void setText(String day, String str);

}
