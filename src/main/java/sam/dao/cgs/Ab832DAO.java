/*
 * Builds WHERE fragments that limit worker ids (ab83id, prefixed by the alias when one is given)
 * to workers linked in Ab832 to chosen criterion items. Each method appends its SQL to the
 * caller's StringBuilder and returns a ParametrosWhere made from the whole builder text plus the
 * bound values, so any text already in the builder is carried along. The OR variant matches any
 * criterion through a subquery. The AND variant needs every criterion and, for more than one,
 * works out the matching ids in Java.
 */
package sam.dao.cgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.base.Ab832DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Ab832DAO extends Ab832DAOBase{
	

	/**
	 * 
	 * @param  criterios - lista de critérios para filtro
	 * @return ParametrosWhere com os trabalhadores que possuem algum dos critérios
	 * @throws BancoDadosException
	 *
	 */		
	public ParametrosWhere getWhereTrabalhadorByCriterioOR(List<Long> criterios, StringBuilder sqlWhere, String alias)
			throws BancoDadosException {		
		
		sqlWhere.append(alias == null ? "ab83id" : alias + ".ab83id").append(" in "+
			"(SELECT ab832trab FROM Ab832 where ab832crititem in (:criteriosTrab)) ");
		
		ParametrosWhere parametros = ParametrosWhere.createWhere(sqlWhere.toString(), "criteriosTrab",criterios);
		
		return parametros;
	}
	
	public ParametrosWhere getWhereTrabalhadorByCriterioAND(List<Long> criterios, StringBuilder sqlWhere, String alias)
			throws BancoDadosException {		
		
		String coluna =alias == null ? "ab83id" : alias + ".ab83id";
		// A single criterion needs no counting: an equality subquery suffices, and the lone Long
		// is bound instead of the list.
		if (criterios.size() == 1) {
			sqlWhere.append(coluna).append(" in "+
				"(SELECT ab832trab FROM Ab832 where ab832crititem = :criterioTrab) ");
			return ParametrosWhere.createWhere(sqlWhere.toString(), "criterioTrab",criterios.get(0));
		} else {
			Session session = null;
			try {
				session = openSession();
		 		
		    	Query q = session.createQuery("SELECT ab832trab FROM Ab832 where ab832crititem in (:criterioTrab) ORDER BY ab832trab ");
		    	q.setParametro("criterioTrab", criterios);
		    	
		    	// One id per matching Ab832 row, so a worker appears once for each of their rows
		    	// among the chosen items.
		    	List<Long> idsTraba = q.getList(MultiSQLType.LONG);
		    	
		    	// conta os critérios de cada trabalhador; ficam só os que possuem todos
		    	Map<Long,Integer> quant = new HashMap<>();
		    	List<Long> ids = new ArrayList<>();
		    	
		    	// Example: criteria {10, 20}, with rows worker 7→10, 7→20 and 8→10, give counts
		    	// 7:2 and 8:1.
		    	for (Long id : idsTraba) {
		    		Integer qtdeCrit = quant.get(id);
		    		if (qtdeCrit == null) {
		    			qtdeCrit = 1;
		    		} else {
		    			qtdeCrit +=1;
		    		}
		    		quant.put(id, qtdeCrit);
		    	}
		    	for (Long id : quant.keySet()) {
		    		Integer qtdeCrit = quant.get(id);
		    		// Integer unboxes for this comparison; in the example only worker 7 reaches 2
		    		// and is kept.
		    		if (qtdeCrit == criterios.size()) {		    			    		
		    			ids.add(id);
		    		}
		    	}
		    	
				if (ids.size() > 0) {					
					sqlWhere.append(coluna).append(" in ")
						.append("(:ids) ");		
					return ParametrosWhere.createWhere(sqlWhere.toString(), "ids",ids);
					
				} else {
					// When nobody has every criterion, IN (null) matches no row, because a
					// comparison with NULL is never true, and the fragment stays valid SQL.
					sqlWhere.append(coluna).append(" in ")
					.append("(null) ");
					return ParametrosWhere.createWhere(sqlWhere.toString());
				}
				
		 	} catch (Exception e) {
		 		throw new BancoDadosException("Erro ao criar Where de seleção de Trabalhadores por critério de seleção", e);
		 	} finally {
		 		RootDAO.closeSession(session);
		 	}
		}
	}		
	
	
}
