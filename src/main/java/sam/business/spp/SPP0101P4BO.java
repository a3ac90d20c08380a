package sam.business.spp;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab76;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;

/**
 * Business process that builds production plan rows from stock movements and saves them as plan
 * details, with progress messages and cancellation.
 */
public class SPP0101P4BO extends ProcessoMultitec {

	private Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	private Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
	
	/**
	 * Método que retorna uma MultiMap carregada com os itens com movimentações realizadas no Sistema
	 * dentro do período de tempo e filtros escolhidos.
	 * @param idUsuario Usuário.
	 * @param pwAb50 Referência ao item a ser pesquisdo no filtro pela tabela Ab50.
	 * @param dataInicial Data inicial do período a ser pesquisado no filtro das movimentações.
	 * @param dataFinal Data final do período a ser pesquisado no filtro das movimentações.
	 * @param pwMovimen Filtro de tipos de movimentação a ser utilizado no filtro das movimentações (Entrada/Saída).
	 * @param modoMovimen Modo de movimentação utilizado.
	 * @return Retorna uma MultiMap carregada.
	 * @throws Exception Caso ocorra um problema na busca de dados no sistema, este método lança uma exceção.
	 */
	public MultiMap obterLancamentosEstoque(Integer idUsuario, ParametrosWhere pwAb50, Date dataInicial, Date dataFinal, ParametrosWhere pwMovimen, Integer modoMovimen) 
		throws ThreadCanceladaException, ValidacaoException, Exception {
		try {
			// Column list must match the names used by adicionaLinhaMultiMap and by
			// gerarPlanoProducao ("quantidade", "form", "idItem").
			MultiMap multiMap = new MultiMap("ps, codigo, descricao, unUso, form, quantidade, idItem");
			ListResultSet rlsMovimen = bc02Dao.findLancamentosBetweenItemBetweenDataBetweenCodMovimentacao(idUsuario, pwAb50, dataInicial, dataFinal, pwMovimen);
			int i = 0;
			int r = 0;
			int primeiraLinha = 0;
			Long idAb50Atual = null;
			Decimal quantidade = new Decimal(0);
			
			if (rlsMovimen == null || rlsMovimen.size() <= 0) {
				throw new ValidacaoException("Nenhum lançamento encontrado no filtro selecionado.");
			
			} else {
				// Rows must come ordered by item so each ab50id forms one contiguous group; a
				// repeated id later in the list would start a second output row.
				while (i < rlsMovimen.size()) {
					
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					super.setMensagem("Importando movimentação do item "
							+ rlsMovimen.getString(i, "ab50codigo"));
					
					// The first row, or a row of the same item, is accumulated. A row of a new
					// item closes the previous group and is read again in the next pass, because i
					// is not advanced in the else branch.
					if (idAb50Atual == null
							|| idAb50Atual.equals(rlsMovimen.getLong(i, "ab50id"))) {
						idAb50Atual = rlsMovimen.getLong(i, "ab50id");
						
						// Mode 0 subtracts movements with bc02mov 0 and adds the others; any other
						// mode inverts this. Example, mode 0: bc02mov 1 qty 10 and bc02mov 0 qty 3
						// give 7.
						if (modoMovimen.equals(0)) {
							if (rlsMovimen.getInteger(i, "bc02mov").equals(0)) {
								quantidade = quantidade.subtract(rlsMovimen.getDecimal(i, "bc02qt"));
							} else {
								quantidade = quantidade.sum(rlsMovimen.getDecimal(i, "bc02qt"));
							}
						} else {
							if (rlsMovimen.getInteger(i, "bc02mov").equals(0)) {
								quantidade = quantidade.sum(rlsMovimen.getDecimal(i, "bc02qt"));
							} else {
								quantidade = quantidade.subtract(rlsMovimen.getDecimal(i, "bc02qt"));
							}
						}
						
						// Marks the first row of the group so descriptive columns are read from
						// it. It is reset to 0 when a group closes, and the first group starts at
						// 0 anyway.
						if (primeiraLinha == 0) {
							primeiraLinha = i;
						}
						i++;
					} else {
						adicionaLinhaMultiMap(primeiraLinha, rlsMovimen, multiMap, r, idAb50Atual, quantidade);
						idAb50Atual = rlsMovimen.getLong(i, "ab50id");
						quantidade = new Decimal(0);
						// r is the output row and advances only per closed group, not per
						// movement.
						r++;
						primeiraLinha = 0;
					}
				}
				// The last group is never closed inside the loop, so it is written here.
				if (i > 0) {
					adicionaLinhaMultiMap(primeiraLinha, rlsMovimen, multiMap, r, idAb50Atual, quantidade);
				}
			}
			
			return multiMap;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Writes one output row. Descriptive columns come from row i of the result set; ab50mps 0 maps
	 * to "M", 1 to "P" and any other value to "S". A missing formula is stored as 0.
	 */
	private void adicionaLinhaMultiMap(int i, ListResultSet rls, MultiMap multiMap, int r, Long idAb50Atual, Decimal quantidade) throws Exception {
		multiMap.addRow();
		multiMap.setValueAt((rls.getInteger(i, "ab50mps").equals(0) ? "M"
				: (rls.getInteger(i, "ab50mps").equals(1) ? "P"
						: "S")), r, "ps");
		multiMap.setValueAt(rls.getString(i, "ab50codigo"), r, "codigo");
		multiMap.setValueAt(rls.getString(i, "aa50na"), r, "descricao");
		multiMap.setValueAt(rls.getString(i, "ab50umu"), r, "unUso");
		Integer formula = ab76Dao.findPrimeiraFormulaByItem(idAb50Atual);
		multiMap.setValueAt((formula == null ? 0 : formula), r, "form");
		multiMap.setValueAt(quantidade, r, "quantidade");
		multiMap.setValueAt(rls.getInteger(i, "ab50id"), r, "idItem");
	}

	/**
	 * Método utilizado para salvar o plano no sistema, realizando todos os cálculos e projeções. 
	 * @param ba01 Referência ao cabeçalho do plano de produção a ser salvo.
	 * @param multiMap MultiMap contendo todos os itens a serem salvos no sistema.
	 * @param bBaixaEstoque Substitui o item pelo item de estoque associado (Sim ou Não)
	 * @param bSubtrairSaldoAtualEstoque Salva o plano subtraindo o saldo atual do estoque (Sim ou Não).
	 * @param iEstoqueMinMax 0 = Não subtrair . 1 = Estoque Mínimo. 2 = Estoque Máximo.
	 * @param bSubtrairDocumentosEstoque Subtrair os documentos de produção não baixados no estoque (Sim ou Não).
	 * @param bSubtrairDocumentosNecessidade Subtrair os documentos de produção não baixados na necessidade (Sim ou Não).
	 * @param bSubtrairPlanejamento Subtrair a necessidade líquida já planejada para o item (Sim ou Não).
	 * @param bIgnorarItemPlano Ignorar os itens já existentes no plano (Sim ou Não).
	 * @param bNecessidadeZerada Incluir no plano produtos sem necessidade.
	 * @param observacao Observação gravada nos itens do plano.
	 * @throws ThreadCanceladaException Exceção lançada caso o processo seja cancelado.
	 * @throws Exception Exceção lançada caso haja um problema no salvamento do plano.
	 */
	public void gerarPlanoProducao(Ba01 ba01,
			MultiMap multiMap, boolean bBaixaEstoque,
			boolean bSubtrairSaldoAtualEstoque, int iEstoqueMinMax,
			boolean bSubtrairDocumentosEstoque,
			boolean bSubtrairDocumentosNecessidade, boolean bSubtrairPlanejamento,
			boolean bIgnorarItemPlano,
			boolean bNecessidadeZerada,
			String observacao)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		// Declared outside the try so the catch and finally blocks can roll back and close it.
		Transaction trans = null;
		try {

			// A null header returns silently, before any transaction is opened.
			if (ba01 == null) {
				return;
			}
			if (multiMap == null || multiMap.size() <= 0) {
				throw new ValidacaoException(
						"Nenhum item gerado no plano de produção. Necessário selecionar os itens.");
			}
			
			
			Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
			Ba10DAO ba10Dao = RootDAO.factory.getBa10DAO();
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
			Ba01DAO ba01Dao = RootDAO.factory.getBa01DAO();
			Ba011DAO ba011Dao = RootDAO.factory.getBa011DAO();
			Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();
			
			Decimal saldo;

			boolean bImportou = false;
			
			trans = openTransaction();
			trans.beginTransaction();

			// Holds ids already in the plan so they are not added twice. Ids added by this loop
			// are not put in the set.
			Set setIdAb50AdicionadoNoPlano = new HashSet();

			// New detail line numbers continue after the details the plan already has.
			int iLinha = 0;

			if (ba01.getBa011s() != null && ba01.getBa011s().size() > 0) {
				
				iLinha = ba01.getBa011s().size();
				
				// Necessário para evitar item duplicado no plano de produção
				
				if (!bIgnorarItemPlano) {
					setIdAb50AdicionadoNoPlano.addAll(ba011Dao.findItensPlano(ba01.getBa01id()));	
				}
			}
			
			// Adiciona os itens ao plano
			for (int i = 0 ; i < multiMap.size(); i++) {

				// Rows with zero or negative quantity are skipped. They do not count toward
				// bImportou.
				if (!(multiMap.getValorDecimal(i, "quantidade").compareTo(0.0D) > 0)) { // Caso não seja necessário produzir esse item
					continue;
				}

				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				super.setMensagem("Aguarde... Gravando item " + multiMap.getValorString(i, "codigo"));

				/*
				 * Verifica se o item que está sendo gravado pelo loop já não foi
				 * adicionado no plano
				 */
				Long idAb50 = multiMap.getValorLong(i, "idItem");

				/*
				 * Caso o usuário informe para substituir o sub-produto pelo item de
				 * estoque
				 */
				if (bBaixaEstoque) {
					// The substitute stock item replaces idAb50 for the duplicate check, the
					// formula lookup and the document and planning sums. Stock balance and min/max
					// still use the row's own "idItem".
					Long idAb50SubstItemEst = ab50Dao
							.findValorColunaLongByIdItem(idAb50,
									"ab50itemest");
					if (idAb50SubstItemEst != null) {
						idAb50 = idAb50SubstItemEst;
					}
				}

				if (!setIdAb50AdicionadoNoPlano.contains(idAb50)) {

					// Rows whose item has no Ab76 for the chosen formula are dropped without
					// error.
					Ab76 ab76 = ab76Dao.findByUniqueKey(idAb50,
							(multiMap.getValorInteger(i, "form")));
					if (ab76 != null) {

						Ba011 detalhe = new Ba011();
						detalhe.setAb76(ab76);

						/*
						 * Necessidades
						 */
						// necessidadeBruta
						detalhe.setBa011nb(multiMap.getValorDecimal(i,
								"quantidade"));

						// saldoAtualEstoque
						if (bSubtrairSaldoAtualEstoque) {
							saldo = bc03Dao
									.findSomaSaldoAtualByItem(multiMap
											.getValorLong(i, "idItem"), null);
						} else {
							saldo = new Decimal(0);
						}
						detalhe.setBa011se(saldo);

						// Reservas
						detalhe.setBa011rp(new Decimal(0));

						// Docs.Produção Movimen.
						if (bSubtrairDocumentosEstoque) {
							detalhe.setBa011dp1(ba10Dao.findSomaDocProducao(idAb50,
									new Integer[] { 0, 1 }));
						} else {
							detalhe.setBa011dp1(new Decimal(0));
						}

						// Docs.Produção Necessidade
						if (bSubtrairDocumentosNecessidade) {
							detalhe.setBa011dp2(ba10Dao.findSomaDocProducao(idAb50,
									new Integer[] { 2 }));
						} else {
							detalhe.setBa011dp2(new Decimal(0));
						}

						// Planejamento
						if (bSubtrairPlanejamento) {
							detalhe.setBa011pl0(ba011Dao.findSomaNecLiqByItemPlanoPlanejado(ba01.getBa01id(), ab76.getAb76id()));
						} else {
							detalhe.setBa011pl0(new Decimal(0));
						}

						// Estoque Mínimo ou Máximo
						Decimal estMinMax = new Decimal(0);
						if (iEstoqueMinMax > 0) {
							estMinMax = ab50Dao.findValorColunaDecimalByIdItem(multiMap.getValorLong(i, "idItem"), (iEstoqueMinMax == 1 ? "ab50estmin" : "ab50estmax"));
						}
						detalhe.setBa011em(estMinMax);
						
						// Necessidade Líquida
						Decimal necessidadeLiquida = 
							detalhe.getBa011nb() // necessidadeBruta
								.subtract(detalhe.getBa011se()) // saldoAtualEstoque
								.subtract(detalhe.getBa011rp()) // Reservas
								.subtract(detalhe.getBa011dp1()) // Docs.Produção Movimen.
								.subtract(detalhe.getBa011dp2()) // Docs.Produção Necessidade							
								.subtract(detalhe.getBa011pl0()) // Planejado
								.sum(detalhe.getBa011em()); // Estoque Mínimo ou Máximo
						
						// Net need is clamped at zero and never stored negative.
						if (necessidadeLiquida.compareTo(0.0D) < 0) {
							necessidadeLiquida = new Decimal(0);
						}
						detalhe.setBa011nl(necessidadeLiquida);
						
						
						/**
						 * Caso a necessidade líquida seja ZERO o usuário pode optar entre salvar os itens no plano de produção ou não.
						 */
						if (bNecessidadeZerada || (necessidadeLiquida.compareTo(0.0D) != 0)) {
							detalhe.setBa011destprod(new Decimal(0));
							detalhe.setAb80(ab80Dao.get(multiMap.getValorLong(i, "ab80id")));
							detalhe.setBa011entrega(multiMap.getValorDate(i, "dataEntrega"));
							
							// Lote and serie are optional columns. Their presence is checked
							// against the upper-cased names.
							if (multiMap.getColunas().contains("lote".toUpperCase())) {
								detalhe.setBa011lote(multiMap.getValorString(i, "lote"));
							}
							if (multiMap.getColunas().contains("serie".toUpperCase())) {
								detalhe.setBa011serie(multiMap.getValorString(i, "serie"));
							}
							detalhe.setBa011obs(observacao);
							
							iLinha++;
							detalhe.setBa011linha(iLinha);
							
							ba01.addToBa011s(detalhe);
							
							// Stores the created detail back into the caller's map for that row.
							multiMap.setValueAt(detalhe, i, "ba011");
							
							bImportou = true;
						}
					}
				}
			}

			// Saved before the check below, so when nothing was imported the exception rolls this
			// save back.
			ba01Dao.saveOrUpdate(ba01);

			if (!bImportou) {
				throw new ValidacaoException("Nenhum item gerado no plano de produção.");
			}

			RootDAO.commit(trans);
		} catch (Exception e) {
			// Any failure, including cancellation, undoes every write made in this transaction.
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}
}
