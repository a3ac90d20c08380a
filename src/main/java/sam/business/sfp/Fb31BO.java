package sam.business.sfp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import sam.business.kernel.FormulaBO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb10DAO;
import sam.dao.sfp.Fb31DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab86;
import cadastro.Ab861;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb10;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;
import sam.vo.sfp.SFPVar;

/**
 * Classe BO para manipulação da classe Fb31.
 * 
 * @see Fb31
 */
public class Fb31BO extends ProcessoMultitec {

	// ----------------------------------------------------------------------------//
	// ATRIBUTOS /
	// ----------------------------------------------------------------------------//
	
	/**
	 * Atributo Fb31DAO.
	 * 
	 * @see Fb31DAO
	 */
	private Fb31DAO vacationProvisionDao = RootDAO.factory.getFb31DAO();
	
	/**
	 * Atributo Fb01DAO.
	 * 
	 * @see Fb01DAO
	 */
	private Fb01DAO payrollPeriodDao = RootDAO.factory.getFb01DAO();
	
	/**
	 * Atributo Fb011DAO.
	 * 
	 * @see Fb011DAO
	 */
	private Fb011DAO payrollItemDao = RootDAO.factory.getFb011DAO();
	
	/**
	 * Atributo Fb02DAO.
	 * 
	 * @see Fb02DAO
	 */
	private Fb02DAO absenceDao = RootDAO.factory.getFb02DAO();
	
	/**
	 * Atributo Ab83DAO.
	 * 
	 * @see Ab83DAO
	 */
	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	
	/**
	 * Atributo Fb10DAO.
	 * 
	 * @see Fb10DAO
	 */
	private Fb10DAO feriasDao = RootDAO.factory.getFb10DAO();
	
	// ----------------------------------------------------------------------------//
	// MÉTODOS /
	// ----------------------------------------------------------------------------//
	
	/**
	 * Grava os calculos de provisão de ferias para todos os trabalhadores retornados
	 * para o mês/ano informado.
	 * 
	 * @param mes Mês que será gerado a provisão.
	 * @param ano Ano que será gerado a provisão.
     * @param rubricaFerias Rubricas usadas no cálculo da média (MR) de férias.
     * @param rubricaDecimoTerceiro Rubricas usadas no cálculo da média (MR) do 13º.
     * @param codigosAdiantamento Códigos usados para buscar os valores de adiantamento do 13º.
     * @param rubricasFgtsLiquido Rubricas usadas para totalizar as referências do período.  
     * @param trocarDias30Por5e2 Indicar se os dias (30) devem ser trocados por (2,5).
     * @param deduzir13ProvisaoFerias Indicar se deve deduzir o adiantamento do 13º no valor do 13º.
     * @param deduzir13ProvisaoFGTS Indicar se deve deduzir o adiantamento do 13º no FGTS do 13º (apenas com deduzir13ProvisaoFerias ativo).
     * @param deduzir13ProvisaoFerias13 Indicar se deve deduzir o adiantamento do 13º no INSS do 13º (apenas com deduzir13ProvisaoFerias ativo).
     * @param codRubAdiantamento Código usado para verificar se o 13º já foi pago no mês/ano.
     * @param faixaINSS Percentual de INSS sobre as férias.
     * @param faixaINSS13 Percentual de INSS sobre o 13º.
     * @param txPIS Taxa de PIS.
	 * 
	 * @throws ThreadCanceladaException Quando o processo é cancelado. 
	 */
	public void gravarProvisaoFerias(int mes, int ano, Ab86 rubricaFerias, Ab86 rubricaDecimoTerceiro, Set<String> codigosAdiantamento, 
			String rubricasFgtsLiquido, Decimal trocarDias30Por5e2, Decimal deduzir13ProvisaoFerias, Decimal deduzir13ProvisaoFGTS, 
			Decimal deduzir13ProvisaoFerias13, String codRubAdiantamento, Decimal faixaINSS, Decimal faixaINSS13, 
			Decimal txPIS) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			super.setMensagem("Calculando provisão de férias.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			Fb31 provisaoFerias = new Fb31();
			
			provisaoFerias.setFb31mes(mes);
			provisaoFerias.setFb31ano(ano);
			provisaoFerias.setFb31sgc(0);
			provisaoFerias.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(provisaoFerias.getNomeEmpCentralizadora()));
			
			Calendar cal = new GregorianCalendar();
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.MONTH, mes - 1);
			cal.set(Calendar.YEAR, ano);
			// The period is the last calendar day of mes/ano; GregorianCalendar keeps the current
			// time of day, so this value is compared in days, not as an exact instant. Example:
			// mes 2, ano 2024 gives the 29th.
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			List lstAb83s = this.workerDao.findAb83sByCalculoProvisaoFerias(cal.getTime(), mes, ano);
			if ((lstAb83s != null) && (lstAb83s.size() > 0)) {
				for (Object object : lstAb83s) {
					Ab83 ab83 = (Ab83) object;
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					super.setMensagem("Calculando provisão para o trabalhador " + ab83.getAb83codigo() + " - " + ab83.getAb83nome() + ".");
					
					Long ab83id = ab83.getAb83id();
					
					Calendar dtDemissao = new GregorianCalendar();
					if (ab83.getAb83dtres() != null) {
						dtDemissao.setTime(ab83.getAb83dtres());
					}
					
					//variaveis calculadas
					Decimal salario = new Decimal(0);
					Date pai = null;
					Date paf = null;
					Decimal faltasFerias = new Decimal(0);
					Decimal afastamentoFerias = new Decimal(0);
					Decimal diasFerias = new Decimal(0);				
					int adiantamentosFerias = 0;
					Decimal mrFerias = new Decimal(0);
					Decimal vlrFerias = new Decimal(0);
					Decimal inssFerias = new Decimal(0);				
					Decimal fgtsFerias = new Decimal(0);
					Decimal pisFerias = new Decimal(0);	
					
					Decimal mrDecimoTerceiro = new Decimal(0);
					Date pai13 = null;
					Date paf13 = null;
					Decimal faltas13 = new Decimal(0);
					Decimal afastamento13 = new Decimal(0);
					Decimal dias13 = new Decimal(0);	
					Decimal adiatamentos13 = new Decimal(0);
					Decimal vlr13 = new Decimal(0);
					Decimal inss13 = new Decimal(0);				
					Decimal fgts13 = new Decimal(0);
					Decimal pis13 = new Decimal(0);
					
					// A worker whose termination falls in the provision month gets an all-zero
					// item, with today's date as both period bounds, and no further calculation.
					if ((ab83.getAb94() != null) && (ab83.getAb83dtres() != null) && 
							(dtDemissao.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) && 
							(dtDemissao.get(Calendar.YEAR) == cal.get(Calendar.YEAR))) {
						
						pai = new Date();
						paf = new Date();
						
						Fb311 provisaoFeriasItem = this.comporObjetoFb311(provisaoFerias, 
								ab83, ab83.getAb20(), salario,
								ab83.getAb83dtadmis(), pai, paf, faltasFerias, afastamentoFerias,
								diasFerias, new Decimal(adiantamentosFerias), mrFerias, vlrFerias,
								inssFerias, fgtsFerias, pisFerias, faltas13,
								afastamento13, dias13, adiatamentos13, mrDecimoTerceiro,
								vlr13, inss13, fgts13, pis13);
						
						provisaoFerias.addToFb311s(provisaoFeriasItem);
						continue;						
					}
					
					Fb01 fb01 = null;
					Fb10 fb10 = null;
					Ab20 ab20 = null;
					Date fb01dtadmis = null;
					Calendar calPaiTrabalhador = new GregorianCalendar();
					
					fb10 = this.feriasDao.findFb10ByCalculoprovisao(ab83id, cal.getTime());
					if (fb10 != null) {
						// A vacation record whose acquisition period starts on or after the month
						// end means nothing is pending, so the worker is skipped with no item.
						if (MetodosDiversos.dateDif(cal.getTime(), fb10.getFb10pai(), MetodosDiversos.TipoData.DIAS) >= 0) {
							continue;
						}
						calPaiTrabalhador.setTime(fb10.getFb10paf());
						// The next acquisition period starts the day after the last recorded one
						// ends.
						calPaiTrabalhador.add(Calendar.DAY_OF_MONTH, 1);
						pai = calPaiTrabalhador.getTime();
					} else {
						pai = ab83.getAb83dtadmis();
						calPaiTrabalhador.setTime(ab83.getAb83dtadmis());
					}
					// Acquisition periods last one year minus a day, e.g. admission 10/03 gives a
					// period ending 09/03 of the next year, capped at the provision month end.
					calPaiTrabalhador.add(Calendar.YEAR, 1);
					calPaiTrabalhador.add(Calendar.DAY_OF_MONTH, -1);
					paf = calPaiTrabalhador.getTime();
					if (MetodosDiversos.dateDif(cal.getTime(), paf, MetodosDiversos.TipoData.DIAS) > 0) {
						paf = cal.getTime();
					}
					
					ListResultSet lrsAfastamento = null;
					Decimal totalRef = new Decimal(0);
					
					fb01 = this.payrollPeriodDao.findFb01ByCalculoProvisaoFerias(ab83id, mes, ano);					
					if (fb01 != null) {						
						if (fb01.getFb01saltipo().intValue() == 1) {
							salario = fb01.getFb01salvlr();
						} else {
							// Hourly pay becomes monthly as rate × weekly hours × 5, e.g. 20.00 ×
							// 44 × 5 = 4400.00.
							salario = fb01.getFb01salvlr().multiply(fb01.getFb01hs().intValue()).multiply(5.0).round(2);
						}						
						ab20 = fb01.getAb20();
						fb01dtadmis = fb01.getFb01dtadmis();
					} else {
						if (ab83.getAb83saltipo().intValue() == 1) {
							salario = ab83.getAb83salvlr();
						} else {
							salario = ab83.getAb83salvlr().multiply(ab83.getAb83hs().intValue()).multiply(5.0).round(2);
						}
						ab20 = ab83.getAb20();
						fb01dtadmis = ab83.getAb83dtadmis();
					}				
					
					int totalFaltas = 0;
					int qtdFaltas = 0;
					Decimal totalDias = new Decimal(0);
					Decimal totalavos = new Decimal(0);
					Decimal mediaRef = new Decimal(0);
					
					// verifica a quantidade de faltas do periodo
					while (MetodosDiversos.dateDif(paf, cal.getTime(), MetodosDiversos.TipoData.DIAS) >= 0) {
						
						totalRef = this.payrollItemDao.findFb011TotalRefByCalculoProvisao(ab83id, rubricasFgtsLiquido, pai, paf);						
						// The reference total is turned into days as total ÷ weekly hours × 6,
						// e.g. 88 ÷ 44 × 6 = 12.00.
						totalRef = totalRef.divide(ab83.getAb83hs().intValue(), Scale.ROUND_34).multiply(6.00).round(2);						
						faltasFerias = faltasFerias.sum(totalRef);
						lrsAfastamento = this.absenceDao.findDadosFb02sByFeriasAndRescisao(ab83id, pai, paf);
						
						totalFaltas = 0;
						
						if ((lrsAfastamento != null) && (lrsAfastamento.size() > 0)) {
							for (int i = 0; i < lrsAfastamento.size(); i++) {
								Date dataInicial = pai;
								Date dataFinal = paf;
								
								if (MetodosDiversos.dateDif(pai, lrsAfastamento.getDate(i, "fb02dtsai"), MetodosDiversos.TipoData.DIAS) > 0) {
									dataInicial = lrsAfastamento.getDate(i, "fb02dtsai");
								}
								if (lrsAfastamento.getDate(i, "fb02dtret") != null) {
									if (MetodosDiversos.dateDif(paf, lrsAfastamento.getDate(i, "fb02dtret"), MetodosDiversos.TipoData.DIAS) <= 0) {
										dataFinal = lrsAfastamento.getDate(i, "fb02dtret");
									}
								}
								
								// Absence days are clipped to the current period; an absence with
								// no return date runs to the period end.
								totalFaltas = (int) (totalFaltas + MetodosDiversos.dateDif(dataInicial, dataFinal, MetodosDiversos.TipoData.DIAS));
								
								if ((lrsAfastamento.getDate(i, "fb02dtret") == null) || 
										((MetodosDiversos.dateDif(lrsAfastamento.getDate(i, "fb02dtret"), paf, MetodosDiversos.TipoData.DIAS) != 0) && 
												(dataFinal.compareTo(paf) == 0))) {
									// One day is added when the absence reaches the period end and
									// its return is not that end, so the last day counts as
									// absent.
									totalFaltas++;
								}
							}
							
							qtdFaltas += totalFaltas;
						} else {
							// With no absences in a period the running count is reset to zero, not
							// kept from earlier periods.
							qtdFaltas = 0;
						}
						
						mediaRef = new Decimal(0);
						// At 180 absence days or more no vacation days accrue; the reference total
						// maps to 30, 24, 18 or 12 days, and above 32 to zero.
						if (qtdFaltas < 180) {
							if (totalRef.compareTo(5.00) <= 0){
								mediaRef = new Decimal(30);							
							} else if (totalRef.compareTo(14.00) <= 0) {
								mediaRef = new Decimal(24);								
							} else if (totalRef.compareTo(23.00) <= 0) {
								mediaRef = new Decimal(18);								
							} else if (totalRef.compareTo(32.00) <= 0) {
								mediaRef = new Decimal(12);								
							}
							
							totalDias = mediaRef;
							// Vacation days accrue in twelfths per counted month, e.g. 30 days × 7
							// months ÷ 12 = 17.5.
							totalavos = totalDias.divide(12.00, Scale.ROUND_34);
							totalavos = totalavos.multiply(this.calcularQtdeMeses(pai, paf, true));
							totalavos = totalavos.round(1);
							diasFerias = diasFerias.sum(totalavos);
						}
						
						// The loop ends only when a period's end equals the month end, which the
						// cap guarantees for the last period.
						if (MetodosDiversos.dateDif(paf, cal.getTime(), MetodosDiversos.TipoData.DIAS) != 0) {
							calPaiTrabalhador.add(Calendar.DAY_OF_MONTH, 1);
							pai = calPaiTrabalhador.getTime();
							calPaiTrabalhador.add(Calendar.YEAR, 1);
							calPaiTrabalhador.add(Calendar.DAY_OF_MONTH, -1);
							paf = calPaiTrabalhador.getTime();
							if (MetodosDiversos.dateDif(cal.getTime(), paf, MetodosDiversos.TipoData.DIAS) > 0) {
								paf = cal.getTime();
							}							
						} else {
							break;
						}
					}
					
					// The period start is recomputed from the original data because the loop above
					// has moved pai forward.
					if (fb10 != null) {
						if (MetodosDiversos.dateDif(cal.getTime(), fb10.getFb10pai(), MetodosDiversos.TipoData.DIAS) >= 0) {
							continue;
						}
						calPaiTrabalhador.setTime(fb10.getFb10paf());
						calPaiTrabalhador.add(Calendar.DAY_OF_MONTH, 1);
						pai = calPaiTrabalhador.getTime();
					} else {
						pai = ab83.getAb83dtadmis();
					}
					
					paf = cal.getTime();
					// Advances already taken are counted from the open period start through the
					// month end.
					adiantamentosFerias = this.feriasDao.findFb10sSomaAdiantamentosByCalculoProvisaoFerias(ab83id, pai, paf);
					
					if (rubricaFerias != null) {
						List lstFb011s = new ArrayList();
						for (Ab861 ab861 : rubricaFerias.getAb861s()) {
							Fb011 fb011 = new Fb011();
							fb011.setAb20(ab20);
							fb011.setAb93(ab861.getAb93());
							// Fb011 items are built empty with type 9 so the MR formulas can fill
							// their values.
							fb011.setFb011tipo(9);
							fb011.setFb011base(new Decimal(0));
							fb011.setFb011ref(new Decimal(0));
							fb011.setFb011valor(new Decimal(0));
							lstFb011s.add(fb011);
						}
						mrFerias = this.executarFormulaMR(lstFb011s, ab83, pai, paf, mes, ano);
					}					
					
					// Vacation value is only computed while accrued days exceed days already
					// advanced; otherwise it stays zero.
					if (diasFerias.subtract(adiantamentosFerias).compareTo(0.0) > 0) {																										
						
						if ((trocarDias30Por5e2 != null) && (trocarDias30Por5e2.intValue() == 1)) {//execucao por meses
							// With the flag set to 1, a fixed 2.5 days per month is used instead
							// of the accrued days.
							vlrFerias = mrFerias.divide(30.00, Scale.ROUND_34);
							vlrFerias = vlrFerias.multiply(2.50).round(2);
						} else {//execucao por dias							
							vlrFerias = mrFerias.divide(30.00, Scale.ROUND_34);
							vlrFerias = vlrFerias.multiply(diasFerias.subtract(adiantamentosFerias)).round(2);
						}
						
						// One third is added on top, e.g. 3000.00 becomes 4000.00.
						vlrFerias = vlrFerias.sum(vlrFerias.divide(3.00));	
					}
					// Rates are percentages, e.g. INSS 8 on 4000.00 gives 320.00.
					inssFerias = vlrFerias.multiply(faixaINSS).divide(100.00).round(2);
					fgtsFerias = vlrFerias.multiply(ab83.getAb83txfgts()).divide(100.00).round(2);
					pisFerias = vlrFerias.multiply(txPIS).divide(100.00).round(2);
					
					Calendar calPai13Trabalhador = new GregorianCalendar();
					Calendar calPaf13Trabalhador = new GregorianCalendar();
					
					calPai13Trabalhador.set(Calendar.DAY_OF_MONTH, 1);
					calPai13Trabalhador.set(Calendar.MONTH, 0);
					calPai13Trabalhador.set(Calendar.YEAR, ano);
					
					// The 13th period starts on 1 January, or on admission if later; an admission
					// after the 14th moves the start to the first of the next month.
					if (MetodosDiversos.dateDif(calPai13Trabalhador.getTime(), fb01dtadmis, MetodosDiversos.TipoData.DIAS) > 0) {
						calPai13Trabalhador.setTime(fb01dtadmis);
						if (calPai13Trabalhador.get(Calendar.DAY_OF_MONTH) > 14) {
							calPai13Trabalhador.set(Calendar.DAY_OF_MONTH, 1);
							calPai13Trabalhador.add(Calendar.MONTH, 1);
						}
					}
					
					pai13 = calPai13Trabalhador.getTime();
					calPaf13Trabalhador.setTime(pai13);
					calPaf13Trabalhador.set(Calendar.DAY_OF_MONTH, calPaf13Trabalhador.getActualMaximum(Calendar.DAY_OF_MONTH));
					paf13 = calPaf13Trabalhador.getTime();
					// A start after its own month end skips the worker.
					if (MetodosDiversos.dateDif(pai13, paf13, MetodosDiversos.TipoData.DIAS) < 0) {
						continue;
					}
					int qtdeMeses13 = this.calcularQtdeMeses(pai13, cal.getTime(), false);
					
					int quantidadeNormalHorario = 0;
					int quantidadeMesesAfastamento13 = 0;
					
					// percorre os meses do período
					
					int quantidadeHora = ab83.getAb83hs().intValue();
					// Integer division: weekly hours 44 give 7, remainder dropped.
					int salarioPorHora = quantidadeHora / 6;
					
					// A month's threshold is 5 × weekly hours; a month counts when its reference
					// total reaches half of that or more.
					int quantidadeNHT = 5 * quantidadeHora;
					
					int totalRefMes = 0;
					int totalFltAfast = 0;
					
					Decimal diasRefMes = new Decimal(0);
					
					for (int i = 1; i <= qtdeMeses13; i++) {
						pai13 = calPai13Trabalhador.getTime();
						paf13 = calPaf13Trabalhador.getTime();
						
						diasRefMes = this.payrollItemDao.findFb011sTotalRefByMonth(ab83id, rubricasFgtsLiquido, calPai13Trabalhador.get(Calendar.MONTH) + 1, calPai13Trabalhador.get(Calendar.YEAR));						
						totalRefMes = diasRefMes.intValue();
						
						// Months with enough reference hours each reduce the 13th days by 2.5
						// below.
						if (((totalRefMes / quantidadeNHT) >= 1) || ((totalRefMes % quantidadeNHT) >= (quantidadeNHT / 2))) {
							quantidadeNormalHorario++;
						}
						
						totalFaltas = 0;
						
						lrsAfastamento = this.absenceDao.findDadosFb02sByCalculo13Salario(ab83id, pai13, calPai13Trabalhador.get(Calendar.MONTH) + 1, calPai13Trabalhador.get(Calendar.YEAR));
						
						if ((lrsAfastamento != null) && (lrsAfastamento.size() > 0)) {
							for (int j = 0; j < lrsAfastamento.size(); j++) {
								Date dataInicial = pai13;
								Date dataFinal = paf13;
								
								if (MetodosDiversos.dateDif(pai13, lrsAfastamento.getDate(j, "fb02dtsai"), MetodosDiversos.TipoData.DIAS) > 0) {
									dataInicial = lrsAfastamento.getDate(j, "fb02dtsai");
								}
								if (lrsAfastamento.getDate(j, "fb02dtret") != null) {
									if (MetodosDiversos.dateDif(paf13, lrsAfastamento.getDate(j, "fb02dtret"), MetodosDiversos.TipoData.DIAS) <= 0) {
										dataFinal = lrsAfastamento.getDate(j, "fb02dtret");
									}
								}
								
								totalFaltas = (int) (totalFaltas + MetodosDiversos.dateDif(dataInicial, dataFinal, MetodosDiversos.TipoData.DIAS));
								
								if ((lrsAfastamento.getDate(j, "fb02dtret") == null) ||
										((MetodosDiversos.dateDif(lrsAfastamento.getDate(j, "fb02dtret"), paf13, MetodosDiversos.TipoData.DIAS) != 0) && 
												(dataFinal.compareTo(paf13) == 0))) {
									
									totalFaltas++;
								}
							}
						}
						
						// Absence days are converted to hours with the truncated hourly factor
						// before comparing with the same half-month threshold.
						totalFltAfast = totalFaltas * salarioPorHora;
						
						if (((totalFltAfast / quantidadeNHT) >= 1) || ((totalFltAfast % quantidadeNHT) >= (quantidadeNHT / 2))) {
							quantidadeMesesAfastamento13++;
						}
						
						// Both bounds move to the next calendar month; the end is reset to the
						// month's last day so shorter months do not carry a wrong day.
						calPai13Trabalhador.add(Calendar.MONTH, 1);
						calPai13Trabalhador.set(Calendar.DAY_OF_MONTH, 1);
						calPaf13Trabalhador.add(Calendar.MONTH, 1);
						calPaf13Trabalhador.set(Calendar.DAY_OF_MONTH, calPaf13Trabalhador.getActualMaximum(Calendar.DAY_OF_MONTH));
					}
					
					Decimal qtdeFaltas = new Decimal(2.5).multiply(quantidadeNormalHorario);				
					
					afastamento13 = new Decimal(2.5).multiply(quantidadeMesesAfastamento13);
					
					if (!this.payrollItemDao.existe13SalarioPagoNoMesAno(ab83id, codRubAdiantamento, mes, ano)) {
						// The 13th accrues 2.5 days per counted month, minus absence deductions,
						// only when the 13th has not been paid in this month; e.g. 8 months with 1
						// deducted gives 17.5.
						dias13 = new Decimal(2.5).multiply(qtdeMeses13).subtract(qtdeFaltas).subtract(afastamento13);
					}
					
					// The 13th average period starts on 1 January of paf's year, with the same
					// admission rule as above.
					calPaiTrabalhador.setTime(paf);
					calPaiTrabalhador.set(Calendar.DAY_OF_MONTH, 1);
					calPaiTrabalhador.set(Calendar.MONTH, 0);
					if (MetodosDiversos.dateDif(calPaiTrabalhador.getTime(), fb01dtadmis, MetodosDiversos.TipoData.DIAS) > 0) {
						calPaiTrabalhador.setTime(fb01dtadmis);
						if (calPaiTrabalhador.get(Calendar.DAY_OF_MONTH) > 14) {
							calPaiTrabalhador.set(Calendar.DAY_OF_MONTH, 1);
							calPaiTrabalhador.add(Calendar.MONTH, 1);
						}
					}
					
					// Advances are not looked up in December.
					if ((codigosAdiantamento != null) && (codigosAdiantamento.size() > 0) && (mes < 12)) {
						adiatamentos13 = this.payrollItemDao.findFb011ValoresAdiantamentoByCalculoProvisao(ab83id, codigosAdiantamento, calPaiTrabalhador.getTime(), paf, mes);
					}
					
					if (rubricaDecimoTerceiro != null) {
						List lstFb011s = new ArrayList();
						for (Ab861 ab861 : rubricaDecimoTerceiro.getAb861s()) {
							Fb011 fb011 = new Fb011();
							fb011.setAb20(ab20);
							fb011.setAb93(ab861.getAb93());
							fb011.setFb011tipo(9);
							fb011.setFb011base(new Decimal(0));
							fb011.setFb011ref(new Decimal(0));
							fb011.setFb011valor(new Decimal(0));
							lstFb011s.add(fb011);
						}
						
						mrDecimoTerceiro = this.executarFormulaMR(lstFb011s, ab83, calPaiTrabalhador.getTime(), paf, mes, ano);
					}
					
					vlr13 = mrDecimoTerceiro;
					if ((trocarDias30Por5e2 != null) && (trocarDias30Por5e2.intValue() == 1)) {//execucao por meses
						vlr13 = vlr13.divide(30.00, Scale.ROUND_34);
						vlr13 = vlr13.multiply(2.50).round(2);
						// INSS, FGTS and PIS bases start equal to the 13th value before any
						// deduction.
						inss13 = vlr13;
						fgts13 = vlr13;
						pis13 = vlr13;
					} else {//execucao por dias
						vlr13 = vlr13.divide(30.00, Scale.ROUND_34);
						vlr13 = vlr13.multiply(dias13).round(2);
						inss13 = vlr13;
						fgts13 = vlr13;
						pis13 = vlr13;
					}
					
					if ((deduzir13ProvisaoFerias != null) && (deduzir13ProvisaoFerias.intValue() == 1)) {
						vlr13 = vlr13.subtract(adiatamentos13);
						// Only the 13th value is floored at zero; INSS and FGTS bases may go
						// negative after deduction.
						if (vlr13.compareTo(new Decimal(0)) < 0) {
							vlr13 = new Decimal(0);
						}

						if ((deduzir13ProvisaoFerias13 != null) && (deduzir13ProvisaoFerias13.intValue() == 1)) {
							inss13 = inss13.subtract(adiatamentos13);
						}
						
						if ((deduzir13ProvisaoFGTS != null) && (deduzir13ProvisaoFGTS.intValue() == 1)) {
							fgts13 = fgts13.subtract(adiatamentos13);
						}
					}
					
					// Workers with no vacation or 13th value get no item.
					if (vlrFerias.sum(vlr13).equals(new Decimal(0))) {
						continue;
					}
					
					inss13 = inss13.multiply(faixaINSS13).divide(100.00).round(2);
					fgts13 = fgts13.multiply(ab83.getAb83txfgts()).divide(100.00).round(2);
					pis13 = pis13.multiply(txPIS).divide(100.00).round(2);
					
					Fb311 provisaoFeriasItem = this.comporObjetoFb311(provisaoFerias, 
							ab83, 
							ab20, 
							salario, 
							fb01dtadmis, 
							pai, 
							paf, 
							faltasFerias.round(1), 
							new Decimal(qtdFaltas).round(1),
							diasFerias.round(1),
							new Decimal(adiantamentosFerias).round(1), 
							mrFerias, 
							vlrFerias, 
							inssFerias, 
							fgtsFerias, 
							pisFerias, 
							qtdeFaltas.round(1),
							afastamento13.round(1), 
							dias13.round(1),
							adiatamentos13, 
							mrDecimoTerceiro, 
							vlr13, 
							inss13, 
							fgts13, 
							pis13);
					
					provisaoFerias.addToFb311s(provisaoFeriasItem);
				}				
			}
			
			// All items are saved together under one transaction; any failure rolls back the whole
			// month, including on cancel.
			this.vacationProvisionDao.saveOrUpdate(provisaoFerias);
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Monta um item do calculo da provisão de férias.
	 * 
	 * @param vacationProvision Calculo de provisão de férias.
	 * @param trabalhador Vínculo do colaborador.
	 * @param costCenter Centro de custo.
	 * @param salario Valor do salário.
	 * @param admissionDate Data de admissão.
	 * @param periodStart Data inicial do período a ser calculado. 
	 * @param paf Data final do período a ser calculado.
	 * @param faltasFerias Quantidade de faltas do período a ser calculado.
	 * @param afastamentoFerias Total de afastamento em dias.
	 * @param diasFerias Total de dias de férias para o período.
	 * @param vinculo Total de adiantamentos.
	 * @param mrFerias Média referente às férias.
	 * @param vlrFerias Valor referente às férias.
	 * @param inssFerias Valor de INSS referente as férias.
	 * @param fgtsFerias Valor de FGTS referente as férias.
	 * @param pisFerias Valor de PIS referente às férias.
	 * @param faltas13 Total de faltas referente ao 13o salário.
	 * @param afastamento13 Total de afastamentos referente ao 13o salário.
	 * @param dias13 Total de dias referente ao 13o salário.
	 * @param adiatamentos13 Total de adiantamento referente ao 13o salário.
	 * @param mrDecimoTerceiro Média referente ao 13o salário.
	 * @param vlr13 Valor referente ao 13o salário.
	 * @param inss13 Valor de INSS referente ao 13o salário.
	 * @param fgts13 Valor de FGTS referente ao 13o salário.
	 * @param pis13 Valor de PIS referente ao 13o salário.
	 * 
	 * @return Objeto item da classe Fb311.
	 */
	private Fb311 comporObjetoFb311(Fb31 vacationProvision, 
			Ab83 trabalhador, 
			Ab20 costCenter, 
			Decimal salario,
			Date admissionDate, 
			Date periodStart, 
			Date paf, 
			Decimal faltasFerias, 
			Decimal afastamentoFerias,
			Decimal diasFerias, 
			Decimal vinculo, 
			Decimal mrFerias, 
			Decimal vlrFerias,
			Decimal inssFerias, 
			Decimal fgtsFerias, 
			Decimal pisFerias, 
			Decimal faltas13,
			Decimal afastamento13, 
			Decimal dias13, 
			Decimal adiatamentos13, 
			Decimal mrDecimoTerceiro,
			Decimal vlr13, 
			Decimal inss13, 
			Decimal fgts13, 
			Decimal pis13) {
		
		Fb311 fb311 = new Fb311();
		fb311.setFb31(vacationProvision);
		fb311.setAb83(trabalhador);
		fb311.setAb20(costCenter);
		fb311.setFb311salario(salario);
		fb311.setFb311admis(admissionDate);
		fb311.setFb311pai(periodStart);
		fb311.setFb311paf(paf);
		fb311.setFb311faltasfer(faltasFerias);
		fb311.setFb311afastfer(afastamentoFerias);
		fb311.setFb311diasfer(diasFerias);
		fb311.setFb311adiantfer(vinculo);
		fb311.setFb311mrfer(mrFerias);
		fb311.setFb311vlrfer(vlrFerias);
		fb311.setFb311inssfer(inssFerias);
		fb311.setFb311fgtsfer(fgtsFerias);
		fb311.setFb311pisfer(pisFerias);
		fb311.setFb311faltas13(faltas13);
		fb311.setFb311afast13(afastamento13);
		fb311.setFb311dias13(dias13);
		fb311.setFb311adiant13(adiatamentos13);
		fb311.setFb311mr13(mrDecimoTerceiro);
		fb311.setFb311vlr13(vlr13);
		fb311.setFb311inss13(inss13);
		fb311.setFb311fgts13(fgts13);
		fb311.setFb311pis13(pis13);
		return fb311;
	}
	
	/**
	 * Calcula a quantidade de meses entre as datas, contando os meses com 15 dias ou mais.
	 * 
	 * @param pai Data inicial do período a ser calculado.
	 * @param paf Data final do período a ser calculado.
	 * @param truncar Indica se os meses são contados a partir da data inicial (true) ou pelos meses do calendário (false).
	 * 
	 * @return Retorna a quantidade de meses.
	 */
	private int calcularQtdeMeses(Date pai, Date paf, boolean truncar) {
		// Counts months of 15 days or more; with truncar each month runs from the start day,
		// otherwise along calendar months.
		int qtdeMeses = 0;
		Calendar calInicial = new GregorianCalendar();
		Calendar calFinal = new GregorianCalendar();
		
		if (truncar) {
			calInicial.setTime(pai);
			calFinal.setTime(calInicial.getTime());
			calFinal.add(Calendar.MONTH, 1);
			calFinal.add(Calendar.DAY_OF_MONTH, -1);
			
			while (MetodosDiversos.dateDif(calFinal.getTime(), paf, MetodosDiversos.TipoData.DIAS) >= 0) {
				if ((MetodosDiversos.dateDif(calInicial, calFinal, MetodosDiversos.TipoData.DIAS) + 1) >= 15) {
					qtdeMeses++;
				}
				calInicial.setTime(calFinal.getTime());
				calInicial.add(Calendar.DAY_OF_MONTH, 1);
				calFinal.add(Calendar.MONTH, 1);
			}
			calFinal.setTime(paf);
			// The remaining partial month is counted too if it has at least 15 days, e.g. 01/01 to
			// 20/03 counts 3 with truncar.
			if (((int) MetodosDiversos.dateDif(calInicial, calFinal, MetodosDiversos.TipoData.DIAS) + 1) >= 15) {
				qtdeMeses++;
			}
		} else {
			calInicial.setTime(pai);
			calFinal.setTime(calInicial.getTime());
			calFinal.set(Calendar.DAY_OF_MONTH, calFinal.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			while (MetodosDiversos.dateDif(calFinal.getTime(), paf, MetodosDiversos.TipoData.DIAS) >= 0) {
				if ((MetodosDiversos.dateDif(calInicial, calFinal, MetodosDiversos.TipoData.DIAS) + 1) >= 15) {
					qtdeMeses++;
				}
				calInicial.setTime(calFinal.getTime());
				calInicial.add(Calendar.DAY_OF_MONTH, 1);
				calFinal.add(Calendar.MONTH, 1);
				calFinal.set(Calendar.DAY_OF_MONTH, calFinal.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
			calFinal.setTime(paf);
			if (((int) MetodosDiversos.dateDif(calInicial, calFinal, MetodosDiversos.TipoData.DIAS) + 1) >= 15) {
				qtdeMeses++;
			}
		}
		
		return qtdeMeses;
	}

	/**
	 * Executa a fórmula passada para calcular a Média Ref.
	 * 
	 * @param fb011s Itens de cálculo da provisão de férias.
	 * @param trabalhador Vínculo do colaborador.
	 * @param dataInicial Data inicial do período a ser calculado.
	 * @param dataFinal Data final do período a ser calculado.
	 * @param mes Mês da provisão.
	 * @param ano Ano da provisão.
	 * 
	 * @return Retorna a soma dos valores dos itens da folha.
	 */
	private Decimal executarFormulaMR(List<Fb011> fb011s, Ab83 trabalhador, Date dataInicial, Date dataFinal, int mes, int ano) {
		Aa65 aa65 = super.getVariaveisDoSistema().getEmpresaAtiva();
		SFPVar sfpVar = this.comporSFPVar(fb011s, trabalhador, dataInicial, dataFinal, mes, ano);
		FormulaBO formulaBO = new FormulaBO();
		Decimal totalValor = new Decimal(0);
		
		for (int i = 0; i < fb011s.size(); i++) {
			sfpVar.setIndex(i);
			// Items whose event has no formula are skipped and add nothing to the total.
			if (fb011s.get(i).getAb93().getAb041() != null) {
				formulaBO.executaFormula(6, fb011s.get(i).getAb93().getAb041().getAb041nome(), 
						aa65, trabalhador, fb011s.get(i).getAb93(), fb011s.get(i), sfpVar);
				totalValor = totalValor.sum(fb011s.get(i).getFb011valor());
			}
		}
		
		return totalValor;
	}

	/**
	 * Compõe todas as informações necessárias para a execução das fórmulas da Média Ref.
	 * 
	 * @param lstFb011s Apenas os itens de cálculo para o cálculo da Média Ref.
	 * @param ab83 Vínculo do colaborador.
	 * @param dataInicial Data inicial do período a ser calculado.
	 * @param dataFinal Data final do período a ser calculado.
	 * @param mes Mês da provisão.
	 * @param ano Ano da provisão.
	 * 
	 * @return Retorna um objeto SFPVar.
	 */
	private SFPVar comporSFPVar(List<Fb011> lstFb011s, Ab83 ab83, Date dataInicial, Date dataFinal, int mes, int ano) {
		Decimal fb01sfpsal;
		Decimal fb01salvlr;
		Decimal fb01salhora;
		
		// Type 1 is monthly pay: daily is salary ÷ 30, hourly is salary ÷ (weekly hours × 5);
		// otherwise the value is the hourly rate.
		if (ab83.getAb83saltipo().intValue() == 1) {
			fb01sfpsal = ab83.getAb83salvlr();
			fb01salvlr = ab83.getAb83salvlr().divide(30.00);
			Decimal hsDiaria = new Decimal(ab83.getAb83hs().intValue()).multiply(5.00);
			fb01salhora = ab83.getAb83salvlr().divide(hsDiaria, Scale.ROUND_2);
		} else {			
			fb01sfpsal = ab83.getAb83salvlr().multiply(ab83.getAb83hs().intValue()).multiply(5.00).round(2);
			// For hourly pay the daily value is rate × weekly hours ÷ 6.
			fb01salvlr = ab83.getAb83salvlr().multiply(ab83.getAb83hs().intValue()).divide(6.00);
			fb01salhora = ab83.getAb83salvlr();
		}
		
		Decimal zero = new Decimal(0);
		
		Calendar cal = new GregorianCalendar();
		cal.set(Calendar.YEAR, ano);
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.DAY_OF_MONTH, 1);		
		
		Date firstDayYear = cal.getTime();
		
		// The month end is derived after the year start on the same calendar, so the year set
		// above is kept.
		cal.set(Calendar.MONTH, mes - 1);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		Date lastDayMonth = cal.getTime();
		
		SFPVar sfpVar = new SFPVar(ab83, null, fb01sfpsal, fb01salvlr, fb01salhora, dataFinal, dataFinal, 0, 0, zero, zero,
				zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
				zero, zero, zero, zero, zero, zero, new Date(), zero, zero, zero,
				zero, zero, 0, 0, 0, dataInicial, dataFinal, null, null, 0, null, zero, zero, zero, zero,
				zero, zero, zero, zero, 0, 0, zero, zero, null, null, zero, 0, 0, 0, 0,
				firstDayYear, lastDayMonth);
		
		for (Fb011 fb011 : lstFb011s) {
			sfpVar.addToFb011s(fb011);
		}
		return sfpVar;
	}
}
