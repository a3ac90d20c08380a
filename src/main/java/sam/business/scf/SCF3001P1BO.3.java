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
			Ab80 entcenter = da02.getAb80ByDa02ent();
			Aa80 person = entcenter.getAa80();
			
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
			} else if (entcenter.getAb80ccendereco() != null) {
				file.print(entcenter.getAb80ccnumero() == null ?
						entcenter.getAb80ccendereco() :
							entcenter.getAb80ccendereco() +
							"," + entcenter.getAb80ccnumero(), 37, true, true); // Endereço sacado
				file.print(StringUtils.space(15)); // Brancos
				file.print(entcenter.getAa62ByAb80cccep() == null ? null : entcenter.getAa62ByAb80cccep().getAa62cep(), 8, '0', true); // Cep
				file.print(entcenter.getAa601ByAb80ccmunicipio() == null ? null : entcenter.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true); // Nome municipio sacado
				file.print(entcenter.getAa601ByAb80ccmunicipio() == null ? null : (entcenter.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entcenter.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true); // UF				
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
			file.print("A".equalsIgnoreCase(mpAb451.get("782")) ? (String)mpAb451.get("7352") : pba.getAb45msgbol(), 40, true, true); // Mensagem bancaria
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

        	Ab80 entcenter = da02.getAb80ByDa02ent();

        	Aa80 person = entcenter.getAa80();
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
			} else if (entcenter.getAb80ccendereco() != null) {
				file.print(entcenter.getAb80ccnumero() == null ?
						entcenter.getAb80ccendereco() :
							entcenter.getAb80ccendereco() +
							"," +
							entcenter.getAb80ccnumero(), 40, true, true);
				file.print(entcenter.getAb80ccbairro(), 15, true, true);
				file.print(entcenter.getAa62ByAb80cccep() == null ? null : entcenter.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
				file.print(entcenter.getAa601ByAb80ccmunicipio() == null ? null : entcenter.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
				file.print(entcenter.getAa601ByAb80ccmunicipio() == null ? null : (entcenter.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entcenter.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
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
}
