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

/**
 * Builds the bank remittance file for a list of documents, either in the 240-column layout
 * (layout065) or the 400-column layout (layout070). Each document's rendered lines are also saved
 * into its banking record.
 */
public class SCF3001P1BO extends ProcessoMultitec{
	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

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
}
