/*
 * Holds one VariaveisDoSistemaVO per thread: putVariaveisUsuario binds it to the calling thread,
 * and getVariaveisUsuario returns it, or null if none was put.
 */
package sam.business.web;

import sam.vo.VariaveisDoSistemaVO;

public class MultiThreadLocal {

    /**
     * Public mutable flag shared by all threads, unlike the per-thread variables below.
     */
    public static boolean sistemaWeb = false;
	private static ThreadLocal<VariaveisDoSistemaVO> variaveisDoUsuario = new ThreadLocal<VariaveisDoSistemaVO>();

	public static void putVariaveisUsuario(VariaveisDoSistemaVO variaveis) {
		variaveisDoUsuario.set(variaveis);
	}

	public static VariaveisDoSistemaVO getVariaveisUsuario() {
		return variaveisDoUsuario.get();
	}

}
