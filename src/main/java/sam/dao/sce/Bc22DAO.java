/*
 * Loads corrections (Bc22) for a year and month as entities, joined to their items.
 */
package sam.dao.sce;

import java.util.List;

import sam.dao.sce.base.Bc22DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc22;

public class Bc22DAO extends Bc22DAOBase {

	public List<Bc22> findAllCorrecoesByAnoAndMesByClass(Integer ano, Integer mes) throws BancoDadosException {
		Session session = null;
		try {

			session = openSession();

			// Rows are limited to the same seven item class codes used in Bc21DAO. They are sorted
			// by bc22dataest first, so class and item order only applies within each date.
			Query query = session.createQuery("SELECT * FROM Bc22 INNER JOIN Ab50 ON ab50id = bc22item "
					+ "WHERE bc22ano = :ano AND bc22mes = :mes AND ab50class IN (:class) "
					+ getWherePadrao("AND") + " ORDER BY bc22dataest, ab50class, ab50mps, ab50codigo, bc22posse");
			query.setParametro("ano", ano);
			query.setParametro("mes", mes);
			query.setParametro("class", new String[] {"00", "01", "02", "03", "04", "05", "10"});
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens da correção do apontamento por ano e mês.", e);
		} finally {
			closeSession(session);
		}
	}

}
