/*
 * Holds the inputs and derived figures for one calculation of the Ab83 record in ab83, and offers
 * lookup functions that a FormulaVar consumer can call. A caller builds it with the salary, rate
 * and date inputs and appends Fb011 entries through addToFb011s. It then points index at the entry
 * being evaluated and calls init, which fills the totals, day counts and historical salaries from
 * that list and from the DAOs and business objects. buscarValor and buscarRef only see entries
 * before index, so earlier entries in the list feed the one being evaluated. The INSS and IR
 * helpers resolve their table code from Ab01DAO parameters under the "SFP" group on every call
 * instead of caching it.
 */
package sam.vo.sfp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab83BO;
import sam.business.kernel.FormulaVar;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab90DAO;
import sam.dao.cgs.Ab91DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.MetodosDiversos.TipoData;
import cadastro.Ab83;
import cadastro.Ab90;
import cadastro.Ab91;
import cadastro.Ab932;
import cadastro.Ab97;
import cadastro.Ab971;

/**
 * Instances are mutable through setters, but values computed by init are not refreshed when the
 * inputs they read, such as dataCalculo, ab83 or index, change afterwards; init must run again for
 * that.
 */
public class SFPVar implements FormulaVar {

	/**
	 * Each instance takes its own DAOs and Ab83BO from the static factories when it is created, so
	 * the factories must be set up before construction.
	 */
	private Ab90DAO    ab90dao     = RootDAO.factory.getAb90DAO();
	private Ab91DAO    ab91dao     = RootDAO.factory.getAb91DAO();
	private Ab01DAO    ab01dao     = RootDAO.factory.getAb01DAO();
	private Fb03DAO    fb03dao     = RootDAO.factory.getFb03DAO();
    private Fb011DAO   fb011dao    = RootDAO.factory.getFb011DAO();
    private Fb02DAO    fb02dao     = RootDAO.factory.getFb02DAO();
    private Fb01DAO    fb01dao     = RootDAO.factory.getFb01DAO();
	private Ab83BO     ab83BO      = ProcessoMultitec.factory.getAb83BO();
	/**
	 * Position in fb011s of the entry being evaluated; it defaults to 0. buscarValor and buscarRef
	 * scan positions 0 to index-1, and init calls fb011s.get(index), so index must point inside
	 * the list before init.
	 */
	private int index;
	// parametros de alimentacao
	private final List<Fb011> fb011s = new ArrayList<Fb011>();
	private Integer tipoCalc;
	private Decimal salarioMes;
	/**
	 * Not a constructor argument; only init (through obterSalarioMesHist) or its setter assigns
	 * it, so it is null before init.
	 */
	private Decimal salarioMesHist;
	private Decimal salarioDia;
	private Decimal salarioHora;
	private Date dataCalculo;
	private Date dataPagamento;
	// parametros globais
	private Integer dependentesIR;
	private Integer dependentesSF;
	private Decimal valorDepIR;
	private Decimal taxaContribPrevTerc0;
	private Decimal taxaContribPrevTerc1;
	private Decimal taxaContribPrevTerc2;
	private Decimal taxaContribPrevTerc3;
	private Decimal taxaContribPrevTerc4;
	private Decimal taxaContribPrevTerc5;
	private Decimal taxaRAT;
	private Decimal indiceFAP;
	private Decimal taxaInssEmpresa;
	private Decimal taxaIsentaFilan;
	private Decimal valorVT0;
	private Decimal valorVT1;
	private Decimal valorVT2;
	private Decimal valorVT3;
	private Decimal valorVT4;
	private Decimal rendArredAnterior;
	private Decimal rendComplAnterior;
	/**
	 * The totals, day counts, teto and diasMes below are null until init computes them.
	 */
	private Decimal totalRendimentos;
	private Decimal totalDescontos;
	private Decimal totalEventosRelacionados;
	private Decimal totalRefEventosRelacionados;
	private Decimal tetoInss;
	private Ab83 ab83;
	private Date dataAuxCalc;
	private Integer diasMes;
	private Integer diasTrabalhados;
	private Integer diasFerias;
	private Integer diasAfastados;
	private Decimal salarioMinimo;
	private Decimal vlrAuxiliar1;
	private Decimal vlrAuxiliar2;
	private Decimal vlrAuxiliar3;
	private Decimal salarioMesAnterior;
	private Decimal ferMaiorRem;
	private Integer ferDiasDireito;
	private Integer ferDiasGozo;
	private Integer ferDiasAbono;
	private Date    ferPAI;
	private Date    ferPAF;
	private Date    ferPGI;
	private Date    ferPGF;
	private Integer resNumCompl;
	private Date    resDataAfast;
	private Decimal resMRSal;
	private Decimal resMRFerVenc;
	private Decimal resMRFerProp;
	private Decimal resMR13Sal;
	private Decimal resDiasDirFerVenc;
	private Decimal resDiasDirFerProp;
	private Decimal resDiasFaltaFerVenc;
	private Decimal resDiasFaltaFerProp;
	private Integer resDiasAvPrev;
	private Integer resMesDir13;
	private Decimal resMulta;
	private Decimal resSaldoFGTS;
	private Date    resMRDataInicial;
	private Date    resMRDataFinal;
	// Adiantamento de 13. Salário
    private Decimal dtsAdiantamento;
    private Integer dtsMesesBC;
    private Integer dtsMesesFaltas;
    private Integer dtsMesesAfastados;
    private Integer dtsMesesDireito;
    private Date dtsDataInicial;
    private Date dtsDataFinal;

	/**
	 * Copies each argument as given, except ten rate arguments and salarioMinimo: when null, these
	 * are replaced by a zero Decimal, so their getters return zero rather than null. Every other
	 * argument may stay null.
	 */
	public SFPVar(Ab83 ab83, Integer tipoCalc, Decimal salarioMes, Decimal salarioDia, Decimal salarioHora, Date dataCalculo, Date dataPagamento,
			Integer dependentesIR, Integer dependentesSF, Decimal valorDepIR, Decimal taxaContribPrevTerc0, Decimal taxaContribPrevTerc1,
			Decimal taxaContribPrevTerc2, Decimal taxaContribPrevTerc3, Decimal taxaContribPrevTerc4, Decimal taxaContribPrevTerc5, Decimal taxaRAT,
			Decimal indiceFAP, Decimal taxaInssEmpresa, Decimal taxaIsentaFilan, Decimal valorVT0, Decimal valorVT1, Decimal valorVT2, Decimal valorVT3,
			Decimal valorVT4, Decimal rendArredAnterior, Decimal rendComplAnterior, Date dataAuxCalc, Decimal salarioMinimo, Decimal vlrAuxiliar1, Decimal vlrAuxiliar2, Decimal vlrAuxiliar3,
			Decimal ferMaiorRem, Integer ferDiasDireito, Integer ferDiasGozo, Integer ferDiasAbono, Date ferPAI, Date ferPAF, Date ferPGI, Date ferPGF,
			Integer resNumCompl, Date resDataAfast, Decimal resMRSal, Decimal resMRFerVenc, Decimal resMRFerProp, Decimal resMR13Sal,
			Decimal resDiasDirFerVenc, Decimal resDiasDirFerProp, Decimal resDiasFaltaFerVenc, Decimal resDiasFaltaFerProp,
			Integer resDiasAvPrev, Integer resMesDir13, Decimal resMulta, Decimal resSaldoFGTS,
			Date resMRDataInicial, Date resMRDataFinal, Decimal dtsAdiantamento, Integer dtsMesesBC, Integer dtsMesesFaltas, Integer dtsMesesAfastados, Integer dtsMesesDireito, Date dtsDataInicial, Date dtsDataFinal) {
		this.ab83 = ab83;
		this.tipoCalc = tipoCalc;
		this.salarioMes = salarioMes;
		this.salarioDia = salarioDia;
		this.salarioHora = salarioHora;
		this.dataCalculo = dataCalculo;
		this.dataPagamento = dataPagamento;
		this.dependentesIR = dependentesIR;
		this.dependentesSF = dependentesSF;
		this.valorDepIR = valorDepIR;
		this.taxaContribPrevTerc0 = taxaContribPrevTerc0 != null ? taxaContribPrevTerc0 : new Decimal(0);
		this.taxaContribPrevTerc1 = taxaContribPrevTerc1 != null ? taxaContribPrevTerc1 : new Decimal(0);
		this.taxaContribPrevTerc2 = taxaContribPrevTerc2 != null ? taxaContribPrevTerc2 : new Decimal(0);
		this.taxaContribPrevTerc3 = taxaContribPrevTerc3 != null ? taxaContribPrevTerc3 : new Decimal(0);
		this.taxaContribPrevTerc4 = taxaContribPrevTerc4 != null ? taxaContribPrevTerc4 : new Decimal(0);
		this.taxaContribPrevTerc5 = taxaContribPrevTerc5 != null ? taxaContribPrevTerc5 : new Decimal(0);
		this.taxaRAT = taxaRAT != null ? taxaRAT : new Decimal(0);
		this.indiceFAP = indiceFAP != null ? indiceFAP : new Decimal(0);
		this.taxaInssEmpresa = taxaInssEmpresa != null ? taxaInssEmpresa : new Decimal(0);
		this.taxaIsentaFilan = taxaIsentaFilan != null ? taxaIsentaFilan : new Decimal(0);
		this.valorVT0 = valorVT0;
		this.valorVT1 = valorVT1;
		this.valorVT2 = valorVT2;
		this.valorVT3 = valorVT3;
		this.valorVT4 = valorVT4;
		this.rendArredAnterior = rendArredAnterior;
		this.rendComplAnterior = rendComplAnterior;
		this.dataAuxCalc = dataAuxCalc;
		this.salarioMinimo = salarioMinimo != null ? salarioMinimo : new Decimal(0);
        this.vlrAuxiliar1 = vlrAuxiliar1;
        this.vlrAuxiliar2 = vlrAuxiliar2;
        this.vlrAuxiliar3 = vlrAuxiliar3;
        this.ferMaiorRem = ferMaiorRem;
        this.ferDiasDireito = ferDiasDireito;
        this.ferDiasGozo = ferDiasGozo;
        this.ferDiasAbono = ferDiasAbono;
        this.ferPAI = ferPAI;
        this.ferPAF = ferPAF;
        this.ferPGI = ferPGI;
        this.ferPGF = ferPGF;
        this.resNumCompl = resNumCompl;
        this.resDataAfast = resDataAfast;
        this.resMRSal = resMRSal;
        this.resMRFerVenc = resMRFerVenc;
        this.resMRFerProp = resMRFerProp;
        this.resMR13Sal = resMR13Sal;
        this.resDiasDirFerVenc = resDiasDirFerVenc;
        this.resDiasDirFerProp = resDiasDirFerProp;
        this.resDiasFaltaFerVenc = resDiasFaltaFerVenc;
        this.resDiasFaltaFerProp = resDiasFaltaFerProp;
        this.resDiasAvPrev = resDiasAvPrev;
        this.resMesDir13 = resMesDir13;
        this.resMulta = resMulta;
        this.resSaldoFGTS = resSaldoFGTS;
        this.resMRDataInicial = resMRDataInicial;
        this.resMRDataFinal = resMRDataFinal;
        this.dtsAdiantamento = dtsAdiantamento;
        this.dtsMesesBC = dtsMesesBC;
        this.dtsMesesFaltas = dtsMesesFaltas;
        this.dtsMesesAfastados = dtsMesesAfastados;
        this.dtsMesesDireito = dtsMesesDireito;
        this.dtsDataInicial = dtsDataInicial;
        this.dtsDataFinal = dtsDataFinal;
	}

	@Override
	public void init() {
		obterSalarioMesHist();
		somarRendimentos();
		somarDescontos();
		comporValorEventosRelacionados();
		comporRefEventosRelacionados();
		obterTetoInss();
		calcularDiasTrabalhados();
		calcularDiasFerias();
		calcularDiasAfastados();
		obterDiasMes();
        obterSalarioMesAnterior();
	}

	/**
	 * Adds fb011valor of the entries at positions 0 to index-1 whose Ab93 code equals codigoAb93
	 * ignoring case. Example: entries A=100, B=50, a=20, A=999 with index 3 and code "A" give 120;
	 * the 999 sits at or after index and is left out. With no match, with index 0 or with a null
	 * code (equalsIgnoreCase returns false), the result is zero.
	 */
	public Decimal buscarValor(String codigoAb93) {
		Decimal valor = new Decimal(0);
		for (int k=0; k<index; k++)
			if (fb011s.get(k).getAb93().getAb93codigo().equalsIgnoreCase(codigoAb93))
				valor = valor.sum(fb011s.get(k).getFb011valor());
		return valor;
	}

	/**
	 * Same scan and bounds as buscarValor, but it adds fb011ref instead of fb011valor.
	 */
	public Decimal buscarRef(String codigoAb93) {
		Decimal ref = new Decimal(0);
		for (int k=0; k<index; k++)
			if (fb011s.get(k).getAb93().getAb93codigo().equalsIgnoreCase(codigoAb93))
				ref = ref.sum(fb011s.get(k).getFb011ref());
		return ref;
	}

	// ----------------------------------------funcoes SFP----------------------------------------

	public int obterSituacaoDoTrabalhador() {
		// Delegates to Ab83BO with the current ab83, so a later setAb83 changes the answer.
		return ab83BO.obterSituacaoDoTrabalhador(ab83);
	}

	public int obterSituacaoDoTrabalhador(Date dataCompetencia) {
		return ab83BO.obterSituacaoDoTrabalhador(ab83, dataCompetencia);
	}

	/**
	 * Reads the INSS table code from the "TABELAINSS" parameter and applies that Ab91 table to
	 * salario. If no table is found the result is zero, and it is also zero when the thread is
	 * cancelled, because ThreadCanceladaException ends the method with the initial value. Any
	 * other failure is rethrown as MultitecRuntimeException carrying the cause.
	 */
	public Decimal aplicarTabelaInss(Decimal salario) {
		Decimal value = new Decimal(0);
		try {
			String ab91codigo = ab01dao.findOneStringByCcp("TABELAINSS", "SFP");
			Ab91 ab91 = ab91dao.findByUniqueKey(ab91codigo);
			if (ab91 != null)
				value = ProcessoMultitec.factory.getAb91BO().aplicarTabelaINSS(salario, ab91 );
		} catch (ThreadCanceladaException e) {
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao aplicar tabela de INSS.", e);
		}
		return value;
	}

	/**
	 * Works like aplicarTabelaInss but uses the "TABELAIR" parameter and an Ab90 table, passing
	 * the dependentesIR field as read at call time and the table id.
	 */
	public Decimal aplicarTabelaIR(Decimal salario) {
		Decimal value = new Decimal(0);
		try {
			String ab90codigo = ab01dao.findOneStringByCcp("TABELAIR", "SFP");
			Ab90 ab90 = ab90dao.findByUniqueKey(ab90codigo);
			if (ab90 != null)
				value = ProcessoMultitec.factory.getAb90BO().aplicarTabelaIR(salario, dependentesIR, ab90.getAb90id());
		} catch (ThreadCanceladaException e) {
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao aplicar tabela de IR.", e);
		}
		return value;
	}

	/**
	 * Uses the same "TABELAINSS" parameter and Ab91 table as aplicarTabelaInss, combined with the
	 * dependentesSF field as read at call time. The zero-on-missing and zero-on-cancel behaviour
	 * is the same.
	 */
	public Decimal obterSalarioFamilia(Decimal salario) {
		Decimal value = new Decimal(0);
		try {
			String ab91codigo = ab01dao.findOneStringByCcp("TABELAINSS", "SFP");
			Ab91 ab91 = ab91dao.findByUniqueKey(ab91codigo);
			if (ab91 != null)
				value = ProcessoMultitec.factory.getAb91BO().obterSalarioFamilia(dependentesSF, salario, ab91);
		} catch (ThreadCanceladaException e) {
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao obter salário família.", e);
		}
		return value;
	}

	/**
	 * Counts the days of the month of dataCalculo covered by the latest Fb02 record for the event.
	 * The span is clipped to start no earlier than the first of the month and to end no later than
	 * dataCalculo. Example with dataCalculo on the 31st and an exit on the 10th: no return date
	 * gives 21 + 1 = 22 days. A return on the 20th gives 10, because the return day is excluded. A
	 * return on the 31st gives 21. With no record the result is 0.
	 */
	public Integer obterDiasAfastados(String codigoAb93) {
		int diasAfast = 0;
		try {
			Fb02 fb02 = fb02dao.findFb02UltimoAfastamentoByIdTrabalhadorAndDataAndEvento(ab83.getAb83id(), dataCalculo, codigoAb93);
			if (fb02 != null) {
				Date dtIniAfast, dtFimAfast;
				Calendar ca = new GregorianCalendar();
				ca.setTime(dataCalculo);
				// Moves to the first day of the month of dataCalculo while keeping its time of
				// day; this is the lower clip bound.
				ca.set(Calendar.DAY_OF_MONTH, 1);
				// The exit date replaces the month start only when dateDif from the month start to
				// it is positive, so a leave begun in an earlier month starts counting on the 1st.
				dtIniAfast = MetodosDiversos.dateDif(ca.getTime(), fb02.getFb02dtsai(), TipoData.DIAS) > 0 ? fb02.getFb02dtsai(): ca.getTime();
				// A return date is used as the end only when it is not after dataCalculo;
				// otherwise, or when there is no return date, counting runs to dataCalculo.
				dtFimAfast = fb02.getFb02dtret() != null && MetodosDiversos.dateDif(dataCalculo, fb02.getFb02dtret(), TipoData.DIAS) <= 0 ? fb02.getFb02dtret(): dataCalculo;
				diasAfast += MetodosDiversos.dateDif(dtIniAfast, dtFimAfast, TipoData.DIAS);
				// Adds the end day itself when the leave is still open on dataCalculo: either
				// there is no return date, or the return date falls after dataCalculo, so the end
				// was clipped. A return date equal to dataCalculo is treated as a return day and
				// is not counted.
				if (fb02.getFb02dtret() == null || (MetodosDiversos.dateDif(fb02.getFb02dtret(), dataCalculo, TipoData.DIAS) != 0 && dtFimAfast.compareTo(dataCalculo) == 0))
					diasAfast++;
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao obter dias afastados a partir do código do evento.", e);
		}
		return diasAfast;
	}

    /**
     * Counts the months of the year of dataCalculo that a leave of the given event covers for at
     * least 15 days each. Example: exit on 20 February and return on 10 June. February has 9 days
     * and does not count; March, April and May count; the final partial June has 10 days and does
     * not count. Total 3. With no record the result is 0.
     */
    public Integer obterMesesAfastadosLM13NaRescisao(String codigoAb93) {
        int mesesAfastados = 0;
        try {
            Calendar dtIniCompetencia = new GregorianCalendar();
            Calendar dtFimCompetencia = new GregorianCalendar();
            dtIniCompetencia.setTime(dataCalculo);
            // Sets day 1 before January so the search window starts on 1 January of the year of
            // dataCalculo and ends at dataCalculo itself.
            dtIniCompetencia.set(Calendar.DAY_OF_MONTH, 1);
            dtIniCompetencia.set(Calendar.MONTH, Calendar.JANUARY);
            dtFimCompetencia.setTime(dataCalculo);


            Fb02 fb02 = fb02dao.findFb02LM13NaRescisao(ab83.getAb83id(), dtIniCompetencia.getTime(), dtFimCompetencia.getTime(), codigoAb93);
            if (fb02 != null) {
                Calendar dtFimAfast = new GregorianCalendar();
                // A leave that began before 1 January is clipped to start then; otherwise counting
                // starts on the exit date.
                if (MetodosDiversos.dateDif(dtIniCompetencia.getTime(), fb02.getFb02dtsai(), TipoData.DIAS) > 0) {
                    dtIniCompetencia.setTime(fb02.getFb02dtsai());
                }
                dtFimCompetencia.setTime(dtIniCompetencia.getTime());
                // The first month is measured from the clipped start to that month's last day, for
                // example from the 20th to the 28th or 29th of February.
                dtFimCompetencia.set(Calendar.DAY_OF_MONTH, dtFimCompetencia.getActualMaximum(Calendar.DAY_OF_MONTH));
                // An open leave is treated as running to 31 December of the year of dataCalculo,
                // so every remaining month of that year is examined.
                if (fb02.getFb02dtret() != null)
                    dtFimAfast.setTime(fb02.getFb02dtret());
                else {
                    dtFimAfast.setTime(dataCalculo);
                    dtFimAfast.set(Calendar.MONTH, Calendar.DECEMBER);
                    dtFimAfast.set(Calendar.DAY_OF_MONTH, 31);
                }

                // Verifica a quantidade de meses afastados para cálculo do 13.
                while(MetodosDiversos.dateDif(dtFimCompetencia, dtFimAfast, TipoData.DIAS) >= 0) {
                    // A month counts only when 15 or more of its days, both ends included, are
                    // inside the leave.
                    if (MetodosDiversos.dateDif(dtIniCompetencia, dtFimCompetencia, TipoData.DIAS) + 1 >= 15)
                        mesesAfastados++;

                    // fixa as datas para o mês posterior
                    dtIniCompetencia.setTime(dtFimCompetencia.getTime());
                    // The next month starts the day after the previous month end. Its end is found
                    // by adding one month and then taking that month's maximum, so a 28th of
                    // February end becomes the 31st of March.
                    dtIniCompetencia.add(Calendar.DAY_OF_MONTH, 1);
                    dtFimCompetencia.add(Calendar.MONTH, 1);
                    dtFimCompetencia.set(Calendar.DAY_OF_MONTH, dtFimCompetencia.getActualMaximum(Calendar.DAY_OF_MONTH));
                }

                // The loop stops once a month end passes the leave end. The remaining partial
                // month, from its first day to the leave end, is tested against the same 15-day
                // rule. After a full-year loop this span is negative and never counts.
                dtFimCompetencia.setTime(dtFimAfast.getTime());
                if (((int) MetodosDiversos.dateDif(dtIniCompetencia, dtFimCompetencia, TipoData.DIAS) + 1) >= 15) {
                    mesesAfastados++;
                }
            }
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao obter meses afastados de licença maternidade a partir do código do evento.", e);
        }

        return mesesAfastados;
    }

    public Decimal lerOcorrencia(String codigoAb93, Date dtFalta) {
        // Unlike the other lookups, this query is keyed by ab83's codigo rather than its id, and
        // the DAO result is returned unchanged.
        return fb03dao.findFb03TotalValorBySFPVar(ab83.getAb83codigo(), dtFalta, codigoAb93);
    }

	/**
	 * Converts the tipoCalc array into a set, so repeated calculation types collapse into one. The
	 * parameter shadows the tipoCalc field, and a null array throws NullPointerException at
	 * length. The lookup is keyed by ab83's id and cpf, and the sum is whatever the DAO returns.
	 */
	public Decimal lerValor(String codigoAb93, boolean medias, Date final_competencia, boolean breakWhenZero, boolean rendimentos,
			String pais_competencia, int[] tipoCalc) {
		Decimal value = new Decimal(0);
		Set<Integer> fb01tipoCalcs = new HashSet<Integer>();
		for (int tp = 0; tp < tipoCalc.length; tp++)
			fb01tipoCalcs.add(tipoCalc[tp]);
		return fb011dao.findFb011ValorBySFPVar(codigoAb93, ab83.getAb83id(), medias, ab83.getAb83cpf(), final_competencia, breakWhenZero,
				rendimentos, pais_competencia, fb01tipoCalcs);
	}

	/**
	 * Same conversion and shadowing as lerValor, but it queries the last-calculation variant and
	 * has no breakWhenZero flag.
	 */
	public Decimal lerValorUltimoCalculo(String codigoAb93, boolean medias, Date final_competencia, boolean rendimentos, String pais_competencia,
			int[] tipoCalc) {
		Decimal value = new Decimal(0);
		Set<Integer> fb01tipoCalcs = new HashSet<Integer>();
		for (int tp = 0; tp < tipoCalc.length; tp++)
			fb01tipoCalcs.add(tipoCalc[tp]);
		return fb011dao.findFb011ValorUltimoCalculoBySFPVar(codigoAb93, ab83.getAb83id(), medias, ab83.getAb83cpf(), final_competencia,
				rendimentos, pais_competencia, fb01tipoCalcs);
	}

   public Decimal lerValorUltimoCalculo13Salario(String codigoAb93, boolean medias, boolean rendimentos, Date dtTerCalc,
         String pQualRemuneracao) {
      Decimal value = new Decimal(0);
      // When either dtTerCalc or pQualRemuneracao is null, the method returns zero without
      // querying.
      if ((dtTerCalc != null) && (pQualRemuneracao != null))
         return fb011dao.findFb011ValorUltimoCalculo13SalarioBySFPVar(codigoAb93, ab83.getAb83id(), medias, ab83.getAb83cpf(),
               rendimentos, dtTerCalc, pQualRemuneracao);
      return value;
   }

	/**
	 * Averages the event's total value over the months of the date range. Example: a total of 600
	 * over a range where dateDif in months yields 5 is divided by 6, giving 100. A yield of 11
	 * becomes 12, while 12 or more is used as is.
	 */
	public Decimal mediaValor(String codigoAb93, Date dtIniCalMed, Date dtFimCalMed) {

		Decimal value = fb011dao.findFb011sTotalValorByMediaValor(ab83.getAb83id(), codigoAb93, dtIniCalMed, dtFimCalMed);

		// A total of zero or less is returned unchanged, so no month count or division happens.
		if (value.compareTo(0D) > 0) {

			// obtém o número de meses do período
			int qtdMeses;
			Calendar ca1, ca2;
			ca1 = new GregorianCalendar();
			ca1.setTime(dtIniCalMed);
			ca2 = new GregorianCalendar();
			ca2.setTime(dtFimCalMed);
			qtdMeses = (int)MetodosDiversos.dateDif(ca1, ca2, TipoData.MESES);

			// inclui o mês inicial, até o limite de 12 meses
			if (MetodosDiversos.dateDif(ca1.getTime(), ca2.getTime(), TipoData.MESES) >= 0)
				if (qtdMeses < 12)
					qtdMeses++;

			// obtém a média e atribui o resultado
			value = value.divide(qtdMeses);

		}

		return value;

	}

	/**
	 * Same month count and divisor rule as mediaValor, applied to the summed fb011ref of the
	 * range.
	 */
	public Decimal mediaRef(String codigoAb93, Date dtIniCalMed, Date dtFimCalMed) {

		Decimal value = fb011dao.findFb011sTotalRefByMediaRef(ab83.getAb83id(), codigoAb93, dtIniCalMed, dtFimCalMed);

		if (value.compareTo(0D) > 0) {
			int qtdMeses;

			// obtém o número de meses do período
			Calendar ca1, ca2;
			ca1 = new GregorianCalendar();
			ca1.setTime(dtIniCalMed);
			ca2 = new GregorianCalendar();
			ca2.setTime(dtFimCalMed);
			qtdMeses = (int)MetodosDiversos.dateDif(ca1, ca2, TipoData.MESES);

			// inclui o mês inicial, até o limite de 12 meses
			if (MetodosDiversos.dateDif(ca1.getTime(), ca2.getTime(), TipoData.MESES) >= 0)
				if (qtdMeses < 12)
					qtdMeses++;

			// obtém a média e atribui o resultado
			value = value.divide(qtdMeses);

		}

		return value;
	}

	/**
	 * Returns the adicional of the highest Ab971 tier whose day threshold the service time
	 * reaches, or zero when ab83 has no Ab97 or no tier is reached. Example: tiers at 365 days
	 * (0.05) and 1825 days (0.10) with 800 days of service give 0.05.
	 */
	public Decimal percAdicionalTempServ() {
		Decimal percAdicional = new Decimal(0);

		Ab97 ab97 = ab83.getAb97();
		if (ab97 != null) {
			// Adds one so both the service start date and dataCalculo are counted.
			int qtdeDias = (int) (MetodosDiversos.dateDif(ab83.getAb83dttmpserv(), dataCalculo, TipoData.DIAS) + 1);

			// The TreeSet orders tiers by ascending days. Tiers with equal day values compare as
			// equal, so only the first one added of each is kept.
			Set<Ab971> ab971s = new TreeSet<Ab971>(new Comparator<Ab971>() {
				@Override
				public int compare(Ab971 o1, Ab971 o2) {
					return o1.getAb971dias().compareTo(o2.getAb971dias());
				}
			});
			ab971s.addAll(ab97.getAb971s());
			// Because tiers come in ascending order, each tier reached overwrites the previous
			// one, and the last tier reached wins.
			for (Ab971 ab971: ab971s){
				if (qtdeDias >= ab971.getAb971dias())
					percAdicional = ab971.getAb971adicional();
			}
		}
		return percAdicional;
	}

	/**
	 * Picks the tier value exactly as percAdicionalTempServ does. When Ab97 tipo is 0, that value
	 * is treated as a factor and multiplied by a base chosen by ab97bc; any other tipo returns the
	 * tier value unchanged. Example: factor 0.05 with bc 0 and salarioMes 2000 gives 100.
	 */
	public Decimal adicionalTempServ() {
		Decimal adicional = new Decimal(0);

		Ab97 ab97 = ab83.getAb97();
		if (ab97 != null) {
			int qtdeDias = (int) (MetodosDiversos.dateDif(ab83.getAb83dttmpserv(), dataCalculo, TipoData.DIAS) + 1);

			Set<Ab971> ab971s = new TreeSet<Ab971>(new Comparator<Ab971>() {
				@Override
				public int compare(Ab971 o1, Ab971 o2) {
					return o1.getAb971dias().compareTo(o2.getAb971dias());
				}
			});
			ab971s.addAll(ab97.getAb971s());
			for (Ab971 ab971: ab971s){
				if (qtdeDias >= ab971.getAb971dias())
					adicional = ab971.getAb971adicional();
			}

			if (ab97.getAb97tipo() == 0) {
				// bc 0 uses salarioMes and bc 1 uses salarioMinimo, both as read at call time. Any
				// other bc uses the event named by the "EVEREMTEMPSERV" parameter.
				if (ab97.getAb97bc() == 0)
					adicional = adicional.multiply(salarioMes);
				else if (ab97.getAb97bc() == 1)
					adicional = adicional.multiply(salarioMinimo);
				else {
					// The base event's value comes from buscarValor, so it counts only entries
					// before index. A missing parameter makes the result zero rather than the
					// unscaled factor.
					String ab93codigo = ab01dao.findOneStringByCcp("EVEREMTEMPSERV", "SFP");
					if (ab93codigo != null)
						adicional = adicional.multiply(buscarValor(ab93codigo));
					else
						adicional = new Decimal(0);
				}
			}

		}

		return adicional;
	}

	/**
	 * Returns the first day of ferPAI's month moved back intervaloMaiorRem months, keeping the
	 * time of day. Example: the 15th of July with 12 gives 1 July of the previous year. Together
	 * with dataFinalMaiorRem it bounds the full months before ferPAI. The parameter shadows the
	 * ferPAI field.
	 */
	public Date dataInicialMaiorRem(Date ferPAI, int intervaloMaiorRem) {
		if (ferPAI == null)
			return null;
		Calendar ca = new GregorianCalendar();
		ca.setTime(ferPAI);
		ca.set(Calendar.DAY_OF_MONTH, 1);
		ca.add(Calendar.MONTH, -intervaloMaiorRem);
		return ca.getTime();
	}

	/**
	 * Returns the day before the first of ferPAI's month, which is the last day of the previous
	 * month; the 15th of July gives 30 June. A null ferPAI returns null.
	 */
	public Date dataFinalMaiorRem(Date ferPAI) {
		if (ferPAI == null)
			return null;
		Calendar ca = new GregorianCalendar();
		ca.setTime(ferPAI);
		ca.set(Calendar.DAY_OF_MONTH, 1);
		ca.add(Calendar.DAY_OF_MONTH, -1);
		return ca.getTime();
	}

	/**
	 * Steps back one month first, with Calendar clamping the day, and then takes that month's
	 * maximum. So 31 March becomes 28 or 29 February, and then the last day of February.
	 */
	public Date ultimoDiaMesAnterior(Date ferPAI) {
		if (ferPAI == null)
			return null;
		Calendar ca = new GregorianCalendar();
		ca.setTime(ferPAI);
		ca.add(Calendar.MONTH, -1);
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		return ca.getTime();
	}

	// ----------------------------------------funções privadas----------------------------------------

	private void obterSalarioMesHist() {
		// Takes the latest Fb01 for ab83 and dataCalculo. When saltipo is 0, fb01salvlr is scaled
		// by the integer part of fb01hs and by 5, then rounded to 2 places; otherwise fb01salvlr
		// is used as is. Example: 10.00 with hs 44.5 gives 10.00 × 44 × 5 = 2200.00. With no
		// record the result is zero.
		Decimal result = null;
		Fb01 fb01 = fb01dao.findFb01UltimoCalculoByIdTrabalhadorAndData(ab83.getAb83id(), dataCalculo);
		if (fb01 != null) {
			result = fb01.getFb01salvlr();
			if (fb01.getFb01saltipo() == 0)
				result = fb01.getFb01salvlr().multiply(fb01.getFb01hs().intValue()).multiply(5.0).round(2);
		} else
			result = new Decimal(0);
		salarioMesHist = result;
	}

	private void calcularDiasTrabalhados() {
		Integer result = 0;
		try {
			// Passes the admission date of ab83 as well as its id. Any failure is rewrapped, so
			// init stops at this step.
			result = ProcessoMultitec.factory.getSFPBO().calcularDiasTrabalhados(ab83.getAb83id(), ab83.getAb83dtadmis(), dataCalculo);
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao calcular dias trabalhados.", e);
		}
		diasTrabalhados = result;
	}

	private void calcularDiasFerias() {
		Integer result = 0;
		try {
			result = ProcessoMultitec.factory.getSFPBO().calcularDiasFerias(ab83.getAb83id(), dataCalculo);
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao calcular dias de férias.", e);
		}
		diasFerias = result;
	}

	private void calcularDiasAfastados() {
		Integer result = 0;
		try {
			result = ProcessoMultitec.factory.getSFPBO().calcularDiasAfastados(ab83.getAb83id(), dataCalculo);
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao calcular dias afastados.", e);
		}
		diasAfastados = result;
	}

	private void comporValorEventosRelacionados() {
		Decimal result = new Decimal(0);
		// Walks the Ab932 links of the Ab93 of the current entry at index and looks up each linked
		// event among earlier entries. Positive values are added when cv is 0 and subtracted
		// otherwise; zero or negative values are ignored. Example: linked A=100 with cv 0 and B=30
		// with cv 1 give 70. A link whose lookup raises ValidacaoException is skipped.
		for (Ab932 ab932 : fb011s.get(index).getAb93().getAb932s())
			try {
				Decimal buscarValor = buscarValor(ab932.getAb93ByAb932evecomp().getAb93codigo());
				int cv = ab932.getAb932cv();
				if (buscarValor.compareTo(0D) > 0)
					if (cv == 0)
						result = result.sum(buscarValor);
					else
						result = result.subtract(buscarValor);
			} catch (ValidacaoException e) {
			}

		totalEventosRelacionados = result;
	}

	private void comporRefEventosRelacionados() {
		Decimal result = new Decimal(0);
		// Same link walk and sign rule as comporValorEventosRelacionados, using buscarRef so
		// earlier entries' references are combined.
		for (Ab932 ab932 : fb011s.get(index).getAb93().getAb932s())
			try {
				Decimal buscarRef = buscarRef(ab932.getAb93ByAb932evecomp().getAb93codigo());
				int cv = ab932.getAb932cv();
				if (buscarRef.compareTo(0D) > 0)
					if (cv == 0)
						result = result.sum(buscarRef);
					else
						result = result.subtract(buscarRef);
			} catch (ValidacaoException e) {
			}

		totalRefEventosRelacionados = result;
	}

	private void somarRendimentos() {
		Decimal result = new Decimal(0);
		// Unlike buscarValor, this loop covers the whole list regardless of index. Only Ab93 tipo
		// 0 is added here and tipo 1 in somarDescontos; entries of any other tipo reach neither
		// total.
		for (Fb011 fb011 : fb011s)
			if (fb011.getAb93().getAb93tipo() == 0)
				result = result.sum(fb011.getFb011valor());
		totalRendimentos = result;
	}

	private void somarDescontos() {
		Decimal result = new Decimal(0);
		for (Fb011 fb011 : fb011s)
			if (fb011.getAb93().getAb93tipo() == 1)
				result = result.sum(fb011.getFb011valor());
		totalDescontos = result;
	}

	private void obterTetoInss() {
		Decimal result = new Decimal(0);
		try {
			// Same table resolution as aplicarTabelaInss. A missing table or a cancelled thread
			// leaves tetoInss at zero rather than null.
			String ab91codigo = ab01dao.findOneStringByCcp("TABELAINSS", "SFP");
			Ab91 ab91 = ab91dao.findByUniqueKey(ab91codigo);
			if (ab91 != null)
				result = ProcessoMultitec.factory.getAb91BO().obterTetoInss(ab91.getAb91id());
		} catch (ThreadCanceladaException e) {
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao obter teto de INSS.", e);
		}
		tetoInss = result;
	}

	private void obterDiasMes() {
		int result = 0;
		Calendar ca = new GregorianCalendar();
		ca.setTime(dataCalculo);
		// Length of the month of dataCalculo, for example 29 for February in a leap year.
		result = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		diasMes = result;
	}

    private void obterSalarioMesAnterior() {
        Calendar ca = new GregorianCalendar();
        ca.setTime(dataCalculo);
        ca.add(Calendar.MONTH, -1);
        // Calendar months are zero-based, so one is added. A dataCalculo in January asks for month
        // 12 of the previous year, because the add rolls the year back.
        salarioMesAnterior = fb01dao.findFb01SalarioByIdTrabalhadorAndMesAno(ab83.getAb83id(), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.YEAR));
    }

	// ----------------------------------------getters/setters----------------------------------------

	public Decimal getResSaldoFGTS() {
		return resSaldoFGTS;
	}

	public void setResSaldoFGTS(Decimal resSaldoFGTS) {
		this.resSaldoFGTS = resSaldoFGTS;
	}

	public Date getFerPAI() {
		return ferPAI;
	}

	public void setFerPAI(Date ferPAI) {
		this.ferPAI = ferPAI;
	}

	public Date getFerPAF() {
		return ferPAF;
	}

	public void setFerPAF(Date ferPAF) {
		this.ferPAF = ferPAF;
	}

	public Date getFerPGI() {
		return ferPGI;
	}

	public void setFerPGI(Date ferPGI) {
		this.ferPGI = ferPGI;
	}

	public Date getFerPGF() {
		return ferPGF;
	}

	public void setFerPGF(Date ferPGF) {
		this.ferPGF = ferPGF;
	}

	public Date getResMRDataInicial() {
		return resMRDataInicial;
	}

	public void setResMRDataInicial(Date resMRDataInicial) {
		this.resMRDataInicial = resMRDataInicial;
	}

	public Date getResMRDataFinal() {
		return resMRDataFinal;
	}

	public void setResMRDataFinal(Date resMRDataFinal) {
		this.resMRDataFinal = resMRDataFinal;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

    public Decimal getDtsAdiantamento() {
        return dtsAdiantamento;
    }

    public void setDtsAdiantamento(Decimal dtsAdiantamento) {
        this.dtsAdiantamento = dtsAdiantamento;
    }

    public Integer getDtsMesesBC() {
        return dtsMesesBC;
    }

    public void setDtsMesesBC(Integer dtsMesesBC) {
        this.dtsMesesBC = dtsMesesBC;
    }

    public Integer getDtsMesesFaltas() {
        return dtsMesesFaltas;
    }

    public void setDtsMesesFaltas(Integer dtsMesesFaltas) {
        this.dtsMesesFaltas = dtsMesesFaltas;
    }

    public Integer getDtsMesesAfastados() {
        return dtsMesesAfastados;
    }

    public void setDtsMesesAfastados(Integer dtsMesesAfastados) {
        this.dtsMesesAfastados = dtsMesesAfastados;
    }

    public Integer getDtsMesesDireito() {
        return dtsMesesDireito;
    }

    public void setDtsMesesDireito(Integer dtsMesesDireito) {
        this.dtsMesesDireito = dtsMesesDireito;
    }

    public Integer getDependentesSF() {
		return dependentesSF;
	}

	public void setDependentesSF(Integer dependentesSF) {
		this.dependentesSF = dependentesSF;
	}

	public Integer getDiasTrabalhados() {
		return diasTrabalhados;
	}

	public void setDiasTrabalhados(Integer diasTrabalhados) {
		this.diasTrabalhados = diasTrabalhados;
	}

	public Integer getDiasFerias() {
		return diasFerias;
	}

	public void setDiasFerias(Integer diasFerias) {
		this.diasFerias = diasFerias;
	}

	public Integer getDiasAfastados() {
		return diasAfastados;
	}

	public void setDiasAfastados(Integer diasAfastados) {
		this.diasAfastados = diasAfastados;
	}

	public Integer getDiasMes() {
		return diasMes;
	}

	public void setDiasMes(Integer diasMes) {
		this.diasMes = diasMes;
	}

	public Decimal getSalarioMinimo() {
		return salarioMinimo;
	}

	/**
	 * Unlike the constructor, this setter keeps a null value, which adicionalTempServ would then
	 * multiply when ab97bc is 1.
	 */
	public void setSalarioMinimo(Decimal salarioMinimo) {
		this.salarioMinimo = salarioMinimo;
	}

	public Decimal getVlrAuxiliar1() {
		return vlrAuxiliar1;
	}

	public void setVlrAuxiliar1(Decimal vlrAuxiliar1) {
		this.vlrAuxiliar1 = vlrAuxiliar1;
	}

	public Decimal getVlrAuxiliar2() {
		return vlrAuxiliar2;
	}

	public void setVlrAuxiliar2(Decimal vlrAuxiliar2) {
		this.vlrAuxiliar2 = vlrAuxiliar2;
	}

	public Decimal getVlrAuxiliar3() {
        return vlrAuxiliar3;
    }

    public void setVlrAuxiliar3(Decimal vlrAuxiliar3) {
        this.vlrAuxiliar3 = vlrAuxiliar3;
    }

    public Ab83 getAb83() {
		return ab83;
	}

	/**
	 * Every lookup reads the current ab83, but values computed by init stay those of the previous
	 * record until init runs again.
	 */
	public void setAb83(Ab83 ab83) {
		this.ab83 = ab83;
	}

	public Date getDataAuxCalc() {
		return dataAuxCalc;
	}

	public void setDataAuxCalc(Date dataAuxCalc) {
		this.dataAuxCalc = dataAuxCalc;
	}

	public Decimal getTotalEventosRelacionados() {
		return totalEventosRelacionados;
	}

	public void setTotalEventosRelacionados(Decimal totalEventosRelacionados) {
		this.totalEventosRelacionados = totalEventosRelacionados;
	}

	public Decimal getTotalRefEventosRelacionados() {
		return totalRefEventosRelacionados;
	}

	public void setTotalRefEventosRelacionados(Decimal totalRefEventosRelacionados) {
		this.totalRefEventosRelacionados = totalRefEventosRelacionados;
	}

	/**
	 * Zero when the INSS parameter table is missing or the thread was cancelled during init, and
	 * null before init.
	 */
	public Decimal getTetoInss() {
		return tetoInss;
	}

	public void setTetoInss(Decimal tetoInss) {
		this.tetoInss = tetoInss;
	}

	public Decimal getTotalRendimentos() {
		return totalRendimentos;
	}

	public void setTotalRendimentos(Decimal totalRendimentos) {
		this.totalRendimentos = totalRendimentos;
	}

	public Decimal getTotalDescontos() {
		return totalDescontos;
	}

	public void setTotalDescontos(Decimal totalDescontos) {
		this.totalDescontos = totalDescontos;
	}

	public Decimal getSalarioMes() {
		return salarioMes;
	}

	/**
	 * adicionalTempServ reads salarioMes at call time; salarioMesHist and salarioMesAnterior are
	 * unaffected.
	 */
	public void setSalarioMes(Decimal salario) {
		this.salarioMes = salario;
	}

	public Decimal getSalarioDia() {
		return salarioDia;
	}

	public void setSalarioDia(Decimal salarioDia) {
		this.salarioDia = salarioDia;
	}

	public Decimal getSalarioHora() {
		return salarioHora;
	}

	public void setSalarioHora(Decimal salarioHora) {
		this.salarioHora = salarioHora;
	}

	public Date getDataCalculo() {
		return dataCalculo;
	}

	/**
	 * diasMes, day counts, salarioMesHist and salarioMesAnterior keep values from the old date
	 * until init runs again. obterDiasAfastados and the other date-based lookups use the new date
	 * immediately.
	 */
	public void setDataCalculo(Date dataCalculo) {
		this.dataCalculo = dataCalculo;
	}

	public Decimal getFerMaiorRem() {
		return ferMaiorRem;
	}

	public void setFerMaiorRem(Decimal ferMaiorRem) {
		this.ferMaiorRem = ferMaiorRem;
	}

	public Integer getFerDiasDireito() {
		return ferDiasDireito;
	}

	public void setFerDiasDireito(Integer ferDiasDireito) {
		this.ferDiasDireito = ferDiasDireito;
	}

	public Integer getFerDiasGozo() {
		return ferDiasGozo;
	}

	public void setFerDiasGozo(Integer ferDiasGozo) {
		this.ferDiasGozo = ferDiasGozo;
	}

	public Integer getFerDiasAbono() {
		return ferDiasAbono;
	}

	public void setFerDiasAbono(Integer ferDiasAbono) {
		this.ferDiasAbono = ferDiasAbono;
	}

	public Decimal getResMRSal() {
		return resMRSal;
	}

	public void setResMRSal(Decimal resMRSal) {
		this.resMRSal = resMRSal;
	}

	public Decimal getResMRFerVenc() {
		return resMRFerVenc;
	}

	public void setResMRFerVenc(Decimal resMRFerVenc) {
		this.resMRFerVenc = resMRFerVenc;
	}

	public Decimal getResMRFerProp() {
		return resMRFerProp;
	}

	public void setResMRFerProp(Decimal resMRFerProp) {
		this.resMRFerProp = resMRFerProp;
	}

	public Decimal getResMR13Sal() {
		return resMR13Sal;
	}

	public void setResMR13Sal(Decimal resMR13Sal) {
		this.resMR13Sal = resMR13Sal;
	}

	public Decimal getResDiasDirFerVenc() {
		return resDiasDirFerVenc;
	}

	public void setResDiasDirFerVenc(Decimal resDiasDirFerVenc) {
		this.resDiasDirFerVenc = resDiasDirFerVenc;
	}

	public Decimal getResDiasDirFerProp() {
		return resDiasDirFerProp;
	}

	public void setResDiasDirFerProp(Decimal resDiasDirFerProp) {
		this.resDiasDirFerProp = resDiasDirFerProp;
	}

	public Integer getResDiasAvPrev() {
		return resDiasAvPrev;
	}

	public void setResDiasAvPrev(Integer resDiasAvPrev) {
		this.resDiasAvPrev = resDiasAvPrev;
	}

	public Integer getResMesDir13() {
		return resMesDir13;
	}

	public void setResMesDir13(Integer resMesDir13) {
		this.resMesDir13 = resMesDir13;
	}

	public Decimal getResMulta() {
		return resMulta;
	}

	public void setResMulta(Decimal resMulta) {
		this.resMulta = resMulta;
	}

	public Integer getDependentesIR() {
		return dependentesIR;
	}

	/**
	 * aplicarTabelaIR passes this field at call time, so a change affects later IR lookups without
	 * init.
	 */
	public void setDependentesIR(Integer dependentesIR) {
		this.dependentesIR = dependentesIR;
	}

	public Decimal getValorDepIR() {
		return valorDepIR;
	}

	public void setValorDepIR(Decimal valorDepIR) {
		this.valorDepIR = valorDepIR;
	}

	public Decimal getTaxaContribPrevTerc0() {
		return taxaContribPrevTerc0;
	}

	/**
	 * The rate setters store null as given; only the constructor replaces a null rate with zero.
	 */
	public void setTaxaContribPrevTerc0(Decimal taxaContribPrevTerc0) {
		this.taxaContribPrevTerc0 = taxaContribPrevTerc0;
	}

	public Decimal getTaxaContribPrevTerc1() {
		return taxaContribPrevTerc1;
	}

	public void setTaxaContribPrevTerc1(Decimal taxaContribPrevTerc1) {
		this.taxaContribPrevTerc1 = taxaContribPrevTerc1;
	}

	public Decimal getTaxaContribPrevTerc2() {
		return taxaContribPrevTerc2;
	}

	public void setTaxaContribPrevTerc2(Decimal taxaContribPrevTerc2) {
		this.taxaContribPrevTerc2 = taxaContribPrevTerc2;
	}

	public Decimal getTaxaContribPrevTerc3() {
		return taxaContribPrevTerc3;
	}

	public void setTaxaContribPrevTerc3(Decimal taxaContribPrevTerc3) {
		this.taxaContribPrevTerc3 = taxaContribPrevTerc3;
	}

	public Decimal getTaxaContribPrevTerc4() {
		return taxaContribPrevTerc4;
	}

	public void setTaxaContribPrevTerc4(Decimal taxaContribPrevTerc4) {
		this.taxaContribPrevTerc4 = taxaContribPrevTerc4;
	}

	public Decimal getTaxaContribPrevTerc5() {
		return taxaContribPrevTerc5;
	}

	public void setTaxaContribPrevTerc5(Decimal taxaContribPrevTerc5) {
		this.taxaContribPrevTerc5 = taxaContribPrevTerc5;
	}

	public Decimal getTaxaRAT() {
		return taxaRAT;
	}

	public void setTaxaRAT(Decimal taxaRAT) {
		this.taxaRAT = taxaRAT;
	}

	public Decimal getIndiceFAP() {
		return indiceFAP;
	}

	public void setIndiceFAP(Decimal indiceFAP) {
		this.indiceFAP = indiceFAP;
	}

	public Decimal getTaxaInssEmpresa() {
		return taxaInssEmpresa;
	}

	public void setTaxaInssEmpresa(Decimal taxaInssEmpresa) {
		this.taxaInssEmpresa = taxaInssEmpresa;
	}

	public Decimal getTaxaIsentaFilan() {
		return taxaIsentaFilan;
	}

	public void setTaxaIsentaFilan(Decimal taxaIsentaFilan) {
		this.taxaIsentaFilan = taxaIsentaFilan;
	}

	public Decimal getValorVT0() {
		return valorVT0;
	}

	public void setValorVT0(Decimal valorVT0) {
		this.valorVT0 = valorVT0;
	}

	public Decimal getValorVT1() {
		return valorVT1;
	}

	public void setValorVT1(Decimal valorVT1) {
		this.valorVT1 = valorVT1;
	}

	public Decimal getValorVT2() {
		return valorVT2;
	}

	public void setValorVT2(Decimal valorVT2) {
		this.valorVT2 = valorVT2;
	}

	public Decimal getValorVT3() {
		return valorVT3;
	}

	public void setValorVT3(Decimal valorVT3) {
		this.valorVT3 = valorVT3;
	}

	public Decimal getValorVT4() {
		return valorVT4;
	}

	public void setValorVT4(Decimal valorVT4) {
		this.valorVT4 = valorVT4;
	}

	public Decimal getRendArredAnterior() {
		return rendArredAnterior;
	}

	public void setRendArredAnterior(Decimal rendArredAnterior) {
		this.rendArredAnterior = rendArredAnterior;
	}

	public Decimal getRendComplAnterior() {
		return rendComplAnterior;
	}

	public void setRendComplAnterior(Decimal rendComplAnterior) {
		this.rendComplAnterior = rendComplAnterior;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Changing index immediately changes which entries buscarValor and buscarRef see. The
	 * related-event totals from init still describe the entry that was current when init ran.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Returns the internal list itself, so adding to it has the same effect as addToFb011s.
	 */
	public List<Fb011> getFb011s() {
		return fb011s;
	}

    /**
     * Appends at the end. The returned value is List.add's result, which is always true for this
     * ArrayList.
     */
    public boolean addToFb011s(Fb011 fb011) {
        return fb011s.add(fb011);
    }

    public Date getDtsDataInicial() {
        return dtsDataInicial;
    }

    public void setDtsDataInicial(Date dtsDataInicial) {
        this.dtsDataInicial = dtsDataInicial;
    }

    public Date getDtsDataFinal() {
        return dtsDataFinal;
    }

    public void setDtsDataFinal(Date dtsDataFinal) {
        this.dtsDataFinal = dtsDataFinal;
    }

    /**
     * Holds whatever the Fb01 DAO returned for the previous month; it is set only by init or this
     * setter.
     */
    public Decimal getSalarioMesAnterior() {
        return salarioMesAnterior;
    }

    public void setSalarioMesAnterior(Decimal salarioMesAnterior) {
        this.salarioMesAnterior = salarioMesAnterior;
    }

    /**
     * Zero when no Fb01 was found during init, and null before init.
     */
    public Decimal getSalarioMesHist() {
        return salarioMesHist;
    }

    public void setSalarioMesHist(Decimal salarioMesHist) {
        this.salarioMesHist = salarioMesHist;
    }

	/**
	 * This single value is separate from the tipoCalc arrays passed to lerValor and
	 * lerValorUltimoCalculo, which shadow it.
	 */
	public Integer getTipoCalc() {
		return tipoCalc;
	}

    public void setTipoCalc(Integer tipoCalc) {
        this.tipoCalc = tipoCalc;
    }

    public Decimal getResDiasFaltaFerVenc() {
        return resDiasFaltaFerVenc;
    }

    public void setResDiasFaltaFerVenc(Decimal resDiasFaltaFerVenc) {
        this.resDiasFaltaFerVenc = resDiasFaltaFerVenc;
    }

    public Decimal getResDiasFaltaFerProp() {
        return resDiasFaltaFerProp;
    }

    public void setResDiasFaltaFerProp(Decimal resDiasFaltaFerProp) {
        this.resDiasFaltaFerProp = resDiasFaltaFerProp;
    }

    public Integer getResNumCompl() {
        return resNumCompl;
    }

    public void setResNumCompl(Integer resNumCompl) {
        this.resNumCompl = resNumCompl;
    }

    public Date getResDataAfast() {
        return resDataAfast;
    }

    public void setResDataAfast(Date resDataAfast) {
        this.resDataAfast = resDataAfast;
    }
}
