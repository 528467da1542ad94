/*
 * Holds one static method, StringToDouble, whose body is empty, so a call has no effect.
 */
package obtaVia.MutilHeadJtable;

public class Common {

    public static void StringToDouble(String str) {
    }
}
