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
 * Writes a bank collection remittance file for the Caixa layout: one header record, one type 1
 * detail per title, an optional type 2 message record per title, and a trailer.
 */
public class SCF3001P1BO extends ProcessoMultitec {

	private Da022DAO da022Dao = RootDAO.factory
			.getDa022DAO();

	private Ea01DAO ea01Dao = RootDAO.factory
			.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory
			.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory
			.getAb451DAO();

	/**
	 * Throws ValidacaoException when any title has no bank integration record for movement cyc;
	 * lines already written for earlier titles stay in the file and their records stay updated.
	 */
	private void layout130(TextFile arqRemessa,
			List<Da02> titulos, Aa65 emp,
			Ab45 interfaceBancaria, Integer cyc,
			Integer remessa, Date dtrem, Map<String, String> param)
			throws Exception {

		// Every date field in this layout is six digits, day month two-digit year, so 5 March 2024
		// prints as 050324.
		SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyy");

		super.setMensagem("Imprimindo Header");
		arqRemessa.print("0"); // Codigo do Registro
		arqRemessa.print("1"); // Codigo da Remessa
		arqRemessa.print("REMESSA"); // Literal Remessa
		arqRemessa.print("01"); // Codigo do servico
		arqRemessa.print("COBRANCA", 15); // Literal

		// Header field filled from parameter "027", padded to 16 characters.
		arqRemessa.print(param.get("027"), 16);

		arqRemessa.print(StringUtils.space(4));       // Preenchido com brancos

		arqRemessa.print(emp.getAa65rs(), 30, true,
				true); // Nome da Empresa
		arqRemessa.print("104"); // Codigo do banco Caixa
		arqRemessa.print("C ECON FEDERAL", 15); // Nome do Banco

		arqRemessa.print(sdfDate.format(new Date())); // Data de Geracao
		arqRemessa.print(StringUtils.space(289));     // Preenchido com brancos

		// The remittance number goes in the header and is also stored on every detail's
		// integration record below.
		arqRemessa.print(remessa, 5);        // Sequencia

		// The header is always record 1, so count starts at 1 and every later record takes
		// ++count.
		arqRemessa.print("000001"); // Numero Sequencial

		arqRemessa.newLine();

		super.setMensagem("Imprimindo Detalhe");

		// Looked up once before the loop and passed to conteudoDinamicoParametro for each title's
		// species field.
		Ab451 ab451 = ab451Dao
				.findByUniqueKey(
						interfaceBancaria.getAb45id(),
						1,
						148, 0);
		// Impressao do detalhe
		int count = 1;
		for (Da02 titulo : titulos) {
			arqRemessa.print("1"); // Codigo do registro
			// Aa65ti of 0 prints inscription type 02, any other value prints 01.
			arqRemessa.print(emp.getAa65ti() == 0 ? "02" : "01"); // Tipo de Inscricao
			arqRemessa.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true); // Numero de inscricao zeros a esquerda

			arqRemessa.print(param.get("118"), 16, true,
					true); // Codigo da empresa (Beneficiario)
			arqRemessa.print(StringUtils.space(2));       // Preenchido com brancos
			arqRemessa.print("00");      // Instrucao
			// Packs the title id and movement into the company-use field, for example id 4711 and
			// cyc 3 give "4711;3".
			arqRemessa.print(titulo.getDa02id() + ";" + cyc, 25); // Uso da empresa

			Da022 bi = da022Dao.findByDoctoAndMovimento(
					titulo.getDa02id(), cyc);

			if (bi == null)
				throw new ValidacaoException(
						"A integração bancária do movimento "
								+ cyc + " para o documento número: "
								+ titulo.getDa02num()
								+ " parcela: "
								+ titulo.getDa02parcela()
								+ " não foi encontrada.");

			// The check digit is appended only when present, so nosso numero 1234567890 with digit
			// 5 prints as 12345678905.
			arqRemessa.print(bi.getDa022dvnossonum() == null ? bi.getDa022nossonum() : bi.getDa022nossonum() + bi.getDa022dvnossonum(), 11); // Nosso numero
			arqRemessa.print(StringUtils.space(3));       // Preenchido com brancos
			arqRemessa.print(param.get("177"), 30, true,
					true);
			arqRemessa.print(param.get("1107"), 2, '0', true);
			arqRemessa.print(param.get("1109"), 2, '0', true);
			arqRemessa.print(
					seuNumero(titulo.getDa02num(),
							titulo.getDa02parcela()), 10); // Numero do titulo atribuido pela empresa
			arqRemessa.print(sdfDate.format(titulo
					.getDa02dtvcton()));        // Data de vencimento
			// Amounts are printed in cents, truncated by intValue, so 150.257 prints as 15025; the
			// same rule applies to interest, discount and fine.
			arqRemessa.print(
					titulo.getDa02valor().multiply(100.0).intValue(),
					13);      // Valor do titulo em reais
			arqRemessa.print("104");         // Codigo do Banco
			arqRemessa.print(param.get("1143"), 5, '0', true);
			arqRemessa.print(
					this.conteudoDinamicoParametro(
							param.get("1148"),
							ab451,
							titulo.getAb15().getAb15codigo()), 2,
					'0', true);  // Especie do titulo
			arqRemessa.print(param.get("1150"), 1);
			arqRemessa.print(sdfDate.format(titulo
					.getDa02dtemis()));         // Data de emissao
			arqRemessa.print(param.get("1157"), 2, '0', true); // Instrucao Protesto
			arqRemessa.print(param.get("1159"), 2, '0', true);
			arqRemessa.print(
					titulo.getDa02juros().multiply(100.0)
							.intValue(), 13); // Valor do juros por dia
			// A title without a discount date prints six zeros instead of a date.
			arqRemessa.print(
					titulo.getDa02dtlimdesc() == null ? "000000"
							: sdfDate.format(titulo
									.getDa02dtlimdesc())); // Data limite para o desconto
			arqRemessa.print(
					titulo.getDa02desconto().multiply(100.0).abs()
							.intValue(), 13);
			arqRemessa.print(0, 13);          //IOF
			arqRemessa.print(0, 13);          //Abatimento

			Ab80 entidade = titulo.getAb80ByDa02ent();
			Aa80 aa80 = entidade.getAa80();

			arqRemessa.print(aa80.getAa80ti() == 0 ? "02" : "01"); // Tipo de Inscricao do Pagador
			arqRemessa.print(StringUtils.filtrarNumeros(aa80.getAa80ni()), 14, '0', true); // Numero de inscricao zeros a esquerda
			arqRemessa.print(aa80.getAa80nome(), 40, true,
					true); // Nome do pagador
			// The payer address comes from the first source with a street: the linked Ea012
			// record, then the entity's Ab80cc address, then the Aa80 registration address.
			Long gf98id = ea01Dao.findByDocFinanceiro(titulo
					.getDa02id());
			// Ea012 is looked up only when the title has a linked Ea01 id.
			Ea012 logradouro = gf98id == null ? null : ea012Dao.findByUniqueKey(gf98id);

			StringBuilder endereco = new StringBuilder();
			// An Ea012 record with a null street falls through to the entity address instead of
			// printing an empty address.
			if (logradouro != null
					&& logradouro.getEa012cendereco() != null) {
				endereco.append(logradouro.getEa012cendereco());
				if (logradouro.getEa012cnumero() != null)
					endereco.append("," + logradouro.getEa012cnumero());

				if (logradouro.getEa012ccomplem() != null)
					endereco.append(" "
							+ logradouro.getEa012ccomplem());

				arqRemessa.print(endereco.toString(), 40, true,
						true); // Endereco do pagador
				arqRemessa.print(logradouro.getEa012cbairro(), 12,
						true, true); // Bairro do pagador
				arqRemessa.print(
						logradouro.getAa62ByEa012ccep() == null ? null
								: logradouro.getAa62ByEa012ccep()
								.getAa62cep(), 8, '0',
						true); // CEP do pagador
				arqRemessa.print(
						logradouro.getAa601ByEa012cmunicipio() == null ? null
								: logradouro.getAa601ByEa012cmunicipio()
								.getAa601nome(), 15, true,
						true); // Cidade do pagador
				arqRemessa.print(
						logradouro.getAa601ByEa012cmunicipio() == null ? null
								: logradouro.getAa601ByEa012cmunicipio()
										.getAa60() == null ? null
										: logradouro.getAa601ByEa012cmunicipio()
										.getAa60().getAa60uf(),
						2, true, true); // UF do pagador
			} else
			if (entidade.getAb80ccendereco() != null) {
				endereco.append(entidade.getAb80ccendereco());
				if (entidade.getAb80ccnumero() != null)
					endereco.append("," + entidade.getAb80ccnumero());

				if (entidade.getAb80cccomplem() != null)
					endereco.append(" "
							+ entidade.getAb80cccomplem());

				arqRemessa.print(endereco.toString(), 40, true,
						true); // Endereco do pagador
				arqRemessa.print(entidade.getAb80ccbairro(), 12,
						true, true); // Bairro do pagador
				arqRemessa.print(
						entidade.getAa62ByAb80cccep() == null ? null
								: entidade.getAa62ByAb80cccep()
								.getAa62cep(), 8, '0',
						true); // CEP do pagador
				arqRemessa.print(
						entidade.getAa601ByAb80ccmunicipio() == null ? null
								: entidade.getAa601ByAb80ccmunicipio()
								.getAa601nome(), 15, true,
						true); // Cidade do pagador
				arqRemessa.print(
						entidade.getAa601ByAb80ccmunicipio() == null ? null
								: entidade.getAa601ByAb80ccmunicipio()
										.getAa60() == null ? null
										: entidade.getAa601ByAb80ccmunicipio()
										.getAa60().getAa60uf(),
						2, true, true); // UF do pagador
			} else {
				// Last fallback; it appends Aa80endereco without a null check, unlike the two
				// branches above.
				endereco.append(aa80.getAa80endereco());
				if (aa80.getAa80numero() != null)
					endereco.append("," + aa80.getAa80numero());

				if (aa80.getAa80complem() != null)
					endereco.append(" "
							+ aa80.getAa80complem());

				arqRemessa.print(endereco.toString(), 40, true,
						true); // Endereco do pagador
				arqRemessa.print(aa80.getAa80bairro(), 12, true,
						true); // Bairro do pagador
				arqRemessa.print(
						aa80.getAa62ByAa80cep() == null ? null
								: aa80.getAa62ByAa80cep()
								.getAa62cep(), 8, '0',
						true); // CEP do pagador
				arqRemessa.print(
						aa80.getAa601() == null ? null : aa80
								.getAa601().getAa601nome(),
						15, true, true); // Cidade do pagador
				arqRemessa.print(
						aa80.getAa601() == null ? null :
							aa80.getAa601().getAa60() == null ? null :
							aa80.getAa601().getAa60().getAa60uf(),
						2, true, true); // UF do pagador
			}
			// A fine date and amount are printed only when the fine is positive; otherwise both
			// fields are zero-filled, 6 and 10 digits.
			if (titulo.getDa02multa().compareTo(0D) > 0) {
				arqRemessa.print(sdfDate.format(titulo
						.getDa02dtvctor()));   // Data da Multa
				arqRemessa.print(titulo.getDa02multa()
						.multiply(100.0).intValue(), 10); // Valor / Percentual da Multa
			} else {
				arqRemessa.print(0, 6);
				arqRemessa.print(0, 10);
			}
			arqRemessa.print(param.get("1368"), 22, true,
					true);
			arqRemessa.print(param.get("1390"), 2, '0', true);
			arqRemessa.print(param.get("1392"), 2, '0', true);
			arqRemessa.print(param.get("1394"), 1, '0', true);
			// The detail takes the next sequence number; with a message record, titles use two
			// numbers each.
			arqRemessa.print(++count, 6); // Sequencial do Registro

			// The line must be captured before newLine so the exact detail record can be appended
			// to the integration history.
			String historico = arqRemessa.getLastLine();

			arqRemessa.newLine();
			// Atualizando a integracao bancaria
			try {
				String hist = montarHistorico(
						interfaceBancaria.getAb45id(),
						1, bi.getDa022histrem(), historico);
				// Marks the title as sent in this remittance; the date, number and history are
				// saved right after its detail line is written.
				bi.setDa022dtrem(dtrem);
				bi.setDa022rem(remessa);
				bi.setDa022histrem(hist);
				this.da022Dao.saveOrUpdate(bi);
			} catch (Exception e) {
				throw e;
			}

			super.setMensagem("Imprimindo mensagem");

			// The type 2 record is written only when at least one of the six message parameters is
			// non-empty; empty ones still print as blank 40-character lines.
			boolean existsMsg =
					(param.get("2143") != null && param
					.get("2143").length() > 0) ||
					(param.get("2183") != null && param
					.get("2183").length() > 0) ||
					(param.get("2223") != null && param
					.get("2223").length() > 0) ||
					(param.get("2263") != null && param
					.get("2263").length() > 0) ||
					(param.get("2303") != null && param
					.get("2303").length() > 0) ||
					(param.get("2343") != null && param
					.get("2343").length() > 0);

			// The message record repeats the company inscription and beneficiary code from the
			// detail line.
			if (existsMsg) {
				arqRemessa.print("2"); // Codigo do Registro
				arqRemessa.print(emp.getAa65ti() == 0 ? "02" : "01"); // Tipo de Inscricao
				arqRemessa.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true); // Numero de inscricao zeros a esquerda
				arqRemessa.print(param.get("118"), 16, true,
						true); // Codigo da empresa (Beneficiario)
				arqRemessa.print(StringUtils.space(29));      // Preenchido com branco
				arqRemessa.print(0, 11);         // Preenchido com zeros
				arqRemessa.print(StringUtils.space(33));      // Preenchido com branco
				arqRemessa.print(param.get("2107"), 2, '0', true);
				arqRemessa.print(param.get("2109"), 2, '0', true);
				arqRemessa.print(StringUtils.space(29));      // Preenchido com branco
				arqRemessa.print("104");        // Codigo do banco
				arqRemessa.print(param.get("2143"), 40, true,
						true); // Primeira linha mensagem
				arqRemessa.print(param.get("2183"), 40, true,
						true); // Segunda linha mensagem
				arqRemessa.print(param.get("2223"), 40, true,
						true); // Terceira linha mensagem
				arqRemessa.print(param.get("2263"), 40, true,
						true); // Quarta linha mensagem
				arqRemessa.print(param.get("2303"), 40, true,
						true); // Quinta linha mensagem
				arqRemessa.print(param.get("2343"), 40, true,
						true); // Sexta linha mensagem
				arqRemessa.print(StringUtils.space(12));      // Preenchido com branco
				arqRemessa.print(++count, 6);   // Numero Sequencial
				arqRemessa.newLine();
			}
		}

		super.setMensagem("Imprimindo Trailler");
		arqRemessa.print("9");                          // Codigo do Registro
		arqRemessa.print(StringUtils.space(393));         // Preenchido com branco
		// The trailer's sequence equals the total record count, header and trailer included; for
		// example, two titles with messages end at 6.
		arqRemessa.print(++count, 6);       // Sequencial do Registro

		arqRemessa.newLine();
	}

}
