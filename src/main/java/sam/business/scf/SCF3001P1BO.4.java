package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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

/**
 * Builds CNAB 400 collection remittance files. Each layout writes a header, one detail record per
 * title, and a trailer, and it updates each title's Da022 remittance data as it goes.
 */
public class SCF3001P1BO extends ProcessoMultitec{
	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	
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

}
