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
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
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
	 * Writes one remittance file: a header with sequence 1, then one detail record per document,
	 * then a trailer. Record sequence numbers come from the shared counter i, so every record
	 * printed must advance it exactly once.
	 */
	private void layout031(TextFile prop, List<Da02> collection, Aa65 empresa, Ab45 account, Integer movimento,
		Integer remessa, Date dtRemessa, Map<String, String> PARLAYOUT) throws Exception {

		// Kept local to the call because SimpleDateFormat instances are not thread-safe.
		SimpleDateFormat fmtDate = new SimpleDateFormat("ddMMyy"); //Formato dos campos de DATA

		super.setMensagem("Imprimindo Header");
		/* HEADER */
		prop.print("0");
		prop.print("1");
		prop.print("REMESSA");
		prop.print("04");
		prop.print("EMPRESTIMO", 15);
		prop.print(account.getAb45agencia(), 4, '0', true);
		prop.print("00");
		prop.print(account.getAb45conta(), 5, '0', true);
		prop.print(account.getAb45digconta(), 1, '0', true);
		prop.print(StringUtils.space(8));
		prop.print(empresa.getAa65rs(), 30, true, true);
		prop.print("341");
		prop.print("BANCO ITAU SA", 15);
		// The header date is the current day, not dtRemessa. dtRemessa is only stored on the
		// integration records.
		prop.print(fmtDate.format(new Date()));
		prop.print(StringUtils.space(294));
		prop.print("000001");
		prop.newLine();

		super.setMensagem("Imprimindo Detalhe");
		/* DETALHE */
		/* O header ocupa a sequência 1 */
		int i = 1;
		for (Da02 doctofin : collection) {

			/* 1 - Código do registro */
			prop.print("1");

			/* 2 - Código de inscrição da empresa: 01 - CNPJ, 02 - CPF */
			prop.print((int) empresa.getAa65ti() == 0 ? "02" : "01");

			/* 3 - Número de inscrição da empresa (CPF / CNPJ) */
			prop.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);

			/* 4 - Agência - 4 posições */
			prop.print(account.getAb45agencia(), 4, '0', true);

			/* 5 - Zeros - 2 posições */
			prop.print("00");

			/* 6 - Conta - 5 posições */
			prop.print(account.getAb45conta(), 5, '0', true);

			/* 7 - Dígito - 1 posição */
			prop.print(account.getAb45digconta(), 1, '0', true);

			/* 8 - Brancos - 8 posições */
			prop.print(StringUtils.space(8));

			/* 9 - Código da empresa no banco - 25 posições */
			prop.print(doctofin.getDa02id() + ";" + movimento, 25);

			/* Consulta a informação de integração do doctofin para o movimento */
			Da022 info = da022Dao.findByDoctoAndMovimento(doctofin.getDa02id(), movimento);
			// One document with no integration row for this movimento aborts the whole file.
			// Records already written and saved earlier in the loop are not undone here.
			if (info == null)
				throw new ValidacaoException("A integra\u00e7\u00e3o banc\u00e1ria do movimento " + movimento
					+ " para o documento n\u00famero: " + doctofin.getDa02num() + " parcela: " + doctofin.getDa02parcela()
					+ " n\u00e3o foi encontrada.");

			/* 10 - Nosso número - 8 posições */
			prop.print(info.getDa022nossonum(), 8, '0', true);

			/* 11 - Zeros - 13 posições */
			prop.print(0, 13);

			/* 12 - Brancos - 21 posições */
			prop.print(StringUtils.space(21));

			/* 13 - Modelo de carteira - 1 posição */
			prop.print("D");

			/* 14 - Código de ocorrência - 2 posições */
			prop.print("01");

			/* 15 - Número do docto para cobrança - 10 posições */
			prop.print(seuNumero(doctofin.getDa02num(), doctofin.getDa02parcela()), 10);

			/* 16 - Vcto do docto - 6 posições */
			prop.print(fmtDate.format(doctofin.getDa02dtvcton()));

			/* 17 - Valor do título - 13 posições */
			prop.print(doctofin.getDa02valor().multiply(100.0).intValue(), 13);

			/* 18 - Código do banco - 3 posições */
			prop.print("341");

			/* 19 - Agência cobradora - 5 posições */
			prop.print(0, 5);

			/* 20 - Espécie do docto - 2 posições */
			prop.print("01");

			/* 21 - Aceite - 1 posição */
			prop.print(PARLAYOUT.get("1150"), 1);

			/* 22 - Data de emissão - 6 posições */
			prop.print(fmtDate.format(doctofin.getDa02dtemis()));

			/* 23 - Instrução Complementar - 2 posições */
			prop.print(PARLAYOUT.get("1157"), 2);

			/* 24 - Brancos - 2 posições */
			prop.print(StringUtils.space(2));

			/* 25 - Data limite de desconto - 6 posições */
			prop.print((doctofin.getDa02dtlimdesc() == null) ? "000000" : fmtDate.format(doctofin.getDa02dtlimdesc()));

			/* 26 - Brancos - 52 posições */
			prop.print(StringUtils.space(52));

			/* Entidade */
			Ab80 entidade = doctofin.getAb80ByDa02ent();
			Aa80 pessoa = entidade.getAa80();

			/* 27 - Código de inscrição da entidade: 01 - CNPJ, 02 - CPF */
			prop.print((int) pessoa.getAa80ti() == 0 ? "02" : "01");

			/* 28 - Número de inscrição da entidade (CPF / CNPJ) */
			prop.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14, '0', true);

			/* 29 - Nome da Entidade - 30 posições */
			prop.print(pessoa.getAa80nome(), 30, true, true);

			/* 30 - Brancos - 10 posições */
			prop.print(StringUtils.space(10));

			/* Recupera o complemento de entidade pelo documento financeiro */
			Long id = ea01Dao.findByDocFinanceiro(doctofin.getDa02id());
			// The complement is read only when the document has an Ea01 link. Otherwise the
			// address falls back to the entity or the person.
			Ea012 info_complemento = id == null ? null : ea012Dao.findByUniqueKey(id);

			String logradouro = null;
			String bairro = null;
			Aa62 cep = null;
			Aa601 municipio = null;

			/* Endereço: complemento do documento, senão endereço de cobrança da entidade, senão endereço da pessoa */
			if ((info_complemento == null) || (info_complemento.getEa012cendereco() == null)) {
				if (entidade.getAb80ccendereco() == null) {
					StringBuilder sbLogr = new StringBuilder();
					sbLogr.append(pessoa.getAa80endereco());
					if (pessoa.getAa80numero() != null)
						sbLogr.append("," + pessoa.getAa80numero());
					if (pessoa.getAa80complem() != null)
						sbLogr.append(" " + pessoa.getAa80complem());

					logradouro = sbLogr.toString();
					bairro = pessoa.getAa80bairro();
					cep = pessoa.getAa62ByAa80cep();
					municipio = pessoa.getAa601();
				} else {
					StringBuilder sbLogr = new StringBuilder();
					sbLogr.append(entidade.getAb80ccendereco());
					if (entidade.getAb80ccnumero() != null)
						sbLogr.append("," + entidade.getAb80ccnumero());
					if (entidade.getAb80cccomplem() != null)
						sbLogr.append(" " + entidade.getAb80cccomplem());

					logradouro = sbLogr.toString();
					bairro = entidade.getAb80ccbairro();
					cep = entidade.getAa62ByAb80cccep();
					municipio = entidade.getAa601ByAb80ccmunicipio();
				}
			} else {
				StringBuilder sbLogr = new StringBuilder();
				sbLogr.append(info_complemento.getEa012cendereco());
				if (info_complemento.getEa012cnumero() != null)
					sbLogr.append("," + info_complemento.getEa012cnumero());
				if (info_complemento.getEa012ccomplem() != null)
					sbLogr.append(" " + info_complemento.getEa012ccomplem());

				logradouro = sbLogr.toString();
				bairro = info_complemento.getEa012cbairro();
				cep = info_complemento.getAa62ByEa012ccep();
				municipio = info_complemento.getAa601ByEa012cmunicipio();
			}

			/* 31 - Logradouro - 40 posições */
			prop.print(logradouro, 40, true, true);

			/* 32 - Bairro - 12 posições */
			prop.print(bairro, 12, true, true);

			/* 33 - CEP - 8 posições */
			prop.print(cep == null ? null : cep.getAa62cep(), 8, '0', true);

			/* 34 - Município - 15 posições */
			prop.print(municipio == null ? null : municipio.getAa601nome(), 15, true, true);

			/* 35 - UF - 2 posições */
			prop.print(municipio == null ? null : municipio.getAa60().getAa60uf(), 2, true, true);

			/* 36 - Locais de Pagamento - 30 posições */
			prop.print(PARLAYOUT.get("1352"), 30, true, true);

			/* 37 - Brancos - 10 posições */
			prop.print(StringUtils.space(10));

			/* 38 - Qtde de moeda - 2 posições */
			prop.print(PARLAYOUT.get("1392"), 2, '0', true);

			/* 39 - Brancos - 1 posição */
			prop.print(StringUtils.space(1));

			/* 40 - Número sequencial */
			i = i + 1;
			// The header holds 1, so the first detail gets 2. With two documents and no email
			// records, the details are 2 and 3 and the trailer is 4.
			prop.print(i, 6);

			/* Atualiza o histórico do lançamento */
			String remessa_linha = prop.getLastLine();
			prop.newLine();

			try {
				// The history is saved right after each detail is written. A later failure in the
				// loop leaves the earlier documents already marked with this remessa.
				String nvhist = montarHistorico(account.getAb45id(), 1, info.getDa022histrem(), remessa_linha);
				info.setDa022dtrem(dtRemessa);
				info.setDa022rem(remessa);
				info.setDa022histrem(nvhist);
				da022Dao.saveOrUpdate(info);
			} catch (Exception exc) {
				throw exc;
			}

			/* Se o parâmetro 50 for 1 e houver email, imprime o detalhe de email */
			if (PARLAYOUT.get("50") != null)
				if (PARLAYOUT.get("50").equals("1"))
					if (pessoa.getAa80email() != null) {
						/* 1 - Código do registro */
						prop.print("5");

						/* 2 - E-mail - 120 posições */
						prop.print(pessoa.getAa80email(), 120);

						/* 3 - Brancos - 273 posições */
						prop.print(StringUtils.space(273));

						/* 4 - Número sequencial */
						i = i + 1;
						prop.print(i, 6);
						prop.newLine();
					}
		}

		super.setMensagem("Imprimindo Trailler");
		/* TRAILLER */
		prop.print("9");
		prop.print(StringUtils.space(393));
		// The trailer takes the next number after the last detail or email record.
		i = i + 1;
		prop.print(i, 6);
		prop.newLine();
	}

	/**
	 * Same header, detail and trailer structure as layout031, with different fields. It also sums
	 * the document values for the trailer total.
	 */
	private void layout040(TextFile prop, List<Da02> collection, Aa65 empresa, Ab45 account, Integer movimento,
		Integer remessa, Date dtRemessa, Map<String, String> PARLAYOUT) throws Exception {

		SimpleDateFormat fmtDate = new SimpleDateFormat("ddMMyy"); //Formato dos campos de DATA
		// Accumulates document values for trailer field 4. It is added to only after a detail is
		// fully written and saved.
		Decimal totalizador = new Decimal(0);
		Ea012 entidade_endereco;
		Long complemento;
		/* O header ocupa a sequência 1 */
		int i = 1;

		super.setMensagem("Imprimindo Header");
		/* HEADER */
		prop.print("0");
		prop.print("1");
		prop.print("REMESSA");
		prop.print("01");
		prop.print("COBRANCA");
		prop.print(StringUtils.space(7));
		prop.print(PARLAYOUT.get("027"), 14, '0', true);
		prop.print(StringUtils.space(6));
		prop.print(empresa.getAa65rs(), 30, true, true);
		prop.print("422");
		prop.print("BANCO SAFRA");
		prop.print(StringUtils.space(4));
		prop.print(fmtDate.format(new Date()));
		prop.print(StringUtils.space(291));
		// The remessa number, printed in 3 positions, is repeated in every detail and in the
		// trailer.
		prop.print(remessa, 3);
		prop.print("000001");
		prop.newLine();

		super.setMensagem("Imprimindo Detalhe");
		/* DETALHE */
		Ab451 outrosParametros = ab451Dao.findByUniqueKey(account.getAb45id(), 1, 148, 0);
		for (Da02 doctofin : collection) {
			/* 1 - Código de registro - 1:Detalhe - 1 posição */
			prop.print("1");

			/* 2 - Código de inscrição da empresa: 01 - CNPJ, 02 - CPF - 2 posições */
			prop.print((int) empresa.getAa65ti() == 0 ? "02" : "01");

			/* 3 - Número de inscrição da empresa (CNPJ, CPF) - 14 posições */
			prop.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);

			/* 4 - Código do cedente - 14 posições */
			prop.print(PARLAYOUT.get("027"), 14, '0', true);

			/* 5 - Brancos - 6 posições */
			prop.print(StringUtils.space(6));

			/* 6 - Código da empresa - doctofin;movimento - 25 posições */
			prop.print(doctofin.getDa02id() + ";" + movimento, 25);

			/* Consulta a informação de integração do doctofin para o movimento */
			Da022 info = da022Dao.findByDoctoAndMovimento(doctofin.getDa02id(), movimento);
			if (info == null)
				throw new ValidacaoException("A integra\u00e7\u00e3o banc\u00e1ria do movimento " + movimento
					+ " para o documento n\u00famero: " + doctofin.getDa02num() + " parcela: " + doctofin.getDa02parcela()
					+ " n\u00e3o foi encontrada.");

			/* 7 - Nosso Número, com o dígito verificador quando houver - 9 posições */
			prop.print((info.getDa022dvnossonum() == null) ? info.getDa022nossonum() : (info.getDa022nossonum() + info.getDa022dvnossonum()), 9);

			/* 8 - Brancos - 30 posições */
			prop.print(StringUtils.space(30));

			/* 9 - Zero - 1 posição */
			prop.print("0");

			/* 10 - Parâmetro 1103 - 2 posições */
			prop.print(PARLAYOUT.get("1103"), 2, '0', true);

			/* 11 - Brancos - 1 posição */
			prop.print(StringUtils.space(1));

			/* 12 - Parâmetro 1106 - 2 posições */
			prop.print(PARLAYOUT.get("1106"), 2, '0', true);

			/* 13 - Parâmetro 1108 - 1 posição */
			prop.print(PARLAYOUT.get("1108"), 1, '0', true);

			/* 14 - Código da ocorrência - 2 posições */
			prop.print(PARLAYOUT.get("1109"), 2, '0', true);

			/* 15 - Seu número - 10 posições */
			prop.print(seuNumero(doctofin.getDa02num(), doctofin.getDa02parcela()), 10);

			/* 16 - Vencimento do docto - ddMMyy - 6 posições */
			prop.print(fmtDate.format(doctofin.getDa02dtvcton()));

			/* 17 - Valor do título - 13 posições */
			prop.print(doctofin.getDa02valor().multiply(100.0).intValue(), 13);

			/* 18 - Número do banco - 3 posições */
			prop.print(account.getAb45numero(), 3, '0', true);

			/* 19 - Parâmetro 1143 - 5 posições */
			prop.print(PARLAYOUT.get("1143"), 5, '0', true);

			/* 20 - Espécie do Docto - 2 posições */
			prop.print(conteudoDinamicoParametro(PARLAYOUT.get("1148"), outrosParametros, doctofin.getAb15().getAb15codigo()), 2, '0', true);

			/* 21 - Aceite - 1 posição */
			prop.print(PARLAYOUT.get("1150"), 1);

			/* 22 - Data de emissão - 6 posições */
			prop.print(fmtDate.format(doctofin.getDa02dtemis()));

			/* 23 - Instrução Complementar - 2 posições */
			prop.print(PARLAYOUT.get("1157"), 2, '0', true);

			/* 24 - Parâmetro 1159 - 2 posições */
			prop.print(PARLAYOUT.get("1159"), 2, '0', true);

			/* 25 - Juros - 13 posições */
			prop.print(doctofin.getDa02juros().multiply(100.0).intValue(), 13);

			/* 26 - Data limite para concessão de desconto - 6 posições */
			prop.print((doctofin.getDa02dtlimdesc() == null) ? "000000" : fmtDate.format(doctofin.getDa02dtlimdesc()));

			/* 27 - Valor do desconto - 13 posições */
			prop.print(doctofin.getDa02desconto().multiply(100.0).abs().intValue(), 13);

			/* 28 - Zeros - 13 posições */
			prop.print(0, 13);

			/* Com ocorrência 01 e instrução 16: data do vencimento original e percentual da multa, senão zeros - 13 posições */
			if ("01".equalsIgnoreCase(PARLAYOUT.get("1109")) && "16".equalsIgnoreCase(PARLAYOUT.get("1157"))) {
				prop.print(fmtDate.format(doctofin.getDa02dtvctor()));
				// Fine percentage with two decimal places, printed without a point. For example, a
				// fine of 5.00 on a value of 250.00 gives 5.00*100/250 = 2.00, which becomes 200
				// and prints as "0200". Together with the 6-digit date and "000", this fills the
				// same 13 positions as the else branch.
				prop.print(doctofin.getDa02multa().multiply(100.0).divide(doctofin.getDa02valor(), Scale.ROUND_2).multiply(100.0).intValue(), 4, '0', true);
				prop.print("000");
			} else
				prop.print(0, 13);

			/* Entidade */
			Ab80 entidade = doctofin.getAb80ByDa02ent();
			Aa80 pessoa = entidade.getAa80();

			/* 29 - Código de inscrição da entidade: 01 - CNPJ, 02 - CPF - 2 posições */
			prop.print((int) pessoa.getAa80ti() == 0 ? "02" : "01");

			/* 30 - Número de inscrição da entidade (CNPJ, CPF) - 14 posições */
			prop.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14, '0', true);

			/* 31 - Nome da Entidade - 40 posições */
			prop.print(pessoa.getAa80nome(), 40, true, true);

			/* Recupera o complemento de entidade pelo documento financeiro */
			complemento = ea01Dao.findByDocFinanceiro(doctofin.getDa02id());
			entidade_endereco = complemento == null ? null : ea012Dao.findByUniqueKey(complemento);

			/* Endereço: complemento do documento, senão endereço de cobrança da entidade, senão endereço da pessoa */
			if (entidade_endereco != null && entidade_endereco.getEa012cendereco() != null) {
				prop.print(
					entidade_endereco.getEa012cnumero() == null ? entidade_endereco.getEa012cendereco() : (entidade_endereco.getEa012cendereco() + "," + entidade_endereco.getEa012cnumero()), 40, true, true);
				// The district takes 10 positions followed by 2 blanks. This keeps the block the
				// same width in all three branches.
				prop.print(entidade_endereco.getEa012cbairro(), 10, true, true);
				prop.print(StringUtils.space(2));
				prop.print(entidade_endereco.getAa62ByEa012ccep() == null ? null : entidade_endereco.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				prop.print(entidade_endereco.getAa601ByEa012cmunicipio() == null ? null : entidade_endereco.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
				// The state is null-checked at both levels, municipality and its Aa60, so a
				// missing state only leaves the field empty.
				prop.print(entidade_endereco.getAa601ByEa012cmunicipio() == null ? null
					: entidade_endereco.getAa601ByEa012cmunicipio().getAa60() == null ? null : entidade_endereco.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
			} else if (entidade.getAb80ccendereco() != null) {
				prop.print(
					entidade.getAb80ccnumero() == null ? entidade.getAb80ccendereco() : (entidade.getAb80ccendereco() + "," + entidade.getAb80ccnumero()), 40, true, true);
				prop.print(entidade.getAb80ccbairro(), 10, true, true);
				prop.print(StringUtils.space(2));
				prop.print(entidade.getAa62ByAb80cccep() == null ? null : entidade.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				prop.print(entidade.getAa601ByAb80ccmunicipio() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
				prop.print(entidade.getAa601ByAb80ccmunicipio() == null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60() == null ? null
					: entidade.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
			} else {
				prop.print(
					pessoa.getAa80numero() == null ? pessoa.getAa80endereco() : (pessoa.getAa80endereco() + "," + pessoa.getAa80numero()), 40, true, true);
				prop.print(pessoa.getAa80bairro(), 10, true, true);
				prop.print(StringUtils.space(2));
				prop.print(pessoa.getAa62ByAa80cep() == null ? null : pessoa.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				prop.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601nome(), 15, true, true);
				prop.print(
					pessoa.getAa601() == null ? null : pessoa.getAa601().getAa60() == null ? null : pessoa.getAa601().getAa60().getAa60uf(),
					2, true, true);
			}

			/* 33 - Locais de Pagamento - 30 posições */
			prop.print(PARLAYOUT.get("1352"), 30, true, true);

			/* 34 - Brancos - 7 posições */
			prop.print(StringUtils.space(7));

			/* 35 - Código do banco - 3 posições */
			prop.print("422");

			/* 36 - Número da remessa - 3 posições */
			prop.print(remessa, 3);

			/* 37 - Número sequencial - 6 posições */
			i = i + 1;
			prop.print(i, 6);

			/* Atualiza o histórico do lançamento */
			String remessa_linha = prop.getLastLine();
			prop.newLine();

			try {
				String nvhist = montarHistorico(account.getAb45id(), 1, info.getDa022histrem(), remessa_linha);
				info.setDa022dtrem(dtRemessa);
				info.setDa022rem(remessa);
				info.setDa022histrem(nvhist);
				da022Dao.saveOrUpdate(info);
			} catch (Exception exc) {
				throw exc;
			}

			/* Incrementa o valor do totalizador do arquivo */
			totalizador = totalizador.sum(doctofin.getDa02valor());
		}

		super.setMensagem("Imprimindo Trailler");
		/* TRAILLER */
		/* 1 - Código de registro - 9:Trailler - 1 posição */
		prop.print("9");

		/* 2 - Brancos - 367 posições */
		prop.print(StringUtils.space(367));

		/* 3 - Quantidade de títulos - 8 posições */
		prop.print(i - 1, 8);

		/* 4 - Valor total dos títulos - 15 posições */
		prop.print(totalizador.multiply(100.0).intValue(), 15);

		/* 5 - Número da remessa - 3 posições */
		prop.print(remessa, 3);

		/* 6 - Número sequencial - 6 posições */
		i = i + 1;
		// The trailer's sequence number comes right after the last detail. With 3 documents it is
		// 5.
		prop.print(i, 6);
		prop.newLine();
	}

}
