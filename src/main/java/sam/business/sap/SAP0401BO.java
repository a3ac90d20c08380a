/*
 * Records the disposal of a fixed asset and of every item grouped under the same main asset, and
 * can reverse that disposal. Recording marks each item's asset record as disposed and splits the
 * disposal value across items by acquisition value. It then deletes depreciation and
 * reclassification rows after the disposal month and closes the related CIAP records. Reversal
 * clears those fields, rebuilds the depreciation schedules from the month after the disposal, and
 * rebuilds the CIAP installments. Both public methods reject a disposal month that is already
 * accounted for, report progress, stop on cancellation and roll back on any exception.
 */
package sam.business.sap;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.cgs.Ab25BO;
import sam.business.slf.SLF1101BO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec02DAO;
import sam.dao.sap.Ec031DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.slf.Ee021DAO;
import sam.dao.slf.Ee02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import cadastro.Ab25;
import cadastro.Ab80;
import sam.vo.sap.Ec03;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;

public class SAP0401BO extends ProcessoMultitec {
	
	private Ec02DAO ec02Dao = RootDAO.factory.getEc02DAO();
	private Ec031DAO ec031Dao = RootDAO.factory.getEc031DAO();
	private Ec032DAO ec032Dao = RootDAO.factory.getEc032DAO();
	private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
	private Ee02DAO ee02Dao = RootDAO.factory.getEe02DAO();
	private Ee021DAO ee021Dao = RootDAO.factory.getEe021DAO();	
	
	public void gravarValoresApurados(Ec03 ec03, String motbaixa, Date dtbaixa, Decimal vlrBaixa, 
			Ab15 tipoDoc, boolean agrupa, int clsBaixa, Integer nroDocumento, Ab80 entidade, 
			Integer sequencial, Decimal vlrBrutoBaixa, boolean geraCIAP, Date dataCorteCIAP) throws ThreadCanceladaException, ValidacaoException,Exception {
		Transaction trans = null;
		try {
			
			if (ec03 == null) throw new ValidacaoException("Necessário informar a imobilização."); 
			
			trans = super.openTransaction();
			trans.beginTransaction();			
							
			Ab25BO ab25BO = ProcessoMultitec.factory.getAb25BO();
			
			//DATA DA BAIXA DEVE SER MAIOR QUE A COMPETENCIA FECHADA		
			Calendar calendar = new GregorianCalendar();			
			calendar.setTime(dtbaixa);
			ListResultSet mesAnoUltimaContabilizacao = ec02Dao.findMesAnoUltimaContabilizacao();				
			// When no accounting run exists yet, the period check is skipped; otherwise the
			// disposal month must be strictly after the last accounted month.
			if (mesAnoUltimaContabilizacao != null && mesAnoUltimaContabilizacao.size() > 0 &&
				 DBFunctions.getVlrNumMeses(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR )).intValue() <= mesAnoUltimaContabilizacao.getInteger(0, "mesAno").intValue()) {				
				throw new ValidacaoException("A data da baixa encontra-se em um período já contabilizado. Processo cancelado.");
			}
						
			List imobilizacoes = ec03Dao.findAllImobByBemPrincipal(ec03.getAb25ByEc03bem().getAb25codigo());			
			Decimal vlrCorrigido = new Decimal(0.00);
			
			int cont = 1;
			Decimal vltBaixa = new Decimal(0);
			if (imobilizacoes != null && imobilizacoes.size() > 0) {

				// All items of the main asset are processed in one transaction, so one invalid
				// item cancels the disposal of every item.
				for (Object imob : imobilizacoes) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
						
					Ec03 imobilizacao = (Ec03)imob;					
					super.setMensagem("Gravando dados da baixa para a imobilização "+imobilizacao.getAb25ByEc03bem().getAb25codigo());

					// An item placed in service on the disposal date itself is allowed; only a
					// later service date is rejected.
					if (imobilizacao.getEc03dtimob().compareTo(dtbaixa) > 0) {
						throw new ValidacaoException("O imobilizado "+ imobilizacao.getAb25ByEc03bem().getAb25codigo() + "não pode ser baixado pois a data de imobilização é superior a data da baixa.");
					}
					
					Ab25 ab25 = imobilizacao.getAb25ByEc03bem();
					ab25.setAb25clasbaixa(clsBaixa);
					ab25.setAb25bxagrup(agrupa ? 1 : 0);
					ab25.setAb25motivo(motbaixa);
					ab25.setAb25baixa(dtbaixa);
					ab25.setAb15ByAb25tipodocb(tipoDoc);
					ab25.setAb25numdocb(nroDocumento);
					ab25.setAb80ByAb25entidadeb(entidade);
					ab25.setAb25seqitemb(sequencial);
					ab25BO.gravarBemPatrimonial(ab25);
					
					Decimal percentualVb = new Decimal(0);
					// percentualVb is this item's share of the gross disposal value; when
					// vlrBrutoBaixa is zero the share stays 0, so every item but the last gets 0.
					if (!vlrBrutoBaixa.equals(0.00)) {
						percentualVb = imobilizacao.getEc03va().multiply(100.0).divide(vlrBrutoBaixa,Scale.ROUND_34);
					}
					
					Decimal vltParcialBaixa =  new Decimal(0);					
					
					// The last item takes the remainder so rounding never loses cents: with
					// vlrBaixa 1000, gross 3000 and item values 1000 and 2000, the first gets
					// 333.33 and the last 666.67.
					if (cont == imobilizacoes.size()) { 
						vltParcialBaixa = vlrBaixa.subtract(vltBaixa);												
					} else {
						vltParcialBaixa = vlrBaixa.multiply(percentualVb).divide(100.0,Scale.ROUND_2);
					}
						
					cont++;
					vltBaixa = vltBaixa.sum(vltParcialBaixa);
					vlrCorrigido = vlrCorrigido.sum(vltParcialBaixa);
					// setando vb no imobilizado
					imobilizacao.setEc03vb(vltParcialBaixa);
				
					ec03Dao.saveOrUpdate(imobilizacao);
									
					Calendar cal2 = new GregorianCalendar();
					cal2.setTime(dtbaixa);
					
					//RETIRA AS DEP's e RECLASSIF's já geradas com referencia superior aquela baixa
					ec031Dao.deleteDeprecByImobMaiorMesAno(imobilizacao.getEc03id(),cal2.get(Calendar.MONTH) + 1,cal2.get(Calendar.YEAR));
					ec032Dao.deleteReclasByImobMaiorMesAno(imobilizacao.getEc03id(),cal2.get(Calendar.MONTH) + 1,cal2.get(Calendar.YEAR));
					
		    		// Only the item's own CIAP record depends on geraCIAP; CIAP records grouped
		    		// under the item are closed in the loop below whatever its value.
		    		if (geraCIAP) {	
		    			Ee02 ciap = ee02Dao.findByUniqueKey(ab25.getAb25id());
		    			if (ciap != null) {
		    				baixarCIAP(ciap, motbaixa, cal2,dataCorteCIAP);
		    			}
		    		}
		    		
		    		List ciaps = ee02Dao.findCIAPByBemAgrupado(ab25.getAb25id());
		    		for (Object obj : ciaps) {
		    			Ee02 ciap = (Ee02) obj;
		    			baixarCIAP(ciap, motbaixa, cal2,dataCorteCIAP);
		    		}		    				
				}
			}				
			
			
			
			RootDAO.commit(trans);					
		} catch (Exception ex) {
			RootDAO.rollback(trans);
			throw ex;
		} finally {	
			RootDAO.closeSession(trans);								
		}
	}	
	
	/**
	 * Closes one CIAP record at the disposal month. The month of cal is turned into 1 to 12 before
	 * the installment rows of the asset are deleted, and the motive and disposal date are stored
	 * as its event.
	 */
	private void baixarCIAP(Ee02 ciap, String motivoBaixa, Calendar cal, Date dataCorteCIAP) throws Exception,ValidacaoException {
		//VERIFICANDO SE A DATA DA BAIXA É POSTERIOR À DATA DE BLOQUEIO DO CIAP									
		if (cal.getTime().compareTo(dataCorteCIAP) <= 0) {
			throw new ValidacaoException("A data da baixa é menor que data de bloqueio dos lançamentos do CIAP. Processo cancelado.");
		}													
		
		ee021Dao.deleteValoresCIAPMaiorIgualReferenciaByBem(ciap.getAb25().getAb25id(),cal.get(Calendar.MONTH) + 1,cal.get(Calendar.YEAR));				
		
		ciap.setEe02evento(motivoBaixa);
		ciap.setEe02dtevento(cal.getTime());
		ee02Dao.saveOrUpdate(ciap);						
	}

	/**
	 * Reverses the disposal of every item under the same main asset as ec03, using ec03's disposal
	 * date for the accounting check and the restart month.
	 */
	public void excluirBaixa(Ec03 ec03, Date dataCorteCIAP) throws ThreadCanceladaException, Exception,ValidacaoException {
		Transaction trans = null;
		try {
			if (ec03 == null) throw new ValidacaoException("Necessário informar a imobilização."); 
			
			//PEGANDO O NUMERO DE MESES DA ULTIMA CONTABILIZAÇÃO
			Integer die = ec02Dao.findNumMesesDaUltimaContabilizacao();
		
			// Rejected when the last accounted month count is greater than or equal to the
			// disposal month count.
			if (die >= DBFunctions.getVlrNumMeses(ec03.getAb25ByEc03bem().getAb25baixa()).intValue()) {
				throw new ValidacaoException("Não é possível excluir esta baixa, pois a mesma já foi contabilizada. Data da última contabilização é maior ou igual a data da baixa.");
			}
			
			trans = super.openTransaction();
			trans.beginTransaction();
					
			Ab25BO ab25BO = ProcessoMultitec.factory.getAb25BO();
			SLF1101BO slf1101BO = ProcessoMultitec.factory.getSLF1101BO();
			SAP0103BO sap0103BO = ProcessoMultitec.factory.getSAP0103BO();			
			
			List imobilizacoes = ec03Dao.findAllImobByBemPrincipal(ec03.getAb25ByEc03bem().getAb25codigo());
			
			for (Object imob : imobilizacoes) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
					
				Ec03 imobilizacao = (Ec03)imob;					
				super.setMensagem("Excluindo dados da baixa para a imobilização "+imobilizacao.getAb25ByEc03bem().getAb25codigo());
				
				Ab25 ab25 = imobilizacao.getAb25ByEc03bem();
				ab25.setAb25motivo(null);
				ab25.setAb25baixa(null);
				ab25.setAb80ByAb25entidadeb(null);
				ab25.setAb15ByAb25tipodocb(null);
				ab25.setAb25bxagrup(0);
				ab25.setAb25seqitemb(0);
				ab25.setAb25numdocb(0);				
				ab25BO.gravarBemPatrimonial(ab25);
				
				imobilizacao.setEc03vb(new Decimal(0.00));
								
				//SOMA DAS DEPRECIAÇÕES JÁ GERADAS PARA O IMOBILIZADO BAIXADO.								
				Decimal vas = new Decimal(0.0);
				int qtdeRegistrosIV = 0;
				// vas and qtdeRegistrosIV hold the depreciation already generated and the number
				// of those rows, and both stay zero when the query returns nothing.
				ListResultSet lisIV = ec031Dao.findSumDepreciacoesImobilizacao(imobilizacao.getEc03id(), true);
				if (lisIV != null && lisIV.size() > 0) {
					vas = lisIV.getDecimal(0, "vlr");
					qtdeRegistrosIV = lisIV.getInteger(0, "contagem");
				}	
				
				Calendar c2 = new GregorianCalendar();				
				c2.setTime(ec03.getAb25ByEc03bem().getAb25baixa());
				// Schedules restart in the month after the disposal date.
				c2.add(Calendar.MONTH, 1);
				
		    	// Standard depreciation is rebuilt only for items with a non-zero rate and some
		    	// value left to depreciate.
		    	if (imobilizacao.getEc03txdepr().compareTo(0.00) != 0){
		    		Decimal vasCalculo = imobilizacao.getEc03va().subtract(vas);
		    		if (!vasCalculo.equals(0.0)){
		    			sap0103BO.calcularDepreciacoes(imobilizacao,imobilizacao.getEc03txdepr(),vasCalculo,c2.getTime(),qtdeRegistrosIV);
		    		}
		    	}
		    	
		    	if (imobilizacao.getEc03dtimobs() != null){
		    		
		    		Calendar cut = new GregorianCalendar();
		    		cut.setTime(imobilizacao.getEc03dtimobs());
		    		// Last month of the fair-value life is the start month plus vidautil - 1. The
		    		// recalculation passes this asset's own start date.
		    		cut.add(Calendar.MONTH,imobilizacao.getEc03vidautil().intValue() - 1);
		    		
		    		// The fair-value schedule is rebuilt only when its last month falls after the
		    		// restart month; for example, a start in month 1 with vidautil 12 ends in
		    		// month 12.
		    		if (cut.getTime().compareTo(c2.getTime()) > 0){
		    			sap0103BO.calcularDepreciacoesSocietaria(imobilizacao,imobilizacao.getEc03vas(),imobilizacao.getEc03dtimobs(),imobilizacao.getEc03vidautil());		    			
		    		}		    				    			
		    	}
				
				ec03Dao.saveOrUpdate(imobilizacao);
				
				Ee02 ciap = ee02Dao.findByUniqueKey(ab25.getAb25id()); 				
				if (ciap != null) {
					Calendar cal = new GregorianCalendar();
					
					//REFAZ CIAP DO BEM BAIXADO
					Decimal vlrTotalICMS = ciap.getEe02icms();					
					Decimal icmsFixo = ee021Dao.findSomaValorFixoICMSCIAP(ciap.getEe02id());					
					vlrTotalICMS = vlrTotalICMS.subtract(icmsFixo);
					// With no variable ICMS left, the CIAP rebuild is skipped and its event fields
					// stay as they are.
					if (vlrTotalICMS.equals(0.00)) continue;
					
					//DETERMINA A DATA REFERENCIA PARA REFAZIMENTO DO CIAP												
					//PEGAR O MES E ANO DO ULTIMO VALOR 					
					Ee021 ee021 = ee021Dao.findUltimaDataValoresCIAP(ciap.getEe02id());
					// Without installments the rebuild starts at the CIAP date; otherwise it
					// starts on day 1 of the month after the last installment, so month 12 of year
					// Y becomes month 1 of Y + 1.
					if (ee021 == null) {
						cal.setTime(ciap.getEe02data());
					} else {
						cal.set(Calendar.DAY_OF_MONTH, 1);
						cal.set(Calendar.MONTH, ee021.getEe021mes().intValue() - 1);
						cal.set(Calendar.YEAR, ee021.getEe021ano().intValue());						
						cal.add(Calendar.MONTH, 1);
					}
					
					//VERIFICANDO SE A DATA REFERENCIA É MENOR OU IGUAL À DT DE CORTE CIAP
					if (cal.getTime().compareTo(dataCorteCIAP) <= 0) {
						throw new ValidacaoException("A data de bloqueio dos lançamentos do CIAP é maior que o período a ser refeito da ficha do bem "+ab25.getAb25codigo()+".");
					}
										
					int qtdeRegistros = (ciap.getEe021s() == null ? 0 : ciap.getEe021s().size());
					// The current installment count is passed along, and tipocalc 0 is sent as
					// true.
					List<?> ordemPeriodos = slf1101BO.calcularMesesAndICMSMes(ciap, (ciap.getEe02tipocalc().intValue()==0),vlrTotalICMS, cal.getTime(), ciap.getEe02modelo(), qtdeRegistros);																		
					for (Object obj : ordemPeriodos) {
						Ee021 p = (Ee021) obj;
						// For tipocalc 1 each new period is recomputed by the factor method before
						// it is attached.
						if (ciap.getEe02tipocalc().intValue() == 1) {
							p = slf1101BO.calcularValoresCIAPFator(ciap.getEe02modelo(),p,true,dataCorteCIAP);							
						}
						ciap.addToEe021s(p);
					}
					// Clearing the event marks the CIAP record as active again.
					ciap.setEe02evento(null);
					ciap.setEe02dtevento(null);
					ee02Dao.saveOrUpdate(ciap);																										
				}				
			}			
			RootDAO.commit(trans);
		} catch (Exception ex) {
			RootDAO.rollback(trans);
			throw ex;
		} finally {
			RootDAO.closeSession(trans);
		}
	}
	
}
