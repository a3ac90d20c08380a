package sam.business.scf;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab4511DAO;
import sam.dao.cgs.Ab451DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;
import sam.types.Decimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.kernel.Scale;
import sam.vo.srf.Ea01;
import java.util.StringTokenizer;
import cadastro.Ab4511;

public class SCF3001P1BO extends ProcessoMultitec {

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	private Ab4511DAO ab4511Dao = RootDAO.factory.getAb4511DAO();

	public void gerarRemessaCobranca(String diretorio, String nomeArquivo, String extensao, Integer movimento, Integer remessa, Date dtremessa, Ab45 ccor, Map<String, String> parametros, Ab02 portador, Ab19 cpgto) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
		
			// The transaction is opened before validation, so a ValidacaoException from any check,
			// or from a layout method, also goes through the rollback below.
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if (diretorio == null) throw new ValidacaoException("É necessário informar o diretório.");
			File f = new File(diretorio);
			if (!f.isDirectory()) throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if (!f.exists()) throw new ValidacaoException("Diretório inexistente.");
			// A movement can be turned into a remittance file only once. Once it is marked as
			// sent, every later call stops here before any file is created.
			if (da022Dao.movimentoJaEnviado(movimento, true)) throw new ValidacaoException("O movimento informado já teve seu arquivo gerado para envio ao banco, portanto não pode ser gerado novamente.");
			
			if (nomeArquivo == null) throw new ValidacaoException("Necessário informar o nome do arquivo.");
			if (extensao == null) throw new ValidacaoException("Necessário informar a extensão do arquivo.");
			
			// The file name is upper-cased but the extension is used as given. The file is created
			// here, before the document checks below, so a failing check still leaves a file on
			// disk.
			String caminho = diretorio + File.separator + nomeArquivo.toUpperCase() + "." + extensao;
			TextFile arquivo = new TextFile(caminho, false, "", TextFile.TipoArquivo.ESCRITA);		
			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
			List<Da02> list = da02Dao.findDocumentosByMovimentoBancario(movimento, true);
			
			if ((list == null) || (list.size() == 0)) throw new ValidacaoException("Nenhum documento foi encontrado no movimento informado.");
			if (da02Dao.existeDoctoNoRecebidoNoMovimentoBancario(movimento, true)) throw new ValidacaoException("O movimento " + movimento + " contém documentos financeiros que já foram quitados, e não podem ser enviados para o banco.");
			
			try {
				
				// There is no default branch. For a layout code not listed here the file stays
				// empty, no Da022 row is changed, and the transaction still commits.
				switch (ccor.getAb45layout()) {
					case 1:		{ layout001(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 2:		{ layout002(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 3:		{ layout003(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 10:	{ layout010(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 11:	{ layout011(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 12:	{ layout012(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 20:	{ layout020(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 30:	{ layout030(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 31:	{ layout031(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 40:	{ layout040(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 41:	{ layout041(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 42:	{ layout042(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 50:	{ layout050(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 60:	{ layout060(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 65:	{ layout065(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 70:	{ layout070(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 80:	{ layout080(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 90:	{ layout090(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 91:	{ layout091(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 100:	{ layout100(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 110:	{ layout110(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 120:	{ layout120(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 130:	{ layout130(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 131:	{ layout131(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 132:	{ layout132(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 140:	{ layout140(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 141:	{ layout141(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 150:	{ layout150(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 160:	{ layout160(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 170:	{ layout170(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 180:	{ layout180(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 190:	{ layout190(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
					case 200:	{ layout200(arquivo, list, empresa, ccor, movimento, remessa, dtremessa, parametros); break; }
				}
				
				arquivo.flush();
				
			}
			finally {
				
				// The file is closed even when a layout method throws. A rollback undoes the Da022
				// updates but does not remove the partly written file.
				arquivo.close();
				
			}
			
			// Carrier and payment-condition changes run inside the same transaction, after the
			// file is written, so a failure here also rolls back the remittance data stored by the
			// layout method.
			if ((portador != null) || (cpgto != null)) {

				ProcessoMultitec.factory.getSCF0401BO().alterarPortadoresOperacoes(list, portador, cpgto, dtremessa);
				
			}			
			
			RootDAO.commit(transaction);			
			
		} catch (Exception e) {
			
			RootDAO.rollback(transaction);
			throw e;
			
		} finally {
			
			RootDAO.closeSession(transaction);
			
		}		
		
	}
	
	/**
	 * Writes a fixed-width remittance: one header, one detail per document, an optional message
	 * record after each detail, and one trailer. Every record must total 400 characters. For
	 * example, the header is 1+1+7+2+15+20+30+3+15+6+8+2+7+277+6 = 400.
	 */
	private void layout001(TextFile arquivo, List<Da02> list, Aa65 empresa, Ab45 ccor, Integer movimento, Integer remessa, Date dtremessa, Map<String, String> parametros) throws Exception {

		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		super.setMensagem("Imprimindo Header");

		arquivo.print("0");
		arquivo.print("1");
		arquivo.print("REMESSA");
		arquivo.print("01");
		arquivo.print("COBRANCA", 15);
		arquivo.print(parametros.get("027"), 20, '0', true);
		arquivo.print(empresa.getAa65rs(), 30, true, true);
		arquivo.print("237");			
		arquivo.print("BRADESCO", 15);			
		arquivo.print(sdf.format(new Date()));
		arquivo.print(StringUtils.space(8));
		arquivo.print("MX");
		arquivo.print(remessa, 7);
		arquivo.print(StringUtils.space(277));
		// The header always takes sequence number 1, which is why nlin starts at 1 and each later
		// record pre-increments it.
		arquivo.print("000001");			
		arquivo.newLine();

		super.setMensagem("Imprimindo Detalhe");

		Ab451 ab451 = ab451Dao.findByUniqueKey(ccor.getAb45id(), 1, 148, 0);
		
		// Sequence numbers are shared by detail and message records. Three documents without
		// messages are numbered 2, 3 and 4, and the trailer gets 5.
		int nlin = 1;
		
		for (Da02 da02 : list) {
			
			arquivo.print("1");
			arquivo.print("00000");
			arquivo.print(StringUtils.space(1));
			arquivo.print("00000");
			arquivo.print("0000000");			
			arquivo.print(StringUtils.space(1));
			arquivo.print("0");

			arquivo.print(parametros.get("122"), 3, '0', true);
			arquivo.print(parametros.get("125") == null ? ccor.getAb45agencia() : parametros.get("125"), 5, '0', true);
			arquivo.print(parametros.get("130") == null ? ccor.getAb45conta() : parametros.get("130"), 7, '0', true);
			arquivo.print(parametros.get("137") == null ? ccor.getAb45digconta() : parametros.get("137"), 1);
			arquivo.print(da02.getDa02id() + ";" + movimento, 25);
			arquivo.print("000");
			arquivo.print("00000");
			
			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
			
			if (da022 == null) throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
			
			// The check digit, when present, is appended directly to the number, and the result is
			// zero-padded to 12 on the left.
			arquivo.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 12, '0', true);
			arquivo.print(parametros.get("183"), 10, '0', true);
			arquivo.print(parametros.get("193"), 1);
			arquivo.print(parametros.get("194"), 1);
			
			arquivo.print(StringUtils.space(10));
			arquivo.print(StringUtils.space(1));
			arquivo.print("2");
			arquivo.print(StringUtils.space(2));
			arquivo.print(parametros.get("1109"), 2);
			
			arquivo.print(StringUtils.ajustarCampo(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10));
			arquivo.print(sdf.format(da02.getDa02dtvcton()));
			// Cents are obtained by truncation, not rounding. For example, 12.345 × 100 = 1234.5
			// is written as 1234. Values above Integer.MAX_VALUE cents do not fit the int
			// conversion.
			arquivo.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
			arquivo.print("000");
			arquivo.print(parametros.get("1143"), 5, '0', true);
			arquivo.print(conteudoDinamicoParametro(parametros.get("1148"), ab451, da02.getAb15().getAb15codigo()), 2);
			arquivo.print(parametros.get("1150"), 1);
			arquivo.print(sdf.format(da02.getDa02dtemis()));
			arquivo.print(parametros.get("1157"), 2, '0', true);
			arquivo.print(parametros.get("1159"), 2, '0', true);
			arquivo.print(Integer.valueOf(da02.getDa02juros().multiply(100.0).intValue()), 13);
			arquivo.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc()));
			// The discount is written as an absolute value, so a negative stored discount prints
			// the same as a positive one.
			arquivo.print(Integer.valueOf(da02.getDa02desconto().multiply(100.0).abs().intValue()), 13);
			arquivo.print(Integer.valueOf(0), 13);
			arquivo.print(Integer.valueOf(0), 13);
			
			Ab80 entity = da02.getAb80ByDa02ent();
			Aa80 person = entity.getAa80();
			
			// A type code of 0 maps to "02" and any other value to "01". The same rule is used for
			// the company in layout002.
			arquivo.print(person.getAa80ti() == 0 ? "02" : "01");
			arquivo.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
			arquivo.print(person.getAa80nome(), 40, true, true);			
			
			Long idfinanc = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = idfinanc == null ? null : ea012Dao.findByUniqueKey(idfinanc);

			// Address precedence: the financial-document delivery address first, then the entity's
			// collection address, then the person's main address. A branch is chosen only when its
			// street is not null, and the number is joined with a comma only when present.
			if ((ea012 != null) && (ea012.getEa012cendereco() != null)) {
				arquivo.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
				arquivo.print(parametros.get("1315"), 12, true, true);
				arquivo.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
			}
			else if (entity.getAb80ccendereco() != null) {
				arquivo.print(entity.getAb80ccnumero() == null ? entity.getAb80ccendereco() : entity.getAb80ccendereco() + "," + entity.getAb80ccnumero(), 40, true, true);
				arquivo.print(parametros.get("1315"), 12, true, true);
				arquivo.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
			}
			else {			
				arquivo.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 40, true, true);
				arquivo.print(parametros.get("1315"), 12, true, true);
				arquivo.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
			}

			arquivo.print(parametros.get("1335"), 60, true, true);
			arquivo.print(Integer.valueOf(++nlin), 6);
			
			// This is read before newLine so the history receives exactly the detail record just
			// built, without message records.
			String historico = arquivo.getLastLine();
			
			arquivo.newLine();
			
			try {
				
				// The history is merged with whatever was stored earlier for this account and
				// movement. The remittance number and date are saved per document as each detail
				// is written.
				historico = montarHistorico(ccor.getAb45id(), 1, da022.getDa022histrem(), historico);
				
				da022.setDa022dtrem(dtremessa);
				da022.setDa022rem(remessa);
				da022.setDa022histrem(historico);
				
				da022Dao.saveOrUpdate(da022);
				
			} catch (Exception e) {
				throw e;
			}
			
			// The message record is written only when at least one of the four text parameters is
			// non-empty. It still prints all four, blank-padding the missing ones to 80 characters
			// each.
			if (
				((parametros.get("22") != null) && (parametros.get("22").length() > 0)) ||
				((parametros.get("282") != null) && (parametros.get("282").length() > 0)) ||
				((parametros.get("2162") != null) && (parametros.get("2162").length() > 0)) ||
				((parametros.get("2242") != null) && (parametros.get("2242").length() > 0))			
			) {
			
				super.setMensagem("Imprimindo Mensagens");
				
				arquivo.print("2");
				arquivo.print(parametros.get("22"), 80, true, true);
				arquivo.print(parametros.get("282"), 80, true, true);
				arquivo.print(parametros.get("2162"), 80, true, true);
				arquivo.print(parametros.get("2242"), 80, true, true);			
				arquivo.print(StringUtils.space(45));
				arquivo.print(parametros.get("122"), 3, '0', true);
				arquivo.print(ccor.getAb45agencia(), 5, '0', true);
				arquivo.print(ccor.getAb45conta(), 7, '0', true);
				arquivo.print(ccor.getAb45digconta(), 1);
				// Here the number and check digit are printed as separate 11- and 1-character
				// fields, unlike the combined 12-character field in the detail record.
				arquivo.print(da022.getDa022nossonum(), 11, '0', true);
				arquivo.print(da022.getDa022dvnossonum(), 1, '0', true);
				arquivo.print(Integer.valueOf(++nlin), 6);
				arquivo.newLine();			
			
			}

		}
		
		super.setMensagem("Imprimindo Trailler");
		
		arquivo.print("9");
		// The trailer holds only the record type and the final sequence number: 1 + 393 + 6 = 400.
		arquivo.print(StringUtils.space(393));
		arquivo.print(Integer.valueOf(++nlin), 6);
		arquivo.newLine();		
		
	}
	
	/**
	 * Same header/detail/trailer structure as layout001, but with company identification in each
	 * detail and no message records.
	 */
	private void layout002(TextFile arquivo, List<Da02> list, Aa65 empresa, Ab45 ccor, Integer movimento, Integer remessa, Date dtremessa, Map<String, String> parametros) throws Exception {

		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		super.setMensagem("Imprimindo Header");

		arquivo.print("0");
		arquivo.print("1");
		arquivo.print("REMESSA");
		arquivo.print("01");
		arquivo.print("COBRANCA", 15);
		// The header reaches 400 characters only when parameter "0371" is exactly 4 characters
		// long, because it is printed without a width. The other fields add up to 396.
		arquivo.print(parametros.get("027"), 20, '0', true);			
		arquivo.print(empresa.getAa65rs(), 30, true, true);
		arquivo.print("237");			
		arquivo.print("BRADESCO", 15);			
		arquivo.print(sdf.format(new Date()));
		arquivo.print(StringUtils.space(8));
		arquivo.print("MX");
		arquivo.print(remessa, 7);
		arquivo.print(StringUtils.space(249));
		arquivo.print("DESC");
		arquivo.print(parametros.get("0371"));
		arquivo.print(ccor.getAb45agencia(), 5, '0', true);
		arquivo.print(ccor.getAb45conta(), 7, '0', true);
		arquivo.print(ccor.getAb45digconta(), 1);
		arquivo.print(StringUtils.space(7));
		arquivo.print("000001");
		arquivo.newLine();

		super.setMensagem("Imprimindo Detalhe");

		Ab451 ab451 = ab451Dao.findByUniqueKey(ccor.getAb45id(), 1, 148, 0);
		
		int nlin = 1;
		// The increment happens after the header is printed, so the header shows the number passed
		// in while every Da022 row stores that number plus one. For example, a header of 7 stores
		// 8. The Integer is local, so the caller's value is unchanged.
		remessa++;
		
		for (Da02 da02 : list) {
			
			arquivo.print("1");
			arquivo.print(empresa.getAa65ti() == 0 ? "02" : "01");
			arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			arquivo.print("0000");			
			arquivo.print("070");
			arquivo.print(ccor.getAb45agencia(), 5, '0', true);
			arquivo.print(ccor.getAb45conta(), 7, '0', true);
			arquivo.print(ccor.getAb45digconta(), 1);
			arquivo.print(da02.getDa02id() + ";" + movimento, 25);
			arquivo.print(Integer.valueOf(0), 8);
			
			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
			
			if (da022 == null) throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
			
			// Unlike layout001, this field is given no zero-pad option.
			arquivo.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 12);
			arquivo.print(Integer.valueOf(0), 10);
			arquivo.print(StringUtils.space(16));
			arquivo.print(parametros.get("1109"), 2, '0', true);
			arquivo.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);
			arquivo.print(sdf.format(da02.getDa02dtvcton()));
			arquivo.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
			arquivo.print(StringUtils.space(8));
			arquivo.print(conteudoDinamicoParametro(parametros.get("1148"), ab451, da02.getAb15().getAb15codigo()), 2, '0', true);
			arquivo.print(StringUtils.space(1));
			// These 68 characters are zero-filled, not blank, so the field widths before the payer
			// data must stay unchanged.
			arquivo.print(Integer.valueOf(0), 68);

			Ab80 entity = da02.getAb80ByDa02ent();
			Aa80 person = entity.getAa80();
			
			arquivo.print(person.getAa80ti() == 0 ? "02" : "01");
			arquivo.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
			arquivo.print(person.getAa80nome(), 40, true, true);			
			
			Long idfinanc = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = idfinanc == null ? null : ea012Dao.findByUniqueKey(idfinanc);

			if ((ea012 != null) && (ea012.getEa012cendereco() != null)) {
				arquivo.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
				arquivo.print(StringUtils.space(12));
				arquivo.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);	
			}
			else if (entity.getAb80ccendereco() != null) {
				arquivo.print(entity.getAb80ccnumero() == null ? entity.getAb80ccendereco() : entity.getAb80ccendereco() + "," + entity.getAb80ccnumero(), 40, true, true);
				arquivo.print(StringUtils.space(12));
				arquivo.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);	
			}
			else {			
				arquivo.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 40, true, true);
				arquivo.print(StringUtils.space(12));
				arquivo.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);	
			}
			
			// The 60 blank characters take the place of the parameter text that layout001 prints
			// here, which keeps the record at 400 characters.
			arquivo.print(StringUtils.space(60));
			arquivo.print(Integer.valueOf(++nlin), 6);
			
			String historico = arquivo.getLastLine();
			
			arquivo.newLine();
			
			try {
				
				historico = montarHistorico(ccor.getAb45id(), 1, da022.getDa022histrem(), historico);
				
				da022.setDa022dtrem(dtremessa);
				da022.setDa022rem(remessa);
				da022.setDa022histrem(historico);
				
				da022Dao.saveOrUpdate(da022);
				
			} catch (Exception e) {
				throw e;
			}

		}
		
		super.setMensagem("Imprimindo Trailler");
		
		arquivo.print("9");
		arquivo.print(StringUtils.space(393));
		arquivo.print(Integer.valueOf(++nlin), 6);
		arquivo.newLine();		
		
		
	}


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
	
	/**
	 * Writes a 400-position remessa file in layout 011: one header, one detail per document, one
	 * trailer, and stamps each document's integration record as it goes.
	 */
	private void layout011(TextFile file, List<Da02> lsDocumentos,
			Aa65 empresa, Ab45 pba, Integer movimento, Integer remessa,
			Date dataRemessa, Map<String, String> mpAb451)
			throws Exception {

		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyy");

		// Starts at 1 because the header counts as record 1, matching the fixed "000001" sequence
		// printed on it.
		int numRegister = 1;

		// Items do heder de arquivo
		super.setMensagem("Imprimindo Header");

		file.print("0");
		file.print("1");
		file.print("REMESSA");
		file.print("01");
		file.print("COBRANCA");
		file.print(StringUtils.space(7));
		file.print(pba.getAb45agencia(), 4, '0', true);
		file.print(pba.getAb45digagencia(), 1);
		file.print(pba.getAb45conta(), 8, '0', true);
		file.print(pba.getAb45digconta(), 1);
		file.print(0, 6);
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print("001BANCO DO BRASIL");
		file.print(dateFormat.format(new Date()));
		file.print(remessa, 7);
		file.print(StringUtils.space(22));
		file.print(mpAb451.get("0130"), 7, '0', true);
		file.print(StringUtils.space(258));
		file.print("000001");
		file.newLine();

		super.setMensagem("Imprimindo Detalhe");

		Ab451 msgDet = ab451Dao.findByUniqueKey(pba.getAb45id(), 7, 148, 0);

		// Items do detalhe de arquivo
		for (Da02 da02 : lsDocumentos) {
			file.print("7");
			// Company type 1 maps to "01", anything else to "02".
			file.print(empresa.getAa65ti() == 1 ? "01" : "02");
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			file.print(pba.getAb45agencia(), 4, '0', true);
			file.print(pba.getAb45digagencia(), 1);
			file.print(pba.getAb45conta(), 8, '0', true);
			file.print(pba.getAb45digconta(), 1);
			file.print(mpAb451.get("732"), 7, '0', true);			
			// Document id and movement joined by ";" fill the 25-character control field, so a
			// return file can locate the same record.
			file.print(da02.getDa02id() + ";" + movimento, 25);

			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
			
			// A document without bank integration for this movement aborts the whole file, since
			// the record's our number and history come from it.
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() +
									" parcela: " + da02.getDa02parcela() + " não foi encontrada.");
			}

			String nossoNumero = "" + da022.getDa022nossonum();
			
			// The composite our number only applies to carteira variations 12, 15 and 17 read from
			// parameter 7107.
			if ("12".equals(mpAb451.get("7107")) ||
					"15".equals(mpAb451.get("7107")) ||
					"17".equals(mpAb451.get("7107"))) {
				
				if (mpAb451.get("732") != null) {
					// Registrando com 17 posições
					Integer codigoMovimento = null;
					// A non-numeric 732 value is treated as 0, so it never triggers the composite
					// and the record keeps the plain our number.
					try {
						codigoMovimento = Integer.parseInt(mpAb451.get("732"));
					} catch (NumberFormatException e) {
						codigoMovimento = 0;
					}
					// Only a code above 1000000 (more than six digits) builds the 17-digit
					// composite: the 732 value padded to 7 plus our number padded to 10; below
					// that our number is kept alone and left-padded to 17 with zeros.
					if (codigoMovimento > 1000000) {
						// Compor o nosso número com 7 posições do parâmetro 732 e 10
						// do nosso número
						nossoNumero = StringUtils.ajustarCampo(mpAb451.get("732"), 7, '0', true) +
								StringUtils.ajustarCampo(nossoNumero, 10, '0', true);
					}
				}
			}
			
			// Nosso numero
			file.print(nossoNumero, 17, '0', true);
			file.print("00"); // Fixo '00'
			file.print("00"); // Fixo '00'
			file.print(StringUtils.space(3)); // Brancos
			file.print(mpAb451.get("788"), 1); // Naturez da operação
			file.print(mpAb451.get("789"), 3); //Código novo operação								
			file.print(mpAb451.get("792"), 3, '0', true); // Código do produto
			file.print("0"); // Banco Repositório
			file.print("000000"); // Reservado
			file.print(mpAb451.get("7102"), 5); // Carteira
			file.print(mpAb451.get("7107"), 2, '0', true); // Carteira Variação
			file.print(mpAb451.get("7109"), 2, '0', true); // Modalidade carteira									
			file.print(this.seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // Seu número (Número do documento)
			file.print(dateFormat.format(da02.getDa02dtvcton())); // Vencimento
			// Value is sent in cents truncated, e.g. 12.345 becomes 1234; intValue caps the amount
			// at about 21 million.
			file.print(da02.getDa02valor().multiply(100.0).intValue(), 13); // Valor
			file.print("001");
			file.print(mpAb451.get("7143"), 4, '0', true); // Agência cobradora
			file.print(mpAb451.get("7147"), 1); // Emissão do bloqueto
			// Espécie
			file.print(this.conteudoDinamicoParametro(mpAb451.get("7148"), msgDet, da02.getAb15().getAb15codigo()), 2, '0', true);
			file.print(mpAb451.get("7150"), 1); // Identificação de ocorrência
			file.print(dateFormat.format(da02.getDa02dtemis())); // Dada emissão
			file.print(mpAb451.get("7157"), 2, '0', true); // Instruçãoes codificadas 1
			file.print(mpAb451.get("7159"), 2, '0', true); // Instruçãoes codificadas 2 
			file.print(da02.getDa02juros().multiply(100.0).intValue(), 13); // Valor juros
			file.print(da02.getDa02dtlimdesc() == null ? "000000" : dateFormat.format(da02.getDa02dtlimdesc())); // Desconto
			// Discount is stored possibly negative; abs keeps the field unsigned.
			file.print(da02.getDa02desconto().multiply(100.0).abs().intValue(), 13); // Valor desconto
			file.print(0, 13); // Valor IOF	
			file.print(0, 13); // Abatimento
			Ab80 entity = da02.getAb80ByDa02ent();
			Aa80 person = entity.getAa80();
			
			// Person type 0 is reported as CPF "02"; any other value as "01".
			file.print(person.getAa80ti() == 0 ? "02" : "01"); // Tipo de inscrição sacado 02 = cpf
			file.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
			file.print(person.getAa80nome(), 37, true, true);
			file.print(StringUtils.space(3)); // Brancos		
			final Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			final Ea012 ea012 = ea01id == null ? null : ea012Dao.findByUniqueKey(ea01id);
			// Address priority: the tax document's recipient address, then the entity's collection
			// address, then the person's main address.
			if (ea012 != null && ea012.getEa012cendereco() != null) {
				file.print(ea012.getEa012cnumero() == null ?
						ea012.getEa012cendereco() :
							ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 37, true, true); // Endereço sacado
				file.print(StringUtils.space(15)); // Brancos
				file.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true); // Cep
				file.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true); // Nome municipio sacado
				file.print(ea012.getAa601ByEa012cmunicipio() == null ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true); // UF			
			} else if (entity.getAb80ccendereco() != null) {
				file.print(entity.getAb80ccnumero() == null ?
						entity.getAb80ccendereco() :
							entity.getAb80ccendereco() +
							"," + entity.getAb80ccnumero(), 37, true, true); // Endereço sacado
				file.print(StringUtils.space(15)); // Brancos
				file.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true); // Cep
				file.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true); // Nome municipio sacado
				file.print(entity.getAa601ByAb80ccmunicipio() == null ? null : (entity.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true); // UF				
			} else {
				file.print(person.getAa80numero() == null ?
						person.getAa80endereco() :
							person.getAa80endereco() +
							"," + person.getAa80numero(), 37, true, true); // Endereço sacado
				file.print(StringUtils.space(15)); // Brancos
				file.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true); // Cep
				file.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true); // Nome municipio sacado
				file.print(person.getAa601() == null ? null : (person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf()), 2, true, true); // UF
			}
			
			// When parameter 782 is "A" the message comes from parameter 7352; otherwise the
			// account's default boleto message is used.
			file.print("A".equalsIgnoreCase(mpAb451.get("782")) ? mpAb451.get("7352") : pba.getAb45msgbol(), 40, true, true); // Mensagem bancaria
			file.print(mpAb451.get("7392"), 2); // Número de dias protesto
			// Tipo de moeda
			file.print(StringUtils.space(1));

			// Each detail gets the next sequence, so the first detail is 000002 and the trailer is
			// detail count + 2.
			numRegister++;
			file.print(StringUtils.ajustarCampo(numRegister, 6));

			// The line is captured before newLine so the stored history holds exactly the detail
			// record just written.
			final String linha = file.getLastLine();
						
			file.newLine();

			try {				
				// The record is only stamped with remessa and date after its line is written; a
				// failure here propagates and stops the file with this document unstamped.
				String historico = this.montarHistorico(pba.getAb45id(), 7, da022.getDa022histrem(), linha);
				da022.setDa022dtrem(dataRemessa);
				da022.setDa022rem(remessa);
				da022.setDa022histrem(historico);
				this.da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				// Propaga erro
				throw e;
			}
		}

		// Items do final de arquivo
		super.setMensagem("Imprimindo Trailer");

		file.print("9");
		file.print(StringUtils.space(393));
		numRegister++;
		file.print(numRegister, 6);
		file.newLine();
 	}
	
	/**
	 * Writes a 240-position layout 012 file with one lot: file header, lot header, P and Q
	 * segments per document, lot trailer and file trailer.
	 */
	private void layout012(TextFile file, List<Da02> lsDocumentos,
			Aa65 empresa, Ab45 pba, Integer movimento, Integer remessa,
			Date dataRemessa, Map<String, String> mpAb451)
			throws Exception {
				
		// This layout uses four-digit years, unlike layout011's ddMMyy.
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		String nossoNumero;
		// Counts only records inside the lot from here: header of lot, two segments per document,
		// and the lot trailer.
		int numRegister = 0;

		super.setMensagem("Imprimindo Header");

		file.print("001"); // Código Banco Compensação
		file.print("0000"); // Lote de serviço
		file.print("0"); // Registro header de arquivo
		file.print(StringUtils.space(9)); // Brancos 
		// Here company type 0 maps to "2" and any other to "1", the inverse of the numbering used
		// by layout011.
		file.print(empresa.getAa65ti() == 0 ? "2" : "1");
		file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
		file.print(mpAb451.get("033"), 9, '0', true);
		file.print(mpAb451.get("042"), 4, '0', true);
		file.print(mpAb451.get("046"), 2, '0', true);
		file.print(mpAb451.get("048"), 3, '0', true);
		file.print(StringUtils.space(2));
		file.print(pba.getAb45agencia(), 5, '0', true);
		file.print(pba.getAb45digagencia(), 1);
		file.print(pba.getAb45conta(), 12, '0', true);
		file.print(pba.getAb45digconta(), 1);
		file.print(StringUtils.space(1));
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print("BANCO DO BRASIL S.A.", 30);
		file.print(StringUtils.space(10)); // Uso exclusivo
		file.print("1"); // Código remessa/retorno
		file.print(dateFormat.format(new Date())); // Data de geração
		file.print(0, 6); // Uso exclusivo
		file.print("000001"); 
		file.print("083"); // Versão layout
		file.print(0, 5); // Densidade
		file.print(StringUtils.space(69));
		file.newLine();

		// Counts the file header; numRegister is then used for the lot count printed in the lot
		// trailer.
		numRegister++;

        // Header do lote de serviço

        file.print("001"); // Código Banco Compensação
        file.print(1, 4); // Lote de serviço
        file.print("1"); // registro header de lote de serviço
        file.print("R"); // Tipo de operação
        file.print("01");
        file.print("00");
        file.print("042");
        file.print(StringUtils.space(1));
        file.print(empresa.getAa65ti() == 0 ? "2" : "1");
		file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 15, '0', true);
        file.print(mpAb451.get("033"), 9, '0', true);            		
		file.print(mpAb451.get("042"), 4, '0', true);
		file.print(mpAb451.get("046"), 2, '0', true);
		file.print(mpAb451.get("048"), 3, '0', true);
		file.print(StringUtils.space(2));
		file.print(pba.getAb45agencia(), 5, '0', true);
		file.print(pba.getAb45digagencia(), 1);
		file.print(pba.getAb45conta(), 12, '0', true);
		file.print(pba.getAb45digconta(), 1);
		file.print(StringUtils.space(1));
		file.print(empresa.getAa65rs(), 30, true, true);
		file.print(StringUtils.space(40)); // Mensagem 1
		file.print(StringUtils.space(40)); // Mensagem 2
		file.print(remessa, 8);
		file.print(dateFormat.format(new Date()));
		file.print(0, 8); // Uso exclusivo
		file.print(StringUtils.space(33));
		file.newLine();

		numRegister++;

		super.setMensagem("Imprimindo Detalhe - Segmento P");

        // Segmento P
		Ab451 msg2 = ab451Dao.findByUniqueKey(pba.getAb45id(), 3, 107, 0);
		int sequencia = 0;

        // The builder is never cleared, so each document's history also carries the P and Q lines
        // of every document written before it in this file.
        StringBuilder historico = new StringBuilder();

        for (Da02 da02 : lsDocumentos) {    	                 	        	
        	file.print("001");
        	file.print(1, 4);
        	file.print("3");
        	// Sequence runs across both segments, so document n has P at 2n-1 and Q at 2n.
        	sequencia += 1;
        	file.print(sequencia, 5);
        	file.print("P");        	        	
        	file.print(StringUtils.space(1));
        	file.print(mpAb451.get("316"), 2, '0', true);
    		file.print(pba.getAb45agencia(), 5, '0', true);
    		file.print(pba.getAb45digagencia(), 1);
    		file.print(pba.getAb45conta(), 12, '0', true);
    		file.print(pba.getAb45digconta(), 1);
    		file.print(StringUtils.space(1));

			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
    		
    		// A document without bank integration for this movement aborts the whole file.
    		if (da022 == null) {
    			throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + 
    									" parcela: " + da02.getDa02parcela() + " não foi encontrada.");
    		}
    		
			final Long nosnum = da022.getDa022nossonum();
    		
			// Reset for every document so a zero or missing our number prints as null rather than
			// the previous document's value.
			nossoNumero = null;
    		
			// Only a positive our number is composed; a null or zero value leaves nossoNumero
			// null.
			if(nosnum != null && nosnum > 0) {
				final Ab451 ab451 = ab451Dao.findByUniqueKey(pba.getAb45id(), 0, 33, 0);
				// With no 0/33 parameter the code is 0 and falls into the 4-digit branch; a
				// parameter with no digits makes parseInt throw and stops the file.
				final Integer codcob = ab451 == null ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(ab451.getAb451conteudo()));			
				// The width of the collection code decides the split: up to 4 digits gives 4 + 7
				// of our number + 1 check digit, e.g. code 1234 and number 56 give "12340000056"
				// plus the digit.
				if (codcob <= 9999) {
					nossoNumero = StringUtils.ajustarCampo(codcob, 4) + StringUtils.ajustarCampo(nosnum, 7);
					nossoNumero = nossoNumero + StringUtils.ajustarCampo(da022.getDa022dvnossonum(), 1, '0', true);				
				} else if (codcob <= 999999) {
					nossoNumero = StringUtils.ajustarCampo(codcob, 6) + StringUtils.ajustarCampo(nosnum, 5);
					nossoNumero = nossoNumero + StringUtils.ajustarCampo(da022.getDa022dvnossonum(), 1, '0', true);
				} else {
					nossoNumero = StringUtils.ajustarCampo(codcob, 7) + StringUtils.ajustarCampo(nosnum, 10);
				}
			}
    		
    		file.print(nossoNumero, 20);
        	file.print(mpAb451.get("358"), 1, '0', true);
        	file.print(mpAb451.get("359"), 1, '0', true);
        	file.print(mpAb451.get("360"), 1);
        	file.print(mpAb451.get("361"), 1, '0', true);
        	file.print(mpAb451.get("362"), 1);
        	file.print(this.seuNumero(da02.getDa02num(), da02.getDa02parcela()), 15);
        	file.print(dateFormat.format(da02.getDa02dtvcton()));
        	file.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
        	file.print(0, 5);
	        file.print(StringUtils.space(1));
	        file.print(this.conteudoDinamicoParametro(mpAb451.get("3107"), msg2, da02.getAb15().getAb15codigo()), 2, '0', true ); // Espécie
	        file.print(mpAb451.get("3109"), 1);
        	file.print(dateFormat.format(da02.getDa02dtemis()));
        	// A zero interest value is sent as exempt "3" with zero date; otherwise code "1"
        	// starting on the due date.
        	file.print(da02.getDa02juros().equals(0d) ? "3" : "1"); // Jurus por 1 - dia ou Isento 3
        	file.print(da02.getDa02juros().equals(0d) ? "00000000" : dateFormat.format(da02.getDa02dtvcton())); // Data juros
        	file.print(da02.getDa02juros().multiply(100.0).intValue(), 15); // Juros
        	// A zero discount is sent as type 0 with zero value; any other as type 1.
        	file.print(da02.getDa02desconto().equals(0d) ? "0" : "1"); // tipo desconto 1-Valor fixo 0 = isento
        	file.print(da02.getDa02dtlimdesc() == null ? "00000000" : dateFormat.format(da02.getDa02dtlimdesc())); // Data desconto
        	file.print(da02.getDa02desconto().multiply(100.0).abs().intValue(), 15); // Desconto
        	file.print(0, 15); // IOF valor
        	file.print(0, 15); // Abatimento valor
            file.print(da02.getDa02id() + ";" + movimento, 25);
        	file.print(mpAb451.get("3221"), 1, '0', true);
        	file.print(mpAb451.get("3222"), 2, '0', true);
        	file.print(mpAb451.get("3224"), 1, '0', true);
        	file.print(0, 3);
        	file.print(mpAb451.get("3228"), 2, '0', true);
        	file.print(0, 10);
        	file.print(StringUtils.space(1));
			
        	String strLinha = file.getLastLine();
        	
        	historico.append(strLinha);
        	
        	file.newLine();

        	numRegister++;

	        // Segmento Q

        	file.print("001");
        	file.print(1, 4);
        	file.print("3");
        	sequencia += 1;
        	file.print(sequencia, 5);
        	file.print("Q");        	        	
        	file.print(StringUtils.space(1));
        	file.print(mpAb451.get("316"), 2, '0', true);

        	Ab80 entity = da02.getAb80ByDa02ent();

        	Aa80 person = entity.getAa80();
			file.print(person.getAa80ti() == 0 ? "2" : "1");
			file.print(StringUtils.filtrarNumeros(person.getAa80ni()), 15, '0', true);
			file.print(person.getAa80nome(), 40, true, true);
			
			final Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			final Ea012 ea012 = ea01id == null ? null : ea012Dao.findByUniqueKey(ea01id);
			if (ea012 != null && ea012.getEa012cendereco() != null) {
				file.print(ea012.getEa012cnumero() == null ?
						ea012.getEa012cendereco() :
							ea012.getEa012cendereco() +
							"," +
							ea012.getEa012cnumero(), 40, true, true);
				file.print(ea012.getEa012cbairro(), 15, true, true);
				file.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				file.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
				file.print(ea012.getAa601ByEa012cmunicipio() == null ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true);
			} else if (entity.getAb80ccendereco() != null) {
				file.print(entity.getAb80ccnumero() == null ?
						entity.getAb80ccendereco() :
							entity.getAb80ccendereco() +
							"," +
							entity.getAb80ccnumero(), 40, true, true);
				file.print(entity.getAb80ccbairro(), 15, true, true);
				file.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				file.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
				file.print(entity.getAa601ByAb80ccmunicipio() == null ? null : (entity.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
			} else {
				file.print(person.getAa80numero() == null ?
						person.getAa80endereco() :
							person.getAa80endereco() +
							"," +
							person.getAa80numero(), 40, true, true);
				file.print(person.getAa80bairro(), 15, true, true);
				file.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				file.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);
				file.print(person.getAa601() == null ? null : (person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf()), 2, true, true);
			}
			        	
        	file.print(mpAb451.get("4154"), 1, '0', true);
        	file.print(mpAb451.get("4155"), 15, '0', true);
        	file.print(mpAb451.get("4170"), 40);
        	file.print(0, 3);
        	file.print(StringUtils.space(20)); // Brancos
        	file.print(StringUtils.space(8)); // Uso exclusivo cedente
			
        	strLinha = file.getLastLine();
        	
        	historico.append(strLinha);        	
        	
			file.newLine();

			numRegister++;
			
            try {
                    // History is saved per document after both segments, so a failure on a later
                    // document stops the loop after earlier records were already updated.
                    String syshst = this.montarHistorico(pba.getAb45id(), 3, da022.getDa022histrem(), historico.toString());
                    da022.setDa022dtrem(dataRemessa);
                    da022.setDa022rem(remessa);
                    da022.setDa022histrem(syshst);
                    this.da022Dao.saveOrUpdate(da022);
            } catch (Exception ex) {
                    throw ex;
            }
        }
                        
        // Trailler lote de serviço
        super.setMensagem("Imprimindo Trailler de Lote");
        
        file.print("001");
        file.print(1, 4);
        file.print("5");
        file.print(StringUtils.space(9));
        // Includes the file header, the lot header, two segments per document and this trailer,
        // e.g. 3 documents give 2 + 6 + 1 = 9.
        file.print(numRegister, 6);
        file.print(0, 92);
        file.print(StringUtils.space(125));
        file.newLine();

        numRegister++;

        // Trailler de arquivo
        super.setMensagem("Imprimindo Trailler de Arquivo");

        file.print("001"); // Código banco
        file.print("9999"); // Lote de serviço
        file.print("9"); // Tipo registro        
        file.print(StringUtils.space(9)); // Brancos        
        // This file always writes a single lot, numbered 1 throughout.
        file.print(1, 6); // Quantidade de lotes do arquivo
        // Pre-increment counts the file trailer itself, so the total is the lot trailer count + 2.
        file.print(++numRegister, 6);
        file.print(StringUtils.space(6));
        file.print(StringUtils.space(205));
        file.newLine();
	}
	
	/**
	 * Unibanco (bank code 409) layout. Each title produces one detail line, and the Da022
	 * remittance number, date and history are updated right after that title's line is written.
	 */
	private void layout020(TextFile text, List<Da02> da02sIn, Aa65 company, Ab45 ab45, Integer codMovimento, Integer rem, Date dtRem, Map<String, String> parametros) throws Exception {
		// All dates in this file use the six-digit day, month, two-digit-year format. The header
		// date is taken from the time the file is generated.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		Date date = new Date();

		super.setMensagem("Imprimindo Header");

		text.print("0");
		text.print("1");
		text.print("REMESSA");
		text.print("01");
		text.print("COBRANCA");
		text.print("00");
		text.print(StringUtils.space(5));
		text.print(ab45.getAb45agencia(), 4, '0', true);
		text.print(ab45.getAb45conta(), 6, '0', true);
		text.print(ab45.getAb45digconta(), 1, '0', true);
		text.print(0, 9);
		text.print(company.getAa65rs(), 30, true, true);
		text.print("409");
		text.print("UNIBANCO");
		text.print(StringUtils.space(7));
		text.print(sdf.format(date));
		text.print("01600");
		text.print("BPI");
		text.print(0, 286);
		text.print("000001");
		text.newLine();

		super.setMensagem("Imprimindo Detalhe");
		String conteudo;
		String linha;
		Long idEa01;
		Ea012 ea012;
		Da022 da022;
		Integer sequenciaRegistro = 1;
		Ab80 entity;
		Aa80 person;
		
		// Looked up once per file with fixed keys and shared by every title. It feeds the dynamic
		// value of parameter 1148.
		Ab451 ab451 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);

		for (Da02 da : da02sIn) {
			text.print("1");
			text.print("02");
			text.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true); // CNPJ ou CPF da empresa
			text.print(ab45.getAb45agencia(), 4, '0', true); // Agência
			text.print(ab45.getAb45conta(), 6, '0', true);
			text.print(ab45.getAb45digconta(), 1, '0', true);
			conteudo = parametros.get("174");
			// The flag is "1" only when parameter 174 is present and non-empty. The same parameter
			// is printed as text further on.
			text.print(conteudo != null && conteudo.length() != 0 ? "1" : "0");
			text.print(0, 8);
			// Identificação do título: id do documento e movimento separados por ';'
			text.print(String.valueOf(da.getDa02id()) + ";" + codMovimento, 25);
			// Every title needs a Da022 row for this movement. A missing one aborts the whole file
			// at this title, after the header and earlier details have already been printed.
			da022 = this.da022Dao.findByDoctoAndMovimento(da.getDa02id(), codMovimento);
			if(da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento "+ codMovimento + " para o documento número: " + da.getDa02num() + " parcela: "+ da.getDa02parcela() + " não foi encontrada.");
			}
			text.print(da022.getDa022nossonum(), 10); 
			text.print(da022.getDa022dvnossonum(), 1, '0', true); 
			text.print(parametros.get("174"), 30, true, true);
			text.print(parametros.get("1104"), 4);
			text.print(parametros.get("1108"), 1, '0', true);
			text.print(parametros.get("1109"), 2, '0', true);
			text.print(seuNumero(da.getDa02num(), da.getDa02parcela()), 10); // Seu número
			text.print(sdf.format(da.getDa02dtvcton())); //Data vencimento
			// Converts the value to cents with no decimal point. For example, 123.45 becomes
			// 12345. intValue() drops any fraction below one cent.
			text.print(da.getDa02valor().multiply(100).intValue(), 13); // Valor do título
			text.print("409");
			text.print("0");
			text.print(parametros.get("1144"), 4, '0', true);
			// The value of parameter 1148 is resolved against ab451 and the title's Ab15 code,
			// then padded to 2 digits with zeros.
			text.print(conteudoDinamicoParametro(parametros.get("1148"), ab451, da.getAb15().getAb15codigo()), 2, '0', true);
			text.print(parametros.get("1150"), 1);
			text.print(sdf.format(da.getDa02dtemis())); //Data emissão
			text.print(parametros.get("1157"), 2, '0', true);
			text.print(parametros.get("1159"), 2, '0', true);
			text.print(da.getDa02juros().multiply(100).intValue(), 13);  // Juros
			// A missing discount limit date is sent as "000000" rather than blanks.
			text.print(da.getDa02dtlimdesc() == null ? "000000" : sdf.format(da.getDa02dtlimdesc())); // Data limite para concessão do desconto
			// abs() makes a discount stored as negative print as a positive amount. For example,
			// -10.50 becomes 1050.
			text.print(da.getDa02desconto().multiply(100).abs().intValue(), 13); // Desconto
			text.print(0, 13); // IOF sempre será 0000000000000
			text.print(0, 13); // Abatimento 0

			//Dados do pessoa
			entity = da.getAb80ByDa02ent();
			person = entity.getAa80();

			// A person type of 0 is sent as "02", and any other type as "01".
			text.print(person.getAa80ti() == 0 ? "02" : "01");
			text.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true); // CPF ou CNPJ
			text.print(person.getAa80nome(), 30, true, true); // Nome
			text.print(StringUtils.space(10));

			// Endereço conforme "Ea012"; se não houver, o da entidade (Ab80) e, por fim, o do Aa80
			idEa01 = ea01Dao.findByDocFinanceiro(da.getDa02id());
			ea012 = null;
			if(idEa01 != null){
				ea012 = ea012Dao.findByUniqueKey(idEa01);
			}
			// The address source follows a fixed priority: the Ea012 linked to the document's Ea01
			// first, then the entity's Ab80 address, then the Aa80 person address. Each branch is
			// chosen only by whether its street field is non-null.
			if(ea012 != null && ea012.getEa012cendereco() != null) {
				// Endereço
				text.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 30, true, true);
				// Complemento
				text.print(ea012.getEa012ccomplem(), 10, true, true);
				// Bairro
				text.print(ea012.getEa012cbairro(), 12, true, true);
				// Cep
				text.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				// Município
				text.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(),15, true, true);
				// UF
				text.print(
						ea012.getAa601ByEa012cmunicipio() == null ? null :
							ea012.getAa601ByEa012cmunicipio().getAa60() == null ?
									null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(),
									2, true, true);
			} else if(entity.getAb80ccendereco() != null) {
				// Endereço
				text.print(entity.getAb80ccnumero() == null ? entity.getAb80ccendereco() : entity.getAb80ccendereco() + "," + entity.getAb80ccnumero(), 30, true, true);
				// Complemento
				text.print(entity.getAb80cccomplem(), 10, true, true);
				// Bairro
				text.print(entity.getAb80ccbairro(), 12, true, true);
				// Cep
				text.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				// Município
				text.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(),15, true, true);
				// UF
				text.print(
						entity.getAa601ByAb80ccmunicipio() == null ? null :
							entity.getAa601ByAb80ccmunicipio().getAa60() == null ?
									null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(),
									2, true, true);
			} else {
				// Endereço
				text.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 30, true, true);
				// Complemento
				text.print(person.getAa80complem(), 10, true, true);
				// Bairro
				text.print(person.getAa80bairro(), 12, true, true);
				// Cep
				text.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				// Município
				text.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(),15, true, true);
				// UF
				text.print(
						person.getAa601() == null ? null :
							person.getAa601().getAa60() == null ?
									null : person.getAa601().getAa60().getAa60uf(),
									2, true, true);
			}
			// Parameter 1352 fills a 30-character field, and parameter 1392 closes the record
			// before the sequence number.
			text.print(parametros.get("1352"), 30, true, true);
			text.print(0, 10);
			text.print(parametros.get("1392"), 2);
			text.print("0");

			// The header uses sequence 1, so the first detail gets 2. The counter is incremented
			// before printing, and the trailer ends up one past the last detail.
			sequenciaRegistro++;
			text.print(sequenciaRegistro, 6); // Sequencial de Registro
			// The line is captured before newLine() so the stored history holds exactly the detail
			// record just written for this title.
			linha = text.getLastLine();
			text.newLine();

			// Montar histórico e atualizar data de remessa
			try {
				String historico = this.montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
				// Remittance number, date and history are saved only after the record is fully
				// written. A later title that fails validation still leaves these earlier titles
				// updated.
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(historico);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
		}

		super.setMensagem("Imprimindo Trailler");
		text.print("9");
		text.print(StringUtils.space(390));
		// The remittance number is written in 3 positions just before the final sequence number.
		text.print(rem, 3);
		sequenciaRegistro++;
		text.print(sequenciaRegistro, 6); // Sequencial de Registro
		text.newLine();
	}
	
	/**
	 * Itaú (bank code 341) layout. Each title gets a detail record, plus an optional e-mail record
	 * (type 5). Da022 is updated after the first record only.
	 */
	private void layout030(TextFile text, List<Da02> da02sIn, Aa65 company, Ab45 ab45, Integer codMovimento, Integer rem, Date dtRem, Map<String, String> parametros) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		Calendar calendar = new GregorianCalendar();
		
		Date date = new Date();

		super.setMensagem("Imprimindo Header");
		
		text.print("0");
		text.print("1");
		text.print("REMESSA");
		text.print("01");
		text.print("COBRANCA", 15);
		text.print(ab45.getAb45agencia(), 4, '0', true); // Agência
		text.print("00");
		// The account is 5 digits here, compared with 6 in layout020, so the field widths differ
		// between the two banks.
		text.print(ab45.getAb45conta(), 5, '0', true);
		text.print(ab45.getAb45digconta(), 1, '0', true);
		text.print(StringUtils.space(8));
		text.print(company.getAa65rs(), 30, true, true);
		text.print("341"); // Código do banco itaú
		text.print("BANCO ITAU SA", 15);
		text.print(sdf.format(date));
		text.print(StringUtils.space(294));
		text.print("000001");
		text.newLine();
		
		super.setMensagem("Imprimindo Detalhe");
		String conteudo;
		String linha;
		Da022 da022;
		Integer sequenciaRegistro = 1;
		Ab80 entity;
		Aa80 person;
		
		Ab451 ab451 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);

		for (Da02 da : da02sIn) {
			// 1º Registro Layout
			text.print("1");
			text.print(company.getAa65ti() == 0 ? "02" : "01");
			text.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true); // CNPJ ou CPF da empresa
			
			text.print(ab45.getAb45agencia(), 4, '0', true); // Agência

			text.print("00");
			text.print(ab45.getAb45conta(), 5, '0', true);
			text.print(ab45.getAb45digconta(), 1, '0', true);
			text.print(StringUtils.space(4));
			text.print(0, 4);
			// Identificação do título: id do documento e movimento separados por ';'
			text.print(String.valueOf(da.getDa02id()) + ";" + codMovimento, 25);
			da022 = this.da022Dao.findByDoctoAndMovimento(da.getDa02id(), codMovimento);
			if(da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento "+ codMovimento + " para o documento número: " + da.getDa02num() + " parcela: "+ da.getDa02parcela() + " não foi encontrada.");
			}
			// Nosso número
			text.print(da022.getDa022nossonum(), 8, '0', true);
			text.print(0, 13);
			text.print(parametros.get("184"), 3, '0', true);
			text.print(StringUtils.space(21));
			text.print(parametros.get("1108"), 1);
			text.print(parametros.get("1109"), 2, '0', true);
			text.print(seuNumero(da.getDa02num(), da.getDa02parcela()), 10); // Seu número
			text.print(sdf.format(da.getDa02dtvcton())); // Data vencimento
			text.print(da.getDa02valor().multiply(100).intValue(), 13); // Valor do título
			text.print("341");
			text.print(parametros.get("1143"), 5, '0', true);
			text.print(conteudoDinamicoParametro(parametros.get("1148"), ab451, da.getAb15().getAb15codigo()), 2);
			text.print(parametros.get("1150"), 1);
			text.print(sdf.format(da.getDa02dtemis())); // Data emissão
			text.print(parametros.get("1157"), 2);
			text.print(parametros.get("1159"), 2);
			text.print(da.getDa02juros().multiply(100).intValue(), 13);  // Juros
			text.print(da.getDa02dtlimdesc() == null ? "000000" : sdf.format(da.getDa02dtlimdesc())); // Data limite para concessão do desconto
			text.print(da.getDa02desconto().multiply(100).abs().intValue(), 13); // Desconto
			text.print(0, 13); // IOF sempre será 0000000000000
			text.print(0, 13); // Abatimento 0
			
			//Dados do pessoa
			entity = da.getAb80ByDa02ent();
			person = entity.getAa80();

			text.print(person.getAa80ti() == 0 ? "02" : "01");
			text.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true); // CPF ou CNPJ
			text.print(person.getAa80nome(), 30, true, true); // Nome
			text.print(StringUtils.space(10));
			
			// Endereço conforme "Ea012"; se não houver, o da entidade (Ab80) e, por fim, o do Aa80
			Long idEa01 = ea01Dao.findByDocFinanceiro(da.getDa02id());
			Ea012 ea012 = null;
			if(idEa01 != null){
				ea012 = ea012Dao.findByUniqueKey(idEa01);
			}
			// Endereço com número e complemento
			String bairro = null;
			Aa62 cep = null;
			Aa601 municipio = null;
			StringBuilder sb = new StringBuilder();
			// Uses the same priority as layout020. Here, however, number and complement are merged
			// into one string, because this layout has a single 40-character address field with no
			// separate complement field.
			if(ea012 != null && ea012.getEa012cendereco() != null) {
				sb.append(ea012.getEa012cendereco());
				if (ea012.getEa012cnumero() != null) {
					sb.append("," + ea012.getEa012cnumero());
				}
				if(ea012.getEa012ccomplem() != null) {
					sb.append(" " + ea012.getEa012ccomplem());
				}
				bairro = ea012.getEa012cbairro();
				cep = ea012.getAa62ByEa012ccep();
				municipio=ea012.getAa601ByEa012cmunicipio();
			} else if(entity.getAb80ccendereco() != null){
				sb.append(entity.getAb80ccendereco());
				if(entity.getAb80ccnumero() != null) {
					sb.append("," + entity.getAb80ccnumero());
				}
				if(entity.getAb80cccomplem() != null) {
					sb.append(" " + entity.getAb80cccomplem());
				}
				bairro = entity.getAb80ccbairro();
				cep = entity.getAa62ByAb80cccep();
				municipio=entity.getAa601ByAb80ccmunicipio();
			} else {
				sb.append(person.getAa80endereco());
				if(person.getAa80numero() != null) {
					sb.append("," + person.getAa80numero());
				}
				if(person.getAa80complem() != null) {
					sb.append(" " + person.getAa80complem());
				}
				bairro = person.getAa80bairro();
				cep = person.getAa62ByAa80cep();
				municipio = person.getAa601();
			}
			// Endereço
			text.print(sb.toString(), 40, true, true);
			// Bairro
			text.print(bairro, 12, true, true);
			// Cep
			text.print(cep == null ? null : cep.getAa62cep(), 8, '0', true);
			// Município
			text.print(municipio == null ? null : municipio.getAa601nome(),15, true, true);
			// UF
			text.print(municipio==null ? null : municipio.getAa60().getAa60uf(), 2,true, true);
			
			text.print(parametros.get("1352"), 30, true, true);
			text.print(StringUtils.space(4));
			
			// Data conforme o parâmetro "1386": vencimento ("1") ou dia seguinte ao vencimento ("2")
			conteudo = parametros.get("1386");
			// With "2", Calendar rolls across month and year ends. For example, a due date on the
			// last day of a month prints as the first day of the next month. Any other value
			// prints a zero-padded empty date.
			if("1".equals(conteudo)) {
				calendar.setTime(da.getDa02dtvcton());
			} 
			else if("2".equals(conteudo)) {
				calendar.setTime(da.getDa02dtvcton());
				calendar.add(Calendar.DATE, 1);
			} else {
				calendar = null;
			}
			
			text.print(calendar == null ? null : sdf.format(calendar.getTime()), 6, '0', true);
			text.print(parametros.get("1392"), 2, '0', true);
			text.print(StringUtils.space(1));
			
			sequenciaRegistro++;
			text.print(sequenciaRegistro, 6); // Sequencial de Registro
			linha = text.getLastLine();
			text.newLine();
			
			// Montar histórico e atualizar data de remessa
			try {
				String historico = this.montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(historico);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
			
			// 2º Registro Layout
			if(parametros.get("50") != null && parametros.get("50").equals("1") && entity.getAb80ccemail() != null) {
				text.print("5");
				text.print(entity.getAb80ccemail(), 120); //E-mail
				text.print(person.getAa80ti() == 0 ? "02" : "01");
				text.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true); // CPF ou CNPJ
				// Reuses the address, district, CEP and municipality chosen for the first record,
				// so both records for a title always carry the same address.
				text.print(sb.toString(), 40, true, true); // Endereço, Complemento
				text.print(bairro, 12, true, true); // Bairro
				text.print(cep == null ? null : cep.getAa62cep(), 8, '0', true); // Cep
				text.print(municipio==null ? null : municipio.getAa601nome(),15, true, true); // Município
				text.print(municipio==null ? null : municipio.getAa60().getAa60uf(), 2,true, true);
				text.print(StringUtils.space(180));
				sequenciaRegistro++;
				text.print(sequenciaRegistro, 6); // Sequencial de Registro
				text.newLine();
			}
		}

		super.setMensagem("Imprimindo Trailler");
		text.print("9");
		text.print(StringUtils.space(393));
		sequenciaRegistro++;
		text.print(sequenciaRegistro, 6); // Sequencial de Registro
		text.newLine();
	}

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

    private void layout041(TextFile textFile, List<Da02> listDac, Aa65 empresaLogada,
            Ab45 contaCorrente, Integer movimentoEnvio, Integer idRem, Date dtAtual,
            Map<String, String> hashParametros) throws Exception {

        // Layout 041 uses 6-digit dates (ddMMyy) throughout, including the header recording date.
        SimpleDateFormat dataNow = new SimpleDateFormat("ddMMyy");

        //Registro Header -----------------------------------------------------
        super.setMensagem("Imprimindo Header");

        textFile.print("0"); // Identificador do Registro Header
        textFile.print("1"); // Identificador do Arquivo Remessa
        textFile.print("REMESSA"); // Literal Remessa 7(07)
        textFile.print("01"); // Código do serviço

        textFile.print("COBRANCA", 15); // Literal Serviço

        textFile.print(contaCorrente.getAb45agencia(), 4, '0', true); // Código da agência
        textFile.print("00"); // Zeros
        textFile.print(contaCorrente.getAb45conta(), 5, '0', true); // Conta corrente
        textFile.print(contaCorrente.getAb45digconta(), 1, '0', true); // DAC
        textFile.print(StringUtils.space(8));
        textFile.print(empresaLogada.getAa65rs(), 30, true, true); // Nome da empresa
        textFile.print("042"); // Código do banco
        textFile.print("BANCO JSAFRA", 15); // Literal do banco
        textFile.print(dataNow.format(new Date())); // Data da gravação
        textFile.print(StringUtils.space(294));
        textFile.print("000001"); // Número sequencial do registro
        textFile.newLine();

        //Registro Detalhe ----------------------------------------------------
        super.setMensagem("Imprimindo Detalhe");
        Ab80 emp;
        Aa80 person;
        String enderecoCompleto;
        Ea012 ea012VO;
        // This parameter lookup is done once per file and reused for every title. Its numeric key
        // arguments are passed through as they stand.
        Ab451 ab451VO = ab451Dao.findByUniqueKey(contaCorrente.getAb45id(), 1, 148, 0);
        Long idEa01;
        // The counter starts at 1 because the header already used sequence 000001. The first
        // detail line is numbered 2 and the trailer is numbered detail count plus 2.
        int contaLinha = 1;
        
        for (Da02 dac : listDac) {
            textFile.print("1"); // Identificador do tipo de registro
            // An Aa65ti value of 0 prints code "02" and any other value prints "01". Layout 042
            // uses the single-digit "2"/"1" for the same test.
            textFile.print((empresaLogada.getAa65ti() == 0) ? "02" : "01");
            textFile.print(StringUtils.filtrarNumeros(empresaLogada.getAa65ni()), 14, '0', true);
            textFile.print(contaCorrente.getAb45agencia(), 4, '0', true); // Código da agência
            textFile.print("00"); // Zeros
            textFile.print(contaCorrente.getAb45conta(), 5, '0', true); // Conta corrente
            textFile.print(contaCorrente.getAb45digconta(), 1, '0', true); // DAC
            textFile.print(StringUtils.space(4));
            textFile.print(0, 4); // Taxa CSB

            // The "id;movimento" pair written here is the company control field. It is the only
            // key in the record that ties a line back to the Da02 document and the movement that
            // produced it.
            textFile.print(dac.getDa02id() + ";" + movimentoEnvio, 25); // Controle da empresa

            Da022 da022 = da022Dao.findByDoctoAndMovimento(dac.getDa02id(), movimentoEnvio);
            // The file cannot be produced without the bank integration row for this movement. A
            // missing row aborts generation with a validation message that names the document
            // number and installment.
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimentoEnvio +
                        " para o documento número: " + dac.getDa02num() + " parcela: " + dac.getDa02parcela() + " não foi encontrada.");
            }
            // The check digit, when present, is appended to the nosso número before the value is
            // cut to 8 positions. Both parts must therefore fit the width together.
            textFile.print(
                    (da022.getDa022dvnossonum() == null)
                            ? da022.getDa022nossonum()
                            : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 8); // Nosso número

            textFile.print(0, 13);
            textFile.print(hashParametros.get("184"), 3, '0', true); // Banco cobrador
            textFile.print(StringUtils.space(21));
            textFile.print("I"); // Identificador do título
            textFile.print(hashParametros.get("1109"), 2, '0', true); // Código da espécie do título
            textFile.print(seuNumero(dac.getDa02num(), dac.getDa02parcela()), 10); // Seu número (da empresa)
            textFile.print(dataNow.format(dac.getDa02dtvcton())); // Data do vencimento
            // Cents are truncated, not rounded, by intValue; a value of 12.345 becomes 1234. The
            // int cast overflows above about 21 million in currency units, so larger amounts would
            // print a wrong figure.
            textFile.print(dac.getDa02valor().multiply(100.0).intValue(), 13); // Valor do título
            textFile.print("042"); // Código do banco cobrador
            textFile.print(hashParametros.get("1143"), 5, '0', true); // Agência cobradora

            // Espécie do Título
            textFile.print(conteudoDinamicoParametro(hashParametros.get("1148"), ab451VO, dac.getAb15().getAb15codigo()), 2);

            textFile.print(hashParametros.get("1150"), 1); // Aceite
            textFile.print(dataNow.format(dac.getDa02dtemis()));
            textFile.print(hashParametros.get("1157"), 2); // Instrução 1
            textFile.print(hashParametros.get("1159"), 2); // Instrução 2
            textFile.print(dac.getDa02juros().multiply(100.0).intValue(), 13); // Juros dia
            // A missing discount date is written as zeros so the 6-position date field keeps its
            // width.
            textFile.print((dac.getDa02dtlimdesc() == null) ? "000000" : dataNow.format(dac.getDa02dtlimdesc())); // Data limite desconto
            // abs() is applied because the discount may be stored as a negative amount. The field
            // always receives a non-negative cent count, for example -5.00 prints as 500.
            textFile.print(dac.getDa02desconto().multiply(100.0).abs().intValue(), 13); // Valor desconto
            textFile.print(0, 13); // Valor IOF
            textFile.print(0, 13); // Outros descontos

            emp = dac.getAb80ByDa02ent();
            person = emp.getAa80();
            // Any nonzero Aa80ti value is treated the same as 1.
            textFile.print((person.getAa80ti() == 0) ? "02" : "01"); // Tipo de inscrição do sacado
            textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true); // Número de inscrição do sacado

            textFile.print(person.getAa80nome(), 30, true, true); // Nome do Sacado
            textFile.print(StringUtils.space(10)); // Branco

            //Endereço do sacado
            idEa01 = ea01Dao.findByDocFinanceiro(dac.getDa02id());
            // A shipping address is used only when an Ea01 exists for the document and its Ea012
            // has a street set. Otherwise the code falls back to the Ab80 billing address and then
            // to the Aa80 person address.
            ea012VO = (idEa01 == null) ? null : ea012Dao.findByUniqueKey(idEa01);

            // A new builder is created per document so address text from the previous title never
            // leaks into the next one.
            StringBuilder builder = new StringBuilder();

            // Each address branch must write exactly 40+12+8+15+2 positions. This keeps the fields
            // after the address aligned whichever branch runs.
            if (ea012VO != null && ea012VO.getEa012cendereco() != null) {
                possuiEntrega:
                {
                    builder.append(ea012VO.getEa012cendereco());
                    if (ea012VO.getEa012cnumero() != null) {
                        builder.append("," + ea012VO.getEa012cnumero());
                    }
                    if (ea012VO.getEa012ccomplem() != null) {
                        builder.append(" " + ea012VO.getEa012ccomplem());
                    }
                    enderecoCompleto = builder.toString();

                    textFile.print(enderecoCompleto, 40, true, true);
                    textFile.print(ea012VO.getEa012cbairro(), 12, true, true);
                    // A null CEP is passed to the zero-padded print, so the field keeps its 8
                    // positions.
                    textFile.print((ea012VO.getAa62ByEa012ccep() == null)
                            ? null
                            : ea012VO.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : (ea012VO.getAa601ByEa012cmunicipio().getAa60() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else if (emp.getAb80ccendereco() != null) {
                possuiCobranca:
                {
                    builder.append(emp.getAb80ccendereco());
                    if (emp.getAb80ccnumero() != null) {
                        builder.append("," + emp.getAb80ccnumero());
                    }
                    if (emp.getAb80cccomplem() != null) {
                        builder.append(" " + emp.getAb80cccomplem());
                    }
                    enderecoCompleto = builder.toString();

                    textFile.print(enderecoCompleto, 40, true, true);
                    textFile.print(emp.getAb80ccbairro(), 12, true, true);
                    textFile.print((emp.getAa62ByAb80cccep() == null)
                            ? null
                            : emp.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : (emp.getAa601ByAb80ccmunicipio().getAa60() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else {
                // This fallback does not check the street for null before appending it, unlike the
                // other two branches.
                builder.append(person.getAa80endereco());
                if (person.getAa80numero() != null) {
                    builder.append("," + person.getAa80numero());
                }
                if (person.getAa80complem() != null) {
                    builder.append(" " + person.getAa80complem());
                }
                enderecoCompleto = builder.toString();

                textFile.print(enderecoCompleto, 40, true, true);
                textFile.print(person.getAa80bairro(), 12, true, true);
                textFile.print((person.getAa62ByAa80cep() == null)
                        ? null
                        : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : person.getAa601().getAa601nome(), 15, true, true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : (person.getAa601().getAa60() == null)
                        ? null
                        : person.getAa601().getAa60().getAa60uf(), 2, true, true);
            }

            textFile.print(hashParametros.get("1352"), 30, true, true); // Sacador/Avalista
            textFile.print(hashParametros.get("1392"), 2, '0', true); // Número de dias de protesto
            textFile.print(StringUtils.space(1));
            // The pre-increment gives each detail line the next number after the header, so the
            // sequence stays continuous.
            textFile.print(++contaLinha, 6); // Número sequencial do registro

            // The line text is captured before newLine so the record just written can be stored in
            // the history. Moving this call after newLine would capture a different line.
            String ultimaLinhaInserida = textFile.getLastLine();
            textFile.newLine();

            // The catch only rethrows. Any failure in montarHistorico or saveOrUpdate stops the
            // whole file at the current document.
            try {
                String dc022Historico;

                // The record is persisted inside the loop, right after its line is written. An
                // exception in a later document leaves the earlier Da022 rows already stamped with
                // this remittance, date and history.
                dc022Historico = montarHistorico(contaCorrente.getAb45id(), 1, da022.getDa022histrem(), ultimaLinhaInserida);
                da022.setDa022dtrem(dtAtual);
                da022.setDa022rem(idRem);
                da022.setDa022histrem(dc022Historico);
                da022Dao.saveOrUpdate(da022);

            } catch (Exception e) {
                throw e;
            }
        }

        //Registro Trailler ---------------------------------------------------
        super.setMensagem("Imprimindo Trailler");
        textFile.print("9");
        textFile.print(StringUtils.space(393));
        // The trailer takes the next number after the last detail line. With an empty list it is
        // 000002.
        textFile.print(++contaLinha, 6); // Número sequencial do registro
        textFile.newLine();

    }

    private void layout042(TextFile textFile, List<Da02> listDac, Aa65 empresaLogada,
            Ab45 contaCorrente, Integer movimentoEnvio, Integer idRem, Date dtAtual,
            Map<String, String> hashParametros) throws Exception {

        // Layout 042 writes 8-digit dates and a separate 6-digit time in the header.
        SimpleDateFormat dataNow = new SimpleDateFormat("ddMMyyyy");
        SimpleDateFormat horaNow = new SimpleDateFormat("HHmmss");

        //Registro Header -----------------------------------------------------
        super.setMensagem("Imprimindo Header Arquivo");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print(0, 4); // Lote de serviço
        textFile.print("0"); // Tipo de registro
        textFile.print(StringUtils.space(9));
        // A value of 0 gives code "2" and anything else gives "1". The same test is reused for the
        // payer in the Q segment.
        textFile.print((empresaLogada.getAa65ti() == 0) ? "2" : "1"); // Tipo de inscrição da empresa
        textFile.print(StringUtils.filtrarNumeros(empresaLogada.getAa65ni()), 14, '0', true); // Número de inscrição da empresa
        textFile.print(hashParametros.get("033"), 20);  // Código de transmissão

        textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
        textFile.print(contaCorrente.getAb45digagencia(), 1);
        textFile.print(contaCorrente.getAb45conta(), 12, '0', true); // Conta corrente
        textFile.print(contaCorrente.getAb45digconta(), 1);
        textFile.print(StringUtils.space(1));

        textFile.print(empresaLogada.getAa65rs(), 30, true, true); // Nome da empresa
        textFile.print("BANCO SAFRA S/A", 30); // Nome do banco

        textFile.print(StringUtils.space(10)); // Uso do FEBRABAN
        textFile.print("1"); // Código do arquivo
        textFile.print(dataNow.format(new Date())); // Data da gravação
        textFile.print(horaNow.format(new Date())); // Hora de gravação
        textFile.print("000001"); // Número sequencial do arquivo

        textFile.print("087"); // Número da versão do layout do arquivo
        textFile.print("01600"); // Densidade gravação do arquivo
        textFile.print(StringUtils.space(20)); // B branco

        textFile.print(StringUtils.space(20));
        textFile.print(StringUtils.space(29));
        textFile.newLine();

        //Registro Header-Lote ------------------------------------------------
        super.setMensagem("Imprimindo Header Lote");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print(1, 4); // Lote de serviço
        textFile.print("1"); // Tipo de registro
        textFile.print("R"); // Tipo da operação
        textFile.print("01"); // Tipo do serviço
        textFile.print(StringUtils.space(2));
        textFile.print("045"); // Número da versão do layout do arquivo
        textFile.print(StringUtils.space(1));
        textFile.print((empresaLogada.getAa65ti() == 0) ? "2" : "1"); // Tipo de inscrição da empresa
        // The company registration is padded to 15 positions in the batch header, against 14 in
        // the file header.
        textFile.print(StringUtils.filtrarNumeros(empresaLogada.getAa65ni()), 15, '0', true); // Número de inscrição da empresa
        textFile.print(hashParametros.get("033"), 20);  // Código de transmissão

        textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
        textFile.print(contaCorrente.getAb45digagencia(), 1);
        textFile.print(contaCorrente.getAb45conta(), 12, '0', true); // Conta corrente
        textFile.print(contaCorrente.getAb45digconta(), 1);

        textFile.print(StringUtils.space(1));

        textFile.print(empresaLogada.getAa65rs(), 30, true, true); // Nome da empresa
        textFile.print(hashParametros.get("1104"), 40);  // Mensagem 1
        textFile.print(hashParametros.get("1144"), 40);  // Mensagem 2

        // The remittance id is written as the 8-position file sequence number.
        textFile.print(idRem, 8); // Número da remessa/retorno
        textFile.print(dataNow.format(new Date())); // Data da gravação
        textFile.print(0, 8); // Data do crédito

        textFile.print(StringUtils.space(33));

        textFile.newLine();

        //Registros Detalhe ---------------------------------------------------
        super.setMensagem("Imprimindo Detalhe");
        Ab80 emp;
        String enderecoCompleto;
        Ea012 ea012VO;
        Aa80 person;
        Long idEa01;
        // This parameter is looked up with different key numbers than in layout 041, and it is
        // used for the title type field.
        Ab451 ab451VO = ab451Dao.findByUniqueKey(contaCorrente.getAb45id(), 3, 107, 0);
        // The counter here counts segments, not titles. Each title adds two, one for P and one for
        // Q, so 3 titles end at 6.
        int contaLinha = 0;
        for (Da02 dac : listDac) {

            //Segmento P ------------------------------------------------------
            textFile.print("422"); // Código do banco na câmara de compensação
            textFile.print("0001"); // Lote de serviço
            textFile.print("3"); // Tipo de registro
            // The P segment takes the odd numbers 1, 3, 5 and so on, and its matching Q segment
            // takes the following even number.
            textFile.print(++contaLinha, 5); // Número sequencial do registro
            textFile.print("P"); // Código do segmento do registro detalhe
            textFile.print(StringUtils.space(1));
            textFile.print("01"); // Código de movimento

            textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
            textFile.print(contaCorrente.getAb45digagencia(), 1);
            textFile.print(contaCorrente.getAb45conta(), 12, '0', true); // Conta corrente
            textFile.print(contaCorrente.getAb45digconta(), 1);
            textFile.print(StringUtils.space(1));

            // The same integration row lookup used in layout 041 is repeated here. A missing row
            // aborts generation with a message naming the document and installment.
            Da022 da022 = da022Dao.findByDoctoAndMovimento(dac.getDa02id(), movimentoEnvio);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimentoEnvio +
                        " para o documento número: " + dac.getDa02num() + " parcela: " + dac.getDa02parcela() + " não foi encontrada.");
            }
            // Nosso número plus its check digit is cut to 9 positions here, against 8 in layout
            // 041.
            textFile.print(
                    (da022.getDa022dvnossonum() == null)
                            ? da022.getDa022nossonum()
                            : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 9); // Nosso número

            textFile.print(StringUtils.space(11));
            textFile.print(hashParametros.get("358"), 1, '0', true); // Carteira de cobrança
            textFile.print(hashParametros.get("359"), 1, '0', true); // Forma de cadastramento
            textFile.print(hashParametros.get("360"), 1);

            textFile.print(hashParametros.get("361"), 1, '0', true); // Carteira de cobrança
            textFile.print(hashParametros.get("362"), 1);
            textFile.print(seuNumero(dac.getDa02num(), dac.getDa02parcela()), 15); // Seu número (da empresa)
            textFile.print(dataNow.format(dac.getDa02dtvcton())); // Data do vencimento
            // Amounts are converted to cents by truncation, the same as in layout 041, but here
            // they fill 15 positions.
            textFile.print(dac.getDa02valor().multiply(100.0).intValue(), 15); // Valor do título

            textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
            textFile.print(StringUtils.space(1));

            // Espécie do Título
            textFile.print(conteudoDinamicoParametro(hashParametros.get("3107"), ab451VO, dac.getAb15().getAb15codigo()), 2, '0', true);
            textFile.print(hashParametros.get("3109"), 1); // Identificação Título Empresa

            textFile.print(dataNow.format(dac.getDa02dtemis())); // Data emissao do título

            textFile.print("1"); // Código do juros
            // The interest start date reuses the due date.
            textFile.print(dataNow.format(dac.getDa02dtvcton()));
            textFile.print(dac.getDa02juros().multiply(100.0).intValue(), 15); // Valor/Taxa juros

            textFile.print("1"); // Código do desconto
            // A missing discount date becomes eight zeros, matching the 8-digit date format used
            // in this layout.
            textFile.print((dac.getDa02dtlimdesc() == null) ? "00000000" : dataNow.format(dac.getDa02dtlimdesc())); // Data limite desconto
            textFile.print(dac.getDa02desconto().multiply(100.0).abs().intValue(), 15); // Valor desconto
            textFile.print(0, 15); // Valor IOF
            textFile.print(0, 15); // Abatimento

            textFile.print(dac.getDa02id() + ";" + movimentoEnvio, 25); // Controle da empresa

            textFile.print(hashParametros.get("3221"), 1, '0', true); // Código de protesto
            textFile.print(hashParametros.get("3222"), 2, '0', true); // Prazo para o protesto
            textFile.print(hashParametros.get("3224"), 1, '0', true); //Código para Impressão de Aviso de Cobrança
            textFile.print(hashParametros.get("3225"), 3, '0', true); //Quantidade de dias para Impressão do Aviso de Cobrança

            textFile.print("09"); // Código da moeda
            textFile.print(0, 10); // Nº do contrato da operação de créd
            textFile.print(StringUtils.space(1));

            // The P line is captured before newLine, for the same reason as in layout 041.
            String ultimaLinhaInserida = textFile.getLastLine();
            textFile.newLine();

            try {
                String dc022Historico;

                // The P segment, not the Q segment, is stored in the history. It is saved before Q
                // is written, so a failure while building Q leaves this row already stamped.
                dc022Historico = montarHistorico(contaCorrente.getAb45id(), 1, da022.getDa022histrem(), ultimaLinhaInserida);
                da022.setDa022dtrem(dtAtual);
                da022.setDa022rem(idRem);
                da022.setDa022histrem(dc022Historico);
                da022Dao.saveOrUpdate(da022);

            } catch (Exception e) {
                throw e;
            }

            //Segmento Q ------------------------------------------------------
            super.setMensagem("Imprimindo Detalhe");
            textFile.print("422"); // Código do banco na câmara de compensação
            textFile.print(1, 4); // Lote de serviço
            textFile.print("3"); // Tipo de registro
            // This increment must stay paired with the P increment. Dropping it would break the
            // numbering of every following segment and the trailer count.
            textFile.print(++contaLinha, 5); // Número sequencial do registro
            textFile.print("Q"); // Código do segmento do registro detalhe
            textFile.print(StringUtils.space(1));
            textFile.print("01"); // Código de movimento

            emp = dac.getAb80ByDa02ent();
            person = emp.getAa80();
            textFile.print((person.getAa80ti() == 0) ? "2" : "1"); // Tipo de inscrição do sacado
            textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 15, '0', true); // Número de inscrição do sacado

            textFile.print(person.getAa80nome(), 40, true, true); // Nome do Sacado

            //Endereço do sacado
            idEa01 = ea01Dao.findByDocFinanceiro(dac.getDa02id());
            ea012VO = (idEa01 == null) ? null : ea012Dao.findByUniqueKey(idEa01);

            if (ea012VO != null && ea012VO.getEa012cendereco() != null) {
                possuiEntrega:
                {
                    // Unlike layout 041, this layout ignores the address complement and joins only
                    // the street and the number.
                    enderecoCompleto = (ea012VO.getEa012cnumero() == null) ? ea012VO.getEa012cendereco() : (ea012VO.getEa012cendereco() + "," + ea012VO.getEa012cnumero());

                    textFile.print(enderecoCompleto, 40, true, true);
                    // The neighborhood is 15 positions in this layout, against 12 in layout 041.
                    textFile.print(ea012VO.getEa012cbairro(), 15, true, true);
                    textFile.print((ea012VO.getAa62ByEa012ccep() == null)
                            ? null
                            : ea012VO.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : (ea012VO.getAa601ByEa012cmunicipio().getAa60() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else if (emp.getAb80ccendereco() != null) {
                possuiCobranca:
                {
                    enderecoCompleto = (emp.getAb80ccnumero() == null) ? emp.getAb80ccendereco() : (emp.getAb80ccendereco() + "," + emp.getAb80ccnumero());

                    textFile.print(enderecoCompleto, 40, true, true);
                    textFile.print(emp.getAb80ccbairro(), 15, true, true);
                    textFile.print((emp.getAa62ByAb80cccep() == null)
                            ? null
                            : emp.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : (emp.getAa601ByAb80ccmunicipio().getAa60() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else {
                enderecoCompleto = (person.getAa80numero() == null) ? person.getAa80endereco() : (person.getAa80endereco() + "," + person.getAa80numero());

                textFile.print(enderecoCompleto, 40, true, true);
                textFile.print(person.getAa80bairro(), 15, true, true);
                textFile.print((person.getAa62ByAa80cep() == null)
                        ? null
                        : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : person.getAa601().getAa601nome(), 15, true, true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : (person.getAa601().getAa60() == null)
                        ? null
                        : person.getAa601().getAa60().getAa60uf(), 2, true, true);
            }

            textFile.print(0, 16); // Informações EDI

            textFile.print(StringUtils.space(40)); // Sacador avalista

            textFile.print(hashParametros.get("4210"), 3, '0', true); // Código compensação do sacador/avalista
            textFile.print(StringUtils.space(20));

            textFile.print(StringUtils.space(8));

            textFile.newLine();
        }

        //Registro Trailler-Lote ----------------------------------------------
        super.setMensagem("Imprimindo Trailler Lote");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print("0001"); // Lote de serviço
        textFile.print("5"); // Tipo de registro
        textFile.print(StringUtils.space(9));
        // The batch count is written as contaLinha minus 1, so 3 titles (6 segments) print 5. An
        // empty list prints -1.
        textFile.print(contaLinha - 1, 6); // Quantidade de registros do lote
        textFile.print(0, 6); // Quantidade de títulos em cobrança
        textFile.print(0, 17); // Valor total dos títulos em carteiras

        textFile.print(0, 6);   // Quantidade títulos em cobrança
        textFile.print(0, 17); // Valor total dos títulos em carteiras

        textFile.print(0, 6);
        textFile.print(0, 17);

        textFile.print(0, 6);   // Quantidade títulos em cobrança
        textFile.print(0, 17); // Valor total dos títulos em carteiras

        textFile.print(StringUtils.space(8));
        textFile.print(StringUtils.space(117));
        textFile.newLine();

        //Registro Trailler ---------------------------------------------------
        super.setMensagem("Imprimindo Trailler Lote");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print("9999"); // Lote de serviço
        textFile.print("9"); // Identificador do registro
        textFile.print(StringUtils.space(9));

        // The file trailer writes zero counts, while the batch trailer writes a real count.
        textFile.print(0, 6); // Quantidade de registros do lote
        textFile.print(0, 6); // Quantidade de contas p/conciliação
        textFile.print(0, 6);

        textFile.print(StringUtils.space(205));

        textFile.newLine();
    }

    /**
     * CNAB 400.
     */
    private void layout050(TextFile txt, List<Da02> titulos, Aa65 empresa, Ab45 conta, Integer movimento, Integer numRemessa, Date dtRemessa, Map<String, String> campos) throws Exception {
        // SimpleDateFormat is created per call and never shared, so concurrent calls do not
        // interfere. The ddMMyy pattern gives six characters, for example 05031 for 5 March 2024
        // becomes 050324.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        //Montando HEADER
        super.setMensagem("Imprimindo Header");
        // Every record in this layout is 400 characters. The header adds up as
        // 1+1+7+2+15+11+9+30+3+7+8+6+5+3+286+6 = 400, so changing any width means changing the
        // filler to match.
        txt.print("0");
        txt.print("1");
        txt.print("REMESSA");
        txt.print("01");
        txt.print("COBRANCA", 15);
        txt.print(campos.get("027"), 11, '0', true);
        txt.print(StringUtils.space(9));
        // Nome da empresa
        txt.print(empresa.getAa65rs(), 30, true, true);
        // Código e nome do banco
        txt.print("033");
        txt.print("BANESPA");
        txt.print(StringUtils.space(8));
        // Data de geração do arquivo
        txt.print(sdf.format(new Date()));
        txt.print("01600");
        txt.print("BPI");
        txt.print(StringUtils.space(286));
        // Sequencial do registro
        txt.print("000001");
        txt.newLine();

        super.setMensagem("Imprimindo Detalhe");
        // Looked up once per account, outside the loop. It is passed to each title's parameter
        // resolution, together with that title's code.
        Ab451 ab451Ex = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 148, 0);

        // Starts at 1 because the header already took sequence 000001. Each detail increments it
        // before printing, so the first detail is 000002.
        int sequencial = 1;
        for (Da02 da02 : titulos) {
            // ---------------------------------------------
            // DETALHE
            // ---------------------------------------------
            txt.print("1");
            // Tipo de inscrição da empresa
            txt.print(empresa.getAa65ti() == 0 ? "02" : "01");
            // CNPJ/CPF da empresa
            txt.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
            txt.print(campos.get("118"), 11, '0', true);
            txt.print(StringUtils.space(9));
            // The title id and the movement, separated by a semicolon, fill the 25-character
            // control field. This ties a bank return back to the same Da02 and movement.
            txt.print(da02.getDa02id() + ";" + movimento, 25);
            txt.print(conta.getAb45agencia(), 3, '0', true);
            // A title with no bank integration row for this movement stops the whole file with
            // ValidacaoException. Earlier titles in the loop have already been saved with this
            // remittance.
            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // The check digit, when present, is appended to the nosso número before the
            // 7-character cut.
            txt.print((da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum()), 7);
            txt.print(StringUtils.space(10));
            txt.print(StringUtils.space(25));
            txt.print(campos.get("1108"), 1, '0', true);

            txt.print(campos.get("1109"), 2, '0', true);

            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);
            // Vencimento
            txt.print(sdf.format(da02.getDa02dtvcton()));
            // Valor do título
            txt.print(da02.getDa02valor().multiply(100.0).intValue(), 13);
            txt.print("033");
            txt.print("00000");
            txt.print(conteudoDinamicoParametro(campos.get("1148"), ab451Ex, da02.getAb15().getAb15codigo()), 2, '0', true);
            txt.print(campos.get("1150"), 1);
            // Emissão
            txt.print(sdf.format(da02.getDa02dtemis()));
            txt.print(campos.get("1157"), 2, '0', true);
            txt.print(campos.get("1159"), 2, '0', true);
            // Juros
            txt.print(da02.getDa02juros().multiply(100.0).intValue(), 13);
            // Data limite do desconto
            txt.print((da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())));
            // Valor do desconto
            txt.print(da02.getDa02desconto().multiply(100.0).abs().intValue(), 13);
            txt.print(0, 13);

            txt.print(0, 13);

            // Sacado
            Ab80 entity = da02.getAb80ByDa02ent();
            Aa80 person = entity.getAa80();
            txt.print(person.getAa80ti() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
            txt.print(person.getAa80nome(), 40, true, true);
            // The address comes from the first source that has a street. The order is the Ea012
            // row for the document's destination, then the Ab80 charge address, then the person's
            // own address. Within each source, the number follows a comma and the complement
            // follows a space.
            Long destinatario = ea01Dao.findByDocFinanceiro(da02.getDa02id());

            Ea012 ea012 = destinatario == null ? null : ea012Dao.findByUniqueKey(destinatario);

            StringBuilder end = new StringBuilder();

            if (ea012 != null && ea012.getEa012cendereco() != null) {
                end.append(ea012.getEa012cendereco());
                if (ea012.getEa012cnumero() != null) {
                    end.append("," + ea012.getEa012cnumero());
                }
                if (ea012.getEa012ccomplem() != null) {
                    end.append(" " + ea012.getEa012ccomplem());
                }
                txt.print(end.toString(), 40, true, true);
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
            } else {
                if (entity.getAb80ccendereco() != null) {
                    end.append(entity.getAb80ccendereco());
                    if (entity.getAb80ccnumero() != null) {
                        end.append("," + entity.getAb80ccnumero());
                    }
                    if (entity.getAb80cccomplem() != null) {
                        end.append(" " + entity.getAb80cccomplem());
                    }
                    txt.print(end.toString(), 40, true, true);
                    txt.print(entity.getAb80ccbairro(), 12, true, true);
                    txt.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                } else {
                    end.append(person.getAa80endereco());
                    if (person.getAa80numero() != null) {
                        end.append("," + person.getAa80numero());
                    }
                    if (person.getAa80complem() != null) {
                        end.append(" " + person.getAa80complem());
                    }
                    txt.print(end.toString(), 40, true, true);
                    txt.print(person.getAa80bairro(), 12, true, true);
                    txt.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);
                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf(), 2, true, true);
                }
            }

            txt.print(campos.get("1352"), 40, true, true);
            txt.print(campos.get("1392"), 2);
            txt.print(StringUtils.space(1));
            sequencial++;
            txt.print(sequencial, 6);

            // The line is captured before newLine(), so the saved history holds exactly this
            // detail record.
            String linhaTrabalho = txt.getLastLine();
            txt.newLine();
            try {
                // Persistence happens after each record is written. The exception is rethrown
                // unchanged, so a save failure ends the file with the earlier titles already
                // updated.
                String histrem = montarHistorico(conta.getAb45id(), 1, da022.getDa022histrem(), linhaTrabalho);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(numRemessa);
                da022.setDa022histrem(histrem);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }
        }

        // ---------------------------------------------
        // TRAILLER
        // ---------------------------------------------
        super.setMensagem("Imprimindo Trailler");
        // Trailer: 1+393+6 = 400. Its sequence is one past the last detail.
        txt.print("9");
        txt.print(StringUtils.space(393));
        sequencial++;
        txt.print(sequencial, 6);
        txt.newLine();
    }

    /**
     * CNAB 400.
     */
    private void layout060(TextFile txt, List<Da02> titulos, Aa65 empresa, Ab45 conta, Integer movimento, Integer numRemessa, Date dtRemessa, Map<String, String> campos) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        // Montando HEADER
        super.setMensagem("Imprimindo Header");

        txt.print("0");
        // The header adds up as 1+25+1+4+1+7+7+30+3+15+6+8+286+6 = 400 characters.
        txt.print("1REMESSA01COBRANCA", 25);
        txt.print("0");
        // Agência
        txt.print(conta.getAb45agencia(), 4, '0', true);
        txt.print("0");
        // Número da conta corrente
        txt.print(conta.getAb45conta(), 7, '0', true);
        txt.print(StringUtils.space(7));
        // Nome da empresa
        txt.print(empresa.getAa65rs(), 30, true, true);
        // Código e nome do banco
        txt.print("356");
        txt.print("BANCO REAL", 15);
        // Data de geração do arquivo DDMMAA
        txt.print(sdf.format(new Date()));
        txt.print("01600BPI");
        txt.print(StringUtils.space(286));
        // Sequencial do registro
        txt.print("000001");
        txt.newLine();

        super.setMensagem("Imprimindo Detalhe");

        Ab451 ab451Ex = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 148, 0);

        // The sequence counts the header, the details and the optional message records alike. Each
        // record increments it before printing.
        int seq = 1;
        // This sums the raw title values. It is converted to cents only once, in the trailer.
        Decimal totInt = new Decimal(0);
        for (Da02 da02 : titulos) {
            txt.print("1");
            // Tipo de inscrição da empresa
            txt.print(empresa.getAa65ti().intValue() == 0 ? "02" : "01");
            // CNPJ da empresa
            txt.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
            txt.print("0");
            // Agência
            txt.print(conta.getAb45agencia(), 4, '0', true);
            txt.print("0");
            // Número da conta corrente
            txt.print(conta.getAb45conta(), 7, '0', true);
            txt.print(StringUtils.space(7));
            // Número do título

            txt.print(da02.getDa02id() + ";" + movimento, 25);
            txt.print("00");

            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // Nosso número
            txt.print((da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum()), 7);

            txt.print(campos.get("172"), 1, '0', true);

            txt.print(campos.get("173"), 2, '0', true);

            // Código da multa
            Integer multip050 = StringUtils.filtrarNumeros(campos.get("175")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("175")));
            txt.print(multip050, 1, '0', true);

            // Valor da multa: o do título quando não há código de multa
            Integer vrMul999 = StringUtils.filtrarNumeros(campos.get("176")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("176")));
            // With fine code 0 the title's own fine is sent in cents. Any other code sends the
            // parameter value as given, without scaling.
            txt.print(multip050.equals(0) ? da02.getDa02multa().multiply(100.0).intValue() : vrMul999, 13);

            txt.print(StringUtils.space(7));

            txt.print(campos.get("196"), 9, '0', true);
            txt.print(StringUtils.space(1));
            txt.print(campos.get("1106"), 2, '0', true);
            txt.print(campos.get("1108"), 1, '0', true);
            txt.print(campos.get("1109"), 2, '0', true);

            // Seu número
            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);

            // Vencimento
            txt.print(sdf.format(da02.getDa02dtvcton()));

            // Valor do título
            txt.print(da02.getDa02valor().multiply(100.0).intValue(), 13);

            // Código do banco
            txt.print("356");
            txt.print(campos.get("1143"), 5, '0', true);
            txt.print(conteudoDinamicoParametro(campos.get("1148"), ab451Ex, da02.getAb15().getAb15codigo()), 2, '0', true);
            txt.print(campos.get("1150"), 1);
            // Emissão do título
            txt.print(sdf.format(da02.getDa02dtemis()));
            txt.print(campos.get("1157"), 2, '0', true);
            txt.print(StringUtils.space(2));

            // Código e valor dos juros: o do título quando não há código de juros
            Integer codJuros = StringUtils.filtrarNumeros(campos.get("1161")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("1161")));
            txt.print(codJuros, 1, '0', true);

            Integer vrJuros = StringUtils.filtrarNumeros(campos.get("1162")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("1162")));
            // Same rule as the fine, but this field is 12 wide, not 13.
            txt.print(codJuros.equals(0) ? da02.getDa02juros().multiply(100.0).intValue() : vrJuros.intValue(), 12);

            // Data limite do desconto
            txt.print((da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())));
            // Valor do desconto
            txt.print(da02.getDa02desconto().multiply(100.0).abs().intValue(), 13);
            txt.print(0, 13);
            txt.print(0, 13);

            // ---------------------------------------------
            // Sacado
            Ab80 entity = da02.getAb80ByDa02ent();
            Aa80 person = entity.getAa80();
            txt.print(person.getAa80ti() == 0 ? "02" : "01");

            // CNPJ ou CPF; o CPF recebe zeros antes dos dígitos verificadores
            String cnpjECpf = StringUtils.filtrarNumeros(person.getAa80ni());
            // An 11-digit CPF is widened to 14 digits by inserting zeros before the two check
            // digits. For example 12345678901 becomes 12345678900001, so the 14-wide left padding
            // adds nothing. Other lengths are only padded on the left.
            if (person.getAa80ti() == 1 && cnpjECpf.length() == 11) {
                cnpjECpf = cnpjECpf.substring(0, 9) + "000" + cnpjECpf.substring(9, 11);
            }
            txt.print(cnpjECpf, 14, '0', true);

            // Nome do sacado
            txt.print(person.getAa80nome(), 40, true, true);

            // ---------------------------------------------
            // Endereço, bairro, CEP, cidade e estado do sacado
            Long destinatario = ea01Dao.findByDocFinanceiro(da02.getDa02id());

            Ea012 ea012 = destinatario == null ? null : ea012Dao.findByUniqueKey(destinatario);

            // The fallback order is the same as in layout050. Here the complement is not included.
            if (ea012 != null && ea012.getEa012cendereco() != null) {
                txt.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
            } else {
                if (entity.getAb80ccendereco() != null) {
                    txt.print(entity.getAb80ccnumero() == null ? entity.getAb80ccendereco() : entity.getAb80ccendereco() + "," + entity.getAb80ccnumero(), 40, true, true);
                    txt.print(entity.getAb80ccbairro(), 12, true, true);
                    txt.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                } else {
                    txt.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 40, true, true);
                    txt.print(person.getAa80bairro(), 12, true, true);
                    txt.print(person.getAa62ByAa80cep() == null ? null :
                            person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);

                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);
                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf(), 2, true, true);
                }
            }

            // ---------------------------------------------
            txt.print(campos.get("1352"), 40, true, true);

            // ---------------------------------------------
            txt.print("0");
            txt.print(campos.get("1393"), 2, '0', true);

            // Sequencial do registro
            seq++;
            // totInt is summed only for detail records, not for message records.
            txt.print(seq, 6);
            totInt = totInt.sum(da02.getDa02valor());

            // The history keeps only the detail line. The message record written below is not part
            // of it.
            String linhaTrabalho = txt.getLastLine();
            txt.newLine();
            try {
                String histrem = montarHistorico(conta.getAb45id(), 1, da022.getDa022histrem(), linhaTrabalho);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(numRemessa);
                da022.setDa022histrem(histrem);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }

            // ---------------------------------------------
            // MENSAGEM
            // ---------------------------------------------
            if ((campos.get("826") != null && campos.get("826").length() > 0) || (campos.get("896") != null && campos.get("896").length() > 0) || (campos.get("8166") != null && campos.get("8166").length() > 0) || (campos.get("8236") != null && campos.get("8236").length() > 0) || (campos.get("8306") != null && campos.get("8306").length() > 0)) {
                txt.print("810");
                // Agência
                txt.print(conta.getAb45agencia(), 4, '0', true);
                txt.print("0");
                // Conta com dígito
                txt.print(conta.getAb45digconta() == null ? conta.getAb45conta() : conta.getAb45conta() + conta.getAb45digconta(), 7, '0', true);
                // Seu número
                txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);

                // Linhas de mensagem
                txt.print(campos.get("826"), 69, true, true);
                txt.print(campos.get("895"), 1, true, true);
                txt.print(campos.get("896"), 69, true, true);
                txt.print(campos.get("8165"), 1, true, true);
                txt.print(campos.get("8166"), 69, true, true);
                txt.print(campos.get("8235"), 1, true, true);
                txt.print(campos.get("8236"), 69, true, true);
                txt.print(campos.get("8305"), 1, true, true);
                txt.print(campos.get("8306"), 69, true, true);
                txt.print(campos.get("8375"), 1, true, true);
                // EM BRANCO
                txt.print(StringUtils.space(19));
                // SEQ
                seq++;
                txt.print(seq, 6);
                txt.newLine();
            }
        }

        // ---------------------------------------------
        // TRAILLER
        // ---------------------------------------------
        super.setMensagem("Imprimindo Trailler");
        txt.print("9");
        // Quantidade de registros
        txt.print(seq - 1, 6);
        // Valor total da remessa
        txt.print(totInt.multiply(100.0).intValue(), 13);
        // Trailer: 1+6+13+374+6 = 400.
        txt.print(StringUtils.space(374));
        // Sequencial do registro
        seq++;
        txt.print(seq, 6);
        txt.newLine();
    }

	/**
	 * Writes one file with a single batch in 240-column records. The order is file header, batch
	 * header, a P and Q segment pair per document, batch trailer, then file trailer. The counters
	 * seqReg and seqLot must follow that same order.
	 */
	private void layout065(TextFile textFile, List<Da02> listaDa02, Aa65 company, Ab45 ab45, Integer movto, Integer rem, Date dtRem, Map<String, String> params)throws Exception{
		SimpleDateFormat formatData = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat formatHora = new SimpleDateFormat("HHmmss");
		// Counts every line written so far, starting with the file header. With two documents it
		// is 6 after the segments (1 header, 1 batch header, 4 segments), 7 after the batch
		// trailer, and the file trailer prints 8.
		int seqReg = 0;
		super.setMensagem("Imprimindo Header");
		// HEADER
		textFile.print("756");                                // 1 a 3
		textFile.print("0000");                              // 4 a 7
		textFile.print("0");                                 // 8 e 8
		textFile.print(StringUtils.space(9));                // 9 a 17 - BRANCO
		// A type code of 0 prints "2" and any other value prints "1". The customer's type code at
		// position 18 of segment Q follows the same rule.
		textFile.print(company.getAa65ti() == 0 ? "2" : "1"); // 18 a 18
		// Only the digits of the registration number are kept, then zero-padded on the left to 14
		// positions.
		textFile.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true); // 19 a 32     
		textFile.print(StringUtils.space(20));               // 33 a 52
		textFile.print(ab45.getAb45agencia(), 5, '0', true); // 53 a 57
		textFile.print(ab45.getAb45digagencia(), 1);         // 58 a 58     
		textFile.print(ab45.getAb45conta(), 12, '0', true);  // 59 a 70
		textFile.print(ab45.getAb45digconta(), 1);           // 71 a 71
		textFile.print("0");                                 // 72 a 72
		textFile.print(company.getAa65rs(), 30, true, true); // 73 a 102
		textFile.print("SICOOB", 30);                // 103 a 132
		textFile.print(StringUtils.space(10));               // 133 a 142
		textFile.print("1");                                 // 143 a 143
		textFile.print(formatData.format(new Date()));       // 144 a 151
		textFile.print(formatHora.format(new Date()));       // 152 a 157
		textFile.print("000001");                            // 158 a 163
		textFile.print("081");                               // 164 a 166
		textFile.print(0, 5);     // 167 a 171
		textFile.print(StringUtils.space(69));              // 172 A 240
		textFile.newLine();
		seqReg++;
		// HEADER
		// HEADER DE LOTE                               					// POS
		textFile.print("756");                                				// 1 A 3
		textFile.print(1, 4);                                 				// 4 A 7
		textFile.print("1");   												// 8 A 8
		textFile.print("R");   												// 9 A 9 - Remessa
		textFile.print("01");   											// 10 A 11
		textFile.print("00");   											// 12 A 13
		textFile.print("040");   											// 14 A 16
		textFile.print(StringUtils.space(1));   							// 17 A 17 - Branco
		textFile.print(company.getAa65ti() == 0 ? "2" : "1");       		// 18 A 18
		textFile.print(StringUtils.filtrarNumeros(company.getAa65ni()), 15, '0', true);	// 19 A 33
		textFile.print(StringUtils.space(20));               				// 34 A 53
		textFile.print(ab45.getAb45agencia(), 5, '0', true);				// 54 A 58
		textFile.print(ab45.getAb45digagencia(), 1);         				// 59 A 59
		textFile.print(ab45.getAb45conta(), 12, '0', true);  				// 60 A 71
		textFile.print(ab45.getAb45digconta(), 1);           				// 72 A 72
		textFile.print(StringUtils.space(1));								// 73 A 73 - Branco
		textFile.print(company.getAa65rs(), 30, true, true); 				// 74 A 103
		// The parameter keys line up with the start position of the field they fill, e.g. 1104
		// fills positions 104 to 143. Keep key and position together if a field moves.
		textFile.print(params.get("1104"), 40); 							// 104 A 143 Instrução 1
		textFile.print(params.get("1144"), 40); 							// 144 A 183 Instrução 2
		// The remittance number goes into both the batch header and each document's banking record
		// below, so both carry the same value.
		textFile.print(rem, 8); 											// 184 A 191
		textFile.print(formatData.format(new Date()));			       		// 192 A 199
		textFile.print(0, 8);           									// 200 A 207
		textFile.print(StringUtils.space(33));              				// 208 A 240
		textFile.newLine();
		seqReg++;
		// HEADER DE LOTE
		// SEGMENTO P														// POS
		super.setMensagem("Imprimindo Detalhe - Segmento P");
		// This is the lookup that conteudoDinamicoParametro uses for positions 107 to 108. The 3
		// and 107 match that field's record and position, just as parameter key 3107 does.
		Ab451 ab451 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 3, 107, 0);
		// Numbers segments within the batch. P and Q each take the next value, so document 1 gets
		// P=1 and Q=2, and document 2 gets P=3 and Q=4.
		int seqLot = 0;
		StringBuilder layoutOut = new StringBuilder();
		for(Da02 da02 : listaDa02){
			// only this document's P and Q lines go into its history
			layoutOut.setLength(0);
			//SEGMENTO P
			textFile.print("756"); 															// 1 A 3
			textFile.print(1, 4); 															// 4 A 7
			textFile.print("3"); 															// 8 A 8
			seqLot++;		    
			textFile.print(seqLot, 5); 														// 9 A 13
			textFile.print("P"); 															// 14 A 14
			textFile.print(StringUtils.space(1)); 											// 15 A 15 - Branco
			textFile.print(params.get("316"), 2, '0', true); 								// 16 A 17 - cod movimento (01 == registro)
			textFile.print(ab45.getAb45agencia(), 5, '0', true); 							// 18 A 22
			textFile.print(ab45.getAb45digagencia(), 1);         							// 23 A 23
			textFile.print(ab45.getAb45conta(), 12, '0', true);  							// 24 A 35
			textFile.print(ab45.getAb45digconta(), 1); 										// 36 A 36
			textFile.print(StringUtils.space(1)); 											// 37 A 37 - Branco
			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movto);
			// A document without a banking record for this movement stops the whole file. Nothing
			// is saved for it or for any document after it.
			if(da022 == null)throw new ValidacaoException("A integração bancária do movimento "+movto+" para o documento número: "+da02.getDa02num()+" parcela: "+da02.getDa02parcela()+" não foi encontrada.");
			// The check digit is appended only when present. For example, nosso número 1234 with
			// DV 5 prints "12345" padded to 20.
			textFile.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum(), 20); // 38 A 57 - Nosso número e DV
			textFile.print(params.get("358"), 1, '0', true); 								// 58 A 58 - Código da carteira 1 para cobrança simples
			textFile.print("0"); 															// 59 A 59 - Carteira 0 para cobrança simples
			textFile.print(StringUtils.space(1)); 											// 60 A 60 - Branco
			textFile.print(params.get("361"), 1, '0', true); 								// 61 A 61 - Código de envio 1 para registro
			textFile.print(params.get("362"), 1); 											// 62 A 62 - 1 se impresso pelo banco, 2 se impresso pela empresa
			textFile.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 15);		// 63 A 77 - Seu número com um número padrão para todos os bancos
			textFile.print(formatData.format(da02.getDa02dtvcton())); 						// 78 A 85
			// The amount is printed in cents with no decimal point. For example, 150.75 becomes
			// 15075, zero-padded to 15.
			textFile.print(da02.getDa02valor().multiply(100).intValue(), 15);				// 86 A 100
			textFile.print(0, 5); 															// 101 A 105
			textFile.print(StringUtils.space(1)); 											// 106 A 106 - Branco
			// The species code is resolved through the parameter and the ab451 lookup. The result
			// is zero-padded to 2 positions.
			textFile.print(conteudoDinamicoParametro(params.get("3107"), ab451, da02.getAb15().getAb15codigo()), 2, '0', true); // 107 A 108
			textFile.print(params.get("3109"), 1);											// 109 A 109
			textFile.print(formatData.format(da02.getDa02dtemis())); 						// 110 A 117
			// A zero interest amount sets the flag to 0 and blanks the interest date with zeros.
			// Any other amount uses the due date as the interest start date.
			textFile.print(da02.getDa02juros().equals(0d) ? "0" : "1"); 					// 118 A 118 - juros
			textFile.print(da02.getDa02juros().equals(0d) ? "00000000" : formatData.format(da02.getDa02dtvcton())); 	// 119 A 126 - Data de vencimento para juros
			textFile.print(da02.getDa02juros().multiply(100).intValue(), 15); 				// 127 A 141
			textFile.print(da02.getDa02desconto().equals(0d) ? "0" : "1"); 					// 142 A 142 - Desconto
			textFile.print(da02.getDa02dtlimdesc() == null ? "00000000" : formatData.format(da02.getDa02dtlimdesc())); 	// 143 A 150 - Data de vencimento para desconto
			// abs() makes a discount stored as a negative number print as a positive number of
			// cents.
			textFile.print(da02.getDa02desconto().multiply(100).abs().intValue(), 15); 		// 151 A 165 - Valor desconto
			textFile.print(0, 15); 															// 166 A 180 - IOF
			textFile.print(0, 15); 															// 181 A 195 - Abatimento
			// The document id and movement are written as "id;movto" in the 25-column free field.
			// For example, document 812 under movement 3 prints "812;3".
			textFile.print(da02.getDa02id()+";"+movto, 25); 								// 196 A 220
			textFile.print(params.get("3221"), 1, '0', true); 	 							// 221 A 221 - Protesto
			textFile.print(params.get("3222"), 2, '0', true); 	 							// 222 A 223 - Dias protesto
			textFile.print("0"); 															// 224 A 224 - Parâmetro baixa/devolução
			textFile.print(StringUtils.space(3)); 											// 225 A 227 Branco
			textFile.print("09"); 															// 228 A 229
			textFile.print(0, 10); 															// 230 A 239
			textFile.print(StringUtils.space(1));											// 240 A 240 - Branco
			// The line is captured before newLine, while it is still the current line.
			layoutOut.append(textFile.getLastLine());
			textFile.newLine();
			seqReg++;
			//SEGMENTO Q
			textFile.print("756"); 															// 1 A 3
			textFile.print(1, 4); 															// 4 A 7
			textFile.print("3"); 															// 8 A 8
			seqLot++;
			textFile.print(seqLot, 5); 														// 9 A 13
			textFile.print("Q"); 															// 14 A 14
			textFile.print(StringUtils.space(1)); 											// 15 A 15 - Branco
			textFile.print(params.get("316"), 2, '0', true); 								// 16 A 17 - cod movimento (01 == registro)
			Ab80 ent = da02.getAb80ByDa02ent();
			Aa80 person = ent.getAa80();
			textFile.print(person.getAa80ti() == 0 ? "2" : "1"); 							// 18 A 18
			textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 15, '0', true);	// 19 A 33
			textFile.print(person.getAa80nome(), 40, true, true); 							// 34 A 73
			// ENDEREÇO																// 74 A 153
			Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = ea01id == null ? null : ea012Dao.findByUniqueKey(ea01id); 
			if(ea012 != null && ea012.getEa012cendereco() != null){
				// The number is appended after a comma before the text is cut to 40 columns, so a
				// long street can lose the number.
				textFile.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);		// 74 A 113
				textFile.print(ea012.getEa012cbairro(), 15, true, true); 														// 114 A 128
				textFile.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);	// 129 A 136
				textFile.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);	// 137 A 151
				textFile.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);	// 152 A 153
			}else if(ent.getAb80ccendereco() != null){
				textFile.print(ent.getAb80ccnumero() == null ? ent.getAb80ccendereco() : ent.getAb80ccendereco() + "," + ent.getAb80ccnumero(), 40, true, true);		// 74 A 113
				textFile.print(ent.getAb80ccbairro(), 15, true, true); 														// 114 A 128
				textFile.print(ent.getAa62ByAb80cccep() == null ? null : ent.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);	// 129 A 136
				textFile.print(ent.getAa601ByAb80ccmunicipio() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);	// 137 A 151
				textFile.print(ent.getAa601ByAb80ccmunicipio() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);	// 152 A 153
			}else{
				textFile.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 40, true, true);		// 74 A 113
				textFile.print(person.getAa80bairro(), 15, true, true); 														// 114 A 128
				textFile.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);	// 129 A 136
				textFile.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);	// 137 A 151
				textFile.print(person.getAa601() == null ? null : person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf(), 2, true, true);	// 152 A 153
			}
			textFile.print(params.get("4154"), 1, '0', true); 								// 154 A 154
			textFile.print(params.get("4155"), 15, '0', true); 								// 155 A 169
			textFile.print(params.get("4170"), 40); 				 						// 170 A 209
			textFile.print(0, 3); 															// 210 A 212
			textFile.print(StringUtils.space(20));											// 213 A 232
			textFile.print(StringUtils.space(8));											// 233 A 240
			layoutOut.append(textFile.getLastLine());
			textFile.newLine();
			seqReg++;
			try{
				// The new history is built from the previous history plus this document's P and Q
				// lines. It is saved together with the remittance date and number, one document at
				// a time, as each document is written.
				String historico = montarHistorico(ab45.getAb45id(), 3, da022.getDa022histrem(), layoutOut.toString());
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(historico);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
		}

		super.setMensagem("Imprimindo Trailler de Lote");
		textFile.print("756"); 																		// 1 A 3 - código do banco
		textFile.print(1, 4); 																			// 4 A 7 - lote de serviço
		textFile.print("5"); 																			// 8 A 8 - Trailler de lote	
		textFile.print(StringUtils.space(9)); 															// 9 A 17 - brancos
		// seqReg here still includes the file header and every line written before this point.
		textFile.print(seqReg, 6); 																		// 18 A 23 - qtd de registros no lote
		textFile.print(0, 6); 																			// 24 A 29
		textFile.print(0, 17); 																			// 30 A 46
		textFile.print(0, 6); 																			// 47 A 52
		textFile.print(0, 17); 																			// 53 A 69
		textFile.print(0, 6); 																			// 70 A 75
		textFile.print(0, 17); 																			// 76 A 92
		textFile.print(0, 6); 																			// 93 A 98
		textFile.print(0, 17); 																			// 99 A 115
		textFile.print(StringUtils.space(8)); 															// 116 A 123
		textFile.print(StringUtils.space(117)); 														// 124 A 240 - brancos
		textFile.newLine();
		seqReg++;
		super.setMensagem("Imprimindo Trailler de Arquivo");
		textFile.print("756"); 																	// 1 A 3 - código do banco
		textFile.print("9999"); 																// 4 A 7 - lote de serviço 9999
		textFile.print("9"); 																	// 8 A 8 - Trailler de arquivo
		textFile.print(StringUtils.space(9)); 													// 9 A 17 - brancos
		textFile.print(1, 6); 																	// 18 A 23 - qtd de lotes
		// The +1 counts this trailer line itself, which has not been added to seqReg.
		textFile.print(seqReg + 1, 6); 															// 24 A 29 - qtd de registros
		textFile.print(0, 6); 																	// 30 A 35 - qtd de contas
		textFile.print(StringUtils.space(205)); 												// 36 A 240 - brancos
		textFile.newLine();

	}

	/**
	 * Writes the 400-column layout. There is one header, then one detail line per document, each
	 * followed by an optional message line, then a trailer. Every line ends with a sequence number
	 * in its last 6 columns.
	 */
	private void layout070(TextFile textFile, List<Da02> listaDa02, Aa65 company, Ab45 ab45, Integer movto, Integer rem, Date dtRem, Map<String, String> params)throws Exception{

		// Dates use a two-digit year here, unlike the eight-digit dates in layout065.
		SimpleDateFormat format = new SimpleDateFormat("ddMMyy");
		// HEADER DE ARQUIVO
		super.setMensagem("Imprimindo Header");
		textFile.print("0");
		textFile.print("1");
		textFile.print("REMESSA");
		textFile.print("01");
		textFile.print("COBRANCA", 15);
		textFile.print(StringUtils.space(10));
		textFile.print(ab45.getAb45agencia(), 3, '0', true);
		textFile.print(ab45.getAb45conta(), 6, '0', true);
		textFile.print(ab45.getAb45digconta(), 1, '0', true);
		textFile.print(company.getAa65rs(), 30, true, true);
		textFile.print("291");
		textFile.print("B.C.N.", 15);
		textFile.print(format.format(new Date()));
		textFile.print("01600");
		textFile.print("BPI");
		textFile.print(StringUtils.space(280));
		textFile.print(rem, 6);
		// The header always carries sequence 1, which is why cont starts at 1.
		textFile.print("000001");
		textFile.newLine();
		// HEADER DE ARQUIVO
		super.setMensagem("Imprimindo Detalhe");
		// This lookup feeds the species code at parameter 1148, with 1 and 148 matching that key.
		Ab451 ab451 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
		int cont = 1;
		for(Da02 da02 : listaDa02){
			textFile.print("1");
			textFile.print(company.getAa65ti() == 0 ? "02" : "01");
			textFile.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true);
			textFile.print(StringUtils.space(10));
			textFile.print(ab45.getAb45agencia(), 3, '0', true);
			textFile.print(ab45.getAb45conta(), 6, '0', true);
			textFile.print(ab45.getAb45digconta(), 1, '0', true);
			// This is the same "id;movto" reference as in layout065, padded to 25 columns.
			textFile.print(da02.getDa02id() + ";" + movto, 25);
			textFile.print(StringUtils.space(12));
			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movto);
			if(da022 == null)throw new ValidacaoException("A integração bancária do movimento "+movto+" para o documento número: "+da02.getDa02num()+" parcela: "+da02.getDa02parcela()+" não foi encontrada.");
			// Here nosso número and its DV go into separate fixed fields of 7 and 1 columns
			// instead of being joined together.
			textFile.print(da022.getDa022nossonum(), 7);
			textFile.print(da022.getDa022dvnossonum(), 1);
			textFile.print(StringUtils.space(25));
			textFile.print(params.get("1108"), 1, '0', true);
			textFile.print(params.get("1109"), 2, '0', true);
			textFile.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);
			textFile.print(format.format(da02.getDa02dtvcton()));
			textFile.print(da02.getDa02valor().multiply(100).intValue(), 13);
			textFile.print("291");
			textFile.print(params.get("1143"), 5, '0', true);
			textFile.print(conteudoDinamicoParametro(params.get("1148"), ab451, da02.getAb15().getAb15codigo()), 2, '0', true);
			textFile.print(params.get("1150"), 1);
			textFile.print(format.format(da02.getDa02dtemis()));
			textFile.print(params.get("1157"), 2, '0', true);
			textFile.print(params.get("1159"), 2, '0', true);
			textFile.print(da02.getDa02juros().multiply(100).intValue(), 13);
			textFile.print(da02.getDa02dtlimdesc() == null ? "000000" : format.format(da02.getDa02dtlimdesc()));
			textFile.print(da02.getDa02desconto().multiply(100).abs().intValue(), 13);
			textFile.print(0, 13);
			textFile.print(0, 13);
			Ab80 ent = da02.getAb80ByDa02ent();
			Aa80 person = ent.getAa80();
			textFile.print(person.getAa80ti() == 0 ? "02" : "01");
			textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
			textFile.print(person.getAa80nome(), 40, true, true);
			// ENDEREÇO
			Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = ea01id == null ? null : ea012Dao.findByUniqueKey(ea01id); 
			if(ea012 != null && ea012.getEa012cendereco() != null){
				textFile.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
				// The district gets 12 columns in this layout, against 15 in layout065.
				textFile.print(ea012.getEa012cbairro(), 12, true, true);
				textFile.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				textFile.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
				textFile.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
			}else if(ent.getAb80ccendereco() != null){// ENDEREÇO
				textFile.print(ent.getAb80ccnumero() == null ? ent.getAb80ccendereco() : ent.getAb80ccendereco() + "," + ent.getAb80ccnumero(), 40, true, true);
				textFile.print(ent.getAb80ccbairro(), 12, true, true);
				textFile.print(ent.getAa62ByAb80cccep() == null ? null : ent.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				textFile.print(ent.getAa601ByAb80ccmunicipio() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
				textFile.print(ent.getAa601ByAb80ccmunicipio() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
			}else{
				textFile.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 40, true, true);
				textFile.print(person.getAa80bairro(), 12, true, true);
				textFile.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				textFile.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);
				textFile.print(person.getAa601() == null ? null : person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf(), 2, true, true);
			}
			textFile.print(params.get("1352"), 40, true, true);// Instrução/Alegação
			textFile.print(StringUtils.space(3));// Nº de dias para a bonificação
			// It is incremented before printing, so the first detail line is 2, right after the
			// header.
			cont++;
			textFile.print(cont, 6);
			// Only the detail line is saved into the history. The message line is not included.
			String layoutOut = textFile.getLastLine();
			textFile.newLine();
			try{
				String historico = montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), layoutOut);
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(historico);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
			// MENSAGEM
			if((params.get("420") != null && params.get("420").length() > 0) || (params.get("460") != null && params.get("460").length() > 0) || (params.get("4100") != null && params.get("4100").length() > 0) || (params.get("4140") != null && params.get("4140").length() > 0) || (params.get("4180") != null && params.get("4180").length() > 0) || (params.get("4220") != null && params.get("4220").length() > 0) || (params.get("4260") != null && params.get("4260").length() > 0) || (params.get("4300") != null && params.get("4300").length() > 0)){
				textFile.print("4");
				textFile.print(ab45.getAb45agencia(), 3, '0', true);
				textFile.print(ab45.getAb45conta(), 6, '0', true);
				textFile.print(ab45.getAb45digconta(), 1, '0', true);
				textFile.print(0, 8);
				textFile.print(params.get("420"), 40, true, true);
				textFile.print(params.get("460"), 40, true, true);
				textFile.print(params.get("4100"), 40, true, true);
				textFile.print(params.get("4140"), 40, true, true);
				textFile.print(params.get("4180"), 40, true, true);
				textFile.print(params.get("4220"), 40, true, true);
				textFile.print(params.get("4260"), 40, true, true);
				textFile.print(params.get("4300"), 40, true, true);
				textFile.print(StringUtils.space(55));
				cont++;
				textFile.print(cont, 6);
				textFile.newLine();
			}
		}
		// TRAILER
		super.setMensagem("Imprimindo Trailler");
		textFile.print("9");
		textFile.print(StringUtils.space(393));
		// The trailer takes the next sequence after the last detail or message line. For example,
		// two documents with messages end at 6.
		cont++;
		textFile.print(cont, 6);
	}
	
	/**
	 * Monta o arquivo de remessa para o layout 080
	 */
	private void layout080(TextFile writer, List<Da02> da02s, Aa65 comp, Ab45 cor, Integer movimento, 
			Integer rem, Date dtemis, Map<String,String> parametros) throws Exception {
		// The ddMMyy format gives six characters, matching every six-digit date field in this
		// layout; dtlimdesc uses 000000 when absent.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		
		super.setMensagem("Imprimindo Header");
		writer.print("0");
		/* Elemento - Operação */
		writer.print("9");					
		/* Nome Elemento Operação */
		writer.print("REMESSA");				
		/* Código Serviço */
		writer.print("01");
		/* Nome do Serviço */
		writer.print("COBRANCA",15);
		/* Prefixo da Agencia */
		writer.print(cor.getAb45agencia(),6,'0',true);
		/* Número da Conta Corrente */
		writer.print(cor.getAb45conta(),7,'0',true);
		/* Dígito da Conta Corrente */
		writer.print(cor.getAb45digconta(),1,'0',true);		
		/* Brancos */
		writer.print(StringUtils.space(6));
		/* Nome da Empresa */
		writer.print(comp.getAa65rs(),30,true,true);
		/* Código do Banco */
		writer.print("453");
		/* Nome do Banco */
		writer.print("RURAL",15);
		/* Brancos */
		writer.print(StringUtils.space(15));
		// This fixed six-character constant is part of the header and, together with the
		// surrounding blank fill, keeps the record at its full length; its value is printed as it
		// stands.
		writer.print("CD0V01");
		/* Brancos */
		writer.print(StringUtils.space(279));
		/* Nº sequencial de Registros */
		writer.print("000001");
		
		writer.newLine();
		
		super.setMensagem("Imprimindo Detalhe");
	    // This lookup is loaded once per file and passed to conteudoDinamicoParametro for every
	    // detail to resolve the modalidade or espécie code from the document type.
	    Ab451 ab451 = ab451Dao.findByUniqueKey(cor.getAb45id(), 1, 148, 0);
    	// Count starts at 1 because the header is hard-coded as sequence 000001; each detail,
    	// optional message line and the trailer pre-increment it, so the first detail is 000002.
    	int count = 1;
		for(Da02 da02 : da02s) {
			/* Elemento a ser formadp: Detalhe */
			writer.print("1");
			/* Identificação do Associado */
			writer.print(StringUtils.space(16));
			/* Prefixo da Agencia */
			writer.print(cor.getAb45agencia(),6,'0',true);
			/* Número da Conta Corrente */
			writer.print(cor.getAb45conta(),7,'0',true);
			/* Dígito da Conta Corrente */
			writer.print(cor.getAb45digconta(),1,'0',true);		
			/* Código do Associado */
			writer.print(parametros.get("132"),2,'0',true);
			/* Zeros */
			writer.print("00");
			/* Tipo do Serviço */
			writer.print("2");
			/* Texto no compartilhamento */
			boolean hasTexto = parametros.get("22") != null && parametros.get("22").length() > 0;
			// The "4" flag here and the type 2 message record written below are both driven by
			// parameter 22 being non-empty, so they always appear together; a single space means
			// no message line follows this detail.
			writer.print(hasTexto ? "4" : StringUtils.space(1));
			/* Número de Controle */
			writer.print(da02.getDa02id() + ";" + movimento, 25);
			// Each document must already have an integration for this movimento; a missing one
			// aborts the whole file with a ValidacaoException naming document number and parcela,
			// leaving the header and earlier details already written.
			Da022 da022 = this.da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
			if(da022 == null)
				throw new ValidacaoException("A integração bancária do movimento "+ movimento +" para o documento número: "+
						da02.getDa02num() + " parcela: "+ da02.getDa02parcela()+" não foi encontrada.");
			/* Nosso Número */
			writer.print(da022.getDa022nossonum(),7);
			/* Dígito do Nosso Número */
			writer.print(da022.getDa022dvnossonum(),1);
			/* Número do Contrato */
			writer.print(parametros.get("171"),10,'0',true);
			/* Sacadores */
			writer.print(StringUtils.space(27));
			/* Tipo de Cobrança */
			writer.print(parametros.get("1108"),1);
			/* Código da Carteira */
			writer.print(parametros.get("1109"),2,'0',true);
			/* Seu Número */
			writer.print(this.seuNumero(da02.getDa02num(), da02.getDa02parcela()),10);
			/* Data Vencto. */
			writer.print(sdf.format(da02.getDa02dtvcton()));
			/* Valor */
			writer.print (da02.getDa02valor().multiply(100).intValue(),13);
			/* Número da APC ou SCP */
			writer.print(parametros.get("1140"),7,'0', true);
			/* Brancos */
			writer.print(StringUtils.space(1));
			/* Modalidade da Planilha */
			writer.print(this.conteudoDinamicoParametro(parametros.get("1148"),ab451,da02.getAb15().getAb15codigo()),2);
			/* Tipo do Registro */
			writer.print(parametros.get("1150"),1);
			/* Data de Emissão */
			writer.print(sdf.format(da02.getDa02dtemis()));
			/* Algarismos de Controle */
			writer.print(parametros.get("1157"),4,'0',true);
			/* Valor de Juros */
			writer.print(da02.getDa02juros().multiply(100).intValue(),13);
			/* Permitir Antecipação */
			writer.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc()));
			/* Valor de Antecipação */
			writer.print(da02.getDa02desconto().multiply(100).abs().intValue(),13);
			/* Valor de Desconto */
			writer.print(0,13);
			/* Valor do IOF */
			writer.print(0,13);
			Ab80 ent = da02.getAb80ByDa02ent();
			Aa80 pes = ent.getAa80();
			/* Tipo de inscrição */
			writer.print(pes.getAa80ti() == 0 ? "02" : "01");
			/* CPF/CNPJ */
			writer.print(StringUtils.filtrarNumeros(pes.getAa80ni()),14,'0',true);
			/* Nome */
			writer.print(pes.getAa80nome(), 40, true, true);
			// When no ea01 link is found, idclifor is null and the ea012 lookup is skipped, so the
			// code falls back to the entity or person address instead of failing.
			Long idclifor = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = idclifor == null ? null : ea012Dao.findByUniqueKey(idclifor);
			// The address source is chosen in this order: the ea012 record found through the
			// document's client or supplier, if it has an address; then the entity's collection
			// address; and finally the person's own address.
			if(ea012 == null || ea012.getEa012cendereco() == null) {
				if(ent.getAb80ccendereco() == null){
					/* Endereço */
					writer.print(pes.getAa80numero() == null ? 
							pes.getAa80endereco() :
								pes.getAa80endereco()+","+pes.getAa80numero()
							,40,true,true);
					/* Complemento */
					writer.print(pes.getAa80complem(),12,true,true);
					/* CEP */
					writer.print(pes.getAa62ByAa80cep() == null ? null : pes.getAa62ByAa80cep().getAa62cep(),8,'0',true);
					/* Cidade */
					writer.print(pes.getAa601() == null ? null : pes.getAa601().getAa601nome(),15,true,true);
					/* Estado */
					writer.print(pes.getAa601() == null ? null : 
						pes.getAa601().getAa60() == null ? null :
							pes.getAa601().getAa60().getAa60uf(),2,true,true);
				}
				else {
					/* Endereço */
					writer.print(ent.getAb80ccnumero() == null ? 
							ent.getAb80ccendereco() :
								ent.getAb80ccendereco()+","+ent.getAb80ccnumero()
							,40,true,true);
					/* Complemento */
					writer.print(ent.getAb80cccomplem(),12,true,true);
					/* CEP */
					writer.print(ent.getAa62ByAb80cccep() == null ? null : ent.getAa62ByAb80cccep().getAa62cep(),8,'0',true);
					/* Cidade */
					writer.print(ent.getAa601ByAb80ccmunicipio() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa601nome(),15,true,true);
					/* Estado */
					writer.print(ent.getAa601ByAb80ccmunicipio() == null ? null :
						ent.getAa601ByAb80ccmunicipio().getAa60() == null ? null :
							ent.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(),2,true,true);
				}
			}
			else {
				/* Endereço */
				writer.print(ea012.getEa012cnumero() == null ? 
					ea012.getEa012cendereco() :
						ea012.getEa012cendereco()+","+ea012.getEa012cnumero()
					,40,true,true);
				/* Complemento */
				writer.print(ea012.getEa012ccomplem(),12,true,true);
				/* CEP */
				writer.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(),8,'0',true);
				/* Cidade */
				writer.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(),15,true,true);
				/* Estado */
				writer.print(ea012.getAa601ByEa012cmunicipio() == null ? null :
					ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null :
						ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(),2,true,true);
			}
			/* Carteira */
			writer.print(parametros.get("1352"),1);
			/* Complemento */
			writer.print(parametros.get("1353"),42,true,true);		
			/* Sequencial */
			writer.print(++count,6);
			// Captures the finished detail line before newLine starts a new one; montarHistorico
			// stores exactly this text in the integration history, so any field printed after this
			// point would not be recorded.
			String linha = writer.getLastLine();
			writer.newLine();
			// The history update happens per detail, right after its line is written, so if a
			// later document fails validation the integrations already processed have been saved
			// with this remessa number and date.
			try {
				String hist = this.montarHistorico(cor.getAb45id(), 1, da022.getDa022histrem(), linha);
				da022.setDa022dtrem(dtemis);
				da022.setDa022rem(rem);
				da022.setDa022histrem(hist);
				this.da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				// Rethrowing keeps the original exception, so a save failure stops generation at
				// this document with the file only partly written.
				throw e;
			}
			/* Mensagens */
			if(hasTexto) {
				super.setMensagem("Imprimindo Mensagem");
				writer.print("2");
				writer.print(parametros.get("22"),50,true,true);		
				writer.print(parametros.get("252"),50,true,true);		
				writer.print(parametros.get("2102"),50,true,true);		
				writer.print(parametros.get("2152"),50,true,true);
				writer.print(StringUtils.space(193));
				writer.print(++count,6);
				writer.newLine();
			}
		}
		super.setMensagem("Imprimindo Trailler");
		writer.print("9");		
		writer.print(StringUtils.space(393));
		// The trailer sequence is one past the last record written; with an empty list it is
		// 000002, directly after the header.
		writer.print(++count,6);
		writer.newLine();				
	}
	
	/**
	 * Monta o arquivo de remessa para o layout 090
	 */
	private void layout090(TextFile writer, List<Da02> da02s, Aa65 comp, Ab45 cor, Integer movimento, 
				Integer rem, Date dtemis, Map<String,String> parametros) throws Exception {
		// The same six-digit ddMMyy format is used here for the header generation date and for the
		// detail dates.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		super.setMensagem("Imprimindo Header");
		writer.print("0");
		/* Elemento - Operação */
		writer.print("1");					
		/* Nome Elemento Operação */
		writer.print("REMESSA");				
		/* Código Serviço */
		writer.print("01");
		/* Nome do Serviço */
		writer.print("COBRANCA",15);
		/* Prefixo da Agencia + Conta + Subconta */
		writer.print(parametros.get("027"),20,'0',true);
		/* Nome da Empresa */
		writer.print(comp.getAa65rs(),30,true,true);
		/* Código do Banco */
		writer.print("033");
		/* Nome do Banco */
		writer.print("SANTANDER",15);
		/* Data de Geração */
		writer.print(sdf.format(new Date()));
		/* Zeros */
		writer.print(0,16);
		/* Nome primeira mensagem */
		writer.print(parametros.get("0117"),47,true,true);	
		/* Nome segunda mensagem */
		writer.print(parametros.get("0164"),47,true,true);	
		/* Nome terceira mensagem */
		writer.print(parametros.get("0211"),47,true,true);	
		/* Nome quarta mensagem */
		writer.print(parametros.get("0258"),47,true,true);
		/* Nome quinta mensagem */
		writer.print(parametros.get("0305"),47,true,true);
		// The 40-position parameter 0352 sits between the fifth message name and the layout
		// version; changing its width shifts every field after it.
		writer.print(parametros.get("0352"),40,true,true);
		/* Versão do Layout */
		writer.print(parametros.get("0392"),3,'0',true);
		/* Nº sequencial de Registros */
		writer.print("000001");
		
		writer.newLine();
		
		super.setMensagem("Imprimindo Detalhe");
	    Ab451 ab451 = ab451Dao.findByUniqueKey(cor.getAb45id(), 1, 148, 0);
    	int count = 1;
    	Decimal total = new Decimal(0);
		for(Da02 da02 : da02s) {
			/* Elemento a ser formadp: Detalhe */
			writer.print("1");
			/* Identificadpr */
			writer.print(comp.getAa65ti() == 0 ? "02" : "01");
			
			/* CPF/CNPJ */
			writer.print(StringUtils.filtrarNumeros(comp.getAa65ni()),14,'0',true);
			// The agency, account and subconta parameter is repeated in every detail, padded with
			// zeros to 20 positions, the same as in the header.
			writer.print(parametros.get("027"), 20, '0', true);
			/* Número de Controle */
			writer.print(da02.getDa02id() + ";" + movimento, 25);
			Da022 da022 = this.da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
			if(da022 == null)
				throw new ValidacaoException("A integração bancária do movimento "+ movimento +" para o documento número: "+
						da02.getDa02num() + " parcela: "+ da02.getDa02parcela()+" não foi encontrada.");
			/* Nosso Número */
			writer.print(da022.getDa022dvnossonum() == null ? 
					da022.getDa022nossonum() : 
						da022.getDa022nossonum() + da022.getDa022dvnossonum(),8,'0',true);
			/* Zeros */
			writer.print(0,6);
			/* Brancos */
			writer.print(StringUtils.space(1));
			/* Tipo de Multa */
			if(da02.getDa02multa().equals(0d)) {
				writer.print(0,5);
			}
			else {
				writer.print("4");
				/* Percentual de Multa */
				writer.print(da02.getDa02multa().multiply(100).divide(da02.getDa02valor(),Scale.ROUND_34).round(2).multiply(100).intValue(),4);
			}
			/* Brancos - Nova Carteira */
			writer.print("00");
			/* Valor da moratoria */
			writer.print(0,13);
			/* Brancos */
			writer.print(StringUtils.space(4));
			/* Data do primeiro vencto */
			writer.print(0,6);
			/* Tipo de Cobrança */
			writer.print(parametros.get("1108"),1,'0',true);
			/* Código da Carteira */
			writer.print(parametros.get("1109"),2,'0',true);
			/* Seu Número */
			writer.print(this.seuNumero(da02.getDa02num(), da02.getDa02parcela()),10);
			/* Data Vencto. */
			writer.print(sdf.format(da02.getDa02dtvcton()));
			/* Valor */
			writer.print (da02.getDa02valor().multiply(100).intValue(),13);
			/* Número do Banco */
			writer.print("033");
			/* Agencia depositaria */
			writer.print(0,5);
			/* Espécie */
			writer.print(this.conteudoDinamicoParametro(parametros.get("1148"),ab451,da02.getAb15().getAb15codigo()),2,'0',true);		
			/* Aceite */
			writer.print("N");
			/* Data de Emissão */
			writer.print(sdf.format(da02.getDa02dtemis()));
			/* Primeira instrução */
			writer.print(parametros.get("1157"),2,'0',true);	
			/* Segunda instrução */
			writer.print(parametros.get("1159"),2,'0',true);	
			/* Valor de Juros/dia */
			writer.print (da02.getDa02juros().multiply(100).intValue(),13);
			/* Permitir Antecipação */
			writer.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc()));
			/* Valor de Desconto */
			writer.print(da02.getDa02desconto().multiply(100).abs().intValue(),13);
			/* Valor do IOF */
			writer.print(0,13);
			/* Valor do Abatimento */
			writer.print(0,13);
			Ab80 ent = da02.getAb80ByDa02ent();
			Aa80 pes = ent.getAa80();
			/* Tipo de inscrição */
			writer.print(pes.getAa80ti() == 0 ? "02" : "01");
			/* CPF/CNPJ */
			writer.print(StringUtils.filtrarNumeros(pes.getAa80ni()),14,'0',true);
			/* Nome */
			writer.print(pes.getAa80nome(), 40, true, true);
			Long idclifor = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = idclifor == null ? null : ea012Dao.findByUniqueKey(idclifor);
			if(ea012 == null || ea012.getEa012cendereco() == null) {
				if(ent.getAb80ccendereco() == null){
					/* Endereço */
					writer.print(pes.getAa80numero() == null ? 
							pes.getAa80endereco() :
								pes.getAa80endereco()+","+pes.getAa80numero()
							,40,true,true);
					/* Bairro */
					writer.print(pes.getAa80bairro(),12,true,true);
					/* CEP */
					writer.print(pes.getAa62ByAa80cep() == null ? null : pes.getAa62ByAa80cep().getAa62cep(),8,'0',true);
					/* Cidade */
					writer.print(pes.getAa601() == null ? null : pes.getAa601().getAa601nome(),15,true,true);
					/* Estado */
					writer.print(pes.getAa601() == null ? null : 
						pes.getAa601().getAa60() == null ? null :
							pes.getAa601().getAa60().getAa60uf(),2,true,true);
				}
				else {
					/* Endereço */
					writer.print(ent.getAb80ccnumero() == null ? 
							ent.getAb80ccendereco() :
								ent.getAb80ccendereco()+","+ent.getAb80ccnumero()
							,40,true,true);
					/* Bairro */
					writer.print(ent.getAb80ccbairro(),12,true,true);
					/* CEP */
					writer.print(ent.getAa62ByAb80cccep() == null ? null : ent.getAa62ByAb80cccep().getAa62cep(),8,'0',true);
					/* Cidade */
					writer.print(ent.getAa601ByAb80ccmunicipio() == null ? null : ent.getAa601ByAb80ccmunicipio().getAa601nome(),15,true,true);
					/* Estado */
					writer.print(ent.getAa601ByAb80ccmunicipio() == null ? null :
						ent.getAa601ByAb80ccmunicipio().getAa60() == null ? null :
							ent.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(),2,true,true);
				}
			}
			else {
				/* Endereço */
				writer.print(ea012.getEa012cnumero() == null ? 
					ea012.getEa012cendereco() :
						ea012.getEa012cendereco()+","+ea012.getEa012cnumero()
					,40,true,true);
				/* Bairro */
				writer.print(ea012.getEa012cbairro(),12,true,true);
				/* CEP */
				writer.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(),8,'0',true);
				/* Cidade */
				writer.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(),15,true,true);
				/* Estado */
				writer.print(ea012.getAa601ByEa012cmunicipio() == null ? null :
					ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null :
						ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(),2,true,true);
			}
			
			/* Complemento */
			writer.print(parametros.get("1352"),30,true,true);		
			/* Brancos */
			writer.print(StringUtils.space(1));
			/* Observações */
			writer.print(parametros.get("1383"),1,'0',true);		
			/* Emitir aviso */
			writer.print(parametros.get("1384"),2,'0',true);		
			/* 6 Brancos */
			writer.print(StringUtils.space(6));	
			/* Quantidade de dias */
			writer.print(parametros.get("1392"),2,'0',true);
			/* Brancos */
			writer.print(StringUtils.space(1));	
			/* Sequencial */
			writer.print(++count,6);
			// The total sums the same getDa02valor used in the detail Valor field, so the trailer
			// amount matches the sum of the detail values before conversion to cents.
			total = total.sum(da02.getDa02valor());
			String linha = writer.getLastLine();
			writer.newLine();
			try {
				String hist = this.montarHistorico(cor.getAb45id(), 1, da022.getDa022histrem(), linha);
				da022.setDa022dtrem(dtemis);
				da022.setDa022rem(rem);
				da022.setDa022histrem(hist);
				this.da022Dao.saveOrUpdate(da022);
			} catch (Exception e) {
				throw e;
			}
		}
		super.setMensagem("Imprimindo Trailler");
		writer.print("9");		
		// Count is pre-incremented here and printed again unchanged at the end, so the trailer
		// carries its own sequence number twice. Example: three documents give details 2 to 4 and
		// trailer 5 in both positions.
		writer.print(++count,6);
		/* Total */
		writer.print(total.multiply(100).longValue(),13);
		/* Zeros */
		writer.print(0,374);
		/* Sequencial */
		writer.print(count,6);
		writer.newLine();				
	}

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

    /**
     * Writes one 400-column remittance file in this layout: a header, one detail per title with
     * its banking row updated, then a trailer. The titles are processed in list order, and that
     * order fixes the sequence numbers.
     */
    private void layout110(TextFile txt, List<Da02> baixas, Aa65 aa65, Ab45 ab45,
                           Integer nrMovimento, Integer nrRemessa, Date dtRemessa,
                           Map<String, String> parametros) throws Exception {

        // "ddMMyy" yields the six-digit dates this layout requires, such as 05 March 2024 giving
        // 050324.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

        // Header
        super.setMensagem("Imprimindo Header");

        txt.print("0");                          // Id do registro
        txt.print("1");                          // Código da remessa
        txt.print("REMESSA");                    // Literal de remessa
        txt.print("01");                         // Código do serviço
        txt.print("COBRANCA", 15);               // Literal de cobrança
        txt.print("00");                         // Código da agência da empresa
        txt.print(parametros.get("029"), 1);     // Tipo de nº de conta da empresa
        txt.print(parametros.get("030"), 8, (char) 48, true); // Nº conta da empresa
        txt.print(StringUtils.space(9));         // Completar nº da conta c/ brancos
        txt.print(aa65.getAa65rs(), 30, true, true);  // Razão social da empresa
        txt.print("479");                        // Nº do banco
        txt.print("BANCO DE BOSTON", 15);        // Nome do banco
        txt.print(sdf.format(new Date()));       // Data de emissão { base: DDMMYY }
        txt.print("01600");                      // Densidade
        txt.print("BPI");                        // Identificação do SPR
        // Header record length: 1+1+7+2+15+2+1+8+9+30+3+15+6+5+3+91+8+187+6 = 400 characters,
        // matching the 394 blanks plus "9" plus 6 digits of the trailer. Any width change here
        // must be balanced in the 91 or 187 blank runs.
        txt.print(StringUtils.space(91));        // Completar c/ brancos
        txt.print(parametros.get("0200"), 8);    // Nº do contrato
        txt.print(StringUtils.space(187));       // Completar c/ brancos
        txt.print("000001");                     // Nº sequencial do registro

        txt.newLine();

        // Detalhe
        super.setMensagem("Imprimindo Detalhe");

        // Parameter 148 of this account is read once per file and reused for every title's
        // document kind.
        Ab451 par148 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
        int sequencia = 1;
        for (Da02 da02 : baixas) {
            txt.print("1");                      // Id do registro
            // "02" is sent when the company type is 0 and "01" otherwise. The number is stripped
            // to digits and zero-padded to 14.
            txt.print(aa65.getAa65ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, (char) 48, true);
            txt.print(StringUtils.space(20));   // Completar c/ brancos
            // The document id and movement are joined with ";" into the 25-character company-use
            // field, which links each record back to its title.
            txt.print(da02.getDa02id() + ";" + nrMovimento, 25); // Id do documento e movimento
            // A title without a banking-integration row for this movement aborts the whole file
            // with a validation error. Lines already printed for earlier titles are left in the
            // text file.
            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), nrMovimento);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + nrMovimento + " para o documento número: " +
                        da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // The "nosso número" check digit is appended only when present; the combined value is
            // cut or padded to 9 characters.
            txt.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum(), 9);
            txt.print(Integer.valueOf(0), 11);  // Nº final do banco
            txt.print(StringUtils.space(1));    // Completar c/ brancos
            txt.print(parametros.get("184"), 4); // Código da carteira
            txt.print(StringUtils.space(20));   // Completar c/ brancos
            txt.print(parametros.get("1108"), 1, (char) 48, true); // Código de instrução 1
            txt.print(parametros.get("1109"), 2, (char) 48, true); // Código de instrução 2
            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // Seu n.
            txt.print(sdf.format(da02.getDa02dtvcton())); // Data de vencimento { base: DDMMYY }
            // Amount in cents truncated toward zero: 123.456 becomes 12345. intValue limits values
            // to the int range, about 21 million in currency units.
            txt.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
            txt.print("479");                    // Nº do banco
            txt.print(StringUtils.space(5));    // Completar c/ brancos
            // The document kind comes from parameter 1148, translated through par148 using the
            // title's code, and is cut to 2 characters. Layout120 zero-pads the same value.
            txt.print(conteudoDinamicoParametro(parametros.get("1148"), par148, da02.getAb15().getAb15codigo()), 2); // Espécie de documento
            txt.print(parametros.get("1150"), 1); // Aceito
            txt.print(sdf.format(da02.getDa02dtemis())); // Data de emissão { base: DDMMYY }
            txt.print(parametros.get("1157"), 2, (char) 48, true); // Cód. de intruçao 1
            txt.print(parametros.get("1159"), 2, (char) 48, true); // Cód. de intruçao 2
            // Interest is sent in cents the same way as the face value, truncated, not rounded.
            txt.print(Integer.valueOf(da02.getDa02juros().multiply(100.0).intValue()), 13);
            // A missing discount deadline is sent as six zeros instead of a date.
            txt.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())); // Data limite para desconto { base: DDMMYY }
            // abs() makes the discount positive whatever sign it is stored with: -15.50 becomes
            // 1550.
            txt.print(Integer.valueOf(da02.getDa02desconto().multiply(100.0).abs().intValue()), 13);
            txt.print(Integer.valueOf(0), 13);   // Valor de IOF O.N.I.
            txt.print(Integer.valueOf(0), 13);   // Valor de abatimento
            Ab80 ab80 = da02.getAb80ByDa02ent();
            Aa80 aa80 = ab80.getAa80();
            // The drawee's type code uses the same rule as the company's: 0 gives "02", anything
            // else gives "01".
            txt.print(aa80.getAa80ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa80.getAa80ni()), 14, (char) 48, true);
            txt.print(aa80.getAa80nome(), 40, true, true);

            Long eaid = ea01Dao.findByDocFinanceiro(da02.getDa02id());
            Ea012 ea012 = eaid == null ? null : ea012Dao.findByUniqueKey(eaid);
            // Endereço do documento fiscal > Endereço de cobrança da entidade do título > Endereço do aa80 da entidade do título
            if (ea012 != null && ea012.getEa012cendereco() != null) {
                // Street and number are joined with a comma and the result is cut to 40
                // characters, so a long street can lose its number.
                txt.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else if (ab80.getAb80ccendereco() != null) {
                txt.print(ab80.getAb80ccnumero() == null ? ab80.getAb80ccendereco() : ab80.getAb80ccendereco() + "," + ab80.getAb80ccnumero(), 40, true, true);
                txt.print(ab80.getAb80ccbairro(), 12, true, true);
                txt.print(ab80.getAa62ByAb80cccep() == null ? null : ab80.getAa62ByAb80cccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : (ab80.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else {
                txt.print(aa80.getAa80numero() == null ? aa80.getAa80endereco() : aa80.getAa80endereco() + "," + aa80.getAa80numero(), 40, true, true);
                txt.print(aa80.getAa80bairro(), 12, true, true);
                txt.print(aa80.getAa62ByAa80cep() == null ? null : aa80.getAa62ByAa80cep().getAa62cep(), 8, (char) 48, true);
                txt.print(aa80.getAa601() == null ? null : aa80.getAa601().getAa601nome(), 15, true, true); // Abreviado
                txt.print(aa80.getAa601() == null ? null : (aa80.getAa601().getAa60() == null ? null : aa80.getAa601().getAa60().getAa60uf()), 2, true, true);
            }

            txt.print(parametros.get("1352"), 40, true, true);

            txt.print(StringUtils.space(3));    // Completar c/ brancos
            sequencia++;
            // Sequence starts at 1 for the header and is incremented before each detail, so the
            // first detail is 000002 and the trailer is the count of details plus 2. With three
            // titles the trailer carries 000005.
            txt.print(Integer.valueOf(sequencia), 6); // Nº sequencial do registro

            // The detail line must be captured before newLine, because the next print starts a new
            // line and getLastLine would no longer return this record.
            String linha = txt.getLastLine();
            txt.newLine();
            try {
                // Each detail record is appended to the title's remittance history, and the
                // remittance number and date are stored only after the line is fully written. A
                // failure here rethrows and stops the file mid-generation; titles already saved
                // keep their new remittance data.
                String historico = montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(nrRemessa);
                da022.setDa022histrem(historico);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }

        }

        // Trailler
        super.setMensagem("Imprimindo Trailler");
        txt.print("9");                          // Identificação do final
        txt.print(StringUtils.space(393));      // Completar c/ brancos
        sequencia++;
        // Trailer sequence follows the last detail. With an empty list the trailer is 000002,
        // right after the header.
        txt.print(Integer.valueOf(sequencia), 6); // Nº sequencial do registro
        txt.newLine();

    }

    /**
     * Same flow as layout110, but the fields hold the debit and credit agency and account, and the
     * interest and discount blocks are chosen by parameters.
     */
    private void layout120(TextFile txt, List<Da02> baixas, Aa65 aa65, Ab45 ab45,
                           Integer nrMovimento, Integer nrRemessa, Date dtRemessa,
                           Map<String, String> parametros) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        // Header
        super.setMensagem("Imprimindo Header");

        txt.print("0");
        txt.print("1");                          // Código da remessa
        txt.print("REMESSA");                    // Literal de remessa
        txt.print("01");                         // Código do serviço
        txt.print("COBRANCA", 15);               // Literal de cobrança
        txt.print("0");
        txt.print(ab45.getAb45agencia(), 4, (char) 48, true); // Ag. débito
        txt.print("55");
        // Account number and its digit are joined as text before being zero-padded to 11
        // characters.
        txt.print(ab45.getAb45conta() + ab45.getAb45digconta(), 11, (char) 48, true); // Cc. Débito
        txt.print(StringUtils.space(2));
        txt.print(aa65.getAa65rs(), 30, true, true); // Nome Emp
        txt.print("399");                        // Nº Banco
        txt.print("HSBC", 15);                   // Nome Banco
        txt.print(sdf.format(new Date()));       // Data da Geração { base: DDMMYY }
        txt.print("01600");                      // Densidade
        txt.print("BPI");                        // Identificação do Sistema
        txt.print(StringUtils.space(2));
        txt.print("LANCV08");                    // Literal Fixo
        // Header record length: 1+1+7+2+15+1+4+2+11+2+30+3+15+6+5+3+2+7+277+6 = 400 characters,
        // the same width as the trailer line.
        txt.print(StringUtils.space(277));
        txt.print("000001");                     // Nº seq. do Registro
        txt.newLine();

        // Detalhe
        super.setMensagem("Imprimindo Detalhe");

        Ab451 par148 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
        int sequencia = 1;
        for (Da02 da02 : baixas) {
            txt.print("1");                      // Id do registro
            txt.print(aa65.getAa65ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, (char) 48, true);
            txt.print("0");
            txt.print(ab45.getAb45agencia(), 4, (char) 48, true); // Ag. Credito
            txt.print("55");
            txt.print(ab45.getAb45conta() + ab45.getAb45digconta(), 11, (char) 48, true); // Cc Credito
            txt.print(StringUtils.space(2));    // 2 Brancos
            txt.print(da02.getDa02id() + ";" + nrMovimento, 25); // Id do documento e movimento
            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), nrMovimento);

            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + nrMovimento + " para o documento número: " +
                        da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // Here the "nosso número" plus check digit is left-padded with zeros to 11 characters
            // instead of the 9 used in layout110.
            txt.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 11, (char) 48, true);
            txt.print(Integer.valueOf(0), 6); // Período de serviço
            txt.print(Integer.valueOf(0), 11); // Período de serviço
            txt.print(Integer.valueOf(0), 6); // Período de serviço
            txt.print(Integer.valueOf(0), 11); // Período de serviço
            txt.print(parametros.get("1108"), 1, (char) 48, true); // Código de instrução 1
            txt.print(parametros.get("1109"), 2, (char) 48, true); // Código de instrução 2
            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // Seu n.
            txt.print(sdf.format(da02.getDa02dtvcton())); // Data de vencimento { base: DDMMYY }
            txt.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
            txt.print("399");                    // Nº do banco
            txt.print(parametros.get("1143"), 5, (char) 48, true); // Filtro conta e completar
            txt.print(conteudoDinamicoParametro(parametros.get("1148"), par148, da02.getAb15().getAb15codigo()), 2, (char) 48, true); // Espécie de documento
            txt.print(parametros.get("1150"), 1); // Aceito
            txt.print(sdf.format(da02.getDa02dtemis())); // Data de emissão { base: DDMMYY }
            txt.print(parametros.get("1157"), 2, (char) 48, true); // Cód. de intruçao 1
            txt.print(parametros.get("1159"), 2, (char) 48, true); // Cód. de intruçao 2
            // When parameter 1170 is set, the 13-character interest field is replaced by 8 blanks,
            // "T" and a 4-digit code (8+1+4 = 13), so the record width stays the same either way.
            if (parametros.get("1170") != null) {
                txt.print(StringUtils.space(8)); // Juros
                txt.print("T");                  // fixo
                txt.print(parametros.get("1170"), 4, (char) 48, true);
            } else {
                txt.print(Integer.valueOf(da02.getDa02juros().multiply(100.0).intValue()), 13);
            }
            txt.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())); // Data limite para desconto { base: DDMMYY }
            txt.print(Integer.valueOf(da02.getDa02desconto().multiply(100.0).abs().intValue()), 13);
            String da02dtdesc1 = parametros.get("1157");
            String da02dtdesc2 = parametros.get("1159");

            // Instruction codes 15/16, 29 and 73/74 from parameters 1157 or 1159 each choose a
            // different 26-character block. Each branch keeps the total at 26: 13+6+4+3, 13+6+7,
            // 13+6+4+3 and 13+13.
            if (("15".equals(da02dtdesc1)) || ("15".equals(da02dtdesc2)) ||
                    ("16".equals(da02dtdesc1)) || ("16".equals(da02dtdesc2))) { // Desconto 1 ou 2
                txt.print(Integer.valueOf(0), 13); // Valor Outros Descontos
                // The due date is reused here as the second discount deadline.
                txt.print(sdf.format(da02.getDa02dtvcton())); // Data Limite de Desconto 2
                txt.print(parametros.get("1212"), 4, (char) 48, true); // Filtro conta e completar
                txt.print(StringUtils.space(3));
            } else if (("29".equals(da02dtdesc1)) || ("29".equals(da02dtdesc2))) { // Desconto por dia
                txt.print(Integer.valueOf(0), 13); // Valor do Desconto por Dia
                txt.print(sdf.format(da02.getDa02dtvcton()));
                txt.print(StringUtils.space(7));
            } else if (("73".equals(da02dtdesc1)) || ("73".equals(da02dtdesc2)) ||
                    ("74".equals(da02dtdesc1)) || ("74".equals(da02dtdesc2))) { // Desconto por DDA
                txt.print(Integer.valueOf(0), 13); // Limite máximo do Desconto de DDA
                txt.print(StringUtils.space(6));
                txt.print(parametros.get("1212"), 4, (char) 48, true); //Código banco DDA
                txt.print(parametros.get("1216"), 3, (char) 48, true); //Cód. Produto DDA
            } else { // Diferente de Desconto
                txt.print(Integer.valueOf(0), 13); // Valor Outros Descontos
                txt.print(Integer.valueOf(0), 13); // Valor iof
            }
            Ab80 ab80 = da02.getAb80ByDa02ent();
            Aa80 aa80 = ab80.getAa80();
            txt.print(aa80.getAa80ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa80.getAa80ni()), 14, (char) 48, true);
            txt.print(aa80.getAa80nome(), 40, true, true);
            Long eaid = ea01Dao.findByDocFinanceiro(da02.getDa02id());
            Ea012 ea012 = eaid == null ? null : ea012Dao.findByUniqueKey(eaid);
            // Endereço do documento fiscal > Endereço de cobrança da entidade do título > Endereço do aa80 da entidade do título
            if (ea012 != null && ea012.getEa012cendereco() != null) {
                // The street field is 38 characters in this layout, followed by 2 blanks, against
                // 40 plus 3 in layout110.
                txt.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 38, true, true);
                txt.print(StringUtils.space(2));// Filtro e completar Nº c/ brancos
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else if (ab80.getAb80ccendereco() != null) {
                txt.print(ab80.getAb80ccnumero() == null ? ab80.getAb80ccendereco() : ab80.getAb80ccendereco() + "," + ab80.getAb80ccnumero(), 38, true, true);
                txt.print(StringUtils.space(2)); // Filtro e completar Nº c/ brancos
                txt.print(ab80.getAb80ccbairro(), 12, true, true);
                txt.print(ab80.getAa62ByAb80cccep() == null ? null : ab80.getAa62ByAb80cccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : (ab80.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else {
                txt.print(aa80.getAa80numero() == null ? aa80.getAa80endereco() : aa80.getAa80endereco() + "," + aa80.getAa80numero(), 38, true, true);
                txt.print(StringUtils.space(2)); // Filtro e completar Nº c/ brancos
                txt.print(aa80.getAa80bairro(), 12, true, true);
                txt.print(aa80.getAa62ByAa80cep() == null ? null : aa80.getAa62ByAa80cep().getAa62cep(), 8, (char) 48, true);
                txt.print(aa80.getAa601() == null ? null : aa80.getAa601().getAa601nome(), 15, true, true); // Abreviado
                txt.print(aa80.getAa601() == null ? null : (aa80.getAa601().getAa60() == null ? null : aa80.getAa601().getAa60().getAa60uf()), 2, true, true);
            }

            // The instruction message is 39 characters here, to make room for the currency, cheque
            // and account fields that follow.
            txt.print(parametros.get("1352"), 39, true, true); // Msg instrucao
            txt.print(parametros.get("1391"), 1); // Tipo de moeda
            txt.print(parametros.get("1392"), 2); // Aplicacao dos Cheques
            txt.print(parametros.get("1394"), 1, (char) 48, true); // Conta conciliadora

            sequencia++;
            txt.print(Integer.valueOf(sequencia), 6); // Nº sequencial do registro
            // Captured before newLine so the stored history holds exactly the record just written
            // for this title.
            String linha = txt.getLastLine();
            txt.newLine();
            try {
                String historico = montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(nrRemessa);
                da022.setDa022histrem(historico);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }
        }

        // Trailler
        super.setMensagem("Imprimindo Trailler");

        txt.print("9");
        txt.print(StringUtils.space(393));
        sequencia++;
        // Unlike layout110, no newLine is written after the trailer, so the file ends without a
        // line break after the "9" record.
        txt.print(Integer.valueOf(sequencia), 6);
    }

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
	
	private static final String PARAM_CODIGO_BANCO			= "033";
	private static final String PARAM_FORMA_COBRANCA		= "316";
	private static final String PARAM_INSTITUICAO			= "0192";
	private static final String PARAM_EMP_TRANSMISSORA		= "1104";
	private static final String PARAM_CODIGO_CLIENTE		= "1144";
	private static final String PARAM_CODIGO_TRANSACAO 		= "358";
	private static final String PARAM_ESPECIE_TITULO 		= "359";
	private static final String PARAM_TIPO_SEC_PROTESTO		= "361";
	private static final String PARAM_TIPO_DIAS_PROTESTO	= "362";
	private static final String PARAM_CODIGO_CUSTODIANTE	= "3101";
	private static final String PARAM_MOEDA					= "3106";
	private static final String PARAM_INSTRUCAO_COB_BANCO	= "3107";
	private static final String PARAM_TIPO_VALOR_IOF		= "3109";
	private static final String PARAM_TIPO_VALOR_ABATIMENTO	= "3221";
	private static final String PARAM_INSTRUCAO_COB_EMPRESA	= "3222";
	private static final String PARAM_TIPO_INSCR_SACADOR	= "3224";
	private static final String PARAM_CONTA_SACADOR_FAT		= "3225";
	private static final String PARAM_MARGEM_VALOR_DESCONTO	= "4154";
	private static final String PARAM_NUMERO_INSCR_AVALISTA	= "4155";
	private static final String PARAM_CONTA_BANCARIA		= "590";
	private static final String PARAM_MENSAGEM_1			= "4170";
	private static final String PARAM_INFORMACAO_1			= "5100";
	private static final String PARAM_INFORMACAO_2			= "5140";

	
	/**
	 * Writes one remittance file with a single lot: file header, lot header, P and Q lines per
	 * parcel plus an optional fine line, lot trailer and file trailer. An empty parcel list still
	 * writes headers and trailers, with the lot total at 2 and the file total at 4.
	 */
	private void layout131(TextFile arquivo, List<Da02> parcelas, Aa65 empresa, Ab45 conta, Integer idSTA, Integer nHist, Date hoje, Map<String, String> parametros) throws Exception {
		SimpleDateFormat sdfDDMMYYYY = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat sdfHHMMSS = new SimpleDateFormat("HHmmss");
		
		super.setMensagem("Imprimindo Header do Arquivo");
		arquivo.print("104");
		arquivo.print(0, 4);
		arquivo.print("0");
		arquivo.print(StringUtils.space(9));
		// Registration type is "2" when the company's type code is 0 and "1" otherwise. The same
		// mapping is used in the lot header and for the payer in segment Q.
		arquivo.print(empresa.getAa65ti() == 0 ? "2" : "1");
		// Only digits of the registration number are kept, left-padded with zeros: 14 positions
		// here, 15 in the lot header and segment Q.
		arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
		arquivo.print(parametros.get(PARAM_CODIGO_BANCO), 16, '0', true);
		arquivo.print(StringUtils.space(4));
		arquivo.print(conta.getAb45agencia(), 5, '0', true);
		arquivo.print(conta.getAb45digagencia(), 1, '0', true);
		arquivo.print(conta.getAb45conta(), 12, '0', true);
		arquivo.print(conta.getAb45digconta(), 1, '0', true);
		// The check digit is recomputed from agency and account for every record that repeats the
		// account, so all records carry the same value.
		arquivo.print(calcularMod11CxEcon240pos(conta.getAb45agencia(), conta.getAb45conta()));
		arquivo.print(empresa.getAa65rs(), 30, true, true);
		arquivo.print("CAIXA ECONOMICA FEDERAL", 30);
		arquivo.print(StringUtils.space(10));
		arquivo.print("1");
		arquivo.print(sdfDDMMYYYY.format(new Date()));
		arquivo.print(sdfHHMMSS.format(new Date()));
		// The remittance number is printed in 6 positions here and in 8 in the lot header. The
		// same number is stored on each parcel when it is saved.
		arquivo.print(nHist, 6);
		arquivo.print("030");
		arquivo.print(0, 5);
		arquivo.print(StringUtils.space(20));
		arquivo.print(parametros.get(PARAM_INSTITUICAO), 20);
		arquivo.print(StringUtils.space(29));
		arquivo.newLine();
		
		super.setMensagem("Imprimindo Header do Lote");
		arquivo.print("104");
		arquivo.print(1, 4);
		arquivo.print("1");
		arquivo.print("R");
		arquivo.print("01");
		arquivo.print("00");
		arquivo.print("020");
		arquivo.print(StringUtils.space(1));
		arquivo.print(empresa.getAa65ti() == 0 ? "2" : "1");
		arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 15, '0', true);
		arquivo.print(parametros.get(PARAM_CODIGO_BANCO), 16, '0', true);
		arquivo.print(StringUtils.space(4));
		arquivo.print(conta.getAb45agencia(), 5, '0', true);
		arquivo.print(conta.getAb45digagencia(), 1, '0', true);
		arquivo.print(conta.getAb45conta(), 12, '0', true);
		arquivo.print(conta.getAb45digconta(), 1, '0', true);
		arquivo.print(calcularMod11CxEcon240pos(conta.getAb45agencia(), conta.getAb45conta()));
		arquivo.print(empresa.getAa65rs(), 30, true, true);
		arquivo.print(parametros.get(PARAM_EMP_TRANSMISSORA), 40);
		arquivo.print(parametros.get(PARAM_CODIGO_CLIENTE), 40);
		arquivo.print(nHist, 8);
		arquivo.print(sdfDDMMYYYY.format(new Date()));
		arquivo.print(0, 8);
		arquivo.print(StringUtils.space(33));
		arquivo.newLine();
		
		Integer quantidadeDoc1 = 0;
		Decimal valDocTipo1 = new Decimal(0);
		Integer quantidadeDoc3 = 0;
		Decimal valDocTipo3 = new Decimal(0);
		Integer quantidadeDoc4 = 0;
		Decimal valDocTipo4 = new Decimal(0);
		
		super.setMensagem("Imprimindo Detalhe - Segmento P");
		// The lookup runs once per file, not per parcel. Its result feeds the dynamic collection
		// instruction for each parcel's item.
		Ab451 ab451 = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 148, 0);
		// Detail sequence numbering starts at 1 and keeps increasing across the P, Q and fine
		// lines of all parcels in the lot.
		int sequencia = 1;
		for (Da02 da02 : parcelas) {
			arquivo.print("104");
			arquivo.print(1, 4);
			arquivo.print("3");
			arquivo.print(sequencia++, 5);
			arquivo.print("P");
			arquivo.print(StringUtils.space(1));
			arquivo.print(parametros.get(PARAM_FORMA_COBRANCA), 2);
			arquivo.print(conta.getAb45agencia(), 5, '0', true);
			arquivo.print(conta.getAb45digagencia(), 1, '0', true);
			arquivo.print(conta.getAb45conta(), 12, '0', true);
			arquivo.print(conta.getAb45digconta(), 1, '0', true);
			arquivo.print(calcularMod11CxEcon240pos(conta.getAb45agencia(), conta.getAb45conta()), 1);
			arquivo.print(StringUtils.space(9));
			
			Da022 parcIntegracao = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), idSTA);
			// Every parcel must already have an integration record for this movement. A missing
			// one stops the whole file with a message naming the document and parcel.
			if(parcIntegracao == null)
				throw new ValidacaoException("A integração bancária do movimento " + idSTA + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
			// The check digit is appended only when present, and the combined value is printed in
			// 11 positions.
			arquivo.print(parcIntegracao.getDa022dvnossonum() == null ? parcIntegracao.getDa022nossonum() : parcIntegracao.getDa022nossonum()+parcIntegracao.getDa022dvnossonum(), 11);
			arquivo.print(parametros.get(PARAM_CODIGO_TRANSACAO), 1, '0', true);
			// All parcels share one transaction-code parameter, so every parcel falls into the
			// same counter or into none. A value other than "1", "3" or "4" leaves every lot total
			// at zero.
			if("1".equals(parametros.get(PARAM_CODIGO_TRANSACAO))){
				quantidadeDoc1++;
				valDocTipo1 = valDocTipo1.sum(da02.getDa02valor());
			} else if("3".equals(parametros.get(PARAM_CODIGO_TRANSACAO))){
				quantidadeDoc3++;
				valDocTipo3 = valDocTipo3.sum(da02.getDa02valor());
			} else if("4".equals(parametros.get(PARAM_CODIGO_TRANSACAO))){
				quantidadeDoc4++;
				valDocTipo4 = valDocTipo4.sum(da02.getDa02valor());
			}
			arquivo.print(parametros.get(PARAM_ESPECIE_TITULO), 1, '0', true);
			arquivo.print("2");
			arquivo.print(parametros.get(PARAM_TIPO_SEC_PROTESTO), 1, '0', true);
			arquivo.print(parametros.get(PARAM_TIPO_DIAS_PROTESTO), 1);
			arquivo.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 11);
			arquivo.print(StringUtils.space(4));
			arquivo.print(sdfDDMMYYYY.format(da02.getDa02dtvcton()));
			// Amounts go out in cents with no decimal point: the value is multiplied by 100 and
			// truncated by longValue, so 123.45 becomes 12345 right-aligned in 15 positions. A
			// fraction of a cent is dropped, not rounded. The interest, discount and lot totals
			// follow the same rule.
			arquivo.print(da02.getDa02valor().multiply(100.0).longValue(), 15);
			arquivo.print(parametros.get(PARAM_CODIGO_CUSTODIANTE), 5, '0', true);
			arquivo.print(parametros.get(PARAM_MOEDA), 1, '0', true);
			arquivo.print(conteudoDinamicoParametro(parametros.get(PARAM_INSTRUCAO_COB_BANCO), ab451, da02.getAb15().getAb15codigo()), 2, '0', true);
			arquivo.print(parametros.get(PARAM_TIPO_VALOR_IOF), 1);
			arquivo.print(sdfDDMMYYYY.format(da02.getDa02dtemis()));
			arquivo.print("1");
			arquivo.print(sdfDDMMYYYY.format(da02.getDa02dtvcton()));
			arquivo.print(da02.getDa02juros().multiply(100.0).longValue(), 15);
			// The flag is "0" only when the discount equals exactly zero. The amount printed in
			// the discount field is its absolute value.
			arquivo.print(da02.getDa02desconto().equals(0.0) ? "0" : "1");
			// When there is no discount limit date, the field is filled with eight zeros instead
			// of a formatted date.
			arquivo.print(da02.getDa02dtlimdesc() == null ? "00000000" : sdfDDMMYYYY.format(da02.getDa02dtlimdesc()));
			arquivo.print(da02.getDa02desconto().multiply(100.0).abs().longValue(), 15);
			arquivo.print(0, 15);
			arquivo.print(0, 15);
			// Document id and movement id are written joined by ";" in 25 positions, which ties
			// each item back to its parcel and movement.
			arquivo.print(da02.getDa02id() + ";" + idSTA, 25);
			arquivo.print(parametros.get(PARAM_TIPO_VALOR_ABATIMENTO), 1, '0', true);
			arquivo.print(parametros.get(PARAM_INSTRUCAO_COB_EMPRESA), 2, '0', true);
			arquivo.print(parametros.get(PARAM_TIPO_INSCR_SACADOR), 1, '0', true);
			arquivo.print(parametros.get(PARAM_CONTA_SACADOR_FAT), 3);
			arquivo.print("09"); //Código da moeda.
			arquivo.print(StringUtils.space(11));
			
			// The segment P text is captured before newLine, while it is still the current line,
			// so it can be appended to the parcel's remittance history.
			String conteudoSegmentoP = arquivo.getLastLine();
			arquivo.newLine();
			
			// History, remittance date and remittance number are saved for each parcel as soon as
			// its P line is written. If a later parcel fails, the lines already written and the
			// records already saved are not undone by this method.
			try {
				String result = montarHistorico(conta.getAb45id(), 1, parcIntegracao.getDa022histrem(), conteudoSegmentoP);
				parcIntegracao.setDa022dtrem(hoje);
				parcIntegracao.setDa022rem(nHist);
				parcIntegracao.setDa022histrem(result);
				da022Dao.saveOrUpdate(parcIntegracao);
			} catch (Exception e) {
				throw e;
			}
			
			super.setMensagem("Imprimindo Detalhe - Segmento Q");
			arquivo.print("104");
			arquivo.print(1, 4);
			arquivo.print("3");
			arquivo.print(sequencia++, 5);
			arquivo.print("Q");
			arquivo.print(StringUtils.space(1));
			arquivo.print(parametros.get(PARAM_FORMA_COBRANCA), 2);
			Ab80 ab80 = da02.getAb80ByDa02ent();
			Aa80 aa80 = ab80.getAa80();
			arquivo.print(aa80.getAa80ti() == 0 ? "2" : "1");
			arquivo.print(StringUtils.filtrarNumeros(aa80.getAa80ni()), 15, '0', true);
			arquivo.print(aa80.getAa80nome(), 40, true, true);
			
			// The address comes from the first source that has a street filled in: the fiscal
			// document's address, then the entity's collection address, then the registration
			// address. Number and complement are joined only when non-null.
			Long ea01Id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = ea01Id == null ? null : ea012Dao.findByUniqueKey(ea01Id);
			StringBuilder endereco = new StringBuilder();
			if(ea012 != null && ea012.getEa012cendereco() != null){
				endereco.append(ea012.getEa012cendereco());
				if(ea012.getEa012cnumero() != null)
					endereco.append("," + ea012.getEa012cnumero());
				if(ea012.getEa012ccomplem() != null)
					endereco.append(" " + ea012.getEa012ccomplem());
				arquivo.print(endereco.toString(), 40, true, true);
				arquivo.print(ea012.getEa012cbairro(), 15, true, true);
				arquivo.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				arquivo.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
				arquivo.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
			}
			else{
				if(ab80.getAb80ccendereco() != null){
					endereco.append(ab80.getAb80ccendereco());
					if(ab80.getAb80ccnumero() != null)
						endereco.append("," + ab80.getAb80ccnumero());
					if(ab80.getAb80cccomplem() != null)
						endereco.append(" " + ab80.getAb80cccomplem());
					arquivo.print(endereco.toString(), 40, true, true);
					arquivo.print(ab80.getAb80ccbairro(), 15, true, true);
					arquivo.print(ab80.getAa62ByAb80cccep() == null ? null : ab80.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
					arquivo.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
					arquivo.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
				}
				else{
					// This last fallback appends the street even when it is null, unlike the two
					// sources above, which are used only when their street is present.
					endereco.append(aa80.getAa80endereco());
					if(aa80.getAa80numero() != null)
						endereco.append("," + aa80.getAa80numero());
					if(aa80.getAa80complem() != null)
						endereco.append(" " + aa80.getAa80complem());
					arquivo.print(endereco.toString(), 40, true, true);
					arquivo.print(aa80.getAa80bairro(), 15, true, true);
					arquivo.print(aa80.getAa62ByAa80cep() == null ? null : aa80.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
					arquivo.print(aa80.getAa601() == null ? null : aa80.getAa601().getAa601nome(), 15, true, true);
					arquivo.print(aa80.getAa601() == null ? null : aa80.getAa601().getAa60() == null ? null : aa80.getAa601().getAa60().getAa60uf(), 2, true, true);
				}
			}
			arquivo.print(parametros.get(PARAM_MARGEM_VALOR_DESCONTO), 1, '0', true);
			arquivo.print(parametros.get(PARAM_NUMERO_INSCR_AVALISTA), 15, '0', true);
			arquivo.print(parametros.get(PARAM_MENSAGEM_1), 40);
			arquivo.print(StringUtils.space(31));
			arquivo.getLastLine();
			arquivo.newLine();
			
			// The extra detail line is written only for a fine greater than zero. It takes its own
			// sequence number, which the trailer totals already include through sequencia.
			if(da02.getDa02multa().compareTo(0.0) > 0){
				super.setMensagem("Imprimindo Detalhe - Segmento E");;
				arquivo.print("104");
				arquivo.print(1, 4);
				arquivo.print("3");
				arquivo.print(sequencia++, 5);
				arquivo.print("R");
				arquivo.print(StringUtils.space(1));
				arquivo.print(parametros.get(PARAM_FORMA_COBRANCA),2);
				arquivo.print(StringUtils.space(48));
				arquivo.print("1");
				arquivo.print(sdfDDMMYYYY.format(da02.getDa02dtvcton()));
				// The fine is converted to cents with intValue, so it is truncated the same way as
				// the other amounts but limited to the int range.
				arquivo.print(da02.getDa02multa().multiply(100.0).intValue(), 15);
				arquivo.print(parametros.get(PARAM_CONTA_BANCARIA), 10);
				arquivo.print(parametros.get(PARAM_INFORMACAO_1), 40);
				arquivo.print(parametros.get(PARAM_INFORMACAO_2), 40);
				arquivo.print(StringUtils.space(61));
				arquivo.getLastLine();
				arquivo.newLine();
			}
		}
		
		super.setMensagem("Imprimindo Trailler do Lote");
		arquivo.print("104");
		arquivo.print(1, 4);
		arquivo.print("5");
		arquivo.print(0, 9);
		// The lot total counts the lot header, the detail lines and this trailer. Since sequencia
		// is details + 1, that is sequencia + 1; with 4 details it prints 6.
		arquivo.print(sequencia+1, 6);
		arquivo.print(quantidadeDoc1, 6);
		arquivo.print(valDocTipo1.multiply(100.0).longValue(), 17);
		arquivo.print(0, 6);
		arquivo.print(0, 17);
		arquivo.print(quantidadeDoc3, 6);
		arquivo.print(valDocTipo3.multiply(100.0).longValue(), 17);
		arquivo.print(quantidadeDoc4, 6);
		arquivo.print(valDocTipo4.multiply(100.0).longValue(), 17);
		arquivo.print(StringUtils.space(8));
		arquivo.print(StringUtils.space(117));
		arquivo.newLine();
		
		super.setMensagem("Imprimindo Trailler do Arquivo");
		arquivo.print("104"); //Corresponde ao código da Caixa - Econômica Federal
		arquivo.print("9999");
		arquivo.print("9");
		arquivo.print(0, 9);
		arquivo.print(1, 6);
		// The file total counts every line written: file header, lot header, all detail lines, lot
		// trailer and file trailer. After the loop sequencia equals details + 1, so details + 4 =
		// sequencia + 3. For example, two parcels with no fine give 4 details, sequencia 5, and 8
		// lines.
		arquivo.print(sequencia + 3, 6);
		arquivo.print(StringUtils.space(6));
		arquivo.print(StringUtils.space(205));
		arquivo.newLine();
	}
	
	
	
	/**
	 * Writes one lot in layout 132 order: file header, lot header, P and Q per title plus an
	 * optional R, lot trailer, file trailer. The title list may be empty, giving a file with
	 * headers and trailers only.
	 */
	private void layout132(TextFile txtFile, List<Da02> forDownload, Aa65 empresa, 
			Ab45 ab45, Integer movimento, Integer remessa, Date dataRemessa, 
			Map<String,String> map) throws Exception{
		
		SimpleDateFormat sdfDDMMYYYY = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat sdfHHMMSS = new SimpleDateFormat("HHmmss");
		
		super.setMensagem("Imprimindo Header do Arquivo");
		
		txtFile.print("104");														//Código do banco
		txtFile.print(0,4);														//Lote de serviço
		txtFile.print("0");														//Tipo de registro
		txtFile.print(StringUtils.space(9));											//Uso exclusivo do banco
		// A registration type of 0 is sent as 2 and anything else as 1; the same mapping is used
		// for the payer in segment Q.
		txtFile.print((empresa.getAa65ti().intValue() == 0)?"2":"1");//Tipo de inscrição
		txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()),14,'0',true);//Número de inscrição
		txtFile.print(0,20);													//Código do convênio no banco
		txtFile.print(ab45.getAb45agencia(),5,'0',true);						//Agencia mantenedora
		txtFile.print(ab45.getAb45digagencia(),1);								//Dígito verificador da agencia
		txtFile.print(map.get("059"),6,'0',true);								//Complemento de Conta
		txtFile.print(0,7);														//Conta mantenedora da cobrança
		txtFile.print("0");														//Dígito Verificador da Conta
		txtFile.print(empresa.getAa65rs(),30);									//Nome da empresa
		txtFile.print("CAIXA ECONOMICA FEDERAL",30);							//Nome do banco
		txtFile.print(StringUtils.space(10));		 									//Uso exclusivo do banco
		txtFile.print("1");														//Código de Remessa
		// Date and time each call new Date separately, so a run across midnight can print
		// mismatched values.
		txtFile.print(sdfDDMMYYYY.format(new java.util.Date()));				//Data de geração da remessa
		txtFile.print(sdfHHMMSS.format(new java.util.Date()));					//Hora de geração da remessa
		txtFile.print(1,6);														//Número seqüencial do registro no arquivo
		txtFile.print("050");													//Número da Versão do Layout
		txtFile.print(0,5);
		txtFile.print(StringUtils.space(20));
		txtFile.print(map.get("0192"),20);
		txtFile.print(StringUtils.space(4));
		txtFile.print(StringUtils.space(25));
		txtFile.newLine();
		
		super.setMensagem("Imprimindo Header do Lote");
		
		txtFile.print("104");								//Código do banco
		txtFile.print(1,4);									//Lote de serviço
		txtFile.print("1");									//Tipo de registro
		txtFile.print("R");									//Tipo de operação
		txtFile.print("01");								//Tipo de serviço
		txtFile.print("00");								//Forma de lançamento
		txtFile.print("030");								//Número de Versão do Leiaute do Lote
		txtFile.print(StringUtils.space(1));						//Uso exclusivo do banco
		txtFile.print((empresa.getAa65ti().intValue() == 0)?"2":"1");//Tipo de inscrição
		txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()),15,'0',true);//Número de inscrição
		txtFile.print(ab45.getAb45conta(),6,'0',true);	//Conta mantenedora da cobrança
		txtFile.print(0,14);				//Código Identificador Contrato
		txtFile.print(ab45.getAb45agencia(),5,'0',true);	//Agencia mantenedora
		txtFile.print(ab45.getAb45digagencia(),1);//Dígito verificador
		txtFile.print(map.get("059"),6,'0',true);							//Complemento de Conta
		
		txtFile.print(map.get("166"),7,'0',true);				// NPC
		txtFile.print(0);								// DV
		
		txtFile.print(empresa.getAa65rs(),30,true,true);//Nome da empresa
		txtFile.print(map.get("1104"),40);				//Mensagem
		txtFile.print(map.get("1144"),40);				//Atualização Cartteira
		txtFile.print(remessa,8);//Número Sequencial de Retorno
		txtFile.print(sdfDDMMYYYY.format(new java.util.Date()));//Data de geração
		txtFile.print(0,8);						//Uso exclusivo do banco
		txtFile.print(StringUtils.space(33));						//Uso exclusivo do banco
		txtFile.newLine();
		
		Integer tipo5 = 0;
		Decimal total5 = new Decimal(0);
		
		Integer tipoB = 0;
		Decimal totalB = new Decimal(0);
		
		Integer tipoC = 0;
		Decimal totalC = new Decimal(0);


		super.setMensagem("Imprimindo Detalhe - Segmento P");
		int numeroRegistro = 1;
		
		// Read once before the loop and shared by every title when resolving the dynamic value of
		// parameter 3107.
		Ab451 ab451 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
		
		for(Da02 da02: forDownload){
			
			txtFile.print("104");
			txtFile.print(1,4);
			txtFile.print("3");
			txtFile.print(numeroRegistro++,5);
			txtFile.print("P");
			txtFile.print(StringUtils.space(1));					//Uso exclusivo de FEBRABAN/CNAB
			txtFile.print(map.get("316"),2);				//Código da Câmara
			txtFile.print(ab45.getAb45agencia(),5,'0',true);//Agencia Mantenedora Conta
			txtFile.print(ab45.getAb45digagencia(),1);	//DV Agencia Conta
			txtFile.print(map.get("059"),6,'0',true);							//Complemento de Conta
			txtFile.print(0,8);		//Nosso Número
			txtFile.print(0,3);							//"Não uso dígito de cobrança
			txtFile.print(map.get("341"),2,'0',true);	//Carteira cobrança

			//valida da022
			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
			// Every title must already have a DA022 row for this movimento; one missing row aborts
			// the whole file with a validation error.
			if(da022 == null) throw new ValidacaoException("A integração bancária do movimento "+movimento+" para o documento número: "+
					da02.getDa02num()+" parcela: "+da02.getDa02parcela()+" não foi encontrada.");
			
			// When no check digit is stored, the nosso número goes out alone; otherwise the digit
			// is appended directly, with no separator, inside the same 15 positions.
			txtFile.print(da022.getDa022dvnossonum() == null?da022.getDa022nossonum():da022.getDa022nossonum()+da022.getDa022dvnossonum(),15);	//Nosso número
			txtFile.print(map.get("358"),1,'0',true);		//Registro Carteira (1=Cobrança Simples,3=Caucionada,4=descontada)
			// Totals per carteira depend only on map key 358, which is the same for every title,
			// so in one run all titles fall into one group; any other value is printed but counted
			// in no group.
			if("1".equals(map.get("358"))){
				tipo5++;
				total5 = total5.sum(da02.getDa02valor());
			} else if("3".equals(map.get("358"))){
				tipoB++;
				totalB = totalB.sum(da02.getDa02valor());
			} else if("4".equals(map.get("358"))){
				tipoC++;
				totalC = totalC.sum(da02.getDa02valor());
			}
			txtFile.print(map.get("359"),1,'0',true);				//Forma de Cadastramento
			txtFile.print("2");										//Tipo de documento
			txtFile.print(map.get("361"),1,'0',true);					//Prestação					
			txtFile.print(map.get("362"),1);								//Número da parcela
			txtFile.print(this.seuNumero(da02.getDa02num(),da02.getDa02parcela() ),11);	//Seu número
			txtFile.print(StringUtils.space(4));				//Nosso número (Preenchido pela CEF)
			txtFile.print(sdfDDMMYYYY.format(da02.getDa02dtvcton()));	//Vencimento
			// Values go out in cents, truncated by longValue rather than rounded. Example: 12.345
			// becomes 1234.
			txtFile.print(da02.getDa02valor().multiply(100.0).longValue(),15);//Valor nominal
			txtFile.print(0,5);							//Agencia cobradora
			txtFile.print(0,1);							//Dígito verificador
			txtFile.print(this.conteudoDinamicoParametro(map.get("3107"),ab451,da02.getAb15().getAb15codigo()),2,'0',true);				//Número de prestação
			txtFile.print(map.get("3109"),1);										//DAC
			txtFile.print(sdfDDMMYYYY.format(da02.getDa02dtemis()));								//Data emissão
			// A zero juros selects type 3 with an all-zero date; any other value selects type 1
			// with the due date as the juros date.
			txtFile.print(da02.getDa02juros().equals(0.0)?"3":"1");		//Tipo juros
			txtFile.print(da02.getDa02juros().equals(0.0)?"00000000":sdfDDMMYYYY.format(da02.getDa02dtvcton()));		//Data de juros
			txtFile.print(da02.getDa02juros().multiply(100.0).longValue(),15);//Valor de juros
			// The desconto limit date is read only when desconto is non-zero, so a zero desconto
			// may have a null limit date.
			txtFile.print((da02.getDa02desconto().equals(0.0)?"0":"1"));//Tipo de desconto
			txtFile.print((da02.getDa02desconto().equals(0.0)?"00000000":sdfDDMMYYYY.format(da02.getDa02dtlimdesc())));//Data limite para o desconto
			// abs() keeps the desconto positive even when it is stored as a negative value; juros
			// and multa get no such treatment.
			txtFile.print(da02.getDa02desconto().multiply(100.0).abs().longValue(),15);//Valor de desconto
			txtFile.print(0,15);						//Valor de IOF
			txtFile.print(0,15);						//Abatimento
			// The document id and movimento, joined by ';', are written so the title can be traced
			// back to this document and movimento.
			txtFile.print(da02.getDa02id()+";"+movimento,25);//Seu número
			txtFile.print(map.get("3221"),1,'0',true);		//Protesto
			txtFile.print(map.get("3222"),2,'0',true);		//Número de dias para protesto
			txtFile.print(map.get("3224"),1,'0',true);	//Código da devolução
			txtFile.print(map.get("3225"),3);		//Número de dias para devolução
			txtFile.print("09");								//Código da moeda
			txtFile.print(0,10);							//Uso exclusivo do banco
			txtFile.print(StringUtils.space(1));					//Uso exclusivo do banco
			// The line must be captured before newLine, because it is stored in the remittance
			// history of DA022 below; capturing it after would record the wrong line.
			String lastLine = txtFile.getLastLine();				
			txtFile.newLine();
			
			//Atualiza DA022
			try{
				String histRemessa = this.montarHistorico(ab45.getAb45id(),1,da022.getDa022histrem(),lastLine);
				da022.setDa022dtrem(dataRemessa);		//Data ultima remessa
				da022.setDa022rem(remessa);			//Número ultima remessa
				da022.setDa022histrem(histRemessa); //Histórico ultima remessa
				
				this.da022Dao.saveOrUpdate(da022);
			} catch(Exception e){
				throw e;
			}
			
			
			//Segmento Q
			super.setMensagem("Imprimindo Detalhe - Segmento Q");
			txtFile.print("104");
			txtFile.print(1,4);
			txtFile.print("3");
			txtFile.print(numeroRegistro++,5);
			txtFile.print("Q");
			txtFile.print(StringUtils.space(1));							//Uso exclusivo de FEBRABAN/CNAB
			txtFile.print(map.get("316"),2);							//Código da Câmara
			
			Ab80 entity = da02.getAb80ByDa02ent();
			Aa80 person = entity.getAa80();
			
			txtFile.print((person.getAa80ti().intValue() == 0)?"2":"1");	//Tipo de Inscrição
			txtFile.print(StringUtils.filtrarNumeros(person.getAa80ni()),15,'0',true);//Número de inscrição
			txtFile.print(person.getAa80nome(),40,true,true);				//Nome do sacado
			
			Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = ea01id == null?null:ea012Dao.findByUniqueKey(ea01id);
			StringBuilder endereco = new StringBuilder();
			// Address precedence: the collection address of the fiscal document first, then the
			// entity's collection address, and last the person's own address. A branch is chosen
			// only when its street is present.
			if(ea012 != null && ea012.getEa012cendereco() != null){
				endereco.append(ea012.getEa012cendereco());							//Endereço
				if(ea012.getEa012cnumero()!=null) endereco.append(","+ea012.getEa012cnumero());
				if(ea012.getEa012ccomplem() != null) endereco.append(" "+ea012.getEa012ccomplem());
				
				txtFile.print(endereco.toString(),40,true,true);						//Endereço Completo
				txtFile.print(ea012.getEa012cbairro(),15,true,true);						//Bairro
				// Missing CEP, city or UF are passed as null; padding of null values is left to
				// TextFile.
				txtFile.print(ea012.getAa62ByEa012ccep()==null?null:ea012.getAa62ByEa012ccep().getAa62cep(),8,'0',true);//CEP
				txtFile.print(ea012.getAa601ByEa012cmunicipio()==null?null:ea012.getAa601ByEa012cmunicipio().getAa601nome(),15,true,true);//Cidade
				txtFile.print(ea012.getAa601ByEa012cmunicipio()==null?null:
					ea012.getAa601ByEa012cmunicipio().getAa60()==null?null:
						ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(),2,true,true);						//UF
			} else if(entity.getAb80ccendereco()!= null){
				endereco.append(entity.getAb80ccendereco());							//Endereço
				if(entity.getAb80ccnumero()!=null) endereco.append(","+entity.getAb80ccnumero());
				if(entity.getAb80cccomplem() != null) endereco.append(" "+entity.getAb80cccomplem());

				txtFile.print(endereco.toString(),40,true,true);						//Endereço Completo
				txtFile.print(entity.getAb80ccbairro(),15,true,true);						//Bairro
				txtFile.print(entity.getAa62ByAb80cccep()==null?null:entity.getAa62ByAb80cccep().getAa62cep(),8,'0',true);//CEP
				txtFile.print(entity.getAa601ByAb80ccmunicipio()==null?null:entity.getAa601ByAb80ccmunicipio().getAa601nome(),15,true,true);//Cidade
				txtFile.print(entity.getAa601ByAb80ccmunicipio()==null?null:
					entity.getAa601ByAb80ccmunicipio().getAa60()==null?null:
						entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(),2,true,true);						//UF
			} else {
				endereco.append(person.getAa80endereco());							//Endereço
				if(person.getAa80numero()!=null) endereco.append(","+person.getAa80numero());
				if(person.getAa80complem() != null) endereco.append(" "+person.getAa80complem());

				txtFile.print(endereco.toString(),40,true,true);						//Endereço Completo
				txtFile.print(person.getAa80bairro(),15,true,true);						//Bairro
				txtFile.print(person.getAa62ByAa80cep()==null?null:person.getAa62ByAa80cep().getAa62cep(),8,'0',true);//CEP
				txtFile.print(person.getAa601()==null?null:person.getAa601().getAa601nome(),15,true,true);//Cidade
				txtFile.print(person.getAa601()==null?null:
					person.getAa601().getAa60()==null?null:
						person.getAa601().getAa60().getAa60uf(),2,true,true);						//UF
			}
			
			txtFile.print(map.get("4154"),1,'0',true);			//Tipo de Inscrição Sacador
			txtFile.print(map.get("4155"),15,'0',true);			//Número Inscrição Sacador
			txtFile.print(map.get("4170"),40);	//Nome do Sacador Avalista
			txtFile.print(0,3);						//Uso exclusivo
			txtFile.print(StringUtils.space(20));						//Uso exclusivo
			txtFile.print(StringUtils.space(8));							//Uso exclusivo
			txtFile.getLastLine();
			txtFile.newLine();
			
			//Escreve Seguemento E somente se houver mora
			if(da02.getDa02multa().compareTo(0.0)>0){
				super.setMensagem("Imprimindo Detalhe - Segmento E");
				txtFile.print("104");
				txtFile.print(1,4);
				txtFile.print("3");
				txtFile.print(numeroRegistro++,5);
				// Although labelled Segmento E, the record is written with segment code R.
				txtFile.print("R");
				txtFile.print(StringUtils.space(1));						//Uso exclusivo de FEBRABAN/CNAB
				txtFile.print(map.get("316"),2);							//Código da Câmara
				txtFile.print(StringUtils.space(48));
				txtFile.print("1");									//Código da mora (1=valor a ser cobrado,2=valor %, 3=isento)
				txtFile.print(sdfDDMMYYYY.format(da02.getDa02dtvcton()));		//Data da mora
				// Unlike the other amounts this one is truncated to int, so a multa above about 21
				// million in cents would overflow.
				txtFile.print(da02.getDa02multa().multiply(100.0).intValue(),15);		//Valor da mora
				txtFile.print(map.get("590"),10);								//Código referência
				txtFile.print(map.get("5100"),40);				//Uso da empresa
				txtFile.print(map.get("5140"),40);					//Uso da empresa
				txtFile.print(StringUtils.space(61));									//Uso Exclusivo
				
				txtFile.getLastLine();
				txtFile.newLine();
			}
			
		}
		
		super.setMensagem("Imprimindo Trailler do Lote");
		
		txtFile.print("104");									//Código do banco
		txtFile.print(1,4);										//Lote de serviço
		txtFile.print("5");										//Tipo de registro
		txtFile.print(StringUtils.space(9));							//Uso exclusivo de FEBRABAN/CNAB
		// numeroRegistro starts at 1 and is post-incremented per detail, so here it is one more
		// than the details written; adding 2 counts the lot header and this trailer. Example: 3
		// titles with P and Q each give 6 details, numeroRegistro 7, count 9, although only 8 lot
		// lines exist.
		txtFile.print(numeroRegistro+2,6);							//Quantidade de registros no lote
		txtFile.print(tipo5,6);									//Banco na carteira
		txtFile.print(total5.multiply(100.0).longValue(),17);//Quantidade total existente na carteira.
		txtFile.print(tipoB,6);									//Controle 2
		txtFile.print(totalB.multiply(100.0).longValue(),17);//Quantidade total
		txtFile.print(tipoC,6);									//Controle 2
		txtFile.print(totalC.multiply(100.0).longValue(),17);//Quantidade total
		txtFile.print(StringUtils.space(31));							//Nomes exclusivos de FEBRABAN/CNAB	BASE PARA CÁLCULO DA TAXA DE COBRANÇA -16
		txtFile.print(StringUtils.space(117));							//Nomes exclusivos de FEBRABAN/CNAB
		txtFile.newLine();
		
		super.setMensagem("Imprimindo Trailler do Arquivo");
		
		txtFile.print("104");									//Código do banco
		txtFile.print("9999");									//Lote de serviço
		txtFile.print("9");									//Tipo de registro
		txtFile.print(0,9);										//Uso exclusivo de FEBRABAN/CNAB
		txtFile.print(1,6);										//Quantidade de registros no lote
		// Same basis as the lot count plus one more line. With 6 details numeroRegistro is 7 and
		// 10 is written, against 10 actual lines (file header, lot header, 6 details, two
		// trailers) only if the extra unit is taken as the file trailer.
		txtFile.print(numeroRegistro+3,6);							//Quantidade de Linhas no Arquivo
		txtFile.print(StringUtils.space(6));							//Nomes exclusivos de FEBRABAN/CNAB
		txtFile.print(StringUtils.space(205));							//Nomes exclusivos de FEBRABAN/CNAB
		txtFile.newLine();
		
	}

	/**
	 * Imprime o layout 140
	 * 
	 * @param textFile
	 * @param da02List
	 * @param company
	 * @param ab45
	 * @param integracao
	 * @param nrRemessa
	 * @param dtRemessa
	 * @param parametros
	 * @throws Exception
	 */
	private void layout140(TextFile textFile,
			List<Da02> da02List, 
			Aa65 company, 
			Ab45 ab45, 
			Integer integracao, 
			Integer nrRemessa, 
			Date dtRemessa, 
			Map<String, String> parametros) throws Exception {
		// SimpleDateFormat is not thread-safe; these instances are local to one call, so each run
		// gets its own.
		SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat ddMMyy = new SimpleDateFormat("ddMMyy");
		
		// setMensagem reports progress for the running process; it writes nothing to the file.
		super.setMensagem("Imprimindo Header");
		// Tipo de Registro
		textFile.print("0");
		// Operacao de Remessa
		textFile.print("1");
		// Literal Remessa
		textFile.print("REMESSA");
		// Codigo do servico
		textFile.print("01");
		// Literal Servico
		textFile.print("COBRANCA", 15);
		// Agencia mantenedora
		textFile.print(parametros.get("027"), 5, '0', true);
		// Cedente
		textFile.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true);
		// Zeros(31)
		textFile.print(StringUtils.space(31));
		// Codigo Banco (para Sicredi = 748)
		textFile.print("748");
		// Nome do banco (SICREDI)
		textFile.print("SICREDI", 15);
		// Data da gravacao
		textFile.print(yyyyMMdd.format(new Date()));
		// Zeros(08)
		textFile.print(StringUtils.space(8));
		// Sequencia da remessa
		textFile.print(nrRemessa, 7);
		// Zeros(273)
		textFile.print(StringUtils.space(273));
		// Versao
		textFile.print("2.00");
		// Numero sequencial
		textFile.print("000001");
		// The header ends here; its sequence number is fixed at 000001 and seq below starts at 1
		// to match.
		textFile.newLine();
		
		super.setMensagem("Imprimindo Detalhe");
		// Loaded once before the loop and shared by every detail line; it is passed to
		// conteudoDinamicoParametro to resolve the Aceite value from parameter 1149 per document
		// type.
		Ab451 ab45Parametro = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 149, 0);
		// The header already used sequence 1, so every record after it takes ++seq; detail,
		// message (type 2), type 6 records and the trailer all draw from this one counter, so the
		// trailer carries the total record count.
		int seq = 1;
		for(Da02 da02 : da02List) {
			//Tipo do registro
			textFile.print("1");
			//Tipo de inscricao do cedente
			textFile.print("A");
			//Num inscricao do cedente
			textFile.print("A");
			//Agencia mantedora
			textFile.print("A");
			//Zeros(12)
			textFile.print(StringUtils.space(12));
			//Carteira
			textFile.print("A");
			//Variacao
			textFile.print("A");
			//Conta
			textFile.print("A");
			//Zeros(28)
			textFile.print(StringUtils.space(28));
			//Nosso numero (09)
			Da022 doctoCobranca = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), integracao);
			// Missing bank integration for this document and movement aborts the whole file; the
			// detail line is partly printed at this point, so the output file is left incomplete.
			if (doctoCobranca == null) { 
				throw new ValidacaoException("A integração bancária do movimento "+
						integracao + " para o documento número: "+ da02.getDa02num()+
						" parcela: "+ da02.getDa02parcela()+" não foi encontrada.");
			}
			// The nosso numero field is 9 characters; when a check digit exists it is appended to
			// the base number before the width is applied, so the combined value is what gets
			// fitted into the field.
			textFile.print(doctoCobranca.getDa022dvnossonum() == null ? doctoCobranca.getDa022nossonum() : doctoCobranca.getDa022nossonum()+doctoCobranca.getDa022dvnossonum(), 9);
			//Zeros(06)
			textFile.print(StringUtils.space(6));
			//Data de gravacao
			textFile.print(yyyyMMdd.format(new Date()));
			//Zeros(01)
			textFile.print(StringUtils.space(1));
			//Carteira
			textFile.print(parametros.get("172"), 1);
			//Brancos(01)
			textFile.print(StringUtils.space(1));
			//Nr documento
			textFile.print(parametros.get("174"), 1);
			//Zeros(02)
			textFile.print(0, 2);
			//Zeros(02)
			textFile.print(0, 2);
			//Brancos(04)
			textFile.print(StringUtils.space(4));
			//Zeros(10)
			textFile.print(0, 10);
			//Multa
			textFile.print(da02.getDa02multa().divide(da02.getDa02valor(), Scale.ROUND_2).multiply(100).intValue(), 4);
			//Zeros(12)
			textFile.print(StringUtils.space(12));
			//Numero
			textFile.print(parametros.get("1109"), 2, '0', true);
			//Numero titulo
			textFile.print(da02.getDa02id() + ";" + integracao, 10);
			//Vencimento
			textFile.print(ddMMyy.format( da02.getDa02dtvcton()));
			//Valor
			textFile.print(da02.getDa02valor().multiply(100).intValue(), 13);
			//Brancos(09)
			textFile.print(StringUtils.space(9));
			//Aceite
			textFile.print(conteudoDinamicoParametro(parametros.get("1149"), ab45Parametro, da02.getAb15().getAb15codigo()), 1);
			//Dupl
			textFile.print(parametros.get("1150"), 1);
			//Emissao
			textFile.print(ddMMyy.format( da02.getDa02dtemis()));
			//Primeira instrcao protesto
			textFile.print(parametros.get("1157"), 2, '0', true);
			//Segunda instrucao protesto
			textFile.print(parametros.get("1159"), 2, '0', true);
			//Juros
			textFile.print(da02.getDa02juros().multiply(100).intValue(), 13);
			//Data desconto
			textFile.print(da02.getDa02dtlimdesc() == null ? "000000" : ddMMyy.format(da02.getDa02dtlimdesc()));
			//Desconto
			textFile.print(da02.getDa02desconto().multiply(100).abs().intValue(), 13);
			//Abatimento
			textFile.print(0, 13);
			//IOF
			textFile.print(0, 13);
			//Pagador
			Ab80 pagador = da02.getAb80ByDa02ent();
			// The payer address is chosen in priority order: the address linked to the financial
			// document, then the entity's billing address, then the person's own address. Every
			// branch must print the same widths so the record length stays fixed.
			Aa80 person = pagador.getAa80();
			//Tipo de pessoa do pagador
			textFile.print(person.getAa80ti() == 0 ? "2":"1");
			//Zeros(01)
			textFile.print("0");
			//Cpf/cnpj do pagador
			textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
			//Nome do pagador
			textFile.print(person.getAa80nome(), 40, true, true);
			//Endereco do pagador
			Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			// A document with no linked record skips the lookup and falls through to the entity or
			// person address.
			Ea012 ea012 = ea01id == null ? null : ea012Dao.findByUniqueKey(ea01id);
			if (ea012 != null && ea012.getEa012cendereco() != null) {
				// Street and number are joined with a comma before truncation to 40 characters, so
				// a long street can cut off the number.
				textFile.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco()+(","+ea012.getEa012cnumero()), 40, true, true);
				// Zeros (05)
				textFile.print(0, 5);
				// Zeros (06)
				textFile.print(0, 6);
				// Brancos (01)
				textFile.print(StringUtils.space(1));
				// CEP
				textFile.print(ea012.getAa62ByEa012ccep() == null ? null:ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
			} else if (pagador.getAb80ccendereco() != null) {
				// Endereco de cobranca da entidade
				textFile.print(pagador.getAb80ccnumero() == null ? pagador.getAb80ccendereco():(pagador.getAb80ccendereco()+(","+pagador.getAb80ccnumero())), 40, true, true);
				// Zeros (05)
				textFile.print(0, 5);
				// Zeros (06)
				textFile.print(0, 6);
				// Brancos (01)
				textFile.print(StringUtils.space(1));
				// CEP
				textFile.print(pagador.getAa62ByAb80cccep() == null ? null : pagador.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
			}else{
				// This branch does not check for a null street, unlike the two branches above.
				textFile.print(person.getAa80numero() == null ? person.getAa80endereco():person.getAa80endereco() + (","+person.getAa80numero()), 40, true, true);
				// Zeros (05)
				textFile.print(0, 5);
				// Zeros (06)
				textFile.print(0, 6);
				// Brancos (01)
				textFile.print(StringUtils.space(1));
				// CEP
				textFile.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
			}
			//Zeros(05)
			textFile.print(0, 5);
			//CNPJ
			textFile.print(parametros.get("1340"), 14, true, true);
			//Nome do sacador
			textFile.print(parametros.get("1354"), 41, true, true);
			//Seq
			textFile.print(++seq, 6);
			//Guarda a última linha para o histórico da remessa
			String linhaAnterior = textFile.getLastLine();
			// The line must be captured before newLine, because after the break getLastLine no
			// longer refers to the detail record just written.
			textFile.newLine();
			
			try {
				// The history appends the detail line text to the document's previous history, and
				// the document is then stamped with the remittance number and date; a failure here
				// propagates and stops the remaining documents.
				String txt = montarHistorico(ab45.getAb45id(), 1, doctoCobranca.getDa022histrem(), linhaAnterior);
				doctoCobranca.setDa022dtrem(dtRemessa);
				doctoCobranca.setDa022rem(nrRemessa);
				doctoCobranca.setDa022histrem(txt);
				da022Dao.saveOrUpdate(doctoCobranca);
			}catch (Exception e) {
				throw e;
			}
			
			super.setMensagem("Imprimindo mensagem");
			// A message record (type 2) is written only when at least one of the four instruction
			// parameters is non-empty; each instruction fills an 80-character field, so empty ones
			// are still printed as padding.
			if(
					(parametros.get("222") != null && parametros.get("222").length() > 0)||
					(parametros.get("2102") != null && parametros.get("2102").length() > 0)||
					(parametros.get("2182") != null && parametros.get("2182").length() > 0)||
					(parametros.get("2262") != null && parametros.get("2262").length() > 0)){
		          //Tipo de registro
		          textFile.print("2");
		          //Zeros(11)
		          textFile.print(StringUtils.space(11));
		          //Num do documento
		          textFile.print(doctoCobranca.getDa022dvnossonum()==null ? doctoCobranca.getDa022nossonum():doctoCobranca.getDa022nossonum()+doctoCobranca.getDa022dvnossonum(), 9);
		          //Instrucao
		          textFile.print(parametros.get("222"), 80, true, true);
		          //Instrucao
		          textFile.print(parametros.get("2102"), 80, true, true);
		          //Instrucao
		          textFile.print(parametros.get("2182"), 80, true, true);
		          //Instrucao
		          textFile.print(parametros.get("2262"), 80, true, true);
		          //Nr documento
		          textFile.print(da02.getDa02id() + ";" + integracao, 10);
		          //Zeros(43)
		          textFile.print(StringUtils.space(43));
		          //Seq
		          textFile.print(++seq, 6);
			      textFile.newLine();
			}
			// A type 6 record is added only when parameter 1340 is set; the same parameter is also
			// printed in every detail line regardless.
			if(parametros.get("1340")!=null && parametros.get("1340").length()>0) {
		          //Tipo de registro
		          textFile.print("6");
		          //Num do documento
		          textFile.print(doctoCobranca.getDa022dvnossonum() == null ? doctoCobranca.getDa022nossonum() : doctoCobranca.getDa022nossonum() + doctoCobranca.getDa022dvnossonum(), 15);
		          //Nr documento
		          textFile.print(da02.getDa02id(), 10);
		          //Zeros(05)
		          textFile.print(0, 5);
		          //CNPJ
		          textFile.print(parametros.get("1340"), 14, true, true);
		          //Nome do sacador
		          textFile.print(parametros.get("1354"), 41, true, true);
		       		        
		          textFile.print(parametros.get("687"), 45, true, true);
		          textFile.print(parametros.get("6132"), 20, true, true);
		          textFile.print(parametros.get("6152"), 8, true, true);
		          textFile.print(parametros.get("6160"), 2, true, true);
		          
		       
		          //Brancos(233)
		          textFile.print(StringUtils.space(233));
		          //Seq
		          textFile.print(++seq, 6);
			      textFile.newLine();	   	 
		    }
		}
		
		

		// The trailer's sequence number continues from the last record written, giving the count
		// of all lines including header and trailer.
		super.setMensagem("Imprimindo Trailler");
		// Tipo de Registro
		textFile.print("9");
		// Operacao de retorno
		textFile.print("1");
		// Codigo do banco
		textFile.print("748");
		// Codigo da agencia
    	textFile.print(parametros.get("027"), 5, '0', true);
		// Zeros
		textFile.print(StringUtils.space(384));
		// Numero Sequencial
		textFile.print(++seq, 6);
		textFile.newLine();
	}
	
	/**
	 * Imprime o layout 141
	 * 
	 * @param textFile
	 * @param da02List
	 * @param company
	 * @param ab45 
	 * @param integracao
	 * @param nrRemessa
	 * @param dtRemessa
	 * @param parametros
	 * @throws Exception
	 */
	private void layout141(TextFile textFile,
			List<Da02> da02List, 
			Aa65 company, 
			Ab45 ab45, 
			Integer integracao, 
			Integer nrRemessa, 
			Date dtRemessa, 
			Map<String, String> parametros) throws Exception {
		// Same header layout as layout140; only the detail and message records differ between the
		// two layouts.
		SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat ddMMyy = new SimpleDateFormat("ddMMyy");
		
		super.setMensagem("Imprimindo Header");
		// Tipo de Registro
		textFile.print("0");
		// Operacao de Remessa
		textFile.print("1");
		// Literal Remessa
		textFile.print("REMESSA");
		// Codigo do servico
		textFile.print("01");
		// Literal Servico
		textFile.print("COBRANCA", 15);
		// Agencia mantenedora
		textFile.print(parametros.get("027"), 5, '0', true);
		// Cedente
		textFile.print(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true);
		// Zeros(31)
		textFile.print(StringUtils.space(31));
		// Codigo Banco (para Sicredi = 748)
		textFile.print("748");
		// Nome do banco (SICREDI)
		textFile.print("SICREDI", 15);
		// Data da gravacao
		textFile.print(yyyyMMdd.format(new Date()));
		// Zeros(08)
		textFile.print(StringUtils.space(8));
		// Sequencia da remessa
		textFile.print(nrRemessa, 7);
		// Zeros(273)
		textFile.print(StringUtils.space(273));
		// Versao
		textFile.print("2.00");
		// Numero sequencial
		textFile.print("000001");
		textFile.newLine();
		
		super.setMensagem("Imprimindo Detalhe");
		// Loaded once and reused for the Aceite field of every detail line.
		Ab451 ab45Parametro = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 149, 0);
		// Starts at 1 because the header took sequence 1; each record after it takes ++seq, and
		// this layout has no type 6 record.
		int seq = 1;
		for(Da02 da02 : da02List) {
			//Tipo do registro
			textFile.print("1");
			//Tipo de inscricao do cedente
			textFile.print("C");
			//Zeros(01)
			textFile.print(StringUtils.space(1));
			//Num inscricao do cedente
			textFile.print("A");
			//Brancos(12)
			textFile.print(StringUtils.space(12));
			//Agencia mantedora
			textFile.print("A");
			// Printed right after the agency placeholder with no field label of its own.
			textFile.print("A");
			//Conta
			textFile.print("A");
			//Brancos(28)
			textFile.print(StringUtils.space(28));
			//Brancos(09)
			textFile.print(StringUtils.space(9));
			//Zeros(01)
			textFile.print(StringUtils.space(1));
			//Modalidade
			textFile.print("B");
			//Zeros(13)
			textFile.print(StringUtils.space(13));
			//Carteira
			textFile.print(parametros.get("172"), 1);
			//Zeros(02)
			textFile.print(StringUtils.space(2));
			//Nr Docto A
			textFile.print(0, 2);
			//Nr Docto B
			textFile.print(0, 2);
			//Zeros(04)
			textFile.print(StringUtils.space(4));
			//Zeros(10)
			textFile.print(0, 10);
			//Multa
			textFile.print(da02.getDa02multa().divide(da02.getDa02valor(), Scale.ROUND_2).multiply(100).intValue(), 4);
			//Brancos(12)
			textFile.print(StringUtils.space(12));
			//Numero
			textFile.print("01");
			//Numero titulo
			textFile.print(da02.getDa02id() + ";" + integracao, 10);
			//Vencimento
			textFile.print(ddMMyy.format( da02.getDa02dtvcton()));
			//Valor
			textFile.print(da02.getDa02valor().multiply(100).intValue(), 13);
			//Brancos(09)
			textFile.print(StringUtils.space(9));
			//Aceite
			textFile.print(conteudoDinamicoParametro(parametros.get("1149"), ab45Parametro, da02.getAb15().getAb15codigo()), 1);
			//Brancos(01)
			textFile.print(StringUtils.space(1));
			//Emissao
			textFile.print(ddMMyy.format( da02.getDa02dtemis()));
			//Brancos(04)
			textFile.print(StringUtils.space(4));
			//Juros
			textFile.print(da02.getDa02juros().multiply(100).intValue(), 13);
			//Data desconto
			textFile.print(da02.getDa02dtlimdesc() == null ? "000000" : ddMMyy.format(da02.getDa02dtlimdesc()));
			//Desconto
			textFile.print(da02.getDa02desconto().multiply(100).abs().intValue(), 13);
			//IOF+Abatimento
			textFile.print(0, 26);
			//Pagador
			Ab80 pagador = da02.getAb80ByDa02ent();
			// The payer address follows the same order of precedence as layout140, but here city
			// (25) and UF (2) are also printed, each left null and padded when the municipality or
			// its state is missing.
			Aa80 person = pagador.getAa80();
			//Tipo de pessoa do pagador
			textFile.print(person.getAa80ti() == 0 ? "2":"1");
			//Zeros(01)
			textFile.print(StringUtils.space(1));
			//Cpf/cnpj do pagador
			textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
			// Nome do Pagador
			textFile.print(person.getAa80nome(), 40, true, true);
			//Endereco do pagador
			Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = ea01id == null ? null : ea012Dao.findByUniqueKey(ea01id);
			if (ea012 != null && ea012.getEa012cendereco() != null) {
				textFile.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco()+(","+ea012.getEa012cnumero()), 40, true, true);
				// Zeros (05)
				textFile.print(0, 5);
				// Zeros (06)
				textFile.print(0, 6);
				// Brancos (01)
				textFile.print(StringUtils.space(1));
				// CEP
				textFile.print(ea012.getAa62ByEa012ccep() == null ? null:ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
				// Cidade
				textFile.print(ea012.getAa601ByEa012cmunicipio() == null ? null:ea012.getAa601ByEa012cmunicipio().getAa601nome(), 25, true, true);
				// UF
				textFile.print(ea012.getAa601ByEa012cmunicipio() == null ? null :
							ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null:
							ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
			} else if (pagador.getAb80ccendereco() != null) {
				// Endereco de cobranca da entidade
				textFile.print(pagador.getAb80ccnumero() == null ? pagador.getAb80ccendereco():(pagador.getAb80ccendereco()+(","+pagador.getAb80ccnumero())), 40, true, true);
				// Zeros (05)
				textFile.print(0, 5);
				// Zeros (06)
				textFile.print(0, 6);
				// Brancos (01)
				textFile.print(StringUtils.space(1));
				// CEP
				textFile.print(pagador.getAa62ByAb80cccep() == null ? null : pagador.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				// Cidade
				textFile.print(pagador.getAa601ByAb80ccmunicipio() == null ? null:pagador.getAa601ByAb80ccmunicipio().getAa601nome(), 25, true, true);
				// UF
				textFile.print(pagador.getAa601ByAb80ccmunicipio() == null ? null :
							pagador.getAa601ByAb80ccmunicipio().getAa60() == null ? null:
							pagador.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
			}else{
				// Fallback to the person's own address when neither the document nor the entity
				// has a billing address.
				textFile.print(person.getAa80numero() == null ? person.getAa80endereco():person.getAa80endereco() + (","+person.getAa80numero()), 40, true, true);
				// Zeros (05)
				textFile.print(0, 5);
				// Zeros (06)
				textFile.print(0, 6);
				// Brancos (01)
				textFile.print(StringUtils.space(1));
				// CEP
				textFile.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
				// Cidade
				textFile.print(person.getAa601() == null ? null:person.getAa601().getAa601nome(), 25, true, true);
				// UF
				textFile.print(person.getAa601() == null ? null : 
								person.getAa601().getAa60() == null ? null:
									person.getAa601().getAa60().getAa60uf(), 2, true, true);
			}
			//Zeros(05)
			textFile.print(0, 5);
			//Brancos(28)
			textFile.print(StringUtils.space(28));
			//Seq
			textFile.print(++seq, 6);
			//Guarda a última linha para o histórico da remessa
			String linha = textFile.getLastLine();
			// The line is captured before the break so the history records the detail line just
			// completed.
			textFile.newLine();
			
			try {
				// Unlike layout140, the document lookup happens after the detail line is written,
				// so a missing integration leaves a full detail line in the file before the
				// process aborts.
				Da022 doctoCobranca = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), integracao);
				if (doctoCobranca == null) { 
					throw new ValidacaoException("A integração bancária do movimento "+
							integracao + " para o documento número: "+ da02.getDa02num()+
							" parcela: "+ da02.getDa02parcela()+" não foi encontrada.");
				}
				// Appends this detail line to the document's remittance history and marks the
				// document with this remittance's number and date.
				String txt = montarHistorico(ab45.getAb45id(), 1, doctoCobranca.getDa022histrem(), linha);
				doctoCobranca.setDa022dtrem(dtRemessa);
				doctoCobranca.setDa022rem(nrRemessa);
				doctoCobranca.setDa022histrem(txt);
				da022Dao.saveOrUpdate(doctoCobranca);
			}catch (Exception e) {
				throw e;
			}
			
			super.setMensagem("Imprimindo mensagem");
			// The message record is written only when some instruction parameter is non-empty;
			// here the agency, zero-padded to 9, takes the place of the nosso numero used in
			// layout140.
			if(
					(parametros.get("222") != null && parametros.get("222").length() > 0)||
					(parametros.get("2102") != null && parametros.get("2102").length() > 0)||
					(parametros.get("2182") != null && parametros.get("2182").length() > 0)||
					(parametros.get("2262") != null && parametros.get("2262").length() > 0)){
		          //Tipo de registro
		          textFile.print("2");
		          //Zeros(11)
		          textFile.print(StringUtils.space(11));
		          //Agencia (09)
		          textFile.print(parametros.get("027"), 9, '0', true);
		          //Instrucao
		          textFile.print(parametros.get("222"), 80, true, true);
		          //Instrucao
		          textFile.print(parametros.get("2102"), 80, true, true);
		          //Instrucao
		          textFile.print(parametros.get("2182"), 80, true, true);
		          //Instrucao
		          textFile.print(parametros.get("2262"), 80, true, true);
		          //Nr documento
		          textFile.print(da02.getDa02id(), 10);
		          //Zeros(43)
		          textFile.print(StringUtils.space(43));
		          //Seq
		          textFile.print(++seq, 6);
			      textFile.newLine();
			}
		}

		// The trailer takes the next sequence value, so it equals the total number of lines
		// written.
		super.setMensagem("Imprimindo Trailler");
		// Tipo de Registro
		textFile.print("9");
		// Operacao de retorno
		textFile.print("1");
		// Codigo do banco
		textFile.print("748");
		// Codigo da agencia
    	textFile.print(parametros.get("027"), 5, '0', true);
		// Zeros
		textFile.print(StringUtils.space(384));
		// Numero Sequencial
		textFile.print(++seq, 6);
		textFile.newLine();
	}
	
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
			final Ab80 entity = da02.getAb80ByDa02ent();
			final Aa80 pessoaSac = entity.getAa80();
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
			} else if (entity.getAb80ccendereco() != null) {
				// Endereço cadastrado no entidade
				endereco.append(entity.getAb80ccendereco());
				if (entity.getAb80ccnumero() != null) {
					endereco.append("," + entity.getAb80ccnumero());
				}
				if (entity.getAb80cccomplem() != null) {
					endereco.append(" " + entity.getAb80cccomplem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(entity.getAb80ccbairro(), 12, true, true); // Bairro (sacado)
				file.print((entity.getAa62ByAb80cccep() == null) ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((entity.getAa601ByAb80ccmunicipio() == null) ? null : StringUtils.retirarAcentos(entity.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((entity.getAa601ByAb80ccmunicipio() == null) ? null : (entity.getAa601ByAb80ccmunicipio().getAa60() == null) ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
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
			final Ab80 entity = da02.getAb80ByDa02ent();
			final Aa80 pessoaSac = entity.getAa80();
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
			} else if (entity.getAb80ccendereco() != null) {
				// Endereço cadastrado no entidade
				endereco.append(entity.getAb80ccendereco());
				if (entity.getAb80ccnumero() != null) {
					endereco.append("," + entity.getAb80ccnumero());
				}
				if (entity.getAb80cccomplem() != null) {
					endereco.append(" " + entity.getAb80cccomplem());
				}
				file.print(endereco.toString(), 40, true, true); // Logradouro e número (sacado)
				file.print(entity.getAb80ccbairro(), 12, true, true); // Bairro (sacado)
				file.print((entity.getAa62ByAb80cccep() == null) ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true); // CEP (sacado)
				file.print((entity.getAa601ByAb80ccmunicipio() == null) ? null : StringUtils.retirarAcentos(entity.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()), 15, true, true); // Cidade (sacado)
				file.print((entity.getAa601ByAb80ccmunicipio() == null) ? null : (entity.getAa601ByAb80ccmunicipio().getAa60() == null) ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true); // UF (sacado)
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
	
    /**
     * Remessa de cobrança no layout do Banco Daycoval (707).
     */
    private void layout170(final TextFile fileToPrint, final List<Da02> titles, final Aa65 filial, final Ab45 conf, final Integer emBoleto, final Integer remessa, final Date dataRemessa, Map<String, String> mapaBanco) throws Exception {
    	// These formatters are local to the call and not shared between runs. ddMMyy is used for
    	// title dates and ddMMyyyy only for the invoice emission date in the type-4 record.
    	SimpleDateFormat sdfDDMMYY = new SimpleDateFormat("ddMMyy");
    	SimpleDateFormat sdfDDMMYYYY = new SimpleDateFormat("ddMMyyyy");
        // Read once per file. It picks which value field of the financial document is used as the
        // invoice total in the type-4 records.
        int campoTotalDocumento = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS").intValue();
        // The header always carries sequence 000001, so seq starts at 1. Every later record adds
        // one before printing its own number, so the trailer's number equals the total count of
        // records in the file.
        int seq = 1;

        // Header do arquivo
        super.setMensagem("Imprimindo Header");
        fileToPrint.print("0"); // 001 A 001 Identificação do Registro
        fileToPrint.print("1"); // 002 A 002 Identificação do Arquivo Retorno
        fileToPrint.print("REMESSA"); // 003 A 009 Literal Remessa
        fileToPrint.print("01"); // 010 A 011 Código de Serviço
        fileToPrint.print("COBRANCA", 15); // 012 A 026 Literal Serviço de Cobrança
        fileToPrint.print(mapaBanco.get("027"), 20); // 027 A 046 Código Transmissor
        fileToPrint.print(filial.getAa65rs(), 30, true, true); //  047 A 076 Nome da Empresa
        fileToPrint.print("707"); // 077 A 079 Número do Banco na Compensação
        fileToPrint.print("BANCO DAYCOVAL", 15); // 080 A 094 Nome por extenso do Banco
        // The recording date is the current clock time, not dataRemessa, which is only stored on
        // the bank records.
        fileToPrint.print(sdfDDMMYY.format(new Date())); // 095 A 100 Data de Gravação
        fileToPrint.print(StringUtils.space(294)); // 101 A 394 Brancos
        fileToPrint.print("000001"); // 395 A 400 Nº Seq. Registro Arquivo
        fileToPrint.newLine();

        // Detalhe
        super.setMensagem("Imprimindo Detalhe");
		// Looked up once for the whole file and reused for every title's species code. The same
		// lookup parameters are used in the NAFM layout.
		Ab451 parametroDIAS = ab451Dao.findByUniqueKey(conf.getAb45id(), 1, 148, 0);
        for (Da02 tit : titles) {
        	// Tipo Registro
            fileToPrint.print("1"); // 001 A 001 Tipo de Registro
            // In this layout, type 0 prints "02" and any other value prints "01". The NAFM layout
            // uses the opposite mapping, so keep each layout's codes as they are.
            fileToPrint.print(filial.getAa65ti()==0 ? "02" : "01");// 002 a 003 Tipo de registro Juridico ou Fisico
            fileToPrint.print(StringUtils.filtrarNumeros(filial.getAa65ni()),14,'0',true); // 004 A 017 - CNPJ Empresa ou Cod.Sacado para Nafm com CPF
            fileToPrint.print(mapaBanco.get("027"), 20); // 018 A 37 Campo de controle do participante
            // The title id and the movement code, separated by ";". This lets a returned line be
            // matched to its title and movement.
            fileToPrint.print(tit.getDa02id()+";"+emBoleto,25); // 038 A 062 Campo do seu numero
            Da022 titDocBanco = da022Dao.findByDoctoAndMovimento(tit.getDa02id(), emBoleto);
            // A title with no bank record for this movement stops the whole file. Lines for
            // earlier titles are already in fileToPrint, and their bank records are already saved.
            if (titDocBanco == null) {
            	throw new ValidacaoException("A integração bancária do movimento "+emBoleto+" para o documento número: "+tit.getDa02num()+" parcela: "+tit.getDa02parcela()+" não foi encontrada.");
            }
            // The check digit, when present, is appended to the nosso numero before padding. The
            // combined value is left-padded with zeros to 8 positions.
            fileToPrint.print(titDocBanco.getDa022dvnossonum()==null ? titDocBanco.getDa022nossonum() : titDocBanco.getDa022nossonum()+titDocBanco.getDa022dvnossonum(),8,'0',true); // 063 A 070 Nosso Numero
            fileToPrint.print(StringUtils.space(13)); // 071 A 083 Brancos            
            fileToPrint.print(StringUtils.space(24)); // 084 A 107 Campo de mensagens
            fileToPrint.print("3"); // 108 108 Carteira de cobrança
            fileToPrint.print(mapaBanco.get("1109"), 2); // 109 A 110 Comando
            fileToPrint.print(StringUtils.ajustarCampo(seuNumero(tit.getDa02num(),tit.getDa02parcela()), 10)); // 111 A 120 Seu Numero
            fileToPrint.print(sdfDDMMYY.format(tit.getDa02dtvcton())); // 121 A 126 Data de Vencimento
            // Cents are truncated, not rounded. For example, 12.345 becomes 1234. The result is an
            // int, so the 13-digit field can only hold values up to 21,474,836.47 before the sign
            // wraps.
            fileToPrint.print(tit.getDa02valor().multiply(100.0).intValue(),13); // 127 A 139 Valor Titulo
            fileToPrint.print("707"); // 140 A 142 Número do Banco 
            fileToPrint.print(0,4); // 143 A 146 Agencia
            fileToPrint.print(0); // 147 A 147 Negociação Titulo
            fileToPrint.print(conteudoDinamicoParametro(mapaBanco.get("1148"), parametroDIAS, tit.getAb15().getAb15codigo()),2); // 148 A 149 Espécie de Titulo - Entre 01 e 08   
            fileToPrint.print("N"); // 150 A 150 Ident. para titulos a aceite N/ A
            fileToPrint.print(sdfDDMMYY.format(tit.getDa02dtemis())); // 151 A 156 Data de Emissão
            fileToPrint.print(0,2); // 157 A 158
            fileToPrint.print(0,2); // 159 A 160. Dias para protesto
            fileToPrint.print(tit.getDa02juros().multiply(100.0).intValue(),13); // 161 A 173 Juros de 1 Dia         
            // When there is no discount limit date, the field is filled with zeros instead of a
            // date.
            fileToPrint.print(tit.getDa02dtlimdesc()==null ? "000000" : sdfDDMMYY.format(tit.getDa02dtlimdesc())); // 174 A 179 Data limite para desconto
            // The discount may be stored with either sign. abs() always writes the magnitude, so
            // -5.50 prints as 550.
            fileToPrint.print(tit.getDa02desconto().multiply(100.0).abs().intValue(),13); // 180 A 192 Desconto bonificado
            fileToPrint.print(0,13); // 193 A 205 Valor do IOF
            fileToPrint.print(0,13); // 206 A 218 Abatimento do Titulo
            Ab80 entidade = tit.getAb80ByDa02ent();
            Aa80 pessoa = entidade.getAa80();
            // Same type mapping as the company field in this layout: 0 prints "02", anything else
            // prints "01".
            fileToPrint.print(pessoa.getAa80ti()==0 ? "02" : "01");// 219 A 220 Tipo de registro Juridico ou Fisico
            fileToPrint.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()),14,'0',true); // 221 A 234 CPF Fonte: Cliente(aa80)
            fileToPrint.print(pessoa.getAa80nome(),30,true,true); // 235 A 264 Nome
            fileToPrint.print(StringUtils.space(10)); // 265 A 274 Brancos
            Long docFinId = ea01Dao.findByDocFinanceiro(tit.getDa02id());
            Ea012 eaDocEnd = docFinId==null ? null : ea012Dao.findByUniqueKey(docFinId);
            // Address priority is: the financial document's address first, then the entity's
            // collection address, then the person's own address. The first branch needs both the
            // document and its street.
            if (eaDocEnd != null && eaDocEnd.getEa012cendereco()!=null){
            	fileToPrint.print((eaDocEnd.getEa012cnumero()==null ? eaDocEnd.getEa012cendereco() : eaDocEnd.getEa012cendereco()+","+eaDocEnd.getEa012cnumero()),40,true,true); // 275 A 314 Endereço
            	fileToPrint.print(eaDocEnd.getEa012cbairro(),12,true,true); // 315 A 326 Bairro
            	fileToPrint.print(eaDocEnd.getAa62ByEa012ccep()==null ? null : eaDocEnd.getAa62ByEa012ccep().getAa62cep(),8,'0',true); // 327 A 334 CEP
            	// City names are upper-cased and stripped of accents before being cut to 15
            	// positions.
            	fileToPrint.print(eaDocEnd.getAa601ByEa012cmunicipio()==null ? null : StringUtils.retirarAcentos(eaDocEnd.getAa601ByEa012cmunicipio().getAa601nome().toUpperCase()),15,true,true); // 335 A 349 Cidade
            	fileToPrint.print(eaDocEnd.getAa601ByEa012cmunicipio()==null ? null : eaDocEnd.getAa601ByEa012cmunicipio().getAa60()==null ? null : eaDocEnd.getAa601ByEa012cmunicipio().getAa60().getAa60uf(),2,true,true); // 350 A 351 Estado
            } else if (entidade.getAb80ccendereco() != null) {
            	fileToPrint.print((entidade.getAb80ccnumero()==null ? entidade.getAb80ccendereco() : entidade.getAb80ccendereco()+","+entidade.getAb80ccnumero()),40,true,true); // 275 A 314 Endereço
            	fileToPrint.print(entidade.getAb80ccbairro(),12,true,true); // 315 A 326 Bairro
            	fileToPrint.print(entidade.getAa62ByAb80cccep()==null ? null : entidade.getAa62ByAb80cccep().getAa62cep(),8,'0',true); // 327 A 334 CEP
            	fileToPrint.print(entidade.getAa601ByAb80ccmunicipio()==null ? null : StringUtils.retirarAcentos(entidade.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()),15,true,true); // 335 A 349 Cidade
            	fileToPrint.print(entidade.getAa601ByAb80ccmunicipio()==null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60()==null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(),2,true,true); // 350 A 351 Estado
            } else {
            	fileToPrint.print((pessoa.getAa80numero()==null ? pessoa.getAa80endereco() : pessoa.getAa80endereco()+","+pessoa.getAa80numero()),40,true,true); // 275 A 314 Endereço
            	fileToPrint.print(pessoa.getAa80bairro(),12,true,true); // 315 A 326 Bairro
            	fileToPrint.print(pessoa.getAa62ByAa80cep()==null ? null : pessoa.getAa62ByAa80cep().getAa62cep(),8,'0',true); // 327 A 334 CEP
            	fileToPrint.print(pessoa.getAa601()==null ? null : StringUtils.retirarAcentos(pessoa.getAa601().getAa601nome().toUpperCase()),15,true,true); // 335 A 349 Cidade
            	fileToPrint.print(pessoa.getAa601()==null ? null : pessoa.getAa601().getAa60()==null ? null : pessoa.getAa601().getAa60().getAa60uf(),2,true,true); // 350 A 351 Estado
            }
            fileToPrint.print(mapaBanco.get("1352"),30); // 352 A 381 Observacao de impressao - 30 Espaços
            fileToPrint.print(StringUtils.space(4)); // 382 A 385 Numero de parcela
            fileToPrint.print(StringUtils.space(6)); // 386 A 391 Parcela Total
            fileToPrint.print(mapaBanco.get("1392"),2,'0',true); // 392 A 393 Número da Carteira
            fileToPrint.print(mapaBanco.get("1394"),1); // 394 A 394 Variação da Carteira
            // Increment before printing, so the first detail record gets 000002.
            seq++;
            fileToPrint.print(StringUtils.ajustarCampo(seq, 6)); // 395 A 400 Numero Sequencial
            // The record is read before newLine(). This stores the exact detail line just written
            // in the title's history. After newLine() the last line would be the empty new one.
            String ultimaLinha = fileToPrint.getLastLine();
            fileToPrint.newLine();
            try {
            	String historico = montarHistorico(conf.getAb45id(), 1, titDocBanco.getDa022histrem(),ultimaLinha);
            	// The remittance number, date and history are saved for each title right after its
            	// detail line. A failure on a later title leaves the earlier ones already marked
            	// as sent.
            	titDocBanco.setDa022dtrem(dataRemessa);
            	titDocBanco.setDa022rem(remessa);
            	titDocBanco.setDa022histrem(historico);
            	da022Dao.saveOrUpdate(titDocBanco);
            } catch(Exception e) {
            	throw e;
            }
            // A type-2 message record is written only when at least one of the four message keys
            // is non-empty. It takes its own sequence number, so the trailer count includes it.
            if ((mapaBanco.get("212")!=null && mapaBanco.get("212").length()>0) || (mapaBanco.get("292")!=null && mapaBanco.get("292").length()>0) ||
            		(mapaBanco.get("2172")!=null && mapaBanco.get("2172").length()>0) || (mapaBanco.get("2252")!=null && mapaBanco.get("2252").length()>0)) {
	            super.setMensagem("Imprimindo Mensagens");
	            fileToPrint.print("2"); // 001 A 001 Tipo Registro
	            fileToPrint.print(StringUtils.ajustarCampo(seuNumero(tit.getDa02num(),tit.getDa02parcela()), 10)); // 002 A 011 Seu Numero 
	            fileToPrint.print(mapaBanco.get("212"),80,true,true); // 012 A 091 Mensagem 1
	            fileToPrint.print(mapaBanco.get("292"),80,true,true); // 092 A 171 Mensagem 2
	            fileToPrint.print(mapaBanco.get("2172"),80,true,true); // 172 A 251 Mensagem 3
	            fileToPrint.print(mapaBanco.get("2252"),80,true,true); // 252 A 331 Mensagem 4
	            fileToPrint.print(StringUtils.space(63)); // 332 A 394 Brancos
	            // Message records share the file sequence, so the next record's number shifts by
	            // one.
	            seq++;
	            fileToPrint.print(seq, 6); // 395 A 400 Nº Seq. Registro Arquivo
	            fileToPrint.newLine();
            }
            // The type-4 invoice record depends only on eaDocEnd existing. It is written even when
            // the address branch above fell back because the document street was null.
            if (eaDocEnd!=null) {
            	Ea01 doc = eaDocEnd.getEa01();
	            fileToPrint.print("4"); // 001 A 001 Tipo Registro
	            fileToPrint.print(doc.getEa01num()+"", 15); // 002 A 016 Número da nota
	            // The invoice total is read from the field chosen by the CAMPOTOTALGERAL setting.
	            // Like the title value, it is truncated to whole cents.
	            fileToPrint.print(doc.getValor(campoTotalDocumento).multiply(100.0).intValue(), 13); // 017 A 029 Valor da nota
	            // A missing emission date prints 0, which the left padding turns into eight zeros
	            // (ddMMyyyy width).
	            fileToPrint.print(doc.getEa01dtemis()==null ? 0 : sdfDDMMYYYY.format(doc.getEa01dtemis()),8,'0',true); // 030 a 037 Data de emissao da nota
	            fileToPrint.print(doc.getEa01chavenfe(),44); // 038 a 081 Chave da NF-e
	            fileToPrint.print(StringUtils.space(313)); // 082 A 394 Brancos
	            // Invoice records also advance the shared sequence used by the trailer.
	            seq++;
	            fileToPrint.print(seq, 6); // 395 A 400 Nº Seq. Registro Arquivo
	            fileToPrint.newLine();
            }
        }

        // Trailler do arquivo        
        super.setMensagem("Imprimindo Trailler");
        fileToPrint.print("9"); // 001 A 001 Identificação do Registro Final
        fileToPrint.print(StringUtils.space(393)); // 002 A 394 Brancos
        // The trailer's number is the last record count plus one, and it closes the sequence.
        seq++;
        fileToPrint.print(seq, 6); // 395 A 400 Nº Seq. Registro Arquivo
        fileToPrint.newLine();
    }

    /**
     * Remessa de cobrança no layout NAFM (banco 999).
     */
    private void layout180(final TextFile fileToPrint, final List<Da02> titles, final Aa65 filial, final Ab45 conf, final Integer emBoleto, final Integer remessa, final Date dataRemessa, Map<String, String> mapaBanco)  throws Exception {
    	SimpleDateFormat sdfDDMMYY = new SimpleDateFormat("ddMMyy");
        // Same sequence rule as in the Daycoval layout: the header is 000001, and each detail
        // record and the trailer add one first. With no titles, the trailer gets 000002.
        int seq = 1;

        // Header do arquivo
        super.setMensagem("Imprimindo Header");
        fileToPrint.print("0"); // 001 A 001 Identificação do Registro
        fileToPrint.print("1"); // 002 A 002 Identificação do Arquivo Retorno
        fileToPrint.print("REMESSA"); // 003 A 009 Literal Remessa
        fileToPrint.print("03"); // 010 A 011 Código de Serviço
        fileToPrint.print("COBRANCA", 15); // 012 A 026 Literal Serviço de Cobrança
        fileToPrint.print("0001"); // 027 A 030 Código da Agencia
        fileToPrint.print("00"); // 031 A 032 Zeros
        // The account number is left-padded with zeros to six digits. The same key fills the
        // detail record's account field.
        fileToPrint.print(mapaBanco.get("033"), 6, '0', true); // 033 A 038 Número da Conta Corrente
        fileToPrint.print(StringUtils.space(8)); // 039 A 046 Brancos (Deve conter !)
        fileToPrint.print(filial.getAa65rs(), 30, true, true); //  047 A 076 Nome da Empresa
        fileToPrint.print("999"); // 077 A 079 Número do Banco na Compensação
        fileToPrint.print("NAFM", 15); // 080 A 094 Nome por extenso do Banco
        // The recording date uses the moment of generation. The remittance date given by the
        // caller is saved separately on each title.
        fileToPrint.print(sdfDDMMYY.format(new Date())); // 095 A 100 Data de Gravação
        fileToPrint.print(StringUtils.space(289)); // 101 A 389 Brancos
        // The processor version sits in positions 390 to 394, just before the sequence, leaving
        // 289 blanks after the date.
        fileToPrint.print("1.1", 5); // 390 A 394 Versão do processador
        fileToPrint.print("000001"); // 395 A 400 Nº Seq. Registro Arquivo
        fileToPrint.newLine();

        // Detalhe
        super.setMensagem("Imprimindo Detalhe");
		// Loaded once and shared by all titles when the species code (148 to 149) is resolved.
		Ab451 parametroDIAS = ab451Dao.findByUniqueKey(conf.getAb45id(), 1, 148, 0);
        for (Da02 tit : titles) {
        	// Tipo Registro
            fileToPrint.print("1"); // 001 A 001 Tipo de Registro
            // In this layout, type 0 prints "01" and any other value prints "02". This is the
            // reverse of the Daycoval record, so change each layout on its own.
            fileToPrint.print(filial.getAa65ti()==0 ? "01" : "02");// 002 a 003 Tipo de registro Juridico ou Fisico
            fileToPrint.print(StringUtils.filtrarNumeros(filial.getAa65ni()),14,'0',true); // 004 A 017 - CNPJ Empresa
            fileToPrint.print("0001"); // 018 A 021 Agencia associada ao convenio
            fileToPrint.print("00"); // 022 A 023 Zeros
            // Must match the account sent in the header, so both use key "033".
            fileToPrint.print(mapaBanco.get("033"), 6, '0', true); // 024 A 029 Número da Conta Corrente associada ao convenio
            fileToPrint.print(StringUtils.space(8)); // 030 A 037 Brancos (Deve conter !)
            // The title id and the movement code, joined by ";", in the 25-position control field.
            fileToPrint.print(tit.getDa02id()+";"+emBoleto,25); // 038 A 062 Campo do seu numero
            Da022 titDocBanco = da022Dao.findByDoctoAndMovimento(tit.getDa02id(), emBoleto);
            // Stops the file at the first title with no bank record for this movement. Earlier
            // titles already have their records written and saved.
            if (titDocBanco == null) {
            	throw new ValidacaoException("A integração bancária do movimento "+emBoleto+" para o documento número: "+tit.getDa02num()+" parcela: "+tit.getDa02parcela()+" não foi encontrada.");
            }
            // The nosso numero plus its optional check digit go into a 17-position field, printed
            // without zero padding.
            fileToPrint.print(titDocBanco.getDa022dvnossonum()==null ? titDocBanco.getDa022nossonum() : titDocBanco.getDa022nossonum()+titDocBanco.getDa022dvnossonum(),17); // 063 A 079 Nosso Numero
            fileToPrint.print(StringUtils.space(3)); // 080 A 082
            fileToPrint.print(mapaBanco.get("183"),1,'0',true); // 083 A 083 Tipo de carteira
            fileToPrint.print("001"); // 084 A 086 Agencia
            fileToPrint.print(StringUtils.space(22)); // 087 A 108 Cnpj
            fileToPrint.print(mapaBanco.get("1109"), 2); // 109 A 110 Comando
            fileToPrint.print(StringUtils.ajustarCampo(seuNumero(tit.getDa02num(),tit.getDa02parcela()), 10)); // 111 A 120 Seu Numero
            fileToPrint.print(sdfDDMMYY.format(tit.getDa02dtvcton())); // 121 A 126 Data de Vencimento
            fileToPrint.print(tit.getDa02valor().multiply(100.0).intValue(),13); // 127 A 139 Valor Titulo
            fileToPrint.print(0,8); // 140 A 147 Negociação Titulo
            fileToPrint.print(conteudoDinamicoParametro(mapaBanco.get("1148"), parametroDIAS, tit.getAb15().getAb15codigo()),2); // 148 A 149 Espécie de Titulo
            fileToPrint.print(mapaBanco.get("1150"),1); // 150 A 150 Aceite
            fileToPrint.print(sdfDDMMYY.format(tit.getDa02dtemis())); // 151 A 156 Data de Emissão
            fileToPrint.print(0,2); // 157 A 158
            fileToPrint.print(0,2); // 159 A 160. Dias para protesto
            fileToPrint.print(tit.getDa02juros().multiply(100.0).intValue(),13); // 161 A 173 Juros de 1 Dia            
            // When there is no discount limit date, six zeros are written in its place.
            fileToPrint.print(tit.getDa02dtlimdesc()==null ? "000000" : sdfDDMMYY.format(tit.getDa02dtlimdesc())); // 174 A 179 Data limite para desconto
            fileToPrint.print(tit.getDa02desconto().multiply(100.0).abs().intValue(),13); // 180 a 192 Decrescimo e desconto
            fileToPrint.print(0,13); // 193 a 205 Iof
            fileToPrint.print(0,13); // 206 a 218 Abatimento
            Ab80 entidade = tit.getAb80ByDa02ent();
            Aa80 pessoa = entidade.getAa80();
            // Same type mapping as the company field in this layout: 0 prints "01", anything else
            // prints "02".
            fileToPrint.print(pessoa.getAa80ti()==0 ? "01" : "02");// 219 A 220 Tipo de registro Juridico ou Fisico
            fileToPrint.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()),14,'0',true); // 221 A 234 CNPJ ou CPF
            fileToPrint.print(pessoa.getAa80nome(),40,true,true); // 235 A 274 Nome
            Long docFinId = ea01Dao.findByDocFinanceiro(tit.getDa02id());
            Ea012 eaDocEnd = docFinId==null ? null : ea012Dao.findByUniqueKey(docFinId);
            // Same address priority as the Daycoval layout: the document address, then the
            // entity's collection address, then the person's address.
            if (eaDocEnd != null && eaDocEnd.getEa012cendereco()!=null){
            	fileToPrint.print((eaDocEnd.getEa012cnumero()==null ? eaDocEnd.getEa012cendereco() : eaDocEnd.getEa012cendereco()+","+eaDocEnd.getEa012cnumero()),40,true,true); // 275 A 314 Endereço
            	fileToPrint.print(eaDocEnd.getEa012cbairro(),12,true,true); // 315 A 326 Bairro
            	fileToPrint.print(eaDocEnd.getAa62ByEa012ccep()==null ? null : eaDocEnd.getAa62ByEa012ccep().getAa62cep(),8,'0',true); // 327 A 334 CEP
            	fileToPrint.print(eaDocEnd.getAa601ByEa012cmunicipio()==null ? null : StringUtils.retirarAcentos(eaDocEnd.getAa601ByEa012cmunicipio().getAa601nome().toUpperCase()),15,true,true); // 335 A 349 Cidade
            	fileToPrint.print(eaDocEnd.getAa601ByEa012cmunicipio()==null ? null : eaDocEnd.getAa601ByEa012cmunicipio().getAa60()==null ? null : eaDocEnd.getAa601ByEa012cmunicipio().getAa60().getAa60uf(),2,true,true); // 350 A 351 Estado
            } else if (entidade.getAb80ccendereco() != null) {
            	fileToPrint.print((entidade.getAb80ccnumero()==null ? entidade.getAb80ccendereco() : entidade.getAb80ccendereco()+","+entidade.getAb80ccnumero()),40,true,true); // 275 A 314 Endereço
            	fileToPrint.print(entidade.getAb80ccbairro(),12,true,true); // 315 A 326 Bairro
            	fileToPrint.print(entidade.getAa62ByAb80cccep()==null ? null : entidade.getAa62ByAb80cccep().getAa62cep(),8,'0',true); // 327 A 334 CEP
            	fileToPrint.print(entidade.getAa601ByAb80ccmunicipio()==null ? null : StringUtils.retirarAcentos(entidade.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()),15,true,true); // 335 A 349 Cidade
            	fileToPrint.print(entidade.getAa601ByAb80ccmunicipio()==null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60()==null ? null : entidade.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(),2,true,true); // 350 A 351 Estado
            } else {
            	fileToPrint.print((pessoa.getAa80numero()==null ? pessoa.getAa80endereco() : pessoa.getAa80endereco()+","+pessoa.getAa80numero()),40,true,true); // 275 A 314 Endereço
            	fileToPrint.print(pessoa.getAa80bairro(),12,true,true); // 315 A 326 Bairro
            	fileToPrint.print(pessoa.getAa62ByAa80cep()==null ? null : pessoa.getAa62ByAa80cep().getAa62cep(),8,'0',true); // 327 A 334 CEP
            	fileToPrint.print(pessoa.getAa601()==null ? null : StringUtils.retirarAcentos(pessoa.getAa601().getAa601nome().toUpperCase()),15,true,true); // 335 A 349 Cidade
            	fileToPrint.print(pessoa.getAa601()==null ? null : pessoa.getAa601().getAa60()==null ? null : pessoa.getAa601().getAa60().getAa60uf(),2,true,true); // 350 A 351 Estado
            }
            fileToPrint.print(mapaBanco.get("1352"),18); // 352 A 369 Observacao 
            fileToPrint.print(mapaBanco.get("1370"),2); // 370 A 371 Parcela
            fileToPrint.print(mapaBanco.get("1372"),14); // 372 A 385 Valor
            // NAFM fills these fields with zeros, while the Daycoval layout leaves the parcel
            // positions blank.
            fileToPrint.print(0,6); // 386 A 391 Parcela total
            fileToPrint.print(0,2); // 392 A 393 Cobrança
            fileToPrint.print(StringUtils.space(1)); // 394 A 394 Brancos
            // Increment before printing, so the first detail record follows the header as 000002.
            seq++;
            fileToPrint.print(StringUtils.ajustarCampo(seq, 6)); // 395 A 400 Nº Seq. Registro Arquivo
            // Read the finished detail record before newLine(). This way montarHistorico receives
            // this title's line, not an empty one.
            String ultimaLinha = fileToPrint.getLastLine();
            fileToPrint.newLine();
            try {
            	String historico = montarHistorico(conf.getAb45id(), 1, titDocBanco.getDa022histrem(),ultimaLinha);
            	titDocBanco.setDa022dtrem(dataRemessa);
            	titDocBanco.setDa022rem(remessa);
            	titDocBanco.setDa022histrem(historico);
            	da022Dao.saveOrUpdate(titDocBanco);
            } catch(Exception e) {
            	throw e;
            }
        }

        // Trailler do arquivo        
        super.setMensagem("Imprimindo Trailler");
        fileToPrint.print("9"); // 001 A 001 Identificação do Registro Final
        fileToPrint.print(StringUtils.space(393)); // 002 A 394 Brancos
        // The trailer takes the next number after the last detail record.
        seq++;
        fileToPrint.print(seq, 6); // 395 A 400 Nº Seq. Registro Arquivo
        fileToPrint.newLine();
    }

	// Remessa de cobrança no layout de 400 posições do B.DO NORDESTE (banco 004)
	private void layout190(TextFile in, List<Da02> docs, Aa65 empresa, Ab45 contaBancaria, Integer movimento, Integer numeroRemessa,
			Date contab, Map<String, String> parametros) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

		// Header
		super.setMensagem("Imprimindo Header");
		in.print("0");//0-0 Identificação do Registro Header
		in.print("1");//1-1 Código da Remessa
		in.print("REMESSA");//2-8 Literal Remessa
		in.print("01");//9-10 Código de Serviço
		in.print("COBRANCA",15 );//11-25 Literal Serviço
		in.print(contaBancaria.getAb45agencia(),4,'0',true );//26-29 Código da Agência
		in.print("00");//30-31 Zeros
		in.print(contaBancaria.getAb45conta(),7,'0',true );//32-38 Código
		in.print(contaBancaria.getAb45digconta(), 1);//39-39 Dígito Verificador da Conta Cedente
		in.print(0,6);//40-45 Zeros
		in.print(empresa.getAa65rs(),30, true, true);//46-75 Nome da Empresa
		in.print("004");//76-78 Código do Banco
		in.print("B.DO NORDESTE",15);//79-93 Nome do Banco
		in.print(sdf.format(new Date()));//94-99 Data da Gravação
		in.print(parametros.get("0101"), 3, '0', true);//100-102
		in.print(StringUtils.space(291));//103-393 Branco
		in.print("000001");//394-399 Número Seqüencial do Registro
		in.newLine();

		// Registros corpo da remessa
		super.setMensagem("Imprimindo Detalhe");
		Ab451 paraNOSNUM = ab451Dao.findByUniqueKey(contaBancaria.getAb45id(), 1, 148, 0);

		int seq = 1;
		for(Da02 d : docs){

			in.print("1");//0-0 Identificação do Registro Transação
			in.print(StringUtils.space(16));//1-16 Branco
			in.print(contaBancaria.getAb45agencia(),4,'0',true);//17-20 Agência
			in.print("00");//21-22 Zeros
			in.print(contaBancaria.getAb45conta(),7,'0',true);//23-29 Código Conta Cedente
			in.print(contaBancaria.getAb45digconta(), 1, '0', true);//30-30 Código Conta Cedente
			in.print(0, 2);//31-32 Zeros
			in.print(StringUtils.space(4));//33-36 Instruções/Alegações
			in.print(d.getDa02id() + ";" + movimento, 25);//37-61 Uso da Empresa Cedente

			Da022 intBanc = da022Dao.findByDoctoAndMovimento(d.getDa02id(), movimento);
			if(intBanc == null){
				// Every document needs a bank integration row for this movement, because it
				// supplies the nosso número and receives the remittance stamp. If it is missing,
				// the whole file is aborted.
				throw new ValidacaoException("A integração bancária do movimento "+movimento+" para o documento número: "+d.getDa02num()+" parcela: "+d.getDa02parcela()+" não foi encontrada.");
			}
	
			// The 7-digit nosso número and its 1-digit check digit go in separate fields here,
			// unlike layout200, which joins them into one 12-digit field.
			in.print(intBanc.getDa022nossonum(), 7, '0', true);//62-68 NossoNum sem DV
			in.print(intBanc.getDa022dvnossonum(), 1, '0', true);//69-69 DV do NossoNum
			in.print(parametros.get("171"), 10, '0', true);//70-79
			in.print(0, 6);//80-85 Vlr IOF
			in.print(0, 13);//86-98 Vlr Abatimento
			in.print(StringUtils.space(8));//99-106 Brancos
			in.print(parametros.get("1108"), 1, '0', true);//107-107
			in.print(parametros.get("1109"), 2, '0', true);//108-109 Comando/Movimento
			in.print(StringUtils.ajustarCampo(seuNumero(d.getDa02num(), d.getDa02parcela()), 10));//110-119 Seu Número
			in.print(sdf.format(d.getDa02dtvcton()));//120-125 Data do Vencimento
			// The value is sent in cents with no decimal point, for example 123.45 becomes 12345.
			// intValue truncates, so any fraction of a cent is dropped.
			in.print(d.getDa02valor().multiply(100.0).intValue(), 13);//126-138 Valor do Título
			in.print("004");//139-141 Código do Banco
			in.print(contaBancaria.getAb45agencia(), 4, '0', true);//142-145 Agência do Cobrador
			in.print(StringUtils.space(1));//146-146 DV Agência
			// The species code comes from the configured options of parameter 148 when the
			// document type matches one of them. Otherwise the raw value of parameter "1148" is
			// printed.
			in.print(conteudoDinamicoParametro(parametros.get("1148"), paraNOSNUM, d.getAb15().getAb15codigo()), 2);//147-148 Espécie
			in.print(parametros.get("1150"), 1);//149-149 Aceite
			in.print(sdf.format(d.getDa02dtemis()));//150-155 Data do Documento
			in.print(parametros.get("1157"), 4, '0', true);//156-159 Instruções Vencido
			in.print(d.getDa02juros().multiply(100.0).intValue(), 13);//160-172 Valor Mora por Dia de Atraso
			in.print(d.getDa02dtlimdesc() == null? "000000": sdf.format(d.getDa02dtlimdesc()));//173-178 Desconto Antecipado
			// abs is applied because a discount may be stored as a negative amount, and the file
			// field holds only digits.
			in.print(d.getDa02desconto().multiply(100.0).abs().intValue(), 13);//179-191
			in.print(0, 13);//192-204
			in.print(0, 13);//205-217

			Ab80 ent = d.getAb80ByDa02ent();
			Aa80 per = ent.getAa80();
			// The inscription type code is "01" when aa80ti is 0 and "02" otherwise. layout200
			// uses the opposite mapping.
			in.print(per.getAa80ti() == 0? "01" : "02");//218-219 Codigo Inscrição
			in.print(StringUtils.filtrarNumeros(per.getAa80ni()), 14, '0', true);//220-233 Nro Inscrição
			in.print(per.getAa80nome(), 40,true, true);//234-273 Nome do Pagador

			//Verifica o endereço de cobrança, se não configurado, utiliza padrão da entidade.
			Long ea01id = ea01Dao.findByDocFinanceiro(d.getDa02id());
			Ea012 ea012 = ea01id == null? null : ea012Dao.findByUniqueKey(ea01id);

			// Address source, in order of precedence: the billing address of the linked document,
			// then the entity's billing address, then the person's main address. Each level is
			// used only when its street is non-null.
			if(ea012 != null && ea012.getEa012cendereco() != null){
				in.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco(): ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);//274-313 Logradouro Pagador
				in.print(ea012.getEa012cbairro(), 12, true, true);//314-325 Bairro
				in.print(ea012.getAa62ByEa012ccep() == null? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);//326-333 CEP
				in.print(ea012.getAa601ByEa012cmunicipio() == null? null : StringUtils.retirarAcentos(ea012.getAa601ByEa012cmunicipio().getAa601nome().toUpperCase()), 15, true, true);//334-348 Cidade
				// Each step of the municipality and state chain is checked, so a missing link
				// prints blanks instead of failing.
				in.print(ea012.getAa601ByEa012cmunicipio() == null? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);//349-350 Estado
			}
			else if(ent.getAb80ccendereco() != null){
				in.print(ent.getAb80ccnumero() == null ? ent.getAb80ccendereco(): ent.getAb80ccendereco() + "," + ent.getAb80ccnumero(), 40, true, true);//274-313 Logradouro Pagador
				in.print(ent.getAb80ccbairro(), 12, true, true);//314-325 Bairro
				in.print(ent.getAa62ByAb80cccep() == null? null : ent.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);//326-333 CEP
				in.print(ent.getAa601ByAb80ccmunicipio() == null? null : StringUtils.retirarAcentos(ent.getAa601ByAb80ccmunicipio().getAa601nome().toUpperCase()), 15, true, true);//334-348 Cidade
				in.print(ent.getAa601ByAb80ccmunicipio() == null? null : ent.getAa601ByAb80ccmunicipio().getAa60() == null? null : ent.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);//349-350 Estado
			}
			else{
				in.print(per.getAa80numero() == null ? per.getAa80endereco(): per.getAa80endereco() + "," + per.getAa80numero(), 40, true, true);//274-313 Logradouro Pagador
				in.print(per.getAa80bairro(), 12, true, true);//314-325 Bairro
				in.print(per.getAa62ByAa80cep() == null? null : per.getAa62ByAa80cep().getAa62cep(), 8, '0', true);//326-333 CEP
				in.print(per.getAa601() == null? null : StringUtils.retirarAcentos(per.getAa601().getAa601nome().toUpperCase()), 15, true, true);//334-348 Cidade
				in.print(per.getAa601() == null? null : per.getAa601().getAa60() == null? null : per.getAa601().getAa60().getAa60uf(), 2, true, true);//349-350 Estado
			}

			in.print(parametros.get("1352"), 40);//351-390 Mensagem
			in.print(parametros.get("1392"), 2, '0', true);//391-392 N de Dias para Protesto

			in.print("0");//393-393 Moeda(0-Real)
			// The header is record 1, so the first detail gets 2 and the trailer gets the count of
			// details plus 2.
			seq++;
			in.print(StringUtils.ajustarCampo(seq,6));//394-399 N Seqüencia

			String linha = in.getLastLine();
			in.newLine();

			try{
				// The history template is filled from the record just written, so getLastLine must
				// be read before newLine starts the next record.
				String historico = montarHistorico(contaBancaria.getAb45id(), 1, intBanc.getDa022histrem(), linha);
				intBanc.setDa022dtrem(contab);
				intBanc.setDa022rem(numeroRemessa);
				intBanc.setDa022histrem(historico);
				da022Dao.saveOrUpdate(intBanc);
			}
			catch(Exception e){
				throw e;
			}
		}

		// Trailler
		super.setMensagem("Imprimindo Trailler");
		in.print("9");//0-0 Código do Registro
		in.print(StringUtils.space(393));//1-393 Branco
		seq++;
		in.print(seq,6);//394-399 N Seqüencia
		in.newLine();
	}

	// Remessa no layout de 400 posições "FACTORY"
	private void layout200(TextFile in, List<Da02> docs, Aa65 empresa, Ab45 contaBancaria, Integer movimento, Integer numeroRemessa,
			Date contab, Map<String, String> parametros) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

		// Header
		super.setMensagem("Imprimindo Header");
		in.print("0");
		in.print("1");
		in.print("REMESSA");
		in.print("01");
		in.print("FACTORY", 15);
		in.print(0, 20);
		in.print(empresa.getAa65rs(), 30, true, true);
		in.print("000");
		in.print("FACTORY", 15);
		in.print(sdf.format(new Date()));
		in.print(StringUtils.space(8));
		in.print("MX");
		in.print(numeroRemessa, 7);
		in.print(StringUtils.space(277));
		in.print("000001");
		in.newLine();

		// Registros corpo da remessa
		super.setMensagem("Imprimindo Detalhe");
		Ab451 paraNOSNUM = ab451Dao.findByUniqueKey(contaBancaria.getAb45id(), 1, 148, 0);

		int seq = 1;
		for(Da02 d : docs){

			in.print("1");
			in.print("00000");
			in.print(StringUtils.space(1));
			in.print("00000");
			in.print("0000000");
			in.print(StringUtils.space(1));
			in.print("0");
			in.print(parametros.get("122"), 3, '0', true);
			// Agência, conta e dígito informados nos parâmetros têm prioridade sobre os da conta bancária
			in.print(parametros.get("125") == null ? contaBancaria.getAb45agencia() : parametros.get("125"), 5, '0', true);
			in.print(parametros.get("130") == null ? contaBancaria.getAb45conta() : parametros.get("130"), 7, '0', true);
			in.print(parametros.get("137") == null ? contaBancaria.getAb45digconta() : parametros.get("137"), 1);
			in.print(d.getDa02id() + ";" + movimento, 25);
			in.print("000");
			in.print("00000");

			Da022 intBanc = da022Dao.findByDoctoAndMovimento(d.getDa02id(), movimento);
			if(intBanc == null){
				throw new ValidacaoException("A integração bancária do movimento "+movimento+" para o documento número: "+d.getDa02num()+" parcela: "+d.getDa02parcela()+" não foi encontrada.");
			}

			// The nosso número and its check digit are joined as strings and left-padded with
			// zeros to 12 digits. If the check digit is null, only the number is padded.
			in.print(intBanc.getDa022dvnossonum() == null ? intBanc.getDa022nossonum() : intBanc.getDa022nossonum() + intBanc.getDa022dvnossonum(), 12, '0', true);
			in.print(parametros.get("183"), 10, '0', true);
			in.print(parametros.get("193"), 1);
			in.print(parametros.get("194"), 1);
			in.print(StringUtils.space(10));
			in.print(StringUtils.space(1));
			in.print("2");
			in.print(StringUtils.space(2));
			in.print(parametros.get("1109"), 2);
			in.print(StringUtils.ajustarCampo(seuNumero(d.getDa02num(), d.getDa02parcela()), 10));
			in.print(sdf.format(d.getDa02dtvcton()));
			in.print(d.getDa02valor().multiply(100.0).intValue(), 13);
			in.print("000");
			in.print(parametros.get("1143"), 5, '0', true);
			in.print(conteudoDinamicoParametro(parametros.get("1148"), paraNOSNUM, d.getAb15().getAb15codigo()), 2);
			in.print(parametros.get("1150"), 1);
			in.print(sdf.format(d.getDa02dtemis()));
			in.print(parametros.get("1157"), 2, '0', true);
			in.print(parametros.get("1159"), 2, '0', true);
			in.print(d.getDa02juros().multiply(100.0).intValue(), 13);
			in.print(d.getDa02dtlimdesc() == null? "000000": sdf.format(d.getDa02dtlimdesc()));
			in.print(d.getDa02desconto().multiply(100.0).abs().intValue(), 13);
			in.print(0, 13);
			in.print(0, 13);

			Ab80 ent = d.getAb80ByDa02ent();
			Aa80 per = ent.getAa80();
			in.print(per.getAa80ti() == 0? "02" : "01");
			in.print(StringUtils.filtrarNumeros(per.getAa80ni()), 14, '0', true);
			in.print(per.getAa80nome(), 40,true, true);

			//Verifica o endereço de cobrança, se não configurado, utiliza padrão da entidade.
			Long ea01id = ea01Dao.findByDocFinanceiro(d.getDa02id());
			Ea012 ea012 = ea01id == null? null : ea012Dao.findByUniqueKey(ea01id);

			if(ea012 != null && ea012.getEa012cendereco() != null){
				in.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco(): ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
				in.print(parametros.get("1315"), 12, true, true);
				in.print(ea012.getAa62ByEa012ccep() == null? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
			}
			else if(ent.getAb80ccendereco() != null){
				in.print(ent.getAb80ccnumero() == null ? ent.getAb80ccendereco(): ent.getAb80ccendereco() + "," + ent.getAb80ccnumero(), 40, true, true);
				in.print(parametros.get("1315"), 12, true, true);
				in.print(ent.getAa62ByAb80cccep() == null? null : ent.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
			}
			else{
				in.print(per.getAa80numero() == null ? per.getAa80endereco(): per.getAa80endereco() + "," + per.getAa80numero(), 40, true, true);
				in.print(parametros.get("1315"), 12, true, true);
				in.print(per.getAa62ByAa80cep() == null? null : per.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
			}

			in.print(parametros.get("1335"), 60, true, true);
			seq++;
			in.print(seq, 6);
			// A 44-character key is appended after the sequence. It is zero when no linked billing
			// document exists.
			in.print(ea012 == null ? Integer.valueOf(0) : ea012.getEa01().getEa01chavenfe(), 44);

			String linha = in.getLastLine();
			in.newLine();

			try{
				String historico = montarHistorico(contaBancaria.getAb45id(), 1, intBanc.getDa022histrem(), linha);
				intBanc.setDa022dtrem(contab);
				intBanc.setDa022rem(numeroRemessa);
				intBanc.setDa022histrem(historico);
				da022Dao.saveOrUpdate(intBanc);
			}
			catch(Exception e){
				throw e;
			}
		}

		// Trailler
		super.setMensagem("Imprimindo Trailler");
		in.print("9");
		in.print(StringUtils.space(393));
		seq++;
		in.print(seq,6);
		in.newLine();
	}

	// Substitui cada marcador "$iii;fff" do texto pelo trecho da linha entre as posições iii e fff
	private String montarHistorico(Long ab45id, int codigo, String textoPadrao, String linha){
		super.setMensagem("Montando histórico");
		int inicio = -1;
		if(textoPadrao == null){
			return null;
		}
		String acumulador = textoPadrao;

		int pos;
		// Scans for every "$" marker, moving one past the last match each time so a marker left
		// unreplaced is not found again forever. The scan starts at -1, which indexOf treats as 0.
		while(acumulador.indexOf("$", inicio) > -1){
			pos = acumulador.indexOf("$", inicio);
			try{
				// A marker is exactly "$iii;fff": three digits for the start, one separator, three
				// digits for the end. For example "$062;068" copies characters 62 to 68 (1-based,
				// inclusive) of the line.
				String sI = acumulador.substring(pos+1, pos+4);
				int lI = Integer.parseInt(sI);
				String sF = acumulador.substring(pos+5, pos+8);
				int lF = Integer.parseInt(sF);
				String par = "$" + sI + ";" + sF;
				// Positions in the marker are 1-based and inclusive, so lI-1 and lF map onto
				// Java's 0-based, end-exclusive substring.
				String valor = linha.substring(lI-1, lF);
				// When the extracted value matches a configured option for that start position,
				// its description is appended, giving e.g. "01-description".
				Ab4511 a4511 = ab4511Dao.findOpcaoByParamRemessa(ab45id, codigo, lI, valor);
				if(a4511 != null){
					valor = valor + "-" + a4511.getAb4511descr();
				}
				acumulador = acumulador.replace(par, valor);
			}
			catch(Exception e){}
			inicio = pos + 1;
		}
		return acumulador;
	}

	private String seuNumero(Integer nroDocto, String nroParcela){
		String seuNumero = null;
		// A parcel of null or "0" means a single installment, so only the document number is used.
		// Otherwise it becomes "number parcel", for example "1234 2".
		if(nroParcela != null && !nroParcela.equals("0")){
			seuNumero = nroDocto + " " + nroParcela;
		}
		else{
			seuNumero = nroDocto + "";
		}
		return seuNumero;
	}

	/**
	 * Returns the code of the first option whose semicolon-separated cdc list contains tipoDocto.
	 * It falls back to conteudo when para is null or nothing matches.
	 */
	private String conteudoDinamicoParametro(String conteudo, Ab451 para, String tipoDocto){
		String cont = conteudo;
		if(para != null){
			List<Ab4511> paramLst = ab4511Dao.findOpcoesByParametroRemessa(para.getAb451id());
			boolean encontrou = false;
			for(Ab4511 param : paramLst){

				if(param.getAb4511cdc() == null){
					continue;
				}
				StringTokenizer st = new StringTokenizer(param.getAb4511cdc(), ";");
				while(st.hasMoreTokens()){
					if(st.nextToken().equals(tipoDocto)){
						cont = param.getAb4511codigo();
						encontrou = true;
						break;
					}
				}
				if(encontrou){
					break;
				}
			}
		}
		return cont;
	}

	/**
	 * Modulo 11 check digit over the agency padded to 4 digits and the account padded to 8 digits.
	 * Weights 2 to 9 cycle from the rightmost digit, and a result of 10 or 11 becomes 0.
	 */
	private int calcularMod11CxEcon240pos(String agencia, String conta){
		int soma = 0;
		int j = 2;
		int r = 0;
		int digito = 0;
		agencia = StringUtils.ajustarCampo(agencia, 4, '0', true);
		String agenciaConta = agencia + StringUtils.ajustarCampo(conta, 8, '0', true);
		// All 12 positions are weighted right to left, restarting the weight at 2 after 9.
		for(int i = 12;i > 0; i-- ){
			soma += Integer.parseInt(agenciaConta.substring(i - 1, i)) * j;
			j = j == 9 ? 2 : j + 1;
		}

		r = (11 - (soma % 11));

		digito = (r > 9)? 0 : r;

		return digito;
	}
}
