package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/**
 * DAO for Ea011 item queries that join the items to their Ea01 order header.
 */
public class Ea011DAO extends Ea011DAOBase
{
	/**
	 * Pesquisa os pedidos pela operação, tipo, doc, data emissão, intervalo item, intervalo entidade, intervalo representante, pedidos cliente, parâmetros de cálculo e data de entrega.
	 *
	 * @param operacao
	 * Operação.
	 * @param filtroDoc
	 * Filtro doc.
	 * @param numInicial
	 * Num inicial.
	 * @param numFinal
	 * Num final.
	 * @param dataEmissaoInicial
	 * Data emissão inicial.
	 * @param dataEmissaoFinal
	 * Data emissão final.
	 * @param mps
	 * Mps.
	 * @param filtroTipo
	 * Filtro tipo.
	 * @param filtroNumero
	 * Filtro número.
	 * @param filtroAlt1
	 * Filtro alt1.
	 * @param filtroAlt2
	 * Filtro alt2.
	 * @param filtroAlt3
	 * Filtro alt3.
	 * @param filtroAlt4
	 * Filtro alt4.
	 * @param filtroAlt5
	 * Filtro alt5.
	 * @param filtroEntidade
	 * Filtro entidade.
	 * @param filtroItem
	 * Filtro item.
	 * @param filtroRepresentante
	 * Filtro representante.
	 * @param indiceValor1
	 * Índice valor1.
	 * @param indiceValor2
	 * Índice valor2.
	 * @param indiceValor3
	 * Índice valor3.
	 * @param indiceValor4
	 * Índice valor4.
	 * @param ordenacao
	 * Ordenação.
	 * @param incluirZero
	 * Incluir zero.
	 * @param incluirUm
	 * Incluir um.
	 * @param filtroPcd
	 * Filtro pcd.
	 * @param filtroDataEntrega
	 * Filtro data entrega.
	 * @param indiceVlrAtend
	 * Índice vlr atend.
	 * @return Query.
	 * @throws BancoDadosException
	 * Lança {@link BancoDadosException} quando a operação não possa ser concluída por falha comum de acesso ou preparação dos filtros de consulta.
	 */
	public Query getPedidosByOperacaoBetweenTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntregaItens(
			boolean operacao, ParametrosWhere filtroDoc, Integer numInicial, Integer numFinal, Date dataEmissaoInicial,
			Date dataEmissaoFinal, Integer[] mps, ParametrosWhere filtroTipo, ParametrosWhere filtroNumero,
			ParametrosWhere filtroAlt1, ParametrosWhere filtroAlt2, ParametrosWhere filtroAlt3,
			ParametrosWhere filtroAlt4, ParametrosWhere filtroAlt5, ParametrosWhere filtroEntidade,
			ParametrosWhere filtroItem, ParametrosWhere filtroRepresentante, Integer indiceValor1, Integer indiceValor2,
			Integer indiceValor3, Integer indiceValor4, int ordenacao, boolean incluirZero, boolean incluirUm,
			ParametrosWhere filtroPcd, ParametrosWhere filtroDataEntrega, int indiceVlrAtend)
			throws BancoDadosException {
		// Declared outside the try so that finally can close it even when openSession itself
		// fails.
		Session session = null;
		try {
			//List de inteiros irá suportar em um IN o parâmetro :listPedAtend
			//Irá associar os pedido atendidos (EA01PEDATEND) com os itens não atendidos (EA011ITEMATEND)
			List<Integer> list = new ArrayList<>();
			// The values added here feed the IN (:listPedAtend) condition. 0 and 1 are the
			// ea01pedatend codes. For example, both flags set gives [0, 1], and only incluirUm
			// gives [1].
			if(incluirZero) {
				list.add(0);
			}
			if(incluirUm) {
				list.add(1);
			}

			String orderBy = "";
			// Only 0 to 3 produce an ORDER BY. Any other value leaves orderBy empty, so the row
			// order is not fixed.
			if(ordenacao == 0) {//EA011SEQ
				orderBy = " ORDER BY ab15codigo, ped.ea01num, item.ea011seq";
			} else if(ordenacao == 1) {//DATAENTREGA
				orderBy = " ORDER BY ab50mps, ab50codigo, item.ea011dtentrega, ab15codigo, ped.ea01num";
			} else if(ordenacao == 2) {//UMM
				orderBy = " ORDER BY ab15codigo, ped.ea01num, ea011umu, item.ea011seq";
			} else if(ordenacao == 3) {//UMM-DATAENTREGA
				orderBy = " ORDER BY item.ea011umu, ab50mps, ab50codigo, item.ea011dtentrega, ab15codigo, ped.ea01num";
			}

			session = openSession();
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT item.ea011id, ped.ea01id, item.ea011item, ab15codigo, ped.ea01pedatend, ");
			builder.append("ped.ea01num, ped.ea01serie, ped.ea01dtemis, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ");
			builder.append("item.ea011seq, ab50mps, ab50codigo, aa50na, item.ea011descr, item.ea011complem, item.ea011umu As unid, ");
			builder.append("item.ea011dtentrega, item.ea011pedcli, ");
			// A null index selects the literal 0.0 instead of a column, so the aliases
			// valorOriginal1..4 always exist in the result. Index 2 reads item.ea011vlr2.
			builder.append(indiceValor1 != null ? "item.ea011vlr"+indiceValor1 : "0.0 ").append(" As valorOriginal1, ");
			builder.append(indiceValor2 != null ? "item.ea011vlr"+indiceValor2 : "0.0 ").append(" As valorOriginal2, ");
			builder.append(indiceValor3 != null ? "item.ea011vlr"+indiceValor3 : "0.0 ").append(" As valorOriginal3, ");
			builder.append(indiceValor4 != null ? "item.ea011vlr"+indiceValor4 : "0.0 ").append(" As valorOriginal4 ");
			builder.append(" FROM Ea011 as item ");
			builder.append("INNER JOIN Ea01 as ped ON item.ea011doc = ped.ea01id ");
			builder.append("INNER JOIN Ab15 ON ped.ea01tipo = ab15id ");
			builder.append("INNER JOIN Ab18 ON ped.ea01pcd = ab18id ");
			builder.append("INNER JOIN Ab80 ab80 ON ped.ea01ent = ab80.ab80id ");
			builder.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ");
			builder.append("INNER JOIN Ab50 ON item.ea011item = ab50id ");
			builder.append("INNER JOIN Aa50 ON ab50item = aa50id ");
			// LEFT JOINs keep orders that have no representative in slots 0 to 4. The aliases
			// ab80repN/aa80repN exist so that filtroRepresentante can refer to them.
			builder.append("LEFT JOIN Ab80 ab80rep0 ON ped.ea01rep0 = ab80rep0.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep1 ON ped.ea01rep1 = ab80rep1.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep2 ON ped.ea01rep2 = ab80rep2.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep3 ON ped.ea01rep3 = ab80rep3.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep4 ON ped.ea01rep4 = ab80rep4.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id "); //Entidade
			// operacao true filters ea01oper = 2, and false filters ea01oper = 3.
			builder.append("WHERE ped.ea01oper = ").append(operacao ? "2" : "3");//Fixo
			builder.append(" AND ped.ea01num BETWEEN :numInicial AND :numFinal ").append(filtroDoc.getWhere("AND"));//Fixo
			builder.append(filtroNumero.getWhere("AND"));
			builder.append(" AND ped.ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal ");//Emissão
			builder.append(filtroItem.getWhere("AND"));//Item
			builder.append(filtroRepresentante.getWhere("AND"));//Where representante
			builder.append("AND ab50mps IN (:mps) ");//MPS
			builder.append(filtroTipo.getWhere("AND"));//Filtro de tipo
			// The five alteration filters are joined with OR inside one parenthesis and ANDed with
			// the rest. They use getWhere() without a prefix because the surrounding AND/OR is
			// written here.
			builder.append(" AND (").append(filtroAlt1.getWhere());//Where alteração 1
			builder.append(" OR ").append(filtroAlt2.getWhere());//Where alteração 2
			builder.append(" OR ").append(filtroAlt3.getWhere());//Where alteração 3
			builder.append(" OR ").append(filtroAlt4.getWhere());//Where alteração 4
			builder.append(" OR ").append(filtroAlt5.getWhere()).append(") ");//Where alteração 5
			builder.append(filtroEntidade.getWhere("AND"));
			// Only orders that are not cancelled, have been unblocked and have been approved are
			// listed.
			builder.append(" AND ped.ea01cancdata IS NULL AND ped.ea01dtdesbloq IS NOT NULL AND ped.ea01aprovdata IS NOT NULL ");//Filtro pedidos válidos
			builder.append(filtroPcd.getWhere("AND"));//Parâmetros de cálculo
			builder.append(filtroDataEntrega.getWhere("AND"));//Data entrega
			//Verificar se precisa incluir no where trazer os pedidos que não atendidos 100% (EA01PEDATEND)
			builder.append(" AND ((ped.ea01pedatend IN (:listPedAtend) AND item.ea011itematend <> 2) ");
			// When incluirUm is set, items with ea011itematend = 2 on orders with ea01pedatend = 1
			// are also kept. This happens only while the summed ea011vlr<indiceVlrAtend> of the
			// same item on the order is still greater than the sum on the linked Ea018 lines.
			if(incluirUm) {
				builder.append(" OR (ped.ea01pedatend = 1 AND item.ea011itematend = 2 ");
				// indiceVlrAtend is pasted into the column name, so 3 reads ea011vlr3. The number
				// must match an existing ea011vlr column, because it is not bound as a parameter.
				builder.append(" AND (SELECT SUM(interno.ea011vlr").append(indiceVlrAtend).append(") FROM Ea011 As interno ");
				builder.append("WHERE item.ea011doc = interno.ea011doc AND interno.ea011item = item.ea011item) ");
				builder.append(" > (SELECT SUM(itemfat.ea011vlr").append(indiceVlrAtend).append(") ");
				// Ea018 links the order (ea018doc) to the item lines in ea018seqa. If no links
				// exist, the SUM is NULL, the comparison is not true, and the row is dropped by
				// this branch.
				builder.append("FROM Ea018 INNER JOIN Ea011 As itemfat ON itemfat.ea011id = ea018seqa WHERE ea018doc = item.ea011doc ");
				builder.append("AND itemfat.ea011item = item.ea011item))) ");
			} else {
				builder.append(") ");
			}
			// The default restriction for Ea01 is applied to the alias "ped", so it must follow
			// the alias used in the FROM clause.
			builder.append(getWherePadrao("AND", Ea01.class, "ped"));
			builder.append(orderBy);//Order By

			// Every named parameter written into the text (:numInicial, :numFinal, :mps, the
			// emission dates and :listPedAtend), plus those of each ParametrosWhere appended
			// above, must be bound before the query is returned.
			Query query = session.createQuery(builder.toString());
			query.setParametrosWhere(filtroDoc);
			query.setParametrosWhere(filtroNumero);
			query.setParametrosWhere(filtroTipo);
			query.setParametrosWhere(filtroAlt1);
			query.setParametrosWhere(filtroAlt2);
			query.setParametrosWhere(filtroAlt3);
			query.setParametrosWhere(filtroAlt4);
			query.setParametrosWhere(filtroAlt5);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroRepresentante);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			// The list is bound as-is. Its contents depend on incluirZero and incluirUm.
			query.setParametro("listPedAtend", list);
			query.setParametrosWhere(filtroPcd);
			query.setParametrosWhere(filtroDataEntrega);
			return query;
		} catch (Exception e) {
			// Any failure while building the query or binding its parameters is wrapped in
			// BancoDadosException.
			throw new BancoDadosException("Erro obter os pedidos filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.", e);
		} finally {
			// The session is closed on both the success and the failure path.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Pesquisa os pedidos e as entregas pela operação, tipo, doc, data emissão, intervalo item, intervalo entidade, intervalo representante, parâmetros de cálculo e data de entrega.
	 *
	 * @param operacao
	 * Operação.
	 * @param filtroDoc
	 * Filtro doc.
	 * @param numInicial
	 * Num inicial.
	 * @param numFinal
	 * Num final.
	 * @param dataEmissaoInicial
	 * Data emissão inicial.
	 * @param dataEmissaoFinal
	 * Data emissão final.
	 * @param mps
	 * Mps.
	 * @param filtroTipo
	 * Filtro tipo.
	 * @param filtroNumero
	 * Filtro número.
	 * @param filtroAlt1
	 * Filtro alt1.
	 * @param filtroAlt2
	 * Filtro alt2.
	 * @param filtroAlt3
	 * Filtro alt3.
	 * @param filtroAlt4
	 * Filtro alt4.
	 * @param filtroAlt5
	 * Filtro alt5.
	 * @param filtroEntidade
	 * Filtro entidade.
	 * @param filtroItem
	 * Filtro item.
	 * @param indiceValor
	 * Índice valor.
	 * @param incluirAtend1
	 * Incluir atend1.
	 * @param incluirAtend2
	 * Incluir atend2.
	 * @param filtroRepresentante
	 * Filtro representante.
	 * @param filtroPcd
	 * Filtro pcd.
	 * @param ordenacao
	 * Ordenação.
	 * @return Query.
	 * @throws BancoDadosException
	 * Lança {@link BancoDadosException} quando a operação não possa ser concluída por falha comum de acesso ou preparação dos filtros de consulta.
	 */
	public Query getPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(
			boolean operacao, ParametrosWhere filtroDoc, Integer numInicial, Integer numFinal, Date dataEmissaoInicial,
			Date dataEmissaoFinal, Integer[] mps, ParametrosWhere filtroTipo, ParametrosWhere filtroNumero,
			ParametrosWhere filtroAlt1, ParametrosWhere filtroAlt2, ParametrosWhere filtroAlt3,
			ParametrosWhere filtroAlt4, ParametrosWhere filtroAlt5, ParametrosWhere filtroEntidade,
			ParametrosWhere filtroItem, Integer indiceValor, boolean incluirAtend1,
			boolean incluirAtend2, ParametrosWhere filtroRepresentante, ParametrosWhere filtroPcd, int ordenacao)
			throws BancoDadosException {
		Session session = null;
		try {
			// Codes 1 and 2 of ea01pedatend are selectable here. For example, both flags set gives
			// [1, 2].
			List<Integer> list = new ArrayList<Integer>();
			if (incluirAtend1) {
				list.add(1);
			}
			if (incluirAtend2) {
				list.add(2);
			}

			session = openSession();
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT ea011ped.ea011id As ea011idPed, ab15ped.ab15codigo As ab15codigoPed, ea01ped.ea01num As ea01numPed, ");
			builder.append("ea01ped.ea01serie As ea01seriePed, ea01ped.ea01dtemis As ea01dtemisPed, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ");
			builder.append("ea011ped.ea011seq As ea011seqPed, ab50mps, ab50codigo, ea011ped.ea011descr As ea011descrPed, ea011ped.ea011umu As unid, ea011ped.ea011dtentrega As ea011dtentregaPed, ");
			builder.append("ea011ped.ea011pedcli As ea011pedcliPed, ");
			// A null indiceValor yields 0.0 for both valorOriginal1 and valorAtend1, keeping the
			// aliases present. The same index is used for the order item and the delivery item, so
			// 4 reads ea011vlr4 on both.
			builder.append(indiceValor != null ? "ea011ped.ea011vlr"+indiceValor : "0.0 ").append(" As valorOriginal1, ");
			builder.append("ea011atend.ea011id As ea011idAtend, ab15atend.ab15codigo As ab15codigoAtend, ea01atend.ea01num As ea01numAtend, ");
			builder.append("ea01atend.ea01dtemis As ea01dtemisAtend, ea01atend.ea01dtentrega As ea01dtentregaAtend, ");
			builder.append(indiceValor != null ? "ea011atend.ea011vlr"+indiceValor : "0.0 ").append(" As valorAtend1 ");
			builder.append(" FROM Ea011 ea011ped ");
			builder.append("INNER JOIN Ea01 ea01ped ON ea011ped.ea011doc = ea01ped.ea01id ");
			builder.append("INNER JOIN Ab15 ab15ped ON ea01ped.ea01tipo = ab15ped.ab15id ");
			builder.append("INNER JOIN Ab80 ab80 ON ea01ped.ea01ent = ab80.ab80id ");
			builder.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ");
			builder.append("INNER JOIN Ab50 ON ea011ped.ea011item = ab50id ");
			builder.append("INNER JOIN Aa50 ON ab50item = aa50id ");
			builder.append("INNER JOIN Ab18 ON ea01ped.ea01pcd = ab18id ");
			// The INNER JOIN through Ea018 keeps only order items that have at least one linked
			// delivery line. Each link produces one row, so an item delivered twice appears twice.
			builder.append("INNER JOIN Ea018 ON ea011ped.ea011id = ea018seq ");
			// ea018doca and ea018seqa give the delivery document and its item, which are read
			// through the aliases ea01atend and ea011atend.
			builder.append("INNER JOIN Ea01 ea01atend ON ea018doca = ea01atend.ea01id ");
			builder.append("INNER JOIN Ab15 ab15atend ON ea01atend.ea01tipo = ab15atend.ab15id ");
			builder.append("INNER JOIN Ea011 ea011atend ON ea018seqa = ea011atend.ea011id ");
			builder.append("LEFT JOIN Ab80 ab80rep0 ON ea01ped.ea01rep0 = ab80rep0.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep1 ON ea01ped.ea01rep1 = ab80rep1.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep2 ON ea01ped.ea01rep2 = ab80rep2.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep3 ON ea01ped.ea01rep3 = ab80rep3.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep4 ON ea01ped.ea01rep4 = ab80rep4.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id "); //Entidade
			// operacao true means ea01oper = 2 on the order, and false means 3. The delivery
			// document's own ea01oper is not filtered.
			builder.append("WHERE ea01ped.ea01oper = ").append(operacao ? "2" : "3");
			builder.append(filtroDoc.getWhere("AND"));//Fixo
			builder.append(filtroNumero.getWhere("AND"));
			builder.append(" AND ea01ped.ea01num BETWEEN :numInicial AND :numFinal ");//Doc
			builder.append("AND ea01ped.ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal ");//Emissão
			builder.append("AND ab50mps IN (:mps) ");//MPS
			builder.append(filtroTipo.getWhere("AND"));//Filtro de tipo
			builder.append(filtroRepresentante.getWhere("AND"));//Where representante
			builder.append(filtroPcd.getWhere("AND"));//Parâmetros de cálculo

			// Same OR grouping of the five alteration filters as in the query above. getWhere() is
			// used without a prefix inside the parenthesis.
			builder.append(" AND (").append(filtroAlt1.getWhere());//Where alteração 1
			builder.append(" OR ").append(filtroAlt2.getWhere());//Where alteração 2
			builder.append(" OR ").append(filtroAlt3.getWhere());//Where alteração 3
			builder.append(" OR ").append(filtroAlt4.getWhere());//Where alteração 4
			builder.append(" OR ").append(filtroAlt5.getWhere()).append(") ");//Where alteração 5

			builder.append(filtroItem.getWhere("AND"));//Item
			builder.append(filtroEntidade.getWhere("AND"));
			// Unlike the query above, there is no condition on ea011itematend here. Only the
			// order's ea01pedatend code is checked.
			builder.append(" AND ea01ped.ea01pedatend IN (:listPedAtend) ");
			// The default Ea01 restriction applies only to the order alias "ea01ped", not to the
			// delivery documents.
			builder.append(getWherePadrao("AND", Ea01.class, "ea01ped"));

			builder.append(" ORDER BY ab15ped.ab15codigo, ea01ped.ea01num, ");
			// 0 orders by sequence, and any other value orders by unit first and then by sequence.
			builder.append(ordenacao == 0 ? "ea011ped.ea011seq" : "ea011ped.ea011umu, ea011ped.ea011seq");

			// All named parameters in the text must be bound below. filtroPcd and
			// filtroRepresentante are bound at the end because setting a parameter does not depend
			// on the order of binding.
			Query query = session.createQuery(builder.toString());
			query.setParametrosWhere(filtroDoc);
			query.setParametrosWhere(filtroNumero);
			query.setParametrosWhere(filtroTipo);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroAlt1);
			query.setParametrosWhere(filtroAlt2);
			query.setParametrosWhere(filtroAlt3);
			query.setParametrosWhere(filtroAlt4);
			query.setParametrosWhere(filtroAlt5);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametro("listPedAtend", list);
			query.setParametrosWhere(filtroRepresentante);
			query.setParametrosWhere(filtroPcd);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro obter os pedidos e as entregas filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
