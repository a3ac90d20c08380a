package sam.business.srf;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea101DAO;
import sam.dao.srf.Ea10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

/**
 * Business Object dos lotes de pedidos.
 */

public class Ea10BO extends ProcessoMultitec {

	private Ea10DAO ea10Dao;
	private Ea101DAO ea101Dao;
	private Cb06DAO cb06Dao;
	private Ab01DAO ab01Dao;
	private Ea01DAO ea01Dao;
	private Ea011DAO ea011Dao;
	private Ea01BO ea01Bo;

	public Ea10BO() {
		ea10Dao = RootDAO.factory.getEa10DAO();
		ea101Dao = RootDAO.factory.getEa101DAO();
		cb06Dao = RootDAO.factory.getCb06DAO();
		ab01Dao = RootDAO.factory.getAb01DAO();
		ea01Dao = RootDAO.factory.getEa01DAO();
		ea011Dao = RootDAO.factory.getEa011DAO();
		ea01Bo = ProcessoMultitec.factory.getEa01BO();
	}

	/**
	 * Grava um lote de pedidos.<br>
	 * 
	 * @param lote
	 *            lote a ser gravado.<br>
	 * @throws ValidacaoException
	 */
	public void gravaLotePedidos(Ea10 lote, boolean permitirPedidoEmOutroLote,
			int coluna, boolean refazerValores, int colunaVlr1,
			int colunaVlr2, int colunaVlr3, String programa)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		// Feedback for the running process only; the access check below runs before any
		// transaction is opened, and only for a lote that already has an id.
		super.setMensagem("Iniciando gravação do lote de pedidos.");

		if (lote.getEa10id() != null && !RootDAO.userPossuiAcessoAoRegistro(lote)) {
			throw new ValidacaoCadastroException("Usuário logado não possui "
					+ "acesso ao lote informado.");
		}

		Transaction transaction = null;
		try {
			// Validation, recalculation, save and the rateio all run inside this one transaction,
			// so a failure in any of them rolls all of them back.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Iniciando validação do lote.");
			validaLote(lote, permitirPedidoEmOutroLote, coluna);

			/*
			 * Caso o processo peça para refazer os valores dos pedidos.
			 */
			if (refazerValores)
				this.refazerValoresLote(lote, coluna, colunaVlr1, colunaVlr2,
						colunaVlr3, programa);

			// The lote is saved before the rateio because ratearValoresDespachoRedespacho reads
			// the pedidos through lote.getEa101s() and writes their frete fields.
			ea10Dao.saveOrUpdate(lote);

			/*
			 * Rateia os valores de despacho e redespacho do lote entre os
			 * pedidos.
			 */
			ratearValoresDespachoRedespacho(lote);

			RootDAO.commit(transaction);
			super.setMensagem("Gravação do lote finalizada com sucesso.");
		} catch (UniqueConstraintException e) {
			RootDAO.rollback(transaction);
			// The constraint name prefix decides the message: "Ea101" is checked before "Ea10"
			// because every "Ea101" name also starts with "Ea10". Any other unique constraint is
			// rethrown after the rollback.
			if (e.getConstraintName().substring(0, 5).equalsIgnoreCase("Ea101")) {
				throw new ValidacaoException("Pedidos repetidos.");
			} else if (e.getConstraintName().substring(0, 4).equalsIgnoreCase(
					"Ea10")) {
				throw new ValidacaoException("Lote já existe.");
			}
			throw e;

		} catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Valida um lote de pedidos.<br>
	 * 
	 * @param lote
	 *            lote a ser validado.<br>
	 * @throws ValidacaoCadastroException
	 *             se o lote não foi preenchido corretamente.
	 */
	private void validaLote(Ea10 lote, boolean permitirPedidoEmOutroLote,
			int coluna) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		// Checks run in this order and stop at the first failure, so only one message is reported
		// per save.
		if (lote.getEa10lote() == null)
			throw new ValidacaoCadastroException("Necessário informar o nome do"
					+ " lote de pedidos.");

		if (lote.getAb15() == null) {
			throw new ValidacaoCadastroException("Necessário informar o "
					+ "tipo de documento.");
		}

		if (lote.getEa101s() != null && lote.getEa101s().size() > 0) {

			Set<Object> setSeqs = new HashSet<Object>();
			Set<Integer> setNums = new HashSet<Integer>();

			for (Ea101 ea101 : lote.getEa101s()) {
				if (ea101.getEa101seq() == null)
					throw new ValidacaoCadastroException("Existem pedidos sem "
							+ "número de sequência.");
				if (ea101.getEa101seq().intValue() == 0)
					throw new ValidacaoCadastroException("Existem pedidos com "
							+ "número de sequência zero.");
				if (ea101.getEa01() == null) {
					throw new ValidacaoCadastroException("O pedido do "
					+ "lançamento de sequência "
							+ ea101.getEa101seq() + " não foi informado.");
				}
				// A pedido with ea01pedatend equal to 2 is refused here; the existing message
				// calls it fully attended.
				if (ea101.getEa01().getEa01pedatend().intValue() == 2) {
					throw new ValidacaoCadastroException("O pedido informado já "
						+ "está totalmente atendido.");
				}

				// The search uses the lote's own id, so when the lote already exists its saved
				// lines are not reported against itself; with a new lote the id is null.
				Ea101 ea101Salvo = ea101Dao.findPedidoEmOutroLote(lote.getEa10id(), ea101.getEa01().getEa01id());
				if (ea101Salvo != null && !permitirPedidoEmOutroLote) {
					throw new ValidacaoException("O pedido de número "
							+ ea101.getEa01().getEa01num()
							+ " informado consta no lote "
							+ ea101Salvo.getEa10().getEa10lote() + ".");
				}
				if (ea101.getEa01().getEa01oper().intValue() != 3) {
					throw new ValidacaoCadastroException("O documento "
							+ "informado não é um pedido de venda.");
				}
				// Sequence numbers and pedido numbers must each be unique within the lote; a
				// repeat is reported with the first value that repeats.
				if (setSeqs.size() > 0 && setSeqs.contains(ea101.getEa101seq())) {
					throw new ValidacaoCadastroException("Existem sequências"
							+ " repetidas. Sequência: " + ea101.getEa101seq()
							+ ".");
				}
				setSeqs.add(ea101.getEa101seq());

				if (setNums.size() > 0
						&& setNums.contains(ea101.getEa01().getEa01num())) {
					throw new ValidacaoCadastroException("O pedido "
							+ ea101.getEa01().getEa01num() + " foi informado"
							+ " mais que uma vez.");
				}
				setNums.add(ea101.getEa01().getEa01num());

				if (ea101.getEa1011s() != null
						&& ea101.getEa1011s().size() > 0) {
					for (Ea1011 ea1011 : ea101.getEa1011s()) {
						if (ea1011.getEa011() == null) {
							throw new ValidacaoCadastroException("O item do"
									+ " pedido com sequência "
									+ ea101.getEa101seq()
									+ " não foi informado.");
						}
					}
				}
			}
		}
	}

	/**
	 * Refazer valores do lote.<br>
	 * 
	 * @param lote
	 *            lote a ter os valores refeitos.<br>
	 * @throws Exception
	 */
	public void refazerValoresLote(Ea10 lote, int coluna, int colunaVlr1,
			int colunaVlr2, int colunaVlr3, String programa) throws Exception,
			ValidacaoException {
		try {
			super.setMensagem("Recalculando valores do lote.");
			// All 130 lote value slots are reset before summing, so the totals are rebuilt from
			// the items rather than added to earlier totals.
			for (int i = 0; i < 130; i++) {
				lote.setValor(i, new Decimal(0));
			}
			for (Ea101 ea101 : lote.getEa101s()) {
				ea101.setEa101vlr1(new Decimal(0));
				ea101.setEa101vlr2(new Decimal(0));
				ea101.setEa101vlr3(new Decimal(0));

				// Null entries in the item set are skipped, but a line whose item set is null
				// would fail here.
				for (Ea1011 ea1011 : ea101.getEa1011s()) {
					if (ea1011 == null)
						continue;

					Ea011 ea011 = ea1011.getEa011();
					// The item quantity from the lote line is written into the chosen column of
					// the document item before calcularItens recalculates that item.
					ea011.setValor(coluna, ea1011.getEa1011qt());
					ea1011.setEa1011vlr1(new Decimal(0));
					ea1011.setEa1011vlr2(new Decimal(0));
					ea1011.setEa1011vlr3(new Decimal(0));

					try {
						Ea01 documento = ea011.getEa01ByEa011doc();
						Ea012 ea012 = documento.getDadosAdicionaisEa012();
						ea01Bo.calcularItens(ea011, documento, ea012, programa);
					} catch (ValidacaoException e) {
						Integer numPedido = ea011.getEa01ByEa011doc().getEa01num();
						throw new ValidacaoException("Pedido N: " + numPedido + "\n" + e.getMessage());
					}
					/*
					 * - Os valores dos campos de ITEM1, ITEM2 e ITEM3 abaixo
					 * vêm dos parâmetros.
					 */
					ea1011.setEa1011vlr1(ea011.getValor(colunaVlr1));
					ea1011.setEa1011vlr2(ea011.getValor(colunaVlr2));
					ea1011.setEa1011vlr3(ea011.getValor(colunaVlr3));

					ea101.setEa101vlr1(ea101.getEa101vlr1().sum(ea011.getValor(Integer.valueOf(colunaVlr1))));
					ea101.setEa101vlr2(ea101.getEa101vlr2().sum(ea011.getValor(Integer.valueOf(colunaVlr2))));
					ea101.setEa101vlr3(ea101.getEa101vlr3().sum(ea011.getValor(Integer.valueOf(colunaVlr3))));

					for (int i = 0; i < 130; i++) {
						Decimal vlrLote = lote.getValor(i);
						Decimal vlrItem = ea011.getValor(i);
						// Item values of -1 or less count as zero in the lote total. For example,
						// slot values of 5, -1 and 3 add up to 8.
						if (vlrItem.compareTo(-1.0) <= 0)
							vlrItem = new Decimal(0);
						Decimal vlrTotal = vlrLote.sum(vlrItem);
						lote.setValor(i, vlrTotal);
					}
				}
			}
			// The lote is saved here as well, so the method also persists its result when it is
			// called on its own outside gravaLotePedidos.
			ea10Dao.saveOrUpdate(lote);
		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao refazer valores do lote.", e);
		}
	}

	/**
	 * Excluir um determinado pedido de um lote.<br>
	 * @param ea101 Ea101 a ser excluido.
	 */
	public void excluirPedidoDoLote(Ea101 ea101, int coluna, int colunaVlr1, int colunaVlr2, int colunaVlr3){
		Transaction transaction = null;
		try{
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			super.setMensagem("Excluindo pedido do lote.");
			
			Ea10 lote = ea101.getEa10();
			Ea01 pedido = ea101.getEa01();
			
			/* 
			 * Apagando romaneios do pedido que está sendo excluido.
			 */
			Long idCb06 = cb06Dao.findIdByIdPedidoANDINLote(pedido.getEa01id(), lote.getEa10id());
			// At most one romaneio id is looked up per pedido and lote, and it is deleted only
			// when one is found.
			if(idCb06 != null) 
				cb06Dao.delete(idCb06);
			
			/* 
			 * Zerar valor de despacho.
			 */
			if(lote.getEa10vlrdespacho().compareTo(0d) > 0){
				Decimal campoFrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
				if(campoFrete == null)
					throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
				
				ea01Dao.updateZeraValorById(pedido.getEa01id(), campoFrete.intValue());				
				ea011Dao.updateZeraValorByIdDoc(pedido.getEa01id(), campoFrete.intValue());
			}
			/* 
			 * Zerar valor de redespacho.
			 */
			if(lote.getEa10vlrredespacho().compareTo(0d) > 0){
				Decimal campoFreteRed = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
				if(campoFreteRed == null)
					throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
				
				ea01Dao.updateZeraValorById(pedido.getEa01id(), campoFreteRed.intValue());
				ea011Dao.updateZeraValorByIdDoc(pedido.getEa01id(), campoFreteRed.intValue());
			}
			
			// The line is deleted and also removed from the in-memory set before the
			// recalculation, so the totals and the rateio cover only the pedidos that remain.
			ea101Dao.delete(ea101);
			lote.getEa101s().remove(ea101);
			
			// Refazendo valores do lote.
			this.refazerValoresLote(lote, coluna, colunaVlr1, colunaVlr2, colunaVlr3, "SRF1501");
			// Salvando as alterações feitas no lote.
			ea10Dao.saveOrUpdate(lote);
			
			/*
			 * Rateia os valores de despacho e redespacho do lote entre os pedidos.
			 */
			ratearValoresDespachoRedespacho(lote);
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao refazer valores do lote.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}		
	}

	/**
	 * Exclui romaneios dos pedidos de um lote.<br>
	 * @param lote Lote a serem excluidos os romaneios dos seus pedidos.
	 */
	public void excluirRomaneiosDosPedidosDoLote(Ea10 lote) {
		Transaction transaction = null;
		try{
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(lote != null && lote.getEa101s() != null && lote.getEa101s().size() > 0){
				for(Ea101 ea101 : lote.getEa101s()){
					Ea01 pedido = ea101.getEa01();
					
					Long idCb06 = cb06Dao.findIdByIdPedidoANDINLote(pedido.getEa01id(), lote.getEa10id());
					if(idCb06 != null) 
						cb06Dao.delete(idCb06);
				}
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao excluir romaneios dos pedidos do lote.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}	
	}

	/**
	 * Estorna reserva de estoque dos pedidos não faturados de um lote.<br>
	 * @param lote
	 */
	public void estornarReservaEstoquePedidosNaoFaturadosDoLote(Ea10 lote) {
		Transaction transaction = null;
		try{
			Decimal estornar = ab01Dao.findOneDecimalByCcp("ESTRESPEDNAOFATEXCLOTE", "SRF");
			// A missing parameter or one equal to zero turns the estorno off, and the method
			// returns before any transaction is opened.
			if(estornar == null || estornar.compareTo(0d) == 0)
				return;
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(lote != null && lote.getEa101s() != null && lote.getEa101s().size() > 0){
				for(Ea101 ea101 : lote.getEa101s()){
					Ea01 pedido = ea101.getEa01();
					
					// Only pedidos with ea01pedatend 0 and ea01sce 1 are reversed; setting ea01sce
					// to 0 afterwards makes repeated calls skip them.
					if(pedido.getEa01pedatend().equals(0) && pedido.getEa01sce().equals(1)){
						ea01Bo.estornarMovimentacaoEstoque(pedido, new Date());
						pedido.setEa01sce(0); // Para não estornar mais de uma vez.
						ea01Dao.saveOrUpdate(pedido);
					}
				}
			}
			
			RootDAO.commit(transaction);
			
		} catch (ThreadCanceladaException e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao estornar reserva de estoque dos pedidos não faturados do lote.", e);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao estornar reserva de estoque dos pedidos não faturados do lote.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}	
	}

	/**
	 * Rateia os valores de despacho e redespacho do lote entre os pedidos.<br>
	 * @param lote Lote a rateiar os valores de despacho/redespacho entre os seus pedidos.
	 */
	public void ratearValoresDespachoRedespacho(Ea10 lote) {
		Transaction transaction = null;
		try{
			if(lote == null)
				throw new ValidacaoCadastroException("Não foi encontrado lote para ratear valores de despacho/redespacho entre os pedidos.");
			
			Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if(campoDocTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			
			// Despacho.
			Decimal campoFrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if(campoFrete == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			
			// Redespacho.
			Decimal campoFreteRed = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if(campoFreteRed == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			
			// The parameters are checked first, so a missing one raises an error even when both
			// freight values are zero and nothing would be split.
			if(lote.getEa10vlrdespacho().compareTo(0d) == 0 && lote.getEa10vlrredespacho().compareTo(0d) == 0)
				return;
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			Decimal decSomaRatDespacho = new Decimal(0);
			Decimal decSomaRatRedespacho = new Decimal(0);
			
			/* 
			 * Pegando o valor de todos os pedidos atraves do valor do
			 * campo DOCTOTAL no vetor de tamanho 130, para depois calcular
			 * a proporção individual de cada pedido.
			 */
			Decimal decValorTotLote = new Decimal(0);
			for(Ea101 ea101 : lote.getEa101s()){
				decValorTotLote = decValorTotLote.sum(ea101.getEa01().getValor(Integer.valueOf(campoDocTotal.intValue())));
			}
			
			Decimal decDespachoRateado = new Decimal(0);
			Decimal decRedespachoRateado = new Decimal(0);
			
			int index1 = 0;
			for(Ea101 ea101 : lote.getEa101s()){
				Ea01 pedido = ea101.getEa01();
				
				Decimal decValorPedido = pedido.getValor(campoDocTotal.intValue());
				Decimal decProporcao = new Decimal(0);
				
				/* 
				 * Se for o último pedido do lote, pegar sempre o valor de despacho menos a soma do rateio dos outros pedidos.
				 * Senão calcular o valor proporcional.
				 */
				Decimal decRatDespacho = new Decimal(0);
				if(lote.getEa10vlrdespacho().compareTo(0d) > 0){
					// The last pedido receives the remainder, so the shares always add up to the
					// lote value despite rounding. For example, 100.00 split over three equal
					// pedidos gives 33.33, 33.33 and 33.34.
					if(index1 + 1 == lote.getEa101s().size())
						decRatDespacho = lote.getEa10vlrdespacho().subtract(decSomaRatDespacho);
					else{
						// A pedido whose total is zero or less gets a share of zero; its
						// proportion stays 0. If the whole lote total is zero, only the last
						// pedido receives the value.
						if(decValorPedido.compareTo(0d) > 0)
							decProporcao = decValorPedido.divide(decValorTotLote, Scale.ROUND_34);
						decRatDespacho = lote.getEa10vlrdespacho().multiply(decProporcao).round(2);
					}
				}
				
				Decimal decRatRedespacho = new Decimal(0);
				if(lote.getEa10vlrredespacho().compareTo(0d) > 0){
					if(index1 + 1 == lote.getEa101s().size())
						decRatRedespacho = lote.getEa10vlrredespacho().subtract(decSomaRatRedespacho);
					else{
						if(decValorPedido.compareTo(0d) > 0)
							decProporcao = decValorPedido.divide(decValorTotLote, Scale.ROUND_34);
						decRatRedespacho = lote.getEa10vlrredespacho().multiply(decProporcao).round(2);
					}
				}
				
				/*====================================== DESPACHO ======================================*/
				if(lote.getEa10vlrdespacho().compareTo(0d) > 0){
					decProporcao = new Decimal(0);
					decDespachoRateado = new Decimal(0);
					
					int index2 = 0;
					for(Ea011 item : pedido.getEa011s()){
						/* 
						 * Se for o último item do pedido, pegar sempre o valor do rateio do pedido menos a soma do rateio dos outros itens.
						 * Senão calcular o valor proporcional.
						 */
						Decimal decItemDespacho_RAT = new Decimal(0);
						// Items follow the same rule as pedidos: the last item takes what is left
						// of the pedido's share, so the item values add up to the pedido's share.
						if(index2 + 1 == pedido.getEa011s().size())
							decItemDespacho_RAT = decRatDespacho.subtract(decDespachoRateado);
						else{
							Decimal decValorItem = item.getValor(campoDocTotal.intValue());
							decProporcao = new Decimal(0);
							if(decValorItem.compareTo(0d) > 0)
								decProporcao = decValorItem.divide(decValorPedido, Scale.ROUND_34);
							decItemDespacho_RAT = decRatDespacho.multiply(decProporcao).round(2);
						}
							
						item.setValor(campoFrete.intValue(), decItemDespacho_RAT);
							
						decDespachoRateado = decDespachoRateado.sum(decItemDespacho_RAT);
						index2++;
					}
					// The full pedido share is added to the running sum used for the last pedido,
					// not the sum of its item values; both are equal because of the remainder
					// rule.
					pedido.setValor(Integer.valueOf(campoFrete.intValue()), decRatDespacho);
					decSomaRatDespacho = decSomaRatDespacho.sum(decRatDespacho);
				}
				
				/*==================================== REDESPACHO ====================================*/
				if(lote.getEa10vlrredespacho().compareTo(0d) > 0){
					decProporcao = new Decimal(0);
					decRedespachoRateado = new Decimal(0);
					
					int index2 = 0;
					for(Ea011 item : pedido.getEa011s()){
						/* 
						 * Se for o último item do pedido, pegar sempre o valor do rateio do pedido menos a soma do rateio dos outros itens.
						 * Senão calcular o valor proporcional.
						 */
						Decimal decItemRedespacho_RAT = new Decimal(0);
						if(index2 + 1 == pedido.getEa011s().size())
							decItemRedespacho_RAT = decRatRedespacho.subtract(decRedespachoRateado);
						else{
							Decimal decValorItem = item.getValor(campoDocTotal.intValue());
							decProporcao = new Decimal(0);
							if(decValorItem.compareTo(0d) > 0)
								decProporcao = decValorItem.divide(decValorPedido, Scale.ROUND_34);
							decItemRedespacho_RAT = decRatRedespacho.multiply(decProporcao).round(2);
						}
							
						item.setValor(campoFreteRed.intValue(), decItemRedespacho_RAT);
						
						decRedespachoRateado = decRedespachoRateado.sum(decItemRedespacho_RAT);
						index2++;
					}
					pedido.setValor(Integer.valueOf(campoFreteRed.intValue()), decRatRedespacho);
					decSomaRatRedespacho = decSomaRatRedespacho.sum(decRatRedespacho);
				}
				
				// Every pedido is saved, even when only one of despacho or redespacho is above
				// zero.
				ea01Dao.saveOrUpdate(pedido);
				index1++;
			}
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao ratear valores de despacho/redespacho para os pedidos.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}	
	}

	/**
	 * Seta zero no campo de despacho ou redespacho dos pedidos de um determinado lote.<br>
	 * @param idLote Id do lote.
	 * @param tipo 0:Despacho, 1:Redespacho, 2:Despacho/Redespacho.
	 */
	public void setarZeroVlrDespachoRedespacho(Long idLote, int tipo) {
		Transaction transaction = null;
		try{
			Decimal campoFrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS"); // Despacho.
			if(campoFrete == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
				
			Decimal campoFreteRed = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS"); // Redespacho.
			if(campoFreteRed == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			

			/* Zerar valor de despacho. */
			if(tipo == 0 || tipo == 2){
				ea01Dao.updateZeraValorByIdLote(idLote, campoFrete.intValue());
				ea011Dao.updateZeraValorByIdLote(idLote, campoFrete.intValue());
			}			
			/* Zerar valor de redespacho. */
			if(tipo == 1 || tipo == 2){
				ea01Dao.updateZeraValorByIdLote(idLote, campoFreteRed.intValue());
				ea011Dao.updateZeraValorByIdLote(idLote, campoFreteRed.intValue());
			}
			
			RootDAO.commit(transaction);			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao setar zero nos valores de despacho/redespacho para os pedidos.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
