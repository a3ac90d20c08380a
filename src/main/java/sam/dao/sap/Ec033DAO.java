package sam.dao.sap;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.base.Ec033DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec033;

public class Ec033DAO extends Ec033DAOBase {

	/**
	 * Retorna a última depreciação de acordo com a ESP.
	 * 
	 * @param esp
	 * @return ultima depreciação societária da ESP.
	 * @throws BancoDadosException
	 */
	public Ec033 findUltimaAvaliacao(Long esp) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Newest ec033data first with one row kept gives the latest record for the ESP; none
			// yields whatever getUniqueResult gives for an empty result.
			Query query = session.createQuery("SELECT * FROM Ec033 "
					+ "WHERE ec033esp = :ec03id " + "ORDER BY ec033data DESC");
			query.setParametro("ec03id", esp);
			query.setMaxResults(1);
			return (Ec033) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			// Any failure, including a failed session open, is rethrown wrapped; the finally block
			// still closes the session.
			throw new BancoDadosException(
					"Erro ao selecionar a última depreciação societária.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Verifica se existe uma depreciação na ESP com data superior a informada.
	 * 
	 * @param esp
	 * @param data
	 * @return true/false
	 * @throws BancoDadosException
	 */
	public boolean existeDepSocietariaDataMaior(Long esp, Date data)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT COUNT(*) FROM Ec033 WHERE ec033esp = :ec03id AND ec033data >= :data");
			query.setParametro("ec03id", esp);
			query.setParametro("data", data);
			query.setMaxResults(1);
			// The count cast to Integer assumes the INTEGER type maps to that class; unboxing a
			// null here would throw and be wrapped below.
			int ret = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return ret > 0;
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar se existe depreciação com data superior.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
