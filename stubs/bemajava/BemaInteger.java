package bemajava;

/** Stand-in for the Bematech vendor library's integer out-parameter (see Bematech). */
public class BemaInteger {
	public int number;
}
