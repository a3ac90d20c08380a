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
	
}
