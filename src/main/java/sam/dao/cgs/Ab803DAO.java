/*
 * Builds WHERE fragments that restrict an ab80id column to records having Ab803 rows with given
 * ab803crititem values. The OR variant uses a subquery to match records with any listed criterion.
 * For more than one criterion, the AND variant runs a query immediately, counts hits per record
 * and embeds only the records that hit every criterion. Both variants append to the caller's
 * StringBuilder and return a ParametrosWhere that carries the built text and its bound values.
 */
package sam.dao.cgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.base.Ab803DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Ab803DAO extends Ab803DAOBase {

	public Ab803DAO() {
		super();
	}

	/**
	 * Only appends text and never touches the database. A null alias gives the bare column ab80id;
	 * otherwise the column becomes alias.ab80id.
	 */
	public ParametrosWhere getWhereEntidadeByCriterioOR(List<Long> criterios, StringBuilder sql, String nomeAlias) throws BancoDadosException {
		sql.append(nomeAlias == null ? "ab80id" : nomeAlias+"."+"ab80id");
		sql.append(" in (SELECT ab803ent FROM Ab803 where ");
		sql.append("ab803crititem");
		sql.append(" in (:"+CRITERIOS_ENT+")) ");
		return ParametrosWhere.createWhere(sql.toString(), CRITERIOS_ENT, criterios);
	}

	public ParametrosWhere getWhereEntidadesByCriterioAND(List<Long> criterios, StringBuilder sql, String nomeAlias) throws BancoDadosException {

		String campoEntidade  = nomeAlias == null ? "ab80id" : nomeAlias+"."+"ab80id";

		// A single criterion needs no counting, so an equality subquery is appended and that one
		// value is bound. An empty list skips this branch and goes through the query below.
		if(criterios.size()==1) {
			sql.append(campoEntidade);
			sql.append(" in (SELECT ab803ent FROM Ab803 where ");
			sql.append("ab803crititem");
			sql.append(" = :"+CRITERIO_ENT+") ");
			return ParametrosWhere.createWhere(sql.toString(), CRITERIO_ENT, criterios.get(0));
		}

		//com mais de um critério, seleciona as entidades de todos os critérios
		//e mantém apenas as que aparecem em todos eles
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql1 = new StringBuilder();
			sql1.append("SELECT ab803ent FROM Ab803");
			sql1.append(" where ");
			sql1.append("ab803crititem");
			sql1.append(" in (:"+CRITERIOS_ENT+")");
			sql1.append(" ORDER BY ab803ent ");
			Query query = session.createQuery(sql1.toString());
			query.setParametro(CRITERIOS_ENT, criterios);
			List<Long> entidades = query.getList(MultiSQLType.LONG);

			// Counts how many rows each ab803ent has. For example, criteria [5, 9] with rows (ent
			// 1, 5), (ent 1, 9) and (ent 2, 5) give {1=2, 2=1}.
			Map<Long, Integer> map = new HashMap<Long, Integer>();
			Integer count;
			for(Long entId : entidades) {
				count = map.get(entId);
				if(count==null) {
					count = 1;
				}
				else {
					count++;
				}
				map.put(entId, count);
			}
			List<Long> ids = new ArrayList<Long>();
			for(Long entId : map.keySet()) {
				count = map.get(entId);
				// Only records whose count equals the number of criteria are kept, so in that
				// example only entity 1 survives.
				if(count.intValue()==criterios.size()) {
					ids.add(entId);
				}
			}
			// The surviving ids are bound as a list under the name ids instead of the criteria
			// names.
			if(ids.size()>0) {
				sql.append(campoEntidade);
				sql.append(" in (:ids) ");
				return ParametrosWhere.createWhere(sql.toString(), "ids", ids);
			}
			// When no record matches, the fragment becomes "in (null)". That comparison is never
			// true, so the caller's query returns no rows.
			sql.append(campoEntidade);
			sql.append(" in (null) ");
			return ParametrosWhere.createWhere(sql.toString());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao criar Where de seleção de Entidades por critério de seleção", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Named parameters used by the subquery fragments: the plural name for lists, the singular
	 * name for one value.
	 */
	private static final String CRITERIOS_ENT = "criteriosEnt";
	private static final String CRITERIO_ENT = "criterioEnt";
}
