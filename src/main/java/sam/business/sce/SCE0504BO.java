package sam.business.sce;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.business.cgs.Ab76BO;
import sam.business.scv.Ea01BO;
import sam.business.spp.SPP0101P4BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab20;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;

/**
 * Demanda de Estoque.
 */
public class SCE0504BO extends ProcessoMultitec {

	/**
	 * Obter itens dos pedidos de venda.
	 * @param whereAa29 Tipo.
	 * @param numeroInicial - {@link Integer} - Número do pedido de venda inicial.
	 * @param numeroFinal - {@link Integer} - Número do pedido de venda final.
	 * @param emissaoInicial - {@link Date} - Emissão do pedido de venda inicial.
	 * @param emissaoFinal - {@link Date} - Emissão do pedido de venda final.
	 * @param whereEntrega - {@link ParametrosWhere} - Parâmetros para pesquisar a entrega.
	 * @return {@link MultiKeyMap} - Objeto MultiKeyMap com os dados dos itens dos pedidos de venda.
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public MultiKeyMap obterItensPedidosVenda(ParametrosWhere whereAa29, Integer numeroInicial, Integer numeroFinal, Date emissaoInicial, Date emissaoFinal, ParametrosWhere whereEntrega) throws Exception, ValidacaoException {
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		Ea01BO ea01BO = factory.getEa01BO();
		
		// busca o parâmetro de empresa
		Decimal dQtdeSCE = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		// Both methods need this company parameter; its integer value is passed to the balance and
		// purchase lookups. A missing parameter stops the run before any work is done.
		if (dQtdeSCE == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		}
		
		MultiKeyMap retorno = new MultiKeyMap("ab50id, ab50mps, formula, quantidade, ea011ids");
		
		// obtem a necessidade bruta dos pedidos
		ListResultSet rsPVI = ea011DAO.findIdsPedidosVendaBetweenTipoBetweenNumeroBetweenEmissaoBetweenEntregaANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(whereAa29, numeroInicial, numeroFinal, emissaoInicial, emissaoFinal, whereEntrega);
		if (rsPVI != null && rsPVI.size() > 0) {
			for (int i = 0; i < rsPVI.size(); i++) {
				Long ab50id = rsPVI.getLong(i, "ea011item");
				Long ea011id = rsPVI.getLong(i, "ea011id");
				Integer ab50mps = rsPVI.getInteger(i, "ab50mps");
				Integer formula = rsPVI.getInteger(i, "ea011formula");
				// Demand is grouped per item and formula. Example: item 10 with formula 2 gives
				// the key "10|2", so the same item under another formula forms a separate row.
				String rowKey = ab50id + "|" + formula;
				
				Decimal quantidade = new Decimal(0);
				// The balance of each order item is added to the running total for its key.
				// Example: order items with balances 3 and 4 for one key give a quantity of 7.
				if (retorno.containsKey(rowKey)) {
					quantidade = retorno.getValorDecimal(rowKey, "quantidade");
				}
				
				// calcula o saldo
				Decimal saldo = quantidade.sum(ea01BO.obterSaldoDoItem(ea011id, dQtdeSCE.intValue()));
				// A key is stored or updated only while the running total stays positive. An order
				// item whose balance is zero or negative, and that brings the total to zero or
				// below, is neither recorded nor added to ea011ids.
				if (saldo.compareTo(0d) > 0) {
					retorno.put(rowKey, "ab50id", ab50id);
					retorno.put(rowKey, "ab50mps", ab50mps);
					retorno.put(rowKey, "formula", formula);
					retorno.put(rowKey, "quantidade", saldo);
					
					// atrela para dar baixa na qtde solicitada do respectivo pedido
					Set<Long> ids = (Set<Long>) retorno.getValueAt(rowKey, "ea011ids");
					if (ids == null) {
						ids = new HashSet();
					}
					ids.add(ea011id);
					retorno.put(rowKey, "ea011ids", ids);
				}
			}
		}
		
		return retorno;
	}

	/**
	 * Obter demanda de estoque.
	 * @param demandaPedidos Demanda dos pedidos de venda.
	 * @param verificarPedidosCompras Verifica pedidos de compra?
	 * @param filtrarPedidosCompra Filtra o período dos pedidos de compras?
	 * @param pedidosCompraInicial Pedido de compra inicial.
	 * @param pedidosCompraFinal Pedido de compra final.
	 * @param incluirNivelEstoque Considera o saldo atual em estoque?
	 * @param incluirFichas Considera as reservas de fichas não baixada?
	 * @param tipoEstoque Tipo de estoque (0: Nenhum, 1: Mínimo, 2: Máximo).
	 * @param dataBase Data base para calcular o lead time.
	 * @param incluirItensCompostos Indica se deve incluir os itens compostos na listagem.
	 * @param explodirSubProdutos Indica se deve explodir os sub-produtos.
	 * @param quantidadeMultiplicar Multiplicar a quantidade final esperada.
	 * @param listaStats Status dos depósitos.
	 * @param whereAb54 Where dos depósitos.
	 * @param whereAb19 Where dos lotes.
	 * @param leadTimeSomarData Data do lead time será + ou - de acordo com o lead time?
	 * @param considerarPreReserva Considera a pré-reserva?
	 * @param considerarEstoqueSubProdutos Considera o estoque dos sub-produtos?
	 * @return {@link MultiKeyMap} - Demanda de estoque.
	 * @throws Exception
	 * @throws ValidacaoException
	 * @throws ThreadCanceladaException
	 */
	public MultiKeyMap obterDemandaEstoque(MultiMap demandaPedidos, boolean verificarPedidosCompras, boolean filtrarPedidosCompra, Date pedidosCompraInicial, Date pedidosCompraFinal, boolean incluirNivelEstoque, boolean incluirFichas, int tipoEstoque, Date dataBase, boolean incluirItensCompostos, boolean explodirSubProdutos, Decimal quantidadeMultiplicar, Integer[] listaStats, ParametrosWhere whereAb54, ParametrosWhere whereAb19, boolean leadTimeSomarData, boolean considerarPreReserva, boolean considerarEstoqueSubProdutos) throws Exception, ValidacaoException, ThreadCanceladaException {
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bb10DAO bb10DAO = RootDAO.factory.getBb10DAO();
		Bc05DAO bc05DAO = RootDAO.factory.getBc05DAO();
		
		Ab50BO ab50BO = factory.getAb50BO();
		Ea01BO ea01BO = factory.getEa01BO();
		
		Ab76BO ab76bo = factory.getAb76BO();
		ab76bo.setControleThread(this.getControleThread());
		
		// busca o parâmetro de empresa
		Decimal dQtdeSCE = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (dQtdeSCE == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		}
		
		// define os depósitos
		ab76bo.considerarEstoqueSubProdutos = considerarEstoqueSubProdutos;
		ab76bo.stat = listaStats;
		ab76bo.whereAb54 = whereAb54;
		ab76bo.whereAb19 = whereAb19;
		
		super.setMensagem("Verificando demanda de estoque");
		
		MultiKeyMap retorno = new MultiKeyMap("ab50id, mps, codigo, descricao, umu, necessidadeBruta, estoque, saldo, nivelEstoque, pedidoCompra, preReserva, sugestaoCompra, leadTime, dataSugerida");

		Map<Long, Decimal> mapDemanda = new HashMap();
		
		// explode os componentes da demanda dos pedidos
		if (demandaPedidos != null && demandaPedidos.size() > 0) {
			int i;
			for (i = 0; i < demandaPedidos.size(); i++) {
				// Cancellation is checked once per row here, and again per item in the loop below,
				// so a long run can be interrupted.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				Decimal quantidade = demandaPedidos.getValorDecimal(i, "quantidade");
				Long ab50id = demandaPedidos.getValorLong(i, "ab50id");
				
				// para não duplicar a demanda, apenas considera os componentes
				boolean isComposto = false;
				Integer formula = demandaPedidos.getValorInteger(i, "formula");
				// A formula greater than 0 means the item is exploded into its components, which
				// are accumulated into mapDemanda. The composite item itself is only added when
				// incluirItensCompostos is true, so its demand is not counted twice. A null
				// formula would throw here.
				if (formula.compareTo(0) > 0) {
					ab76bo.explodirComposicaoListaComponentes(ab50id, formula, quantidade, mapDemanda, null, false, explodirSubProdutos, true);
					isComposto = true;
				}

				if (!isComposto || (isComposto && incluirItensCompostos)) {
					Decimal qtdeAtual = new Decimal(0);
					if (mapDemanda.containsKey(ab50id)) {
						qtdeAtual = mapDemanda.get(ab50id);
					}
					// Quantities for the same item add up across rows and across the components of
					// several compositions.
					mapDemanda.put(ab50id, qtdeAtual.sum(quantidade));
				}
			}
		}
		
		super.setMensagem("Compondo demanda de estoque");
		
		// verifica as quantidades em estoque, comprada de compras, etc.
		if (mapDemanda != null && mapDemanda.size() > 0) {
			for (Long ab50id : mapDemanda.keySet()) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// necessidade bruta
				Decimal necessidadeBruta = mapDemanda.get(ab50id).multiply(quantidadeMultiplicar);
				
				// obtem o estoque
				Decimal dEstoque = new Decimal(0);
				if (incluirNivelEstoque) {
					dEstoque = bc03DAO.findSomaSaldoAtualByItemBetweenStatusBetweenLocal(ab50id, listaStats, whereAb54, whereAb19);
				}
				
				// obtem as reservas de fichas
				Decimal dEstoqueReserva = new Decimal(0);
				if (incluirFichas) {
					dEstoqueReserva = bb10DAO.findSomaQtdeSCEIndispFichasNaoEncerradasByIdItem(ab50id);
				}
				
				// total do estoque
				Decimal estoque = dEstoque.sum(dEstoqueReserva);
				
				// calcula o saldo
				Decimal saldo = estoque.subtract(necessidadeBruta);
				
				// verifica os pedidos de compra (caso selecionado)
				Decimal pedidoCompra = new Decimal(0);
				if (verificarPedidosCompras) {
					pedidoCompra = ea01BO.obterCompraDoItem(ab50id, dQtdeSCE.intValue(), filtrarPedidosCompra, pedidosCompraInicial, pedidosCompraFinal);
				}
				
				// obtem o nível de estoque (mínimo ou máximo)
				Decimal estoque_nivel = new Decimal(0);
				if (tipoEstoque > 0) {
					estoque_nivel = ab50DAO.findValorColunaDecimalByIdItem(ab50id, (tipoEstoque == 1 ? "ab50estmin" : "ab50estmax"));
				}
				
				// obtem a quantidade pré-reservada
				Decimal preReserva = new Decimal(0);
				if (considerarPreReserva) {
					preReserva = bc05DAO.findSomaQtByItem(ab50id);
				}
				
				// necessidade bruta - estoque + estoque_nivel - compra + prereserva
				Decimal qtdeSugerida = necessidadeBruta.subtract(estoque).sum(estoque_nivel).subtract(pedidoCompra).sum(preReserva);
				
				// qtde mínima para compra
				Decimal sugestaoCompra = ab50BO.calcularQtdeMinima(ab50id, (qtdeSugerida.compareTo(0d) > 0 ? qtdeSugerida : new Decimal(0)));
				
				// obtem o lead time de compra
				Integer leadTime = ab50DAO.findValorColunaIntegerByIdItem(ab50id, "ab50leadtime");
				
				// calcula automaticamente a data sugerida (somente se houver sugestão de compras)
				Date dataSugerida = null;
				// A date is only computed when there is a purchase suggestion. dataBase and
				// leadTime must then be non-null. Example: base date day 10 with a lead time of 5
				// gives day 15 when adding, or day 5 when subtracting.
				if (sugestaoCompra.compareTo(0d) > 0) {
					Calendar cal = new GregorianCalendar();
					cal.setTime(dataBase);
					if (leadTimeSomarData) {
						// soma o lead time
						cal.add(Calendar.DAY_OF_YEAR, leadTime);
					} else {
						// diminui o lead time
						cal.add(Calendar.DAY_OF_YEAR, (leadTime * -1));
					}
					dataSugerida = cal.getTime();
				}
				
				// obtem os códigos dos itens
				ListResultSet rsAb50 = ab50DAO.findByIdItem(ab50id);
				if (rsAb50 == null || rsAb50.size() == 0) {
					throw new ValidacaoException("Item não encontrado.");
				}
				// MPS
				String mps = (rsAb50.getInteger(0, "ab50mps").equals(0) ? "M" : (rsAb50.getInteger(0, "ab50mps").equals(1) ? "P" : "S"));
				String ab50codigo = rsAb50.getString(0, "ab50codigo");
				
				// The key starts with the MPS letter and the code, then ends with the id, so the
				// id keeps keys unique when two items share a code.
				String rowKey = mps + "|" + ab50codigo + "|" + ab50id;
				
				// seta no mapa de retorno
				retorno.put(rowKey, "ab50id", ab50id);
				retorno.put(rowKey, "mps", mps);
				retorno.put(rowKey, "codigo", ab50codigo);
				retorno.put(rowKey, "descricao", rsAb50.getString(0, "aa50na"));
				retorno.put(rowKey, "umu", rsAb50.getString(0, "ab50umu"));
				retorno.put(rowKey, "necessidadeBruta", necessidadeBruta);
				retorno.put(rowKey, "estoque", estoque);
				retorno.put(rowKey, "saldo", saldo);
				retorno.put(rowKey, "nivelEstoque", estoque_nivel);
				retorno.put(rowKey, "preReserva", preReserva);
				retorno.put(rowKey, "pedidoCompra", pedidoCompra);
				retorno.put(rowKey, "sugestaoCompra", sugestaoCompra);
				retorno.put(rowKey, "leadTime", leadTime);
				retorno.put(rowKey, "dataSugerida", dataSugerida);
			}
		}
		
		return retorno;
	}
	
	/**
	 * Gerar SI de PlanoProdução.
	 * @param dataSI Data da SI.
	 * @param itensSI Itens da SI.
	 * @param itensPlano Itens do Plano de Produção.
	 * @param centroCustos Centro de Custos da SI gerada.
	 * @param observacoes Observações.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public String gerarSIPlanoProd(Date dataSI, MultiMap itensSI, MultiMap itensPlano, Ab20 centroCustos, String observacoes, Ba01 plano) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

			SPP0101P4BO spp0101p4BO = factory.getSPP0101P4BO();

			tx = openTransaction();
			tx.beginTransaction();
			
			String auxMensagemSI = null;
			String auxMensagemPlano = null;
			
			// ********************
			// **** SI ***********
			// ********************
			
			// gera a SI
			if (itensSI != null && itensSI.size() > 0) {
				// monta o cabeçalho
				Cb02 cb02 = new Cb02();
				// A null dataSI falls back to the current date. The same fallback applies to each
				// item's date and to the plan's date.
				cb02.setCb02data((dataSI != null ? dataSI : new java.util.Date()));
				cb02.setAb20(centroCustos);
				cb02.setAb36(null);
				cb02.setCb02solicitante(getVariaveisDoSistema().getUsuarioLogado().getAa30nome());
				cb02.setCb02status(0);
				cb02.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(cb02.getNomeEmpCentralizadora()));
				cb02.setCb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
				cb02.setAa30(getVariaveisDoSistema().getUsuarioLogado());
				cb02.setCb02nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				Long item;
				Decimal dQuantidade;
				Date dData;
				
				// monta os itens
				for (int i = 0; i < itensSI.size(); i++) {
					item = itensSI.getValorLong(i, "item");
					Cb021 cb021 = new Cb021();
					dQuantidade = itensSI.getValorDecimal(i, "quantidade");
					dData = itensSI.getValorDate(i, "data");
					cb021.setAb50(ab50DAO.get(item));
					cb021.setCb021qt(dQuantidade);
					cb021.setCb021dtutil((dData != null ? dData : new java.util.Date()));
					cb021.setCb021qtna(new Decimal(0));
					cb021.setCb021qtoc(new Decimal(0));
					cb021.setCb021qtos(new Decimal(0));
					cb02.addToCb021s(cb021);
				}
				
				cb02.setCb02obs("SI gerada a partir da tarefa SCE0504-Demanda de Estoque." + (observacoes != null && observacoes.length() > 0 ? "\n" + observacoes : ""));
				// The number comes from findUltimoNumLcto and is taken inside this same
				// transaction just before saving.
				cb02.setCb02num(cb02DAO.findUltimoNumLcto());
				
				// grava na base
				cb02DAO.saveOrUpdate(cb02);
				
				// mensagem de retorno
				auxMensagemSI = "Solicitação de Itens gerada com sucesso - Número: " + StringUtils.ajustarCampo(cb02.getCb02num(), 9) + ".";
			}
				
			// ********************
			// **** PLANO *********
			// ********************
			
			// gera o plano utilizando a rotina SPP0101P4
			if (itensPlano != null && itensPlano.size() > 0) {
				Ba01 ba01 = new Ba01();
				ba01.setBa01data((dataSI != null ? dataSI : new java.util.Date()));
				ba01.setBa01descr(null);
				ba01.setBa01stat(0);
				ba01.setBa01dp(0);
				ba01.setBa01sce(0);
				ba01.setBa01obs1(null);
				ba01.setBa01obs2(null);
				String obs3 = "Demanda SCE";
				if (plano != null) {
					obs3 += " - Plano " + StringUtils.ajustarCampo(plano.getBa01num(), 9);
				}
				ba01.setBa01obs3(obs3);
				ba01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ba01.getNomeEmpCentralizadora()));
				ba01.setBa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				ba01.setBa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());
				
				// prepara os itens
				MultiMap plano2 = new MultiMap("idItem, codigo, form, quantidade, ab80id, dataEntrega, ea011ids, ba011");
				for (int i = 0; i < itensPlano.size(); i++) {
					plano2.addRow();
					plano2.setValueAt(itensPlano.getValorLong(i, "item"), i, "idItem");
					plano2.setValueAt(itensPlano.getValorInteger(i, "form"), i, "form");
					plano2.setValueAt(itensPlano.getValorDecimal(i, "quantidade"), i, "quantidade");
					plano2.setValueAt(itensPlano.getValorDate(i, "data"), i, "dataEntrega");
					plano2.setValueAt(itensPlano.getValueAt(i, "ea011ids"), i, "ea011ids");
				}
				
				ba01.setBa01num(ba01DAO.findUltimoNumLcto());
				
				// gera o plano de produção
				spp0101p4BO.gerarPlanoProducao(ba01, plano2, false, false, 0, false, false, false, false, false, null);
				
				// associa os itens do pedido para o plano
				if (plano2 != null && plano2.size() > 0) {
					for (int i = 0; i < plano2.size(); i++) {
						Set<Long> ids = (Set<Long>) plano2.getValueAt(i, "ea011ids");
						Ba011 ba011 = (Ba011) plano2.getValueAt(i, "ba011");
						// The sales-order items gathered in "ea011ids" are linked to the plan row
						// created for them. A row without an id or without orders is left
						// unlinked.
						if (ba011 != null && ba011.getBa011id() != null && ids != null && ids.size() > 0) {
							// grava o identificador do item do plano na solicitação do pedido de venda
							ea011DAO.updatePlanoProducao(ids, ba011.getBa011id());
						}
					}
				}
				
				// mensagem de retorno
				auxMensagemPlano = "Plano de Produção gerado com sucesso - Número: " + StringUtils.ajustarCampo(ba01.getBa01num(), 9) + ".";
			}
			
			// The two result messages are joined with a newline when both are present. If neither
			// list had items, null is returned.
			String auxRetorno = null;
			if (auxMensagemSI == null) {
				auxRetorno = auxMensagemPlano;
			} else {
				auxRetorno = auxMensagemSI;
				if (auxMensagemPlano != null) {
					auxRetorno += "\n" + auxMensagemPlano; 
				}
			}
			
			// The SI and the plan are committed in a single transaction. Any exception rolls back
			// both and is rethrown, and the session is always closed.
			RootDAO.commit(tx);
			
			return auxRetorno;
			
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}

	}
	
	/**
	 * Gerar plano de produção.
	 * @param plano Plano utilizado para editar. Se nulo, um novo plano será criado.
	 * @param itensNovos Novos itens a serem adicionados no plano.
	 * @param itensExistentes Itens que serão mantidos no plano.
	 * @return {@link Ba01} - Plano gerado.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public Ba01 gerarPlanoProducao(Ba01 plano, Map<Long, Decimal> itensExistentes, MultiMap itensNovos) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
			Ba011DAO ba011DAO = RootDAO.factory.getBa011DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

			SPP0101P4BO spp0101p4BO = factory.getSPP0101P4BO();

			// validação
			if ( (itensNovos == null || itensNovos.size() == 0) && (itensExistentes == null || itensExistentes.size() == 0) ) {
				throw new ValidacaoException("Não foi gerado/atualizado plano de produção devido não haver itens.");
			}
			
			tx = openTransaction();
			tx.beginTransaction();
			
			if (plano == null) {
				// cria um plano novo
				plano = new Ba01();
				plano.setBa01data(new java.util.Date());
				plano.setBa01descr(null);
				plano.setBa01stat(0);
				plano.setBa01dp(0);
				plano.setBa01sce(0);
				plano.setBa01obs1(null);
				plano.setBa01obs2(null);
				plano.setBa01obs3("A partir da Demanda de SCE.");
				plano.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(plano.getNomeEmpCentralizadora()));
				plano.setBa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				plano.setBa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());
				
				// obter o número do plano
				plano.setBa01num(ba01DAO.findUltimoNumLcto());
			} else {
				// atualiza o plano
				// verifica se já não está concluido
				if (plano.getBa01stat().intValue() == 1) {
					throw new ValidacaoException("O Plano de Produção " + StringUtils.ajustarCampo(plano.getBa01num(), 9) + " está em processo. Operação não permitida.");
				} else if (plano.getBa01stat().intValue() == 2) {
					throw new ValidacaoException("O Plano de Produção " + StringUtils.ajustarCampo(plano.getBa01num(), 9) + " já foi concluído. Operação não permitida.");
				} else if (plano.getBa01stat().intValue() == 0 && plano.getBa01dp().intValue() == 1) {
					throw new ValidacaoException("O Plano de Produção " + StringUtils.ajustarCampo(plano.getBa01num(), 9) + " está planejado, porém já com os documentos de produção criados. Operação não permitida.");
				}
				
				// mantém somente os itens "existentes"
				Set<Long> manter = new HashSet<Long>();
				if (itensExistentes != null && itensExistentes.size() > 0) {
					// manter is the live key set of itensExistentes, not a copy. It holds ba011
					// ids, so any row of the plan whose id is absent from it gets removed below.
					manter = itensExistentes.keySet();
					for (Long ba011id : manter) {
						Decimal dQuantidade = itensExistentes.get(ba011id);
						for (Ba011 ba011 : plano.getBa011s()) {
							if (ba011.getBa011id().equals(ba011id)) {
								// Only rows whose ba011nl differs from the requested quantity are
								// rewritten. In that case the derived quantities are zeroed and nb
								// and nl are both set to the new value.
								if (ba011.getBa011nl().compareTo(dQuantidade) != 0) {
									// altera a quantidade
									ba011.setBa011dp1(new Decimal(0));
									ba011.setBa011dp2(new Decimal(0));
									ba011.setBa011em(new Decimal(0));
									ba011.setBa011rp(new Decimal(0));
									ba011.setBa011se(new Decimal(0));
									ba011.setBa011nb(dQuantidade);
									ba011.setBa011nl(dQuantidade);
									
									// atualiza a quantidade desejada
									ba011DAO.saveOrUpdate(ba011);
								}

								break;
							}
						}
					}
				}
				Set<Ba011> itensRemover = new HashSet<Ba011>();

				if (plano.getBa011s() != null && plano.getBa011s().size() > 0) {
					for (Ba011 ba011 : plano.getBa011s()) {
						if (!manter.contains(ba011.getBa011id())) {
							// não existe na lista de "manter", então marca para exclusão
							
							// retira o identificador deste item do plano de todos os pedidos de venda que tiver associado
							ea011DAO.updateApagaIdItemPlanoProducaoByItemPlano(ba011.getBa011id());
							
							itensRemover.add(ba011);
						}
					}
				}
				
				// remove os itens não selecionados
				if (itensRemover.size() > 0) {
					plano.getBa011s().removeAll(itensRemover);
					ba01DAO.saveOrUpdate(plano);
				}
				
				// ordena os campos para garantir o sequenciamento
				Set<Ba011> listaTmp = new TreeSet<Ba011>(new Comparator<Ba011>(){
					@Override
					public int compare(Ba011 o1, Ba011 o2) {
						return o1.getBa011linha().compareTo(o2.getBa011linha());
					}
				});
				listaTmp.addAll(plano.getBa011s());

				// atualiza o sequenciamento de forma a garantir a ordenação atual
				for (Ba011 ba011 : plano.getBa011s()) {
					// inverte o sequenciamento (negativo)
					ba011.setBa011linha(ba011.getBa011linha() * -1);
					ba011DAO.saveOrUpdate(ba011);
				}
				
				// ajusta a linha de forma sequencial
				int i = 1;
				for (Ba011 ba011 : listaTmp) {
					ba011.setBa011linha(i);
					ba011DAO.saveOrUpdate(ba011);
					i++;
				}
				
			}
			
			// prepara os itens do plano
			if (itensNovos != null && itensNovos.size() > 0) {
				// prepara os itens
				MultiMap plano2 = new MultiMap("idItem, codigo, form, quantidade, ab80id, dataEntrega, ea011ids, ba011");
				for (int i = 0; i < itensNovos.size(); i++) {
					plano2.addRow();
					plano2.setValueAt(itensNovos.getValorLong(i, "item"), i, "idItem");
					plano2.setValueAt(itensNovos.getValorInteger(i, "form"), i, "form");
					plano2.setValueAt(itensNovos.getValorDecimal(i, "quantidade"), i, "quantidade");
					plano2.setValueAt(itensNovos.getValueAt(i, "ea011ids"), i, "ea011ids");
				}

				// gera o plano de produção com os itens novos
				spp0101p4BO.gerarPlanoProducao(plano, plano2, false, false, 0, false, false, false, true, false, null);
				
				// associa os itens do pedido para o plano
				if (plano2 != null && plano2.size() > 0) {
					for (int i = 0; i < plano2.size(); i++) {
						Set<Long> ids = (Set<Long>) plano2.getValueAt(i, "ea011ids");
						Ba011 ba011 = (Ba011) plano2.getValueAt(i, "ba011");
						if (ba011 != null && ba011.getBa011id() != null && ids != null && ids.size() > 0) {
							// grava o identificador do item do plano na solicitação do pedido de venda
							ea011DAO.updatePlanoProducao(ids, ba011.getBa011id());
						}
					}
				}
			}
			
			
			RootDAO.commit(tx);
			
			return plano;
			
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}

	}

}
