package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea03;

/**
 * Queries and updates on Ea03, the accounting postings of an Ea01 document. Debit and credit
 * accounts are resolved through Ab21.
 */
public class Ea03DAO extends Ea03DAOBase {

	/*================================================
	 * 			  		  find
	  ================================================*/

	/**
	 * Obtém a conta a débito do lcto exclusivo para citação no SLF vinculado ao documento.
	 * @param idEa01 ID do reg. Ea01 do documento. 
	 * @return Conta débito obtida.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public String findContaDebitoLctoSLF(final Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab21codigo FROM Ea03 ");
			sql.append("INNER JOIN Ab21 ON ab21id = ea03ctadeb ");
			sql.append("WHERE ea03doc = :ea01id AND ea03slf = 1 "); // ea03slf = 1: lcto exclusivo para citação no SLF

			final Query query = session.createQuery(sql.toString());
			query.setParametro("ea01id", idEa01);
			// A document may have more than one ea03slf = 1 row. The limit lets getUniqueResult
			// receive at most one, and with no ORDER BY which row wins is not fixed.
			query.setMaxResults(1);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar a conta d\u00e9bito do lan\u00e7amento exclusivo para cita\u00e7\u00e3o no SLF - Ea03.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
	/**
	 * Obtém a conta a crédito do lcto exclusivo para citação no SLF vinculado ao documento.
	 * @param idEa01 ID do reg. Ea01 do documento. 
	 * @return Conta crédito obtida.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public String findContaCreditoLctoSLF(final Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab21codigo FROM Ea03 ");
			// Same as the debit lookup, but it joins on ea03ctacred.
			sql.append("INNER JOIN Ab21 ON ab21id = ea03ctacred ");
			sql.append("WHERE ea03doc = :ea01id AND ea03slf = 1 "); // ea03slf = 1: lcto exclusivo para citação no SLF

			final Query query = session.createQuery(sql.toString());
			query.setParametro("ea01id", idEa01);
			query.setMaxResults(1);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar a conta cr\u00e9dito do lan\u00e7amento exclusivo para cita\u00e7\u00e3o no SLF - Ea03.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém as contabilizações por lançamento contábil
	 * @param idLctoContabil ID do lcto contábil vinculado às contabilizações
	 * @return Lista contendo as contabilizações obtidas
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public List<Ea03> findByLctoContabil (Long idLctoContabil) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ea03 ");
			sql.append("WHERE ea03contab = :idEb04 ");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("idEb04", idLctoContabil);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar contabiliza\u00e7\u00f5es por lan\u00e7amento cont\u00e1bil - Ea03.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém query com os lançamentos contábeis dos documentos com data de emissão e número
	 * entre os informados.
	 * @param oper Operação (0-Entrada, 1-Saída).
	 * @param tipoOper Tipo de operação ou 99 (todos os tipos).
	 * @param whereBase Clausula where referente ao plano-base.
	 * @param numIni Nro do documento inicial.
	 * @param numFin Nro do documento final.
	 * @param dataEmisIni Data de emis. inicial do docto.
	 * @param dataEmisFin Data de emis. final do docto.
	 * @param whereEmis Clausula where referente ao filtro de emissão.
	 * @param whereSituacao Clausula where referente à situação do docto.
	 * @param whereAdicional Clausula where adicional.
	 * @return Query obtida.
	 * @complexidade Média.
	 */
	public Query getContabDoctoByOperTipoNumEmisDtESEnt(final int oper, final int tipoOper, final ParametrosWhere whereBase, final Integer numIni, 
			final Integer numFin, final Date dataEmisIni, final Date dataEmisFin, final ParametrosWhere whereEmis, final ParametrosWhere whereSituacao, 
			final ParametrosWhere whereAdicional) {
		
		// Type 99 means all types: the condition is left out here and its parameter is not bound
		// below. Both checks must stay in step, or the query gets an unbound or unused
		// placeholder.
		String whereTipoTemp = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";  

		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();

			sql.append("SELECT ea01id, ab21d.ab21codigo as ab21codigoD, ab21d.ab21nome as ab21nomeD, ");
			sql.append("ab21c.ab21codigo as ab21codigoC, ab21c.ab21nome as ab21nomeC, ea03valor, ea03hist, ea03ctacc ");
			sql.append("FROM Ea03 ");
			sql.append("INNER JOIN Ea01 ON ea01id = ea03doc ");
			// Ab21 is joined twice under the aliases ab21d and ab21c, so the debit and credit
			// account codes and names come back as separate columns.
			sql.append("INNER JOIN Ab21 as ab21d ON ab21d.ab21id = ea03ctadeb ");
			sql.append("INNER JOIN Ab21 as ab21c ON ab21c.ab21id = ea03ctacred ");
			sql.append("INNER JOIN Ab80 ON ab80id = ea01ent ");
			sql.append("INNER JOIN Aa80 ON ab80ent = aa80id ");
			sql.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sql.append("WHERE ea01oper = :oper AND ");
			sql.append(whereTipoTemp);
			// The leading space is needed because whereTipoTemp ends in "AND" with no trailing
			// space.
			sql.append(" ea01num BETWEEN :numIni AND :numFin AND ");
			sql.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sql.append(whereEmis.getWhere("AND"));
			// Only documents with no cancellation date, an approval date, an unblock date and no
			// ea01atreldata are included.
			sql.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sql.append(whereSituacao.getWhere("AND"));
			sql.append(whereBase.getWhere("AND"));
			sql.append(whereAdicional.getWhere("AND"));
			sql.append(getWherePadrao("AND", Ea01.class));
			// Rows of one document stay together, ordered by document type code, then number, then
			// ea03lct.
			sql.append(" ORDER BY ab15codigo, ea01num, ea03lct");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dataEmisIni);
			query.setParametro("dtEmisFin", dataEmisFin);
			query.setParametrosWhere(whereBase);
			query.setParametrosWhere(whereSituacao);
			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEmis);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/*================================================
	 * 			  		  update
	  ================================================*/

	/**
	 * Anula o lançamento contábil informado.
	 * @param idEa03 ID do reg. de contabilização do doc.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public void updateAnulaLctoContabil(final Long idEa03) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			final StringBuilder sql = new StringBuilder();
			sql.append("UPDATE Ea03 SET ea03contab = :doc WHERE ea03id = :idEa03");

			final Query query = session.createQuery(sql.toString());
			// Binding null clears ea03contab, which detaches the posting from its accounting
			// entry; the Ea03 row itself is kept.
			query.setParametro("doc", null);
			query.setParametro("idEa03", idEa03);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar lcto cont\u00e1bil.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
