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

public class SCF3001P1BO extends ProcessoMultitec {
	
	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	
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
			writer.print (da02.getDa02valor().multiply(100).intValue());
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

	
}
