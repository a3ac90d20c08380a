package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.srf.Ea01;

public class Ea011DAO extends Ea011DAOBase {

	/**
	 * Lists approved, unlocked, uncancelled and not-yet-reported document items for one operation,
	 * with the entity and up to five reps each resolved to code and name. The first five selected
	 * expressions come from the caller.
	 */
	public ListResultSet findItensByEntAndRep(int oper, int tipoOper, ParametrosWhere whereTipo, Integer numIni, Integer numFin,
		Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEmis, ParametrosWhere whereItem, ParametrosWhere whereEnt,
		Integer[] mps, ParametrosWhere whereMps, ParametrosWhere whereOr0, ParametrosWhere whereOr1, ParametrosWhere whereOr2,
		ParametrosWhere whereOr3, ParametrosWhere whereOr4, String campo, String campo1, String campo2, String campo3, String campo4) {
		
		final StringBuilder builder = new StringBuilder("");
		// Each caller-supplied expression ends with ", " because the fixed column list follows it
		// in the SELECT.
		builder.append(campo + ", ");
		builder.append(campo1 + ", ");
		builder.append(campo2 + ", ");
		builder.append(campo3 + ", ");
		builder.append(campo4 + ", ");
		
		// 99 means no filter on the operation type
		final String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// The clause ends in "AND" so the number range can follow it directly. When tipoOper is 99
		// the clause is empty and ":tipoOper" never appears in the query.
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ").append(builder.toString()).append(" ea01id, ea01dtemis, ea01num, ea011descr, ea011umf, ea011id, ")
					.append("ab15codigo, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab50mps, ab50codigo, ").append("ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, ")
					.append("ab80rep0.ab80codigo as rep0Cod, aa80rep0.aa80na as rep0Na, ").append("ab80rep1.ab80codigo as rep1Cod, aa80rep1.aa80na as rep1Na, ")
					.append("ab80rep2.ab80codigo as rep2Cod, aa80rep2.aa80na as rep2Na, ").append("ab80rep3.ab80codigo as rep3Cod, aa80rep3.aa80na as rep3Na, ")
					.append("ab80rep4.ab80codigo as rep4Cod, aa80rep4.aa80na as rep4Na ").append("FROM Ea011 INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Ea01 ON ea01id = ea011doc ")
					.append("INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ")
					.append("LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent ")
					.append("INNER JOIN Ab15 ON ab15id = ea01tipo LEFT JOIN Ab13 ON ab13id = ea011cfop LEFT JOIN Ab31 ON ab31id = ea01condpgto ")
					.append("WHERE ab50mps IN (:mps) ").append(whereMps.getWhere("AND"))
					.append(" AND ea01oper = :oper AND ").append(clausulaTipoOper).append(" ea01num BETWEEN :numIni AND :numFin AND ")
					.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ").append(whereEmis.getWhere("AND"))
					.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ")
					.append(whereItem.getWhere("AND")).append(whereEnt.getWhere("AND")).append(whereTipo.getWhere("AND"))
					.append(" AND (").append(whereOr0.getWhere("")).append(whereOr1.getWhere("OR")).append(whereOr2.getWhere("OR")).append(whereOr3.getWhere("OR")).append(whereOr4.getWhere("OR")).append(")").append(this.getWherePadrao("AND", Ea01.class)).toString());
			
			// Named parameters must match the placeholders in the text. ":tipoOper" is bound only
			// when the clause was added, which keeps the same 99 test as above.
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// Binds the array that expands the "ab50mps IN (:mps)" list.
			query.setParametro("mps", mps);
			// Each ParametrosWhere binds the parameters its own getWhere fragment added, so every
			// fragment used in the text is bound here.
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereEmis);
			query.setParametrosWhere(whereItem);
			// whereOr0 opens the parenthesised group with no connector and the other four join
			// with OR. The group is ANDed with the rest of the filter, so a row must match at
			// least one of these conditions.
			query.setParametrosWhere(whereOr0);
			query.setParametrosWhere(whereOr1);
			query.setParametrosWhere(whereOr2);
			query.setParametrosWhere(whereOr3);
			query.setParametrosWhere(whereOr4);
			query.setParametrosWhere(whereMps);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			// Any failure, including one while building the query text, is wrapped in
			// BancoDadosException. The session is still closed in finally.
			throw new BancoDadosException("Erro ao obter os itens por entidade e representante - Ea011.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Fetches the items of the given documents, ordered by document and then by item, so all items
	 * of one document come back together. Three caller-supplied expressions lead the SELECT.
	 */
	public ListResultSet findItensDosDocumentos(Set<Long> ids, String campo, String campo1, String campo2) {
		Session session = null;
		try {
			
			final StringBuilder builder = new StringBuilder("");
			builder.append(campo + ", ");
			builder.append(campo1 + ", ");
			builder.append(campo2 + ", ");
			
			session = this.openSession();
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ").append(builder.toString()).append(" ea011id, ea011doc, ab50mps, ab50codigo, aa50descr ").append("FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc ").append("INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item ").append("WHERE ea011doc IN (:idsEa01) ").append(this.getWherePadrao("AND", Ea01.class)).append(" ORDER BY ea011doc, ab50mps, ab50codigo").toString());
			// The id set expands the IN list.
			query.setParametro("idsEa01", ids);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter os itens dos documentos - Ea011.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds the item query for one operation using the same document-state filter as
	 * findItensByEntAndRep, and returns it without executing it. Six caller-supplied expressions
	 * lead the SELECT.
	 */
	public Query getItensDoctosByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere whereTipo, Integer numIni, Integer numFin,
		Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEmis, ParametrosWhere whereItem, String campo, String campo1, String campo2,
		String campo3, String campo4, String campo5, ParametrosWhere whereEnt) {
		
		final StringBuilder builder = new StringBuilder("");
		builder.append(campo + ", ");
		builder.append(campo1 + ", ");
		builder.append(campo2 + ", ");
		builder.append(campo3 + ", ");
		builder.append(campo4 + ", ");
		builder.append(campo5 + ", ");
		
		// The same 99 rule applies: no type filter, and ":tipoOper" is not bound.
		final String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			// The session is closed in finally before the caller receives the Query.
			session = this.openSession();						
			
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ").append(builder.toString()).append(" ea01id, ea011id, ea011seq, ab50mps, ab50codigo, ea011descr, ab13codigo, ab13descr, ea011umu ")
					.append("FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc INNER JOIN Ab15 ON ab15id = ea01tipo ")
					.append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab50 ON ab50id = ea011item LEFT JOIN Ab13 ON ab13id = ea011cfop ")
					.append("WHERE ea01oper = :oper AND ").append(clausulaTipoOper).append(" ea01num BETWEEN :numIni AND :numFin AND ")
					.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ").append(whereEmis.getWhere("AND"))
					.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ")
					.append(whereItem.getWhere("AND")).append(whereTipo.getWhere("AND")).append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY ab15codigo, ea011num, ea011seq").toString());
			
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			
			// The fragment binding order does not matter; only the names must match the text.
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereEmis);
			
			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * expTotal and expQtde pick a value column by number. For example, expTotal 3 and expQtde 5
	 * select ea011vlr3 as campoTotalGeral and ea011vlr5 as campoDocQtde. The numbers are written
	 * into the column name, not bound as parameters.
	 */
	public Query getItensDoctosByEa01ids(List<Long> ea01ids, int expTotal, int expQtde) {
		Session session = null;
		try {			
			session = this.openSession();						
			
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ea01id, ea011id, ea011seq, ab50mps, ab50codigo, ea011descr, ea011pedcli, ea011vlr").append(expTotal).append(" as campoTotalGeral, ea011vlr").append(expQtde).append(" as campoDocQtde ")
					.append("FROM Ea011 ").append("INNER JOIN Ea01 ON ea01id = ea011doc ")
					.append("INNER JOIN Ab15 ON ab15id = ea01tipo ").append("INNER JOIN Ab50 ON ab50id = ea011item ")
					.append("WHERE ea01id IN (:ea01ids) ").append(this.getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY ab15codigo, ea01num, ea01id, ea011seq").toString());
			
			query.setParametro("ea01ids", ea01ids);
			
			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the items of one document with four value columns chosen by number, as in
	 * getItensDoctosByEa01ids. For example, expVlr1 2 selects ea011vlr2 as valor1.
	 */
	public Query getItensDoc(Long idDoc, int expVlr1, int expVlr2, int expVlr3, int expVlr4) {
		Session session = null;
		try {			
			session = this.openSession();						
			
			// The aliases ea01fat and ea011fat separate the document itself from the linked order
			// (ea01ped). The linked order comes through LEFT JOINs, so items without a link still
			// appear, with null tipoPed and numPed.
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ea01fat.ea01id as ea01id, ea011fat.ea011id as ea011id, ea011fat.ea011seq as ea011seq, ea011fat.ea011umv as ea011umv, ")
					.append("ab50mps, ab50codigo, ea011fat.ea011descr as ea011descr, ea011fat.ea011vlr").append(expVlr1)
					.append(" as valor1, ea011fat.ea011vlr").append(expVlr2)
					.append(" as valor2, ea011fat.ea011vlr").append(expVlr3)
					.append(" as valor3, ea011fat.ea011vlr").append(expVlr4).append(" as valor4, ")
					.append("ab15ped.ab15codigo As tipoPed, ea01ped.ea01num As numPed ")
					.append(" FROM Ea011 As ea011fat ")
					.append("INNER JOIN Ea01 As ea01fat ON ea01fat.ea01id = ea011fat.ea011doc ")
					.append("INNER JOIN Ab15 As ab15fat ON ab15fat.ab15id = ea01fat.ea01tipo ")
					.append("INNER JOIN Ab50 ON ab50id = ea011fat.ea011item ")
					.append("LEFT JOIN Ea018 ON ea018seqa = ea011fat.ea011id ")
					.append("LEFT JOIN Ea01 As ea01ped ON ea018doc = ea01ped.ea01id ")
					.append("LEFT JOIN Ab15 As ab15ped ON ab15ped.ab15id = ea01ped.ea01tipo ")
					.append("WHERE ea01fat.ea01id = :idDoc ")
					.append("ORDER BY ea011fat.ea011seq").toString());

			query.setParametro("idDoc", idDoc);

			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns an unexecuted query over order items. Its operation, unit column, status list,
	 * plan-item filter and ordering all come from the flags and codes below.
	 */
	@Custom(projeto = "ProjetoClienteA, ProjetoClienteB")
	public Query getPedidosByOperacaoBetweenTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(
		boolean usaUnidadeCompra, ParametrosWhere whereNumero, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin,
		ParametrosWhere whereTipo, Integer[] mps, ParametrosWhere whereItem, ParametrosWhere whereEnt, ParametrosWhere whereRep0,
		ParametrosWhere whereRep1, ParametrosWhere whereRep2, ParametrosWhere whereRep3, ParametrosWhere whereRep4,
		ParametrosWhere whereFiltro0, ParametrosWhere whereFiltro1, ParametrosWhere whereFiltro2, ParametrosWhere whereFiltro3,
		ParametrosWhere whereFiltro4, ParametrosWhere whereFiltro5, String campo, String campo1, String campo2, String campo3, int ordenar,
		int ordemItem, boolean incluiSit0, boolean incluiSit1, boolean incluiSit2, ParametrosWhere whereCalc0,
		ParametrosWhere whereCalc1, int planoItem, String pedCliente) throws BancoDadosException {
		
		Session session = null;
		try {
			// Collects the ea01pedatend values to keep: 0, 1 and/or 2, taken from the three
			// include flags in that order.
			final List<Integer> list = new ArrayList<Integer>();
			if (incluiSit0) {
				list.add(0);
			}
			if (incluiSit1) {
				list.add(1);
			}
			if (incluiSit2) {
				list.add(2);
			}
			
			// ordemItem picks the item-level sort key: 0 for sequence, 1 for MPS then item code, 2
			// for description.
			String ordemCampo = null;
			if (ordemItem == 0) {
				ordemCampo = "ea011seq";
			} else if (ordemItem == 1) {
				ordemCampo = "ab50mps, ab50codigo";
			} else if (ordemItem == 2) {
				ordemCampo = "ea011descr";
			}
			
			// ordenar picks the leading sort keys and appends the item key where it applies. The
			// value 3 sorts by aa60uf first, which comes through LEFT JOINs and may be null.
			String ordenacao = " ORDER BY ";
			if (ordenar == 0) {
				ordenacao = ordenacao + "ab15codigo, ea01num, " + ordemCampo;
			} else if (ordenar == 1) {
				ordenacao = ordenacao + ordemCampo + ", ea011dtentrega, ab15codigo, ea01num";
			} else if (ordenar == 2) {
				ordenacao = ordenacao + "ea011dtentrega, ab15codigo, ea01num, " + ordemCampo;
			} else if (ordenar == 3) {
				ordenacao = ordenacao + "aa60uf, ab15codigo, ea01num, " + ordemCampo;
			}
			
			// The customer-order filter is added only for a non-null pedCliente, and its parameter
			// is bound under the same test further down.
			final String filtroPedCliente = pedCliente != null ? " AND ea011pedcli = :pedCliente " : "";
			session = this.openSession();
			// usaUnidadeCompra switches two things together. It selects ea011umc instead of
			// ea011umv as "unid", and it fixes ea01oper at 2 instead of 3 as a literal in the
			// text.
			final Query query = session
				.createQuery(new StringBuilder()
					.append("SELECT ea011id, ab15codigo, ea01num, ea01serie, ea01dtemis, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, aa60uf, ea011seq, ab50mps, ab50codigo, ea011descr, ")
					.append(usaUnidadeCompra ? "ea011umc" : "ea011umv").append(" As unid, ea011dtentrega, ea011pedcli, ea011seqpedcli, ")
					.append("ea011lote, ea011serie, ").append(campo).append(", ").append(campo1).append(", ").append(campo2).append(", ").append(campo3)
					.append(" FROM Ea011 ").append("INNER JOIN Ea01 ON ea011doc = ea01id ")
					.append("INNER JOIN Ea012 ON ea012doc = ea01id ").append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
					.append("INNER JOIN Ab18 ON ea01pcd = ab18id ").append("INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id ")
					.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ").append("INNER JOIN Ab50 ON ea011item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ").append("LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id ")
					.append("LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id ").append("LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id ")
					.append("LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id ").append("LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id ")
					.append("LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id ")
					.append("LEFT JOIN Aa601 ON ea012municipio = aa601id ").append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
					.append("WHERE ea01oper = ").append(usaUnidadeCompra ? "2" : "3").append(" AND ea01num BETWEEN :numInicial AND :numFinal ")
					.append(whereNumero.getWhere("AND")).append(whereEnt.getWhere("AND"))
					.append(" AND ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal ").append(whereFiltro1.getWhere("AND"))
					.append(whereFiltro2.getWhere("AND")).append(whereFiltro3.getWhere("AND")).append(whereFiltro4.getWhere("AND"))
					.append(whereFiltro5.getWhere("AND"))
					.append("AND ab50mps IN (:mps) ").append(whereItem.getWhere("AND"))
					.append(whereTipo.getWhere("AND"))
					.append(" AND (").append(whereRep0.getWhere()).append(" OR ")
					.append(whereRep1.getWhere()).append(" OR ").append(whereRep2.getWhere()).append(" OR ")
					.append(whereRep3.getWhere()).append(" OR ").append(whereRep4.getWhere()).append(") ")
					.append(whereFiltro0.getWhere("AND"))
					.append(" AND ea01cancdata IS NULL AND ea01pedatend IN (:listPedAtend) ").append(whereCalc0.getWhere("AND"))
					.append(whereCalc1.getWhere("AND")).append(planoItem == 2 ? "" : (
					planoItem == 0 ? " AND ea011itemplano IS NULL " : " AND ea011itemplano IS NOT NULL ")).append(filtroPedCliente)
					.append(this.getWherePadrao("AND", Ea01.class)).append(ordenacao).toString());
			// Every fragment appended to the text has its parameters bound here, and so do
			// whereCalc0 and whereCalc1 further down. The rep fragments are joined with OR inside
			// one group.
			query.setParametrosWhere(whereNumero);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);
			query.setParametrosWhere(whereFiltro0);
			query.setParametrosWhere(whereFiltro1);
			query.setParametrosWhere(whereFiltro2);
			query.setParametrosWhere(whereFiltro3);
			query.setParametrosWhere(whereFiltro4);
			query.setParametrosWhere(whereFiltro5);
			query.setParametro("numInicial", numIni);
			query.setParametro("numFinal", numFin);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dtEmisIni);
			query.setParametro("dataEmissaoFinal", dtEmisFin);
			// Binds the situation list built from the include flags to "ea01pedatend IN
			// (:listPedAtend)".
			query.setParametro("listPedAtend", list);
			if (pedCliente != null) {
				query.setParametro("pedCliente", pedCliente);
			}
			query.setParametrosWhere(whereCalc0);
			query.setParametrosWhere(whereCalc1);
			return query;
			
		} catch (final Exception e) {
			// Wraps every failure in BancoDadosException. The session is closed in finally either
			// way.
			throw new BancoDadosException(
				"Erro obter os pedidos filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.",
				e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
