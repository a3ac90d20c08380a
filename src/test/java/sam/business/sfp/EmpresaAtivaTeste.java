package sam.business.sfp;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

/**
 * Os testes de uma classe que mudam o cadastro da empresa ativa guardam antes os campos que mudam e
 * os devolvem ao fim, para que as outras classes, no mesmo JVM, a encontrem como estava.
 */
public final class EmpresaAtivaTeste {

	private EmpresaAtivaTeste() {
	}

	/**
	 * Each name is the property part of a getter, and a name without one throws. Insertion order
	 * is kept for devolver.
	 */
	public static Map<String, Object> guardar(String... campos) throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Map<String, Object> valores = new LinkedHashMap<String, Object>();
		for (String campo : campos)
			valores.put(campo, Aa65.class.getMethod("get" + campo).invoke(empresa));
		return valores;
	}

	public static void devolver(Map<String, Object> valores) throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		// Setters are matched by name and arity, because a stored null gives no parameter type to
		// look one up by.
		for (Map.Entry<String, Object> v : valores.entrySet())
			for (Method m : Aa65.class.getMethods())
				if (m.getName().equals("set" + v.getKey()) && m.getParameterCount() == 1)
					m.invoke(empresa, v.getValue());
		RootDAO.factory.getAa65DAO().update(empresa);
	}
}
