/*
 * Concludes production for several sub-documents inside one transaction. Each row of the input
 * MultiMap names a sub-document and carries its produced, remaining and unproduced quantities,
 * lot, series, entries and stock location. The row's values go through SPP0710BO in a fixed order:
 * sub-product stock lookup, automatic assembly, production-document lookup, validation of both,
 * then the recording of the conclusion. There is one commit after the last row, so a failure on
 * any row rolls back every row and is rethrown with that sub-document's number appended.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.cadastro.Aa30;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba111;

public class SPP0711BO extends ProcessoMultitec {

	/**
	 * Rows are read by the keys ba111id, qtdeProduzida, mapEntradasItem, saldoAConcluir,
	 * qtdeNaoProduzida, lote, serie and ab19local; the remaining arguments are passed unchanged to
	 * gravarConclusaoProducao for every row.
	 */
	public void gravarConclusaoProducaoMultipla(MultiMap multiMap, List<Long> idsExcluirSubCompras, Ab59 tipoFimPeriodoIntermed, Ab59 tipoFimPeriodoFinal, Ab20 centroCusto, Ab54 status, Date dataConclusao, Time horaConclusao, boolean gerarAT, boolean producao, String observacao, Aa30 parametros) throws ThreadCanceladaException, ValidacaoException, Exception {
		// Keeps the number of the sub-document being processed so the catch blocks can name it; it
		// stays null if the failure comes before the first row is loaded.
		Integer seqSubDocProd = null;
		Transaction t = null;
		try {
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			SPP0710BO spp0710BO = ProcessoMultitec.factory.getSPP0710BO();
			spp0710BO.setControleThread(this.getControleThread());
			
			t = this.openTransaction();
			t.beginTransaction();  
			
			// This check sits inside the try, so the transaction opened above still goes through
			// rollback and closeSession when no rows are given.
			if ((multiMap == null) || (multiMap.size() == 0)){
				throw new ValidacaoException("Não foram encontrados sub-documentos para se efetuar a conclusão.");
			}
			
			for (int i=0; i<multiMap.size(); i++){
				// Cancellation is checked before each row; throwing here discards the rows already
				// concluded, because nothing is committed until after the loop.
				if (this.isCancelado()) {throw new ThreadCanceladaException();}
				
				Ba111 batchSubDocument = ba111DAO.get(multiMap.getValorLong(i, "ba111id"));
				seqSubDocProd = batchSubDocument.getBa111num();
				this.setMensagem("Efetuando a conclusão do sub-documento "+seqSubDocProd);
				
				Decimal quantidadeProd      = multiMap.getValorDecimal(i, "qtdeProduzida");
				MultiKeyMap mapEntradas  = (MultiKeyMap)multiMap.getValueAt(i, "mapEntradasItem");
				Decimal saldoAConcluir      = multiMap.getValorDecimal(i, "saldoAConcluir");
				Decimal quantidadeNaoProduz = multiMap.getValorDecimal(i, "qtdeNaoProduzida");
				String lote                 = multiMap.getValorString(i, "lote");
				String serie                = multiMap.getValorString(i, "serie"); 
				Ab19 localEstoque           = (Ab19)multiMap.getValueAt(i, "ab19local");
				
				MultiKeyMap mapReservasSubProd = null;
				HashMap     mapValores         = null;
				MultiKeyMap mapItens           = null;
				// Only row 0 of the sub-product result is read; when the result is empty, the
				// three maps stay null and are passed on as null.
				MultiMap multiMapSubProd = spp0710BO.obterEstoqueSubProdutos(batchSubDocument, quantidadeProd);
				if ((multiMapSubProd != null) && (multiMapSubProd.size() > 0)){
					mapReservasSubProd = (MultiKeyMap)multiMapSubProd.getValueAt(0, "mapReservasSubProd");
					mapValores         = (HashMap)multiMapSubProd.getValueAt(0, "mapValores");
					mapItens           = (MultiKeyMap)multiMapSubProd.getValueAt(0, "mapItens");
				}
				
				// A null lot or series becomes "0" so the default entry built below holds a value.
				if (lote == null){
					lote = "0";
				}
				
				if (serie == null){
					serie = "0";
				}
				
				// With no entries supplied, a single entry with sequence 1 is built. For example,
				// lote null and serie "S1" give the one entry (1, "0", "S1").
				if ((mapEntradas == null) || (mapEntradas.size() == 0)){
					mapEntradas = new MultiKeyMap("seqEntrada, lote, serie");
					mapEntradas.put(1, "seqEntrada", 1);
					mapEntradas.put(1, "lote", lote);
					mapEntradas.put(1, "serie", serie);
				}

				boolean montagemAutomatica = false;
				// Automatic assembly is used only with two or more entries, so the default single
				// entry leaves it false.
				if (mapEntradas.size() > 1){
					montagemAutomatica = true;
				}
				
				MultiMap multiMapMontMontagem = spp0710BO.efetuarMontagemAutomatica(montagemAutomatica, quantidadeProd, mapReservasSubProd, mapItens, mapValores);
				
				MultiMap multiMapDocsMontagem = spp0710BO.obterDocumentosProducao(batchSubDocument, quantidadeProd);
				spp0710BO.validarMontagem(mapReservasSubProd, mapValores, multiMapMontMontagem);
				
				// Collects qtdeConcluir from the production documents in their order, for
				// validation against the produced quantity and the remaining balance.
				List list = new ArrayList();
				if ((multiMapDocsMontagem != null) && (multiMapDocsMontagem.size() > 0)){
					for (int j=0; j<multiMapDocsMontagem.size(); j++){
						list.add(multiMapDocsMontagem.getValorDecimal(j, "qtdeConcluir"));
					}
				}
				spp0710BO.validarDocumentosProducao(list, quantidadeProd, saldoAConcluir, multiMapDocsMontagem);
				
				spp0710BO.gravarConclusaoProducao(batchSubDocument, dataConclusao, horaConclusao, quantidadeProd, saldoAConcluir, quantidadeNaoProduz, gerarAT, tipoFimPeriodoIntermed, tipoFimPeriodoFinal, idsExcluirSubCompras, centroCusto, status, mapEntradas, montagemAutomatica, localEstoque, mapReservasSubProd, multiMapMontMontagem, multiMapDocsMontagem, observacao, producao, null, null, null, parametros);
			}
			
			RootDAO.commit(t);
		}
		catch (ValidacaoException e) {
			RootDAO.rollback(t);

			// The new exception keeps the original as its cause and adds the sub-document that
			// failed.
			if (seqSubDocProd != null) {
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao concluir sub-documento " + seqSubDocProd + ".", e);
			}
			else{
				throw e;
			}
		} 
		catch (Exception e) {
			// Other exceptions are wrapped the same way after the rollback, but as a plain
			// Exception.
			RootDAO.rollback(t);
			if (seqSubDocProd != null) {
				throw new Exception(e.getMessage() + "\nProblema identificado ao concluir sub-documento " + seqSubDocProd + ".", e);
			} else{
				throw e;
			}
		} 
		finally {
			RootDAO.closeSession(t);
		}
	}
	
}
