package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import sam.dao.cgs.Ab451DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;

public class SCF3001P1BO extends ProcessoMultitec {

	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();

	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

	/**
	 * Gera o arquivo de remessa para o Banco BPN.
	 * 
	 * @param documentos
	 *            Documentos da remessa.
	 * @param empresa
	 *            Dados da empresa.
	 * @param contaBancaria
	 *            Conta bancaria.
	 * @param movimento
	 *            Movimento.
	 * @param remessa
	 *            Numero da remessa.
	 * @param dataRemessa
	 *            Data da remessa.
	 * @param parametros
	 *            Mapa de parametros.
	 * 
	 * @throws Exception
	 *             Erros genericos.
	 */
	private void layout003(TextFile file, List<Da02> documentos, Aa65 empresa, Ab45 contaBancaria, Integer movimento, Integer remessa, Date dataRemessa, Map<String, String> parametros) throws Exception {

		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

		// Imprimindo header
		super.setMensagem("Imprimindo Header");
		file.print("0");
		file.print("1");
		file.print("REMESSA");
		file.print("01");
		file.print("COBRANCA", 15);
		file.print(parametros.get("027"), 20, '0', true);
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print("069");
		file.print("BPN BRASIL BMSA", 15);
		file.print(sdf.format(new Date()));
		file.print(StringUtils.space(8));
		file.print("MX");
		// Post-increment prints the received remessa number in the header, but every detail row
		// then stores remessa + 1 in Da022rem; in layout010 the header and the detail rows store
		// the same number.
		file.print(remessa++, 7);
		file.print(StringUtils.space(249));
		file.print("DESC");
		file.print(parametros.get("0371"));
		file.print(contaBancaria.getAb45agencia(), 5, '0', true);
		file.print(contaBancaria.getAb45conta(), 7, '0', true);
		file.print(contaBancaria.getAb45digconta(), 1);
		file.print(StringUtils.space(7));
		file.print("000001");
		file.newLine();

		// Imprimindo detalhe
		super.setMensagem("Imprimindo Detalhe");

		// Line counter starts at 1 for the header; each detail pre-increments it, so the first
		// detail carries sequence 2.
		int linhas = 1;
		// The instruction configuration is read once per account and reused for every document,
		// translating each document's Ab15 code through parameter 1148.
		Ab451 configDinamicoInstrucao = ab451Dao.findByUniqueKey(contaBancaria.getAb45id(), 1, 148, 0);
		for (Da02 documento : documentos) {

			// Montar registro
			file.print("1");
			// Here type 0 maps to 02 and any other type to 01; layout010 maps type 1 to 01 and
			// everything else to 02 for the company.
			file.print(empresa.getAa65ti() == 0 ? "02" : "01");
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			file.print("0000");
			file.print("070");
			file.print(contaBancaria.getAb45agencia(), 5, '0', true);
			file.print(contaBancaria.getAb45conta(), 7, '0', true);
			file.print(contaBancaria.getAb45digconta(), 1);
			// The control field joins the document id and movimento with a semicolon, e.g. 4512;3,
			// cut or padded to 25 positions.
			file.print(documento.getDa02id() + ";" + movimento, 25);
			file.print(0, 8);

			Da022 integracao = da022Dao.findByDoctoAndMovimento(documento.getDa02id(), movimento);

			// Every document must already have an integration for this movimento; one missing
			// record aborts the whole remessa with a validation message naming the document and
			// installment.
			if (integracao == null)
				throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + documento.getDa02num() + " parcela: " + documento.getDa02parcela() + " não foi encontrada.");

			file.print(integracao.getDa022nossonum(), 11);
			file.print(integracao.getDa022dvnossonum(), 1);
			file.print(0, 10);
			file.print(StringUtils.space(16));
			file.print(parametros.get("1109"), 2, '0', true);
			file.print(this.seuNumero(documento.getDa02num(), documento.getDa02parcela()), 10);
			file.print(sdf.format(documento.getDa02dtvcton()));
			// The value is written in cents without a decimal point, e.g. 1234.56 becomes 123456;
			// intValue truncates fractions of a cent and overflows above about 21 million.
			file.print(documento.getDa02valor().multiply(100D).intValue(), 13); // SEM
																				// PONTO
																				// DECIMAL

			file.print(StringUtils.space(8));
			file.print(this.conteudoDinamicoParametro(parametros.get("1148"), configDinamicoInstrucao, documento.getAb15().getAb15codigo()), 2, '0', true);
			file.print(StringUtils.space(1));
			file.print(0, 68);

			Ab80 sacado = documento.getAb80ByDa02ent();
			Aa80 pessoa = sacado.getAa80();

			file.print(pessoa.getAa80ti() == 0 ? "02" : "01");
			file.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14, '0', true);
			file.print(pessoa.getAa80nome(), 40, true, true);

			// Encontrando endereço de cobrança
			Long idDoctoFinanceiro = ea01Dao.findByDocFinanceiro(documento.getDa02id());
			// No financial document means no billing address lookup, so the fallbacks below are
			// used.
			Ea012 enderecoCobranca = idDoctoFinanceiro == null ? null : ea012Dao.findByUniqueKey(idDoctoFinanceiro);

			// Address precedence is the billing address of the financial document, then the Ab80
			// billing address, then the person's main address; a branch is taken only when its
			// street is set.
			if (enderecoCobranca != null && enderecoCobranca.getEa012cendereco() != null) {

				// Street and number are joined with a comma only when the number exists, then
				// fitted to 40 positions.
				file.print(enderecoCobranca.getEa012cnumero() == null ? enderecoCobranca.getEa012cendereco() : enderecoCobranca.getEa012cendereco() + "," + enderecoCobranca.getEa012cnumero(), 40, true, true);
				file.print(StringUtils.space(12));
				// A missing CEP prints as null passed to the zero-padded field.
				file.print(enderecoCobranca.getAa62ByEa012ccep() == null ? null : enderecoCobranca.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
			} else if (sacado.getAb80ccendereco() != null) {

				file.print(sacado.getAb80ccnumero() == null ? sacado.getAb80ccendereco() : sacado.getAb80ccendereco() + "," + sacado.getAb80ccnumero(), 40, true, true);
				file.print(StringUtils.space(12));
				file.print(sacado.getAa62ByAb80cccep() == null ? null : sacado.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
			} else {

				file.print(pessoa.getAa80numero() == null ? pessoa.getAa80endereco() : pessoa.getAa80endereco() + "," + pessoa.getAa80numero(), 40, true, true);
				file.print(StringUtils.space(12));
				file.print(pessoa.getAa62ByAa80cep() == null ? null : pessoa.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
			}
			file.print(empresa.getAa65rs(), 60, true, true);

			// The trailer's sequence is one past the last detail; with an empty document list the
			// header is 1 and the trailer 2.
			file.print(++linhas, 6);
			// The line must be captured before newLine(), since the history is built from the
			// exact record text just written.
			String linha = file.getLastLine(); // recuperar a linha inserida
			file.newLine(); // salvar a linha no arquivo
			try {
				// The bank integration is saved only after its line was written; an exception here
				// stops the run with earlier documents already updated and the file partial.
				String historico = this.montarHistorico(contaBancaria.getAb45id(), 1, integracao.getDa022histrem(), linha);

				// Atualizar a integracao bancária
				integracao.setDa022dtrem(dataRemessa);
				integracao.setDa022rem(remessa);
				integracao.setDa022histrem(historico);
				da022Dao.saveOrUpdate(integracao);
			} catch (Exception e) {
				throw e;
			}
		}
		super.setMensagem("Imprimindo Trailler");
		file.print("9");
		// The trailer is the record type 9, blank fill and the last sequence number.
		file.print(StringUtils.space(393));
		file.print(++linhas, 6);
		file.newLine();
	}

	/**
	 * Gera o arquivo de remessa para o Banco BB.
	 * 
	 * @param documentos
	 *            Documentos da remessa.
	 * @param empresa
	 *            Dados da empresa.
	 * @param contaBancaria
	 *            Conta bancaria.
	 * @param movimento
	 *            Movimento.
	 * @param remessa
	 *            Numero da remessa.
	 * @param dataRemessa
	 *            Data da remessa.
	 * @param parametros
	 *            Mapa de parametros.
	 * 
	 * @throws Exception
	 *             Erros gerais.
	 */
	private void layout010(TextFile file, List<Da02> documentos, Aa65 empresa, Ab45 contaBancaria, Integer movimento, Integer remessa, Date dataRemessa, Map<String, String> parametros) throws Exception {

		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

		// Imprimindo header
		super.setMensagem("Imprimindo Header");
		file.print("0");
		file.print("1");
		file.print("REMESSA");
		file.print("01");
		file.print("COBRANCA");
		file.print(StringUtils.space(7));
		file.print(contaBancaria.getAb45agencia(), 4, '0', true);
		file.print(contaBancaria.getAb45digagencia(), 1);
		file.print(contaBancaria.getAb45conta(), 8, '0', true);
		file.print(contaBancaria.getAb45digconta(), 1);
		file.print(parametros.get("041"), 6, '0', true);
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print("001BANCO DO BRASIL");
		file.print(sdf.format(new Date()));
		file.print(remessa, 7);
		file.print(StringUtils.space(276));
		file.print(StringUtils.space(2));
		file.print(StringUtils.space(3));
		file.print(StringUtils.space(6));
		file.print("000001");
		file.newLine();

		// Imprimindo detalhe
		super.setMensagem("Imprimindo Detalhe");

		int linhas = 1;
		Ab451 configDinamicoInstrucao = ab451Dao.findByUniqueKey(contaBancaria.getAb45id(), 1, 148, 0);
		for (Da02 documento : documentos) {

			// Montar registro
			file.print("1");
			// Company type 1 prints 01; any other type, including 0, prints 02.
			file.print(empresa.getAa65ti() == 1 ? "01" : "02");
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			file.print(contaBancaria.getAb45agencia(), 4, '0', true);
			file.print(contaBancaria.getAb45digagencia(), 1);
			file.print(contaBancaria.getAb45conta(), 8, '0', true);
			file.print(contaBancaria.getAb45digconta(), 1);
			file.print(parametros.get("132"), 6, '0', true);
			file.print(documento.getDa02id() + ";" + movimento, 25);

			Da022 integracao = da022Dao.findByDoctoAndMovimento(documento.getDa02id(), movimento);

			if (integracao == null)
				throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + documento.getDa02num() + " parcela: " + documento.getDa02parcela() + " não foi encontrada.");

			file.print(integracao.getDa022nossonum(), 11, '0', true);
			file.print(integracao.getDa022dvnossonum(), 1, '0', true);
			file.print("00");
			file.print("00");
			file.print(StringUtils.space(3));
			file.print(parametros.get("182"), 1);

			// Parameter 1107 chooses the prefix: 31 or 51 give SD padded to 3, 12 gives AIU,
			// anything else AI padded to 3.
			if ("31".equals(parametros.get("1107")) || "51".equals(parametros.get("1107")))
				file.print("SD", 3);
			else if ("12".equals(parametros.get("1107")))
				file.print("AIU");
			else
				file.print("AI", 3);
			file.print(parametros.get("186"), 3, '0', true);
			file.print("0");
			file.print("00000");
			file.print("0");
			file.print("000000");
			file.print(parametros.get("1102"), 5);
			file.print(parametros.get("1107"), 2, '0', true);
			file.print(parametros.get("1109"), 2, '0', true);
			file.print(this.seuNumero(documento.getDa02num(), documento.getDa02parcela()), 10);
			file.print(sdf.format(documento.getDa02dtvcton()));
			file.print(documento.getDa02valor().multiply(100D).intValue(), 13);
			file.print("001");
			file.print(parametros.get("1143"), 5, '0', true);
			file.print(this.conteudoDinamicoParametro(parametros.get("1148"), configDinamicoInstrucao, documento.getAb15().getAb15codigo()), 2, '0', true);
			file.print(parametros.get("1150"), 1);
			file.print(sdf.format(documento.getDa02dtemis()));
			file.print(parametros.get("1157"), 2, '0', true);
			file.print(parametros.get("1159"), 2, '0', true);

			Decimal JUROS = documento.getDa02juros();

			// Parameter 1161, when it holds any digit, overrides the document interest; an
			// unparseable value becomes zero rather than failing.
			if (parametros.get("1161") != null && StringUtils.filtrarNumeros(parametros.get("1161")).length() > 0) {
				try {
					JUROS = new Decimal(parametros.get("1161"));
				} catch (NumberFormatException nfe) {
					JUROS = new Decimal(0);
				}
			}
			// Interest is written in cents, zero-padded to 13 positions.
			file.print(JUROS.multiply(100D).intValue(), 13, '0', true);
			// A document without a discount deadline writes six zeros in place of the date.
			file.print(documento.getDa02dtlimdesc() == null ? "000000" : sdf.format(documento.getDa02dtlimdesc())); // data
																													// limite
																													// de
																													// desconto
			file.print(documento.getDa02desconto().multiply(100D).abs().intValue(), 13);
			file.print(0, 13);
			file.print(0, 13);

			Ab80 sacado = documento.getAb80ByDa02ent();
			Aa80 pessoa = sacado.getAa80();

			file.print(pessoa.getAa80ti() == 0 ? "02" : "01");
			file.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14, '0', true);
			file.print(pessoa.getAa80nome(), 37, true, true);
			file.print(StringUtils.space(3));

			// Encontrando endereço de cobrança
			Long idDoctoFinanceiro = ea01Dao.findByDocFinanceiro(documento.getDa02id());
			Ea012 enderecoCobranca = idDoctoFinanceiro == null ? null : ea012Dao.findByUniqueKey(idDoctoFinanceiro);

			if (enderecoCobranca != null && enderecoCobranca.getEa012cendereco() != null) {

				file.print(enderecoCobranca.getEa012cnumero() == null ? enderecoCobranca.getEa012cendereco() : enderecoCobranca.getEa012cendereco() + "," + enderecoCobranca.getEa012cnumero(), 37, true, true);
				file.print(StringUtils.space(15));
				file.print(enderecoCobranca.getAa62ByEa012ccep() == null ? null : enderecoCobranca.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				file.print(enderecoCobranca.getAa601ByEa012cmunicipio() == null ? null : enderecoCobranca.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
				file.print(enderecoCobranca.getAa601ByEa012cmunicipio() == null ? null : (enderecoCobranca.getAa601ByEa012cmunicipio().getAa60() == null ? null : enderecoCobranca.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true);
			} else if (sacado.getAb80ccendereco() != null) {

				file.print(sacado.getAb80ccnumero() == null ? sacado.getAb80ccendereco() : sacado.getAb80ccendereco() + "," + sacado.getAb80ccnumero(), 37, true, true);
				file.print(StringUtils.space(15));
				file.print(sacado.getAa62ByAb80cccep() == null ? null : sacado.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				file.print(sacado.getAa601ByAb80ccmunicipio() == null ? null : sacado.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
				file.print(sacado.getAa601ByAb80ccmunicipio() == null ? null : (sacado.getAa601ByAb80ccmunicipio().getAa60() == null ? null : sacado.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
			} else {

				file.print(pessoa.getAa80numero() == null ? pessoa.getAa80endereco() : pessoa.getAa80endereco() + "," + pessoa.getAa80numero(), 37, true, true);
				file.print(StringUtils.space(15));
				file.print(pessoa.getAa62ByAa80cep() == null ? null : pessoa.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				file.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601nome(), 15, true, true);
				file.print(pessoa.getAa601() == null ? null : (pessoa.getAa601().getAa60() == null ? null : pessoa.getAa601().getAa60().getAa60uf()), 2, true, true);
			}
			// When parameter 182 is A the message comes from parameter 1352, otherwise from the
			// account's own billing message.
			file.print("A".equalsIgnoreCase(parametros.get("182")) ? parametros.get("1352") : contaBancaria.getAb45msgbol(), 40, true, true);
			file.print(parametros.get("1392"), 2);
			file.print(StringUtils.space(1));
			// The sequence is adjusted with StringUtils.ajustarCampo before printing, unlike the
			// header and trailer.
			file.print(StringUtils.ajustarCampo(++linhas, 6));

			String linha = file.getLastLine(); // recuperar a linha inserida
			file.newLine(); // salvar a linha no arquivo
			try {
				String historico = this.montarHistorico(contaBancaria.getAb45id(), 1, integracao.getDa022histrem(), linha);

				// Atualizar a integracao bancária
				integracao.setDa022dtrem(dataRemessa);
				integracao.setDa022rem(remessa);
				integracao.setDa022histrem(historico);
				da022Dao.saveOrUpdate(integracao);
			} catch (Exception e) {
				throw e;
			}
		}
		super.setMensagem("Imprimindo Trailer");
		file.print("9");
		file.print(StringUtils.space(393));
		file.print(++linhas, 6);
		file.newLine();
	}
}
