package sam.dao.srf;

import java.sql.Time;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class Ea01DAO extends Ea01DAOBase {
	
	/**
	 * Each update opens its own session and transaction. On any failure it rolls back, wraps the
	 * error in BancoDadosException and always closes the session.
	 */
	public void updateObs1ById(Long id, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01obs1 = :obs1 "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("obs1", obs);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a observação 1 a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateZeraValorByIdLote(Long idLote, int numVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// The column is built from numVlr, for example numVlr 3 gives ea01vlr3. numVlr must
			// name an existing value column of Ea01. Every document tied to the lot through Ea101
			// is zeroed.
			Query query = session.createQuery("UPDATE Ea01 SET ea01vlr"+numVlr+" = :valor "+
					"WHERE ea01id IN (SELECT ea101pedido FROM Ea101 WHERE ea101lote = :idEa10)");
			query.setParametro("idEa10", idLote);
			query.setParametro("valor", new Decimal(0));
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do lote.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateZeraValorById(Long id, int numVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// Same column rule as the lot version: ea01vlr followed by numVlr. Only this one
			// document is affected.
			Query query = session.createQuery("UPDATE Ea01 SET ea01vlr"+numVlr+" = :valor "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("valor", new Decimal(0));
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateObs2ById(Long id, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01obs2 = :obs2 "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("obs2", obs);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a observação 2 a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateObs3ById(Long id, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01obs3 = :obs3 "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("obs3", obs);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a observação 3 a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateRoteiroEntrega(Set<Long> ids, Date dtEntrega, Time hrSaida) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// One date and departure time are applied to every id in the set.
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01dtentrega = :dtEntrega, "+
					"ea01hres = :hrSaida "+
					"WHERE ea01id IN (:set) ");
			query.setParametro("dtEntrega", dtEntrega);
			query.setParametro("hrSaida", hrSaida);
			query.setParametro("set", ids);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data de entrega (canhoto) e hora (saída) para roteiro de entrega.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateDtEntregaAndEmisOEById(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01dtentrega = :dtEntrega, ea01emisoe = :emisoe "+
					"WHERE ea01id = :id ");
			// Clears the delivery (stub) date and sets the dispatch-order emission flag to 1 in
			// the same statement.
			query.setParametro("dtEntrega", null);
			query.setParametro("emisoe", 1);
			query.setParametro("id", id);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data de entrega (canhoto).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateAprovDataAndObs(Long idDoc, Date aprovData, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01aprovdata = :aprovData, ea01obs3 = :obs "+
					"WHERE ea01id = :idDoc "+
					getWherePadrao("AND"));
			query.setParametro("aprovData", aprovData);
			query.setParametro("obs", obs);
			query.setParametro("idDoc", idDoc);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar documentos aprovando-os.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateDesprovDataAndObs(Long ea017id, Date aprovData, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01aprovdata = :aprovData, ea01obs3 = :obs "+
					"WHERE ea01id IN (SELECT ea017doc FROM Ea017 WHERE ea017id = :ea017id) "+
					getWherePadrao("AND"));
			query.setParametro("aprovData", aprovData);
			query.setParametro("obs", obs);
			query.setParametro("ea017id", ea017id);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar documentos aprovando-os.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateAtrelamento(Long idTipoDoc, Integer numDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// Unlinks every document attached to the given document type and number. The type and
			// date become null and the number becomes 0, which is the unlinked state that the
			// searches filter with ea01atreldata IS NULL.
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01atreltipo = :tipo, ea01atrelnum = :num, ea01atreldata = :data "+
					"WHERE ea01atreltipo = :idTipoDoc AND ea01atrelnum = :numDoc "+
					getWherePadrao("AND"));
			query.setParametro("tipo", null);
			query.setParametro("num", 0);
			query.setParametro("data", null);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("numDoc", numDoc);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar atrelamento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateCancelarDocumentos(List<Long> ea01ids, Date data, Long idMotivo, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01cancdata = :data, ea01cancmotivo = :ab19idmotivo, ea01cancobs = :obs "+
					"WHERE ea01id IN(:ea01ids) "+getWherePadrao("AND"));
			query.setParametro("data", data);
			query.setParametro("ab19idmotivo", idMotivo);
			query.setParametro("obs", obs);
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar documentos cancelando-os.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateDocumentosEmitidos(List<Long> ea01ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// atualiza apenas documentos cujo tipo tem impressão habilitada (ab15impressao = 1)
			Query query = session.createQuery("UPDATE Ea01 SET ea01emisdoc = 2 "+
					"WHERE ea01id IN(SELECT ea01id FROM Ea01 "+
					"INNER JOIN Ab15 ON ea01tipo = ab15id "+
					"WHERE ea01id IN (:ea01ids) AND ab15impressao = 1)");
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			// Uses the inherited commit and rollback rather than the RootDAO static ones used by
			// the other update methods.
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar EMISDOC dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateFaturaEmitidas(List<Long> ea01ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// 2 marks the invoice as emitted, the same value used for documents and labels.
			Query query = session.createQuery("UPDATE Ea01 SET ea01emisfat = 2 "+
					"WHERE ea01id IN(:ea01ids)");
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar EMISFAT dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateRotulosEmitidos(List<Long> ea01ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// 2 marks the labels as emitted.
			Query query = session.createQuery("UPDATE Ea01 SET ea01emisrot = 2 "+
					"WHERE ea01id IN(:ea01ids)");
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar EMISROT dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateEmisDocEmisFatEmisOEEmisRotNFPDataEntrega(Long idEa01, Integer emisDoc, Integer emisFat,
			Integer emisOE, Integer emisRot, Integer nfp, Date dataEntrega) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// Overwrites all six columns at once. A null argument writes null to its column rather
			// than keeping the current value.
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01emisdoc = :emisDoc, ea01emisfat = :emisFat, ea01emisoe = :emisOE, "+
					"ea01emisrot = :emisRot, ea01nfp = :nfp, ea01dtentrega = :dataEntrega "+
					"WHERE ea01id = :idEa01");
			query.setParametro("idEa01", idEa01);
			query.setParametro("emisDoc", emisDoc);
			query.setParametro("emisFat", emisFat);
			query.setParametro("emisOE", emisOE);
			query.setParametro("emisRot", emisRot);
			query.setParametro("nfp", nfp);
			query.setParametro("dataEntrega", dataEntrega);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar emissão do documento, emissão da fatura, emissão ordem de expedição, emissão de rótulos, nota fiscal paulista, data de entrega (canhoto).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findDocByOperTipoNumEmisDtESTransportadora(int oper, int tipoOper, ParametrosWhere whereFiltro,
			Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereData, ParametrosWhere whereCarga,
			ParametrosWhere whereTipo, String colunaExtra1, String colunaExtra2, String colunaExtra3, String colunaExtra4,
			String colunaExtra5, String colunaExtra6, boolean usarDespacho, ParametrosWhere whereEntrega, ParametrosWhere whereFaturamento) {
		// Each extra column is appended followed by ", " so the fixed select list can continue
		// after it. For example, "x" and "y" give "x, y, ". The extra columns are spliced in as
		// text, so every one must be a valid select expression.
		StringBuilder builder = new StringBuilder("");
		builder.append(colunaExtra1+", ");
		builder.append(colunaExtra2+", ");
		builder.append(colunaExtra3+", ");
		builder.append(colunaExtra4+", ");
		builder.append(colunaExtra5+", ");
		builder.append(colunaExtra6+", ");
		// Operation type 99 means "any type": the clause is left out. It must stay paired with the
		// conditional binding of :tipoOper below, or the query gets an unbound or unknown
		// parameter.
		String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// When oper is 0 or 2, rows are sorted by ea01dtes before type code and number. Any other
		// oper sorts by type code and number only. Either way the ORDER BY puts the transporter
		// code first.
		String ordem = oper == 0 || oper == 2 ? "ea01dtes, ab15codigo, ea01num" : "ab15codigo, ea01num";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT "+builder.toString()+" ea01id, transpAb80.ab80codigo as transpCod, transpAa80.aa80na as transpNa, "+
					"rep0Ab80.ab80codigo as rep0Cod, "+
					"ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, ab60codigo, ab60descr, aa85placa, aa85ufplaca "+
					"FROM Ea01 INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id "+
					"INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "+
					"LEFT JOIN Ab80 as rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent "+
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto LEFT JOIN Ab60 ON ab60id = ea01tabpreco "+
					"LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Ab80 as transpAb80 ON transpAb80.ab80id = "+(usarDespacho ? "ea012despacho" : "ea012redespacho")+" LEFT JOIN Aa80 as transpAa80 ON transpAa80.aa80id = transpAb80.ab80ent "+
					"LEFT JOIN Aa85 ON ea012veiculo1 = aa85id " +
					"WHERE ea01oper = :oper AND "+clausulaTipoOper+" ea01num BETWEEN :numIni AND :numFin AND "+
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "+whereData.getWhere("AND")+" "+
					"AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "+
					whereTipo.getWhere("AND")+whereFiltro.getWhere("AND")+whereCarga.getWhere("AND")+whereEntrega.getWhere("AND")+whereFaturamento.getWhere("AND")+
					getWherePadrao("AND")+" ORDER BY transpAb80.ab80codigo, "+ordem);
			query.setParametro("oper", oper);
			
			// Bound only when the clause was added above (tipoOper != 99).
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			
			// The parameters of each ParametrosWhere fragment concatenated into the query are
			// bound here. A fragment added to the WHERE needs its parameters set the same way.
			query.setParametrosWhere(whereCarga);
			query.setParametrosWhere(whereFiltro);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEntrega);
			query.setParametrosWhere(whereData);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds and parameterizes the query without executing it. Execution is left to the caller.
	 */
	public Query getDocByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere whereFiltro,
			Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereData, ParametrosWhere whereCarga,
			ParametrosWhere whereTipo, ParametrosWhere whereEntrega, String colunaExtra1, String colunaExtra2, String colunaExtra3, int tipoOrdem,
			boolean usarDtEmis, ParametrosWhere whereFaturamento, List<Integer> listValidacaoNfe) {
		StringBuilder builder = new StringBuilder("");
		builder.append(colunaExtra1+", ");
		builder.append(colunaExtra2+", ");
		builder.append(colunaExtra3+", ");
		// Same rule as in the transporter search: 99 drops the operation type filter, and the
		// binding below depends on it.
		String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		String colunaData = usarDtEmis ? "ea01dtemis, " : "ea01dtes, ";
		String ordem = null;
		// tipoOrdem 0 or 1 sorts by the chosen date column (emission or entry/exit). Any other
		// value groups by month via NUMMESES. That grouping uses ea01dtes for oper 0 or 2 and
		// ea01dtemis otherwise.
		if(tipoOrdem == 0 || tipoOrdem == 1)
			ordem = colunaData+" ab15codigo, ea01num";
		else
			ordem = oper == 0 || oper == 2 ? "NUMMESES(MONTH(ea01dtes),YEAR(ea01dtes)), ab15codigo, ea01num"
					: "NUMMESES(MONTH(ea01dtemis),YEAR(ea01dtemis)), ab15codigo, ea01num";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT "+builder.toString()+" ea01id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, ab60codigo, ab60descr, "+
					"ab80rep0.ab80codigo as rep0Cod, aa80rep0.aa80na as rep0Na, aa80.aa80ni as aa80ni, aa80.aa80ie as aa80ie, aa60uf "+
					"FROM Ea01 "+
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "+
					"INNER JOIN Ab15 ON ab15id = ea01tipo "+
					"INNER JOIN Ab18 ON ab18id = ea01pcd "+
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto "+
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco "+
					"LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent "+
					"INNER JOIN Ea012 ON ea012doc = ea01id "+
					"LEFT JOIN Aa601 ON aa601id = ea012municipio "+
					"LEFT JOIN Aa60 ON aa60id = aa601uf " +
					"WHERE ea01oper = :oper AND "+clausulaTipoOper+" ea01num BETWEEN :numIni AND :numFin AND "+
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "+whereData.getWhere("AND")+whereEntrega.getWhere("AND")+" "+
					"AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "+
					" AND ea01validnfe IN(:listValidacaoNfe) "+
					whereCarga.getWhere("AND")+whereTipo.getWhere("AND")+whereFiltro.getWhere("AND")+whereFaturamento.getWhere("AND")+
					getWherePadrao("AND")+" ORDER BY "+ordem);
			query.setParametro("oper", oper);
			
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("listValidacaoNfe", listValidacaoNfe);

			query.setParametrosWhere(whereFiltro);
			query.setParametrosWhere(whereCarga);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereFaturamento);
			query.setParametrosWhere(whereData);
			query.setParametrosWhere(whereEntrega);

			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
