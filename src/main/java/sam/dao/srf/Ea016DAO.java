/*
 * Reads Ea016 rows, either as one entity by document, Ab15 type and number, or as a flat result
 * set joined to Ab15 for a list of document ids. Each method opens its own session, closes it in
 * finally and wraps any failure in BancoDadosException.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea016DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea016;

public class Ea016DAO extends Ea016DAOBase {

	/**
	 * Encontra uma entidade por idDoc , idTipo e num.
	 * 
	 * @param idDoc
	 * @param idTipo
	 * @param num
	 * @throws BancoDadosException
	 */
	public Ea016 findByDocAndTipoAndNum(Long idDoc, Long idTipo, Integer num) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder consulta = new StringBuilder();
			consulta.append("SELECT * FROM Ea016 WHERE ea016doc = :idEa01 AND ea016tipo = :idAb15 AND ea016num = :num ");

			Query q = session.createQuery(consulta.toString());
			q.setCacheableQuery(true);
			q.setParametro("idEa01", idDoc);
			q.setParametro("idAb15", idTipo);
			q.setParametro("num", num);
			// Caps the read at one row, so a document with a repeated type and number still
			// reaches getUniqueResult as a single row.
			q.setMaxResults(1);
			return (Ea016) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por documento, tipo e número. Classe do registro: Ea016", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna informações da tabela Ea016 a partir do Id da Nota Fiscal
	 * 
	 * @throws BancoDadosException
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();
			// Joining Ea01 keeps only Ea016 rows whose document exists; rows are sorted by
			// document and then number, and pagina is always 1.
			Query q = session
							.createQuery(" SELECT ea016doc, ea016data, ea016num,  ab15codigo, ab15nome, ab15serie, 1 as pagina"
											+ " FROM Ea016"
											+ " INNER JOIN Ea01 ON ea01id = ea016doc"
											+ " INNER JOIN Ab15 ON ab15id = ea016tipo"
											+ " WHERE ea01id in (:idsNota) "
											+ " ORDER BY ea016doc, ea016num");

			q.setParametro("idsNota", ids);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
		} finally {
			closeSession(session);
		}
	}

}
