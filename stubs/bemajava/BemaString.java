package bemajava;

/** Stand-in for the Bematech vendor library's text out-parameter (see Bematech). */
public class BemaString {
	public String buffer;
}
