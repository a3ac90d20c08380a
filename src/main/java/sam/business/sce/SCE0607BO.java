/*
 * Rebuilds an item's stock history from the first day of a given month onward. It deletes monthly
 * balances from that month and removes storage controls whose lookup returns no posting and no
 * monthly balance. It then resets current balances to the previous month's closing, restores the
 * item's values from its last earlier posting, and re-records every posting from that month
 * through Bc02BO. Both public entry points only pick item ids and delegate to
 * atualizarLancamentos. That method commits the item flags and the DATAATULCTOS parameter first,
 * then processes each item in its own transaction, checking for cancellation throughout.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc032DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;

public class SCE0607BO extends ProcessoMultitec {

	/**
	 * DAOs are obtained once per instance from the shared factory and reused across all items.
	 */
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();
	private Bc031DAO bc031Dao = RootDAO.factory.getBc031DAO();
	private Bc032DAO bc032Dao = RootDAO.factory.getBc032DAO();
	private Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	
	/**
	 * Selects the items through the DAO query for items needing a posting update. A null date is
	 * rejected before any query runs.
	 */
	public void atualizarLancamentosItensNecessarios(Date dataAtualiza) throws ThreadCanceladaException, Exception, ValidacaoException {
		if(dataAtualiza == null) {
			throw new ValidacaoException("Não há data para atualização do estoque (SCE-DATAATULCTOS).");
		}
		
		super.setMensagem("Obtendo os itens que serão atualizados");
		
		List<Long> ids = ab50Dao.findAllIdsNecessarioAtualizarLctos();
		
		this.atualizarLancamentos(ids, dataAtualiza);
	}
	
	/**
	 * The mps array must hold at least one type, and filtro is passed to the id query unchanged.
	 */
	public void atualizarLancamentosByFiltroItens(Integer[] mps, ParametrosWhere filtro, Date dataAtualiza) throws ThreadCanceladaException, Exception, ValidacaoException {
		if(dataAtualiza == null) {
			throw new ValidacaoException("Não há data para atualização do estoque (SCE-DATABLOQLCT).");
		}
		if(mps == null || mps.length == 0) {
			throw new ValidacaoException("Necessário informar o tipo (Material e/ou Produto) dos itens.");
		}
		
		super.setMensagem("Obtendo os itens que serão atualizados");
		
		List<Long> ids = ab50Dao.findIdsByMpsBetweenCodigo(mps, filtro);
		
		this.atualizarLancamentos(ids, dataAtualiza);
	}
	
	/**
	 * A null or empty id list ends in the "Nenhum item foi atualizado" ValidacaoException, but
	 * only after the date check.
	 */
	public void atualizarLancamentos(List<Long> idsItens, Date dataAtualiza) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			Bc02BO bc02Bo = ProcessoMultitec.factory.getBc02BO();
			Ab01BO ab01Bo = ProcessoMultitec.factory.getAb01BO();
		
			if(dataAtualiza == null) {
				throw new ValidacaoException("Não há data para atualização do estoque (SCE-DATAATULCTOS ou SCE-DATABLOQLCT).");
			}
			
			/*
			 * Obtem o primeiro dia do mês
			 */
			Calendar diaIniMes = new GregorianCalendar();
			// Only the day field is changed, so day 15 of a month becomes day 1 of that same
			// month, keeping the time of day.
			diaIniMes.setTime(dataAtualiza);
			diaIniMes.set(Calendar.DAY_OF_MONTH, 1);
			
			/*
			 * Obtem o ultimo dia do mês anterior
			 */
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataAtualiza);
			// Lenient mode with add(MONTH, -1) rolls across years, so a date in January yields
			// December of the previous year, and its YEAR is then read separately from diaIniMes.
			calendar.setLenient(true);
			calendar.add(Calendar.MONTH, -1);
			// Adding -1 month to day 31 clamps to the shorter previous month, and the day is then
			// forced to that month's actual last day, e.g. 30.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			int contItens = 0;
			if(idsItens != null && idsItens.size() > 0) {
				trans = super.openTransaction();
				trans.beginTransaction();

				/*
				 * Marca os itens como em atualização (1)
				 */
				ab50Dao.updateAtuLctos(idsItens, 1);
				
				/*
				 * Seta o parâmetro DATAATULCTOS - SCE
				 */
				ab01Bo.atualizarParametroDataAtuLctosSCE(dataAtualiza);
				// Committed on its own, so the flags set to 1 and the DATAATULCTOS parameter
				// persist even when a later item's transaction is rolled back.
				trans.commit();
				
				Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
				// Decimal places for quantities and prices are required and passed as ints to
				// every posting, while the two SCE parameters below are not null-checked and are
				// passed as found.
				Decimal QTDECQTDES = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
				if(QTDECQTDES == null) {
					throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
				}
				Decimal QTDECPRECOS = ab01Dao.findOneDecimalByCcp("QTDECPRECOS", "AB01");
				if(QTDECPRECOS == null) {
					throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
				}
				
				// Parâmetros necessários para o cálculo do PM
				Decimal OPERARESTNEG = ab01Dao.findOneDecimalByCcp("OPERARESTNEG", "SCE");
				Decimal LIMITEVARIACAOPM = ab01Dao.findOneDecimalByCcp("LIMITEVARIACAOPM", "SCE");
				
				/*
				 * Percorre os itens
				 */
				for (Long idItem : idsItens) {
					if(super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					// A new transaction per item is assigned to trans, so the catch block rolls
					// back only the item in progress; earlier items stay committed.
					trans = super.openTransaction();
					trans.beginTransaction();
							
					/*
					 * Obtem o item  
					 */
					Ab50 item = ab50Dao.get(idItem);
					// Ab50mps 0 gives the "M - " prefix and any other value "P - "; the name is
					// used only in progress messages.
					String nomeItem =  (item.getAb50mps().equals(0) ? "M - " + item.getAb50codigo() : "P - " + item.getAb50codigo()); 
					super.setMensagem("Verificando saldos mensais dos controles de armazenamento do " + nomeItem + " com data maior ou igual a informada.");
					
					/*
					 * Obtem os controles de armazenamento do item que possuem saldos mensais com
					 * data maior ou igual a data obtida em dataAtualiza
					 */
					ListResultSet rs = bc03Dao.findIdsSaldoAtualByItemWithSaldoMensalMaiorIgualInformado(idItem, diaIniMes.get(Calendar.YEAR), (diaIniMes.get(Calendar.MONTH) + 1));
					int totRegRS = rs.size();
					if(rs != null && totRegRS > 0) {
						Set<Long> ids = new HashSet<Long>();
						Set<Long> controlesExcluidos = new HashSet<Long>();
						/*
						 * Percorre os ids do controles
						 */
						for (int i = 0; i < totRegRS; i++) {
							if(super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							
							// Progress is reported for every tenth control, starting with index 0.
							if (i % 10 == 0) {
								super.setMensagem("Verificando saldo " + i + " de " + totRegRS + " do "	+ nomeItem );
							}
							
							Long idSaldoAtual = rs.getLong(i, "bc03id");
							ids.add(idSaldoAtual);
							/*
							 * Obtem os dados de um controle de armazenamento do item
							 */
							ListResultSet rsLct = bc03Dao.findSaldoAtualOrfao(idSaldoAtual, idItem, rs.getLong(i, "bc03stat"), rs.getLong(i, "bc03local"), rs.getString(i, "bc03lote"), rs.getString(i, "bc03serie"), rs.getInteger(i, "bc03num"), rs.getLong(i, "bc032tipo"), rs.getLong(i, "bc032ent"));
							
							/*
							 * Caso o controle de armazenamento nao possua lancamentos nem saldo mensal sera excluido
							 */
							if(rsLct != null && rsLct.size() > 0  && rsLct.getLong(0, "bc02id") == null && rsLct.getLong(0, "bc031id") == null) {
								controlesExcluidos.add(idSaldoAtual);
							}
						}
						
						super.setMensagem("Deletando saldos mensais dos controles de armazenamento do " + nomeItem + " com data maior ou igual a informada.");
						/*
						 * Deleta os saldos mensais 
						 */
						bc031Dao.deleteSaldosMensaisByControleAndDataMaiorIgualInformada(ids, diaIniMes.get(Calendar.YEAR), (diaIniMes.get(Calendar.MONTH) + 1));
						
						if(controlesExcluidos != null && controlesExcluidos.size() > 0) {
							super.setMensagem("Excluindo controles de armazenamento do " + nomeItem + " sem lançamentos e sem saldo inicial");
							/*
							 * Deleta controles, saldos e terceiros
							 */
							bc032Dao.deleteSaldosTerceirosByIds(controlesExcluidos);
							bc031Dao.deleteSaldosMensaisByIds(controlesExcluidos);
							bc03Dao.deleteSaldosByIds(controlesExcluidos);
							
							// Removed controls leave the id set so the balance reset below touches
							// only surviving controls.
							ids.removeAll(controlesExcluidos);
						}
						
						rs = null;
						// Surviving controls get their current balance from the monthly balance of
						// the month before dataAtualiza, computed in calendar.
						super.setMensagem("Ajustando o saldo atual dos controles de armazenamento do " + nomeItem);
						if(ids != null && ids.size() > 0) {
							/*
							 * Seta o saldoAtual para o saldoMensal do mes anterior
							 */
							bc03Dao.updateUltimoSaldoByIdBc031ANDMesANDAno(ids, calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
						}
						
						ids = null;
					}
					rs = null;
					
					super.setMensagem("Ajustando os valores do " + nomeItem);
					
					// The first row of postings dated before the first day of the month supplies
					// the item's average price, cost, high, low, last and ICMS ST values.
					rs = bc02Dao.findLancamentoByItemANDDataMenorInformada(idItem, diaIniMes.getTime());
					if(rs != null && rs.size() > 0) {
						item.setAb50pmatu(rs.getDecimal(0, "bc02pm"));
						item.setAb50custo(rs.getDecimal(0, "bc02custo"));
						item.setAb50maior(rs.getDecimal(0, "bc02maior"));
						item.setAb50menor(rs.getDecimal(0, "bc02menor"));
						item.setAb50ultimo(rs.getDecimal(0, "bc02ultimo"));
						item.setAb50bcicmsstatu(rs.getDecimal(0, "bc02bcicmsstatu"));
						item.setAb50icmsstatu(rs.getDecimal(0, "bc02icmsstatu"));
					}else {
						// With no earlier posting, only the average price and the ICMS ST base and
						// value are restored from their previous-value fields. Cost, high, low and
						// last keep their current values.
						item.setAb50pmatu(item.getAb50pmant());
						item.setAb50bcicmsstatu(item.getAb50bcicmsstant());
						item.setAb50icmsstatu(item.getAb50icmsstant());
					}
					// Clears the in-update flag set before the loop; it is saved with the item in
					// this item's transaction.
					item.setAb50atulctos(0);
					
					rs = null;
					
					super.setMensagem("Obtendo os lançamentos de estoque do " + nomeItem);
					/*
					 * Obtem todos os lançamentos de estoque do item com data maior ou igual ao primeiro dia do mês informado
					 */
					List<Long> idsLcts = bc02Dao.findLancamentosByItemANDDataMaiorIgualInformada(idItem, diaIniMes.getTime());
					
					int totRegIdsLct = (idsLcts != null ? idsLcts.size() : 0); 
					// Starting at 1 makes the progress message appear on the 10th, 20th and later
					// postings.
					int cont = 1;
					if(idsLcts != null && totRegIdsLct > 0) {
						/*
						 * Percorre os lançamentos e atualiza na tabela lançamentos (BC02)
						 */
						for (Long idLct : idsLcts) {
							if(super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							
							if (cont % 10 == 0) {
								super.setMensagem("Atualizando item " + nomeItem + " Lcto " + cont + " de " + totRegIdsLct);
							}
							
							// Each posting is reloaded and re-recorded, with the same item
							// instance passed every time and saved once after the loop.
							bc02Bo.gravarLancamentoEstoque(bc02Dao.get(idLct), true, item, QTDECQTDES.intValue(), QTDECPRECOS.intValue(), OPERARESTNEG, LIMITEVARIACAOPM);
							cont++;
						}
					}
					
					idsLcts = null;
					
					rs = null;

					ab50Dao.saveOrUpdate(item);

					/*
					 * No último item, limpa o parâmetro DATAATULCTOS
					 */
					if(contItens + 1 == idsItens.size()) {
				    	super.setMensagem("Atualizando parâmetro DATAATULCTOS - SCE");
						// Clearing DATAATULCTOS and updating the stock dates run inside the last
						// item's transaction and are only committed with it.
						ab01Bo.atualizarParametro("DATAATULCTOS", "SCE", null);
						
						super.setMensagem("Atualizando as datas de validação de lançamentos");
						/*
						 * Atualiza as datas de estoque com a data do ultimo lançamento do tipo entrada e tipo saida
						 */
						Date dtUltEnt = bc02Dao.findUltimaDataLcto(0, diaIniMes.getTime());
						Date dtUltSaida = bc02Dao.findUltimaDataLcto(1, diaIniMes.getTime());
						
						ab01Bo.atualizarDatasEstoque(new Date[]{(dtUltEnt != null ? dtUltEnt : diaIniMes.getTime()), (dtUltSaida != null ? dtUltSaida : diaIniMes.getTime())}, true, true);
					}
					
					RootDAO.commit(trans);
					// Incremented only after a successful commit, which keeps the last-item check
					// aligned with the list position.
					contItens++;
				}
			}else {
				throw new ValidacaoException("Nenhum item foi atualizado.");
			}
			
		}catch (Exception e) {
			// Any failure rolls back the current item's transaction and is rethrown unchanged; the
			// session is closed in every case.
			RootDAO.rollback(trans);
			throw e;
		}finally {
			RootDAO.closeSession(trans);
		}
	}
}
