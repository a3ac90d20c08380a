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
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;

public class SCF3001P1BO extends ProcessoMultitec{
	
	private Da022DAO da022Dao = (Da022DAO)RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = (Ea01DAO)RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = (Ea012DAO)RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = (Ab451DAO)RootDAO.factory.getAb451DAO();
	
	
	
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
			txtFile.print(StringUtils.space(1));					//Uso exclusivo de FEBRABAN/CNJB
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
			txtFile.print((long)(da02.getDa02valor().multiply(100.0).longValue()),15);//Valor nominal
			txtFile.print(0,5);							//Agencia cobradora
			txtFile.print(0,1);							//Dígito verificador
			txtFile.print(this.conteudoDinamicoParametro(map.get("3107"),ab451,da02.getAb15().getAb15codigo()),2,'0',true);				//Número de prestação
			txtFile.print(map.get("3109"),1);										//DAC
			txtFile.print(sdfDDMMYYYY.format(da02.getDa02dtemis()));								//Data emissão
			// A zero juros selects type 3 with an all-zero date; any other value selects type 1
			// with the due date as the juros date.
			txtFile.print(da02.getDa02juros().equals(0.0)?"3":"1");		//Tipo juros
			txtFile.print(da02.getDa02juros().equals(0.0)?"00000000":sdfDDMMYYYY.format(da02.getDa02dtvcton()));		//Data de juros
			txtFile.print((long)(da02.getDa02juros().multiply(100.0).longValue()),15);//Valor de juros
			// The desconto limit date is read only when desconto is non-zero, so a zero desconto
			// may have a null limit date.
			txtFile.print((da02.getDa02desconto().equals(0.0)?"0":"1"));//Tipo de desconto
			txtFile.print((da02.getDa02desconto().equals(0.0)?"00000000":sdfDDMMYYYY.format(da02.getDa02dtlimdesc())));//Data limite para o desconto
			// abs() keeps the desconto positive even when it is stored as a negative value; juros
			// and multa get no such treatment.
			txtFile.print((long)(da02.getDa02desconto().multiply(100.0).abs().longValue()),15);//Valor de desconto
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
			txtFile.print(StringUtils.space(1));							//Uso exclusivo de FEBRABAN/CNJB
			txtFile.print(map.get("316"),2);							//Código da Câmara
			
			Ab80 entity = da02.getAb80ByDa02ent();
			Aa80 person = entity.getAa80();
			
			txtFile.print((person.getAa80ti().intValue() == 0)?"2":"1");	//Tipo de Inscrição
			txtFile.print(StringUtils.filtrarNumeros(person.getAa80ni()),15,'0',true);//Número de inscrição
			txtFile.print(person.getAa80nome(),40,true,true);				//Nome do sacado
			
			Long ea01id = ea01Dao.findByDocFinanceiro(da02.getDa02id());
			Ea012 ea012 = ea01id == null?null:(Ea012)ea012Dao.findByUniqueKey(ea01id);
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
				txtFile.print(StringUtils.space(1));						//Uso exclusivo de FEBRABAN/CNJB
				txtFile.print(map.get("316"),2);							//Código da Câmara
				txtFile.print(StringUtils.space(48));
				txtFile.print("1");									//Código da mora (1=valor a ser cobrado,2=valor %, 3=isento)
				txtFile.print(sdfDDMMYYYY.format(da02.getDa02dtvcton()));		//Data da mora
				// Unlike the other amounts this one is truncated to int, so a multa above about 21
				// million in cents would overflow.
				txtFile.print((int)(da02.getDa02multa().multiply(100.0).intValue()),15);		//Valor da mora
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
		txtFile.print(StringUtils.space(9));							//Uso exclusivo de FEBRABAN/CNJB
		// numeroRegistro starts at 1 and is post-incremented per detail, so here it is one more
		// than the details written; adding 2 counts the lot header and this trailer. Example: 3
		// titles with P and Q each give 6 details, numeroRegistro 7, count 9, although only 8 lot
		// lines exist.
		txtFile.print(numeroRegistro+2,6);							//Quantidade de registros no lote
		txtFile.print(tipo5,6);									//Banco na carteira
		txtFile.print((long)total5.multiply(100.0).longValue(),17);//Quantidade total existente na carteira.
		txtFile.print(tipoB,6);									//Controle 2
		txtFile.print((long)totalB.multiply(100.0).longValue(),17);//Quantidade total
		txtFile.print(tipoC,6);									//Controle 2
		txtFile.print((long)totalC.multiply(100.0).longValue(),17);//Quantidade total
		txtFile.print(StringUtils.space(31));							//Nomes exclusivos de FEBRABAN/CNJB	BASE PARA CÁLCULO DA TAXA DE COBRANÇA -16
		txtFile.print(StringUtils.space(117));							//Nomes exclusivos de FEBRABAN/CNJB
		txtFile.newLine();
		
		super.setMensagem("Imprimindo Trailler do Arquivo");
		
		txtFile.print("104");									//Código do banco
		txtFile.print("9999");									//Lote de serviço
		txtFile.print("9");									//Tipo de registro
		txtFile.print(0,9);										//Uso exclusivo de FEBRABAN/CNJB
		txtFile.print(1,6);										//Quantidade de registros no lote
		// Same basis as the lot count plus one more line. With 6 details numeroRegistro is 7 and
		// 10 is written, against 10 actual lines (file header, lot header, 6 details, two
		// trailers) only if the extra unit is taken as the file trailer.
		txtFile.print(numeroRegistro+3,6);							//Quantidade de Linhas no Arquivo
		txtFile.print(StringUtils.space(6));							//Nomes exclusivos de FEBRABAN/CNJB
		txtFile.print(StringUtils.space(205));							//Nomes exclusivos de FEBRABAN/CNJB
		txtFile.newLine();
		
	}
}
