/*
 * Loads the Ea015 rows of a list of document ids, each joined to its Ab20 record and to its Ea0151
 * rows with their Ab40 data, sorted by document, Ab20 code and Ab40 code.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.srf.base.Ea015DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ea015DAO extends Ea015DAOBase {
	
	
	/**
	 * Retorna informações da tabela Ea015 a partir do Id da Nota Fiscal
	 * 
	 * @throws BancoDadosException
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();
			// The inner joins give one output row per Ea0151 row, repeating the Ea015 value, and
			// leave out any Ea015 row that has none; pagina is always 1.
			Query q = session
							.createQuery(" SELECT ea015doc, ab20codigo, ab20nome, ea015valor, ab40codigo,"
											+ " ab40nome, ea0151valor, 1 as pagina FROM Ea015"
											+ " INNER JOIN Ea0151 ON ea0151cc = ea015id"
											+ " INNER JOIN Ab20 ON ab20id = ea015cc"
											+ " INNER JOIN Ab40 ON ab40id = ea0151nat "
											+ " WHERE ea015doc in (:idsNota) "
											+ " ORDER BY ea015doc, ab20codigo, ab40codigo");

			q.setParametro("idsNota", ids);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
		} finally {
			closeSession(session);
		}
	}

}
