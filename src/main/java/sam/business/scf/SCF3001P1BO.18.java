package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import sam.dao.cgs.Ab4511DAO;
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
import cadastro.Ab4511;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;

public class SCF3001P1BO extends ProcessoMultitec{

	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	private Ab4511DAO ab4511Dao = RootDAO.factory.getAb4511DAO();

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
