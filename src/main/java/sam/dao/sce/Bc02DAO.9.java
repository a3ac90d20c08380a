package sam.dao.sce;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;

public class Bc02DAO extends Bc02DAOBase {

	/**
	 * Builds a query of reserved component rows for batches, one row per Bc02 entry, ordered by
	 * ba111num. Ab50 and Aa50 are joined twice under the aliases comp (bc02item) and proc
	 * (ba111item), and the aliases must stay distinct. The proc join is LEFT, so rows are kept
	 * when ba111item has no match.
	 */
	public Query getComponentesReservados(
			final Long status,
			final List<Integer> statusBatch,
			final Long idCodMov,
			final Long idTipoDoc,
			final ParametrosWhere where,
			final Set<Long> idsItens,
			final boolean rastreavel,
			final Date dtIni,
			final Date dtFin
	) {
		Session session = null;
		try {
			// The rastreavel filter is added only when requested, and when false the text is
			// empty. The leading and trailing spaces keep it apart from the neighbouring SQL
			// fragments.
			String strRastreavel = rastreavel ? " AND ab50rastreavel = 1 " : "";
			
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ba111num, " + 
					"ba111qtproc, " +
					"ba111qtprocres, " +
					"ab73codigo, " + 
					"ab73descr, " + 
					"ba11data, " +
					"bc02item, " +
					"ab50comp.ab50mps as ab50mpscomp, " +
					"ab50comp.ab50codigo as ab50codigocomp, " +
					"aa50comp.aa50na as aa50nacomp, " +
					"ab50comp.ab50umu as ab50umucomp, " +
					"ab50proc.ab50codigo as ab50codigoproc, " +
					"aa50proc.aa50na as aa50naproc, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15codigo, " +
					"ab15nome, " +
					"bc02num3, " +
					"ab80codigo, " +
					"aa80na, " +
					"bc02qt, " +
					"bc02resbx, " +
					"ba111encdata " +
					"FROM Bc02 " +
					"INNER JOIN Ba111 ON ba111num = bc02num " +
					"INNER JOIN Ba11 ON ba111batch = ba11id " +
					"INNER JOIN Ab73 ON ba111proc = ab73id " +
					"INNER JOIN Ab50 ab50comp ON bc02item = ab50comp.ab50id " +
					"INNER JOIN Aa50 aa50comp ON ab50comp.ab50item = aa50comp.aa50id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +					
					"LEFT JOIN Ab15 ON bc02tipo3 = ab15id " +
					"LEFT JOIN Ab80 ON bc02ent3 = ab80id " +
					"LEFT JOIN Aa80 ON ab80ent = aa80id " +
					"LEFT JOIN Ab50 ab50proc ON ba111item = ab50proc.ab50id " +
					"LEFT JOIN Aa50 aa50proc ON ab50proc.ab50item = aa50proc.aa50id " + 
					"WHERE bc02lctprinc < 2 " +
					"AND bc02stat = :status " +
					"AND bc02codmov = :idCodMov " +
					"AND ba11data BETWEEN :dtIni AND :dtFin " +
					"AND ba11stat IN (:statusBatch) " +
					"AND bc02tipo = :idTipoDoc " +
					"AND " + where.getWhere() + " " +
					"AND bc02item IN (:setIdItens) " + strRastreavel +
					getWherePadrao("AND") +
					getWherePadrao("AND", Ba11.class) +
					" ORDER BY " +
					"ba111num, " +
					"ab73codigo, " +
					"ab50comp.ab50mps, " +
					"ab50comp.ab50codigo, " +
					"bc02lote, " +
					"bc02serie"
			);

			// Every named parameter in the SQL must be bound here. The where parameters are bound
			// last by setParametrosWhere, and their names must not clash with the ones above.
			query.setParametro("status", status);
			query.setParametro("statusBatch", statusBatch);
			query.setParametro("idCodMov", idCodMov);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("setIdItens", idsItens);
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(where);
			
			return query;
		} finally {
			// The session opened above is closed on every exit path, including after the query has
			// been returned.
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the reserved components summed per item, local, lote, serie and third-party
	 * document, over the same filters as getComponentesReservados. Every non-aggregated SELECT
	 * column must also appear in the GROUP BY.
	 */
	public Query getComponentesReservadosSintetico(
			final Long status,
			final List<Integer> statusBatch,
			final Long idCodMov,
			final Long idTipoDoc,
			final ParametrosWhere where,
			final Set<Long> idsItens,
			final boolean rastreavel,
			final Date dtIni,
			final Date dtFin
	) {
		Session session = null;
		try {
			String strRastreavel = rastreavel ? " AND ab50rastreavel = 1 " : "";

			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"bc02item, " +
					"ab50mps, " + 
					"ab50codigo, " +
					"aa50na, " +
					"ab50umu, " + 
					"bc02local, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"bc02tipo3, " +
					"ab15codigo, " +
					"ab15nome, " +
					"bc02num3, " +
					"bc02ent3, " +
					"ab80codigo, " +
					"aa80na, " + 
					"SUM(bc02qt) As qt, " + 
					"SUM(bc02resbx) As resbx " + 
					"FROM Bc02 " +
					"INNER JOIN Ba111 ON ba111num = bc02num " +
					"INNER JOIN Ba11 ON ba111batch = ba11id " +
					"INNER JOIN Ab73 ON ba111proc = ab73id " +
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +					
					"LEFT JOIN Ab15 ON bc02tipo3 = ab15id " +
					"LEFT JOIN Ab80 ON bc02ent3 = ab80id " +
					"LEFT JOIN Aa80 ON ab80ent = aa80id " +
					"WHERE bc02lctprinc < 2 " +
					"AND bc02stat = :status " +
					"AND bc02codmov = :idCodMov " +
					"AND ba11data BETWEEN :dtIni AND :dtFin " +
					"AND ba11stat IN (:statusBatch) " +
					"AND bc02tipo = :idTipoDoc " +
					"AND " + where.getWhere() + " " +
					"AND bc02item IN (:setIdItens) " + strRastreavel +
					getWherePadrao("AND") +
					getWherePadrao("AND", Ba11.class) +
					" GROUP BY bc02item, ab50mps, ab50codigo, aa50na, ab50umu, bc02local, ab19codigo, bc02lote, " +
					"bc02serie, bc02tipo3, ab15codigo, ab15nome, bc02num3, bc02ent3, ab80codigo, aa80na " +
					" ORDER BY " +
					"ab50mps, " +
					"ab50codigo, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15codigo, " +
					"bc02num3, " +
					"ab80codigo"
			);
			
			query.setParametro("status", status);
			query.setParametro("statusBatch", statusBatch);
			query.setParametro("idCodMov", idCodMov);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("setIdItens", idsItens);
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(where);
	
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Runs the query immediately and returns the rows. Unlike the getters above, a failure is
	 * rethrown as BancoDadosException. Each row carries the constant pagina = 1.
	 */
	public ListResultSet findComponentesReservados(
			Long status, 
			Long idCodMov,
			Long idTipoDoc,
			ParametrosWhere where,
			ParametrosWhere filtro1,
			ParametrosWhere filtro2
	) {
		Session session = null;
		try {
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ba111id AS subdoc, " +
					"ba111num, " +
					"ab73codigo, "  +
					"ab73descr, " +
					"ba11data, "  +
					"bc02item, " +
					"ab50mps, " +
					"ab50codigo, " +
					"aa50na, " +
					"ab50umu, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, "  +
					"bc02qt, " +
					"bc02resbx, "  +
					"ba111encdata, " +
					"1 as pagina " +	
					"FROM Bc02 " +
					"INNER JOIN Ba111 ON ba111num = bc02num " +
					"INNER JOIN Ba11 ON ba111batch = ba11id " +
					"INNER JOIN Ab73 ON ba111proc = ab73id " +
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +					
					"WHERE bc02lctprinc < 2 " +
					"AND bc02stat = :status " +
					"AND bc02codmov = :idCodMov " +
					"AND bc02tipo = :idTipoDoc " +
					where.getWhere("AND") +
					filtro1.getWhere("AND") +
					filtro2.getWhere("AND") +
					getWherePadrao("AND") +
					getWherePadrao("AND", Ba11.class) +
					" ORDER BY " +
					"ba111num, " +
					"ab73codigo, " +
					"ab50mps, " +
					"ab50codigo, " +
					"bc02lote, " +
					"bc02serie"
			);

			query.setParametro("status", status);
			query.setParametro("idCodMov", idCodMov);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametrosWhere(where);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os componentes reservados para um documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Loads the given Bc02 rows with item, document and entity data, ordered by date, document
	 * type and number. Ab15 is joined on bc02tipo and Ab80 on bc02ent here, not on the third-party
	 * columns bc02tipo3 and bc02ent3.
	 */
	public Query getComponenteRastreavel(List<Long> bc02ids) {
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery(
					"SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data, ab15codigo, " +
					"ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt, ab80codigo, aa80na, bc02lote, bc02serie, " +
					"bc02codaglut, bc02famaglut " +
					"FROM Bc02 " +
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"LEFT JOIN Ab15 ON bc02tipo = ab15id " +
					"LEFT JOIN Ab80 ON bc02ent = ab80id " +
					"LEFT JOIN Aa80 ON ab80ent = aa80id " + 
					"WHERE bc02id IN (:bc02ids) " +
					getWherePadrao("AND") +
					" ORDER BY bc02data, ab15codigo, bc02num"
			);
			query.setParametro("bc02ids", bc02ids);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Lists entries filtered by items, date range, movement codes, document number range, lote and
	 * serie ranges and five extra filters. The caller chooses the leading sort key through
	 * agrupamento.
	 */
	public Query getLancamentosByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenUNBetweenLoteBetweenSerie(
			List<Long> ab50ids,
			Date dataInicial, 
			Date dataFinal, 
			Set<Long> ab59ids,
			ParametrosWhere where,
			ParametrosWhere filtro1,
			ParametrosWhere filtro2,
			ParametrosWhere filtro3,
			ParametrosWhere filtro4,		
			Integer numInicial,
			Integer numFinal,
			ParametrosWhere filtro5,
			String loteInicial,
			String loteFinal,
			String serieInicial,
			String serieFinal,
			int agrupamento
	) throws BancoDadosException {
		Session session = null;
		try {						
			// Maps agrupamento to the first sort key, and any value outside 0..8 falls through to
			// ab54codigo. The key must name a column or alias in the SELECT list, such as
			// ab80codigoprop or ab15codigoprop, so a changed alias has to be changed here too.
			String ordem1 = agrupamento == 0 ? "ab50mps, ab50codigo" : 
				agrupamento == 1 ? "ab20codigo" :
					agrupamento == 2 ? "ab59codigo"	:
						agrupamento == 3 ? "ab80codigoprop" : 
							agrupamento == 4 ? "ab19codigo" : 
								agrupamento == 5 ? "bc02lote" : 
									agrupamento == 6 ? "bc02serie" : 
										agrupamento == 7 ? "ab15codigoprop" : 
											agrupamento == 8 ? "ab36codigo" : "ab54codigo";
			String clausulaLote = " AND ";			
			clausulaLote += " (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			// When either lote bound is null, rows with no lote are kept as well. Otherwise the
			// BETWEEN alone would drop every row whose bc02lote is null.
			if ((loteInicial == null) || (loteFinal == null)) {
				clausulaLote += "OR bc02lote IS NULL ";
			}
			clausulaLote += ") ";			
			String clausulaSerie = " AND ";			
			clausulaSerie += " (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			// Serie follows the same rule as lote: a null bound adds the IS NULL alternative
			// inside the parentheses.
			if ((serieInicial == null) || (serieFinal == null)) {
				clausulaSerie += "OR bc02serie IS NULL ";
			}
			clausulaSerie += ") ";			
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ab50mps, " +
					"ab50codigo, " +
					"aa50na, " +					
					"aa50descr, " +
					"ab50umu, " +
					"ab50abc, " +					
					"ab50tipo, " +
					"ab59codigo, " +
					"ab59descr, " +
					"ab15prop.ab15codigo As ab15codigoprop, " +
					"ab15prop.ab15nome As ab15nomeprop, " +
					"bc02data, " +
					"bc02num, " +
					"ab20codigo, " +
					"ab20nome, " +
					"ab36codigo, " +
					"ab36descr, " +
					"ab80prop.ab80codigo As ab80codigoprop, " +
					"aa80prop.aa80na As aa80naprop, " +
					"ab54codigo, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15terc.ab15codigo As ab15codigoterc, " +
					"ab15terc.ab15nome As ab15nometerc, " +
					"bc02num3, " +
					"ab80terc.ab80codigo As ab80codigoterc, " +
					"aa80terc.aa80na As aa80naterc, " +
					"bc02mov, " +
					"bc02qt, " +					
					"bc02custounit as unitario, " +
					"bc02custo as total " +										
					"FROM Bc02 " +										
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab59 ON bc02codmov = ab59id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +
					"INNER JOIN Ab54 ON bc02stat = ab54id " +
					"LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id " +
					"LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id " +
					"LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id " +
					"LEFT JOIN Ab20 ON bc02cc = ab20id " +
					"LEFT JOIN Ab36 ON bc02un = ab36id " +
					"LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id " +
					"LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id " +
					"LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id " +					
					"WHERE bc02item IN(:ab50ids) " +
					"AND bc02data BETWEEN :dataInicial AND :dataFinal " +
					"AND bc02codmov IN (:ab59ids) " +
					"AND bc02num BETWEEN :numInicial AND :numFinal " +
					filtro1.getWhere("AND") +
					filtro2.getWhere("AND") +
					filtro4.getWhere("AND") +
					filtro3.getWhere("AND") +
					where.getWhere("AND") +
					filtro5.getWhere("AND") +
					clausulaLote +
					clausulaSerie +
					getWherePadrao("AND") +					
					" ORDER BY " + ordem1 +	", bc02data, bc02id"
			);

			// Range bounds are bound unchanged, so a null date or number bound reaches the BETWEEN
			// as null.
			query.setParametro("ab50ids", ab50ids);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			// A null bound is still bound, as an empty string, so the named parameter is never
			// left unset. Whether null lotes match is decided by the IS NULL branch built above,
			// not by this value.
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
						
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos por ids dos itens, intervalo de datas, c\u00f3digo de movimenta\u00e7\u00e3o, centro de custo, unidade de neg\u00f3cio, local, entidade, documento, n\u00famero de sa\u00edda por item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same query as the 17-argument overload, with bc02dtemis added to the columns and a second
	 * sort key chosen by agrupamento2.
	 */
	public Query getLancamentosByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenUNBetweenLoteBetweenSerie(
			List<Long> ab50ids,
			Date dataInicial, 
			Date dataFinal, 
			Set<Long> ab59ids,
			ParametrosWhere where,
			ParametrosWhere filtro1,
			ParametrosWhere filtro2,
			ParametrosWhere filtro3,
			ParametrosWhere filtro4,		
			Integer numInicial,
			Integer numFinal,
			ParametrosWhere filtro5,
			String loteInicial,
			String loteFinal,
			String serieInicial,
			String serieFinal,
			int agrupamento,
			int agrupamento2
			) throws BancoDadosException {
		Session session = null;
		try {		
			// Maps agrupamento to the first sort key using a scale that differs from the
			// 17-argument overload: here 3 is bc02lote, there 3 is ab80codigoprop. Any value
			// outside 0..10 falls through to ab36codigo.
			String ordem1 = agrupamento == 0 ? "ab50mps, ab50codigo" :
				agrupamento == 1 ? "aa50na" :
					agrupamento == 2 ? "aa50descr" :
						agrupamento == 3 ? "bc02lote" :
							agrupamento == 4 ? "bc02serie" :
								agrupamento == 5 ? "ab54codigo" :
										agrupamento == 6 ? "ab19codigo" : 
											agrupamento == 7 ? "ab80codigoprop" : 
												agrupamento == 8 ? "ab59codigo" : 
													agrupamento == 9 ? "ab20codigo" : 
														agrupamento == 10 ? "ab15codigoprop" : "ab36codigo";				
			// ordem2 always starts with ordem1, so the second grouping only breaks ties within the
			// first. For example, agrupamento 3 and agrupamento2 5 give "bc02lote, ab54codigo",
			// followed by bc02data and bc02id.
			String ordem2 = ordem1 + ", ";	
			ordem2 += agrupamento2 == 0 ? "ab50mps, ab50codigo" :
				agrupamento2 == 1 ? "aa50na" :
					agrupamento2 == 2 ? "aa50descr" :
						agrupamento2 == 3 ? "bc02lote" :
							agrupamento2 == 4 ? "bc02serie" :
								agrupamento2 == 5 ? "ab54codigo" :
										agrupamento2 == 6 ? "ab19codigo" : 
											agrupamento2 == 7 ? "ab80codigoprop" : 
												agrupamento2 == 8 ? "ab59codigo" : 
													agrupamento2 == 9 ? "ab20codigo" : 
														agrupamento2 == 10 ? "ab15codigoprop" : "ab36codigo";
			String clausulaLote = " AND ";			
			clausulaLote += " (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			// Same rule as in the other overload: a null lote bound also admits rows whose
			// bc02lote is null.
			if ((loteInicial == null) || (loteFinal == null)) {
				clausulaLote += "OR bc02lote IS NULL ";
			}
			clausulaLote += ") ";			
			String clausulaSerie = " AND ";			
			clausulaSerie += " (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if ((serieInicial == null) || (serieFinal == null)) {
				clausulaSerie += "OR bc02serie IS NULL ";
			}
			clausulaSerie += ") ";
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ab50mps, " +
					"ab50codigo, " +
					"aa50na, " +					
					"aa50descr, " +
					"ab50umu, " +
					"ab50abc, " +					
					"ab50tipo, " +
					"ab59codigo, " +
					"ab59descr, " +
					"ab15prop.ab15codigo As ab15codigoprop, " +
					"ab15prop.ab15nome As ab15nomeprop, " +
					"bc02data, " +
					"bc02num, " +	
					"bc02dtemis, " +
					"ab20codigo, " +
					"ab20nome, " +
					"ab36codigo, " +
					"ab36descr, " +
					"ab80prop.ab80codigo As ab80codigoprop, " +
					"aa80prop.aa80na As aa80naprop, " +
					"ab54codigo, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15terc.ab15codigo As ab15codigoterc, " +
					"ab15terc.ab15nome As ab15nometerc, " +
					"bc02num3, " +
					"ab80terc.ab80codigo As ab80codigoterc, " +
					"aa80terc.aa80na As aa80naterc, " +
					"bc02mov, " +
					"bc02qt, " +					
					"bc02custounit as unitario, " +
					"bc02custo as total " +										
					"FROM Bc02 " +										
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab59 ON bc02codmov = ab59id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +
					"INNER JOIN Ab54 ON bc02stat = ab54id " +
					"LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id " +
					"LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id " +
					"LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id " +
					"LEFT JOIN Ab20 ON bc02cc = ab20id " +
					"LEFT JOIN Ab36 ON bc02un = ab36id " +
					"LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id " +
					"LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id " +
					"LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id " +					
					"WHERE bc02item IN(:ab50ids) " +
					"AND bc02data BETWEEN :dataInicial AND :dataFinal " +
					"AND bc02codmov IN (:ab59ids) " +
					"AND bc02num BETWEEN :numInicial AND :numFinal " +
					filtro1.getWhere("AND") +
					filtro2.getWhere("AND") +
					filtro4.getWhere("AND") +
					filtro3.getWhere("AND") +
					where.getWhere("AND") +
					filtro5.getWhere("AND") +
					clausulaLote +
					clausulaSerie +
					getWherePadrao("AND") +					
					" ORDER BY " + ordem2 +	", bc02data, bc02id"
					);
			
			query.setParametro("ab50ids", ab50ids);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			// Same rule as the lote and serie clauses above: null bounds are bound as empty
			// strings, and the IS NULL branch decides the null rows.
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
						
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos por ids dos itens, intervalo de datas, c\u00f3digo de movimenta\u00e7\u00e3o, centro de custo, unidade de neg\u00f3cio, local, entidade, documento, n\u00famero de sa\u00edda por item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
