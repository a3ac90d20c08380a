package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa901DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

/**
 * DAO para a entidade Aa901
 */

public class Aa901DAO extends Aa901DAOBase {

	/**
	 * Selecionar lista de ids de acordo com informações fornecidas.
	 * 
	 * @param sistema - Sistema do agrupamento
	 * @param idAgrup - Id do agrupamento a desconsiderar (opcional)
	 * @param idEmpresa - Id da empresa
	 * @return List com ids da tabela Aa901 de acordo com os parâmetros
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findIdsBySistemaAndAgrupamentoAndEmpresa(String sistema, Long idAgrup, Long idEmpresa){
		Session session = null;

		try {
			session = this.openSession();
			// idAgrup is optional. When present, that grouping is excluded, and its parameter is
			// bound only in that case so the query text and the bindings stay in step.
			Query query = session.createQuery(
					"SELECT aa901id"
					+ " FROM Aa901 INNER JOIN Aa90 ON aa901agrup = aa90id"
					+ " WHERE aa90sistema = :sistema" 
					+ " AND aa901empresa = :idAa65"
					+ (idAgrup != null ? " AND aa90id <> :idAa90" : ""));
			
			query.setParametro("sistema", sistema);
			query.setParametro("idAa65", idEmpresa);
			if (idAgrup != null) {
				query.setParametro("idAa90",idAgrup);
			}

			return (List<Long>)query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista de Aa901id a partir de sistema, agrupamento e empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Seleciona os agrupamentos em que a empresa esta inserida.
	 * 
	 * @param idAa65
	 * @return ListResultSet com id e sistema dos agrupamentos da empresa.
	 */
	public ListResultSet findAgrupamentosByEmpresa(Long idAa65){
		Session session = null;

		try{
			session = this.openSession();

			// A company in several groupings yields one row per grouping.
			Query query = session.createQuery(
					" SELECT aa90id, aa90sistema "
					+ " FROM Aa901 " 
					+ " INNER JOIN Aa90 ON aa901agrup = aa90id " 
					+ " WHERE aa901empresa = :idAa65");

			query.setParametro("idAa65", idAa65);

			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar agrupamento onde se encontra a empresa ativa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Seleciona as empresas de acordo com o agrupamento selecionado.
	 * @param idAa90
	 * @return List com o ids de empresas do agrupamento selecionado.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findEmpresasByIdAgrup(Long idAa90) {

		Session session = null;

		try{
			session = this.openSession();

			// Rows come back in no fixed order. An unknown grouping yields an empty list.
			Query query = session.createQuery(
					" SELECT aa901empresa"
					+ " FROM Aa901 " 
					+ " WHERE aa901agrup = :idAa90");

			query.setParametro("idAa90", idAa90);

			List<Long> list = query.getList(MultiSQLType.LONG);

			return list;
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar lista de empresas para o agrupamento informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
}
