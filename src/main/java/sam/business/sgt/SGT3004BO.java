package sam.business.sgt;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.dao.cas.Aa653DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc21DAO;
import sam.dao.slf.Ee10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea301DAO;
import sam.dao.srf.Ea30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa653;
import sam.vo.cadastro.Aa80;
import cadastro.Ab12;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sce.Bc21;
import sam.vo.slf.Ee10;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea301;

public class SGT3004BO extends ProcessoMultitec {

	private Aa653DAO aa653Dao = RootDAO.factory.getAa653DAO();
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
	private Ea30DAO ea30Dao = RootDAO.factory.getEa30DAO();
	private Ea301DAO ea301Dao = RootDAO.factory.getEa301DAO();
	private Ee10DAO ee10Dao = RootDAO.factory.getEe10DAO();
	private Bc21DAO bc21Dao = RootDAO.factory.getBc21DAO();
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();

	public void gerarSintegraTocantins(String dir, String name, List<Long> listAa65id, Date dtini, Date dtfim, String codFinalidade, String codNatureza, int tipoOper,
			boolean gerarT50, boolean gerarT51, boolean gerarT53, boolean gerarT54, boolean gerarT55, boolean gerarT60, boolean gerarT61, boolean gerarT70, boolean gerarT71,
			boolean gerarT74, boolean gerarT85) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			if (name == null) {
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}
			if (dir == null) {
				throw new ValidacaoException("É necessário informar o diretório.");
			}

			File dirFile = new File(dir);
			// isDirectory is already false for a path that does not exist, so the existence check
			// below is never what rejects a missing path.
			if (dirFile.isDirectory() == false) {
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			}
			if (dirFile.exists() == false) {
				throw new ValidacaoException("Diretório inexistente.");
			}

			// nome do arquivo em maiúsculas, sempre com a extensão .txt
			String nomeCompleto = dir + File.separator + "" + name.toUpperCase() + ".txt";
			TextFile txt = new TextFile(nomeCompleto, true, "", TextFile.TipoArquivo.ESCRITA);

			try {
				// This collects every item referenced by types 54, 61R and 74. Type 75 is written
				// once per distinct item, after those types, so its block must stay after them.
				Set<Ab50> setItens = new HashSet<Ab50>();

				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
				SimpleDateFormat fmtMesAno = new SimpleDateFormat("MMyyyy");
				Aa65 empresaAtiva = super.getVariaveisDoSistema().getEmpresaAtiva();

				// definir datas base do período de referência
				Calendar calIni = new GregorianCalendar();
				calIni.setTime(dtini);
				// The period is widened to whole months. For example, a start of 15/03 becomes
				// 01/03.
				calIni.set(Calendar.DATE, 1);
				Calendar calFin = new GregorianCalendar();
				calFin.setTime(dtfim);
				// getActualMaximum respects month length and leap years. For example, an end in
				// February 2024 becomes 29/02/2024.
				calFin.set(Calendar.DATE, calFin.getActualMaximum(Calendar.DAY_OF_MONTH));

				// verificar os campos de venda bruta e total acumulado
				Integer campoVendaBruta = null;
				Integer campoTotalAcumulado = null;
				Integer campoDocTotal = null;
				// Type 60 selects Z-reduction value columns by number, so both parameters are
				// required before any output is written. A missing parameter stops generation
				// after the file has been opened.
				if (gerarT60) {
					Decimal campo = ab01Dao.findOneDecimalByCcp("CAMPOVENDABRUTA", "CAS");
					if (campo == null) {
						throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOVENDABRUTA' no cadastro de Parâmetros Gerais do SAM.");
					}
					campoVendaBruta = campo.intValue();

					campo = ab01Dao.findOneDecimalByCcp("CAMPOTOTALACUM", "CAS");
					if (campo == null) {
						throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOTOTALACUM' no cadastro de Parâmetros Gerais do SAM.");
					}
					campoTotalAcumulado = campo.intValue();
				}
				// Type 71 needs this parameter to locate the covering document total.
				if (gerarT71) {
					Decimal campo = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
					if (campo == null) {
						throw new ValidacaoException("Necessário informar o parâmetro 'CAMPODOCTOTAL' no cadastro de Parâmetros Gerais do SAM.");
					}
					campoDocTotal = campo.intValue();
				}

				// ler a referência de unidade padronizada que será exportada
				// junto ao registro tipo 75
				Decimal campo = ab01Dao.findOneDecimalByCcp("SINT75UMC", "SGT");
				// Null when the parameter is not set. The type 75 switch then prints blanks for
				// the unit.
				Integer indexUnidade = campo == null ? null : campo.intValue();

				// ler os campos de preço livre usados no registro 75;
				// caso não sejam informados, usa-se o índice 99 (valor zero)
				campo = ab01Dao.findOneDecimalByCcp("SINT75TXIPI", "SGT");
				// A missing parameter selects index 99. valorLivreItem returns zero for it, so the
				// matching type 75 field is printed as zeros.
				int indexTxIpi = campo == null ? 99 : campo.intValue();
				campo = ab01Dao.findOneDecimalByCcp("SINT75TXICMS", "SGT");
				int indexTxIcms = campo == null ? 99 : campo.intValue();
				campo = ab01Dao.findOneDecimalByCcp("SINT75REDICMS", "SGT");
				int indexRedIcms = campo == null ? 99 : campo.intValue();
				campo = ab01Dao.findOneDecimalByCcp("SINT75BCICMSST", "SGT");
				int indexBcIcmsSt = campo == null ? 99 : campo.intValue();

				// incluir codigo MPS no código a ser exportado nos registros
				boolean isConcatenarMps = false;
				campo = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
				if (campo != null) {
					// Any non-zero value turns on the use of the MPS code when composing item
					// codes for types 54, 61R, 74 and 75.
					isConcatenarMps = campo.intValue() != 0;
				}

				Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();

				// Per-type counters feed the type 90 summary. A type with zero records is left out
				// of that summary.
				Integer qtRegs50 = 0;
				Integer qtRegs51 = 0;
				Integer qtRegs53 = 0;
				Integer qtRegs54 = 0;
				Integer qtRegs55 = 0;
				Integer qtRegs60 = 0;
				Integer qtRegs61 = 0;
				Integer qtRegs70 = 0;
				Integer qtRegs71 = 0;
				Integer qtRegs74 = 0;
				Integer qtRegs75 = 0;
				Integer qtRegs85 = 0;

				super.setMensagem("Compondo registro Tipo 10");
				// registro tipo 10
				txt.print("10");
				txt.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true); // 02(14)cnpj
				txt.print(inscrEstadual(empresaAtiva.getAa65ie()), 14); // 03(14)insc estadual
				txt.print(empresaAtiva.getAa65rs(), 35); // 04(35)razão social
				txt.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 30); // 05(30)cidade
				txt.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2); // 06(02)UF
				txt.print(empresaAtiva.getAa65fax() == null ? null : (empresaAtiva.getAa65dddfax() == null ? empresaAtiva.getAa65fax() : empresaAtiva.getAa65dddfax() + empresaAtiva.getAa65fax()), 10);
				txt.print(fmt.format(calIni.getTime()));
				txt.print(fmt.format(calFin.getTime()));
				txt.print("3"); // 09(01)Código da Identificação da Estrutura do Arquivo
				txt.print(codNatureza); // 10(01)Código da Natureza da Operação
				txt.print(codFinalidade); // 11(01)Código da Finalidade
				txt.newLine();
				// fim da composição do registro tipo 10

				super.setMensagem("Compondo registro Tipo 11");
				// registro tipo 11
				txt.print("11");
				txt.print(empresaAtiva.getAa65endereco(), 34);
				txt.print(empresaAtiva.getAa65numero(), 5);
				txt.print(empresaAtiva.getAa65complem(), 22);
				txt.print(empresaAtiva.getAa65bairro(), 15);
				txt.print(empresaAtiva.getAa62ByAa65cep() == null ? null : empresaAtiva.getAa62ByAa65cep().getAa62cep(), 8, '0', true);
				txt.print(empresaAtiva.getAa65contato(), 28);
				txt.print(empresaAtiva.getAa65fone() == null ? null : (empresaAtiva.getAa65dddfone() == null ? empresaAtiva.getAa65fone() : empresaAtiva.getAa65dddfone() + empresaAtiva.getAa65fone()), 12,
						'0', true); // fone
				txt.newLine();
				// fim da composição do registro tipo 11

				if (gerarT50) {
					super.setMensagem("Selecionando registros para o Tipo 50");
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(50, calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 50: " + i + " de " + rs.size());

						String inscricao = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));
						
						txt.print("50");
						txt.print(inscricao, 14, '0', true); // 02(14)cpf ou cnpj preenchido com zeros e alinhado à direita
						txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14); // 03(14)inscrição estadual
						txt.print(fmt.format(rs.getDate(i, "ea04data"))); // 04(08)
						txt.print(rs.getString(i, "aa60uf"), 2); // 05(02)
						txt.print(rs.getString(i, "ab15modelo")); // 06(02)
						txt.print(rs.getString(i, "ea01serie"), 3); // 07(03)
						txt.print(numero(rs.getInteger(i, "ea01num")), 6); // 08(06)número do doc
						txt.print(rs.getString(i, "ab13codigo"), 4, '0', true); // 09(04)
						// Issuer flag: 0 means a document of the company's own ("P"); any other
						// value means a third-party document ("T").
						txt.print(rs.getInteger(i, "ea01emissao") == 0 ? "P" : "T"); // 10(01)P - nota própria ou T de terceiro
						// Monetary fields are written as whole cents with no decimal point.
						// Multiplying by 100 and converting to an integer truncates, for example
						// 1234.56 becomes 123456.
						txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100d).longValue(), 13); // 11(13)valor total da nota
						txt.print(rs.getDecimal(i, "ea04bcicms").multiply(100d).longValue(), 13); // 12(13)base de cálculo
						txt.print(rs.getDecimal(i, "ea04icms").multiply(100d).longValue(), 13); // 13(13)valor do icms
						txt.print(rs.getDecimal(i, "ea04isentasicms").multiply(100d).longValue(), 13); // 14(13)valor isentas
						txt.print(rs.getDecimal(i, "ea04outrasicms").multiply(100d).longValue(), 13); // 15(13)valor outras
						txt.print(rs.getDecimal(i, "ea04txicms").multiply(100d).longValue(), 4); // 16(04)
						// The document situation is looked up for every line. When no match is
						// found, a null is printed in the 1-position field.
						Ab12 sitDoc = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
						txt.print(sitDoc == null ? null : sitDoc.getAb12sintegra(), 1);
						txt.newLine();

						qtRegs50++;
					}
				}

				if (gerarT51) {
					super.setMensagem("Selecionando registros para o Tipo 51");
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(51, calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 51: " + i + " de " + rs.size());

						String inscricao = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

						txt.print("51");
						txt.print(inscricao, 14, '0', true);
						txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
						txt.print(fmt.format(rs.getDate(i, "ea04data")));
						txt.print(rs.getString(i, "aa60uf"), 2);
						txt.print(rs.getString(i, "ea01serie"), 3);
						txt.print(numero(rs.getInteger(i, "ea01num")), 6);
						txt.print(rs.getString(i, "ab13codigo"), 4, '0', true);
						txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04ipi").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04isentasipi").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04outrasipi").multiply(100d).longValue(), 13);
						txt.print(StringUtils.space(20)); // FILLER
						Ab12 sitDoc = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
						txt.print(sitDoc == null ? null : sitDoc.getAb12sintegra(), 1);
						txt.newLine();

						qtRegs51++;
					}
				}

				if (gerarT53) {
					super.setMensagem("Selecionando registros para o Tipo 53");
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(53, calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 53: " + i + " de " + rs.size());

						// Only entries whose ea04st equals 1 produce a type 53 line.
						if (rs.getInteger(i, "ea04st") != 1) {
							continue;
						}

						String inscricao = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

						txt.print("53");
						txt.print(inscricao, 14, '0', true);
						txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
						txt.print(fmt.format(rs.getDate(i, "ea04data")));
						txt.print(rs.getString(i, "aa60uf"), 2);
						txt.print(rs.getString(i, "ab15modelo"));
						txt.print(rs.getString(i, "ea01serie"), 3);
						txt.print(numero(rs.getInteger(i, "ea01num")), 6);
						txt.print(rs.getString(i, "ab13codigo"), 4, '0', true);
						txt.print(rs.getInteger(i, "ea01emissao") == 0 ? "P" : "T");
						txt.print(rs.getDecimal(i, "ea04bcicmsst").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04icmsst").multiply(100d).longValue(), 13);
						// The amount after the two tax values is the sum of accessory expenses
						// 991, 992 and 999.
						txt.print(rs.getDecimal(i, "ea04item991").sum(rs.getDecimal(i, "ea04item992")).sum(rs.getDecimal(i, "ea04item999")).multiply(100d).longValue(), 13);
						Ab12 sitDoc = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
						txt.print(sitDoc == null ? null : sitDoc.getAb12sintegra(), 1);
						// A code of 0 is printed as a single blank.
						txt.print(rs.getInteger(i, "ea04codantst") == 0 ? " " : rs.getInteger(i, "ea04codantst"));
						txt.print(StringUtils.space(29)); // filler
						txt.newLine();

						qtRegs53++;
					}
				}

				if (gerarT54) {
					// Type 54 lines are collected in a map keyed by "ea01id/seq/ea04id". The
					// TreeSet below then writes them ordered by that key, so all items of one
					// document come out together.
					MultiKeyMap reg54 = new MultiKeyMap("ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");
					this.comporRegistro54(reg54, calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false, setItens, ab50BO, isConcatenarMps);

					// Keys are compared as strings. The sequence is zero-padded to three digits so
					// that item 2 ("002") sorts before item 10 ("010"). Accessory expenses use 991
					// to 999 and so come after the real items of the same document.
					TreeSet<Object> keys = new TreeSet<Object>();
					keys.addAll(reg54.keySet());
					for (Object key : keys) {
						txt.print("54");
						txt.print(reg54.getValorString(key, "ea012ni"), 14, '0', true);
						txt.print(reg54.getValorString(key, "ab15modelo"));
						txt.print(reg54.getValorString(key, "ea01serie"), 3);
						txt.print(reg54.getValorInteger(key, "ea01num"), 6);
						txt.print(reg54.getValorString(key, "ab13codigo"), 4, '0', true);
						txt.print(reg54.getValorString(key, "cst"), 3);
						txt.print(reg54.getValorInteger(key, "ea041seq"), 3);
						txt.print(reg54.getValorString(key, "ab50codigo"), 14);
						// Quantity is written with three implied decimals after rounding. For
						// example, 2.5 becomes 2500 and 1.2346 becomes 1235.
						txt.print(reg54.getValorDecimal(key, "qt").round(3).multiply(1000d).longValue(), 11);
						txt.print(reg54.getValorDecimal(key, "valor").multiply(100d).longValue(), 12);
						txt.print(reg54.getValorDecimal(key, "ea041desconto").multiply(100d).longValue(), 12);
						txt.print(reg54.getValorDecimal(key, "ea041bcicms").multiply(100d).longValue(), 12);
						txt.print(reg54.getValorDecimal(key, "ea041bcicmsst").multiply(100d).longValue(), 12);
						txt.print(reg54.getValorDecimal(key, "ea041ipi").multiply(100d).longValue(), 12);
						txt.print(reg54.getValorDecimal(key, "ea041txicms").multiply(100d).longValue(), 4);
						txt.newLine();

						qtRegs54++;
					}
				}

				if (gerarT55) {
					super.setMensagem("Selecionando registros para o Tipo 55");
					/*
					 * Tipo 55: guias GNRE do período
					 */
					List<Ee10> lsEe10GNRE = ee10Dao.findGNREByData(calIni.getTime(), calFin.getTime());
					// A null or empty GNRE list writes no type 55 lines.
					if (lsEe10GNRE != null && lsEe10GNRE.size() > 0) {
						Calendar calGnre = new GregorianCalendar();
						for (Ee10 ee10 : lsEe10GNRE) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							txt.print("55");
							txt.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true); // 02(14)número de inscrição no CNPJ
							Aa653 aa653 = aa653Dao.findByUniqueKey(ee10.getAa60ByEe10ufdest() == null ? null : ee10.getAa60ByEe10ufdest().getAa60id(), empresaAtiva.getAa65id());
							txt.print(aa653 == null ? null : StringUtils.filtrarNumeros(aa653.getAa653ie()), 14); // 03(14)inscrição estadual
							txt.print(fmt.format(ee10.getEe10data())); // 04(08)data arrecadaçã
							txt.print(ee10.getAa60ByEe10ufst() == null ? null : ee10.getAa60ByEe10ufst().getAa60uf(), 2); // 05(02)UF SUPRIMENTO/origem
							txt.print(ee10.getAa60ByEe10ufdest() == null ? null : ee10.getAa60ByEe10ufdest().getAa60uf(), 2); // 06(02)UF da autorização (destino)
							txt.print(ee10.getEe10banco(), 3, '0', true); // 07(03)código do banco
							txt.print(ee10.getEe10agencia(), 4, '0', true); // 08(04)código da agência
							txt.print(ee10.getEe10aut(), 20); // 09(20)seq da guia
							txt.print(ee10.getEe10valor().multiply(100d).longValue(), 13, '0', true); // 10(13)valor do recolhimento
							// With no due date, a zero is printed in the 8-position field.
							txt.print(ee10.getEe10vcto() == null ? 0 : fmt.format(ee10.getEe10vcto()), 8); // 11(08)data do vencimento
							// The month is set before the year on a calendar built from the
							// current date. fmtMesAno prints it as MMyyyy, for example month 4 of
							// 2023 gives "042023".
							calGnre.set(Calendar.DATE, 1);
							calGnre.set(Calendar.MONTH, ee10.getEe10mes() - 1);
							calGnre.set(Calendar.YEAR, ee10.getEe10ano());
							txt.print(fmtMesAno.format(calGnre.getTime()), 6); // 12(06)mes e ano ref
							txt.print(ee10.getEe10conv(), 30); // 13(30)observacoes
							txt.newLine();

							qtRegs55++;
						}
					}
				}

				if (gerarT60) {
					super.setMensagem("Selecionando registros para o Tipo 60");
					ListResultSet reducaoz = ea30Dao.findReducaoZByPeriodo(calIni.getTime(), calFin.getTime(), campoVendaBruta, campoTotalAcumulado);
					for (int i = 0; i < reducaoz.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 60: " + i + " de " + reducaoz.size());

						txt.print("60");
						txt.print("M"); // 02(01)tipo do registro
						txt.print(fmt.format(reducaoz.getDate(i, "ea30data"))); // 03(08)data da redução z

						txt.print(reducaoz.getString(i, "ea30serie"), 20); // 04(20)número de série de fabricação do ECF
						txt.print(reducaoz.getInteger(i, "ea30numequip"), 3); // 05(03)número atribuído ao ECF
						txt.print(reducaoz.getString(i, "ab15modelo"), 2); // 06(02)modelo do ECF
						txt.print(reducaoz.getInteger(i, "ea30cooi"), 6); // 07(06)número do primeiro cupom emitido
						txt.print(reducaoz.getInteger(i, "ea30coof"), 6); // 08(06)número do último cupom emitido
						txt.print(reducaoz.getInteger(i, "ea30crz"), 6); // 09(06)número do contador de redução z
						txt.print(reducaoz.getInteger(i, "ea30cro"), 3); // 10(03)número do contador de ordem de operação
						// The column name is built from the parameter number. For example,
						// CAMPOVENDABRUTA = 3 reads "ea30vlr3".
						txt.print(reducaoz.getDecimal(i, "ea30vlr" + campoVendaBruta).round(2).multiply(100d).longValue(), 16); // 11(16)valor da venda BC
						txt.print(reducaoz.getDecimal(i, "ea30vlr" + campoTotalAcumulado).round(2).multiply(100d).longValue(), 16); // 12(16)valor do total acumulado C

						txt.print(StringUtils.space(37)); // filler

						txt.newLine();

						qtRegs60++;

						// ler totalizadores parciais
						for (Ea301 ea301 : ea301Dao.findTotalizadoresByReducao(reducaoz.getLong(i, "ea30id"))) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							txt.print("60");
							txt.print("A"); // 02(01)tipo de registro
							txt.print(fmt.format(reducaoz.getDate(i, "ea30data"))); // 03(08)data da redução
							txt.print(reducaoz.getString(i, "ea30serie"), 20); // 04(20)série
							txt.print(ea301.getEa301codigo(), 4); // 05(04)código do totalizador
							txt.print(ea301.getEa301valor().multiply(100d).longValue(), 12); // 06(12)valor

							txt.print(StringUtils.space(79)); // filler

							txt.newLine();

							qtRegs60++;
						}
					}
				}

				if (gerarT61) {
					super.setMensagem("Selecionando registros para o Tipo 61");
					// Type 61 always queries with operation 1, ignoring the tipoOper argument.
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(61, calIni.getTime(), calFin.getTime(), 1, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 61: " + i + " de " + rs.size());

						txt.print("61");
						txt.print(StringUtils.space(14));
						txt.print(StringUtils.space(14));
						txt.print(fmt.format(rs.getDate(i, "ea04data")));
						txt.print(rs.getString(i, "ab15modelo"));
						txt.print(rs.getString(i, "ea01serie"), 3);
						txt.print(StringUtils.space(2)); // 08(02)subsérie FILLER
						txt.print(numero(rs.getInteger(i, "ea01num")), 6);
						// Each document is written as its own range, so the initial and final
						// numbers are the same.
						txt.print(numero(rs.getInteger(i, "ea01num")), 6); // 10(06)número final
						txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04bcicms").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04icms").multiply(100d).longValue(), 12);
						txt.print(rs.getDecimal(i, "ea04isentasicms").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04outrasicms").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04txicms").multiply(100d).longValue(), 4);
						txt.print(StringUtils.space(1)); // 17(01)situação - FILLER FIXO EM BRANCO

						txt.newLine();

						qtRegs61++;
					}

					// incluir os registros tipo R com totais por mês por
					// produto
					ListResultSet rs61 = ea01Dao.findItensFiscaisGroupByMesAnoSitTrib(61, calIni.getTime(), calFin.getTime(), listAa65id, false);
					if (rs61 != null && rs61.size() > 0) {
						for (int i = 0; i < rs61.size(); i++) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}
							txt.print("61");
							txt.print("R");
							// Month is zero-padded to two digits and followed by the year, for example "042023".
							txt.print(StringUtils.ajustarCampo(rs61.getInteger(i, "mes"), 2, '0', true) + rs61.getInteger(i, "ano"), 6); // 03(06) mes+ano
							txt.print(ab50BO.comporCodigoItem(rs61.getInteger(i, "ab50mps"), rs61.getString(i, "ab50codigo"), isConcatenarMps), 14); // 04(14) código do item
							txt.print(rs61.getDecimal(i, "qtde").round(3).multiply(1000d).longValue(), 13); // 05(13) quantidade
							txt.print(rs61.getDecimal(i, "valor").multiply(100d).longValue(), 16); // 06(16) valor
							txt.print(rs61.getDecimal(i, "bcicms").multiply(100d).longValue(), 16); // 07(16) valor bc icms
							txt.print(rs61.getDecimal(i, "txicms").multiply(100d).longValue(), 4); // 08(04) txicms
							txt.print(StringUtils.space(54)); // 09(54)filler
							txt.newLine();

							qtRegs61++;
							// incluír o item na lista de itens processados
							Ab50 item = ab50Dao.get(rs61.getLong(i, "ab50id"), false);
							if (item != null) {
								setItens.add(item);
							}
						}
					}
				}

				if (gerarT70) {
					super.setMensagem("Selecionando registros para o Tipo 70");
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(70, calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 70: " + i + " de " + rs.size());

						String inscricao = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

						txt.print("70");
						txt.print(inscricao, 14, '0', true);
						txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
						txt.print(fmt.format(rs.getDate(i, "ea04data")));
						txt.print(rs.getString(i, "aa60uf"), 2);
						txt.print(rs.getString(i, "ab15modelo"), 2); // 06(02)modelo
						txt.print(rs.getString(i, "ea01serie"), 1); // 07(01)serie
						txt.print(StringUtils.space(2)); // filler
						txt.print(numero(rs.getInteger(i, "ea01num")), 6);
						txt.print(rs.getString(i, "ab13codigo"), 4); // 09(04)codigo cfop
						txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100d).longValue(), 13);
						txt.print(rs.getDecimal(i, "ea04bcicms").multiply(100d).longValue(), 14);
						txt.print(rs.getDecimal(i, "ea04icms").multiply(100d).longValue(), 14);
						txt.print(rs.getDecimal(i, "ea04isentasicms").multiply(100d).longValue(), 14);
						txt.print(rs.getDecimal(i, "ea04outrasicms").multiply(100d).longValue(), 14);
						// Freight values greater than 2 are written as 0.
						txt.print(rs.getInteger(i, "ea012despfrete") > 2 ? 0 : rs.getInteger(i, "ea012despfrete"), 1); // 15(01)
						Ab12 sitDoc = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
						txt.print(sitDoc == null ? null : sitDoc.getAb12sintegra(), 1);

						txt.newLine();

						qtRegs70++;
					}
				}

				if (gerarT71) {
					super.setMensagem("Selecionando registros para o Tipo 71");
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(71, calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 71: " + i + " de " + rs.size());

						String inscricao = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

						txt.print("71");
						txt.print(inscricao, 14, '0', true);
						txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
						txt.print(fmt.format(rs.getDate(i, "ea04data")));
						txt.print(rs.getString(i, "aa60uf"), 2);
						txt.print(rs.getString(i, "ab15modelo"), 2); // 06(02)modelo
						txt.print(rs.getString(i, "ea01serie"), 1); // 07(01)serie
						txt.print(StringUtils.space(2)); // filler
						txt.print(numero(rs.getInteger(i, "ea01num")), 6);
						txt.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2); // 10(02)estado do remet
						txt.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true); // 11(14)cnpj remet
						txt.print(inscrEstadual(empresaAtiva.getAa65ie()), 14); // 12(14)insc estadual remet
						
						// buscar doc cobre
						ListResultSet rsdoc = ea01Dao.findDocumentoCobreCT(rs.getLong(i, "ea01tipo"), rs.getInteger(i, "ea01num"), rs.getLong(i, "ea01ent"), campoDocTotal);
						if (rsdoc != null && rsdoc.size() > 0) {
							txt.print(fmt.format(rsdoc.getDate(0, "ea01dtemis"))); // 13(08)data emissão cobrança
							txt.print(rsdoc.getString(0, "ab15modelo"), 2); // 14(02)espécie
							txt.print(rsdoc.getString(0, "ea01serie"), 3); // 15(03)série
							txt.print(numero(rsdoc.getInteger(0, "ea01num")), 6); // 16(06)número
							txt.print(rsdoc.getDecimal(0, "valor").multiply(100d).longValue(), 14); // 17(14)valor da cobrança
						} else {
							txt.print(0, 8);
							txt.print(StringUtils.space(5));
							txt.print(0, 20);
						}

						txt.print(StringUtils.space(12)); // filler

						txt.newLine();

						qtRegs71++;
					}
				}

				if (gerarT74) {
					super.setMensagem("Selecionando registros para o Tipo 74");
					// Inventory is read for the month of the period's end date. Calendar.MONTH is
					// zero-based, hence the +1, so December gives 12.
					List<Bc21> lstItensInventario = bc21Dao.findAllItensByAnoAndMes(calFin.get(Calendar.YEAR), calFin.get(Calendar.MONTH) + 1);
					if (lstItensInventario != null && lstItensInventario.size() > 0) {
						int i = 0;
						for (Bc21 bc21 : lstItensInventario) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							super.setMensagem("Compondo registro Tipo 74: " + i + " de " + lstItensInventario.size());

							Ab50 item = bc21.getAb50();
							if (item == null) {
								continue;
							}
							Ab80 favorecido = bc21.getBc20().getAb80();
							Aa80 favorecidoPessoa = favorecido == null ? null : favorecido.getAa80();
							// Items with zero quantity are skipped and never reach type 75. Lines
							// with no item are skipped as well.
							if (bc21.getBc21qtd().equals(0d)) {
								continue;
							}

							setItens.add(item);

							txt.print("74");
							txt.print(fmt.format(calFin.getTime())); // 02(08)data
							txt.print(ab50BO.comporCodigoItem(item, isConcatenarMps), 14); // 03(14)código do produto
							txt.print(bc21.getBc21qtd().multiply(1000d).longValue(), 13); // 04(13)estoque
							txt.print(bc21.getBc21total().round(2).multiply(100d).longValue(), 13); // 05(13)valor
							// Possession 0 is printed as "1", possession 1 as "2", and any other
							// value as "3".
							txt.print(bc21.getBc20().getBc20posse() == 0 ? "1" : (bc21.getBc20().getBc20posse() == 1 ? "2" : "3")); // 06(01)posse

							// For possession 0, or with no partner on the group, the owner fields are
							// left as zero and blanks. Otherwise the partner's registration is read.
							if (bc21.getBc20().getBc20posse() == 0 || favorecidoPessoa == null) {
								txt.print(0, 14); // ni
								txt.print(StringUtils.space(14)); // ie
								txt.print(StringUtils.space(2)); // uf
							} else {
								txt.print(StringUtils.filtrarNumeros(favorecidoPessoa.getAa80ni()), 14, '0', true); // 07(14)ni
								txt.print(inscrEstadual(favorecidoPessoa.getAa80ie()), 14); // 08(14)ie
								txt.print(favorecidoPessoa.getAa601() == null ? null : favorecidoPessoa.getAa601().getAa60().getAa60uf(), 2); // 09(02)uf
							}
							txt.print(StringUtils.space(45)); // 10(45)filler
							txt.newLine();

							qtRegs74++;
						}
					}
				}

				// incluír os itens do registro 75
				if (setItens != null && setItens.size() > 0) {
					for (Ab50 item : setItens) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 75: " + qtRegs75 + " de " + setItens.size());

						txt.print("75");
						txt.print(fmt.format(calIni.getTime())); // 02(08)data inicial
						txt.print(fmt.format(calFin.getTime())); // 03(08)data final
						txt.print(ab50BO.comporCodigoItem(item, isConcatenarMps), 14); // 04(14)código do produto
						String ncm = item.getAb10() == null ? null : item.getAb10().getAb10codigo();
						// Only the part before the first "/" is kept. For example, "8471.30/01"
						// becomes "8471.30".
						txt.print(ncm == null ? null : (ncm.indexOf("/") == -1 ? ncm : ncm.substring(0, ncm.indexOf("/"))), 8); // 05(08)código da classificação fiscal item
						txt.print(item.getAa50().getAa50descr(), 53); // 06(53)descrição
						// The parameter value chooses which unit field fills the 6 positions.
						// Values outside 0 to 9 print blanks. Cases 1 and 4 both print the sales
						// unit.
						switch (indexUnidade == null ? -1 : indexUnidade) {
						case 0: // und for
							txt.print(item.getAb50umf(), 6); // 07(06)unidade
							break;
						case 1: // und venda
							txt.print(item.getAb50umv(), 6); // 07(06)unidade
							break;
						case 2: // und estoque
							txt.print(item.getAb50umu(), 6); // 07(06)unidade
							break;
						case 3: // und compra
							txt.print(item.getAb50umi(), 6); // 07(06)unidade
							break;
						case 4: // und venda
							txt.print(item.getAb50umv(), 6); // 07(06)unidade
							break;
						case 5: // livre str0
							txt.print(item.getAb50str0(), 6); // 07(06)unidade
							break;
						case 6: // livre str1
							txt.print(item.getAb50str1(), 6); // 07(06)unidade
							break;
						case 7: // livre str2
							txt.print(item.getAb50str2(), 6); // 07(06)unidade
							break;
						case 8: // livre str3
							txt.print(item.getAb50str3(), 6); // 07(06)unidade
							break;
						case 9: // livre str4
							txt.print(item.getAb50str4(), 6); // 07(06)unidade
							break;
						default:
							txt.print(StringUtils.space(6)); // 07(06)unidade
							break;
						}
						// 08(05)porcentagem alíquota ipi
						txt.print(valorLivreItem(item, indexTxIpi).round(2).multiply(100d).longValue(), 5);
						// 09(04)porcentagem alíquota icms
						txt.print(valorLivreItem(item, indexTxIcms).round(2).multiply(100d).longValue(), 4);
						// 10(05)porcentagem redução icms
						txt.print(valorLivreItem(item, indexRedIcms).round(2).multiply(100d).longValue(), 5);
						// 11(13)valor BS ICMS ST
						txt.print(valorLivreItem(item, indexBcIcmsSt).round(2).multiply(100d).longValue(), 13);

						txt.newLine();

						qtRegs75++;
					}
				}

				if (gerarT85) {
					super.setMensagem("Selecionando registros para o Tipo 85");
					/*
					 * Tipo 85: documentos de exportação
					 */
					ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModeloComExportacao(calIni.getTime(), calFin.getTime(), tipoOper, listAa65id, false);
					for (int i = 0; i < rs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo registro Tipo 85: " + i + " de " + rs.size());

						txt.print("85");
						txt.print(StringUtils.filtrarNumeros(rs.getString(i, "ea0125numdec")), 11, '0', true);
						txt.print(rs.getDate(i, "ea0125dtdec") == null ? 0 : fmt.format(rs.getDate(i, "ea0125dtdec")), 8);
						Integer natureza = rs.getInteger(i, "ea0125nat");
						// Stored nature codes 0 to 3 become 1 to 4. Any other value is printed as
						// stored.
						switch (natureza) {
						case 0:
							natureza = 1;
							break;
						case 1:
							natureza = 2;
							break;
						case 2:
							natureza = 3;
							break;
						case 3:
							natureza = 4;
							break;
						}
						txt.print(natureza, 1);
						txt.print(rs.getString(i, "ea0125numreg"), 12);
						txt.print(rs.getDate(i, "ea0125dtreg") == null ? 0 : fmt.format(rs.getDate(i, "ea0125dtreg")), 8);
						// Without a shipment number the fixed values "PROPRIO", date 0 and type
						// "99" are written.
						if (rs.getString(i, "ea0125numemb") != null) {
							txt.print(rs.getString(i, "ea0125numemb"), 16);
							txt.print(rs.getDate(i, "ea0125dtemb") == null ? 0 : fmt.format(rs.getDate(i, "ea0125dtemb")), 8);
							txt.print(rs.getInteger(i, "ea0125tipoemb"), 2);
						} else {
							txt.print("PROPRIO", 16);
							txt.print(0, 8);
							txt.print("99");
						}
						txt.print(rs.getString(i, "aa66ibge"), 4);
						txt.print(0, 8);
						txt.print(rs.getDate(i, "ea0125dtaverbdec") == null ? 0 : fmt.format(rs.getDate(i, "ea0125dtaverbdec")), 8);
						txt.print(numero(rs.getInteger(i, "ea01num")), 6);
						txt.print(fmt.format(rs.getDate(i, "ea01dtemis")));
						txt.print(rs.getString(i, "ab15modelo"), 2);
						txt.print(rs.getString(i, "ea01serie"), 3);
						txt.print(StringUtils.space(19)); // filler
						txt.newLine();

						qtRegs85++;
					}
				}

				super.setMensagem("Compondo registro Tipo 90");
				// composição do registro tipo 90

				StringBuilder regs = new StringBuilder("");
				if (qtRegs50 > 0) {
					regs.append("50" + StringUtils.ajustarCampo(qtRegs50, 8, '0', true));
				}
				if (qtRegs51 > 0) {
					regs.append("51" + StringUtils.ajustarCampo(qtRegs51, 8, '0', true));
				}
				if (qtRegs53 > 0) {
					regs.append("53" + StringUtils.ajustarCampo(qtRegs53, 8, '0', true));
				}
				if (qtRegs54 > 0) {
					regs.append("54" + StringUtils.ajustarCampo(qtRegs54, 8, '0', true));
				}
				if (qtRegs55 > 0) {
					regs.append("55" + StringUtils.ajustarCampo(qtRegs55, 8, '0', true));
				}
				if (qtRegs60 > 0) {
					regs.append("60" + StringUtils.ajustarCampo(qtRegs60, 8, '0', true));
				}
				if (qtRegs61 > 0) {
					regs.append("61" + StringUtils.ajustarCampo(qtRegs61, 8, '0', true));
				}
				if (qtRegs70 > 0) {
					regs.append("70" + StringUtils.ajustarCampo(qtRegs70, 8, '0', true));
				}
				if (qtRegs71 > 0) {
					regs.append("71" + StringUtils.ajustarCampo(qtRegs71, 8, '0', true));
				}
				if (qtRegs74 > 0) {
					regs.append("74" + StringUtils.ajustarCampo(qtRegs74, 8, '0', true));
				}
				if (qtRegs75 > 0) {
					regs.append("75" + StringUtils.ajustarCampo(qtRegs75, 8, '0', true));
				}
				if (qtRegs85 > 0) {
					regs.append("85" + StringUtils.ajustarCampo(qtRegs85, 8, '0', true));
				}

				// total de registros: 10 e 11 mais os demais tipos
				int qtRegs90 = 2 + qtRegs50 + qtRegs51 + qtRegs53 + qtRegs54 + qtRegs55 + qtRegs60 + qtRegs61 + qtRegs70 + qtRegs71 + qtRegs74 + qtRegs75 + qtRegs85;

				// The type 90 record is written only when at least one detail type produced
				// records.
				if (regs.toString().length() > 0) {
					this.comporRegistro90(txt, empresaAtiva, regs.toString(), qtRegs90);
				}
				// fim da composição do registro 90

			} finally {
				// The file is closed whether generation finishes or fails, including cancellation.
				// Output written before a failure stays in the file.
				txt.close();
			}
		} catch (ThreadCanceladaException e) {
			// Cancellation is rethrown unchanged so callers can tell it apart from other failures;
			// the file is already closed by the inner finally.
			throw e;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Compor os registros tipo 90 já com o trailler
	 * 
	 * @param txt
	 * @param empresaAtiva
	 * @param registros
	 */
	private void comporRegistro90(TextFile txt, Aa65 empresaAtiva, String registros, Integer qtRegs90) {
		// Each entry in the summary is 10 characters: a 2-digit record type and an 8-digit count.
		// The 95-character field must also hold the 10-character grand total, so more than eight
		// entries need a second type 90 record.
		if (registros.length() > 85) {
			// trata-se de um arquivo cuja quantidade de registros não cabe em
			// um único registro tipo 90.

			// compor o primeiro registro 90 que fica sem o totalizador de
			// registros
			txt.print("90");
			txt.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true);
			txt.print(this.inscrEstadual(empresaAtiva.getAa65ie()), 14);
			// The first record takes exactly the first nine entries, for example
			// "50000000125100000003..." up to position 90. The rest, plus the "99" grand total,
			// goes in the second record.
			String registros1 = registros.substring(0, 90);
			txt.print(registros1, 95);
			// The grand total must include both type 90 records. With 100 records before type 90,
			// this makes 101 here and 102 just below.
			qtRegs90++; // coloca o primeiro registro 90 no totalizador de
						// registros 90
			txt.print("2");
			txt.newLine();

			// compor o resto dos registros do tipo 90
			qtRegs90++;
			txt.print("90");
			txt.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true);
			txt.print(this.inscrEstadual(empresaAtiva.getAa65ie()), 14);
			String registros2 = registros.substring(90);
			txt.print(registros2 + "99" + StringUtils.ajustarCampo(qtRegs90, 8), 95);
			txt.print("2");
			txt.newLine();
		} else {
			// The total passed in already counts the type 10 and 11 records and every detail
			// record. Only the type 90 record being written is added here.
			qtRegs90 = qtRegs90 + 1; // adiciona o registro que está sendo
										// composto
			// compor o resto dos registros do tipo 90
			txt.print("90");
			txt.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true);
			txt.print(this.inscrEstadual(empresaAtiva.getAa65ie()), 14);
			// "99" marks the grand-total entry that follows the per-type counts. The whole field
			// is printed 95 wide.
			txt.print(registros + "99" + StringUtils.ajustarCampo(qtRegs90, 8), 95);
			txt.print("1");
			txt.newLine();
		}
	}

	/**
	 * Retorna o valor de acordo com o número do preço Livre informado. Ex: Se PL = 5, o método returna o valor de Preço Livre 5
	 * 
	 * @param item
	 *            - item do qual será retornado o preço livre
	 * @param precoLivre
	 *            - número ou índice do preço livre a ser utilizado
	 * @return Decimal valor do preço livre solicitado.
	 */
	private Decimal valorLivreItem(Ab50 item, Integer precoLivre) {
		if (precoLivre == null) {
			return new Decimal(0);
		}

		// Indexes 0 to 19 select the item's free value with that number. Any other index,
		// including the default 99 used when a parameter is not set, gives zero.
		switch (precoLivre) {
		case 0:
			return item.getAb50vlr0();
		case 1:
			return item.getAb50vlr1();
		case 2:
			return item.getAb50vlr2();
		case 3:
			return item.getAb50vlr3();
		case 4:
			return item.getAb50vlr4();
		case 5:
			return item.getAb50vlr5();
		case 6:
			return item.getAb50vlr6();
		case 7:
			return item.getAb50vlr7();
		case 8:
			return item.getAb50vlr8();
		case 9:
			return item.getAb50vlr9();
		case 10:
			return item.getAb50vlr10();
		case 11:
			return item.getAb50vlr11();
		case 12:
			return item.getAb50vlr12();
		case 13:
			return item.getAb50vlr13();
		case 14:
			return item.getAb50vlr14();
		case 15:
			return item.getAb50vlr15();
		case 16:
			return item.getAb50vlr16();
		case 17:
			return item.getAb50vlr17();
		case 18:
			return item.getAb50vlr18();
		case 19:
			return item.getAb50vlr19();
		}
		return new Decimal(0);
	}

	/**
	 * Compor o registro 54 em um mapa, uma vez que seus itens mudam de acordo com o tipo de serviço/produto envolvido
	 * 
	 * @param reg54
	 *            - objeto (mapa) que será preenchido com os itens do tipo 54
	 * @param dtini
	 *            - data inicial
	 * @param dtfim
	 *            - data final
	 * @param tipoOp
	 *            - tipo de operação
	 * @param incluirCancel
	 *            - flag de incluir ou não cancelados
	 * @throws ThreadCanceladaException
	 */
	private void comporRegistro54(MultiKeyMap reg54, Date dtini, Date dtfim, int tipoOp, List<Long> lsAa65Id, boolean incluirCancel, Set<Ab50> setItens, Ab50BO ab50BO, boolean isConcatenarMps)
			throws ThreadCanceladaException {
		NumberFormat intFmt = NumberFormat.getIntegerInstance();
		intFmt.setMinimumIntegerDigits(3);

		super.setMensagem("Selecionando registros para o Tipo 54");
		/*
		 * Tipo 54: Itens dos documentos fiscais
		 */
		ListResultSet rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(54, dtini, dtfim, tipoOp, lsAa65Id, incluirCancel);
		if (rs != null && rs.size() > 0) {
			/*
			 * Separar os registros das despesas acessórias em um mapa, pois os itens tipo 54 devem conter os números 991, 992, etc., que não são itens cadastrados no SAM
			 */
			MultiKeyMap despAcess = new MultiKeyMap("ea01id, ea04id, ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");
			String inscricao;

			for (int i = 0; i < rs.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Compondo registro Tipo 54: " + i + " de " + rs.size());

				// Documents with a cancellation date produce no type 54 lines and no
				// accessory-expense lines.
				if (rs.getDate(i, "ea01cancdata") != null) {
					// pular notas de canceladas
					continue;
				}

				inscricao = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

				// ler os dados dos itens do lançamento
				ListResultSet rsItem = ea041Dao.findItensByLcto(rs.getLong(i, "ea04id"));
				for (int j = 0; j < rsItem.size(); j++) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					StringBuilder key = new StringBuilder();

					String cst;
					Decimal qt;
					Decimal valor;
					Ab50 item;

					// chave: ea01id/sequência do item/ea04id
					key.append(rs.getLong(i, "ea01id"));
					key.append("/");
					// Three-digit padding keeps string ordering equal to numeric ordering. For
					// example, 7 becomes "007" and sorts before "012".
					key.append(intFmt.format(rsItem.getInteger(j, "ea041seq")));
					key.append("/");
					key.append(rs.getLong(i, "ea04id"));

					reg54.put(key.toString(), "ea012ni", inscricao); // 02(14)cpf ou cnpj preenchido com zeros e alinhado à direita
					reg54.put(key.toString(), "ab15modelo", rs.getString(i, "ab15modelo")); // 03(02)modelo
					reg54.put(key.toString(), "ea01serie", rs.getString(i, "ea01serie")); // 04(03)serie
					reg54.put(key.toString(), "ea01num", numero(rs.getInteger(i, "ea01num"))); // 05(06)número do doc
					reg54.put(key.toString(), "ab13codigo", rs.getString(i, "ab13codigo")); // 06(04)código do CFOP
					reg54.put(key.toString(), "ea041seq", rsItem.getInteger(j, "ea041seq")); // 07
					reg54.put(key.toString(), "ea041desconto", rsItem.getDecimal(j, "ea041desconto")); // 10(12)desconto
					reg54.put(key.toString(), "ea041bcicms", rsItem.getDecimal(j, "ea041bcicms")); // 11(12)base de cálculo ICMS
					reg54.put(key.toString(), "ea041bcicmsst", rsItem.getDecimal(j, "ea041bcicmsst")); // 12(12)base de cálculo ICMS ST
					reg54.put(key.toString(), "ea041ipi", rsItem.getDecimal(j, "ea041ipi")); // 13(12)valor do ipi
					reg54.put(key.toString(), "ea041txicms", rsItem.getDecimal(j, "ea041txicms")); // 14(04)alíquota do icms

					// Origin 0 takes CST, product and item data from the electronic document
					// table. Any other origin reads the conventional document items. When no match
					// is found, the CST and product code are written as null.
					if (rsItem.getInteger(j, "ea041origem") == 0) {
						// ler do documento fiscal eletrônico
						Ea011 ea011 = ea011Dao.findByUniqueKey(rs.getLong(i, "ea01id"), rsItem.getInteger(j, "ea041seq"));
						if (ea011 != null) {
							cst = ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo(); // 02(03)código da
																																// situação tributária
							item = ea011.getAb50();
							qt = rsItem.getDecimal(j, "ea041qt");
							valor = rsItem.getDecimal(j, "ea041valor");

							reg54.put(key.toString(), "cst", cst); // 02(03)código da situação tributária
							reg54.put(key.toString(), "ab50codigo", ab50BO.comporCodigoItem(item, isConcatenarMps)); // 04(14)código do
																														// produto
							reg54.put(key.toString(), "qt", qt); // 05(11)quantidade
							reg54.put(key.toString(), "valor", valor); // 03(12)valor contábil

							setItens.add(item);

						} else {
							// item não encontrado no documento eletrônico.
							reg54.put(key.toString(), "cst", null); // 02(03)código da situação tributária
							reg54.put(key.toString(), "ab50codigo", null); // 04(14)código do produto
							reg54.put(key.toString(), "qt", rsItem.getDecimal(j, "ea041qt")); // 05(11)quantidade
							reg54.put(key.toString(), "valor", rsItem.getDecimal(j, "ea041valor")); // 03(12)valor contábil
						}
					} else {
						// ler itens do documento fiscal convencional
						Ea014 ea014 = ea014Dao.findByDocAndSequencia(rs.getLong(i, "ea01id"), rsItem.getInteger(j, "ea041seq"));
						if (ea014 != null) {
							cst = ea014.getAb19ByEa014csticms() == null ? null : ea014.getAb19ByEa014csticms().getAb19codigo(); // 02(03)código da situação
																																// tributária
							item = ea014.getAb50();
							qt = ea014.getEa014qt();
							valor = ea014.getEa014total();

							reg54.put(key.toString(), "cst", cst); // 02(03)código da situação tributária
							reg54.put(key.toString(), "ab50codigo", ab50BO.comporCodigoItem(item, isConcatenarMps)); // 04(14)código do
																														// produto
							reg54.put(key.toString(), "qt", qt); // 05(11)quantidade
							reg54.put(key.toString(), "valor", valor); // 03(12)valor contábil

							setItens.add(item);

						} else {
							// item não encontrado no documento convencional
							reg54.put(key.toString(), "cst", null); // 02(03)código da situação tributária
							reg54.put(key.toString(), "ab50codigo", null); // 04(14)código do produto
							// In the conventional branch a missing match writes zero quantity and
							// value. In the electronic branch a missing match still keeps the
							// quantity and value from the fiscal entry item.
							reg54.put(key.toString(), "qt", new Decimal(0)); // 05(11)quantidade
							reg54.put(key.toString(), "valor", new Decimal(0)); // 03(12)valor contábil
						}
					}
				}
				// fim da importação dos dados dos itens do lançamento

				// importar os dados das despesas acessórias para preencher o
				// item tipo 54 no mapa do 54
				// o código da despesa acessória deve ser o código visual como
				// 991, 992, etc...

				// item de despesas acessórias
				if (rs.getDecimal(i, "ea04item991").compareTo(0d) != 0) {
					comporDespesaAcessoria(despAcess, rs.getLong(i, "ea01id"), rs.getLong(i, "ea04id"), inscricao, rs.getString(i, "ab15modelo"), rs.getString(i, "ea01serie"), rs.getInteger(i, "ea01num"),
							rs.getString(i, "ab13codigo"), "991", rs.getDecimal(i, "ea04item991"));
				}
				if (rs.getDecimal(i, "ea04item992").compareTo(0d) != 0) {
					comporDespesaAcessoria(despAcess, rs.getLong(i, "ea01id"), rs.getLong(i, "ea04id"), inscricao, rs.getString(i, "ab15modelo"), rs.getString(i, "ea01serie"), rs.getInteger(i, "ea01num"),
							rs.getString(i, "ab13codigo"), "992", rs.getDecimal(i, "ea04item992"));
				}
				if (rs.getDecimal(i, "ea04item993").compareTo(0d) != 0) {
					comporDespesaAcessoria(despAcess, rs.getLong(i, "ea01id"), rs.getLong(i, "ea04id"), inscricao, rs.getString(i, "ab15modelo"), rs.getString(i, "ea01serie"), rs.getInteger(i, "ea01num"),
							rs.getString(i, "ab13codigo"), "993", rs.getDecimal(i, "ea04item993"));
				}
				if (rs.getDecimal(i, "ea04item997").compareTo(0d) != 0) {
					comporDespesaAcessoria(despAcess, rs.getLong(i, "ea01id"), rs.getLong(i, "ea04id"), inscricao, rs.getString(i, "ab15modelo"), rs.getString(i, "ea01serie"), rs.getInteger(i, "ea01num"),
							rs.getString(i, "ab13codigo"), "997", rs.getDecimal(i, "ea04item997"));
				}
				if (rs.getDecimal(i, "ea04item998").compareTo(0d) != 0) {
					comporDespesaAcessoria(despAcess, rs.getLong(i, "ea01id"), rs.getLong(i, "ea04id"), inscricao, rs.getString(i, "ab15modelo"), rs.getString(i, "ea01serie"), rs.getInteger(i, "ea01num"),
							rs.getString(i, "ab13codigo"), "998", rs.getDecimal(i, "ea04item998"));
				}
				if (rs.getDecimal(i, "ea04item999").compareTo(0d) != 0) {
					comporDespesaAcessoria(despAcess, rs.getLong(i, "ea01id"), rs.getLong(i, "ea04id"), inscricao, rs.getString(i, "ab15modelo"), rs.getString(i, "ea01serie"), rs.getInteger(i, "ea01num"),
							rs.getString(i, "ab13codigo"), "999", rs.getDecimal(i, "ea04item999"));
				}
			}

			// incluir no map de registro 54 as desp. acess.
			this.comporRegistro54_DespesaAcessoria(despAcess, reg54);
		}
	}

	/**
	 * Compor os itens de despesas acessórias no objeto MultiKeyMap de forma que elas entrem no reg 54 sempre nos mesmos número 991, 992, etc.
	 * 
	 * @param mapDespAcess
	 *            - onjeto MultiKeyMap
	 * @param ea04id
	 *            - id do lançamento
	 * @param inscricao
	 *            - inscrição
	 * @param modelo
	 *            - modelo
	 * @param serie
	 *            - série
	 * @param numeroDoc
	 *            - número
	 * @param cfop
	 *            - CFOP
	 * @param cod
	 *            - código (991, 992, 993, etc)
	 * @param valor
	 *            - valor
	 */
	private void comporDespesaAcessoria(MultiKeyMap mapDespAcess, Long ea01id, Long ea04id, String inscricao, String modelo, String serie, Integer numeroDoc, String cfop, String cod,
			Decimal valor) {

		// Key: inscription/model/series/number/code. Fiscal entries of the same document with the
		// same code share one entry. Their amounts are added together, and the ids left on the
		// entry are those of the last entry processed.
		StringBuilder key = new StringBuilder();
		key.append(inscricao);
		key.append("/");
		key.append(modelo);
		key.append("/");
		key.append(serie);
		key.append("/");
		key.append(numeroDoc);
		key.append("/");
		key.append(cod);

		mapDespAcess.put(key.toString(), "ea01id", ea01id);
		mapDespAcess.put(key.toString(), "ea04id", ea04id);
		mapDespAcess.put(key.toString(), "ea012ni", inscricao);
		mapDespAcess.put(key.toString(), "ab15modelo", modelo);
		mapDespAcess.put(key.toString(), "ea01serie", serie);
		mapDespAcess.put(key.toString(), "ea01num", numero(numeroDoc));
		mapDespAcess.put(key.toString(), "ab13codigo", cfop);
		mapDespAcess.put(key.toString(), "cst", null);
		// The sequence slot holds the expense code as a string. The next method reads it back as
		// an integer to build the ordered key.
		mapDespAcess.put(key.toString(), "ea041seq", cod);
		mapDespAcess.put(key.toString(), "ab50codigo", null);
		mapDespAcess.put(key.toString(), "qt", new Decimal(0));
		mapDespAcess.put(key.toString(), "valor", new Decimal(0));
		// The amount accumulates in the discount field and is printed there in type 54. For
		// example, two entries of 10.00 and 5.50 under code 991 give 15.50. Every other numeric
		// field is reset to zero on each call.
		mapDespAcess.put(key.toString(), "ea041desconto", mapDespAcess.getValorDecimal(key.toString(), "ea041desconto").sum(valor));
		mapDespAcess.put(key.toString(), "ea041bcicms", new Decimal(0));
		mapDespAcess.put(key.toString(), "ea041bcicmsst", new Decimal(0));
		mapDespAcess.put(key.toString(), "ea041ipi", new Decimal(0));
		mapDespAcess.put(key.toString(), "ea041txicms", new Decimal(0));
	}

	// despesas acessórias para compor o registro 54
	private void comporRegistro54_DespesaAcessoria(MultiKeyMap mapDespAcess, MultiKeyMap mapDestino) {
		NumberFormat intFmt = NumberFormat.getIntegerInstance();
		intFmt.setMinimumIntegerDigits(3);

		StringBuilder key = null;

		String keyOriginal = null;

		for (Object obj : mapDespAcess.keySet()) {
			keyOriginal = obj.toString();
			key = new StringBuilder();

			// chave: ea01id/código da despesa/ea04id
			key.append(mapDespAcess.getValorLong(keyOriginal, "ea01id"));
			key.append("/");
			key.append(intFmt.format(mapDespAcess.getValorInteger(keyOriginal, "ea041seq")));
			key.append("/");
			key.append(mapDespAcess.getValorLong(keyOriginal, "ea04id"));

			mapDestino.put(key.toString(), "ea012ni", mapDespAcess.getValorString(keyOriginal, "ea012ni"));
			mapDestino.put(key.toString(), "ab15modelo", mapDespAcess.getValorString(keyOriginal, "ab15modelo"));
			mapDestino.put(key.toString(), "ea01serie", mapDespAcess.getValorString(keyOriginal, "ea01serie"));
			mapDestino.put(key.toString(), "ea01num", mapDespAcess.getValorInteger(keyOriginal, "ea01num"));
			mapDestino.put(key.toString(), "ab13codigo", mapDespAcess.getValorString(keyOriginal, "ab13codigo"));
			mapDestino.put(key.toString(), "cst", mapDespAcess.getValorString(keyOriginal, "cst"));
			mapDestino.put(key.toString(), "ea041seq", mapDespAcess.getValorInteger(keyOriginal, "ea041seq"));
			mapDestino.put(key.toString(), "ab50codigo", mapDespAcess.getValorString(keyOriginal, "ab50codigo"));
			mapDestino.put(key.toString(), "qt", mapDespAcess.getValorDecimal(keyOriginal, "qt"));
			mapDestino.put(key.toString(), "valor", mapDespAcess.getValorDecimal(keyOriginal, "valor"));
			mapDestino.put(key.toString(), "ea041desconto", mapDespAcess.getValorDecimal(keyOriginal, "ea041desconto"));
			mapDestino.put(key.toString(), "ea041bcicms", mapDespAcess.getValorDecimal(keyOriginal, "ea041bcicms"));
			mapDestino.put(key.toString(), "ea041bcicmsst", mapDespAcess.getValorDecimal(keyOriginal, "ea041bcicmsst"));
			mapDestino.put(key.toString(), "ea041ipi", mapDespAcess.getValorDecimal(keyOriginal, "ea041ipi"));
			mapDestino.put(key.toString(), "ea041txicms", mapDespAcess.getValorDecimal(keyOriginal, "ea041txicms"));
		}
	}

	/**
	 * Retornar o CNPJ/CPF de acordo com a UF do cadastro de parceiro: Se não for especificado a UF, deve-se utilizar o valor do cpf ou cnpj correspondente ao parâmetro informado. Caso contrário, se a UF for 'EX' (exterior)
	 * retorna null. Do contrário deve ser informado o CPF ou CNPJ do parceiro
	 * 
	 * @param parmUF
	 *            UF do parceiro
	 * @param parmNI
	 *            CPF ou CNPJ
	 * @return String CPF ou CNPJ ou null
	 */
	private String numInscricao(String parmUF, String parmNI) {
		// UF "EX" gives null, so the CPF/CNPJ field becomes all zeros after left padding. A null
		// UF or any other UF keeps only the digits of the number.
		return parmUF == null ? (StringUtils.filtrarNumeros(parmNI)) : (parmUF.equals("EX") ? null : StringUtils.filtrarNumeros(parmNI));
	}

	/**
	 * Tratamento de inscrição estadual. Retorna 'ISENTO' caso não exista inscrição ou ela seja 'ISENTO'/'ISENTA'. De contrário retorna apenas os números da inscrição estadual
	 * 
	 * @param ieOriginal
	 * @return
	 */
	private String inscrEstadual(String ieOriginal) {
		String retorno = null;

		// A null inscription, or the text ISENTO or ISENTA in any case, is written as "ISENTO".
		// Otherwise only the digits are kept, for example "12.345.678-9" becomes "123456789".
		if (ieOriginal == null) {
			retorno = "ISENTO";
		} else {
			if (ieOriginal.equalsIgnoreCase("ISENTO") || ieOriginal.equalsIgnoreCase("ISENTA")) {
				retorno = "ISENTO";
			} else {
				retorno = StringUtils.filtrarNumeros(ieOriginal);
			}
		}

		return retorno;
	}

	/**
	 * Pegar apenas os seis números da direita caso a quantidade seja superior a seis dígitos.
	 * 
	 * @param numero
	 * @return
	 */
	private static Integer numero(Integer numero) {
		// Only the rightmost six digits are kept, so the number fits the 6-position document
		// number field. For example, 1234567 becomes 234567 and 999999 is returned unchanged.
		if (numero > 999999) {
			int tamanho = numero.toString().length();
			return Integer.parseInt(numero.toString().substring(tamanho - 6, tamanho));
		} else {
			return numero;
		}
	}
}
