/*
 * Turns approved sales orders into new output documents. obterItensPedidos and
 * obterItensPedidosLote build the selection grid: one row per order item with a positive balance,
 * with a suggested quantity taken from a romaneio (Cb06/Cb061) when one applies.
 * faturarPedidosVenda takes such a grid, groups adjacent rows by order and calls
 * faturarPedidoVenda once per order, then can attach all produced documents to a vehicle load
 * through gerarCargaVeiculoExpedicao and moves the DATAATUALSAIDA-SRF parameter forward.
 * faturarPedidoVenda copies the order into an Ea01, recalculates items, freight, installments,
 * cost centres and fiscal entries, saves it, and recurses into the parameter's chained Ab18. Value
 * slot numbers come from CAS parameters read through Ab01DAO.
 */
package sam.business.srf;

import java.sql.Time;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab01BO;
import sam.business.scf.Da40BO;
import sam.business.scv.Ea01BO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa90DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scv.Cb05DAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.sge.Ga01DAO;
import sam.dao.sge.Ga10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.types.exception.UniqueConstraintException;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa85;
import cadastro.Ab02;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab45;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga101;
import sam.vo.sge.Ga102;
import sam.vo.sge.Ga1021;
import sam.vo.sge.Ga104;
import sam.vo.srf.DocVarFrete;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0127;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;
import sam.vo.srf.Ea10;

/**
 * SRF2001 - Faturar Pedidos de Venda
 */
public class SRF2001BO extends ProcessoMultitec
{
	/**
	 * Obtem o saldo dos itens dos pedidos para faturamento
	 */
	@SuppressWarnings("unchecked")
	public MultiMap obterItensPedidos(int tipoDoc, Long documentos, ParametrosWhere filtroEntidade, ParametrosWhere filtroNumero, Integer numeroInicial, Integer numeroFinal, Date dataEmisInicial,
			Date dataEmisFinal, ParametrosWhere filtroPedido, Date dataEntregaInicial, Date dataEntregaFinal, ParametrosWhere filtroItem, List<Long> ids, int modo) throws Exception,
			ValidacaoException
	{
		// The DAOs and Ea01BO are fetched from the shared factories on every call; nothing is kept
		// on the instance between calls.
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		Cb06DAO cb06DAO = RootDAO.factory.getCb06DAO();
		Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
		// Variavel indicativa de campo Qtd Fat
		Decimal campoQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		// Both parameters are mandatory; a missing one aborts before the item query runs.
		if (campoQtdeFat == null)
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
		// Variavel indicativa de campo Doc Unitário
		Decimal campoDocUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if (campoDocUnit == null)
			throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

		// faturarPedidosVenda reads ea011id, qtdeFat and cb061id from its input grid by name, so
		// renaming those columns here must be mirrored there.
		MultiMap resultado = new MultiMap(
				"tipo, numero, data, entidade, nomeEntidade, pedidoCliente, item, mps, codigo, descricao, umv, quantidade, qtdeFat, ea011id, cb061id, ea01id, romaneio, primeiroitem, entrega, aprovacao, vencimento, umu, qtdeSCE, unitario");
		// The DAO applies every filter and is given the unit-price slot so it can return the
		// matching ea011vlrN column. The romaneio reuse below relies on rows of one order being
		// adjacent in this result.
		ListResultSet linhas = ea011DAO.findByTipoDocANDDocumentosNaoCancNaoAtrelAndAprovNaoAtendidosAndPedidos(tipoDoc, documentos, filtroEntidade, filtroNumero, numeroInicial, numeroFinal, dataEmisInicial,
				dataEmisFinal, filtroPedido, dataEntregaInicial, dataEntregaFinal, filtroItem, campoDocUnit.intValue(), ids, modo);
		// A null or empty result still returns a grid with its column layout set and no rows.
		if (linhas != null && linhas.size() > 0)
		{
			// Guarda o ultimo codigo de pedido
			Long pedidoAnterior = null;
			// Guarda o ultimo romaneio processado
			Cb06 romaneio = null;

			// indice walks the query rows while linha counts only rows actually added, so grid
			// rows stay contiguous; query rows with balances 5, 0 and 3 become grid rows 0 and 1.
			for (int indice = 0, linha = 0; indice < linhas.size(); indice++)
			{
				Long ea01id = linhas.getLong(indice, "ea01id");
				Long ea011id = linhas.getLong(indice, "ea011id");
				// Verifica se o item possui saldo positivo -> tem saldo? então inclui
				// no multimap
				Decimal saldo = ea01BO.obterSaldoDoItem(ea011id, Integer.valueOf(campoQtdeFat.intValue()));
				if (saldo.compareTo(0.0) > 0)
				{
					resultado.addRow();

					// pedidoAnterior only moves when a row is kept, so the flag marks the first
					// kept row of each order; if an order's first item has no balance, its second
					// item gets the flag.
					boolean primeiroItem = false;
					if (pedidoAnterior == null || !pedidoAnterior.equals(ea01id))
						primeiroItem = true;
					resultado.setValueAt(primeiroItem, linha, "primeiroitem");
					pedidoAnterior = ea01id;
					resultado.setValueAt(linhas.getString(indice, "ab15codigo"), linha, "tipo");
					resultado.setValueAt(linhas.getInteger(indice, "ea01num"), linha, "numero");
					resultado.setValueAt(linhas.getDate(indice, "ea01dtemis"), linha, "data");
					resultado.setValueAt(linhas.getString(indice, "ab80codigo"), linha, "entidade");
					resultado.setValueAt(linhas.getString(indice, "aa80na"), linha, "nomeEntidade");
					resultado.setValueAt(linhas.getString(indice, "ea011pedcli"), linha, "pedidoCliente");
					resultado.setValueAt(linhas.getInteger(indice, "ea011seq"), linha, "item");
					// Maps ab50mps to a letter: 0 gives M, 1 gives P and any other value gives S.
					resultado.setValueAt((linhas.getInteger(indice, "ab50mps").equals(0) ? "M" : (linhas.getInteger(indice, "ab50mps").equals(1) ? "P" : "S")), linha, "mps");
					resultado.setValueAt(linhas.getString(indice, "ab50codigo"), linha, "codigo");
					resultado.setValueAt(linhas.getString(indice, "aa50na"), linha, "descricao");
					resultado.setValueAt(linhas.getString(indice, "ab50umv"), linha, "umv");
					// Stays 0 when a romaneio exists for the order but has no positive quantity
					// for this item.
					Decimal qtdeFat = new Decimal(0);

					// The romaneio is looked up only on an order's first kept row and reused for
					// that order's later rows.
					if (primeiroItem) // se é primeiro item do pedido, então
						// recupera o respectivo romaneio
						// (caso exista) para seta-lo a este item
						romaneio = cb06DAO.findByIdPedidoAndRomaneioNaoFaturado(ea01id);

					// The romaneio line decides the suggested quantity: a positive quantity on it
					// wins; otherwise the whole balance is suggested when there is no romaneio,
					// and 0 when there is one. E.g. balance 10 with a line of 4 gives 4, balance
					// 10 without a romaneio gives 10.
					Cb061 cb061 = cb061DAO.findByUniqueKey(romaneio != null ? romaneio.getCb06id() : null, ea011id);
					if (cb061 != null && cb061.getCb061qt().compareTo(0.0) > 0)
						qtdeFat = cb061.getCb061qt();
					else
					{
						// A line with zero quantity is dropped so that no cb061id is written for
						// the row.
						cb061 = null;
						if (romaneio == null) // Se não encontrou romaneio -> entao já atribui quantidade total
							qtdeFat = saldo;
					}

					resultado.setValueAt(saldo, linha, "quantidade");
					resultado.setValueAt(qtdeFat, linha, "qtdeFat");
					resultado.setValueAt(ea011id, linha, "ea011id");
					resultado.setValueAt(ea01id, linha, "ea01id");
					// Delivery, approval and due dates are for display; faturarPedidosVenda does
					// not read these columns back.
					resultado.setValueAt(linhas.getDate(indice, "ea011dtentrega"), linha, "entrega");
					resultado.setValueAt(linhas.getDate(indice, "ea01aprovdata"), linha, "aprovacao");
					resultado.setValueAt(linhas.getDate(indice, "ea01dtvctoped"), linha, "vencimento");
					resultado.setValueAt(linhas.getString(indice, "ab50umu"), linha, "umu");
					// Current stock summed for the product by Bc03DAO, shown beside the suggested
					// quantity.
					resultado.setValueAt(bc03DAO.findSomaSaldoAtualByItem(linhas.getLong(indice, "ab50id"), null), linha, "qtdeSCE");
					// Reads the unit price column selected by CAMPODOCUNIT, the same suffix the
					// DAO was asked to return.
					resultado.setValueAt(linhas.getDecimal(indice, "ea011vlr" + campoDocUnit.intValue()), linha, "unitario");
					// romaneio and cb061id stay null on rows without a romaneio line;
					// faturarPedidoVenda treats a null cb061id as a signal to copy lots from the
					// order item instead.
					resultado.setValueAt((romaneio != null ? romaneio.getCb06num() : null), linha, "romaneio");
					resultado.setValueAt((cb061 != null ? cb061.getCb061id() : null), linha, "cb061id");
					linha++;
				}
			}
		}
		return resultado;
	}

	/**
	 * Obtem o saldo dos itens dos pedidos do lote para faturamento
	 */
	@SuppressWarnings("unchecked")
	public MultiMap obterItensPedidosLote(Ea10 lote) throws Exception, ValidacaoException
	{
		// A null lote is rejected before any parameter lookup.
		if (lote == null)
			throw new ValidacaoException("Necessário informar o lote para se obter os itens.");
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
		Cb06DAO cb06DAO = RootDAO.factory.getCb06DAO();
		Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();
		// Variavel indicativa de campo Qtd Fat
		Decimal campoQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (campoQtdeFat == null)
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
		// Variavel indicativa de campo Doc Unitário
		Decimal campoDocUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if (campoDocUnit == null)
			throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

		// Same columns as obterItensPedidos in another order; consumers read them by name, so the
		// order does not matter.
		MultiMap resultado = new MultiMap(
				"tipo, numero, data, entidade, nomeEntidade, pedidoCliente, item, mps, codigo, descricao, umv, quantidade, qtdeFat, ea01id, ea011id, cb061id, romaneio, primeiroitem, entrega, aprovacao, vencimento, umu, qtdeSCE, unitario");
		// Carrega os itens dos pedidos do lote
		ListResultSet linhas = ea011DAO.findByIdLote(lote.getEa10id(), campoDocUnit.intValue());
		if (linhas != null && linhas.size() > 0)
		{
			// Guarda o ultimo codigo de pedido
			Long pedidoAnterior = null;
			// Guarda o ultimo romaneio processado
			Cb06 romaneio = null;

			for (int indice = 0, linha = 0; indice < linhas.size(); indice++)
			{
				Integer numero = linhas.getInteger(indice, "ea01num");
				// Se o PEDIDO ja foi totalmente atendido, deve-se notificar isto ao usuario...
				if (linhas.getInteger(indice, "ea01pedatend").equals(2))
				{
					// Any row whose order has ea01pedatend equal to 2 aborts the whole load, and
					// this check runs before the item's balance is looked at.
					throw new ValidacaoException("O pedido de número " + numero + " contido neste lote já foi totalmente faturado.");
				}
				Long ea01id = linhas.getLong(indice, "ea01id");
				Long ea011id = linhas.getLong(indice, "ea011id");

				// Verifica se o item possui saldo positivo ->
				// tem saldo? então inclui no multimap
				Decimal saldo = ea01BO.obterSaldoDoItem(ea011id, Integer.valueOf(campoQtdeFat.intValue()));
				// As in obterItensPedidos, only items with a positive balance become rows, and
				// linha counts only those rows.
				if (saldo.compareTo(0.0) > 0)
				{
					resultado.addRow();

					boolean primeiroItem = false;
					if (pedidoAnterior == null || !pedidoAnterior.equals(ea01id))
						primeiroItem = true;
					resultado.setValueAt(primeiroItem, linha, "primeiroitem");
					pedidoAnterior = ea01id;
					resultado.setValueAt(linhas.getString(indice, "ab15codigo"), linha, "tipo");
					resultado.setValueAt(numero, linha, "numero");
					resultado.setValueAt(linhas.getDate(indice, "ea01dtemis"), linha, "data");
					resultado.setValueAt(linhas.getString(indice, "ab80codigo"), linha, "entidade");
					resultado.setValueAt(linhas.getString(indice, "aa80na"), linha, "nomeEntidade");
					resultado.setValueAt(linhas.getString(indice, "ea011pedcli"), linha, "pedidoCliente");
					resultado.setValueAt(linhas.getInteger(indice, "ea011seq"), linha, "item");
					resultado.setValueAt((linhas.getInteger(indice, "ab50mps").equals(0) ? "M" : (linhas.getInteger(indice, "ab50mps").equals(1) ? "P" : "S")), linha, "mps");
					resultado.setValueAt(linhas.getString(indice, "ab50codigo"), linha, "codigo");
					resultado.setValueAt(linhas.getString(indice, "aa50na"), linha, "descricao");
					resultado.setValueAt(linhas.getString(indice, "ab50umv"), linha, "umv");
					// Quantidade Faturada
					Decimal qtdeFat = new Decimal(0);
					// Starting quantity: the lote's own quantity for the item when it lists one,
					// else 0.
					if (linhas.getLong(indice, "ea1011item") != null)
						qtdeFat = linhas.getDecimal(indice, "ea1011qt");
					resultado.setValueAt(saldo, linha, "quantidade");
					resultado.setValueAt(linhas.getDate(indice, "ea011dtentrega"), linha, "entrega");
					resultado.setValueAt(linhas.getDate(indice, "ea01aprovdata"), linha, "aprovacao");
					resultado.setValueAt(linhas.getDate(indice, "ea01dtvctoped"), linha, "vencimento");
					resultado.setValueAt(linhas.getString(indice, "ab50umu"), linha, "umu");
					resultado.setValueAt(bc03DAO.findSomaSaldoAtualByItem(linhas.getLong(indice, "ab50id"), null), linha, "qtdeSCE");
					resultado.setValueAt(linhas.getDecimal(indice, "ea011vlr" + campoDocUnit.intValue()), linha, "unitario");
					resultado.setValueAt(ea011id, linha, "ea011id");
					resultado.setValueAt(ea01id, linha, "ea01id");

					// On an order's first kept row the romaneio tied to this order within the lote
					// is preferred, and only when none is found does it fall back to any unbilled
					// romaneio of the order; later rows of the same order reuse it.
					if (primeiroItem)
					{
						// Tenta recuperar romaneio a ser vinculado
						romaneio = cb06DAO.get(cb06DAO.findIdByIdPedidoANDINLote(ea01id, lote.getEa10id()), false);
						if (romaneio == null)
							romaneio = cb06DAO.findByIdPedidoAndRomaneioNaoFaturado(ea01id);
					}

					// Precedence: a positive romaneio line wins, a romaneio without a positive
					// line for the item forces 0, and with no romaneio the lote quantity is kept.
					// E.g. lote quantity 6 and a line of 4 gives 4; lote quantity 6 with a
					// romaneio but no line gives 0.
					Cb061 cb061 = cb061DAO.findByUniqueKey(romaneio != null ? romaneio.getCb06id() : null, ea011id);
					if (cb061 != null && cb061.getCb061qt().compareTo(0.0) > 0)
						qtdeFat = cb061.getCb061qt();
					else
					{
						if (romaneio != null)
							qtdeFat = new Decimal(0);
						cb061 = null;
					}
					resultado.setValueAt((romaneio != null ? romaneio.getCb06num() : null), linha, "romaneio");
					resultado.setValueAt((cb061 != null ? cb061.getCb061id() : null), linha, "cb061id");
					// Seta a quantidade a faturar
					resultado.setValueAt(qtdeFat, linha, "qtdeFat");
					linha++;
				}
			}
		}

		return resultado;
	}

	/**
	 * Efetua o faturamento dos pedidos de venda indicados, gerando um documento por pedido.
	 */
	public boolean faturarPedidosVenda(MultiMap itens, Date dataEmissao, Time horaEmissao, Date dataSaida, Time horaSaida, Date dataCambio, Ab80 entidadeDespacho, Ab80 entidadeRedespacho,
			Date dataDespacho, String motorista, String cpfMotorista, Integer numeroDoc, Integer despFrete, Integer despFreteRed, Aa85 veiculo1, Aa85 veiculo2, Aa85 veiculo3, Integer modFrete,
			Ab31 condPagamento, Ab45 grupo, List<String> mensagens, Map<Long, String> observacoes, boolean gerarCarga, boolean usarAdiantamento)
			throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// The outer transaction covers the observation updates, the per-order loop, the vehicle
		// load and the date parameter update; each faturarPedidoVenda call also opens and commits
		// its own transaction.
		Transaction transaction = null;
		try
		{
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
			Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();

			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Checks run after the transaction is opened, so the catch and finally blocks still
			// roll back and close it.
			if (gerarCarga && veiculo1 == null)
				throw new ValidacaoException("Para gerar carga de veículo/expedição é necessário ter o veículo informado.");

			if (dataEmissao == null)
				throw new ValidacaoException("Necessário informar a data de emissão.");
			// DATAATUALSAIDA-SRF is compared day-only with the new emission date and overwritten
			// with dataEmissao at the end, so emission dates can only stay the same or move
			// forward.
			Date dataAtualSaida = ab01DAO.findOneDateByCcp("DATAATUALSAIDA", "SRF");
			if (dataAtualSaida == null)
				throw new ValidacaoException("Parâmetro DATAATUALSAIDA-SRF não encontrado.");
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataAtualSaida);
			// ZERAR TEMPO
			MetodosDiversos.zerarTempoCalendar(calendar);
			Calendar calendarEmissao = new GregorianCalendar();
			calendarEmissao.setTime(dataEmissao);
			// ZERAR TEMPO
			MetodosDiversos.zerarTempoCalendar(calendarEmissao);
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			if (calendarEmissao.compareTo(calendar) < 0)
				throw new ValidacaoException("A data de emissão " + format.format(dataEmissao) + " informada na tela deve ser igual ou maior que\na data atual do sistema (saída) "
						+ format.format(dataAtualSaida) + " contida no parâmetro SRF-DATAATUALSAIDA.");

			// itensAgrupados, pedidoAtual and romaneio hold the group being built across loop
			// iterations.
			MultiMap itensAgrupados = null;
			Ea01 pedidoAtual = null;
			Cb06 romaneio = null;
			boolean algumFaturado = false;
			// Collects every Ea01 saved by faturarPedidoVenda, chained documents included, for the
			// vehicle load at the end.
			List documentos = new ArrayList();

			// Atualiza observação dos pedidos
			super.setMensagem("Atualizando observação do sistema dos pedidos que serão faturados");
			// Each map entry writes obs3 of its order by id before any billing; a null or empty
			// map skips this step.
			if (observacoes != null && observacoes.size() > 0)
			{
				for (Long pedidoId : observacoes.keySet())
				{
					ea01DAO.updateObs3ById(pedidoId, observacoes.get(pedidoId));
				}
			}

			// qtdItens is the row index inside the current order's group and is reset to 0
			// whenever a group is billed.
			int qtdItens = 0;
			if (itens == null || itens.size() <= 0)
				throw new ValidacaoException("Não foi encontrado itens de pedidos de venda a faturar.");

			// Rows are grouped as they come: a row of the same order as the previous one joins the
			// group, a row of another order first bills the pending group and starts a new one,
			// and the last row bills whatever group is open. Rows A1, A2, B1 bill A when B1
			// arrives and B at the end; rows A, B, A produce two separate documents for A.
			for (int indice = 0; indice < itens.size(); indice++)
			{
				// Cancellation is checked before and after each row; the thrown exception reaches
				// the catch block, which rolls back the outer transaction.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				// Progress text shows the order being grouped and the 1-based count of its items.
				super.setMensagem("Verificando Pedido " + (pedidoAtual != null ? (pedidoAtual.getEa01num() + " Item " + (qtdItens + 1)) : ""));

				Long ea011Id = itens.getValorLong(indice, "ea011id");
				Decimal saldo = itens.getValorDecimal(indice, "saldo");
				Decimal qtdeFat = itens.getValorDecimal(indice, "qtdeFat");
				Long cb061Id = itens.getValorLong(indice, "cb061id");
				// Each row's item is reloaded, and its order is taken from the stored item rather
				// than from any order id in the grid.
				Ea011 itemPedido = ea011DAO.get(ea011Id, false);
				if (itemPedido == null)
					throw new ValidacaoException("Item do Pedido não encontrado.");
				Ea01 pedidoItem = itemPedido.getEa01ByEa011doc();
				if (pedidoItem == null)
					throw new ValidacaoException("Pedido não encontrado.");
				// First row overall: opens the group for its order.
				if (pedidoAtual == null)
				{
					pedidoAtual = pedidoItem;
					itensAgrupados = new MultiMap("ea011id, saldo, qtdeFat, cb061id");
					itensAgrupados.addRow();
					itensAgrupados.setValueAt(ea011Id, qtdItens, "ea011id");
					itensAgrupados.setValueAt(saldo, qtdItens, "saldo");
					itensAgrupados.setValueAt(qtdeFat, qtdItens, "qtdeFat");
					itensAgrupados.setValueAt(cb061Id, qtdItens, "cb061id");
					// The group's romaneio comes from the row's cb061 when the row has one.
					Cb061 cb061 = cb061DAO.get(cb061Id, false);
					if (cb061 != null)
						romaneio = cb061.getCb06();
					qtdItens++;
				}
				else
				// Se é do mesmo pedido, agrupa o item
				if (pedidoAtual.getEa01id().equals(pedidoItem.getEa01id()))
				{
					itensAgrupados.addRow();
					itensAgrupados.setValueAt(ea011Id, qtdItens, "ea011id");
					itensAgrupados.setValueAt(saldo, qtdItens, "saldo");
					itensAgrupados.setValueAt(qtdeFat, qtdItens, "qtdeFat");
					itensAgrupados.setValueAt(cb061Id, qtdItens, "cb061id");
					Cb061 cb061 = cb061DAO.get(cb061Id, false);
					if (cb061 != null)
						romaneio = cb061.getCb06();
					qtdItens++;
				}
				else
				{
					// Se é de pedido diferente então fatura itens do pedido anterior e inicia
					// novamente...
					Set parametrosUsados = new HashSet();
					// The order's own Ab18 must chain to a second Ab18, which is the parameter
					// used to generate the document; a missing one stops the whole run.
					Ab18 parametroCalculo = pedidoAtual.getAb18().getAb18();
					if (parametroCalculo == null)
						throw new ValidacaoException("Não há segundo parâmetro de cálculo no parâmetro de cálculo do do pedido " + pedidoAtual.getEa01num() + ".");

					// Each call gets a fresh parametrosUsados set, so the repeat check inside
					// faturarPedidoVenda covers one order's chain only. tipoDocumento is passed as
					// null, so the first document of every order draws a new number regardless of
					// numeroDoc.
					boolean faturou = faturarPedidoVenda(pedidoAtual, parametroCalculo, itensAgrupados, romaneio, parametrosUsados, null, numeroDoc, dataEmissao, horaEmissao, dataSaida, horaSaida, dataCambio,
							entidadeDespacho, entidadeRedespacho, dataDespacho, motorista, cpfMotorista, despFrete, despFreteRed, modFrete, veiculo1, veiculo2, veiculo3, null, condPagamento, grupo,
							mensagens, documentos, usarAdiantamento);
					// Becomes true once any order returns true and then stays true.
					if (!algumFaturado)
						algumFaturado = faturou;

					// Apos faturar os itens inicia novamente o
					// agrupamento de itens...
				    qtdItens = 0;
					pedidoAtual = pedidoItem;
					itensAgrupados = new MultiMap("ea011id, saldo, qtdeFat, cb061id");
					itensAgrupados.addRow();
					itensAgrupados.setValueAt(ea011Id, qtdItens, "ea011id");
					itensAgrupados.setValueAt(saldo, qtdItens, "saldo");
					itensAgrupados.setValueAt(qtdeFat, qtdItens, "qtdeFat");
					itensAgrupados.setValueAt(cb061Id, qtdItens, "cb061id");
					Cb061 cb061 = cb061DAO.get(cb061Id, false);
					if (cb061 != null)
						romaneio = cb061.getCb06();
					qtdItens++;
				}
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Verificando Pedido " + (pedidoAtual != null ? (pedidoAtual.getEa01num() + " Item " + qtdItens) : ""));
				// Ao chegar ao último item, fatura o pedido atual
				if (indice + 1 == itens.size())
				{
					Set parametrosUsados = new HashSet();
					Ab18 parametroCalculo = pedidoAtual.getAb18().getAb18();
					if (parametroCalculo == null)
						throw new ValidacaoException("Não há segundo parâmetro de cálculo no parâmetro de cálculo do do pedido " + pedidoAtual.getEa01num() + ".");

					boolean faturou = faturarPedidoVenda(pedidoAtual, parametroCalculo, itensAgrupados, romaneio, parametrosUsados, null, numeroDoc, dataEmissao, horaEmissao, dataSaida, horaSaida, dataCambio,
							entidadeDespacho, entidadeRedespacho, dataDespacho, motorista, cpfMotorista, despFrete, despFreteRed, modFrete, veiculo1, veiculo2, veiculo3, null, condPagamento, grupo,
							mensagens, documentos, usarAdiantamento);
					if (!algumFaturado)
						algumFaturado = faturou;
					qtdItens = 0;
				}
			}

			// Gera carga de veículo/expedição com os documentos gerados
			if (gerarCarga && documentos != null && documentos.size() > 0)
				gerarCargaVeiculoExpedicao(veiculo1, motorista, cpfMotorista, documentos);

			// Stored as dd/MM/yyyy text, the same pattern used in the validation message.
			ab01BO.atualizarParametro("DATAATUALSAIDA", "SRF", format.format(dataEmissao));
			transaction.commit();
			return algumFaturado;
		}
		catch (Exception e)
		{
			// Any failure, cancellation and per-order validation included, rolls back the outer
			// transaction and is rethrown unchanged.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Efetua o faturamento do pedido de acordo com o parametro de cálculo.
	 */
	protected boolean faturarPedidoVenda(Ea01 pedido, Ab18 parametro, MultiMap itens, Cb06 romaneio, Set<Ab18> usados, Ab15 tipoDocumento, Integer numeroDoc, Date dataEmissao, Time horaEmissao,
			Date dataSaida, Time horaSaida, Date dataCambio, Ab80 entidadeDespacho, Ab80 entidadeRedespacho, Date dataDespacho, String motorista, String cpfMotorista, Integer despFrete,
			Integer despFreteRed, Integer modFrete, Aa85 veiculo1, Aa85 veiculo2, Aa85 veiculo3, Integer modoParcelamento, Ab31 condPagamento, Ab45 grupo, List<String> mensagens,
			List<Ea01> documentosGerados, boolean usarAdiantamento) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// numeroPedido is set early so the catch blocks can append the order number to any error
		// raised after that point.
		Transaction transaction = null;
		Integer numeroPedido = null;
		try
		{
			// Procedimento usado para gerar o faturamento do pedido -> inclui atualização do documento, itens do documento,
			// parcelamento, centro de custo, naturezas, lançamento fiscal, itens do lançamento, ocorrencias do lançamento,
			// lancamento contabil, rateio contabil, livro de serviço, atualização do pedido e romaneio
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
			Cb06DAO cb06DAO = RootDAO.factory.getCb06DAO();
			Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();
			Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
			Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
			Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
			Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			// Both helper BOs are given this process's thread control.
			ea01BO.setControleThread(getControleThread());
			Da40BO da40BO = ProcessoMultitec.factory.getDa40BO();
			da40BO.setControleThread(getControleThread());

			numeroPedido = pedido.getEa01num();
			super.setMensagem("Faturando Pedido de número " + numeroPedido);

			// Result flag: true when this document's parameter has ab18nfe 1 or a chained call
			// returns true.
			boolean nfeGerada = false;
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// The order must be not cancelled, approved, unblocked and not yet linked to another
			// document; each failing check aborts before any document is built.
			if (pedido.getEa01cancdata() != null)
				throw new ValidacaoException("O pedido encontra-se cancelado.");
			if (pedido.getEa01aprovdata() == null)
				throw new ValidacaoException("O pedido encontra-se não aprovado.");
			if (pedido.getEa01dtdesbloq() == null)
				throw new ValidacaoException("O pedido encontra-se bloqueado.");
			if (pedido.getEa01atreldata() != null)
				throw new ValidacaoException("O pedido encontra-se atrelado a outro documento.");

			// codigo das variaveis do sistema
			Decimal campoQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (campoQtdeFat == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			Decimal campoDocUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (campoDocUnit == null)
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			Decimal campoDocTotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoDocTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			Decimal campoDesconto = ab01DAO.findOneDecimalByCcp("CAMPODESCONTO", "CAS");
			if (campoDesconto == null)
				throw new ValidacaoException("Parâmetro CAMPODESCONTO - CAS não encontrado.");
			Decimal campoTotalGeral = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (campoTotalGeral == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			Decimal campoIpi = ab01DAO.findOneDecimalByCcp("CAMPOIPI", "CAS");
			if (campoIpi == null)
				throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
			Decimal campoFrete = ab01DAO.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (campoFrete == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			Decimal campoFreteRed = ab01DAO.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (campoFreteRed == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			Decimal campoIcmsSt = ab01DAO.findOneDecimalByCcp("CAMPOICMSST", "CAS");
			if (campoIcmsSt == null)
				throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
			// Variavel indicativa de campo indicativo de amortização de adiantamento
			Decimal campoAmortAdiant = ab01DAO.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");
			
			// <<PARAMETROS DO USUARIO>>
			Decimal qtdeFatPv = getVariaveisDoSistema().getUsuarioLogado().getParametroDecimal("QTDEFATPV");
			if (qtdeFatPv == null)
				throw new ValidacaoException("Parâmetro de usuário QTDEFATPV não encontrado.");
			Decimal percFatPv = getVariaveisDoSistema().getUsuarioLogado().getParametroDecimal("PERCFATPV");
			if (percFatPv == null)
				percFatPv = new Decimal(-1);

			// usados holds every parameter already used in this chain; meeting one again means the
			// chain loops back, and it is refused before the recursion could repeat.
			if (usados.contains(parametro))
				throw new ValidacaoException("Há parâmetro de cálculo repetido para gerar novo documento.");
			usados.add(parametro);
			// O documento gerado deve ser saída (1-venda, 5-remessa, 7-outros)
			// ou pedido de venda (2-pedido, 7-outros)
			if (!((parametro.getAb18oper().equals(3) && (parametro.getAb18tipooper().equals(2) || parametro.getAb18tipooper().equals(7))) || (parametro.getAb18oper().equals(1) && (parametro
					.getAb18tipooper().equals(1) || parametro.getAb18tipooper().equals(5) || parametro.getAb18tipooper().equals(7)))))
				throw new ValidacaoException("O documento a ser gerado deve ser de (saída do tipo (1) venda, (5) remessa ou (7) outros)\nou (pedido de venda do tipo (2) pedido ou (7) outros).");
			// An order whose own parameter has ab18gerarprev 1 can only be billed through a
			// parameter with ab18procitensatend 1.
			if (pedido.getAb18().getAb18gerarprev().equals(1) && !parametro.getAb18procitensatend().equals(1))
				throw new ValidacaoException("O pedido gerou previsão.\nPortanto, o documento a gerar deve processar os itens atendidos.");

			// Valida a movimentação do estoque
			if (romaneio != null)
			{
				if (romaneio.getCb06sce().equals(2) && !parametro.getAb18sce().equals(0))
					throw new ValidacaoException(
							"O romaneio " + romaneio.getCb06num() + " está com a movimentação do estoque configurada como 2-Saída On Line.\nPortanto, o documento a gerar deve ser configurado como 0-Não movimentar.");
				if (romaneio.getCb06sce().equals(1) && !parametro.getAb18procitensatend().equals(1) && usados.size() == 1)
					throw new ValidacaoException(
							"O romaneio " + romaneio.getCb06num() + " está com a movimentação do estoque configurada como 1-Reservado.\nPortanto, o documento a gerar deve processar os itens atendidos.");
				if (romaneio.getCb06stat().equals(2))
					throw new ValidacaoException("O romaneio " + romaneio.getCb06num() + " já foi faturado.");
			}
			else
			{
				if (pedido.getEa01sce().equals(2) && !parametro.getAb18sce().equals(0))
					throw new ValidacaoException("Há pedido com a movimentação do estoque configurada como 2-Saída On Line.\nPortanto, o documento a gerar deve ser configurado como 0-Não movimentar.");
				if (pedido.getEa01sce().equals(1) && !parametro.getAb18procitensatend().equals(1) && usados.size() == 1)
					throw new ValidacaoException("Há pedido com a movimentação do estoque configurada como 1-Reservado.\nPortanto, o documento a gerar deve processar os itens atendidos.");
			}
			// Maps each new item to the id of its source order item; it is handed to
			// gravarDadosSistemasIntegrados at the end.
			MultiMap mapaItens = new MultiMap("ea011, id");

			// Gera novo documento ea01
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gerando Documento Dados Gerais - Ea01");
			Ea01 documento = new Ea01();
			// Type, operation and many flags come from the parameter, while party,
			// representatives, commissions, currency and notes come from the order.
			documento.setAb18(parametro);
			// Natureza da operação limitada a 50 caracteres
			documento
					.setEa01natoper(parametro.getAb19ByAb18natoper() != null
							? (parametro.getAb19ByAb18natoper().getAb19descr().length() <= 50 ? parametro.getAb19ByAb18natoper().getAb19descr()
									: parametro.getAb19ByAb18natoper().getAb19descr().substring(0, 50))
							: null);
			documento.setEa01oper(parametro.getAb18oper());
			documento.setEa01tipooper(parametro.getAb18tipooper());
			Ab80 entidade = pedido.getAb80ByEa01ent();
			// An entity with ab80di set is refused.
			if (entidade.getAb80di() != null)
				throw new ValidacaoException("A entidade " + entidade.getAb80codigo() + "-" + entidade.getAa80().getAa80na() + " encontra-se inativa.");
			documento.setAb80ByEa01ent(entidade);
			documento.setEa01tipoent(pedido.getEa01tipoent());
			documento.setEa01ecfserie(pedido.getEa01ecfserie());
			documento.setEa01ecfcaixa(pedido.getEa01ecfcaixa());

			Ab15 tipoDoc = parametro.getAb15ByAb18doctipo();
			if (tipoDoc == null)
				throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");
			documento.setAb15ByEa01tipo(tipoDoc);
			// On the first document of a chain tipoDocumento is null, so a number is drawn under
			// Ea01BO's lock for this type and ECF series, and both tipoDocumento and numeroDoc are
			// updated for the recursion. A chained document of another type reuses that number
			// after checking it is free for its type; one of the same type draws its own. E.g. a
			// first document of type X numbered 120 gives a chained type Y document number 120.
			if (tipoDocumento != null && !tipoDoc.equals(tipoDocumento))
			{
				// Verifica se há documento constituído
				if (ea01DAO.findDocumentoByTipoAndNumero(tipoDoc.getValorId(), numeroDoc) != null)
					throw new ValidacaoException("Já existe documento com o tipo " + tipoDoc.getAb15codigo() + " e número " + numeroDoc);
				documento.setEa01num(numeroDoc);
			}
			else
			{
				// Atribui novo número
				ea01BO.lock(tipoDoc.getValorId());
				Integer proximoNum = ea01DAO.findNextNumLctoByTipoDocAndEcfSerie(tipoDoc.getValorId(), documento.getEa01ecfserie());
				documento.setEa01num(proximoNum);
				tipoDocumento = tipoDoc;
				numeroDoc = proximoNum;
			}

			// Adds one summary line per generated document, pairing its type and number with the
			// order's, numbers padded to 9 positions.
			if (mensagens != null)
				mensagens.add("Documento: " + documento.getAb15ByEa01tipo().getAb15codigo() + " - " + StringUtils.ajustarCampo(documento.getEa01num(), 9) + "  ->  Pedido: "
						+ pedido.getAb15ByEa01tipo().getAb15codigo() + " - " + StringUtils.ajustarCampo(pedido.getEa01num(), 9));

			// Deve gravar serie do documento -> não deve copiar serie do pedido
			documento.setEa01serie(tipoDoc.getAb15serie());
			documento.setEa01subserie(null);
			documento.setEa01dtemis(dataEmissao);
			documento.setEa01hremis(horaEmissao);
			// Without a given time the current clock time is used.
			if (documento.getEa01hremis() == null)
				documento.setEa01hremis(new Time(new Date().getTime()));
			documento.setEa01dtes(dataSaida);
			documento.setEa01emissao(0);
			documento.setEa01hres(horaSaida);
			documento.setEa01alc(pedido.getEa01alc());
			documento.setEa01iest(pedido.getEa01iest());
			documento.setAb80ByEa01rep0(pedido.getAb80ByEa01rep0());
			documento.setAb80ByEa01rep1(pedido.getAb80ByEa01rep1());
			documento.setAb80ByEa01rep2(pedido.getAb80ByEa01rep2());
			documento.setAb80ByEa01rep3(pedido.getAb80ByEa01rep3());
			documento.setAb80ByEa01rep4(pedido.getAb80ByEa01rep4());
			documento.setEa01txcomis0(pedido.getEa01txcomis0());
			documento.setEa01txcomis1(pedido.getEa01txcomis1());
			documento.setEa01txcomis2(pedido.getEa01txcomis2());
			documento.setEa01txcomis3(pedido.getEa01txcomis3());
			documento.setEa01txcomis4(pedido.getEa01txcomis4());
			documento.setAb60(pedido.getAb60());
			documento.setAa70(pedido.getAa70());
			// With ab18mparcped 0 a given payment condition overrides the order's; with any other
			// value the order's condition is kept, matching the branch that later copies the
			// order's installments.
			Ab31 condDoc = null;
			if (parametro.getAb18mparcped().equals(0))
			{
				// Se foi informada uma condição de pagamento, usa-a;
				// senão usa a condição do pedido
				if (condPagamento != null)
					condDoc = condPagamento;
				else
					condDoc = pedido.getAb31();
			}
			else
			// Procedimento normal de seta a cond/pgto de acordo com o pedido...
				condDoc = pedido.getAb31();
			documento.setAb31(condDoc);
			documento.setAb15ByEa01viapgto(parametro.getAb15ByAb18viapgto() != null ? parametro.getAb15ByAb18viapgto() : pedido.getAb15ByEa01viapgto());
			documento.setAb14(parametro.getAb14());
			// The checks above guarantee that the copied cancellation date and link date are null.
			documento.setEa01cancdata(pedido.getEa01cancdata());
			documento.setAb19ByEa01cancmotivo(pedido.getAb19ByEa01cancmotivo());
			documento.setEa01cancobs(pedido.getEa01cancobs());
			documento.setEa01atreldata(pedido.getEa01atreldata());
			documento.setAb15ByEa01atreltipo(pedido.getAb15ByEa01atreltipo());
			documento.setEa01atrelnum(pedido.getEa01atrelnum());
			documento.setEa01idmemis(0);
			documento.setEa01sce(parametro.getAb18sce());
			// Recupera o CONSUMO informado
			documento.setEa01codconsumo(pedido.getEa01codconsumo());

			documento.setEa01marca(pedido.getEa01marca());
			documento.setEa01numero(pedido.getEa01numero());
			documento.setEa01especie(pedido.getEa01especie());
			documento.setEa01obs1(pedido.getEa01obs1());
			documento.setEa01obs2(pedido.getEa01obs2());
			// obs3 is left empty on the document; the caller's observation text goes to the
			// order's obs3 instead.
			documento.setEa01obs3(null);
			documento.setEa01obs4(pedido.getEa01obs4());
			documento.setEa01obs6(pedido.getEa01obs6());
			documento.setEa01descrdesc(pedido.getEa01descrdesc());
			documento.setEa01imprdtes(parametro.getAb18imprdtes());
			documento.setEa01emisdoc(parametro.getAb18emisdoc());
			documento.setEa01emisfat(parametro.getAb18emisfat());
			documento.setEa01emisoe(parametro.getAb18emisoe());
			documento.setEa01emisrot(parametro.getAb18emisrot());
			documento.setEa01ls(parametro.getAb18ls());
			documento.setEa01fci(parametro.getAb18fci());
			documento.setEa01slf(parametro.getAb18slf());
			documento.setEa01scf(parametro.getAb18scf());
			documento.setEa01scc(parametro.getAb18scc());
			documento.setEa01sgc(parametro.getAb18sgc());
			documento.setEa01si(parametro.getAb18si());
			documento.setEa01nfp(parametro.getAb18nfp());
			documento.setEa01sgtir(parametro.getAb18sgtir());
			documento.setEa01pedatend(0);
			documento.setEa01validnfe(0);
			documento.setEa01tpcte(0);
			documento.setEa01cancpedido(0);
			documento.setEa01chavenfe(pedido.getEa01chavenfe());
			documento.setEa01protnfe(pedido.getEa01protnfe());
			documento.setAb19ByEa01sitdoc(parametro.getAb19ByAb18sitdoc());

			documento.setEa01dtentrega(null);
			documento.setEa01dtvctoped(null);
			documento.setEa01codconsumo(pedido.getEa01codconsumo());
			// Associa o DA40 -> se indicar flag para usar
			documento.setDa40(usarAdiantamento ? pedido.getDa40() : null);
			// Recupera o grupo indicado -> se houver
			Ab45 ab45Doc = grupo;
			if (ab45Doc == null)
				ab45Doc = parametro.getAb45();
			if (ab45Doc == null)
				ab45Doc = pedido.getAb45();
			if (ab45Doc == null)
				ab45Doc = entidade.getAb45();
			documento.setAb45(ab45Doc);
			documento.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
			documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
			documento.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());
			documento.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			// Approval and unblock dates are set to now, so the new document starts approved and
			// unblocked.
			documento.setEa01aprovdata(new Date());
			documento.setEa01dtdesbloq(new Date());

			// Zera todos os valores
			for (int idxValor = 0; idxValor < 130; idxValor++)
				documento.setValor(idxValor, new Decimal(0));

			// Saldo aprovado de conta corrente da entidade, usado como desconto
			Decimal saldoAprovado = cb05DAO.findSomaSaldoAprovadosByEntidade(entidade.getAb80id());
			// Total do pedido, usado nos rateios dos itens
			Decimal valorPedido = pedido.getValor(campoDocTotal.intValue());
			// Deve acumular valor descontado do documento
			Decimal descontoAcum = new Decimal(0);
			// Aplica o desconto apenas se o saldo aprovado for até 90% do total do pedido
			boolean temDescCc = false;
			// The discount applies only when both amounts are positive and the balance is at most
			// 90% of the order total, the ratio rounded to 2 places: 900 against 1000 gives 0.90
			// and applies, 950 against 1000 gives 0.95 and does not.
			if (saldoAprovado.compareTo(0.0) > 0 && valorPedido.compareTo(0.0) > 0
					&& (saldoAprovado.divide(valorPedido, Scale.ROUND_2)).compareTo(new Decimal(0.9)) <= 0)
				temDescCc = true;

			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gerando Documento Dados Gerais - Ea012");
			Ea012 enderecoOrigem = null;
			// Usa o primeiro endereço do pedido
			Iterator iterator = pedido.getEa012s().iterator();
			if (iterator.hasNext())
				enderecoOrigem = (Ea012) iterator.next();
			Ea012 enderecoDoc = new Ea012();
			enderecoDoc.setEa012cendereco(enderecoOrigem.getEa012cendereco());
			enderecoDoc.setEa012ccomplem(enderecoOrigem.getEa012ccomplem());
			enderecoDoc.setEa012cnumero(enderecoOrigem.getEa012cnumero());
			enderecoDoc.setEa012cbairro(enderecoOrigem.getEa012cbairro());
			enderecoDoc.setEa012ccp(enderecoOrigem.getEa012ccp());
			enderecoDoc.setAa62ByEa012ccep(enderecoOrigem.getAa62ByEa012ccep());
			// Se não foi definido nenhum despacho/redespacho então recupera do pedido, mas
			// deve verificar se o modo de frete está definido ou não
			boolean temDespacho = entidadeDespacho != null ? true : false;
			enderecoDoc.setAb80ByEa012despacho(temDespacho ? entidadeDespacho : enderecoOrigem.getAb80ByEa012despacho());
			enderecoDoc.setAb80ByEa012redespacho(entidadeRedespacho != null ? entidadeRedespacho : enderecoOrigem.getAb80ByEa012redespacho());
			enderecoDoc.setEa012dtdespacho(dataDespacho != null ? dataDespacho : enderecoOrigem.getEa012dtdespacho());
			enderecoDoc.setEa012obsdespacho(temDespacho ? null : enderecoOrigem.getEa012obsdespacho());
			// Se não foi definido modalidade de despacho então recupera do pedido
			enderecoDoc.setEa012despfrete((despFrete.equals(3) ? enderecoOrigem.getEa012despfrete() : temDespacho ? despFrete : enderecoOrigem.getEa012despfrete()));
			enderecoDoc.setEa012despfretered((despFreteRed.equals(3) ? enderecoOrigem.getEa012despfretered() : temDespacho ? despFreteRed : enderecoOrigem.getEa012despfretered()));
			enderecoDoc.setEa012modfrete((temDespacho ? modFrete : enderecoOrigem.getEa012modfrete()));
			enderecoDoc.setEa012motorista(motorista != null ? motorista : enderecoOrigem.getEa012motorista());
			enderecoDoc.setEa012cpfmotorista(cpfMotorista != null ? cpfMotorista : enderecoOrigem.getEa012cpfmotorista());
			enderecoDoc.setAa85ByEa012veiculo1(veiculo1 != null ? veiculo1 : enderecoOrigem.getAa85ByEa012veiculo1());
			enderecoDoc.setAa85ByEa012veiculo2(veiculo2 != null ? veiculo2 : enderecoOrigem.getAa85ByEa012veiculo2());
			enderecoDoc.setAa85ByEa012veiculo3(veiculo3 != null ? veiculo3 : enderecoOrigem.getAa85ByEa012veiculo3());
			enderecoDoc.setEa012temp(enderecoOrigem.getEa012temp());
			enderecoDoc.setEa012contribicms(enderecoOrigem.getEa012contribicms());
			// Se campo estiver preenchido usar o do ENDERECO -atributo consfinal
			enderecoDoc.setEa012consfinal(enderecoOrigem.getEa012consfinal().compareTo(0) > 0 ? enderecoOrigem.getEa012consfinal() : parametro.getAb18consfinal());
			enderecoDoc.setEa012presenca(enderecoOrigem.getEa012presenca().compareTo(0) > 0 ? enderecoOrigem.getEa012presenca() : parametro.getAb18presenca());
			enderecoDoc.setEa012eendereco(enderecoOrigem.getEa012eendereco());
			enderecoDoc.setEa012ecomplem(enderecoOrigem.getEa012ecomplem());
			enderecoDoc.setEa012enumero(enderecoOrigem.getEa012enumero());
			enderecoDoc.setEa012ebairro(enderecoOrigem.getEa012ebairro());
			enderecoDoc.setAa64ByEa012eregiao(enderecoOrigem.getAa64ByEa012eregiao());
			enderecoDoc.setEa012ecp(enderecoOrigem.getEa012ecp());
			enderecoDoc.setAa62ByEa012ecep(enderecoOrigem.getAa62ByEa012ecep());
			enderecoDoc.setEa012eni(enderecoOrigem.getEa012eni());
			enderecoDoc.setEa012eti(enderecoOrigem.getEa012eti());
			enderecoDoc.setEa012eie(enderecoOrigem.getEa012eie());
			enderecoDoc.setEa012sendereco(enderecoOrigem.getEa012sendereco());
			enderecoDoc.setEa012scomplem(enderecoOrigem.getEa012scomplem());
			enderecoDoc.setEa012snumero(enderecoOrigem.getEa012snumero());
			enderecoDoc.setEa012sbairro(enderecoOrigem.getEa012sbairro());
			enderecoDoc.setAa62ByEa012scep(enderecoOrigem.getAa62ByEa012scep());
			enderecoDoc.setEa012sni(enderecoOrigem.getEa012sni());
			enderecoDoc.setEa012sti(enderecoOrigem.getEa012sti());
			enderecoDoc.setEa012sie(enderecoOrigem.getEa012sie());
			enderecoDoc.setEa012codigo(enderecoOrigem.getEa012codigo());
			enderecoDoc.setEa012nome(enderecoOrigem.getEa012nome());
			enderecoDoc.setAa66(enderecoOrigem.getAa66());
			enderecoDoc.setAa64ByEa012regiao(enderecoOrigem.getAa64ByEa012regiao());
			enderecoDoc.setAa62ByEa012cep(enderecoOrigem.getAa62ByEa012cep());
			enderecoDoc.setEa012endereco(enderecoOrigem.getEa012endereco());
			enderecoDoc.setEa012complem(enderecoOrigem.getEa012complem());
			enderecoDoc.setEa012numero(enderecoOrigem.getEa012numero());
			enderecoDoc.setEa012bairro(enderecoOrigem.getEa012bairro());
			enderecoDoc.setAa601ByEa012municipio(enderecoOrigem.getAa601ByEa012municipio());
			enderecoDoc.setEa012codgia(enderecoOrigem.getEa012codgia());
			enderecoDoc.setEa012ddd(enderecoOrigem.getEa012ddd());
			enderecoDoc.setEa012fone(enderecoOrigem.getEa012fone());
			enderecoDoc.setEa012email(enderecoOrigem.getEa012email());
			enderecoDoc.setEa012cp(enderecoOrigem.getEa012cp());
			enderecoDoc.setEa012rg(enderecoOrigem.getEa012rg());
			enderecoDoc.setEa012ti(enderecoOrigem.getEa012ti());
			enderecoDoc.setEa012ni(enderecoOrigem.getEa012ni());
			enderecoDoc.setEa012cei(enderecoOrigem.getEa012cei());
			enderecoDoc.setEa012ie(enderecoOrigem.getEa012ie());
			enderecoDoc.setEa012im(enderecoOrigem.getEa012im());
			enderecoDoc.setEa012suframa(enderecoOrigem.getEa012suframa());
			enderecoDoc.setEa012ean(enderecoOrigem.getEa012ean());
			enderecoDoc.setAa601ByEa012cmunicipio(enderecoOrigem.getAa601ByEa012cmunicipio());
			enderecoDoc.setAb80ByEa012eent(enderecoOrigem.getAb80ByEa012eent());
			enderecoDoc.setAa601ByEa012emunicipio(enderecoOrigem.getAa601ByEa012emunicipio());
			enderecoDoc.setAb80ByEa012sent(enderecoOrigem.getAb80ByEa012sent());
			enderecoDoc.setAa601ByEa012smunicipio(enderecoOrigem.getAa601ByEa012smunicipio());
			enderecoDoc.setEa012aquatipo(enderecoOrigem.getEa012aquatipo());
			enderecoDoc.setEa012aquanav(enderecoOrigem.getEa012aquanav());
			enderecoDoc.setEa012aquaviagem(enderecoOrigem.getEa012aquaviagem());
			enderecoDoc.setEa012aereovoo(enderecoOrigem.getEa012aereovoo());
			enderecoDoc.setEa012aereotar(enderecoOrigem.getEa012aereotar());
			enderecoDoc.setEa012tpassinante(1);
			enderecoDoc.setEa012database(enderecoOrigem.getEa012database());
			// The order's exchange date wins; dataCambio only fills it when the order has none.
			enderecoDoc.setEa012datacambio(enderecoOrigem.getEa012datacambio() != null ? enderecoOrigem.getEa012datacambio() : dataCambio);
			enderecoDoc.setEa012reinf(0);
			// NFe
			enderecoDoc.setEa012obscontnfe0(enderecoOrigem.getEa012obscontnfe0());
			enderecoDoc.setEa012obscontnfe1(enderecoOrigem.getEa012obscontnfe1());
			enderecoDoc.setEa012obscontnfe2(enderecoOrigem.getEa012obscontnfe2());
			enderecoDoc.setEa012niautnfe0(enderecoOrigem.getEa012niautnfe0());
			enderecoDoc.setEa012niautnfe1(enderecoOrigem.getEa012niautnfe1());
			enderecoDoc.setEa012niautnfe2(enderecoOrigem.getEa012niautnfe2());

			// [Imposto de Renda]
			if (parametro.getAb18sgtir().compareTo(0) > 0)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Imposto de Renda - Ea0127");
				MultiKeyMap impostos = ea01BO.impostoDeRenda(documento);
				if (impostos != null && impostos.size() > 0)
				{
					for (Object chave : impostos.keySet())
					{
						Long cr = impostos.getValorLong(chave, "ab19cr");
						Long cl = impostos.getValorLong(chave, "ab19cl");
						Ea0127 imposto = new Ea0127();
						imposto.setAb19ByEa0127cr(ab19DAO.get(cr));
						imposto.setAb19ByEa0127cl(ab19DAO.get(cl));
						imposto.setEa0127valor(impostos.getValorDecimal(chave, "valor"));
						enderecoDoc.addToEa0127s(imposto);
					}
				}
			}
			documento.addToEa012s(enderecoDoc);

			// Insere os itens do documento a partir dos itens do pedido
			Set cfops = new HashSet();
			if (itens != null && itens.size() > 0)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Itens - Ea011");

				for (int indiceItem = 0; indiceItem < itens.size(); indiceItem++)
				{
					Long ea011Id = itens.getValorLong(indiceItem, "ea011id");
					Decimal saldo = itens.getValorDecimal(indiceItem, "saldo");
					Decimal qtdeFat = itens.getValorDecimal(indiceItem, "qtdeFat");
					Long cb061Id = itens.getValorLong(indiceItem, "cb061id");
					// The loaded source item has its quantity slot set to qtdeFat and its unit
					// price rescaled below, and then all of its slots are copied into the new
					// item.
					Ea011 itemOrigem = ea011DAO.get(ea011Id);
					itemOrigem.setValor(campoQtdeFat.intValue(), qtdeFat);
					// Deve fazer verificação de quantidade -> caso necessario
					// Busca informações do tipo de documento
					ListResultSet linhasDados = ea011DAO.findDadosTipoDocById(ea011Id);
					if (linhasDados != null && linhasDados.size() > 0)
					{
						int controleQtde = linhasDados.getInteger(0, "ab15qtdefatped");
						if (controleQtde > 0)
						{
							Decimal percLimite = new Decimal(0);
							if (controleQtde == 4) // se for 4 -> (de acordo com o usuário)
							{
								controleQtde = qtdeFatPv.intValue();
								percLimite = percFatPv;
							}
							else
							{
								percLimite = linhasDados.getDecimal(0, "ab15percfatped");
							}

							if (controleQtde > 0)
							{
								// Verifica percentual de ajuste
								Decimal diferenca = saldo.subtract(qtdeFat).absolute();
								Decimal percDiferenca = new Decimal(0);
								if (saldo.compareTo(0.0) > 0)
									percDiferenca = (diferenca.divide(saldo, Scale.ROUND_34)).multiply(new Decimal(100)).round(2);
								// Sufixo da mensagem com o limite
								String sufixo = percLimite.equals(new Decimal(-1)) ? "" : "\nLimite máximo de " + new DecimalFormat("##0.00").format(percLimite)
										+ "% sobre a diferença entre quantidade a faturar e o saldo do pedido.";
								if (controleQtde == 1 && (qtdeFat.compareTo(saldo) < 0) && (percDiferenca.compareTo(percLimite) > 0))
									throw new ValidacaoException("Não é permitido faturar item com quantidade menor que o saldo do pedido." + sufixo
											+ "\nProblema identificado ao faturar pedido de número " + StringUtils.ajustarCampo(pedido.getEa01num(), 9) + " - Item "
											+ StringUtils.ajustarCampo(itemOrigem.getEa011seq(), 3) + ".");
								if (controleQtde == 2 && (qtdeFat.compareTo(saldo) > 0) && (percDiferenca.compareTo(percLimite) > 0))
									throw new ValidacaoException("Não é permitido faturar item com quantidade maior que o saldo do pedido." + sufixo
											+ "\nProblema identificado ao faturar pedido de número " + StringUtils.ajustarCampo(pedido.getEa01num(), 9) + " - Item "
											+ StringUtils.ajustarCampo(itemOrigem.getEa011seq(), 3) + ".");
								if (controleQtde == 3 && (qtdeFat.compareTo(saldo) != 0) && (percDiferenca.compareTo(percLimite) > 0))
									throw new ValidacaoException("Não é permitido faturar item com quantidade diferente do saldo do pedido." + sufixo
											+ "\nProblema identificado ao faturar pedido de número " + StringUtils.ajustarCampo(pedido.getEa01num(), 9) + " - Item "
											+ StringUtils.ajustarCampo(itemOrigem.getEa011seq(), 3) + ".");
							}
						}
					}
					// Aplica o percentual do parâmetro de cálculo sobre o valor unitário
					Decimal valorItem = itemOrigem.getValor(campoDocUnit.intValue());
					Decimal percUnit = parametro.getAb18percunit();
					Decimal novoUnit = null;
					if (percUnit.compareTo(0.0) != 0)
						novoUnit = valorItem.multiply(percUnit.divide(new Decimal(100), Scale.ROUND_2));
					else
						novoUnit = new Decimal(0);
					itemOrigem.setValor(campoDocUnit.intValue(), novoUnit);

					Ea011 itemNovo = new Ea011();
					// New items are numbered 1, 2, 3 in row order of itens, not by the order
					// item's own sequence.
					itemNovo.setEa011seq(indiceItem + 1);
					Ab50 ab50 = itemOrigem.getAb50();
					itemNovo.setAb50(ab50);
					itemNovo.setEa011descr(itemOrigem.getEa011descr());
					itemNovo.setEa011complem(itemOrigem.getEa011complem());
					itemNovo.setEa011umf(itemOrigem.getEa011umf());
					itemNovo.setEa011umv(itemOrigem.getEa011umv());
					itemNovo.setEa011umu(itemOrigem.getEa011umu());
					itemNovo.setEa011umc(itemOrigem.getEa011umc());
					itemNovo.setEa011umt(itemOrigem.getEa011umt());
					itemNovo.setEa011dtentrega(itemOrigem.getEa011dtentrega());
					itemNovo.setEa011dtfabric(itemOrigem.getEa011dtfabric());
					itemNovo.setEa011dtvalid(itemOrigem.getEa011dtvalid());
					itemNovo.setEa011dtlivre0(itemOrigem.getEa011dtlivre0());
					itemNovo.setEa011ci(itemOrigem.getEa011ci());
					itemNovo.setEa011txcomis0(itemOrigem.getEa011txcomis0());
					itemNovo.setEa011txcomis1(itemOrigem.getEa011txcomis1());
					itemNovo.setEa011txcomis2(itemOrigem.getEa011txcomis2());
					itemNovo.setEa011txcomis3(itemOrigem.getEa011txcomis3());
					itemNovo.setEa011txcomis4(itemOrigem.getEa011txcomis4());
					itemNovo.setEa011formula(itemOrigem.getEa011formula());
					itemNovo.setEa011pedcli(itemOrigem.getEa011pedcli());
					itemNovo.setEa011seqpedcli(itemOrigem.getEa011seqpedcli());
					itemNovo.setAb20(itemOrigem.getAb20());
					itemNovo.setAb40(itemOrigem.getAb40());
					// Usa o status do parâmetro, se houver; senão o do item de origem
					itemNovo.setAb54(parametro.getAb54ByAb18stat() != null ? parametro.getAb54ByAb18stat() : itemOrigem.getAb54());
					// These fields take the parameter's value when it is set and fall back to the
					// source item's.
					itemNovo.setAb19ByEa011local(parametro.getAb19ByAb18local() != null ? parametro.getAb19ByAb18local() : itemOrigem.getAb19ByEa011local());
					// Usa o lote do parâmetro, se houver; senão o do item de origem
					itemNovo.setEa011lote(parametro.getAb18lote() != null ? parametro.getAb18lote() : itemOrigem.getEa011lote());
					itemNovo.setEa011serie(parametro.getAb18serie() != null ? parametro.getAb18serie() : itemOrigem.getEa011serie());
					itemNovo.setAb80(parametro.getAb80ByAb18entfixa() != null ? parametro.getAb80ByAb18entfixa() : itemOrigem.getAb80());
					itemNovo.setEa011num(itemOrigem.getEa011num());
					itemNovo.setAb15(itemOrigem.getAb15());
					itemNovo.setAb16(parametro.getAb16ByAb18pccd() != null ? parametro.getAb16ByAb18pccd() : itemOrigem.getAb16());
					itemNovo.setAb17(parametro.getAb17ByAb18pfcd() != null ? parametro.getAb17ByAb18pfcd() : itemOrigem.getAb17());
					// ICMS CST is looked up through findByUniqueKey with 7 and a key of the
					// product's ab50csta followed by the parameter's cstb code; if that key cannot
					// be formed or finds nothing, the product's own CST is used, then the source
					// item's.
					Ab19 cstIcms = ab19DAO.findByUniqueKey(7, ab50.getAb50csta() != null && parametro.getAb19ByAb18cstb() != null
							? ab50.getAb50csta().toString() + parametro.getAb19ByAb18cstb().getAb19codigo() : null);
					if (cstIcms == null)
						cstIcms = ab50.getAb19ByAb50csticms();
					itemNovo.setAb19ByEa011csticms(cstIcms != null ? cstIcms : itemOrigem.getAb19ByEa011csticms());
					// IPI, PIS and COFINS CSTs prefer the parameter's; otherwise the product's
					// code ending in s is used when ab18oper is 1 and the one ending in e
					// otherwise, and finally the source item's.
					Ab19 cstIpi = parametro.getAb19ByAb18cstipi();
					if (cstIpi == null)
						cstIpi = parametro.getAb18oper().equals(1) ? ab50.getAb19ByAb50cstipis() : ab50.getAb19ByAb50cstipie();
					itemNovo.setAb19ByEa011cstipi(cstIpi != null ? cstIpi : itemOrigem.getAb19ByEa011cstipi());
					Ab19 cstPis = parametro.getAb19ByAb18cstpis();
					if (cstPis == null)
						cstPis = parametro.getAb18oper().equals(1) ? ab50.getAb19ByAb50cstpiss() : ab50.getAb19ByAb50cstpise();
					itemNovo.setAb19ByEa011cstpis(cstPis != null ? cstPis : itemOrigem.getAb19ByEa011cstpis());
					Ab19 cstCofins = parametro.getAb19ByAb18cstcofins();
					if (cstCofins == null)
						cstCofins = parametro.getAb18oper().equals(1) ? ab50.getAb19ByAb50cstcofinss() : ab50.getAb19ByAb50cstcofinse();
					itemNovo.setAb19ByEa011cstcofins(cstCofins != null ? cstCofins : itemOrigem.getAb19ByEa011cstcofins());
					// CSOSN is resolved like the ICMS CST, with 41 as the first key and the
					// parameter's csosnb code.
					Ab19 csosn = ab19DAO.findByUniqueKey(41, ab50.getAb50csta() != null && parametro.getAb19ByAb18csosnb() != null
							? ab50.getAb50csta().toString() + parametro.getAb19ByAb18csosnb().getAb19codigo() : null);
					if (csosn == null)
						csosn = ab50.getAb19ByAb50csosn();
					itemNovo.setAb19ByEa011csosn(csosn != null ? csosn : itemOrigem.getAb19ByEa011csosn());
					Ab19 codBcCred = parametro.getAb19ByAb18codbccred();
					if (codBcCred == null)
						codBcCred = ab50.getAb19ByAb50codbccred();
					itemNovo.setAb19ByEa011codbccred(codBcCred != null ? codBcCred : itemOrigem.getAb19ByEa011codbccred());
					// A source value of 0 counts as unset: the parameter supplies it, and a
					// parameter value of 9 defers to the product. clasreceita follows the same
					// rule; motdeso falls back only to the parameter.
					Integer ea011origemcred = itemOrigem.getEa011origemcred();
					if (ea011origemcred.equals(0))
					{
						if (parametro.getAb18origemcred().equals(9))
							ea011origemcred = ab50.getAb50origemcred();
						else
							ea011origemcred = parametro.getAb18origemcred();
					}
					itemNovo.setEa011origemcred(ea011origemcred);
					Integer ea011clasreceita = itemOrigem.getEa011clasreceita();
					if (ea011clasreceita.equals(0))
					{
						if (parametro.getAb18clasreceita().equals(9))
							ea011clasreceita = ab50.getAb50clasreceita();
						else
							ea011clasreceita = parametro.getAb18clasreceita();
					}
					itemNovo.setEa011clasreceita(ea011clasreceita);
					Integer ea011motdeso = itemOrigem.getEa011motdeso();
					if (ea011motdeso.equals(0))
						ea011motdeso = parametro.getAb18motdeso();
					itemNovo.setEa011motdeso(ea011motdeso);
					itemNovo.setAb13(parametro.getAb13ByAb18cfop() != null ? parametro.getAb13ByAb18cfop() : itemOrigem.getAb13());
					itemNovo.setAb19ByEa011natoper(parametro.getAb19ByAb18natoper() != null ? parametro.getAb19ByAb18natoper() : itemOrigem.getAb19ByEa011natoper());
					itemNovo.setEa011espec(itemOrigem.getEa011espec());
					itemNovo.setAb10(itemOrigem.getAb10());
					// Legal framing code precedence: parameter, product, the product's Ab10, and
					// finally the source item.
					itemNovo.setEa011codenqlegal(parametro.getAb18codenqlegal() != null ? parametro.getAb18codenqlegal()
							: ab50.getAb50codenqlegal() != null ? ab50.getAb50codenqlegal() : ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal() : null);
					if (itemNovo.getEa011codenqlegal() == null)
						itemNovo.setEa011codenqlegal(itemOrigem.getEa011codenqlegal());
					itemNovo.setAb55(itemOrigem.getAb55());
					itemNovo.setAb36(itemOrigem.getAb36());
					itemNovo.setAb37(itemOrigem.getAb37());
					itemNovo.setEa011codif(itemOrigem.getEa011codif());
					itemNovo.setEa011msg(itemOrigem.getEa011msg());
					itemNovo.setEa011strlivre0(itemOrigem.getEa011strlivre0());
					itemNovo.setEa011soma(itemOrigem.getEa011soma());
					itemNovo.setEa011codtribiss(itemOrigem.getEa011codtribiss());
					itemNovo.setEa011incentivo(itemOrigem.getEa011incentivo());
					itemNovo.setEa011indiciss(itemOrigem.getEa011indiciss());
					itemNovo.setEa011indescala(itemOrigem.getEa011indescala());
					itemNovo.setEa011cnpjfab(itemOrigem.getEa011cnpjfab());
					itemNovo.setEa011codagreg(itemOrigem.getEa011codagreg());

					// Copia os valores do item de origem
					for (int idxValor = 0; idxValor < 130; idxValor++)
						itemNovo.setValor(idxValor, itemOrigem.getValor(idxValor));

					// Se há desconto pela conta corrente -> desconta valor disponivel do documento...
					if (temDescCc)
					{
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						super.setMensagem("Gerando Documento Item - Aplicando Desconto C.Corrente");
						Decimal descItem = new Decimal(0);
						// Se não é ultimo registro, rateia proporcionalmente -> senão usa
						// a diferença restante
						if (indiceItem + 1 != itens.size())
							descItem = (saldoAprovado.multiply((itemOrigem.getValor(campoDocTotal.intValue())).divide(valorPedido, Scale.ROUND_34))).round(2);
						else
							descItem = (saldoAprovado.subtract(descontoAcum));
						itemNovo.setValor(campoDesconto.intValue(), descItem);
						// Acumula descontoItem gerado no acumulador...
						descontoAcum = descontoAcum.sum(descItem);
					}

					itemNovo.setEa011ti(itemOrigem.getEa011ti());
					itemNovo.setEa011tanque(itemOrigem.getEa011tanque());
					itemNovo.setEa011precomax(itemOrigem.getEa011precomax());
					itemNovo.setEa011precomin(itemOrigem.getEa011precomin());
					itemNovo.setEa011aliqecf(null);
					itemNovo.setEa011totecf(null);
					itemNovo.setEa011itematend(0);
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Gerando Documento Item - Aplicando Fórmula");
					// calcularItens recomputes the new item's slots from the parameter, entity,
					// currency, condition, representatives and address context; the document has
					// not been saved yet at this point.
					ea01BO.calcularItens(itemNovo, parametro, entidade, documento.getAa70(), condDoc, documento.getAb60(), documento.getEa01id(), documento.getEa01dtemis(),
							documento.getEa01dtes(), enderecoDoc.getEa012datacambio(), documento.getAb80ByEa01rep0(), documento.getAb80ByEa01rep1(),
							documento.getAb80ByEa01rep2(), documento.getAb80ByEa01rep3(), documento.getAb80ByEa01rep4(), documento.getEa01txcomis0(), documento.getEa01txcomis1(),
							documento.getEa01txcomis2(), documento.getEa01txcomis3(), documento.getEa01txcomis4(),
							documento.getAb19ByEa01devmotivo(), enderecoDoc.getAb80ByEa012despacho(), enderecoDoc.getAb80ByEa012redespacho(),
							enderecoDoc.getAa601ByEa012emunicipio(), null, "SRF2001");
					if (itemNovo.getAb13() != null)
						cfops.add(itemNovo.getAb13());

					// Zera os valores iguais ou menores que -1 do item
					for (int idxValor = 0; idxValor < 130; idxValor++)
					{
						Decimal valorAtual = itemNovo.getValor(idxValor);
						if (valorAtual.compareTo(-1.0d) <= 0)
							valorAtual = new Decimal(0);
						itemNovo.setValor(idxValor, valorAtual);
					}

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Gerando Documento Item - Detalhamento - Ea0114");
					int seqLote = 0;
					// With a romaneio line its Cb0611 lots are copied with their own quantities;
					// without one the source item's Ea0114 lots are scaled to the billed quantity.
					if (cb061Id != null)
					{
						// Se informou um romaneio -> apenas utiliza dados lá informados
						Cb061 cb061 = cb061DAO.get(cb061Id);
						if (cb061.getCb0611s() != null && cb061.getCb0611s().size() > 0)
						{
							for (Cb0611 loteRomaneio : cb061.getCb0611s())
							{
								Ea0114 loteNovo = new Ea0114();
								loteNovo.setEa0114seq(seqLote + 1);
								loteNovo.setAb20(itemOrigem.getAb20());
								loteNovo.setAb40(itemOrigem.getAb40());
								// dados para montar a serie/lote
								loteNovo.setAb54(loteRomaneio.getAb54());
								loteNovo.setAb19(loteRomaneio.getAb19());
								loteNovo.setEa0114lote(loteRomaneio.getCb0611lote());
								loteNovo.setEa0114serie(loteRomaneio.getCb0611serie());
								// quantidade do cb0611 indicada para determinado cb061
								loteNovo.setEa0114qt(loteRomaneio.getCb0611qt());
								// Outros dados
								loteNovo.setAb36(null);
								loteNovo.setAb15(null);
								loteNovo.setAb80(null);
								loteNovo.setEa0114num(0);
								itemNovo.addToEa0114s(loteNovo);
								seqLote++;
							}
						}
					}
					else
					{
						if (itemOrigem.getEa0114s() != null && itemOrigem.getEa0114s().size() > 0)
						{
							Decimal acumLote = new Decimal(0);
							for (Ea0114 loteOrigem : itemOrigem.getEa0114s())
							{
								Ea0114 loteNovo = new Ea0114();
								loteNovo.setEa0114seq(seqLote + 1);
								loteNovo.setAb20(loteOrigem.getAb20());
								loteNovo.setAb40(loteOrigem.getAb40());
								loteNovo.setAb54(loteOrigem.getAb54());
								loteNovo.setAb19(loteOrigem.getAb19());
								loteNovo.setEa0114lote(loteOrigem.getEa0114lote());
								loteNovo.setEa0114serie(loteOrigem.getEa0114serie());
								// Recupera fator e atribui quantidade proporcional a nota
								Decimal ea0114qt = loteOrigem.getEa0114qt();
								// No último lote usa a diferença para não sobrar quantidade
								Decimal fatorLote = new Decimal(0);
								// Each lot but the last gets its quantity times qtdeFat/saldo
								// rounded to 6 places, and the last gets qtdeFat minus what was
								// assigned, so the lots add up to qtdeFat. Balance 10, billing 5,
								// lots 6 and 4 give 3 and then 2.
								if (saldo.compareTo(0.0) > 0)
									fatorLote = qtdeFat.divide(saldo, Scale.ROUND_34);
								Decimal qtdLote = null;
								if (seqLote + 1 != itemOrigem.getEa0114s().size())
									qtdLote = (ea0114qt.multiply(fatorLote)).round(6);
								else
									qtdLote = qtdeFat.subtract(acumLote);
								acumLote = acumLote.sum(qtdLote);
								// Deve setar quantidade processada...
								loteNovo.setEa0114qt(qtdLote);
								loteNovo.setAb36(loteOrigem.getAb36());
								loteNovo.setAb15(loteOrigem.getAb15());
								loteNovo.setAb80(loteOrigem.getAb80());
								loteNovo.setEa0114num(loteOrigem.getEa0114num());
								itemNovo.addToEa0114s(loteNovo);
								seqLote++;
							}
						}
					}
					// Adiciona o item ao documento
					documento.addToEa011s(itemNovo);
					mapaItens.addRow(itemNovo, ea011Id);
				}
			}
			// Atualiza código CFOP
			String cfop = null;
			// Codes are joined with a slash in the HashSet's iteration order, which is
			// unspecified; two codes a and b give a/b or b/a.
			if (cfops != null && cfops.size() > 0)
			{
				for (Iterator iter = cfops.iterator(); iter.hasNext();)
				{
					Ab13 cfopItem = (Ab13) iter.next();
					if (cfop == null)
						cfop = cfopItem.getAb13codigo();
					else
						cfop += "/" + cfopItem.getAb13codigo();
				}
			}
			// Null when no item has a CFOP.
			documento.setEa01cfop(cfop);

			// Registra a moeda do pedido na observação do documento
			Aa70 moeda = documento.getAa70();
			// The order's currency is noted in obs6 on its own line; with ab18convmonet 0 the
			// currency is then removed from the document.
			if (documento.getAa70() != null)
			{
				String ea01obs6 = documento.getEa01obs6();
				String prefixo = (ea01obs6 != null && ea01obs6.length() != 0) ? ea01obs6 + "\n" : "";
				documento.setEa01obs6(prefixo + "Moeda do pedido: " + moeda.getAa70codigo() + " - " + moeda.getAa70nome());
				// Deve usar Moeda padrão
				if (parametro.getAb18convmonet().equals(0))
					documento.setAa70(null);
			}

			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gerando Documento Totalizando Itens");
			// Totals are built before freight because the freight spread reads the document total
			// slot.
			ea01BO.totalizarItens(documento);

			// Valores de frete e redespacho do pedido
			Decimal valorFrete = pedido.getValor(campoFrete.intValue());
			Decimal valorFreteRed = pedido.getValor(campoFreteRed.intValue());
			super.setMensagem("Calculando Frete");
			boolean houveRateio = false;
			// When the order carries no freight values, freight is calculated: first despacho with
			// mode 0 when its freight type is not 0, then redespacho with mode 1 starting from the
			// first result; positive amounts are spread over the items.
			if (valorFrete.compareTo(0.0) == 0 && valorFreteRed.compareTo(0.0) == 0)
			{
				DocVarFrete frete = null;
				if (!enderecoDoc.getEa012despfrete().equals(0))
					frete = ea01BO.calcularFrete(documento, 0, new Decimal(0), new Decimal(0));
				if (!enderecoDoc.getEa012despfretered().equals(0))
					frete = ea01BO.calcularFrete(documento, 1, frete != null ? frete.getVlrdespacho() : new Decimal(0), frete != null ? frete.getVlrredespacho() : new Decimal(0));

				// Efetua rateio do valor do frete e redespacho calculados
				if (frete != null)
				{
					if (frete.getVlrdespacho().compareTo(0.0) > 0)
					{
						ea01BO.efetuarRateio(documento, frete.getVlrdespacho(), campoDocTotal.intValue(), campoFrete.intValue());
						houveRateio = true;
					}
					if (frete.getVlrredespacho().compareTo(0.0) > 0)
					{
						ea01BO.efetuarRateio(documento, frete.getVlrredespacho(), campoDocTotal.intValue(), campoFreteRed.intValue());
						houveRateio = true;
					}
				}
			}
			else
			// Rateia o frete e o redespacho do pedido proporcionalmente ao documento
			{
				// Recupera os dados do pedido base para poder ver se houve corte de itens e correlatos no processo...
				Decimal valorPedidoSaldo = pedido.getValor(campoDocTotal.intValue());
				Decimal valorDocSaldo = documento.getValor(campoDocTotal.intValue());
				Decimal fatorRateio = valorPedidoSaldo.compareTo(0.0) > 0 ? valorDocSaldo.divide(valorPedidoSaldo, Scale.ROUND_34) : new Decimal(0);
				if (valorFrete.compareTo(0.0) > 0 && !enderecoDoc.getEa012despfrete().equals(0))
				{
					if (valorFrete.compareTo(documento.getValor(campoFrete.intValue())) != 0 || fatorRateio.compareTo(1.0) != 0)
					{
						// Deve ser realizado rateio, pois valor de frete do documento é diferente do que
						// foi informado ao pedido ou houve corte de itens no processo...
						ea01BO.efetuarRateio(documento, (valorFrete.multiply(fatorRateio)).round(2), campoDocTotal.intValue(), campoFrete.intValue());
						houveRateio = true;
					}
				}
				if (valorFreteRed.compareTo(0.0) > 0 && !enderecoDoc.getEa012despfretered().equals(0))
				{
					if (valorFreteRed.compareTo(documento.getValor(campoFreteRed.intValue())) != 0 || fatorRateio.compareTo(1.0) != 0)
					{
						// Deve ser realizado rateio, pois valor de frete do documento é diferente do que
						// foi informado ao pedido ou houve corte de itens no processo...
						ea01BO.efetuarRateio(documento, (valorFreteRed.multiply(fatorRateio)).round(2), campoDocTotal.intValue(), campoFreteRed.intValue());
						houveRateio = true;
					}
				}
			}
			// Recalcula os itens após o rateio do frete
			if (houveRateio)
			{
				ea01BO.calcularTodosItensByDocumento(documento, "SRF2001");
				ea01BO.totalizarItens(documento);
			}

			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gerando Documento Parcelamentos - Ea013");
			// ab18cpovlrscf is the slot holding the amount to split into installments.
			Decimal valorParcelar = documento.getValor(parametro.getAb18cpovlrscf());
			// Verifica se há adiantamento associado para amortização...
			Decimal amortizado = new Decimal(0);
			// Amortization runs only with CAMPOAMORTADIANT configured and a Da40 on the document;
			// the amount is the smaller of the advance balance computed against this order and the
			// amount to split, so balance 300 and amount 1000 give 300.
			if (campoAmortAdiant != null && documento.getDa40() != null)
			{
				// Id do pedido de origem
				Set pedidosAdiant = new HashSet();
				pedidosAdiant.add(pedido.getEa01id());
				Decimal saldoAdiant = da40BO.calcularSaldo(documento.getDa40(), pedidosAdiant);
				if (saldoAdiant.compareTo(0.0) > 0)
				{
					if (valorParcelar.compareTo(saldoAdiant) >= 0)
						amortizado = saldoAdiant;
					else
						amortizado = valorParcelar;
					// Efetua rateio do valor amortizado
					ea01BO.efetuarRateio(documento, amortizado, campoDocTotal.intValue(), campoAmortAdiant.intValue(), false, true);
				}
			}
			// Obtem base desconto
			Decimal valorBaseDesc = documento.getValor(parametro.getAb18cpobasedescscf());
			// With ab18mparcped 0 installments are generated from the payment condition; any other
			// value copies the order's installments instead.
			if (parametro.getAb18mparcped().equals(0))
			{
				// Usa a condição de pagamento informada, se houver
				if (condPagamento != null)
					documento.setAb31(condPagamento);
				if (documento.getAb31() != null)
				{
					// The amortized part becomes installment 1, due on the emission date, and is
					// deducted from the amount still to split: 1000 with 300 amortized leaves 700.
					if (amortizado.compareTo(0.0) > 0)
					{
						Ea013 amort = new Ea013();
						amort.setEa013parcela(1);
						amort.setEa013dtvcton(documento.getEa01dtemis());
						amort.setEa013dtvctor(documento.getEa01dtemis());
						amort.setEa013valor(amortizado);
						amort.setEa013multa(new Decimal(0));
						amort.setEa013juros(new Decimal(0));
						amort.setEa013encargos(new Decimal(0));
						amort.setEa013desconto(new Decimal(0));
						amort.setEa013dtlimdesc(null);
						amort.setEa013nomevcton("Amort. Adiant.");
						amort.setEa013docfinanc(2);
						amort.setAb15(null);
						amort.setAb80(null);
						// Seta documento e adiciona a parcela
						documento.addToEa013s(amort);
						valorParcelar = valorParcelar.subtract(amortizado);
					}

					if (valorParcelar.compareTo(0.0) > 0)
					{
						// Se o valor a parcelar difere do total, aplica fator proporcional aos itens
						Decimal valorPedidoAmort = documento.getValor(parametro.getAb18cpovlrscf());
						// When the amount to split differs from the slot value, item amounts are
						// scaled by their ratio and the last item takes the remainder; 700 against
						// 1000 gives a factor of 0.7.
						int idxParcela = 0;
						Decimal fatorParc = new Decimal(1);
						if (valorParcelar.compareTo(valorPedidoAmort) != 0)
						{
							idxParcela = 1;
							fatorParc = valorPedidoAmort.compareTo(0.0) > 0 ? valorParcelar.divide(valorPedidoAmort, Scale.ROUND_34) : new Decimal(0);
						}

						// IPI, ICMS-ST and freight totals are read after recalculation and passed
						// with the ab18ipi1parc, ab18icmsst1parc and ab18frete1parc values to the
						// installment routine.
						Decimal valorIpi = documento.getValor(campoIpi.intValue());
						Decimal valorIcmsSt = documento.getValor(campoIcmsSt.intValue());
						Decimal valorFreteBase = documento.getValor(campoFrete.intValue());
						Decimal valorFreteRedBase = documento.getValor(campoFreteRed.intValue());

						// Valor acumulado dos itens
						Decimal acumItens = new Decimal(0);
						// Data de entrega e total geral de cada item
						MultiMap itensParcela = new MultiMap("dataEntrega, valorTotalGeral");
						int idxItemParc = 0;
						if (documento.getEa011s() != null && documento.getEa011s().size() > 0)
						{
							for (Ea011 itemParc : documento.getEa011s())
							{
								// Deve buscar do item o valor a ser utilizado para o PARCELAMENTO...
								Decimal valorItemParcela = itemParc.getValor(parametro.getAb18cpovlrscf());
								// Aplica o fator; no último item usa a diferença
								if (idxParcela != 0)
								{
									if (idxItemParc + 1 == documento.getEa011s().size())
										valorItemParcela = valorParcelar.subtract(acumItens);
									else
										valorItemParcela = valorItemParcela.multiply(fatorParc).round(2);
								}
								itensParcela.addRow();
								// Seta data de entrega do item...
								itensParcela.setValueAt(itemParc.getEa011dtentrega(), idxItemParc, "dataEntrega");
								// Valor total geral do item
								itensParcela.setValueAt(itemParc.getValor(campoTotalGeral.intValue()), idxItemParc, "valorTotalGeral");
								// Acumula o valor dos itens...
								acumItens = acumItens.sum(valorItemParcela);
								idxItemParc++;
							}
						}

						// Recupera taxa de desconto condicional, dias, data base e portador
						// da entidade conforme o tipo de entidade
						Decimal descTaxaCond;
						Integer descDias;
						Integer descDtBase;
						Ab02 portador;
						// Discount rate, days, base date and carrier come from the entity's Ab80f
						// getters when ea01tipoent is 1 and from its Ab80c getters otherwise, the
						// rate then via obterTaxaDescontoCondicional; a missing carrier falls back
						// to the parameter's Ab02.
						if (documento.getEa01tipoent().equals(1))
						{
							descTaxaCond = entidade.getAb80fdesctxcond();
							descDias = entidade.getAb80fdescdias();
							descDtBase = entidade.getAb80fdescdtbase();
							portador = entidade.getAb02ByAb80fport();
						}
						else
						{
							descTaxaCond = ea01BO.obterTaxaDescontoCondicional(entidade, dataEmissao);
							descDias = entidade.getAb80cdescdias();
							descDtBase = entidade.getAb80cdescdtbase();
							portador = entidade.getAb02ByAb80cport();
						}

						if (portador == null)
							portador = parametro.getAb02();
						// Quantidade de parcelas já existentes no documento
						int qtdParcelasExistentes = documento.getEa013s().size();

						// parcelamento receives the condition id, dates, amounts, discount data,
						// the carrier's ab02diasvctoreal (0 without a carrier) and the per-item
						// entry dates and totals, and returns one row per installment.
						MultiMap mapParc = ea01BO.parcelamento(documento.getAb31().getAb31id(), documento.getEa01oper(), false, dataEmissao, dataSaida, enderecoDoc.getEa012database(),
								valorParcelar,
								valorBaseDesc, descTaxaCond, descDias, descDtBase, portador != null ? portador.getAb02diasvctoreal().intValue() : 0,
								parametro != null ? parametro.getAb18ipi1parc().intValue() : 0, valorIpi, parametro != null ? parametro.getAb18icmsst1parc().intValue() : 0, valorIcmsSt,
								parametro != null ? parametro.getAb18frete1parc().intValue() : 0, valorFreteBase, valorFreteRedBase,
								itensParcela, modoParcelamento, documento.getEa01scf());

						if (mapParc != null && mapParc.size() > 0)
						{
							for (int idxParc = 0; idxParc < mapParc.size(); idxParc++)
							{
								Ea013 parcela = new Ea013();
								parcela.setEa013parcela(mapParc.getValorInteger(idxParc, "numero") + qtdParcelasExistentes);
								parcela.setEa013dtvcton(mapParc.getValorDate(idxParc, "dtVctoNominal"));
								parcela.setEa013dtvctor(mapParc.getValorDate(idxParc, "dtVctoReal"));
								parcela.setEa013valor(mapParc.getValorDecimal(idxParc, "vlrParcela"));
								parcela.setEa013multa(mapParc.getValorDecimal(idxParc, "multa"));
								parcela.setEa013juros(mapParc.getValorDecimal(idxParc, "juros"));
								parcela.setEa013encargos(mapParc.getValorDecimal(idxParc, "encargos"));
								parcela.setEa013desconto(mapParc.getValorDecimal(idxParc, "desconto"));
								parcela.setEa013dtlimdesc(mapParc.getValorDate(idxParc, "dtLimiteConcDesc"));
								parcela.setEa013nomevcton(mapParc.getValorString(idxParc, "nomeVctoNominal"));
								parcela.setEa013docfinanc(mapParc.getValorInteger(idxParc, "criacaoDocFin"));
								parcela.setAb15(null);
								parcela.setAb80(ab80DAO.load(mapParc.getValorLong(idxParc, "ab80id")));
								documento.addToEa013s(parcela);
							}
						}
						// Define nome do parcelamento
						ea01BO.definirNomeParcela(documento);
					}
				}
			}
			else
			{
				// Copying the order's installments cannot be combined with an amortization, so
				// that case is refused.
				if (amortizado.compareTo(0.0) > 0)
					throw new ValidacaoException(
							"O PCD está indicando para se manter o parcelamento do pedido,mas isto não é possível ao efetuar amortização de adiantamento.");
				// Each copied installment keeps its share of the order's amount: order
				// installments 400 and 600 over 1000 with 800 to split give 320, then 800 minus
				// 320 = 480. fatorParc scales charges and discounts.
				Decimal valorPedidoParc = pedido.getValor(pedido.getAb18().getAb18cpovlrscf());
				Decimal fatorParc = new Decimal(0);
				if (valorParcelar.compareTo(0.0) > 0)
					fatorParc = valorParcelar.divide(valorPedidoParc, Scale.ROUND_34);
				// Parcelas do pedido ordenadas pelo número
				TreeSet parcelasOrdenadas = new TreeSet(new Comparator<Ea013>()
				{
					@Override
					public int compare(Ea013 parcela1, Ea013 parcela2)
					{
						return parcela1.getEa013parcela().compareTo(parcela2.getEa013parcela());
					}
				});
				parcelasOrdenadas.addAll(pedido.getEa013s());
				Decimal acumParc = new Decimal(0);
				int idxParcOrd = 0;
				Ab31 condParc = documento.getAb31();
				for (Iterator iterParc = parcelasOrdenadas.iterator(); iterParc.hasNext();)
				{
					Ea013 parcelaOrigem = (Ea013) iterParc.next();
					// Rateia o valor a parcelar conforme as parcelas do pedido;
					// a última parcela recebe a diferença
					Decimal valorParc = new Decimal(0);
					if (parcelasOrdenadas.size() > 0 && idxParcOrd + 1 == parcelasOrdenadas.size())
						valorParc = valorParcelar.subtract(acumParc);
					else
					{
						Decimal ea013valor = parcelaOrigem.getEa013valor();
						// Verifica fator -> se não for do último registro
						Decimal fatorValor = new Decimal(0);
						if (valorPedidoParc.compareTo(0.0) > 0)
							fatorValor = ea013valor.divide(valorPedidoParc, Scale.ROUND_34);
						// Efetua fator aplicado
						valorParc = (valorParcelar.multiply(fatorValor)).round(2);
					}
					acumParc = acumParc.sum(valorParc);
					// Fine and interest are recomputed as percentages of the new value from the
					// document condition's rates: 320 at 2% gives 6.40. Without a condition both
					// are 0.
					Decimal multaParc = valorParc.multiply((condParc != null ? condParc.getAb31txmulta() : new Decimal(0))).divide(new Decimal(100), Scale.ROUND_2);
					Decimal jurosParc = valorParc.multiply((condParc != null ? condParc.getAb31txjuros() : new Decimal(0))).divide(new Decimal(100), Scale.ROUND_2);
					Decimal encargosParc = (parcelaOrigem.getEa013encargos().multiply(fatorParc)).round(2);
					Decimal descontoParc = (parcelaOrigem.getEa013desconto().multiply(fatorParc)).round(2);
					Ea013 parcelaNova = new Ea013();
					parcelaNova.setEa013parcela(parcelaOrigem.getEa013parcela());
					parcelaNova.setEa013dtvcton(parcelaOrigem.getEa013dtvcton());
					parcelaNova.setEa013dtvctor(parcelaOrigem.getEa013dtvctor());
					parcelaNova.setEa013valor(valorParc);
					parcelaNova.setEa013multa(multaParc);
					parcelaNova.setEa013juros(jurosParc);
					parcelaNova.setEa013encargos(encargosParc);
					parcelaNova.setEa013desconto(descontoParc);
					parcelaNova.setEa013dtlimdesc(parcelaOrigem.getEa013dtlimdesc());
					parcelaNova.setEa013nomevcton(parcelaOrigem.getEa013nomevcton());
					parcelaNova.setEa013docfinanc(parcelaOrigem.getEa013docfinanc());
					parcelaNova.setEa013nomeparc(parcelaOrigem.getEa013nomeparc());
					parcelaNova.setEa013obs(parcelaOrigem.getEa013obs());
					parcelaNova.setAb15(parcelaOrigem.getAb15());
					parcelaNova.setAb80(parcelaOrigem.getAb80());
					documento.addToEa013s(parcelaNova);
					// Incrementa contador de parcela
					++idxParcOrd;
				}
			}

			// scf 1 or 2 requires a payment condition and at least one installment, whichever
			// branch built them.
			if ((documento.getEa01scf().equals(1) || documento.getEa01scf().equals(2))
					&& (documento.getAb31() == null || documento.getEa013s() == null || documento.getEa013s().size() == 0))
				throw new ValidacaoException(
						"O sistema está configurado para gerar Financeiro, porém não foi informada a condição de pagamento e/ou parcelamento.");

			documento.setEa01totalret(pedido.getEa01totalret());
			documento.setEa01obs5(pedido.getEa01obs5());

			// Insere centros de custo e naturezas
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gerando Documento Centros de Custo - Ea015 e Naturezas - Ea0151");
			// Cost centres are composed from the items using the total-geral slot; each key is an
			// Ab20 id with a value and a map of Ab40 ids to values.
			MultiKeyMap mapCc = ea01BO.comporCentrosCustoNaturezas(documento.getEa011s(), parametro, enderecoDoc.getEa012despfrete(), campoTotalGeral.intValue(), true);

			if (mapCc != null && mapCc.size() > 0)
			{
				for (Object chave : mapCc.keySet())
				{
					Ea015 centro = new Ea015();
					centro.setAb20(ab20DAO.get((Long) chave, false));
					centro.setEa015valor(mapCc.getValorDecimal(chave, "valor"));
					Map naturezas = (Map) mapCc.getValueAt(chave, "mapNat");
					if (naturezas != null && naturezas.size() > 0)
					{
						for (Iterator iterNat = naturezas.keySet().iterator(); iterNat.hasNext();)
						{
							Long natId = (Long) iterNat.next();
							Ea0151 natureza = new Ea0151();
							natureza.setAb40(ab40DAO.get(natId, false));
							natureza.setEa0151valor((Decimal) naturezas.get(natId));
							centro.addToEa0151s(natureza);
						}
					}
					documento.addToEa015s(centro);
				}
			}

			// Salva documento com itens, parcelamento, centros de custo e naturezas
			ea01DAO.saveOrUpdate(documento);
			Ea03DAO ea03DAO = RootDAO.factory.getEa03DAO();
			Ab21DAO ab21DAO = RootDAO.factory.getAb21DAO();
			// [Contabilização]
			if (parametro.getAb18sgc().compareTo(0) > 0)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Contabilização - Ea03 e Rateio por Centros de Custo - Ea031");
				// The accounting list is cleared and refilled from the map; an entry already
				// stored for this document and lct number is updated instead of duplicated.
				MultiKeyMap mapCont = ea01BO.contabilizar(documento, 2);
				// Remove todos os itens de contabilização....
				if (documento.getEa03s() != null)
					documento.getEa03s().clear();
				if (mapCont != null && mapCont.size() > 0)
				{
					for (Object chave : mapCont.keySet())
					{
						Integer lct = mapCont.getValorInteger(chave, "lct");
						Ea03 lancamento = ea03DAO.findByUniqueKey(documento.getEa01id(), lct);
						if (lancamento == null)
							lancamento = new Ea03();
						lancamento.setEa03lct(lct);
						lancamento.setAb21ByEa03ctadeb(ab21DAO.get(mapCont.getValorLong(chave, "ctadeb"), false));
						lancamento.setAb21ByEa03ctacred(ab21DAO.get(mapCont.getValorLong(chave, "ctacred"), false));
						lancamento.setEa03ctacc(mapCont.getValorInteger(chave, "ctacc"));
						lancamento.setEa03valor(mapCont.getValorDecimal(chave, "valor"));
						lancamento.setEa03ci(mapCont.getValorInteger(chave, "ci"));
						lancamento.setEa03hist(mapCont.getValorString(chave, "hist"));
						lancamento.setEa03origem(mapCont.getValorInteger(chave, "origem"));
						lancamento.setEa03slf(mapCont.getValorInteger(chave, "slf"));
						Map centrosCusto = (Map) mapCont.getValueAt(chave, "mapCC");
						if (centrosCusto != null && centrosCusto.size() > 0)
						{
							for (Iterator iterCc = centrosCusto.keySet().iterator(); iterCc.hasNext();)
							{
								Object ccId = iterCc.next();
								Ea031 rateio = new Ea031();
								rateio.setAb20(ab20DAO.get((Long) ccId, false));
								rateio.setEa031valor((Decimal) centrosCusto.get(ccId));
								lancamento.addToEa031s(rateio);
							}
						}
						documento.addToEa03s(lancamento);
					}
				}
			}

			// Lançamentos Fiscais [Lçto Fiscal]
			if (parametro.getAb18slf().equals(1))
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
				// Fiscal entries are rebuilt from scratch only when ab18slf is 1;
				// comporLancamentoFiscal turns the map into the document's Ea04 children.
				MultiKeyMap mapFiscal = ea01BO.lancamentoFiscal(parametro.getAb18id(), documento, documento.getEa01emissao(), documento.getEa01dtemis(), documento.getEa01dtes());
				// Limpa os lançamentos fiscais existentes
				if (documento.getEa04s() != null)
					documento.getEa04s().clear();
				ea01BO.comporLancamentoFiscal(documento, mapFiscal);
			}

			// Livro De Serviço
			Ea05DAO ea05DAO = RootDAO.factory.getEa05DAO();
			// Service book rows are rebuilt only when ab18ls is 1, each map row filling ISS and
			// value fields.
			if (parametro.getAb18ls().equals(1))
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gerando Documento Livro de Serviço - Ea05");
				MultiMap mapServ = ea01BO.livroServico(parametro.getAb18id(), documento);
				// Limpa o livro de serviço existente
				if (documento.getEa05s() != null)
					documento.getEa05s().clear();
				if (mapServ != null && mapServ.size() > 0)
				{
					for (int idxServ = 0; idxServ < mapServ.size(); idxServ++)
					{
						Ea05 servico = ea05DAO.findByUniqueKey(documento.getEa01id());
						if (servico == null)
							servico = new Ea05();
						servico.setAb19ByEa05cfps((Ab19) mapServ.getValueAt(idxServ, "cfps"));
						servico.setAb19ByEa05tiposerv((Ab19) mapServ.getValueAt(idxServ, "tiposerv"));
						servico.setEa05tipoiss(mapServ.getValorInteger(idxServ, "tipoiss"));
						servico.setEa05serv(mapServ.getValorDecimal(idxServ, "serv"));
						servico.setEa05mat(mapServ.getValorDecimal(idxServ, "mat"));
						servico.setEa05serv(mapServ.getValorDecimal(idxServ, "serv"));
						servico.setEa05subemp(mapServ.getValorDecimal(idxServ, "subemp"));
						servico.setEa05bciss(mapServ.getValorDecimal(idxServ, "bciss"));
						servico.setEa05txiss(mapServ.getValorDecimal(idxServ, "txiss"));
						servico.setEa05iss(mapServ.getValorDecimal(idxServ, "iss"));
						servico.setEa05isento(mapServ.getValorDecimal(idxServ, "isento"));
						servico.setEa05remdev(mapServ.getValorDecimal(idxServ, "remdev"));
						servico.setEa05obs(mapServ.getValorString(idxServ, "obs"));
						servico.setEa05obsvalor(mapServ.getValorDecimal(idxServ, "obsvalor"));
						documento.addToEa05s(servico);
					}
				}
			}

			// manipularDocumento, the blocked-date check and gravarDadosSistemasIntegrados run in
			// this order on the finished document; the last receives the item map and the discount
			// actually applied, 0 when no current-account discount was used.
			ea01BO.manipularDocumento(documento, false, "SRF2001", Integer.valueOf(1), 0, "i", 0, pedido.getEa01id());

			// Valida a data de bloqueio do documento e o lançamento fiscal
			ea01BO.validarDataBloqueioDocumentoANDSLF(documento);

			ea01BO.gravarDadosSistemasIntegrados(documento, "i", null,
					mapaItens,
					null,
					temDescCc ? saldoAprovado : new Decimal(0),
					true,
					"SRF2001",
					true,
					true,
					true,
					true,
					true
			);

			// Extension point called after integration and before the document joins the result
			// list.
			customizacaoPosFaturarPedido(pedido, documento);

			// Added last so callers and the vehicle load see the finished object.
			documentosGerados.add(documento);

			// Atualiza o romaneio quando não há segundo parâmetro de cálculo
			if (romaneio != null && parametro.getAb18() == null)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Atualizando Romaneio");
				romaneio.setEa01ByCb06docfat(documento);
				romaneio.setCb06stat(2);
				cb06DAO.saveOrUpdate(romaneio);
			}

			// Indica se o documento gerado é Nota Fiscal Eletrônica
			if (parametro.getAb18nfe().equals(1))
				nfeGerada = true;

			// Gera o documento do segundo parâmetro de cálculo, se houver
			// e se o parâmetro atual não for de pedido
			if (parametro.getAb18() != null)
			{
				if (!parametro.getAb18oper().equals(3))
				{
					boolean faturou = faturarPedidoVenda(pedido, parametro.getAb18(), itens, romaneio, usados, tipoDocumento, numeroDoc, dataEmissao, horaEmissao, dataSaida, horaSaida, dataCambio,
							entidadeDespacho, entidadeRedespacho, dataDespacho, motorista, cpfMotorista, despFrete, despFreteRed, modFrete, veiculo1, veiculo2, veiculo3, modoParcelamento, condPagamento, grupo,
							mensagens, documentosGerados, usarAdiantamento);
					if (!nfeGerada)
						nfeGerada = faturou;
				}
			}
			// This method's transaction commits after any chained documents are produced.
			transaction.commit();
			return nfeGerada;
		}
		// Adiciona o número do pedido à mensagem de erro
		catch (ValidacaoException e)
		{
			// Validation errors are rolled back and rethrown with the order number appended.
			RootDAO.rollback(transaction);
			if (numeroPedido != null)
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao faturar pedido de número " + numeroPedido + ".", e);
			throw e;
		}
		catch (UniqueConstraintException e)
		{
			RootDAO.rollback(transaction);
			// A violation of Eb04uk passes through unchanged; others get the order number appended
			// and keep their constraint name.
			if (e.getConstraintName().equalsIgnoreCase("Eb04uk"))
				throw e;
			if (numeroPedido != null)
				throw new UniqueConstraintException(e.getMessage() + "\nProblema identificado ao faturar pedido de número " + numeroPedido + ".", e, e.getConstraintName());
			throw e;
		}
		catch (Exception e)
		{
			// Any other error is wrapped with the order number appended and the original as cause.
			RootDAO.rollback(transaction);
			if (numeroPedido != null)
				throw new Exception(e.getMessage() + "\nProblema identificado ao faturar pedido de número " + numeroPedido + ".", e);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Attaches the given documents to a vehicle load in its own transaction: the load found by
	 * findCargaNumMaiorByVeiculoSemCheckOutSemCheckIn is reused, otherwise a new one is prepared
	 * with default occurrences and check-out approvers.
	 */
	public void gerarCargaVeiculoExpedicao(Aa85 veiculo, String motorista, String cpfMotorista, List<Ea01> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			transaction = super.openTransaction();
			transaction.beginTransaction();
			super.setMensagem("Gerando Carga de Veículo/Expedição");
			if (veiculo == null)
				throw new ValidacaoException("Não há veículo para gerar a carga de expedição.");
			if (documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Não há documentos para gerar carga de expedição.");

			// Loads belong to the company grouping for GA; without one nothing is created.
			Long idAgrupamento = RootDAO.getIdAgrupamento("GA");
			if (idAgrupamento == null)
				throw new ValidacaoException("Não foi encontrado agrupamento de empresas para a empresa ativa para a expedição.");
			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			Aa90DAO aa90DAO = RootDAO.factory.getAa90DAO();
			Ga01DAO ga01DAO = RootDAO.factory.getGa01DAO();
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

			// Recupera a carga se existir...
			Ga10 carga = ga10DAO.findCargaNumMaiorByVeiculoSemCheckOutSemCheckIn(idAgrupamento, veiculo.getAa85id());
			if (carga == null)
			{
				// Insere a carga
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				carga = new Ga10();
				carga.setAa90(aa90DAO.load(idAgrupamento));
				carga.setAa85(veiculo);
				carga.setGa10motorista(motorista);
				carga.setGa10cpf(cpfMotorista);
				carga.setGa10datacria(new Date());
				carga.setGa10kmout(0);
				carga.setGa10kmin(0);
				carga.setGa10du(MetodosDiversos.getDataUsrUltimaAlteracao());
				carga.setGa10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				// Insere os devidos itens de ocorrências da carga...
				List ocorrenciasCarga = ga01DAO.findOcorrenciasDefaultCargaByAgrup(idAgrupamento, veiculo.getAa85id());
				if (ocorrenciasCarga != null && ocorrenciasCarga.size() > 0)
				{
					for (Ga01 ocorrenciaPadrao : (List<Ga01>) ocorrenciasCarga)
					{
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Ga101 ocorrenciaCarga = new Ga101();
						ocorrenciaCarga.setGa01(ocorrenciaPadrao);
						// Ocorrência de aviso recebe status 9
						ocorrenciaCarga.setGa101stat((ocorrenciaPadrao.getGa01aviso().equals(1) ? 9 : 0));
						ocorrenciaCarga.setGa101valor(ocorrenciaPadrao.getGa01valor());
						carga.addToGa101s(ocorrenciaCarga);
					}
				}
				// Usuários que aprovam o check-out; sem aprovadores a carga já fica aprovada
				List usuarios = aa30DAO.findUserByAprovacao("CHECKOUT");
				if (usuarios != null && usuarios.size() > 0)
				{
					for (Aa30 usuario : (List<Aa30>) usuarios)
					{
						Ga104 aprovacao = new Ga104();
						aprovacao.setAa30(usuario);
						carga.addToGa104s(aprovacao);
					}
				}
				else
					carga.setGa10dtaprovout(new Date());
			}

			// Every document becomes a new Ga102 with entrega 0, even when the load was reused.
			for (Ea01 doc : documentos)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				Ga102 itemCarga = new Ga102();
				itemCarga.setEa01(doc);
				itemCarga.setGa102entrega(0);

				// Insere os devidos itens de ocorrências do Item (cliente/nota)
				List ocorrenciasDoc = ga01DAO.findOcorrenciasDefaultDocByAgrup(idAgrupamento, veiculo.getAa85id(), new Integer[] { 1 });
				if (ocorrenciasDoc != null && ocorrenciasDoc.size() > 0)
				{
					for (Ga01 ocorrenciaDocPadrao : (List<Ga01>) ocorrenciasDoc)
					{
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Ga1021 ocorrenciaDoc = new Ga1021();
						ocorrenciaDoc.setGa01(ocorrenciaDocPadrao);
						ocorrenciaDoc.setGa1021stat(0);
						ocorrenciaDoc.setGa1021valor(ocorrenciaDocPadrao.getGa01valor());
						// Insere a observação no documento
						String obsDoc = null;
						// The note combines obs1 and obs4 as enabled by the template, joined by a
						// newline when both are present.
						if (ocorrenciaDocPadrao.getGa01docobs1().equals(1) && doc.getEa01obs1() != null)
							obsDoc = doc.getEa01obs1();
						if (ocorrenciaDocPadrao.getGa01docobs4().equals(1) && doc.getEa01obs4() != null)
							obsDoc = (obsDoc != null && obsDoc.length() != 0) ? obsDoc + "\n" + doc.getEa01obs4() : doc.getEa01obs4();
						ocorrenciaDoc.setGa1021obs(obsDoc);
						// Deve incluir o valor do documento a depender do valor informado
						if (ocorrenciaDocPadrao.getGa01docvlr().compareTo(0) >= 0)
							ocorrenciaDoc.setGa1021valor((doc.getValor(ocorrenciaDocPadrao.getGa01docvlr())));
						ea01BO.calcularOcorrenciaDocumento(doc, ocorrenciaDoc);
						ocorrenciaDoc.setGa1021valor((ocorrenciaDoc.getGa1021valor().round(2)));
						itemCarga.addToGa1021s(ocorrenciaDoc);
					}
				}
				carga.addToGa102s(itemCarga);
			}
			//Recupera último numero da carga de veiculo ou  expedição 
			if (carga.getGa10num() == null || carga.getGa10num().equals(0))
				carga.setGa10num(ga10DAO.findUltimoNumCarga(idAgrupamento));

			// Saves the load with everything attached to it, then commits.
			ga10DAO.saveOrUpdate(carga);
			transaction.commit();
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Empty hook with no effect unless a subclass overrides it.
	 */
	@Custom(projeto = "Alfa, Beta, Gama")
	protected void customizacaoPosFaturarPedido(Ea01 pedido, Ea01 documento)
	{

	}
}
