package sam.dao.cgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.base.Ab503DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab503DAO extends Ab503DAOBase {
	public Ab503DAO() {

	}
	
	/**
	 * Acrescenta ao sql a condição de itens que possuam algum dos critérios de seleção do parâmetro (OR).	<br>
	 * Exemplo de condição gerada:															<br>
	 * <code> ab50id in (SELECT ab503item FROM Ab503 where ab503crititem in (:criteriosItem)) </code><br><br>
	 *
	 * @param criterios					critérios para seleção de itens
	 * @param sql						sql ao qual a condição é acrescentada
	 * @param alias						alias do campo principal Ab50.id (ab50id) ou null
	 * @return							where com o sql e os parâmetros
	 * @throws BancoDadosException 
	 */
	public ParametrosWhere getWhereItensByCriterioOR(List<Long> criterios, StringBuilder sql, String alias) throws BancoDadosException{
		
		// Only appends to the caller's builder and never adds a leading AND or WHERE, so the
		// caller must have placed the connector already.
		sql.append( alias == null ? "ab50id" : alias + ".ab50id");
		sql.append(" in (SELECT ab503item ");
		sql.append("FROM Ab503 where ab503crititem in (:criteriosItem)) ");

		// The returned where holds the whole builder text, including whatever the caller wrote
		// before this call.
		return ParametrosWhere.createWhere(sql.toString(), "criteriosItem", criterios);
	}
	
	/**
	 * Acrescenta ao sql a condição de itens que possuam todos os critérios de seleção do parâmetro (AND).	<br>
	 * Com mais de um critério, os ids dos itens são buscados antes e passados na condição; quando nenhum item
	 * possuir todos os critérios, a condição gerada é "in (null)".												<br>
	 * 
	 * @param criterios					lista com critérios de seleção
	 * @param sql						sql ao qual a condição é acrescentada
	 * @param alias						alias do campo principal Ab50.id (ab50id) ou null
	 * @return							where com o sql e os parâmetros
	 * @throws BancoDadosException 
	 */
	public ParametrosWhere getWhereItensByCriterioAND(List<Long> criterios, StringBuilder sql, String alias) throws BancoDadosException {
		
		// With an alias a, the column is written as "a.ab50id".
		String ab50id = alias == null ? "ab50id" : alias + ".ab50id";
		Session session = null;

		//se for apenas um item entra direto
		if(criterios.size() == 1){			

			sql.append(ab50id);
			sql.append(" in (SELECT ab503item FROM Ab503 ");
			sql.append("where ab503crititem = :criterioItem) ");

			return ParametrosWhere.createWhere(sql.toString(), "criterioItem", criterios.get(0));

		}else{
								
			try {
				session = openSession();

				//busca os itens que possuem algum dos critérios (um registro por critério encontrado)
				StringBuilder sql1 = new StringBuilder();
				// Items are counted by the rows they have, so an item matches all criteria when
				// its row count equals the number of criteria. This assumes no item repeats a
				// criterion.
				sql1.append("SELECT ab503item ");
				sql1.append("FROM Ab503 where ab503crititem in (:criteriosItem) ");
				sql1.append("ORDER BY ab503item ");
				
				Query query = session.createQuery(sql1.toString());
				query.setParametro("criteriosItem", criterios);
				List<Long> listaItens = query.getList(MultiSQLType.LONG);
				
				//quantidade de critérios encontrados por item
				Map<Long, Integer> contagem = new HashMap<Long,Integer>();
				//lista de itens válida (quantidade igual à qtde de critérios)
				List<Long> itensValidos = new ArrayList<Long>();
				
				//adiciona contador qdo não existir e incrementa se ja existir
				for (Long idItem : listaItens) {
					Integer count = contagem.get(idItem);

					if(count == null)
						count = 1;
					else
						count++;

					contagem.put(idItem, count);
				}

				//elimina os itens que não possuem todos os critérios
				Set<Long> keys = contagem.keySet();
				for (Long  id: keys) {
					// The ids kept here are the items whose count equals the number of criteria.
					if(contagem.get(id) == criterios.size())
						itensValidos.add(id);
				}
				
				//se a lista de itens válido for maior que zero entra senão lança null no subselect
				if(itensValidos.size() > 0){
					sql.append(ab50id);
					sql.append(" in (:ids) ");

					return ParametrosWhere.createWhere(sql.toString(), "ids", itensValidos);

				}else{					
					sql.append(ab50id);
					// "in (null)" matches no row, so the caller's query returns nothing while its
					// SQL stays valid.
					sql.append(" in (null) ");

					return ParametrosWhere.createWhere(sql.toString());
				}
				
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao criar Where de seleção de Itens por critério de seleção", e);
			} finally {
				RootDAO.closeSession(session);
			}				
		}
	}
	
	/**
	 * Deleta todos os critérios de seleção pelo item mencionado no parâmetro.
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
			sql.append("DELETE FROM Ab503 WHERE ");
			sql.append("ab503item = :idItem");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			query.executeUpdate();

			commit(session);

		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar todos os critérios de seleção pelo item mencionado no parâmetro (Ab503).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
}
