/*
 * Reads and updates Ba111 rows with SQL text built in each method and run through a session opened
 * at the start of the call and closed in its finally block. Most queries join Ba11 through
 * ba111batch and append getWherePadrao for Ba11, and many also require the row's id to appear in a
 * Ba101/Ba10 subquery narrowed by getWhereEmpresa for Ba10. Optional filters are built as string
 * fragments first, and each named parameter is bound only when its fragment was added, so
 * placeholders and bindings stay in step. The update methods begin a transaction, commit after the
 * statement and roll back before rethrowing on any failure. Errors are wrapped in
 * BancoDadosException with the original as cause.
 */
package sam.dao.spp;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.srf.Ea01;

/**
 * Declares no fields, so the only state a call uses is the session it opens; openSession,
 * closeSession, get, saveOrUpdate and the getWherePadrao/getWhereEmpresa fragment builders come
 * from the base class.
 */
@SuppressWarnings("unchecked")
public class Ba111DAO extends Ba111DAOBase {
	/**
	 * Looks up the ba111id for a given ba111num among rows whose Ba11 passes the standard filter;
	 * the query has no ORDER BY, so when several rows share the number the database decides which
	 * one the one-row limit keeps.
	 */
	public Long findIdByNumero(Integer num) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// The standard Ba11 filter is appended with the "AND" connector because the statement
			// already has a WHERE clause.
			String sql = "SELECT ba111id FROM Ba111" +
				" INNER JOIN Ba11 ON ba111batch = ba11id WHERE ba111num = :numero "+
				getWherePadrao("AND", Ba11.class);

			Query query = session.createQuery(sql);
			query.setParametro("numero", num);
			query.setMaxResults(1);
			
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar id do sub-documento pelo número.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Only open rows (ba111encdata IS NULL) for the given number and item qualify, and ORDER BY
	 * ba111id with a one-row limit makes the lowest id win: if ids 12 and 15 both match, row 12 is
	 * returned.
	 */
	public Ba111 findByNumeroAndItemAndNaoConcluido(Integer num, Long ab50id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			String sql = "SELECT ba111.* FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id WHERE ba111num = :numero AND ba111item = :ab50id "+
			" AND ba111encdata IS NULL "+
			getWherePadrao("AND", Ba11.class) +
			" ORDER BY ba111id ";

			Query query = session.createQuery(sql);
			query.setParametro("numero", num);
			query.setParametro("ab50id", ab50id);
			query.setMaxResults(1);
			
			return (Ba111)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar sub-documento pelo número, item e não concluído.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Unlike the single-row lookups, this returns every matching id with no row limit, in
	 * ascending id order. A row qualifies only if all of these hold: ba111producao = 1,
	 * ba111autconcl = 1, its Ba11 has ba11stat = 1, ba111encdata is null and ba111ultproc = 1.
	 */
	public List<Long> findByItemAndIniciadoAndNaoConcluidoUltProc(Long ab50id) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			
			String sql = "SELECT ba111id FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" WHERE ba111item = :ab50id AND ba111producao = 1 AND ba111autconcl = 1 AND ba11stat = 1 "+
			" AND ba111encdata IS NULL AND ba111ultproc = 1 "+
			getWherePadrao("AND", Ba11.class) +
			" ORDER BY ba111id ";

			Query query = session.createQuery(sql);
			query.setParametro("ab50id", ab50id);

			return query.getList(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar ids dos sub-documentos pelo item, iniciados, não concluídos e último processo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Same lowest-id-first rule as the item lookup above, but matching on the number alone, so
	 * open rows of any item can be returned.
	 */
	public Ba111 findByNumeroAndNaoConcluido(Integer num) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			String hql = "SELECT ba111.* FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id WHERE ba111num = :numero AND ba111encdata IS NULL "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111id ";
			
			Query query = session.createQuery(hql);
			query.setParametro("numero", num);
			query.setMaxResults(1);
			
			return (Ba111)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar sub-documento pelo número e não concluído.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the next number to hand out, not the current maximum: MAX(ba111num) plus one over
	 * rows whose Ba11 passes the standard filter.
	 */
	public Integer findUltimoNumero() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			String hql = "SELECT MAX(ba111num) FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id "+
			getWherePadrao("WHERE", Ba11.class);
			
			Query query = session.createQuery(hql);
	
			Integer uniqueResult = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			
			// MAX over no rows yields null, so an empty table gives 0 and then 1; a maximum of 57
			// gives 58.
			uniqueResult = uniqueResult == null ? 0 : uniqueResult;
			uniqueResult++;
			
			return uniqueResult;
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar último número do sub-documento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the rows of one item as a ListResultSet, ordered by ba111num. The two
	 * ultimo-processo flags choose which ba111ultproc values qualify. The two display flags choose
	 * between open rows, closed rows or both.
	 */
	public ListResultSet findByItemAndEncerramentoAndUltimoProcesso(Long idItem, boolean exibirConcluidos, boolean exibirNaoConcluidos,
			boolean comUltimoProcesso, boolean semUltimoProcesso) throws BancoDadosException {
		Session session = null;
		
		try {
			// Collects the ba111ultproc values bound to the IN list: comUltimoProcesso alone gives
			// [1], semUltimoProcesso alone gives [0], and both give [1, 0].
			List<Integer> ultimoProcesso = new ArrayList<Integer>();
			if (comUltimoProcesso) {
				ultimoProcesso.add(1);
			} if (semUltimoProcesso) {
				ultimoProcesso.add(0);
			}
			
			String filtraEncerramento = "";
			
			// Both flags true adds no condition; only exibirConcluidos gives closed rows; every
			// other combination, including both flags false, falls to the last branch and keeps
			// only open rows.
			if (exibirConcluidos && exibirNaoConcluidos) {
				// Exibir concluídos e nao concluídos
			} else if (exibirConcluidos) {
				filtraEncerramento = " AND ba111encdata IS NOT NULL ";
			} else {
				filtraEncerramento = " AND ba111encdata IS NULL ";
			}
			
			// Columns come from Ba111, Ab73 (joined through ba111proc) and Ba11, in the order
			// listed, so callers reading the ListResultSet depend on this order.
			String hql = "SELECT ba111id, ba111num, ab73codigo, ab73descr, ba111qtproc,"+
			" ba111qtc, ba111ultproc, ba111realdti, ba111encdata, ba11num, ba11ident, ba11data, ba11stat FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" INNER JOIN Ab73 ON ba111proc = ab73id"+
			" WHERE ba111item = :idItem AND ba111ultproc IN (:ultproc) "+
			""+ filtraEncerramento +
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";
			
			session = openSession();
			Query query = session.createQuery(hql);

			query.setParametro("ultproc", ultimoProcesso);
			query.setParametro("idItem", idItem);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar os sub-documentos de produção por item, encerramento e último processo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sums the quantity still outstanding, ba111qtproc minus ba111qtc, over the open, ultproc = 1
	 * rows of one item: rows with 10/4 and 5/0 give 6 + 5 = 11.
	 */
	public Decimal findSomaQtdeEmProducaoByItemAndNaoEncerradoAndUltimoProcesso(Long idItem) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			String hql = "SELECT SUM(ba111qtproc - ba111qtc) as qtd FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id WHERE ba111item = :idItem AND ba111encdata IS NULL "+
			" AND ba111ultproc = 1 "+
			getWherePadrao("AND", Ba11.class);
			
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			
			Decimal qtd = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			// SUM over no matching rows returns null, which is turned into a Decimal of zero so
			// callers always receive a number.
			if (qtd != null) {
				return qtd;
			} else {
				return new Decimal(0);
			}
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao somar a quantidade em produção pelo id do item não encerrado e não último processo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the id of any one open row with ba111sce = 1 and ba111producao = 1; there is no
	 * ORDER BY, so with several candidates the one returned is not fixed.
	 */
	public Long findSubDocComSCEIniciadoAndNaoConcluido() throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			String sql = "SELECT ba111id FROM Ba111" +
				" INNER JOIN Ba11 ON ba111batch = ba11id WHERE ba111sce = 1 AND ba111producao = 1 "+
				"AND ba111encdata IS NULL "+ 
				getWherePadrao("AND", Ba11.class);

			Query query = session.createQuery(sql);

			query.setMaxResults(1);
			
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar id do sub-documento com sce iniciado mas ainda não concluído.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Maps a set of Ba10 ids to the Ba111 rows linked to them through Ba101; DISTINCT is needed
	 * because one Ba111 row may be linked through several Ba101 rows and the join would otherwise
	 * repeat its id.
	 */
	public List<Long> findIdsSubDocsByIdsDocProds(Set<Long> idsBa10) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			String sql = "SELECT DISTINCT ba111id FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" INNER JOIN Ba101 ON ba101subdoc = ba111id "+
			" WHERE ba101docprod IN (:idsBa10) "+
			getWherePadrao("AND", Ba11.class);

			Query query = session.createQuery(sql);
			query.setParametro("idsBa10", idsBa10);

			return query.getList(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar os sub-documentos de produção a partir dos documentos de produção.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds one filtered listing of Ba111 entities from many optional criteria, ordered by
	 * ba11data then ba111num. Every flag group becomes a parenthesised OR fragment that is added
	 * only when at least one flag in the group is set, so clearing all flags of a group removes
	 * that restriction instead of matching nothing.
	 */
	public List<Ba111> findSubDocumentosByStatAndDtEnc(Integer[] mps, ParametrosWhere pwItem, boolean filtraPedido,
			Long idAb15Pedido, Integer numPedInicial, Integer numPedFinal, ParametrosWhere pwPed,
			ParametrosWhere pwComposicao, Long idAb15DocProd,
			Integer numDocProdInicial, Integer numDocProdFinal, ParametrosWhere pwSubDoc,
			boolean exibirNaoIniciados, boolean exibirIniciados, boolean exibirCancelados,
			ParametrosWhere pwTipoDoc, ParametrosWhere pwBatch, boolean todos, boolean apenasAbertos, boolean apenasFechados, 
			Date dataENcIni, Date dataEncFin, boolean exibirProdRepro, boolean exibirProducao, boolean exibirSCE0,
			boolean exibirSCE1, boolean exibirSCE2, boolean exibirAutNaoIni, boolean exibirAutIni, boolean exibirAutNaoConc, boolean exibirAutConc) 
			throws BancoDadosException {
		
		// An empty or null mps array returns null before any session is opened, so callers must
		// handle a null list rather than an empty one.
		if (mps == null || mps.length == 0) {
			return null;
		}		
		
		// The first selected status opens "AND (" and later ones add "OR", which is why each
		// branch checks whether the buffer is still empty: with non-started and cancelled set the
		// result is "AND (ba11stat = 0 OR ba11stat = 2 )".
		StringBuffer filtraStatus = new StringBuffer("");
		
		if (exibirIniciados || exibirNaoIniciados || exibirCancelados) {
			if (exibirNaoIniciados) filtraStatus.append("AND (ba11stat = 0 ");
			if (exibirIniciados) {
				if (filtraStatus.length() > 0) {
					filtraStatus.append("OR ba11stat = 1 ");
				} else {
					filtraStatus.append("AND (ba11stat = 1 ");
				}
			} 
			if (exibirCancelados) {
				if (filtraStatus.length() > 0) {
					filtraStatus.append("OR ba11stat = 2 ");
				} else {
					filtraStatus.append("AND (ba11stat = 2 ");
				}
			}
		}
		
		// The closing parenthesis is added only when some status was chosen, so an empty buffer
		// stays empty and adds nothing to the query.
		if (filtraStatus.length() > 0) filtraStatus.append(")");		
		
		//Filtra tipo - reprodução ou produção
		StringBuffer filtraTipo = new StringBuffer("");
		
		// Same open-then-OR pattern for ba111producao: exibirProdRepro contributes 0 and
		// exibirProducao contributes 1.
		if (exibirProdRepro || exibirProducao) {
			if (exibirProdRepro) filtraTipo.append("AND (ba111producao = 0 ");
			if (exibirProducao) {
				if (filtraTipo.length() > 0) {
					filtraTipo.append("OR ba111producao = 1 ");
				} else {
					filtraTipo.append("AND (ba111producao = 1 ");
				}
			}
		}
		
		if (filtraTipo.length() > 0) filtraTipo.append(")");
		
		//Filtra SCE
		String filtraSCE = "";
		// SCE values go into a list bound to an IN clause rather than into OR text; the fragment
		// is added only when the list is non-empty, since the parameter is bound under the same
		// condition further down.
		List<Integer> sce = new ArrayList<Integer>();
		
		if (exibirSCE0) sce.add(0);
		if (exibirSCE1) sce.add(1);
		if (exibirSCE2) sce.add(2);
		
		if (sce.size() > 0) filtraSCE = " AND ba111sce IN (:sce) ";
		
		//Filtra Autorização para o Início
		StringBuffer filtraAutInicio = new StringBuffer("");
		
		// Same pattern for ba111autini, with 0 for not authorised and 1 for authorised.
		if (exibirAutNaoIni || exibirAutIni) {
			if (exibirAutNaoIni) filtraAutInicio.append("AND (ba111autini = 0 ");
			if (exibirAutIni) {
				if (filtraAutInicio.length() > 0) {
					filtraAutInicio.append("OR ba111autini = 1 ");
				} else {
					filtraAutInicio.append("AND (ba111autini = 1 ");
				}
			}
		}
		
		if (filtraAutInicio.length() > 0) filtraAutInicio.append(")");
	
		//Filtra Autorização para Concluir
		StringBuffer filtraAutEnc = new StringBuffer("");
		
		// Same pattern for ba111autconcl, with 0 for not authorised and 1 for authorised.
		if (exibirAutNaoConc || exibirAutConc) {
			if (exibirAutNaoConc) filtraAutEnc.append("AND (ba111autconcl = 0 ");
			if (exibirAutConc) {
				if (filtraAutEnc.length() > 0) {
					filtraAutEnc.append("OR ba111autconcl = 1 ");
				} else {
					filtraAutEnc.append("AND (ba111autconcl = 1 ");
				}
			}
		}
		
		if (filtraAutEnc.length() > 0) filtraAutEnc.append(")");
		
		//Filtra Encerrados
		StringBuffer filtraEnc = new StringBuffer("");
		if (todos) {
		} else if (apenasAbertos) {
			filtraEnc.append("AND ba111encdata IS NULL ");
		} else if(apenasFechados) {
			if (apenasFechados) {
				filtraEnc.append("AND ba111encdata BETWEEN :dtEncIni AND :dtEncFin ");
			} 
		}
				
		Session session = null;
		try {
			session = openSession();
			
			// A row must belong to an Ab50 whose ab50mps is in the given array and must be
			// referenced by a Ba101 row whose Ba10 has the given type and a number in the given
			// range. The Ba011/Ba01 joins in the subquery are LEFT joins, so Ba10 rows without an
			// item plan still qualify unless the order filter is on.
			String hql = "SELECT ba111.* FROM Ba111 INNER JOIN Ba11 ON ba11id = ba111batch "+
			" INNER JOIN Ab50 ON ba111item = ab50id INNER JOIN Ab73 ON ba111proc = ab73id "+
			" WHERE ab50mps IN (:mps) "+
			pwItem.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
			"INNER JOIN Ba10 ON ba101docprod = ba10id "+
			"LEFT JOIN Ba011 ON ba10itemplano = ba011id "+
			"LEFT JOIN Ba01 ON ba011plano = ba01id "+
			"WHERE ba10tipo = :idAb15DocProd "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				pwComposicao.getWhere("AND")+
				(filtraPedido ?
				" AND ba011id IN (SELECT ea011itemplano FROM Ea011 "+
					"INNER JOIN Ea01 ON ea011doc = ea01id "+
					"INNER JOIN Ab80 ON ea01ent = ab80id "+
					"WHERE ea01tipo = :idAb15Pedido "+
					"AND ea01num BETWEEN :numPedInicial AND :numPedFinal "+
					pwPed.getWhere("AND") +
					getWherePadrao("AND", Ea01.class) +						
				")" : "") +
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			filtraTipo+
			filtraSCE+
			filtraAutInicio+
			filtraAutEnc+				
			filtraEnc+
			filtraStatus+
			pwTipoDoc.getWhere("AND")+
			pwSubDoc.getWhere("AND")+
			pwBatch.getWhere("AND")+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba11data, ba111num";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwItem);			
			query.setParametro("idAb15DocProd", idAb15DocProd);
			query.setParametro("numDocProdInicial", numDocProdInicial);
			query.setParametro("numDocProdFinal", numDocProdFinal);
			query.setParametrosWhere(pwComposicao);
			query.setParametrosWhere(pwTipoDoc);
			query.setParametrosWhere(pwSubDoc);
			query.setParametrosWhere(pwBatch);
			
			// Bound under the same condition that added ":sce" to the text, so the placeholder and
			// the binding are always present together.
			if (sce.size() > 0) query.setParametro("sce", sce);
			
			if (filtraPedido) {
				query.setParametro("idAb15Pedido", idAb15Pedido);
				query.setParametro("numPedInicial", numPedInicial);
				query.setParametro("numPedFinal", numPedFinal);
				query.setParametrosWhere(pwPed);
			}
			
			if (apenasFechados && filtraEnc.length() > 0) {
				query.setParametro("dtEncIni", dataENcIni);
				query.setParametro("dtEncFin", dataEncFin);
			}
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar sub-documentos - Ba111.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Walks from Ea01 ids to Ba111 ids: Ea011 rows of those Ea01 give item-plan ids, which select
	 * Ba011 rows, then their Ba10 rows, then Ba101 links, whose ba101subdoc values are the Ba111
	 * ids returned in ba111num order. BancoDadosException is thrown here with no throws clause, so
	 * it is an unchecked exception.
	 */
	public List<Long> findByEa01ids(List<Long> ea01ids) {
		Session session = null;
		
		try {
			session = openSession();
			
			String hql = "SELECT ba111id FROM Ba111 INNER JOIN Ba11 ON ba11id = ba111batch WHERE ba111id IN ("+
			"SELECT DISTINCT ba101subdoc FROM Ba101 INNER JOIN Ba10 ON ba101docprod = ba10id "+
			"INNER JOIN Ba011 ON ba10itemplano = ba011id INNER JOIN Ba01 ON ba011plano = ba01id "+
			"WHERE  ba011id IN (SELECT ea011itemplano FROM Ea011 WHERE ea011doc IN (:ea01ids)) "+
			getWhereEmpresa("AND", Ba10.class)+") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";
			
			Query query = session.createQuery(hql);
			query.setParametro("ea01ids", ea01ids);
			
			return query.getList(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os ids dos sub-documentos a partir de uma lista de ea01id informado no parâmetro.", e);
		} finally{
			closeSession(session);
		}
	}
	
	/**
	 * Plain fetch of entities by id with no Ba11 join, so the standard Ba11 filter does not apply;
	 * ids not present are simply absent from the result.
	 */
	public List<Ba111> findByBa111ids(List<Long> ba111ids) {
		Session session = null;
		try {
			session = openSession();

			String hql = "SELECT * FROM Ba111 WHERE ba111id IN (:ba111ids) ORDER BY ba111num";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("ba111ids", ba111ids);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos a partir de uma lista de ba111id informado no parâmetro.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * considerarCRP is bound as 1 or 0 against ba111crp, and considerarEncerrados chooses closed
	 * or open rows; no argument combination returns both open and closed rows.
	 */
	public List<Ba111> findByCalculoCRPAndEncerramento(boolean considerarCRP, boolean considerarEncerrados) {
		String encerramento = considerarEncerrados ? " AND ba111encdata IS NOT NULL " : " AND ba111encdata IS NULL ";
	
		Session session = null;
		
		try {
			session = openSession();
			String hql = "SELECT * FROM Ba111 INNER JOIN Ba11 ON ba111batch = ba11id "+
			" WHERE ba111crp = :valorCRP "+ encerramento +
			getWherePadrao("AND", Ba11.class);
					
			Query query = session.createQuery(hql);
			query.setParametro("valorCRP", considerarCRP ? 1 : 0);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos considerando cálculo de CRP e data de encerramento.", e);
		} finally{
			closeSession(session);
		}
	}

	/**
	 * Returns every Ba111 of one Ba11 in number order, with no standard filter and no open/closed
	 * restriction.
	 */
	public List<Ba111> findByIdBatch(Long ba11id) {
		Session session = null;
		
		try {
			session = openSession();
			String hql = "SELECT * FROM Ba111 WHERE ba111batch = :ba11Id ORDER BY ba111num";
					
			Query query = session.createQuery(hql);
			query.setParametro("ba11Id", ba11id);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos por batch.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Lists open Ba111 rows with ba111producao = 0 and ba111qtc = 0 for the given ab50mps values,
	 * Ba11 date range and filters. This overload narrows the Ba10 subquery through a joined Ab15
	 * filter, where the other overload compares ba10tipo with a single id.
	 */
	public ListResultSet findSubDocumentosNaoIniciadosBetweenBatchSubDocDtCriacaoANDItem(Integer[] mps, ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, ParametrosWhere pwBa111,
			ParametrosWhere pwAb15, Integer ba10NumIni, Integer ba10NumFin, Long ab733userCorrente, int situacaoProducao) {
		Session session = null;
		
		try {
			// Returns null rather than an empty result when no mps values are given, so callers
			// must check for null.
			if (mps == null || mps.length == 0) {
				return null;
			}

			String verificaUsuario = "";
			
			// The Ab733 restriction keeps only rows whose Ab73 appears for the given user; a null
			// user drops the clause, and the :usuario binding below is skipped under the same
			// test.
			if (ab733userCorrente != null) {
				verificaUsuario = 
					" AND ab73id IN (SELECT ab733proc FROM Ab733 WHERE ab733user = :usuario) ";
			}
			
			String filtraSituacaoProducao = "";
			
			// situacaoProducao 0 adds nothing, 1 keeps rows with ba111sce = 0, and any other
			// value, such as 2 or -1, keeps rows with ba111autini = 1.
			if (situacaoProducao == 0) {
			} else if (situacaoProducao == 1) {
				filtraSituacaoProducao = " AND ba111sce = 0 ";
			} else {
				filtraSituacaoProducao = " AND ba111autini = 1 ";
			}
			
			session = openSession();
			
			// The selected columns and their order are what callers read from the ListResultSet,
			// including the item data from Ab50 and Aa50.
			String hql = "SELECT ba111id, ba111num, ba111sce, ba111scedata, ba111scehora, ba111autini, ba111autinidata, ba111autinihora, "+
			"ab73codigo, ab73descr, ba111qtproc, ba111mesclar, ba111crp, ba111dti, ba111hi, "+
			"ba111lote, ba111serie, ba111ultproc, ba11num, ba11ident, ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" INNER JOIN Ab73 ON ba111proc = ab73id"+
			" INNER JOIN Ab50 ON ba111item = ab50id"+
			" INNER JOIN Aa50 ON ab50item = aa50id"+
			" WHERE ab50mps IN (:mps) AND ba111producao = 0 AND ba111qtc = 0 AND ba111encdata IS NULL "+
			verificaUsuario+
			filtraSituacaoProducao+
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+			
			pwBa111.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
			"INNER JOIN Ba10 ON ba101docprod = ba10id "+
			"INNER JOIN Ab15 ON ba10tipo = ab15id "+
				pwAb15.getWhere("WHERE")+
				" AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametrosWhere(pwBa111);
			query.setParametrosWhere(pwAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			
			if (ab733userCorrente != null) {
				query.setParametro("usuario", ab733userCorrente);
			}
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que não tiveram a produção iniciada.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Same listing as the overload above, except that the Ba10 subquery compares ba10tipo directly
	 * with idAb15 instead of joining Ab15 and applying a ParametrosWhere.
	 */
	public ListResultSet findSubDocumentosNaoIniciadosBetweenBatchSubDocDtCriacaoANDItem(Integer[] mps, ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, ParametrosWhere pwBa111,
			Long idAb15, Integer ba10NumIni, Integer ba10NumFin, Long ab733userCorrente, int situacaoProducao) {
		Session session = null;
		
		try {
			if (mps == null || mps.length == 0) {
				return null;
			}

			String verificaUsuario = "";
			
			if (ab733userCorrente != null) {
				verificaUsuario = 
					" AND ab73id IN (SELECT ab733proc FROM Ab733 WHERE ab733user = :usuario) ";
			}
			
			String filtraSituacaoProducao = "";
			
			// Same mapping as in the other overload: 0 adds no filter, 1 keeps ba111sce = 0, and
			// anything else keeps ba111autini = 1.
			if (situacaoProducao == 0) {
			} else if (situacaoProducao == 1) {
				filtraSituacaoProducao = " AND ba111sce = 0 ";
			} else {
				filtraSituacaoProducao = " AND ba111autini = 1 ";
			}	
			
			session = openSession();
			
			String hql = "SELECT ba111id, ba111num, ba111sce, ba111scedata, ba111scehora, ba111autini, ba111autinidata, ba111autinihora, "+
			"ab73codigo, ab73descr, ba111qtproc, ba111mesclar, ba111crp, ba111dti, ba111hi, "+
			"ba111lote, ba111serie, ba111ultproc, ba11num, ba11ident, ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" INNER JOIN Ab73 ON ba111proc = ab73id"+
			" INNER JOIN Ab50 ON ba111item = ab50id"+
			" INNER JOIN Aa50 ON ab50item = aa50id"+
			" WHERE ab50mps IN (:mps) AND ba111producao = 0 AND ba111qtc = 0 AND ba111encdata IS NULL "+
			verificaUsuario+
			filtraSituacaoProducao+
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+			
			pwBa111.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
			"INNER JOIN Ba10 ON ba101docprod = ba10id "+
				"WHERE ba10tipo = :ab15id "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametrosWhere(pwBa111);
			query.setParametro("ab15id", idAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			
			if(ab733userCorrente != null) {
				query.setParametro("usuario", ab733userCorrente);
			}
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que não tiveram a produção iniciada.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Selects rows already in production (ba111producao = 1) with some completed quantity
	 * (ba111qtc > 0). There is no ba111encdata condition, so closed rows are included, and the
	 * order is by ba111num descending, newest number first. The user restriction is optional, as
	 * in the methods above.
	 */
	public ListResultSet findSubDocumentosComQtdeConcluidaBetweenBatchSubDocDtCriacaoANDItem(Integer[] mps, ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, ParametrosWhere pwBa111,
			Long idAb15, Integer ba10NumIni, Integer ba10NumFin, Long ab733userCorrente
	) {
		Session session = null;
		
		try {
			if (mps == null || mps.length == 0) {
				return null;
			}

			String verificaUsuario = "";
			
			if (ab733userCorrente != null) {
				verificaUsuario = 
					" AND ab73id IN (SELECT ab733proc FROM Ab733 WHERE ab733user = :usuario) ";
			}
			
			session = openSession();
			
			String hql = "SELECT ba111id, ba111num, ba111sce, ba111scedata, ba111scehora, ab73codigo, ab73descr, ba111qtproc, ba111qtc, ba111encdata, "+
			"ba111mesclar, ba111crp, ba111lote, ba111serie, ba111ultproc, ba11num, ba11ident, ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" INNER JOIN Ab73 ON ba111proc = ab73id"+
			" INNER JOIN Ab50 ON ba111item = ab50id"+
			" INNER JOIN Aa50 ON ab50item = aa50id"+
			" WHERE ab50mps IN (:mps) AND ba111producao = 1 AND ba111qtc > 0 "+
			verificaUsuario+
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+			
			pwBa111.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
			"INNER JOIN Ba10 ON ba101docprod = ba10id "+
				"WHERE ba10tipo = :idAb15DocProd "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num DESC";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametrosWhere(pwBa111);
			query.setParametro("idAb15DocProd", idAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			
			if(ab733userCorrente != null) {
				query.setParametro("usuario", ab733userCorrente);
			}
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que não tiveram a produção iniciada.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns not-started rows that have not been authorised to start (ba111autini = 0), open and
	 * with no completed quantity; apenasSCE additionally requires ba111sce = 1, and false leaves
	 * the SCE value unrestricted.
	 */
	public ListResultSet findSubDocumentosNaoIniciadosNaoAutorizadosBetweenBatchSubDocDtCriacaoANDItem(Integer[] mps, ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, Long idAb15, Integer ba10NumIni, Integer ba10NumFin, boolean apenasSCE) {
		if (mps == null || mps.length == 0) {
			return null;
		}		
		
		Session session = null;
		try{
			String filtraApenasSCE = apenasSCE ? " AND ba111sce = 1 " : "";
			
			session = openSession();
			
			String hql = "SELECT ba111id, ba111num, ba111sce, ba111scedata, ba111scehora, ab73codigo, ab73descr, ba111qtproc, "+
			"ba111mesclar, ba111crp, ba111dti, ba111hi, ba111lote, ba111serie, ba111ultproc, ba11num, ba11ident, ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111"+
			" INNER JOIN Ba11 ON ba111batch = ba11id"+
			" INNER JOIN Ab73 ON ba111proc = ab73id"+
			" INNER JOIN Ab50 ON ba111item = ab50id"+
			" INNER JOIN Aa50 ON ab50item = aa50id"+
			" WHERE ab50mps IN (:mps) AND ba111producao = 0 AND ba111qtc = 0 AND ba111autini = 0 AND "+
			"ba111encdata IS NULL "+
			filtraApenasSCE+
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
			"INNER JOIN Ba10 ON ba101docprod = ba10id "+
				"WHERE ba10tipo = :idAb15DocProd "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametro("idAb15DocProd", idAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que não tiveram a produção iniciada e não estão autorizados para iniciar.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns rows in production that have nothing completed yet and are not authorised to
	 * conclude (ba111autconcl = 0), still open and within the Ba11 date range and the Ba10 type
	 * and number range.
	 */
	public ListResultSet findSubDocumentosIniciadosNaoAutorizadosConcluirBetweenBatchSubDocDtCriacaoANDItem(Integer[] mps, ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, Long idAb15, Integer ba10NumIni, Integer ba10NumFin) {
		if (mps == null || mps.length == 0) {
			return null;
		}		
		
		Session session = null;
		try{
			session = openSession();
			
			String hql = "SELECT ba111id, ba111num, ba111realdti, ba111realhi, "+
			"ba111sce, ba111scedata, ba111scehora, ab73codigo, ab73descr, "+
			"ba111qtproc, ba111mesclar, ba111crp, ba111dti, ba111hi, ba111lote, "+
			"ba111serie, ba111ultproc, ba11num, ba11ident, ba11data, "+ 
			"ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111 "+
			"INNER JOIN Ba11 ON ba111batch = ba11id "+
			"INNER JOIN Ab73 ON ba111proc = ab73id "+
			"INNER JOIN Ab50 ON ba111item = ab50id "+
			"INNER JOIN Aa50 ON ab50item = aa50id "+
			"WHERE ab50mps IN (:mps) AND ba111producao = 1 AND ba111qtc = 0 AND "+
			"ba111autconcl = 0 AND ba111encdata IS NULL "+
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
				"INNER JOIN Ba10 ON ba101docprod = ba10id "+
				"WHERE ba10tipo = :idAb15DocProd "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametro("idAb15DocProd", idAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que tiveram a produção iniciada e não estão autorizados para concluir.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns started, conclusion-authorised, open rows of started Ba11 (ba11stat = 1). Unlike the
	 * other listings, the Ab733 user restriction is always in the text and :usuario is always
	 * bound. The Ab20 LEFT JOIN selects no columns here.
	 */
	public ListResultSet findSubDocumentosIniciadosBetweenBatchSubDocDtCriacaoANDItem(Integer[] mps, ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, Long ab733userCorrente, Long idAb15, Integer ba10NumIni, Integer ba10NumFin, ParametrosWhere pwBa111) {
		if (mps == null || mps.length == 0) {
			return null;
		}		
		
		Session session = null;
		try{
			session = openSession();
			
			String hql = "SELECT ba111id, ba111num, ba111sce, ab73codigo, ab73descr, ba111qtproc, ba111qtc, "+
			"ba111mesclar, ba111crp, ba111dti, ba111hi, ba111lote, ba111serie, ba111ultproc, ba11num, ba11ident, "+
			"ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111 "+
			"INNER JOIN Ba11 ON ba111batch = ba11id "+
			"INNER JOIN Ab73 ON ba111proc = ab73id "+
			"INNER JOIN Ab50 ON ba111item = ab50id "+
			"INNER JOIN Aa50 ON ab50item = aa50id "+
			"LEFT JOIN Ab20 ON ab50cce = ab20id "+
			"WHERE ab50mps IN (:mps) AND ba111producao = 1 AND ba111autconcl = 1 AND "+
			"ba11stat = 1 AND ba111encdata IS NULL "+
			"AND ab73id IN (SELECT ab733proc FROM Ab733 WHERE ab733user = :usuario) "+
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+
			pwBa111.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
				"INNER JOIN Ba10 ON ba101docprod = ba10id "+
				"WHERE ba10tipo = :idAb15DocProd "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";

			Query query = session.createQuery(hql);

			query.setParametro("mps", mps);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametro("usuario", ab733userCorrente);
			query.setParametro("idAb15DocProd", idAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			query.setParametrosWhere(pwBa111);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que tiveram a produção iniciada.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * The mps value is fixed to 1 by the binding below, whatever the caller wants. Each row also
	 * carries two per-row subquery results: qtdeJaConsideradaSCQ is the sum of bb10qt for that
	 * Ba111, null when it has no Bb10 rows, and aa29id is the smallest ab508espec of the item
	 * whose Aa29 has aa29tipo = 5 and a null aa29di.
	 */
	public ListResultSet findSubDocumentosIniciadosBetweenBatchSubDocDtCriacaoANDItemBySCQ(ParametrosWhere pwAb50, Date ab11DtCriacaoIni, Date ab11DtCriacaoFin,
			ParametrosWhere pwBa11, ParametrosWhere pwAb73, Long idAb15, Integer ba10NumIni, Integer ba10NumFin) {
		Session session = null;
		try{
			session = openSession();
			
			String hql = "SELECT ba111id, ba111num, ba111sce, ab73codigo, ab73descr, ba111qtproc, "+
			"ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id, "+
			"(SELECT SUM(bb10qt) FROM Bb10 WHERE bb10subdoc = ba111id) As qtdeJaConsideradaSCQ, "+
				"(SELECT MIN(ab508espec) FROM Ab508 "+
				"INNER JOIN Aa29 ON ab508espec = aa29id "+
				"WHERE ab508item = ba111item "+
				"AND aa29tipo = 5 AND aa29di IS NULL) As aa29id "+
			"FROM Ba111 "+
			"INNER JOIN Ba11 ON ba111batch = ba11id "+
			"INNER JOIN Ab73 ON ba111proc = ab73id "+
			"INNER JOIN Ab50 ON ba111item = ab50id "+
			"INNER JOIN Aa50 ON ab50item = aa50id "+
			"WHERE ab50mps = :mps AND ba111producao = 1 AND ba111autconcl = 1 "+ 
			pwAb50.getWhere("AND")+
			" AND ba11data BETWEEN :dtIni AND :dtFin "+
			pwBa11.getWhere("AND")+
			pwAb73.getWhere("AND")+
			" AND ba111id IN (SELECT DISTINCT ba101subdoc FROM Ba101 "+
				"INNER JOIN Ba10 ON ba101docprod = ba10id "+
				"WHERE ba10tipo = :idAb15DocProd "+
				"AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal "+
				getWhereEmpresa("AND", Ba10.class)+
			") "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";
			
			Query query = session.createQuery(hql);

			query.setParametro("mps", 1);
			query.setParametrosWhere(pwAb50);
			query.setParametro("dtIni", ab11DtCriacaoIni);
			query.setParametro("dtFin", ab11DtCriacaoFin);
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			query.setParametro("idAb15DocProd", idAb15);
			query.setParametro("numDocProdInicial", ba10NumIni);
			query.setParametro("numDocProdFinal", ba10NumFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção que tiveram a produção iniciada.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns rows in production or with ba111sce = 1 that are open and have nothing completed,
	 * filtered on ba11ident according to which bounds were given.
	 */
	public ListResultSet findSubDocumentosByProducaoIniciadaOrSCEReservado(ParametrosWhere pwAb50, String codInicial, 
			String codFinal, ParametrosWhere pwBa11, ParametrosWhere pwAb73) {
		Session session = null;
		
		try {
			String filtroInicial = "";
			// Only a final code keeps identifiers up to it plus null ones; only an initial code
			// keeps identifiers from it plus null ones; both codes keep the closed range, where
			// BETWEEN excludes nulls; neither keeps only rows whose ba11ident is null.
			if (codInicial == null && codFinal != null) {
				filtroInicial = " AND (ba11ident IS NULL OR ba11ident <= :identFin) ";
			} else if (codInicial != null && codFinal == null) {
				filtroInicial = " AND (ba11ident >= :identIni OR ba11ident IS NULL) ";
			} else if (codInicial != null && codFinal != null){
				filtroInicial = " AND (ba11ident BETWEEN :identIni AND :identFin) ";
			} else {
				filtroInicial = " AND (ba11ident IS NULL) "; //buscar sdp cujo campo identificacao do batch esteja em branco
			}
			
			session = openSession();
			
			String sql = "SELECT ba111id, ba111num, ba111producao, ba111sce, ab73codigo, ab73descr, ba111qtproc, ba111mesclar, "+
				"ba111crp, ba111dti, ba111hi, ba111lote, ba111serie, ba111ultproc, ba11num, ba11ident, ba11data, "+
				"ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111"+
				" INNER JOIN Ba11 ON ba111batch = ba11id"+
				" INNER JOIN Ab73 ON ba111proc = ab73id"+
				" INNER JOIN Ab50 ON ba111item = ab50id"+
				" INNER JOIN Aa50 ON ab50item = aa50id "+
				"WHERE (ba111producao = 1 OR ba111sce = 1) AND ba111qtc = 0 AND ba111encdata IS NULL "+
				pwAb50.getWhere("AND")+
				filtroInicial+
				pwBa11.getWhere("AND")+
				pwAb73.getWhere("AND")+
				getWherePadrao("AND", Ba11.class)+
				" ORDER BY ba111num";
			
			Query query = session.createQuery(sql);
			
			query.setParametrosWhere(pwAb50);
			
			// Each bound is bound only when non-null, which matches exactly the placeholders the
			// branches above put into the text.
			if (codInicial != null) {
				query.setParametro("identIni", codInicial);
			}
			
			if (codFinal != null) {
				query.setParametro("identFin", codFinal);
			}
			
			query.setParametrosWhere(pwBa11);
			query.setParametrosWhere(pwAb73);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção iniciados ou com SCE reservado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Takes no arguments and returns every open row that is not in production, has ba111sce = 0
	 * and nothing completed, in number order, subject only to the standard Ba11 filter.
	 */
	public ListResultSet findSubDocumentosByProducaoNaoIniciadaAndSCENaoReservado() {
		Session session = null;
		
		try {
			session = openSession();
			
			String sql = "SELECT ba111id, ba111num, ba111sce, ab73codigo, ab73descr, ba111qtproc, ba111mesclar, "+
				"ba111crp, ba111dti, ba111hi, ba111lote, ba111serie, ba111ultproc, "+
				"ba11num, ba11ident, ba11data, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab50id FROM Ba111 "+
				"INNER JOIN Ba11 ON ba111batch = ba11id "+
				"INNER JOIN Ab73 ON ba111proc = ab73id "+
				"INNER JOIN Ab50 ON ba111item = ab50id "+
				"INNER JOIN Aa50 ON ab50item = aa50id "+
				"WHERE ba111producao = 0 AND ba111sce = 0 AND ba111qtc = 0 AND ba111encdata IS NULL "+
				getWherePadrao("AND", Ba11.class)+
				" ORDER BY ba111num";
			
			Query query = session.createQuery(sql);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos de produção não iniciados e com SCE não reservado.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Keeps from the given ids only those whose ba111mesclar equals the given value, with no Ba11
	 * join and so no standard filter.
	 */
	public List<Ba111> findByMesclado(List<Long> ba111ids, int mesclado) {
		Session session = null;
		try {
			session = openSession();

			String hql = "SELECT * FROM Ba111 WHERE ba111id IN (:ba111ids) AND ba111mesclar = :mesclado ORDER BY ba111num";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("ba111ids", ba111ids);
			query.setParametro("mesclado", mesclado);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos que podem ser mesclados ou não a partir de uma lista de ba111id informado no parâmetro.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the ids of one Ba11's rows that are in production or have ba111sce = 1, with no
	 * open/closed condition.
	 */
	public List<Long> findByBatchAndIniciadosOrSCEReservados(Long batchId) {
		Session session = null;
		try {
			session = openSession();

			String hql =  "SELECT ba111id FROM Ba111 INNER JOIN Ba11 ON ba11id = ba111batch "+
			"WHERE ba111batch =:idBatch AND (ba111producao = 1 OR ba111sce = 1) "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("idBatch", batchId);
			
			return query.getList(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos por batch e que estejam iniciados.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns at most one row: the highest lot or serial value (chosen by the lote flag) among
	 * last-process rows of Ab50 items with the given mps, whose code starts with
	 * codigoConsiderado. Only the first tamanhoFiltro characters of ab50codigo are compared, so
	 * the prefix length must match what the caller passes.
	 */
	public ListResultSet findUltimoLoteSerie(boolean lote, Integer mps, String codigoConsiderado, Integer tamanhoFiltro) throws BancoDadosException {
		Session session = null;
		try {
			String campo = lote ? "ba111lote" : "ba111serie";
			// Left-pads the value with 15 zeros and keeps the last 15 characters, so text ordering
			// follows numeric ordering: "987" becomes an 18-character string, the substring starts
			// at 18 - 14 = 4 and yields "000000000000987", which sorts below "000000000001000".
			// Values longer than 15 characters are compared only on their last 15.
			String ordem = " SUBSTR(CONCAT('000000000000000'," + campo + "), LENGTH(CONCAT('000000000000000'," + campo + ")) - 14, 15) ";

			session = openSession();
			
			String hql = "SELECT "+ ordem +","+ campo +", ba111qtproc FROM Ba111 "+
			"INNER JOIN Ba11 ON ba111batch = ba11id "+
			"INNER JOIN Ab50 ON ba111item = ab50id "+
			"WHERE ba111ultproc = 1 AND "+ campo +" IS NOT NULL "+
			"AND ab50mps = :mps AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigoConsiderado "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY "+ ordem +" DESC";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("mps", mps);
			query.setParametro("qtdeDig", tamanhoFiltro);
			query.setParametro("codigoConsiderado", codigoConsiderado);
			
			// With the descending sort, the one-row limit keeps only the largest padded value,
			// returned with its raw value and ba111qtproc.
			query.setMaxResults(1);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao obter o maior lote/série na tabela Ba111.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Same highest-value lookup as the overload above, but over all last-process rows, with no
	 * item, mps or code-prefix restriction.
	 */
	public ListResultSet findUltimoLoteSerie(boolean lote) throws BancoDadosException {
		Session session = null;
		try {
			String campo = lote ? "ba111lote" : "ba111serie";
			String ordem = " SUBSTR(CONCAT('000000000000000'," + campo + "), LENGTH(CONCAT('000000000000000'," + campo + ")) - 14, 15) ";

			session = openSession();
			
			String hql = "SELECT "+ ordem +","+ campo +", ba111qtproc FROM Ba111 INNER JOIN Ba11 ON ba111batch = ba11id "+
			getWherePadrao("WHERE", Ba11.class)+
			" AND ba111ultproc = 1 AND "+ campo +" IS NOT NULL "+
			" ORDER BY "+ ordem +" DESC";
			
			Query query = session.createQuery(hql);
			
			query.setMaxResults(1);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao obter o maior lote/série na tabela Ba111.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Marks every listed row as authorised to start and stores the given date, time and reason;
	 * all rows change in one transaction, so a failure leaves none of them updated.
	 */
	public void updateAutorizaInicioProducao(Date dtHoraAtual, Time hi, String motivo, List<Long> idsSubDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			String hql = "UPDATE Ba111 SET ba111autini = :autini, ba111autinidata = :data, ba111autinihora = :hora, "+
			"ba111autiniobs = :obs WHERE ba111id IN (:ba111ids) ";
			
			Query query = session.createQuery(hql);	
			
			query.setParametro("autini", 1);
			query.setParametro("data", dtHoraAtual);
			query.setParametro("hora", hi);
			query.setParametro("obs", motivo);
			query.setParametro("ba111ids", idsSubDoc);
							
			query.executeUpdate();
			
			// The commit is the last step in the try block, so any exception from building,
			// binding or executing the statement reaches the rollback instead of leaving a partial
			// update.
			RootDAO.commit(session);
		} catch(Exception e) {
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao autorizar início da produção.",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same one-transaction pattern as the start authorisation, but setting ba111autconcl to 1 with
	 * its own date, time and reason columns.
	 */
	public void updateAutorizaConclusaoProducao(Date dtHoraAtual, Time hi, String motivo, List<Long> idsSubDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			String hql = "UPDATE Ba111 SET ba111autconcl = :autconcl, ba111autconcldata = :data, ba111autconclhora = :hora, "+
			"ba111autconclobs = :obs WHERE ba111id IN (:ba111ids) ";
			
			Query query = session.createQuery(hql);	
			
			query.setParametro("autconcl", 1);
			query.setParametro("data", dtHoraAtual);
			query.setParametro("hora", hi);
			query.setParametro("obs", motivo);
			query.setParametro("ba111ids", idsSubDoc);
							
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch(Exception e) {
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao autorizar conclusão da produção.",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Stores the scheduled start and end on one Ba111, marks it with ba111crp = 1, and copies the
	 * same values onto every Ba10 linked to it through Ba1111 and Ba101, all inside one
	 * transaction that is committed at the end or rolled back on error. A null dti or dtf fails
	 * inside the try block, so it also ends in a rollback and a BancoDadosException.
	 */
	public void updateValoresCRP(Date dti, Date dtf, Long idSubDoc) {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			Ba111 ba111 = this.get(idSubDoc);
			ba111.setBa111dti(dti);
			ba111.setBa111dtf(dtf);
			// The time-of-day columns are derived from the same instants as the date columns, so
			// ba111hi and ba111hf always agree with dti and dtf.
			ba111.setBa111hi(new Time(dti.getTime()));
			ba111.setBa111hf(new Time(dtf.getTime()));
			ba111.setBa111crp(1);

			this.saveOrUpdate(ba111);
			
			// The subquery starts from Ba1111 rows of this Ba111, follows ba1111docprod to Ba101
			// and then ba101docprod to Ba10, so only Ba10 rows reachable through that chain
			// receive the new dates and times.
			String hql = "UPDATE Ba10 SET ba10dti = :dti, ba10dtf = :dtf, ba10hi = :hi, ba10hf = :hf "+
				"WHERE ba10id in (SELECT ba10id FROM Ba1111 "+
				"INNER JOIN Ba101 ON ba101id = ba1111docprod " +
				"INNER JOIN Ba10 ON ba10id = ba101docprod "+
				"WHERE ba1111subdoc = :idBa111)";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("dti", dti);
			query.setParametro("dtf", dtf);
			query.setParametro("hi", new Time(dti.getTime()));
			query.setParametro("hf", new Time(dtf.getTime()));
			query.setParametro("idBa111", idSubDoc);
	
			query.executeUpdate();
			RootDAO.commit(session);
		} catch(Exception e) {
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao executar alterações referentes ao CRP na tabela de Sub-Documentos e Documento de Produção", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Builds a query for the given ids, joining Ba11, Ab73 and the Ab20 of each Ab73, and returns
	 * it without running it. There is no catch block, so exceptions raised while opening the
	 * session or creating the query reach the caller unwrapped.
	 */
	public Query getSubDocumentos(List<Integer> ids) {
		Session session = null;
		try {
			session = openSession();
		
			String hql = "SELECT ba111id, ba111num, ba111qtproc, ba111sce, ba111dti, ba111dtf, ba111hi, "+
			"ba111hf, ba111realdti, ba111realdtf, ba111realhi, ba111realhf, ba111encdata, ba111enchora, "+
			"ab73codigo, ab73descr, ab73procedim, ab20codigo, ab20nome, ba11num, ba11data, ba11ident, ba11stat "+
			"FROM Ba111 "+
			
			"INNER JOIN Ba11 ON ba111batch = ba11id "+
			"INNER JOIN Ab73 ON ba111proc = ab73id "+
			"INNER JOIN Ab20 ON ab73cc = ab20id "+
			
			"WHERE ba111id IN (:idsSubDoc) "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("idsSubDoc", ids);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Builds a query, without running it, for rows matching the two number filters whose
	 * ba111encdata lies between the two dates, ordered by ba111num; as above, exceptions are not
	 * wrapped.
	 */
	public Query getSubDocumentosBetweenNumeroBetweenDataEncerramento(ParametrosWhere pwBa111Num, ParametrosWhere pwBa111, Date dtInicial, Date dtFim) {
		Session session = null;
		try {
			session = openSession();
		
			String hql = "SELECT ba111id, ba111num, ba111encdata, ba111enchora, ab73codigo, ab73descr FROM Ba111 "+
			"INNER JOIN Ba11 ON ba111batch = ba11id "+
			"INNER JOIN Ab73 ON ba111proc = ab73id "+
			
			"WHERE "+ pwBa111Num + pwBa111.getWhere("AND") +
			" AND ba111encdata BETWEEN :dataInicial AND :dataFim "+
			getWherePadrao("AND", Ba11.class)+
			" ORDER BY ba111num";
			
			Query query = session.createQuery(hql);
			
			query.setParametrosWhere(pwBa111Num);
			query.setParametrosWhere(pwBa111);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFim", dtFim);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}
}
