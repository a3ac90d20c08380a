package sam.dao.srf;

import sam.dao.srf.base.Ea0115DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

/** 
 * Classe de implementação de acesso a dados de Ea0115.
 */
public class Ea0115DAO extends Ea0115DAOBase {

	/**
	 * Obtém id da origem da exportação e versão por item do documento, tipo de documento, número e entidade.
	 * 
	 * @param idItemDocumento Id do item do documento
	 * @param idTipoDocumento Id do tipo do documento
	 * @param numero Número do documento
	 * @param idEntidade Id da entidade
	 * @return Origem da exportação
	 * @throws BancoDadosException Se houver erro no banco de dados.
	 */
	public ListResultSet findIdByItemANDTipoANDNumeroANDEntidade(Long idItemDocumento, Long idTipoDocumento, Integer numero, Long idEntidade) throws BancoDadosException { Session session = null; try {
		// The query has no ORDER BY and is limited to one row, so if several rows share the same
		// item, type, number and entity, only one of them is returned and which one is not
		// defined.
		session = openSession();
		Query query = session.createQuery("SELECT ea0115id, ea0115versao FROM Ea0115 WHERE ea0115itemdoc = :idEa011 AND ea0115tipo = :idAb15 AND ea0115num = :numero AND ea0115ent = :idAb80 ");
		query.setMaxResults(1);
		query.setParametro("idEa011", idItemDocumento);
		query.setParametro("idAb15", idTipoDocumento);
		query.setParametro("numero", numero);
		query.setParametro("idAb80", idEntidade);

		return query.getListResultSet();

	} catch (Exception e) {
		// Any failure is rethrown as BancoDadosException with the cause attached. The finally
		// block still closes the session whether the call succeeds or fails.
		throw new BancoDadosException("Erro ao obter o id da origem da exportação e versão por item do documento, tipo de documento, número e entidade.", e);
	} finally {
		closeSession(session); } }

}
