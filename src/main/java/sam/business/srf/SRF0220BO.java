/*
 * Exports service invoice documents (Ea05, each wrapping an Ea01) for the active company into one
 * file per call. The file is text or XML, in a layout chosen by the IBGE code of that company's
 * municipality. gerarArquivoNFSe checks the input and dispatches. Each layout method loads its
 * value-field map through ab061bo, opens a transaction, sets each document's emission flag to 2
 * and saves it, writes the file, and commits only after the write finishes, rolling back on any
 * exception so the flags revert. formatarValor and ajustarDecimalXML turn Decimal values into
 * fixed-width digit strings or dot-decimal XML text. The default Abrasf 2.0.2 path also signs the
 * XML with a certificate from the Windows store before gravarArquivo saves it.
 */
package sam.business.srf;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import sam.business.cgs.Ab061BO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.AssinadorXML;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea05;

public class SRF0220BO extends ProcessoMultitec
{
	/**
	 * Saves each document after its emission flag changes; shared by every layout method of this
	 * instance.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	/**
	 * Loads the Ea012 record of each document by the Ea01 id; its fields fill the tomador, address
	 * and delivery parts of every layout.
	 */
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	/**
	 * Supplies, per layout number, the map from field names such as 0-VlrServico to the index that
	 * getValor uses to read a stored value.
	 */
	private Ab061BO ab061bo = ProcessoMultitec.factory.getAb061BO();
	
	/**
	 * Entry point. A null directory, a path that is not a directory, or a null or empty list each
	 * raise ValidacaoException before any file or transaction is touched. The layout is then
	 * picked by the exact IBGE code string of the active company's municipality, and any code not
	 * listed falls through to gerarNFSe_Abrasf_202. nomeArquivo is passed without an extension;
	 * every layout method upper-cases it and appends .txt or .xml.
	 */
	public void gerarArquivoNFSe(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		try
		{
			if (diretorio == null)
				throw new ValidacaoException("É necessário informar o diretório.");

			File dir = new File(diretorio);
			if (!dir.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			
			if (!dir.exists())
				throw new ValidacaoException("Diretório inexistente.");
			
			if (documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Nenhum documento foi informado para exportação.");
			
			// The municipality comes from the active company, not from the documents, so one call
			// writes all documents in a single layout.
			Aa601 municipio = getVariaveisDoSistema().getEmpresaAtiva().getAa601ByAa65municipio();
			
			if (municipio.getAa601codibge().equals("3523404"))//Itatiba
				gerarNFSeItatiba(diretorio, nomeArquivo, documentos);
			else if (municipio.getAa601codibge().equals("3507605"))//Bragança Paulista
				gerarNFSeBraganca(diretorio, nomeArquivo, documentos);
			else if (municipio.getAa601codibge().equals("3526902")) //Limeira
				gerarNFSeLimeira(diretorio, nomeArquivo, documentos);
			else if (municipio.getAa601codibge().equals("3525904")) //Jundiaí
				gerarNFSeJundiai(diretorio, nomeArquivo, documentos);
			else if (municipio.getAa601codibge().equals("3507100")) //Bom Jesus dos Perdões
				gerarNFSeBomJesusPerdoes(diretorio, nomeArquivo, documentos);
			else if (municipio.getAa601codibge().equals("3528502")) //Mairiporã
				gerarNFSeMairipora(diretorio, nomeArquivo, documentos); 
			else if (municipio.getAa601codibge().equals("3147907")) //Passos
				gerarNFSePassos(diretorio, nomeArquivo, documentos); 
			else
				gerarNFSe_Abrasf_202(diretorio, nomeArquivo, documentos);
			
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	/*
	 * Layout nova versão Itatiba
	 */
	public void gerarNFSeItatiba(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		try
		{
			// ddMMyyyy has no separators, so every date fills exactly 8 positions of the
			// fixed-width records.
			SimpleDateFormat sdf_ = new SimpleDateFormat("ddMMyyyy");
			
			// The keys read below select which stored value of a document or item fills each value
			// field, so they must be registered for layout 20.
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(20);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 20.");
			
			String nomeCompleto = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
			TextFile arq = new TextFile(nomeCompleto, false, "", TextFile.TipoArquivo.ESCRITA);

			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
			
			Transaction transaction = null;
			try
			{
				transaction = super.openTransaction();
				transaction.beginTransaction();

				try
				{
					
					/* Montando Registro 00 (Cabeçalho do Arquivo) ***/
					arq.print("0");//Identificador de Registro
					// Aa65ti 0 writes 1 and any other value writes 2. The company document that
					// follows keeps only its digits and is zero-filled to 14 positions.
					arq.print((empresa.getAa65ti().equals(0) ? "1" : "2"));//Tipo de Identificação da Empresa (CNPJ/CPF)
					arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);//Identificação da Empresa (CNPJ/CPF)
					arq.print(StringUtils.filtrarNumeros(empresa.getAa65im()), 8, '0', true);//Insc Mun
					arq.print("09");//Finalidade Arquivo
					// The 124 spaces complete the header: 1 + 1 + 14 + 8 + 2 + 124 gives a
					// 150-character record.
					arq.print(StringUtils.space(124));//Reservado
					arq.newLine();
					
					/** variaveis totalizadoras */
					Decimal t_vlrServ = new Decimal(0);
					Decimal t_vlrDedu = new Decimal(0);
					Decimal t_vlrImpo = new Decimal(0);
					
					// Item and installment lines are buffered here and written only after every
					// record 1, because the file groups records by type. k and j are the next free
					// row of each buffer.
					MultiMap registros_02 = new MultiMap("texto");
					int k = 0;
					MultiMap registros_03 = new MultiMap("texto");
					int j = 0;
					
					// Sequence of the current document, starting at 1 because it is increased
					// before use. Records 2 and 3 repeat it to link back to their record 1, and
					// the trailer prints its final value as the document count.
					Integer x = 0;//Registro principal
					
					for (Ea05 ea05 : documentos)
					{
						x++;
						/** Montando Registro 01 (Registro Principal) */
						Ea01 doc = ea05.getEa01();
						// A document with no matching Ea012 makes the field reads below throw, and
						// the whole export is rolled back.
						Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());

						/* atualizando flag de emissão */
						doc.setEa01emisdoc(2);
						ea01Dao.saveOrUpdate(doc);
	
						super.setMensagem("Compondo registro. Documento: " + doc.getEa01num());
						
						arq.print("1");//Identificador de Registro
						// Both sequence fields are 8 wide, and the annulled-record sequence is
						// written as 0 for every document.
						arq.print(x, 8);//Sequencial Registro - Chave Registro Principal
						arq.print(0, 8);//Sequencial Registro - Registro Anulado (zeros se não houver)
						// A document without a cancellation date is written as 1; any cancellation
						// date makes it 2.
						arq.print(((doc.getEa01cancdata() == null) ? "1" : "2")); //Indicativo de NFS-e Normal ou Cancelada
						arq.print(sdf_.format(doc.getEa01dtemis()));//Emissão - Data 
						// Service code and CFPS come from the two Ab19 links, and a missing link
						// passes null to the 6- and 3-position zero-filled fields.
						arq.print((ea05.getAb19ByEa05tiposerv() == null ? null : ea05.getAb19ByEa05tiposerv().getAb19codigo()), 6, '0', true); //Código Serviço
						arq.print((ea05.getAb19ByEa05cfps() == null ? null : ea05.getAb19ByEa05cfps().getAb19codigo()), 3 , '0', true);//CFPS - Código Fiscal Prestação de Serviços
						arq.print(doc.getEa01serie(), 2, '0', true);//Série
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012ni()), 14, '0', true);//Identificação Tomador
						arq.print(ea012.getEa012nome(), 100);//Nome do Tomador
						arq.print((ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), 8, '0', true);//Cep desvio do rps
						// Street and number are joined as "street, number". Without a number only
						// the street is used, and without a street the field receives null.
						arq.print((ea012.getEa012endereco() == null ? null : (ea012.getEa012numero() != null ? ea012.getEa012endereco() + ", " + ea012.getEa012numero() : ea012.getEa012endereco())), 100);//Endereço do tomador
						arq.print(ea012.getEa012bairro(), 50);//Bairro do tomador
						arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601nome()), 60);//Cidade do tomador
						arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), 2);//UF do tomador
						// Billing address is built as "street, number - district", skipping the
						// number part when it is null.
						StringBuilder sbEnderecoCobr = new StringBuilder("");
						sbEnderecoCobr.append(ea012.getEa012cendereco());
						if (ea012.getEa012cnumero() != null)
							sbEnderecoCobr.append(", " + ea012.getEa012cnumero()); 
						sbEnderecoCobr.append(" - " + ea012.getEa012cbairro());
						arq.print(sbEnderecoCobr.toString(), 100);//Endereço desvio do rps
						arq.print(ea012.getEa012email(), 80);//Email do Tomador
						// The send-email flag depends only on whether an email is set: S when
						// present, N when null.
						arq.print((ea012.getEa012email() != null ? "S" : "N"));//Enviar Email uma vez que o tomador passou o email
						// ISS type 1 prints S, 0 prints N, and any other value prints a single
						// space.
						arq.print((ea05.getEa05tipoiss().intValue() == 1 ? "S" : (ea05.getEa05tipoiss().intValue() == 0 ? "N" : StringUtils.space(1))));//Indicativo de recolhimento do ISS
						// Each value goes through formatarValor. For example, a service value of
						// 1234.5 with width 14 and 2 places becomes 00000000123450.
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrServico")), 14, 2));//Total Valor dos serviços
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrDeducoes")), 14, 2));//Total Valor das Deduções
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrImposto")), 14, 2));//Total Valor do Imposto
						// The aliquot uses width 5 with 2 implied decimals, so a rate of 5 prints
						// as 00500.
						arq.print(formatarValor(doc.getValor(cposValores.get("0-Aliquota")), 5, 2));//Total Alíquota
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrTotalNota")), 14, 2));//Valor total do rps
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrCofins")), 14, 2));//valor cofins retido
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrPIS")), 14, 2));//Valor PIS retido do RPS
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrIRRF")), 14, 2));//Valor IRRF do RPS
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrINSS")), 14, 2));//Valor INSS do RPS
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrCSLL")), 14, 2));//Valor CSLL do RPS
						arq.print(doc.getEa01num(), 8);//Número RPS do Prestador
						// Payment condition is S when the document has no installments (null or
						// empty set) and F when it has any.
						arq.print((doc.getEa013s() == null || doc.getEa013s().size() == 0) ? "S" : "F");//Condição de pagamento
						arq.print(doc.getEa01obs4(), 255);//Código/Descrição da Obra ou Infomação Adicional
						// The due-date field receives the day the file is generated, not a date
						// read from the document.
						arq.print(sdf_.format(new Date()));//Vencimento Data
						// The entity's Aa80ti value 0 maps to J, 1 maps to F, and any other value
						// maps to O.
						arq.print((doc.getAb80ByEa01ent().getAa80().getAa80ti().equals(0) ? "J" : (doc.getAb80ByEa01ent().getAa80().getAa80ti().equals(1) ? "F" : "O")));//Tipo de pessoa Fisica ou Jurídica
						arq.print(ea012.getEa012ie(), 20);//Inscrição Estadual ou Com/Imo Prestador Esporádico
						//Redespacho
						Ab80 despacho = ea012.getAb80ByEa012despacho();
						// With a redispatch entity, its name (150), document (20) and built
						// address (255) are written. Without one, 425 spaces (150 + 20 + 255) keep
						// every later field at its position.
						if (despacho != null)
						{
							arq.print(despacho.getAa80().getAa80nome(), 150);//Nome
							arq.print(despacho.getAa80().getAa80ni(), 20);//CNPJ
							StringBuilder sbEnderecoDespacho = new StringBuilder("");
							sbEnderecoDespacho.append(despacho.getAa80().getAa80endereco());
							if (despacho.getAa80().getAa80numero() != null)
								sbEnderecoDespacho.append(", " + despacho.getAa80().getAa80numero()); 
							sbEnderecoDespacho.append(" - " + despacho.getAa80().getAa80bairro());
							// City and UF are appended as " - city/UF" only when the redispatch
							// entity has a municipality.
							if (despacho.getAa80().getAa601() != null)
							{
								sbEnderecoDespacho.append(" - " + despacho.getAa80().getAa601().getAa601nome());
								sbEnderecoDespacho.append("/" + despacho.getAa80().getAa601().getAa60().getAa60uf());
							}
							arq.print(sbEnderecoDespacho.toString(), 255);//Endereço
						}
						else
							arq.print(StringUtils.space(150 + 20 + 255));
						//Modalidade de frete
						arq.print((ea012.getEa012despfrete().intValue() == 0 ? "Sem Frete" : 
								ea012.getEa012despfrete().intValue() == 1 ? "CIF" : 
								ea012.getEa012despfrete().intValue() == 2 ? "FOB" : "Terceiros"), 100);
						arq.print(formatarValor(doc.getValor(cposValores.get("0-TranspQtd")), 14, 2)); //Transportadora - Quantidade
						arq.print(doc.getEa01especie(), 50); //Transportadora - Espécie
						arq.print(formatarValor(doc.getValor(cposValores.get("0-TranspPLiquido")), 14, 2)); //Transportadora - Peso Líquido
						arq.print(formatarValor(doc.getValor(cposValores.get("0-TranspPBruto")), 14, 2)); //Transportadora - Peso Bruto
						// Both transport flags are written as the constant 2.
						arq.print(2); //Transportadora - Envio email
						arq.print(2); //Transportadora - Flag emissão rápida
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrOutros")), 14, 2)); //Outros - Valor
						// Tomador municipal registration keeps only digits and is padded with
						// spaces to 20 positions.
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012im()), 20, ' ', true);	
						arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601nome()), 100);							
						arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), 2);
						arq.print(formatarValor(doc.getValor(cposValores.get("0-VlrAproxImposto")), 14, 2));							
						arq.print(formatarValor(doc.getValor(cposValores.get("0-AliquotaImpostoAprox")), 5, 2));							
						// Only the first 11 characters of Ea01obs5 are written; shorter or null
						// values pass through unchanged.
						arq.print((doc.getEa01obs5() == null ? null : (doc.getEa01obs5().length() <= 11 ? doc.getEa01obs5() : doc.getEa01obs5().substring(0,11))));//Informações Adicionais
						arq.print(StringUtils.space(38));//Reservado
						arq.newLine();
						
						/** Totalizadores do Arquivo */
						t_vlrServ = t_vlrServ.sum(doc.getValor(cposValores.get("0-VlrServico")));
						t_vlrDedu = t_vlrDedu.sum(doc.getValor(cposValores.get("0-VlrDeducoes")));
						t_vlrImpo = t_vlrImpo.sum(doc.getValor(cposValores.get("0-VlrImposto")));
						
						/** Montando Registro 02 (Registros dos Itens) */

						TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
						(
							new Comparator<Ea011>()
							{
								public int compare(Ea011 o1, Ea011 o2) 
								{
									return o1.getEa011seq().compareTo(o2.getEa011seq());
								}
							}
						);
						itensOrd.addAll(doc.getEa011s());
						
						for (Ea011 ea011 : itensOrd) 
						{
							StringBuilder reg02 = new StringBuilder();
							reg02.append("2");//Identificador de Registro
							// Record 2 begins with the document sequence x and then the item's own
							// sequence, each set by ajustarCampo to 8 positions.
							reg02.append(StringUtils.ajustarCampo(x, 8));
							reg02.append(StringUtils.ajustarCampo(ea011.getEa011seq(), 8));
							// Quantity uses 4 implied decimals and the unit and total values use
							// 9. For example, 2.5 units becomes 00000000025000 in 14 positions.
							reg02.append(formatarValor(ea011.getValor(cposValores.get("0-Qde")), 14, 4));
							reg02.append(StringUtils.ajustarCampo(ea011.getEa011umv(), 2));//Unidade de medida
							reg02.append(formatarValor(ea011.getValor(cposValores.get("0-VlrUnitario")), 19, 9));//Valor Unitário
							reg02.append(formatarValor(ea011.getValor(cposValores.get("0-VlrTotal")), 19, 9));//Valor total
							// The description field is 911 positions, followed by 118 reserved
							// spaces.
							reg02.append(StringUtils.ajustarCampo(ea011.getEa011descr(), 911));//Descrição
							reg02.append(StringUtils.space(118));//Reservado
							
							// addRow appends an empty row that k indexes, so setValueAt fills the
							// row just added; k must advance once per row to stay aligned.
							registros_02.addRow();
							registros_02.setValueAt(reg02.toString(), k, "texto");
							k+=1;
						}

						/** Montando Registro 03 Registro de Parcelas **/

						TreeSet<Ea013> parcOrd = new TreeSet<Ea013>
						(
							new Comparator<Ea013>()
							{
								public int compare(Ea013 o1, Ea013 o2) 
								{
									return o1.getEa013parcela().compareTo(o2.getEa013parcela());
								}
							}
						);
						parcOrd.addAll(doc.getEa013s());
						
						for (Ea013 ea013 : parcOrd)
						{
							StringBuilder reg03 = new StringBuilder();
							reg03.append("3");//Identificador de Registro
							reg03.append(StringUtils.ajustarCampo(x, 8));
							reg03.append(StringUtils.ajustarCampo(ea013.getEa013parcela(), 2));
							// Due date in ddMMyyyy, then the installment value with 2 implied
							// decimals in 14 positions.
							reg03.append(sdf_.format(ea013.getEa013dtvcton()));
							reg03.append(formatarValor(ea013.getEa013valor(), 14, 2));
							
							registros_03.addRow();
							registros_03.setValueAt(reg03.toString(), j, "texto");//registro 03
							j+=1;
						}
						
					}
					
					/** Adicionando registros 02 e 03 sequencialmente **/
					for (int i = 0; i < registros_02.size(); i++)
					{
						arq.print(registros_02.getValueAt(i, "texto"));//registro 02
						arq.newLine();
					}
					
					for (int i = 0; i < registros_03.size(); i++)
					{
						arq.print(registros_03.getValueAt(i, "texto"));//registro 03
						arq.newLine();
					}
					
					/*Registro 09 - Trailer lote */
					arq.print("9");
					arq.print(x,4);
					arq.print(formatarValor(t_vlrServ, 14, 2));
					arq.print(formatarValor(t_vlrDedu, 14, 2));
					arq.print(formatarValor(t_vlrImpo, 14, 2));
					arq.newLine();
					
					// Flushing before the finally's close pushes buffered output to disk while
					// errors can still reach the catch and trigger a rollback.
					arq.flush();
				}
				finally
				{
					arq.close();
				}
				
				// The commit runs only after the file has been flushed and closed without an
				// exception, so the emission flags are persisted only for a completed write.
				transaction.commit();
			}
			catch (Exception e)
			{
				// Any exception from writing, the DAO or formatting undoes the emission flags
				// before it is rethrown.
				RootDAO.rollback(transaction);
				throw e;
			}
			finally
			{
				// The session is closed on both the success and the failure path.
				RootDAO.closeSession(transaction);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Layout nova versão - Bragança Paulista
	 *
	*/
	public void gerarNFSeBraganca(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(21);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 21.");

			// Dates are written as yyyy-MM-dd, with no time part.
			SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
			
			Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
			transaction = super.openTransaction();
			transaction.beginTransaction();

			try
			{

				ElementXML xml = new ElementXML("GovDigital");
				
				ElementXML emissao = xml.addFilho("emissao");
				
				for (Ea05 ea05 : documentos)
				{
					/** Montando Registro 01 (Registro Principal) */
					Ea01 doc = ea05.getEa01();
					Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
	
					/* atualizando flag de emissão */
					doc.setEa01emisdoc(2);
					ea01Dao.saveOrUpdate(doc);

					super.setMensagem("Gerando xml da NFS-e: " + doc.getEa01num());
					
					ElementXML nfe = emissao.addFilho("nf-e");
					// prestacao is the document's emission date. exigibilidade is the constant 1,
					// and retido is 1 when the ISS type is 1 and 2 for any other type.
					nfe.addFilho("prestacao", sdf_.format(doc.getEa01dtemis()), true);
					nfe.addFilho("exigibilidade", 1, true); //1-Exigível
					nfe.addFilho("retido", (ea05.getEa05tipoiss() == 1 ? 1 : 2), true);
					// The incidence municipality is the company's own IBGE code for every
					// document, not the tomador's.
					nfe.addFilho("municipioIncidencia", empresaAtiva.getAa601ByAa65municipio().getAa601codibge(), true);
					nfe.addFilho("atividade", (ea05.getAb19ByEa05tiposerv() == null ? null : ea05.getAb19ByEa05tiposerv().getAb19codigo()), true);
						ElementXML tomador = nfe.addFilho("tomador");
						tomador.addFilho("documento", StringUtils.filtrarNumeros(ea012.getEa012ni()), false);
						tomador.addFilho("nome", ea012.getEa012nome(), false);
						tomador.addFilho("cep", (ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), false);
						tomador.addFilho("logradouro", ea012.getEa012endereco(), false);
						tomador.addFilho("numero", ea012.getEa012numero(), false);
						tomador.addFilho("complemento", ea012.getEa012complem(), false);
						tomador.addFilho("bairro", ea012.getEa012bairro(), false);
						tomador.addFilho("estado", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), false);
						tomador.addFilho("municipio", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601nome()), false);
						tomador.addFilho("pais", "BRASIL", false);
						// Telephone is DDD followed by the number when DDD is set, the number
						// alone otherwise, and null when there is no number.
						tomador.addFilho("telefone", 
								(ea012.getEa012fone() == null ? null : (ea012.getEa012ddd() == null ? ea012.getEa012fone() : ea012.getEa012ddd() + ea012.getEa012fone())), 
								false
						);//DDD + Fone
						tomador.addFilho("email", ea012.getEa012email(), false);
				
						

					/*Itens da nota*/
					TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
					(
						new Comparator<Ea011>()
						{
							public int compare(Ea011 o1, Ea011 o2) 
							{
								return o1.getEa011seq().compareTo(o2.getEa011seq());
							}
						}
					);

					itensOrd.addAll(doc.getEa011s());
					
					ElementXML itens = nfe.addFilho("itens");
					
					for (Ea011 ea011 : itensOrd) 
					{
						ElementXML item = itens.addFilho("item");
						
						item.addFilho("descricao", ea011.getEa011descr(), false);
						// Item value from field 0-Valor with two decimals and a dot. Because
						// isNulo is false, a null or zero value is written as 0 instead of null.
						item.addFilho("valor", ajustarDecimalXML(ea011.getValor(cposValores.get("0-Valor")), 2, false), true);
					}
					
					nfe.addFilho("obs", doc.getEa01obs4(), false);
					nfe.addFilho("numero", doc.getEa01num(), true);
					nfe.addFilho("serie", doc.getEa01serie(), false);
			}
				
			try
			{
				// The file goes to directory/NAME.xml in ISO-8859-1. An IOException rolls back the
				// emission flags before it is rethrown.
				xml.write(diretorio + File.separator + nomeArquivo.toUpperCase() + ".xml", "ISO-8859-1");
			}
			catch (IOException e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}

			// Commit happens only after the XML has been written.
			RootDAO.commit(transaction);
			
			}
			catch (ValidacaoException e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}

		}
			catch (Exception e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Layout nova versão - Limeira
	 *
	*/
	public void gerarNFSeLimeira(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(22);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 22.");
			
			String nomeCompleto = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
			TextFile arq = new TextFile(nomeCompleto, false, "", TextFile.TipoArquivo.ESCRITA);

			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
			
			Transaction transaction = null;
			try
			{
				transaction = super.openTransaction();
				transaction.beginTransaction();

				try
				{
					// Earliest and latest emission dates by Date.compareTo. The list is non-empty
					// when called through gerarArquivoNFSe, so both end up set before the header
					// uses them.
					Date dMin = null;
					Date dMax = null;
					
					for (Ea05 ea05 : documentos)
					{
						Date emiss = ea05.getEa01().getEa01dtemis();
						
						if (dMin == null || dMin.compareTo(emiss) > 0)
							dMin = emiss;
						
						if (dMax == null || dMax.compareTo(emiss) < 0)
							dMax = emiss;
					}
					
					
					/* Montando Registro Cabeçalho do Arquivo (Tipo 1) ***/
					arq.print("1");//Identificador de Registro
					// After the record type, the header holds a file type, the company's municipal
					// registration zero-filled to 8, and the start and end dates in yyyyMMdd.
					arq.print("001");//Tipo de Arquivo
					arq.print(StringUtils.filtrarNumeros(empresa.getAa65im()), 8, '0', true);//Insc Mun
					arq.print(sdf.format(dMin));//Data Inicial
					arq.print(sdf.format(dMax));//Data Final
					arq.newLine();
					
					Integer x = 0;//Registro principal
					
					for (Ea05 ea05 : documentos)
					{
						/** Montando Registro 02 (Registro Principal) */
						Ea01 doc = ea05.getEa01();
						Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());

						/* atualizando flag de emissão */
						doc.setEa01emisdoc(2);
						ea01Dao.saveOrUpdate(doc);
	
						super.setMensagem("Compondo registro. Documento: " + doc.getEa01num());
						
						arq.print("2");//Identificação de registro
						arq.print(doc.getEa01num(), 12);//Número RPS do Prestador
						arq.print(sdf.format(doc.getEa01dtemis()));//Data de emissão RPS
						// Service location is 1 by default, including when the tomador has no
						// municipality. It becomes 5 when the tomador's UF is EX, or 2 when the
						// tomador's municipality id differs from the company's.
						int tpLocal = 1; //Local de Prestação do Serviço
						//tpLocal 5 - Exterior
						if (ea012.getAa601ByEa012municipio() != null)
						{
							if (ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX"))
								tpLocal = 5;
							else if (!ea012.getAa601ByEa012municipio().getAa601id().equals(empresa.getAa601ByAa65municipio().getAa601id()))
								tpLocal = 2;
						}
						arq.print(tpLocal);//Local de Prestação do Serviço
						// Money values use 15 positions with 2 implied decimals and the ISS rate
						// uses 4, so a rate of 2 becomes 0200.
						arq.print(formatarValor(doc.getValor(cposValores.get("2-TotalServ")), 15, 2)); //Total Valor dos serviços
						arq.print((ea05.getAb19ByEa05tiposerv() == null ? null : ea05.getAb19ByEa05tiposerv().getAb19codigo()), 5);//Código de Serviço
						arq.print(formatarValor(doc.getValor(cposValores.get("2-TxISS")), 4, 2));//Total Alíquota (Taxa)
						arq.print(formatarValor(doc.getValor(cposValores.get("2-ISS")), 15, 2));//Total Imposto (ISS)
						arq.print(formatarValor(doc.getValor(cposValores.get("2-IRRF")), 15, 2));//IRRF
						arq.print(formatarValor(doc.getValor(cposValores.get("2-PIS")), 15, 2));//PIS
						arq.print(formatarValor(doc.getValor(cposValores.get("2-COFINS")), 15, 2));//COFINS
						arq.print(formatarValor(doc.getValor(cposValores.get("2-CSLL")), 15, 2));//CSLL
						arq.print(formatarValor(doc.getValor(cposValores.get("2-INSS")), 15, 2));//INSS
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012ni()), 14, '0', true);//Identificação do Tomador
						
						// Installments are sorted by parcel number. One 8-character due date is
						// written per installment, or 8 spaces when there are none, so the length
						// of record 2 grows with the installment count.
						TreeSet<Ea013> parcOrd = new TreeSet<Ea013>
						(
							new Comparator<Ea013>()
							{
								public int compare(Ea013 o1, Ea013 o2) 
								{
									return o1.getEa013parcela().compareTo(o2.getEa013parcela());
								}
							}
						);
						parcOrd.addAll(doc.getEa013s());
						
						//Vencimento Parcelas
						if (parcOrd != null && parcOrd.size() > 0)//parcelas
						{
							for (Ea013 ea013 : parcOrd)
							{
								// A due date exactly equal to the emission date is written as 8
								// spaces instead of a date.
								if (ea013.getEa013dtvcton().compareTo(doc.getEa01dtemis()) == 0)
									arq.print(StringUtils.space(8));
								else
									arq.print(sdf.format(ea013.getEa013dtvcton()));
							}
						}
						else
							arq.print(StringUtils.space(8));
						
						arq.print(StringUtils.space(255)); //Código da obra
						arq.print(formatarValor(doc.getValor(cposValores.get("2-DedBC")), 15, 2));//Dedução base cálculo
						// Installment count is 1 when the set is null and otherwise its size (0
						// for an empty set), zero-filled to 3.
						arq.print(doc.getEa013s() == null ? 1 : (doc.getEa013s().size()), 3 , '0', true); //Quantidade de parcelas
						arq.print(doc.getEa01cfop(), 12);//CFOP
						arq.print(StringUtils.space(29)); //Observações Emissão da NFS-e
						arq.print(formatarValor(doc.getValor(cposValores.get("2-TotTrib")), 15, 2)); //Total de impostos
						arq.newLine();
						
						// x counts every record 2, 3 and 4, but not the header. For example, two
						// documents with three items each give 2 × (1 + 3 + 1) = 10 in the
						// trailer.
						x+=1;
						
						TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
						(
							new Comparator<Ea011>()
							{
								public int compare(Ea011 o1, Ea011 o2) 
								{
									return o1.getEa011seq().compareTo(o2.getEa011seq());
								}
							}
						);
						itensOrd.addAll(doc.getEa011s());
						
						/* Montando registro 03 (Itens da Nota Fiscal) */
						for (Ea011 ea011 : itensOrd) 
						{
							arq.print("3");//Identificação de registro
							arq.print(doc.getEa01num(), 12);//Número do RPS do Prestador
							arq.print(formatarValor(ea011.getValor(cposValores.get("3-Qtde")), 15, 4));//Quantidade
							// Unit of measure is fitted to 5 positions here, while the Itatiba
							// layout uses 2.
							arq.print(StringUtils.ajustarCampo(ea011.getEa011umv(), 5));//Unidade de medida
							arq.print(ea011.getEa011descr(), 255);//Descrição
							arq.print(formatarValor(ea011.getValor(cposValores.get("3-Unit")), 17, 6));//Valor unitário
							x+=1;
							arq.newLine();
						}
						
						/* Montando registro 4 (Tomador) */
						arq.print("4");//Identificação de registro
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012ni()), 14, '0', true);//Identificação do Tomador
						arq.print(StringUtils.space(12));//Versão
						arq.print(ea012.getEa012nome(), 50);//Nome do tomador
						// Municipal and state registrations keep only digits, in 20 positions
						// each.
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012im()), 20);//Inscrição municipal
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012ie()), 20);//Inscrição Estadual
						// Address is built as "street, number - district" and cut to the
						// 50-position field; the number part is skipped when null.
						StringBuilder sbEnd = new StringBuilder("");
						sbEnd.append(ea012.getEa012endereco());
						if (ea012.getEa012numero() != null)
							sbEnd.append(", " + ea012.getEa012numero()); 
						sbEnd.append(" - " + ea012.getEa012bairro());
						arq.print(sbEnd.toString(), 50);//Endereço
						arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601nome()), 50);//Cidade tomador
						arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), 2);//UF tomador
						arq.print((ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), 8, '0', true);//CEP
						arq.print(ea012.getEa012email(), 50);//Email
						StringBuilder sbEndCobranca = new StringBuilder("");
						sbEndCobranca.append(ea012.getEa012cendereco());
						if (ea012.getEa012cnumero() != null)
							sbEndCobranca.append(", " + ea012.getEa012cnumero()); 
						sbEndCobranca.append(" - " + ea012.getEa012cbairro());
						arq.print(sbEndCobranca.toString(), 50);//Endereço de cobrança
						arq.newLine();
						
						x+=1;//Registro Tomador
					}
						
					/*Registro 9 - Trailer lote */
					arq.print("9");
					// Trailer: the record count x in 7 positions.
					arq.print(x, 7);
					arq.newLine();

					arq.flush();
				}
				finally
				{
					arq.close();
				}
				
				// The commit follows the file close, so the flags persist only when the whole file
				// was written.
				transaction.commit();
			}
			catch (Exception e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
			finally
			{
				RootDAO.closeSession(transaction);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Layout nova versão - Jundiaí
	 *
	*/
	public void gerarNFSeJundiai(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(23);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 23.");

			// DataEmissao joins the document's emission date with the current clock time, giving
			// yyyy-MM-dd, then T, then the hh:mm:ss of generation.
			SimpleDateFormat sdf_i2 = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
			
			Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
			transaction = super.openTransaction();
			transaction.beginTransaction();

			try
			{

				ElementXML xml = new ElementXML("EnviarLoteRpsEnvio");
				xml.setNamespace("http://www.ginfes.com.br/servico_enviar_lote_rps_envio");
				xml.setNamespace("tip", "http://www.ginfes.com.br/tipos");
				
				xml.addFilho("NumeroLote", 1, true);
				xml.addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
				xml.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), true);
				xml.addFilho("QuantidadeRps", documentos.size(), true);
				
				ElementXML xmlRpss = xml.addFilho("ListaRps");
				
				for (Ea05 ea05 : documentos)
				{
					/** Montando Registro 01 (Registro Principal) */
					Ea01 doc = ea05.getEa01();
					Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
	
					/* atualizando flag de emissão */
					doc.setEa01emisdoc(2);
					ea01Dao.saveOrUpdate(doc);

					super.setMensagem("Gerando xml da NFS-e: " + doc.getEa01num());
					
					ElementXML xmlRps = xmlRpss.addFilho("Rps");
					
					ElementXML xmlIR = xmlRps.addFilhoComPrefixo("IdentificacaoRps", "tip");
					
					xmlIR.addFilhoComPrefixo("Numero", "tip",doc.getEa01num(), true);
					xmlIR.addFilhoComPrefixo("Serie", "tip",doc.getAb15ByEa01tipo().getAb15na(), true, 5);
					xmlIR.addFilhoComPrefixo("Tipo", "tip", "1", true);//1- RPS
					
					xmlRps.addFilhoComPrefixo("DataEmissao", "tip", sdf_.format(doc.getEa01dtemis()) + 'T' + sdf_i2.format(new Date()), true);
					
					// Operation nature is 3 for ISS type 2. Otherwise it is 1 when the tomador's
					// municipality IBGE code equals the company's and 2 when it differs, and it
					// stays null when the tomador has no municipality.
					Integer natOp = null;
					
					//UF intermediário, informar 3 - Outros
					if (ea05.getEa05tipoiss() == 2) 
						natOp = 3;
					else
						if (ea012.getAa601ByEa012municipio() != null)
							if (ea012.getAa601ByEa012municipio().getAa601codibge().equals(empresaAtiva.getAa601ByAa65municipio().getAa601codibge()))
								natOp = 1;
							else 
								natOp = 2;
					
					xmlRps.addFilhoComPrefixo("NaturezaOperacao","tip", natOp, false);
					
					xmlRps.addFilhoComPrefixo("RegimeEspecialTributacao","tip", empresaAtiva.getAa65regimetrib(), true);
					
					// The Simples Nacional flag is 1 when the company's CRT is at most 2 and 2
					// otherwise; cultural incentive and status are written as constants.
					xmlRps.addFilhoComPrefixo("OptanteSimplesNacional","tip", (empresaAtiva.getAa65crt() <= 2 ? 1 : 2), true);
					
					xmlRps.addFilhoComPrefixo("IncentivadorCultural","tip", 2, true);
					
					xmlRps.addFilhoComPrefixo("Status","tip", 1, true);//1 - Normal, 2 - Cancelada
					
					/*Itens da nota*/
					TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
					(
						new Comparator<Ea011>()
						{
							public int compare(Ea011 o1, Ea011 o2) 
							{
								return o1.getEa011seq().compareTo(o2.getEa011seq());
							}
						}
					);

					itensOrd.addAll(doc.getEa011s());
					
					for (Ea011 ea011 : itensOrd) 
					{
						
						ElementXML sce = xmlRps.addFilhoComPrefixo("Servico", "tip");
	
						ElementXML vlr = sce.addFilhoComPrefixo("Valores", "tip");
	
						// ValorServicos passes isNulo false, so a null or zero value still yields
						// 0. The other values pass true and yield null instead.
						vlr.addFilhoComPrefixo("ValorServicos", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorServicos")), 2, false), true);
						vlr.addFilhoComPrefixo("ValorDeducoes", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorDeducoes")), 2, true), false);
						vlr.addFilhoComPrefixo("ValorPis", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorPis")), 2, true), false);
						vlr.addFilhoComPrefixo("ValorCofins", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCofins")), 2, true), false);
						vlr.addFilhoComPrefixo("ValorInss", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorInss")), 2, true), false);
						vlr.addFilhoComPrefixo("ValorIr", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIr")), 2, true), false);
						vlr.addFilhoComPrefixo("ValorCsll", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCsll")), 2, true), false);
						vlr.addFilhoComPrefixo("IssRetido", "tip", (ea05.getEa05tipoiss() == 1 ? 1 : 2), true);
						vlr.addFilhoComPrefixo("ValorIss", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIss")), 2, true), false);
						vlr.addFilhoComPrefixo("OutrasRetencoes", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-OutrasRetencoes")), 2, true), false);
						vlr.addFilhoComPrefixo("BaseCalculo", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-BaseCalculo")), 2, true), false);
						// The stored rate is divided by 100 to 4 places and written with 4
						// decimals, so a rate of 5 becomes 0.0500.
						vlr.addFilhoComPrefixo("Aliquota", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-Aliquota")).divide(100.0, Scale.ROUND_4), 4, true), false);
						vlr.addFilhoComPrefixo("ValorLiquidoNfse", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorLiquidoNfse")), 2, true), false);
						vlr.addFilhoComPrefixo("ValorIssRetido", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIssRetido")), 2, true), false);
						vlr.addFilhoComPrefixo("DescontoCondicionado", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoCondicionado")), 2, true), false);
						vlr.addFilhoComPrefixo("DescontoIncondicionado", "tip", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoIncondicionado")), 2, true), false);
						
						String item = null, cnae=null;
						
						if (ea05.getAb19ByEa05tiposerv() != null)
						{
							// The Ab19 code is split at the first slash. The part before it,
							// reduced to digits, is the service list item, and the part after it
							// is the municipal tax code: 7.02/123 gives 702 and 123. With no
							// slash, both stay null.
							int i = ea05.getAb19ByEa05tiposerv().getAb19codigo().indexOf("/");
							if (i >= 0)
							{
								item = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(0,i);
								cnae = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(i + 1);
							}
						}
						
						sce.addFilhoComPrefixo("ItemListaServico","tip", StringUtils.filtrarNumeros(item), true);
						sce.addFilhoComPrefixo("CodigoTributacaoMunicipio","tip", cnae, true);
						sce.addFilhoComPrefixo("Discriminacao","tip", ea011.getEa011descr(), true);
						// Place of service uses the Ea012 link returned by
						// getAa601ByEa012emunicipio, not the tomador's address municipality.
						sce.addFilhoComPrefixo("MunicipioPrestacaoServico","tip", (ea012.getAa601ByEa012emunicipio() == null ? null : ea012.getAa601ByEa012emunicipio().getAa601codibge()), true);
					}
					
					ElementXML xmlPrest = xmlRps.addFilhoComPrefixo("Prestador", "tip");
					xmlPrest.addFilhoComPrefixo("Cnpj", "tip", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
					xmlPrest.addFilhoComPrefixo("InscricaoMunicipal", "tip", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), false);
					
					ElementXML xmlToma = xmlRps.addFilhoComPrefixo("Tomador", "tip");
					
					ElementXML xmlIT = xmlToma.addFilhoComPrefixo("IdentificacaoTomador", "tip");
					// The tomador document goes under Cnpj for every tomador here, whatever its
					// Ea012ti.
					xmlIT.addFilhoComPrefixo("CpfCnpj", "tip").addFilhoComPrefixo("Cnpj", "tip", StringUtils.filtrarNumeros(ea012.getEa012ni()), true);
					xmlIT.addFilhoComPrefixo("InscricaoMunicipal", "tip", ea012.getEa012im(), false);
					
					xmlToma.addFilhoComPrefixo("RazaoSocial", "tip", ea012.getEa012nome(), true);
					
					ElementXML endTom = xmlToma.addFilhoComPrefixo("Endereco", "tip");
					endTom.addFilhoComPrefixo("Endereco", "tip", ea012.getEa012endereco(), false);
					endTom.addFilhoComPrefixo("Numero", "tip", ea012.getEa012numero(), false);
					endTom.addFilhoComPrefixo("Complemento", "tip", ea012.getEa012complem(), false);
					endTom.addFilhoComPrefixo("Bairro", "tip", ea012.getEa012bairro(), false);
					endTom.addFilhoComPrefixo("Cidade", "tip", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601codibge()), false);
					endTom.addFilhoComPrefixo("Estado", "tip", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), false);
					endTom.addFilhoComPrefixo("Cep", "tip", (ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), false);
						
					xmlToma.addFilhoComPrefixo("Contato", "tip").addFilhoComPrefixo("Email", "tip", ea012.getEa012email(), false);
					
				}
				
				try
				{
					// Written in UTF-8; an IOException rolls back the emission flags before it is
					// rethrown.
					xml.write(diretorio + File.separator + nomeArquivo.toUpperCase() + ".xml", "UTF-8");
				}
				catch (IOException e)
				{
					RootDAO.rollback(transaction);
					throw e;
				}

				RootDAO.commit(transaction);
			}
			catch (ValidacaoException e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	
	/**
	 * Layout nova versão - Passos
	 *
	*/
	public void gerarNFSePassos(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(23);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 23.");

			SimpleDateFormat sdf_i2 = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
			
			Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
			transaction = super.openTransaction();
			transaction.beginTransaction();

			try
			{

				ElementXML xml = new ElementXML("EnviarLoteRpsEnvio");
				xml.setNamespace("http://www.w3.org/2001/XMLSchema-instance");
				xml.setNamespace("http://www.w3.org/2001/XMLSchema");
				xml.setNamespace("http://www.abrasf.org.br/nfse");
				
				ElementXML xmlLoteRps = xml.addFilho("LoteRps");
				xmlLoteRps.setAttribute("Id", "Lote1");
				
				xmlLoteRps.addFilho("NumeroLote", 1, true);
				xmlLoteRps.addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
				xmlLoteRps.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), true);
				xmlLoteRps.addFilho("QuantidadeRps", documentos.size(), true);
				
				ElementXML xmlRpss = xmlLoteRps.addFilho("ListaRps");
				
				for (Ea05 ea05 : documentos)
				{
					/** Montando Registro 01 (Registro Principal) */
					Ea01 doc = ea05.getEa01();
					Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
	
					/* atualizando flag de emissão */
					doc.setEa01emisdoc(2);
					ea01Dao.saveOrUpdate(doc);

					super.setMensagem("Gerando xml da NFS-e: " + doc.getEa01num());
					
					ElementXML xmlRps = xmlRpss.addFilho("Rps");
					ElementXML xmlIRps = xmlRps.addFilho("InfRps");
					// The Id joins Rps, the document number, the Ab15 series code and a trailing
					// 1; number 45 with series code A gives Rps45A1.
					xmlIRps.setAttribute("Id", "Rps" + doc.getEa01num() + doc.getAb15ByEa01tipo().getAb15na() + "1");
					
					ElementXML xmlIR = xmlIRps.addFilho("IdentificacaoRps");
					
					xmlIR.addFilho("Numero", doc.getEa01num(), true);
					xmlIR.addFilho("Serie", doc.getAb15ByEa01tipo().getAb15na(), true, 5);
					xmlIR.addFilho("Tipo", "1", true);//1- RPS
					
					xmlIRps.addFilho("DataEmissao", sdf_.format(doc.getEa01dtemis()) + 'T' + sdf_i2.format(new Date()), true);
					
					Integer natOp = null;
					
					//UF intermediário, informar 3 - Outros
					if (ea05.getEa05tipoiss() == 2) 
						natOp = 3;
					else
						if (ea012.getAa601ByEa012municipio() != null)
							if (ea012.getAa601ByEa012municipio().getAa601codibge().equals(empresaAtiva.getAa601ByAa65municipio().getAa601codibge()))
								natOp = 1;
							else 
								natOp = 2;
					
					// Nature follows the same 3, 1 or 2 rule as in gerarNFSeJundiai and is null
					// when the tomador has no municipality.
					xmlIRps.addFilho("NaturezaOperacao", natOp, false);
					
					xmlIRps.addFilho("RegimeEspecialTributacao", empresaAtiva.getAa65regimetrib(), true);
					
					xmlIRps.addFilho("OptanteSimplesNacional", (empresaAtiva.getAa65crt() <= 2 ? 1 : 2), true);
					
					xmlIRps.addFilho("IncentivadorCultural", 2, true);
					
					xmlIRps.addFilho("Status", 1, true);//1 - Normal, 2 - Cancelada
					
					/*Itens da nota*/
					TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
					(
						new Comparator<Ea011>()
						{
							public int compare(Ea011 o1, Ea011 o2) 
							{
								return o1.getEa011seq().compareTo(o2.getEa011seq());
							}
						}
					);

					itensOrd.addAll(doc.getEa011s());
					
					for (Ea011 ea011 : itensOrd) 
					{
						
						ElementXML sce = xmlIRps.addFilho("Servico");
	
						ElementXML vlr = sce.addFilho("Valores");
	
						vlr.addFilho("ValorServicos", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorServicos")), 2, false), true);
						vlr.addFilho("ValorDeducoes", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorDeducoes")), 2, true), false);
						vlr.addFilho("ValorPis", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorPis")), 2, true), false);
						vlr.addFilho("ValorCofins", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCofins")), 2, true), false);
						vlr.addFilho("ValorInss", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorInss")), 2, true), false);
						vlr.addFilho("ValorIr", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIr")), 2, true), false);
						vlr.addFilho("ValorCsll", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCsll")), 2, true), false);
						vlr.addFilho("IssRetido", (ea05.getEa05tipoiss() == 1 ? 1 : 2), true);
						vlr.addFilho("ValorIss", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIss")), 2, true), false);
						vlr.addFilho("OutrasRetencoes", ajustarDecimalXML(ea011.getValor(cposValores.get("1-OutrasRetencoes")), 2, true), false);
						vlr.addFilho("BaseCalculo", ajustarDecimalXML(ea011.getValor(cposValores.get("1-BaseCalculo")), 2, true), false);
						vlr.addFilho("Aliquota", ajustarDecimalXML(ea011.getValor(cposValores.get("1-Aliquota")).divide(100.0, Scale.ROUND_4), 4, true), false);
						vlr.addFilho("ValorLiquidoNfse", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorLiquidoNfse")), 2, true), false);
						vlr.addFilho("ValorIssRetido", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIssRetido")), 2, true), false);
						vlr.addFilho("DescontoCondicionado", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoCondicionado")), 2, true), false);
						vlr.addFilho("DescontoIncondicionado", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoIncondicionado")), 2, true), false);
						
						String item = null, cnae=null;
						
						if (ea05.getAb19ByEa05tiposerv() != null)
						{
							int i = ea05.getAb19ByEa05tiposerv().getAb19codigo().indexOf("/");
							if (i >= 0)
							{
								item = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(0, i);
								cnae = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(i + 1);
							}
						}

						/* ITEM LISTA SERVIÇOS - Articulação 1 */
						sce.addFilho("ItemListaServico", StringUtils.filtrarNumeros(item), true);
						
						/* CNAE - Articulação 2 */
						sce.addFilho("CodigoTributacaoMunicipio", cnae, true);
						
						
						
						sce.addFilho("Discriminacao", ea011.getEa011descr(), true);
						sce.addFilho("MunicipioPrestacaoServico", (ea012.getAa601ByEa012emunicipio() == null ? null : ea012.getAa601ByEa012emunicipio().getAa601codibge()), true);
					}
					
					ElementXML xmlPrest = xmlIRps.addFilho("Prestador");
					xmlPrest.addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
					xmlPrest.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), false);
					
					ElementXML xmlToma = xmlIRps.addFilho("Tomador");
					
					ElementXML xmlIT = xmlToma.addFilho("IdentificacaoTomador");
					xmlIT.addFilho("CpfCnpj").addFilho("Cnpj", StringUtils.filtrarNumeros(ea012.getEa012ni()), true);
					xmlIT.addFilho("InscricaoMunicipal", ea012.getEa012im(), false);
					
					xmlToma.addFilho("RazaoSocial", ea012.getEa012nome(), true);
					
					ElementXML endTom = xmlToma.addFilho("Endereco");
					endTom.addFilho("Endereco", ea012.getEa012endereco(), false);
					endTom.addFilho("Numero", ea012.getEa012numero(), false);
					endTom.addFilho("Complemento", ea012.getEa012complem(), false);
					endTom.addFilho("Bairro", ea012.getEa012bairro(), false);
					endTom.addFilho("Cidade", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601codibge()), false);
					endTom.addFilho("Estado", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), false);
					endTom.addFilho("Cep", (ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), false);
						
					xmlToma.addFilho("Contato").addFilho("Email", ea012.getEa012email(), false);
					
				}
				
				try
				{
					// Written in UTF-8 as directory/NAME.xml; an IOException rolls back the
					// emission flags before it is rethrown.
					xml.write(diretorio + File.separator + nomeArquivo.toUpperCase() + ".xml", "UTF-8");
				}
				catch (IOException e)
				{
					RootDAO.rollback(transaction);
					throw e;
				}

				RootDAO.commit(transaction);
			}
			catch (ValidacaoException e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Layout formato Abrasf 2.0.2
	 *
	*/
	public void gerarNFSe_Abrasf_202(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(24);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 24.");

			Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
			
			String chaveNFE = empresaAtiva.getAa65certnfs();
			
			if (chaveNFE == null)
				throw new ValidacaoException("Empresa logada não possui certificado da NFSe cadastrado.");
			
			KeyStore keyStore;
			PrivateKey privateKey;
			X509Certificate certificado;
			try
			{
				// Windows-MY through the SunMSCAPI provider is the current user's certificate
				// store on Windows. load(null, null) opens it without a stream or password, and
				// the alias stored on the company selects the key and certificate.
				keyStore = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
				keyStore.load(null, null);
				
				privateKey = (PrivateKey) keyStore.getKey(chaveNFE, "0000".toCharArray());
				certificado = (X509Certificate) keyStore.getCertificate(chaveNFE);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Erro ao ler certificado do cliente no sistema operacional", e);
			}

			// getCertificate returns null for an alias the store does not hold, and that case is
			// reported by name here.
			if (certificado == null)
				throw new ValidacaoException("Certificado " + chaveNFE + " não encontrado em seu sistema operacional");
			
			SimpleDateFormat sdf_i2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();

			try
			{
				// The current time in milliseconds is both the lot Id attribute and NumeroLote, so
				// each run gets a different lot number.
				long nseq = System.currentTimeMillis();
				
				ElementXML xml = new ElementXML("EnviarLoteRpsEnvio");
				xml.setNamespace("http://www.betha.com.br/e-nota-contribuinte-ws");
				
				ElementXML xmlLoteRps = xml.addFilho("LoteRps");
				xmlLoteRps.setAttribute("Id", nseq);
				
				xmlLoteRps.addFilho("NumeroLote", nseq, true);
				xmlLoteRps.addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
				xmlLoteRps.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), true);
				xmlLoteRps.addFilho("QuantidadeRps", documentos.size(), true);
				
				ElementXML xmlLRps = xmlLoteRps.addFilho("ListaRps");
				
				
				for (Ea05 ea05 : documentos)
				{
					/** Montando Registro 01 (Registro Principal) */
					Ea01 doc = ea05.getEa01();
					Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
	
					/* atualizando flag de emissão */
					doc.setEa01emisdoc(2);
					ea01Dao.saveOrUpdate(doc);

					super.setMensagem("Gerando xml da NFS-e: " + doc.getEa01num());
					ElementXML xmlRps = xmlLRps.addFilho("Rps");
					ElementXML xmlIRps = xmlRps.addFilho("InfRps");
					// The InfRps Id joins the lot number and the Ea01 id, for example Rps<nseq>_15
					// for document id 15, which keeps Ids distinct within a lot and across runs.
					xmlIRps.setAttribute("Id", "Rps" + nseq + "_" + doc.getEa01id());
					
					ElementXML xmlIR = xmlIRps.addFilho("IdentificacaoRps");
					xmlIR.addFilho("Numero", (doc.getEa01num()), true);
					xmlIR.addFilho("Serie", doc.getAb15ByEa01tipo().getAb15na(), true, 5);
					xmlIR.addFilho("Tipo", "1", true);//1- RPS
					
					//Data de emissão: primeiro dia do mês da emissão, com a hora de emissão
					Calendar calData = new GregorianCalendar();
					calData.setTime(doc.getEa01dtemis());
					calData.set(Calendar.DAY_OF_MONTH, 1);
					
					Calendar calHora = new GregorianCalendar();
					calHora.setTime(doc.getEa01hremis() == null ? new Date() : doc.getEa01hremis());
						
					calData.set(Calendar.HOUR_OF_DAY, calHora.get(Calendar.HOUR_OF_DAY));
					calData.set(Calendar.MINUTE, calHora.get(Calendar.MINUTE));
					calData.set(Calendar.SECOND, 0);
					
					xmlIRps.addFilho("DataEmissao", (sdf_i2.format(calData.getTime())), true);
					
					Integer natOp = null;
					
					//UF intermediário, informar 3 - Outros
					if (ea05.getEa05tipoiss() == 2) 
						natOp = 3;
					else
						if (ea012.getAa601ByEa012municipio() != null)
							if (ea012.getAa601ByEa012municipio().getAa601codibge().equals(empresaAtiva.getAa601ByAa65municipio().getAa601codibge()))
								natOp = 1;
							else 
								natOp = 2;
					
					// The nature follows the same 3, 1 or 2 rule as the other XML layouts and
					// stays null without a tomador municipality.
					xmlIRps.addFilho("NaturezaOperacao", natOp, true);
					
					xmlIRps.addFilho("OptanteSimplesNacional", (empresaAtiva.getAa65crt() <= 2 ? 1 : 2), true);
					
					xmlIRps.addFilho("IncentivadorCultural", 2, true);
					
					xmlIRps.addFilho("Status", 1, true);//1 - Normal, 2 - Cancelada
					
					/*Itens da nota*/
					TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
					(
						new Comparator<Ea011>()
						{
							public int compare(Ea011 o1, Ea011 o2) 
							{
								return o1.getEa011seq().compareTo(o2.getEa011seq());
							}
						}
					);

					itensOrd.addAll(doc.getEa011s());
					
					for (Ea011 ea011 : itensOrd) 
					{
						
						ElementXML sce = xmlIRps.addFilho("Servico");
	
						ElementXML vlr = sce.addFilho("Valores");
	
						vlr.addFilho("ValorServicos", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorServicos")), 2, false), true);
						vlr.addFilho("ValorDeducoes", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorDeducoes")), 2, true), false);
						vlr.addFilho("ValorPis", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorPis")), 2, true), false);
						vlr.addFilho("ValorCofins", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCofins")), 2, true), false);
						vlr.addFilho("ValorInss", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorInss")), 2, true), false);
						vlr.addFilho("ValorIr", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIr")), 2, true), false);
						vlr.addFilho("ValorCsll", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCsll")), 2, true), false);
						// In this layout OutrasRetencoes precedes ValorIss, and no BaseCalculo,
						// ValorLiquidoNfse or ValorIssRetido elements are written.
						vlr.addFilho("IssRetido", (ea05.getEa05tipoiss() == 1 ? 1 : 2), true);
						vlr.addFilho("OutrasRetencoes", ajustarDecimalXML(ea011.getValor(cposValores.get("1-OutrasRetencoes")), 2, true), false);
						vlr.addFilho("ValorIss", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIss")), 2, true), false);
						vlr.addFilho("Aliquota", ajustarDecimalXML(ea011.getValor(cposValores.get("1-Aliquota")).divide(100.0, Scale.ROUND_4), 4, true), false);
						vlr.addFilho("DescontoIncondicionado", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoIncondicionado")), 2, true), false);
						vlr.addFilho("DescontoCondicionado", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoCondicionado")), 2, true), false);
						
						String item = null, cnae=null;
						
						if (ea05.getAb19ByEa05tiposerv() != null)
						{
							int i = ea05.getAb19ByEa05tiposerv().getAb19codigo().indexOf("/");
							if (i >= 0)
							{
								item = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(0,i);
								cnae = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(i + 1);
							}
						}
						
						sce.addFilho("ItemListaServico", StringUtils.filtrarNumeros(item), true);
						sce.addFilho("CodigoTributacaoMunicipio", cnae, false);
						sce.addFilho("Discriminacao", ea011.getEa011descr(), true);
						// CodigoMunicipio uses the tomador's address municipality;
						// ExigibilidadeISS is taken from each item's Ea011indiciss.
						sce.addFilho("CodigoMunicipio", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601codibge()), true);
						sce.addFilho("CodigoPais", (ea012.getAa66() == null ? null : ea012.getAa66().getAa66ibge()), false);
						sce.addFilho("ExigibilidadeISS", ea011.getEa011indiciss(), true);
					}
					
					ElementXML xmlPrest = xmlIRps.addFilho("Prestador");
					xmlPrest.addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
					xmlPrest.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), false);
					
					ElementXML xmlToma = xmlIRps.addFilho("Tomador");
					
					ElementXML xmlIT = xmlToma.addFilho("IdentificacaoTomador");
					// The element is named Cnpj when Ea012ti is 0 and Cpf otherwise, holding the
					// digits of Ea012ni.
					xmlIT.addFilho("CpfCnpj").addFilho((ea012.getEa012ti() == 0 ? "Cnpj" : "Cpf"), StringUtils.filtrarNumeros(ea012.getEa012ni()), true);
					xmlIT.addFilho("InscricaoMunicipal", ea012.getEa012im(), false);
					
					xmlToma.addFilho("RazaoSocial", ea012.getEa012nome(), true);
					
					ElementXML endTom = xmlToma.addFilho("Endereco");
					endTom.addFilho("Endereco", ea012.getEa012endereco(), false);
					endTom.addFilho("Numero", ea012.getEa012numero(), false);
					endTom.addFilho("Complemento", ea012.getEa012complem(), false);
					endTom.addFilho("Bairro", ea012.getEa012bairro(), false);
					endTom.addFilho("CodigoMunicipio", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601codibge()), false);
					endTom.addFilho("Uf", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), false);
					endTom.addFilho("Cep", (ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), false);
						
					xmlToma.addFilho("Contato").addFilho("Email", ea012.getEa012email(), false);
					
					// RegimeEspecialTributacao is appended after Tomador, as the last child of
					// each InfRps.
					xmlIRps.addFilho("RegimeEspecialTributacao", empresaAtiva.getAa65regimetrib(), true);
					
				}
				
				
				// The tree is serialized to a UTF-8 string because signing works on text. The
				// InfRps elements are signed first and the LoteRps second, over that output, so
				// the lot signature covers content that already holds the per-RPS signatures.
				String toStringRps = xml.toString("UTF-8");
				String xmlAssinado = new AssinadorXML().assinar(toStringRps, "InfRps", keyStore, privateKey, certificado);
				String xmlAssinadoLote = new AssinadorXML().assinar(xmlAssinado, "LoteRps", keyStore, privateKey, certificado);
				
				try
				{
					// Saved through gravarArquivo instead of ElementXML.write because the content
					// is now a signed string, not the element tree.
					gravarArquivo(diretorio + File.separator + nomeArquivo.toUpperCase() + ".xml", xmlAssinadoLote);
				}
				catch (IOException e)
				{
					RootDAO.rollback(transaction);
					throw e;
				}

				// The emission flags are committed only after the signed file has been written.
				RootDAO.commit(transaction);
			}
			catch (ValidacaoException e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Writes the string as UTF-8 followed by a line separator from println, replacing any existing
	 * file. try-with-resources closes the writer even if writing throws.
	 */
	private void gravarArquivo(String nomeCompleto, String xml) throws IOException
	{
		File arquivo = new File(nomeCompleto);
		// An existing file is deleted and recreated empty before the writer opens it.
		if (arquivo.exists())
		{
			arquivo.delete();
			arquivo.createNewFile();
		}
		
		try (PrintWriter arq = new PrintWriter(arquivo, "UTF-8"))
		{
			arq.println(xml);
			arq.flush();
		}
	}

	
	/**
	 * Layout nova versão - Bom Jesus dos Perdões
	 *
	*/
	public void gerarNFSeBomJesusPerdoes(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(25);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 25.");

			SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
			
			Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
			transaction = super.openTransaction();
			transaction.beginTransaction();

			try
			{

				ElementXML xml = new ElementXML("EnviarLoteRpsEnvio");
				xml.setNamespace("http://www.abrasf.org.br/nfse.xsd");
				
				ElementXML xmlLoteRps = xml.addFilho("LoteRps");
				xmlLoteRps.setAttribute("Id", "lote1");
				xmlLoteRps.setAttribute("versao", "1.00");
				
				xmlLoteRps.addFilho("NumeroLote", 1, true);
				xmlLoteRps.addFilho("CpfCnpj").addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
				xmlLoteRps.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), true);
				xmlLoteRps.addFilho("QuantidadeRps", documentos.size(), true);
				
				// ListaRps is attached inside LoteRps.
				ElementXML xmlRpss = xmlLoteRps.addFilho("ListaRps");
				
				// x numbers the declarations from 0, giving Ids rps0, rps1 and so on; it is
				// increased at the end of each document.
				int x = 0;
				
				for (Ea05 ea05 : documentos)
				{
					/** Montando Registro 01 (Registro Principal) */
					Ea01 doc = ea05.getEa01();
					Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
	
					/* atualizando flag de emissão */
					doc.setEa01emisdoc(2);
					ea01Dao.saveOrUpdate(doc);

					super.setMensagem("Gerando xml da NFS-e: " + doc.getEa01num());
					
					ElementXML xmlRps = xmlRpss.addFilho("Rps");
					ElementXML xmlIDS = xmlRps.addFilho("InfDeclaracaoPrestacaoServico");
					xmlIDS.setAttribute("Id", "rps" + x);
					
					ElementXML xmlIR = xmlIDS.addFilho("Rps");
					ElementXML idRps =  xmlIR.addFilho("IdentificacaoRps");
					idRps.addFilho("Numero", doc.getEa01num(), true);
					idRps.addFilho("Serie", doc.getAb15ByEa01tipo().getAb15na(), true, 5);
					idRps.addFilho("Tipo", "1", true);
					
					// DataEmissao is the date only, yyyy-MM-dd, with no time part.
					xmlIR.addFilho("DataEmissao", sdf_.format(doc.getEa01dtemis()), true);
					xmlIR.addFilho("Status", 1, true);//1 - Normal
					
					
					
					/* Data da competência */
					Calendar calData = new GregorianCalendar();
					// Competencia is the first day of the emission month, so an emission on the
					// 17th gives day 01 of the same month and year.
					calData.setTime(doc.getEa01dtemis());
					calData.set(Calendar.DAY_OF_MONTH, 1);
					xmlIDS.addFilho("Competencia", sdf_.format(calData.getTime()), true);
					
					
					
					/*Itens da nota*/
					TreeSet<Ea011> itensOrd = new TreeSet<Ea011>
					(
						new Comparator<Ea011>()
						{
							public int compare(Ea011 o1, Ea011 o2) 
							{
								return o1.getEa011seq().compareTo(o2.getEa011seq());
							}
						}
					);

					itensOrd.addAll(doc.getEa011s());
					
					for (Ea011 ea011 : itensOrd) 
					{
						
						ElementXML sce = xmlIDS.addFilho("Servico");
	
						ElementXML vlr = sce.addFilho("Valores");
	
						vlr.addFilho("ValorServicos", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorServicos")), 2, false), true);
						vlr.addFilho("ValorDeducoes", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorDeducoes")), 2, true), false);
						vlr.addFilho("ValorPis", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorPis")), 2, true), false);
						vlr.addFilho("ValorCofins", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCofins")), 2, true), false);
						vlr.addFilho("ValorInss", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorInss")), 2, true), false);
						vlr.addFilho("ValorIr", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIr")), 2, true), false);
						vlr.addFilho("ValorCsll", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorCsll")), 2, true), false);
						vlr.addFilho("OutrasRetencoes", ajustarDecimalXML(ea011.getValor(cposValores.get("1-OutrasRetencoes")), 2, true), false);
						vlr.addFilho("ValorIss", ajustarDecimalXML(ea011.getValor(cposValores.get("1-ValorIss")), 2, true), false);
						vlr.addFilho("Aliquota", ajustarDecimalXML(ea011.getValor(cposValores.get("1-Aliquota")).divide(100.0, Scale.ROUND_4), 4, true), false);
						vlr.addFilho("DescontoIncondicionado", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoIncondicionado")), 2, true), false);
						vlr.addFilho("DescontoCondicionado", ajustarDecimalXML(ea011.getValor(cposValores.get("1-DescontoCondicionado")), 2, true), false);
						
						// IssRetido sits on Servico here rather than inside Valores: 1 for ISS
						// type 1, 2 otherwise.
						sce.addFilho("IssRetido", (ea05.getEa05tipoiss() == 1 ? 1 : 2), true);
						String item = null, cnae=null;
						//"itemServico" (pega até a posição do caracter "/")
						if (ea05.getAb19ByEa05tiposerv() != null)
						{
							int i = ea05.getAb19ByEa05tiposerv().getAb19codigo().indexOf("/");
							if (i >= 0)
							{
								item = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(0,i);
								cnae = ea05.getAb19ByEa05tiposerv().getAb19codigo().substring(i + 1);
							}
						}
						
						sce.addFilho("ItemListaServico", StringUtils.filtrarNumeros(item), true);
						
						//"cnae" (pega a partir da posição seguinte ao caracter "/")
						sce.addFilho("CodigoTributacaoMunicipio", cnae, false);
						
						sce.addFilho("Discriminacao", ea011.getEa011descr(), true);
						sce.addFilho("CodigoMunicipio", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601codibge()), true);
						sce.addFilho("CodigoPais", (ea012.getAa66() == null ? null : (ea012.getAa66().getAa66ibge())), false);
						sce.addFilho("ExigibilidadeISS", ea011.getEa011indiciss(), true);
					}
					
					ElementXML xmlPrest = xmlIDS.addFilho("Prestador");
					xmlPrest.addFilho("CpfCnpj").addFilho("Cnpj", StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), true);
					xmlPrest.addFilho("InscricaoMunicipal", StringUtils.filtrarNumeros(empresaAtiva.getAa65im()), false);
					
					ElementXML xmlToma = xmlIDS.addFilho("Tomador");
					
					ElementXML xmlIT = xmlToma.addFilho("IdentificacaoTomador");
					ElementXML cpfCnpj = xmlIT.addFilho("CpfCnpj");
					
					// The tomador document goes under Cnpj when Ea012ti is 0 and under Cpf
					// otherwise.
					if (ea012.getEa012ti() == 0)
						cpfCnpj.addFilho("Cnpj", StringUtils.filtrarNumeros(ea012.getEa012ni()), true);
					else
						cpfCnpj.addFilho("Cpf", StringUtils.filtrarNumeros(ea012.getEa012ni()), true);

					xmlIT.addFilho("InscricaoMunicipal", ea012.getEa012im(), false);
					
					xmlToma.addFilho("RazaoSocial", ea012.getEa012nome(), true);
					
					ElementXML endTom = xmlToma.addFilho("Endereco");
					endTom.addFilho("Endereco", ea012.getEa012endereco(), false);
					endTom.addFilho("Numero", ea012.getEa012numero(), false);
					endTom.addFilho("Complemento", ea012.getEa012complem(), false);
					endTom.addFilho("Bairro", ea012.getEa012bairro(), false);
					endTom.addFilho("CodigoMunicipio", (ea012.getAa601ByEa012municipio() == null ? null : (ea012.getAa601ByEa012municipio().getAa601codibge())), false);
					endTom.addFilho("UF", (ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf()), false);
					endTom.addFilho("Cep", (ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), false);
						
					xmlToma.addFilho("Contato").addFilho("Email", ea012.getEa012email(), false);
					
					// The regime, the Simples flag (1 when CRT is at most 2) and IncentivoFiscal 2
					// close each declaration, after Tomador.
					xmlIDS.addFilho("RegimeEspecialTributacao", empresaAtiva.getAa65regimetrib(), true);
					xmlIDS.addFilho("OptanteSimplesNacional", (empresaAtiva.getAa65crt() <= 2 ? 1 : 2), true);
					xmlIDS.addFilho("IncentivoFiscal", 2, true);
					
					x+=1;
				}
				
				try
				{
					xml.write(diretorio + File.separator + nomeArquivo.toUpperCase() + ".xml", "UTF-8");
				}
				catch (IOException e)
				{
					RootDAO.rollback(transaction);
					throw e;
				}

				RootDAO.commit(transaction);
			}
			catch (ValidacaoException e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}


	/**
	 * Layout nova versão - Mairiporã
	 *
	*/
	public void gerarNFSeMairipora(String diretorio, String nomeArquivo, List<Ea05> documentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		try
		{
			SimpleDateFormat sdf_ = new SimpleDateFormat("dd/MM/yyyy");
			
			Map<String, Integer> cposValores = ab061bo.comporCposValoresByLayout(26);
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 26.");
			
			String nomeCompleto = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
			TextFile arq = new TextFile(nomeCompleto, false, "|", TextFile.TipoArquivo.ESCRITA);

			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
			
			/* definindo inicio e fim */
			Date dtMin = null;
			Date dtMax = null;
			
			// Scans every document first so the header's start and end dates cover all emission
			// dates. A bound is replaced by the emission date when the day difference has the sign
			// checked below.
			for (Ea05 ea05 : documentos)
			{
				/* definindo inicio e fim */
				if (dtMin == null || MetodosDiversos.dateDif(dtMin, ea05.getEa01().getEa01dtemis(), MetodosDiversos.TipoData.DIAS) < 0)
					dtMin = ea05.getEa01().getEa01dtemis();
				
				if (dtMax == null || MetodosDiversos.dateDif(dtMax, ea05.getEa01().getEa01dtemis(), MetodosDiversos.TipoData.DIAS) > 0)
					dtMax = ea05.getEa01().getEa01dtemis();
			}
			
			Transaction transaction = null;
			try
			{
				transaction = super.openTransaction();
				transaction.beginTransaction();

				try
				{
					
					/** Montando Registro Cabeçalho do Arquivo (Tipo 10) ***/
					arq.print("10");//Identificador de Registro
					arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);//Identificação do prestador
					arq.print(sdf_.format(dtMin));//Inicio do Período
					arq.print(sdf_.format(dtMax));//Fim do Período
					// Generation type is the constant 1; the two date-time fields are written as
					// null and the layout version as 2.00.
					arq.print(1);//Tipo de Geração do Arquivo
					arq.print(null);//Data e Hora de Geração do Arquivo
					arq.print(null);//Data e Hora da Transmissão do Arquivo
					arq.print("2.00");//Versão Layout do Arquivo
					arq.newLine();
					
					Integer qtdNotas = 0;
					Decimal vlrServicos = new Decimal(0);
					Decimal vlrISS = new Decimal(0);
					Decimal vlrDeducoes = new Decimal(0);
					Decimal vlrISSRetido = new Decimal(0);
					Integer qtdImpostos = 0;
					Decimal vlrImpostos = new Decimal(0);
					
					for (Ea05 ea05 : documentos)
					{
						Ea01 doc = ea05.getEa01();
						Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
						
						// Primeiro item da nota
						Ea011 ea011 = null;
						for (Ea011 item : doc.getEa011s())
						{
							ea011 = item;
							break;
						}
						
						/* atualizando flag de emissão */
						doc.setEa01emisdoc(2);
						ea01Dao.saveOrUpdate(doc);

						super.setMensagem("Compondo registro. Documento: " + doc.getEa01num());
						
						arq.print("20");//Identificador de Registro
						// Documents with a cancellation date are sent as RPC, the rest as RPS.
						arq.print(doc.getEa01cancdata() == null ? "RPS" : "RPC");//"RPS" ou "RPC" = Recibo provisório de Serviço
						arq.print(doc.getEa01num());//numero
						arq.print(doc.getEa01serie());//serie
						arq.print(sdf_.format(doc.getEa01dtemis()));//data da emissão
						// SIM when the company's municipality IBGE code equals the tomador's, NAO
						// otherwise. The tomador municipality is read without a null check here,
						// so it must be set.
						arq.print(empresa.getAa601ByAa65municipio().getAa601codibge().equals(ea012.getAa601ByEa012municipio().getAa601codibge()) ? "SIM" : "NAO");//Imposto devido dentro do municipio?
						arq.print((ea05.getAb19ByEa05tiposerv() == null ? null : ea05.getAb19ByEa05tiposerv().getAb19codigo()));//Código do serviço
						arq.print(ea011.getEa011descr());//discriminação
						// Each value printed in record 20 is also summed into the totals for
						// record 90.
						arq.print(doc.getValor(cposValores.get("20-VlNFS")));//Valor nota
						vlrServicos = vlrServicos.sum(doc.getValor(cposValores.get("20-VlNFS")));
						arq.print(doc.getValor(cposValores.get("20-VlDed")));//Valor deduçoes
						vlrDeducoes = vlrDeducoes.sum(doc.getValor(cposValores.get("20-VlDed")));
						arq.print(null);//% Dedução
						arq.print(doc.getValor(cposValores.get("20-VlBasCalc")));//Base de cálculo
						arq.print(doc.getValor(cposValores.get("20-AlqIss")));//Aliquota do iss
						arq.print(doc.getValor(cposValores.get("20-VlIss")));//valor ISS
						vlrISS = vlrISS.sum(doc.getValor(cposValores.get("20-VlIss")));
						arq.print(doc.getValor(cposValores.get("20-VlIssRet")));//valor ISS Retido
						vlrISSRetido = vlrISSRetido.sum(doc.getValor(cposValores.get("20-VlIssRet")));
						// The tomador document is zero-filled to 14 positions when Ea012ti is 0
						// and to 11 otherwise.
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012ni()), (ea012.getEa012ti() == 0 ? 14 : 11), '0', true);//CNPJ ou CPF do tomador
						arq.print(ea012.getEa012nome(), 60);//Nome do tomador
						arq.print("RUA");//Tipo logradouro do tomador
						arq.print(ea012.getEa012endereco(), 60);//endereço do tomador
						arq.print(ea012.getEa012numero());//numero tomador
						arq.print(ea012.getEa012complem());//complemento tomador
						arq.print(ea012.getEa012bairro(), 60);//Bairro tomador
						// A tomador in UF EX is written as city EXTERIOR with UF EX instead of its
						// municipality name.
						if (ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equals("EX")) //exterior
						{
							arq.print("EXTERIOR");//municipio incidencia
							arq.print("EX");//UF municipio incidencia
						}
						else
						{
							arq.print((ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601nome()), 60);//municipio incidencia
							arq.print(ea012.getAa601ByEa012municipio().getAa60().getAa60uf());//UF municipio incidencia
						}
						arq.print((ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep()), 8, '0', true);//CEP
						arq.print((ea012.getEa012ddd() == null ? ea012.getEa012fone() : (ea012.getEa012ddd() + ea012.getEa012fone())));//Telefone do tomador
						arq.print(StringUtils.filtrarNumeros(ea012.getEa012im()));//IM do tomador
						//IDENTIFICAÇÃO DO LOCAL DA PRESTAÇÃO
						if (ea012.getAa601ByEa012emunicipio() != null && !ea012.getAa601ByEa012emunicipio().getAa601id().equals(ea012.getAa601ByEa012municipio().getAa601id())) //só informa caso o local da prestação seja diferente do município do tomador
						{
							arq.print("RUA");//Tipo logradouro
							arq.print(ea012.getEa012eendereco(), 60);//endereço
							arq.print(ea012.getEa012enumero());//numero
							arq.print(ea012.getEa012ecomplem());//complemento
							arq.print(ea012.getEa012ebairro(), 60);//Bairro
							
							if (ea012.getAa601ByEa012emunicipio().getAa60().getAa60uf().equals("EX")) //exterior
							{
								arq.print("EXTERIOR");//municipio incidencia
								arq.print("EX");//UF municipio incidencia
							}
							else
							{
								arq.print((ea012.getAa601ByEa012emunicipio() == null ? null : ea012.getAa601ByEa012emunicipio().getAa601nome()), 60);//municipio incidencia
								arq.print(ea012.getAa601ByEa012emunicipio().getAa60().getAa60uf());//UF municipio incidencia
							}
							
							arq.print((ea012.getAa62ByEa012ecep() == null ? null : ea012.getAa62ByEa012ecep().getAa62cep()), 8, '0', true);//CEP
						}
						else
						{
							// When the service-location block is skipped, eight null fields take
							// its place so record 20 keeps the same field count: type, street,
							// number, complement, district, city, UF and CEP.
							arq.print(null);
							arq.print(null);
							arq.print(null);
							arq.print(null);
							arq.print(null);
							arq.print(null);
							arq.print(null);
							arq.print(null);
						}
						arq.print(ea012.getEa012email());//Email
						arq.print(null);//Número Processo que autoriza regime especial
						arq.print(null);//Data Autorização regime especial
						arq.newLine();
						
						qtdNotas+=1;
						
						//Montando seção de impostos compostos
						
						//AlqIR
						if (cposValores.get("30-AlqIR") != null && !doc.getValor(cposValores.get("30-AlqIR")).equals(0d))
						{
							arq.print("30");//Identificador compostos
							arq.print("IR");//Identificação Imposto
							arq.print(doc.getValor(cposValores.get("30-AlqIR")));//Aliquota IR
							arq.print(doc.getValor(cposValores.get("30-IR")));//Valor IR
							arq.newLine();
							
							qtdImpostos+=1;
							vlrImpostos = vlrImpostos.sum(doc.getValor(cposValores.get("30-IR")));
						}
						
						//AlqPIS
						if (cposValores.get("30-AlqPIS") != null && !doc.getValor(cposValores.get("30-AlqPIS")).equals(0d)) 
						{
							arq.print("30");//Identificador compostos
							arq.print("PIS");//Identificação Imposto
							arq.print(doc.getValor(cposValores.get("30-AlqPIS"))); //Aliquota PIS
							arq.print(doc.getValor(cposValores.get("30-PIS"))); //Valor PIS
							arq.newLine();
							
							qtdImpostos+=1;
							vlrImpostos = vlrImpostos.sum(doc.getValor(cposValores.get("30-PIS")));
						}
						
						//AlqCOFINS
						if (cposValores.get("30-AlqCOFINS") != null && !doc.getValor(cposValores.get("30-AlqCOFINS")).equals(0d))
						{
							arq.print("30");//Identificador compostos
							arq.print("COFINS");//Identificação Imposto
							arq.print(doc.getValor(cposValores.get("30-AlqCOFINS")));//Aliquota COFINS
							arq.print(doc.getValor(cposValores.get("30-COFINS")));//Valor COFINS
							arq.newLine();

							qtdImpostos+=1;
							vlrImpostos = vlrImpostos.sum(doc.getValor(cposValores.get("30-COFINS")));
						}
						
						//AlqCSLL
						if (cposValores.get("30-AlqCSLL") != null && !doc.getValor(cposValores.get("30-AlqCSLL")).equals(0d))
						{
							arq.print("30");//Identificador compostos
							arq.print("CSLL");//Identificação Imposto
							arq.print(doc.getValor(cposValores.get("30-AlqCSLL")));//Aliquota CSLL
							arq.print(doc.getValor(cposValores.get("30-CSLL")));//Valor CSLL
							arq.newLine();

							qtdImpostos+=1;
							vlrImpostos = vlrImpostos.sum(doc.getValor(cposValores.get("30-CSLL")));
						}
						
						//AlqINSS
						if (cposValores.get("30-AlqINSS") != null && !doc.getValor(cposValores.get("30-AlqINSS")).equals(0d))
						{
							arq.print("30");//Identificador compostos
							arq.print("INSS");//Identificação Imposto
							arq.print(doc.getValor(cposValores.get("30-AlqINSS")));//Aliquota INSS
							arq.print(doc.getValor(cposValores.get("30-INSS")));//Valor INSS
							arq.newLine();
							
							qtdImpostos+=1;
							vlrImpostos = vlrImpostos.sum(doc.getValor(cposValores.get("30-INSS")));
						}
						
						//AlqISS
						if (cposValores.get("30-AlqISS") != null && !doc.getValor(cposValores.get("30-AlqISS")).equals(0d))
						{
							arq.print("30");//Identificador compostos
							arq.print("ISS");//Identificação Imposto
							arq.print(doc.getValor(cposValores.get("30-AlqISS")));//Aliquota ISS
							arq.print(doc.getValor(cposValores.get("30-ISS")));//Valor ISS
							arq.newLine();
							
							qtdImpostos+=1;
							vlrImpostos = vlrImpostos.sum(doc.getValor(cposValores.get("30-ISS")));
						}
					}
					
					/* Totalização */
					arq.print("90");//Identificador Totalização
					arq.print(qtdNotas);//Quantidade de Notas Fiscais
					arq.print(vlrServicos);//Valor Total Serviços
					arq.print(vlrISS);//Valor Total ISS
					arq.print(vlrDeducoes);//Valor Total deduções
					arq.print(vlrISSRetido);//Valor Total ISS Retido
					arq.print(qtdImpostos);//Qtde Registros Impostos Compostos
					arq.print(vlrImpostos);//Valor Total Impostos Compostos
					arq.newLine();
					
					arq.flush();
				}
				finally
				{
					arq.close();
				}
				
				// The commit follows the file close, so the emission flags persist only when the
				// whole file was written.
				transaction.commit();
			}
			catch (Exception e)
			{
				RootDAO.rollback(transaction);
				throw e;
			}
			finally
			{
				RootDAO.closeSession(transaction);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	
	
	/**
	 * Formats a Decimal for XML with exactly casas decimals and a dot separator. Null or zero
	 * returns null when isNulo is true and the text 0 otherwise. The fraction pattern comes from
	 * nf.format(0) padded to casas digits, so casas 2 gives ##0.00 and casas 4 gives ##0.0000. For
	 * example, 1234.5 with 2 places yields 1234.50, with no grouping. With casas 0, the rounded
	 * Decimal's toString is returned.
	 */
	private String ajustarDecimalXML(Decimal valor, int casas, boolean isNulo)
	{
		if (valor == null || valor.equals(0.0))
			return (isNulo ? null : "0");
		
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setGroupingUsed(false);
		nf.setMinimumIntegerDigits(casas);
		
		// The separator is forced to a dot whatever the default locale, which may use a comma.
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setDecimalSeparator('.');
		String pattern = "##0." + nf.format(0);

		DecimalFormat formatter = new DecimalFormat(pattern,symbols);
		
		String rs;
		if (casas == 0)
			rs = valor.round(casas).toString();
		else
			rs = formatter.format((valor.round(casas)));
			
		return rs;
	}
	
	
	/**
	 * Turns a Decimal into a fixed-width digit string with an implied decimal point. It formats
	 * with casas decimals, strips every non-digit, and left-pads with zeros to tamCampo. Null or
	 * zero returns ajustarCampo(0, tamCampo). For example, 12.3 with width 8 and 2 places: ##0.00
	 * gives 12.30, the digits are 1230, and the result is 00001230.
	 */
	private String formatarValor(Decimal valor, int tamCampo, int casas)
	{
		if (valor == null || valor.equals(0.0))
			return StringUtils.ajustarCampo(0, tamCampo);
			
		//Formata com as casas decimais e mantém apenas os dígitos
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setGroupingUsed(false);
		nf.setMinimumIntegerDigits(casas);

		// Default-locale symbols are enough here because the separator, dot or comma, is removed
		// by filtrarNumeros below.
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();

		String pattern = "##0." + nf.format(0);
		DecimalFormat formatter = new DecimalFormat(pattern,symbols);
		
		String rs;
		if (casas == 0)
			rs = valor.round(casas).toString();
		else
			rs = formatter.format((valor.round(casas)));
		
		rs = StringUtils.filtrarNumeros(rs);
		
		return StringUtils.ajustarCampo(rs, tamCampo, '0', true);
	}
	
}
