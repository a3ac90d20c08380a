/*
 * Reads import records (Ea0124) through their link to Ea012 and the Ea01 document, for reports and
 * the IN 86 listing. Each method opens its own session, builds one SQL string with named
 * parameters, runs it and closes the session in a finally block, so no session outlives a call.
 * Any failure is rethrown as BancoDadosException with a message for that query. getDadosIdmNF
 * returns raw rows; the other methods map rows to Ea0124 entities, and findDocImportacaoByIN86
 * returns them in pages of 100.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea0124DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0124;

/** 
 * Classe de implementação de acesso a dados de Ea0124.
 */
public class Ea0124DAO extends Ea0124DAOBase {

	/**
	 * Ids are Ea01 document ids, matched through ea012doc; rows come ordered by document and then
	 * import number, each with a constant pagina column of 1. The LEFT JOIN on Aa60 keeps imports
	 * with no state, whose aa60uf is then null.
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT ea012doc, ea0124num, ea0124dtreg, ea0124tipo, "
					+ "ea0124total, ea0124bcpis, ea0124pis, ea0124bccofins, ea0124cofins, ea0124pgtopis, ea0124pgtocofins, ea0124execserv, ea0124local, aa60uf, ea0124dtdesemb, ea0124codexp, ea0124drawback, 1 as pagina "
					+ " FROM Ea0124 "
					+ " INNER JOIN Ea012 ON ea0124doc = ea012id "
					+ " LEFT JOIN Aa60 ON ea0124uflocal = aa60id "
					+ " WHERE ea012doc in (:ids) "
					+ " ORDER BY ea012doc, ea0124num");
			
			query.setParametro("ids", ids);

			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados (Importação) para a geração do IDM de Documentos/Pedidos.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Localiza dados de importação.
	 * 
	 * @param idDocumento Id do documento.
	 * @return Dados de importação
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Ea0124> findByIdDocumento(Long idDocumento) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The trailing clause from getWherePadrao for Ea01 starts with AND, so it must follow
			// an existing WHERE condition.
			Query query = session.createQuery("SELECT * "
					+ "FROM Ea0124 "
					+ "INNER JOIN Ea012 ON ea012id = ea0124doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea01id = :ea01id "
					+ getWherePadrao("AND", Ea01.class));

			query.setParametro("ea01id", idDocumento);

			// ENTIDADE mode maps each row to an entity, which is why the raw list is cast.
			return (List<Ea0124>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados de importação.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza adições por documento e item.
	 * 
	 * @param idDocumento Id do documento
	 * @param seq Sequência
	 * @return Adições
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Ea0124> findDIByAdicoesByDocAndSeqItem(Long idDocumento, Integer seq) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The inner join with Ea01241 drops imports with no row of that sequence, and an
			// import with several matching Ea01241 rows can appear once per match.
			Query query = session.createQuery("SELECT * "
					+ "FROM Ea0124 "
					+ "INNER JOIN Ea01241 ON ea01241imp = ea0124id "
					+ "INNER JOIN Ea012 ON ea012id = ea0124doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea01id = :ea01id "
					+ "AND ea01241seq = :seq "
					+ getWherePadrao("AND", Ea01.class));

			query.setParametro("ea01id", idDocumento);
			query.setParametro("seq", seq);

			return (List<Ea0124>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar adições por documento e item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza os documentos de importação para IN 86.
	 * 
	 * @param dataIni
	 * @param dataFin
	 * @param pagina
	 * @return Lista de documentos de importação
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Ea0124> findDocImportacaoByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		// Fixed page size; pagina counts pages from 0.
		int tamanhoPagina = 100;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * "
					+ "FROM Ea0124 "
					+ "INNER JOIN Ea012 ON ea012id = ea0124doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02importacao = :doc "
					+ "AND ea01dtemis BETWEEN :dataIni AND :dataFin "
					+ getWherePadrao("AND", Ea01.class) + " ");
			
			// Selects only document types whose ed02importacao flag equals 1.
			query.setParametro("doc", 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// The offset is the page times the page size, so pagina 2 skips 200 rows and, with the
			// limit below, returns rows 201 to 300; the column list is passed along with the
			// offset.
			query.setFirstResult(pagina * tamanhoPagina, "ea01num, ea01dtemis, ea01id");
			query.setMaxResults(tamanhoPagina);

			return (List<Ea0124>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos de importação para IN 86.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
