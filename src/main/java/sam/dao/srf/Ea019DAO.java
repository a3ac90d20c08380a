package sam.dao.srf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea019DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.srf.Ea01;

/**
 * Data access for Ea019, the table that links each item of a returned document to the item of the
 * return document that gave it back. In every query, ea019doc and ea019seq point to the returned
 * document and its item, while ea019docd and ea019seqd point to the return document and its item.
 * Each method opens its own session and closes it in finally, so a call never leaves a session
 * open, even on failure.
 */
public class Ea019DAO extends Ea019DAOBase{

	/**
	 * Método para buscar Documento e Item de um pedido a partir do Id Documento de Devolução.
	 * @param idEa01DocDev id do documento de devolução
	 * @param indiceVlr índice do campo de valor do item
	 * @return lista contendo id do documento, id do item do documento, valor do item
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListResultSet findPedidoAndItemByItemDevolvido(Long idEa01DocDev, int indiceVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// indiceVlr is joined into the column name. For example, indiceVlr 3 reads ea011vlr3.
			// The value must name an existing ea011vlr column, or the query fails and is wrapped
			// in BancoDadosException. The value is read from the returned document's item (Ea011
			// is joined through ea018seq), not from the return item.
			Query query = session.createQuery(
				"SELECT ea011doc, ea011id, ea011vlr" + indiceVlr + " as valor " +
				"FROM Ea019 " +
				"INNER JOIN Ea018 ON ea018doca = ea019doc AND ea018seqa = ea019seq " +
				"INNER JOIN Ea011 ON ea018seq = ea011id " +
				"WHERE ea019docd = :idEa01DocDev " +		// Documento de devolução
				"ORDER BY ea011doc, ea011id"
			);
			// Ea018 links Ea019 to the item of the pedido. Rows with no Ea018 link are left out by
			// the INNER JOIN.
			query.setParametro("idEa01DocDev", idEa01DocDev);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os pedidos e seus itens a partir id do documento de devolu\u00e7\u00e3o.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lista os detalhamentos dos itens de devolução na nota referênciada.
	 * @param idItemDoc identificador da sequência do item do documento referenciado
	 * @return lista de registros contendo os campos de detalhamento da nota devolvida
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
	public ListResultSet findDetalhamentosDevolucoesByIdItemDoc(Long idItemDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT ea0114cc, ea0114nat, ea0114stat, ea0114local, ea0114lote, ea0114serie, ea0114qt, ea0114tipo, ea0114num, ea0114ent " +
				"FROM Ea019 " +
				"INNER JOIN Ea0114 ON ea0114itemdoc = ea019seqd " + // ITEM DO DOCUMENTO DE DEVOLUÇÃO
				"WHERE ea019seq = :idEa011Doc");
			// Only the first row is kept. If several return items point to the same document item,
			// only one set of detail fields comes back, and no ORDER BY decides which one.
			query.setMaxResults(1);
			query.setParametro("idEa011Doc", idItemDoc);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao obter os detalhamentos das devolu\u00e7\u00f5es a partir do item do documento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Obtém os dados do item devolvido a partir da sequência do item do documento de devolução.
	 * @param idItemDocDev identificador da sequência do item do documento de devolução
	 * @return lista contendo tipo, número, entidade e série ECF do documento devolvido e o item devolvido
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListResultSet findDadosItemDevolvidoByIdItemDoc(Long idItemDocDev) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT ea01tipo, ea01num, ea01ent, ea01ecfserie, ea011item " +
				"FROM Ea019 " +
				"INNER JOIN Ea01 ON ea019doc = ea01id " +
				"INNER JOIN Ea011 ON ea019seq = ea011id " +
				"WHERE ea019seqd = :idEa011DocDev");
			// Limited to one row, so the result holds at most one returned item for the given
			// return item.
			query.setMaxResults(1);
			query.setParametro("idEa011DocDev", idItemDocDev);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao obter dados do do item devolvido a partir do id da seq\u00fc\u00eancia do item do documento de devolu\u00e7\u00e3o.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Localiza um ou mais itens devolvidos por um documento de devolução.
	 * @param idEa01 id do documento de devolução:EA01
	 * @return Lista de conjuntos de base contendo os atributos ea01id, ab15codigo, ea01num,
	 * 			ab80codigo, ea01ecfserie do documento devolução; ea01id, ab15codigo, ea01num, ab80codigo e ea01ecfserie
	 * 			do documento que está sendo devolvido; id e sequência do item do documento de devolução; e id e
	 * 			sequência do item do documento que está sendo devolvido.
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListResultSet findItensDevolvidosByIdDocDevolucao(Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ab15 and Ab80 are joined once for each side, so both documents must have a type and
			// an entity, or the row drops out. Rows are ordered by return document, then returned
			// document, then return item sequence.
			Query query = session.createQuery(
					"SELECT ea01Dev.ea01id AS ea01idDev, ab15Dev.ab15codigo AS ab15codigoDev, ea01Dev.ea01num AS ea01numDev, ab80Dev.ab80codigo AS ab80codigoDev," +
					" ea01Dev.ea01ecfserie AS ea01ecfserieDev, ea01Origem.ea01id AS ea01idOrigem, ab15Origem.ab15codigo AS ab15codigoOrigem, ea01Origem.ea01num AS ea01numOrigem," +
					" ab80Origem.ab80codigo AS ab80codigoOrigem, ea01Origem.ea01ecfserie AS ea01ecfserieOrigem, ea011Dev.ea011id AS ea011idDev, ea011Dev.ea011seq AS ea011seqDev, ea011Origem.ea011id AS ea011idOrigem, ea011Origem.ea011seq AS ea011seqOrigem" +
					" FROM Ea019" +
					" INNER JOIN Ea01 ea01Dev ON ea019docd = ea01Dev.ea01id" +
					" INNER JOIN Ea01 ea01Origem ON ea019doc = ea01Origem.ea01id" +
					" INNER JOIN Ea011 ea011Dev ON ea019seqd = ea011Dev.ea011id" +
					" INNER JOIN Ea011 ea011Origem ON ea019seq = ea011Origem.ea011id" +
					" INNER JOIN Ab15 ab15Dev ON ea01Dev.ea01tipo = ab15Dev.ab15id" +
					" INNER JOIN Ab80 ab80Dev ON ea01Dev.ea01ent = ab80Dev.ab80id" +
					" INNER JOIN Ab15 ab15Origem ON ea01Origem.ea01tipo = ab15Origem.ab15id" +
					" INNER JOIN Ab80 ab80Origem ON ea01Origem.ea01ent = ab80Origem.ab80id" +
					" WHERE ea019docd = :idEa01" +
					" ORDER BY ab15Dev.ab15codigo, ea01Dev.ea01num, ab15Origem.ab15codigo, ea01Origem.ea01num, ea011Dev.ea011seq");
			query.setParametro("idEa01", idEa01);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os itens devolvidos pelo id do documento de devolu\u00e7\u00e3o.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza um ou mais itens de documentos devolvidos em um determinado intervalo
	 * de itens, entidades, emissão por mês.
	 * @param mps array contendo os mps de itens a serem considerados
	 * @param parametrosWhereItens parâmetros where para o nivel de item
	 * @param parametrosWhereEntidades parâmetros where para o nivel entidades
	 * @param dataInicial primeira data aceitável
	 * @param dataFinal ultima data aceitável
	 * @param oper tipo de operação do documento
	 * @param tipoOper tipo de operação (EA00.TIPO) aceitos
	 * @param indiceQtde indice da quantidade de acordo com o tipo de operação
	 * @param indiceTotal indice do valor total de acordo com o tipo de operação
	 * @return lista contendo a soma de valores por item e por data de emissão para cada mês localizado
	 */
	@SuppressWarnings({"unchecked", "rawtypes","deprecation"})
	public ListResultSet findItensDevolvidosBetweenItensANDEntidadesANDEmissaoPorMes(Integer[] mps, ParametrosWhere parametrosWhereItens, ParametrosWhere parametrosWhereEntidades,
			Date dataInicial, Date dataFinal, int oper, int tipoOper, int indiceQtde, int indiceTotal){

		Session session = null;
		try {
			session =  openSession();
			// Values are summed from the return item (ea011seqd). The emission date also comes
			// from the return document. The cancel, approval and unlock checks, oper and tipooper,
			// and the entity join all apply to the returned document (ea01doc). Rows are grouped
			// by the aliases ano and mes, so each row is one item in one month. For example, two
			// returns of the same item in March give a single row that holds both quantities.
			Query query = session.createQuery(""
					+"SELECT ab50mps, ab50codigo, aa50na, ab50umv, YEAR(ea01docd.ea01dtemis) As ano, MONTH(ea01docd.ea01dtemis) As mes, "
					+ "SUM(ea011seqd.ea011vlr" + indiceQtde + ") As qtde, SUM(ea011seqd.ea011vlr" + indiceTotal + ") As valor "
					+ "FROM Ea019 "
					+ "INNER JOIN Ea01 ea01docd ON ea019docd = ea01docd.ea01id "
					+ "INNER JOIN Ea011 ea011seqd ON ea019seqd = ea011seqd.ea011id "
					+ "INNER JOIN Ea01 ea01doc ON ea019doc = ea01doc.ea01id "
					+ "INNER JOIN Ab50 ON ea011seqd.ea011item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "INNER JOIN Ab80 ON ea01doc.ea01ent = ab80id "
					+ "WHERE ea01doc.ea01oper = :oper AND ea01doc.ea01tipooper = :tipooper AND "
					+ "ea01docd.ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ab50mps IN (:mps) AND "
					+ "ea01doc.ea01cancdata IS NULL AND ea01doc.ea01atreldata IS NULL AND ea01doc.ea01aprovdata IS NOT NULL AND ea01doc.ea01dtdesbloq IS NOT NULL "
					+ parametrosWhereItens.getWhere("AND")
					+ parametrosWhereEntidades.getWhere("AND")
					+ getWherePadrao("AND", Ea01.class, "ea01docd")
					+ "GROUP BY ab50mps, ab50codigo, aa50na, ab50umv, ano, mes"
					);
			// Named parameters for the fixed part of the WHERE clause. The two ParametrosWhere
			// sets bind whatever their getWhere fragments added to the text.
			query.setParametro("oper", oper);
			query.setParametro("tipooper", tipoOper);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("mps", mps);
			query.setParametrosWhere(parametrosWhereItens);
			query.setParametrosWhere(parametrosWhereEntidades);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao localizar itens devolvidos no intervalo de itens, entidades, emiss\u00e3o por m\u00eas - Ea019.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém o somatório do valor da devolução para um item.
	 * @param idItem id do item de sequencia do documento de devolução
	 * @param oper tipo de operação
	 * @param tipoOper tipo de operação (EA00.TIPO) aceitos; 99 dispensa o filtro por tipo de operação
	 * @param parametrosWhereCp parâmetros where para o ea01
	 * @param numIni número inicial do documento de devolução
	 * @param numFin número final do documento de devolução
	 * @param dtEmisIni data inicial do documento de devolução
	 * @param dtEmisFin data final do documento de devolução
	 * @param parametrosWhereEa01 parâmetros where para o ea01
	 * @param indiceVlr índice de campo de valor de acordo com o tipo de operação
	 * @param mps array contendo os mps de itens a serem considerados
	 * @param parametrosWhereEa080 parâmetros where aplicados a localização das seções
	 * @param parametrosWhereAd01 parâmetros where aplicados a localização das linhas
	 * @param parametrosWhereGpik parâmetros where aplicados a localização dos gpis
	 * @return somatório do valor da devolução
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Decimal findSomaValorByItemCurvaABC(Long idItem, int oper, int tipoOper,
			ParametrosWhere parametrosWhereCp, Integer numIni, Integer numFin,
			Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereEa01,
			int indiceVlr, Integer[] mps, ParametrosWhere parametrosWhereEa080,
			ParametrosWhere parametrosWhereAd01, ParametrosWhere parametrosWhereGpik)
	{

		Session session = null;
		try {
			// With tipoOper 99 the operation-type test is dropped from the WHERE clause. The
			// fragment ends in "AND" and the next piece starts with a space, so the clause stays
			// well formed either way: "ea01oper = :oper AND  ea01num BETWEEN ...".
			String pedidoFat = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

	    	session = openSession();
			// Ea01 here is the returned document (ea019doc), while the summed value comes from the
			// return item (ea019seqd). So the number range, the date range and the status filters
			// select by the returned document, not the return document.
			Query query = session.createQuery(""
				+ "SELECT SUM(ea011vlr" + indiceVlr + ") As valor "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea01 ON ea019doc = ea01id "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "INNER JOIN Ab50 ON ab50id = ea011item "
				+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea011item = :idItem AND ea01oper = :oper AND "
				+ pedidoFat
				+ " ea01num BETWEEN :numIni AND :numFin AND "
				+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
				+ parametrosWhereEa01.getWhere("AND")
				+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
				+ parametrosWhereEa080.getWhere("AND")
				+ parametrosWhereCp.getWhere("AND")
				+ parametrosWhereAd01.getWhere("AND")
				+ parametrosWhereGpik.getWhere("AND")
				+ getWherePadrao("AND", Ea01.class)
				);
			query.setParametro("idItem", idItem);
			query.setParametro("oper", oper);
			// Bind tipoOper only when its placeholder was written into the query. This test has to
			// use the same 99 rule as the fragment above.
			if (tipoOper != 99){
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(parametrosWhereCp);
			query.setParametro("mps", mps);
			query.setParametrosWhere(parametrosWhereEa080);
			query.setParametrosWhere(parametrosWhereAd01);
			query.setParametrosWhere(parametrosWhereGpik);
			query.setParametrosWhere(parametrosWhereEa01);
			Decimal valorDevolvido = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// SUM over no matching rows returns null, so that case is reported as zero. Callers
			// always get a number.
			return valorDevolvido == null ? new Decimal(0) : valorDevolvido;
		} catch(Exception e){
			throw new BancoDadosException("Erro ao localizar a soma de valor de devolu\u00e7\u00e3o por item para Curva ABC - Ea019.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém o somatório do valor da devolução para uma entidade.
	 * @param idEnt id da entidade
	 * @param oper tipo de operação
	 * @param tipoOper tipo de operação (EA00.TIPO) aceitos; 99 dispensa o filtro por tipo de operação
	 * @param parametrosWhereCp parâmetros where para o ea01
	 * @param numIni número inicial do documento de devolução
	 * @param numFin número final do documento de devolução
	 * @param dtEmisIni data inicial do documento de devolução
	 * @param dtEmisFin data final do documento de devolução
	 * @param parametrosWhereEa01 parâmetros where para o ea01
	 * @param indiceVlr índice de campo de valor de acordo com o tipo de operação
	 * @param mps array contendo os mps de itens a serem considerados
	 * @param parametrosWhereEa080 parâmetros where aplicados a localização das seções
	 * @param parametrosWhereAd01 parâmetros where aplicados a localização das linhas
	 * @param parametrosWhereGpik parâmetros where aplicados a localização dos gpis
	 * @return somatório do valor da devolução
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Decimal findSomaValorByEntidadeCurvaABC(Long idEnt, int oper, int tipoOper,
			ParametrosWhere parametrosWhereCp, Integer numIni, Integer numFin,
			Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereEa01,
			int indiceVlr, Integer[] mps, ParametrosWhere parametrosWhereEa080,
			ParametrosWhere parametrosWhereAd01, ParametrosWhere parametrosWhereGpik)
	{

		Session session = null;
		try {
			// Same 99 rule as in the item version. Here the fragment and the binding below also
			// have to stay in step.
			String pedidoFat = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

	    	session = openSession();
			// Same shape as the item version, filtered by the returned document's entity instead
			// of the item.
			Query query = session.createQuery(""
				+ "SELECT SUM(ea011vlr" + indiceVlr + ") As valor "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea01 ON ea019doc = ea01id "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "INNER JOIN Ab50 ON ab50id = ea011item "
				+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01ent = :idEnt AND ea01oper = :oper AND "
				+ pedidoFat
				+ " ea01num BETWEEN :numIni AND :numFin AND "
				+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
				+ parametrosWhereEa01.getWhere("AND")
				+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
				+ parametrosWhereEa080.getWhere("AND")
				+ parametrosWhereCp.getWhere("AND")
				+ parametrosWhereAd01.getWhere("AND")
				+ parametrosWhereGpik.getWhere("AND")
				+ getWherePadrao("AND", Ea01.class)
				);
			query.setParametro("idEnt", idEnt);
			query.setParametro("oper", oper);
			if (tipoOper != 99){
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(parametrosWhereCp);
			query.setParametro("mps", mps);
			query.setParametrosWhere(parametrosWhereEa080);
			query.setParametrosWhere(parametrosWhereAd01);
			query.setParametrosWhere(parametrosWhereGpik);
			query.setParametrosWhere(parametrosWhereEa01);
			Decimal valorDevolvido = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// No matching returns give null from SUM, and that is turned into zero here.
			return valorDevolvido == null ? new Decimal(0) : valorDevolvido;
		} catch(Exception e){
			throw new BancoDadosException("Erro ao localizar a soma de valor de devolu\u00e7\u00e3o por entidade para Curva ABC - Ea019.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza um ou mais documentos de devolução para um nota.
	 * @param idEa01 id do documento devolvido EA01
	 * @param indiceQtde índice do campo da quantidade de acordo com o tipo de operação
	 * @param indiceTotal índice do campo do valor total de acordo com o tipo de operação
	 * @return Lista de conjuntos de base contendo a sequência do item do documento e do item devolvido,
	 * 			ab50mps, ab50codigo, aa50na, unidades do item do documento, quantidade do item do documento,
	 * 			quantidade devolvida, ab15codigo, ab15nome, número, série, emissão e data de entrada/saída
	 * 			do documento de devolução e o valor total do item devolvido
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes"})
	public ListResultSet findByDoc(Long idEa01, int indiceQtde, int indiceTotal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ea011 and Ea01 are joined twice, under the aliases ea011documento/ea01documento for
			// the returned side and ea011devolvido/ea01devolvido for the return side. quantidade
			// comes from the returned item and qtdeDevolvida from the return item, both with the
			// same indiceQtde column. getWherePadrao is applied to each alias, so both documents
			// must pass the default filter.
			Query query = session.createQuery(""
				+ "SELECT ea011documento.ea011seq As docSeq, ea011devolvido.ea011seq As devSeq, ab50mps, ab50codigo, aa50na, "
				+ "ea011documento.ea011umv As docUmv, ea011documento.ea011umc As docUmc, ea011documento.ea011vlr" + indiceQtde + " As quantidade, "
				+ "ea011devolvido.ea011vlr" + indiceQtde + " As qtdeDevolvida, ab15codigo, ab15nome, ea01devolvido.ea01num As devNum, "
				+ "ea01devolvido.ea01serie As devSerie, ea01devolvido.ea01dtemis As devDtemis, ea01devolvido.ea01dtes As devDtes, "
				+ "ea011devolvido.ea011vlr" + indiceTotal + " As totalGeral "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea01 ea01documento ON ea019doc = ea01documento.ea01id "
				+ "INNER JOIN Ea011 ea011documento ON ea019seq = ea011documento.ea011id "
				+ "INNER JOIN Ab50 ON ea011documento.ea011item = ab50id " // (ITEM DOCUMENTO)
				+ "INNER JOIN Aa50 ON ab50item = aa50id " // (ITEM DOCUMENTO)
				+ "INNER JOIN Ea01 ea01devolvido ON ea019docd = ea01devolvido.ea01id " // (DEVOLUÇÃO)
				+ "INNER JOIN Ea011 ea011devolvido ON ea019seqd = ea011devolvido.ea011id " // (DEVOLUÇÃO)
				+ "INNER JOIN Ab15 ON ea01devolvido.ea01tipo = ab15id " // (DEVOLUÇÃO)
				+ "WHERE ea019doc = :idEa01 "
				+ getWherePadrao("AND", Ea01.class, "ea01documento")
				+ getWherePadrao("AND", Ea01.class, "ea01devolvido")
				+ " ORDER BY ea011documento.ea011seq, ea011devolvido.ea011seq"
			);
			query.setParametro("idEa01", idEa01);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao obter itens devolvidos do documento informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém a soma das devoluções para um item x nota.
	 * @param idEa011 id do item do documento devolvido EA011
	 * @param indiceVlr índice do campo do valor de acordo com o tipo de operação
	 * @return total das devoluções para o item da nota
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Decimal findSomaDevolucoesByItem(Long idEa011, int indiceVlr)throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Sums the return items linked to one returned item. With indiceVlr 2, for example,
			// two returns of 5 and 3 in ea011vlr2 give 8.
			Query query = session.createQuery(""
				+ "SELECT SUM(ea011vlr" + indiceVlr + ") "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "WHERE ea019seq = :idEa011 "
			);
			query.setParametro("idEa011", idEa011);
			Decimal totalDevolucoes = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			return totalDevolucoes == null ? new Decimal(0) : totalDevolucoes;
		} catch(Exception e){
			throw new BancoDadosException("Erro ao somar devolu\u00e7\u00f5es do item.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Obtém o total que foi devolvido para um documento.
	 * @param idEa01 id do documento devolvido EA01
	 * @param indiceVlr índice do campo do valor de acordo com o tipo de operação
	 * @return total das devoluções para o documento
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Decimal findSomaDevolucoesByDoc(Long idEa01, int indiceVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Sums over every return item linked to any item of the returned document.
			Query query = session.createQuery(""
				+ "SELECT SUM(ea011vlr" + indiceVlr + ") "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "WHERE ea019doc = :idEa01 "
			);
			query.setParametro("idEa01", idEa01);
			Decimal totalDevolucoes = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			return totalDevolucoes == null ? new Decimal(0) : totalDevolucoes;
		} catch(Exception e){
			throw new BancoDadosException("Erro ao somar as devolu\u00e7\u00f5es do documento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Obtém os documentos devolvidos por um documento de devolução.
	 * @param idEa01 id do documento de devolução EA01
	 * @param indiceVlr índice do campo do valor de acordo com o tipo de operação
	 * @return total das devoluções por documento
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListResultSet findDocsByDocDev(Long idEa01, int indiceVlr)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// One row for each returned document, with the total value its items received from
			// this return document.
			Query query = session.createQuery(""
				+ "SELECT ea019doc, SUM(ea011vlr" + indiceVlr + ") As valor "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "WHERE ea019docd = :idEa01 GROUP BY ea019doc"
			);
			query.setParametro("idEa01", idEa01);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao obter os documentos a partir do id do documento de devolu\u00e7\u00e3o.", e);
		} finally {
			closeSession(session);
		}

	}

	/**
	 * Obtém o id da sequência do item devolvido a partir do id da sequência do documento de devolução.
	 * @param idItemDocDev id da sequência do item do documento de devolução
	 * @return id da sequência do item devolvido
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Long findIdSeqItemDevolvidoByIdSeqItemDocDevolucao(Long idItemDocDev)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(""
				+ "SELECT ea019seq FROM Ea019 WHERE ea019seqd = :idEa011DocDev");
			// At most one Ea019 row is read. When the return item has no link, the result is null.
			query.setMaxResults(1);
			query.setParametro("idEa011DocDev", idItemDocDev);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch(Exception e){
			throw new BancoDadosException(
				"Erro ao obter o id da seq\u00fc\u00eancia do item devolvido a partir do id da seq\u00fc\u00eancia do item " +
				"do documento de devolu\u00e7\u00e3o.", e
			);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lista a soma de valores dos itens devolvidos pelo documento.
	 * @param idEa01 identificador do documento
	 * @param campo1 campo1 de valor dos itens do documento devolvido
	 * @param campo2 campo2 de valor dos itens do documento devolvido
	 * @param campo3 campo3 de valor dos itens do documento devolvido
	 * @param campo4 campo4 de valor dos itens do documento devolvido
	 * @param campo5 campo5 de valor dos itens do documento devolvido
	 * @param campo6 campo6 de valor dos itens do documento devolvido
	 * @return lista contendo uma soma de valores de campos dos itens devolvidos por documento
	 * @throws BancoDadosException
	 */
	@Custom(projeto="ClienteA")
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListResultSet findSomaValoresItensDevolvidosByDocumento(Long idEa01,
			String campo1, String campo2, String campo3, String campo4,
			String campo5, String campo6)
			throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// Each campo is placed as written inside SUM. It must be a column or expression that
			// is valid over Ea011 joined with Ea019. Only one row is returned, with the sums
			// valor1 to valor6 over the items returned from this document.
			Query query = session.createQuery(""
				+ "SELECT SUM(" + campo1 + ") As valor1, "
				+ "SUM(" + campo2 + ") As valor2, "
				+ "SUM(" + campo3 + ") As valor3, "
				+ "SUM(" + campo4 + ") As valor4, "
				+ "SUM(" + campo5 + ") As valor5, "
				+ "SUM(" + campo6 + ") As valor6 "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "WHERE ea019doc = :idEa01 ");
			query.setMaxResults(1);
			query.setParametro("idEa01", idEa01);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException(
					"Erro ao obter a soma dos valores dos itens devolvidos pelo documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

    @Custom(projeto = "ClienteB")
    public ListResultSet findSomaValoresItensDevolvidosByDocumento(Long idEa01, String campo1, String campo2, String campo3) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Three-field variant of the sums by returned document, with the same rule that each
            // campo is placed verbatim inside SUM.
            @SuppressWarnings("rawtypes") Query query = session.createQuery(
                    new StringBuilder()
                        .append("SELECT SUM(").append(campo1).append(") As valor1, ")
                        .append("SUM(").append(campo2).append(") As valor2, ")
                        .append("SUM(").append(campo3).append(") As valor3 ")
                        .append("FROM Ea019 ").append("INNER JOIN Ea011 ON ea019seqd = ea011id ")
                        .append("WHERE ea019doc = :idEa01 ")
                        .toString()
                );

            query.setMaxResults(1);
            query.setParametro("idEa01", idEa01);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a soma dos valores dos itens devolvidos pelo documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

	/**
	 * Obtém a soma dos valores de devolução por documento.
	 * @param idEa01 id do documento
	 * @param campo coluna de valor/quantidade a ser somada
	 * @return soma dos valores de devolução do documento
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Decimal findSomaValoresItensDevolvidosByDocumento(Long idEa01, String campo)
			throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(""
				+ "SELECT SUM(" + campo + ") As valor "
				+ "FROM Ea019 "
				+ "INNER JOIN Ea011 ON ea019seqd = ea011id "
				+ "WHERE ea019doc = :idEa01 ");
			query.setMaxResults(1);
			query.setParametro("idEa01", idEa01);
			// Unlike the sibling sums, this overload returns the raw result. When the document has
			// no returns, the caller gets null, not zero.
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch(Exception e){
			throw new BancoDadosException(
					"Erro ao obter a soma dos valores dos itens devolvidos por documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lista a soma de valores dos itens devolvidos pelo item do documento.
	 * @param idItemDoc identificador do item do documento
	 * @param expressao expressão com o cálculo dos valores
	 * @return lista contendo uma soma de valores de campos dos itens devolvidos por documento
	 * @throws BancoDadosException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private ListResultSet findSomaValoresItensDevolvidosByItemDocumento(Long idItemDoc, String expressao)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// expressao is placed directly after SELECT, so it must be a complete select list. The
			// public overloads build it as "SUM(campoN) As valorN" entries.
			Query query = session.createQuery(
					"SELECT " + expressao +
					" FROM Ea019 " +
					"INNER JOIN Ea011 ON ea019seqd = ea011id " +
					"WHERE ea019seq = :idEa011 ");
			query.setMaxResults(1);
			query.setParametro("idEa011", idItemDoc);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException(
					"Erro ao obter a soma dos valores dos itens devolvidos pelo id do item do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lista a soma de valores dos itens devolvidos pelo item do documento.
	 * @param idItemDoc identificador do item do documento
	 * @param campo1 campo1 de valor dos itens do documento devolvido
	 * @param campo2 campo2 de valor dos itens do documento devolvido
	 * @param campo3 campo3 de valor dos itens do documento devolvido
	 * @return lista contendo uma soma de valores de campos dos itens devolvidos pelo item do documento
	 * @throws BancoDadosException
	 */
	public ListResultSet findSomaValoresItensDevolvidosByItemDocumento(
			Long idItemDoc, String campo1, String campo2, String campo3)
			throws BancoDadosException {
		// For example, with campo1 "ea011vlr1", the list starts "SUM(ea011vlr1) As valor1". The
		// result columns are named valor1 up to the number of fields given.
		return findSomaValoresItensDevolvidosByItemDocumento(idItemDoc,
				"SUM(" + campo1 + ") As valor1, " +
				"SUM(" + campo2 + ") As valor2, " +
				"SUM(" + campo3 + ") As valor3 "
				);
	}

	/**
	 * Lista a soma de valores dos itens devolvidos pelo item do documento.
	 * @param idItemDoc identificador do item do documento
	 * @param campo1 campo1 de valor dos itens do documento devolvido
	 * @param campo2 campo2 de valor dos itens do documento devolvido
	 * @param campo3 campo3 de valor dos itens do documento devolvido
	 * @param campo4 campo4 de valor dos itens do documento devolvido
	 * @return lista contendo uma soma de valores de campos dos itens devolvidos pelo item do documento
	 * @throws BancoDadosException
	 */
	public ListResultSet findSomaValoresItensDevolvidosByItemDocumento(
			Long idItemDoc, String campo1, String campo2, String campo3, String campo4)
			throws BancoDadosException {
		// Four-field variant, with columns valor1 to valor4.
		return findSomaValoresItensDevolvidosByItemDocumento(idItemDoc,
				"SUM(" + campo1 + ") As valor1, " +
				"SUM(" + campo2 + ") As valor2, " +
				"SUM(" + campo3 + ") As valor3, " +
				"SUM(" + campo4 + ") As valor4 "
				);
	}

	/**
	 * Lista a soma de valores dos itens devolvidos pelo item do documento.
	 * @param idItemDoc identificador do item do documento
	 * @param campo1 campo1 de valor dos itens do documento devolvido
	 * @param campo2 campo2 de valor dos itens do documento devolvido
	 * @param campo3 campo3 de valor dos itens do documento devolvido
	 * @param campo4 campo4 de valor dos itens do documento devolvido
	 * @param campo5 campo5 de valor dos itens do documento devolvido
	 * @return lista contendo uma soma de valores de campos dos itens devolvidos pelo item do documento
	 * @throws BancoDadosException
	 */
	public ListResultSet findSomaValoresItensDevolvidosByItemDocumento(
			Long idItemDoc, String campo1, String campo2, String campo3, String campo4, String campo5)
			throws BancoDadosException {
		// Five-field variant, with columns valor1 to valor5.
		return findSomaValoresItensDevolvidosByItemDocumento(idItemDoc,
				"SUM(" + campo1 + ") As valor1, " +
				"SUM(" + campo2 + ") As valor2, " +
				"SUM(" + campo3 + ") As valor3, " +
				"SUM(" + campo4 + ") As valor4, " +
				"SUM(" + campo5 + ") As valor5 "
				);
	}

	/**
	 * Lista a soma de valores dos itens devolvidos pelo item do documento.
	 * @param idItemDoc identificador do item do documento
	 * @param campo1 campo1 de valor dos itens do documento devolvido
	 * @param campo2 campo2 de valor dos itens do documento devolvido
	 * @param campo3 campo3 de valor dos itens do documento devolvido
	 * @param campo4 campo4 de valor dos itens do documento devolvido
	 * @param campo5 campo5 de valor dos itens do documento devolvido
	 * @param campo6 campo6 de valor dos itens do documento devolvido
	 * @return lista contendo uma soma de valores de campos dos itens devolvidos pelo item do documento
	 * @throws BancoDadosException
	 */
	@Custom(projeto="ClienteC")
	public ListResultSet findSomaValoresItensDevolvidosByItemDocumento(
			Long idItemDoc, String campo1, String campo2, String campo3, String campo4, String campo5, String campo6)
			throws BancoDadosException {
		// Six-field variant, with columns valor1 to valor6.
		return findSomaValoresItensDevolvidosByItemDocumento(idItemDoc,
				"SUM(" + campo1 + ") As valor1, " +
				"SUM(" + campo2 + ") As valor2, " +
				"SUM(" + campo3 + ") As valor3, " +
				"SUM(" + campo4 + ") As valor4, " +
				"SUM(" + campo5 + ") As valor5, " +
				"SUM(" + campo6 + ") As valor6 "
				);
	}

	/**
	 * Deleta itens devolvidos pelo documento de devolução.
	 * @param idEa01DocDev identificador do documento de devolução
	 * @throws BancoDadosException
	 */
	public void deleteItensDevolvidosByIdDocDevolucao(Long idEa01DocDev) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs in its own transaction. On any failure it is rolled back before the
			// exception is wrapped, so no partial removal is committed.
			session.beginTransaction();
			// Removes every link written by this return document. The linked Ea01 and Ea011 rows
			// are not touched.
			Query query = session.createQuery("DELETE FROM Ea019 WHERE ea019docd = :ea01DocDev ");
			query.setParametro("ea01DocDev", idEa01DocDev);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar itens devolvidos pelo id do documento de devolu\u00e7\u00e3o.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deleta itens devolvidos pelo item do documento de devolução.
	 * @param idEa011DocDev identificador do item do documento de devolução
	 * @throws BancoDadosException
	 */
	public void deleteItensDevolvidosByIdItemDocDevolucao(Long idEa011DocDev) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Removes only the links of one return item. The other items of the same return
			// document keep theirs.
			Query query = session.createQuery("DELETE FROM Ea019 WHERE ea019seqd = :ea011DocDev ");
			query.setParametro("ea011DocDev", idEa011DocDev);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			// Rolled back before the exception is rethrown. The message is the same as in the
			// delete by document.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar itens devolvidos pelo id do documento de devolu\u00e7\u00e3o.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
