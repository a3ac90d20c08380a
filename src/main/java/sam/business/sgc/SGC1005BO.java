/*
 * Builds the balance sheet and income statement (DRE) reports, plus an explanatory-notes report,
 * as filled Jasper prints. The private getDadosRelatorio does the work for the four public
 * variants. It fetches accounts of grau 1 to 4 or 5, reads each account's balance for one or two
 * periods, and appends rows to a MultiMap whose saldo1 and saldo2 columns hold the first and
 * second period. The two comporMap overloads must be called in order, because the saldo2 form
 * writes into the last row appended. TERMO and ULTIMO_GRUPO are written into the caller's map,
 * which is also passed as the report parameter map.
 */
package sam.business.sgc;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb08DAO;
import sam.dao.sgc.Eb11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Extenso;

public class SGC1005BO extends ProcessoMultitec {
	/**
	 * DAO handles are taken from the factory once per instance. ab21 supplies the accounts, eb02
	 * and eb08 the two kinds of balance, and eb11 the notes.
	 */
	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
	private Eb08DAO eb08Dao = RootDAO.factory.getEb08DAO();
	private Eb11DAO eb11Dao = RootDAO.factory.getEb11DAO();

	/**
	 * Shared body of the four public report methods. acumulados picks eb02 balances, which take
	 * considerarEncerramento, over eb08 ones. dre picks the income-statement handling, where every
	 * balance is sign-flipped and grau-2 rows are delayed. isCancelado is checked at the top of
	 * each account iteration, and ThreadCanceladaException is thrown as soon as it is seen.
	 */
	private JasperPrint getDadosRelatorio(String contaInicial, String contaFinal, Date dataInicial, Date dataFinal,
			boolean acumulados, boolean dre, String textoLucro, String textoPrejuizo,
			boolean considerarEncerramento, boolean incluirGrau5, Map<String, Object> map) throws Exception, ValidacaoException, ThreadCanceladaException {
		Calendar cal = new GregorianCalendar();
		cal.setTime(dataInicial);
		// Calendar.MONTH is zero-based, hence the +1. The month and year become the period value
		// the balance lookups take.
		Integer mesesIni = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));
		Integer mesesFim = 0;
		// Equal dates leave mesesFim at 0, which means a single-column report: no second balance
		// is read, no saldo2 is written, and the R1 or R2 layout is used.
		if (dataInicial.compareTo(dataFinal) != 0) {
			cal.setTime(dataFinal);
			mesesFim = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));
		}

		super.setMensagem("Obtendo contas contábeis de 1° a " + (incluirGrau5 ? "5" : "4") + "º grau");
		ListResultSet contas = ab21Dao.findContasPorGrau(contaInicial, contaFinal, (incluirGrau5 ? 5 : 4), dre);

		super.setMensagem("Compondo dados para o relatório");
		// Column list of every report row. saldo2 stays empty unless a second period exists.
		MultiMap mm = new MultiMap("grau1, grau2, grau3, grau4, grau5, nome, saldo1, saldo2");

		//Variáveis finais:
		String ultimoGrupo = null;
		String nome = "";
		Long idContaContabil = 0L;
		Integer lenAtual = 0;
		// Current code at each level. A new code at one level clears all deeper levels, so a row
		// never carries a child code from an earlier branch.
		String grau1 = "";
		String grau2 = "";
		String grau3 = "";
		String grau4 = "";
		String grau5 = "";

		if (!dre) {
			if ((contas != null) && (contas.size() > 0)) {
				for (int i = 0; i < contas.size(); i++) {
					if (this.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					String codigo = contas.getString(i, "ab21codigo");
					Long ab21id = contas.getLong(i, "ab21id");
					Integer tam = codigo.length();

					// Code length decides the level: 1, 2 and 3 characters are grau 1 to 3, 5 is
					// grau 4 and 7 is grau 5. Any other length changes no level, but the account
					// is still read and may still produce a row. Example: codes 1, 11, 111, 11101
					// set grau1 to grau4 in turn.
					if (tam.equals(1)) {
						grau1 = codigo;
						grau2 = "";
						grau3 = "";
						grau4 = "";
						grau5 = "";
					} else if (tam.equals(2)) {
						grau2 = codigo;
						grau3 = "";
						grau4 = "";
						grau5 = "";
					} else if (tam.equals(3)) {
						grau3 = codigo;
						grau4 = "";
						grau5 = "";
					} else if (tam.equals(5)) {
						grau4 = codigo;
						grau5 = "";
					} else if (tam.equals(7)) {
						grau5 = codigo;
					}

					super.setMensagem("Carregando valores para a conta " + codigo + " - " + contas.getString(i, "ab21nome"));

					Decimal totalSaldoIni = new Decimal(0d);
					Decimal totalSaldoFim = new Decimal(0d);

					// Both periods are read from the same source, so the two columns stay
					// comparable.
					if (acumulados) {
						totalSaldoIni = eb02Dao.findSaldoContaContabil(ab21id, mesesIni, considerarEncerramento);
						if (mesesFim > 0) {
							totalSaldoFim = eb02Dao.findSaldoContaContabil(ab21id, mesesFim, considerarEncerramento);
						}
					} else {
						totalSaldoIni = eb08Dao.findSaldoContaContabil(ab21id, mesesIni);
						if (mesesFim > 0) {
							totalSaldoFim = eb08Dao.findSaldoContaContabil(ab21id, mesesFim);
						}
					}

					//
					// Este trecho do código é para formatar o texto especificado
					// para ser exibido na linha de 'TERMO' do rodapé do relatório
					//
					if (codigo.equals("1")) {
						// The total is account 1's first-period balance, taken before any sign
						// change. The integer NumberFormat with a minimum of two fraction digits
						// prints the rounded absolute value with exactly two decimals and
						// default-locale grouping.
						Extenso ext = new Extenso(totalSaldoIni.absolute());
						NumberFormat df = NumberFormat.getIntegerInstance();
						df.setMinimumFractionDigits(2);
						df.setGroupingUsed(true);

						map.put("TERMO", "RECONHECEMOS A EXATIDÃO DO PRESENTE BALANÇO PATRIMONIAL" +
								" TOTALIZANDO O ATIVO E O PASSIVO A IMPORTÂNCIA SUPRA DE R$ " +
								df.format(totalSaldoIni.round(2).absolute()) + " (" + ext + ").");
					}

					// Zero balances produce no row. Example: a fetched 500 on an account under
					// grau1 "2" is stored as -500 in saldo1.
					if ((totalSaldoIni != null) && (totalSaldoIni.compareTo(0d) != 0)) {
						//Se estiver no grupo do PASSIVO o valor deverá ficar negativo
						if (grau1.equals("2")) {
							totalSaldoIni = totalSaldoIni.multiply(-1d);
						}
						comporMap(mm, grau1, grau2, grau3, grau4, grau5, contas.getString(i, "ab21nome"), totalSaldoIni);

					}

					if ((mesesFim > 0) && (totalSaldoFim.compareTo(0d) != 0)) {
						//Se estiver no grupo do PASSIVO o valor deverá ficar negativo
						if (grau1.equals("2")) {
							totalSaldoFim = totalSaldoFim.multiply(-1d);
						}

						// saldo2 is always set on the last appended row, so when the first period
						// is zero a row with a zero saldo1 is appended first. With saldoIni 0 and
						// saldoFim 150 the row reads 0 and 150; with both zero no row is added.
						if (totalSaldoIni.compareTo(0d) == 0) {
							comporMap(mm, grau1, grau2, grau3, grau4, grau5, contas.getString(i, "ab21nome"), totalSaldoIni);
						}
						comporMap(mm, totalSaldoFim);
					}
				}
			}
		}

		//
		// Código feito para preenchimento de DRE
		//
		else {
			// Holding area for the delayed grau-2 row. All fields stay null until the first grau-2
			// account arrives.
			String grau1Pend = null;
			String grau3Pend = null;
			String grau4Pend = null;
			String grau5Pend = null;
			String grau2Pend = null;
			String nomePend = null;
			Decimal saldo1Pend = null;
			Decimal saldo2Pend = null;

			if ((contas != null) && (contas.size() > 0)) {
				for (int i = 0; i < contas.size(); i++) {
					if (this.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					String codigo = contas.getString(i, "ab21codigo");
					Long ab21id = contas.getLong(i, "ab21id");
					Integer tam = codigo.length();

					if (tam.equals(1)) {
						grau1 = codigo;
						grau2 = "";
						grau3 = "";
						grau4 = "";
						grau5 = "";
						// Only this branch sets ultimoGrupo, so it ends as the last grau-1 code in
						// the list and is passed to the report as ULTIMO_GRUPO.
						ultimoGrupo = codigo;
					} else if (tam.equals(2)) {
						grau2 = codigo;
						grau3 = "";
						grau4 = "";
						grau5 = "";

						//Se existir algo pendente deve ser tratado agora
						if (tam.equals(2) && ((grau2Pend != null) || (nomePend != null) || (saldo1Pend != null) || (saldo2Pend != null))) {
							if (saldo1Pend.compareTo(0d) != 0) {
								comporMap(mm, grau1Pend, grau2Pend, grau3Pend, grau4Pend, grau5Pend, nomePend, saldo1Pend);
							}

							if (saldo2Pend.compareTo(0d) != 0) {
								if ((saldo1Pend.compareTo(0d) == 0)) {
									comporMap(mm, grau1Pend, grau2Pend, grau3Pend, grau4Pend, grau5Pend, nomePend, saldo1Pend);
								}
								comporMap(mm, saldo2Pend);
							}

						}

					} else if (tam.equals(3)) {
						grau3 = codigo;
						grau4 = "";
						grau5 = "";
					} else if (tam.equals(5)) {
						grau4 = codigo;
						grau5 = "";
					} else if (tam.equals(7)) {
						grau5 = codigo;
					}

					super.setMensagem("Carregando valores para a conta " + codigo + " - " + contas.getString(i, "ab21nome"));

					Decimal totalSaldoIni = new Decimal(0d);
					Decimal totalSaldoFim = new Decimal(0d);

					if (acumulados) {
						totalSaldoIni = eb02Dao.findSaldoContaContabil(ab21id, mesesIni, considerarEncerramento);
						if (mesesFim > 0) {
							totalSaldoFim = eb02Dao.findSaldoContaContabil(ab21id, mesesFim, considerarEncerramento);
						}
					} else {
						totalSaldoIni = eb08Dao.findSaldoContaContabil(ab21id, mesesIni);
						if (mesesFim > 0) {
							totalSaldoFim = eb08Dao.findSaldoContaContabil(ab21id, mesesFim);
						}
					}

					// In the DRE every non-zero balance is sign-flipped, whatever its group.
					// Example: a stored -800 is shown as 800.
					if ((totalSaldoIni != null) && (totalSaldoIni.compareTo(0d) != 0)) {
						totalSaldoIni = totalSaldoIni.multiply(-1d);
					}

					if ((totalSaldoFim != null) && (totalSaldoFim.compareTo(0d) != 0)) {
						totalSaldoFim = totalSaldoFim.multiply(-1d);
					}

					//Conta de grau 2 fica pendente até a próxima conta de grau 2 ou o fim da lista
					if (tam.equals(2)) {
						// grau3 to grau5 were just cleared for this grau-2 code, so the pending
						// row carries only grau1 and grau2.
						grau1Pend = grau1;
						grau3Pend = grau3;
						grau4Pend = grau4;
						grau5Pend = grau5;
						grau2Pend = codigo;
						nomePend = contas.getString(i, "ab21nome");
						saldo1Pend = totalSaldoIni;
						saldo2Pend = totalSaldoFim;
					} else {
						if (totalSaldoIni.compareTo(0d) != 0) {
							comporMap(mm, grau1, grau2, grau3, grau4, grau5, contas.getString(i, "ab21nome"), totalSaldoIni);
						}

						if (totalSaldoFim.compareTo(0d) != 0) {
							if ((totalSaldoIni.compareTo(0d) == 0)) {
								comporMap(mm, grau1, grau2, grau3, grau4, grau5, contas.getString(i, "ab21nome"), totalSaldoIni);
							}
							comporMap(mm, totalSaldoFim);
						}
					}
				}

				//Se existir algo pendente deve ser tratado agora
				if ((grau2Pend != null) || (nomePend != null) || (saldo1Pend != null) || (saldo2Pend != null)) {
					if (saldo1Pend.compareTo(0d) != 0) {
						comporMap(mm, grau1Pend, grau2Pend, grau3Pend, grau4Pend, grau5Pend, nomePend, saldo1Pend);
					}

					if (saldo2Pend.compareTo(0d) != 0) {
						if ((saldo1Pend.compareTo(0d) == 0)) {
							comporMap(mm, grau1Pend, grau2Pend, grau3Pend, grau4Pend, grau5Pend, nomePend, saldo1Pend);
						}
						comporMap(mm, saldo2Pend);
					}

				}

			}
		}

		// TERMO is based only on the result for period mesesIni; the second period never affects
		// it.
		if (dre) {
			Decimal resultado;
			if (acumulados) {
				resultado = eb02Dao.findSaldoResultado(mesesIni, considerarEncerramento);
			} else {
				resultado = eb08Dao.findSaldoResultado(mesesIni);
			}

			Extenso ext = new Extenso(resultado.absolute());
			NumberFormat df = NumberFormat.getIntegerInstance();
			df.setMinimumFractionDigits(2);
			df.setGroupingUsed(true);

			String txt = "RECONHECEMOS A EXATIDÃO DA PRESENTE DEMONSTRAÇÃO DE RESULTADO APRESENTANDO ";
			// A negative result takes the profit wording, and zero or positive takes the loss
			// wording. The caller's text is used when it is not null. Example: -1234.567 rounds to
			// 1234.57 and is shown with the profit text.
			if (resultado.compareTo(0d) < 0) {
				map.put("TERMO",
						txt + (textoLucro == null ? "LUCRO LÍQUIDO" : textoLucro) + " DE R$ "
								+ df.format(resultado.round(2).absolute()) + " (" + ext + ").");
			} else {
				map.put("TERMO",
						txt + (textoPrejuizo == null ? "PREJUÍZO" : textoPrejuizo) + " DE R$ "
								+ df.format(resultado.round(2).absolute()) + " (" + ext + ").");
			}

			map.put("ULTIMO_GRUPO", ultimoGrupo);
		}

		// R2 and R5 are the DRE layouts, R1 and R4 the balance-sheet ones. The second of each pair
		// is the two-period layout.
		String nomeJasper = "";
		if (dre) {
			nomeJasper = (mesesFim == 0 ? "SGC1005R2.jasper" : "SGC1005R5.jasper");
		} else {
			nomeJasper = (mesesFim == 0 ? "SGC1005R1.jasper" : "SGC1005R4.jasper");
		}

		// The MultiMap rows become the report data, wrapped with the thread controller of the base
		// process.
		return ReportUtils.fillReport(
				ReportUtils.getReport(nomeJasper),
				map,
				new MultitecDataSource(new MultiMapDataSet(mm), this.getControleThread()));
	}

	/**
	 * Balance sheet from eb02 balances, with considerarEncerramento passed as false and no profit
	 * or loss texts.
	 */
	public JasperPrint getDadosRelatorioBalancoPatrimonialAcumulados(String contaInicial, String contaFinal,
			Date dataInicial, Date dataFinal, boolean grau5, Map<String, Object> map) throws Exception, ThreadCanceladaException {

		return getDadosRelatorio(contaInicial, contaFinal, dataInicial, dataFinal, true, false, null, null, false, grau5, map);
	}

	/**
	 * Same balance sheet, but read from eb08 balances.
	 */
	public JasperPrint getDadosRelatorioBalancoPatrimonialAcumuladosAntesEncerramento(String contaInicial, String contaFinal,
			Date dataInicial, Date dataFinal, boolean grau5, Map<String, Object> map) throws Exception, ThreadCanceladaException {

		return getDadosRelatorio(contaInicial, contaFinal, dataInicial, dataFinal, false, false, null, null, false, grau5, map);
	}

	/**
	 * DRE from eb02 balances, honouring considerarEncerramento.
	 */
	public JasperPrint getDadosRelatorioDREAcumulados(String contaInicial, String contaFinal, Date dataInicial, Date dataFinal,
			String textoLucro, String textoPrejuizo, boolean considerarEncerramento, boolean grau5, Map<String, Object> map)
			throws Exception, ThreadCanceladaException {

		return getDadosRelatorio(contaInicial, contaFinal, dataInicial, dataFinal, true, true, textoLucro, textoPrejuizo, considerarEncerramento, grau5, map);
	}

	/**
	 * DRE from eb08 balances. considerarEncerramento is passed, but the eb08 lookups never take
	 * it, so it changes nothing here.
	 */
	public JasperPrint getDadosRelatorioDREAcumuladosAntesEncerramento(String contaInicial, String contaFinal, Date dataInicial, Date dataFinal,
			String textoLucro, String textoPrejuizo, boolean considerarEncerramento, boolean grau5, Map<String, Object> map)
			throws Exception, ThreadCanceladaException {

		return getDadosRelatorio(contaInicial, contaFinal, dataInicial, dataFinal, false, true, textoLucro, textoPrejuizo, considerarEncerramento, grau5, map);
	}

	/**
	 * Appends a new row and fills every column except saldo2, leaving that row last for the saldo2
	 * overload.
	 */
	private void comporMap(MultiMap mm, String grau1, String grau2, String grau3, String grau4, String grau5, String nome, Decimal saldo1) {
		mm.addRow();
		int i = mm.size() - 1;
		mm.setValueAt(grau1, i, "grau1");
		mm.setValueAt(grau2, i, "grau2");
		mm.setValueAt(grau3, i, "grau3");
		mm.setValueAt(grau4, i, "grau4");
		mm.setValueAt(grau5, i, "grau5");
		mm.setValueAt(nome, i, "nome");
		mm.setValueAt(saldo1, i, "saldo1");
	}

	/**
	 * Needs at least one row already appended, and always targets the last one.
	 */
	private void comporMap(MultiMap mm, Decimal saldo2) {
		mm.setValueAt(saldo2, mm.size() - 1, "saldo2");
	}

	/**
	 * Only the month and year of dataInicial select the notes. Cancellation is checked once,
	 * before the query.
	 */
	public JasperPrint getDadosRelatorioNotasExplicativas(Date dataInicial, Map<String, Object> map) throws Exception, ValidacaoException, ThreadCanceladaException {
		Calendar cal = new GregorianCalendar();
		cal.setTime(dataInicial);

		if (this.isCancelado()) {
			throw new ThreadCanceladaException();
		}
		super.setMensagem("Obtendo notas explicativas");
		Query query = eb11Dao.findNotasByMesAndAno(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));
		SQLDataSet dataset = new SQLDataSet(query);

		return ReportUtils.fillReport(ReportUtils.getReport("SGC1005R3.jasper"), map, new MultitecDataSource(dataset, this.getControleThread()));
	}

}
