package obtaVia.login;

/**
 * Declares a single no-argument init() that implementing classes supply.
 */
public interface Initialize {
	public void init();
}
