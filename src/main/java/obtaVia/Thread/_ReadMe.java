/*
 * Empty placeholder class with no members or behaviour.
 */
package obtaVia.Thread;

public class _ReadMe {    
}
