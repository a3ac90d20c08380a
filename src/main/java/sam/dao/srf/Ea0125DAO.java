/*
 * Reads export records (Ea0125) through Ea012 and the Ea01 document: the registration numbers for
 * one month, and the export documents for the IN 86 listing in pages of 100. Both methods open a
 * session, run one query, map the rows and close the session in finally, wrapping any failure in
 * BancoDadosException. The IN 86 query follows the same shape as the import one, with the export
 * flag in place of the import flag.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea0125DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0125;

/** 
 * Classe de implementação de acesso a dados de Ea0125.
 */
public class Ea0125DAO extends Ea0125DAOBase {

	/**
	 * Seleciona os números de registro de exportações.
	 * 
	 * @param mes Mês
	 * @param ano Ano
	 * @return Lista de nº registro
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<String> findNumRegExportacoes(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			// The inner join with Ea04 keeps only documents that have an Ea04 row, and a document
			// with several such rows repeats its number. Cancelled documents and null numbers are
			// left out, and the result is sorted by number.
			Query query = session.createQuery("SELECT ea0125numreg "
					+ "FROM Ea0125 "
					+ "INNER JOIN Ea012 ON ea012id = ea0125doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "INNER JOIN Ea04 ON ea04doc = ea01id "
					+ "WHERE NUMMESES(MONTH(ea0125dtaverbdec), YEAR(ea0125dtaverbdec)) = :numMeses "
					+ "AND ea01cancdata IS NULL "
					+ "AND ea0125numreg IS NOT NULL "
					+ getWherePadrao("AND", Ea01.class) + " ORDER BY ea0125numreg");
			
			// Both sides reduce a month and year to one value with the same NUMMESES rule, so a
			// single equality picks the whole month of ea0125dtaverbdec.
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			
			return (List<String>) query.getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os números de registro de exportação - Ea0125.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza os documentos de exportação para IN 86.
	 * 
	 * @param dataIni
	 * @param dataFin
	 * @param pagina
	 * @return Lista de documentos de exportação
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Ea0125> findDocExportacaoByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		int tamanhoPagina = 100;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * "
					+ "FROM Ea0125 "
					+ "INNER JOIN Ea012 ON ea012id = ea0125doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02exportacao = :doc "
					+ "AND ea01dtemis BETWEEN :dataIni AND :dataFin "
					+ getWherePadrao("AND", Ea01.class) + " ");
			
			// Selects only document types whose ed02exportacao flag equals 1; BETWEEN includes
			// both the start and end dates.
			query.setParametro("doc", 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// For example, pagina 0 returns the first 100 rows and pagina 1 starts at row 101.
			query.setFirstResult(pagina * tamanhoPagina, " ea01num, ea01dtemis, ea01id");
			query.setMaxResults(tamanhoPagina);

			return (List<Ea0125>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos de exportação para IN 86.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
