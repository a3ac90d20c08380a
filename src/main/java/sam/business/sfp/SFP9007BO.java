/*
 * Writes a fixed-width text file with a ".re" extension made of four kinds of record: a header
 * built from the caller's parameters (type 00), an employer record from the active company (type
 * 10), one worker record per row returned by fb20dao (type 40), and a trailer (type 90). Every
 * record ends with "*" and a new line. Monetary worker fields come from calcularCAE, which nets
 * the fb011 value lines of one rubric over a period. Text fields pass through
 * retirarAcentosCedilha. The file is closed in a finally block, and cancellation is checked before
 * each worker.
 */
package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb05DAO;
import sam.dao.sfp.Fb20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb05;

/**
 * @description Gerador do arquivo GRRF
 */
public class SFP9007BO extends ProcessoMultitec {

	/**
	 * DAOs are taken from the shared factory when the object is built: fb20dao supplies the worker
	 * rows, fb05dao the cost center of each worker, and fb011dao the value lines summed by
	 * calcularCAE.
	 */
	private Fb20DAO fb20dao = RootDAO.factory.getFb20DAO();
	private Fb05DAO fb05dao = RootDAO.factory.getFb05DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

	/**
	 * @description Gerar arquivo GRRF
	 * @param diretorio Diretório do sistema operacional
	 * @param nomeArquivo Nome do arquivo a ser gerado
	 * @param dataGRRF Data do GRRF
	 * @param parametro Filtro dos trabalhadores
	 * @param tipoEmpregador Tipo do empregador
	 * @param documentoEmpregador Documento do empregador
	 * @param razaoSocialEmpregador Razão social do empregador
	 * @param responsavel Nome do responsável
	 * @param endereco Endereço
	 * @param bairro Bairro
	 * @param cep CEP
	 * @param municipio Nome do município
	 * @param uf UF
	 * @param telefone Número do telefone
	 * @param email Endereço do e-mail
	 * @param dataInicio Data inicial período de cálculo
	 * @param dataFim Data final do período de cálculo
	 * @param codigoEntidade Código da entidade (padrão 1)
	 * @param codigoRecolhimento Código de recolhimento
	 * @param rubricaRemuneracao Rubrica do tipo remuneração
	 * @param rubricaRemuneracaoAnterior Rubrica do tipo remuneração do mês anterior
	 * @param rubricaSaldo Rubrica do tipo saldo de salário
	 * @param rubricaAvisoPrevio Rubrica do tipo aviso prévio
	 * @param rubricaFgts Rubrica do tipo FGTS
	 * @param rubricaMulta Rubrica do tipo multa
	 * @throws ThreadCanceladaException, Exception, ValidacaoException
	 */
	public void gerarGRRF(String diretorio, String nomeArquivo, Date dataGRRF, ParametrosWhere parametro,
			int tipoEmpregador, String documentoEmpregador, String razaoSocialEmpregador, String responsavel,
			String endereco, String bairro, String cep, String municipio, String uf, String telefone, String email,
			Date dataInicio, Date dataFim, Decimal codigoEntidade, String codigoRecolhimento, String rubricaRemuneracao,
			String rubricaRemuneracaoAnterior, String rubricaSaldo, String rubricaAvisoPrevio, String rubricaFgts,
			String rubricaMulta) throws ThreadCanceladaException, Exception, ValidacaoException {
		// All validation runs before the file is created, so invalid input leaves nothing on disk;
		// the outer catch rethrows the same exception unchanged.
		try {
			// 1) Validar arquivo.
			if (nomeArquivo == null) {
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}

			// 2) Validar diretório.
			if (diretorio == null) {
				throw new ValidacaoException("Necessário informar o diretório.");
			}

			// 3) Validar diretório.
			File dir = new File(diretorio);

			// File.isDirectory is false both for a path that does not exist and for a regular
			// file, so either case gets this message.
			if (!dir.isDirectory()) {
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			}

			if (!dir.exists()) {
				throw new ValidacaoException("Diretório inexistente.");
			}

			// 4) Criar arquivo.
			String arquivo = diretorio + File.separator + nomeArquivo.toUpperCase() + ".re";
			// The name is upper-cased and given the ".re" extension, so directory "/tmp" and name
			// "grrf01" give "/tmp" + separator + "GRRF01.re".
			TextFile txtArquivo = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);

			try {
				// 5) Gerar arquivos.
				super.setMensagem("Gerando arquivo GRRF.");
				Aa65 emp = null;
				String enderecoEmp = null;

				// Every date in the file uses this pattern: day, month and four-digit year with no
				// separators, always eight characters.
				SimpleDateFormat formatData = new SimpleDateFormat("ddMMyyyy");

				// Header
				txtArquivo.print(Integer.valueOf(0), 2, '0', true);
				// Numeric fields use the print overload with '0' and true, and text fields use the
				// plain width form. Document, CEP and phone first go through filtrarNumeros.
				txtArquivo.print(StringUtils.space(51));
				txtArquivo.print(Integer.valueOf(2), 1);
				txtArquivo.print(Integer.valueOf(tipoEmpregador), 1);
				txtArquivo.print(StringUtils.filtrarNumeros(documentoEmpregador), 14, '0', true);
				txtArquivo.print(retirarAcentosCedilha(razaoSocialEmpregador), 30);
				txtArquivo.print(retirarAcentosCedilha(responsavel), 20);
				txtArquivo.print(retirarAcentosCedilha(endereco), 50);
				txtArquivo.print(retirarAcentosCedilha(bairro), 20);
				txtArquivo.print(StringUtils.filtrarNumeros(cep), 8, '0', true);
				txtArquivo.print(retirarAcentosCedilha(municipio), 20);
				txtArquivo.print(uf, 2);
				txtArquivo.print(StringUtils.filtrarNumeros(telefone), 12, '0', true);
				txtArquivo.print(retirarAcentosCedilha(email), 60);
				// A null GRRF date writes 0 padded with '0' to eight characters instead of a
				// formatted date.
				txtArquivo.print((dataGRRF == null ? Integer.valueOf(0) : formatData.format(dataGRRF)), 8, '0', true);
				txtArquivo.print(StringUtils.space(60));
				// Every record is closed by a single "*" before the line break.
				txtArquivo.print("*", 1);
				txtArquivo.newLine();

				// Empresa
				int emprTipo = 0;
				// By default the type is 0 and the number is "0". When Aa65sfpti1 is nonzero, type
				// 1 takes Aa65ni and any other type takes Aa65cei.
				String ni = "0";
				emp = getVariaveisDoSistema().getEmpresaAtiva();
				if (emp.getAa65sfpti1().intValue() != 0) {
					emprTipo = emp.getAa65sfpti1();
					ni = emprTipo == 1 ? emp.getAa65ni() : emp.getAa65cei();
				}

				// The address is joined as street, number and complement with single spaces, and
				// null parts are skipped. A null street leaves the whole address null, which
				// retirarAcentosCedilha writes as "".
				if (emp.getAa65endereco() != null) {
					if (emp.getAa65numero() != null)
						enderecoEmp = emp.getAa65endereco() + " " + emp.getAa65numero();
					else
						enderecoEmp = emp.getAa65endereco();
					if (emp.getAa65complem() != null)
						enderecoEmp = enderecoEmp + " " + emp.getAa65complem();
				}

				txtArquivo.print(Integer.valueOf(10), 2);
				txtArquivo.print(Integer.valueOf(emprTipo), 1);
				txtArquivo.print(StringUtils.filtrarNumeros(ni), 14, '0', true);
				txtArquivo.print(Integer.valueOf(0), 36, '0', true);
				txtArquivo.print(retirarAcentosCedilha(emp.getAa65rs()), 40);
				txtArquivo.print(retirarAcentosCedilha(enderecoEmp), 50);
				txtArquivo.print(retirarAcentosCedilha(emp.getAa65bairro()), 20);
				// When the company has no linked Aa62 record, null is written for the CEP.
				txtArquivo.print(emp.getAa62ByAa65cep() == null ? null : emp.getAa62ByAa65cep().getAa62cep(), 8);
				txtArquivo.print(retirarAcentosCedilha(emp.getAa601ByAa65municipio().getAa601nome()), 20);
				txtArquivo.print(emp.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
				txtArquivo.print(StringUtils.filtrarNumeros(emp.getAa65dddfone() + emp.getAa65fone()), 12, '0', true);
				txtArquivo.print(StringUtils.filtrarNumeros(emp.getAa65cnae()), 7);
				// A null entity code falls back to 1.
				txtArquivo.print(Integer.valueOf((codigoEntidade == null ? 1 : codigoEntidade.intValue())), 1);
				txtArquivo.print(codigoRecolhimento, 3);
				txtArquivo.print(StringUtils.space(143));
				txtArquivo.print("*", 1);
				txtArquivo.newLine();

				// Detalhes
				ListResultSet rs = fb20dao.findDadosFb20sByGRRF(parametro, dataInicio, dataFim);

				// A null or empty result still yields a file with the header, employer and trailer
				// records and no worker records.
				if ((rs != null) && (rs.size() > 0)) {
					for (int i = 0; i < rs.size(); i++) {
						// Cancellation is checked before each worker. The exception passes through
						// the inner finally, which closes the partly written file.
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						Long cc = rs.getLong(i, "ab83cc");
						Long id = rs.getLong(i, "ab83id");
						String pisPasep = rs.getString(i, "ab83nit");
						int emprTipoDep = 0;
						String niDep = "0";

						// Uses the same rule as the employer record, applied to the worker's cost
						// center. Type 1 takes Aa80ni through Ab80/Aa80 and other types take
						// Aa80cei. A missing cost center or type 0 leaves 0 and "0".
						Fb05 ccusto = fb05dao.findFb05ByIdCCusto(cc);
						if ((ccusto != null) && (ccusto.getFb05sfpti1().intValue() != 0)) {
							emprTipoDep = ccusto.getFb05sfpti1();
							niDep = emprTipoDep == 1 ? ccusto.getAb80().getAa80().getAa80ni()
									: ccusto.getAb80().getAa80().getAa80cei();
						}

						String cbo = rs.getString(i, "cbo");

						if (cbo != null)
							cbo = cbo.substring(0, 4);

						// Gets "00000000" when there is no notice date or when ab94avprevgrrf is
						// 2; otherwise the notice date is formatted.
						String dataAviso = (rs.getDate(i, "fb20dtaviso") == null)
								|| (rs.getInteger(i, "ab94avprevgrrf").intValue() == 2) ? "00000000"
										: formatData.format(rs.getDate(i, "fb20dtaviso"));

						// The homologation date chooses the values. With a date, cae comes from
						// rubricaRemuneracao and caeAnt and caeSaldo are zero. Without one, cae is
						// zero and caeAnt and caeSaldo are calculated.
						Date dataHomol = rs.getDate(i, "fb20dthomol");
						Decimal cae = null;
						if (dataHomol != null) {
							cae = calcularCAE(id, cc, rubricaRemuneracao, dataInicio, dataFim);
						} else {
							cae = new Decimal(0);
						}

						Calendar calMesAnt = new GregorianCalendar();
						// A null GRRF date is accepted by the header; here it falls back to the
						// current date.
						if (dataGRRF != null)
							calMesAnt.setTime(dataGRRF);
						// Steps back one month and then pins day 1. For a GRRF date in mid-March
						// this gives February 1.
						calMesAnt.add(Calendar.MONTH, -1);
						calMesAnt.set(Calendar.DATE, 1); // primeiro dia de um mês.

						Calendar calUltimoDiaMesAnt = new GregorianCalendar();
						calUltimoDiaMesAnt.setTime(calMesAnt.getTime());
						// getActualMaximum gives the real length of the month, so a leap-year
						// February ends on the 29th. Together with calMesAnt this bounds the
						// previous-month remuneration.
						calUltimoDiaMesAnt.set(Calendar.DATE, calUltimoDiaMesAnt.getActualMaximum(Calendar.DATE));

						Decimal caeAnt = null;
						if (dataHomol == null) {
							caeAnt = calcularCAE(id, cc, rubricaRemuneracaoAnterior, calMesAnt.getTime(),
									calUltimoDiaMesAnt.getTime());
						} else {
							caeAnt = new Decimal(0);
						}

						Decimal caeSaldo = null;
						if (dataHomol == null) {
							caeSaldo = calcularCAE(id, cc, rubricaSaldo, dataInicio, dataFim);
						} else {
							caeSaldo = new Decimal(0);
						}

						Decimal caeAviso = null;
						// The notice value is calculated only when fb20diasaviso is nonzero.
						if (rs.getInteger(i, "fb20diasaviso").intValue() == 0) {
							caeAviso = new Decimal(0);
						} else {
							caeAviso = calcularCAE(id, cc, rubricaAvisoPrevio, dataInicio, dataFim);
						}

						Decimal caeFgts = calcularCAE(id, cc, rubricaFgts, dataInicio, dataFim);
						// The flag is "N" when the FGTS total equals zero. Otherwise it is "P"
						// when ab83pafgts is positive and "V" when it is not.
						String tipoFgts = (caeFgts.equals(new Decimal(0))) ? "N"
								: (rs.getDecimal(i, "ab83pafgts").compareTo(new Decimal(0)) > 0) ? "P" : "V";

						Decimal caeMulta = null;
						// A positive cae forces the fine to zero, so the fine rubric is read only
						// when cae is zero or negative.
						if (cae.compareTo(new Decimal(0)) > 0) {
							caeMulta = new Decimal(0);
						} else {
							caeMulta = calcularCAE(id, cc, rubricaMulta, dataInicio, dataFim);
						}

						// Ajustando formato decimal separador decimal (,)
						NumberFormat nfDecimal = NumberFormat.getNumberInstance();
						// Each amount is rounded to two places and formatted with at least two
						// fraction digits and no grouping. It then goes through filtrarNumeros and
						// is padded to 15; for example, 1234.5 is formatted as "1234,50" or
						// "1234.50", depending on the default locale.
						nfDecimal.setMinimumFractionDigits(2);
						nfDecimal.setGroupingUsed(false);

						// Registro do trabalhador.
						txtArquivo.print(Integer.valueOf(40), 2);
						// The worker record repeats the employer type and number, then adds the
						// cost-center type and number resolved above.
						txtArquivo.print(Integer.valueOf(emprTipo), 1);
						txtArquivo.print(StringUtils.filtrarNumeros(ni), 14, '0', true);
						txtArquivo.print(Integer.valueOf(emprTipoDep), 1);
						txtArquivo.print(StringUtils.filtrarNumeros(niDep), 14, '0', true);
						txtArquivo.print(pisPasep == null ? "" : StringUtils.filtrarNumeros(pisPasep), 11);
						txtArquivo.print(formatData.format(rs.getDate(i, "ab83dtadmis")), 8);
						txtArquivo.print(rs.getString(i, "categ"), 2);
						txtArquivo.print(retirarAcentosCedilha(rs.getString(i, "ab83nome")), 70);
						txtArquivo.print(rs.getString(i, "ab83ctpsnum"), 7, '0', true);
						txtArquivo.print(rs.getString(i, "ab83ctpsserie"), 5, '0', true);
						// A sex code of 0 is written as 1, and any other value as 2.
						txtArquivo.print(Integer.valueOf((rs.getInteger(i, "ab83sexo").intValue() == 0) ? 1 : 2), 1);
						txtArquivo.print(rs.getString(i, "gi"), 2);
						txtArquivo.print(formatData.format(rs.getDate(i, "ab83nasc")), 8);
						txtArquivo.print(rs.getInteger(i, "ab83hs"), 2);
						txtArquivo.print(cbo, 6, '0', true);
						txtArquivo.print(formatData.format(rs.getDate(i, "ab83dtadmis")), 8);
						txtArquivo.print(rs.getString(i, "ab94fgts"), 2);
						txtArquivo.print(formatData.format(rs.getDate(i, "fb20dtres")), 8);
						txtArquivo.print(rs.getString(i, "ab94saquefgts"), 3);
						txtArquivo.print(rs.getInteger(i, "ab94avprevgrrf"), 1);
						txtArquivo.print(dataAviso, 8);
						txtArquivo.print("S", 1);
						// When there is no homologation date, 0 is written padded with '0' to
						// eight characters.
						txtArquivo.print((dataHomol == null ? Integer.valueOf(0) : formatData.format(dataHomol)), 8,
								'0', true);
						txtArquivo.print(StringUtils.filtrarNumeros(nfDecimal.format(cae.round(2))), 15, '0', true);
						txtArquivo.print(StringUtils.filtrarNumeros(nfDecimal.format(caeAnt.round(2))), 15, '0', true);
						txtArquivo.print(StringUtils.filtrarNumeros(nfDecimal.format(caeSaldo.round(2))), 15, '0',
								true);
						txtArquivo.print(StringUtils.filtrarNumeros(nfDecimal.format(caeAviso.round(2))), 15, '0',
								true);
						txtArquivo.print(tipoFgts, 1);
						// The FGTS percentage is written only for type "P"; otherwise the field is
						// zero.
						txtArquivo.print(tipoFgts.equals("P") ? rs.getDecimal(i, "ab83pafgts") : Integer.valueOf(0), 5,
								'0', true);
						txtArquivo.print(StringUtils.filtrarNumeros(nfDecimal.format(caeFgts.round(2))), 15, '0', true);
						txtArquivo.print(StringUtils.filtrarNumeros(rs.getString(i, "ab83cpf")), 11);
						// These three fields are always zero-filled, with widths 3, 4 and 13.
						txtArquivo.print(Integer.valueOf(0), 3, '0', true);
						txtArquivo.print(Integer.valueOf(0), 4, '0', true);
						txtArquivo.print(Integer.valueOf(0), 13, '0', true);
						txtArquivo.print(StringUtils.filtrarNumeros(nfDecimal.format(caeMulta.round(2))), 15, '0',
								true);
						txtArquivo.print(StringUtils.space(39));
						txtArquivo.print("*", 1);
						txtArquivo.newLine();
					}
				}

				// Rodapé
				txtArquivo.print(Integer.valueOf(90), 2);
				// The trailer is fixed text: 90, fifty-one nines, 306 spaces and "*".
				txtArquivo.print("999999999999999999999999999999999999999999999999999", 51);
				txtArquivo.print(StringUtils.space(306));
				txtArquivo.print("*", 1);
				txtArquivo.newLine();
			} finally {
				// Closing here also runs on validation, cancellation or query errors, so a partly
				// written file stays on disk.
				txtArquivo.close();
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @description Cálculo CAE
	 * @param trabalhador Id do trabalhador
	 * @param ccusto Id do centro de custo
	 * @param rubrica Código da rubrica
	 * @param dataInicio Data inicial para cálculo
	 * @param dataFim Data final para cálculo
	 * @return Decimal Valor do cálculo
	 */
	private Decimal calcularCAE(Long trabalhador, Long ccusto, String rubrica, Date dataInicio, Date dataFim) {
		// Rows with ab931cv equal to 0 are added and all others are subtracted. For example, 1000
		// with cv 0 and 200 with cv 1 give 800. A null or empty result gives 0.
		Decimal vlrTotal = new Decimal(0);
		ListResultSet rs = fb011dao.findDadosFb011sCAEByGRRF(trabalhador, ccusto, rubrica, dataInicio, dataFim);
		if ((rs != null) && (rs.size() > 0)) {
			for (int i = 0; i < rs.size(); i++) {
				if (rs.getInteger(i, "ab931cv").intValue() == 0) {
					vlrTotal = vlrTotal.sum(rs.getDecimal(i, "fb011valor"));
				} else {
					vlrTotal = vlrTotal.subtract(rs.getDecimal(i, "fb011valor"));
				}
			}
		}

		return vlrTotal;
	}

	/**
	 * @description Remover acentos
	 * @param texto Texto a ser verificado
	 * @return String Texto sem acento
	 */
	private String retirarAcentosCedilha(String texto) {
		// Null gives "". Only the listed accented vowels and cedillas are replaced, and every
		// other character stays as it is, so "Ação" becomes "Acao".
		String str = null;
		if (texto == null)
			return "";
		str = texto.replaceAll("[áàãâä]", "a");
		str = str.replaceAll("[éèêë]", "e");
		str = str.replaceAll("[íìîï]", "i");
		str = str.replaceAll("[óòõôö]", "o");
		str = str.replaceAll("[úùûü]", "u");
		str = str.replaceAll("[ÁÀÃÂÄ]", "A");
		str = str.replaceAll("[ÉÈÊË]", "E");
		str = str.replaceAll("[ÍÌÎÏ]", "I");
		str = str.replaceAll("[ÓÒÕÔÖ]", "O");
		str = str.replaceAll("[ÚÙÛÜ]", "U");
		str = str.replaceAll("[ç]", "c");
		str = str.replaceAll("[Ç]", "C");
		return str;
	}

}
