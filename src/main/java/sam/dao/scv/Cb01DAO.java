/*
 * Queries Cb01 rows, which pair an Ab80 entry (joined to Aa80) with an Ab50 item (joined to Aa50),
 * from either side of that pair. Each method opens a session, builds SQL with the inherited
 * standard or company clause appended, binds named parameters and passes the session to
 * closeSession in finally. Most methods run the query and rewrap failures as BancoDadosException,
 * returning raw columns as a ListResultSet or mapped Cb01 entities. getFornecedoresHomologados has
 * no catch and returns the prepared Query unexecuted, so the caller runs it.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb01;

public class Cb01DAO extends Cb01DAOBase{

	public ListResultSet findDescricaoByFornecedorAndItem(Long idFornecedor, Long idItem) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT cb01descr, cb01complem, cb01espec "+
					"FROM Cb01 "+
					"WHERE cb01ent = :idAb80 AND cb01item = :idAb50 "+
					getWherePadrao("AND"));
			
			// Parameters are bound by name, so binding idAb50 before idAb80 does not matter.
			query.setParametro("idAb50", idItem);
			query.setParametro("idAb80", idFornecedor);
			// Only one row comes back; with no ORDER BY, which row wins when several share this
			// pair is left to the database.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a descrição, descrição complementar e especificação técnica a partir do fornecedor e item.",e);
		} finally{
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("rawtypes")
	public ListResultSet findRsFornecedoresHomologadosByItem(Long idItem) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// The inner joins drop any Cb01 whose cb01ent has no Ab80 row or whose Ab80 has no
			// Aa80 row; results are sorted by Ab80 code.
			Query query = session.createQuery("SELECT ab80codigo, aa80na, aa80id, cb01id, aa80ddd, aa80fone, cb01contato, cb01data, cb01vcto "+
											  "FROM Cb01 "+
											  "INNER JOIN Ab80 ON cb01ent = ab80id "+
											  "INNER JOIN Aa80 ON ab80ent = aa80id "+
											  "WHERE cb01item = :idAb50 "+getWherePadrao("AND")+" "+
											  "ORDER BY ab80codigo" );
			query.setParametro("idAb50", idItem);
			

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os fornecedores homologados do item informado.",e);
		} finally{
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("rawtypes")
	public ListResultSet findItensHomologadosByFornecedor(Long idFornecedor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Mirrors the item-side query: the joins keep only Cb01 rows whose item has Ab50 and
			// Aa50 rows, sorted by ab50mps and then code.
			Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, cb01cavcto, cb01vcto, cb01id "+
							  				  "FROM Cb01 "+
							  				  "INNER JOIN Ab50 ON cb01item = ab50id "+
							  				  "INNER JOIN Aa50 ON ab50item = aa50id "+
							  				  "WHERE cb01ent = :idEnt "+getWherePadrao("AND")+" " +
							  				  "ORDER BY ab50mps, ab50codigo");
			
			query.setParametro("idEnt", idFornecedor);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens homologados pelo fornecedor informado.",e);
		} finally{
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Cb01> findItensHomologadosByFornecedorHomol(Long idFornecedor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// cb01.* fills each Cb01 entity; ab50mps and ab50codigo are selected alongside it and
			// used for the ordering.
			Query query = session.createQuery("SELECT cb01.*, ab50mps, ab50codigo "+
					  						  "FROM Cb01 "+
					  						  "INNER JOIN Ab50 ON cb01item = ab50id "+
					  						  "INNER JOIN Aa50 ON ab50item = aa50id "+
					  						  "WHERE cb01ent = :idEnt "+getWherePadrao("AND")+" "+
					  						  "ORDER BY ab50mps, ab50codigo");
			
			query.setParametro("idEnt", idFornecedor);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens homologados pelo fornecedor informado.",e);
		} finally{
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Cb01> findFornecedoresHomologadosByItem(Long idItem, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// The >= comparison keeps rows whose cb01vcto equals data; getWherePadrao gets "And",
			// which SQL treats like "AND".
			Query query = session.createQuery("SELECT * FROM Cb01 "+
									  		  "WHERE cb01item = :ab50id AND cb01vcto >= :data " + 
									  		  getWherePadrao("And") );
			
			query.setParametro("ab50id", idItem );
			query.setParametro("data", data );
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os fornecedores homologados por item.",e);
		} finally{
			RootDAO.closeSession(session);
		}
	}
	
	public Query getFornecedoresHomologados(ParametrosWhere filtroFornecedor, Integer[] mps, ParametrosWhere filtroItem, int indiceUnitario, boolean porFornecedor, Date dataInicial, Date dataFinal, boolean incluirSemCotacao) {
		Session session = null;
		try {
			
			session = openSession();
			
			Query query = session.createQuery(
					new StringBuilder()
					.append("SELECT ab80codigo, aa80na, ab50mps, ab50codigo, aa50na, ab50umu, cb01descr, cb01complem, cb01espec, cb01obs, cb01data, cb01vcto, cb01vlr").append(indiceUnitario).append(" As unitario ")
					.append("FROM Cb01 INNER JOIN Ab50 ON cb01item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ")
					.append("INNER JOIN Ab80 ON cb01ent = ab80id ")
					.append("INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append(filtroFornecedor.getWhere("WHERE"))
					.append(" AND ab50mps IN (:mps) ")
					.append(filtroItem.getWhere("AND"))
					.append(" AND (cb01cacotacao BETWEEN :dataInicial AND :dataFinal ")
					.append(incluirSemCotacao ? " OR cb01cacotacao IS NULL) " : ")")
					.append(getWhereEmpresa("AND"))
					.append(" ORDER BY ")
					.append(porFornecedor ? "ab80codigo" : "ab50codigo")
					.toString()
					);
			
			// Each ParametrosWhere binds the parameters named in the clause it produced through
			// getWhere.
			query.setParametrosWhere(filtroFornecedor);
			query.setParametro("mps", mps);
			query.setParametrosWhere(filtroItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// The Query is handed back unexecuted, and the finally block below still passes its
			// session to closeSession before the caller receives it.
			return query;
			
		} finally{
			RootDAO.closeSession(session);
		}
	}
}
