/*
 * Builds a fixed-width pay-statement remittance text file for a list of workers. The record layout
 * comes from the layout code of the given account: 510, 520, 560 or 551. gerarRemessaHolerite
 * checks the target, opens the file, and advances and saves that layout's lot counter. It then
 * writes a header, per-worker records filled from payroll entry queries, and trailers whose counts
 * come from running counters. The private helpers each format one record kind or aggregate values:
 * calcularCAE nets event totals, calcularFeriasRescisaoPagas returns already-paid amounts that are
 * written as deductions, and comporMapaEventosHSBC with setDadosMapHSBC packs events five per
 * line. The fields seqTextoSantander and seqRegNoLoteSantander are shared between
 * gerarRemessaHolerite and gerarTipo3Santander, so layout 551 output depends on the calls made
 * earlier on the same instance.
 */
package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab45;
import cadastro.Ab83;
import cadastro.Ab93;
import sam.vo.sfp.Fb10;

/**
 * Runs as a ProcessoMultitec, using the inherited progress message and system variables such as
 * the active company.
 */
public class SFP8002BO extends ProcessoMultitec {

	/**
	 * Each DAO is taken once per instance from RootDAO.factory and reused for every worker and
	 * query in the loops below.
	 */
	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	private Ab831DAO dependentesDao = RootDAO.factory.getAb831DAO();
	private Fb011DAO lancamentoDao = RootDAO.factory.getFb011DAO();
	private Fb10DAO feriasDao = RootDAO.factory.getFb10DAO();
	private Ab93DAO eventTypeDao = RootDAO.factory.getAb93DAO();

	/**
	 * Line number inside one worker's statement in layout 551. gerarTipo3Santander prints and
	 * increments it, and the worker loop sets it back to 1 after each worker.
	 */
	private Integer seqTextoSantander = 1;
	/**
	 * Record number across the whole layout 551 file: the header takes the current value, each
	 * gerarTipo3Santander line takes the next, and the trailer prints the final value. Nothing in
	 * this class sets it back to 1, so it keeps counting for the life of the instance.
	 */
	private Integer seqRegNoLoteSantander = 1;

	/**
	 * Checks the name and directory, then writes a .txt file in the layout picked by contaFilha's
	 * layout code; any other code writes no records. Many parameters serve one layout only.
	 * sequencia, tipo, numLote, gerarAvos and eventoReferencia are read only by 510, and
	 * finalidadeItau only by 520. nsaHSBC, tipoMovimentoHSBC and tipoServicoHSBC are read only by
	 * 560, and dataCredito, dataEmissao, instrucaoSantander and instrucaoHSBC only by 551. Each
	 * branch reads only its own last-lot argument.
	 */
	public void gerarRemessaHolerite(String nomeArquivo, String diretorio, ListResultSet funcionarios, ParametrosWhere filtroFuncionario, Set<Integer> tiposDeFolha, Ab45 contaFilha,
			Date dataInicial, Date dataFinal, Date dataPagamento, Integer sequencia, int tipo, int numLote, boolean gerarAvos, int nsaHSBC, int tipoMovimentoHSBC, int tipoServicoHSBC,
			int finalidadeItau, Date dataCredito, Date dataEmissao, String instrucaoSantander, String instrucaoHSBC, String eventoBaseInss, String eventoBaseInss13, String eventoBaseIrrf,
			String eventoBaseIrrf13, String eventoBaseIrrfFerias, String eventoBaseIrrfPpr, String eventoBaseFgts, String eventoFgts, String eventoReferencia,
			Decimal numUltimoLoteBradesco, Decimal numUltimoLoteItau, Decimal ultimoLoteHSBC, Decimal ultimoLoteSantander, String eventoFerias, String tipoCalculoFerias,
			String eventoRescisao, String tipoCalculoRescisao, String eventoAviso, String tipoCalculoAviso, String eventoPremio, String tipoCalculoPremio, String tipoCalculo,
			Set<String> informacoesAvulsas) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			// A null name or directory stops the run before the output file is opened.
			if (nomeArquivo == null) {
				throw new ValidacaoException("Necessário informar o nome do arquivo."); //$NON-NLS-1$
			}
			if (diretorio == null) {
				throw new ValidacaoException("Necessário informar o diretório."); //$NON-NLS-1$
			}
			File f = new File(diretorio);
			if (!f.isDirectory()) {
				throw new ValidacaoException("Diretório informado não é um diretório válido."); //$NON-NLS-1$
			} else if (!f.exists()) {
				throw new ValidacaoException("Diretório inexistente."); //$NON-NLS-1$
			}
			// Only the name part is upper-cased. For example, nomeArquivo "remessa" with diretorio
			// "/dados" gives "/dados/REMESSA.txt" on a system whose separator is a slash.
			String nomeNovoArquivo = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt"; //$NON-NLS-1$
			TextFile newTextFile = new TextFile(nomeNovoArquivo, true, "", TextFile.TipoArquivo.ESCRITA);
			// The matching finally closes the file whether the chosen branch completes or throws
			// part way through.
			try {

				super.setMensagem("Gerando arquivo de remessa para holerite"); //$NON-NLS-1$
				// The active company supplies the tax id, names, address and city for the headers;
				// only its complement and CEP are treated as optional below.
				Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
				// ddMMyyyy is used for full dates, MMyyyy for month and year, and HHmmss for the
				// current time in two of the file headers.
				SimpleDateFormat diaFormat = new SimpleDateFormat("ddMMyyyy");//$NON-NLS-1$
				SimpleDateFormat mesAnoFormat = new SimpleDateFormat("MMyyyy");//$NON-NLS-1$
				SimpleDateFormat horaFormat = new SimpleDateFormat("HHmmss");//$NON-NLS-1$
				// Running record number for layout 510: the header takes 1, then one per line.
				// Layout 560 reuses the variable: its file header prints it while it is still 1,
				// then the lot restarts it at 0.
				int numeroSequencialRegistro = 1;
				// Shared amount formatter with at least two decimals, no thousands grouping and
				// default-locale separators. Values are rounded to two places first, so exactly
				// two decimals appear, e.g. 1234.5 becomes 1234,50 or 1234.50. Amount fields then
				// pass this text through filtrarNumeros before zero-filling.
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMinimumFractionDigits(2);
				nf.setGroupingUsed(false);

				// Used only to save the incremented lot number of the chosen layout as an SFP
				// parameter.
				Ab01BO ab01bo = ProcessoMultitec.factory.getAb01BO();

				// Layout Bradesco
				if (contaFilha.getAb45layout().intValue() == 510) {
					// Digits of the company tax id. The header splits them into all but the last
					// six, then four, then two: 12345678000195 becomes 12345678 (zero-filled to
					// 9), 0001 and 95. Fewer than six digits would make substring throw.
					String cnpj = StringUtils.filtrarNumeros(empresa.getAa65ni());

					// Next lot is the previous value plus one, e.g. 41 gives 42, or 1 when no
					// previous lot is given.
					Integer numLoteBradesco = null;
					if (numUltimoLoteBradesco != null) {
						numLoteBradesco = numUltimoLoteBradesco.intValue() + 1;
					} else {
						numLoteBradesco = 1;
					}
					// Saved before any record is written, so the counter stays advanced even if
					// writing fails later in the run.
					ab01bo.atualizarParametroSFP("NUMLOTEBRADESCO", "SFP", "" + numLoteBradesco.intValue()); //$NON-NLS-1$ //$NON-NLS-2$

					// gerar header arquivo
					newTextFile.print(0, 1);
					newTextFile.print("REMESSA HPAG EMPRESA", 20); //$NON-NLS-1$
					newTextFile.print(sequencia, 9, '0', true);
					newTextFile.print(numLoteBradesco, 9, '0', true);
					newTextFile.print(cnpj.substring(0, cnpj.length() - 6), 9, '0', true);
					newTextFile.print(cnpj.substring(cnpj.length() - 6, cnpj.length() - 2), 4, '0', true);
					newTextFile.print(cnpj.substring(cnpj.length() - 2, cnpj.length()), 2, '0', true);
					newTextFile.print(diaFormat.format(dataPagamento), 8);
					newTextFile.print(tipo == 0 ? "I" : "S", 1); //$NON-NLS-1$ //$NON-NLS-2$
					newTextFile.print("00777", 5); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(155));
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.space(9));
					newTextFile.print(StringUtils.space(12));
					// The header always gets record number 1; the increment below makes the first
					// worker line number 2.
					newTextFile.print(numeroSequencialRegistro, 5, '0', true);
					newTextFile.newLine();

					numeroSequencialRegistro++;
					// Counts a worker's lines after its type 1 line (type 2, 3 and 4 lines); the
					// type 5 line that closes the worker prints this count.
					int numLancamentosHolerite = 0;
					// One block per worker: a type 1 identification line, event lines, free-text
					// lines, an optional type 4 summary, then a type 5 closing line.
					for (int i = 0; i < funcionarios.size(); i++) {
						// The worker entity is loaded by code for its name and function; all other
						// fields come straight from the funcionarios row. The name is cut to 30
						// characters and the function to 40.
						Ab83 trabalhador = this.workerDao.findByUniqueKey(funcionarios.getString(i, "ab83codigo"));
						// CPF digits print as all but the last two (zero-filled to 9) and then the
						// last two, so 12345678901 becomes 123456789 and 01.
						String cpf = StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83cpf"));
						String nome = trabalhador.getAb83nome() != null && trabalhador.getAb83nome().length() > 30 ? trabalhador.getAb83nome().substring(0, 30) : trabalhador.getAb83nome();
						String funcao = trabalhador.getAb98().getAb98nome().length() > 40 ? trabalhador.getAb98().getAb98nome().substring(0, 40) : trabalhador.getAb98().getAb98nome();
						// Reset for each worker so each type 5 line counts only that worker's
						// lines.
						numLancamentosHolerite = 0;
						// Registro Tipo 1
						newTextFile.print(1, 1);
						newTextFile.print("I", 1); //$NON-NLS-1$
						newTextFile.print(numLote, 3, '0', true);
						newTextFile.print(mesAnoFormat.format(dataInicial), 6);
						newTextFile.print(diaFormat.format(dataPagamento), 8);
						newTextFile.print("0237", 4); //$NON-NLS-1$
						// Worker bank fields come from the row as digits, zero-filled: agency to
						// 5, account to 13 and check digit to 2.
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83agencia")), 5, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83conta")), 13, '0', true);
						newTextFile.print(funcionarios.getString(i, "ab83digcta"), 2, '0', true);
						newTextFile.print(cpf.substring(0, cpf.length() - 2), 9, '0', true);
						newTextFile.print(cpf.substring(cpf.length() - 2, cpf.length()), 2, '0', true);
						newTextFile.print(funcionarios.getString(i, "ab83nit"), 14);
						newTextFile.print(funcionarios.getString(i, "ab83rg"), 13);
						newTextFile.print(funcionarios.getString(i, "ab83ctpsnum"), 9);
						newTextFile.print(nome, 30);
						newTextFile.print(StringUtils.space(12));
						newTextFile.print(funcao, 40);
						newTextFile.print(diaFormat.format(funcionarios.getDate(i, "ab83dtadmis")), 8);
						newTextFile.print(StringUtils.space(53));
						newTextFile.print(StringUtils.space(12));
						newTextFile.print(numeroSequencialRegistro, 5, '0', true);
						newTextFile.newLine();
						numeroSequencialRegistro++;
						// Provento por Funcionário
						Long idTrabalhador = funcionarios.getLong(i, "ab83id");
						// Starts at zero, so the TR total written after the loop shows 0 when the
						// worker has no earnings.
						Decimal totalProventos = new Decimal(0);
						// Entries are limited by filtroFuncionario, the date range, tiposDeFolha
						// and tipoCalculo. The sixth argument picks the kind: this class uses 0
						// for earnings, 1 for deductions and 2 for the base entries listed by
						// layout 551.
						ListResultSet dtsLctoHolerite = lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 0, tipoCalculo);
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								this.gerarTipo2Bradesco(newTextFile, dtsLctoHolerite.getString(j, "ab93codigo"), dtsLctoHolerite.getString(j, "ab93nome"),
										dtsLctoHolerite.getDecimal(j, "valor"), 1, numeroSequencialRegistro);
								// Each written line advances both the file record number and the
								// worker's line count. Skipping either would break the type 5 and
								// type 9 counts.
								numeroSequencialRegistro++;
								numLancamentosHolerite++;
								totalProventos = totalProventos.sum(dtsLctoHolerite.getDecimal(j, "valor"));
							}
						}
						// Total de Rendimentos
						this.gerarTipo2Bradesco(newTextFile, "TR", "Total dos Rendimentos", totalProventos, 2, numeroSequencialRegistro);
						numeroSequencialRegistro++;
						numLancamentosHolerite++;
						// Descontos por Funcionário
						Decimal totalDescontos = new Decimal(0);
						// When no deduction entries come back, one zero placeholder line with code
						// D is written instead. It is written even if paid rows follow below.
						dtsLctoHolerite = lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 1, tipoCalculo);
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								this.gerarTipo2Bradesco(newTextFile, dtsLctoHolerite.getString(j, "ab93codigo"), dtsLctoHolerite.getString(j, "ab93nome"),
										dtsLctoHolerite.getDecimal(j, "valor"), 3, numeroSequencialRegistro);
								numeroSequencialRegistro++;
								numLancamentosHolerite++;
								totalDescontos = totalDescontos.sum(dtsLctoHolerite.getDecimal(j, "valor"));
							}
						} else {
							this.gerarTipo2Bradesco(newTextFile, "D", "Descontos", new Decimal(0), 3, numeroSequencialRegistro); //$NON-NLS-1$ //$NON-NLS-2$
							numeroSequencialRegistro++;
							numLancamentosHolerite++;
						}
						// Already-paid vacation, termination, notice and bonus amounts come back
						// as rows that are written and summed as deductions of kind 3. Example:
						// earnings 3500, deductions 330 and one paid row of 200 give TD 530 and TL
						// 2970.
						MultiMap map = this.calcularFeriasRescisaoPagas(filtroFuncionario, idTrabalhador, dataInicial, dataFinal, tiposDeFolha, eventoFerias, tipoCalculoFerias,
								eventoRescisao, tipoCalculoRescisao, eventoAviso, tipoCalculoAviso, eventoPremio, tipoCalculoPremio);
						if (map != null && map.size() > 0) {
							for (int j = 0; j < map.size(); j++) {
								this.gerarTipo2Bradesco(newTextFile, map.getValorString(j, "codigo"), map.getValorString(j, "nome"),
										map.getValorDecimal(j, "valor"), 3, numeroSequencialRegistro);
								numeroSequencialRegistro++;
								numLancamentosHolerite++;
								totalDescontos = totalDescontos.sum(map.getValorDecimal(j, "valor"));
							}
						}
						// Total de Descontos
						this.gerarTipo2Bradesco(newTextFile, "TD", "Total dos Descontos", totalDescontos, 4, numeroSequencialRegistro);
						numeroSequencialRegistro++;
						numLancamentosHolerite++;
						// Total de Liquido
						this.gerarTipo2Bradesco(newTextFile, "TL", "Total Líquido", totalProventos.subtract(totalDescontos), 5, numeroSequencialRegistro);
						numeroSequencialRegistro++;
						numLancamentosHolerite++;

						// Each non-null free-text entry becomes a type 3 line with a 40-character
						// text. Null entries are skipped without using a record number, and the
						// line order follows the Set's iteration order.
						for (String instrucao : informacoesAvulsas) {
							if (instrucao == null) {
								continue;
							}
							// Instrução Avulsa
							newTextFile.print(3, 1);
							newTextFile.print(instrucao, 40);
							newTextFile.print(StringUtils.space(195));
							newTextFile.print(StringUtils.space(9));
							newTextFile.print(numeroSequencialRegistro, 5, '0', true);
							newTextFile.newLine();
							numeroSequencialRegistro++;
							numLancamentosHolerite++;
						}

						// Inicio - Nivel Avos
						if (gerarAvos) {
							// Optional type 4 summary, written only when gerarAvos is set. It
							// holds dependant counts, hours, salary, the accrual and leave periods
							// and eight event totals.
							Integer qtdeDependenteIR = this.dependentesDao.findAb831QtdeDependentesIR(idTrabalhador);
							Integer qtdeDependenteSF = this.dependentesDao.findAb831QtdeDependentesSF(idTrabalhador);
							Date dtInicialGozo = null;
							Date dtFinalGozo = null;
							// The latest vacation calculation of kind 1 supplies both the accrual
							// period and the leave period.
							Fb10 ferias = this.feriasDao.findFb10UltimoCalculoByIdTrabalhadorAndTipoFerias(idTrabalhador, 1);
							Date dtInicioAquisicao;
							Date dtFimAquisicao;
							if (ferias != null) {
								dtInicioAquisicao = ferias.getFb10pai();
								dtFimAquisicao = ferias.getFb10paf();
								dtInicialGozo = ferias.getFb10pgi();
								dtFinalGozo = ferias.getFb10pgf();
							} else {
								// Sem férias calculadas: período aquisitivo a partir da admissão
								Calendar cal = new GregorianCalendar();
								cal.setTime(funcionarios.getDate(i, "ab83dtadmis"));
								dtInicioAquisicao = cal.getTime();
								cal.add(Calendar.YEAR, 1);
								cal.add(Calendar.DAY_OF_MONTH, -1);
								dtFimAquisicao = cal.getTime();
							}
							// Stays 0 when eventoReferencia is null, no reference value is found,
							// or ab83hs is not positive.
							Decimal numeroAvos = new Decimal(0);
							if (eventoReferencia != null) {
								Decimal valor = this.lancamentoDao.findFb011RefByTrabAndEventoAndData(idTrabalhador, eventoReferencia, dtInicioAquisicao, dtFimAquisicao);
								if (valor != null) {
									// The reference value is divided by ab83hs, multiplied by 6
									// and rounded to one decimal, and the record prints only its
									// integer part. Example: 440 with ab83hs 44 gives 10, then
									// 60.0, printed as 60; a result of 9.2 would print 9.
									numeroAvos = funcionarios.getInteger(i, "ab83hs").intValue() > 0
											? valor.divide(funcionarios.getInteger(i, "ab83hs").intValue(), Scale.ROUND_34).multiply(6.0).round(1)
											: new Decimal(0);
								}
							}
							// Each total nets one event's entries over the period through
							// calcularCAE; the event name is handed to the query unchanged,
							// including null.
							Decimal inss = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseInss, dataInicial, dataFinal, tiposDeFolha);
							Decimal irrf = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrf, dataInicial, dataFinal, tiposDeFolha);
							Decimal inss13 = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseInss13, dataInicial, dataFinal, tiposDeFolha);
							Decimal irrf13 = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrf13, dataInicial, dataFinal, tiposDeFolha);
							Decimal baseIrrfFerias = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrfFerias, dataInicial, dataFinal, tiposDeFolha);
							Decimal baseIrrfPpr = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrfPpr, dataInicial, dataFinal, tiposDeFolha);
							Decimal baseFgts = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseFgts, dataInicial, dataFinal, tiposDeFolha);
							Decimal fgts = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoFgts, dataInicial, dataFinal, tiposDeFolha);

							// Registro Tipo 4
							newTextFile.print(4, 1);
							// Null leave dates print as the number 0 zero-filled to 8 digits.
							newTextFile.print(diaFormat.format(dataPagamento), 8);
							newTextFile.print(qtdeDependenteIR, 2, '0', true);
							newTextFile.print(qtdeDependenteSF, 2, '0', true);
							newTextFile.print(funcionarios.getInteger(i, "ab83hs"), 2, '0', true);
							// Salary and the event totals are rounded to two places, formatted
							// with nf, passed through filtrarNumeros and zero-filled to 12.
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(funcionarios.getDecimal(i, "ab83salvlr").round(2))), 12, '0', true);
							newTextFile.print(numeroAvos.intValue(), 2, '0', true);
							newTextFile.print("S", 1); //$NON-NLS-1$
							newTextFile.print(diaFormat.format(dtInicioAquisicao), 8, '0', true);
							newTextFile.print(diaFormat.format(dtFimAquisicao), 8, '0', true);
							newTextFile.print(dtInicialGozo != null ? diaFormat.format(dtInicialGozo) : 0, 8, '0', true);
							newTextFile.print(dtFinalGozo != null ? diaFormat.format(dtFinalGozo) : 0, 8, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(inss.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(inss13.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(irrf.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(irrf13.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(baseIrrfFerias.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(baseIrrfPpr.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(baseFgts.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.filtrarNumeros(nf.format(fgts.round(2))), 12, '0', true);
							newTextFile.print(StringUtils.space(78));
							newTextFile.print(StringUtils.space(9));
							newTextFile.print(numeroSequencialRegistro, 5, '0', true);
							newTextFile.newLine();
							numeroSequencialRegistro++;
							numLancamentosHolerite++;
						}
						// Fim - Nivel Avos
						// Registro Tipo 5
						newTextFile.print(5, 1);
						// Closes the worker with its line count. Example: two earnings, TR, one
						// deduction, TD and TL with no free text or summary give 00006.
						newTextFile.print(numLancamentosHolerite, 5, '0', true);
						newTextFile.print(StringUtils.space(230));
						newTextFile.print(StringUtils.space(9));
						newTextFile.print(numeroSequencialRegistro, 5, '0', true);
						newTextFile.newLine();
						numeroSequencialRegistro++;
					}

					// Registro Tipo 9
					newTextFile.print(9, 1);
					// The trailer prints the current record number in both fields. The header was
					// 1 and every line advanced the counter, so this equals the number of lines in
					// the file, trailer included.
					newTextFile.print(numeroSequencialRegistro, 5, '0', true);
					newTextFile.print(StringUtils.space(230));
					newTextFile.print(StringUtils.space(9));
					newTextFile.print(numeroSequencialRegistro, 5, '0', true);
					newTextFile.newLine();
				}
				// Layout Itau
				else if (contaFilha.getAb45layout().intValue() == 520) {
					// Company name and street are cut to 30 and the city to 20. The complement may
					// be null and is cut to 15, and CEP is an empty string when the company has
					// none.
					String nome = empresa.getAa65rs().length() > 30 ? empresa.getAa65rs().substring(0, 30) : empresa.getAa65rs();
					String logradouro = empresa.getAa65endereco().length() > 30 ? empresa.getAa65endereco().substring(0, 30) : empresa.getAa65endereco();
					String complemento = empresa.getAa65complem() != null && empresa.getAa65complem().length() > 15 ? empresa.getAa65complem().substring(0, 15) : empresa
							.getAa65complem();
					String nomeCidade = empresa.getAa601ByAa65municipio().getAa601nome().length() > 20 ? empresa.getAa601ByAa65municipio().getAa601nome().substring(0, 20) : empresa
							.getAa601ByAa65municipio().getAa601nome();
					String cep = empresa.getAa62ByAa65cep() != null ? empresa.getAa62ByAa65cep().getAa62cep() : "";
					String uf = empresa.getAa601ByAa65municipio().getAa60().getAa60uf();
					// Same increment rule as layout 510, saved under its own parameter key before
					// writing.
					Integer numLoteItau = null;
					if (numUltimoLoteItau != null) {
						numLoteItau = numUltimoLoteItau.intValue() + 1;
					} else {
						numLoteItau = 1;
					}
					ab01bo.atualizarParametroSFP("NUMLOTEITAU", "SFP", "" + numLoteItau.intValue()); //$NON-NLS-1$ //$NON-NLS-2$
					// File header: constant fields, then the company id type (2 when getAa65ti is
					// 0, otherwise 1), the tax id, contaFilha's agency and account, both names,
					// the payment date and the current time.
					newTextFile.print("341", 3); //$NON-NLS-1$
					newTextFile.print("0000", 4); //$NON-NLS-1$
					newTextFile.print("0", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(6));
					newTextFile.print("080", 3); //$NON-NLS-1$
					newTextFile.print(empresa.getAa65ti().intValue() == 0 ? 2 : 1, 1);
					newTextFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
					newTextFile.print(StringUtils.space(20));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45agencia()), 5, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45conta()), 12, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45digconta()), 1, '0', true);
					newTextFile.print(StringUtils.retirarAcentos(nome), 30);
					newTextFile.print(StringUtils.retirarAcentos(contaFilha.getAb45nome()), 30);
					newTextFile.print(StringUtils.space(10));
					newTextFile.print("1", 1); //$NON-NLS-1$
					newTextFile.print(diaFormat.format(dataPagamento), 8);
					newTextFile.print(horaFormat.format(new Date()), 6);
					newTextFile.print("0", 9, '0', true); //$NON-NLS-1$
					newTextFile.print("0", 5, '0', true); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(69));
					newTextFile.newLine();

					// Registro Tipo 1
					int numeroTotalRegistros = 0;
					// Lot header. numeroTotalRegistros counts this line and every detail line of
					// the lot, but not the file header, and feeds both trailers.
					newTextFile.print("341", 3); //$NON-NLS-1$
					newTextFile.print(numLoteItau, 4, '0', true);
					newTextFile.print("1", 1); //$NON-NLS-1$
					newTextFile.print("C", 1); //$NON-NLS-1$
					newTextFile.print("30", 2); //$NON-NLS-1$
					newTextFile.print("01", 2); //$NON-NLS-1$
					newTextFile.print("040", 3); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(empresa.getAa65ti().intValue() == 0 ? 2 : 1, 1);
					newTextFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
					newTextFile.print("1707", 4); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(16));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45agencia()), 5, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45conta()), 12, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45digconta()), 1, '0', true);
					newTextFile.print(StringUtils.retirarAcentos(nome), 30);
					newTextFile.print(finalidadeItau, 2, '0', true);
					newTextFile.print(StringUtils.space(28));
					newTextFile.print(StringUtils.space(10));
					newTextFile.print(StringUtils.retirarAcentos(logradouro), 30);
					newTextFile.print(empresa.getAa65numero(), 5, '0', true);
					newTextFile.print(StringUtils.retirarAcentos(complemento), 15);
					newTextFile.print(StringUtils.retirarAcentos(nomeCidade), 20);
					newTextFile.print(StringUtils.retirarAcentos(cep), 8);
					newTextFile.print(StringUtils.retirarAcentos(uf), 2);
					newTextFile.print(StringUtils.space(8));
					newTextFile.print(StringUtils.space(10));
					newTextFile.newLine();
					numeroTotalRegistros++;
					// Detail number within the lot: one number per worker, shared by that worker's
					// A, D, E and F lines and advanced once at the end of the worker.
					Integer numeroRegistros = 1;
					// Sum of every worker's net, printed in the lot trailer.
					Decimal totalGeral = new Decimal(0);
					for (int i = 0; i < funcionarios.size(); i++) {
						Ab83 trabalhador = this.workerDao.findByUniqueKey(funcionarios.getString(i, "ab83codigo"));
						String nomeFunc = trabalhador.getAb83nome() != null && trabalhador.getAb83nome().length() > 30 ? trabalhador.getAb83nome().substring(0, 30) : trabalhador.getAb83nome();
						// Cargo and funcao are cut to 15 and 30 for segment D.
						String cargo = trabalhador.getAb20().getAb20nome().length() > 15 ? trabalhador.getAb20().getAb20nome().substring(0, 15) : trabalhador.getAb20().getAb20nome();
						String funcao = trabalhador.getAb98().getAb98nome().length() > 30 ? trabalhador.getAb98().getAb98nome().substring(0, 30) : trabalhador.getAb98().getAb98nome();

						// Registro Tipo 3 - Segmento A
						Decimal totalVencimentos = new Decimal(0);
						// Earnings and deductions are queried once and kept: their totals feed
						// segments A and D, and their rows are reused for the E lines.
						ListResultSet dtsLctoHolerite = this.lancamentoDao.findDadosFb011sByRemessaHolerite(trabalhador.getAb83id(), filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 0,
								tipoCalculo);
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								totalVencimentos = totalVencimentos.sum(dtsLctoHolerite.getDecimal(j, "valor"));
							}
						}
						Decimal totalDescontos = new Decimal(0);
						ListResultSet dtsLctoDescontos = this.lancamentoDao.findDadosFb011sByRemessaHolerite(trabalhador.getAb83id(), filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 1,
								tipoCalculo);
						if (dtsLctoDescontos != null && dtsLctoDescontos.size() > 0) {
							for (int j = 0; j < dtsLctoDescontos.size(); j++) {
								totalDescontos = totalDescontos.sum(dtsLctoDescontos.getDecimal(j, "valor"));
							}
						}
						// Paid rows are added to the deduction total and later written as E lines
						// of kind 2.
						MultiMap map = this.calcularFeriasRescisaoPagas(filtroFuncionario, trabalhador.getAb83id(), dataInicial, dataFinal, tiposDeFolha, eventoFerias, tipoCalculoFerias,
								eventoRescisao, tipoCalculoRescisao, eventoAviso, tipoCalculoAviso, eventoPremio, tipoCalculoPremio);
						if (map != null && map.size() > 0) {
							for (int j = 0; j < map.size(); j++) {
								totalDescontos = totalDescontos.sum(map.getValorDecimal(j, "valor"));
							}
						}

						// Net is earnings minus deductions and paid rows, e.g. 3500 - (330 + 200)
						// = 2970. It fills both amount fields of segment A.
						Decimal liquido = totalVencimentos.subtract(totalDescontos);
						// Segment A: the worker's agency digits (4) and account digits (6), name,
						// payment date, net, payment date and net again, and the CPF zero-filled
						// to 14.
						newTextFile.print("341", 3); //$NON-NLS-1$
						newTextFile.print(numLoteItau, 4, '0', true);
						newTextFile.print("3", 1); //$NON-NLS-1$
						newTextFile.print(numeroRegistros, 5, '0', true);
						newTextFile.print("A", 1); //$NON-NLS-1$
						newTextFile.print("000", 3); //$NON-NLS-1$
						newTextFile.print("000", 3); //$NON-NLS-1$
						newTextFile.print("341", 3); //$NON-NLS-1$
						newTextFile.print("0", 1); //$NON-NLS-1$
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83agencia")), 4, '0', true);
						newTextFile.print(StringUtils.space(1));
						newTextFile.print("0", 6, '0', true); //$NON-NLS-1$
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83conta")), 6, '0', true);
						newTextFile.print(StringUtils.space(1));
						newTextFile.print(funcionarios.getString(i, "ab83digcta"), 1, '0', true);
						newTextFile.print(nomeFunc, 30);
						newTextFile.print(StringUtils.space(20));
						newTextFile.print(diaFormat.format(dataPagamento), 8);
						newTextFile.print("REA", 3); //$NON-NLS-1$
						newTextFile.print(StringUtils.space(8));
						newTextFile.print("0", 7, '0', true); //$NON-NLS-1$
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(liquido.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.space(15));
						newTextFile.print(StringUtils.space(5));
						newTextFile.print(diaFormat.format(dataPagamento), 8);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(liquido.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.space(20));
						newTextFile.print("0", 6, '0', true); //$NON-NLS-1$
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83cpf")), 14, '0', true);
						newTextFile.print("21", 2); //$NON-NLS-1$
						newTextFile.print(StringUtils.space(5));
						newTextFile.print(StringUtils.space(5));
						newTextFile.print("0", 1); //$NON-NLS-1$
						newTextFile.print(StringUtils.space(10));
						newTextFile.newLine();
						numeroTotalRegistros++;

						// Registro Tipo 3 - Segmento D
						Date dtInicialGozo = null;
						Date dtFinalGozo = null;
						// Leave dates come from the latest kind 1 vacation calculation and print
						// as zeros without one; this layout derives no accrual period.
						Fb10 f2 = this.feriasDao.findFb10UltimoCalculoByIdTrabalhadorAndTipoFerias(trabalhador.getAb83id(), 1);
						if (f2 != null) {
							dtInicialGozo = f2.getFb10pgi();
							dtFinalGozo = f2.getFb10pgf();
						}
						Integer qtdeDependenteIR = this.dependentesDao.findAb831QtdeDependentesIR(trabalhador.getAb83id());
						Integer qtdeDependenteSF = this.dependentesDao.findAb831QtdeDependentesSF(trabalhador.getAb83id());
						// Four event totals for segment D: eventoBaseInss, eventoFgts,
						// eventoBaseIrrf and eventoBaseFgts, each netted by calcularCAE.
						Decimal inss = this.calcularCAE(trabalhador.getAb83id(), filtroFuncionario, eventoBaseInss, dataInicial, dataFinal, tiposDeFolha);
						Decimal fgts = this.calcularCAE(trabalhador.getAb83id(), filtroFuncionario, eventoFgts, dataInicial, dataFinal, tiposDeFolha);

						Decimal baseIrrf = this.calcularCAE(trabalhador.getAb83id(), filtroFuncionario, eventoBaseIrrf, dataInicial, dataFinal, tiposDeFolha);

						Decimal baseFgts = this.calcularCAE(trabalhador.getAb83id(), filtroFuncionario, eventoBaseFgts, dataInicial, dataFinal, tiposDeFolha);
						// Segment D: payment month and year, cargo, worker code, function, leave
						// dates, dependant counts, hours, then the amounts, each zero-filled to
						// 15.
						newTextFile.print("341", 3); //$NON-NLS-1$
						newTextFile.print(numLoteItau, 4, '0', true);
						newTextFile.print("3", 1); //$NON-NLS-1$
						newTextFile.print(numeroRegistros, 5, '0', true);
						newTextFile.print("D", 1); //$NON-NLS-1$
						newTextFile.print(StringUtils.space(3));
						newTextFile.print(mesAnoFormat.format(dataPagamento), 6);
						newTextFile.print(StringUtils.retirarAcentos(cargo), 15);
						newTextFile.print(funcionarios.getString(i, "ab83codigo"), 15);
						newTextFile.print(StringUtils.retirarAcentos(funcao), 30);
						newTextFile.print(dtInicialGozo != null ? diaFormat.format(dtInicialGozo) : 0, 8, '0', true);
						newTextFile.print(dtFinalGozo != null ? diaFormat.format(dtFinalGozo) : 0, 8, '0', true);
						newTextFile.print(qtdeDependenteIR, 2, '0', true);
						newTextFile.print(qtdeDependenteSF, 2, '0', true);
						newTextFile.print(funcionarios.getInteger(i, "ab83hs"), 2, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(inss.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(fgts.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(totalVencimentos.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(totalDescontos.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(liquido.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(funcionarios.getDecimal(i, "ab83salvlr").round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(baseIrrf.round(2))), 15, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(nf.format(baseFgts.round(2))), 15, '0', true);
						newTextFile.print("00", 2); //$NON-NLS-1$
						newTextFile.print(StringUtils.space(3));
						newTextFile.print(StringUtils.space(10));
						newTextFile.newLine();
						numeroTotalRegistros++;

						// Registro Tipo 3 - Segmento E
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								this.gerarSegmentoEItau(newTextFile, numLoteItau, numeroRegistros, 1, dtsLctoHolerite.getString(j, "ab93nome"), dtsLctoHolerite.getDecimal(j, "valor"));
								numeroTotalRegistros++;
							}
						}
						if (dtsLctoDescontos != null && dtsLctoDescontos.size() > 0) {
							for (int j = 0; j < dtsLctoDescontos.size(); j++) {
								this.gerarSegmentoEItau(newTextFile, numLoteItau, numeroRegistros, 2, dtsLctoDescontos.getString(j, "ab93nome"), dtsLctoDescontos.getDecimal(j, "valor"));
								numeroTotalRegistros++;
							}
						}
						if (map != null && map.size() > 0) {
							for (int j = 0; j < map.size(); j++) {
								this.gerarSegmentoEItau(newTextFile, numLoteItau, numeroRegistros, 2, map.getValorString(j, "nome"), map.getValorDecimal(j, "valor"));
								numeroTotalRegistros++;
							}
						}
						// Segment F: one line per non-null free-text entry, with the text in a
						// 144-character field.
						for (String instrucao : informacoesAvulsas) {
							if (instrucao == null) {
								continue;
							}
							newTextFile.print("341", 3); //$NON-NLS-1$
							newTextFile.print(numLoteItau, 4, '0', true);
							newTextFile.print("3", 1); //$NON-NLS-1$
							newTextFile.print(numeroRegistros, 5, '0', true);
							newTextFile.print("F", 1); //$NON-NLS-1$
							newTextFile.print(StringUtils.space(3));
							newTextFile.print(instrucao, 144);
							newTextFile.print(StringUtils.space(69));
							newTextFile.print(StringUtils.space(10));
							newTextFile.newLine();
							numeroTotalRegistros++;
						}
						// Advanced only here, so all lines of the next worker carry the next
						// number. totalGeral takes this worker's net after all its lines are
						// written.
						numeroRegistros++;
						totalGeral = totalGeral.sum(liquido);
					}

					// Registro Tipo 5
					newTextFile.print("341", 3); //$NON-NLS-1$
					newTextFile.print(numLoteItau, 4, '0', true);
					newTextFile.print("5", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(9));
					// Lot count is the lot header, all details and this trailer. Example: two
					// workers each with A, D and three E lines give 11 counted lines, printed as
					// 000012.
					newTextFile.print((numeroTotalRegistros + 1), 6, '0', true);
					// The sum of all nets is formatted like the other amounts and zero-filled to
					// 18.
					newTextFile.print(StringUtils.filtrarNumeros(nf.format(totalGeral.round(2))), 18, '0', true);
					newTextFile.print("0", 18, '0', true); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(171));
					newTextFile.print(StringUtils.space(10));
					newTextFile.newLine();
					// Registro Tipo 9
					newTextFile.print("341", 3); //$NON-NLS-1$
					newTextFile.print("9999", 4, '0', true); //$NON-NLS-1$
					newTextFile.print("9", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(9));
					newTextFile.print("1", 6, '0', true); //$NON-NLS-1$
					// File trailer: one lot, and a line total of numeroTotalRegistros plus 3 for
					// the file header, lot trailer and this line; the example above gives 14.
					newTextFile.print((numeroTotalRegistros + 3), 6, '0', true);
					newTextFile.print(StringUtils.space(211));
					newTextFile.newLine();
				}
				// Layout HSBC
				else if (contaFilha.getAb45layout().intValue() == 560) {
					// Same company fields and truncation as layout 520.
					String nome = empresa.getAa65rs().length() > 30 ? empresa.getAa65rs().substring(0, 30) : empresa.getAa65rs();
					String logradouro = empresa.getAa65endereco().length() > 30 ? empresa.getAa65endereco().substring(0, 30) : empresa.getAa65endereco();
					String complemento = empresa.getAa65complem() != null && empresa.getAa65complem().length() > 15 ? empresa.getAa65complem().substring(0, 15) : empresa.getAa65complem();
					String nomeCidade = empresa.getAa601ByAa65municipio().getAa601nome().length() > 20 ? empresa.getAa601ByAa65municipio().getAa601nome().substring(0, 20) : empresa
							.getAa601ByAa65municipio().getAa601nome();
					String cep = empresa.getAa62ByAa65cep() != null ? empresa.getAa62ByAa65cep().getAa62cep() : "";
					String uf = empresa.getAa601ByAa65municipio().getAa60().getAa60uf();
					// Lot counter advanced and saved under its own key, as in the other branches.
					Integer numLoteHSBC = null;
					if (ultimoLoteHSBC != null) {
						numLoteHSBC = ultimoLoteHSBC.intValue() + 1;
					} else {
						numLoteHSBC = 1;
					}
					ab01bo.atualizarParametroSFP("NUMLOTEHSBC", "SFP", "" + numLoteHSBC.intValue()); //$NON-NLS-1$ //$NON-NLS-2$

					// Header Arquivo
					newTextFile.print("399", 3); //$NON-NLS-1$
					// File header: tax id, nsaHSBC zero-filled to 6, contaFilha's agency and
					// account, both names, the payment date, the current time, and
					// numeroSequencialRegistro, which is still 1 here.
					newTextFile.print("0000", 4); //$NON-NLS-1$
					newTextFile.print("0", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(9));
					newTextFile.print("2", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
					newTextFile.print(nsaHSBC, 6, '0', true);
					newTextFile.print(StringUtils.space(14));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45agencia()), 5, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45conta()), 12, '0', true);
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45digconta()), 1, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.retirarAcentos(nome), 30);
					newTextFile.print(StringUtils.retirarAcentos(contaFilha.getAb45nome()), 30);
					newTextFile.print(StringUtils.space(10));
					newTextFile.print("1", 1); //$NON-NLS-1$
					newTextFile.print(diaFormat.format(dataPagamento), 8);
					newTextFile.print(horaFormat.format(new Date()), 6);
					newTextFile.print(numeroSequencialRegistro, 6, '0', true);
					newTextFile.print("010", 3); //$NON-NLS-1$
					newTextFile.print("01600", 5); //$NON-NLS-1$
					newTextFile.print("PAY", 3); //$NON-NLS-1$
					newTextFile.print("Y2K", 3); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(3));
					newTextFile.print(StringUtils.space(11));
					newTextFile.print(StringUtils.space(49));
					newTextFile.newLine();

					// Header Lote
					numeroSequencialRegistro = 0;
					// The counter was set to 0 just before, so after this lot header it counts the
					// lot header plus every detail line. tipoServicoHSBC and nsaHSBC also fill
					// this header.
					newTextFile.print("399", 3); //$NON-NLS-1$
					newTextFile.print("0001", 4); //$NON-NLS-1$
					newTextFile.print("1", 1); //$NON-NLS-1$
					newTextFile.print("E", 1); //$NON-NLS-1$
					newTextFile.print(tipoServicoHSBC, 2, '0', true);
					newTextFile.print(StringUtils.space(2));
					newTextFile.print("010", 3); //$NON-NLS-1$
					newTextFile.print("H", 1); //$NON-NLS-1$
					newTextFile.print("2", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
					newTextFile.print(nsaHSBC, 6, '0', true);
					newTextFile.print(StringUtils.space(14));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45agencia()), 5, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45conta()), 12, '0', true);
					newTextFile.print(StringUtils.filtrarNumeros(contaFilha.getAb45digconta()), 1, '0', true);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.retirarAcentos(nome), 30);
					newTextFile.print(diaFormat.format(dataPagamento), 8);
					newTextFile.print(StringUtils.space(32));
					newTextFile.print(StringUtils.retirarAcentos(logradouro), 30);
					newTextFile.print(empresa.getAa65numero(), 5, '0', true);
					newTextFile.print(StringUtils.retirarAcentos(complemento), 15);
					newTextFile.print(StringUtils.retirarAcentos(nomeCidade), 20);
					newTextFile.print(StringUtils.retirarAcentos(cep), 8);
					newTextFile.print(StringUtils.retirarAcentos(uf), 2);
					newTextFile.print(StringUtils.space(1));
					newTextFile.print(StringUtils.space(5));
					newTextFile.print(StringUtils.space(12));
					newTextFile.newLine();
					numeroSequencialRegistro++;

					// Each worker's block is one A line, C lines for earnings, D lines for
					// deductions and paid rows, O lines for totals and T lines for free text.
					for (int i = 0; i < funcionarios.size(); i++) {
						Ab83 trabalhador = this.workerDao.findByUniqueKey(funcionarios.getString(i, "ab83codigo"));
						String nomeFunc = trabalhador.getAb83nome() != null && trabalhador.getAb83nome().length() > 30 ? trabalhador.getAb83nome().substring(0, 30) : trabalhador.getAb83nome();
						String cargo = trabalhador.getAb20().getAb20nome().length() > 25 ? trabalhador.getAb20().getAb20nome().substring(0, 25) : trabalhador.getAb20().getAb20nome();
						String funcao = trabalhador.getAb98().getAb98nome().length() > 20 ? trabalhador.getAb98().getAb98nome().substring(0, 20) : trabalhador.getAb98().getAb98nome();
						// Restarts at 1 for each worker and numbers that worker's A, C, D, O and T
						// lines in a row.
						int numeroRegTipo3 = 1;
						// Segmento A
						newTextFile.print("399", 3); //$NON-NLS-1$
						newTextFile.print("0003", 4); //$NON-NLS-1$
						newTextFile.print("3", 1); //$NON-NLS-1$
						newTextFile.print(numeroRegTipo3, 5, '0', true);
						newTextFile.print("A", 1); //$NON-NLS-1$
						newTextFile.print(tipoMovimentoHSBC, 1);
						// A movement type of 5 writes 55 in the next field and any other type
						// writes 00; the C, D, O and T lines use the same rule.
						newTextFile.print(tipoMovimentoHSBC == 5 ? "55" : "00", 2); //$NON-NLS-1$ //$NON-NLS-2$
						newTextFile.print("H", 1); //$NON-NLS-1$
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83agencia")), 5, '0', true);
						newTextFile.print(StringUtils.filtrarNumeros(funcionarios.getString(i, "ab83conta")), 12, '0', true);
						newTextFile.print(funcionarios.getString(i, "ab83digcta"), 1, '0', true);
						newTextFile.print(StringUtils.space(1));
						newTextFile.print(nomeFunc, 30);
						newTextFile.print(0, 16, '0', true);
						newTextFile.print(trabalhador.getAb83codigo(), 10);
						newTextFile.print(funcao, 20);
						newTextFile.print(1, 1);
						newTextFile.print(trabalhador.getAb83cpf(), 11, '0', true);
						newTextFile.print(diaFormat.format(dataInicial), 8);
						newTextFile.print(diaFormat.format(dataFinal), 8);
						newTextFile.print(StringUtils.space(2));
						newTextFile.print(cargo, 25);
						newTextFile.print(StringUtils.space(36));
						newTextFile.print(StringUtils.space(36));
						newTextFile.newLine();
						numeroRegTipo3++;
						numeroSequencialRegistro++;

						// Segmentos C e D
						Long idTrabalhador = trabalhador.getAb83id();
						// Each row holds up to five name and value pairs, so one C or D line
						// carries five events. The same map is refilled for deductions after the C
						// lines are written.
						MultiMap mapa = new MultiMap("nome1, valor1, nome2, valor2, nome3, " + "valor3, nome4, valor4, nome5, valor5"); //$NON-NLS-1$//$NON-NLS-2$
						ListResultSet dtsLctoHolerite = this.lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 0,
								tipoCalculo);
						// comporMapaEventosHSBC clears the map first. numeroRegTipo3 and the lot
						// counter then advance by the number of C lines written, which is the row
						// count.
						this.comporMapaEventosHSBC(dtsLctoHolerite, mapa);
						this.gerarSegmentoCDHSBC(newTextFile, "0003", numeroRegTipo3, "C", tipoMovimentoHSBC, mapa); //$NON-NLS-1$ //$NON-NLS-2$
						numeroRegTipo3 += mapa.size();
						numeroSequencialRegistro += mapa.size();

						ListResultSet dtsLctoDescontos = this.lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 1,
								tipoCalculo);
						this.comporMapaEventosHSBC(dtsLctoDescontos, mapa);

						MultiMap map = this.calcularFeriasRescisaoPagas(filtroFuncionario, idTrabalhador, dataInicial, dataFinal, tiposDeFolha, eventoFerias, tipoCalculoFerias, eventoRescisao,
								tipoCalculoRescisao, eventoAviso, tipoCalculoAviso, eventoPremio, tipoCalculoPremio);
						if (map != null && map.size() > 0) {
							// Paid rows continue from the last deduction row. A row is added when
							// the map is empty or the last row's fifth slot is taken. Example:
							// seven deductions fill row 0 with five and row 1 with two, so two
							// paid rows go into slots three and four of row 1.
							int linha = mapa == null || mapa.size() == 0 ? 0 : mapa.size() - 1;
							for (int j = 0; j < map.size(); j++) {
								if (mapa == null || mapa.size() == 0 || mapa.getValueAt(linha, "nome5") != null) {
									mapa.addRow();
									if (mapa.getValueAt(linha, "nome5") != null) {
										linha++;
									}
								}
								this.setDadosMapHSBC(mapa, linha, map.getValorString(j, "nome"), map.getValorDecimal(j, "valor"));
							}
						}

						// D lines cover deductions and paid rows together; with neither, no D line
						// is written and the counters do not move.
						this.gerarSegmentoCDHSBC(newTextFile, "0003", numeroRegTipo3, "D", tipoMovimentoHSBC, mapa); //$NON-NLS-1$ //$NON-NLS-2$
						numeroRegTipo3 += mapa.size();
						numeroSequencialRegistro += mapa.size();

						// Segmento O - outras informações
						List listaOutrasInformacoes = new ArrayList();
						// BASE INSS
						Decimal valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseInss, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base INSS", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// BASE INSS 13
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseInss13, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base INSS 13º Salário", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// BASE IRRF SALARIO
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrf, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base IRRF Salário", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// BASE IRRF 13
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrf13, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base IRRF 13º Salário", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// BASE IRRF FERIAS
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrfFerias, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base IRRF Férias", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// BASE IRRF PPR
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseIrrfPpr, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base IRRF PPR", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// BASE FGTS
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoBaseFgts, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor Base FGTS", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// VALOR FGTS
						valorAux = this.calcularCAE(idTrabalhador, filtroFuncionario, eventoFgts, dataInicial, dataFinal, tiposDeFolha);
						if (valorAux.compareTo(new Decimal(0)) > 0) {
							listaOutrasInformacoes.add(StringUtils.ajustarCampo("Valor FGTS", 30) + "R$" + nf.format(valorAux.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// TOTAL RENDIMENTO
						Decimal totalRegdimentos = new Decimal(0);
						// Earnings and deduction totals are summed again from the rows kept above.
						// Paid rows from calcularFeriasRescisaoPagas are not part of these totals.
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								totalRegdimentos = totalRegdimentos.sum(dtsLctoHolerite.getDecimal(j, "valor"));
							}
						}
						listaOutrasInformacoes.add(StringUtils.ajustarCampo("Total de Rendimentos", 30) + "R$" + nf.format(totalRegdimentos.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						// TOTAL DE DESCONTOS
						Decimal totalDescontos = new Decimal(0);
						if (dtsLctoDescontos != null && dtsLctoDescontos.size() > 0) {
							for (int j = 0; j < dtsLctoDescontos.size(); j++) {
								totalDescontos = totalDescontos.sum(dtsLctoDescontos.getDecimal(j, "valor"));
							}
						}
						listaOutrasInformacoes.add(StringUtils.ajustarCampo("Total de Descontos", 30) + "R$" + nf.format(totalDescontos.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						// TOTAL LIQUIDO
						Decimal totalLiquido = totalRegdimentos.subtract(totalDescontos);
						listaOutrasInformacoes.add(StringUtils.ajustarCampo("Total Líquido", 30) + "R$" + nf.format(totalLiquido.round(2))); //$NON-NLS-1$ //$NON-NLS-2$
						// Preenche MAP OT
						MultiMap mapaOT = new MultiMap("texto1, texto2, texto3, texto4, " + "texto5"); //$NON-NLS-1$//$NON-NLS-2$
						mapaOT.addRow();
						int idx = 0;
						for (String itemLista : (List<String>) listaOutrasInformacoes) {
							if (mapaOT.getValueAt(idx, "texto5") != null) {
								mapaOT.addRow();
								idx++;
							}
							if (mapaOT.getValueAt(idx, "texto1") == null) {
								mapaOT.setValueAt(itemLista, idx, "texto1");
							} else if (mapaOT.getValueAt(idx, "texto2") == null) {
								mapaOT.setValueAt(itemLista, idx, "texto2");
							} else if (mapaOT.getValueAt(idx, "texto3") == null) {
								mapaOT.setValueAt(itemLista, idx, "texto3");
							} else if (mapaOT.getValueAt(idx, "texto4") == null) {
								mapaOT.setValueAt(itemLista, idx, "texto4");
							} else if (mapaOT.getValueAt(idx, "texto5") == null) {
								mapaOT.setValueAt(itemLista, idx, "texto5");
							}
						}
						// Each row becomes one O line with five 40-character text fields, numbered
						// after the C and D lines.
						for (int j = 0; j < mapaOT.size(); j++) {
							newTextFile.print("399", 3); //$NON-NLS-1$
							newTextFile.print("0003", 4); //$NON-NLS-1$
							newTextFile.print("3", 1); //$NON-NLS-1$
							newTextFile.print(numeroRegTipo3, 5, '0', true);
							newTextFile.print("O", 1); //$NON-NLS-1$
							newTextFile.print(tipoMovimentoHSBC, 1);
							newTextFile.print(tipoMovimentoHSBC == 5 ? "55" : "00", 2); //$NON-NLS-1$ //$NON-NLS-2$
							newTextFile.print("H", 1); //$NON-NLS-1$
							newTextFile.print(mapaOT.getValueAt(j, "texto1"), 40);
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(mapaOT.getValueAt(j, "texto2"), 40);
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(mapaOT.getValueAt(j, "texto3"), 40);
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(mapaOT.getValueAt(j, "texto4"), 40);
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(mapaOT.getValueAt(j, "texto5"), 40);
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(StringUtils.space(17));
							newTextFile.newLine();
							numeroRegTipo3++;
							numeroSequencialRegistro++;
						}

						// Segmento T - informações avulsas
						for (String instrucao : informacoesAvulsas) {
							if (instrucao == null) {
								continue;
							}
							newTextFile.print("399", 3); //$NON-NLS-1$
							newTextFile.print("0003", 4); //$NON-NLS-1$
							newTextFile.print("3", 1); //$NON-NLS-1$
							newTextFile.print(numeroRegTipo3, 5, '0', true);
							newTextFile.print("T", 1); //$NON-NLS-1$
							newTextFile.print(tipoMovimentoHSBC, 1);
							newTextFile.print(tipoMovimentoHSBC == 5 ? "55" : "00", 2); //$NON-NLS-1$ //$NON-NLS-2$
							newTextFile.print("H", 1); //$NON-NLS-1$
							newTextFile.print(instrucao, 40);
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(StringUtils.space(40));
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(StringUtils.space(40));
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(StringUtils.space(40));
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(StringUtils.space(40));
							newTextFile.print(StringUtils.space(1));
							newTextFile.print(StringUtils.space(17));
							newTextFile.newLine();
							numeroRegTipo3++;
							numeroSequencialRegistro++;
						}
					}
					// Trailler Lote
					newTextFile.print("399", 3); //$NON-NLS-1$
					newTextFile.print("0005", 4); //$NON-NLS-1$
					newTextFile.print("5", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(9));
					// Lot count is numeroSequencialRegistro plus 1 for the lot header, all details
					// and this trailer. Example: one worker with A, one C, one D and one O line
					// gives 5 counted lines, printed as 000006.
					newTextFile.print((numeroSequencialRegistro + 1), 6, '0', true);
					newTextFile.print(StringUtils.space(3));
					newTextFile.print(StringUtils.space(15));
					newTextFile.print(StringUtils.space(199));
					newTextFile.newLine();
					// Trailler Arquivo
					newTextFile.print("399", 3); //$NON-NLS-1$
					newTextFile.print("9999", 4); //$NON-NLS-1$
					newTextFile.print("9", 1); //$NON-NLS-1$
					newTextFile.print(StringUtils.space(9));
					newTextFile.print(1, 6, '0', true);
					// File trailer: one lot and numeroSequencialRegistro plus 3 lines, adding the
					// file header, lot trailer and this line; this is 000008 in the example above.
					newTextFile.print((numeroSequencialRegistro + 3), 6, '0', true);
					newTextFile.print(StringUtils.space(211));
					newTextFile.newLine();
				}
				// Layout Santander
				else if (contaFilha.getAb45layout().intValue() == 551) {
					// The company name is cut to 20 and getAa65na to 8; both are upper-cased and
					// stripped of accents in the header.
					String nome = empresa.getAa65rs().length() > 20 ? empresa.getAa65rs().substring(0, 20) : empresa.getAa65rs();
					String nomeFantasia = empresa.getAa65na().length() > 8 ? empresa.getAa65na().substring(0, 8) : empresa.getAa65na();
					Integer numLoteSantander = null;
					if (ultimoLoteSantander != null) {
						numLoteSantander = ultimoLoteSantander.intValue() + 1;
					} else {
						numLoteSantander = 1;
					}
					ab01bo.atualizarParametroSFP("NUMLOTESANTANDER", "SFP", "" + numLoteSantander.intValue()); //$NON-NLS-1$ //$NON-NLS-2$
					// Same settings as nf; used for amounts shown as text inside the statement
					// lines.
					NumberFormat nfSantander = NumberFormat.getNumberInstance();
					nfSantander.setMinimumFractionDigits(2);
					nfSantander.setGroupingUsed(false);

					// Header Arquivo
					newTextFile.print("0", 1);
					// File header: fixed texts, company names, today's date as ddMMyy, dataCredito
					// as yyyyMMdd, the lot number and the current seqRegNoLoteSantander.
					newTextFile.print(StringUtils.space(8));
					newTextFile.print("01", 2);
					newTextFile.print("CREDITOS C/C", 15);
					newTextFile.print(StringUtils.retirarAcentos(nome.toUpperCase()), 20);
					newTextFile.print("CONTRACHEQUE", 12);
					newTextFile.print(StringUtils.retirarAcentos(nomeFantasia.toUpperCase()), 8);
					newTextFile.print(StringUtils.space(10));
					newTextFile.print("033", 3);
					newTextFile.print("BANCO SANTANDER", 15);
					Date data = new Date();
					newTextFile.print(new SimpleDateFormat("ddMMyy").format(data), 6);
					newTextFile.print("01600", 5);
					newTextFile.print("BPI", 3);
					newTextFile.print(new SimpleDateFormat("yyyyMMdd").format(dataCredito), 8);
					newTextFile.print(StringUtils.space(4));
					newTextFile.print(StringUtils.space(37));
					newTextFile.print(StringUtils.space(12));
					newTextFile.print(StringUtils.space(20));
					newTextFile.print(numLoteSantander, 5, '0', true);
					newTextFile.print(this.seqRegNoLoteSantander, 6, '0', true);
					newTextFile.newLine();
					// The header uses one record number, so the first statement line gets the next
					// one.
					this.seqRegNoLoteSantander++;

					// Each worker becomes a run of type 3 lines, one per text line of a printed
					// statement. Every line carries the same agency, company, issue date,
					// reference month, worker code, account and instruction fields.
					for (int i = 0; i < funcionarios.size(); i++) {
						// One dependant count is shown on both the DEP and FILH lines.
						Integer qtdeDependentes = this.dependentesDao.findAb831QtdeDependentes(funcionarios.getLong(i, "ab83id"));
						// Calendar months start at zero, so a dataInicial in March gives mesRef 3,
						// shown as 03. cal.getTime() is just dataInicial, and gerarTipo3Santander
						// prints it as MMyy.
						Calendar cal = new GregorianCalendar();
						cal.setTime(dataInicial);
						int mesRef = cal.get(Calendar.MONTH) + 1;
						Long idTrabalhador = funcionarios.getLong(i, "ab83id");
						String agencia = funcionarios.getString(i, "ab83agencia");
						String matricula = funcionarios.getString(i, "ab83codigo");
						String conta = funcionarios.getString(i, "ab83conta");

						// instrucaoHSBC goes into the one-character teleatendimento field and
						// instrucaoSantander into the 20-character instruction field of every
						// line.
						this.gerarTipo3Santander(newTextFile, "DEMONSTRATIVO DE PAGAMENTO", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "EMPRESA    : " + nome, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "CNPJ       : " + empresa.getAa65ni(), agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "NOME       : " + funcionarios.getString(i, "ab83nome"), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "MATRÍCULA  : " + funcionarios.getString(i, "ab83codigo"), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "CPF        : " + funcionarios.getString(i, "ab83cpf"), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "FUNÇÃO     : " + funcionarios.getString(i, "ab98nome"), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "C.R.       : " + funcionarios.getString(i, "ab20nome"), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "ADMISSÃO   : " + new SimpleDateFormat("dd/MM/yyyy").format(funcionarios.getDate(i, "ab83dtadmis")), agencia,
								instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "DEP        : " + qtdeDependentes, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "FILH       : " + qtdeDependentes, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "SALÁRIO    : " + nfSantander.format(funcionarios.getDecimal(i, "ab83salvlr").round(2)), agencia, instrucaoHSBC,
								nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "BCO        : SANTANDER", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "AG         : " + agencia, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "CONTA      : " + funcionarios.getString(i, "ab83conta"), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "DT PAGTO   : " + new SimpleDateFormat("dd/MM/yyyy").format(dataPagamento), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "MÊS REF    : " + StringUtils.ajustarCampo(mesRef, 2, '0', true), agencia, instrucaoHSBC, nome, dataEmissao,
								cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						// The earnings section, with its heading, lines and total, appears only
						// when the worker has earnings. gerarLancamentoSantander builds each line.
						Decimal totalVencimentos = new Decimal(0);
						ListResultSet dtsLctoHolerite = this.lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 0,
								tipoCalculo);
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							this.gerarTipo3Santander(newTextFile, "VENCIMENTOS", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
							this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
									instrucaoSantander);
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								String linha = this.gerarLancamentoSantander(dtsLctoHolerite.getString(j, "ab93codigo"), dtsLctoHolerite.getString(j, "ab93nome"),
										dtsLctoHolerite.getDecimal(j, "ref"), dtsLctoHolerite.getDecimal(j, "valor"));
								this.gerarTipo3Santander(newTextFile, linha, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
								totalVencimentos = totalVencimentos.sum(dtsLctoHolerite.getDecimal(j, "valor"));
							}
							// Total lines are a 30-character label plus the amount right-aligned
							// in 10, which makes 40 characters. For example, 3500 shows as 3500,00
							// or 3500.00 by locale, padded with spaces.
							this.gerarTipo3Santander(newTextFile, StringUtils.ajustarCampo("TOTAL VENCIMENTOS", 30)
									+ StringUtils.ajustarCampo(nfSantander.format(totalVencimentos.round(2)), 10, ' ', true), agencia, instrucaoHSBC, nome, dataEmissao, cal
									.getTime(), matricula, conta, instrucaoSantander);
							this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula,
									conta, instrucaoSantander);
						}
						Decimal totalDescontos = new Decimal(0);
						dtsLctoHolerite = this.lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 1, tipoCalculo);
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							this.gerarTipo3Santander(newTextFile, "DESCONTOS", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
							this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
									instrucaoSantander);
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								String linha = this.gerarLancamentoSantander(dtsLctoHolerite.getString(j, "ab93codigo"), dtsLctoHolerite.getString(j, "ab93nome"),
										dtsLctoHolerite.getDecimal(j, "ref"), dtsLctoHolerite.getDecimal(j, "valor"));
								this.gerarTipo3Santander(newTextFile, linha, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
								totalDescontos = totalDescontos.sum(dtsLctoHolerite.getDecimal(j, "valor"));
							}
							this.gerarTipo3Santander(newTextFile, StringUtils.ajustarCampo("TOTAL DESCONTOS", 30)
									+ StringUtils.ajustarCampo(nfSantander.format(totalDescontos.round(2)), 10, ' ', true), agencia, instrucaoHSBC, nome, dataEmissao, cal
									.getTime(), matricula, conta, instrucaoSantander);
							this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula,
									conta, instrucaoSantander);
						}
						// The net line is always written, showing zero when there are no entries.
						// Paid rows from calcularFeriasRescisaoPagas are not used in this layout.
						Decimal liquido = totalVencimentos.subtract(totalDescontos);
						this.gerarTipo3Santander(newTextFile, StringUtils.ajustarCampo("VALOR LÍQUIDO", 30)
								+ StringUtils.ajustarCampo(nfSantander.format(liquido.round(2)), 10, ' ', true), agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula,
								conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						// Kind 2 entries are listed under their own heading but added to no total.
						dtsLctoHolerite = this.lancamentoDao.findDadosFb011sByRemessaHolerite(idTrabalhador, filtroFuncionario, dataInicial, dataFinal, tiposDeFolha, 2, tipoCalculo);
						if (dtsLctoHolerite != null && dtsLctoHolerite.size() > 0) {
							this.gerarTipo3Santander(newTextFile, "BASE/OUTROS", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
							this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
									instrucaoSantander);
							for (int j = 0; j < dtsLctoHolerite.size(); j++) {
								String linha = this.gerarLancamentoSantander(dtsLctoHolerite.getString(j, "ab93codigo"), dtsLctoHolerite.getString(j, "ab93nome"),
										dtsLctoHolerite.getDecimal(j, "ref"), dtsLctoHolerite.getDecimal(j, "valor"));
								this.gerarTipo3Santander(newTextFile, linha, agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
							}
							this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
									instrucaoSantander);
						}
						// This heading is written even when informacoesAvulsas has no non-null
						// entries.
						this.gerarTipo3Santander(newTextFile, "OUTRAS INFORMAÇÕES", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta, instrucaoSantander);
						this.gerarTipo3Santander(newTextFile, "----------------------------------------", agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula, conta,
								instrucaoSantander);
						for (String instrucao : informacoesAvulsas) {
							if (instrucao == null) {
								continue;
							}
							this.gerarTipo3Santander(newTextFile, StringUtils.ajustarCampo(instrucao, 40), agencia, instrucaoHSBC, nome, dataEmissao, cal.getTime(), matricula,
									conta, instrucaoSantander);
						}
						// Restarts the per-worker line number, while seqRegNoLoteSantander keeps
						// counting across workers.
						this.seqTextoSantander = 1;
					}
					// Trailler Arquivo
					newTextFile.print("9", 1);
					// The trailer prints seqRegNoLoteSantander, which is one past the last line
					// written, so it is the trailer's own position. Example: a header and 30
					// statement lines give 000032.
					newTextFile.print(StringUtils.space(156));
					newTextFile.print(StringUtils.space(12));
					newTextFile.print(StringUtils.space(25));
					newTextFile.print(this.seqRegNoLoteSantander, 6, '0', true);
				}
			} finally {
				// Runs whether the branch finished or threw, so the file handle is released either
				// way.
				newTextFile.close();
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Gerar tipo 2 Proventos/Descontos - Bradesco. tipo = 1 - Proventos,
	 * tipo = 3 - Descontos, tipos 2, 4 e 5 - totais
	 */
	private void gerarTipo2Bradesco(TextFile textFile, String codigoEvento, String nomeEvento, Decimal valorEvento, int tipo, int numeroSequencial) {
		// Writes one type 2 line: code in 4, name cut to 20, amount rounded and zero-filled to 12,
		// the kind digit, filler, and the record number from the caller. The caller advances its
		// own counters afterwards. Example: 3500 formats as 3500,00 or 3500.00 before
		// filtrarNumeros and zero-filling.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		textFile.print(2, 1);
		textFile.print(codigoEvento, 4);
		String nome = nomeEvento != null && nomeEvento.length() > 20 ? nomeEvento.substring(0, 20) : nomeEvento;
		textFile.print(nome, 20);
		textFile.print(StringUtils.filtrarNumeros(nf.format(valorEvento.round(2))), 12, '0', true);
		textFile.print(tipo, 1);
		textFile.print(StringUtils.space(198));
		textFile.print(StringUtils.space(9));
		textFile.print(numeroSequencial, 5, '0', true);
		textFile.newLine();
	}

	/**
	 * Gerar segmento E Itaú
	 */
	private void gerarSegmentoEItau(TextFile textFile, Integer numLote, int numeroRegistros, int tipo, String nome, Decimal valor) {
		// Writes one segment E line under the worker's number. It holds the kind (1 for earnings
		// and 2 for deductions, as the caller passes it), the accent-free name in 30 and the
		// amount zero-filled to 15. Three further name and amount slots follow as blanks and
		// zeros. The caller counts the line; no counter changes here.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		textFile.print("341", 3); //$NON-NLS-1$
		textFile.print(numLote, 4, '0', true);
		textFile.print("3", 1); //$NON-NLS-1$
		textFile.print(numeroRegistros, 5, '0', true);
		textFile.print("E", 1); //$NON-NLS-1$
		textFile.print(StringUtils.space(3));
		textFile.print(tipo, 1);
		textFile.print(StringUtils.retirarAcentos(nome), 30);
		textFile.print(StringUtils.space(5));
		textFile.print(StringUtils.filtrarNumeros(nf.format(valor.round(2))), 15, '0', true);
		textFile.print(StringUtils.space(30));
		textFile.print(StringUtils.space(5));
		textFile.print("0", 15, '0', true); //$NON-NLS-1$
		textFile.print(StringUtils.space(30));
		textFile.print(StringUtils.space(5));
		textFile.print("0", 15, '0', true); //$NON-NLS-1$
		textFile.print(StringUtils.space(30));
		textFile.print(StringUtils.space(5));
		textFile.print("0", 15, '0', true); //$NON-NLS-1$
		textFile.print(StringUtils.space(12));
		textFile.print(StringUtils.space(10));
		textFile.newLine();
	}

	/**
	 * Gerar segmentos C e D do HSBC (Proventos e Descontos respectivamente)
	 */
	private void gerarSegmentoCDHSBC(TextFile textFile, String loteServico, int numeroRegistros, String tipoSegmento, int tipoMovimento, MultiMap map) {
		// Writes one line per map row with five 29-character names, each followed by R$ and an
		// amount zero-filled to 8. Empty slots print a blank name and an empty amount zero-filled.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		// A null or empty map writes nothing, so the caller's counters, advanced by map.size(),
		// stay in step.
		if (map != null && map.size() > 0) {
			for (int i = 0; i < map.size(); i++) {
				Decimal valor1 = map.getValorDecimal(i, "valor1");
				Decimal valor2 = map.getValorDecimal(i, "valor2");
				Decimal valor3 = map.getValorDecimal(i, "valor3");
				Decimal valor4 = map.getValorDecimal(i, "valor4");
				Decimal valor5 = map.getValorDecimal(i, "valor5");
				textFile.print("399", 3); //$NON-NLS-1$
				textFile.print(loteServico, 4);
				textFile.print("3", 1); //$NON-NLS-1$
				textFile.print(numeroRegistros, 5, '0', true);
				textFile.print(tipoSegmento, 1);
				textFile.print(tipoMovimento, 1);
				textFile.print(tipoMovimento == 5 ? "55" : "00", 2); //$NON-NLS-1$ //$NON-NLS-2$
				textFile.print("H", 1); //$NON-NLS-1$
				textFile.print(map.getValorString(i, "nome1") != null ? map.getValorString(i, "nome1") : "", 29); //$NON-NLS-1$ //$NON-NLS-2$
				textFile.print("R$", 2); //$NON-NLS-1$
				textFile.print(valor1 != null ? StringUtils.filtrarNumeros(nf.format(valor1.round(2))) : "", 8, '0', true); //$NON-NLS-1$
				textFile.print(map.getValorString(i, "nome2") != null ? map.getValorString(i, "nome2") : "", 29); //$NON-NLS-1$ //$NON-NLS-2$
				textFile.print("R$", 2); //$NON-NLS-1$
				textFile.print(valor2 != null ? StringUtils.filtrarNumeros(nf.format(valor2.round(2))) : "", 8, '0', true); //$NON-NLS-1$
				textFile.print(map.getValorString(i, "nome3") != null ? map.getValorString(i, "nome3") : "", 29); //$NON-NLS-1$ //$NON-NLS-2$
				textFile.print("R$", 2); //$NON-NLS-1$
				textFile.print(valor3 != null ? StringUtils.filtrarNumeros(nf.format(valor3.round(2))) : "", 8, '0', true); //$NON-NLS-1$
				textFile.print(map.getValorString(i, "nome4") != null ? map.getValorString(i, "nome4") : "", 29); //$NON-NLS-1$ //$NON-NLS-2$
				textFile.print("R$", 2); //$NON-NLS-1$
				textFile.print(valor4 != null ? StringUtils.filtrarNumeros(nf.format(valor4.round(2))) : "", 8, '0', true); //$NON-NLS-1$
				textFile.print(map.getValorString(i, "nome5") != null ? map.getValorString(i, "nome5") : "", 29); //$NON-NLS-1$ //$NON-NLS-2$
				textFile.print("R$", 2); //$NON-NLS-1$
				textFile.print(valor5 != null ? StringUtils.filtrarNumeros(nf.format(valor5.round(2))) : "", 8, '0', true); //$NON-NLS-1$
				textFile.print(StringUtils.space(27));
				textFile.newLine();
				// Only the local copy advances, so after the call the caller must add map.size()
				// to its own counters, as the worker loop does.
				numeroRegistros++;
			}
		}
	}

	/**
	 * Rebuilds the map from entry rows, five events per row. The first entry always adds row 0,
	 * and a new row is added and selected once the current row's fifth slot is taken, so seven
	 * entries fill rows 0 and 1 with five and two. A null or empty result leaves the map empty
	 * after clear.
	 */
	private void comporMapaEventosHSBC(ListResultSet lctoHolerite, MultiMap map) {
		map.clear();
		int linha = 0;
		if (lctoHolerite != null && lctoHolerite.size() > 0) {
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMinimumFractionDigits(1);
			nf.setGroupingUsed(false);

			for (int j = 0; j < lctoHolerite.size(); j++) {
				if (j == 0 || map.getValueAt(linha, "nome5") != null) {
					map.addRow();
					if (map.getValueAt(linha, "nome5") != null) {
						linha++;
					}
				}
				StringBuilder sb = new StringBuilder();
				sb.append(lctoHolerite.getString(j, "ab93nome"));
				// With a positive reference, the name is cut to 23 and the reference, with at
				// least one decimal, is right-aligned so the text is 29 wide. Example: a
				// 16-character name with reference 10.5 (4 characters) gets 9 spaces, since 16 + 9
				// + 4 = 29. Otherwise the name is used unchanged.
				if (lctoHolerite.getDecimal(j, "ref").compareTo(new Decimal(0)) > 0) {
					if (sb.length() > 23) {
						sb.setLength(23);// Tamanho máximo do nome junto com a referência
					}
					String ref = nf.format(lctoHolerite.getDecimal(j, "ref").round(1));
					sb.append(StringUtils.space(29 - sb.length() - ref.length()));
					sb.append(ref);
				}
				this.setDadosMapHSBC(map, linha, sb.toString(), lctoHolerite.getDecimal(j, "valor"));
			}
		}
	}

	/**
	 * Stores the pair in the first of the five slots of row linha whose name is empty. If all five
	 * are taken nothing is stored, so callers add a new row as soon as the fifth slot is filled.
	 */
	private void setDadosMapHSBC(MultiMap map, int linha, String nome, Decimal valor) {
		if (map.getValueAt(linha, "nome1") == null) {
			map.setValueAt(nome, linha, "nome1");
			map.setValueAt(valor, linha, "valor1");
		} else if (map.getValueAt(linha, "nome2") == null) {
			map.setValueAt(nome, linha, "nome2");
			map.setValueAt(valor, linha, "valor2");
		} else if (map.getValueAt(linha, "nome3") == null) {
			map.setValueAt(nome, linha, "nome3");
			map.setValueAt(valor, linha, "valor3");
		} else if (map.getValueAt(linha, "nome4") == null) {
			map.setValueAt(nome, linha, "nome4");
			map.setValueAt(valor, linha, "valor4");
		} else if (map.getValueAt(linha, "nome5") == null) {
			map.setValueAt(nome, linha, "nome5");
			map.setValueAt(valor, linha, "valor5");
		}
	}

	/**
	 * Nets one event's entries over the period: rows with ab931cv 0 add fb011valor, and any other
	 * value subtracts it. Example: 2000 and 300 with ab931cv 0 and 100 with ab931cv 1 give 2200.
	 * Returns 0 when the query finds nothing.
	 */
	private Decimal calcularCAE(Long idTrabalhador, ParametrosWhere filtroFuncionario, String evento, Date dataInicial, Date dataFinal, Set<Integer> tiposDeFolha) {
		Decimal totalCAE = new Decimal(0);
		ListResultSet lctoCAE = this.lancamentoDao.findDadosFb011sCAEByRemessaHolerite(idTrabalhador, filtroFuncionario, evento, dataInicial, dataFinal, tiposDeFolha);
		if (lctoCAE != null && lctoCAE.size() > 0) {
			for (int j = 0; j < lctoCAE.size(); j++) {
				if (lctoCAE.getInteger(j, "ab931cv").intValue() == 0) {
					totalCAE = totalCAE.sum(lctoCAE.getDecimal(j, "fb011valor"));
				} else {
					totalCAE = totalCAE.subtract(lctoCAE.getDecimal(j, "fb011valor"));
				}
			}
		}
		return totalCAE;
	}

	/**
	 * Valores que zeram férias, rescisão, aviso e prêmio já pagos.
	 * 
	 * @return MultiMap com os valores: codigo, nome e valor
	 */
	private MultiMap calcularFeriasRescisaoPagas(ParametrosWhere filtroFuncionario, Long idTrabalhador, Date dataInicial, Date dataFinal, Set<Integer> tiposDeFolha,
			String eventoFerias, String tipoCalculoFerias, String eventoRescisao, String tipoCalculoRescisao, String eventoAviso, String tipoCalculoAviso, String eventoPremio,
			String tipoCalculoPremio) {
		// The returned map is new and never null but may be empty. Each row's code and name come
		// from the event found by the tipoCalculo argument, and its value comes from the query for
		// the matching evento argument.
		MultiMap mapa = new MultiMap("codigo, nome, valor");

		// Vacation, termination and notice rows are checked only when folha type 3 is selected,
		// and each is queried against type 3. A row is added only when the event exists and the
		// value is positive.
		if (tiposDeFolha.contains(3)) {
			Ab93 evento = this.eventTypeDao.findByUniqueKey(tipoCalculoFerias);
			Decimal valor = this.lancamentoDao.findFb011ValorEventoParaZerarFeriasAndRescisaoTxt(filtroFuncionario, idTrabalhador, dataInicial, dataFinal, 3, eventoFerias);
			if (evento != null && valor != null && valor.compareTo(new Decimal(0)) > 0) {
				mapa.addRow(evento.getAb93codigo(), evento.getAb93nome(), valor);
			}

			Ab93 evento_rescisao = this.eventTypeDao.findByUniqueKey(tipoCalculoRescisao);
			Decimal valor_rescisao = this.lancamentoDao.findFb011ValorEventoParaZerarFeriasAndRescisaoTxt(filtroFuncionario, idTrabalhador, dataInicial, dataFinal, 3, eventoRescisao);
			if (evento_rescisao != null && valor_rescisao != null && valor_rescisao.compareTo(new Decimal(0)) > 0) {
				mapa.addRow(evento_rescisao.getAb93codigo(), evento_rescisao.getAb93nome(), valor_rescisao);
			}

			Ab93 evento_aviso = this.eventTypeDao.findByUniqueKey(tipoCalculoAviso);
			Decimal valor_aviso = this.lancamentoDao.findFb011ValorEventoParaZerarFeriasAndRescisaoTxt(filtroFuncionario, idTrabalhador, dataInicial, dataFinal, 3, eventoAviso);
			if (evento_aviso != null && valor_aviso != null && valor_aviso.compareTo(new Decimal(0)) > 0) {
				mapa.addRow(evento_aviso.getAb93codigo(), evento_aviso.getAb93nome(), valor_aviso);
			}

		}

		// The bonus row needs folha type 4 and is queried against type 4, under the same
		// exists-and-positive rule.
		if (tiposDeFolha.contains(4)) {
			Ab93 evento_premio = this.eventTypeDao.findByUniqueKey(tipoCalculoPremio);
			Decimal valor_premio = this.lancamentoDao.findFb011ValorEventoParaZerarFeriasAndRescisaoTxt(filtroFuncionario, idTrabalhador, dataInicial, dataFinal, 4, eventoPremio);
			if (evento_premio != null && valor_premio != null && valor_premio.compareTo(new Decimal(0)) > 0) {
				mapa.addRow(evento_premio.getAb93codigo(), evento_premio.getAb93nome(), valor_premio);
			}
		}

		return mapa;
	}

	/**
	 * Writes one type 3 line with a 40-character text and the worker's fixed fields, then advances
	 * seqTextoSantander and seqRegNoLoteSantander. Every statement line goes through here, which
	 * keeps the trailer count right. nomeEmpresa must be non-null because it is upper-cased.
	 */
	private void gerarTipo3Santander(TextFile textFile, String observacao, String agencia, String teleatendimento, String nomeEmpresa, Date dataEmissao, Date mesRef, String matricula,
			String conta, String instrucao) {
		textFile.print("3", 1);
		textFile.print(observacao, 40);
		textFile.print("001", 3);
		textFile.print(StringUtils.space(5));
		textFile.print(this.seqTextoSantander, 5, '0', true);
		textFile.print(StringUtils.space(8));
		textFile.print(StringUtils.filtrarNumeros(agencia), 4, '0', true);
		textFile.print(StringUtils.space(7));
		textFile.print(teleatendimento, 1);
		textFile.print(StringUtils.space(8));
		textFile.print(StringUtils.space(12));
		textFile.print(StringUtils.retirarAcentos(nomeEmpresa.toUpperCase()), 20);
		// dataEmissao prints as ddMMyy and the reference date as MMyy; a dataInicial in March
		// gives 03 followed by the two-digit year.
		textFile.print(new SimpleDateFormat("ddMMyy").format(dataEmissao), 6);
		textFile.print(new SimpleDateFormat("MMyy").format(mesRef), 4);
		textFile.print(matricula, 15);
		textFile.print(StringUtils.space(6));
		textFile.print(StringUtils.filtrarNumeros(conta), 12, '0', true);
		textFile.print(StringUtils.space(12));
		textFile.print(instrucao, 20);
		textFile.print(StringUtils.space(5));
		textFile.print(this.seqRegNoLoteSantander, 6, '0', true);
		textFile.newLine();
		this.seqTextoSantander++;
		this.seqRegNoLoteSantander++;
	}

	/**
	 * Builds a 40-character statement line: code in 4, a space, the name cut to 23 and then fitted
	 * to 17 by ajustarCampo, a space, the reference right-aligned in 6, a space, and the value
	 * right-aligned in 10. Both numbers show two decimals. 4+1+17+1+6+1+10 = 40, the width of the
	 * text field in gerarTipo3Santander.
	 */
	private String gerarLancamentoSantander(String codigo, String evento, Decimal referencia, Decimal valor) {
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(2);
		nf.setGroupingUsed(false);
		StringBuilder linha = new StringBuilder();
		linha.append(StringUtils.ajustarCampo(codigo, 4));
		linha.append(StringUtils.space(1));
		linha.append(StringUtils.ajustarCampo(evento != null && evento.length() > 23 ? evento.substring(0, 23) : evento, 17));
		linha.append(StringUtils.space(1));
		linha.append(StringUtils.ajustarCampo(nf.format(referencia.round(2)), 6, ' ', true));
		linha.append(StringUtils.space(1));
		linha.append(StringUtils.ajustarCampo(nf.format(valor.round(2)), 10, ' ', true));
		return linha.toString();
	}

}
