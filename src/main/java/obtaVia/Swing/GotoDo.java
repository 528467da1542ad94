/*
 * Callback contract with a single no-argument goTo action.
 */
package obtaVia.Swing;

public interface GotoDo {
  void goTo();

}
