/*
 * Writes one fixed-width text file for paying employees, in one of nine record layouts picked by
 * the numeric code config.getAb45layout() (500, 510, 511, 520, 530, 531, 540, 550 or 560). The
 * single method checks the target name and folder, opens a TextFile, and in the chosen branch
 * first scans parametros for values keyed by a registro and PI pair. It then writes header records
 * from the active company (Aa65) and config, one or two detail records per row of dados, and
 * closing records with counters and, in most layouts, the summed amount. A single counter, cont,
 * runs through header, detail and closing writes, so the order of prints and increments fixes
 * every sequence and count field. The file is closed in a finally block whether generation ends
 * normally, fails or is cancelled, and layout 540 also stores its file sequence number.
 */
package sam.business.sfp;

import static sam.util.StringUtils.filtrarNumeros;
import static sam.util.StringUtils.retirarAcentos;
import static sam.util.StringUtils.space;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab45;

/**
 * Relies on ProcessoMultitec for setMensagem and the static factory, and calls isCancelado and
 * getVariaveisDoSistema on itself for cancellation polling and the active company.
 */
public class SFP8001BO extends ProcessoMultitec {

	/**
	 * dados rows are read by column name (ab83nome, ab83cpf, ab83agencia, ab83digagencia,
	 * ab83conta, ab83digcta, ab83codigo, valor and the address columns), and parametros rows by
	 * registro, PI and conteudo. parmDt is the date printed in detail records and some headers.
	 * numseq is read only by layout 540. A null or invalid target ends in ValidacaoException
	 * before any file is opened, and a cancel while parameters are read ends in
	 * ThreadCanceladaException.
	 */
	public void gerarRemessaPagamentoFuncionarios(String nomeArquivo, String caminhoDiretorio, ListResultSet dados, MultiMap parametros, Ab45 config, Date parmDt, Decimal numseq)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		try {

			// Both the name and the folder are required; either null stops the run before a
			// TextFile exists, so nothing is written.
			if (nomeArquivo == null)
				throw new ValidacaoException("Necessário informar o nome do arquivo.");

			if (caminhoDiretorio == null)
				throw new ValidacaoException("Necessário informar o diretório.");

			File pasta = new File(caminhoDiretorio);

			// File.isDirectory is false both for a regular file and for a path that does not
			// exist, so both cases are reported with this message.
			if (!pasta.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");

			if (!pasta.exists())
				throw new ValidacaoException("Diretório inexistente.");

			String extensao;

			// ab45extrem is stored without its dot: "rem" gives ".rem", and null falls back to
			// ".txt".
			if (config.getAb45extrem() != null)
				extensao = "." + config.getAb45extrem();
			else
				extensao = ".txt";

			// The name is always upper-cased. With folder "remessas", name "folha" and a null
			// extension, the path on a system using "/" is "remessas/FOLHA.txt".
			String caminhoCompleto = caminhoDiretorio + File.separator + nomeArquivo.toUpperCase() + extensao;

			// Created before the inner try, so the finally that closes it covers every exit once
			// the constructor has returned.
			TextFile rem = new TextFile(caminhoCompleto, true, "", TextFile.TipoArquivo.ESCRITA);

			try {

				// Sets the progress text before the first record is written.
				super.setMensagem("Gerando arquivo de remessa para pagamentos de funcionários");

				// The active company supplies the name, document number, address and person-type
				// flag used by the header records of every layout.
				Aa65 empr = getVariaveisDoSistema().getEmpresaAtiva();
				// fd and fh are shared by several branches. They format new Date() for the moment
				// of generation and parmDt for the record dates.
				SimpleDateFormat fd = new SimpleDateFormat("ddMMyyyy");
				SimpleDateFormat fh = new SimpleDateFormat("HHmmss");

				// Summed per detail row by the layouts whose closing record carries a total.
				// Layouts 500 and 550 never add to it.
				Decimal valorTotal = new Decimal(0);

				// Starts at 1. Some layouts number their file header with it, so it is not raised
				// until that header is written.
				int cont = 1;

				// The default maximum of three fraction digits is why every amount is passed
				// through round(2) first. The minimum of two keeps whole values in cents: if
				// filtrarNumeros leaves only the digits, 1234 prints as "1234.00" (or "1234,00"
				// under a comma locale) and then as 123400.
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMinimumFractionDigits(2);
				// With grouping off, no thousands separator enters the text, so 1234.5 becomes
				// "1234.50" and then 123450 once the separator is dropped.
				nf.setGroupingUsed(false);

				// Layout 500 writes one header, one record per employee and a closing record,
				// numbered with cont in the last six positions of each.
				if (config.getAb45layout().intValue() == 500) {
					String codigoEmpresa = "";
					String codigoConvenio = "";

					// conteúdo configurado por registro e posição (PI) do layout
					for (int i = 0; i < parametros.size(); i++) {

						// Cancellation is polled once per parameter row. The exception passes
						// through the finally, which closes rem. The employee loops do not poll.
						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						// A pair that appears twice leaves the later row's conteudo, and a missing
						// pair leaves the empty default, which is then printed as blank.
						if (registro == 0 && pi == 80) {
							codigoEmpresa = conteudo;
						} else if (registro == 0 && pi == 86) {
							codigoConvenio = conteudo;
						}
					}

					Integer zero = 0;
					Integer um = 1;

					// From here each print call writes one field at the width given. The header
					// for this layout starts with the literals 0 and 1.
					rem.print(zero, 1);
					rem.print(um, 1);
					rem.print(space(7));
					rem.print("03", 2);
					rem.print(space(1));
					rem.print(zero, 5, '0', true);
					rem.print(space(9));
					// The company's own agency and account come from config with only their digits
					// kept, and the check digits are written separately in one-character fields.
					rem.print(filtrarNumeros(config.getAb45agencia()), 4, '0', true);
					rem.print(config.getAb45digagencia(), 1, '0', true);
					rem.print(filtrarNumeros(config.getAb45conta()), 9, '0', true);
					rem.print(config.getAb45digconta(), 1, '0', true);
					rem.print(space(5));
					rem.print(empr.getAa65rs(), 30);
					rem.print("001", 3);
					rem.print(codigoEmpresa, 6);
					rem.print(codigoConvenio, 3);
					rem.print(space(10));
					rem.print(space(2));
					rem.print(space(3));
					rem.print(space(63));
					rem.print("NOVO", 4);
					rem.print(space(15));
					rem.print(space(9));
					// cont is 1 here, so the header is record 1.
					rem.print(cont, 6, '0', true);
					rem.newLine();

					cont++;

					// With an empty dados no detail is written, and the closing record gets number
					// 2.
					for (int i = 0; i < dados.size(); i++) {

						// Names over 40 characters keep their first 40, and a null name stays
						// null. getString is called up to three times for the same cell.
						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 40 ? dados.getString(i, "ab83nome").substring(0, 40)
								: dados.getString(i, "ab83nome");

						rem.print(1, 1);
						rem.print(space(1));
						rem.print(2, 1);
						// The CPF column is reduced to its digits into a 14-character zero-filled
						// field.
						rem.print(filtrarNumeros(dados.getString(i, "ab83cpf")), 14, '0', true);
						rem.print(zero, 4, '0', true);
						rem.print(zero, 1);
						rem.print(zero, 9, '0', true);
						rem.print(zero, 1);
						rem.print(space(10));
						rem.print(space(8));
						rem.print(space(6));
						rem.print(0, 3, '0', true);
						rem.print(space(3));
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 4, '0', true);
						rem.print(dados.getString(i, "ab83digagencia"), 1, '0', true);
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 12, '0', true);
						rem.print(dados.getString(i, "ab83digcta"), 1, '0', true);
						rem.print(space(2));
						rem.print(ab83nome, 40);
						// A new six-digit day-month-year formatter is built for each row, unlike
						// fd, which writes four-digit years.
						rem.print(new SimpleDateFormat("ddMMyy").format(parmDt), 6);
						// The amount is rounded to two places, formatted by nf and stripped to
						// digits, giving the value in cents. For example, 850.00 becomes 85000 in
						// a 13-character zero-filled field.
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 13, '0', true);
						rem.print("001", 3);
						rem.print(space(40));
						rem.print(space(10));
						// With three employees the details get 2, 3 and 4, and cont is 5 after the
						// loop.
						rem.print(cont, 6, '0', true);
						rem.newLine();

						cont++;

					}

					// The closing record holds only the type digit 9, blanks and cont. With three
					// employees that is 5, the total count of records in the file.
					rem.print(9, 1);
					rem.print(space(193));
					rem.print(cont, 6, '0', true);
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 510) {
					// Layout 510 reads two values from registro 0 and one from registro 1.
					// nomeEmpresa is written into every detail record, not into the header.
					String codigoEmpresa = "";
					String codigoConvenio = "";
					String nomeEmpresa = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						if (registro == 0 && pi == 32) {
							codigoEmpresa = conteudo;
						} else if (registro == 0 && pi == 47) {
							codigoConvenio = conteudo;
						} else if (registro == 1 && pi == 68) {
							nomeEmpresa = conteudo;
						}
					}

					Integer zero = 0;
					Integer um = 1;

					// Header for layout 510. Most fields are fixed literals, with the company's
					// agency, account and check digit from config.
					rem.print(zero, 1);
					rem.print(um, 1);
					rem.print("REMESSA", 7);
					rem.print("03", 2);
					rem.print("CREDITO C/C", 15);
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(codigoEmpresa, 5);
					rem.print(filtrarNumeros(config.getAb45conta()), 7, '0', true);
					rem.print(config.getAb45digconta(), 1, '0', true);
					rem.print(space(1));
					rem.print(space(1));
					rem.print(codigoConvenio, 5);
					rem.print(empr.getAa65rs(), 25);
					rem.print("237", 3);
					rem.print("BRADESCO", 15);
					// The header carries both the generation date, from new Date(), and parmDt,
					// each as eight digits.
					rem.print(fd.format(new Date()), 8);
					rem.print("01600", 5);
					rem.print("BPI", 3);
					rem.print(fd.format(parmDt), 8);
					rem.print(space(1));
					rem.print("N", 1);
					rem.print(space(74));
					// Unlike layout 500, the sequence is printed here with only a width, without
					// the '0' fill arguments.
					rem.print(cont, 6);
					rem.newLine();

					cont++;

					for (int i = 0; i < dados.size(); i++) {
						// Names are cut at 38 characters in this layout, matching its 38-character
						// name field.
						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 38 ? dados.getString(i, "ab83nome").substring(0, 38)
								: dados.getString(i, "ab83nome");

						rem.print(1, 1);
						rem.print(space(61));
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 5, '0', true);
						// The value read for registro 1, PI 68 is printed at width 5 in each
						// detail, between the employee's agency and account.
						rem.print(nomeEmpresa, 5);
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 7, '0', true);
						rem.print(dados.getString(i, "ab83digcta"), 1, '0', true);
						rem.print(space(2));
						rem.print(ab83nome, 38);
						// ab83codigo is printed zero-filled to six characters.
						rem.print(dados.getString(i, "ab83codigo"), 6, '0', true);
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 13, '0', true);
						rem.print("298", 3);
						rem.print(space(8));
						rem.print(space(44));
						rem.print(cont, 6);
						rem.newLine();

						cont++;
						// Sums the unrounded valor. Rounding is applied once to the total in the
						// closing record, not to each row.
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));

					}

					// With three employees of 100.00 each, the details are numbered 2 to 4 and the
					// closing record prints total 30000 and number 5.
					rem.print(9, 1);
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 13, '0', true);
					rem.print(space(180));
					rem.print(cont, 6);
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 511) {

					// Company fields are cut to their field widths: name and street to 30,
					// complement to 15, city name to 20. A null stays null.
					String razao = empr.getAa65rs() != null && empr.getAa65rs().length() > 30 ? empr.getAa65rs().substring(0, 30) : empr.getAa65rs();
					String endereco = empr.getAa65endereco() != null && empr.getAa65endereco().length() > 30 ? empr.getAa65endereco().substring(0, 30) : empr.getAa65endereco();
					String complem = empr.getAa65complem() != null && empr.getAa65complem().length() > 15 ? empr.getAa65complem().substring(0, 15) : empr.getAa65complem();
					// Without a municipality, the city name becomes empty; otherwise a name over
					// 20 characters keeps its first 20.
					String nome = empr.getAa601ByAa65municipio() != null && empr.getAa601ByAa65municipio().getAa601nome().length() > 20
							? empr.getAa601ByAa65municipio().getAa601nome().substring(0, 20) : empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa601nome() : "";
					// Only an eight-character CEP is split, into five and three characters:
					// "12345678" gives "12345" and "678". Any other length, or no CEP, leaves both
					// parts empty.
					String cep1 = empr.getAa62ByAa65cep() != null && empr.getAa62ByAa65cep().getAa62cep().length() == 8 ? empr.getAa62ByAa65cep().getAa62cep().substring(0, 5) : "";
					String cep2 = empr.getAa62ByAa65cep() != null && empr.getAa62ByAa65cep().getAa62cep().length() == 8 ? empr.getAa62ByAa65cep().getAa62cep().substring(5, 8) : "";
					// The state comes through the municipality, so a company without one gets an
					// empty state.
					String uf = empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa60().getAa60uf() : "";

					// Layout 511 reads nine values: two from registro 0, one from registro 1 and
					// six from registro 3. The registro 3 values are repeated in every A record.
					String codigoEmpresa = "";
					String codigoConvenio = "";
					String campo1 = "";
					String campo2 = "";
					String campo3 = "";
					String campo4 = "";
					String campo5 = "";
					String campo6 = "";
					String campo7 = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						if (registro == 0 && pi == 19) {
							codigoEmpresa = conteudo;
						} else if (registro == 0 && pi == 33) {
							codigoConvenio = conteudo;
						} else if (registro == 1 && pi == 12) {
							campo1 = conteudo;
						} else if (registro == 3 && pi == 15) {
							campo2 = conteudo;
						} else if (registro == 3 && pi == 16) {
							campo3 = conteudo;
						} else if (registro == 3 && pi == 18) {
							campo4 = conteudo;
						} else if (registro == 3 && pi == 135) {
							campo5 = conteudo;
						} else if (registro == 3 && pi == 218) {
							campo6 = conteudo;
						} else if (registro == 3 && pi == 220) {
							campo7 = conteudo;
						}
					}

					// Every record of layout 511 begins with the digits of config.getAb45codigo()
					// in three zero-filled characters, followed by a four-character lot field.
					rem.print(filtrarNumeros(config.getAb45codigo()), 3, '0', true);
					rem.print("0000", 4);
					rem.print("0", 1);
					rem.print(space(9));
					// Writes 2 when getAa65ti() is 0 and 1 otherwise. Layouts 520, 530, 540 and
					// 550 use the same rule.
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					// The value read for registro 0, PI 19 is written as a 14-character number, in
					// the place the later layouts fill with the company's document number.
					rem.print(filtrarNumeros(codigoEmpresa), 14, '0', true);
					rem.print(codigoConvenio, 20);
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(config.getAb45digagencia(), 1);
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(retirarAcentos(razao), 30);
					rem.print(config.getAb45nome(), 30);
					rem.print(space(10));
					rem.print(1, 1);
					rem.print(fd.format(new Date()), 8);
					rem.print(fh.format(new Date()), 6);
					// cont is still 1, because no record has raised it yet.
					rem.print(cont, 6, '0', true);
					rem.print("089", 3);
					rem.print(0, 5, '0', true);
					rem.print(space(20));
					rem.print(space(20));
					rem.print(space(29));
					rem.newLine();

					// Lot header, record type 1. It repeats the company identification from the
					// file header and adds the address.
					rem.print(filtrarNumeros(config.getAb45codigo()), 3, '0', true);
					rem.print("0001", 4);
					rem.print(1, 1);
					rem.print("C", 1);
					rem.print("30", 2);
					// campo1 (registro 1, PI 12) is written as two zero-filled characters.
					rem.print(campo1, 2, '0', true);
					rem.print("045", 3);
					rem.print(space(1));
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					rem.print(filtrarNumeros(codigoEmpresa), 14, '0', true);
					rem.print(codigoConvenio, 20);
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(config.getAb45digagencia(), 1);
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(retirarAcentos(razao), 30);
					rem.print(space(40));
					rem.print(retirarAcentos(endereco), 30);
					// getAa65numero is written zero-filled to five characters.
					rem.print(empr.getAa65numero(), 5, '0', true);
					rem.print(retirarAcentos(complem), 15);
					rem.print(retirarAcentos(nome), 20);
					rem.print(filtrarNumeros(cep1), 5, '0', true);
					rem.print(filtrarNumeros(cep2), 3);
					rem.print(uf, 2);
					// Printed without a width, so the two characters are written as given.
					rem.print("01");
					rem.print(space(6));
					rem.print(space(10));
					rem.newLine();

					// sequencial numbers employees 1, 2, 3 and so on, apart from cont, and is
					// written in the A record's 20-character field.
					int sequencial = 1;

					// Each employee produces two records, tagged A and B, and each takes its own
					// cont value. Detail numbering starts at 1, because neither header raised
					// cont.
					for (int i = 0; i < dados.size(); i++) {

						// Employee text is cut the same way as the company's, and the CEP is split
						// only when it has exactly eight characters. A CEP stored as "12345-678"
						// has nine characters, so both parts are empty.
						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 30 ? dados.getString(i, "ab83nome").substring(0, 30)
								: dados.getString(i, "ab83nome");
						String ab83endereco = dados.getString(i, "ab83endereco") != null && dados.getString(i, "ab83endereco").length() > 30
								? dados.getString(i, "ab83endereco").substring(0, 30) : dados.getString(i, "ab83endereco");
						String ab83complem = dados.getString(i, "ab83complem") != null && dados.getString(i, "ab83complem").length() > 15
								? dados.getString(i, "ab83complem").substring(0, 15) : dados.getString(i, "ab83complem");
						String aa601nome = dados.getString(i, "aa601nome") != null && dados.getString(i, "aa601nome").length() > 20
								? dados.getString(i, "aa601nome").substring(0, 20) : dados.getString(i, "aa601nome");
						String aa62cep1 = dados.getString(i, "aa62cep") != null && dados.getString(i, "aa62cep").length() == 8 ? dados.getString(i, "aa62cep").substring(0, 5) : "";
						String aa62cep2 = dados.getString(i, "aa62cep") != null && dados.getString(i, "aa62cep").length() == 8 ? dados.getString(i, "aa62cep").substring(5, 8) : "";
						String aa60uf = dados.getString(i, "aa60uf") != null ? dados.getString(i, "aa60uf") : "";

						rem.print(filtrarNumeros(config.getAb45codigo()), 3, '0', true);
						rem.print("0001", 4);
						rem.print(3, 1);
						// The record number in the lot has five characters here, not the six used
						// in the sequential layouts.
						rem.print(cont, 5, '0', true);
						rem.print("A", 1);
						// campo2, campo3 and campo4 (registro 3, PI 15, 16 and 18) fill one, two
						// and three zero-filled characters in front of config.getAb45numero().
						rem.print(campo2, 1, '0', true);
						rem.print(campo3, 2, '0', true);
						rem.print(campo4, 3, '0', true);
						rem.print(config.getAb45numero(), 3, '0', true);
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 5, '0', true);
						rem.print(dados.getString(i, "ab83digagencia"), 1);
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 12, '0', true);
						rem.print(dados.getString(i, "ab83digcta"), 1);
						rem.print(space(1));
						rem.print(retirarAcentos(ab83nome), 30);
						// The per-employee number goes into a 20-character field, printed without
						// the '0' fill arguments.
						rem.print(sequencial, 20);
						rem.print(fd.format(parmDt), 8, '0', true);
						rem.print("BRL", 3);
						rem.print(0, 15, '0', true);
						// The amount field has 15 characters here and sits after a 15-character
						// zero field.
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 15, '0', true);
						rem.print(campo5, 20);
						rem.print(0, 8, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(space(40));
						rem.print(campo6, 2);
						rem.print(campo7, 5);
						rem.print(space(2));
						rem.print(space(3));
						rem.print("0", 1);
						rem.print(space(10));
						rem.newLine();

						// cont is raised between the two records so that the B record gets the
						// next number. sequencial advances only once per employee.
						cont++;
						sequencial++;
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));

						// The B record repeats the lot prefix and adds the employee's CPF digits
						// and address, again with accents removed.
						rem.print(filtrarNumeros(config.getAb45codigo()), 3, '0', true);
						rem.print("0001", 4);
						rem.print(3, 1);
						rem.print(cont, 5, '0', true);
						rem.print("B", 1);
						rem.print(space(3));
						rem.print(1, 1);
						// The literal 1 in front of the CPF is written for every employee,
						// whatever the document type.
						rem.print(filtrarNumeros(dados.getString(i, "ab83cpf")), 14, '0', true);
						rem.print(retirarAcentos(ab83endereco), 30);
						rem.print(filtrarNumeros(dados.getString(i, "ab83numero")), 5, '0', true);
						rem.print(retirarAcentos(ab83complem), 15);
						rem.print(retirarAcentos(dados.getString(i, "ab83bairro")), 15);
						rem.print(retirarAcentos(aa601nome), 20);
						rem.print(filtrarNumeros(aa62cep1), 5, '0', true);
						rem.print(aa62cep2, 3);
						rem.print(aa60uf, 2);
						rem.print(fd.format(parmDt), 8, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(space(15));
						rem.print(space(1));
						rem.print(space(6));
						rem.print(space(8));
						rem.newLine();

						cont++;

					}

					rem.print(filtrarNumeros(config.getAb45codigo()), 3, '0', true);
					rem.print("0001", 4); //codigo do lote
					rem.print(5, 1); //registro trailer 
					rem.print(space(9));
					// After two employees cont is 5 (A=1, B=2, A=3, B=4), so this prints 6: two
					// per employee plus the lot header and this record.
					rem.print(cont + 1, 6, '0', true);
					// The lot total uses an 18-character field, three wider than the detail
					// amounts.
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 18, '0', true);
					rem.print(0, 18, '0', true);
					rem.print(0, 6, '0', true);
					rem.print(space(165));
					rem.print(space(10));
					rem.newLine();
					// Raised so that the file's closing count builds on the lot count.
					cont++;

					rem.print(filtrarNumeros(config.getAb45codigo()), 3, '0', true);
					rem.print("9999", 4); //codigo do lote
					rem.print("9", 1); //registro trailer de arquivo
					rem.print(space(9));
					// The literal 1 fills the six-character field that follows the blanks.
					rem.print(1, 6, '0', true);
					// With two employees cont is 6 here, so this prints 8: the two headers, four
					// details and the two closing records.
					rem.print(cont + 2, 6, '0', true);
					rem.print(0, 6, '0', true);
					rem.print(space(205));
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 520) {
					// Layout 520 reads only registro 1 rows and maps twelve PI positions. All of
					// them go into the lot header, so no field from dados depends on parametros.
					String codigoEmpresa = "";
					String codigoConvenio = "";
					String nomeConvenio = "";
					String campo4 = "";
					String campo5 = "";
					String campo6 = "";
					String campo7 = "";
					String campo8 = "";
					String campo9 = "";
					String campo10 = "";
					String campo11 = "";
					String campo12 = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						// registro is read inline, and rows for any other registro are skipped
						// without being compared.
						if (parametros.getValorInteger(i, "registro") == 1) {

							if (pi == 10) {
								codigoEmpresa = conteudo;
							} else if (pi == 12) {
								codigoConvenio = conteudo;
							} else if (pi == 18) {
								nomeConvenio = conteudo;
							} else if (pi == 19) {
								campo4 = conteudo;
							} else if (pi == 103) {
								campo5 = conteudo;
							} else if (pi == 133) {
								campo6 = conteudo;
							} else if (pi == 143) {
								campo7 = conteudo;
							} else if (pi == 173) {
								campo8 = conteudo;
							} else if (pi == 178) {
								campo9 = conteudo;
							} else if (pi == 193) {
								campo10 = conteudo;
							} else if (pi == 213) {
								campo11 = conteudo;
							} else if (pi == 221) {
								campo12 = conteudo;
							}

						}

					}

					// The three-digit literal 341 opens every record of this layout in place of a
					// config value.
					rem.print(341, 3);
					rem.print("0000", 4);
					rem.print(0, 1);
					rem.print(space(6));
					rem.print("040", 3);
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					// The company document digits are printed at width 14 without the '0' fill
					// arguments, unlike layouts 530 and 540.
					rem.print(filtrarNumeros(empr.getAa65ni()), 14);
					rem.print(space(20));
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(space(1));
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(space(1));
					rem.print(config.getAb45digconta(), 1, '0', true);
					rem.print(empr.getAa65rs(), 30);
					rem.print("BANCO ITAU S/A - FP", 30);
					rem.print(space(10));
					rem.print(1, 1);
					rem.print(fd.format(new Date()), 8);
					// A fresh formatter with the same pattern as fh, so the time is taken from a
					// second new Date().
					rem.print(new SimpleDateFormat("HHmmss").format(new Date()), 6);
					rem.print(0, 9, '0', true);
					rem.print(0, 5, '0', true);
					rem.print(space(69));
					rem.newLine();

					rem.print(341, 3);
					rem.print("0001", 4);
					rem.print(1, 1);
					rem.print("C", 1);
					// Parameter values go straight to fixed widths: two characters each for the
					// first two, one character for nomeConvenio and 14 for campo4.
					rem.print(codigoEmpresa, 2);
					rem.print(codigoConvenio, 2);
					rem.print("030", 3);
					rem.print(space(1));
					rem.print(nomeConvenio, 1);
					rem.print(campo4, 14);
					rem.print(space(20));
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(space(1));
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(space(1));
					rem.print(config.getAb45digconta(), 1, '0', true);
					rem.print(empr.getAa65rs(), 30);
					rem.print(campo5, 30);
					rem.print(campo6, 10);
					rem.print(campo7, 30);
					rem.print(campo8, 5);
					rem.print(campo9, 15);
					rem.print(campo10, 20);
					rem.print(campo11, 8);
					rem.print(campo12, 2);
					rem.print(space(8));
					rem.print(space(10));
					rem.newLine();

					// One A record per employee. They are numbered 1, 2, 3 and so on, because the
					// headers did not raise cont.
					for (int i = 0; i < dados.size(); i++) {
						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 30 ? dados.getString(i, "ab83nome").substring(0, 30)
								: dados.getString(i, "ab83nome");

						rem.print(341, 3);
						rem.print("0001", 4);
						rem.print(3, 1);
						rem.print(cont, 5, '0', true);
						rem.print("A", 1);
						rem.print(0, 3, '0', true);
						rem.print(0, 3, '0', true);
						rem.print(341, 3);
						rem.print(0, 1);
						// The employee agency takes four zero-filled characters, and the account
						// takes five after a run of seven zeros.
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 4, '0', true);
						rem.print(space(1));
						rem.print(0, 7, '0', true);
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 5, '0', true);
						rem.print(space(1));
						rem.print(dados.getString(i, "ab83digcta"), 1, '0', true);
						rem.print(ab83nome, 30);
						rem.print(space(20));
						rem.print(fd.format(parmDt), 8);
						rem.print("REA", 3);
						rem.print(0, 15);
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 15, '0', true);
						rem.print(space(15));
						rem.print(space(5));
						rem.print(0, 8, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(space(18));
						rem.print(space(2));
						rem.print(0, 6, '0', true);
						// Here ab83cpf is printed as read, without filtrarNumeros.
						rem.print(dados.getString(i, "ab83cpf"), 14, '0', true);
						rem.print(space(12));
						rem.print(0, 1);
						rem.print(space(10));
						rem.newLine();

						cont++;
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));
					}

					// Raised once more before the lot's closing record. With three employees cont
					// goes from 4 to 5, which counts the lot header, three details and this
					// record.
					cont++;

					rem.print(341, 3);
					rem.print("0001", 4);
					rem.print("5");
					rem.print(space(9));
					rem.print(cont, 6);
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 18, '0', true);
					rem.print(0, 18, '0', true);
					rem.print(space(171));
					rem.print(space(10));
					rem.newLine();

					// Raised again so that the file's closing record can add the file header and
					// itself.
					cont++;

					rem.print(341, 3);
					rem.print("9999", 4);
					rem.print(9, 1);
					rem.print(space(9));
					rem.print(1, 6);
					// With three employees cont is 6, so this prints 7: both headers, three
					// details and both closing records.
					rem.print(cont + 1, 6);
					rem.print(space(211));
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 530) {
					// Layout 530 cuts the company fields like layout 511, but keeps the company
					// CEP whole.
					String razao = empr.getAa65rs() != null && empr.getAa65rs().length() > 30 ? empr.getAa65rs().substring(0, 30) : empr.getAa65rs();
					String endereco = empr.getAa65endereco() != null && empr.getAa65endereco().length() > 30 ? empr.getAa65endereco().substring(0, 30) : empr.getAa65endereco();
					String complem = empr.getAa65complem() != null && empr.getAa65complem().length() > 15 ? empr.getAa65complem().substring(0, 15) : empr.getAa65complem();
					String nome = empr.getAa601ByAa65municipio() != null && empr.getAa601ByAa65municipio().getAa601nome().length() > 20
							? empr.getAa601ByAa65municipio().getAa601nome().substring(0, 20) : empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa601nome() : "";
					// The company CEP is not length-checked here. filtrarNumeros and the
					// eight-character zero-filled field shape it when printed.
					String cep = empr.getAa62ByAa65cep() != null ? empr.getAa62ByAa65cep().getAa62cep() : "";
					String uf = empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa60().getAa60uf() : "";
					// Six values are read: one from registro 0, one from registro 1 and four from
					// registro 3.
					String codigoConvenio = "";

					String campo2 = "";
					String campo3 = "";
					String campo4 = "";
					String campo5 = "";
					String campo6 = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						if (registro == 0 && pi == 33) {
							codigoConvenio = conteudo;
						} else if (registro == 1 && pi == 12) {
							campo2 = conteudo;
						} else if (registro == 3 && pi == 15) {
							campo3 = conteudo;
						} else if (registro == 3 && pi == 16) {
							campo4 = conteudo;
						} else if (registro == 3 && pi == 18) {
							campo5 = conteudo;
						} else if (registro == 3 && pi == 218) {
							campo6 = conteudo;
						}

					}

					rem.print("033", 3);
					rem.print("0000", 4);
					rem.print(0, 1);
					rem.print(space(9));
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
					rem.print(codigoConvenio, 20);
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(space(1));
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(retirarAcentos(razao), 30);
					rem.print("Banco Santander Banespa", 30);
					rem.print(space(10));
					rem.print(1, 1);
					rem.print(fd.format(new Date()), 8);
					rem.print(fh.format(new Date()), 6);
					// The header's sequence field holds the fixed text "000011", not cont.
					rem.print("000011", 6);
					rem.print("060", 3);
					rem.print(0, 5, '0', true);
					rem.print(space(20));
					rem.print(space(20));
					rem.print(space(19));
					rem.print(space(10));
					rem.newLine();

					rem.print("033", 3);
					rem.print("0001", 4);
					rem.print(1, 1);
					rem.print("C", 1);
					// The literal 30 is printed as an int at width 2.
					rem.print(30, 2);
					rem.print(campo2, 2, '0', true);
					rem.print("031", 3);
					rem.print(space(1));
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
					rem.print(codigoConvenio, 20);
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(space(1));
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(retirarAcentos(razao), 30);
					rem.print(space(40));
					rem.print(retirarAcentos(endereco), 30);
					rem.print(empr.getAa65numero(), 5, '0', true);
					rem.print(retirarAcentos(complem), 15);
					rem.print(retirarAcentos(nome), 20);
					rem.print(filtrarNumeros(cep), 8, '0', true);
					rem.print(uf, 2);
					rem.print(space(8));
					rem.print(space(10));
					rem.newLine();

					for (int i = 0; i < dados.size(); i++) {

						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 30 ? dados.getString(i, "ab83nome").substring(0, 30)
								: dados.getString(i, "ab83nome");

						// Joins the CPF digits with ab83codigo. CPF digits 12345678901 and code 55
						// give "1234567890155" in the 20-character field. Without a CPF, only the
						// code is used.
						String cpfCodigo = dados.getString(i, "ab83cpf") != null ? filtrarNumeros(dados.getString(i, "ab83cpf")) + dados.getString(i, "ab83codigo") : dados.getString(i,
								"ab83codigo");
						String ab83endereco = dados.getString(i, "ab83endereco") != null && dados.getString(i, "ab83endereco").length() > 30
								? dados.getString(i, "ab83endereco").substring(0, 30) : dados.getString(i, "ab83endereco");
						String ab83complem = dados.getString(i, "ab83complem") != null && dados.getString(i, "ab83complem").length() > 15
								? dados.getString(i, "ab83complem").substring(0, 15) : dados.getString(i, "ab83complem");
						String aa601nome = dados.getString(i, "aa601nome") != null && dados.getString(i, "aa601nome").length() > 20
								? dados.getString(i, "aa601nome").substring(0, 20) : dados.getString(i, "aa601nome");
						// An employee CEP is kept whole only when it has exactly eight characters,
						// and is otherwise empty.
						String aa62cep = dados.getString(i, "aa62cep") != null && dados.getString(i, "aa62cep").length() == 8 ? dados.getString(i, "aa62cep") : "";
						String aa60uf = dados.getString(i, "aa60uf") != null ? dados.getString(i, "aa60uf") : "";

						rem.print("033", 3);
						rem.print("0001", 4);
						rem.print(3, 1);
						rem.print(cont, 5, '0', true);
						rem.print("A", 1);
						rem.print(campo3, 1, '0', true);
						rem.print(campo4, 2, '0', true);
						rem.print(campo5, 3, '0', true);
						// This layout writes config.getAb45codigo() where layouts 511 and 540
						// write getAb45numero().
						rem.print(config.getAb45codigo(), 3, '0', true);
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 5, '0', true);
						rem.print(space(1));
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 12, '0', true);
						rem.print(dados.getString(i, "ab83digcta"), 1);
						rem.print(space(1));
						rem.print(retirarAcentos(ab83nome), 30);
						rem.print(cpfCodigo, 20);
						// parmDt is written twice in the A record, once before the currency and
						// once after the amount.
						rem.print(fd.format(parmDt), 8);
						rem.print("BRL", 3);
						rem.print(0, 15, '0', true);
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 15, '0', true);
						rem.print(space(20));
						rem.print(fd.format(parmDt), 8);
						rem.print(0, 15, '0', true);
						rem.print(space(40));
						rem.print(campo6, 2);
						rem.print(space(10));
						rem.print("0", 1);
						rem.print(space(10));
						rem.newLine();

						// A and B records take consecutive cont values, just as in layout 511.
						cont++;
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));

						rem.print("033", 3);
						rem.print("0001", 4);
						rem.print(3, 1);
						rem.print(cont, 5, '0', true);
						rem.print("B", 1);
						rem.print(space(3));
						rem.print(1, 1);
						rem.print(filtrarNumeros(dados.getString(i, "ab83cpf")), 14, '0', true);
						rem.print(retirarAcentos(ab83endereco), 30);
						rem.print(filtrarNumeros(dados.getString(i, "ab83numero")), 5, '0', true);
						rem.print(retirarAcentos(ab83complem), 15);
						rem.print(retirarAcentos(dados.getString(i, "ab83bairro")), 15);
						rem.print(retirarAcentos(aa601nome), 20);
						rem.print(filtrarNumeros(aa62cep), 8, '0', true);
						rem.print(aa60uf, 2);
						rem.print(fd.format(parmDt), 8);
						// Unlike layouts 511 and 540, the B record repeats the rounded amount in
						// its first value field.
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 4, '0', true);
						rem.print(space(11));
						// The literal is written into a five-character field with the '0' fill
						// arguments.
						rem.print("2007", 5, '0', true);
						rem.print(space(10));
						rem.newLine();

						cont++;
					}

					rem.print("033", 3);
					rem.print("0001", 4);
					rem.print(5, 1);
					rem.print(space(9));
					// The counting is the same as layout 511: with two employees cont is 5 and
					// this prints 6.
					rem.print(cont + 1, 6, '0', true);
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 18, '0', true);
					rem.print(0, 18, '0', true);
					rem.print(0, 6, '0', true);
					rem.print(space(165));
					rem.print(space(10));
					rem.newLine();

					cont++;

					rem.print("033", 3);
					rem.print("9999", 4);
					rem.print("9", 1);
					rem.print(space(9));
					rem.print("000001", 6);
					// After the next increment, cont+2 gives 8 for two employees, beside the fixed
					// lot count "000001".
					rem.print(cont + 2, 6, '0', true);
					rem.print(space(211));
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 531) {
					// Layout 531 uses only the company name, cut to 30 characters, and reads a
					// single parameter.
					String razao = empr.getAa65rs() != null && empr.getAa65rs().length() > 30 ? empr.getAa65rs().substring(0, 30) : empr.getAa65rs();
					String codigoConvenio = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						// Only registro 0, PI 26 is used. It appears in the header and again in
						// every detail.
						if (registro == 0 && pi == 26) {
							codigoConvenio = conteudo;
						}

					}

					Integer zero = 0;
					Integer um = 1;

					rem.print(zero, 1);
					rem.print(um, 1);
					rem.print("REMESSA", 7);
					rem.print("03", 2);
					// A fixed text with an accented letter, written at width 14.
					rem.print("CRÉDITO EM C/C", 14);
					rem.print(codigoConvenio, 4);
					rem.print(space(17));
					rem.print(razao, 30);
					rem.print("033", 3);
					rem.print("BANESPA", 15);
					// This header carries parmDt as six digits and no generation date.
					rem.print(new SimpleDateFormat("ddMMyy").format(parmDt), 6);
					rem.print("01600", 5);
					rem.print("BPI", 3);
					rem.print("01", 2);
					rem.print(space(84));
					// cont is 1, so the header is record 1 and the details start at 2.
					rem.print(cont, 6, '0', true);
					rem.newLine();

					cont++;

					for (int i = 0; i < dados.size(); i++) {

						// Agency digits, agency check digit, account digits and account check
						// digit are joined into one string. Agency 0123, digit 4, account 5678 and
						// digit 9 give "0123456789". If ab83agencia is null the whole string stays
						// empty, even when an account is present.
						String agencia = "";

						if (dados.getString(i, "ab83agencia") != null) {
							agencia += filtrarNumeros(dados.getString(i, "ab83agencia"));

							if (dados.getString(i, "ab83digagencia") != null) {
								agencia += dados.getString(i, "ab83digagencia");
							}

							if (dados.getString(i, "ab83conta") != null) {
								agencia += filtrarNumeros(dados.getString(i, "ab83conta"));
								if (dados.getString(i, "ab83digcta") != null) {
									agencia += dados.getString(i, "ab83digcta");
								}
							}
						}

						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 40 ? dados.getString(i, "ab83nome").substring(0, 40)
								: dados.getString(i, "ab83nome");

						rem.print(1, 1);
						// The two-character text "02" or "01" follows the same test on getAa65ti()
						// as the other layouts.
						rem.print(empr.getAa65ti() == 0 ? "02" : "01", 2, '0', true);
						rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
						rem.print(codigoConvenio, 4);
						rem.print(space(16));
						rem.print(space(25));
						rem.print(agencia, 12);
						rem.print(space(8));
						rem.print(ab83nome, 40);
						rem.print(new SimpleDateFormat("ddMMyy").format(parmDt), 6);
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 13, '0', true);
						rem.print("001", 3);
						rem.print("021", 3);
						rem.print(space(3));
						rem.print("C", 1);
						rem.print(space(3));
						// ab83codigo is zero-filled to 14 characters.
						rem.print(dados.getString(i, "ab83codigo"), 14, '0', true);
						rem.print(space(26));
						rem.print(cont, 6, '0', true);
						rem.newLine();

						cont++;
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));

					}

					rem.print(9, 1);
					rem.print(space(149));
					rem.print(0, 6, '0', true);
					rem.print(0, 15, '0', true);
					// With three employees cont is 5 after the loop, so cont-2 prints 3, the
					// number of detail records.
					rem.print(cont - 2, 6, '0', true);
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 15, '0', true);
					rem.print(space(2));
					// The closing record's own number, 5 in that example, continues the file
					// sequence.
					rem.print(cont, 6, '0', true);
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 540) {

					// Layout 540 prepares the same company fields as layout 511, including the
					// eight-character CEP split.
					String razao = empr.getAa65rs() != null && empr.getAa65rs().length() > 30 ? empr.getAa65rs().substring(0, 30) : empr.getAa65rs();
					String endereco = empr.getAa65endereco() != null && empr.getAa65endereco().length() > 30 ? empr.getAa65endereco().substring(0, 30) : empr.getAa65endereco();
					String complem = empr.getAa65complem() != null && empr.getAa65complem().length() > 15 ? empr.getAa65complem().substring(0, 15) : empr.getAa65complem();
					String nome = empr.getAa601ByAa65municipio() != null && empr.getAa601ByAa65municipio().getAa601nome().length() > 20
							? empr.getAa601ByAa65municipio().getAa601nome().substring(0, 20) : empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa601nome() : "";
					String cep1 = empr.getAa62ByAa65cep() != null && empr.getAa62ByAa65cep().getAa62cep().length() == 8 ? empr.getAa62ByAa65cep().getAa62cep().substring(0, 5) : "";
					String cep2 = empr.getAa62ByAa65cep() != null && empr.getAa62ByAa65cep().getAa62cep().length() == 8 ? empr.getAa62ByAa65cep().getAa62cep().substring(5, 8) : "";
					String uf = empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa60().getAa60uf() : "";

					// Eleven values are read: two from registro 0, four from registro 1 and five
					// from registro 3.
					String codigoEmpresa = "";
					String codigoConvenio = "";

					String campo3 = "";
					String campo4 = "";
					String campo5 = "";
					String campo6 = "";
					String campo7 = "";
					String campo8 = "";
					String campo9 = "";
					String campo10 = "";
					String campo11 = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						if (registro == 0 && pi == 33) {
							codigoEmpresa = conteudo;
						} else if (registro == 0 && pi == 39) {
							codigoConvenio = conteudo;
						} else if (registro == 1 && pi == 10) {
							campo3 = conteudo;
						} else if (registro == 1 && pi == 12) {
							campo4 = conteudo;
						} else if (registro == 1 && pi == 39) {
							campo5 = conteudo;
						} else if (registro == 1 && pi == 41) {
							campo6 = conteudo;
						} else if (registro == 3 && pi == 15) {
							campo7 = conteudo;
						} else if (registro == 3 && pi == 16) {
							campo8 = conteudo;
						} else if (registro == 3 && pi == 18) {
							campo9 = conteudo;
						} else if (registro == 3 && pi == 93) {
							campo10 = conteudo;
						} else if (registro == 3 && pi == 218) {
							campo11 = conteudo;
						}

					}

					rem.print("104", 3);
					rem.print("0000", 4);
					rem.print(0, 1);
					rem.print(space(9));
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
					// codigoEmpresa and codigoConvenio are zero-filled to six and two characters
					// right after the company document number.
					rem.print(codigoEmpresa, 6, '0', true);
					rem.print(codigoConvenio, 2, '0', true);
					rem.print("P", 1);
					rem.print(space(1));
					rem.print(space(3));
					rem.print(0, 4, '0', true);
					rem.print(space(3));
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(config.getAb45digagencia(), 1);
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(retirarAcentos(razao), 30);
					rem.print("CAIXA", 30);
					rem.print(space(10));
					rem.print(1, 1);
					rem.print(fd.format(new Date()), 8, '0', true);
					rem.print(fh.format(new Date()), 6, '0', true);
					// The file sequence is numseq plus 1, or 1 when numseq is null. The same value
					// is saved after the last record.
					rem.print(numseq != null ? (numseq.intValue() + 1) : 1, 6, '0', true);
					rem.print("080", 3);
					rem.print("01600", 5);
					rem.print(space(20));
					rem.print(space(20));
					rem.print(space(11));
					rem.print(space(3));
					rem.print(0, 3, '0', true);
					rem.print(space(2));
					rem.print(space(10));
					rem.newLine();

					rem.print("104", 3);
					rem.print("0001", 4);
					rem.print(1, 1);
					rem.print("C", 1);
					// The lot header puts campo3 to campo6 between fixed fields and the company
					// identification.
					rem.print(campo3, 2, '0', true);
					rem.print(campo4, 2, '0', true);
					rem.print("041", 3);
					rem.print(space(1));
					rem.print(empr.getAa65ti() == 0 ? 2 : 1, 1);
					rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
					rem.print(codigoEmpresa, 6, '0', true);
					rem.print(campo5, 2, '0', true);
					rem.print(campo6, 4, '0', true);
					rem.print(codigoConvenio, 2);
					rem.print(space(6));
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(config.getAb45digagencia(), 1);
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(retirarAcentos(razao), 30);
					rem.print(space(40));
					rem.print(retirarAcentos(endereco), 30);
					rem.print(empr.getAa65numero(), 5, '0', true);
					rem.print(retirarAcentos(complem), 15);
					rem.print(retirarAcentos(nome), 20);
					rem.print(filtrarNumeros(cep1), 5, '0', true);
					rem.print(cep2, 3);
					rem.print(uf, 2);
					rem.print(space(8));
					rem.print(space(10));
					rem.newLine();

					// Numbers employees from 1. Here it is written at width 6 followed by 13
					// blanks, not at width 20.
					int sequencial = 1;

					for (int i = 0; i < dados.size(); i++) {

						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 30 ? dados.getString(i, "ab83nome").substring(0, 30)
								: dados.getString(i, "ab83nome");
						String ab83endereco = dados.getString(i, "ab83endereco") != null && dados.getString(i, "ab83endereco").length() > 30
								? dados.getString(i, "ab83endereco").substring(0, 30) : dados.getString(i, "ab83endereco");
						String ab83complem = dados.getString(i, "ab83complem") != null && dados.getString(i, "ab83complem").length() > 15
								? dados.getString(i, "ab83complem").substring(0, 15) : dados.getString(i, "ab83complem");
						String aa601nome = dados.getString(i, "aa601nome") != null && dados.getString(i, "aa601nome").length() > 20
								? dados.getString(i, "aa601nome").substring(0, 20) : dados.getString(i, "aa601nome");
						String aa62cep1 = dados.getString(i, "aa62cep") != null && dados.getString(i, "aa62cep").length() == 8 ? dados.getString(i, "aa62cep").substring(0, 5) : "";
						String aa62cep2 = dados.getString(i, "aa62cep") != null && dados.getString(i, "aa62cep").length() == 8 ? dados.getString(i, "aa62cep").substring(5, 8) : "";
						String aa60uf = dados.getString(i, "aa60uf") != null ? dados.getString(i, "aa60uf") : "";

						rem.print("104", 3);
						rem.print("0001", 4);
						rem.print(3, 1);
						rem.print(cont, 5, '0', true);
						rem.print("A", 1);
						rem.print(campo7, 1, '0', true);
						rem.print(campo8, 2, '0', true);
						rem.print(campo9, 3, '0', true);
						rem.print(config.getAb45numero(), 3, '0', true);
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 5, '0', true);
						rem.print(dados.getString(i, "ab83digagencia"), 1);
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 12, '0', true);
						rem.print(dados.getString(i, "ab83digcta"), 1);
						rem.print(space(1));
						rem.print(retirarAcentos(ab83nome), 30);
						rem.print(sequencial, 6, '0', true);
						rem.print(space(13));
						// campo10 (registro 3, PI 93) fills a single character after the employee
						// number.
						rem.print(campo10, 1);
						rem.print(fd.format(parmDt), 8, '0', true);
						rem.print("BRL", 3);
						rem.print(0, 15, '0', true);
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 15, '0', true);
						rem.print(0, 9, '0', true);
						rem.print(space(3));
						rem.print("01", 2);
						rem.print("N", 1);
						rem.print(1, 1);
						rem.print("05", 2);
						rem.print("00", 2);
						rem.print(0, 8, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(space(40));
						// campo11 (registro 3, PI 218) is zero-filled to two characters.
						rem.print(campo11, 2, '0', true);
						rem.print(space(10));
						rem.print("0", 1);
						rem.print(space(10));
						rem.newLine();

						// As in layout 511, each employee uses two cont values, one for the A
						// record and one for the B record.
						cont++;
						sequencial++;
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));

						rem.print("104", 3);
						rem.print("0001", 4);
						rem.print(3, 1);
						rem.print(cont, 5, '0', true);
						rem.print("B", 1);
						rem.print(space(3));
						rem.print(1, 1);
						rem.print(filtrarNumeros(dados.getString(i, "ab83cpf")), 14, '0', true);
						rem.print(retirarAcentos(ab83endereco), 30);
						rem.print(filtrarNumeros(dados.getString(i, "ab83numero")), 5, '0', true);
						rem.print(retirarAcentos(ab83complem), 15);
						rem.print(retirarAcentos(dados.getString(i, "ab83bairro")), 15);
						rem.print(retirarAcentos(aa601nome), 20);
						rem.print(filtrarNumeros(aa62cep1), 5, '0', true);
						rem.print(aa62cep2, 3);
						rem.print(aa60uf, 2);
						rem.print(fd.format(parmDt), 8, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(0, 15, '0', true);
						rem.print(space(15));
						rem.print(space(15));
						rem.newLine();

						cont++;

					}

					rem.print("104", 3);
					rem.print("0001", 4);
					rem.print(5, 1);
					rem.print(space(9));
					// The counting is the same as layout 511: cont+1 equals the number of records
					// in the lot.
					rem.print(cont + 1, 6, '0', true);
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 18, '0', true);
					rem.print(0, 18, '0', true);
					rem.print(0, 6, '0', true);
					rem.print(space(165));
					rem.print(space(10));
					rem.newLine();

					cont++;

					rem.print("104", 3);
					rem.print("9999", 4);
					rem.print("9", 1);
					rem.print(space(9));
					rem.print(1, 6, '0', true);
					// With two employees this prints 8, the number of records in the file.
					rem.print(cont + 2, 6, '0', true);
					rem.print(0, 6, '0', true);
					rem.print(space(205));
					rem.newLine();

					// Saves the sequence just written. For example, numseq 7 stores "8", so the
					// next run reads 8 and writes 9. This runs after the last record but before
					// the finally closes the file, so a failure here still leaves a complete file.
					ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("NUMSEQARQCAIXA", "SFP", numseq != null ? (numseq.intValue() + 1) + "" : "1");
				} else if (config.getAb45layout().intValue() == 550) {

					// Layout 550 cuts the company name to 20 characters and repeats it in every
					// detail record.
					String razao = empr.getAa65rs() != null && empr.getAa65rs().length() > 20 ? empr.getAa65rs().substring(0, 20) : empr.getAa65rs();

					String codigoConvenio = "";
					String agencia = "";
					String conta = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						// All three values come from registro 1. agencia and conta are written
						// into each detail at widths 3 and 1.
						if (registro == 1 && pi == 38) {
							codigoConvenio = conteudo;
						} else if (registro == 1 && pi == 142) {
							agencia = conteudo;
						} else if (registro == 1 && pi == 162) {
							conta = conteudo;
						}

					}

					rem.print(0, 1);
					rem.print(space(8));
					rem.print("03", 2);
					// A lower-case literal written at width 15.
					rem.print("créditos c/c", 15);
					rem.print(razao, 20);
					rem.print(space(30));
					rem.print("356", 3);
					rem.print("BANCO REAL", 15);
					rem.print(new SimpleDateFormat("ddMMyy").format(parmDt), 6);
					rem.print("1600", 5);
					rem.print("BPI", 3);
					rem.print(space(86));
					// Sequencing is the same as layout 500: header 1, details from 2, and the
					// closing record at the number of employees plus 2.
					rem.print(cont, 6, '0', true);
					rem.newLine();

					cont++;

					for (int i = 0; i < dados.size(); i++) {

						// The agency check digit is added only when the agency exists. The account
						// check digit is added to the account digits, independently of the agency.
						String favAgencia = "";
						if (dados.getString(i, "ab83agencia") != null) {
							favAgencia += filtrarNumeros(dados.getString(i, "ab83agencia"));

							if (dados.getString(i, "ab83digagencia") != null) {
								favAgencia += dados.getString(i, "ab83digagencia");
							}
						}

						String favConta = "";
						if (dados.getString(i, "ab83conta") != null) {
							favConta += filtrarNumeros(dados.getString(i, "ab83conta"));
							if (dados.getString(i, "ab83digcta") != null) {
								favConta += dados.getString(i, "ab83digcta");
							}
						}

						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 40 ? dados.getString(i, "ab83nome").substring(0, 40)
								: dados.getString(i, "ab83nome");

						// Built from config on every pass, so the company agency and account
						// strings are the same for every employee.
						String empAgencia = "";
						if (config.getAb45agencia() != null) {
							empAgencia += filtrarNumeros(config.getAb45agencia());

							if (config.getAb45digagencia() != null) {
								empAgencia += config.getAb45digagencia();
							}
						}

						String empConta = "";
						if (config.getAb45conta() != null) {
							empConta += filtrarNumeros(config.getAb45conta());
							if (config.getAb45digconta() != null) {
								empConta += config.getAb45digconta();
							}
						}

						rem.print(1, 1);
						// The 2-or-1 type flag is written as a number, zero-filled to two
						// characters.
						rem.print(empr.getAa65ti() == 0 ? 2 : 1, 2, '0', true);
						rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
						rem.print(razao, 20);
						rem.print(codigoConvenio, 25);
						// The joined agency and digit go into four zero-filled characters, and the
						// account with its digit into ten.
						rem.print(favAgencia, 4, '0', true);
						rem.print(favConta, 10);
						rem.print(space(6));
						rem.print(ab83nome, 40);
						rem.print(new SimpleDateFormat("ddMMyy").format(parmDt), 6);
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 13, '0', true);
						rem.print(agencia, 3);
						rem.print(space(6));
						rem.print(empAgencia, 4, '0', true);
						rem.print(empConta, 7, '0', true);
						rem.print(conta, 1);
						rem.print(space(32));
						// The number in the file runs from 2 for the first employee.
						rem.print(cont, 6, '0', true);
						rem.newLine();

						cont++;

					}

					// Like layout 500, the closing record has no total, only blanks and cont.
					rem.print(9, 1);
					rem.print(space(193));
					rem.print(cont, 6, '0', true);
					rem.newLine();

				} else if (config.getAb45layout().intValue() == 560) {
					// Layout 560 prepares the same company fields as layout 511 and reads only
					// codigoConvenio, from registro 0, PI 33.
					String razao = empr.getAa65rs() != null && empr.getAa65rs().length() > 30 ? empr.getAa65rs().substring(0, 30) : empr.getAa65rs();
					String endereco = empr.getAa65endereco() != null && empr.getAa65endereco().length() > 30 ? empr.getAa65endereco().substring(0, 30) : empr.getAa65endereco();
					String complem = empr.getAa65complem() != null && empr.getAa65complem().length() > 15 ? empr.getAa65complem().substring(0, 15) : empr.getAa65complem();
					String nome = empr.getAa601ByAa65municipio() != null && empr.getAa601ByAa65municipio().getAa601nome().length() > 20
							? empr.getAa601ByAa65municipio().getAa601nome().substring(0, 20) : empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa601nome() : "";
					String cep1 = empr.getAa62ByAa65cep() != null && empr.getAa62ByAa65cep().getAa62cep().length() == 8 ? empr.getAa62ByAa65cep().getAa62cep().substring(0, 5) : "";
					String cep2 = empr.getAa62ByAa65cep() != null && empr.getAa62ByAa65cep().getAa62cep().length() == 8 ? empr.getAa62ByAa65cep().getAa62cep().substring(5, 8) : "";
					String uf = empr.getAa601ByAa65municipio() != null ? empr.getAa601ByAa65municipio().getAa60().getAa60uf() : "";

					String codigoConvenio = "";

					for (int i = 0; i < parametros.size(); i++) {

						if (this.isCancelado())
							throw new ThreadCanceladaException();

						int registro = parametros.getValorInteger(i, "registro");
						int pi = parametros.getValorInteger(i, "PI");
						String conteudo = parametros.getValorString(i, "conteudo");

						if (registro == 0 && pi == 33) {
							codigoConvenio = conteudo;
						}

					}

					rem.print("399", 3);
					rem.print("0000", 4);
					rem.print("0", 1);
					rem.print(space(9));
					// The literal "1" fills the field that other layouts derive from getAa65ti().
					rem.print("1", 1);
					rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
					rem.print(codigoConvenio, 6, '0', true);
					rem.print(space(14));
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(space(1));
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(razao, 30);
					rem.print("HSBC", 30);
					rem.print(space(10));
					rem.print("1", 1);
					// Both the date and the time in this header are taken from parmDt, not from
					// the moment of generation.
					rem.print(fd.format(parmDt), 8);
					rem.print(fh.format(parmDt), 6);
					// cont is 1 here, and the details that follow start at 1 as well.
					rem.print(cont, 6, '0', true);
					rem.print("020", 3);
					rem.print("01600", 5);
					rem.print("CPG", 3);
					rem.print("Y2K", 3);
					rem.print(space(3));
					rem.print(space(11));
					rem.print(space(49));
					rem.newLine();

					rem.print("399", 3);
					rem.print("0001", 4);
					rem.print("1", 1);
					rem.print("C", 1);
					rem.print("30", 2);
					rem.print("01", 2);
					rem.print("020", 3);
					rem.print(space(1));
					rem.print("1", 1);
					rem.print(filtrarNumeros(empr.getAa65ni()), 14, '0', true);
					rem.print(codigoConvenio, 6, '0', true);
					rem.print(space(14));
					rem.print(filtrarNumeros(config.getAb45agencia()), 5, '0', true);
					rem.print(space(1));
					rem.print(filtrarNumeros(config.getAb45conta()), 12, '0', true);
					rem.print(config.getAb45digconta(), 1);
					rem.print(space(1));
					rem.print(razao, 30);
					rem.print(space(40));
					// The company address fields here are printed without retirarAcentos.
					rem.print(endereco, 30);
					rem.print(empr.getAa65numero(), 5, '0', true);
					rem.print(complem, 15);
					rem.print(nome, 20);
					rem.print(cep1, 5, '0', true);
					rem.print(cep2, 3, '0', true);
					rem.print(uf, 2);
					rem.print("N", 1);
					rem.print(space(17));
					rem.newLine();

					for (int i = 0; i < dados.size(); i++) {

						String ab83nome = dados.getString(i, "ab83nome") != null && dados.getString(i, "ab83nome").length() > 30 ? dados.getString(i, "ab83nome").substring(0, 30)
								: dados.getString(i, "ab83nome");

						rem.print("399", 3);
						rem.print("0001", 4);
						rem.print("3", 1);
						rem.print(cont, 5, '0', true);
						rem.print("A", 1);
						rem.print("0", 1);
						rem.print("00", 2);
						rem.print("000", 3);
						// The digits of config.getAb45numero() are parsed as an int, so "007"
						// prints as 7. Text with no digits makes Integer.parseInt throw
						// NumberFormatException. A null number prints an empty string.
						rem.print(
								config.getAb45numero() != null ? Integer.parseInt(StringUtils.filtrarNumeros(config.getAb45numero())) : "",
								3);
						rem.print(filtrarNumeros(dados.getString(i, "ab83agencia")), 5, '0', true);
						rem.print(space(1));
						rem.print(filtrarNumeros(dados.getString(i, "ab83conta")), 12, '0', true);
						rem.print(dados.getString(i, "ab83digcta"), 1);
						rem.print(space(1));
						rem.print(ab83nome, 30);
						// ab83codigo is zero-filled to 16 characters.
						rem.print(dados.getString(i, "ab83codigo"), 16, '0', true);
						rem.print(space(4));
						rem.print(fd.format(parmDt), 8);
						rem.print("R$", 3);
						rem.print(space(17));
						// The amount comes after a 17-blank field, in 13 zero-filled characters.
						rem.print(filtrarNumeros(nf.format(dados.getDecimal(i, "valor").round(2))), 13, '0', true);
						rem.print("N", 1);
						rem.print(space(30));
						rem.print(space(11));
						rem.print(space(40));
						rem.print(space(12));
						rem.print("N", 1);
						rem.print(space(11));
						rem.newLine();

						cont++;
						valorTotal = valorTotal.sum(dados.getDecimal(i, "valor"));

					}

					rem.print("399", 3);
					rem.print("0001", 4);
					rem.print("5", 1);
					rem.print(space(9));
					// With three employees cont is 4, so this prints 5, the number of records in
					// the lot.
					rem.print(cont + 1, 6, '0', true);
					rem.print(space(3));
					// The total is 15 characters wide here, after three blanks, unlike the
					// 18-character totals in layouts 511, 520, 530 and 540.
					rem.print(filtrarNumeros(nf.format(valorTotal.round(2))), 15, '0', true);
					rem.print(space(199));
					rem.newLine();

					rem.print("399", 3);
					rem.print("9999", 4);
					rem.print("9", 1);
					rem.print(space(9));
					rem.print("000001", 6);
					// cont is not raised between the two closing records, so cont+3 prints 7 for
					// three employees: the total number of records in the file.
					rem.print(cont + 3, 6, '0', true);
					rem.print(space(211));
					rem.newLine();

				}
			} finally {
				// Runs after every branch and after cancellation or a failure, so the file handle
				// is released even when the file is only partly written.
				rem.close();
			}

		} catch (Exception e) {
			// Rethrows the same exception, so callers see the original ValidacaoException,
			// ThreadCanceladaException or other failure.
			throw e;
		}
	}
}
