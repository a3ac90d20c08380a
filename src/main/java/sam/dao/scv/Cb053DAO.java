/*
 * Looks up Cb053 rows by the fields of their abating document: cb053tipo, cb053num, cb053ent and
 * cb053data, each matched exactly. Rows are joined to Cb05 so that the default filter can be
 * applied for the Cb05 class. One method loads the matching rows as entities, and the other sums
 * their cb053valor. Each call opens its own session and closes it in finally.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb053DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb053;

public class Cb053DAO extends Cb053DAOBase {
	
	
	public List<Cb053> findByDocumentoAbatedor(Long idAb15, Integer num, Long idAb80, Date data) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The date is compared with equality, so a stored value that differs in time of day
			// does not match.
			Query query = session.createQuery("SELECT * FROM Cb053 INNER JOIN Cb05 ON cb053cc = cb05id WHERE cb053tipo = :idAb15 AND cb053num = :num AND cb053ent = :idAb80 AND cb053data = :data "
					+ getWherePadrao("AND", Cb05.class));
			query.setParametro("idAb15", idAb15);
			query.setParametro("num", num);
			query.setParametro("idAb80", idAb80);
			query.setParametro("data", data);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista de Cb053 (Abatimentos da Conta Corrente de Entidade) a partir do documento abatedor.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Decimal findSomaAbatimentosByDocumentoAbatedor(Long idAb15, Integer num, Long idAb80, Date data)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT SUM(cb053valor) FROM Cb053 INNER JOIN Cb05 ON cb053cc = cb05id WHERE cb053tipo = :idAb15 AND cb053num = :num AND cb053ent = :idAb80 AND cb053data = :data "
					+ getWherePadrao("AND", Cb05.class));
			query.setParametro("idAb15", idAb15);
			query.setParametro("num", num);
			query.setParametro("idAb80", idAb80);
			query.setParametro("data", data);
			// SUM returns null when no row matches, which is why the following check exists.
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (uniqueResult != null)
				return uniqueResult;
			
			// For example, values 10.50 and 4.50 give 15.00, while no matching rows give zero
			// instead of null.
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a soma dos abatimentos a partir do documento abatedor.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
