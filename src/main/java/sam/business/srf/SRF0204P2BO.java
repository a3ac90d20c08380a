package sam.business.srf;

import java.io.File;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.business.scv.Ea01BO;
import sam.dao.cas.Aa601DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa80;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

/**
 * Imports CT-e XML files: it lists candidate files for the active company and builds an Ea01
 * document with one service item from a chosen file, for layouts 2.00 and 3.00.
 */
public class SRF0204P2BO extends ProcessoMultitec {

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");

	private Ea01BO ea01Bo = factory.getEa01BO();
	private Aa601DAO aa601Dao = RootDAO.factory.getAa601DAO();
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
	private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();

	/**
	 * Scans the files and returns one row per CT-e that involves the active company. Rows are
	 * keyed by a sequence starting at 1 with no gaps. The result is null when no file has a
	 * cteProc or procCTe root, even if files were given.
	 */
	public MultiKeyMap obterListaCTe(File[] arquivosXml, int operacao) throws Exception, ValidacaoException{

		MultiKeyMap notas = null;

		// The active company's CNPJ/CPF is reduced to digits and compared with the XML values,
		// which are expected to be digit-only.
		String empresaPrincipal = getVariaveisDoSistema().getEmpresaAtiva().getAa65ni();
		
		if( empresaPrincipal == null )
			throw new ValidacaoException("A empresa ativa não possui CNPJ/CPF cadastrado para que seja feita a busca\ndos XMLs de CTe pertencentes a ela.");

		//Filtrando somente os números
		empresaPrincipal = StringUtils.filtrarNumeros(empresaPrincipal);

		// The sequence advances only when a row is stored, so skipped files leave no gaps in the
		// keys.
		int additionSequence = 1; //Necessário para a inserção sequêncial no MultiKeyMap

		if( arquivosXml != null && arquivosXml.length > 0 ){

			for( File arquivoXml: arquivosXml ){

				// Files that do not exist are skipped silently.
				if( !arquivoXml.exists() )
					continue;

				try{

					ElementXML xml = new ElementXML(arquivoXml);

					if( xml.getElement().getName().equals("cteProc") || xml.getElement().getName().equals("procCTe") ){

						// The map is created lazily on the first CT-e root, which is why the
						// result can be null.
						if( notas == null )
							notas = new MultiKeyMap("xNome, CNPJCPF, nCT, dhEmi, serie, natOp, tpServ, tpCTe, toma, versao, chCTe, arquivoxml");

						ElementXML cte = xml.getChild("CTe");
						if( cte != null ){
							ElementXML infCTe = cte.getChild("infCte");
							if( infCTe != null ){

								final String versao = infCTe.getAttribute("versao").getValue();
								final String natOp;
								final String serie;
								final Integer nCT;
								final String dhEmi;
								final Date dhEmiStr;
								final Integer tpServ;
								final Integer tpCTe;
								Integer toma;
								String CNPJDestinoServico = null;
								String xNome = null;

								//Pegando os dados de /cteProc/CTe/infCte/ide
								ElementXML ide = infCTe.getChild("ide");
								if( ide != null ){

									natOp = ide.getChild("natOp").getValue();
									serie = ide.getChild("serie").getValue();
									nCT = Integer.parseInt(ide.getChild("nCT").getValue());
									dhEmi = ide.getChild("dhEmi").getValue();
									// Only the date part is stored for listing, taken from
									// characters 0 to 10 of dhEmi.
									dhEmiStr = sdf.parse(dhEmi.substring(0, 10)); //Obter somente as datas (yyyy-MM-dd)
									tpServ = Integer.parseInt(ide.getChild("tpServ").getValue());
									tpCTe = Integer.parseInt(ide.getChild("tpCTe").getValue());

									//Tomador do serviço: CNPJ em toma4 e código em toma3
									String comparCNPJReceb = null;
									// toma4 gives the tomador CNPJ for the entry filter. toma3
									// gives only the tomador code.
									ElementXML toma4 = ide.getChild("toma4");
									if( toma4.getElement() != null )
										comparCNPJReceb = toma4.getChild("CNPJ").getElement() != null? 
												toma4.getChild("CNPJ").getValue(): null;

									toma = null;
									ElementXML toma3 = ide.getChild("toma3");
									if( toma3.getElement() != null )
										toma = Integer.parseInt(toma3.getChild("toma").getValue());


									//Pegando os dados de /cteProc/CTe/infCte/emit
									ElementXML emit = infCTe.getChild("emit");
									if( emit != null ){
										String CNPJEmissor = null;
										String CPFEmissor = null;
										String xNomeEmissor = null;

										CNPJEmissor = emit.getChild("CNPJ").getElement() != null? 
												emit.getChild("CNPJ").getValue(): null;
										CPFEmissor = emit.getChild("CPF").getElement() != null? 
												emit.getChild("CPF").getValue(): null;
										xNomeEmissor = emit.getChild("xNome").getValue();


										//Pegando os dados de /cteProc/CTe/infCte/rem
										ElementXML rem = infCTe.getChild("rem");
										if( rem != null ){
											String CNPJRemetente = null;
											String CPFRemetente = null;
											String xNomeRemetente = null;

											CNPJRemetente = rem.getChild("CNPJ").getElement() != null? 
													rem.getChild("CNPJ").getValue(): null;
											CPFRemetente = rem.getChild("CPF").getElement() != null? 
													rem.getChild("CPF").getValue(): null;
											xNomeRemetente = rem.getChild("xNome").getValue();


											//Pegando os dados de /cteProc/CTe/infCte/dest
											ElementXML dest = infCTe.getChild("dest");
											if( dest != null ){
												String CNPJDest = null;

												CNPJDest = dest.getChild("CNPJ").getElement() != null? 
														dest.getChild("CNPJ").getValue(): null;

												/**
												 * Na entrada, a empresa principal deve ser remetente, destinatária ou tomadora do CTe;
												 * na saída, deve ser a emitente.
												 */
												if( operacao == 0 ){ //Operação de Entrada do CTe
													if( !empresaPrincipal.equals(CNPJRemetente) && !empresaPrincipal.equals(CNPJDest) && 
															!empresaPrincipal.equals(comparCNPJReceb) )
														continue;

													CNPJDestinoServico = CNPJEmissor != null? CNPJEmissor: CPFEmissor;
													xNome = xNomeEmissor;
												}else if( operacao == 1 ){ //Operação de Saída do CTe
													if( !empresaPrincipal.equals(CNPJEmissor) )
														continue;

													CNPJDestinoServico = CNPJRemetente != null? CNPJRemetente: CPFRemetente;
													xNome = xNomeRemetente;
												}else{
													// An invalid operation aborts the scan, but only
													// once the first CT-e file reaches this point.
													throw new ValidacaoException("Somente operações de 0-Entrada e 1-Saída são permitidas para importação de XML de CTe.");
												}

												//Pegando os dados de /cteProc/protCTe/infProt
												ElementXML protCTe = xml.getChild("protCTe");
												if( protCTe != null ){
													ElementXML infEvento = protCTe.getChild("infProt");
													if( infEvento != null ){
														final Integer tpAmb = Integer.parseInt(infEvento.getChild("tpAmb").getValue());

														//Somente preencher o MultiKeyMap se a nota for de produção
														if( tpAmb != null && !tpAmb.equals(2) ){

															final String chCTe = infEvento.getChild("chCTe").getValue();

															// A row is stored only when both the CT-e key and
															// the counterpart document are present.
															if( chCTe != null && CNPJDestinoServico != null ){
																notas.put(additionSequence, "xNome", xNome);
																notas.put(additionSequence, "CNPJCPF", CNPJDestinoServico);
																notas.put(additionSequence, "nCT", nCT);
																notas.put(additionSequence, "dhEmi", dhEmiStr);
																notas.put(additionSequence, "serie", serie);
																notas.put(additionSequence, "natOp", natOp);
																notas.put(additionSequence, "toma", toma);
																notas.put(additionSequence, "versao", versao);
																notas.put(additionSequence, "tpServ", tpServ);
																notas.put(additionSequence, "tpCTe", tpCTe);
																notas.put(additionSequence, "chCTe", chCTe);
																notas.put(additionSequence, "arquivoxml", arquivoXml.getCanonicalPath());

																++additionSequence; //Avançar um número de sequência
															}
														} // fim - Condição para processar somente CTes de produção
													} // fim - Condição para tag infProt
												} // fim - Condição para tag protCTe
											} // fim - Condição para tag dest
										} // fim - Condição para tag rem
									} // fim - Condição para tag emit
								} // fim - Condição para tag ide
							} // fim - Condição para tag infCte
						} // fim - Condição para tag cte
					} // fim - Condição para tag cteProc
				}catch( ValidacaoException e ){
					// Validation errors pass through unchanged. Any other failure is wrapped with
					// the file path, so one bad file aborts the whole scan.
					throw new ValidacaoException(e.getMessage());
				}catch( Exception e ){
					throw new Exception("Problema encontrado no arquivo "+(arquivoXml.getCanonicalPath())+".",e);
				}
			} // fim - for  atravessando os arquivos xml carregados
		} // fim - Condicionar que o array possua um File válido

		return notas;
	} // fim do método obterListaCTe

	/**
	 * Dispatches on the exact layout string, "2.00" or "3.00". Anything else, including null, is a
	 * ValidacaoException.
	 */
	public Ea01 gerarDocEa01ByXMLCTe(String xmlanalizar, String layoutCTe, Ab80 entidade, Ab18 pcd,
			Ab50 item, Ab31 condpgto, Ab20 costCenter, boolean naturezaXML, 
			boolean csticmsXML, int operacao) 
					throws Exception,ValidacaoException,ThreadCanceladaException{

		if( layoutCTe != null ){
			if( layoutCTe.equals("2.00") )
				return gerarDocEa01ByXMLCTe_V200(xmlanalizar, entidade, pcd, item, condpgto, costCenter, 
						naturezaXML, csticmsXML, operacao);
			else if( layoutCTe.equals("3.00") )
				return gerarDocEa01ByXMLCTe_V300(xmlanalizar, entidade, pcd, item, condpgto, costCenter, 
						naturezaXML, csticmsXML, operacao);
			else
				throw new ValidacaoException("Layout "+(layoutCTe)+" não implementado para importação de CT-e.");
		}else{
			throw new ValidacaoException("Versão do layout CT-e não informada.");
		}

	} // fim do método público gerarDocEa01ByXMLCTe

	/**
	 * Layout 2.00 version of the import. It differs from 3.00 in the alignment keys, the seg cargo
	 * value, the related-key tag names and the missing participant municipalities.
	 */
	private Ea01 gerarDocEa01ByXMLCTe_V200(String xmlanalizar, Ab80 entidade, Ab18 pcd,
			Ab50 item, Ab31 condpgto, Ab20 costCenter, boolean naturezaXML, 
			boolean csticmsXML, int operacao) 
					throws Exception,ValidacaoException,ThreadCanceladaException{

		if( super.isCancelado() )
			throw new ThreadCanceladaException();

		super.setMensagem("Obtendo parâmetros, lendo e bloqueando XML");

		//Centro de custo padrão conforme o parâmetro da operação
		String strCCPSrfCCusto = ab01Dao.findOneStringByCcp(operacao == 0? "CCUSTOENTRADA": "CCUSTOSAIDA", "SRF");
		Ab20 ccustoDefault = ab20Dao.findByUniqueKey(strCCPSrfCCusto);

		Map<String, Integer> listaAlinhamentoValores = factory.getAb061BO().comporCposValoresByLayout(5);
		if( listaAlinhamentoValores == null || listaAlinhamentoValores.size() == 0 )
			throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 05.");

		File xmlAnalise = new File(xmlanalizar);

		if( !xmlAnalise.exists() )
			throw new ValidacaoException("Arquivo: "+(xmlanalizar)+"\nnão encontrado ou já processado.");

		if( !xmlAnalise.canWrite() )
			throw new ValidacaoException("Arquivo: "+(xmlanalizar)+"\nnão pode ser lido, pois está sendo processado em outro terminal.");

		/**
		 * Observações: 
		 * 1) Com os campos obtidos por meio da tabela Ab01 vamos poder utilizar a classe Ea01BO que irá
		 *    realizar o cálculo do item necessário.
		 */

		final Decimal campodocqtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
		if( campodocqtde == null )
			throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

		final Decimal campoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if( campoqtdefat == null )
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

		final Decimal campoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if( campoqtdesce == null )
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

		final Decimal campototalgeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if( campototalgeral == null )
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

		//Carregando o XML de CTe
		ElementXML cteXML = new ElementXML(xmlAnalise);

		// ***********************************************************
		//             GERANDO O CABEÇALHO DA NOTA
		// ***********************************************************

		if( entidade == null )
			throw new ValidacaoException("Entidade não encontrada para gerar o documento a partir do xml de CTe.");

		/**
		 * Observações:
		 * 1) Obter o PCD da coluna ab80fpcd (PCD Fixo) em se tratando de operação de entrada e
		 *    coluna ab80cpcd (PCD Cliente) em se tratando da operação de saída.
		 * 2) Quando o PCD for passado como parâmetro, não será necessário a verificação
		 *    do PCD na entidade, sendo que será utilizado o PCD passado pelo parâmetro [tanto para
		 *    operação de entrada e saída].
		 */

		//Conforme lógica anteriormente descrita, preparar o PCD para o documento
		Ab18 pcdUsar = pcd;
		if( pcd == null ){

			if( operacao == 0 )
				pcdUsar = entidade.getAb18ByAb80fpcd(); //Obter PCD fixo - Operação de Entrada
			else if( operacao == 1 )
				pcdUsar = entidade.getAb18ByAb80cpcd(); //Obter PCD do cliente - Operação de Saída
			else
				throw new ValidacaoException("Somente operações de 0-Entrada e 1-Saída são permitidas para importação de XML de CTe.");

		} // fim - Condicionar o caso em que o parâmetro pcd chegou como null

		if( pcdUsar == null )
			throw new ValidacaoException("PCD não informado ou não encontrado na entidade.");

		if( operacao == 0 ){

			if( !pcdUsar.getAb18oper().equals(0) )
				throw new ValidacaoException("O PCD informado não é de entrada.");

		}else if( operacao == 1 ){

			if( !pcdUsar.getAb18oper().equals(1) )
				throw new ValidacaoException("O PCD informado não é de saída.");

		}else{
			throw new ValidacaoException("Somente operações de 0-Entrada e 1-Saída são permitidas para importação de XML de NFe.");
		}

		super.setMensagem("Lendo e gerando documento");

		//===========================================================
		// Inicio da Geração do Documento
		//===========================================================

		final Ea01 documento = new Ea01();

		final Ea012 participante = new Ea012();
		documento.addToEa012s(participante);

		documento.setAb18(pcdUsar);
		documento.setEa01oper(pcdUsar.getAb18oper());
		documento.setEa01tipooper(pcdUsar.getAb18tipooper());
		documento.setAb31(condpgto);
		documento.setEa01emissao( operacao == 0? 1: 0 );
		documento.setEa01tipoent(operacao == 0? 1: 0); //tipoent = 1, representa Nota de Entrada e tipoent = 0, para nota de saída

		documento.setEa01alc(0);
		documento.setEa01ecfserie("0");
		documento.setEa01ecfcaixa(0);
		documento.setEa01atrelnum(0);
		documento.setEa01codconsumo(0);
		documento.setEa01totalret(new Decimal(0));

		documento.setEa01txcomis0(new Decimal(0));
		documento.setEa01txcomis1(new Decimal(0));
		documento.setEa01txcomis2(new Decimal(0));
		documento.setEa01txcomis3(new Decimal(0));
		documento.setEa01txcomis4(new Decimal(0));
		documento.setEa01idmemis(0);
		documento.setEa01sce(pcdUsar.getAb18sce());
		documento.setEa01imprdtes(pcdUsar.getAb18imprdtes());
		documento.setEa01emisdoc(pcdUsar.getAb18emisdoc());
		documento.setEa01emisfat(pcdUsar.getAb18emisfat());
		documento.setEa01emisoe(pcdUsar.getAb18emisoe());
		documento.setEa01emisrot(pcdUsar.getAb18emisrot());

		//Informando ao documento qual é o status de liberação/conferência
		documento.setEa01ls(pcdUsar.getAb18ls());
		documento.setEa01slf(pcdUsar.getAb18slf());
		documento.setEa01scf(pcdUsar.getAb18scf());
		documento.setEa01scc(pcdUsar.getAb18scc());
		documento.setEa01sgc(pcdUsar.getAb18sgc());
		documento.setEa01sgtir(pcdUsar.getAb18sgtir());
		documento.setEa01si(pcdUsar.getAb18si());
		documento.setEa01fci(pcdUsar.getAb18fci());

		//informações para NFe
		documento.setEa01pedatend(0);
		documento.setEa01nfp(0);
		documento.setEa01validnfe(0);
		documento.setEa01totalret(new Decimal(0));

		documento.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
		documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());		
		documento.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());
		documento.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
		documento.setEa01dtinc(new Date());
		documento.setEa01horainc(new Time(new Date().getTime()));
		documento.setEa01aprovdata(new Date());
		documento.setEa01dtdesbloq(new Date());

		// Same zero base of 130 header values as in the 3.00 path.
		for( int iValor = 0; iValor < 130; iValor++ )
			documento.setValor(iValor, new Decimal(0));

		documento.setAb80ByEa01ent(entidade);
		final Ab15 tipo = pcdUsar.getAb15ByAb18doctipo();
		if( tipo != null )
			documento.setAb15ByEa01tipo(tipo);
		else
			throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");

		// ***********************************************************
		//             GERANDO O ITEM DO DOCUMENTO
		// ***********************************************************

		//=====================================================================
		//   Inicio dos Dados Informados pelo XML de Serviço de CT-e
		//=====================================================================
		if( cteXML.getElement().getName().equals("cteProc") ){

			final ElementXML infCTe = cteXML.getChild("CTe").getChild("infCte");

			//Pegando os dados de /cteProc/CTe/infCte/ide
			ElementXML identificacao = infCTe.getChild("ide");

			String CFOP = identificacao.getChild("CFOP").getValue();
			documento.setEa01serie(identificacao.getChild("serie").getValue());
			documento.setEa01num(Integer.parseInt(identificacao.getChild("nCT").getValue()));

			String dhEmi = identificacao.getChild("dhEmi").getValue();
			documento.setEa01dtemis(sdf.parse(dhEmi.substring(0, 10)));
			documento.setEa01hremis(new Time(new Date().getTime()));
			documento.setEa01dtes(new Date());

			Integer tpCTe = Integer.parseInt(identificacao.getChild("tpCTe").getValue());

			Integer tpAmb = Integer.parseInt(identificacao.getChild("tpAmb").getValue());

			if( tpAmb.equals(2) )
				throw new ValidacaoException("XML importado não foi gerado no ambiente de Produção.");

			if( super.isCancelado() )
				throw new ThreadCanceladaException();

			super.setMensagem("Lendo e gerando dados do item");

			final Ea011 itemDocumento = new Ea011();

			//Está setando todos os campos da tabela Ea011 como 0
			for( int iValor = 0; iValor < 130; iValor++ )
				itemDocumento.setValor(iValor, new Decimal(0));

			itemDocumento.setEa011seq(1);

			//Todo o serviço do CTe é lançado em um único item, informado como parâmetro
			if( item == null )
				throw new ValidacaoException("Necessário ter informado o item para o CTe.");

			final Aa50 item21 = item.getAa50();

			itemDocumento.setAb50(item); //Campo item
			itemDocumento.setEa011descr(item21.getAa50descr());
			itemDocumento.setEa011complem(item21.getAa50complem());
			itemDocumento.setEa011espec(item21.getAa50espec());
			itemDocumento.setAb54(item.getAb54());
			itemDocumento.setAb19ByEa011local(item.getAb19ByAb50local());

			itemDocumento.setEa011lote(pcdUsar.getAb18lote());
			itemDocumento.setEa011serie(pcdUsar.getAb18serie());
			itemDocumento.setAb80(pcdUsar.getAb80ByAb18entfixa());
			itemDocumento.setEa011formula(item.getAb50mps().equals(0)? 
					0: pcdUsar.getAb18formula().intValue());

			itemDocumento.setEa011ci(pcdUsar.getAb18ci());

			//---------------------------------------
			//Obter o Centro de Custo
			Ab20 ccusto = null;

			//---------------------------------------
			//Verificando qual é o centro de custo que será obtido
			if( costCenter != null )
				ccusto = costCenter;
			else if( operacao == 0 )
				ccusto = item.getAb20ByAb50cce();
			else
				ccusto = item.getAb20ByAb50ccs();
			
			if( ccusto == null )
				ccusto = ccustoDefault;

			itemDocumento.setAb20(ccusto);

			itemDocumento.setAb40(pcdUsar.getAb40ByAb18natitem() != null ? 
					pcdUsar.getAb40ByAb18natitem(): (operacao == 0 ? 
							item.getAb40ByAb50nate(): item.getAb40ByAb50nats()));

			//Ab16 (Ab18pccd) e Ab17 (ab18pfcd)
			itemDocumento.setAb16(pcdUsar.getAb16ByAb18pccd());
			itemDocumento.setAb17(pcdUsar.getAb17ByAb18pfcd());

			itemDocumento.setAb19ByEa011natoper(pcdUsar.getAb19ByAb18natoper());

			itemDocumento.setAb10(item.getAb10());

			String classificacaoIBPT = item.getAb50codenqlegal() != null? 
					item.getAb50codenqlegal(): 
						(item.getAb10() != null? 
								item.getAb10().getAb10codenqlegal(): null);
			itemDocumento.setEa011codenqlegal(classificacaoIBPT);
			 
			//============================================================
			//Verificando se irá ser utilizado o CFOP Informado pelo XML
			//============================================================
			Ab13 cfop = null;
			
			if( naturezaXML )
				cfop = ab13Dao.findByUniqueKey(CFOP); //Por meio do código captado do XML
			else
				cfop = pcdUsar.getAb13ByAb18cfop(); //Por meio do PCD

			//============================================================

			itemDocumento.setAb13(cfop);

			// ***********************************************************
			//               Cabeçalho da nota - 2ª parte
			// ***********************************************************

			documento.setEa01cfop(cfop != null? cfop.getAb13codigo(): null);

			//=====================================================================
			//                  -- Qtde item
			//=====================================================================

			//A quantidade do item é fixa em um
			itemDocumento.setValor(campodocqtde.intValue(), new Decimal(1));

			itemDocumento.setValor(campoqtdesce.intValue(), new Decimal(1));

			itemDocumento.setValor(campoqtdefat.intValue(), new Decimal(1));

			//---------------------------------------------------------------------
			//        Campos próprios para a geração do valor do item - Inicio
			//---------------------------------------------------------------------

			//Pegando os dados de /cteProc/CTe/infCte/vPrest
			final ElementXML valorPrestacao = infCTe.getChild("vPrest");

			// Alignment keys for layout 2.00 have the form "number-tag" and must exist in the
			// layout 05 alignment map. A missing key makes setValorItem fail with a
			// RuntimeException.
			setValorItem(itemDocumento, listaAlinhamentoValores, valorPrestacao, "vTPrest", "209-vTPrest");

			setValorItem(itemDocumento, listaAlinhamentoValores, valorPrestacao, "vRec", "210-vRec");

			//Código da base de cálculo do crédito: do PCD ou, na falta, do item
			Ab19 bccred = pcdUsar.getAb19ByAb18codbccred();
			if( bccred == null )
				bccred = item.getAb19ByAb50codbccred();

			itemDocumento.setAb19ByEa011codbccred(bccred);

			//Valor 9 no PCD indica que será utilizado o valor do item
			Integer origemCred = new Integer(0);
			if( pcdUsar.getAb18origemcred().equals(9) )
				origemCred = item.getAb50origemcred();
			else
				origemCred = pcdUsar.getAb18origemcred();

			itemDocumento.setEa011origemcred(origemCred);

			Integer classrec = new Integer(0);
			if( pcdUsar.getAb18clasreceita().equals(9) )
				classrec = item.getAb50clasreceita();
			else
				classrec = pcdUsar.getAb18clasreceita();

			itemDocumento.setEa011clasreceita(classrec);

			itemDocumento.setEa011motdeso(pcdUsar.getAb18motdeso());
			itemDocumento.setAb55(item.getAb55());
			itemDocumento.setEa011codtribiss(item.getAb50codtribiss());
			itemDocumento.setEa011incentivo(item.getAb50incentivo());
			itemDocumento.setEa011indiciss(item.getAb50indiciss());
			itemDocumento.setEa011ti(0);
			itemDocumento.setEa011num(0);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTICMS e CSOSN - Inicio
			// ****************************************************************************************************************

			//CST do ICMS pela combinação CSTA do item + CSTB do PCD, quando não obtido pelo XML
			if( !csticmsXML ){
				// Same CSTA plus CSTB composition as in the 3.00 path, looked up in Ab19 group 7.
				String cstIcms = (item.getAb50csta() != null && pcdUsar.getAb19ByAb18cstb() != null ? item.getAb50csta().toString() + pcdUsar.getAb19ByAb18cstb().getAb19codigo() : null);

				Ab19 csticms = ab19Dao.findByUniqueKey(7, cstIcms);
				if( csticms == null )
					csticms = item.getAb19ByAb50csticms();

				itemDocumento.setAb19ByEa011csticms(csticms);
			}

			//CSOSN pela combinação CSTA do item + CSOSNB do PCD
			String cst = (item.getAb50csta() != null && pcdUsar.getAb19ByAb18csosnb() != null ? item.getAb50csta().toString() + pcdUsar.getAb19ByAb18csosnb().getAb19codigo() : null);

			Ab19 csosn = ab19Dao.findByUniqueKey(41, cst);
			if( csosn == null )
				csosn = item.getAb19ByAb50csosn();

			itemDocumento.setAb19ByEa011csosn(csosn);

			//=========================================================================================================

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTIPI - Inicio
			// ****************************************************************************************************************

			Ab19 ipi = pcdUsar.getAb19ByAb18cstipi();
			if( ipi == null )
				ipi = pcdUsar.getAb18oper().equals(0)? item.getAb19ByAb50cstipie(): item.getAb19ByAb50cstipis();

			itemDocumento.setAb19ByEa011cstipi(ipi);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTIPI - Fim
			// ****************************************************************************************************************

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTPIS - Inicio
			// ****************************************************************************************************************

			Ab19 pis = pcdUsar.getAb19ByAb18cstpis();
			if( pis == null )
				pis = pcdUsar.getAb18oper().equals(0)? item.getAb19ByAb50cstpise(): item.getAb19ByAb50cstpiss();

			itemDocumento.setAb19ByEa011cstpis(pis);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTPIS - Fim
			// ****************************************************************************************************************

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTCOFINS - Inicio
			// ****************************************************************************************************************

			Ab19 cofins = pcdUsar.getAb19ByAb18cstcofins();
			if( cofins == null )
				cofins = pcdUsar.getAb18oper().equals(0)? item.getAb19ByAb50cstcofinse(): item.getAb19ByAb50cstcofinss();

			itemDocumento.setAb19ByEa011cstcofins(cofins);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTCOFINS - Fim
			// ****************************************************************************************************************

			//=====================================================================
			//                  -- U.M
			//=====================================================================

			itemDocumento.setEa011umc(item.getAb50umu());
			itemDocumento.setEa011umf(item.getAb50umf());
			itemDocumento.setEa011umv(item.getAb50umv());
			itemDocumento.setEa011umt(item.getAb50umt());
			itemDocumento.setEa011umu(item.getAb50umu());

			//=====================================================================

			itemDocumento.setEa011txcomis0(new Decimal(0));
			itemDocumento.setEa011txcomis1(new Decimal(0));
			itemDocumento.setEa011txcomis2(new Decimal(0));
			itemDocumento.setEa011txcomis3(new Decimal(0));
			itemDocumento.setEa011txcomis4(new Decimal(0));
			itemDocumento.setEa011precomin(new Decimal(0));
			itemDocumento.setEa011precomax(new Decimal(0));
			itemDocumento.setEa011soma(1);

			itemDocumento.setEa011itematend(0);

			// ***********************************************************
			//             FIM - GERANDO O ITEM DO DOCUMENTO
			// ***********************************************************

			// ******************************************************************************************************************* //
			//                                               Obtendo os Impostos
			// ******************************************************************************************************************* //

			//Pegando os dados de /cteProc/CTe/infCte/imp (vTotTrib e ICMS)
			ElementXML impostos = infCTe.getChild("imp");

			ElementXML vTotTrib = impostos.getChild("vTotTrib");
			if( vTotTrib.getElement() != null )
				setValorItem(itemDocumento, listaAlinhamentoValores, vTotTrib, "vTotTrib", "250-vTotTrib");

			/**
			 * Obtendo dados do imposto ICMS
			 */
			//Dados de tags imp/ICMS
			ElementXML icms = impostos.getChild("ICMS");
			if( icms.getElement() != null ){

				// *********** Descobrir o tipo de imposto ICMS ***********//
				ElementXML icms00 = icms.getChild("ICMS00"); //Trubutada integralmente
				if( icms00.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms00, itemDocumento);

					//Referente ao vBC = Valor da BC do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms00, "vBC", "218-vBC");

					//Referente ao pICMS = Alíquota do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms00, "pICMS", "219-pICMS");

					//Referente ao vICMS = Valor do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms00, "vICMS", "220-vICMS");
				}

				ElementXML icms20 = icms.getChild("ICMS20"); //Com redução de BC
				if( icms20.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms20, itemDocumento);

					//Referente ao pRedBC = Percentual de Redução da BC
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "pRedBC", "223-pRedBC");

					//Referente ao vBC = Valor da BC do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "vBC", "224-vBC");

					//Referente ao pICMS = Alíquota do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "pICMS", "225-pICMS");

					//Referente ao vICMS = Valor do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "vICMS", "226-vICMS");

				}

				ElementXML icms45 = icms.getChild("ICMS45"); //Isenta
				if( icms45.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms45, itemDocumento);

				}

				ElementXML icms60 = icms.getChild("ICMS60"); //cobrado anteriormente por substituição tributária
				if( icms60.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms60, itemDocumento);

					//Referente ao vBCSTRet = Valor da BC do ICMS ST retido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "vBCSTRet", "231-vBCSTRet");

					//Referente ao vICMSSTRet = Valor do ICMS ST retido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "vICMSSTRet", "232-vICMSSTRet");

					//Referente ao pICMSSTRet = Alíquota do ICMS ST retido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "pICMSSTRet", "233-pICMSSTRet");
					
					//Referente ao vCred = Valor do Crédito Outorgado/Presumido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "vCred", "234-vCred");
				
				}

				ElementXML icms90 = icms.getChild("ICMS90"); //Outras
				if( icms90.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms90, itemDocumento);

					//Referente ao pRedBC = Percentual de Redução da BC
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "pRedBC", "237-pRedBC");

					//Referente ao vBC = Valor da BC do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "vBC", "238-vBC");

					//Referente ao pICMS = Alíquota do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "pICMS", "239-pICMS");

					//Referente ao vICMS = Valor do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "vICMS", "240-vICMS");

					//Referente ao vCred = Valor do Crédito Outorgado/Presumido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "vCred", "241-vCred");
					
				}

				ElementXML icmsst = icms.getChild("ICMSOutraUF"); //ICMS devido a outra UF
				if( icmsst.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icmsst, itemDocumento);

					//Referente ao pRedBCOutraUF = Percentual de Redução da BC (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "pRedBCOutraUF", "244-pRedBCOutraUF");

					//Referente ao vBCOutraUF = Valor da BC do ICMS  (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "vBCOutraUF", "245-vBCOutraUF");

					//Referente ao pICMSOutraUF = Alíquota do ICMS  (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "pICMSOutraUF", "246-pICMSOutraUF");

					//Referente ao vICMSOutraUF =  Valor do ICMS (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "vICMSOutraUF", "247-vICMSOutraUF");

				}
			}

			//tpCTe: 0 - CT-e Normal, 3 - CT-e Substituto
			ElementXML infCteNorm = null;
			// Same cargo rule as 3.00: only for tpCTe 0 and 3.
			if( tpCTe.equals(0) || tpCTe.equals(3) ){

				//Obtém dados de /cteProc/CTe/infCte/infCTeNorm/infCarga
				infCteNorm = infCTe.getChild("infCTeNorm");
				if( infCteNorm.getElement() != null ){
					ElementXML infCarga = infCteNorm.getChild("infCarga");

					setValorItem(itemDocumento, listaAlinhamentoValores, infCarga, "vCarga", "254-vCarga");

					//Obtém dados de /cteProc/CTe/infCte/infCTeNorm/seg
					ElementXML seg = infCteNorm.getChild("seg");

					// The same tag name vCarga is read from seg but stored under a separate
					// alignment key, so the cargo value and the insured value do not overwrite
					// each other.
					setValorItem(itemDocumento, listaAlinhamentoValores, seg, "vCarga", "365-vCarga");

				}

			}			
			//Obtendo os Impostos
			// ******************************************************************************************************************* //

			// *******************************************************************************************************************
			//            Lógica de cálculo geral do item do documento sem o cabeçalho - Inicio
			// *******************************************************************************************************************

			ea01Bo.calcularItens(itemDocumento,
					pcdUsar, entidade, null, condpgto, null, null,
					documento.getEa01dtemis(), documento.getEa01dtes(), null, null, null,
					null, null, null, new Decimal(0),
					new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, null,
					null, null, "SRF0204P2");

			// *******************************************************************************************************************
			//            Lógica de cálculo geral do item do documento sem o cabeçalho - Fim
			// *******************************************************************************************************************

			//Valores menores ou iguais a -1 são zerados
			for( int iValor = 0; iValor < 130; iValor++ ){
				Decimal auxvalor = itemDocumento.getValor(iValor);

				if( auxvalor.compareTo(-1.0) <= 0 )
					auxvalor = new Decimal(0);

				itemDocumento.setValor(iValor, auxvalor);
			}

			documento.addToEa011s(itemDocumento);

			ea01Bo.totalizarItens(documento);

			participante.setEa012ccp(0);
			participante.setEa012despfrete(0);
			participante.setEa012despfretered(0);
			participante.setEa012temp(new Decimal(0));
			participante.setEa012modfrete(0);
			participante.setEa012ecp(0);
			participante.setEa012eti(0);
			participante.setEa012sti(0);

			participante.setEa012contribicms(0);

			participante.setEa012cp(0);
			participante.setEa012ti(0);

			participante.setEa012aquatipo(0);
			participante.setEa012aquanav(0);
			participante.setEa012aquaviagem(0);
			participante.setEa012aereovoo(0);
			participante.setEa012aereotar(0);

			participante.setEa012tpassinante(0);

			Aa80 aa80 = entidade.getAa80();
			participante.setEa012codigo(entidade.getAb80codigo());
			participante.setEa012nome(aa80.getAa80nome());
			participante.setAa66(aa80.getAa66());
			participante.setAa64ByEa012regiao(aa80.getAa64());
			participante.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
			participante.setEa012endereco(aa80.getAa80endereco());
			participante.setEa012complem(aa80.getAa80complem());
			participante.setEa012numero(aa80.getAa80numero());
			participante.setEa012bairro(aa80.getAa80bairro());
			
			participante.setAa601ByEa012municipio(aa80.getAa601());
			participante.setEa012codgia(aa80.getAa601() == null? null: aa80.getAa601().getAa601codgia());

			participante.setEa012contribicms(aa80.getAa80contribicms());
			participante.setEa012ddd(aa80.getAa80ddd());
			participante.setEa012fone(aa80.getAa80fone());
			participante.setEa012email(aa80.getAa80email());
			participante.setEa012cp(aa80.getAa80cp() != null? aa80.getAa80cp().intValue(): 0);

			participante.setEa012rg(aa80.getAa80rg());
			participante.setEa012ti(aa80.getAa80ti());
			participante.setEa012ni(aa80.getAa80ni());
			participante.setEa012cei(aa80.getAa80cei());
			participante.setEa012ie(aa80.getAa80ie());
			participante.setEa012im(aa80.getAa80im());
			participante.setEa012suframa(aa80.getAa80suframa());

			participante.setEa012ean(aa80.getAa80ean());

			participante.setEa012consfinal(pcdUsar.getAb18consfinal());
			participante.setEa012presenca(pcdUsar.getAb18presenca());

			// Operação de entrada - chaves dos documentos relacionados ao CTe
			List<String> notasRelacionadas = null;
			if( operacao == 0 ){

				//Valores do campo tpCTe
				//			0 - CT-e Normal
				//			1 - CT-e de Complemento de Valores
				//			2 - CT-e de Anulação
				//			3 - CT-e Substituto
				if( tpCTe.equals(0) || tpCTe.equals(3) ){
					// Relies on infCteNorm having been set by the earlier block, which uses the
					// same tpCTe 0 or 3 condition.
					ElementXML infDoc = infCteNorm.getChild("infDoc");
					if( infDoc.getElement() != null ){

						//Chaves das NF-e transportadas
						List<ElementXML> infNfes = infDoc.getChildrens("infNFe");
						if( infNfes != null && infNfes.size() > 0 ){

							for( ElementXML auxInfNfe: infNfes ){
								String chave = auxInfNfe.getChild("chave").getValue();

								if( chave != null ){
									if( notasRelacionadas == null )
										notasRelacionadas = new ArrayList<String>();

									notasRelacionadas.add(chave);
								}
							}
						}

					} // fim - Condição para tag infDoc
				}else if( tpCTe.equals(1) ){ //tpCTe = 1, para CT-e de complemento
					ElementXML infCteComp = infCTe.getChild("infCteComp");
					if( infCteComp.getElement() != null ){

						// For layout 2.00 the related key of a complement CT-e is in
						// infCteComp/chave.
						String chave = infCteComp.getChild("chave").getValue();

						if( chave != null ){
							if( notasRelacionadas == null )
								notasRelacionadas = new ArrayList<String>();

							notasRelacionadas.add(chave);
						}

					}
				}else if( tpCTe.equals(2) ){ //tpCTe = 2, para CT-e de anulação
					ElementXML infCteAnu = infCTe.getChild("infCteAnu");
					if( infCteAnu.getElement() != null ){

						// For layout 2.00 the related key of an annulment CT-e is in
						// infCteAnu/chave.
						String chave = infCteAnu.getChild("chave").getValue();

						if( chave != null ){
							if( notasRelacionadas == null )
								notasRelacionadas = new ArrayList<String>();

							notasRelacionadas.add(chave);
						}

					}
				}
			} // fim - Condição do Tipo de Operação
			documento.setChavesNFe(notasRelacionadas);
			documento.setTpCTe(tpCTe);

			//Um único total por centro de custo, pois todo o serviço está em um único item
			Ea015 totalCentroCusto = new Ea015();
			totalCentroCusto.setAb20(itemDocumento.getAb20());
			totalCentroCusto.setEa015valor(itemDocumento.getValor(campototalgeral.intValue()));

			Ea0151 totalCentroCustoItem = new Ea0151();
			totalCentroCustoItem.setAb40(itemDocumento.getAb40());
			totalCentroCustoItem.setEa0151valor(itemDocumento.getValor(campototalgeral.intValue()));

			totalCentroCusto.addToEa0151s(totalCentroCustoItem);
			documento.addToEa015s(totalCentroCusto);

			//***********************************************************************
			//                    Dados referente ao protocolo Inicio
			//***********************************************************************

			if( super.isCancelado() )
				throw new ThreadCanceladaException();

			super.setMensagem("Lendo e gerando dados do protocolo");

			final ElementXML protCTe = cteXML.getChild("protCTe");
			// Same two protocol checks as in the 3.00 path, each with its own message.
			if( protCTe == null )
				throw new ValidacaoException("Este XML de CTe não pode ser importado, pois o mesmo está cancelado ou inutilizado.");
			else if( protCTe.getElement() == null )
				throw new ValidacaoException("Este XML de CTe não pode ser importado, pois o mesmo não possui a tag <infProt>, ou seja, está sem protocolo."+
						"\nPortanto, isso indica que o xml não foi enviado ao Sefaz.");

			ElementXML infProt = protCTe.getChild("infProt");

			tpAmb = Integer.parseInt(infProt.getChild("tpAmb").getValue());

			if( tpAmb.equals(2) )
				throw new ValidacaoException("XML importado não foi gerado no ambiente de Produção no Protocolo.");

			//Pegando os dados de /cteProc/protCTe/infProt
			documento.setEa01chavenfe(infProt.getChild("chCTe").getValue());

			String dhRecbto = infProt.getChild("dhRecbto").getValue();

			// Same split of dhRecbto as the layout 3.00 path: date from characters 0 to 10, time
			// from characters 11 to 19.
			documento.setEa01dtrecnfe(sdf.parse(dhRecbto.substring(0,10)));
			documento.setEa01horarecnfe(new Time(sdfTime.parse(dhRecbto.substring(11, 19)).getTime()));

			//Protocolo da autorização do CT-e
			documento.setEa01protnfe(infProt.getChild("nProt").getValue());

			documento.setEa01codvalidnfe(Integer.parseInt(infProt.getChild("cStat").getValue()));
			documento.setEa01descrvalidnfe(infProt.getChild("xMotivo").getValue());

			//***********************************************************************
			//                    Dados referente ao protocolo Fim
			//***********************************************************************

			return documento;

		} // fim do if - Verificando se é um cteProc de fato

		// Reached when the root element is not cteProc.
		throw new ValidacaoException("O arquivo informado não é um xml Nfe válido.");
	}
	
	
	private Ea01 gerarDocEa01ByXMLCTe_V300(String xmlanalizar, Ab80 entidade, Ab18 pcd,
			Ab50 item, Ab31 condpgto, Ab20 costCenter, boolean naturezaXML, 
			boolean csticmsXML, int operacao) 
					throws Exception,ValidacaoException,ThreadCanceladaException{

		if( super.isCancelado() )
			throw new ThreadCanceladaException();

		super.setMensagem("Obtendo parâmetros, lendo e bloqueando XML");

		//Centro de custo padrão conforme o parâmetro da operação
		String strCCPSrfCCusto = ab01Dao.findOneStringByCcp(operacao == 0? "CCUSTOENTRADA": "CCUSTOSAIDA", "SRF");
		// This may be null. It is only used when neither costCenter nor the item's own cost centre
		// gives one.
		Ab20 ccustoDefault = ab20Dao.findByUniqueKey(strCCPSrfCCusto);

		// Layout 05 holds the alignment between the tag keys used in setValorItem and the item
		// value indexes. An empty map aborts the import before the file is touched.
		Map<String, Integer> listaAlinhamentoValores = factory.getAb061BO().comporCposValoresByLayout(5);
		if( listaAlinhamentoValores == null || listaAlinhamentoValores.size() == 0 )
			throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 05.");

		File xmlAnalise = new File(xmlanalizar);

		// The message also covers files that were already processed, meaning files that no longer
		// exist at this path.
		if( !xmlAnalise.exists() )
			throw new ValidacaoException("Arquivo: "+(xmlanalizar)+"\nnão encontrado ou já processado.");

		// canWrite is used to detect a file held by another terminal. A read-only file is
		// therefore reported as "being processed" even when no other process uses it.
		if( !xmlAnalise.canWrite() )
			throw new ValidacaoException("Arquivo: "+(xmlanalizar)+"\nnão pode ser lido, pois está sendo processado em outro terminal.");

		/**
		 * Observações: 
		 * 1) Com os campos obtidos por meio da tabela Ab01 vamos poder utilizar a classe Ea01BO que irá
		 *    realizar o cálculo do item necessário.
		 */

		final Decimal campodocqtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
		if( campodocqtde == null )
			throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

		final Decimal campoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if( campoqtdefat == null )
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

		final Decimal campoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if( campoqtdesce == null )
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

		final Decimal campototalgeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if( campototalgeral == null )
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

		//Carregando o XML de CTe
		ElementXML cteXML = new ElementXML(xmlAnalise);

		// ***********************************************************
		//             GERANDO O CABEÇALHO DA NOTA
		// ***********************************************************

		if( entidade == null )
			throw new ValidacaoException("Entidade não encontrada para gerar o documento a partir do xml de CTe.");

		/**
		 * Observações:
		 * 1) Obter o PCD da coluna ab80fpcd (PCD Fixo) em se tratando de operação de entrada e
		 *    coluna ab80cpcd (PCD Cliente) em se tratando da operação de saída.
		 * 2) Quando o PCD for passado como parâmetro, não será necessário a verificação
		 *    do PCD na entidade, sendo que será utilizado o PCD passado pelo parâmetro [tanto para
		 *    operação de entrada e saída].
		 */

		//Conforme lógica anteriormente descrita, preparar o PCD para o documento
		Ab18 pcdUsar = pcd;
		// When a PCD is passed in, it is used as it is for either operation. The entity's PCDs are
		// only consulted when it is null.
		if( pcd == null ){

			if( operacao == 0 )
				pcdUsar = entidade.getAb18ByAb80fpcd(); //Obter PCD fixo - Operação de Entrada
			else if( operacao == 1 )
				pcdUsar = entidade.getAb18ByAb80cpcd(); //Obter PCD do cliente - Operação de Saída
			else
				throw new ValidacaoException("Somente operações de 0-Entrada e 1-Saída são permitidas para importação de XML de CTe.");

		} // fim - Condicionar o caso em que o parâmetro pcd chegou como null

		if( pcdUsar == null )
			throw new ValidacaoException("PCD não informado ou não encontrado na entidade.");

		// Whatever the origin of the PCD, its ab18oper must match operacao (0 or 1). Any other
		// operacao is rejected here as well.
		if( operacao == 0 ){

			if( !pcdUsar.getAb18oper().equals(0) )
				throw new ValidacaoException("O PCD informado não é de entrada.");

		}else if( operacao == 1 ){

			if( !pcdUsar.getAb18oper().equals(1) )
				throw new ValidacaoException("O PCD informado não é de saída.");

		}else{
			throw new ValidacaoException("Somente operações de 0-Entrada e 1-Saída são permitidas para importação de XML de NFe.");
		}

		super.setMensagem("Lendo e gerando documento");

		//===========================================================
		// Inicio da Geração do Documento
		//===========================================================

		final Ea01 documento = new Ea01();

		final Ea012 participante = new Ea012();
		documento.addToEa012s(participante);

		documento.setAb18(pcdUsar);
		documento.setEa01oper(pcdUsar.getAb18oper());
		documento.setEa01tipooper(pcdUsar.getAb18tipooper());
		documento.setAb31(condpgto);
		// Emission flag and entry type are both 1 for operation 0 and 0 for operation 1.
		documento.setEa01emissao( operacao == 0? 1: 0 );
		documento.setEa01tipoent(operacao == 0? 1: 0); //tipoent = 1, representa Nota de Entrada e tipoent = 0, para nota de saída

		documento.setEa01alc(0);
		documento.setEa01ecfserie("0");
		documento.setEa01ecfcaixa(0);
		documento.setEa01atrelnum(0);
		documento.setEa01codconsumo(0);
		documento.setEa01totalret(new Decimal(0));

		documento.setEa01txcomis0(new Decimal(0));
		documento.setEa01txcomis1(new Decimal(0));
		documento.setEa01txcomis2(new Decimal(0));
		documento.setEa01txcomis3(new Decimal(0));
		documento.setEa01txcomis4(new Decimal(0));
		documento.setEa01idmemis(0);
		documento.setEa01sce(pcdUsar.getAb18sce());
		documento.setEa01imprdtes(pcdUsar.getAb18imprdtes());
		documento.setEa01emisdoc(pcdUsar.getAb18emisdoc());
		documento.setEa01emisfat(pcdUsar.getAb18emisfat());
		documento.setEa01emisoe(pcdUsar.getAb18emisoe());
		documento.setEa01emisrot(pcdUsar.getAb18emisrot());

		//Informando ao documento qual é o status de liberação/conferência
		documento.setEa01ls(pcdUsar.getAb18ls());
		documento.setEa01slf(pcdUsar.getAb18slf());
		documento.setEa01scf(pcdUsar.getAb18scf());
		documento.setEa01scc(pcdUsar.getAb18scc());
		documento.setEa01sgc(pcdUsar.getAb18sgc());
		documento.setEa01sgtir(pcdUsar.getAb18sgtir());
		documento.setEa01si(pcdUsar.getAb18si());
		documento.setEa01fci(pcdUsar.getAb18fci());

		//informações para NFe
		documento.setEa01pedatend(0);
		documento.setEa01nfp(0);
		documento.setEa01validnfe(0);
		documento.setEa01totalret(new Decimal(0));

		documento.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
		documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());		
		documento.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());
		documento.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
		documento.setEa01dtinc(new Date());
		documento.setEa01horainc(new Time(new Date().getTime()));
		documento.setEa01aprovdata(new Date());
		documento.setEa01dtdesbloq(new Date());

		// The 130 header values start at zero so that totalizarItens adds onto a defined base.
		for( int iValor = 0; iValor < 130; iValor++ )
			documento.setValor(iValor, new Decimal(0));

		documento.setAb80ByEa01ent(entidade);
		// A PCD without a document type cannot produce a document, so this is checked before any
		// XML data is read.
		final Ab15 tipo = pcdUsar.getAb15ByAb18doctipo();
		if( tipo != null )
			documento.setAb15ByEa01tipo(tipo);
		else
			throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");

		// ***********************************************************
		//             GERANDO O ITEM DO DOCUMENTO
		// ***********************************************************

		//=====================================================================
		//   Inicio dos Dados Informados pelo XML de Serviço de CT-e
		//=====================================================================
		if( cteXML.getElement().getName().equals("cteProc") ){

			final ElementXML infCTe = cteXML.getChild("CTe").getChild("infCte");

			//Pegando os dados de /cteProc/CTe/infCte/ide
			ElementXML identificacao = infCTe.getChild("ide");

			String CFOP = identificacao.getChild("CFOP").getValue();
			documento.setEa01serie(identificacao.getChild("serie").getValue());
			documento.setEa01num(Integer.parseInt(identificacao.getChild("nCT").getValue()));

			String dhEmi = identificacao.getChild("dhEmi").getValue();
			// Only the date part of dhEmi is kept, taken from characters 0 to 10 in yyyy-MM-dd
			// form. The emission time is the current clock time, not the time in the XML.
			documento.setEa01dtemis(sdf.parse(dhEmi.substring(0, 10)));
			documento.setEa01hremis(new Time(new Date().getTime()));
			// The entry/exit date is the import date.
			documento.setEa01dtes(new Date());

			Integer tpCTe = Integer.parseInt(identificacao.getChild("tpCTe").getValue());

			// A value of 2 in tpAmb is rejected. Any other value passes, including values other
			// than 1.
			Integer tpAmb = Integer.parseInt(identificacao.getChild("tpAmb").getValue());

			if( tpAmb.equals(2) )
				throw new ValidacaoException("XML importado não foi gerado no ambiente de Produção.");

			if( super.isCancelado() )
				throw new ThreadCanceladaException();

			super.setMensagem("Lendo e gerando dados do item");

			final Ea011 itemDocumento = new Ea011();

			//Está setando todos os campos da tabela Ea011 como 0
			for( int iValor = 0; iValor < 130; iValor++ )
				itemDocumento.setValor(iValor, new Decimal(0));

			// The whole CT-e service is always a single item with sequence 1.
			itemDocumento.setEa011seq(1);

			//Todo o serviço do CTe é lançado em um único item, informado como parâmetro
			if( item == null )
				throw new ValidacaoException("Necessário ter informado o item para o CTe.");

			final Aa50 item21 = item.getAa50();

			itemDocumento.setAb50(item); //Campo item
			itemDocumento.setEa011descr(item21.getAa50descr());
			itemDocumento.setEa011complem(item21.getAa50complem());
			itemDocumento.setEa011espec(item21.getAa50espec());
			itemDocumento.setAb54(item.getAb54());
			itemDocumento.setAb19ByEa011local(item.getAb19ByAb50local());

			itemDocumento.setEa011lote(pcdUsar.getAb18lote());
			itemDocumento.setEa011serie(pcdUsar.getAb18serie());
			itemDocumento.setAb80(pcdUsar.getAb80ByAb18entfixa());
			// The formula comes from the PCD only when the item's ab50mps is not 0; otherwise the
			// formula is 0.
			itemDocumento.setEa011formula(item.getAb50mps().equals(0)? 
					0: pcdUsar.getAb18formula().intValue());

			itemDocumento.setEa011ci(pcdUsar.getAb18ci());

			//---------------------------------------
			//Obter o Centro de Custo
			Ab20 ccusto = null;

			//---------------------------------------
			//Verificando qual é o centro de custo que será obtido
			if( costCenter != null )
				ccusto = costCenter;
			else if( operacao == 0 )
				ccusto = item.getAb20ByAb50cce();
			else
				ccusto = item.getAb20ByAb50ccs();
			
			if( ccusto == null )
				ccusto = ccustoDefault;

			itemDocumento.setAb20(ccusto);

			// The PCD's item nature wins. Otherwise the item's entry or exit nature is chosen by
			// operacao.
			itemDocumento.setAb40(pcdUsar.getAb40ByAb18natitem() != null ? 
					pcdUsar.getAb40ByAb18natitem(): (operacao == 0 ? 
							item.getAb40ByAb50nate(): item.getAb40ByAb50nats()));

			//Ab16 (Ab18pccd) e Ab17 (ab18pfcd)
			itemDocumento.setAb16(pcdUsar.getAb16ByAb18pccd());
			itemDocumento.setAb17(pcdUsar.getAb17ByAb18pfcd());

			itemDocumento.setAb19ByEa011natoper(pcdUsar.getAb19ByAb18natoper());

			itemDocumento.setAb10(item.getAb10());

			// The legal classification comes from the item, or else from its Ab10. It stays null
			// when both are missing.
			String classificacaoIBPT = item.getAb50codenqlegal() != null? 
					item.getAb50codenqlegal(): 
						(item.getAb10() != null? 
								item.getAb10().getAb10codenqlegal(): null);
			itemDocumento.setEa011codenqlegal(classificacaoIBPT);
			 
			//============================================================
			//Verificando se irá ser utilizado o CFOP Informado pelo XML
			//============================================================
			Ab13 cfop = null;
			
			// With naturezaXML, the CFOP code from the XML is looked up. A missing registration
			// gives a null CFOP on the item and on the header.
			if( naturezaXML )
				cfop = ab13Dao.findByUniqueKey(CFOP); //Por meio do código captado do XML
			else
				cfop = pcdUsar.getAb13ByAb18cfop(); //Por meio do PCD

			//============================================================

			itemDocumento.setAb13(cfop);

			// ***********************************************************
			//               Cabeçalho da nota - 2ª parte
			// ***********************************************************

			documento.setEa01cfop(cfop != null? cfop.getAb13codigo(): null);

			//=====================================================================
			//                  -- Qtde item
			//=====================================================================

			//A quantidade do item é fixa em um
			itemDocumento.setValor(campodocqtde.intValue(), new Decimal(1));

			itemDocumento.setValor(campoqtdesce.intValue(), new Decimal(1));

			itemDocumento.setValor(campoqtdefat.intValue(), new Decimal(1));

			//---------------------------------------------------------------------
			//        Campos próprios para a geração do valor do item - Inicio
			//---------------------------------------------------------------------

			//Pegando os dados de /cteProc/CTe/infCte/vPrest
			final ElementXML valorPrestacao = infCTe.getChild("vPrest");

			// In layout 3.00 the alignment keys use a different number prefix from layout 2.00 for
			// the same tag; for example vTPrest is "188-vTPrest" here and "209-vTPrest" there. A
			// key with no alignment entry makes setValorItem fail with a RuntimeException rather
			// than skip the tag.
			setValorItem(itemDocumento, listaAlinhamentoValores, valorPrestacao, "vTPrest", "188-vTPrest");

			setValorItem(itemDocumento, listaAlinhamentoValores, valorPrestacao, "vRec", "189-vRec");

			//Código da base de cálculo do crédito: do PCD ou, na falta, do item
			Ab19 bccred = pcdUsar.getAb19ByAb18codbccred();
			if( bccred == null )
				bccred = item.getAb19ByAb50codbccred();

			itemDocumento.setAb19ByEa011codbccred(bccred);

			//Valor 9 no PCD indica que será utilizado o valor do item
			Integer origemCred = new Integer(0);
			// The value 9 in the PCD means "take it from the item". The same rule applies to
			// clasreceita below.
			if( pcdUsar.getAb18origemcred().equals(9) )
				origemCred = item.getAb50origemcred();
			else
				origemCred = pcdUsar.getAb18origemcred();

			itemDocumento.setEa011origemcred(origemCred);

			Integer classrec = new Integer(0);
			if( pcdUsar.getAb18clasreceita().equals(9) )
				classrec = item.getAb50clasreceita();
			else
				classrec = pcdUsar.getAb18clasreceita();

			itemDocumento.setEa011clasreceita(classrec);

			itemDocumento.setEa011motdeso(pcdUsar.getAb18motdeso());
			itemDocumento.setAb55(item.getAb55());
			itemDocumento.setEa011codtribiss(item.getAb50codtribiss());
			itemDocumento.setEa011incentivo(item.getAb50incentivo());
			itemDocumento.setEa011indiciss(item.getAb50indiciss());
			itemDocumento.setEa011ti(0);
			itemDocumento.setEa011num(0);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTICMS e CSOSN - Inicio
			// ****************************************************************************************************************

			//CST do ICMS pela combinação CSTA do item + CSTB do PCD, quando não obtido pelo XML
			if( !csticmsXML ){
				String cstIcms = (item.getAb50csta() != null && pcdUsar.getAb19ByAb18cstb() != null ? item.getAb50csta().toString() + pcdUsar.getAb19ByAb18cstb().getAb19codigo() : null);

				Ab19 csticms = ab19Dao.findByUniqueKey(7, cstIcms);
				if( csticms == null )
					csticms = item.getAb19ByAb50csticms();

				itemDocumento.setAb19ByEa011csticms(csticms);
			}

			//CSOSN pela combinação CSTA do item + CSOSNB do PCD
			String cst = (item.getAb50csta() != null && pcdUsar.getAb19ByAb18csosnb() != null ? item.getAb50csta().toString() + pcdUsar.getAb19ByAb18csosnb().getAb19codigo() : null);

			Ab19 csosn = ab19Dao.findByUniqueKey(41, cst);
			if( csosn == null )
				csosn = item.getAb19ByAb50csosn();

			itemDocumento.setAb19ByEa011csosn(csosn);

			//=========================================================================================================

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTIPI - Inicio
			// ****************************************************************************************************************

			Ab19 ipi = pcdUsar.getAb19ByAb18cstipi();
			if( ipi == null )
				ipi = pcdUsar.getAb18oper().equals(0)? item.getAb19ByAb50cstipie(): item.getAb19ByAb50cstipis();

			itemDocumento.setAb19ByEa011cstipi(ipi);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTIPI - Fim
			// ****************************************************************************************************************

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTPIS - Inicio
			// ****************************************************************************************************************

			Ab19 pis = pcdUsar.getAb19ByAb18cstpis();
			if( pis == null )
				pis = pcdUsar.getAb18oper().equals(0)? item.getAb19ByAb50cstpise(): item.getAb19ByAb50cstpiss();

			itemDocumento.setAb19ByEa011cstpis(pis);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTPIS - Fim
			// ****************************************************************************************************************

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTCOFINS - Inicio
			// ****************************************************************************************************************

			Ab19 cofins = pcdUsar.getAb19ByAb18cstcofins();
			if( cofins == null )
				cofins = pcdUsar.getAb18oper().equals(0)? item.getAb19ByAb50cstcofinse(): item.getAb19ByAb50cstcofinss();

			itemDocumento.setAb19ByEa011cstcofins(cofins);

			// ****************************************************************************************************************
			//   Lógica para obtenção dos dados do CSTCOFINS - Fim
			// ****************************************************************************************************************

			//=====================================================================
			//                  -- U.M
			//=====================================================================

			itemDocumento.setEa011umc(item.getAb50umu());
			itemDocumento.setEa011umf(item.getAb50umf());
			itemDocumento.setEa011umv(item.getAb50umv());
			itemDocumento.setEa011umt(item.getAb50umt());
			itemDocumento.setEa011umu(item.getAb50umu());

			//=====================================================================

			itemDocumento.setEa011txcomis0(new Decimal(0));
			itemDocumento.setEa011txcomis1(new Decimal(0));
			itemDocumento.setEa011txcomis2(new Decimal(0));
			itemDocumento.setEa011txcomis3(new Decimal(0));
			itemDocumento.setEa011txcomis4(new Decimal(0));
			itemDocumento.setEa011precomin(new Decimal(0));
			itemDocumento.setEa011precomax(new Decimal(0));
			itemDocumento.setEa011soma(1);

			itemDocumento.setEa011itematend(0);

			// ***********************************************************
			//             FIM - GERANDO O ITEM DO DOCUMENTO
			// ***********************************************************

			// ******************************************************************************************************************* //
			//                                               Obtendo os Impostos
			// ******************************************************************************************************************* //

			//Pegando os dados de /cteProc/CTe/infCte/imp (vTotTrib e ICMS)
			ElementXML impostos = infCTe.getChild("imp");

			ElementXML vTotTrib = impostos.getChild("vTotTrib");
			// vTotTrib is optional; it is written only when the tag exists.
			if( vTotTrib.getElement() != null )
				setValorItem(itemDocumento, listaAlinhamentoValores, vTotTrib, "vTotTrib", "230-vTotTrib");

			/**
			 * Obtendo dados do imposto ICMS
			 */
			//Dados de tags imp/ICMS
			ElementXML icms = impostos.getChild("ICMS");
			if( icms.getElement() != null ){

				// *********** Descobrir o tipo de imposto ICMS ***********//
				ElementXML icms00 = icms.getChild("ICMS00"); //Trubutada integralmente
				if( icms00.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms00, itemDocumento);

					//Referente ao vBC = Valor da BC do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms00, "vBC", "197-vBC");

					//Referente ao pICMS = Alíquota do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms00, "pICMS", "198-pICMS");

					//Referente ao vICMS = Valor do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms00, "vICMS", "199-vICMS");
				}

				ElementXML icms20 = icms.getChild("ICMS20"); //Com redução de BC
				if( icms20.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms20, itemDocumento);

					//Referente ao pRedBC = Percentual de Redução da BC
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "pRedBC", "202-pRedBC");

					//Referente ao vBC = Valor da BC do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "vBC", "203-vBC");

					//Referente ao pICMS = Alíquota do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "pICMS", "204-pICMS");

					//Referente ao vICMS = Valor do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms20, "vICMS", "205-vICMS");

				}

				// ICMS45 carries no values to align, only the CST.
				ElementXML icms45 = icms.getChild("ICMS45"); //Isenta
				if( icms45.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms45, itemDocumento);

				}

				ElementXML icms60 = icms.getChild("ICMS60"); //cobrado anteriormente por substituição tributária
				if( icms60.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms60, itemDocumento);

					//Referente ao vBCSTRet = Valor da BC do ICMS ST retido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "vBCSTRet", "210-vBCSTRet");

					//Referente ao vICMSSTRet = Valor do ICMS ST retido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "vICMSSTRet", "211-vICMSSTRet");

					//Referente ao pICMSSTRet = Alíquota do ICMS ST retido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "pICMSSTRet", "212-pICMSSTRet");
					
					//Referente ao vCred = Valor do Crédito Outorgado/Presumido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms60, "vCred", "213-vCred");
				
				}

				ElementXML icms90 = icms.getChild("ICMS90"); //Outras
				if( icms90.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icms90, itemDocumento);

					//Referente ao pRedBC = Percentual de Redução da BC
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "pRedBC", "216-pRedBC");

					//Referente ao vBC = Valor da BC do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "vBC", "217-vBC");

					//Referente ao pICMS = Alíquota do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "pICMS", "218-pICMS");

					//Referente ao vICMS = Valor do ICMS
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "vICMS", "219-vICMS");

					//Referente ao vCred = Valor do Crédito Outorgado/Presumido
					setValorItem(itemDocumento, listaAlinhamentoValores, icms90, "vCred", "220-vCred");
					
				}

				// Despite the variable name, this is the ICMSOutraUF group.
				ElementXML icmsst = icms.getChild("ICMSOutraUF"); //ICMS devido a outra UF
				if( icmsst.getElement() != null ){

					//Chamando método para obter as informações do CST do ICMS
					obterCSTICMS(csticmsXML, icmsst, itemDocumento);

					//Referente ao pRedBCOutraUF = Percentual de Redução da BC (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "pRedBCOutraUF", "223-pRedBCOutraUF");

					//Referente ao vBCOutraUF = Valor da BC do ICMS  (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "vBCOutraUF", "224-vBCOutraUF");

					//Referente ao pICMSOutraUF = Alíquota do ICMS  (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "pICMSOutraUF", "225-pICMSOutraUF");

					//Referente ao vICMSOutraUF =  Valor do ICMS (desta Unidade da Federação)
					setValorItem(itemDocumento, listaAlinhamentoValores, icmsst, "vICMSOutraUF", "226-vICMSOutraUF");

				}
			}

			//tpCTe: 0 - CT-e Normal, 3 - CT-e Substituto
			ElementXML infCteNorm = null;
			// Only normal (0) and substitute (3) CT-e have infCTeNorm with cargo data.
			if( tpCTe.equals(0) || tpCTe.equals(3) ){

				//Obtém dados de /cteProc/CTe/infCte/infCTeNorm/infCarga
				infCteNorm = infCTe.getChild("infCTeNorm");
				if( infCteNorm.getElement() != null ){
					ElementXML infCarga = infCteNorm.getChild("infCarga");

					setValorItem(itemDocumento, listaAlinhamentoValores, infCarga, "vCarga", "243-vCarga");
					// Layout 3.00 reads vCargaAverb from infCarga. Layout 2.00 instead reads a
					// second vCarga from infCTeNorm/seg.
					setValorItem(itemDocumento, listaAlinhamentoValores, infCarga, "vCargaAverb", "250-vCargaAverb");

				}

			}			
			//Obtendo os Impostos
			// ******************************************************************************************************************* //

			// *******************************************************************************************************************
			//            Lógica de cálculo geral do item do documento sem o cabeçalho - Inicio
			// *******************************************************************************************************************

			ea01Bo.calcularItens(itemDocumento,
					pcdUsar, entidade, null, condpgto, null, null,
					documento.getEa01dtemis(), documento.getEa01dtes(), null, null, null,
					null, null, null, new Decimal(0),
					new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, null,
					null, null, "SRF0204P2");

			// *******************************************************************************************************************
			//            Lógica de cálculo geral do item do documento sem o cabeçalho - Fim
			// *******************************************************************************************************************

			//Valores menores ou iguais a -1 são zerados
			for( int iValor = 0; iValor < 130; iValor++ ){
				Decimal auxvalor = itemDocumento.getValor(iValor);

				// Any of the 130 item values at or below -1 after the calculation is replaced by
				// zero. Values between -1 and 0, such as -0.5, are kept as they are. The item is
				// only added to the document after this loop, so the totals computed from it never
				// see these negative values.
				if( auxvalor.compareTo(-1.0) <= 0 )
					auxvalor = new Decimal(0);

				itemDocumento.setValor(iValor, auxvalor);
			}

			documento.addToEa011s(itemDocumento);

			// Totalization runs after the single item is attached to the document. Header values
			// therefore come from the clamped item values, and the header value array must already
			// be zeroed, which the earlier loop does.
			ea01Bo.totalizarItens(documento);

			//===========================================================
			// Inicio do cabeçalho do documento
			//===========================================================

			//Pegando os dados de /cteProc/CTe/infCte/dest/enderDest
			ElementXML destinatario = infCTe.getChild("dest");

			String CodMunicipioDest = null;
			// Both the wrapper and its element are checked, so a missing dest or enderDest leaves
			// the destination municipality null.
			if( destinatario != null && destinatario.getElement() != null ){

				ElementXML enderDest = destinatario.getChild("enderDest");
				if( enderDest != null && enderDest.getElement() != null ){
					CodMunicipioDest = enderDest.getChild("cMun").getValue();
				}
			}

			Aa601 aa601Ent = null;
			// An empty municipality code is treated like a missing one, so no IBGE lookup is made.
			if( CodMunicipioDest != null && CodMunicipioDest.length() > 0 ){
				aa601Ent = aa601Dao.findByCodIBGE(CodMunicipioDest);
			}

			//Pegando os dados de /cteProc/CTe/infCte/ide/toma4/enderToma
			String CodMunicipioTom = null;
			ElementXML toma4 = identificacao.getChild("toma4");
			if( toma4 != null && toma4.getElement() != null ){

				ElementXML enderToma = toma4.getChild("enderToma");
				if( enderToma != null && enderToma.getElement() != null ){
					CodMunicipioTom = enderToma.getChild("cMun").getValue();
				}
			}

			Aa601 aa601Sai = null;
			if( CodMunicipioTom != null && CodMunicipioTom.length() > 0 ){
				aa601Sai = aa601Dao.findByCodIBGE(CodMunicipioTom);
			}

			//Para operação de entrada, sem município do tomador, usa o da empresa ativa
			if( aa601Sai == null && pcdUsar.getAb18oper().equals(0) )
				aa601Sai = getVariaveisDoSistema().getEmpresaAtiva().getAa601ByAa65municipio();

			// Participant defaults are set first. contribicms, cp and ti are then overwritten from
			// the entity below.
			participante.setEa012ccp(0);
			participante.setEa012despfrete(0);
			participante.setEa012despfretered(0);
			participante.setEa012temp(new Decimal(0));
			participante.setEa012modfrete(0);
			participante.setEa012ecp(0);
			participante.setEa012eti(0);
			participante.setEa012sti(0);

			participante.setEa012contribicms(0);

			participante.setEa012cp(0);
			participante.setEa012ti(0);

			participante.setEa012aquatipo(0);
			participante.setEa012aquanav(0);
			participante.setEa012aquaviagem(0);
			participante.setEa012aereovoo(0);
			participante.setEa012aereotar(0);

			participante.setEa012tpassinante(0);

			Aa80 aa80 = entidade.getAa80();
			participante.setEa012codigo(entidade.getAb80codigo());
			participante.setEa012nome(aa80.getAa80nome());
			participante.setAa66(aa80.getAa66());
			participante.setAa64ByEa012regiao(aa80.getAa64());
			participante.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
			participante.setEa012endereco(aa80.getAa80endereco());
			participante.setEa012complem(aa80.getAa80complem());
			participante.setEa012numero(aa80.getAa80numero());
			participante.setEa012bairro(aa80.getAa80bairro());

			participante.setAa601ByEa012municipio(aa80.getAa601());
			participante.setEa012codgia(aa80.getAa601() == null? null: aa80.getAa601().getAa601codgia());

			participante.setEa012contribicms(aa80.getAa80contribicms());
			participante.setEa012ddd(aa80.getAa80ddd());
			participante.setEa012fone(aa80.getAa80fone());
			participante.setEa012email(aa80.getAa80email());
			// A null entity cp becomes 0.
			participante.setEa012cp(aa80.getAa80cp() != null? aa80.getAa80cp().intValue(): 0);

			participante.setEa012rg(aa80.getAa80rg());
			participante.setEa012ti(aa80.getAa80ti());
			participante.setEa012ni(aa80.getAa80ni());
			participante.setEa012cei(aa80.getAa80cei());
			participante.setEa012ie(aa80.getAa80ie());
			participante.setEa012im(aa80.getAa80im());
			participante.setEa012suframa(aa80.getAa80suframa());

			participante.setEa012ean(aa80.getAa80ean());

			participante.setEa012consfinal(pcdUsar.getAb18consfinal());
			participante.setEa012presenca(pcdUsar.getAb18presenca());

			//Municípios do destinatário e do tomador
			participante.setAa601ByEa012emunicipio(aa601Ent);
			participante.setAa601ByEa012smunicipio(aa601Sai);

			// Operação de entrada - chaves dos documentos relacionados ao CTe
			List<String> notasRelacionadas = null;
			// Related document keys are collected only for incoming operations. For outgoing
			// operations, chavesNFe is set to null.
			if( operacao == 0 ){

				//Valores do campo tpCTe
				//			0 - CT-e Normal
				//			1 - CT-e de Complemento de Valores
				//			2 - CT-e de Anulação
				//			3 - CT-e Substituto
				if( tpCTe.equals(0) || tpCTe.equals(3) ){
					// infCteNorm is assigned only in the tpCTe 0 or 3 branch above, and this
					// branch uses the same tpCTe test, so it is non-null here.
					ElementXML infDoc = infCteNorm.getChild("infDoc");
					if( infDoc.getElement() != null ){

						//Chaves das NF-e transportadas
						List<ElementXML> infNfes = infDoc.getChildrens("infNFe");
						if( infNfes != null && infNfes.size() > 0 ){

							for( ElementXML auxInfNfe: infNfes ){
								String chave = auxInfNfe.getChild("chave").getValue();

								if( chave != null ){
									if( notasRelacionadas == null )
										notasRelacionadas = new ArrayList<String>();

									notasRelacionadas.add(chave);
								}
							}
						}

					} // fim - Condição para tag infDoc
				}else if( tpCTe.equals(1) ){ //tpCTe = 1, para CT-e de complemento
					ElementXML infCteComp = infCTe.getChild("infCteComp");
					if( infCteComp.getElement() != null ){

						// For layout 3.00 the related key of a complement CT-e is read from
						// infCteComp/chCTe. Layout 2.00 reads infCteComp/chave instead.
						String chave = infCteComp.getChild("chCTe").getValue();

						if( chave != null ){
							if( notasRelacionadas == null )
								notasRelacionadas = new ArrayList<String>();

							notasRelacionadas.add(chave);
						}

					}
				}else if( tpCTe.equals(2) ){ //tpCTe = 2, para CT-e de anulação
					ElementXML infCteAnu = infCTe.getChild("infCteAnu");
					if( infCteAnu.getElement() != null ){

						// For layout 3.00 the related key of an annulment CT-e is read from
						// infCteAnu/chCte, spelled with a lowercase "e", exactly as written here.
						String chave = infCteAnu.getChild("chCte").getValue();

						if( chave != null ){
							if( notasRelacionadas == null )
								notasRelacionadas = new ArrayList<String>();

							notasRelacionadas.add(chave);
						}

					}
				}
			} // fim - Condição do Tipo de Operação
			// This stays null when no key was found, never an empty list, so consumers must handle
			// null.
			documento.setChavesNFe(notasRelacionadas);
			documento.setTpCTe(tpCTe);

			//===========================================================
			// Fim do cabeçalho do documento
			//===========================================================

			//Um único total por centro de custo, pois todo o serviço está em um único item
			Ea015 totalCentroCusto = new Ea015();
			totalCentroCusto.setAb20(itemDocumento.getAb20());
			// Reads the total-general value at the index given by the CAMPOTOTALGERAL parameter.
			// This only happens after calcularItens and the clamping loop, so the cost-centre
			// total matches the clamped item total.
			totalCentroCusto.setEa015valor(itemDocumento.getValor(campototalgeral.intValue()));

			Ea0151 totalCentroCustoItem = new Ea0151();
			totalCentroCustoItem.setAb40(itemDocumento.getAb40());
			// The nature breakdown under the single cost-centre total has one entry with the same
			// amount, because the whole service is one item with one nature.
			totalCentroCustoItem.setEa0151valor(itemDocumento.getValor(campototalgeral.intValue()));

			totalCentroCusto.addToEa0151s(totalCentroCustoItem);
			documento.addToEa015s(totalCentroCusto);

			//***********************************************************************
			//                    Dados referente ao protocolo Inicio
			//***********************************************************************

			if( super.isCancelado() )
				throw new ThreadCanceladaException();

			super.setMensagem("Lendo e gerando dados do protocolo");

			// A null protCTe and a protCTe without an element are reported with different
			// messages. Both stop the import before any protocol data is read.
			final ElementXML protCTe = cteXML.getChild("protCTe");
			if( protCTe == null )
				throw new ValidacaoException("Este XML de CTe não pode ser importado, pois o mesmo está cancelado ou inutilizado.");
			else if( protCTe.getElement() == null )
				throw new ValidacaoException("Este XML de CTe não pode ser importado, pois o mesmo não possui a tag <infProt>, ou seja, está sem protocolo."+
						"\nPortanto, isso indica que o xml não foi enviado ao Sefaz.");

			ElementXML infProt = protCTe.getChild("infProt");

			// tpAmb is checked twice, once in ide and once in the protocol. Either one equal to 2
			// rejects the file.
			tpAmb = Integer.parseInt(infProt.getChild("tpAmb").getValue());

			if( tpAmb.equals(2) )
				throw new ValidacaoException("XML importado não foi gerado no ambiente de Produção no Protocolo.");

			//Pegando os dados de /cteProc/protCTe/infProt
			documento.setEa01chavenfe(infProt.getChild("chCTe").getValue());

			String dhRecbto = infProt.getChild("dhRecbto").getValue();

			// dhRecbto is expected as "yyyy-MM-ddTHH:mm:ss...". Characters 0 to 10 give the date
			// and 11 to 19 the time; for example "2019-05-10T14:32:07-03:00" gives 2019-05-10 and
			// 14:32:07. Any timezone suffix is ignored.
			documento.setEa01dtrecnfe(sdf.parse(dhRecbto.substring(0,10)));
			documento.setEa01horarecnfe(new Time(sdfTime.parse(dhRecbto.substring(11, 19)).getTime()));

			//Protocolo da autorização do CT-e
			documento.setEa01protnfe(infProt.getChild("nProt").getValue());

			documento.setEa01codvalidnfe(Integer.parseInt(infProt.getChild("cStat").getValue()));
			documento.setEa01descrvalidnfe(infProt.getChild("xMotivo").getValue());

			//***********************************************************************
			//                    Dados referente ao protocolo Fim
			//***********************************************************************

			return documento;

		} // fim do if - Verificando se é um cteProc de fato

		// Reached when the root element is not cteProc.
		throw new ValidacaoException("O arquivo informado não é um xml Nfe válido.");
	}


	/**
	 * setValorItem
	 * Método utilzado para setar algum atributo de valor do item
	 * 
	 * @param item item do documento
	 * @param listaAlinhamentoValores lista de alinhamentos para localizar o alinhamento
	 * @param tag elemento XML que contém a tag de valor
	 * @param nomeTag nome da tag
	 * @param paramCTe chave do alinhamento de valores
	 */
	private void setValorItem(Ea011 item, Map<String, Integer> listaAlinhamentoValores, ElementXML tag, 
			String nomeTag, String paramCTe){
		try{
			if( tag != null && tag.getElement() != null && tag.getChild(nomeTag).getElement() != null ){
				Decimal auxTag = new Decimal(tag.getChild(nomeTag).getValue());
				item.setValor(listaAlinhamentoValores.get(paramCTe), auxTag);
			}
		}catch( Exception e ){
			throw new RuntimeException("Erro ao setar valor de campo: "+(nomeTag)+" - Alinhamento: "+(paramCTe), e);
		}
	}

	/**
	 * obterCSTICMS
	 * Método utilizado para obter o CST do ICMS a partir da tag CST do XML e setá-lo no item.
	 */
	private void obterCSTICMS(boolean csticmsXML, ElementXML icmsTag, Ea011 item){
		if( csticmsXML ){
			String CST = icmsTag.getChild("CST").getValue();
			item.setAb19ByEa011csticms(ab19Dao.findByUniqueKey(7, CST));
		}
	}
}
