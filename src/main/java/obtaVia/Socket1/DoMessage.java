/*
 * A callback that takes no arguments and returns nothing, run by CommunicationsClient on its own
 * thread.
 */
package obtaVia.Socket1;

public interface DoMessage {
   public void doMessage();
}
