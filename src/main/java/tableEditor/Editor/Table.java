/*
 * Five public static String constants, each holding its own field name as its value; they are not
 * final.
 */
package tableEditor.Editor;

import java.io.Serializable;

public final class Table implements Serializable {
	public static String p_large_th = "p_large_th";
	public static String p_lth_des = "p_lth_des";
	public static String p_th = "p_th";
	public static String p_th_node = "p_th_node";
	public static String p_th_weight = "p_th_weight";
}
