/*
 * Reads Aa653 rows keyed by aa653uf and aa653empresa: one entity by that pair, every row of a
 * company, or just the aa653ie string for a company and state. The single-id findByUniqueKey from
 * the base class is overridden to always throw, so lookups need the two-id form.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa653DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa653;

public class Aa653DAO extends Aa653DAOBase {

	@Override
	public Aa653 findByUniqueKey(final Long id) {
		throw new BancoDadosException("Este método não pode ser utilizado para busca de inscrição por UF.");
	}

	/**
	 * If either id is null, the method returns null at once without opening a session.
	 */
	public Aa653 findByUniqueKey(final Long aa60id, final Long aa65id) {
		if (aa60id == null) {
			return null;
		}
		if (aa65id == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// No row cap is set; the query relies on the uf and empresa pair naming at most one
			// row.
			final Query query = session.createQuery("SELECT * FROM Aa653 WHERE aa653uf = :aa60 AND aa653empresa = :aa65 ");
			query.setParametro("aa60", aa60id);
			query.setParametro("aa65", aa65id);
			return (Aa653) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa653", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa653> findIEByEmpresa(final Long aa65id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The join to Aa65 only requires the company row to exist; the result is a list of
			// Aa653 entities.
			final Query query = session.createQuery("SELECT * FROM Aa653 INNER JOIN Aa65 ON aa65id = aa653empresa WHERE aa653empresa = :aa65id");
			query.setParametro("aa65id", aa65id);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar inscrições por estado da empresa - Aa653.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public String findIEByEmpresaAndEstado(final Long idAa60, final Long idEmpresa) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT aa653ie FROM Aa653 INNER JOIN Aa65 ON aa65id = aa653empresa WHERE aa653uf = :idAa60 AND aa65id = :idEmpresa ");
			query.setParametro("idAa60", idAa60);
			query.setParametro("idEmpresa", idEmpresa);
			// Capped at one row, so a single aa653ie string reaches getUniqueResult even if
			// several rows match.
			query.setMaxResults(1);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter a inscrição estadual por empresa e estado - Aa653.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
