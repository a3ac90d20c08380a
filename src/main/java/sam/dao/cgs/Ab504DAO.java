package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab504DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import cadastro.Ab50;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab504DAO extends Ab504DAOBase {
	public Ab504DAO() {

	}
	
	/**
	 * Retorna os dados dos itens alternativos para exibição da lista em tela de um item mencionado no parâmetro idAb50.
	 * 
	 * @param idAb50					id do item
	 * @param mesclar					indicador para mesclagem
	 * @return							lista resultSet - ab504itemalt, ab50mps, ab50codigo, aa50na, ab50umu, ab504fator
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public ListResultSet findItensAlternativosByIdItem(Long idAb50, int mesclar) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab504itemalt, ab50mps, ab50codigo, aa50na, ab50umu, ab504fator ");
			sql.append("FROM Ab504 ");
			// This join reaches Ab50 through the alternative item, so the standard filter applies
			// to the alternative item and its details are the ones returned.
			sql.append("INNER JOIN Ab50 ON ab504itemalt = ab50id ");
			sql.append("INNER JOIN Aa50 ON ab50item = aa50id ");
			sql.append("WHERE ab504item = :idAb50 ");
			sql.append("AND ab504mesclar = :mesclar ");
			// getWherePadrao adds the base class's standard conditions for Ab50, introduced by
			// AND.
			sql.append(getWherePadrao("AND", Ab50.class));	
			// The leading space is needed because the standard filter text may not end with one.
			sql.append(" ORDER BY ab504seq");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb50", idAb50);
			query.setParametro("mesclar", mesclar);
			
			return query.getListResultSet();
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter itens alternativos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna os ids de todos os itens alternativos de um item mencionado no parâmetro.
	 * 
	 * @param idAb50					id do item
	 * @return							lista de ids
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public List<Long> findIdsItensAlternativosByIdItem(Long idAb50) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab504itemalt ");
			sql.append("FROM Ab504 ");
			// Here the join reaches Ab50 through the main item, so the standard filter applies to
			// the main item and not to the alternatives.
			sql.append("INNER JOIN Ab50 ON ab504item = ab50id ");
			sql.append("WHERE ab504item = :idAb50 ");
			sql.append(getWherePadrao("AND", Ab50.class));	
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb50", idAb50);
			
			return query.getList(MultiSQLType.LONG);
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter itens alternativos a partir do id do item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna o fator de um item para um item alternativo.		<br><br>
	 * 
	 * Ex:	ITEM				ALT				FATOR <br>
	 * 	1					500				4.5	  <br>
	 * 	1					50				2.0	  <br>
	 * 
	 * Estes 2 registros significam que 1 unidade do item 1 corresponde a 			<br>
	 * 4,5 unidades produzidas pelo item alternativo 500, ou a 2,0 unidades de 		<br>
	 * produção do alternativo 50.													<br>
	 * 
	 * @param idAb50					id do item
	 * @param idItemAlt					id do item alternativo
	 * @return							fator (0 = não existe similaridade)
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public Decimal findFatorByItemANdItemAlternativo(Long idAb50, Long idItemAlt) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab504fator ");
			sql.append("FROM Ab504 ");
			sql.append("INNER JOIN Ab50 ON ab504item = ab50id ");
			sql.append("WHERE ab504item = :idAb50 ");
			sql.append("AND ab504itemalt = :idAb50Alt ");
			sql.append(getWherePadrao("AND", Ab50.class));	
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idAb50", idAb50);
			query.setParametro("idAb50Alt", idItemAlt);
			
			Decimal fator = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			// Zero stands for "no equivalence" and is returned instead of null. Example: a factor
			// of 4.5 means one unit of the item equals 4.5 units of the alternative.
			return fator != null ? fator : new Decimal(0);
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter fator a partir do item e alternativo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta todos os itens alternativos pelo item mencionado no parâmetro.
	 * 
	 * @param idItem					id do item
	 * @throws BancoDadosException		erro com banco de dados
	 */	
	public void deleteByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			// An explicit transaction lets a failed delete be rolled back before the exception is
			// rethrown.
			session.beginTransaction();

			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM Ab504 WHERE ");
			// Only rows where the item is the main item are removed; rows that list it as an
			// alternative remain.
			sql.append("ab504item = :idItem");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			query.executeUpdate();

			commit(session);

		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar todos os itens alternativos pelo item mencionado no parâmetro (Ab504).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
}
