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

		Ab451 ab451 = (Ab451) ab451Dao.findByUniqueKey(ccor.getAb45id(), 1, 148, 0);
		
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
			Ea012 ea012 = idfinanc == null ? null : (Ea012) ea012Dao.findByUniqueKey(idfinanc);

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

		Ab451 ab451 = (Ab451) ab451Dao.findByUniqueKey(ccor.getAb45id(), 1, 148, 0);
		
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
			Ea012 ea012 = idfinanc == null ? null : (Ea012) ea012Dao.findByUniqueKey(idfinanc);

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
	
	
}
