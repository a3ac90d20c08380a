package sam.business.scf;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab01DAO;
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
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

/**
 * Writes 400-column remittance files: one header, one detail record per title (plus optional
 * type-2 and type-4 records in the Daycoval layout), and one trailer. Each record ends with a
 * shared sequence number.
 */
public class SCF3001P1BO extends ProcessoMultitec {

    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();

    private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	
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

}
