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

public class SCF3001P1BO extends ProcessoMultitec {

	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

	private void layout091(TextFile txt, List<Da02> items, Aa65 company,
			Ab45 agencia, Integer dominio, Integer nroRemessaVO, Date dataProc,
			Map<String, String> mapItemConfPrincipal) throws Exception {

		// Dates in this layout are written day, month and four-digit year with no separators, e.g.
		// 05032024 for 5 March 2024.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		super.setMensagem("Imprimindo Header");

		// Header de arquivo
		txt.print("033");
		txt.print("0000");
		txt.print("0");
		txt.print(StringUtils.space(8));
		// Registration type is "2" when getAa65ti() is 0 and "1" for any other value; the same
		// rule is used for the payer in segment Q.
		txt.print(company.getAa65ti() == 0 ? "2" : "1");
		// Only the digits of the registration number are kept and left-padded with zeros to 15, so
		// punctuation in the stored number never shifts the fixed columns.
		txt.print(StringUtils.filtrarNumeros(company.getAa65ni()), 15, '0',
				true);
		txt.print(mapItemConfPrincipal.get("033"), 15, '0', true);
		txt.print(StringUtils.space(25));
		txt.print(company.getAa65rs(), 30, true, true);
		txt.print("BANCO SANTANDER", 30);
		txt.print(StringUtils.space(10));
		txt.print("1");
		txt.print(sdf.format(new Date()));
		txt.print(StringUtils.space(6));
		txt.print(nroRemessaVO, 6);
		// Nro da versão do layout
		txt.print("040");
		txt.print(StringUtils.space(74));
		txt.newLine();

		// Header de lote
		txt.print("033");
		// Every batch-level record carries batch number 0001; this file always writes a single
		// batch.
		txt.print(1, 4);
		txt.print("1");
		txt.print("R");
		txt.print("01");
		txt.print(StringUtils.space(2));
		// Nro da versão do layout
		txt.print("030");
		txt.print(StringUtils.space(1));
		txt.print(company.getAa65ti() == 0 ? "2" : "1");
		txt.print(StringUtils.filtrarNumeros(company.getAa65ni()), 15, '0',
				true);
		txt.print(StringUtils.space(20));
		txt.print(mapItemConfPrincipal.get("033"), 15, '0', true);
		txt.print(StringUtils.space(5));
		txt.print(company.getAa65rs(), 30, true, true);
		txt.print(StringUtils.space(40));
		txt.print(StringUtils.space(40));
		txt.print(nroRemessaVO, 8);
		txt.print(sdf.format(new Date()));
		txt.print(StringUtils.space(41));
		txt.newLine();

		// Detalhe
		super.setMensagem("Imprimindo Detalhe - Segmento P");

		// The ab451 row is looked up once per file and passed to conteudoDinamicoParametro for
		// every item's species code.
		Ab451 ab451 = ab451Dao.findByUniqueKey(agencia.getAb45id(), 3, 107, 0);
		// contador is the record sequence inside the batch. It starts at 1 and goes up once for
		// each P, Q, R and S segment written, so after the loop it is one more than the number of
		// detail records.
		int contador = 1;
		// The builder is created once, before the loop, and each segment line is appended to it;
		// its whole content is passed to montarHistorico for every item.
		StringBuilder layoutDetalhe = new StringBuilder();
		for (Da02 item : items) {
			// Segmento P
			txt.print("033");
			txt.print(1, 4);
			txt.print("3");
			txt.print(contador++, 5);
			txt.print("P");
			txt.print(StringUtils.space(1));
			txt.print(mapItemConfPrincipal.get("316"), 2, '0', true);
			txt.print(agencia.getAb45agencia(), 4, '0', true);
			txt.print(agencia.getAb45digagencia(), 1, '0', true);
			txt.print(agencia.getAb45conta(), 9, '0', true);
			txt.print(agencia.getAb45digconta(), 1, '0', true);
			txt.print(agencia.getAb45conta(), 9, '0', true);
			txt.print(agencia.getAb45digconta(), 1, '0', true);
			txt.print(StringUtils.space(2));
			// Nosso número

			Da022 da022 = da022Dao.findByDoctoAndMovimento(item.getDa02id(),
					dominio);
			// A document with no bank integration row for this movement stops the whole file with
			// a validation error. Items handled earlier in the loop have already been saved by
			// then.
			if (da022 == null)
				throw new ValidacaoException(
						"A integração bancária do movimento " + dominio
								+ " para o documento número: "
								+ item.getDa02num() + " parcela: "
								+ item.getDa02parcela() + " não foi encontrada.");
			// When a check digit exists it is joined to the end of the number, e.g. 123456 and 7
			// give 1234567, written in 13 positions.
			txt.print((da022.getDa022dvnossonum() == null) ? da022.getDa022nossonum()
					: da022.getDa022nossonum()
							+ da022.getDa022dvnossonum(), 13);
			txt.print(mapItemConfPrincipal.get("358"), 1, '0', true);
			txt.print(mapItemConfPrincipal.get("359"), 1, '0', true);
			txt.print(mapItemConfPrincipal.get("360"), 1, '0', true);
			txt.print(StringUtils.space(1));
			txt.print(StringUtils.space(1));
			txt.print(this.seuNumero(item.getDa02num(), item.getDa02parcela()),
					15);
			txt.print(sdf.format(item.getDa02dtvcton()));
			// Amounts are written in cents with no decimal point, e.g. 1234.56 becomes 123456.
			// intValue drops any fraction left after the multiplication.
			txt.print(item.getDa02valor().multiply(100.0).intValue(), 15);
			txt.print(0, 5);
			txt.print(StringUtils.space(1));
			txt.print(this.conteudoDinamicoParametro(
					mapItemConfPrincipal.get("3107"), ab451,
					item.getAb15().getAb15codigo()), 2, '0', true);
			txt.print(mapItemConfPrincipal.get("3109"), 1);
			txt.print(sdf.format(item.getDa02dtemis()));
			// Interest code 3 (exempt) is used when the interest value is zero, and code 1
			// (monthly) otherwise.
			txt.print((item.getDa02juros().equals(0D)) ? "3" : "1"); // 1=Mensal
																		// 2=Diario
																		// 3=Isento
			txt.print(sdf.format(item.getDa02dtvcton()));
			txt.print(item.getDa02juros().multiply(100.0).intValue(), 15);
			// With no discount the code, date and value are all written as zeros. With a discount,
			// a missing limit date is written as eight zeros, and the value is taken as absolute
			// so a negative stored discount is not written with a sign.
			if (item.getDa02desconto().equals(0D)) {
				txt.print("0");
				txt.print("00000000");
				txt.print(0, 15);
			} else {
				txt.print("1");
				txt.print(item.getDa02dtlimdesc() == null ? "00000000" : sdf
						.format(item.getDa02dtlimdesc()));
				txt.print(item.getDa02desconto().multiply(100.0).abs().intValue(),
						15);
			}
			txt.print(0, 15);
			txt.print(0, 15);
			// The reference is the document id and the movement joined with ";", e.g. 42;7,
			// limited to 25 positions.
			txt.print(item.getDa02id() + ";" + dominio, 25);
			txt.print(mapItemConfPrincipal.get("3221"), 1, '0', true);
			// When code 3221 is "3", the days field is written as 00 and the value from 3222 is
			// not used.
			if ("3".equals(mapItemConfPrincipal.get("3221")))
				txt.print(0, 2);
			else
				txt.print(mapItemConfPrincipal.get("3222"), 2, '0', true);
			txt.print(mapItemConfPrincipal.get("3224"), 1);
			// In the same way, when 3224 is "3", the days field is written as 000 and 3225 is not
			// used.
			if ("3".equals(mapItemConfPrincipal.get("3224")))
				txt.print(0, 3);
			else
				txt.print(mapItemConfPrincipal.get("3225"), 3, '0', true);
			txt.print(mapItemConfPrincipal.get("3228"), 2, '0', true);
			txt.print(StringUtils.space(11));
			// The line is read before newLine, as in every segment, so that it can be added to the
			// remittance history.
			layoutDetalhe.append(txt.getLastLine());
			txt.newLine();

			// Segmento Q
			txt.print("033");
			txt.print(1, 4);
			txt.print("3");
			txt.print(contador++, 5);
			txt.print("Q");
			txt.print(StringUtils.space(1));
			txt.print(mapItemConfPrincipal.get("316"), 2, '0', true);
			Ab80 sacado = item.getAb80ByDa02ent();
			Aa80 pj = sacado.getAa80();
			txt.print(pj.getAa80ti() == 0 ? "2" : "1");
			txt.print(StringUtils.filtrarNumeros(pj.getAa80ni()), 15, '0', true);
			txt.print(pj.getAa80nome(), 40, true, true);
			// Verifica se tem endereço de cobrança no titulo
			Long ea01Id = ea01Dao.findByDocFinanceiro(item.getDa02id());
			Ea012 ea012 = ea01Id == null ? null : ea012Dao
					.findByUniqueKey(ea01Id);
			if (ea012 != null && ea012.getEa012cendereco() != null) {
				txt.print(
						ea012.getEa012cnumero() == null ? ea012
								.getEa012cendereco() : ea012.getEa012cendereco()
								+ "," + ea012.getEa012cnumero(), 40, true, true);
				txt.print(ea012.getEa012cbairro(), 15, true, true);
				txt.print(ea012.getAa62ByEa012ccep() == null ? null
						: ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null
						: ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15,
						true, true);
				txt.print((ea012.getAa601ByEa012cmunicipio() == null ? null
						: (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null
								: ea012.getAa601ByEa012cmunicipio().getAa60()
										.getAa60uf())), 2, true, true);
				// Verifica se tem endereço de cobrança na entidade
			} else if (sacado.getAb80ccendereco() != null) {
				txt.print(sacado.getAb80ccnumero() == null ? sacado
						.getAb80ccendereco() : sacado.getAb80ccendereco() + ","
						+ sacado.getAb80ccnumero(), 40, true, true);
				txt.print(sacado.getAb80ccbairro(), 15, true, true);
				txt.print(
						sacado.getAa62ByAb80cccep() == null ? null : sacado
								.getAa62ByAb80cccep().getAa62cep(), 8, '0',
						true);
				txt.print((sacado.getAa601ByAb80ccmunicipio() == null ? null
						: sacado.getAa601ByAb80ccmunicipio().getAa601nome()),
						15, true, true);
				txt.print((sacado.getAa601ByAb80ccmunicipio() == null ? null
						: (sacado.getAa601ByAb80ccmunicipio().getAa60() == null ? null
								: sacado.getAa601ByAb80ccmunicipio().getAa60()
										.getAa60uf())), 2, true, true);
			} else {
				txt.print(pj.getAa80numero() == null ? pj.getAa80endereco() : pj
						.getAa80endereco() + "," + pj.getAa80numero(), 40, true,
						true);
				txt.print(pj.getAa80bairro(), 15, true, true);
				txt.print(pj.getAa62ByAa80cep() == null ? null : pj
						.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				txt.print(pj.getAa601() == null ? null : pj.getAa601()
						.getAa601nome(), 15, true, true);
				txt.print((pj.getAa601() == null ? null : (pj.getAa601()
						.getAa60() == null ? null : pj.getAa601().getAa60()
						.getAa60uf())), 2, true, true);
			}
			txt.print("0");
			txt.print(0, 15);
			txt.print(StringUtils.space(40));
			txt.print(0, 3);
			txt.print(0, 3);
			txt.print(0, 3);
			txt.print(0, 3);
			txt.print(StringUtils.space(19));
			layoutDetalhe.append(txt.getLastLine());
			txt.newLine();

			// Segment R is written only when message 5100 or 5140 is non-empty.
			if ((mapItemConfPrincipal.get("5100") != null)
					&& (mapItemConfPrincipal.get("5100").length() > 0)
					|| ((mapItemConfPrincipal.get("5140") != null)
							&& (mapItemConfPrincipal.get("5140").length() > 0))) {

				// Segmento R
				super.setMensagem("Imprimindo Detalhe - Segmento R");

				txt.print("033");
				txt.print(1, 4);
				txt.print("3");
				txt.print(contador++, 5);
				txt.print("R");
				txt.print(StringUtils.space(1));
				txt.print(mapItemConfPrincipal.get("316"), 2, '0', true);
				txt.print("0");
				txt.print(0, 8);
				txt.print(0, 15);
				txt.print(StringUtils.space(24));
				txt.print("1");
				txt.print(sdf.format(item.getDa02dtvcton()));
				txt.print(item.getDa02multa().multiply(100.0).intValue(), 15);
				txt.print(StringUtils.space(10));
				txt.print(mapItemConfPrincipal.get("5100"), 40, true, true);
				txt.print(mapItemConfPrincipal.get("5140"), 40, true, true);
				txt.print(StringUtils.space(61));
				layoutDetalhe.append(txt.getLastLine());
				txt.newLine();

				// Segmento S
				if ((mapItemConfPrincipal.get("619") != null)
						&& (mapItemConfPrincipal.get("619").length() > 0)
						|| ((mapItemConfPrincipal.get("659") != null)
								&& (mapItemConfPrincipal.get("659").length() > 0))
						|| ((mapItemConfPrincipal.get("699") != null)
								&& (mapItemConfPrincipal.get("699").length() > 0))) {

					super.setMensagem("Imprimindo Detalhe - Segmento S");

					txt.print("033");
					txt.print(1, 4);
					txt.print("3");
					txt.print(contador++, 5);
					txt.print("S");
					txt.print(StringUtils.space(1));
					txt.print(mapItemConfPrincipal.get("316"), 2, '0', true);
					txt.print("2");
					txt.print(mapItemConfPrincipal.get("619"), 40, true, true);
					txt.print(mapItemConfPrincipal.get("659"), 40, true, true);
					txt.print(mapItemConfPrincipal.get("699"), 40, true, true);
					txt.print(StringUtils.space(40));
					txt.print(StringUtils.space(40));
					txt.print(StringUtils.space(22));
					layoutDetalhe.append(txt.getLastLine());
					txt.newLine();
				}
			}

			// Each item's bank integration row receives this file's date, remittance number and
			// updated history as soon as its segments are written.
			try {
				String histRemessa = this.montarHistorico(agencia.getAb45id(),
						3, da022.getDa022histrem(), layoutDetalhe.toString());
				da022.setDa022dtrem(dataProc);
				da022.setDa022rem(nroRemessaVO);
				da022.setDa022histrem(histRemessa);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
		}

		// Trailler Lote
		super.setMensagem("Imprimindo Trailler de Lote");

		txt.print("033");
		txt.print(1, 4);
		txt.print("5");
		txt.print(StringUtils.space(9));
		// The batch count is the detail records plus the batch header and trailer. For example,
		// two items with only P and Q leave contador at 5, so 6 is written.
		txt.print(contador + 1, 6);
		txt.print(StringUtils.space(217));
		txt.newLine();

		// Trailler arquivo
		super.setMensagem("Imprimindo Trailler de Arquivo");

		txt.print("033");
		txt.print("9999");
		txt.print("9");
		txt.print(StringUtils.space(9));
		txt.print(1, 6);
		// The file count adds the file header and trailer, which gives 8 in the same example.
		txt.print(contador + 1 + 2, 6);
		txt.print(StringUtils.space(211));
		txt.newLine();
	}

	private void layout100(TextFile txt, List<Da02> items, Aa65 company,
			Ab45 agencia, Integer dominio, Integer nroRemessaVO, Date dataProc,
			Map<String, String> mapItemConfPrincipal) throws Exception {

		// This layout uses two-digit years, e.g. 050324.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

		super.setMensagem("Imprimindo Header");

		// 0 Type of record, first record
		txt.print("0");
		// 1 Remittance file
		txt.print("1");
		// 2 File
		txt.print("REMESSA");
		// 3 Remittance type
		txt.print("01");
		// 4 Type of service
		txt.print("COBRANCA", 15);
		// 5
		txt.print(mapItemConfPrincipal.get("027"), 20);
		// 6 Company name
		txt.print(company.getAa65rs(), 30, true, true);
		// 7 Bank number
		txt.print(agencia.getAb45numero(), 3, '0', true);
		// 8 Bank name
		txt.print("BANCO SOFISA", 15);
		// 9 Date file generation
		txt.print(sdf.format(new Date()));
		// 10 Blank
		txt.print(StringUtils.space(294));
		// 11 Sequential
		txt.print("000001");
		txt.newLine();

		// Detalhe
		super.setMensagem("Imprimindo Detalhe");

		// The parameter row for this layout is read once, before the loop, and used for every
		// item's species code.
		Ab451 ab451 = ab451Dao.findByUniqueKey(agencia.getAb45id(), 1, 148, 0);

		// Because the header already took sequence 1 and ++contador increments before printing,
		// detail records are numbered from 2.
		int contador = 1;
		for (Da02 item : items) {
			// 0 Type of record, first registry
			txt.print("1");
			// 1 Assignor's registration type
			txt.print(company.getAa65ti() == 0 ? "02" : "01");
			// 2 Assignor's taxpayer Nbr
			txt.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0',
					true);
			// 3
			txt.print(mapItemConfPrincipal.get("027"), 20);
			// 4 Reference number - assignor
			txt.print(item.getDa02id() + ";" + dominio, 25);

			// Nosso número
			Da022 da022 = da022Dao.findByDoctoAndMovimento(item.getDa02id(),
					dominio);
			// A missing bank integration row stops the whole file, just as in layout091.
			if (da022 == null)
				throw new ValidacaoException(
						"A integração bancária do movimento " + dominio
								+ " para o documento número: "
								+ item.getDa02num() + " parcela: "
								+ item.getDa02parcela() + " não foi encontrada.");
			// 5 Nosso número
			txt.print(da022.getDa022nossonum(), 8, '0', true);
			// 6-8 Blank
			txt.print(StringUtils.space(13));
			txt.print(StringUtils.space(3));
			txt.print(StringUtils.space(21));
			// 9/10
			txt.print(mapItemConfPrincipal.get("1108"), 1);
			txt.print(mapItemConfPrincipal.get("1109"), 2, '0', true);
			// 11 Identification of the title in the company
			txt.print(this.seuNumero(item.getDa02num(), item.getDa02parcela()),
					10);
			// 12 Maturity date
			txt.print(sdf.format(item.getDa02dtvcton()));
			// 13 Title face value
			txt.print(item.getDa02valor().multiply(100.0).intValue(), 13);
			// 14 Bank number
			txt.print(agencia.getAb45numero(), 3, '0', true);
			// 15
			txt.print(0, 4);
			// 16
			txt.print(0);
			// 17 Specie type title
			txt.print(this.conteudoDinamicoParametro(
					mapItemConfPrincipal.get("1148"), ab451,
					item.getAb15().getAb15codigo()), 2);
			// 18
			txt.print(mapItemConfPrincipal.get("1150"), 1);
			// 19 Issue date
			txt.print(sdf.format(item.getDa02dtemis()));
			// 20
			txt.print(mapItemConfPrincipal.get("1157"), 2);
			// 21
			txt.print(mapItemConfPrincipal.get("1159"), 2);
			// 22 Interest
			txt.print(item.getDa02juros().multiply(100.0).intValue(), 13);
			// 23 Date for Discount
			txt.print(item.getDa02dtlimdesc() == null ? "000000" : sdf
					.format(item.getDa02dtlimdesc()));
			// 24 Discount value
			txt.print(item.getDa02desconto().multiply(100.0).abs().intValue(), 13);
			// 25
			txt.print(0, 13);
			// 26
			txt.print(0, 13);
			// 27 Payer registration type

			// Entidade
			Ab80 sacado = item.getAb80ByDa02ent();
			Aa80 pj = sacado.getAa80();
			txt.print(pj.getAa80ti() == 0 ? "02" : "01");
			// 28 Payer taxpayer Nbr
			txt.print(StringUtils.filtrarNumeros(pj.getAa80ni()), 14, '0', true);
			// 29 Payer name
			txt.print(pj.getAa80nome(), 30, true, true);
			// 30 Blank
			txt.print(StringUtils.space(10));
			// 31 Payer address
			// Verifica se tem endereço de cobrança no titulo
			Long ea01Id = ea01Dao.findByDocFinanceiro(item.getDa02id());
			Ea012 ea012 = ea01Id == null ? null : ea012Dao
					.findByUniqueKey(ea01Id);
			// The complement is added after a space when present, e.g. "Rua A,10 Sala 2"; the
			// result is cut to 40 positions.
			StringBuilder endereco = new StringBuilder();
			if (ea012 != null && ea012.getEa012cendereco() != null) {
				endereco.append(ea012.getEa012cendereco());
				if (ea012.getEa012cnumero() != null)
					endereco.append("," + ea012.getEa012cnumero());
				if (ea012.getEa012ccomplem() != null)
					endereco.append(" " + ea012.getEa012ccomplem());
				txt.print(endereco.toString(), 40, true, true);
				txt.print(ea012.getEa012cbairro(), 12, true, true);
				txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012
						.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012
						.getAa601ByEa012cmunicipio().getAa601nome(), 15, true,
						true);
				txt.print((ea012.getAa601ByEa012cmunicipio() == null ? null
						: (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null
								: ea012.getAa601ByEa012cmunicipio().getAa60()
										.getAa60uf())), 2, true, true);
				// Verifica se tem endereço de cobrança na entidade
			} else if (sacado.getAb80ccendereco() != null) {
				endereco.append(sacado.getAb80ccendereco());
				if (sacado.getAb80ccnumero() != null)
					endereco.append("," + sacado.getAb80ccnumero());
				if (sacado.getAb80cccomplem() != null)
					endereco.append(" " + sacado.getAb80cccomplem());
				txt.print(endereco.toString(), 40, true, true);
				txt.print(sacado.getAb80ccbairro(), 12, true, true);
				txt.print(sacado.getAa62ByAb80cccep() == null ? null : sacado
						.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				txt.print((sacado.getAa601ByAb80ccmunicipio() == null ? null
						: sacado.getAa601ByAb80ccmunicipio().getAa601nome()), 15,
						true, true);
				txt.print(
						(sacado.getAa601ByAb80ccmunicipio() == null ? null
								: (sacado.getAa601ByAb80ccmunicipio().getAa60() == null ? null
										: sacado.getAa601ByAb80ccmunicipio()
												.getAa60().getAa60uf())), 2,
						true, true);
			} else {
				endereco.append(pj.getAa80endereco());
				if (pj.getAa80numero() != null)
					endereco.append("," + pj.getAa80numero());
				if (pj.getAa80complem() != null)
					endereco.append(" " + pj.getAa80complem());
				txt.print(endereco.toString(), 40, true, true);
				txt.print(pj.getAa80bairro(), 12, true, true);
				txt.print(pj.getAa62ByAa80cep() == null ? null : pj
						.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				txt.print(pj.getAa601() == null ? null : pj.getAa601()
						.getAa601nome(), 15, true, true);
				txt.print(
						(pj.getAa601() == null ? null
								: (pj.getAa601().getAa60() == null ? null
										: pj.getAa601().getAa60().getAa60uf())),
						2, true, true);
			}
			// 32
			txt.print(mapItemConfPrincipal.get("1352"), 30, true, true);
			// 33/34 Blank
			txt.print(StringUtils.space(4));
			txt.print(StringUtils.space(6));
			// 35
			txt.print(mapItemConfPrincipal.get("1392"), 2, '0', true);
			// 36
			txt.print(mapItemConfPrincipal.get("1394"), 1, '0', true);
			// 37 Sequential
			txt.print(++contador, 6);

			// The line is kept before newLine so that it can be stored in the history after the
			// line is closed.
			String lastLine = txt.getLastLine();
			txt.newLine();

			try {
				String histRemessa = this.montarHistorico(agencia.getAb45id(),
						1, da022.getDa022histrem(), lastLine);
				da022.setDa022dtrem(dataProc);
				da022.setDa022rem(nroRemessaVO);
				da022.setDa022histrem(histRemessa);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
		}

		// Trailler
		super.setMensagem("Imprimindo Trailler");

		// 0 Type of record
		txt.print("9");
		// 1 Blank
		txt.print(StringUtils.space(393));
		// 2 Sequential
		txt.print(++contador, 6);
		txt.newLine();
	}

}
