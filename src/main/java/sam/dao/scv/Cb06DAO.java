/*
 * Reads and deletes Cb06 rows through the ORM Session, filtering by cb06doc, cb06lote, cb06num,
 * cb06stat or cb06docfat. Each method opens its own session, builds the query text with
 * getWherePadrao appended as the last filter, binds named parameters, returns the result and
 * closes the session in finally, so no session is kept between calls. The query methods rethrow
 * failures as BancoDadosException with the cause attached, and deleteByIds rolls its transaction
 * back first. getRomaneios differs from the rest: it joins Cb06 to its Cb061 and Cb0611 rows and
 * many lookup tables, and returns the bound Query instead of its results.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.scv.base.Cb06DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb06;

/**
 * The getList results in two methods are cast straight to List<Long>, which is an unchecked cast
 * that this suppression covers.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Cb06DAO extends Cb06DAOBase {

	// Returns id, number, date and status of each Cb06 row whose cb06doc equals idPedido, sorted
	// by cb06num. ORDER BY comes after getWherePadrao so that the default filter stays inside the
	// WHERE clause.
	public ListResultSet findRomaneiosByIdPedido(Long idPedido) throws BancoDadosException {
		Session sessao = null;
		
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT cb06id, cb06num, cb06data, cb06stat " + 
											 "FROM Cb06 " +
											 "WHERE cb06doc = :idPed " + 
											 this.getWherePadrao("AND") +
											 " ORDER BY cb06num");
			query.setParametro("idPed", idPedido);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar romaneios pelo id do pedido.", e);
		} finally {
			closeSession(sessao);
		}
	}

	// The IN subquery passes only when Ea101 holds a row that pairs this lote with this same
	// pedido, and cb06lote must match as well. A Cb06 row with the right lote is therefore skipped
	// if Ea101 does not list its pedido in that lote.
	public Long findIdByIdPedidoANDINLote(Long idPedido, Long idLote) throws BancoDadosException  {
		Session sessao = null;
		
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT cb06id " + 
											 "FROM Cb06 " +
											 "WHERE cb06doc = :idPed " + 
											 "AND cb06doc IN (SELECT ea101pedido FROM Ea101 WHERE ea101lote = :idLote AND ea101pedido = :idPed) " +
											 "AND cb06lote = :idLote " +
											 this.getWherePadrao("AND"));
			query.setParametro("idPed", idPedido);
			query.setParametro("idLote", idLote);
			// If several rows qualify, only one is taken, and with no ORDER BY the query does not
			// fix which one.
			query.setMaxResults(1);
			
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar id do romaneio pelo id do pedido que esteja no lote informado.", e);
		} finally {
			closeSession(sessao);
		}
	}

	// Counts the lote's Cb06 rows with cb06stat 2 and returns true when the count is above zero,
	// so a count of 3 gives true and 0 gives false.
	public boolean isContemRomaneioFaturadoByLote(Long idLote) throws BancoDadosException  {
		Session sessao = null;
		
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT COUNT(cb06id) " +
											 "FROM Cb06 " +
											 "WHERE cb06lote = :idLote " +
											 "AND cb06stat = 2 " + //faturado
											 this.getWherePadrao("AND"));
			query.setParametro("idLote", idLote);
			Integer qtd = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return qtd.compareTo(0) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se há romaneio faturado a partir do lote informado.", e);
		} finally {
			closeSession(sessao);
		}
	}

	// Returns a Cb06 entity of the pedido whose cb06stat is below 2, meaning any status lower than
	// the one counted by isContemRomaneioFaturadoByLote.
	public Cb06 findByIdPedidoAndRomaneioNaoFaturado(Long idPedido) throws BancoDadosException {
		Session sessao = null;
		
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT * " +
											 "FROM Cb06 " +
											 "WHERE cb06doc = :idPed " + 
											 "AND cb06stat < 2 " + 
											 this.getWherePadrao("AND"));
			query.setParametro("idPed", idPedido);
			// The result is limited to one row and there is no ORDER BY, so if the pedido has
			// several such rows the query does not determine which is returned.
			query.setMaxResults(1);
			
			return (Cb06) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar romaneio não faturado pelo id do pedido.", e);
		} finally {
			closeSession(sessao);
		}
	}

	// When a number repeats, ordering by cb06id descending with a one-row limit picks the highest
	// id. For example, ids 10 and 14 sharing number 7 yield row 14.
	public Cb06 findByNumRomaneio(Integer numRomaneio) throws BancoDadosException {
		Session sessao = null;
		
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT * " +
											 "FROM Cb06 " +
											 "WHERE cb06num = :num " + 
											 this.getWherePadrao("AND")+
											 " ORDER BY cb06id DESC");
			query.setParametro("num", numRomaneio);
			query.setMaxResults(1);
			
			return (Cb06) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar romaneio não faturado pelo id do pedido.", e);
		} finally {
			closeSession(sessao);
		}
	}

	// The next number is the current maximum cb06num plus one, so a maximum of 57 gives 58.
	public Integer findNextNumRomaneio() throws BancoDadosException {
 		Session sessao = null;
		
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT MAX(cb06num) " +
											 "FROM Cb06 " + 
											 this.getWherePadrao("WHERE"));
			Integer numRomaneio = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// MAX over no rows yields null, so that case starts numbering at 1 instead of being
			// unboxed.
			return numRomaneio == null ? 1 : numRomaneio + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número do romaneio.", e);
		} finally {
			closeSession(sessao);
		}
	}

	// Lists the ids of rows with exactly the given status whose cb06data is on or before data,
	// with the date bound inclusive.
	public List<Long> findIdsRomaneiosByStatusANDData(Integer status, Date data) throws BancoDadosException {
		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("SELECT cb06id FROM Cb06 "
										   + "WHERE cb06stat = :status AND cb06data <= :data "
										   + getWherePadrao("AND"));
			query.setParametro("status", status);
			query.setParametro("data", data);
																								 
			return (List<Long>) query.getList(MultiSQLType.LONG);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar os ids dos romaneios por status e data menor ou igual a informada.", e);
		}finally {
			closeSession(sessao);
		}
	}

	// Lists the ids of Cb06 rows whose cb06docfat equals docFat, with getWherePadrao applied.
	public List<Long> findIdsRomaneiosByDocFat(Long docFat) throws BancoDadosException {
		Session sessao = null;
		
		try {
			sessao = openSession();
			Query q = sessao.createQuery("SELECT cb06id FROM Cb06 WHERE cb06docfat = :ea01id " +
										 getWherePadrao("AND"));
			
			q.setParametro("ea01id", docFat);			 
			return (List<Long>) q.getList(MultiSQLType.LONG);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar os ids dos romaneios pelo documento de faturamento.", e);
		}finally {
			closeSession(sessao);
		}
	}

	// Deletes the listed ids inside one transaction, still limited by getWherePadrao. The commit
	// happens only after executeUpdate returns, and any exception triggers rollback before it is
	// wrapped.
	public void deleteByIds(List<Long> idsRomaneios) throws BancoDadosException {
		Session sessao = null;
		
		try {
			sessao = openSession();
			// The transaction has to be open before the delete so that the commit or rollback
			// below has something to end.
			sessao.beginTransaction();
			Query q = sessao.createQuery("DELETE FROM Cb06 WHERE cb06id IN(:cb06ids) " +
										 getWherePadrao("AND"));
			
			q.setParametro("cb06ids", idsRomaneios);
										 
			q.executeUpdate();
			commit(sessao);
		}catch(Exception e) {
			rollback(sessao);
			throw new BancoDadosException("Erro ao deletar os romaneios pelos ids informados.", e);
		}finally {
			closeSession(sessao);
		}
	}

	// Builds the report query without running it. A null or empty mps returns null before any
	// session is opened. Exceptions are not caught, so they reach the caller unwrapped. Both
	// ParametrosWhere arguments must be non-null, because getWhere is called on each of them.
	public Query getRomaneios(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, 
							  List<Integer> listStatus, List<Integer> listMovimSCE, int origemDescricao,
							  Integer[] mps, ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhereAdicional) {
		if (mps == null || mps.length == 0) {
			return null;
		}
		Session sessao = null;
		
		try {
			sessao = this.openSession();
			// An origemDescricao of 0 takes descr from ea011descr and any other value takes
			// aa50na. Weights and volume are cb0611qt times the per-unit column, so a cb0611qt of
			// 4 with an aa50liq of 2.5 gives a pesoLiq of 10. The INNER JOINs drop Cb06 rows that
			// lack matching Cb061, Cb0611, pedido, Ab50, Aa50, Aa65, entity or Ab19 rows. The LEFT
			// JOINs keep rows with no faturamento document, Ea012, transp or municipio match and
			// leave those columns null.
			Query query = sessao.createQuery(
				 	   "SELECT cb06num, cb06data, aa65rs, aa65endereco, aa65numero, aa601emp.aa601nome As empMunicipio, aa60emp.aa60uf As empUF, aa65ni, aa65ie, ea01ped.ea01num As numPed, ea01ped.ea01dtemis As dtEmisPed, ea01fat.ea01num As numFat, ea01fat.ea01dtemis As dtEmisFat, ea01ped.ea01obs1 As obsInternaPed, aa80ent.aa80nome, aa80ent.aa80ie, aa80ent.aa80ni, aa80ent.aa80endereco, aa80ent.aa80numero, aa601ent.aa601nome As entMunicipio, aa60ent.aa60uf As entUF, ab50mps, ab50codigo, " +
					   (origemDescricao == 0 ? "ea011ped.ea011descr" : "aa50na") +" As descr, ab50umv, cb0611qt, (cb0611qt * aa50liq) As pesoLiq, (cb0611qt * aa50bruto) As pesoBruto, (cb0611qt * ab50fcvv) As volume, cb0611lote, cb0611serie, ab19codigo, " +
					   "aa80ent.aa80na As nomeFantasia, aa80transp.aa80na As transportadora, ea012ped.ea012eendereco As localEndereco, ea012ped.ea012enumero As localNumero, ea012ped.ea012ebairro As localBairro, aa601local.aa601nome As localMunicipio, aa60local.aa60uf As localUF " +
					   "FROM Cb06 " +
					   "INNER JOIN Cb061 ON cb061rom = cb06id " +
					   "INNER JOIN Cb0611 ON cb0611item = cb061id " +
					   "INNER JOIN Ea01 ea01ped ON cb06doc = ea01ped.ea01id " +
					   "LEFT JOIN Ea01 ea01fat ON cb06docfat = ea01fat.ea01id " +
					   "INNER JOIN Ea011 ea011ped ON cb061item = ea011ped.ea011id " +
					   "LEFT JOIN Ea012 ea012ped ON ea01ped.ea01id = ea012ped.ea012doc " +
					   "INNER JOIN Ab50 ON ea011ped.ea011item = ab50id " +
					   "INNER JOIN Aa50 ON ab50item = aa50id " +
					   "INNER JOIN Aa65 ON cb06empresa = aa65id " +
					   "INNER JOIN Ab80 ab80ent ON ea01ped.ea01ent = ab80ent.ab80id " +
					   "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id " +
					   "LEFT JOIN Ab80 ab80transp ON ea012ped.ea012despacho = ab80transp.ab80id " +
					   "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id " + 
					   "INNER JOIN Ab19 ON cb0611local = ab19id " +
					   "LEFT JOIN Aa601 aa601emp ON aa65municipio = aa601emp.aa601id " +
					   "LEFT JOIN Aa60 aa60emp ON aa601emp.aa601uf = aa60emp.aa60id " +
					   "LEFT JOIN Aa601 aa601ent ON aa80ent.aa80municipio = aa601ent.aa601id " +
					   "LEFT JOIN Aa60 aa60ent ON aa601ent.aa601uf = aa60ent.aa60id " +
					   "LEFT JOIN Aa601 aa601local ON ea012ped.ea012emunicipio = aa601local.aa601id " +
					   "LEFT JOIN Aa60 aa60local ON aa601local.aa601uf = aa60local.aa60id " +  
					   "WHERE cb06num BETWEEN :numInicial AND :numFinal " +
					   "AND cb06data BETWEEN :dataInicial AND :dataFinal " +
					   " AND cb06stat IN (:listStatus) AND cb06sce IN (:listMovimSCE) " +
					   parametrosWhere.getWhere("AND") + " AND ab50mps IN (:mps) " +
					   parametrosWhereAdicional.getWhere("AND") + this.getWherePadrao("AND") +
					   " ORDER BY cb06num, ab50mps, ab50codigo"
					);
			// BETWEEN includes both ends, so a numInicial and numFinal of 5 select only cb06num 5,
			// and the same holds for the date range.
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("listStatus", listStatus);
			query.setParametro("listMovimSCE", listMovimSCE);
			// Each ParametrosWhere binds the parameters of the fragment its getWhere added to the
			// text, so the same object must be used in both places.
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhereAdicional);
			// mps is bound as an array for its IN list, while listStatus and listMovimSCE are
			// bound as lists.
			query.setParametro("mps", mps);
			return query;
		} finally {
			this.closeSession(sessao);	
		}
	}
	
}
