package sam.business.scc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import sam.business.kernel.FormulaBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scc.Dc06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab041;
import cadastro.Ab80;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc06;

/**
 * Calculates commissions for the selected representatives. Each one gets one calculation record
 * (Dc02), and its fields are also recorded as posting entries (Dc03), all inside a single
 * transaction.
 */
public class SCC0701BO extends ProcessoMultitec {

	/** Acesso a tabela de Parâmetros Gerais do Sam */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	
	/** Acesso a tabela de Entidades (representantes) */
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	
	/** Acesso a tabela de Parametros Gerais da Comissao */
	private Dc06DAO dc06Dao = RootDAO.factory.getDc06DAO();
	
	/** Acesso a tabela de Calculos de Comissao */
	private Dc02DAO dc02Dao = RootDAO.factory.getDc02DAO();
	
	/** Acesso a tabela de Lancamentos do Representante */
	private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	
	/** Acesso a tabela de Documentos das Comissoes */
	private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();

	/**
	 * dtCredIni and dtCredFim select the documents and manual entries that are included, and
	 * dtCalculo stamps everything this run touches. Any validation failure or cancellation rolls
	 * back every representative, including those already processed.
	 */
	public void calcularComissoes(ParametrosWhere parWhereEmp, Date dtCredIni, Date dtCredFim, Date dtCalculo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null; 
		try {
			if(dtCalculo == null)
				throw new ValidacaoException("Necessário informar a data de cálculo.");
			
			Dc04BO dc04Bo = ProcessoMultitec.factory.getDc04BO();
			FormulaBO formulaBO = ProcessoMultitec.factory.getFormulaBO();
			Calendar cal = new GregorianCalendar();
			cal.setTime(dtCalculo);
			// Calendar.MONTH is zero-based, so a calculation date in March gives mes = 3, not 2.
			int mes = cal.get(Calendar.MONTH)+1, ano = cal.get(Calendar.YEAR);
			
			//---------- Verifica os parametros da empresa ----------
			
			Decimal campoBruto = ab01Dao.findOneDecimalByCcp("CAMPOCOMISBRUTA", "CAS");
			if(campoBruto == null)
				throw new ValidacaoException("Necessário informar o parâmetro CAMPOCOMISBRUTA no cadastro de Parâmetros Gerais do SAM.");
			// The five CAS parameters hold field indexes into the Dc02 value slots, not amounts. A
			// value such as 5.0 becomes index 5.
			Integer campoComisBruto = campoBruto.intValue();
			
			Decimal campoRb = ab01Dao.findOneDecimalByCcp("CAMPOCOMISRB", "CAS");
			if(campoRb == null)
				throw new ValidacaoException("Necessário informar o parâmetro CAMPOCOMISRB no cadastro de Parâmetros Gerais do SAM.");
			Integer campoComisRb = campoRb.intValue();
			
			Decimal campoIr = ab01Dao.findOneDecimalByCcp("CAMPOCOMISIR", "CAS");
			if(campoIr == null)
				throw new ValidacaoException("Necessário informar o parâmetro CAMPOCOMISIR no cadastro de Parâmetros Gerais do SAM.");
			Integer campoComisIr = campoIr.intValue();
			
			Decimal campoRinss = ab01Dao.findOneDecimalByCcp("CAMPOCOMISRINSS", "CAS");
			if(campoRinss == null)
				throw new ValidacaoException("Necessário informar o parâmetro CAMPOCOMISRINSS no cadastro de Parâmetros Gerais do SAM.");
			Integer campoComisRinss = campoRinss.intValue();
			
			Decimal campoInss = ab01Dao.findOneDecimalByCcp("CAMPOCOMISINSS", "CAS");
			if(campoInss == null)
				throw new ValidacaoException("Necessário informar o parâmetro CAMPOCOMISINSS no cadastro de Parâmetros Gerais do SAM.");
			Integer campoComisInss = campoInss.intValue();
			
			//---------- Fim da verificacao ----------
					
			tx = super.openTransaction();
			// Parameters are checked before the transaction opens, so a missing parameter fails
			// without leaving a session behind.
			tx.beginTransaction();
			
			//Percorre os representantes selecionados calculando as comissoes
			for (Iterator<Ab80> iterator = ab80Dao.findRepresentantesGeraComissao(parWhereEmp).iterator(); iterator.hasNext();) {
				Ab80 ab80 = iterator.next();
				
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				String codRep = ab80.getAb80codigo() + " - " + ab80.getAa80().getAa80na();
				
				this.setMensagem("Calculando comissão para representante: " + codRep);
				
				// A second calculation for the same representative and date aborts the whole run
				// rather than skipping that representative.
				if(dc02Dao.jaExisteCalculoByData(ab80.getAb80id(), dtCalculo))
					throw new ValidacaoException("Já existem documentos de cálculos para o representante " + codRep + " no período informado.");
				
				//Pega a formula de calculo das comissoes, se houver
				Ab041 formula = ab80.getAb041ByAb80rsccfdoc();
				if(formula == null)
					throw new ValidacaoException("Não foi informada a fórmula para cálculo dos valores do representante " + codRep + ".");
				
				//Pega todos os documentos do representante, no periodo, a serem calculados e vai somando o total
				//dos documentos.
				Decimal totalDocs = new Decimal(0);
				// Each document is stamped with the calculation date as it is summed. This stamp
				// is what lets the cancellation process find and reset it later.
				for (Iterator<Dc04> iter = this.dc04Dao.findByRepAndDtCredito(ab80.getAb80id(), dtCredIni, dtCredFim).iterator(); iter.hasNext();) {
					Dc04 dc04 = iter.next();
					
					if(super.isCancelado())
						throw new ThreadCanceladaException();
					
					dc04.setDc04dtcalc(dtCalculo);
					dc04Bo.gravaDocumento(dc04);
					
					//Totaliza o valor
					totalDocs = totalDocs.sum(dc04.getDc04vlrcomis());
				}
				
				//---------- Cria o calculo ----------
				Dc02 dc02 = new Dc02();
				dc02.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(dc02.getNomeEmpCentralizadora()));
				dc02.setAb80(ab80);
				dc02.setDc02data(dtCalculo);
				dc02.setDc02dtcredi(dtCredIni);
				dc02.setDc02dtcredf(dtCredFim);
				dc02.setDc02scf(ab80.getAb80rsccscf());
				dc02.setDc02sgc(ab80.getAb80rsccsgc());
				
				//Zera os campos e coloca no calculo o campo que conhecemos (comissao bruta)
				for(int i = 0; i < 130; i++) {
					if(super.isCancelado())
						throw new ThreadCanceladaException();
					
					// All 130 slots are set to zero so that later sums and subtractions never
					// start from an unset value.
					dc02.setValor(i, new Decimal(0));
				}
				// The gross commission is written first, so manual entries aimed at that same
				// field adjust the document total instead of being overwritten.
				dc02.setValor(campoComisBruto, totalDocs);
				
				//Percorre os lancamentos avulsos do representante, levando em consideracao o periodo
				for(Iterator<Dc03> iter = this.dc03Dao.findByRepAndMesAno(ab80.getAb80id(), dtCredIni, dtCredFim).iterator(); iter.hasNext();) {
					Dc03 dc03 = iter.next();
					
					if(super.isCancelado())
						throw new ThreadCanceladaException();
					
					// An sdi of 0 adds the entry value to its field, and any other value subtracts
					// it. For example, a slot at 100 with an entry of 30 becomes 130 or 70.
					if(dc03.getDc03sdi() == 0)
						dc02.setValor(dc03.getDc03campo(), dc02.getValor(dc03.getDc03campo()).sum(dc03.getDc03valor()));
					else
						dc02.setValor(dc03.getDc03campo(), dc02.getValor(dc03.getDc03campo()).subtract(dc03.getDc03valor()));
					
					// Stamping the manual entry with dtCalculo ties it to this calculation, so a
					// cancellation can clear the stamp again.
					dc03.setDc03dtcalc(dtCalculo);
					this.dc03Dao.saveOrUpdate(dc03);
				}
				
				//Soma aos campos de RB, IR, RINSS e INSS os lancamentos anteriores a data de calculo, pois a formula
				//pode usar esses totais.
				
				Decimal totalLct = this.dc02Dao.findValorLctoAnteriorADataCalculo(ab80.getAb80id(), campoComisRb, dtCalculo, mes, ano);
				// Entries earlier than the calculation date in the same month and year are added
				// to the RB, IR, RINSS and INSS fields, so the formula sees accumulated totals.
				dc02.setValor(campoComisRb, dc02.getValor(campoComisRb).sum(totalLct));
				
				totalLct = this.dc02Dao.findValorLctoAnteriorADataCalculo(ab80.getAb80id(), campoComisIr, dtCalculo, mes, ano);
				dc02.setValor(campoComisIr, dc02.getValor(campoComisIr).sum(totalLct));
				
				totalLct = this.dc02Dao.findValorLctoAnteriorADataCalculo(ab80.getAb80id(), campoComisRinss, dtCalculo, mes, ano);
				dc02.setValor(campoComisRinss, dc02.getValor(campoComisRinss).sum(totalLct));
				
				totalLct = this.dc02Dao.findValorLctoAnteriorADataCalculo(ab80.getAb80id(), campoComisInss, dtCalculo, mes, ano);
				dc02.setValor(campoComisInss, dc02.getValor(campoComisInss).sum(totalLct));
					
				//Chama o interpretador de formulas para calcular os demais campos
				formulaBO.executaFormula(formula.getAb04().getAb04tipo(), formula.getAb041nome(), this.getVariaveisDoSistema().getEmpresaAtiva(), ab80, dc02);
				
				// The calculation is saved only after the formula has run, so it stores the
				// computed fields.
				this.dc02Dao.saveOrUpdate(dc02);
				
				//Após o calculo ser terminado, grava os resultados como lancamentos
				
				//Proximo numero de lancamento
				Integer lastLcto = dc03Dao.findProxNumLcto(ab80.getAb80id(), dtCalculo);
				
				// Every non-zero field that has a Dc06 parameter becomes an entry with origin 1.
				// Fields without a parameter stay only in the calculation.
				for (int i = 0; i < 130; i++) {
					if(super.isCancelado())
						throw new ThreadCanceladaException();
					
					if(dc02.getValor(i).compareTo(0.0) == 0)
						continue;
					
					Dc06 dc06 = dc06Dao.findByUniqueKey(i);
					
					if(dc06 != null) {
						//Novo lancamento do calculo
						Dc03 lcto = new Dc03();
						lcto.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(lcto.getNomeEmpCentralizadora()));
						lcto.setAb80(ab80);
						lcto.setDc03data(dtCalculo);
						lcto.setDc03dtcalc(dtCalculo);
						// Entry numbers start at the next free number for this representative and
						// date, and rise by one only when an entry is actually written.
						lcto.setDc03lct(lastLcto);
						lcto.setDc03hist(dc06.getDc06hist());
						lcto.setDc03sdi(dc06.getDc06sdi());
						lcto.setDc03valor(dc02.getValor(i));
						lcto.setDc03campo(i);
						lcto.setDc03origem(1);
						
						lcto.setDc03du(MetodosDiversos.getDataUsrUltimaAlteracao());
						lcto.setDc03nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
						
						this.dc03Dao.saveOrUpdate(lcto);
						
						//Avanca o numero do lancamento
						lastLcto++;
					}
				}
			}
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			RootDAO.rollback(tx);
			// The exception is rethrown after the rollback so the caller still sees the original
			// failure.
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}
