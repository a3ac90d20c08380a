package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab061DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab06;
import cadastro.Ab061;

public class Ab061DAO extends Ab061DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab061DAO() {
	}

	/**
	 * Retorna todos os campos de acordo com o alinhamento passado
	 *
	 * @param layoutId
	 * informar o id do alinhamento do qual deseja obter os campos
	 * @return retorna uma lista dos campos pertencentes a um registro do alinhamento
	 */
	@SuppressWarnings("unchecked")
	public List<Ab061> findByAlinhamento(Long layoutId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ab061 WHERE ab061layout = :ab06id ORDER BY ab061reg, ab061campo");
			query.setParametro("ab06id", layoutId);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar campos do alinhamento - Ab061.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna a quantidade de campos de alinhamento de acordo com o layout
	 *
	 * @param layoutId
	 * id do layout
	 * @return Integer com a quantidade
	 */
	public Integer qtdeAlinhamentoByLayout(Long layoutId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Ab061 WHERE ab061layout = :ab06id");
			query.setParametro("ab06id", layoutId);
			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is returned as 0, so callers never receive null.
			return uniqueResult == null ? 0 : uniqueResult;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar campos do alinhamento - Ab061.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ab061> findAllCamposByLayout(Integer layout) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
				.createQuery("SELECT * FROM Ab061 INNER JOIN Ab06 ON ab06id = ab061layout WHERE ab06layout = :layout " + getWherePadrao("AND",
					Ab06.class) + "ORDER BY ab061reg, ab061campo");
			query.setParametro("layout", layout);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar alinhamentos por layout - Ab061.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Encontra o valor de uma numeração de campo.
	 */
	public Integer findNumValor(Integer pLayout, String pReg, String pCampo) {
		Session session = null;
		try {
			session = openSession();
			// Register and field names are compared without regard to case. This is scoped by
			// company only, not by the full default filter.
			Query query = session
				.createQuery("SELECT ab061numvlr FROM Ab061 INNER JOIN Ab06 ON ab06id = ab061layout WHERE ab06layout = :layout " + "AND UPPER(ab061reg) = UPPER(:reg) "
					+ "AND UPPER(ab061campo) = UPPER(:campo) " + getWhereEmpresa("AND", Ab06.class));
			query.setParametro("layout", pLayout);
			query.setParametro("reg", pReg);
			query.setParametro("campo", pCampo);
			// Returns null when ab061numvlr is empty for the matched row.
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar número de campo valor - Ab061.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
