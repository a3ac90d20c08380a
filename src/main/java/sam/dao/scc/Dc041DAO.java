package sam.dao.scc;

import java.util.HashSet;
import java.util.Set;

import sam.dao.scc.base.Dc041DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.scc.Dc04;

public class Dc041DAO extends Dc041DAOBase {

	/**
	 * Retorna os itens dos documentos de comissões considerados na consulta. Esta consulta
	 * sempre está dentro dos parâmetros do sistema para consultas de documentos de comissão.
	 * @param ids Conjunto de identificadores para a consulta. Com ids <B>null</B> ou vazio,
	 * a consulta é feita apenas pelo identificador 0.
	 * @param porCodigo <B>true</B>, ordena a leitura pelo código do representante. <B>false</B>, 
	 * pelo nome do representante.
	 * @return Consulta com os itens dos documentos.
	 * @throws BancoDadosException
	 */
	public Query getItensDocumentos(Set<Long> ids, boolean porCodigo) throws BancoDadosException {
		// An empty set is replaced by {0}, so the IN list is never empty and the query matches
		// only id 0. The caller's set is not changed, because only the local reference is
		// reassigned.
		if (ids == null || ids.size() == 0) {
			ids = new HashSet<Long>(); ids.add(0L);
		}
		Session session = null;
		try {
			session = this.openSession();
			// Both orderings share the same tail, the document, installment, settlement and item
			// keys. Only the first key changes, between code and name.
			String ordem = porCodigo ? " ORDER BY ab80rep.ab80codigo, da02num, da02parcela, da02quita, ab50mps, ab50codigo" 
					: " ORDER BY aa80rep.aa80nome, da02num, da02parcela, da02quita, ab50mps, ab50codigo";
			Query query = session.createQuery("SELECT ab80rep.ab80codigo, da02num, da02parcela, da02quita, ab50mps, ab50codigo, aa50na, dc04id "
					+ "FROM Dc041 INNER JOIN Dc04 ON dc04id = dc041doc INNER JOIN Da02 ON da02id = dc04doc "
					+ "INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc04rep INNER JOIN Aa80 aa80rep ON aa80rep.aa80id = ab80rep.ab80ent "
					+ "INNER JOIN Ab50 ON ab50id = dc041item INNER JOIN Aa50 ON aa50id = ab50item "
					+ "WHERE dc04id IN (:dc04ids) " + getWherePadrao("AND", Dc04.class) + ordem);
			query.setParametro("dc04ids", ids);
			return query;
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens dos documentos de comissão.", e);
		}
		finally { closeSession(session); }
	}
}
