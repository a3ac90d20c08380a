/*
 * Computes a material requirements table from the items of production sub-documents and turns rows
 * picked from it into an item request (SI) and a production plan. calcularNecessidade fills a
 * provisional table with the items of the chosen sub-documents and reads it back one row per item
 * and date. For each row it works out gross need, available stock, purchase orders, net need and a
 * suggested purchase, carrying results from each row into the next row of the same item.
 * gerarSIPlanoProd saves the request with its lines and, separately, a plan. Each method runs in
 * one transaction, committed at the end and rolled back on any exception.
 */
package sam.business.spp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba101DAO;
import sam.dao.spp.Ba1112DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab20;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.batch.Ba01;

public class SPP0401BO extends ProcessoMultitec {

	/**
	 * Data access objects taken from the shared factory when the object is built and used by the
	 * two methods below.
	 */
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private final Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();
	private final Bb10DAO bb10Dao = RootDAO.factory.getBb10DAO();
	private final Ba1112DAO ba1112Dao = RootDAO.factory.getBa1112DAO();
	private final Cb02DAO cb02Dao = RootDAO.factory.getCb02DAO();
	private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private final Ba01DAO ba01Dao = RootDAO.factory.getBa01DAO();
	private final Ba101DAO ba101Dao = RootDAO.factory.getBa101DAO();

	/**
	 * Returns one row per item and start date. subDocDates maps each sub-document item id to its
	 * planned start date. desconsiderarData ignores those dates and uses dataPrevista for every
	 * row. calcResultado 1 reads the minimum stock level, above 1 the maximum, and 0 or below
	 * keeps the level at zero. considerarPlanejada picks planned instead of real quantities.
	 */
	public MultiMap calcularNecessidade(HashMap<Long, Date> subDocDates, boolean usarSaldoAtual, boolean somarFichasIndisp, int calcResultado, boolean buscarCompras, Date dataPrevista, boolean desconsiderarData, boolean considerarPlanejada) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction trans = null;
		try {

			Ab50BO ab50Bo = ProcessoMultitec.factory.getAb50BO();
			Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();

			// Every query below runs inside this transaction; the catch block rolls it back and
			// the finally block closes its session whatever happens.
			trans = openTransaction();
			trans.beginTransaction();

			// Criando tabela provisória
			String table = RootDAO.factory.getSPPProvDAO().criaProvItensSubDocumentos();
			Date dataParam;
			Long ba1112id;

			super.setMensagem("Obtendo itens dos sub-documentos");
			// Copies the items of each chosen sub-document into the provisional table, checking
			// for cancellation before each one.
			for (Iterator<Long> iter = subDocDates.keySet().iterator(); iter.hasNext();) {
				if (super.isCancelado()) throw new ThreadCanceladaException();

				ba1112id = iter.next();
				dataParam = subDocDates.get(ba1112id);
				// With desconsiderarData the date goes in as null; otherwise a missing start date
				// stops the whole calculation with a validation error before anything is grouped.
				if (desconsiderarData) dataParam = null;
				else if (dataParam == null) throw new ValidacaoException("H\u00e1 sub-documento gerado a partir de documento de produ\u00e7\u00e3o\nsem data prevista de in\u00edcio da produ\u00e7\u00e3o.");

				ba1112Dao.insertItensSubDocumentosINTabelaProvisoria(table, ba1112id, dataParam);

			}

			super.setMensagem("Agrupando itens dos sub-documentos");
			MultiMap itens = new MultiMap("item, mps, codigo, descricao, umu, dtinicio, necessidadeBruta, estoqueDisponivel, pedidoCompra, necessidadeLiquida, nivelEstoque, sugestaoCompra, dataSugerida, leadtime, pedidoCompraAposIniProd, mapSubDocsQtde, ba1112ids");
			int slot, slotAgrupado = 0;
			Long idItem, idAnteriorItem = null;
			Date dataItem, dataAnteriorItem = null, dataParamIniProd, dataCompra;
			Decimal estoqueDisp = new Decimal(0), fichasIndisp = new Decimal(0)
					, pedidoCompra = new Decimal(0), necLiquida = new Decimal(0), nivelEstoque = new Decimal(0)
					, sugestaoCompra = new Decimal(0);
			ListResultSet rows = ba1112Dao.findDadosTabelaProvGroupByItemANDData(table);

			// Number of decimal places passed to the purchase-order lookups; a missing parameter
			// fails before any row is processed.
			Decimal casasDecimais = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (casasDecimais == null) throw new ValidacaoException("Par\u00e2metro CAMPOQTDESCE - CAS n\u00e3o encontrado.");
			if (rows != null && rows.size() > 0) {
				// The per-item state is reset only when the item id changes, so the carry-over
				// from one date to the next relies on all rows of an item arriving one after
				// another.
				for (int i = 0; i < rows.size(); i++) {
					if (super.isCancelado()) throw new ThreadCanceladaException();
					super.setMensagem("Aguarde... Calculando a necessidade do item " + rows.getString(i, "ab50codigo"));

					idItem = rows.getLong(i, "item");

					// First row of a new item: the running totals are cleared so nothing leaks
					// from the previous item. slotAgrupado counts the rows already handled for the
					// current item.
					if (idAnteriorItem == null || !idAnteriorItem.equals(idItem)) {
						slotAgrupado = 0;
						estoqueDisp = new Decimal(0);
						fichasIndisp = new Decimal(0);
						pedidoCompra = new Decimal(0);
						necLiquida = new Decimal(0);
						nivelEstoque = new Decimal(0);
						sugestaoCompra = new Decimal(0);
						dataAnteriorItem = null;

					}
					// Each source row becomes exactly one output row, appended at the end of
					// itens.
					itens.addRow();
					slot = itens.size() - 1;

					itens.setValueAt(idItem, slot, "item");
					itens.setValueAt(rows.getInteger(i, "ab50mps"), slot, "mps");
					itens.setValueAt(rows.getString(i, "ab50codigo"), slot, "codigo");
					itens.setValueAt(rows.getString(i, "aa50na"), slot, "descricao");
					itens.setValueAt(rows.getString(i, "ab50umu"), slot, "umu");

					Date dataSubDoc = null;

					// With desconsiderarData every row gets dataPrevista and the lookups below get
					// a null date; otherwise the row's own date is used and must be present.
					if (desconsiderarData) {
						dataItem = dataPrevista;
					}
					else {
						dataItem = rows.getDate(i, "data");
						dataSubDoc = dataItem;
						if (dataItem == null) throw new ValidacaoException("H\u00e1 sub-documento gerado a partir de documento de produ\u00e7\u00e3o\nsem data prevista de in\u00edcio da produ\u00e7\u00e3o.");
					}
					itens.setValueAt(dataItem, slot, "dtinicio");

					// armazenando o subdocumento(num->qtde)
					MultiKeyMap mapSubDocsQtde = new MultiKeyMap("qtde, ba111id");
					// Quantities per sub-document for this item and date, keyed by sub-document
					// number and holding the quantity and ba111id. gerarSIPlanoProd reads these
					// keys and ids to write its notes.
					ListResultSet qtdesRows = ba1112Dao.findDadosTabelaProvBa111idsAndQtdeByItemANDData(table, idItem, dataSubDoc);
					Decimal qtde;
					if (qtdesRows != null && qtdesRows.size() > 0) {
						for (int j = 0; j < qtdesRows.size(); j++) {
							qtde = qtdesRows.getDecimal(j, considerarPlanejada ? "SomaQtdePlanejada" : "SomaQtdeReal");
							mapSubDocsQtde.put(qtdesRows.getInteger(j, "ba111num"), qtde, qtdesRows.getLong(j, "ba111id"));
						}
					}
					itens.setValueAt(mapSubDocsQtde, slot, "mapSubDocsQtde");

					// Ids of the sub-document item rows behind this output row; gerarSIPlanoProd
					// points them at the request line it creates.
					List listIds = ba1112Dao.findIdsItensSubDocsByTabelaProvANDItemANDData(table, idItem, dataSubDoc);

					itens.setValueAt(listIds, slot, "ba1112ids");

					// 1: Estoque Disponivel (Considerando ja feito no passo anterior)
					if (usarSaldoAtual) {
						// The first row of an item reads the current balance. Later rows start
						// from the previous row's outcome: the stock level if a purchase was
						// suggested, otherwise the previous net balance. Example: a previous net
						// of -10 with a suggestion of 14 and a level of 4 gives 4 here. Without
						// usarSaldoAtual the value keeps whatever it had on the item's first row.
						if (slotAgrupado == 0) estoqueDisp = bc03Dao.findSomaSaldoAtualByItem(rows.getLong(i, "item"), null);
						else if (sugestaoCompra.compareTo(0.0) > 0) estoqueDisp = nivelEstoque;
						else estoqueDisp = necLiquida;

					}
					if (somarFichasIndisp) {
						// Counted only on the item's first row; later rows use zero.
						if (slotAgrupado == 0) fichasIndisp = bb10Dao.findSomaQtdeSCEIndispFichasNaoEncerradasByIdItem(rows.getLong(i, "item"));
						else fichasIndisp = new Decimal(0);
					}

					// Added only on the first row, because later rows inherit it through the
					// carried stock.
					if (slotAgrupado == 0) estoqueDisp = estoqueDisp.sum(fichasIndisp);

					// Estoque Disponivel
					itens.setValueAt(estoqueDisp, slot, "estoqueDisponivel");

					// Necessidade Bruta
					Decimal necBruta = rows.getDecimal(i, considerarPlanejada ? "SomaQtdePlanejada" : "SomaQtdeReal");
					itens.setValueAt(necBruta, slot, "necessidadeBruta");

					// Pedidos de Compra
					dataCompra = null;

					if (buscarCompras) {

						// When an earlier row of the same item exists, purchases are searched from
						// the day after its date up to this row's date, so an order is not counted
						// again on the next date. Example: a previous row on day 10 and this row
						// on day 20 search from day 11 up to day 20. On an item's first row the
						// start is null.
						if (dataAnteriorItem != null) {
							Calendar cal = new GregorianCalendar();
							cal.setTime(dataAnteriorItem);
							cal.add(Calendar.DAY_OF_YEAR, 1);
							dataCompra = cal.getTime();
						}
						pedidoCompra = ea01Bo.obterCompraDoItem(rows.getLong(i, "item"), casasDecimais.intValue(), false, dataCompra, dataItem);
					}

					// Without buscarCompras this stays zero, as it was reset for the item and is
					// never assigned.
					itens.setValueAt(pedidoCompra, slot, "pedidoCompra");

					// Necessidade Liquida = Estoque Disponível - Necessidade Bruta + Pedido de Compra
					necLiquida = (estoqueDisp.subtract(necBruta)).sum(pedidoCompra);

					// Stored negated so that a shortage shows as a positive need. Example: stock
					// 10, gross 25 and orders 5 give necLiquida -10, and 10 is stored. necLiquida
					// itself keeps its sign for the next row.
					itens.setValueAt(necLiquida.multiply(new Decimal(-1)), slot, "necessidadeLiquida");

					// Nivel de Estoque (1=Min, demais=Max)
					if (calcResultado > 0) {
						nivelEstoque = ab50Dao.findValorColunaDecimalByIdItem(rows.getLong(i, "item"), calcResultado == 1 ? "ab50estmin" : "ab50estmax");
					}

					itens.setValueAt(nivelEstoque, slot, "nivelEstoque");

					// Quantidade Do Pedido de Compra
					Decimal base = new Decimal(0);

					// Quantity to buy before calcularQtdeMinima. A shortage is covered and the
					// stock level is added on top; a positive balance below the level is topped up
					// to it; otherwise the quantity is zero. Examples with a level of 4:
					// necLiquida -10 gives 14, 3 gives 1, and 6 gives 0.
					if (necLiquida.compareTo(0.0) < 0) base = necLiquida.multiply(-1.0).sum(nivelEstoque);
					else if (necLiquida.compareTo(nivelEstoque) < 0) base = nivelEstoque.subtract(necLiquida);

					// The result is both this row's suggestion and what decides the next row's
					// starting stock.
					sugestaoCompra = ab50Bo.calcularQtdeMinima(rows.getLong(i, "item"), base);
					itens.setValueAt(sugestaoCompra, slot, "sugestaoCompra");

					// Data do Pedido de Compra
					Integer leadtime = ab50Dao.findValorColunaIntegerByIdItem(rows.getLong(i, "item"), "ab50leadtime");
					itens.setValueAt(leadtime, slot, "leadtime");

					// The suggested order date is the start date moved back by the lead time in
					// days, and is set only when something is to be bought. Example: a lead time
					// of 7 on day 20 gives day 13.
					if (sugestaoCompra.compareTo(0.0) > 0) {

						Calendar cal = new GregorianCalendar();
						cal.setTime(dataItem);
						cal.add(Calendar.DAY_OF_YEAR, (leadtime.intValue() * -1));
						itens.setValueAt(cal.getTime(), slot, "dataSugerida");

					}
					else itens.setValueAt(null, slot, "dataSugerida");

					// Pedido de Compra após data inicial da produção
					dataParamIniProd = dataItem;
					Decimal pedidoCompraAposIniProd = new Decimal(0);

					// Orders for the item counted from the start date, using the other lookup
					// overload; zero without buscarCompras.
					if (buscarCompras) pedidoCompraAposIniProd = ea01Bo.obterCompraDoItem(rows.getLong(i, "item"), casasDecimais.intValue(), dataParamIniProd);

					itens.setValueAt(pedidoCompraAposIniProd, slot, "pedidoCompraAposIniProd");

					// Data anterior
					dataAnteriorItem = dataItem;

					// Item Anterior
					idAnteriorItem = idItem;
					// Remembered so the next row can tell whether it continues this item and where
					// its purchase window starts.
					slotAgrupado++;

				}
			}
			// Committed only after every row is built.
			RootDAO.commit(trans);

			return itens;
		}
		catch (Exception ex) {
			// Any failure, cancellation included, undoes the work and is rethrown unchanged.
			RootDAO.rollback(trans);

			throw ex;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Saves a request from siItens and a plan from planoItens, skipping either one when its map is
	 * null or empty. Returns the success messages joined by a line break, or null when both are
	 * skipped. data, or today when it is null, dates both documents. Both share one transaction,
	 * so a failure in the plan also undoes the request.
	 */
	public String gerarSIPlanoProd(Date data, MultiMap siItens, MultiMap planoItens) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction trans = null;
		try {

			SPP0101P4BO spp0101p4Bo = ProcessoMultitec.factory.getSPP0101P4BO();

			trans = super.openTransaction();
			trans.beginTransaction();

			String ret = null;

			if (siItens != null && siItens.size() > 0) {
				// The request's cost center comes from the FIMPRODCC parameter; a missing
				// parameter or unknown code stops before anything is saved.
				String fimProdCcusto = ab01Dao.findOneStringByCcp("FIMPRODCC", "SPP");
				if (fimProdCcusto == null) throw new ValidacaoException("Par\u00e2metro FIMPRODCC - SPP n\u00e3o cadastrado.");

				Ab20 centroCusto = ab20Dao.findByUniqueKey(fimProdCcusto);
				if (centroCusto == null) throw new ValidacaoException("Centro de Custo " + fimProdCcusto + " informado no par\u00e2metro FIMPRODCC - SPP n\u00e3o encontrado.");

				// The header takes the logged user, that user's default level and the company, and
				// starts with status 0.
				Cb02 si = new Cb02();
				si.setCb02data(data != null ? data : new Date());
				si.setAb20(centroCusto);
				si.setAb36(null);
				si.setCb02solicitante(getVariaveisDoSistema().getUsuarioLogado().getAa30nome());
				si.setCb02status(0);
				si.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(si.getNomeEmpCentralizadora()));
				si.setCb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
				si.setAa30(getVariaveisDoSistema().getUsuarioLogado());
				si.setCb02nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

				// documentos de produção, para gravar as observações
				TreeSet documentosProd = new TreeSet();

				// sub-documentos, para gravar as observações
				TreeSet subDocumentosProd = new TreeSet();

				// One request line per selected row. mapSubDocsQtde and ba1112ids are read as
				// calcularNecessidade built them.
				for (int i = 0; i < siItens.size(); i++) {
					Long item = siItens.getValorLong(i, "item");

					Cb021 cb021 = new Cb021();
					Decimal quantidade = siItens.getValorDecimal(i, "quantidade");
					Date data1 = siItens.getValorDate(i, "data");
					MultiKeyMap mapSubDocsQtdes = (MultiKeyMap) siItens.getValueAt(i, "mapSubDocsQtde");
					TreeSet subDocs = new TreeSet();
					List documentos = new ArrayList();

					// obtendo os subdocumentos e seus documentos de produção
					if (mapSubDocsQtdes != null && mapSubDocsQtdes.size() > 0) {
						// Sub-document numbers go into TreeSets, so each appears once and in
						// ascending order, both in the line's note and in the header note.
						subDocs.addAll(mapSubDocsQtdes.keySet());
						subDocumentosProd.addAll(mapSubDocsQtdes.keySet());

						List ba111Ids = new ArrayList();
						for (Iterator iter = subDocs.iterator(); iter.hasNext();)
							ba111Ids.add(mapSubDocsQtdes.getValorLong(iter.next(), "ba111id"));

						// Production document numbers are looked up from the sub-document ids and
						// also collected for the header note.
						documentos = ba101Dao.findNumsDocsProdByIdsSubDocs(ba111Ids);
						documentosProd.addAll(documentos);
					}

					cb021.setBa1112ids((List) siItens.getValueAt(i, "ba1112ids"));
					cb021.setAb50(ab50Dao.get(item));
					cb021.setCb021qt(quantidade);
					// A missing date falls back to today, and the three other quantities start at
					// zero.
					cb021.setCb021dtutil(data1 != null ? data1 : new Date());
					cb021.setCb021qtna(new Decimal(0));
					cb021.setCb021qtoc(new Decimal(0));
					cb021.setCb021qtos(new Decimal(0));

					String obs = null;
					// The brackets of the list's text form are stripped, so numbers 3 and 5 read
					// "Docs.Prod: 3, 5.".
					if (documentos.size() > 0) obs = "Docs.Prod: " + documentos.toString().replace("[", "").replace("]", "") + ".  ";
					if (subDocs.size() > 0) obs += "\nSub.Docs: " + subDocs.toString().replace("[", "").replace("]", "") + ".";
					cb021.setCb021obs(obs);

					si.addToCb021s(cb021);
				}
				// The header note lists every production document and sub-document across all
				// lines.
				String obsFinal = "SI gerada a partir do C\u00e1lculo de MRP.  ";
				if (documentosProd.size() > 0) obsFinal += "\nDocs.Prod: " + documentosProd.toString().replace("[", "").replace("]", "") + ".  ";
				if (subDocumentosProd.size() > 0) obsFinal += "\nSub.Docs: " + subDocumentosProd.toString().replace("[", "").replace("]", "") + ".";

				si.setCb02obs(obsFinal);

				// Definindo o número da SI
				si.setCb02num(cb02Dao.findUltimoNumLcto());

				// Salvando a SI
				cb02Dao.saveOrUpdate(si);

				// atualizando o ba1112
				if (si.getCb021s() != null && si.getCb021s().size() > 0) {
					List ba1112ids;
					// Runs after saveOrUpdate so each line has its id; the sub-document item rows
					// behind a line are then pointed at that id.
					for (Iterator iter = si.getCb021s().iterator(); iter.hasNext();) {
						Cb021 itemSI = (Cb021) iter.next();
						ba1112ids = itemSI.getBa1112ids();
						if (ba1112ids != null && ba1112ids.size() != 0) ba1112Dao.updateItemSI(ba1112ids, itemSI.getCb021id());

					}
				}

				// Gerando mensagem de retorno
				ret = "Solicita\u00e7\u00e3o de Itens gerada com sucesso - N\u00famero: " + StringUtils.ajustarCampo(si.getCb02num(), 9) + ".";

			}
			// The plan header gets status and flags of 0, and its third note records that it comes
			// from the MRP calculation.
			if (planoItens != null && planoItens.size() > 0) {
				Ba01 plano = new Ba01();
				plano.setBa01data(data != null ? data : new Date());
				plano.setBa01descr(null);
				plano.setBa01stat(0);
				plano.setBa01dp(0);
				plano.setBa01sce(0);
				plano.setBa01obs1(null);
				plano.setBa01obs2(null);
				plano.setBa01obs3("A partir do C\u00e1lculo de MRP.");
				plano.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(plano.getNomeEmpCentralizadora()));
				plano.setBa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				plano.setBa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());

				// Only idItem, form, quantidade and dataEntrega are filled; the other columns stay
				// empty for gerarPlanoProducao.
				MultiMap itens = new MultiMap("idItem, codigo, form, quantidade, ab80id, dataEntrega, ea011ids, ba011");
				for (int i = 0; i < planoItens.size(); i++) {
					itens.addRow();

					itens.setValueAt(planoItens.getValorLong(i, "item"), i, "idItem");
					itens.setValueAt(planoItens.getValorInteger(i, "form"), i, "form");
					itens.setValueAt(planoItens.getValorDecimal(i, "quantidade"), i, "quantidade");
					itens.setValueAt(planoItens.getValorDate(i, "data"), i, "dataEntrega");

				}

				// Definindo o número do plano
				plano.setBa01num(ba01Dao.findUltimoNumLcto());

				spp0101p4Bo.gerarPlanoProducao(plano, itens, false, false, 0, false, false, false, false, false, null);

				String txt = "Plano de Produ\u00e7\u00e3o gerado com sucesso - N\u00famero: " + StringUtils.ajustarCampo(plano.getBa01num(), 9) + ".";

				// When a request was also saved, its message comes first, followed by the plan's
				// message on a new line.
				if (ret == null) ret = txt;
				else ret = ret + "\n" + txt;

			}

			// Both documents are committed together.
			RootDAO.commit(trans);

			return ret;
		}
		catch (Exception ex) {
			RootDAO.rollback(trans);

			throw ex;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}
}
