/*
 * Data access for Dc04 rows: the inherited generic write methods are blocked, and two explicit
 * methods reach the base implementations instead, while the rest of the class runs read-only SQL.
 * Each query method opens its own session, builds the SQL text with getWherePadrao appended as a
 * common filter, binds named parameters and closes the session in finally. Most methods turn
 * failures into BancoDadosException. Results come back as Dc04 entity lists
 * (MultiSQLType.ENTIDADE), as single counts or maxima, or as raw ListResultSet rows from joins
 * with Da02, Ab15, Ab80, Aa80 and Ea013.
 */
package sam.dao.scc;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.base.Dc04DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc04;

public class Dc04DAO extends Dc04DAOBase {

	/**
	 * Deleting by id is refused here; removal has to go through deleteEspecificoDocumento, which
	 * calls the base class directly.
	 */
	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir documentos através deste método utilize o Businnes Object");
	}

	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir documentos através deste método utilize o Businnes Object");
	}

	/**
	 * Every inherited save, saveOrUpdate, update and delete entry point in this class throws
	 * UnsupportedOperationException, so the generic DAO API cannot persist or remove Dc04.
	 */
	@Override
	public void save(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar documentos através deste método utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar documentos através deste método utilize o Businnes Object");
	}

	@Override
	public void update(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar documentos através deste método utilize o Businnes Object");
	}
	
	/**
	 * Calls the base delete through super, which skips the override above that would throw.
	 */
	public void deleteEspecificoDocumento(Dc04 dc) throws Exception {
		super.delete(dc);
	}
	
	/**
	 * Uses super.saveOrUpdate on purpose: calling this.saveOrUpdate would reach the override and
	 * throw.
	 */
	public void salvarEspecificoBODocumento(Dc04 dc) throws Exception {
		super.saveOrUpdate(dc);
	}
	
	/**
	 * Gives the next sequence number for a rep/doc pair as MAX(dc04seq) + 1 within the default
	 * filter. The method declares no checked exception, so BancoDadosException must be unchecked
	 * here.
	 */
	public Integer findProxSequencia(Long rep, Long doc) {
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			// The argument to getWherePadrao is the connector put before the default filter: AND
			// here because a WHERE clause already exists, WHERE in queries that have no other
			// condition.
			Query query = session.createQuery("SELECT MAX(dc04seq) FROM Dc04 WHERE dc04rep = :rep  AND dc04doc = :doc " + getWherePadrao("AND"));
		
			query.setParametro("rep", rep);
			query.setParametro("doc", doc);
			
			Integer seq = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			
			// An empty match makes MAX return null, which maps to 1. For example, existing
			// sequences 1, 2 and 5 give 6.
			return seq == null ? 1 : (seq + 1);
		} catch(Exception e) {
			
			throw new BancoDadosException("Erro ao encontrar a próxima sequência - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Loads the entities whose dc04id is in the set; the whole set is bound to the single named
	 * parameter inside IN (...).
	 */
	public List<Dc04> findByIds(Set<Long> ids) throws BancoDadosException {

		Session session = null;
		
		try {

			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Dc04 WHERE dc04id IN (:idsDc04) " + getWherePadrao("AND"));
			
			query.setParametro("idsDc04", ids);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch(Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar documentos por ids - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * dc04doc points at Da02 (other queries here join da02id = dc04doc), so this lists every
	 * commission row of one financial document.
	 */
	public List<Dc04> findByDocumentoFinanceiro(Long idDocumento) throws BancoDadosException {
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Dc04 WHERE dc04doc = :idDa02 " + getWherePadrao("AND"));
			
			query.setParametro("idDa02", idDocumento);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar documentos de comissões do documento financeiro - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Same as findByDocumentoFinanceiro, narrowed to one representative through dc04rep.
	 */
	public List<Dc04> findByDocAndRep(Long doc, Long rep) throws BancoDadosException {
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Dc04 WHERE dc04doc = :idDa02 AND dc04rep = :idAb80 " + getWherePadrao("AND"));
			
			query.setParametro("idDa02", doc);
			query.setParametro("idAb80", rep);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar documentos de comissões do documento financeiro - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Counts the rows for the document and reports whether any exist; a null count is treated as
	 * none.
	 */
	public boolean verificaComissaoByDocFinanceiro(Long doc) throws BancoDadosException {
		
		Session session = null;
		
		try {
		
			session = openSession();
			
			Query query = session.createQuery("SELECT COUNT(*) FROM Dc04 WHERE dc04doc = :idDa02 " + getWherePadrao("AND"));
			
			query.setParametro("idDa02", doc);
			
			Integer count = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			
			if(count == null)
				return false;
			
			return count.intValue() > 0;
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao verificar existência de documentos de comissões do documento financeiro - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Keeps one representative's rows whose credit date lies in the inclusive BETWEEN range and
	 * whose calculation date is still null, so rows that are already calculated are excluded.
	 */
	public List<Dc04> findByRepAndDtCredito(Long rep, Date dtCreditoIni, Date dtCreditoFin) throws BancoDadosException {
		
		Session session = null;
		
		try {
		
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Dc04 WHERE dc04rep = :idAb80 AND dc04dtcalc IS NULL AND dc04dtcredito BETWEEN :dtCreditoIni AND :dtCreditoFin " + getWherePadrao("AND"));
		
			query.setParametro("dtCreditoIni", dtCreditoIni);
			query.setParametro("dtCreditoFin", dtCreditoFin);
			query.setParametro("idAb80", rep);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar documentos de comissões por representante e datas de crédito - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	/**
	 * Returns raw rows (rep, commission value, Ab15 code, document number) for the Dc04 rows
	 * reached from the Ea01 document through the Ea013 parcel links to Da02. They are ordered by
	 * rep, doc and sequence, so each representative's rows are contiguous.
	 */
	public ListResultSet findDocsByIdEa01(Long idEa01) throws BancoDadosException {
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			Query query = session.createQuery("SELECT dc04rep, dc04vlrcomis, ab15codigo, da02num " + 
											  "FROM Dc04 INNER JOIN Da02 ON da02id = dc04doc " +
											  "INNER JOIN Ea013 ON ea013docparc = da02id " +
											  "INNER JOIN Ab15 ON da02tipo = ab15id " +
											  "WHERE ea013doc = :idEa01 " + getWherePadrao("AND") + " ORDER BY dc04rep, dc04doc, dc04seq");
			
			
			query.setParametro("idEa01", idEa01);
			
			return query.getListResultSet();
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao obter os documentos de comissões a partir do documento do SRF - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	public ListResultSet findDocsByRepresentantes(Integer numIni, Integer numFin, Date dataIni, Date dataFin, int tipoData, ParametrosWhere where, ParametrosWhere whereAdicional, boolean incluirCreditados) throws BancoDadosException {
		
		// tipoData picks the date column for the range: 0 da02dtemis, 1 da02dtvcton, 2
		// da02dtvctor, 3 da02dtpgto, 4 da02dtbaixa, and any other value dc04dtcredito. Each name
		// keeps a trailing space because it is joined straight onto BETWEEN.
		String campoData = tipoData == 0 ? "da02dtemis " : (tipoData == 1 ? "da02dtvcton " : (tipoData == 2 ? "da02dtvctor " : (tipoData == 3 ? "da02dtpgto " : (tipoData == 4 ? "da02dtbaixa " : "dc04dtcredito "))));
		
		// When credited rows are excluded, a dc04dtcredito IS NULL condition is added; otherwise
		// nothing is added.
		String filtroCredito = incluirCreditados ? "" : " AND dc04dtcredito IS NULL ";
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			// Only rows whose calculation date is null are listed. Each ParametrosWhere adds its
			// conditions to the text through getWhere and its values through setParametrosWhere
			// below, so both calls are needed for where and for whereAdicional.
			Query query = session.createQuery("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, ab80codigo, aa80na, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, dc04dtcredito, dc04id " +
											  "FROM Dc04 INNER JOIN Da02 ON da02id = dc04doc " + 
											  "INNER JOIN Ab15 ON ab15id = da02tipo " + 
											  "INNER JOIN Ab49 ON ab49id = da02codlct " + 
											  "INNER JOIN Ab80 ON ab80id = dc04rep " + 
											  "INNER JOIN Aa80 ON aa80id = ab80ent " +
											  "WHERE dc04dtcalc IS NULL " + filtroCredito + " AND " + 
											  "da02num BETWEEN :numIni AND :numFin AND " + 
											  campoData + "BETWEEN :dataIni AND :dataFin " + where.getWhere("AND") + whereAdicional.getWhere("AND") + getWherePadrao("AND") + " " + 
											  "ORDER BY da02num, da02serie, da02parcela, ab80codigo");
			
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(where);
			
			return query.getListResultSet();
			
		} catch(Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar documentos por representantes - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Batch overload: keeps Da02 rows with da02rp and da02prev both 0, emission and due dates
	 * inside both ranges, and no calculation date. The list of representatives is bound to the IN
	 * clause and the rows are ordered by representative code.
	 */
	public ListResultSet findDocsByRepresentantes(Date dtEmisIni, Date dtEmisFin, Date dtVctoIni, Date dtVctoFin, List<Long> representantes) throws BancoDadosException {
			
		Session session = null;
		
		try {
			
			session = openSession();
			
			Query query = session.createQuery("SELECT dc04id, dc04bccomis, ab80id, ab80codigo, aa80na " + 
											  "FROM Dc04 " + 
											  "INNER JOIN Ab80 ON ab80id = dc04rep " + 
											  "INNER JOIN Aa80 ON aa80id = ab80ent " +
											  "INNER JOIN Da02 ON da02id = dc04doc " + 
											  "WHERE da02rp = 0 AND da02prev = 0 AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin AND dc04dtcalc IS NULL " +
											  "AND dc04rep IN (:representantes) " + getWherePadrao("AND") + 
											  " ORDER BY ab80codigo");
			
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("representantes", representantes);
			
			return query.getListResultSet();
				
		} catch(Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar documentos por representantes - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Loads the entities calculated on exactly dtCalculo. The join with Ab80 makes Ab80 columns
	 * usable in the caller's where conditions.
	 */
	public List<Dc04> findByRepAndDtCalculo(ParametrosWhere where, Date dtCalculo) throws BancoDadosException {
		
		Session session = null;
		
		try {
		
			session = openSession();
			
			Query query = session.createQuery("SELECT * " + 
											  "FROM Dc04 INNER JOIN Ab80 ON ab80id = dc04rep " + 
											  "WHERE dc04dtcalc = :dtCalculo " + where.getWhere("AND") + getWherePadrao("AND"));
			
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametrosWhere(where);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar os documentos por representante e data de cálculo- Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
/**
 * Range variant: the calculation date falls between dataIni and dataFin inclusive, and the Aa80
 * join also makes Aa80 columns usable in where.
 */
public List<Dc04> findByRepAndDtCalculo(ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		
		Session session = null;
		
		try {
		
			session = openSession();
			
			Query query = session.createQuery("SELECT * " + 
											  "FROM Dc04 " + 
											  "INNER JOIN Ab80 ON ab80id = dc04rep " + 
											  "INNER JOIN Aa80 ON aa80id = ab80ent " +
											  "WHERE dc04dtcalc BETWEEN :dataIni AND :dataFin " + where.getWhere("AND") + getWherePadrao("AND"));
			
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(where);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao selecionar os documentos por representante e data - Dc04.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
	}
	
	public ListResultSet findDocumentosByRepresentantes(ParametrosWhere whereFiltro1, ParametrosWhere whereFiltro2, ParametrosWhere whereFiltro3, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, Date dtVctoIni, Date dtVctoFin, Date dtPgtoIni, Date dtPgtoFin, boolean filtrarPgto, Date dtBaixaIni, Date dtBaixaFin, boolean filtrarBaixa, Date dtCredIni, Date dtCredFin, boolean filtrarCred, Date dtCalcIni, Date dtCalcFin, int tipoCalc, boolean ordenarPorCodigo) throws BancoDadosException {
		
		// Orders by representative code when ordenarPorCodigo is true, otherwise by the
		// representative's Aa80 name; both then order by number, installment and da02quita.
		String ordem = ordenarPorCodigo ? " ORDER BY ab80rep.ab80codigo, da02num, da02parcela, da02quita" : " ORDER BY aa80rep.aa80nome, da02num, da02parcela, da02quita";
		
		Session session = null;
		
		try {
			
			// Each optional clause is added only when its flag is set. For tipoCalc, 0 filters by
			// the calculation range, 1 keeps only uncalculated rows, and any other value adds
			// nothing.
			String filtroPgto = filtrarPgto ? "AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin " : "";
			String filtroBaixa = filtrarBaixa ? "AND da02dtbaixa BETWEEN :dtBaixaIni AND :dtBaixaFin " : "";
			String filtroCred = filtrarCred ? "AND dc04dtcredito BETWEEN :dtCredIni AND :dtCredFin " : "";
			String filtroCalc = tipoCalc == 0 ? "AND dc04dtcalc BETWEEN :dtCalcIni AND :dtCalcFin " : (tipoCalc == 1 ? "AND dc04dtcalc IS NULL " : "");
		
			session = openSession();
			
			// Ab80 and Aa80 are joined twice under aliases: ab80ent/aa80ent for the document's
			// entity (da02ent) and ab80rep/aa80rep for the representative (dc04rep). Column
			// aliases such as ab80codEnt keep the two codes apart in the result.
			Query query = session.createQuery("SELECT ab80rep.ab80codigo as ab80codigo, aa80rep.aa80id as aa80id, aa80rep.aa80nome as aa80nome, ab15codigo, da02id, da02num, da02parcela, da02quita, da02dtemis, da02dtpgto, da02valor, da02liquidoq, ab80ent.ab80codigo as ab80codEnt, aa80ent.aa80na as aa80naEnt, da02dtvcton, dc04id, dc04dtcalc, dc04dtcredito, dc04bccomis, dc04txcomis, dc04vlrcomis " + 
											  "FROM Dc04 INNER JOIN Da02 ON da02id = dc04doc " + 
											  "INNER JOIN Ab15 ON ab15id = da02tipo " + 
											  "INNER JOIN Ab80 ab80ent ON ab80ent.ab80id = da02ent " +
											  "INNER JOIN Aa80 aa80ent ON aa80ent.aa80id = ab80ent.ab80ent " + 
											  "INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc04rep " + 
											  "INNER JOIN Aa80 aa80rep ON aa80rep.aa80id = ab80rep.ab80ent " +
											  "WHERE da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin AND da02num BETWEEN :numIni AND :numFin " + 
											  filtroPgto + filtroBaixa + filtroCred + filtroCalc + whereFiltro3.getWhere("AND") + whereFiltro1.getWhere("AND") + whereFiltro2.getWhere("AND") + getWherePadrao("AND") + ordem);
			
			query.setParametrosWhere(whereFiltro1);
			query.setParametrosWhere(whereFiltro2);
			query.setParametrosWhere(whereFiltro3);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			
			// Each pair of dates is bound under the same condition that added its clause, so the
			// parameters always match the names present in the SQL text.
			if(filtrarPgto) {
				
				query.setParametro("dtPgtoIni", dtPgtoIni);
				query.setParametro("dtPgtoFin", dtPgtoFin);
				
			}
			if(filtrarBaixa) {
				
				query.setParametro("dtBaixaIni", dtBaixaIni);
				query.setParametro("dtBaixaFin", dtBaixaFin);
				
			}
			if(filtrarCred) {
				
				query.setParametro("dtCredIni", dtCredIni);
				query.setParametro("dtCredFin", dtCredFin);
				
			}
			if(tipoCalc == 0) {
				
				query.setParametro("dtCalcIni", dtCalcIni);
				query.setParametro("dtCalcFin", dtCalcFin);
				
			}
			
			return query.getListResultSet();
			
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos de comissão.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Prepares the query for rows calculated on dtCalculo, keeping only a positive dc04txcomis
	 * unless incluirSemTaxa is set; ordenarPorEntidade adds the entity name after the rep code. It
	 * binds the parameters and returns the Query unexecuted, and unlike its neighbours it does not
	 * wrap errors in BancoDadosException.
	 */
	public Query getByRepAndDtCalculo(ParametrosWhere where, Date dtCalculo, boolean ordenarPorEntidade, boolean incluirSemTaxa) throws BancoDadosException {
		
		String ordem = ordenarPorEntidade ? " ORDER BY ab80rep.ab80codigo, aa80ent.aa80na, da02num, da02parcela, da02quita" : " ORDER BY ab80rep.ab80codigo, da02num, da02parcela, da02quita" ;
		
		Session session = null;
		
		try {
		
			session = openSession();
			
			Query query = session.createQuery("SELECT dc04rep, ab80rep.ab80codigo as ab80codigoRep, aa80rep.aa80id as aa80idRep, aa80rep.aa80na as aa80naRep, ab80ent.ab80codigo, aa80ent.aa80na, ab15codigo, ab15nome, da02num, da02parcela, da02quita, da02dtemis, da02dtvcton, dc04dtcalc, dc04dtcredito, dc04bccomis, dc04txcomis, dc04vlrcomis " + 
											  "FROM Dc04 INNER JOIN Da02 ON da02id = dc04doc " + 
											  "INNER JOIN Ab15 ON ab15id = da02tipo " +
											  "INNER JOIN Ab80 ab80ent ON ab80ent.ab80id = da02ent " +
											  "INNER JOIN Aa80 aa80ent ON aa80ent.aa80id = ab80ent.ab80ent " + 
											  "INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc04rep " + 
											  "INNER JOIN Aa80 aa80rep ON aa80rep.aa80id = ab80rep.ab80ent " +
											  "WHERE dc04dtcalc = :dtCalculo " + (incluirSemTaxa ? "" : " AND dc04txcomis > 0 ") + where.getWhere("AND") + getWherePadrao("AND") + ordem);
			
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametrosWhere(where);
			
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Repeats the joins and the rate condition of getByRepAndDtCalculo for a single rep and
	 * reports whether the count is positive. Because all joins are inner, only rows that have
	 * matching Da02, Ab15 and both Ab80/Aa80 pairs are counted.
	 */
	public boolean existeDoctoParaRepresentante(Long rep, Date dtCalculo, boolean incluirSemTaxa) throws BancoDadosException {
		
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT COUNT(dc04id) FROM Dc04 " + 
											  "INNER JOIN Da02 ON da02id = dc04doc " + 
											  "INNER JOIN Ab15 ON ab15id = da02tipo " +
											  "INNER JOIN Ab80 ab80ent ON ab80ent.ab80id = da02ent " +
											  "INNER JOIN Aa80 aa80ent ON aa80ent.aa80id = ab80ent.ab80ent " + 
											  "INNER JOIN Ab80 ab80rep ON ab80rep.ab80id = dc04rep " + 
											  "INNER JOIN Aa80 aa80rep ON aa80rep.aa80id = ab80rep.ab80ent " +
											  "WHERE dc04dtcalc = :dtCalculo " + (incluirSemTaxa ? "" : " AND dc04txcomis > 0 ") + " AND dc04rep = :repId " + getWherePadrao("AND"));
			
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametro("repId", rep);
			
			Integer count = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			
			return count.intValue() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos de comissão.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
