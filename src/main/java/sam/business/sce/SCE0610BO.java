package sam.business.sce;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.business.cgs.Ab01BO;
import sam.business.scq.SCQBO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc01DAO;
import sam.dao.sce.Bc021DAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab50;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc031;

/**
 * Classe de negócio para o processo Encerrar Estoque SCE/FIN.
 */
public class SCE0610BO extends ProcessoMultitec {

	/**
	 * Encerra periodo(s).
	 * 
	 * @param dataLimiteEncerramento
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void encerrarPeriodos(Date dataLimiteEncerramento)  throws ThreadCanceladaException, Exception, ValidacaoException {

		// Declared outside the try so that rollback and closeSession in catch and finally can
		// reach it.
		Transaction ts = null;

		try {
			
			//Daos
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
			Bc021DAO bc021Dao = RootDAO.factory.getBc021DAO();
			Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();
			Bc031DAO bc031Dao = RootDAO.factory.getBc031DAO();
			Bc01DAO bc01Dao = RootDAO.factory.getBc01DAO();
			Ea02DAO ea02Dao = RootDAO.factory.getEa02DAO();
			Bb10DAO bb10Dao = RootDAO.factory.getBb10DAO();
			Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
			Ba111DAO ba111Dao = RootDAO.factory.getBa111DAO();
			
			//Business
			SCQBO scqBo = factory.getSCQBO();
			Ab01BO ab01Bo = factory.getAb01BO();
			
			//Vaiaveis utilizadas
			Iterator<Long> it;
			List<Long> lista;
			Long idItem;
			Long idControle;
			List<Long> idLctoLista;
			Ab50 itemForn;
			Bc03 acertoPatrimonial;
			Bc031 saldo;
			Decimal saldoAnterior;
			Decimal pmAnt;
			Decimal bcicmsstant;
			Decimal icmsstant;
			
			ts = openTransaction();
			ts.beginTransaction();			
			
			//efetuando verificacoes
			super.setMensagem("Efetuando verifica\u00e7\u00f5es");	
			
			// The cutoff is moved to the last day of the month given, so every query keyed on
			// calData covers the whole month. For example, 2024-02-10 becomes 2024-02-29. The
			// checks and the inventory purge below still use the raw date.
			Calendar calData = new GregorianCalendar();
				calData.setTime(dataLimiteEncerramento);
				calData.set(Calendar.DAY_OF_MONTH, calData.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			// Each of the three guards aborts before any delete, so a blocked run leaves no
			// partial changes.
			if (ea01Dao.findIdPedidosVendaEmAbertoByDtEmisMenor(dataLimiteEncerramento) != null){
				throw new ValidacaoException("H\u00E1 pedidos de venda em aberto que movimentam estoque com a data de emiss\u00E3o menor que a informada.\nNecess\u00E1rio finaliz\u00E1-los antes de efetuar o encerramento do estoque.");
			}
			
			if (ba111Dao.findSubDocComSCEIniciadoAndNaoConcluido() !=null){
				throw new ValidacaoException("H\u00E1 sub-documentos de produ\u00E7\u00E3o iniciados com SCE reservado, por\u00E9m ainda n\u00E3o conclu\u00EDdos.\nNecess\u00E1rio conclu\u00ED-los antes de efetuar o encerramento do estoque.");
			}
			// Only the oldest pending return date is fetched, and only to show it in the message.
			Date dtMaisAntiga = bc02Dao.findDataMaisVelhaLctosARetornarWithDataMenor(dataLimiteEncerramento);
			if (dtMaisAntiga != null){
				SimpleDateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
				throw new ValidacaoException("H\u00E1 lan\u00E7amentos no estoque de itens de terceiro com retorno marcados como 1-A Retornar.\n" +
						"Lan\u00E7amento mais antigo com data de " + formatter.format(dtMaisAntiga) +
						".\n"+
						"Necess\u00E1rio finalizar o retorno antes de encerrar o estoque ou efetuar o encerramento com data menor que o retorno.");
			}
		
			
			super.setMensagem("Obtendo os itens para encerramento");
			//Obtem a lista de itens a serem encerrados
			lista = ab50Dao.findAllIdsNaoGrupos();
		
			//Percorre a lista encerrando os itens
			if (lista !=null && lista.size() > 0) {
			
				// i counts items processed; progress is shown only every 10 items to limit message
				// updates.
				int i=0;
				int qtd=lista.size();
			
				it = lista.iterator();
				while(it.hasNext()) {
				
					//Obtendo o id do item
					idItem = it.next();
				
					//Verificando se foi cancelado
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}	
				
					i++;
					if (i % 10 == 0) {
						super.setMensagem("Encerrando item " + i + " de " + qtd);
					}
				
					//Obtem o pm, bcicmsstant, icmsstant ja encerrados		
					pmAnt = bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(idItem, calData.getTime(), "bc02pm");					
					// All three prices come from the entries on or before the month end, read
					// before those entries are deleted below.
					bcicmsstant = bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(idItem, calData.getTime(), "bc02bcicmsstatu");
					icmsstant = bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(idItem, calData.getTime(), "bc02icmsstatu");
				
					//----------------------------
					//Exclusao dos lctos de estoque
					//----------------------------
				
					//Obtem a lista de lctosestoque a serem excluidos
					idLctoLista = bc02Dao.findLancamentosByIdItemANDDataMenorIgual(idItem, calData.getTime());
				
					// Deletes go from dependents to the parent entries: EA02 rows, then links on
					// bc02, then quality sheets, then BC021 references, then the bc02 rows last.
					if (idLctoLista != null && idLctoLista.size() > 0 ) {
					
						//Exclui os registros da tabela EA02 (itens liberados para faturamento)
						ea02Dao.deleteByLctosEstoque(idLctoLista);
						
						//Desassocia os bc02 da tabela EA02 (itens liberados para faturamento)
						bc02Dao.updateApagaVinculosLctos(idLctoLista);
					
						//----------------------------------------------------
						//Excluindo as fichas de inspecao da qualidade ligadas
						//aos lctos de estoque que sera excluidos
						//----------------------------------------------------
						List<Long> idFichaLista = bb10Dao.findIdsByIdsSCE(idLctoLista);
					
						if (idFichaLista != null && idFichaLista.size() > 0) {
							scqBo.excluirFichasInspecao(idFichaLista);	
						}
						idFichaLista = null;
						//----------------------------------------------------
					
						//Excluindo as referencias dos lctos de estoque na tabela BC021
						bc021Dao.deleteLancamentosByIds(idLctoLista);
					
						//Por fim excluindo o lcto de estoque
						bc02Dao.deleteLancamentosByIds(idLctoLista);
					}
					idLctoLista = null;
					//----------------------------					
	
					//Exclusao do saldo anterior nas tabelas de 
					//controle de terceiros
					//----------------------------
					lista = bc03Dao.findIdsByItem(idItem);
					if (lista != null && lista.size()>0) {
					
						Iterator<Long> itera = lista.iterator();
						while(itera.hasNext()) {
						
							//Verificando se foi cancelado
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
						
							idControle = itera.next();
							
							//Obtem o ultimo saldo
							saldoAnterior = null;
							// The last balance is read before the monthly balances up to this
							// month are deleted, because the delete removes the rows it comes
							// from.
							saldoAnterior = bc031Dao.findUltimoSaldoByIdBc031ANDMesANDAno(
									idControle, Integer.valueOf(calData.get(Calendar.YEAR)), 
										Integer.valueOf(calData.get(Calendar.MONTH)+1), true);
							
							//Excluindo os saldos mensais ate a data informada
							bc031Dao.deleteSaldosMensaisByControleAndDataMenorIgualInformada(
									idControle, calData.get(Calendar.YEAR), calData.get(Calendar.MONTH)+1);
						
							//Se a diferenca for diferente de zero [Zera o saldo]
							if (saldoAnterior.compareTo(0.0) != 0) {
							
								//Criando um acerto patrimonial
								saldo = new Bc031();
									saldo.setBc031ano(0);
									saldo.setBc031mes(0);									
									
									// A negative balance is booked as an outflow of its absolute
									// value, and a positive one as an inflow. The stored balance
									// keeps its sign. For example, -5 gives entry 0, exit 5 and
									// balance -5.
									if (saldoAnterior.compareTo(0.0) < 0){ //Menor que zero
										saldo.setBc031qtdent(new Decimal(0));
										saldo.setBc031qtdsai(saldoAnterior.absolute());
									}
									else{
										saldo.setBc031qtdent(saldoAnterior);
										saldo.setBc031qtdsai(new Decimal(0));
									}
									saldo.setBc031qtdsdo(saldoAnterior);								
								
								//Salva o acerto patrimonial e atualiza o controle
								acertoPatrimonial = bc03Dao.get(idControle);										
									// The control row stores the same carried-forward quantity as
									// its previous quantity.
									acertoPatrimonial.setBc03qtdant(saldoAnterior);
								acertoPatrimonial.addToBc031s(saldo);											
								bc03Dao.saveOrUpdate(acertoPatrimonial);	
							}
						}
					}
					acertoPatrimonial = null;
					saldo = null;
					saldoAnterior = null;
					lista = null;
					
					//----------------------------

					//Atualizando o pm anterior do item (caso não seja nulo)
					if (pmAnt != null) {
					
						// The item is updated only when a month-end average price exists, and then
						// the two ST values found for the same date are written with it, even if
						// they are null.
						itemForn = ab50Dao.get(idItem, false);
						
							//Atualizando o PM
							itemForn.setAb50pmant(pmAnt);
							itemForn.setAb50bcicmsstant(bcicmsstant);
							itemForn.setAb50icmsstant(icmsstant);
								
						ab50Dao.saveOrUpdate(itemForn);
						itemForn = null;
					}
				} //fim do while
				
				// Setar a data da nova opção - DATAULTENC - SCE
				super.setMensagem("Atualizando DATAULTENC - SCE");

				// Both parameters are set only when at least one item was processed. The stored
				// date is the month end, formatted dd/MM/yyyy.
				ab01Bo.atualizarParametro("DATAULTENC", "SCE", new SimpleDateFormat("dd/MM/yyyy").format(calData.getTime()));

				super.setMensagem("Atualizando DATABLOQLCT - SCE");
				ab01Bo.atualizarParametroDataBloqLctSCE(calData.getTime());

			}
			
		//----------------------------
		//Eliminar do estoque todos os saldos anteriores de inventario
		//----------------------------
			super.setMensagem("Eliminando Saldos de Invent\u00E1rio");
			// This runs even when no items exist, and uses the unadjusted date instead of the
			// month end.
			bc01Dao.deleteSaldosInventarioMenorIgualData(dataLimiteEncerramento);
		//----------------------------
			
			RootDAO.commit(ts);
			
		} catch (Exception ex) {
			
			// Any failure, including cancellation, undoes every delete and update made for all
			// items in this run.
			RootDAO.rollback(ts);
			
			throw ex;
			
		} finally {
			
			RootDAO.closeSession(ts);
			
		}		
		
	}

}
