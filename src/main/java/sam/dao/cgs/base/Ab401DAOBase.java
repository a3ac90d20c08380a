package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab401;

/**
 * DAO base for Ab401 entities; the unique key is nat plus seq, with no company filter appended.
 */
public class Ab401DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab401.class;
	}
	
	/**
	 * Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo
	 * for verdadeiro, será instanciado um objeto vazio.
	 */
	public Ab401 get(Long id) {
		return get(id, true);
	}
	
	/**
	 * Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo
	 * for verdadeiro, será instanciado um objeto vazio.
	 */
	public Ab401 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true returns a new, unsaved Ab401 and does no
		// query; with createIfEmpty false every id, null included, is passed to getObject.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab401) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab401();
	}
	
	/**
	 * Carrega o objeto pela Primary Key. Erros são relançados como
	 * BancoDadosException.
	 */
	public Ab401 load(Long id) {
		try {
			return (Ab401) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab401", e);
		}
	}
	
	/**
	 * Carrega o objeto pela chave única
	 */
	public Ab401 findByUniqueKey(Long nat, Integer seq)
	{
		// Returns null for a null nat or seq before any session exists, so closeSession is not
		// reached on this path.
		if (nat==null) return null;
		if (seq==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab401 ab401 Where "+ 
							" ab401.ab401nat = :P0  AND  ab401.ab401seq = :P1 "); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",nat); 
			query.setParametro("P1",seq); 
			return (Ab401) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab401",e); 
		} finally { 
			// Always runs, releasing the session whether the query succeeded or threw.
			closeSession(session); 
		} 	
	}
	
}
