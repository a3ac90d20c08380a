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
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;

/**
 * Writes bank collection remittance files in fixed-width records: one header, one detail record
 * per document, and one trailer. Each detail record written is also stored in the document's bank
 * integration row.
 */
public class SCF3001P1BO extends ProcessoMultitec {

	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();

	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	
	/**
	 * Writes the remittance for layout 150. The header always carries sequence 000001. Each detail
	 * takes the next number, and the trailer takes the one after the last detail. Any document
	 * without a bank integration row for the movement aborts the whole file.
	 */
	private void layout150(final TextFile file, final List<Da02> da02s, final Aa65 empresa, final Ab45 ab45, final Integer nrMovimento
			, final Integer nrRemessa, final Date dtRemessa, final Map<String, String> paramsSCF) throws Exception {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyy");

		// Header
		super.setMensagem("Imprimindo Header");
		file.print("0");
		file.print("1");
		file.print("REMESSA");
		file.print(paramsSCF.get("010"), 2, '0', true);
		file.print("COBRANCA");
		file.print(StringUtils.space(7));
		file.print(ab45.getAb45agencia(), 4, '0', true);
		file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 15, '0', true);
		file.print(StringUtils.space(1));
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print("389"); // Banco
		file.print("BANCANTIL", 15);
		// The generation date comes from the current clock, not from the remittance date.
		file.print(simpleDateFormat.format(new Date()));
		file.print(StringUtils.space(281));
		file.print("01600"); // Densidade
		file.print(StringUtils.space(3));
		// The remittance number is written only in the header. It is stored on each integration
		// row after its detail record is written.
		file.print(nrRemessa, 5);
		file.print("000001"); // Sequencial arquivo
		file.newLine();

		// Detalhe
		super.setMensagem("Imprimindo Detalhe");
		// Looked up once, outside the loop, and shared by every detail record when resolving the
		// dynamic parameter.
		final Ab451 ab451 = this.ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
		int sequencial = 1;
		for (final Da02 da02 : da02s) {
			file.print("1"); // Tipo cadastro
			// Company type 1 is written as "01". Every other type is written as "02".
			file.print(empresa.getAa65ti() == 1 ? "01" : "02"); // Tipo inscrição do cedente CNPJ/CPF
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true); // CNPJ do cedente
			file.print(ab45.getAb45agencia(), 4, '0', true); // Agência cedente
			// The account digit is appended when present, and the result is left-padded with zeros
			// to 7 characters. For example, account 12345 with digit 6 becomes 0123456.
			file.print((ab45.getAb45digconta() == null) ? ab45.getAb45conta() : (ab45.getAb45conta() + ab45.getAb45digconta()), 7, '0', true); // Conta cedente
			file.print(paramsSCF.get("129"), 9, '0', true); // Código de carteira
			// Document id and movement joined by ";" and fitted to 25 characters, for example
			// "1234;7".
			file.print(da02.getDa02id() + ";" + nrMovimento, 25); // Identificação interna
			file.print(ab45.getAb45agencia(), 4, '0', true); // Agência cedente
			// Looked up per document and movement. A missing row stops the file with a validation
			// error, leaving this detail record half written.
			final Da022 da022 = this.da022Dao.findByDoctoAndMovimento(da02.getDa02id(), nrMovimento);
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + nrMovimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
			}
			file.print(da022.getDa022nossonum(), 10); // Nosso número
			file.print(da022.getDa022dvnossonum(), 1, '0', true); // Dígito
			file.print(StringUtils.space(5)); // Uso exclusivo
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 15, '0', true); // CNPJ para debito em conta
			file.print(0, 10);
			file.print(paramsSCF.get("1108"), 1); // Identificador de ocorrência
			file.print(paramsSCF.get("1109"), 2, '0', true); // Codigo de inscrição
			file.print(this.seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // "Seu número"
			file.print(simpleDateFormat.format(da02.getDa02dtvcton())); // Data de vencimento
			// The value is scaled to cents and truncated to an integer, so 12.345 becomes 1234.
			// Values above the int range do not fit.
			file.print(da02.getDa02valor().multiply(100D).intValue(), 13); // Valor do título
			file.print("389"); // Código do banco
			file.print(0, 5); // Agência cobradora
			// The 2-digit title identification is resolved from parameter 1148, using the
			// document's Ab15 code.
			file.print(this.conteudoDinamicoParametro(paramsSCF.get("1148"), ab451, da02.getAb15().getAb15codigo()), 2, '0', true); // Identificação do título no banco
			file.print(paramsSCF.get("1150"), 1); // Produto
			file.print(simpleDateFormat.format(da02.getDa02dtemis())); // Data de emissão
			file.print(paramsSCF.get("1157"), 2, '0', true); // 1ª instrução
			file.print(paramsSCF.get("1159"), 2, '0', true); // 2ª instrução
			// Interest is scaled to cents and truncated the same way as the document value.
			file.print(da02.getDa02juros().multiply(100D).intValue(), 13); // Juros
			// When there is no discount deadline, the date is written as six zeros.
			file.print((da02.getDa02dtlimdesc() == null) ? "000000" : simpleDateFormat.format(da02.getDa02dtlimdesc())); // Data limite para concessão de desconto
			// abs() is applied because the discount may be stored as a negative amount. A discount
			// of -5.50 is written as 550.
			file.print(da02.getDa02desconto().multiply(100D).abs().intValue(), 13); // Valor desconto
			file.print(0, 13); // Valor IOF
			file.print(0, 13); // Valor abatimento
			final Ab80 entdocs = da02.getAb80ByDa02ent();
			final Aa80 pessoaSac = entdocs.getAa80();
			// For the payer the mapping is inverted relative to the company: type 0 is "02" and
			// every other type is "01".
			file.print(pessoaSac.getAa80ti() == 0 ? "02" : "01"); // Tipo de inscrição (sacado)
			file.print(StringUtils.filtrarNumeros(pessoaSac.getAa80ni()), 14, '0', true); // Número do inscrição (sacado)
			file.print(pessoaSac.getAa80nome(), 40, true, true); // Nome (sacado)
			final Long ea01id = this.ea01Dao.findByDocFinanceiro(da02.getDa02id());
			final Ea012 ea012 = (ea01id == null) ? null : this.ea012Dao.findByUniqueKey(ea01id);
			final StringBuilder endereco = new StringBuilder();
			// The payer address is taken from the first source that has a street: the document
			// address, then the entity's collection address, then the person's own registration.
			if ((ea012 != null) && (ea012.getEa012cendereco() != null)) {
				// Endereço cadastrado no documeto
				endereco.append(ea012.getEa012cendereco());
				if (ea012.getEa012cnumero() != null) {
					// The number is added after a comma and the complement after a space, for
					// example "Rua A,10 Sala 2". The whole field is fitted to 40 characters.
					endereco.append("," + ea012.getEa012cnumero());
				}
				if (ea012.getEa012ccomplem() != null) {
					endereco.append(" " + ea012.getEa012ccomplem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(ea012.getEa012cbairro(), 12, true, true); // Bairro (sacado)
				// A missing postal code is handed to the padding call as null.
				file.print((ea012.getAa62ByEa012ccep() == null) ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true); // CEP (sacado)
				// The city is uppercased with accents removed and fitted to 15 characters. A
				// missing municipality prints an empty field.
				file.print((ea012.getAa601ByEa012cmunicipio() == null) ? null : StringUtils.retirarAcentos(ea012.getAa601ByEa012cmunicipio().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				// The state is left empty when either the municipality or its state is missing.
				file.print((ea012.getAa601ByEa012cmunicipio() == null) ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null) ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
			} else if (entdocs.getAb80ccendereco() != null) {
				// Endereço cadastrado no entidade
				endereco.append(entdocs.getAb80ccendereco());
				if (entdocs.getAb80ccnumero() != null) {
					endereco.append("," + entdocs.getAb80ccnumero());
				}
				if (entdocs.getAb80cccomplem() != null) {
					endereco.append(" " + entdocs.getAb80cccomplem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(entdocs.getAb80ccbairro(), 12, true, true); // Bairro (sacado)
				file.print((entdocs.getAa62ByAb80cccep() == null) ? null : entdocs.getAa62ByAb80cccep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((entdocs.getAa601ByAb80ccmunicipio() == null) ? null : StringUtils.retirarAcentos(entdocs.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((entdocs.getAa601ByAb80ccmunicipio() == null) ? null : (entdocs.getAa601ByAb80ccmunicipio().getAa60() == null) ? null : entdocs.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
			} else {
				// Endereço do cadastro da pessoa
				endereco.append(pessoaSac.getAa80endereco());
				if (pessoaSac.getAa80numero() != null) {
					endereco.append("," + pessoaSac.getAa80numero());
				}
				if (pessoaSac.getAa80complem() != null) {
					endereco.append(" " + pessoaSac.getAa80complem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(pessoaSac.getAa80bairro(), 12, true, true); // Bairro (sacado)
				file.print((pessoaSac.getAa62ByAa80cep() == null) ? null : pessoaSac.getAa62ByAa80cep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((pessoaSac.getAa601() == null) ? null : StringUtils.retirarAcentos(pessoaSac.getAa601().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((pessoaSac.getAa601() == null) ? null : (pessoaSac.getAa601().getAa60() == null) ? null : pessoaSac.getAa601().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
			}
			file.print(paramsSCF.get("1352"), 30, true, true); // Mensagem
			file.print(StringUtils.space(12)); // Nome do sacador/avalista
			file.print(paramsSCF.get("1394"), 1);
			// Incremented before printing because the header already used 1. With three documents
			// the details are numbered 000002 to 000004 and the trailer is 000005.
			sequencial++;
			file.print(StringUtils.ajustarCampo(sequencial, 6));

			// Read the record before newLine() so that exactly this detail record, and not an
			// empty new line, goes into the remittance history.
			final String linha = file.getLastLine();

			file.newLine();

			try {
				// The history is built from the previous history and this record, then saved with
				// the remittance date and number. Records already written in the loop stay saved
				// even if a later document throws.
				final String historico = this.montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
				da022.setDa022dtrem(dtRemessa);
				da022.setDa022rem(nrRemessa);
				da022.setDa022histrem(historico);
				this.da022Dao.saveOrUpdate(da022);
			} catch (final Exception e) {
				throw e;
			}
		}

		// Trailer
		super.setMensagem("Imprimindo Trailer");
		file.print("9");
		file.print(StringUtils.space(393));
		// The trailer number equals the total line count, header included. With no documents it is
		// 000002.
		sequencial++;
		file.print(sequencial, 6);
		file.newLine();
	}

	/**
	 * Método que imprime em arquivo caso for layout BPI
	 */
	private void layout160(final TextFile file, final List<Da02> da02s, final Aa65 empresa, final Ab45 ab45, final Integer nrMovimento
			, final Integer nrRemessa, final Date dtRemessa, final Map<String, String> paramsSCF) throws Exception {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyy");

		// Header
		super.setMensagem("Imprimindo Header");
		file.print("0");
		file.print("1");
		file.print("REMESSA");
		file.print("01");
		file.print("COBRANCA", 15);
		file.print(paramsSCF.get("027"), 20);
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print("745");
		file.print("CITIBANK", 15);
		file.print(simpleDateFormat.format(new Date()));
		file.print("01600");
		file.print("BPI");
		file.print(StringUtils.space(6));
		file.print(StringUtils.space(280));
		file.print("000001");
		file.newLine();

		// Detalhe
		super.setMensagem("Imprimindo Detalhe");
		final Ab451 ab451 = this.ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 63, 0);
		int sequencial = 1;
		for (final Da02 da02 : da02s) {
			file.print("1"); // Tipo cadastro
			file.print(empresa.getAa65ti() == 1 ? "01" : "02"); // Tipo inscrição do cedente CNPJ/CPF
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true); // CNPJ do cedente
			file.print(paramsSCF.get("027"), 20); // Identificação da empresa
			file.print(da02.getDa02id() + ";" + nrMovimento, 25); // Identificação da titulo na empresa
			// In this layout the dynamic identification comes from parameter 163, while field 1148
			// is printed directly further on.
			file.print(this.conteudoDinamicoParametro(paramsSCF.get("163"), ab451, da02.getAb15().getAb15codigo()), 2, '0',true); // Identificação interna
			final Da022 da022 = this.da022Dao.findByDoctoAndMovimento(da02.getDa02id(), nrMovimento);
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + nrMovimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
			}
			// The check digit is appended when present, and the result is left-padded with zeros
			// to 12 characters. For example, 1234567 with digit 8 becomes 000012345678.
			file.print((da022.getDa022dvnossonum() == null) ? da022.getDa022nossonum() : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 12, '0', true); // Nosso número
			file.print(StringUtils.space(6));
			file.print(0, 6);
			file.print(0, 13);
			file.print(0, 3);
			file.print(0, 3);
			file.print(paramsSCF.get("1108"), 1); // Identificador de ocorrência
			file.print(paramsSCF.get("1109"), 2, '0', true); // Codigo de inscrição
			file.print(this.seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // "Seu número"
			file.print(simpleDateFormat.format(da02.getDa02dtvcton())); // Data de vencimento
			file.print(da02.getDa02valor().multiply(100D).intValue(), 13); // Valor do título
			file.print("745"); // Código do banco
			file.print(0, 5); // Agência cobradora
			// This layout prints parameter 1148 as is, without the dynamic resolution used in
			// layout 150.
			file.print(paramsSCF.get("1148"), 2, '0', true); // Identificação do título
			file.print("N"); // Aceite
			file.print(simpleDateFormat.format(da02.getDa02dtemis())); // Data de emissão
			file.print(paramsSCF.get("1157"), 2, '0', true); // 1ª instrução Status
			file.print(paramsSCF.get("1159"), 2, '0', true); // 2ª instrução Saldo
			file.print(da02.getDa02juros().multiply(100D).intValue(), 13); // Juros por dia
			file.print((da02.getDa02dtlimdesc() == null) ? "000000" : simpleDateFormat.format(da02.getDa02dtlimdesc())); // Data limite para concessão de desconto
			file.print(da02.getDa02desconto().multiply(100D).abs().intValue(), 13); // Desconto
			file.print(0, 13); // IOF
			file.print(0, 13); // Abatimento
			final Ab80 entdocs = da02.getAb80ByDa02ent();
			final Aa80 pessoaSac = entdocs.getAa80();
			file.print(pessoaSac.getAa80ti() == 0 ? "02" : "01"); // Tipo de inscrição (sacado)
			file.print(StringUtils.filtrarNumeros(pessoaSac.getAa80ni()), 14, '0', true); // Número do inscrição (sacado)
			file.print(pessoaSac.getAa80nome(), 40, true, true); // Nome (sacado)
			final Long ea01id = this.ea01Dao.findByDocFinanceiro(da02.getDa02id());
			// Document addresses are searched only when the financial document has a linked Ea01
			// row.
			final Ea012 ea012 = (ea01id == null) ? null : this.ea012Dao.findByUniqueKey(ea01id);
			final StringBuilder endereco = new StringBuilder();
			if ((ea012 != null) && (ea012.getEa012cendereco() != null)) {
				// Endereço cadastrado no documeto
				endereco.append(ea012.getEa012cendereco());
				if (ea012.getEa012cnumero() != null) {
					endereco.append("," + ea012.getEa012cnumero());
				}
				if (ea012.getEa012ccomplem() != null) {
					endereco.append(" " + ea012.getEa012ccomplem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(ea012.getEa012cbairro(), 12, true, true); // Bairro (sacado)
				file.print((ea012.getAa62ByEa012ccep() == null) ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((ea012.getAa601ByEa012cmunicipio() == null) ? null : StringUtils.retirarAcentos(ea012.getAa601ByEa012cmunicipio().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((ea012.getAa601ByEa012cmunicipio() == null) ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null) ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
			} else if (entdocs.getAb80ccendereco() != null) {
				// Endereço cadastrado no entidade
				endereco.append(entdocs.getAb80ccendereco());
				if (entdocs.getAb80ccnumero() != null) {
					endereco.append("," + entdocs.getAb80ccnumero());
				}
				if (entdocs.getAb80cccomplem() != null) {
					endereco.append(" " + entdocs.getAb80cccomplem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(entdocs.getAb80ccbairro(), 12, true, true); // Bairro (sacado)
				file.print((entdocs.getAa62ByAb80cccep() == null) ? null : entdocs.getAa62ByAb80cccep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((entdocs.getAa601ByAb80ccmunicipio() == null) ? null : StringUtils.retirarAcentos(entdocs.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((entdocs.getAa601ByAb80ccmunicipio() == null) ? null : (entdocs.getAa601ByAb80ccmunicipio().getAa60() == null) ? null : entdocs.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
			} else {
				// Endereço do cadastro da pessoa
				endereco.append(pessoaSac.getAa80endereco());
				if (pessoaSac.getAa80numero() != null) {
					endereco.append("," + pessoaSac.getAa80numero());
				}
				if (pessoaSac.getAa80complem() != null) {
					endereco.append(" " + pessoaSac.getAa80complem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(pessoaSac.getAa80bairro(), 12, true, true); // Bairro (sacado)
				file.print((pessoaSac.getAa62ByAa80cep() == null) ? null : pessoaSac.getAa62ByAa80cep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((pessoaSac.getAa601() == null) ? null : StringUtils.retirarAcentos(pessoaSac.getAa601().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((pessoaSac.getAa601() == null) ? null : (pessoaSac.getAa601().getAa60() == null) ? null : pessoaSac.getAa601().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
			}
			file.print(paramsSCF.get("1352"), 40, true, true); // Mensagem
			file.print(StringUtils.space(2));
			file.print(paramsSCF.get("1394"), 1);
			// Incremented before printing because the header used 1, so the first detail record is
			// 000002.
			sequencial++;
			file.print(StringUtils.ajustarCampo(sequencial, 6));

			// Captured before the line break so the stored history holds this detail record.
			final String linha = file.getLastLine();

			file.newLine();

			try {
				// The history is saved together with the remittance date and number right after
				// each record. Earlier documents stay updated if a later one fails.
				final String historico = this.montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
				da022.setDa022dtrem(dtRemessa);
				da022.setDa022rem(nrRemessa);
				da022.setDa022histrem(historico);
				this.da022Dao.saveOrUpdate(da022);
			} catch (final Exception e) {
				throw e;
			}

		}

		// Trailer
		super.setMensagem("Imprimindo Trailer");
		file.print("9");
		file.print(StringUtils.space(393));
		// The trailer carries the total line count. With no documents it is 000002.
		sequencial++;
		file.print(sequencial, 6);
		file.newLine();
	}
}
