/*
 * Creates financial documents (Da02) in instalments for service orders. It validates the inputs,
 * then for each order sums the five cost fields and splits the total into numParcelas instalments.
 * Each instalment is saved as one Da02 with a Da021 item and a Da0211 application carrying the
 * same value. Forecast and due dates start at dtPrimeiroVcto and can be pushed off weekends, and
 * later forecasts come from SCFBO.proximoVencimento. Each order is then flagged in be25scf and
 * saved, all in one transaction that is rolled back on any exception.
 */
package sam.business.smr;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.scf.Da02BO;
import sam.business.scf.SCFBO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.smr.Be25;

public class SMR2013BO extends ProcessoMultitec {	
	
	/**
	 * Fetched once in the constructor and used here only to get the next document number.
	 */
	private Da02DAO da02Dao;	

	public SMR2013BO(){
		da02Dao = RootDAO.factory.getDa02DAO();
	}
	
	public void gerarFinanceiroOS(List<Be25> ordens,
			Ab49 ab49codigo,
			String numDoc,
			Ab15 docTipo,
			Ab19 operacao,
			Ab02 bcoportador,
			int numParcelas, 
			Date dtPrimeiroVcto,
			int flagCondPagto,
			boolean ajustarFimDeSemana,
			String observacao)
			throws ThreadCanceladaException, Exception,
			ValidacaoException {

		Transaction ts = null;
		try {
			ts = super.openTransaction();
			ts.beginTransaction();

			if (ordens == null || ordens.size() == 0)
				throw new ValidacaoException("Necessário informar as ordens de serviços.");
			
			if (ab49codigo == null)
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro.");
			
			if (docTipo == null)
				throw new ValidacaoException("Necessário informar o tipo de documento.");
			
			if (bcoportador == null)
				throw new ValidacaoException("Necessário informar o portador.");
			
			if (operacao == null)
				throw new ValidacaoException("Necessário informar a operação.");

			if(dtPrimeiroVcto == null)
				throw new ValidacaoException("Necessário informar data do primeiro vencimento dos documentos.");

			Be25BO be25BO = ProcessoMultitec.factory.getBe25BO();			
			SCFBO scfBO = ProcessoMultitec.factory.getSCFBO();			
			Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
			
			// The next number for the document type is read once; all instalments of an order
			// share a number, and it rises by one per order, so three orders starting at 50 use
			// 50, 51 and 52.
			Integer numDocumentoSequencia = this.da02Dao.findProximoNumeroByTipoDoc(docTipo.getAb15id());
			Integer documento = numDocumentoSequencia;
			
			for (Be25 ordem : ordens) {

				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando documentos financeiros. OS: "	+ ordem.getBe25num());

				// An order with no business unit, or a unit with no entity, aborts the whole run
				// through the rollback below.
				Ab36 negocio = ordem.getAb36();

				if (negocio == null)
					throw new ValidacaoException("É necessário informar a unidade de negócio da OS: " + ordem.getBe25num()	+ ".");
				
				Ab80 entidade = negocio.getAb80();

				if (entidade == null)
					throw new ValidacaoException("Necessário informar a entidade da unidade de negócio "	+ negocio.getAb36codigo()	+ ".");

				// All three calendars start on the first due date: calendarPrevisao moves per
				// instalment, calendarVcto is rebuilt from it each time, and calendarPrazo is the
				// base handed to proximoVencimento.
				Calendar calendarPrevisao = new GregorianCalendar();
				calendarPrevisao.setTime(dtPrimeiroVcto);

				Calendar calendarVcto = new GregorianCalendar();
				calendarVcto.setTime(dtPrimeiroVcto);
				
				Calendar calendarPrazo = new GregorianCalendar();
				calendarPrazo.setTime(dtPrimeiroVcto);
				
				Decimal valorTotal = ordem.getBe25servico()
										  .sum(ordem.getBe25exec())
									      .sum(ordem.getBe25insumo())
										  .sum(ordem.getBe25equipamentos())
										  .sum(ordem.getBe25despesas());


				// Scale.ROUND_2 keeps two decimals, and the last instalment absorbs the remainder,
				// so 100.00 in 3 instalments becomes 33.33, 33.33 and 33.34.
				Decimal valorParcela = valorTotal.divide(numParcelas, Scale.ROUND_2);				
				Decimal valorSomadoDeParcelas = new Decimal(0);

				for (int numParcela = 1; numParcela <= numParcelas; numParcela++) {
					
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					String numDocParcela = scfBO.obterNomeParcela(numParcelas, numParcela, docTipo.getAb15nomeparc());				

					// Saturday moves forward two days and Sunday one, so both land on Monday.
					if (ajustarFimDeSemana) {
						if (calendarPrevisao.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
							calendarPrevisao.add(Calendar.DAY_OF_MONTH,	2);
						else if (calendarPrevisao.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
							calendarPrevisao.add(Calendar.DAY_OF_MONTH, 1);
					}
					
					calendarVcto.setTime(calendarPrevisao.getTime());	
					// The due date is the forecast plus the bearer's ab02diasvctoreal days, and it
					// then gets its own weekend shift.
					calendarVcto.add(Calendar.DAY_OF_MONTH, bcoportador.getAb02diasvctoreal());

					if (ajustarFimDeSemana) {
						if (calendarVcto.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
							calendarVcto.add(Calendar.DAY_OF_MONTH,	2);
						else if (calendarVcto.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
							calendarVcto.add(Calendar.DAY_OF_MONTH, 1);
					}	
					
					//Arruma o valor das parcelas
					//última recebe o resto da divisão
					if (numParcela == numParcelas) {
						valorParcela = valorTotal.subtract(valorSomadoDeParcelas);
					}

					//Incrementa o acumulador de parcelas
					valorSomadoDeParcelas = valorSomadoDeParcelas.sum(valorParcela);

					Da02 documentoFinanceiro = new Da02();
					// The same numDoc fills both document fields, and negocio plus the "SMR2013"
					// tag are stored on every instalment.
					documentoFinanceiro.comporEntidade(super.getVariaveisDoSistema().getEmpresaCentralizadora(documentoFinanceiro.getNomeEmpCentralizadora()), 
							ab49codigo,
							numDoc,
							numDoc,
							0, 
							entidade,
							docTipo,
							documento, 
							numDocParcela,
							null, 
							0,
							bcoportador, 
							operacao,
							null,
							0,
							0,
							null,							
							null,
							new Date(),	
							new Date(),
							calendarPrevisao.getTime(),
							calendarVcto.getTime(),
							null, 
							null,
							null,
							valorParcela,
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),							
							null,
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							null,
							null,
							null,
							null,
							null,
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							new Decimal(0),
							null, 
							null,							
							0,
							negocio, "SMR2013",							
							null,
							observacao, 
							MetodosDiversos.getDataUsrUltimaAlteracao(),
							super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
							
	
					Da021 item = new Da021();
					// The item and its application take the account and nature from ab49codigo and
					// each carries the full instalment value.
					item.comporEntidade(documentoFinanceiro,	ab49codigo.getAb20ByAb49cc(), valorParcela);
					
					Da0211 aplicacao = new Da0211();
					aplicacao.comporEntidade(item, ab49codigo.getAb40ByAb49natvalor(),valorParcela);					
					
					da02BO.gravaDocumentoFinanceiro(documentoFinanceiro);
					
					//Atualiza a data de previsão.
					calendarPrevisao.setTime(scfBO.proximoVencimento(calendarPrazo, numParcela));					
				}
				
				// The number advances only after all instalments of this order are written, and
				// the order is saved only after its documents.
				documento++;
				//Seta flag como concluida a geração.
				ordem.setBe25scf(1);							
				//Grava OS
				be25BO.gravarOS(ordem, false);
			}
			
			RootDAO.commit(ts);
		} catch (Exception e) {
			RootDAO.rollback(ts);
			throw e;
		} finally {
			RootDAO.closeSession(ts);
		}

	}

}
