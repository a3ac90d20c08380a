/*
 * Loads Ab03 records for three uses: each public finder calls findByTipo with exactly one flag
 * true, and that method runs one query filtered on the matching flag column and ordered by
 * ab03nome.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab03DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab03;

public class Ab03DAO extends Ab03DAOBase {

	public List<Ab03> findToEntidade() {
		return findByTipo(true, false, false);
	}

	public List<Ab03> findToItem() {
		return findByTipo(false, true, false);
	}

	public List<Ab03> findToTrabalhador() {
		return findByTipo(false, false, true);
	}

	private List<Ab03> findByTipo(boolean entidade, boolean item, boolean trabalhador) {
		Session session = null;
		try {
			// Flags are tested in the order entidade, item, then trabalhador, so input with every
			// flag false falls through to the ab03trab filter.
			String condicao = entidade ? "ab03.ab03ent = :vlr " : item ? "ab03.ab03item = :vlr " :
				"ab03.ab03trab = :vlr ";
			session = openSession();
			// The inner join fetch leaves out any Ab03 that has no ab031 rows.
			Query query = session
				.createQuery("SELECT * FROM Ab03 ab03 INNER JOIN FETCH ab03.ab031s ab031s WHERE " + condicao + getWherePadrao(
					"And") + " ORDER BY ab03.ab03nome");
			query.setParametro("vlr", 1);
			return (List<Ab03>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os Critérios de Seleção", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
