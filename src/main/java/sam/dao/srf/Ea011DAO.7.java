package sam.dao.srf;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/**
 * DAO de Ea011.
 */
public class Ea011DAO extends Ea011DAOBase {

	/**
	 * Obtém os pedidos e as entregas filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, 
	 * representantes 0 a 4, parâmetros de cálculo e data de entrega.
	 *
	 * @param unidadeComercial Se é ou não para utilizar a unidade comercial (também define a operação do documento). 
	 * @param filtroOperacao Operação do documento.
	 * @param numInicial Número inicial do documento.
	 * @param numFinal Número final do documento.
	 * @param dataEmissaoInicial Data inicial de emissão do documento.
	 * @param dataEmissaoFinal Data final de emissão do documento.
	 * @param mps Matéria-prima/Serviço.
	 * @param filtroItem Item do documento.
	 * @param filtroDocumento Filtro do documento.
	 * @param filtroRep0 Representante 0.
	 * @param filtroRep1 Representante 1.
	 * @param filtroRep2 Representante 2.
	 * @param filtroRep3 Representante 3.
	 * @param filtroRep4 Representante 4.
	 * @param filtroCalculo1 Parâmetros de cálculo 1.
	 * @param filtroCalculo2 Parâmetros de cálculo 2.
	 * @param pcd Número do campo de valor (ea011vlr) a ser retornado, ou null para zero.
	 * @param filtroEntidade Entidade do documento.
	 * @param filtroDataEntrega Data de entrega do documento.
	 * @param ordenacao Ordenação.
	 * @return Lista de documentos.
	 * @throws BancoDadosException Caso ocorra algum problema ao tentar executar as instruções SQL.
	 */
	public ListResultSet findPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(boolean unidadeComercial, ParametrosWhere filtroOperacao, 
			Integer numInicial, Integer numFinal, Date dataEmissaoInicial, Date dataEmissaoFinal, Integer[] mps, ParametrosWhere filtroItem, 
			ParametrosWhere filtroDocumento, ParametrosWhere filtroRep0, ParametrosWhere filtroRep1, ParametrosWhere filtroRep2, ParametrosWhere filtroRep3, ParametrosWhere filtroRep4, 
			ParametrosWhere filtroCalculo1, ParametrosWhere filtroCalculo2, Integer pcd, ParametrosWhere filtroEntidade, ParametrosWhere filtroDataEntrega, 
			int ordenacao) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Column names are built from the flags: unidadeComercial picks ea011umc or ea011umv
			// and also fixes ea01oper to 2 or 3; pcd is appended to "ea011vlr", so pcd 7 reads
			// ea011vlr7 in both the order and the fulfilment rows, and null yields the literal 0.0
			// for both values.
			Query query = session.createQuery(
				"SELECT ea011ped.ea011id As ea011idPed, ab15ped.ab15codigo As ab15codigoPed, ea01ped.ea01num As ea01numPed, ea01ped.ea01serie As ea01seriePed, ea01ped.ea01dtemis As ea01dtemisPed, " +
				"ab80.ab80id As ab80idEnt, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ea011ped.ea011seq As ea011seqPed, ab50mps, ab50codigo, ea011ped.ea011descr As ea011descrPed, " + 
				(unidadeComercial ? "ea011ped.ea011umc" : "ea011ped.ea011umv") + " As unid, ea011ped.ea011dtentrega As ea011dtentregaPed, ea011ped.ea011pedcli As ea011pedcliPed, " +
				(pcd != null ? ("ea011ped.ea011vlr" + pcd) : "0.0 ") + " As valorOriginal1, " +
				"ea011atend.ea011id As ea011idAtend, ab15atend.ab15codigo As ab15codigoAtend, ea01atend.ea01num As ea01numAtend, ea01atend.ea01dtemis As ea01dtemisAtend, ea01atend.ea01dtentrega As ea01dtentregaAtend, ea01atend.ea01dtes As ea01dtesAtend, " + 
				(pcd != null ? ("ea011atend.ea011vlr" + pcd) : "0.0 ") + " As valorAtend1 " +
				" FROM Ea011 ea011ped " +
				"INNER JOIN Ea01 ea01ped ON ea011ped.ea011doc = ea01ped.ea01id " +
				"INNER JOIN Ab15 ab15ped ON ea01ped.ea01tipo = ab15ped.ab15id " +
				"INNER JOIN Ab80 ab80 ON ea01ped.ea01ent = ab80.ab80id " +
				"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
				"INNER JOIN Ab50 ON ea011ped.ea011item = ab50id " + 
				"INNER JOIN Aa50 ON ab50item = aa50id " +
				"INNER JOIN Ab18 ON ea01ped.ea01pcd = ab18id " +
				"LEFT JOIN Ea018 ON ea011ped.ea011id = ea018seq " +
				"LEFT JOIN Ea01 ea01atend ON ea018doca = ea01atend.ea01id " +
				"LEFT JOIN Ab15 ab15atend ON ea01atend.ea01tipo = ab15atend.ab15id " +
				"LEFT JOIN Ea011 ea011atend ON ea018seqa = ea011atend.ea011id " + 
				"LEFT JOIN Ab80 ab80rep0 ON ea01ped.ea01rep0 = ab80rep0.ab80id " +
				"LEFT JOIN Ab80 ab80rep1 ON ea01ped.ea01rep1 = ab80rep1.ab80id " +
				"LEFT JOIN Ab80 ab80rep2 ON ea01ped.ea01rep2 = ab80rep2.ab80id " +
				"LEFT JOIN Ab80 ab80rep3 ON ea01ped.ea01rep3 = ab80rep3.ab80id " +
				"LEFT JOIN Ab80 ab80rep4 ON ea01ped.ea01rep4 = ab80rep4.ab80id " +
				"LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id " +
				"LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id " +
				"LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id " +
				"LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id " +
				"LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id " +
				"WHERE ea01ped.ea01oper = " + (unidadeComercial ? "2" : "3") + filtroOperacao.getWhere("AND") + filtroDocumento.getWhere("AND") + " AND ea01ped.ea01num BETWEEN :numInicial AND :numFinal AND ea01ped.ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal AND ab50mps IN (:mps) " +
				filtroItem.getWhere("AND") + filtroEntidade.getWhere("AND") + filtroDataEntrega.getWhere("AND") + " AND (" + filtroRep0.getWhere() + " OR " + filtroRep1.getWhere() + " OR " + filtroRep2.getWhere() + 
				" OR " + filtroRep3.getWhere() + " OR " + filtroRep4.getWhere() + ") " + filtroCalculo2.getWhere("AND") + filtroCalculo1.getWhere("AND") + getWherePadrao("AND", Ea01.class, "ea01ped") +
				" ORDER BY ab80.ab80codigo, ea011ped.ea011dtentrega, ea011ped.ea011id, " + (ordenacao == 0 ? "ea01atend.ea01dtentrega" : (ordenacao == 1 ? "ea01atend.ea01dtes" : "ea01atend.ea01dtemis")));

			// Every filter that adds text to the WHERE clause must also bind its own parameters
			// here; a filter left unbound leaves its named parameters without a value.
			query.setParametrosWhere(filtroOperacao);
			query.setParametrosWhere(filtroDocumento);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroCalculo1);
			query.setParametrosWhere(filtroCalculo2);
			query.setParametrosWhere(filtroRep0);
			query.setParametrosWhere(filtroRep1);
			query.setParametrosWhere(filtroRep2);
			query.setParametrosWhere(filtroRep3);
			query.setParametrosWhere(filtroRep4);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroDataEntrega);
			return(query.getListResultSet());

		} catch(Exception e) {
			throw(new BancoDadosException("Erro obter os pedidos e as entregas filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.", e));
		} finally {
			// The session is closed whether the query succeeds or fails; closeSession is called
			// even when openSession failed and session is still null.
			RootDAO.closeSession(session);
		}
	}

	
	/** Busca a soma das entradas FCI do item
	 * @param oid Id do item.
	 * @param dataIni Data inicial, ou null para não limitar o início.
	 * @param dataFin Data final.
	 * @param colValor Número do campo de valor.
	 * @param colQtde Número do campo de quantidade.
	 * @return Soma da quantidade e do valor.
	 */
	public ListResultSet findSomaEntradasFCIByItemAndQtde(Long oid, Date dataIni, Date dataFin, int colValor, int colQtde) {
		Session session = null;
		String condicaoData;
		try {
			session = openSession();
			// With no start date, the filter has no :dataIni, so that parameter is bound only when
			// the condition actually contains it.
			condicaoData = dataIni == null ? "ea01dtes <= :dataFin " : "ea01dtes BETWEEN :dataIni AND :dataFin ";
			// colQtde and colValor are numbers appended to "ea011vlr" to choose the summed
			// columns, so 5 and 6 sum ea011vlr5 and ea011vlr6. The filter keeps only documents
			// that are not cancelled, are approved, unblocked and have a null ea01atreldata.
			Query query = session.createQuery("SELECT SUM(ea011vlr"+colQtde+") as qtde, SUM(ea011vlr"+colValor+") as valor, ea011item " +
					"FROM Ea011 " +
					"INNER JOIN Ea01 ON ea01id = ea011doc " +
					"WHERE ea011item = :ab50id AND ea01oper = :oper AND ea01fci = :fci AND " +
					"ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
					condicaoData +
					getWherePadrao("AND", Ea01.class)+
					" GROUP BY ea011item");
			
			query.setParametro("ab50id", oid);
			// Inbound documents here are ea01oper 0 with ea01fci 1; the outbound query uses
			// ea01oper 1.
			query.setParametro("oper", 0);
			query.setParametro("fci", 1);
			if(dataIni != null) {
				query.setParametro("dataIni", dataIni);
			}
			
			query.setParametro("dataFin", dataFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw(new BancoDadosException("Erro ao selecionar documentos de entrada.", e));
		} finally {
			closeSession(session);
		}
	}
	
	/** Busca a soma das saídas FCI do item
	 * @param oid Id do item.
	 * @param dataIni Data inicial, ou null para não limitar o início.
	 * @param dataFin Data final.
	 * @param colValor Número do campo de valor.
	 * @param colQtde Número do campo de quantidade.
	 * @param uf UF a ser excluída quando comUf for true.
	 * @param comUf true para considerar apenas as saídas para UF diferente da informada em uf,
	 *  false para considerar todas as saídas
	 * @return Soma da quantidade e do valor.
	 */
	public ListResultSet findSomaSaidasFCIByItemAndQtde(Long oid, Date dataIni, Date dataFin, int colValor, int colQtde, String uf, boolean comUf) {
		Session session = null;
		String condicaoData;
		
		try {
			session = openSession();
			// Outbound documents are filtered by issue date (ea01dtemis), while inbound documents
			// use ea01dtes.
			condicaoData = dataIni == null ? "ea01dtemis <= :dataFin " : "ea01dtemis BETWEEN :dataIni AND :dataFin ";
			Query query;
			// Without comUf no joins to Ea012 and the municipality tables are made, so documents
			// with no Ea012 row still count; with comUf the inner joins drop such documents.
			if (!comUf){
				query = session.createQuery("SELECT SUM(ea011vlr"+colQtde+") as qtde, SUM(ea011vlr"+colValor+") as valor " +
						"FROM Ea011 " +
						"INNER JOIN Ea01 ON ea01id = ea011doc " +
						"WHERE ea011item = :ab50id AND ea01oper = :oper AND ea01fci = :fci AND " +
						"ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
						condicaoData +
						getWherePadrao("AND", Ea01.class));
			} else {
				// aa60uf <> :uf keeps only documents whose Ea012 municipality is in a different UF
				// from uf. A document with several Ea012 rows is counted once per row in the sums.
				query = session.createQuery("SELECT SUM(ea011vlr"+colQtde+") as qtde, SUM(ea011vlr"+colValor+") as valor " +
						"FROM Ea011 " +
						"INNER JOIN Ea01 ON ea01id = ea011doc " +
						"INNER JOIN Ea012 ON ea012doc = ea01id " +
						"INNER JOIN Aa601 ON aa601id = ea012municipio " +
						"INNER JOIN Aa60 ON aa60id = aa601uf " +
						"WHERE ea011item = :ab50id AND ea01oper = :oper AND " +
						"ea01fci = :fci AND aa60uf <> :uf AND " +
						"ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
						condicaoData +
						getWherePadrao("AND", Ea01.class));

				// :uf exists only in the comUf query, so it is bound only in this branch.
				query.setParametro("uf", uf);
			}
			
			query.setParametro("ab50id", oid);
			query.setParametro("oper", 1);
			query.setParametro("fci", 1);
			if(dataIni != null) {
				query.setParametro("dataIni", dataIni);
			}
			
			query.setParametro("dataFin", dataFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw(new BancoDadosException("Erro ao selecionar documentos de saída.", e));
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Reads invoice lines of the documents in ids, together with item, tax code, CFOP and FCI
	 * data, for the IDM. somenteVenda limits ab50mps to 2; otherwise 0, 1 and 2 are accepted.
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids, boolean somenteVenda, int ordenacao) {
		Session session = null;
		try{
			session = openSession();
			StringBuilder sb = new StringBuilder();
			String campo;
			// Adds 130 constant columns, ea011vlr0ent through ea011vlr129ent, all zero. The
			// trailing comma added afterwards lets the column list continue with ab10codigo.
			for(int a = 0; a < 130; a++) {
				campo = "ea011vlr" + a;
				sb.append(", 0 AS " + campo + "ent" );
			}
			sb.append(",");
			final String orderBy;
			// Every order starts with ea011doc so that lines stay grouped by document. Within a
			// document, 0 sorts by sequence, 1 by item code, and any other value by description.
			if (ordenacao == 0){
				orderBy = " ORDER BY ea011doc, ea011seq";
			} else if (ordenacao == 1) {
				orderBy = " ORDER BY ea011doc, ab50codigo";
			} else {
				orderBy = " ORDER BY ea011doc, ea011descr";
			}
			
			Query query = session.createQuery(" SELECT "+
					" ea011id, ea011doc, ea011seq, ea011descr, ea011espec, ea011umf, ea011umv, ea011umu, ea011umc, ea011lote, ea011serie, ea011num, " +
					"ea011dtentrega, ea011dtfabric, "+
					" ea011dtvalid, ea011ci, ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, ea011formula, ea011pedcli, ea011ti, "
					+" 'campo exclu\u00eddo' as ea011ecftot, ea011tanque, ea011motdeso, ea011vlr0, ea011vlr1, ea011vlr2, ea011vlr3, ea011vlr4, ea011vlr5, ea011vlr6, ea011vlr7, "+
					" ea011vlr8, ea011vlr9, ea011vlr10, ea011vlr11, ea011vlr12, ea011vlr13, ea011vlr14, ea011vlr15, ea011vlr16, ea011vlr17, ea011vlr18, ea011vlr19, "+
					" ea011vlr20, ea011vlr21, ea011vlr22, ea011vlr23, ea011vlr24, ea011vlr25, ea011vlr26, ea011vlr27, ea011vlr28, ea011vlr29, ea011vlr30, ea011vlr31, "+
					" ea011vlr32, ea011vlr33, ea011vlr34, ea011vlr35, ea011vlr36, ea011vlr37, ea011vlr38, ea011vlr39, ea011vlr40, ea011vlr41, ea011vlr42, ea011vlr43, "+
					" ea011vlr44, ea011vlr45, ea011vlr46, ea011vlr47, ea011vlr48, ea011vlr49, ea011vlr50, ea011vlr51, ea011vlr52, ea011vlr53, ea011vlr54, ea011vlr55, "+
					" ea011vlr56, ea011vlr57, ea011vlr58, ea011vlr59, ea011vlr60, ea011vlr61, ea011vlr62, ea011vlr63, ea011vlr64, ea011vlr65, ea011vlr66, ea011vlr67, "+
					" ea011vlr68, ea011vlr69, ea011vlr70, ea011vlr71, ea011vlr72, ea011vlr73, ea011vlr74, ea011vlr75, ea011vlr76, ea011vlr77, ea011vlr78, ea011vlr79, ea011vlr80" +
					" , ea011vlr81 , ea011vlr82 , ea011vlr83 , ea011vlr84 , ea011vlr85 , ea011vlr86 , ea011vlr87 , ea011vlr88 , "+
					" ea011vlr89 , ea011vlr90 , ea011vlr91 , ea011vlr92 , ea011vlr93 , ea011vlr94 , ea011vlr95 , ea011vlr96 , ea011vlr97 , "+
					" ea011vlr98 , ea011vlr99 , ea011vlr100, ea011vlr101, ea011vlr102, ea011vlr103, ea011vlr104, ea011vlr105, ea011vlr106, "+
					" ea011vlr107, ea011vlr108, ea011vlr109, ea011vlr110, ea011vlr111, ea011vlr112, ea011vlr113, ea011vlr114, ea011vlr115, "+
					" ea011vlr116, ea011vlr117, ea011vlr118, ea011vlr119, ea011vlr120, ea011vlr121, ea011vlr122, ea011vlr123, ea011vlr124, "+
					" ea011vlr125, ea011vlr126, ea011vlr127, ea011vlr128, ea011vlr129, ea011complem, ea011dtlivre0, ea011strlivre0, ea011msg "
					+ sb + "" +
					" ab10codigo as ea011ncm, ab10legenda as ea011legncm, ab19icm.ab19codigo as ea011csticms, ab19ipi.ab19codigo as ea011cstipi, ab19pis.ab19codigo as ea011cstpis, ab19csosn.ab19codigo as ea011csosn, "+
					" ab19cof.ab19codigo as ea011cstcofins, ab19local.ab19codigo as ea011local, ab19entilocal.ab19codigo as ab50local_codigo, ab13codigo as ea011cfop_codigo, "+
					"ab13descr as ea011cfop_descr, ab50codigo as ea011item_codigo, "+
					" ab40codigo, ab40nome, ab20codigo, ab20nome, " +
					" ea601numfci, ea601ci, ea601protocolo, "+
					" ab15codigo, ab15nome, " +					
					" ab36codigo, ab36descr, " +
					" ab50.*, 0 as ab50cta, 0 as ab50cta2, aa50.*,"+
					" ab19codserv.ab19codigo as ab50codserv_cod, ab19codserv.ab19descr as ab50codserv_descr, 1 as pagina "+
					" FROM Ea011 ea011p" +
					" INNER JOIN Ea01 ON ea01id = ea011doc" +
					" INNER JOIN Ab50 ON ab50id = ea011item" +
					" INNER JOIN Aa50 ON aa50id = ab50item"+
					" LEFT JOIN Ab10 ON ab10id = ea011ncm"+
					" LEFT JOIN Ab19 ab19icm ON ab19icm.ab19id = ea011csticms"+
					" LEFT JOIN Ab19 ab19ipi ON ab19ipi.ab19id = ea011cstipi"+
					" LEFT JOIN Ab19 ab19pis ON ab19pis.ab19id = ea011cstpis"+
					" LEFT JOIN Ab19 ab19cof ON ab19cof.ab19id = ea011cstcofins"+
					" LEFT JOIN Ab19 ab19csosn ON ab19csosn.ab19id = ea011csosn "+
					" LEFT JOIN Ab19 ab19local ON ab19local.ab19id = ea011local"+						
					" LEFT JOIN Ab19 ab19entilocal ON ab19entilocal.ab19id = ab50local"+
					" LEFT JOIN Ab19 ab19codserv ON ab19codserv.ab19id = ab50codserv"+
					" LEFT JOIN Ab13 ON ab13id = ea011cfop"+
					" LEFT JOIN Ab40 ON ab40id = ea011nat"+
					" LEFT JOIN Ab20 ON ab20id = ea011cc"+
					" LEFT JOIN Ea601 ON ea601id = ea011fci" +
					" LEFT JOIN Ab15 ON ab15id = ea011tipo "+
					" LEFT JOIN Ab36 ON ab36id = ea011un "+
					" WHERE ea01id in (:ids) AND ab50mps in (:mps)" + orderBy); 
			query.setParametro("ids", ids);
			// An IN list needs at least one value, which is why a one-element array is passed for
			// sales only.
			query.setParametro("mps", somenteVenda ? new Integer[]{2} : new Integer[]{0,1,2});
			return query.getListResultSet();
		} catch(Exception e){
			throw(new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e));
		} finally {
			closeSession(session);
		}
		
	}
	
	
	
	/**
	 * Sums all 130 value columns for each document, NCM and CFOP combination of the documents in
	 * ids. Inner joins leave out lines that have no NCM or no CFOP.
	 */
	public ListResultSet getDadosIdmNFResumo(List<Long> ids) {
		
		StringBuilder sb = new StringBuilder();
		String campo;
		// Each piece ends in ", " so that the list runs straight into ea011doc in the SELECT. For
		// a = 0 the piece is "SUM(ea011vlr0) as ea011vlr0, ".
		for(int a = 0; a < 130; a++) {
			campo = "ea011vlr" + a;
			sb.append("SUM("+campo+") as "+campo+", " );
		}
		
		Session session = null;
		try{
			session = openSession();
			
			Query query = session.createQuery(" SELECT "+sb+
					" ea011doc, ab10codigo, ab13codigo, 1 as pagina "+
					" FROM Ea011 "+
					" INNER JOIN Ab10 ON ab10id = ea011ncm "+
					" INNER JOIN Ab13 ON ab13id = ea011cfop "+
					" WHERE ea011doc in(:ids) "+
					" GROUP BY ea011doc, ab10codigo, ab13codigo "+
					" ORDER BY ea011doc, ab10codigo" );

			query.setParametro("ids", ids);
			
			return query.getListResultSet();
		} catch(Exception e){
			throw(new BancoDadosException("Erro ao localizar dados para a geração do IDM de Resumo das Notas Fiscais.", e));
		} finally {
			closeSession(session);
		}
	}

}
