/*
 * Finds the Dc081 row of table tab whose inclusive range dc081vlrini to dc081vlrfin contains
 * valor; for example, valor 150 matches a row spanning 100 to 200. A single row is expected from
 * getUniqueResult, so overlapping ranges within one table would be ambiguous. No default filter is
 * applied.
 */
package sam.dao.scc;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.base.Dc081DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc081;

public class Dc081DAO extends Dc081DAOBase {

	public Dc081 findPercentualPorValor(Long tab, Decimal valor) {
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Dc081 WHERE dc081tab = :tab AND :valor BETWEEN dc081vlrini AND dc081vlrfin");
			
			query.setParametro("tab", tab);
			query.setParametro("valor", valor);
			
			return (Dc081) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar percentual por valor.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
}
