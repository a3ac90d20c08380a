package sam.util;

/**
 * Marks a method written or changed for the named client projects.
 */
public @interface Custom {
	/**
	 * Client project names. It is required, with no default.
	 */
	String[] projeto();
}
