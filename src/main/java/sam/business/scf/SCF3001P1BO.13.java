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

public class SCF3001P1BO extends ProcessoMultitec {

	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	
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

}
